/*
 * Tests the splash screen's version check and update download, deep links through SchemeActivity,
 * push display reporting and per-screen visit reporting, all against the shared test server.
 * Activities are built and run to resume with Robolectric. follow reads the next started intent
 * and starts that class, so a chain of screens can be walked. Before the splash starts, the
 * installed version is changed through the package manager's shadow; that decides whether the
 * server's newer version is offered as optional or forced. Server records are checked by polling
 * its lists until a matching row appears.
 */
package com.renmenix.huozhu.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.ProgressBar
import android.widget.TextView
import android.view.View
import com.lzy.okgo.OkGo
import com.renmenix.huozhu.AppTestRunner
import com.renmenix.huozhu.R
import com.renmenix.huozhu.TestServer.server
import com.renmenix.huozhu.activity.LoginActivity
import com.renmenix.huozhu.activity.LoginSecondActivity
import com.renmenix.huozhu.activity.MyActivity
import com.renmenix.huozhu.activity.SchemeActivity
import com.renmenix.huozhu.activity.SettingActivity
import com.renmenix.huozhu.activity.SplashActivity
import com.renmenix.huozhu.login
import com.renmenix.huozhu.receiver.MessageReceiver
import com.renmenix.huozhu.waitFor
import com.tencent.android.tpush.XGPushShowedResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Start-up, links, push and page visits; the notification prompt is in NotifyPromptTest. */
@RunWith(AppTestRunner::class)
class StartTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Starts the activity the [from] screen asked for, as Android would. */
    private fun follow(from: Activity): Activity {
        var next: Intent? = null
        // Polled, since a screen may start the next one only after a server reply; the intent is
        // taken out of the queue as it is read.
        waitFor { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        @Suppress("UNCHECKED_CAST")
        return start(Class.forName(next!!.component!!.className) as Class<Activity>, next!!)
    }

    /** The installed app's versionName, as a phone with an older version would have it. */
    private fun installed(version: String) {
        // Must run before the splash starts, so its version check sees this value.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = version
    }

    /** The shown version_dialog, once its title reads [title]. */
    private fun versionDialog(title: String): View {
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.titleTV)?.text?.toString() == title }
        // The title's rootView is the whole dialog layout, so its buttons can be found from it.
        return ShadowDialog.getLatestDialog().findViewById<View>(R.id.titleTV).rootView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun updateDownloadsThePackageFromTheServerAndHandsItToTheInstaller() {
        // With 0.9.5 installed, the server's 1.0.0 is offered as an optional update.
        installed("0.9.5")
        // The download writes to external storage, so permissions are granted and storage mounted
        // first.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val splash = start(SplashActivity::class.java)
        val dialog = versionDialog("最新版V1.0.0已上线")
        dialog.findViewById<View>(R.id.genxin_btn).performClick()
        val progress = ShadowAlertDialog.getLatestAlertDialog().findViewById<ProgressBar>(R.id.update_progress)
        var install: Intent? = null
        // The installer intent is started only once the download has finished.
        waitFor { shadowOf(splash).nextStartedActivity?.also { install = it } != null }
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        assertEquals("com.renmenix.huozhu.fileProvider", install!!.data!!.authority)
        val apk = File(Environment.getExternalStorageDirectory(), "Download/szt_hz.apk")
        // The saved file starts with the zip signature PK, so real package bytes were written.
        assertEquals("PK", String(apk.readBytes().copyOf(2)))
        assertTrue(progress.progress > 0)
    }

    @Test
    fun forcedUpdateOnlyExitsOptionalGoesOnToTheMainScreen() {
        // With 0.8.0 the update is forced: there is no dismiss button, and the only other button
        // exits.
        installed("0.8.0")
        val forced = start(SplashActivity::class.java)
        var dialog = versionDialog("您的版本已过期，最新版V1.0.0已上线")
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dele_btn).visibility)
        assertEquals("退出", dialog.text(R.id.quxiao_btn))
        dialog.findViewById<View>(R.id.quxiao_btn).performClick()
        assertTrue(forced.isFinishing)

        installed("0.9.5")
        val optional = start(SplashActivity::class.java)
        dialog = versionDialog("最新版V1.0.0已上线")
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.dele_btn).visibility)
        // Dismissing the optional update goes on to the main screen.
        dialog.findViewById<View>(R.id.dele_btn).performClick()
        assertTrue(follow(optional) is MyActivity)
    }

    @Test
    fun deepLinkReportsItsMessageOpenedAndRunsItsCommandOnTheMainScreen() {
        // urlstr is szt=infotype=37, percent-encoded; the msgid is reported as opened with state
        // 2.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("huozhu://open?urlstr=szt%3Dinfotype%3D37&msgid=MSG-LINK"))
        val scheme = start(SchemeActivity::class.java, link)
        // The link passes through one more screen before the main screen, hence the two follow
        // calls.
        val main = follow(follow(scheme))
        assertTrue(main is MyActivity)
        assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        waitFor { server.notifyStates().any { it[1] == "MSG-LINK" && it[2] == "2" } }
    }

    @Test
    fun deepLinkWithoutMsgidReportsNothingButStillOpensItsCommand() {
        val ops = java.util.concurrent.CopyOnWriteArrayList<String>()
        val client = OkGo.getInstance().okHttpClient
        // An interceptor records each request's op parameter. The list is copy-on-write because
        // OkHttp calls interceptors from its own threads.
        OkGo.getInstance().setOkHttpClient(client.newBuilder()
            .addInterceptor { ops.add(it.request().url().queryParameter("op") ?: ""); it.proceed(it.request()) }.build())
        try {
            val scheme = start(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("huozhu://open?urlstr=szt%3Dinfotype%3D37")))
            val main = follow(follow(scheme))
            assertEquals(SettingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
            // Seeing GetVersionInfo shows that requests were captured, so the missing
            // UpdtNotifyState is meaningful.
            assertTrue("GetVersionInfo" in ops)
            assertFalse("UpdtNotifyState" in ops)
        } finally {
            // The original client is restored in finally, so later tests do not inherit the
            // interceptor.
            OkGo.getInstance().setOkHttpClient(client)
        }
    }

    @Test
    fun shownPushIsSavedAndReportedWithItsMsgid() {
        // The custom content carries the msgid; the receiver reports it with state 1 and stores
        // the notification under id 4004.
        val shown = XGPushShowedResult(4004L, "新车源", "长沙到深圳有新车源", "", 0, 0, "{\"msgid\":\"MSG-PUSH\"}")
        MessageReceiver().onNotificationShowedResult(app, shown)
        waitFor { server.notifyStates().any { it[1] == "MSG-PUSH" && it[2] == "1" } }
        // Opens the app's own notification database to check the stored title.
        app.openOrCreateDatabase("XGNotification.db", 0, null).use { db ->
            db.rawQuery("select title from notification where msg_id = 4004", null).use {
                assertTrue(it.moveToFirst())
                assertEquals("新车源", it.getString(0))
            }
        }
    }

    @Test
    fun everyScreenReportsItsVisitWithMemberAndVersion() {
        // The member number the visit records must carry.
        val member = login("13700000046").memberUser.listitem.memberNo
        start(SplashActivity::class.java)
        start(LoginActivity::class.java)
        start(LoginSecondActivity::class.java)
        start(SettingActivity::class.java)
        for (page in listOf("SplashActivity", "LoginActivity", "LoginSecondActivity", "SettingActivity")) {
            // Each visit record is matched by page name, member and app version 1.0.0, in fixed
            // columns.
            waitFor { server.pageDots().any { it[1] == page && it[3] == member && it[5] == "1.0.0" } }
        }
    }
}
