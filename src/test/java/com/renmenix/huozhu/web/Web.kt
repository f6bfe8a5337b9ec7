package com.renmenix.huozhu.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.*
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.renmenix.huozhu.*
import com.renmenix.huozhu.activity.*
import com.renmenix.huozhu.fragment.ShouYeFragment
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.*

/** The WebView (R.id.webView) under [root], through Robolectric's shadow: what it loaded, its bridge. */
fun web(root: View?): ShadowWebView = shadowOf(root!!.findViewById<WebView>(R.id.webView))

fun web(activity: Activity) = web(activity.window.decorView)

/** The page's `jsToAndroid` object, as the page's JavaScript reaches it. */
fun ShadowWebView.bridge(): Any = getJavascriptInterface("jsToAndroid")

/** The main screen as the app starts it, once the home tab has loaded its page. */
fun main(): ActivityController<MyActivity> {
    val c = Robolectric.buildActivity(MyActivity::class.java).setup()
    waitFor { web(c.get().shouYeFragment.view).lastLoadedUrl != null }
    return c
}

/**
 * The page [web] shows keeps other sites from its bridge: a secure page loads no plain content, a
 * link to another host opens in the browser, a link to the page's own host loads in place.
 */
fun keepsOtherSitesOut(web: WebView) {
    assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
    val page = shadowOf(web).lastLoadedUrl
    val app = shadowOf(RuntimeEnvironment.getApplication())
    app.clearNextStartedActivities()
    shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "https://elsewhere.example/page")
    assertEquals(page, shadowOf(web).lastLoadedUrl)
    val browser = app.nextStartedActivity
    assertEquals(Intent.ACTION_VIEW to "https://elsewhere.example/page", browser.action to browser.dataString)
    val own = Uri.parse(page).buildUpon().path("/web/other").build().toString()
    shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, own)
    assertEquals(own, shadowOf(web).lastLoadedUrl)
}

fun MyActivity.homePage() = web(shouYeFragment.view).bridge() as ShouYeFragment.jsToAndroid

/** The activity that [from] started last, built as Android starts it. */
inline fun <reified T : Activity> started(from: Activity): T {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(T::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/** Runs the main looper task by task while the server answers, collecting each address [web] loads, until one passes [done]. */
fun loads(web: ShadowWebView, done: (String) -> Boolean): List<String> {
    val seen = mutableListOf<String>()
    val looper = shadowOf(Looper.getMainLooper())
    val end = System.currentTimeMillis() + 10000
    while (System.currentTimeMillis() < end) {
        if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        val url = web.lastLoadedUrl ?: continue
        if (url != seen.lastOrNull()) seen.add(url)
        if (done(url)) return seen
    }
    throw AssertionError("timed out: $seen")
}
