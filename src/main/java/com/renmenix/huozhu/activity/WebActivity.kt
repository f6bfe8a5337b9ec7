/*
 * Shows either a URL or an inline HTML string in a WebView. Intent extras choose which: "isUrl",
 * "url", "html", with "title" for the heading. JavaScript and DOM storage are turned on, and mixed
 * content is blocked on API 21 and above. In URL mode, a WebViewClient keeps navigation inside the
 * WebView, except tel: links, which open the dialer. When "isVip" is true, the toolbar is replaced
 * by left_icon2 and a tijiao button. The button sends a logged-out user to newlogin and otherwise
 * calls GotoCuoheVIP.
 */
package com.renmenix.huozhu.activity

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.renmenix.huozhu.R
import com.renmenix.huozhu.base.BaseActivity
import com.renmenix.huozhu.utils.AndroidBug5497Workaround
import com.renmenix.huozhu.utils.userIsLogined
import com.renmenix.huozhu.utils.newlogin
import com.renmenix.huozhu.utils.GotoCuoheVIP
import kotlinx.android.synthetic.main.activity_web.*

class WebActivity : BaseActivity() {

    override fun setLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun startAction() {
        AndroidBug5497Workaround.assistActivity(this)
        showLeftBackButton()
        setTitleCenter(intent.getStringExtra("title"))

        //实例化WebSettings对象
        val webSettings = webView.getSettings();

        //设置WebView属性，能够执行Javascript脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.domStorageEnabled = true
        // Set to false so images fetched over the network are loaded.
        webSettings.blockNetworkImage = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Blocks HTTP subresources on HTTPS pages. The guard is there because mixedContentMode
            // exists only from API 21.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        //设置加载的页面
        if (intent.getBooleanExtra("isUrl", false)) {
            // Turns HTML-escaped ampersands back into "&", so "a?x=1&amp;y=2" becomes "a?x=1&y=2".
            // A missing "url" extra throws NullPointerException when replace is called.
            webView.loadUrl(intent.getStringExtra("url").replace("&amp;", "&"));
            //设置Web视图
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // tel: links go to the dialer through ACTION_DIAL, which opens the dialer
                    // without placing a call. Returning true keeps the WebView from loading the
                    // link.
                    if (url != null && url.startsWith("tel:")) {
                        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                        return true
                    }
                    // Every other URL is loaded into this same WebView, and true is returned, so
                    // links stay in the app.
                    view?.loadUrl(url)
                    return true
                }

                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // Reapplies the same mixed-content block set in startAction, again only on API
                    // 21 and above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        webView.getSettings().mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    }
                }
            }
        } else {
            // The charset is given in the MIME type, and the encoding argument is null.
            webView.loadData(intent.getStringExtra("html"), "text/html; charset=UTF-8", null)
        }

        // VIP mode hides the toolbar and shows its own back icon and the tijiao button instead.
        if (intent.getBooleanExtra("isVip", false)) {
            tijiao.visibility = View.VISIBLE
            toolbar.visibility = View.GONE
            left_icon2.visibility = View.VISIBLE
            left_icon2.setOnClickListener {
                finish()
            }
            tijiao.setOnClickListener {
                // Login is checked at click time rather than at setup, so a login finished while
                // the page is open counts.
                if (!userIsLogined(this)) {
                    // Passes an empty Intent to newlogin.
                    newlogin(this, Intent())
                } else {
                    // Passes an empty string for all seven string arguments.
                    GotoCuoheVIP(
                        this@WebActivity,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "", ""
                    )
                }
            }
        }
    }


}
