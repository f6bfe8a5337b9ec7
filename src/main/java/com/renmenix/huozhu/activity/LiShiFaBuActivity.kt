/*
 * Shows a paged, pull-to-refresh list of the current user's entries fetched through
 * ZhaoHuoMapper.GetMyCargoInfo. The list is filtered by a tab-selected type and by origin,
 * destination and date values returned from another screen. Every reload path goes through
 * onRefresh, which resets page to 1 and clears the adapter before fetching: startup, tab taps,
 * filter results, pull-down and a local "flush" broadcast. onLoadMore instead advances page and
 * appends. setRecyclerView2 must run before the first onRefresh because adapter2 is lateinit, and
 * the receiver registered in startAction is released in onDestroy.
 */
package com.renmenix.huozhu.activity

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.support.v4.content.LocalBroadcastManager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.renmenix.huozhu.R
import com.renmenix.huozhu.adapter.ZhaoHuoFaBuLiShiAdapter
import com.renmenix.huozhu.base.BaseActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetMyTransInfo
import com.renmenix.huozhu.mapper.ZhaoHuoMapper
import com.renmenix.huozhu.requestbean.GetMyTransInfoRequset
import com.renmenix.huozhu.utils.noMorePage
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_lishi_fabu.*

class LiShiFaBuActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    RecyclerArrayAdapter.OnLoadMoreListener {

    override fun setLayoutId(): Int {
        return R.layout.activity_lishi_fabu
    }


    // Each tab click resets all four colours via allTabs, highlights its own tab, stores its type
    // and reloads from page 1.
    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("我发布的车源")
        setRecyclerView2()
        onRefresh()
        tab1.setOnClickListener {
            allTabs()
            tab1.setTextColor(resources.getColor(R.color.color4))
            type = "1"
            onRefresh()
        }
        tab2.setOnClickListener {
            allTabs()
            tab2.setTextColor(resources.getColor(R.color.color4))
            type = "2"
            onRefresh()
        }
        tab3.setOnClickListener {
            allTabs()
            tab3.setTextColor(resources.getColor(R.color.color4))
            type = "3"
            onRefresh()
        }
        tab4.setOnClickListener {
            allTabs()
            tab4.setTextColor(resources.getColor(R.color.color4))
            type = "4"
            onRefresh()
        }

        registerReceiver()

    }

    // page starts at 1 and type at "0", so the first load runs with no tab highlighted and with
    // empty filter strings until a filter result arrives.
    var page = 1
    var type = "0"
    var sheng1 = ""
    var sheng2 = ""
    var shi1 = ""
    var shi2 = ""
    var qu1 = ""
    var qu2 = ""
    var riqi1 = ""
    var riqi2 = ""

    // Only request code 678 with RESULT_OK changes the filters. All eight extras replace the
    // previous values together, then the list reloads from page 1.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 678 && resultCode == Activity.RESULT_OK) {
            sheng1 = data!!.getStringExtra("sheng1")
            sheng2 = data.getStringExtra("sheng2")
            shi1 = data.getStringExtra("shi1")
            shi2 = data.getStringExtra("shi2")
            qu1 = data.getStringExtra("qu1")
            qu2 = data.getStringExtra("qu2")
            riqi1 = data.getStringExtra("riqi1")
            riqi2 = data.getStringExtra("riqi2")
            onRefresh()
        }
    }

    fun allTabs() {
        tab1.setTextColor(resources.getColor(R.color.textcolor))
        tab2.setTextColor(resources.getColor(R.color.textcolor))
        tab3.setTextColor(resources.getColor(R.color.textcolor))
        tab4.setTextColor(resources.getColor(R.color.textcolor))
    }

    lateinit var adapter2: ZhaoHuoFaBuLiShiAdapter

    // Pull-down calls onRefresh, and reaching the more footer calls onLoadMore. The no-more footer
    // is shown later, based on the page count reported by the server.
    private fun setRecyclerView2() {
        adapter2 = ZhaoHuoFaBuLiShiAdapter(this)
        recyclerView.setAdapterWithProgress(adapter2)
        recyclerView.setEmptyView(
            LayoutInflater.from(this).inflate(R.layout.easy_recycle_view_empty, null)
        )

        recyclerView.setRefreshListener(this)
        adapter2.setMore(R.layout.easy_recycle_view_more, this)
        adapter2.setNoMore(R.layout.easy_recycle_view_nomore)
        recyclerView.setRefreshingColorResources(R.color.color4)
        recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))


    }

    // If adapter2 is not yet initialised, the lateinit access exception is caught here and the
    // fetch still runs.
    override fun onRefresh() {
        page = 1
        try {
            adapter2.clear()
        } catch (e: Exception) {
        }
        getHuoYuanLiShi()
    }

    // page is incremented before the request, so the fetch asks for the next page and its items
    // are appended after the existing ones.
    override fun onLoadMore() {
        page++
        getHuoYuanLiShi()
    }

    // BaseApplication.getUser must return a user, otherwise the !! throws. Suffix-1 location
    // fields go to the dep* fields and suffix-2 to the des* fields, while riqi1 and riqi2 become
    // startdate and enddate.
    fun getHuoYuanLiShi() {
        var requset = GetMyTransInfoRequset()
        requset.usermob = BaseApplication.getUser(this@LiShiFaBuActivity)!!.memberUser.listitem.mob
        requset.memberno =
            BaseApplication.getUser(this@LiShiFaBuActivity)!!.memberUser.listitem.memberNo
        requset.searchType = type
        requset.page = page.toString()
        requset.depProvince = sheng1
        requset.depPrefecture = shi1
        requset.depCounty = qu1
        requset.desProvince = sheng2
        requset.desPrefecture = shi2
        requset.desCounty = qu2
        requset.startdate = riqi1
        requset.enddate = riqi2
        ZhaoHuoMapper.GetMyCargoInfo(
            requset,
            object : OkGoStringCallBack<GetMyTransInfo>(
                this,
                GetMyTransInfo::class.java,
                false
            ) {
                // An itemCount of exactly "0" shows l_noinfo and any other value hides it. Items
                // are appended either way, and pageCount must parse as an Int before it is passed
                // to noMorePage with the current page.
                override fun onSuccess2Bean(bean: GetMyTransInfo) {
                    if (bean.itemCount == "0") {
                        l_noinfo.visibility = View.VISIBLE
                    }else{
                        l_noinfo.visibility = View.GONE
                    }
                    adapter2.addAll(bean.transInfo.listitem)
                    noMorePage(adapter2, context, page, bean.pageCount.toInt())
                }
            })
    }

    lateinit var flushReceiver: Flushreceiver

    // Any local broadcast with action "flush" reloads the list from page 1, whatever tab or
    // filters are set.
    inner class Flushreceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            onRefresh()

        }
    }
    override fun onDestroy() {
        super.onDestroy()
        unRegisterReceiver()
    }

    // LocalBroadcastManager delivers only broadcasts sent through it inside this app process.
    fun registerReceiver() {
        flushReceiver = Flushreceiver()
        val localBroadcastManager = LocalBroadcastManager.getInstance(this)
        localBroadcastManager.registerReceiver(flushReceiver, IntentFilter("flush"))
    }

    // If registerReceiver never ran, accessing the lateinit flushReceiver throws, and that
    // exception is swallowed along with any unregister failure.
    fun unRegisterReceiver() {
        try {
            val localBroadcastManager = LocalBroadcastManager.getInstance(this)
            localBroadcastManager.unregisterReceiver(flushReceiver)
        } catch (e: Exception) {
        }
    }


}
