/*
 * Hosts the five tab fragments in fl_content and switches between them by showing one and hiding
 * the rest; slide keeps curIndex, curIndex_WebView and the tab colours in step. The launching
 * intent is handled first in onPostCreate and later ones in onNewIntent. An intent can open a
 * link, switch to the last tab, fill in a driver search or fill in a publish form.
 * onActivityResult passes results for request codes 777, 888 and 999 to the fragment at
 * curIndex_WebView. onCreate also asks GetNeedNotify, whose reply is handled by
 * ShowNotifyCallback.
 */
package com.renmenix.huozhu.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView

import com.renmenix.huozhu.R
import com.renmenix.huozhu.bean.GetNeedNotify
import com.renmenix.huozhu.fragment.FaBuFragmentNew
import com.renmenix.huozhu.fragment.ShouYeFragment
import com.renmenix.huozhu.fragment.WoDeFragmentSecond
import com.renmenix.huozhu.fragment.ZhaoJobFragment
import com.renmenix.huozhu.fragment.ZhaoSijiFragment
import com.renmenix.huozhu.mapper.WoDeMapper
import com.renmenix.huozhu.requestbean.GetNeedNotifyRequset
import com.renmenix.huozhu.utils.go2Activity2
import com.yanzhenjie.permission.AndPermission

/**
 * The main screen: five tabs (首页, 找司机, 发布, 找需求, 我的) over one fragment each.
 */
class MyActivity : AppCompatActivity() {

    val shouYeFragment = ShouYeFragment()
    val zhaoSijiFragment = ZhaoSijiFragment()
    val faBuFragmentNew = FaBuFragmentNew()
    val zhaoJobFragment = ZhaoJobFragment()
    val woDeFragmentSecond = WoDeFragmentSecond()
    /**
     * The order matches tabIds: index i in both lists is the same tab, and slide, doIntent and
     * onActivityResult all index by it.
     */
    val mFragmentList = arrayListOf<Fragment>(shouYeFragment, zhaoSijiFragment, faBuFragmentNew, zhaoJobFragment, woDeFragmentSecond)
    val tabIds = arrayOf(R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5)
    var curIndex = 0
    // the web page that 777/888/999 results go back to
    var curIndex_WebView = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my)
        val transaction = supportFragmentManager.beginTransaction()
        // Every fragment is added once and hidden, so switching tabs never recreates a fragment
        // and each keeps its state; slide(0) below then shows the first one.
        mFragmentList.forEach { transaction.add(R.id.fl_content, it).hide(it) }
        transaction.commit()
        tabIds.forEachIndexed { index, id ->
            findViewById<TextView>(id).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // index is captured per tab by forEachIndexed, so tab i always calls slide(i).
                    slide(index)
                }
            })
        }
        slide(0)
        //通知权限提示
        WoDeMapper.GetNeedNotify(GetNeedNotifyRequset(), ShowNotifyCallback(this, this, GetNeedNotify::class.java, false))
    }

    // The fragments' views exist from onStart on, so the pages and the intent are handled here.
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Both web fragments load here before doIntent runs, so a publish intent's setparam is
        // followed by a second loadurl with the new parameters.
        faBuFragmentNew.loadurl()
        woDeFragmentSecond.loadurl()
        doIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent, so later getIntent calls see the newest one rather than the
        // launching one.
        setIntent(intent)
        doIntent(intent)
    }

    fun doIntent(intent: Intent) {
        // The branches below do not exclude each other, and the last slide call decides the
        // visible tab: type "3" together with fabu true ends on tab 2.
        val urlstr = intent.getStringExtra("urlstr") ?: ""
        if (urlstr != "") {
            go2Activity2(this, urlstr)
        }
        //退出登录
        if (intent.getStringExtra("type") == "3") {
            slide(4)
            woDeFragmentSecond.loadurl()
        }
        //找司机
        if (intent.getStringExtra("newtype") != null) {
            slide(1)
            // "A,B" gives setSouSuo "B" then "A". A missing cartype becomes "", which splits to
            // [""], so both arguments are "".
            val cartype = (intent.getStringExtra("cartype") ?: "").split(",")
            zhaoSijiFragment.setSouSuo(
                cartype.getOrElse(1) { "" }, cartype[0],
                intent.getStringExtra("dep") ?: "", intent.getStringExtra("des") ?: "",
                intent.getStringExtra("deppro") ?: "", intent.getStringExtra("despro") ?: "",
                intent.getStringExtra("deppre") ?: "", intent.getStringExtra("despre") ?: "",
                intent.getStringExtra("depcou") ?: "", intent.getStringExtra("descou") ?: ""
            )
        }
        //发布：fabuhuo 货源 1，fabuche 车源 2
        if (intent.getBooleanExtra("fabu", false)) {
            slide(2)
            // chechang and chexing are joined without a separator ("X" and "Y" give "XY"), and the
            // last argument is always "".
            faBuFragmentNew.setparam(
                if (intent.getBooleanExtra("fabuche", false)) "2" else "1",
                intent.getStringExtra("diqu1") ?: "", intent.getStringExtra("diqu2") ?: "",
                (intent.getStringExtra("chechang") ?: "") + (intent.getStringExtra("chexing") ?: ""), ""
            )
            // Reloads after setparam so the page picks up the new values.
            faBuFragmentNew.loadurl()
        }
    }

    fun slide(index: Int) {
        curIndex = index
        curIndex_WebView = index
        val transaction = supportFragmentManager.beginTransaction()
        mFragmentList.forEachIndexed { i, fragment ->
            if (i == index) transaction.show(fragment) else transaction.hide(fragment)
        }
        // commitAllowingStateLoss lets slide run after the state is saved (for example from
        // onNewIntent), where commit() would throw IllegalStateException; a tab change made then
        // may be missing if the activity is restored.
        transaction.commitAllowingStateLoss()
        tabIds.forEachIndexed { i, id ->
            findViewById<TextView>(id).setTextColor(resources.getColor(if (i == index) R.color.color4 else R.color.textcolor))
        }
    }

    fun setCurIndex_WebView(index: String) {
        // Expects a decimal index such as "2". Non-numeric text throws NumberFormatException, and
        // a number outside 0..4 makes the list lookup in onActivityResult throw.
        curIndex_WebView = index.toInt()
    }

    fun openPermissionSetting(context: Context) {
        AndPermission.permissionSetting(context).execute()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Of the hosted web pages only ShouYeFragment has the AppSelect*/AppDoneWithResult calls.
        val web = mFragmentList[curIndex_WebView] as? ShouYeFragment
        if (resultCode != Activity.RESULT_OK || data == null || web == null) {
            return
        }
        when (requestCode) {
            // A missing extra is passed on as "" rather than null.
            777 -> web.AppSelectWorkDone(data.getStringExtra("work") ?: "")
            888 -> web.AppSelectAreaDone(data.getStringExtra("diqu") ?: "", data.getStringExtra("sheng") ?: "", data.getStringExtra("shi") ?: "", data.getStringExtra("qu") ?: "")
            999 -> web.AppDoneWithResult(data.getStringExtra("jsstr") ?: "")
        }
    }
}
