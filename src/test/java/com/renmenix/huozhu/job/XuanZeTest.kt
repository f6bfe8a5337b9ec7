/*
 * Drives the work and region pickers in Robolectric and checks the extras they put in their result
 * intent. Some tests first log in and run a search so that the server holds a pick the picker then
 * offers as a recent one. The helpers wait on the main looper for grid entries before tapping.
 */
package com.renmenix.huozhu.job

import android.app.Activity
import android.content.Intent
import android.view.View
import com.renmenix.huozhu.AppTestRunner
import com.renmenix.huozhu.R
import com.renmenix.huozhu.activity.XuanZeDiQuActivity
import com.renmenix.huozhu.activity.XuanZeWorkActivity
import com.renmenix.huozhu.bean.LoginBean
import com.renmenix.huozhu.bean.SearchJobList
import com.renmenix.huozhu.login
import com.renmenix.huozhu.mapper.ZhaoHuoMapper
import com.renmenix.huozhu.requestbean.SearchJobListRequset
import com.renmenix.huozhu.siji.find
import com.renmenix.huozhu.utils.go2Activity2
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import com.renmenix.huozhu.waitFor
import kotlinx.android.synthetic.main.activity_xuanzework.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The work picker and the region picker. */
@RunWith(AppTestRunner::class)
class XuanZeTest {
    /** A demand search as ZhaoJobFragment sends it after a pick: the server keeps the picks. */
    private fun searchJobs(user: LoginBean, work: String, area: String) {
        var done = false
        // dep carries the work and des the area; usermob and memberno come from the logged-in
        // user.
        val q = SearchJobListRequset().apply {
            dep = work; des = area; page = "1"; usermob = user.memberUser.listitem.mob; memberno = user.memberUser.listitem.memberNo
        }
        ZhaoHuoMapper.SearchJobList(q, object : OkGoStringCallBack<SearchJobList>(RuntimeEnvironment.getApplication(), SearchJobList::class.java, false) {
            override fun onSuccess2Bean(bean: SearchJobList) { done = true }
        })
        waitFor(30) { done }
    }

    private fun work(intent: Intent): XuanZeWorkActivity {
        val a = Robolectric.buildActivity(XuanZeWorkActivity::class.java, intent).setup().get()
        // The picker's options load asynchronously, so the helper returns only once a known entry
        // appears in gl1.
        waitFor(30) { find(a.gl1, "服装鞋帽") != null }
        return a
    }

    /**
     * tap waits for the text in the given grid, then clicks the view that find returns for it; a
     * missing entry times out after 30 seconds.
     */
    private fun Activity.tap(grid: Int, text: String) {
        waitFor(30) { find(findViewById(grid), text) != null }
        find(findViewById(grid), text)!!.performClick()
    }

    /**
     * Reads each key from the result intent in order; an absent extra yields null in the list.
     */
    private fun Activity.answer(vararg keys: String) = keys.map { shadowOf(this).resultIntent.getStringExtra(it) }

    @Test
    fun theWorkPickerOffersRecentPicksAndAnswersThePicksJoined() {
        searchJobs(login("13700000066"), "教育培训", "")
        // A preset work extra arrives already selected; one more pick and a confirm join both with
        // 、 in pick order.
        var a = work(Intent().putExtra("type", "1").putExtra("work", "餐饮加盟").putExtra("selectCount", 3))
        a.tap(R.id.gl1, "零售便利店")
        a.findViewById<View>(R.id.sure_btn).performClick()
        assertEquals(listOf("餐饮加盟、零售便利店"), a.answer("work"))
        // A tap on the recent pick in glgl1 replaces the earlier gl1 pick, so the answer holds
        // only the recent one.
        a = work(Intent().putExtra("type", "1").putExtra("selectCount", 3))
        a.tap(R.id.gl1, "汽车服务")
        a.tap(R.id.glgl1, "教育培训")
        a.findViewById<View>(R.id.sure_btn).performClick()
        assertEquals(listOf("教育培训"), a.answer("work"))
        a = work(Intent().putExtra("type", "1").putExtra("work", "餐饮加盟"))
        a.findViewById<View>(R.id.qingkong).performClick()
        assertEquals(listOf(""), a.answer("work"))
    }

    @Test
    fun theWorkPickerKeepsToItsLimitOfPicks() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Starting the picker through go2Activity2 checks that the link's query becomes its
        // extras, including the limit of two.
        go2Activity2(host, "szt=infotype=39&work=&selectCount=2")
        val intent = shadowOf(host).nextStartedActivity
        var a = work(intent)
        // With a limit of two, the third tap is refused: the item stays unselected and the answer
        // keeps the first two picks.
        for (w in listOf("餐饮加盟", "零售便利店", "教育培训")) a.tap(R.id.gl1, w)
        assertFalse(find(a.gl1, "教育培训")!!.isSelected)
        a.findViewById<View>(R.id.sure_btn).performClick()
        assertEquals(listOf("餐饮加盟、零售便利店"), a.answer("work"))
        // one pick allowed: a tap moves it
        a = work(intent.putExtra("selectCount", 1))
        for (w in listOf("餐饮加盟", "零售便利店")) a.tap(R.id.gl1, w)
        a.findViewById<View>(R.id.sure_btn).performClick()
        assertEquals(listOf("零售便利店"), a.answer("work"))
    }

    @Test
    fun theRegionPickerGoesAsDeepAsNeedlevelAndAnswersTheRegion() {
        searchJobs(login("13700000067"), "", "湖南省长沙市")
        // needlevel sets how deep the picker goes before it answers: 3 reaches a district, 2 a
        // city, and 1 stops at the province.
        fun diqu(level: String) = Robolectric.buildActivity(XuanZeDiQuActivity::class.java,
            Intent().putExtra("type", "2").putExtra("needlevel", level)).setup().get()
        val keys = arrayOf("diqu", "sheng", "shi", "qu")
        var a = diqu("3")
        for (t in listOf("广东省", "深圳市", "南山区")) a.tap(R.id.gl2, t)
        // The answer extras are the joined name followed by province, city and district; levels
        // that are not reached come back as empty strings.
        assertEquals(listOf("广东省深圳市南山区", "广东省", "深圳市", "南山区"), a.answer(*keys))
        a = diqu("2")
        // 全省 at the city level answers with the province alone, leaving shi and qu empty.
        for (t in listOf("浙江省", "全省")) a.tap(R.id.gl2, t)
        assertEquals(listOf("浙江省", "浙江省", "", ""), a.answer(*keys))
        a = diqu("1")
        a.tap(R.id.gl2, "四川省")
        assertEquals(listOf("四川省", "四川省", "", ""), a.answer(*keys))
        a = diqu("3")
        a.tap(R.id.gl2, "全国")
        assertEquals(listOf("全国", "", "", ""), a.answer(*keys))
        // a recent pick sets every level at once
        a = diqu("3")
        a.tap(R.id.gl1, "湖南省长沙市")
        // The stored pick has no district, so qu stays empty while sheng and shi are split out of
        // it.
        assertEquals(listOf("湖南省长沙市", "湖南省", "长沙市", ""), a.answer(*keys))
    }
}
