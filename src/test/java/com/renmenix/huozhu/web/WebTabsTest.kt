/*
 * Robolectric tests of the main screen's web tabs and of go2Activity2, which turns
 * "szt=infotype=N&..." commands into screen starts or tab switches. Each tab test first checks the
 * address its page loads (type 138 for home, 135 for mine, 115 for publish) and runs
 * keepsOtherSitesOut on that tab's WebView. It then sends commands through a page's bridge object
 * and checks the started intent, the current tab index or later page loads. The last test calls
 * go2Activity2 directly for each infotype, once before and once after login.
 */
package com.renmenix.huozhu.web

import android.content.*
import android.os.*
import android.webkit.WebView
import com.renmenix.huozhu.*
import com.renmenix.huozhu.activity.*
import com.renmenix.huozhu.fragment.WoDeFragmentSecond
import com.renmenix.huozhu.utils.go2Activity2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The web tabs of the main screen and the commands their pages send (go2Activity2). */
@RunWith(AppTestRunner::class)
class WebTabsTest {

    @Test
    fun homeTabLoadsType138AndItsPageRunsCommandsSwitchesTabsAndDials() {
        val act = main().get()
        val home = web(act.shouYeFragment.view)
        assertTrue(home.lastLoadedUrl, home.lastLoadedUrl.contains("/web/home?type=138"))
        keepsOtherSitesOut(act.shouYeFragment.view!!.findViewById(R.id.webView))
        act.homePage().goactivity("szt=infotype=37")
        assertEquals(SettingActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        // The tab switch is posted to the main looper, so idle() runs it before curIndex and
        // fragment visibility are read.
        act.homePage().gopage(4)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, act.curIndex)
        assertTrue(act.shouYeFragment.isHidden && !act.woDeFragmentSecond.isHidden)
        // A tel: link is handled by the app (true), not loaded, and starts the dialler; the
        // WebView argument may be null here.
        assertTrue(home.webViewClient.shouldOverrideUrlLoading(null, "tel:4008001234"))
        val dial = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:4008001234", dial.action to dial.dataString)
    }

    @Test
    fun mineTabLoadsType135HearsOfTheLoginAndReloadsOnResume() {
        val main = main()
        val act = main.get()
        val mine = web(act.woDeFragmentSecond.view)
        waitFor { mine.lastLoadedUrl?.contains("/web/mine?type=135") == true }
        keepsOtherSitesOut(act.woDeFragmentSecond.view!!.findViewById(R.id.webView))
        // the page's login link: one-tap login is not offered, so the SMS login screen opens
        (mine.bridge() as WoDeFragmentSecond.jsToAndroid).goactivity("szt=infotype=23&typeno=7")
        val screen = started<LoginActivity>(act)
        val user = login("13700000080")
        // Telling the login screen that sign-in succeeded makes the mine tab run LoginSuccess_HZ
        // with the phone and member number, then reload with memberno.
        screen.loginSuccess(user)
        val no = user.memberUser.listitem.memberNo
        // lastLoadedUrl keeps only the latest address, so loads() records every one in order; that
        // is how the javascript: call, followed by the reload, can still be seen.
        val seen = loads(mine) { it.contains("type=135") && it.contains("memberno=$no") }
        assertTrue(seen.toString(), seen.any { it.startsWith("javascript:LoginSuccess_HZ('13700000080','$no','") })
        // Blanking the page first means the check after resume can only pass if resuming reloads
        // type=135 with memberno.
        act.woDeFragmentSecond.view!!.findViewById<WebView>(R.id.webView).loadUrl("about:blank")
        main.pause().resume()
        waitFor { mine.lastLoadedUrl.contains("type=135&memberno=$no") }
    }

