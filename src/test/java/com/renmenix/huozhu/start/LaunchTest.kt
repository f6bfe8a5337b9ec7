package com.renmenix.huozhu.start

import android.widget.TextView
import com.renmenix.huozhu.AppTestRunner
import com.renmenix.huozhu.R
import com.renmenix.huozhu.activity.MyActivity
import com.renmenix.huozhu.activity.SplashActivity
import com.renmenix.huozhu.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J1: launch, agreement, version check and relogin, then the main screen with its tabs. */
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
}
