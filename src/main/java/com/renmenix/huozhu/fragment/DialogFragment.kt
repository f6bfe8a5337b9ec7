/*
 * Hosts a web page in a fragment and lets the page's JavaScript start Alipay or WeChat payments
 * and log a user back in. onViewCreated sets up the WebView, exposes jsToAndroid to scripts, sends
 * tel: links to the dialer and keeps other links in the WebView unless openOutsideIfForeign takes
 * them. An Alipay order runs on a new thread, and its result comes back through mHandler as a
 * toast. A WeChat order is built into a PayReq and sent through api, so onViewCreated must run
 * before any page script calls the bridge.
 */
package com.renmenix.huozhu.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.app.Fragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.alipay.sdk.app.PayTask
import com.renmenix.huozhu.R
import com.renmenix.huozhu.activity.MyActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.LoginBean
import com.renmenix.huozhu.bean.RootBean
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.requestbean.ReLoginRequset
import com.renmenix.huozhu.utils.openOutsideIfForeign
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import com.renmenix.huozhu.utils.userIsLogined
import com.renmenix.huozhu.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class DialogFragment : Fragment() {
    /**
     * Set in onViewCreated; a WeChat call that comes before it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var  api: IWXAPI;
    val appIDWX="YOUR_WECHAT_APP_ID"
    /**
     * Marks Alipay result messages in mHandler; messages with any other what are ignored.
     */
    val SDK_PAY_FLAG = 9999
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so
     * handleMessage can show a Toast there.
     */
    val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            val resultCode: Int?
            resultCode = msg?.what
            when (resultCode) {
                SDK_PAY_FLAG -> {
                    try {
                        // obj holds the result posted by getAliPayInfo; an error while turning it
                        // into a toast is printed and not rethrown.
                        val info = msg!!.obj.toString()
                        Toast.makeText(context,info,Toast.LENGTH_LONG).show()
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getView() is non-null here because onCreateView returned the inflated layout.
        val webSettings = getView()!!.findViewById<WebView>(R.id.webView).settings

        //允许使用js
        webSettings.javaScriptEnabled = true

        //开启DOM
        webSettings.domStorageEnabled = true

        //js可以自动执行window.open
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        //允许加载网络图片
        webSettings.blockNetworkImage = false

        //5.0以上不在https页面里加载http内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        //js方法注入
        getView()!!.findViewById<WebView>(R.id.webView).addJavascriptInterface(jsToAndroid(), "jsToAndroid")

        //设置 WebChromeClient
        getView()!!.findViewById<WebView>(R.id.webView).setWebChromeClient(WebChromeClient())

        //设置 WebViewClient
        getView()!!.findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {

            //处理tel
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // A tel: URL opens the dialer instead of loading; returning true stops the WebView
                // from handling it.
                if (url != null && url.startsWith("tel:")) {
                    var intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(intent)
                    return true
                }
                // When openOutsideIfForeign returns true the URL counts as handled; otherwise it
                // loads in this WebView, and a null view loads nothing but still returns true.
                if (openOutsideIfForeign(view, url)) return true
                if (view != null) {
                    view.loadUrl(url)
                }
                return true
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this@DialogFragment.view!!.findViewById<WebView>(R.id.webView).settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
            }
        }

        WXPayEntryActivity.resultCode = 100

        api = WXAPIFactory.createWXAPI(context, appIDWX)
        // Registers the same id that getWechatPayInfo puts into PayReq.appId.
        api.registerApp(appIDWX)
    }


    //webView injected js----------------
    inner class jsToAndroid {
        /**
         * Bridge calls arrive off the UI thread, so each method posts its work with runOnUiThread;
         * the host must be a MyActivity or the cast throws.
         */
        @JavascriptInterface
        fun getAliPayInfo(orderinfo: String) {

            (context as MyActivity).runOnUiThread {
                // payV2 blocks until the payment ends, so it runs on its own thread and hands the
                // result to mHandler.
                val payRunnable = Runnable {
                    val alipay = PayTask(context as MyActivity)
                    val orderInformation: String
                    orderInformation = try {
                        // Undoes HTML escaping, so "a=1&amp;b=2" becomes "a=1&b=2"; if the replace
                        // throws, the string is used unchanged.
                        orderinfo.replace("&amp;", "&")
                    } catch (e: Exception) {
                        orderinfo
                    }
                    val result = alipay.payV2(orderInformation, true)
                    val msg = Message()
                    msg.what = SDK_PAY_FLAG
                    msg.obj = result
                    mHandler.sendMessage(msg)
                }
                // 必须异步调用
                val payThread = Thread(payRunnable)
                payThread.start()

            }
        }

        @JavascriptInterface
        fun getWechatPayInfo(partnerId: String, prepayId: String, packageValue: String, nonceStr: String, timeStamp: String, sign: String, appid: String, out_trade_no: String) {
            (context as MyActivity).runOnUiThread {
                val req = PayReq()
                // The appId always comes from appIDWX, not from the page.
                req.appId = appIDWX
                req.partnerId= partnerId
                req.prepayId=prepayId
                req.packageValue= packageValue
                req.nonceStr=nonceStr
                req.timeStamp=timeStamp
                req.sign=sign
                // sendReq reports whether the request was handed to WeChat; the value is only
                // logged.
                val boolean=api.sendReq(req)
                Log.e("asd", (boolean.toString() + ""))
            }
        }
        @JavascriptInterface
        fun buySussess(mob:String) {

            (context as MyActivity).runOnUiThread {
                // Only a logged-out user is re-logged in, with the page's mob as username; on
                // success the LoginBean is stored through BaseApplication.setUser, and errors are
                // dropped.
                if (!userIsLogined(context!!)) {
                    val requset = ReLoginRequset()
                    try {
                        requset.username = mob
                        UserMapper.ReLogin(requset, object : OkGoStringCallBack<LoginBean>(context!!, LoginBean::class.java, false) {
                            override fun onSuccess2Bean(bean: LoginBean) {
                                BaseApplication.setUser(context!!, bean)
                            }

                            override fun onErrorMy(root: RootBean?) {
                            }

                            override fun onFinish() {
                            }

                        })

                    } catch (e: Exception) {

                    }
                }

            }
        }
    }

    fun loadUrl(url: String) {
        // Needs a live view; before onCreateView or after onDestroyView, view is null and the !!
        // throws.
        view!!.findViewById<WebView>(R.id.webView).loadUrl(url)
    }
    override fun onResume() {
        super.onResume()
    }
}
