/*
 * Shows the signed-in user's browsing history of work requests as a paged list with
 * pull-to-refresh and load-more, and opens a detail screen on tap. startAction calls onRefresh,
 * which resets page to 1, builds a new adapter with its click listener, and requests page 1 with
 * clearing. onLoadMore raises page and always requests the next page. Each response is appended in
 * onSuccess2Bean, and noMorePage gets the current page and the server's pageCount. A response that
 * arrives after a refresh has replaced the adapter is ignored.
 */
package com.renmenix.huozhu.activity

import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.widget.TextView

import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.renmenix.huozhu.R
import com.renmenix.huozhu.adapter.WorkFragmentAdapter
import com.renmenix.huozhu.base.BaseActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetWorkViewHistory
import com.renmenix.huozhu.mapper.ZhaoHuoMapper
import com.renmenix.huozhu.requestbean.GetWorkViewHistoryRequset
import com.renmenix.huozhu.utils.noMorePage
import com.renmenix.huozhu.utils.setHaha
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

class LiShiLiuLanWorkActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    RecyclerArrayAdapter.OnLoadMoreListener {
    override fun setLayoutId(): Int {
        return R.layout.activity_lishiliulanwork
    }

    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("需求浏览记录")
        findViewById<TextView>(R.id.linlin_tv).text = "平台为您保留最近一个月的需求浏览记录"
        onRefresh()
    }


    lateinit var adapter1: WorkFragmentAdapter
    private fun setRecyclerViewSouSuo() {
        // A new adapter per refresh. The click listener below reads the adapter1 property when a
        // tap happens, so it uses whichever adapter is current at that moment.
        adapter1 = WorkFragmentAdapter(this)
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
        adapter1.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Looks up the tapped row by its index in allData and casts it. A row of any other
                // type throws ClassCastException.
                val id=(adapter1.allData[position] as GetWorkViewHistory.listitem).id
                setHaha(11)
                var intent = Intent(this@LiShiLiuLanWorkActivity, JobXiangQingActivity::class.java)
                // The history entry's id goes to JobXiangQingActivity under the key "infono", with
                // needCheckLogin set to false.
                intent.putExtra("infono", id)
                intent.putExtra("needCheckLogin", false)
                intent.putExtra("cartype","")
                startActivity(intent)
                adapter1.notifyItemChanged(position + 1)
            }
        })
    }


    override fun onRefresh() {
        page = 1
        setRecyclerViewSouSuo()
        getSouSuo(true)
    }

    override fun onLoadMore() {
        // There is no item-count guard here, so every load-more request reaches the server.
        // Stopping is left to the footer state that noMorePage sets.
        page++
        getSouSuo()
    }

    fun getSouSuo(needClear: Boolean = false) {
        // a refresh replaces adapter1: a page still on its way for the list before it is dropped
        val shown = adapter1
        var requset: GetWorkViewHistoryRequset = GetWorkViewHistoryRequset()
        requset.page = page.toString()
        // The user is asserted non-null with !!, so with no user this throws before the request is
        // built.
        requset.usermob = BaseApplication.getUser(this)!!.getMemberUser().getListitem().getMob()
        requset.memberNo = BaseApplication.getUser(this)!!.getMemberUser().getListitem().getMemberNo()
        ZhaoHuoMapper.GetWorkViewHistory(
            requset,
            object : OkGoStringCallBack<GetWorkViewHistory>(
                this@LiShiLiuLanWorkActivity,
                GetWorkViewHistory::class.java,
                false
            ) {
                override fun onSuccess2Bean(list: GetWorkViewHistory) {
                    if (shown !== adapter1) return
                    // Only onRefresh passes true, so page 1 replaces the adapter's contents and
                    // later pages are appended.
                    if (needClear) adapter1.clear()
                    adapter1.addAll(list.cargoInfo.listitem)
                    // pageCount is parsed with toInt. The page passed here is the field's value
                    // when the response arrives, so a load-more started while waiting has already
                    // raised it.
                    adapter1.noMorePage(getContext(), page, list.pageCount.toInt())
                }
            })
    }

    /**
     * One-based page number, sent as a string. It is shared by onRefresh, onLoadMore and the
     * response callback.
     */
    var page = 1

}
