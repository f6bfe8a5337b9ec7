/*
 * Click handler that passes the callback's context and the value of bean.getBtnUrl13(), read at
 * click time, to go2Activity2.
 */
package com.renmenix.huozhu.fragment

import android.view.View
import com.renmenix.huozhu.bean.SearchJobList
import com.renmenix.huozhu.utils.go2Activity2

internal class BtnUrl13Listener(private val callback: RefreshCallback, private val bean : SearchJobList) : View.OnClickListener {
    override fun onClick(v: View?) {

        go2Activity2(callback.context, bean.getBtnUrl13())

    }
}
