/*
 * Tests the driver-search tab, the driver detail screen and the collect button under Robolectric
 * against the shared test server. They check only what a user would see, opened intents and server
 * records. Each test logs in as its own account, or stays a guest, so the server's answer for that
 * member decides the rows, the detail's gate text and what a click starts. A search counts as
 * answered once the fragment's top view is visible, so each filter change is followed by a wait
 * before the list is read. The detail screen is built directly from an info number.
 */
package com.renmenix.huozhu.siji

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.renmenix.huozhu.AppTestRunner
import com.renmenix.huozhu.R
import com.renmenix.huozhu.TestServer
import com.renmenix.huozhu.activity.LoginActivity
import com.renmenix.huozhu.activity.MyActivity
import com.renmenix.huozhu.activity.SijiXiangQingActivity
import com.renmenix.huozhu.fragment.ZhaoSijiFragment
import com.renmenix.huozhu.login
import com.renmenix.huozhu.utils.go2Activity2
import com.renmenix.huozhu.waitFor
import kotlinx.android.synthetic.main.activity_siji_mingxi.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Finding drivers, a driver's detail behind the VIP gate, collecting a driver. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp") // a phone's screen: the list gets the height the headers leave
class ZhaoSijiTest {
    /**
     * Polled by waitFor after each action: a visible d_topview is taken as the sign that a search
     * reply has been rendered.
     */
    private fun searched(f: ZhaoSijiFragment) = f.view!!.findViewById<View>(R.id.d_topview).visibility == View.VISIBLE

    /**
     * setup() runs the activity through resume, so the detail request is already sent when the
     * caller starts waiting on its views.
     */
    private fun detail(no: String): SijiXiangQingActivity = Robolectric.buildActivity(SijiXiangQingActivity::class.java,
        Intent().putExtra("infono", no).putExtra("CurIndex", "1")).setup().get()

