/*
 * Handles a deep-link URI by reading its urlstr and msgid query parameters, treating a missing one
 * as empty. When msgid is non-empty, it reports the notification state with optype "2". It then
 * always forwards urlstr to SplashActivity and closes itself.
 */
package com.renmenix.huozhu.activity

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.renmenix.huozhu.bean.UpdtNotifyState
import com.renmenix.huozhu.mapper.WoDeMapper
import com.renmenix.huozhu.requestbean.UpdtNotifyStateRequset
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

import java.io.IOException

class SchemeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no URI data, urlstr stays "" and SplashActivity still starts.
        val dataUri = intent.data
        var urlstr: String? = ""
        if (dataUri != null) {
            urlstr = dataUri.getQueryParameter("urlstr")
            var msgid: String? = dataUri.getQueryParameter("msgid")
            if (urlstr == null)
                urlstr = ""
            if (msgid == null)
                msgid = ""
            try {
                if (msgid != "") {
                    var request = UpdtNotifyStateRequset()
                    request.msgid = msgid
                    request.optype = "2"
                    WoDeMapper.UpdtNotifyState(
                        request,
                        object : OkGoStringCallBack<UpdtNotifyState>(
                            this@SchemeActivity,
                            UpdtNotifyState::class.java,
                            showToast = true
                        ) {
                            override fun onSuccess2Bean(bean: UpdtNotifyState) {
                            }
                        })
                }
            } catch (e: IOException) {
            }
        }
        // SplashActivity is started without waiting for the state update's response.
        var intent = Intent(this, SplashActivity::class.java)
        intent.putExtra("urlstr", urlstr)
        startActivity(intent)
        finish()
    }
}
