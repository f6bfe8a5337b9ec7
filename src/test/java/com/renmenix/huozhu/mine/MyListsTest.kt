/*
 * Covers the member's list screens: viewed drivers, viewed demands, own vehicle listings and own
 * demands with their filters, tabs and deletes, and collected drivers and demands. Each screen is
 * reached by passing a szt=infotype command to go2Activity2 from a bare host activity, then
 * building whichever activity that command started. Test data is first made through the mappers
 * directly, by fetching a detail or collecting an item, and each call is waited on until its bean
 * arrives. Rows are read from the screen's inner RecyclerView: only children holding t_inpttime
 * count, and their visible text is joined for matching.
 */
package com.renmenix.huozhu.mine

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.renmenix.huozhu.AppTestRunner
import com.renmenix.huozhu.R
import com.renmenix.huozhu.activity.*
import com.renmenix.huozhu.bean.GetJobDetail
import com.renmenix.huozhu.bean.GetSijiDetail
import com.renmenix.huozhu.bean.RootBean
import com.renmenix.huozhu.login
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.mapper.ZhaoCheMapper
import com.renmenix.huozhu.mapper.ZhaoHuoMapper
import com.renmenix.huozhu.requestbean.*
import com.renmenix.huozhu.utils.go2Activity2
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import com.renmenix.huozhu.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The "my" lists, each opened through its go2Activity2 command as a web page runs it.
 * Deletions use seed member 13800000001's listings that no search shows (T20240008 and W20240004,
 * both expired); the other members are this test's own phones 13700000070–73.
 */
@RunWith(AppTestRunner::class)
class MyListsTest {
    /**
     * Built on first use, once per test instance. Every command runs from it, so
     * nextStartedActivity on it yields each command's target in turn.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** Runs the command from a host screen and builds the screen it starts. */
    private fun open(cmd: String): Activity {
        go2Activity2(host, cmd)
        val next = shadowOf(host).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
    }

    /**
     * Sends one request through [send] and blocks until onSuccess2Bean sets done. Only success
     * sets the flag, so a failed request leaves waitFor to run out.
     */
    private fun <T> call(cls: Class<T>, send: (OkGoStringCallBack<T>) -> Unit) {
        var done = false
        send(object : OkGoStringCallBack<T>(RuntimeEnvironment.getApplication(), cls, false) {
            override fun onSuccess2Bean(bean: T) { done = true }
        })
        waitFor { done }
    }

    /**
     * Fetches a driver's detail as the current member; the history test relies on this fetch being
     * recorded as a view. loginAs must run first to set mob and member.
     */
    private fun viewDriver(no: String) = call(GetSijiDetail::class.java) {
        val r = GetSijiDetailRequset(); r.infoNo = no; r.usermob = mob; r.memberno = member; ZhaoCheMapper.GetSijiDetail(r, it)
    }

    /**
     * Phone and member number from the last loginAs, sent with every direct request.
     */
    private var mob = ""
    private var member = ""

    private fun loginAs(phone: String) {
        mob = phone
        member = login(phone).memberUser.listitem.memberNo
    }