    @Test
    fun carAndRouteFilterTheDriversANonVipSeesTheTopRowsAndTheUpsell() {
        // A member without VIP, per the test name: the list ends after a few rows with the VIP
        // upsell footer.
        login("13700000060")
        // the 找司机 tab, after its default search (GetSijiArea, then SearchSijiList)
        val a = Robolectric.buildActivity(MyActivity::class.java).setup().get()
        // Clicking the tab starts its default search; the fragment is then reached through the
        // activity's field.
        a.findViewById<View>(R.id.tab2).performClick()
        val f = a.zhaoSijiFragment
        val v = f.view!!
        waitFor(30) { searched(f) }
        v.findViewById<View>(R.id.biaoqian_tv).performClick()
        // The dialog's chips come from a server reply, so both wanted ones must exist before any
        // is clicked.
        waitFor(30) { find(dialogRoot(), "厢式") != null && find(dialogRoot(), "9.6米") != null }
        // Length and type are chosen before 确定 confirms them; the label then joins them with no
        // space, as 9.6米 plus 厢式 gives 9.6米厢式.
        for (t in listOf("9.6米", "厢式", "确定")) find(dialogRoot(), t)!!.performClick()
        waitFor(30) { searched(f) }
        assertEquals("9.6米厢式", v.findViewById<TextView>(R.id.biaoqian_tv).text.toString())
        // the departure from the region picker (result 888) searches again
        v.findViewById<View>(R.id.diqu1_tv).performClick()
        // The picker is started for a result; the reply gives a province with empty city and
        // district, which the fragment takes as a new departure and searches again.
        val pick = shadowOf(a).nextStartedActivity
        assertEquals("3", pick.getStringExtra("needlevel"))
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
            Intent().putExtra("diqu", "湖南省").putExtra("sheng", "湖南省").putExtra("shi", "").putExtra("qu", ""))
        // Both conditions are needed: the new reply shown, and the upsell footer bound at the
        // list's end, which shownAtEnd scrolls to.
        waitFor(30) { searched(f) && shownAtEnd(v).any { it.contains("开通VIP会员") } }
        val rows = f.adapter.allData
        // Under the chosen filters the server returns exactly one driver.
        assertEquals(listOf("T20240001"), rows.map { it.infono })
        // a row shows the driver and opens his detail, and is kept as seen
        val row = firstRow(v)
        // The row joins car length and type with a space, unlike the filter label.
        assertEquals("9.6米 厢式", row.findViewById<TextView>(R.id.t_cartype).text.toString())
        row.findViewById<View>(R.id.item_lin).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(SijiXiangQingActivity::class.java.name, next.component!!.className)
        assertEquals(rows[0].infono, next.getStringExtra("infono"))
        // haveLookedList is reached through the class, so what it holds outlives this fragment
        // instance.
        assertTrue(ZhaoSijiFragment.haveLookedList.contains(rows[0].infono))
        // the server kept the search: the dialog offers it again
        v.findViewById<View>(R.id.biaoqian_tv).performClick()
        // The offered search reads departure 至 destination, then the filter label; no destination
        // chosen shows as 全国.
        waitFor(30) { find(dialogRoot(), "湖南省 至 全国,9.6米厢式") != null }
    }

    @Test
    fun aLinkedRouteWithNoDriversShowsTheEmptyListAndAVipPagesThroughAll() {
        // Logs in the account that the test name calls a VIP.
        login("13900000009")
        // a link opens the main screen on the route (cold start), a second one reaches it again
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // go2Activity2 only starts an activity here; the main screen is then built from that
        // intent, as on a cold start.
        go2Activity2(host, "szt=infotype=7&dep=北京市&des=北京市")
        val c = Robolectric.buildActivity(MyActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val f = c.get().zhaoSijiFragment
        waitFor(30) { searched(f) }
        assertEquals("北京市", f.view!!.findViewById<TextView>(R.id.diqu2_tv).text.toString())
        assertEquals(0, f.adapter.count)
        assertEquals("暂无符合条件的车源，换个条件试试", f.view!!.findViewById<TextView>(R.id.t_searResult).text.toString())
        go2Activity2(c.get(), "szt=infotype=1")
        // The second command reaches the running activity through newIntent, not a new instance,
        // and the same fragment searches again.
        c.newIntent(shadowOf(c.get()).nextStartedActivity)
        waitFor(30) { searched(f) }
        // A first page holds 10 rows; scrolling to the last one loads the next page, so the count
        // passes 10.
        assertEquals(10, f.adapter.count)
        val rv = recycler(f.view!!)
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        waitFor(30) { f.adapter.count > 10 }
    }

    @Test
    fun theDetailAndTheVipGatesThreeAnswers() {
        // As a guest, the name is shown but the phone is hidden behind login.
        var a = detail("T20240001")
        waitFor(30) { a.tv11.text.contains("登录") && a.d_comguide.visibility == View.VISIBLE }
        assertEquals("王师傅", a.t_linkman.text.toString())
        assertEquals("登录后查看司机电话", a.tv12.text.toString())
        a.tv12.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        login("13700000061")
        // A logged-in member without VIP gets the upsell, whose click starts the VIP purchase with
        // viptype 103.
        a = detail("T20240001")
        waitFor(30) { a.tv12.text.startsWith("开通VIP会员") }
        a.tv12.performClick()
        assertEquals("103", shadowOf(a).nextStartedActivity.getStringExtra("viptype"))

        login("13900000009")
        a = detail("T20240001")
        // A VIP sees the number. Clicking it dials, and the server records a LinkTrans contact for
        // this driver from member M1009.
        waitFor(30) { a.tv11.text.contains("13800000002") }
        a.tv12.performClick()
        val dial = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13800000002", dial.dataString)
        waitFor(30) { TestServer.server.contacts().any { it[0] == "LinkTrans" && it[1] == "T20240001" && it[3] == "M1009" } }
    }

    @Test
    fun aMemberCollectsAndUncollectsADriver() {
        login("13700000062")
        val a = detail("T20240003")
        // Collecting waits until the detail reply has filled the linkman.
        waitFor(30) { a.t_linkman.text.isNotEmpty() }
        a.right_icon.performClick()
        waitFor(30) { ShadowToast.getTextOfLatestToast() == "关注成功" }
        // A fresh detail screen reads the collected state back from the server: 1 with the
        // selected icon. A second click sets it to 0 with the default icon.
        val b = detail("T20240003")
        waitFor(30) { b.shoucangzhuangtai == "1" }
        assertEquals(R.mipmap.shoucan_selcet, shadowOf(b.right_icon.drawable).createdFromResId)
        b.right_icon.performClick()
        waitFor(30) { b.shoucangzhuangtai == "0" }
        assertEquals(R.mipmap.shoucan_default, shadowOf(b.right_icon.drawable).createdFromResId)
    }
}
