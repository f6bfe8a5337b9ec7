/*
 * Shows a web page in a WebView whose address comes from a server request, and lets that page call
 * back into the app. A caller may first store the info type, route, vehicle type and phone with
 * setparam, then call loadurl, which sets up the WebView, builds the request from those fields and
 * the stored user, and loads the returned address. LoginSuccess pushes login data into the already
 * loaded page through a JavaScript call. Both back controls slide the host MyActivity to page 0.
 */
package com.renmenix.huozhu.fragment

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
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

import com.renmenix.huozhu.R
import com.renmenix.huozhu.activity.MyActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetUserActivityUrl
import com.renmenix.huozhu.mapper.WoDeMapper
import com.renmenix.huozhu.requestbean.GetUserActivityUrlRequset
import com.renmenix.huozhu.utils.AndroidBug5497Workaround
import com.renmenix.huozhu.utils.StringUtils
import com.renmenix.huozhu.utils.go2Activity2
import com.renmenix.huozhu.utils.openOutsideIfForeign
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.android.synthetic.main.fragment_fabunew.*

class FaBuFragmentNew : Fragment() {
    // IWXAPI 是第三方app和微信通信的openApi接口
    private val appIDWX = "YOUR_WECHAT_APP_ID"
    lateinit var api: IWXAPI
    val SDK_PAY_FLAG = 9999
    var noticeId = ""
    // Sent as infotype; stays "1" until setparam replaces it.
    var curtype = "1"
    var dep = ""
    var des = ""
    var cartype = ""
    // Empty means loadurl fills it from the stored user's mob, and that value then sticks for
    // later loadurl calls.
    var mob = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_fabunew, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //防止遮挡
        AndroidBug5497Workaround.assistActivity(this.context!! as MyActivity)
        left_icon.setOnClickListener {
            (activity as MyActivity).slide(0)
        }
        b_back.setOnClickListener {
            (activity as MyActivity).slide(0)
        }
    }

    // Calls the page's LoginSuccess_HZ function with the four values as single-quoted string
    // arguments, so it only has an effect once the page has loaded.
    fun LoginSuccess(mob: String, memberno: String, uuid: String, logintoken: String) {
        webView.loadUrl("javascript:LoginSuccess_HZ('" + mob + "','" + memberno + "','" + uuid + "','" + logintoken + "');")
    }

    // Only stores the values; nothing is reloaded until loadurl runs again.
    fun setparam(
        typeno: String,
        mydep: String,
        mydes: String,
        mycartype: String,
        mymob: String
    ) {
        curtype = typeno
        dep = mydep
        des = mydes
        cartype = mycartype
        mob = mymob
    }

    // Uses the synthetic webView, so it must run after onViewCreated while the view exists.
    fun loadurl() {
        webView.settings.let { webSettings ->
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.blockNetworkImage = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
        }
        // Page scripts reach goactivity through the name jsToAndroid.
        webView.addJavascriptInterface(jsToAndroid(), "jsToAndroid")
        //支持JS的对话框，最主要用来响应JS的alert，
        // 	setWebChromeClient 用于处理Javascript的对话框、网站图标、网站title、加载进度等
        webView.webChromeClient = WebChromeClient()
        //设置在webview中打开网页
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                url: String?
            ): Boolean {
                // Phone links open the dialer with the number instead of loading inside the
                // WebView.
                if (url?.startsWith("tel:") == true) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(intent)
                    return true
                }
                // Links that openOutsideIfForeign handles stop here; every other link loads in
                // this same WebView, and returning true keeps it out of any outside browser.
                if (openOutsideIfForeign(view, url)) return true
                view?.loadUrl(url)
                return true
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
            }
        }
        var getUserActivityUrlRequset = GetUserActivityUrlRequset()
        // Throws if no user is stored, so this assumes a logged-in member.
        getUserActivityUrlRequset.memberno =
            BaseApplication.getUser(context!!)!!.memberUser.listitem.memberNo
        getUserActivityUrlRequset.curversion = StringUtils.getVerName(context!!)
        getUserActivityUrlRequset.frompage = ""
        // The type is always "115"; only infotype and the route fields vary between calls.
        getUserActivityUrlRequset.type = "115"
        getUserActivityUrlRequset.infotype = curtype
        getUserActivityUrlRequset.topinfono = ""
        getUserActivityUrlRequset.dep = dep
        getUserActivityUrlRequset.des = des
        getUserActivityUrlRequset.cartype = cartype
        // For example, setparam("2", "A", "B", "C", "") leaves mob empty, so the stored user's mob
        // is sent.
        if (mob == ""){
            mob = BaseApplication.getUser(context!!)!!.memberUser.listitem.mob
        }
        getUserActivityUrlRequset.mob = mob

        Log.e(
            "asd",
            "----------getUserActivityUrlRequset:" + getUserActivityUrlRequset.infotype + getUserActivityUrlRequset.topinfono + getUserActivityUrlRequset.dep + getUserActivityUrlRequset.des + getUserActivityUrlRequset.cartype
        )
        WoDeMapper.ZhiBoJianUrl(getUserActivityUrlRequset, object :
            OkGoStringCallBack<GetUserActivityUrl>(
                context!!,
                GetUserActivityUrl::class.java,
                false
            ) {
            override fun onSuccess2Bean(bean: GetUserActivityUrl) {
                Log.e("asd", bean.url.toString())
                // the page may have been left (its view destroyed) before the address arrived
                view ?: return
                webView.loadUrl(bean.url)
            }

        })
    }

    // Inner class so the bridge can use the fragment's context; WebView runs these methods off the
    // UI thread.
    inner class jsToAndroid {

        @JavascriptInterface
        fun goactivity(funcstr: String) {
            // Throws if the fragment is detached when the page calls this.
            go2Activity2(this@FaBuFragmentNew.context!!, funcstr)
        }
    }
}
