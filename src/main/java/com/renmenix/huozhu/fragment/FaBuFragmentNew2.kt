/*
 * Hosts a web-based publishing page inside a MyActivity and passes data both ways between the app
 * and that page. setparam stores the search fields, and loadurl then configures the WebView.
 * loadurl also builds a GetUserActivityUrlRequset from those fields and the logged-in user, and
 * loads whatever address WoDeMapper.ZhiBoJianUrl returns. Native results reach the page as
 * javascript: URLs that call named page functions. The page calls back through the jsToAndroid
 * bridge. setparam must run before loadurl, and loadurl needs the view to exist, because it
 * touches webView.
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

class FaBuFragmentNew2 : Fragment() {
    lateinit var api: IWXAPI
    private val appIDWX = "YOUR_WX_APP_ID"
    val SDK_PAY_FLAG: Int = 9999

    // Defaults until setparam runs. loadurl copies these values into the request when it builds
    // it.
    var noticeId = ""
    var curtype = "1"
    var dep = ""
    var des = ""
    var cartype = ""
    var mob = ""
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_fabunew, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The context is cast to MyActivity, so this fragment throws ClassCastException if it is
        // attached to any other activity.
        AndroidBug5497Workaround.assistActivity(context!! as MyActivity)
        left_icon.setOnClickListener {
            (activity as MyActivity).slide(0)
        }

        b_back.setOnClickListener {
            (activity as MyActivity).slide(0)
        }
    }

    // Each value is placed between single quotes in a call to the page's LoginSuccess_HZ function.
    // The call only has an effect once the loaded page defines that function.
    fun LoginSuccess(mob: String,memberno: String, uuid: String, logintoken: String) {
        webView.loadUrl("javascript:LoginSuccess_HZ('${mob}','${memberno}','${uuid}','${logintoken}');")
    }

    fun AppSelectWorkDone(work: String) {
        webView.loadUrl("javascript:AppSelectWorkDone('${work}');")
    }

    fun AppSelectAreaDone(diqu1: String, sheng1: String, shi1: String, qu1: String) {
        webView.loadUrl("javascript:AppSelectAreaDone('${diqu1}','${sheng1}','${shi1}','${qu1}');")
    }

    // jsstr is run exactly as given, so the caller must pass a complete script. For example,
    // "foo('1')" becomes "javascript:foo('1');".
    fun AppDoneWithResult(jsstr: String) {
        webView.loadUrl("javascript:${jsstr};") //调用JavaScript代码
    }

    // Only stores the values. They take effect the next time loadurl builds its request.
    fun setparam(typeno: String,mydep: String, mydes: String, mycartype: String, mymob: String) {
        curtype = typeno
        dep = mydep
        des = mydes
        cartype = mycartype
        mob = mymob
    }

    fun loadurl() {
        val settings = webView.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.blockNetworkImage = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // The page can then call jsToAndroid.goactivity(str) to reach the bridge class at the
        // bottom of this fragment.
        webView.addJavascriptInterface(jsToAndroid(), "jsToAndroid")
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = object : WebViewClient() {

            //重写shouldOverrideUrlLoading方法，使本站的链接不使用其他的浏览器打开。
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                /**如果url为拨打电话格式，则调取拨打电话 */
                if (url != null && url.startsWith("tel:")) {
                    // tel: links open the dialer with the number filled in instead of loading in
                    // the WebView.
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(intent)
                    return true
                } else if (openOutsideIfForeign(view, url)) {
                    return true
                } else {
                    // Any other link is loaded explicitly in this same WebView. Returning true
                    // below stops the WebView from also handling the original navigation.
                    view?.loadUrl(url)
                }
                return true
            }

            override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
            ) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    webView.getSettings().mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
            }
        }

        val getUserActivityUrlRequset = GetUserActivityUrlRequset().apply {
            // Both !! operators require an attached context and a stored logged-in user; otherwise
            // building the request throws.
            memberno = BaseApplication.getUser(this@FaBuFragmentNew2.context!!)!!.memberUser.listitem.memberNo
            curversion = StringUtils.getVerName(context!!)
            frompage = ""
            type = "20"  //表示发布页面
            infotype = curtype
            topinfono = ""
            dep = this@FaBuFragmentNew2.dep
            des = this@FaBuFragmentNew2.des
            cartype = this@FaBuFragmentNew2.cartype
            // When no phone number was passed in, the logged-in user's number is written back into
            // the field. Later calls then reuse it until setparam replaces it.
            if (this@FaBuFragmentNew2.mob == "") { //如果没有车主电话
                this@FaBuFragmentNew2.mob = BaseApplication.getUser(this@FaBuFragmentNew2.context!!)!!.memberUser.listitem.mob
            }
            mob = this@FaBuFragmentNew2.mob
        }
        Log.e("asd", "----------getUserActivityUrlRequset:${getUserActivityUrlRequset.infotype}${getUserActivityUrlRequset.topinfono}${getUserActivityUrlRequset.dep}${getUserActivityUrlRequset.des}${getUserActivityUrlRequset.cartype}")
        // The response is parsed into GetUserActivityUrl. Only onSuccess2Bean is overridden, so
        // nothing is loaded unless the request succeeds.
        WoDeMapper.ZhiBoJianUrl(getUserActivityUrlRequset, object : OkGoStringCallBack<GetUserActivityUrl>(context!!, GetUserActivityUrl::class.java, false) {
            override fun onSuccess2Bean(bean: GetUserActivityUrl) {
                Log.e("asd", bean.url.toString())
                // the page may have been left (its view destroyed) before the address arrived
                view ?: return
                webView.loadUrl(bean.url)
            }
        })
    }

    // This is an inner class so that goactivity can reach the fragment's context. WebView runs
    // bridge methods on its own thread, not the main thread, and context!! throws if the fragment
    // has been detached by then.
    inner class jsToAndroid {
        @JavascriptInterface
        fun goactivity(funcstr: String) {
            go2Activity2(context!!, funcstr)
        }
    }
}
