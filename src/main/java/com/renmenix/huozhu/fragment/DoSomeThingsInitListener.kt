/*
 * Logs, at error level under tag "asd", each init code it receives.
 */
package com.renmenix.huozhu.fragment

import android.util.Log

import com.iflytek.cloud.InitListener

class DoSomeThingsInitListener : InitListener {
    override fun onInit(code: Int) {
        Log.e("asd", "aa0--$code")
    }
}
