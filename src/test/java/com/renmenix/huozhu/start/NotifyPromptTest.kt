/*
 * Checks that the main screen shows the notification prompt, and that its 去开启 button opens the
 * app's settings page and closes the dialog. The companion starts a private stub server from the
 * seed file before the class and points huozhu.server at it. After the class it restores the
 * earlier value and stops that server.
 */
package com.renmenix.huozhu.start

import android.provider.Settings
import android.widget.TextView
import com.renmenix.huozhu.AppTestRunner
import com.renmenix.huozhu.R
import com.renmenix.huozhu.activity.MyActivity
import com.renmenix.huozhu.waitFor
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File

/**
 * The notification prompt. The server asks until a shown notification is reported (a shown push
 * reports one), so this test has a server of its own, fresh from the seed, pointed at through huozhu.server.
 */
@RunWith(AppTestRunner::class)
class NotifyPromptTest {
    companion object {
        private lateinit var own: StubServer
        /**
         * The shared server's address, read before it is overwritten so it can be put back.
         */
        private var shared: String? = null

        @BeforeClass
        @JvmStatic
        fun ownServer() {
            // Port 0 lets the stub server pick a free port, read back through port().
            own = StubServer.start(0, File("stubs/server/seed.xml"))
            shared = System.getProperty("huozhu.server")
            System.setProperty("huozhu.server", "http://127.0.0.1:" + own.port())
        }

        @AfterClass
        @JvmStatic
        fun sharedServer() {
            // The old value is restored first, so later classes reach the shared server again; the
            // !! assumes the property was set before this class ran.
            System.setProperty("huozhu.server", shared!!)
            own.stop()
        }
    }

    @Test
    fun mainScreenShowsTheNotificationPromptWhoseButtonOpensTheSettings() {
        val main = Robolectric.buildActivity(MyActivity::class.java).setup().get()
        // The prompt comes only after a server reply, so the wait is on its title text.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv1)?.text?.toString() == "开启消息通知" }
        val dialog = ShadowDialog.getLatestDialog()
        fun text(id: Int) = dialog.findViewById<TextView>(id).text.toString()
        assertEquals("及时收到车源和需求的推送消息，不错过每一个商机", text(R.id.tv2))
        assertEquals("以后再说", text(R.id.quxiao_btn))
        assertEquals("去开启", text(R.id.genxin_btn))
        dialog.findViewById<TextView>(R.id.genxin_btn).performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).nextStartedActivity.action)
        assertFalse(dialog.isShowing)
    }
}
