/*
 * Drives the demand-posting tab and the posting detail screen against TestServer, using a
 * different phone for each VIP state. The list test opens MyActivity's fourth tab and waits for
 * the first search to be answered. It then searches again through the work picker's activity
 * result and through the keyword dialog, checking the adapter's data after each, and rebinds one
 * ZhaoJobFragmentHodlerSecond to three postings in turn. The detail tests build
 * JobXiangQingActivity with an "infono" extra and poll with waitFor until the answer is bound,
 * because requests complete asynchronously.
 */
package com.renmenix.huozhu.job

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import com.renmenix.huozhu.AppTestRunner
import com.renmenix.huozhu.R
import com.renmenix.huozhu.activity.JobXiangQingActivity
import com.renmenix.huozhu.activity.LoginActivity
import com.renmenix.huozhu.activity.MyActivity
import com.renmenix.huozhu.fragment.ZhaoJobFragment
import com.renmenix.huozhu.holder.ZhaoJobFragmentHodlerSecond
import com.renmenix.huozhu.login
import com.renmenix.huozhu.siji.dialogRoot
import com.renmenix.huozhu.siji.firstRow
import com.renmenix.huozhu.siji.shownAtEnd
import com.renmenix.huozhu.waitFor
import kotlinx.android.synthetic.main.activity_huo_mingxi.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Finding demand postings, a posting's detail behind the VIP gate, collecting a posting. */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp") // a phone's screen: the list gets the height the headers leave
class ZhaoJobTest {
    /**
     * True once d_topview is visible. The tests take that as the sign that a search answer has
     * been bound, and poll it after each action that searches again.
     */
    private fun searched(f: ZhaoJobFragment) = f.view!!.findViewById<View>(R.id.d_topview).visibility == View.VISIBLE

    /**
     * Builds the detail screen through setup (create, start, resume) for posting [no], passed as
     * the same "infono" extra that a list row's click sets.
     */
    private fun detail(no: String): JobXiangQingActivity =
        Robolectric.buildActivity(JobXiangQingActivity::class.java, Intent().putExtra("infono", no)).setup().get()

