/*
 * Shows the signed-in user's cargo browsing history as a paged list with pull-to-refresh and
 * load-more. startAction calls onRefresh, which resets page to 1, builds a new adapter and list
 * setup, and requests page 1 with clearing. Reaching the adapter's "more" footer calls onLoadMore,
 * which raises page and either requests that page or, when maxCount is below the number of items
 * held, appends nothing. Each response arrives in onSuccess2Bean, which appends the items, stores
 * the server's item count in maxCount and passes page and pageCount to noMorePage.
 */
package com.renmenix.huozhu.activity

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.widget.TextView

import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.renmenix.huozhu.R
import com.renmenix.huozhu.adapter.ZhaoHuoFragmentAdapter
import com.renmenix.huozhu.base.BaseActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.SearchCargoList
import com.renmenix.huozhu.mapper.ZhaoHuoMapper
import com.renmenix.huozhu.requestbean.GetCargoViewHistoryRequset
import com.renmenix.huozhu.utils.noMorePage
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

class LiShiLiuLanActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    RecyclerArrayAdapter.OnLoadMoreListener {
    override fun setLayoutId(): Int {
        return R.layout.activity_lishiche
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("车主浏览记录")
        findViewById<TextView>(R.id.linlin_tv).text = "平台为您保留最近一周的车源浏览记录"
        onRefresh()
    }


    lateinit var adapter1: ZhaoHuoFragmentAdapter
    /**
     * Runs on every refresh, so each refresh gets a fresh adapter and the old list goes with the
     * old adapter.
     */
    private fun setRecyclerViewSouSuo() {
        adapter1 = ZhaoHuoFragmentAdapter(this)
        findViewById<EasyRecyclerView>(R.id.recyclerView).setAdapterWithProgress(adapter1)
        findViewById<EasyRecyclerView>(R.id.recyclerView)
            .setEmptyView(LayoutInflater.from(this).inflate(R.layout.easy_recycle_view_empty, null))
        findViewById<EasyRecyclerView>(R.id.recyclerView).setRefreshListener(this)
        // Registers this activity as the load-more listener, so scrolling to the footer calls
        // onLoadMore.
        adapter1.setMore(R.layout.easy_recycle_view_more, this)
        adapter1.setNoMore(R.layout.easy_recycle_view_nomore)
        findViewById<EasyRecyclerView>(R.id.recyclerView).setRefreshingColorResources(R.color.color4)
        findViewById<EasyRecyclerView>(R.id.recyclerView).setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.VERTICAL,
                false
            )
        )
    }

    /**
     * Item count from the last successful response; starts at 1 and is read only by onLoadMore.
     */
    var maxCount = 1
    override fun onRefresh() {
        page = 1
        setRecyclerViewSouSuo()
        getSouSuo(true)
    }

    override fun onLoadMore() {
        // Page rises before the check, so it also rises on the path that sends no request. With
        // maxCount 20 and 20 items held, 20 < 20 is false and a request is sent.
        page++
        // Already holding more items than the server reported: add nothing so the adapter shows "no more"
        if (maxCount < adapter1.allData.size) {
            adapter1.addAll(ArrayList<SearchCargoList.listitem>())
            return
        } else {
            getSouSuo()
        }
    }

    fun getSouSuo(needClear: Boolean = false) {
        // a refresh replaces adapter1: a page still on its way for the list before it is dropped
        val shown = adapter1
        var requset: GetCargoViewHistoryRequset = GetCargoViewHistoryRequset()
        requset.page = page.toString()
        // The user is asserted non-null with !!, so with no user this throws before any request
        // goes out.
        requset.usermob = BaseApplication.getUser(this)!!.getMemberUser().getListitem().getMob()
        requset.memberNo = BaseApplication.getUser(this)!!.getMemberUser().getListitem().getMemberNo()
        ZhaoHuoMapper.GetCargoViewHistory(
            requset,
            object : OkGoStringCallBack<SearchCargoList>(
                this@LiShiLiuLanActivity,
                SearchCargoList::class.java,
                false
            ) {
                override fun onSuccess2Bean(list: SearchCargoList) {
                    if (shown !== adapter1) return
                    // Only onRefresh passes true, so page 1 replaces whatever the adapter holds
                    // instead of being appended.
                    if (needClear) adapter1.clear()
                    adapter1.addAll(list.cargoInfo.listitem)
                    // itemCount is parsed with toInt, so a non-numeric value throws here after the
                    // items were already added.
                    maxCount = list.itemCount.toInt()
                    adapter1.noMorePage(getContext(), page, list.pageCount.toInt())
                }
            })
    }

    /**
     * One-based page number, sent as a string. The callback reads it when the response arrives,
     * not when the request was sent.
     */
    var page = 1

}
