/*
 * Exercises the login screens and the flows that depend on them: SMS code login, the screen's
 * checks made before any request, QQ login leading to the bind screen, binding a phone, the
 * agreement pages, logging out and the VIP page's web hooks. Activities are built with
 * Robolectric, and the stored user is read through BaseApplication.getUser, which is null while
 * nobody is logged in. SMS codes are taken from TestServer.server.lastCode only after the button
 * reads 已发送, so the send request has finished before its code is read. Web hooks are driven by
 * calling the jsToAndroid object registered on a WebView, then watching lastLoadedUrl for the
 * javascript: callback.
 */
package com.renmenix.huozhu.login

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.renmenix.huozhu.AppTestRunner
import com.renmenix.huozhu.R
import com.renmenix.huozhu.TestServer
import com.renmenix.huozhu.activity.LoginActivity
import com.renmenix.huozhu.activity.LoginSecondActivity
import com.renmenix.huozhu.activity.MyActivity
import com.renmenix.huozhu.activity.SettingActivity
import com.renmenix.huozhu.activity.VIPWebActivity
import com.renmenix.huozhu.activity.WebActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.config.KEFUDIANHUA
import com.renmenix.huozhu.fragment.WoDeFragmentSecond
import com.renmenix.huozhu.login
import com.renmenix.huozhu.utils.curLoginIntent
import com.renmenix.huozhu.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Login and account. */
@RunWith(AppTestRunner::class)
class LoginTest {
    /**
     * Custom getters, so every read sees the current application and whatever user is stored at
     * that moment.
     */
    private val ctx get() = RuntimeEnvironment.getApplication()
    private val user get() = BaseApplication.getUser(ctx, true)

    @Before
    fun forgetEarlierLogins() {
        // app-wide globals outlive a test in the sandbox: a login gate opened by an earlier test
        curLoginIntent = null
        // Reset to empty so that the bind test's wait for a non-empty number proves it was loaded
        // during that test.
        KEFUDIANHUA = ""
    }

    /**
     * setup drives create, start and resume, so the screen's first requests are already under way
     * when this returns.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun Activity.type(id: Int, s: String) = findViewById<EditText>(id).setText(s)
    private fun Activity.click(id: Int) = findViewById<TextView>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The screen's own SMS login: asks a code, types what the server sent, taps login. */
    private fun smsLogin(a: LoginActivity, mob: String): LoginActivity {
        a.type(R.id.shoujihao, mob)
        a.click(R.id.biyan_yanzhenma)
        // The button text changes only after the send request answers, so lastCode then holds this
        // phone's code.
        waitFor { a.text(R.id.biyan_yanzhenma) == "已发送" }
        a.type(R.id.mima_yanzhengma, TestServer.server.lastCode(mob))
        a.click(R.id.login_btn)
        return a
    }

    /**
     * Opens the VIP page with viptype 5 and waits for its WebView to load a URL before the tests
     * call its jsToAndroid hooks.
     */
    private fun vipPage(): Pair<VIPWebActivity, WebView> {
        val vip = start(VIPWebActivity::class.java, Intent().putExtra("viptype", "5").putExtra("title", "VIP"))
        val web = vip.findViewById<WebView>(R.id.webView)
        waitFor { shadowOf(web).lastLoadedUrl != null }
        return vip to web
    }

    /**
     * Removes the intent from the queue, so a second call returns the next one or null.
     */
    private fun Activity.next(): Intent = shadowOf(this).nextStartedActivity