    @Test
    fun workAndKeywordsFilterThePostingsANonVipSeesTheTopRowsAndTheUpsell() {
        // Logs this phone in before MyActivity is built, so the screen starts as that member.
        login("13700000063")
        val a = Robolectric.buildActivity(MyActivity::class.java).setup().get()
        a.findViewById<View>(R.id.tab4).performClick()
        val f = a.zhaoJobFragment
        val v = f.view!!
        // A non-VIP member gets the upsell text shown below the list once the first search has
        // arrived.
        waitFor(30) { searched(f) && shownAtEnd(v).any { it.contains("开通VIP会员") } }
        // The non-VIP adapter holds one to three rows, not the whole result.
        assertTrue(f.adapter.count in 1..3)
        // The advert WebView must refuse HTTP content on an HTTPS page.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, v.findViewById<WebView>(R.id.web_adv).settings.mixedContentMode)
        // the work picker's answer (777) searches again
        v.findViewById<View>(R.id.diqu1_tv).performClick()
        // nextStartedActivity consumes the picker's intent, so receiveResult can answer that same
        // request as if the picker had returned.
        val pick = shadowOf(a).nextStartedActivity
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("work", "餐饮加盟"))
        waitFor(30) { searched(f) }
        // Every row must carry the picked work in positon. The isNotEmpty guard stops all() from
        // passing on an empty list.
        assertTrue(f.adapter.allData.isNotEmpty() && f.adapter.allData.all { it.positon == "餐饮加盟" })
        // one row view bound in turn to other postings keeps none of an earlier one's lock or colours
        val row = ZhaoJobFragmentHodlerSecond(v.findViewById(R.id.recyclerView))
        // first() throws unless the last search returned all three numbers. Destructuring takes
        // them in list order.
        val (timed, top, plain) = listOf("W20240001", "W20240008", "W20240009").map { no -> f.adapter.allData.first { it.infoNo == no } }
        // Only the middle posting is locked, so binding the plain one last has to undo the lock
        // image and colours that earlier binds left.
        top.isVIPLock = "1"
        for (posting in listOf(timed, top, plain)) row.setData(posting)
        // After the plain posting, there must be no lock image, a white row background and the
        // hint colour on the time text.
        assertEquals(null, row.imgimg.drawable)
        assertEquals(Color.WHITE, (row.item_lin.background as ColorDrawable).color)
        assertEquals(a.resources.getColor(R.color.texthintcolor), row.t_inpttime.currentTextColor)
        // the keyword dialog: sure searches with the keyword, cancel keeps it, clear drops it
        fun keywords(button: Int, text: String = "") {
            v.findViewById<View>(R.id.biaoqian_tv).performClick()
            dialogRoot().findViewById<TextView>(R.id.t_name).text = text
            dialogRoot().findViewById<View>(button).performClick()
        }
        // The label shows the keyword currently in force.
        val keyword = { v.findViewById<TextView>(R.id.biaoqian_tv).text.toString() }
        keywords(R.id.b_sure, "面馆")
        waitFor(30) { searched(f) }
        assertEquals("面馆", keyword())
        assertTrue(f.adapter.allData.isNotEmpty() && f.adapter.allData.all { it.infoTitle.contains("面馆") })
        // No wait follows because only the label is checked: it must still read the earlier
        // keyword.
        keywords(R.id.b_cancel, "烧烤")
        assertEquals("面馆", keyword())
        // Clear empties the label. The wait below gives a fresh result before a row is clicked.
        keywords(R.id.b_clear)
        assertEquals("", keyword())
        waitFor(30) { searched(f) }
        // a row opens the posting
        firstRow(v).findViewById<View>(R.id.item_lin).performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(JobXiangQingActivity::class.java.name, next.component!!.className)
        // The started intent carries the first row's number as infono.
        assertEquals(f.adapter.allData[0].infoNo, next.getStringExtra("infono"))
    }

    @Test
    fun thePostingAndTheVipGatesThreeAnswers() {
        // Nobody is logged in, so tv1010 prompts for login and the d_guide overlay shows.
        var a = detail("W20240005")
        waitFor(30) { a.tv1010.text.contains("登录") && a.d_guide.visibility == View.VISIBLE }
        assertEquals("家政品牌招城市合伙人", a.diqu1_tv.text.toString())
        // With no user, tapping img starts LoginActivity.
        a.img.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        // This phone belongs to a member without VIP: tv1010 shows the VIP prompt, and img opens
        // the VIP page instead.
        login("13700000064")
        a = detail("W20240005")
        waitFor(30) { a.tv1010.text.contains("VIP会员") }
        a.img.performClick()
        val vip = shadowOf(a).nextStartedActivity
        // viptype 5 together with topinfono ties the purchase to this posting.
        assertEquals("5", vip.getStringExtra("viptype"))
        assertEquals("W20240005", vip.getStringExtra("topinfono"))

        // This phone's account is allowed the contact, so tv1010 shows the poster's name and
        // number.
        login("13900000009")
        a = detail("W20240005")
        waitFor(30) { a.tv1010.text.contains("刘女士") && a.tv1010.text.contains("13800000003") }
    }

    @Test
    fun aMemberCollectsAndUncollectsAPosting() {
        login("13700000065")
        val a = detail("W20240006")
        waitFor(30) { a.diqu1_tv.text.isNotEmpty() }
        // A fresh member taps the collect icon and waits for the success toast.
        a.right_icon.performClick()
        waitFor(30) { ShadowToast.getTextOfLatestToast() == "关注成功" }
        // A second screen for the same posting is built, so the collected state comes from a fresh
        // load and not from a's own state.
        val b = detail("W20240006")
        waitFor(30) { b.shoucangzhuangtai == "1" }
        // createdFromResId tells which mipmap the icon was set from. A second tap must turn both
        // the flag and the icon back.
        assertEquals(R.mipmap.shoucan_selcet, shadowOf(b.right_icon.drawable).createdFromResId)
        b.right_icon.performClick()
        waitFor(30) { b.shoucangzhuangtai == "0" }
        assertEquals(R.mipmap.shoucan_default, shadowOf(b.right_icon.drawable).createdFromResId)
    }
}
