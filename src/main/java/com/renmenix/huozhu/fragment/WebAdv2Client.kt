package com.renmenix.huozhu.fragment

import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.renmenix.huozhu.utils.openOutsideIfForeign

class WebAdv2Client(private val callback: RefreshCallback?, private val webAdv2: WebView) : WebViewClient() {
    // "tel:" links open the dialer, links to another host the browser, the rest load in the web view
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        if (url != null && url.startsWith("tel:")) {
            val intent = Intent(Intent.ACTION_DIAL,
                    Uri.parse(url))
            // Throws if callback or its fragment is null.
            this.callback?.fragment!!.startActivity(intent)
        } else if (!openOutsideIfForeign(view, url)) {
            view?.loadUrl(url)
        }
        // True tells the web view the link was handled here.
        return true
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // The mixed content setting exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) this.webAdv2.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        super.onReceivedSslError(view, handler, error)
    }
}
