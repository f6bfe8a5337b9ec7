/*
 * Shows the signed-in user's posted items in a paged list with pull-to-refresh and load-more. Four
 * tabs set the search type, and a filter screen returning request code 678 sets departure and
 * destination regions and a date range. A local "flush" broadcast also reloads the list. Each of
 * these paths calls onRefresh, which resets page to 1, clears the adapter and sends a new request
 * built from the shared page, type and filter fields. setRecyclerView2 must run before the first
 * onRefresh because the lateinit adapter2 is only assigned there.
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
import com.renmenix.huozhu.adapter.LiShiFaBuWorkAdapter
import com.renmenix.huozhu.base.BaseActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetMyWorkInfo
import com.renmenix.huozhu.mapper.ZhaoHuoMapper
import com.renmenix.huozhu.requestbean.GetMyWorkInfoRequset
import com.renmenix.huozhu.utils.noMorePage
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_lishi_fabu_work.*

class LiShiFaBuWorkActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    lateinit var adapter2: LiShiFaBuWorkAdapter
    // One-based page number. onRefresh resets it to 1, and onLoadMore increments it before
    // requesting, so the first load-more asks for page 2.
    var page = 1;
    // Sent as searchType. It stays "0" until a tab is tapped, and the tabs set "1" to "4".
    var type = "0";

    // Fields ending in 1 go to the departure request fields and fields ending in 2 go to the
    // destination fields. riqi1 and riqi2 become startdate and enddate. All stay empty until a
    // filter result arrives.
    var sheng1 = ""
    var sheng2 = ""
    var shi1 = ""
    var shi2 = ""
    var qu1 = ""
    var qu2 = ""
    var riqi1 = ""
    var riqi2 = ""

    lateinit var flushReceiver: Flushreceiver


    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("我发布的需求")
        setRecyclerView2()
        onRefresh()
        tab1.setOnClickListener {
            // Every tab is first reset to textcolor and then the tapped one is recoloured, so only
            // one tab is highlighted at a time.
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
        // The receiver is registered last here and is unregistered in onDestroy.
        registerReceiver();
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 678 and RESULT_OK are applied. All eight filter values
        // are replaced, and the list reloads from page 1.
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


    override fun setLayoutId(): Int {
        return R.layout.activity_lishi_fabu_work
    }

    private fun setRecyclerView2() {
        adapter2 = LiShiFaBuWorkAdapter(this)


        recyclerView.setAdapterWithProgress(adapter2)
        recyclerView.emptyView = LayoutInflater.from(this).inflate(R.layout.easy_recycle_view_empty, null)
        recyclerView.setRefreshListener(this)
        // Registers this activity as the load-more listener, so reaching the list end calls
        // onLoadMore.
        adapter2.setMore(R.layout.easy_recycle_view_more, this)
        adapter2.setNoMore(R.layout.easy_recycle_view_nomore)
        recyclerView.setRefreshingColorResources(R.color.color4)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }


    override fun onRefresh() {
        page = 1;
        try {
            adapter2.clear()
        } catch (e: Exception) {
        }
        getHuoYuanLiShi();
    }

    override fun onLoadMore() {
        page++;
        getHuoYuanLiShi();
    }


    fun getHuoYuanLiShi() {
        val request = GetMyWorkInfoRequset()
        request.usermob = BaseApplication.getUser(this)!!.memberUser.listitem.mob;
        request.memberno = BaseApplication.getUser(this)!!.memberUser.listitem.memberNo;
        request.searchType = type;
        request.page = page.toString()
        request.depProvince = sheng1
        request.depPrefecture = shi1
        request.depCounty = qu1
        request.desProvince = sheng2
        request.desPrefecture = shi2
        request.desCounty = qu2
        request.startdate = riqi1
        request.enddate = riqi2
        ZhaoHuoMapper.GetMyWorkInfo(request, object : OkGoStringCallBack<GetMyWorkInfo>(this, GetMyWorkInfo::class.java, false) {
            override fun onSuccess2Bean(bean: GetMyWorkInfo) {
                // itemCount is compared as the string "0". The no-info view shows only on that
                // exact value.
                if (bean.itemCount=="0"){
                    l_noinfo.visibility=View.VISIBLE
                }else{
                    l_noinfo.visibility=View.GONE
                }

                // addAll appends, so pages accumulate. Only onRefresh clears the list.
                adapter2.addAll(bean.cargoInfo.listitem)
                // pageCount is parsed with toInt. A non-numeric value throws NumberFormatException
                // inside this callback.
                adapter2.noMorePage(context, page, bean.pageCount.toInt())
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        unRegisterReceiver()
    }

    fun registerReceiver() {
        flushReceiver = Flushreceiver()
        val intentFilter = IntentFilter("flush")
        LocalBroadcastManager.getInstance(this).registerReceiver(flushReceiver, intentFilter)
    }

    fun unRegisterReceiver() {
        try {
            // If startAction never ran, reading the lateinit flushReceiver throws, and this catch
            // absorbs that exception.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(flushReceiver)
        } catch (e: java.lang.Exception) {
        }
    }

    // Declared inner so it can call the activity's onRefresh. Any "flush" broadcast sent through
    // LocalBroadcastManager reloads page 1 with the current type and filters.
    inner class Flushreceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            onRefresh()
        }
    }
}
