/*
 * An area picker whose state lives in sheng, shi, qu and curlevel. Cell handlers such as
 * GetQuItemClick and GetQuAllClick write into these fields and press sure_btn, which returns them
 * together with the joined diqu. startAction reads the incoming area, trims it to needlevel, opens
 * the deepest list it can and, separately, loads the history grid through StartActionCallback.
 * getSheng, getShi and getQu each set curlevel before their request, so the back button knows
 * which level to rebuild. All list loads are asynchronous, and their callbacks render the replies.
 */
package com.renmenix.huozhu.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.renmenix.huozhu.R
import com.renmenix.huozhu.base.BaseActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetAreaHistory
import com.renmenix.huozhu.bean.GetAreaInfo
import com.renmenix.huozhu.mapper.ZhaoCheMapper
import com.renmenix.huozhu.requestbean.GetAreaHistoryRequset
import com.renmenix.huozhu.requestbean.GetAreaInfoRequest
import com.renmenix.huozhu.utils.getMAC

/**
 * Picks a province, then (needlevel "2" or "3") a city, then (needlevel "3") a district, all in
 * gl2. Returns diqu, sheng, shi and qu.
 */
class XuanZeDiQuActivity : BaseActivity() {
    /**
     * Assigned in startAction before any request is sent, so StartActionCallback.addItem finds it
     * set.
     */
    lateinit var inflater: LayoutInflater
    override fun setLayoutId(): Int { return R.layout.activity_xuanzediqu }
    var sheng = ""
    var shi = ""
    var qu = ""
    /**
     * Only "2" and "3" unlock deeper levels; any other value, including "", means province only.
     */
    var needlevel = ""
    // 1 provinces, 2 cities, 3 districts: what gl2 shows now
    var curlevel = 1
    /**
     * History cells come from StartActionCallback, and each level list holds that level's cells so
     * that a tap can clear the others' selection; each get* method empties its own list before
     * requesting.
     */
    val dizhiList = ArrayList<View>()
    val dizhiListSheng = ArrayList<TextView>()
    val dizhiListShi = ArrayList<TextView>()
    val dizhiListQu = ArrayList<TextView>()

    override fun startAction() {
        setTitleCenter("选择地区")
        showLeftBackButton()
        inflater = LayoutInflater.from(this@XuanZeDiQuActivity)
        sheng = intent.getStringExtra("sheng") ?: ""
        shi = intent.getStringExtra("shi") ?: ""
        qu = intent.getStringExtra("qu") ?: ""
        needlevel = intent.getStringExtra("needlevel") ?: ""
        // Levels below needlevel are not chosen here, so they are not returned either.
        if (needlevel != "3") qu = ""
        if (needlevel != "2" && needlevel != "3") shi = ""
        findViewById<TextView>(R.id.sheng_tv).text = sheng + shi + qu

        findViewById<TextView>(R.id.sure_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                var diqu = sheng + shi + qu
                // With every level empty, "全国" is returned as diqu while sheng, shi and qu stay
                // "".
                if (diqu == "") {
                    diqu = "全国"
                }
                val intent = Intent()
                intent.putExtra("diqu", diqu)
                intent.putExtra("sheng", sheng)
                intent.putExtra("shi", shi)
                intent.putExtra("qu", qu)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
        //返回上一级
        findViewById<TextView>(R.id.fanhuishangyiji_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // From districts, back reloads the cities of the same province; from cities or
                // provinces, it clears shi and qu and reloads the provinces.
                if (curlevel == 3) {
                    qu = ""
                    getShi(sheng)
                } else {
                    shi = ""
                    qu = ""
                    getSheng()
                }
                findViewById<TextView>(R.id.sheng_tv).text = sheng + shi + qu
            }
        })

        // Opens at the deepest level the given area and needlevel allow.
        if (needlevel == "3" && sheng != "" && shi != "") {
            getQu(sheng, shi)
        } else if ((needlevel == "2" || needlevel == "3") && sheng != "") {
            getShi(sheng)
        } else {
            getSheng()
        }

        val getAreaHistoryRequset = GetAreaHistoryRequset()
        // TypeNo defaults to "2" when the caller passes no type extra.
        getAreaHistoryRequset.TypeNo = intent.getStringExtra("type") ?: "2"
        getAreaHistoryRequset.usermob = BaseApplication.getUser(this@XuanZeDiQuActivity)!!.memberUser.listitem.mob
        getAreaHistoryRequset.memberNo = BaseApplication.getUser(this@XuanZeDiQuActivity)!!.memberUser.listitem.memberNo
        getAreaHistoryRequset.uuid = getMAC(this@XuanZeDiQuActivity)
        ZhaoCheMapper.GetAreaHistory(getAreaHistoryRequset, StartActionCallback(this, this, GetAreaHistory::class.java, false))
    }

    fun getSheng() {
        curlevel = 1
        dizhiListSheng.clear()
        val request = GetAreaInfoRequest()
        request.arealevel = "1"
        ZhaoCheMapper.GetAreaInfo(request, GetShengCallback(this, this, GetAreaInfo::class.java, false))
    }

    fun getShi(sheng: String) {
        curlevel = 2
        dizhiListShi.clear()
        val request = GetAreaInfoRequest()
        request.arealevel = "2"
        request.province = sheng
        ZhaoCheMapper.GetAreaInfo(request, GetShiCallback(this, this, GetAreaInfo::class.java, false))
    }

    fun getQu(sheng: String, shi: String) {
        curlevel = 3
        dizhiListQu.clear()
        val request = GetAreaInfoRequest()
        request.arealevel = "3"
        request.province = sheng
        request.prefecture = shi
        ZhaoCheMapper.GetAreaInfo(request, GetQuCallback(this, this, GetAreaInfo::class.java, false))
    }
}
