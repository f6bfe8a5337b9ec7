/*
 * Runs the driver search screen: a route chosen as departure and destination, optional car length
 * and type, and a paged result list. The search state lives in the diqu, sheng, shi, qu, chechang
 * and chexing fields. Every path that changes them (default route reply, area picker result,
 * filter dialog buttons, history pick, setSouSuo) ends with setSouSuoText and onRefresh, which
 * resets to page 1 and sends SearchSijiList. onLoadMore sends the same query for the next page and
 * appends the rows to adapter. Two header WebViews share one setup and can call back into the app
 * through the jsToAndroid bridge.
 */
package com.renmenix.huozhu.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.GridLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.renmenix.huozhu.R
import com.renmenix.huozhu.activity.MyActivity
import com.renmenix.huozhu.activity.XuanZeDiQuActivity
import com.renmenix.huozhu.adapter.LiShiSouSuoAdapter
import com.renmenix.huozhu.adapter.ZhaoWuLiuShangAdapter
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetCarLength
import com.renmenix.huozhu.bean.GetCarType
import com.renmenix.huozhu.bean.GetSearchHistory
import com.renmenix.huozhu.bean.GetTransArea
import com.renmenix.huozhu.bean.SearchSijiList
import com.renmenix.huozhu.mapper.GuanZhuMapper
import com.renmenix.huozhu.mapper.ZhaoCheMapper
import com.renmenix.huozhu.mapper.ZhaoHuoMapper
import com.renmenix.huozhu.requestbean.GetCarLengthRequest
import com.renmenix.huozhu.requestbean.GetCarTypeRequest
import com.renmenix.huozhu.requestbean.GetSearchHistoryRequset
import com.renmenix.huozhu.requestbean.GetSijiAreaRequset
import com.renmenix.huozhu.requestbean.SearchSijiListRequset
import com.renmenix.huozhu.utils.dp2px
import com.renmenix.huozhu.utils.getMAC
import com.renmenix.huozhu.utils.go2Activity2
import com.renmenix.huozhu.utils.noMorePage
import com.renmenix.huozhu.utils.openOutsideIfForeign
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import com.renmenix.huozhu.utils.view.ERecycleView

/**
 * 找司机: searches drivers by route (XuanZeDiQuActivity) and car length/type, the same way
 * ZhaoJobFragment searches demands. ZhaoSijiRefreshCallback fills the header and the list.
 */
class ZhaoSijiFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The super call's result is discarded. The layout is inflated without attaching it,
        // because the fragment manager adds it to container.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_zhaosiji, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //侧拉左按钮
        getView()!!.findViewById<ImageView>(R.id.left_icon).setOnClickListener(object : View.OnClickListener {
            // The cast assumes the host is MyActivity; with any other host, a tap throws
            // ClassCastException.
            override fun onClick(v: View) {
                (this@ZhaoSijiFragment.activity as MyActivity).slide(0)
            }
        })
        //标题回退侧拉
        getView()!!.findViewById<TextView>(R.id.b_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (this@ZhaoSijiFragment.activity as MyActivity).slide(0)
            }
        })
        //车长车型、历史搜索
        getView()!!.findViewById<TextView>(R.id.biaoqian_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showChexing() //显示车长车型选择框
            }
        })
        // Assigns the lateinit property, not onCreateView's parameter of the same name. addItem
        // inflates grid cells with it, so it must be set before any cell is added.
        inflater = LayoutInflater.from(context)
        //加载搜索项
        setSouSuoText()

        InitClick()
        // Sends the default-route request after the views are wired. Its reply fills the route
        // fields and starts the first search, unless setSouSuo has already run.
        InitDefaultSearch()
        addmall()
    }

    fun addmall(){
        // Both header WebViews get the same settings, bridge and clients; each client captures its
        // own loop variable webView.
        for (id in arrayOf(R.id.web_top, R.id.web_adv)) {
            val webView = getView()!!.findViewById<WebView>(id)
            var webSettings1 = webView.settings
            webSettings1.javaScriptEnabled = true
            webSettings1.domStorageEnabled = true
            webSettings1.javaScriptCanOpenWindowsAutomatically = true
            webSettings1.blockNetworkImage = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and above, http sub-resources inside https pages are blocked.
                webSettings1.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            // Exposes goactivity to page scripts under the name jsToAndroid; only methods marked
            // @JavascriptInterface are reachable.
            webView.addJavascriptInterface(jsToAndroid(), "jsToAndroid")
            webView.webChromeClient = WebChromeClient()
            webView.webViewClient = object : WebViewClient(){
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // tel: links open the dialer with the number filled in instead of loading in
                    // the WebView; ACTION_DIAL needs no call permission.
                    if (url != null && url.startsWith("tel:")) {
                        val intent = Intent(Intent.ACTION_DIAL, Uri.parse
                            (url))
                        startActivity(intent)
                        return true
                    }
                    // Every branch returns true, so a URL is either handed to another app (when
                    // openOutsideIfForeign returns true) or loaded again explicitly in the same
                    // view.
                    if (openOutsideIfForeign(view, url)) return true
                    view?.loadUrl(url)
                    return true
                }
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    }
                }
            }
        }
    }

    //关联
    fun InitClick() {
        //出发地选择
        getView()!!.findViewById<TextView>(R.id.diqu1_tv)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Both pickers share request code 888, so xuanzeDiqu is what tells
                // onActivityResult which end of the route the answer belongs to.
                xuanzeDiqu = 1
                val intent = Intent(context, XuanZeDiQuActivity::class.java)
                intent.putExtra("type", "2")
                // Passes the current departure province, city and county, which stay empty until a
                // route has been set.
                intent.putExtra("sheng", sheng1)
                intent.putExtra("shi", shi1)
                intent.putExtra("qu", qu1)
                intent.putExtra("needlevel", "3")
                startActivityForResult(intent, 888)
            }
        })
        //目的地选择
        getView()!!.findViewById<TextView>(R.id.diqu2_tv)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                xuanzeDiqu = 2
                val intent = Intent(context, XuanZeDiQuActivity::class.java)
                intent.putExtra("type", "2")
                intent.putExtra("sheng", sheng2)
                intent.putExtra("shi", shi2)
                intent.putExtra("qu", qu2)
                intent.putExtra("needlevel", "3")
                startActivityForResult(intent, 888)
            }
        })
    }

    //默认线路
    fun InitDefaultSearch() {
        val par = GetSijiAreaRequset()
        // Needs a logged-in user; the !! on getUser throws NullPointerException when
        // BaseApplication has none.
        par.usermob =
            BaseApplication.getUser(context!!)!!.memberUser.listitem.mob
        par.memberno =
            BaseApplication.getUser(context!!)!!.memberUser.listitem.memberNo
        par.uuid = getMAC(context!!)
        par.addr = BaseApplication.address
        par.posx = BaseApplication.lat.toString()
        par.posy = BaseApplication.lon.toString()
        GuanZhuMapper.GetSijiArea(par,
            object : OkGoStringCallBack<GetTransArea>(context!!, GetTransArea::class.java, false) {
                override fun onSuccess2Bean(bean: GetTransArea) {
                    // a search set from outside (setSouSuo) while this was on its way is kept
                    if (souSuoSet) return
                    // the page may have been left (its view destroyed) before the reply arrived
                    getView() ?: return
                    // The reply's advInfo listitem supplies both ends of the route, plus the car
                    // filters. Departure comes from dep, deppro, deppre and depcou; destination
                    // comes from des, despro, despre and descou.
                    diqu1 = bean.advInfo.listitem.dep
                    sheng1 = bean.advInfo.listitem.deppro
                    shi1 = bean.advInfo.listitem.deppre
                    qu1 = bean.advInfo.listitem.depcou
                    diqu2 = bean.advInfo.listitem.des
                    sheng2 = bean.advInfo.listitem.despro
                    shi2 = bean.advInfo.listitem.despre
                    qu2 = bean.advInfo.listitem.descou
                    chexing = bean.advInfo.listitem.carType
                    chechang = bean.advInfo.listitem.carLength
                    setSouSuoText()
                    onRefresh()
                }
            })
    }
    var diqu1 = ""
    var sheng1 = ""
    var shi1 = ""
    var qu1 = ""
    var diqu2 = ""
    var sheng2 = ""
    var shi2 = ""
    var qu2 = ""
    var chechang = ""
    var chexing = ""
    var xuanzeDiqu = 1 //1出发地，2目的地
    /**
     * setSouSuo sets this and nothing here clears it. After an outside search or a history pick,
     * any later default-route reply is ignored.
     */
    var souSuoSet = false

    /**
     * Sets the whole search from outside (MyActivity's newtype extras) and runs it.
     */
    fun setSouSuo(
        chexing: String,
        chechang: String,
        diqu1: String,
        diqu2: String,
        sheng1: String,
        sheng2: String,
        shi1: String,
        shi2: String,
        qu1: String,
        qu2: String
    ) {
        // Raised before the fields change, so a default-route reply still on its way is dropped
        // when it arrives.
        souSuoSet = true
        this.chexing = chexing
        this.chechang = chechang
        this.diqu1 = diqu1
        this.diqu2 = diqu2
        this.sheng1 = sheng1
        this.sheng2 = sheng2
        this.shi1 = shi1
        this.shi2 = shi2
        this.qu1 = qu1
        this.qu2 = qu2
        setSouSuoText()
        onRefresh()
    }

    fun setSouSuoText() {
        // biaoqian_tv shows the two filters joined with no separator: chechang "X" and chexing ""
        // give "X", and both empty leave the label blank.
        getView()!!.findViewById<TextView>(R.id.diqu1_tv)?.setText(diqu1)
        getView()!!.findViewById<TextView>(R.id.diqu2_tv)?.setText(diqu2)
        getView()!!.findViewById<TextView>(R.id.biaoqian_tv)?.setText(chechang + chexing)
    }

    lateinit var inflater: LayoutInflater
    private var dialog: Dialog? = null
    /**
     * These lists hold the grid cells so the OK button can read which ones are selected;
     * showChexing empties them before asking for new cells.
     */
    val chechangList = ArrayList<TextView>()
    val chexingList = ArrayList<TextView>()

    /**
     * The car length and car type grids (one choice each) with the search history above them.
     */
    fun showChexing() {
        // Builds the whole dialog in code: history list, length grid, type grid and three buttons,
        // stacked in a vertical panel inside a ScrollView. The three list requests go out
        // together, and their cells are added to the already shown dialog as replies arrive.
        val ctx = context!!
        val pad = dp2px(ctx, 12)
        val panel = LinearLayout(ctx)
        panel.orientation = LinearLayout.VERTICAL
        panel.setBackgroundColor(resources.getColor(R.color.white))
        panel.setPadding(pad, pad, pad, pad)
        //历史搜索
        val lishiAdapter = LiShiSouSuoAdapter(ctx)
        val rv_lishi = RecyclerView(ctx)
        // Nested scrolling is off, so the list moves with the surrounding ScrollView.
        rv_lishi.isNestedScrollingEnabled = false
        rv_lishi.layoutManager = LinearLayoutManager(ctx)
        rv_lishi.adapter = lishiAdapter
        lishiAdapter.setOnItemClickListener(object : RecyclerArrayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val item = lishiAdapter.allData[position]
                // A history pick carries only four names. Province, city and county are cleared to
                // "", and setSouSuo also marks the search as set from outside.
                setSouSuo(item.carType, item.carLength, item.dep, item.des, "", "", "", "", "", "")
                dialog?.dismiss()
            }
        })
        val t_lishi = addTitle(panel, "历史搜索")
        panel.addView(rv_lishi)
        //车长
        val t_chechang = addTitle(panel, "车长")
        val gl_chechang = GridLayout(ctx)
        // Four columns; addItem gives each cell width 0 and weight 1, so the cells share each row
        // equally.
        gl_chechang.columnCount = 4
        panel.addView(gl_chechang)
        //车型
        val t_chexing = addTitle(panel, "车型")
        val gl_chexing = GridLayout(ctx)
        gl_chexing.columnCount = 4
        panel.addView(gl_chexing)
        //清空 取消 确定
        val d_btns = LinearLayout(ctx)
        d_btns.setPadding(0, pad, 0, 0)
        // Each button gets width 0 and weight 1, so the three split the row into equal thirds.
        val b_clear = addButton(d_btns, "清空")
        val b_cancel = addButton(d_btns, "取消")
        val b_sure = addButton(d_btns, "确定")
        panel.addView(d_btns)
        b_clear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clear drops only the car filters; the route stays, and the search reruns from
                // page 1.
                chechang = ""
                chexing = ""
                setSouSuoText()
                onRefresh()
                dialog?.dismiss()
            }
        })
        b_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog?.dismiss()
            }
        })
        b_sure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // joinToString over the selected cells gives the selected cell's text, or "" when
                // none is selected. After any tap, at most one cell per grid is selected.
                chechang = chechangList.filter { it.isSelected }.joinToString("") { it.text.toString() }
                chexing = chexingList.filter { it.isSelected }.joinToString("") { it.text.toString() }
                setSouSuoText()
                onRefresh()
                dialog?.dismiss()
            }
        })
        // Emptied before the requests below, whose replies add the new cells.
        chechangList.clear()
        chexingList.clear()

        val par = GetSearchHistoryRequset()
        par.typeNo = "2"
        par.usermob = BaseApplication.getUser(ctx)!!.memberUser.listitem.mob
        par.memberNo = BaseApplication.getUser(ctx)!!.memberUser.listitem.memberNo
        par.uuid = getMAC(ctx)
        ZhaoHuoMapper.GetSearchHistory(par, object : OkGoStringCallBack<GetSearchHistory>(ctx, GetSearchHistory::class.java, false) {
            override fun onSuccess2Bean(bean: GetSearchHistory) {
                // The ?. covers a reply without AreaInfo. Both that case and an empty list hide
                // the history title and leave the list under it empty.
                if (bean.areaInfo?.listitem.isNullOrEmpty()) {
                    t_lishi.visibility = View.GONE
                } else {
                    lishiAdapter.addAll(bean.areaInfo.listitem)
                }
            }
        })
        ZhaoCheMapper.GetCarLength(GetCarLengthRequest(), object : OkGoStringCallBack<GetCarLength>(ctx, GetCarLength::class.java, false) {
            override fun onSuccess2Bean(bean: GetCarLength) {
                // When descStr is present, it is appended after two spaces; when it is null, only
                // the bare title is shown.
                t_chechang.text = "车长  " + (bean.descStr ?: "")
                // A cell starts selected when its name equals chechang as it stands when this
                // reply arrives.
                bean.carLength?.listitem?.forEach { addItem(gl_chechang, chechangList, it.showName, chechang) }
            }
        })
        ZhaoCheMapper.GetCarType(GetCarTypeRequest(), object : OkGoStringCallBack<GetCarType>(ctx, GetCarType::class.java, false) {
            override fun onSuccess2Bean(bean: GetCarType) {
                t_chexing.text = "车型  " + (bean.descStr ?: "")
                bean.carType?.listitem?.forEach { addItem(gl_chexing, chexingList, it.showName, chexing) }
            }
        })

        val scroll = ScrollView(ctx)
        scroll.addView(panel)
        // Kept in the field so the history click and the three buttons can dismiss it.
        dialog = Dialog(ctx, R.style.WaitDailogKongZhiTai)
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setContentView(scroll)
        dialog!!.show() //显示
        // Makes the window full width and only as tall as its content.
        dialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun addTitle(parent: LinearLayout, text: String): TextView {
        val tv = TextView(context)
        tv.text = text
        tv.setTextColor(resources.getColor(R.color.textcolor))
        tv.setPadding(0, dp2px(context!!, 8), 0, dp2px(context!!, 4))
        parent.addView(tv)
        return tv
    }

    private fun addButton(parent: LinearLayout, text: String): TextView {
        val tv = TextView(context)
        tv.text = text
        tv.gravity = Gravity.CENTER
        tv.setTextColor(resources.getColor(R.color.color0))
        tv.setPadding(0, dp2px(context!!, 10), 0, dp2px(context!!, 10))
        parent.addView(tv, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return tv
    }

    //一个格子：单选，再点一次取消
    private fun addItem(gl: GridLayout, list: ArrayList<TextView>, showName: String, cur: String) {
        // Inflated without a parent; the GridLayout params set below place it.
        val itemView = inflater.inflate(R.layout.text_item2, null)
        val gridParam = GridLayout.LayoutParams(
            GridLayout.spec(GridLayout.UNDEFINED, 1f),
            GridLayout.spec(GridLayout.UNDEFINED, 1f)
        )
        gridParam.width = 0
        // These margins are raw pixels, not converted from dp like the paddings in addTitle and
        // addButton.
        gridParam.setMargins(8, 8, 8, 8)
        itemView.layoutParams = gridParam
        val text = itemView.findViewById<TextView>(R.id.tv)
        text.text = showName
        gl.addView(itemView)
        list.add(text)
        // Preselects the cell matching the current filter, so reopening the dialog shows the
        // previous choice.
        text.isSelected = (cur == showName)
        text.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Reads the tapped cell's state before clearing all cells. With A selected,
                // tapping B leaves only B selected, and tapping A leaves none.
                val selected = view.isSelected
                list.forEach { it.isSelected = false }
                view.isSelected = !selected
            }
        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code, or a cancelled picker, changes nothing.
        if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            if (xuanzeDiqu == 1) {
                // Each extra must be present; the !! throws NullPointerException if data or the
                // string is missing.
                diqu1 = data?.getStringExtra("diqu")!!
                sheng1 = data?.getStringExtra("sheng")!!
                shi1 = data?.getStringExtra("shi")!!
                qu1 = data?.getStringExtra("qu")!!
            } else {
                diqu2 = data?.getStringExtra("diqu")!!
                sheng2 = data?.getStringExtra("sheng")!!
                shi2 = data?.getStringExtra("shi")!!
                qu2 = data?.getStringExtra("qu")!!
            }
            setSouSuoText()
            onRefresh()
        }
    }


    //界面 处理
    lateinit var adapter: ZhaoWuLiuShangAdapter
    var page = 1
    /**
     * Creates a fresh adapter and binds it to the list along with the empty view, progress,
     * pull-to-refresh and load-more footer, with this fragment as both listeners. onLoadMore uses
     * the lateinit adapter, so this must have run first.
     */
    internal fun setRecyclerViewTop() {
        adapter = ZhaoWuLiuShangAdapter(context!!)
        adapter.clear()
        adapter.removeAllHeader()
        getView()!!.findViewById<ERecycleView>(R.id.recyclerView).setAdapterWithProgress(adapter)
        getView()!!.findViewById<ERecycleView>(R.id.recyclerView).setEmptyView(LayoutInflater.from
            (activity).inflate(R.layout.easy_recycle_view_empty, null))
        getView()!!.findViewById<ERecycleView>(R.id.recyclerView).setRefreshListener(this)
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.easy_recycle_view_nomore)
        getView()!!.findViewById<ERecycleView>(R.id.recyclerView).setRefreshingColorResources(R.color.color4)
        getView()!!.findViewById<ERecycleView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(activity))
    }


    override fun onRefresh() {
        // Resets to page 1 and hides the header, list and result text before the new request; this
        // method doesn't show them again.
        page = 1
        getView()!!.findViewById<View>(R.id.d_topview).visibility = View.GONE
        getView()!!.findViewById<ERecycleView>(R.id.recyclerView).visibility = View.GONE
        getView()!!.findViewById<TextView>(R.id.t_searResult).visibility = View.GONE
        ZhaoCheMapper.SearchSijiList(
            souSuoRequset(),
            ZhaoSijiRefreshCallback(this, context, SearchSijiList::class.java, false))
    }

    // 当前条件下第 page 页的查询
    private fun souSuoRequset(): SearchSijiListRequset {
        val par = SearchSijiListRequset()
        par.dep = diqu1
        par.des = diqu2
        par.carType = chexing
        par.carLength = chechang
        // itemCount is always sent as "0"; between a refresh and a load-more for the same filters,
        // only page changes.
        par.itemCount = "0"
        par.page = page.toString()
        par.uuid = getMAC(context!!)
        par.usermob = BaseApplication.getUser(context!!)!!.memberUser.listitem.mob
        return par
    }

    override fun onLoadMore() {
        // Incremented before the request is built, so souSuoRequset asks for the next page. After
        // onRefresh page is 1, the first load-more sends "2" and the next sends "3".
        page++
        ZhaoCheMapper.SearchSijiList(
            souSuoRequset(),
            object : OkGoStringCallBack<SearchSijiList>(context!!, SearchSijiList::class.java, false) {
                override fun onSuccess2Bean(bean: SearchSijiList) {
                    // Appends the rows, then hands noMorePage the page just requested and the
                    // reply's page total.
                    adapter.addAll(bean.transInfo.listitem)
                    adapter.noMorePage(context, page, bean.pageCount.toInt())
                }
            })
    }

    companion object {
        /**
         * Kept in the companion, so every instance of the fragment shares one list for as long as
         * the process lives.
         */
        val haveLookedList = ArrayList<String>()
    }
    inner class jsToAndroid {
        @JavascriptInterface
        fun goactivity(funcstr: String) {
            // Forwards the page's string to go2Activity2 with this fragment's context; the !!
            // throws if the fragment is no longer attached.
            go2Activity2(context!!, funcstr)
        }
    }
}
