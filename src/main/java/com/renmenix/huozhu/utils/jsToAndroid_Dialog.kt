/*
 * Serves as a JavaScript bridge for a WebView shown in a dialog: page scripts call the annotated
 * methods to open screens, start Alipay or WeChat payments, log in again after a purchase, or
 * close the dialog. An Alipay payment runs on a worker thread and sends its result to mHandler as
 * a message, and mHandler shows it as a toast. The WeChat path reads the api field, so api must be
 * assigned before a script calls getWechatPayInfo. Most methods cast the stored context to
 * Activity or MyActivity, so the bridge must be built with such a context.
 */
package com.renmenix.huozhu.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.Log
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast

import com.alipay.sdk.app.PayTask
import com.renmenix.huozhu.activity.MyActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.LoginBean
import com.renmenix.huozhu.bean.RootBean
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.requestbean.ReLoginRequset
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI

import java.io.ByteArrayOutputStream
import java.io.FileInputStream

/**
 * The constructor arguments are kept in mutable fields that each bridge method reads when it runs,
 * so reassigning a field redirects later calls.
 */
class jsToAndroid_Dialog(context: Context, webview: WebView,dialog: Dialog) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var api:IWXAPI
    private val appIDWX = "YOUR_WECHAT_APP_ID"
    /**
     * This message code is shared between the Alipay worker thread and mHandler, and handleMessage
     * ignores any other code.
     */
    val SDK_PAY_FLAG = 9999
    var mycontext = context
    var mywebview = webview
    var mydialog = dialog
    @JavascriptInterface
    fun goactivity(funcstr:String){
        go2Activity2(mycontext, funcstr)
    }

    @JavascriptInterface
    fun getAliPayInfo(orderinfo: String) {
        (mycontext as Activity).runOnUiThread {
            // payV2 blocks until the payment flow ends, so it runs off the UI thread and passes
            // its result back through mHandler.
            Thread(Runnable {
                run {
                    val alipay = PayTask(mycontext as Activity)
                    var aa = try {
                        // Turns escaped ampersands back into plain ones, so "a=1&amp;b=2" becomes
                        // "a=1&b=2" before the order string goes to the SDK.
                        orderinfo.replace("&amp;","&")
                    }catch (e:Exception){
                        orderinfo
                    }
                    val result = alipay.payV2(aa, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
            }).start()
        }
    }

    @SuppressLint("HandlerLeak")
    val mHandler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            // Messages with a null value or another code fall through without any action.
            when (msg?.what) {
                SDK_PAY_FLAG -> {
                    try {
                        val data = msg.obj.toString()
                        Toast.makeText(context, data, Toast.LENGTH_LONG).show()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun getWechatPayInfo(
        partnerId: String,
        prepayId: String,
        packageValue: String,
        nonceStr: String,
        timeStamp: String,
        sign: String,
        appid: String,
        out_trade_no: String
    ) {
        (mycontext as MyActivity).runOnUiThread(Runnable {

            run {
                val req = PayReq()
                req.appId=appIDWX
                req.partnerId = partnerId//配置参数
                req.prepayId = prepayId
                req.packageValue = packageValue

                req.nonceStr = nonceStr
                req.timeStamp = timeStamp

                req.sign = sign
                // Logs the boolean that sendReq returns.
                Log.e("asd","" + api.sendReq(req))
            }
        })
    }

    @JavascriptInterface
    fun buySussess(mob: String){
        (mycontext as MyActivity).runOnUiThread {
            // The bridge only logs in again when no user is stored, using the mobile number from
            // the page as the username. On success it saves the returned LoginBean through
            // BaseApplication.setUser, and it ignores errors.
            if (!userIsLogined(mycontext)) {
                val requset = ReLoginRequset()
                try {
                    requset.username = mob
                    UserMapper.ReLogin(
                        requset,
                        object : OkGoStringCallBack<LoginBean>(mycontext, LoginBean::class.java, false) {
                            override fun onErrorMy(root: RootBean?) {
                            }
                            override fun onSuccess2Bean(bean: LoginBean) {
                                BaseApplication.setUser(context, bean);
                            }
                            override fun onFinish() {
                            }
                        })
                } catch (e: Exception) {
                }
            }
        }
    }

    @JavascriptInterface
    fun cancel(){
        (mycontext as MyActivity).runOnUiThread {
            Thread(Runnable {
                kotlin.run {
                    if(mydialog!=null){
                        mydialog.dismiss()
                    }
                }}
            ).start()
        }}

    //将文件转成byte数组
    fun inputStreamToByte(path: String):ByteArray?{
        try{
            val input = FileInputStream(path)
            val bout = ByteArrayOutputStream()
            var data = input.read()
            // read() returns -1 only at end of stream and otherwise returns one byte as 0 to 255,
            // so the loop copies every byte in order.
            while(data !=-1){
                bout.write(data)
                data = input.read()
            }
            input.close()
            val bytes = bout.toByteArray()
            bout.close()
            return bytes
        }catch (e:Exception) {
            e.printStackTrace()
            return null
        }
    }
}
