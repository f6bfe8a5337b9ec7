/*
 * Shows the signed-in user's entries from ZhaoHuoMapper.GetMyCollectionCargo as a list with
 * pull-to-refresh and load-more paging. startAction builds the list and then calls onRefresh.
 * onRefresh resets page to 1, empties the adapter and fetches. onLoadMore advances page and
 * fetches. getHuo sends the user's mob, memberNo and the current page, and its callback appends
 * the rows and hands paging to noMorePage. The shared page counter links refresh, load-more and
 * the request.
 */
package com.renmenix.huozhu.activity

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.view.LayoutInflater

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.renmenix.huozhu.R
import com.renmenix.huozhu.adapter.ShouCangHuoAdapter
import com.renmenix.huozhu.base.BaseActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetMyCollectionCargo
import com.renmenix.huozhu.bean.RootBean
import com.renmenix.huozhu.mapper.ZhaoHuoMapper
import com.renmenix.huozhu.requestbean.GetMyCollectionCargoRequset
import com.renmenix.huozhu.utils.noMorePage
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import kotlinx.android.synthetic.main.activity_shoucang.*

class ShouCangActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener,
    RecyclerArrayAdapter.OnLoadMoreListener {


    // Assigned in setRecyclerView2, which startAction runs before onRefresh. Reading this lateinit
    // earlier throws.
    lateinit var adapter2: ShouCangHuoAdapter
    // One-based page number sent as a string with each request.
    var page = 1


    override fun startAction() {
        showLeftBackButton()
        setTitleCenter("我收藏的车源")
        // Must run before onRefresh, because onRefresh calls clear() on adapter2.
        setRecyclerView2()
        onRefresh()
    }

    override fun setLayoutId(): Int {
        return R.layout.activity_shoucang
    }


    private fun setRecyclerView2() {
        adapter2 = ShouCangHuoAdapter(this)
        recyclerView.setAdapterWithProgress(adapter2)
        recyclerView.emptyView = LayoutInflater.from(this)
            .inflate(R.layout.easy_recycle_view_empty, null)
        recyclerView.setRefreshListener(this)
        // Registers this activity as the load-more listener, so reaching the footer calls
        // onLoadMore.
        adapter2.setMore(R.layout.easy_recycle_view_more, this)
        adapter2.setNoMore(R.layout.easy_recycle_view_nomore)
        recyclerView.setRefreshingColorResources(R.color.color4)
        recyclerView.setLayoutManager(LinearLayoutManager(this, OrientationHelper.VERTICAL, false))


    }

    override fun onRefresh() {
        page = 1
        // Clearing first means the page-1 results replace the old rows instead of being appended
        // after them.
        adapter2.clear()
        getHuo()
    }


    override fun onLoadMore() {
        // Advanced before the fetch so the request asks for the next page, for example 1 becomes
        // 2.
        page++
        getHuo()
    }


    fun getHuo() {
        var requset = GetMyCollectionCargoRequset()

        // getUser is asserted non-null with !!. With no stored user, this throws
        // NullPointerException.
        requset.usermob = BaseApplication.getUser(this)!!.memberUser.listitem.mob
        requset.memBerNo = BaseApplication.getUser(this)!!.memberUser.listitem.memberNo

        requset.page = page.toString()

        ZhaoHuoMapper.GetMyCollectionCargo(requset, object :
            OkGoStringCallBack<GetMyCollectionCargo>(
                this,
                GetMyCollectionCargo::class.java,
                false
            ) {
            override fun onSuccess2Bean(bean: GetMyCollectionCargo) {

                adapter2.addAll(bean.myCollecttion.listitem)
                // pageCount is parsed with toInt, so a non-numeric value throws
                // NumberFormatException. It goes to noMorePage together with the current page.
                noMorePage(adapter2, context, page, bean.pageCount.toInt())

            }

            override fun onErrorMy(root: RootBean?) {
                // Adds an empty list on failure, so the adapter still gets an addAll call for this
                // request.
                adapter2.addAll(ArrayList<GetMyCollectionCargo.MyCollecttion.listitem>())

            }
        })


    }


}
