/*
 * Robolectric tests of where links lead: commands sent through the home page's bridge, texts on
 * the job detail screen, the upsell views under the driver list, and the static WebActivity page.
 * Each test starts the main screen with main(), sends a command or clicks a view, then takes the
 * next started activity from the shadow and checks its component, action, data or extras. waitFor
 * polls until server answers reach the views or the test server, and login marks a number as
 * signed in, which changes where some links lead.
 */
package com.renmenix.huozhu.web

import android.content.Intent
import android.webkit.WebSettings
import android.webkit.WebView
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renmenix.huozhu.*
import com.renmenix.huozhu.activity.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Links from pages and server texts: dialling, guides and memos, the static page. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp")
class WebLinksTest {

    @Test
    fun linksDialAndReportTheContact() {
        val act = main().get()
        val user = login("13700000081")
        // infotype=22 puts param1 behind tel:, so 4008001234 becomes tel:4008001234; only the data
        // is checked here, not the action.
        act.homePage().goactivity("szt=infotype=22&param1=4008001234")
        assertEquals("tel:4008001234", shadowOf(act).nextStartedActivity.dataString)
        // infotype=32 dials the number in dep and also reports the contact: infono and typeno go
        // to the server together with the signed-in member's number.
        act.homePage().goactivity("szt=infotype=32&dep=13800000001&infono=W20240001&typeno=1")
        val dial = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:13800000001", dial.action to dial.dataString)
        val memberNo = user.memberUser.listitem.memberNo
        // The report reaches the server asynchronously, so this polls; only the first four fields
        // of a recorded contact are compared, and "LinkMob" comes first.
        waitFor { TestServer.server.contacts().any { it.take(4) == listOf("LinkMob", "W20240001", "1", memberNo) } }
    }

    @Test
    fun guideAndMemoLinksRunTheirCommands() {
        val act = main().get()
        // infotype=3 opens the job detail screen for the job in param1, which started() then
        // builds from the intent.
        act.homePage().goactivity("szt=infotype=3&param1=W20240001")
        val detail = started<JobXiangQingActivity>(act)
        val guide1 = detail.findViewById<TextView>(R.id.ttt1)
        val guide2 = detail.findViewById<TextView>(R.id.ttt2)
        val memo = detail.findViewById<TextView>(R.id.tv1010)
        // Both texts come from the server, so the test waits for them before clicking.
        waitFor { guide2.text.toString() == "签约前请仔细核实对方资质" && memo.text.toString() == "登录后查看联系方式" }
        assertEquals("查看我收藏的需求", guide1.text.toString())
        guide2.performClick()
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(VIPWebActivity::class.java.name to "300", next.component!!.className to next.getStringExtra("viptype"))
        // Nobody is signed in during this test, so the memo link leads to the login screen.
        memo.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        // the upsell under the driver list: its tip and buttons
        act.findViewById<View>(R.id.tab2).performClick()
        val list = act.zhaoSijiFragment.view!!
        waitFor { list.findViewById<View>(R.id.d_topview).visibility == View.VISIBLE }
        // a quick route link above the list
        list.findViewById<View>(R.id.zq_1).performClick()
        assertEquals("深圳市", shadowOf(act).nextStartedActivity.getStringExtra("dep"))
        val rows = recycler(list)!!
        // The upsell buttons sit in the last row, which is only laid out once it is scrolled into
        // view; the next line waits until it is shown.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        waitFor { list.findViewById<View>(R.id.btn_szzl2)?.isShown == true }
        // The tip and the view button both give viptype 5; btn_szzl2 gives 300, the same value as
        // the second guide.
        for ((id, viptype) in listOf(R.id.t_info2 to "5", R.id.btn_view2 to "5", R.id.btn_szzl2 to "300")) {
            list.findViewById<View>(id).performClick()
            assertEquals(viptype, shadowOf(act).nextStartedActivity.getStringExtra("viptype"))
        }
    }

    /**
     * Depth-first search that returns the first RecyclerView under v, or null when there is none.
     */
    private fun recycler(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recycler(g.getChildAt(it)) } }

    @Test
    fun staticPageShowsHtmlOrAUrlAndItsVipButtonNeedsLogin() {
        val app = RuntimeEnvironment.getApplication()
        val html = Robolectric.buildActivity(WebActivity::class.java,
            Intent(app, WebActivity::class.java).putExtra("title", "用户协议").putExtra("html", "<p>协议</p>")).setup().get()
        // Given "html" without "isUrl", the screen loads the text as data and does not load a URL.
        assertEquals("<p>协议</p>", web(html).lastLoadData.data)
        val page = Robolectric.buildActivity(WebActivity::class.java, Intent(app, WebActivity::class.java).putExtra("title", "VIP")
            .putExtra("isUrl", true).putExtra("url", "http://127.0.0.1/web/vip?type=15&amp;x=1").putExtra("isVip", true)).setup().get()
        // The "&amp;" in the passed URL arrives as a plain "&" in the loaded address.
        assertEquals("http://127.0.0.1/web/vip?type=15&x=1", web(page).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.findViewById<WebView>(R.id.webView).settings.mixedContentMode)
        val buy = page.findViewById<TextView>(R.id.tijiao)
        assertEquals(View.VISIBLE, buy.visibility)
        // Before login, the buy button leads to the login screen.
        buy.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        login("13700000082")
        buy.performClick()
        val vip = shadowOf(page).nextStartedActivity
        // After login, the same button opens the VIP screen; its viptype is the page URL's type,
        // so type=15 gives "15".
        assertEquals(VIPWebActivity::class.java.name to "15", vip.component!!.className to vip.getStringExtra("viptype"))
    }
}