    @Test
    fun loginFromTheVipPageFallsBackToSmsAndHandsTheWebTokenToThePage() {
        val (vip, web) = vipPage()
        (shadowOf(web).getJavascriptInterface("jsToAndroid") as VIPWebActivity.jsToAndroid).LoginApp()
        val gate = vip.next()
        assertEquals(LoginActivity::class.java.name, gate.component!!.className)
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing }) // the wait dialog closed with the fallback
        // Building LoginActivity from the gate intent keeps whatever extras the VIP page put on
        // it.
        smsLogin(start(LoginActivity::class.java, gate), "13700000050")
        // Success is a javascript: URL calling LoginSuccess_HZ on the VIP page's WebView.
        waitFor { shadowOf(web).lastLoadedUrl.startsWith("javascript:LoginSuccess_HZ(") }
        val u = user!!.memberUser.listitem
        // Takes the text between the brackets, splits it on commas and strips single quotes; for
        // example "LoginSuccess_HZ('a','b','c','d')" gives [a, b, c, d]. The first two must be the
        // member's phone and number, and the fourth a 32-character lowercase hex token. The third
        // is not checked.
        val args = shadowOf(web).lastLoadedUrl.substringAfter("(").substringBefore(")").split(",").map { it.trim('\'') }
        assertEquals(listOf(u.mob, u.memberNo), args.take(2))
        assertTrue(args[3], args[3].matches(Regex("[0-9a-f]{32}")))
    }

    @Test
    fun loginAskedByTheMineTabsPageHandsTheWebTokenToThatPage() {
        val my = start(MyActivity::class.java)
        val web = my.woDeFragmentSecond.view!!.findViewById<WebView>(R.id.webView)
        (shadowOf(web).getJavascriptInterface("jsToAndroid") as WoDeFragmentSecond.jsToAndroid).goactivity("szt=infotype=23&typeno=7")
        smsLogin(start(LoginActivity::class.java, my.next()), "13700000057")
        // one task at a time: the page's reload (loadurl) follows LoginSuccess at once
        val end = System.currentTimeMillis() + 10000
        while (!shadowOf(web).lastLoadedUrl.orEmpty().startsWith("javascript:LoginSuccess_HZ('13700000057'")) {
            assertTrue(System.currentTimeMillis() < end)
            if (!shadowOf(my.mainLooper).isIdle) shadowOf(my.mainLooper).runOneTask() else Thread.sleep(20)
        }
    }

    @Test
    fun smsCodeLoginCreatesTheMemberAndStoresIt() {
        // Proves no user was left stored before this login.
        assertNull(user)
        val a = smsLogin(start(LoginActivity::class.java), "13700000051")
        // The screen finishes after the member is stored, so the user can be read once isFinishing
        // is true.
        waitFor { a.isFinishing }
        assertEquals("13700000051", user!!.memberUser.listitem.mob)
        assertTrue(user!!.memberUser.listitem.memberNo.isNotEmpty())
    }

    @Test
    fun aWrongSmsCodeIsRefusedAndNobodyIsLoggedIn() {
        val a = start(LoginActivity::class.java)
        a.type(R.id.shoujihao, "13700000055")
        a.click(R.id.biyan_yanzhenma)
        waitFor { a.text(R.id.biyan_yanzhenma) == "已发送" }
        a.type(R.id.mima_yanzhengma, "000000") // the server's codes never start with 0
        a.click(R.id.login_btn)
        // The refusal arrives as this toast. The screen stays open and no user is stored.
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertNull(user)
        assertFalse(a.isFinishing)
    }

    @Test
    fun theLoginScreensOwnChecks() {
        val a = start(LoginActivity::class.java)
        // Each click here fails a check the screen makes itself, so the toast is already set when
        // the assertion runs and no wait is needed.
        a.click(R.id.login_btn)
        assertEquals("请输入手机号或验证码", ShadowToast.getTextOfLatestToast())
        a.click(R.id.biyan_yanzhenma)
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        a.type(R.id.shoujihao, "13700000056")
        a.type(R.id.mima_yanzhengma, "123456")
        // With both fields filled, an unticked agreement box still blocks the login.
        a.findViewById<CheckBox>(R.id.chk_login).isChecked = false
        a.click(R.id.login_btn)
        assertEquals("请先阅读并同意用户协议和隐私条款", ShadowToast.getTextOfLatestToast())

        // The bind screen refuses a ten-digit phone before any code request, and refuses to finish
        // binding while the code field is empty.
        val b = start(LoginSecondActivity::class.java, Intent().putExtra("openId", "QQ_checks").putExtra("UnionType", "QQ"))
        b.type(R.id.shoujihao, "1370000005")
        b.click(R.id.yangzhengma_btn)
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        b.type(R.id.shoujihao, "13700000056")
        b.click(R.id.wancheng_zhuce_btn)
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        assertNull(user)
    }

    @Test
    fun qqLoginOfAnUnboundAccountOpensTheBindScreen() {
        // The expected openId is this sandbox's ANDROID_ID with a QQ_ prefix.
        val id = Settings.Secure.getString(ctx.contentResolver, Settings.Secure.ANDROID_ID)
        val a = start(LoginActivity::class.java)
        a.click(R.id.qq_btn)
        var bind: Intent? = null
        // Keeps the intent as it is taken, because nextStartedActivity removes it from the queue.
        waitFor { shadowOf(a).nextStartedActivity?.also { bind = it } != null }
        assertEquals(LoginSecondActivity::class.java.name, bind!!.component!!.className)
        assertEquals("QQ_$id", bind!!.getStringExtra("openId"))
        assertEquals("QQ", bind!!.getStringExtra("UnionType"))
        // The default of true would come back if the extra were missing, so false shows the extra
        // was set.
        assertEquals(false, bind!!.getBooleanExtra("isWECHAT", true))
        assertTrue(ShadowToast.showedToast("授权成功，正在跳转登录操作…"))
        assertNull(user)
    }

    @Test
    fun bindingAPhoneLogsInAndCustomerServiceDialsTheServiceNumber() {
        val b = start(LoginSecondActivity::class.java,
            Intent().putExtra("openId", "Wechat_j10").putExtra("UnionType", "WX").putExtra("img", "").putExtra("isWECHAT", true))
        // The screen loads the service number itself when it starts.
        waitFor { KEFUDIANHUA != "" }
        b.click(R.id.kefu)
        val dial = b.next()
        // ACTION_DIAL only fills the dialer with the number; it does not place a call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-800-6688", dial.dataString)

        b.type(R.id.shoujihao, "13700000052")
        b.click(R.id.yangzhengma_btn)
        waitFor { b.text(R.id.yangzhengma_btn) == "已发送" }
        b.type(R.id.yangzhengma_ed, TestServer.server.lastCode("13700000052"))
        b.click(R.id.wancheng_zhuce_btn)
        // A successful bind finishes this screen and starts MyActivity. isBindWX becomes "1".
        waitFor { b.isFinishing }
        assertEquals(MyActivity::class.java.name, b.next().component!!.className)
        assertEquals("13700000052", user!!.memberUser.listitem.mob)
        assertEquals("1", user!!.isBindWX)
    }

    @Test
    fun agreementAndPrivacyLinksShowTheServersText() {
        val a = start(LoginActivity::class.java)
        a.click(R.id.yinsibaohu)
        var page: Intent? = null
        waitFor { shadowOf(a).nextStartedActivity?.also { page = it } != null }
        assertEquals("隐私条款", page!!.getStringExtra("title"))
        // Building WebActivity from the link's intent shows the title with its prefix and loads
        // the server's HTML through loadData, not from a URL.
        val w = start(WebActivity::class.java, page!!)
        assertEquals("今日车源 - 隐私条款", w.text(R.id.title_text))
        assertTrue(shadowOf(w.findViewById<WebView>(R.id.webView)).lastLoadData.data.contains("<h3>隐私条款</h3>"))
        a.click(R.id.yonghuxieyi)
        waitFor { shadowOf(a).nextStartedActivity?.also { page = it } != null }
        // The agreement link's intent carries its HTML in the "html" extra.
        assertTrue(page!!.getStringExtra("html")!!.contains("<h3>用户协议</h3>"))
    }

    @Test
    fun logOutClearsTheUserAndOpensTheMineTab() {
        login("13700000053")
        val s = start(SettingActivity::class.java)
        s.click(R.id.tuichudenglu_btn)
        val mine = s.next()
        assertEquals(MyActivity::class.java.name, mine.component!!.className)
        // Logging out clears the stored user, finishes the settings screen and starts MyActivity
        // with type "3".
        assertEquals("3", mine.getStringExtra("type"))
        assertNull(user)
        assertTrue(s.isFinishing)
    }

    @Test
    fun buySussessRestoresTheLoginOfTheBuyer() {
        login("13700000054")
        // The user is cleared after logging in, so buySussess must log the buyer's phone in again
        // from nothing.
        BaseApplication.setUser(ctx, null)
        val (_, web) = vipPage()
        (shadowOf(web).getJavascriptInterface("jsToAndroid") as VIPWebActivity.jsToAndroid).buySussess("13700000054")
        waitFor { user != null }
        assertEquals("13700000054", user!!.memberUser.listitem.mob)
    }
}
