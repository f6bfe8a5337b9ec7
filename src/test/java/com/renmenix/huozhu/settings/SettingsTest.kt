/*
 * Checks the settings screen and what it leads to: the profile and a head picture upload, the
 * share card, the about page and its update check. The head picture test keeps settings'
 * controller so it can pause and resume that screen after the profile screen uploads. Picture
 * sizes are read from the ImageView's bitmap. The share test installs ShadowShareParams to record
 * every Platform.ShareParams built, and the update test changes the installed versionName between
 * clicks to reach each answer.
 */
package com.renmenix.huozhu.settings

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.sharesdk.framework.Platform
import com.renmenix.huozhu.AppTestRunner
import com.renmenix.huozhu.R
import com.renmenix.huozhu.activity.GeRenXinXiActivity
import com.renmenix.huozhu.activity.GuanYuWoMenActivity
import com.renmenix.huozhu.activity.SettingActivity
import com.renmenix.huozhu.login
import com.renmenix.huozhu.utils.go2Activity2
import com.renmenix.huozhu.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Settings, profile, sharing the app, about and the update check. */
@RunWith(AppTestRunner::class)
class SettingsTest {
    /**
     * Custom getter, so each use reads the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T : Activity> start(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /** The width of the picture the view shows, or 0 while it shows none. */
    private fun Activity.pictureWidth() = (findViewById<ImageView>(R.id.img).drawable as? BitmapDrawable)?.bitmap?.width ?: 0

    @Test
    fun settingsShowsTheProfileAndANewHeadPictureShowsOnReturn() {
        val me = login("13700000040").memberUser.listitem
        val host = start(Activity::class.java)
        go2Activity2(host, "szt=infotype=37")
        // The controller is kept so settings can be paused and resumed after the upload.
        val controller = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val settings = controller.get()
        // The stored head picture is 64 pixels wide, which tells the loaded picture from none
        // (width 0).
        waitFor { settings.text(R.id.tv1) == me.userName && settings.pictureWidth() == 64 }

        settings.findViewById<View>(R.id.gerenxinxi_btn).performClick()
        val info = start(GeRenXinXiActivity::class.java, shadowOf(settings).nextStartedActivity)
        waitFor { info.text(R.id.tv1) == me.userName && info.pictureWidth() == 64 }
        info.findViewById<View>(R.id.touxiang_btn).performClick()
        // The pick was started for a result; its intent is answered below.
        val pick = shadowOf(info).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // the gallery hands back a 20x12 picture
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(20, 12, BufferedImage.TYPE_INT_RGB), "png", it) }
        val picked = Uri.parse("content://media/external/images/media/7")
        // Reads of the picked URI return those PNG bytes, so the profile screen can open the
        // picture.
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(png.toByteArray()) }
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        waitFor { !ShadowDialog.getLatestDialog().isShowing } // the upload's 请稍等 closes

        info.finish()
        // Resuming settings reloads the profile, and its picture must become the 20-pixel upload.
        controller.pause().resume()
        waitFor { settings.pictureWidth() == 20 }
    }

    @Test
    @Config(shadows = [ShadowShareParams::class])
    fun shareHandsTheServersShareCardToTheSharePanel() {
        val me = login("13700000041").memberUser.listitem
        start(SettingActivity::class.java).findViewById<View>(R.id.wodetuiguang_btn).performClick()
        waitFor { ShadowShareParams.made.any { it.url?.endsWith("/web/share?from=" + me.memberNo) == true } }
        // More than one card may be recorded. The last one whose url ends with this member's share
        // path is the one checked.
        val shared = ShadowShareParams.made.last { it.url?.endsWith("/web/share?from=" + me.memberNo) == true }
        assertEquals(Platform.SHARE_WEBPAGE, shared.shareType)
        assertEquals("找车找需求，就用「货主」", shared.title)
        assertEquals("海量真实车源，发货更省心，快来一起用吧！", shared.text)
        assertTrue(shared.imageUrl.endsWith("/img/logo.png"))
    }

    @Test
    fun aboutShowsNameVersionAndPictureAndTheUpdateCheckAnswersThreeWays() {
        val about = start(GuanYuWoMenActivity::class.java)
        // The label is the app name, a space and the installed version name.
        assertEquals(app.getString(R.string.app_name) + " 1.0.0", about.text(R.id.beanbean))
        waitFor { about.pictureWidth() > 0 }
        val check = about.findViewById<View>(R.id.btn22)
        // The mutable PackageInfo lets the test lower versionName below the server's 1.0.0.
        val installed = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)

        // An installed 1.0.0 matches the server, so only the toast appears.
        check.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "已经是最新版本" }

        // At 0.9.5 the dialog offers the update, and dele_btn dismisses it with the screen left
        // open.
        installed.versionName = "0.9.5"
        check.performClick()
        var dialog = versionDialog("最新版V1.0.0已上线")
        dialog.findViewById<View>(R.id.dele_btn).performClick()
        assertTrue(!ShadowDialog.getLatestDialog().isShowing && !about.isFinishing)

        // At 0.8.0 the dialog has no dismiss button and the cancel button reads 退出. genxin_btn
        // opens the APK URL and finishes the about screen.
        installed.versionName = "0.8.0"
        check.performClick()
        dialog = versionDialog("您的版本已过期，最新版V1.0.0已上线")
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dele_btn).visibility)
        assertEquals("退出", dialog.findViewById<TextView>(R.id.quxiao_btn).text.toString())
        dialog.findViewById<View>(R.id.genxin_btn).performClick()
        val update = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, update.action)
        assertTrue(update.dataString!!.endsWith("/szthz.apk"))
        assertTrue(about.isFinishing)
    }

    /** The shown version_dialog, once its tv1 reads [title]. */
    private fun versionDialog(title: String): View {
        // Polls the latest dialog until its tv1 reads [title]. rootView gives the dialog's whole
        // layout for finding its buttons.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv1)?.text?.toString() == title }
        return ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv1).rootView
    }
}

/** Keeps each share card the share panel (the ShareSDK stand-in) makes for the app to fill. */
@Implements(Platform.ShareParams::class)
class ShadowShareParams {
    /**
     * Robolectric fills this with the ShareParams being constructed.
     */
    @RealObject
    lateinit var real: Platform.ShareParams

    /**
     * Runs in place of each ShareParams constructor and records the new object.
     */
    @Implementation
    fun __constructor__() {
        made.add(real)
    }

    companion object {
        /**
         * A static list that nothing here clears, so it can hold cards from earlier tests; the
         * test therefore searches it by url.
         */
        val made = mutableListOf<Platform.ShareParams>()
    }
}