    /**
     * Collects visible text depth-first and joins children with spaces. A hidden view and
     * everything under it gives an empty string, so a row with visible "A" and hidden "B" reads "A
     * ".
     */
    private fun texts(v: View): String = when {
        v.visibility != View.VISIBLE -> ""
        v is TextView -> v.text.toString()
        v is ViewGroup -> (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        else -> ""
    }

    /**
     * Returns the view itself if it is a RecyclerView. Otherwise it returns the first RecyclerView
     * found depth-first among the children, or null, because R.id.recyclerView may only wrap the
     * real list.
     */
    private fun recycler(v: View): RecyclerView? = v as? RecyclerView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).mapNotNull { recycler(g.getChildAt(it)) }.firstOrNull() }

    private fun rows(a: Activity): List<View> {
        val rv = recycler(a.findViewById(R.id.recyclerView))!!
        // Only laid-out children are seen, so rows scrolled away are absent. Children without
        // t_inpttime, such as headers or footers, are dropped.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.t_inpttime) != null }
    }

    private fun rowTexts(a: Activity) = rows(a).map { texts(it) }

    private fun noInfo(a: Activity) = a.findViewById<View>(R.id.l_noinfo).visibility == View.VISIBLE

    @Test
    fun theListCommandsCallLoginWhenNobodyIsLoggedIn() {
        // Every list command needs a member; with no user, each one starts LoginActivity. The
        // assertion message names the failing command.
        for (cmd in listOf("38", "42", "10", "41", "18&param1=1", "43")) {
            go2Activity2(host, "szt=infotype=$cmd")
            assertEquals(cmd, LoginActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
        }
        // Exactly one intent was started per command.
        assertNull(shadowOf(host).nextStartedActivity)
    }

    @Test
    fun driverHistoryListsTheViewedDriversNewestFirstPagesAndRefreshes() {
        loginAs("13700000070")
        // T20240008 is left out: myVehicleListings… deletes it.
        for (i in listOf(1, 2, 3, 4, 5, 6, 7, 9, 10, 11, 12)) viewDriver("T202400%02d".format(i))
        val a = open("szt=infotype=38") as LiShiLiuLanActivity
        assertEquals("平台为您保留最近一周的车源浏览记录", a.findViewById<TextView>(R.id.linlin_tv).text.toString())
        waitFor { rows(a).isNotEmpty() }
        // Newest first: row 0 is the last driver viewed and row 1 the one viewed before it.
        assertTrue(rowTexts(a)[0].contains("王师傅") && rowTexts(a)[0].contains("机械设备"))
        assertTrue(rowTexts(a)[1].contains("赵师傅") && rowTexts(a)[1].contains("化工原料"))
        // Eleven drivers were viewed but a page holds ten. Scrolling to position 10 loads the next
        // page with the eleventh, the oldest view, T20240001.
        assertEquals(10, a.adapter1.count)
        recycler(a.findViewById(R.id.recyclerView))!!.scrollToPosition(10)
        waitFor { a.adapter1.count == 11 }
        assertEquals("T20240001", a.adapter1.allData[10].getinfono())

        // Viewing T20240001 again makes it the newest, so after the refresh it moves to row 0.
        viewDriver("T20240001")
        a.onRefresh()
        waitFor { rowTexts(a).firstOrNull()?.contains("普货、家电") == true }
        rows(a)[0].findViewById<View>(R.id.item_lin).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(SijiXiangQingActivity::class.java.name, next.component!!.className)
        assertEquals("T20240001", next.getStringExtra("infono"))
    }

    @Test
    fun demandHistoryListsTheViewedPostingsAndBothClickPathsOpenTheSameDetail() {
        loginAs("13700000071")
        // Two posting views; the later one, W20240010, must take row 0.
        for (no in listOf("W20240006", "W20240010")) call(GetJobDetail::class.java) {
            val r = GetJobDetailRequset(); r.infoNo = no; r.usermob = mob; r.memberno = member; ZhaoHuoMapper.GetJobDetail(r, it)
        }
        val a = open("szt=infotype=42")
        waitFor { rows(a).size == 2 }
        assertTrue(rowTexts(a)[0].contains("童装品牌招代理"))
        assertTrue(rowTexts(a)[1].contains("少儿美术培训加盟"))
        rows(a)[0].findViewById<View>(R.id.item_lin).performClick()
        val byHolder = shadowOf(a).nextStartedActivity
        // The click on item_lin and the click on the whole row reach different handlers, and both
        // must open the same detail.
        rows(a)[0].performClick()
        val byAdapter = shadowOf(a).nextStartedActivity
        for (i in listOf(byHolder, byAdapter)) {
            assertEquals(JobXiangQingActivity::class.java.name, i.component!!.className)
            assertEquals("W20240010", i.getStringExtra("infono"))
        }
    }

    /**
     * Answers the screen's filter request 678 with eight extras in fixed order: sheng1, shi1 and
     * qu1 from v[0..2], the same keys ending in 2 from v[3..5], then riqi1 and riqi2. Fewer than
     * eight values throws. All empty clears the filter.
     */
    private fun filter(a: Activity, vararg v: String) {
        val data = Intent()
        listOf("sheng1", "shi1", "qu1", "sheng2", "shi2", "qu2", "riqi1", "riqi2").forEachIndexed { i, k -> data.putExtra(k, v[i]) }
        shadowOf(a).callOnActivityResult(678, Activity.RESULT_OK, data)
    }

    @Test
    fun myVehicleListingsFilterByTabAreaAndDateAndDeleteOne() {
        // The seed member that owns the listings to delete.
        login("13800000001")
        val a = open("szt=infotype=10") as LiShiFaBuActivity
        // The waits require the adapter count, the laid-out rows and every given area to agree, so
        // a list left over from before a filter cannot pass.
        fun shows(vararg areas: String) = waitFor {
            a.adapter2.count == areas.size && rows(a).size == areas.size && areas.all { x -> rowTexts(a).any { it.contains(x) } }
        }
        shows("深圳市南山区", "东莞市")
        // The wide date range keeps only the 东莞市 listing. A two-day range in 2000 leaves none.
        // All-empty values bring both back.
        filter(a, "广东省", "东莞市", "", "北京市", "", "", "2000-01-01", "2099-12-31")
        shows("东莞市")
        filter(a, "广东省", "东莞市", "", "北京市", "", "", "2000-01-01", "2000-01-02")
        waitFor { noInfo(a) }
        filter(a, "", "", "", "", "", "", "", "")
        shows("深圳市南山区", "东莞市")
        // tab1 holds none of this member's listings, while tab4 holds the one to delete.
        a.findViewById<View>(R.id.tab1).performClick()
        waitFor { noInfo(a) }
        a.findViewById<View>(R.id.tab4).performClick()
        shows("东莞市")
        assertTrue(!noInfo(a))

        // Delete asks through a MaterialDialog whose custom view holds the question. POSITIVE
        // sends the delete, and the empty view then shows.
        rows(a)[0].findViewById<View>(R.id.b_del).performClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("确定要删除该车源吗？", dialog.customView!!.findViewById<TextView>(R.id.content_shanchu).text.toString())
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        waitFor { noInfo(a) }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        assertTrue(rows(a).isEmpty())
    }

    /** Each row under a tab shows the state that the tab's label names. */
    private fun rowsShowTheTabState(a: Activity, tab: Int) = rows(a).forEach {
        assertEquals(a.findViewById<TextView>(tab).text.toString(), it.findViewById<TextView>(R.id.t_state).text.toString())
    }

    @Test
    fun myDemandsDeletePromoteAndACancelledDeleteKeepsThePosting() {
        login("13800000001")
        val a = open("szt=infotype=41") as LiShiFaBuWorkActivity
        // Waits for the first load before switching tabs.
        waitFor { a.adapter2.count > 0 }
        a.findViewById<View>(R.id.tab1).performClick()
        waitFor { a.adapter2.count == 1 && rows(a).size == 1 }
        assertTrue(rowTexts(a)[0].contains("东莞快递网点转让"))
        rowsShowTheTabState(a, R.id.tab1)
        rows(a)[0].findViewById<View>(R.id.b_del).performClick()
        var dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("确定要删除该需求吗？", dialog.customView!!.findViewById<TextView>(R.id.content_shanchu).text.toString())
        // NEGATIVE only closes the dialog. Reloading tab1 shows the posting is still there.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick()
        assertTrue(!dialog.isShowing)
        a.findViewById<View>(R.id.tab1).performClick()
        waitFor { a.adapter2.count == 1 && rows(a).size == 1 }
        assertTrue(rowTexts(a)[0].contains("东莞快递网点转让"))

        a.findViewById<View>(R.id.tab2).performClick()
        // tab2 holds three postings; only the first row's title is checked.
        waitFor { a.adapter2.count == 3 && rows(a).isNotEmpty() && rowTexts(a)[0].contains("长沙烧烤店合伙经营") }
        rowsShowTheTabState(a, R.id.tab2)
        a.findViewById<View>(R.id.tab4).performClick()
        waitFor { a.adapter2.count == 1 && rows(a).size == 1 && rowTexts(a)[0].contains("汽车美容店加盟") }
        rowsShowTheTabState(a, R.id.tab4)
        // b_tg opens the VIP page with viptype 7 and this posting's number as topinfono.
        rows(a)[0].findViewById<View>(R.id.b_tg).performClick()
        val promote = shadowOf(a).nextStartedActivity
        assertEquals(VIPWebActivity::class.java.name, promote.component!!.className)
        assertEquals("7", promote.getStringExtra("viptype"))
        assertEquals("W20240004", promote.getStringExtra("topinfono"))
        rows(a)[0].findViewById<View>(R.id.b_del).performClick()
        dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        waitFor { noInfo(a) }
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Collects as the current member: a posting (work) with CollectType "1" through
     * CollectAddOPWork, or a driver with "2" through CollectAddOP.
     */
    private fun collect(work: Boolean, no: String) = call(RootBean::class.java) {
        if (work) {
            val r = CollectAddOPWorkRequest(); r.CollectType = "1"; r.CollectionKey = no; r.usermob = mob; r.MemberNo = member
            UserMapper.CollectAddOPWork(r, it)
        } else {
            val r = CollectAddOPRequest(); r.CollectType = "2"; r.CollectionKey = no; r.usermob = mob; r.MemberNo = member
            UserMapper.CollectAddOP(r, it)
        }
    }

    @Test
    fun collectedDriversListWhatWasCollectedAndOpenTheDriver() {
        loginAs("13700000072")
        collect(false, "T20240004")
        collect(false, "T20240006")
        val a = open("szt=infotype=18&param1=1")
        // The most recently collected item comes first, so row 1 is T20240004, the first one
        // collected.
        waitFor { rows(a).size == 2 }
        assertTrue(rowTexts(a)[0].contains("小件、家具"))
        assertTrue(rowTexts(a)[1].contains("钢材"))
        rows(a)[1].findViewById<View>(R.id.item_lin).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(SijiXiangQingActivity::class.java.name, next.component!!.className)
        assertEquals("T20240004", next.getStringExtra("infono"))
    }

    @Test
    fun collectedDemandsListWhatWasCollectedAndOpenThePosting() {
        loginAs("13700000073")
        collect(true, "W20240007")
        collect(true, "W20240012")
        val a = open("szt=infotype=43")
        // As with drivers, row 1 is the first posting collected, W20240007.
        waitFor { rows(a).size == 2 }
        assertTrue(rowTexts(a)[0].contains("绵阳生鲜便利店加盟"))
        assertTrue(rowTexts(a)[1].contains("美发连锁招加盟商"))
        rows(a)[1].findViewById<View>(R.id.item_lin).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(JobXiangQingActivity::class.java.name, next.component!!.className)
        assertEquals("W20240007", next.getStringExtra("infono"))
    }
}
