package com.renmenix.huozhu.start

import android.os.Looper
import android.support.v4.app.Fragment
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.lzy.okgo.OkGo
import com.renmenix.huozhu.AppTestRunner
import com.renmenix.huozhu.R
import com.renmenix.huozhu.activity.MyActivity
import com.renmenix.huozhu.activity.SplashActivity
import com.renmenix.huozhu.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Launch, agreement, version check and relogin, then the main screen with its tabs. */
@RunWith(AppTestRunner::class)
class LaunchTest {

    private fun launchToMain(): MyActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: android.content.Intent? = null
        waitFor { next = shadowOf(splash).nextStartedActivity; next != null }
        assertEquals(MyActivity::class.java.name, next!!.component!!.className)
        return Robolectric.buildActivity(MyActivity::class.java, next).setup().get()
    }

    @Test
    fun aGuestsFailedReloginStillOpensTheMainScreenWithItsTabs() {
        val main = launchToMain()
        val tabs = listOf(R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5)
            .map { main.findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("首页", "找司机", "发布", "找需求", "我的"), tabs)
        assertEquals(5, main.mFragmentList.size)
    }

    /** The main screen as Android starts it, up to onPostCreate: its tabs' first requests are on their way. */
    private fun startMain(): MyActivity {
        val main = Robolectric.buildActivity(MyActivity::class.java).create().get()
        InstrumentationRegistry.getInstrumentation().run { callActivityOnStart(main); callActivityOnPostCreate(main, null) }
        return main
    }

    /** Runs the main looper a task at a time, while the server answers, until [done]. */
    private fun runUntil(done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + 30000
        while (!done()) {
            assertTrue(System.currentTimeMillis() < end)
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
    }

    /**
     * The user leaves [main] (stopped and destroyed, the tabs' views gone); the replies still on
     * their way then arrive, and are dropped: no "请求出错" or other toast from a page no longer there.
     */
    private fun leave(main: MyActivity) {
        InstrumentationRegistry.getInstrumentation().run { callActivityOnStop(main); callActivityOnDestroy(main) }
        waitFor { OkGo.getInstance().okHttpClient.dispatcher().runningCallsCount() == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ShadowToast.getTextOfLatestToast(), 0, ShadowToast.shownToastCount())
    }

    @Test
    fun repliesThatArriveAfterTheMainScreenIsLeftAreDropped() {
        // the web tabs' addresses, the search tabs' default areas, the searches of a pull to refresh
        startMain().let { main -> main.zhaoSijiFragment.onRefresh(); main.zhaoJobFragment.onRefresh(); leave(main) }
        // the guide links that each search's reply asks for
        for (tab in listOf<(MyActivity) -> Fragment>({ it.zhaoSijiFragment }, { it.zhaoJobFragment })) {
            val main = startMain()
            runUntil { tab(main).view!!.findViewById<View>(R.id.d_topview).visibility == View.VISIBLE }
            leave(main)
        }
    }
}
