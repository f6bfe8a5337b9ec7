/*
 * Hosts a web page in a WebView and links it to the app in both directions. onViewCreated calls
 * loadurl, which configures the WebView, registers the jsToAndroid bridge and a client that routes
 * links, then asks the server for a page address and loads whatever address comes back. Page
 * scripts call back into the app through jsToAndroid. The host calls the public functions to run
 * named JavaScript functions in the loaded page. Every WebView access goes through view!!, so
 * these calls must happen while the fragment's view exists.
 */
package com.renmenix.huozhu.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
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
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetUserActivityUrl
import com.renmenix.huozhu.mapper.WoDeMapper
import com.renmenix.huozhu.activity.MyActivity
import com.renmenix.huozhu.requestbean.GetUserActivityUrlRequset
import com.renmenix.huozhu.utils.StringUtils
import com.renmenix.huozhu.utils.go2Activity2
import com.renmenix.huozhu.utils.openOutsideIfForeign
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

import java.util.Timer

class ShouYeFragment: Fragment() {

    lateinit var layoutin:LayoutInflater



    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater,container,savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_shouye,container,false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadurl is called here and not in onCreateView because getView() is only set once
        // onCreateView has returned.
        loadurl()
    }

    @SuppressLint("JavascriptInterface")
    fun loadurl(){
        val settings: WebSettings = view!!.findViewById<WebView>(R.id.webView).settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.blockNetworkImage = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, an HTTPS page may not load HTTP sub-resources; older versions keep
            // the WebView default.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        view!!.findViewById<WebView>(R.id.webView).setBackgroundResource(R.mipmap.splash)
        view!!.findViewById<WebView>(R.id.webView).setBackgroundColor(Color.TRANSPARENT)
        // Pages reach this object as window.jsToAndroid; only methods marked @JavascriptInterface
        // are callable from script.
        view!!.findViewById<WebView>(R.id.webView).addJavascriptInterface(jsToAndroid(),"jsToAndroid")
        view!!.findViewById<WebView>(R.id.webView).webChromeClient=WebChromeClient()
        view!!.findViewById<WebView>(R.id.webView).webViewClient=object : WebViewClient(){
            // tel: links open the dialer with the number filled in, and no call is placed. Links
            // that openOutsideIfForeign does not take are loaded in this same WebView. Returning
            // true in every branch stops the WebView from handling the link a second time.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if(url!=null&&url.startsWith("tel:")){
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                    startActivity(intent)
                    return true
                }
                if (openOutsideIfForeign(view, url)) return true
                view?.loadUrl(url)
                return true
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this@ShouYeFragment.view!!.findViewById<WebView>(R.id.webView).settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
            }

        }

        var getUserActivityUrlRequset =GetUserActivityUrlRequset()
        // getUser(...)!! throws if no user is stored, so loadurl needs a user to be present;
        // memberno and mob are taken from that user.
        getUserActivityUrlRequset.memberno=BaseApplication.getUser(context!!)!!.memberUser.listitem.memberNo
        getUserActivityUrlRequset.curversion= StringUtils.getVerName(context!!)
        getUserActivityUrlRequset.frompage=""
        // This page sends type "138"; WoDeFragmentSecond sends "135" through the same request.
        getUserActivityUrlRequset.type="138"
        getUserActivityUrlRequset.infotype=""
        getUserActivityUrlRequset.topinfono=""
        getUserActivityUrlRequset.dep=""
        getUserActivityUrlRequset.des=""
        getUserActivityUrlRequset.cartype=""
        getUserActivityUrlRequset.mob=BaseApplication.getUser(context!!)!!.memberUser.listitem.mob
        Log.e("asd","----------getUserActivityUrlRequset"+":"+getUserActivityUrlRequset.infotype+getUserActivityUrlRequset.topinfono+getUserActivityUrlRequset.dep+getUserActivityUrlRequset.des+getUserActivityUrlRequset.cartype)
        // The callback parses the response into GetUserActivityUrl, and onSuccess2Bean hands its
        // url to the WebView.
        WoDeMapper.ZhiBoJianUrl(getUserActivityUrlRequset,object :OkGoStringCallBack<GetUserActivityUrl>(context!!, GetUserActivityUrl::class.java,false){ 
            override fun onSuccess2Bean(bean: GetUserActivityUrl) {
                Log.e("asd",bean.url.toString())
                // the page may have been left (its view destroyed) before the address arrived
                this@ShouYeFragment.view?.findViewById<WebView>(R.id.webView)?.loadUrl(bean.url)
            }
        })
    }

    val timer= Timer()

    // the timer's thread runs from this fragment's creation; it ends with the fragment
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
    }



    var needLoginView:String="1"


    /**
     * Each argument is wrapped in single quotes. For example, ("a","b","c","d") loads
     * javascript:LoginSuccess_HZ('a','b','c','d'); in the current page.
     */
    fun LoginSuccess(mob:String,memberno:String,uuid:String,logintoken:String){
        view!!.findViewById<WebView>(R.id.webView).loadUrl("javascript:LoginSuccess_HZ('"+mob+"','"+memberno+"','"+uuid+"','"+logintoken+"');")
    }

    /**
     * This is an inner class so that it can reach the fragment's context and activity. The WebView
     * calls its methods on a background thread, not on the UI thread.
     */
    inner class jsToAndroid{
        @JavascriptInterface
        fun goactivity(funcstr:String){
            // The page's string is passed unchanged to go2Activity2, together with the fragment's
            // context.
            go2Activity2(context!!,funcstr)
        }

        @JavascriptInterface
        fun gopage(position:Int){
            (context as Activity).runOnUiThread {
               (activity as MyActivity).slide(position)  //直接跳转当前位置
            }
        }
    }

    var isCollect="0"

    fun AppSelectWorkDone(work:String){
        view!!.findViewById<WebView>(R.id.webView).loadUrl("javascript:AppSelectWorkDone('"+work+"');")
    }

    fun AppSelectAreaDone(diqu1:String,sheng1:String,shi1:String,qu1:String){
        view!!.findViewById<WebView>(R.id.webView).loadUrl("javascript:AppSelectAreaDone('"+diqu1+"','"+sheng1+"','"+shi1+"','"+qu1+"');")
    }

    /**
     * jsstr is run as written with a trailing semicolon. For example, "foo(1)" becomes
     * javascript:foo(1);.
     */
    fun AppDoneWithResult(jsstr:String){
        view!!.findViewById<WebView>(R.id.webView).loadUrl("javascript:"+jsstr+";")
    }

    var pgtype=""

}