    @Test
    fun publishLinksSwitchToThePublishTabOrHandTheirExtrasToTheMainScreen() {
        val main = main()
        val act = main.get()
        val publish = web(act.faBuFragmentNew.view)
        // infotype=27 switches to the publish tab (index 2) and loads it with infotype=1,
        // forwarding dep and des.
        act.homePage().goactivity("szt=infotype=27&dep=A1&des=B1")
        assertEquals(2, act.curIndex)
        waitFor { publish.lastLoadedUrl?.contains("/web/publish?type=115&infotype=1&dep=A1&des=B1") == true }
        keepsOtherSitesOut(act.faBuFragmentNew.view!!.findViewById(R.id.webView))
        // infotype=25 does not switch tabs; it starts the main screen with fabu and fabuche set
        // and deppro passed on as sheng1.
        act.homePage().goactivity("szt=infotype=25&dep=A2&deppro=P2&des=B2")
        val intent = shadowOf(act).nextStartedActivity
        assertEquals(listOf(true, true, "P2"), listOf(intent.getBooleanExtra("fabu", false), intent.getBooleanExtra("fabuche", false), intent.getStringExtra("sheng1")))
        // Leaving the publish tab first proves that the new intent itself brings back index 2, now
        // with infotype=2.
        act.slide(0)
        main.newIntent(intent)
        assertEquals(2, act.curIndex)
        waitFor { publish.lastLoadedUrl.contains("type=115&infotype=2&dep=A2&des=B2") }
    }

    @Test
    fun go2Activity2DispatchesEachCommand() {
        val act = main().get()
        val clipboard = act.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", "copied"))
        // Each command starts from an empty queue; peek reads the started intent without removing
        // it, and null means nothing was started.
        fun open(cmd: String): Intent? {
            shadowOf(act).clearNextStartedActivities()
            go2Activity2(act, "szt=infotype=$cmd")
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(act).peekNextStartedActivity()
        }
        fun opens(cmd: String, screen: Class<*>, key: String? = null, value: Any? = null) {
            val intent = open(cmd)
            assertEquals(cmd, screen.name, intent?.component?.className)
            if (key != null) assertEquals(cmd, value, intent!!.extras!!.get(key))
        }
        // infotype 1 gives newtype "1" and infotype 7 gives "2", whatever dep, des or cartype come
        // with them.
        opens("1&dep=A&cartype=4.2,X", MyActivity::class.java, "newtype", "1")
        opens("7&des=B", MyActivity::class.java, "newtype", "2")
        opens("3&param1=W20240001", JobXiangQingActivity::class.java, "infono", "W20240001")
        // Pairs of infotype and expected viptype: some keep their number (15, 132), others are
        // mapped (11 to 5, 35 to 301, 36 to 300).
        for ((cmd, viptype) in listOf("11" to "5", "12" to "6", "13" to "7", "15" to "15", "29" to "17", "30" to "18",
                "31" to "22", "35" to "301", "36" to "300", "132&title=T" to "132")) {
            opens(cmd, VIPWebActivity::class.java, "viptype", viptype)
        }
        // Signed out, each of these opens the login screen; after login below, the same numbers
        // open their own list screens.
        for (cmd in listOf("10", "18", "23&typeno=5", "38", "41", "42", "43")) opens(cmd, LoginActivity::class.java)
        opens("37", SettingActivity::class.java)
        // selectCount arrives as the Int 3, not as text; the screen is started for a result with
        // request code 777.
        opens("39&work=W&selectCount=3", XuanZeWorkActivity::class.java, "selectCount", 3)
        assertEquals(777, shadowOf(act).nextStartedActivityForResult.requestCode)
        // needlevel=2 becomes the "type" extra "2"; request code 888.
        opens("40&mainindex=0&needlevel=2", XuanZeDiQuActivity::class.java, "type", "2")
        assertEquals(888, shadowOf(act).nextStartedActivityForResult.requestCode)
        // Neither command starts a screen; between them they leave the main screen on tab 3 and
        // replace the clipboard's "copied" with a single space.
        assertNull(open("4&param1=1"))
        assertNull(open("2"))
        assertEquals(3, act.curIndex)
        assertEquals(" ", clipboard.primaryClip!!.getItemAt(0).text)
        login("13700000084")
        opens("10", LiShiFaBuActivity::class.java)
        opens("18", ShouCangActivity::class.java, "type", "1")
        opens("38", LiShiLiuLanActivity::class.java)
        opens("41", LiShiFaBuWorkActivity::class.java)
        opens("42", LiShiLiuLanWorkActivity::class.java)
        opens("43", ShouCangWorkActivity::class.java)
    }
}
