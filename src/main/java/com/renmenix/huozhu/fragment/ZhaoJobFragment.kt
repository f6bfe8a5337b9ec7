/*
 * Shows a job search screen: a list of job results filtered by work type, area and keyword, plus
 * an embedded web view. When the view is created it asks the server for default filter values
 * through GuanZhuMapper.GetJobArea. It stores them in the shared fields, shows them in three text
 * views, and then runs onRefresh, which sends a page-1 SearchJobList request through
 * ZhaoHuoMapper. Picker results (request codes 777 and 888) and the keyword dialog's confirm and
 * clear buttons write the same fields and call onRefresh again, while onLoadMore appends later
 * pages. Most view access goes through getView()!!, so these methods need the fragment's view to
 * exist.
 */
package com.renmenix.huozhu.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.renmenix.huozhu.R
import com.renmenix.huozhu.activity.MyActivity
import com.renmenix.huozhu.activity.XuanZeDiQuActivity
import com.renmenix.huozhu.activity.XuanZeWorkActivity
import com.renmenix.huozhu.adapter.ZhaoJobFragmentAdapterSecond
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetJobArea
import com.renmenix.huozhu.bean.SearchJobList
import com.renmenix.huozhu.mapper.GuanZhuMapper
import com.renmenix.huozhu.mapper.ZhaoHuoMapper
import com.renmenix.huozhu.requestbean.GetJobAreaRequset
import com.renmenix.huozhu.requestbean.SearchJobListRequset
import com.renmenix.huozhu.utils.getMAC
import com.renmenix.huozhu.utils.go2Activity2
import com.renmenix.huozhu.utils.noMorePage
import com.renmenix.huozhu.utils.openOutsideIfForeign
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import com.renmenix.huozhu.utils.view.ERecycleView

/**
 * Implements both list listeners so the recycler view can call onRefresh on pull and onLoadMore at
 * the list end, once setRecyclerViewTop registers this fragment with setRefreshListener(this) and
 * setMore(..., this).
 */
class ZhaoJobFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_zhaohuo, container, false)
    }
    /**
     * Wires the header buttons and pickers, shows the current filter values, then starts the
     * default-area request, whose reply triggers the first search.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //获取输入法管理器
        mInputMethodManager = context!!.getSystemService(Context
            .INPUT_METHOD_SERVICE) as InputMethodManager
        //侧拉左按钮
        getView()!!.findViewById<ImageView>(R.id.left_icon).setOnClickListener(object : View.OnClickListener {
            // This listener and the title back button both cast the host to MyActivity before
            // calling slide(0), so hosting this fragment in any other activity throws
            // ClassCastException on click.
            override fun onClick(v: View) {
                (this@ZhaoJobFragment.activity as MyActivity).slide(0)
            }
        })
        //标题回退侧拉
        getView()!!.findViewById<TextView>(R.id.b_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                (this@ZhaoJobFragment.activity as MyActivity).slide(0)
            }
        })
        //编辑搜索关键字
        getView()!!.findViewById<TextView>(R.id.biaoqian_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showEditKeywords() //显示编辑搜索框
            }
        })
        // inflater is lateinit, so reading it before onViewCreated throws
        // UninitializedPropertyAccessException.
        inflater = LayoutInflater.from(context)
        //加载搜索项
        getView()!!.findViewById<TextView>(R.id.diqu1_tv)?.setText(work)
        // diqu1_tv shows work and diqu2_tv shows diqu1, matching the pickers InitClick attaches to
        // them. On a fresh instance these are empty until the default-search reply; if the view is
        // re-created on the same instance, the last values reappear.
        getView()!!.findViewById<TextView>(R.id.diqu2_tv)?.setText(diqu1)
        getView()!!.findViewById<TextView>(R.id.biaoqian_tv)?.setText(keywords)

        // InitDefaultSearch is asynchronous, so its reply, and therefore the first onRefresh,
        // comes after the click listeners are in place.
        InitClick()
        InitDefaultSearch()
        addmall()



    }

    fun addmall(){
        // Configures the web_adv WebView: JavaScript and DOM storage on, JS may open windows, and
        // network images are allowed.
        var webSettings1 = getView()!!.findViewById<WebView>(R.id.web_adv).settings
        webSettings1.javaScriptEnabled = true
        webSettings1.domStorageEnabled = true
//         true表示支持使用js打开新的窗口
        webSettings1.javaScriptCanOpenWindowsAutomatically = true
        webSettings1.blockNetworkImage = false
        // With MIXED_CONTENT_NEVER_ALLOW, an HTTPS page in this view will not load HTTP
        // subresources on API 21 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // android 5.0以上默认不支持Mixed Content
            webSettings1.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        // Exposes jsToAndroid to page scripts as the global object jsToAndroid; only its
        // @JavascriptInterface methods are callable.
        getView()!!.findViewById<WebView>(R.id.web_adv).addJavascriptInterface(jsToAndroid(), "jsToAndroid")
        getView()!!.findViewById<WebView>(R.id.web_adv).webChromeClient = WebChromeClient()
        getView()!!.findViewById<WebView>(R.id.web_adv).webViewClient = object : WebViewClient(){
            // Always returns true, so the WebView never follows a link on its own; each URL is
            // handled by one of the three branches below.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // tel: links open the system dialer with the number filled in rather than loading
                // in the WebView.
                if (url != null && url.startsWith("tel:")) {
                    val intent = Intent(Intent.ACTION_DIAL, Uri.parse
                        (url))
                    startActivity(intent)
                    return true
                }
                // When openOutsideIfForeign(view, url) returns true the link counts as handled and
                // nothing loads here; otherwise the URL loads in this same WebView.
                if (openOutsideIfForeign(view, url)) return true
                view?.loadUrl(url)
                return true
            }
            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                // Only re-applies the never-allow mixed content mode on API 21 and up.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val webSettings = getView()!!.findViewById<WebView>(R.id.web_adv).settings
                    webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
            }
        }

    }

    //关联
    fun InitClick() {
        //工种选择
        getView()!!.findViewById<TextView>(R.id.diqu1_tv)?.setOnClickListener(object : View.OnClickListener {
            // Opens the work picker with type "1" and the current work; its answer comes back in
            // onActivityResult under request code 777.
            override fun onClick(v: View?) {
                val intent = Intent(context, XuanZeWorkActivity::class.java)
                intent.putExtra("type", "1")
                intent.putExtra("work", work)
                startActivityForResult(intent, 777)
            }
        })
        //地区选择
        getView()!!.findViewById<TextView>(R.id.diqu2_tv)?.setOnClickListener(object : View.OnClickListener {
            // Opens the area picker with type "2", needlevel "2" and the current sheng1, shi1 and
            // qu1; its answer comes back under request code 888.
            override fun onClick(v: View?) {
                val intent = Intent(context, XuanZeDiQuActivity::class.java)
                intent.putExtra("type", "2")
                intent.putExtra("sheng", sheng1)
                intent.putExtra("shi", shi1)
                intent.putExtra("qu", qu1)
                intent.putExtra("needlevel", "2")
                startActivityForResult(intent, 888)
            }
        })
    }

    /**
     * Builds the default-area request from the logged-in user (getUser must return non-null), the
     * device MAC, and BaseApplication's address, with lat sent as posx and lon as posy, all as
     * strings.
     */
    fun InitDefaultSearch() {
        val par = GetJobAreaRequset()
        par.usermob =
            BaseApplication.getUser(context!!)!!.memberUser.listitem.mob
        par.memberno =
            BaseApplication.getUser(context!!)!!.memberUser.listitem.memberNo
        par.uuid = getMAC(context!!)
        par.addr = BaseApplication.address
        par.posx = BaseApplication.lat.toString()
        par.posy = BaseApplication.lon.toString()
        GuanZhuMapper.GetJobArea(par,
            object : OkGoStringCallBack<GetJobArea>(context!!, GetJobArea::class.java, false) {
                override fun onSuccess2Bean(bean: GetJobArea) {
                    // the page may have been left (its view destroyed) before the reply arrived
                    getView() ?: return
                    // Maps the reply onto the filters: dep to work, des to diqu1, carType to
                    // keywords, and deppro, deppre, depcou to sheng1, shi1, qu1.
                    work = bean.advInfo.listitem.dep
                    diqu1 = bean.advInfo.listitem.des
                    keywords = bean.advInfo.listitem.carType
                    sheng1 = bean.advInfo.listitem.deppro
                    shi1 = bean.advInfo.listitem.deppre
                    qu1 = bean.advInfo.listitem.depcou
                    getView()!!.findViewById<TextView>(R.id.diqu1_tv)?.setText(work)
                    getView()!!.findViewById<TextView>(R.id.diqu2_tv)?.setText(diqu1)
                    getView()!!.findViewById<TextView>(R.id.biaoqian_tv)?.setText(keywords)
                    // Runs only after the fields are set, so the first list request uses the
                    // server's defaults.
                    onRefresh()
                }
            })
    }
    /**
     * The filter state shared by the pickers, the keyword dialog, the default search and both list
     * requests, which send work, diqu1 and keywords as dep, des and carType.
     */
    var diqu1 = ""
    var sheng1 = ""
    var shi1 = ""
    var qu1 = ""
    var work = ""
    var keywords = ""

    var str1 = "0"
    var str2 = "0"
    var noticeId = ""
    /**
     * Stores the keyword, area and work, and takes sheng2, shi2 and qu2 as the region fields;
     * chechang, sheng1, shi1 and qu1 are not stored. It updates the labels but starts no search,
     * so the list changes only on the next onRefresh.
     */
    fun setSouSuo(
        keywords: String,
        chechang: String,
        work: String,
        area: String,
        sheng1: String,
        sheng2: String,
        shi1: String,
        shi2: String,
        qu1: String,
        qu2: String
    ) {
        this.keywords = keywords
        this.diqu1 = area
        this.sheng1 = sheng2
        this.shi1 = shi2
        this.qu1 = qu2
        this.work = work
        getView()!!.findViewById<TextView>(R.id.biaoqian_tv)?.setText(keywords)
        getView()!!.findViewById<TextView>(R.id.diqu1_tv)?.setText(work)
        getView()!!.findViewById<TextView>(R.id.diqu2_tv)?.setText(area)
    }

    lateinit var inflater: LayoutInflater
    var mInputMethodManager: InputMethodManager? = null //编辑输入法
    /**
     * Holds the most recently built keyword dialog; each showEditKeywords call replaces it.
     */
    private var dialog: Dialog? = null
    /**
     * Builds a new dialog on each call, pre-filled with the current keywords, and forces the soft
     * keyboard open on its text field.
     */
    fun showEditKeywords() {//编辑搜索关键字
        layInflater = LayoutInflater.from(context)
        val dialogView = layInflater.inflate(R.layout.keywords_dialog, null)
        val keywordsText = dialogView.findViewById<TextView>(R.id.t_name)
        val b_sure = dialogView.findViewById<TextView>(R.id.b_sure)
        val b_clear = dialogView.findViewById<TextView>(R.id.b_clear)
        val b_cancel = dialogView.findViewById<TextView>(R.id.b_cancel)
        keywordsText.setText(keywords)
        //清空
        b_clear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                keywords = ""
                getView()!!.findViewById<TextView>(R.id.biaoqian_tv)?.setText(keywords)
                // The keyboard is hidden before dismiss, while keywordsText's window token still
                // belongs to a showing window.
                mInputMethodManager!!.hideSoftInputFromWindow(keywordsText.windowToken, 0) // 强制隐藏键盘
                onRefresh()
                dialog?.dismiss()
            }
        })
        //取消
        b_cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mInputMethodManager!!.hideSoftInputFromWindow(keywordsText.windowToken, 0) // 强制隐藏键盘
                dialog?.dismiss()
            }
        })
        //确定
        b_sure.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                keywords = keywordsText.text.toString()
                getView()!!.findViewById<TextView>(R.id.biaoqian_tv)?.setText(keywords)
                mInputMethodManager!!.hideSoftInputFromWindow(keywordsText.windowToken, 0) // 强制隐藏键盘
                onRefresh()
                dialog?.dismiss()
            }
        })
        // Assigned after the listeners are set, but they read the dialog field at click time, so
        // dismiss reaches this instance.
        dialog = Dialog(context, R.style.WaitDailogKongZhiTai)
        // With touch-outside cancel off, the dialog closes through its buttons, which also hide
        // the keyboard.
        dialog!!.setCanceledOnTouchOutside(false)
        dialog!!.setContentView(dialogView)
        dialog!!.show() //显示
        keywordsText.requestFocus()
        keywordsText.findFocus()
        mInputMethodManager!!.showSoftInput(keywordsText, InputMethodManager.SHOW_FORCED) // 强制显示键盘
    }
    lateinit var layInflater: LayoutInflater


    /**
     * Only RESULT_OK answers change filters; each accepted answer updates its label and restarts
     * the search from page 1.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
            // The work picker must return a "work" extra; null data or a missing extra throws at
            // the !!. The area branch below needs "diqu", "sheng", "shi" and "qu" in the same way.
            work = data?.getStringExtra("work")!!
            getView()!!.findViewById<TextView>(R.id.diqu1_tv)?.setText(work)
            onRefresh()
        }
        if (requestCode == 888 && resultCode == Activity.RESULT_OK) {
            diqu1 = data?.getStringExtra("diqu")!!
            sheng1 = data?.getStringExtra("sheng")!!
            shi1 = data?.getStringExtra("shi")!!
            qu1 = data?.getStringExtra("qu")!!
            getView()!!.findViewById<TextView>(R.id.diqu2_tv)?.setText(diqu1)
            onRefresh()
        }

    }


    //界面 处理
    lateinit var adapter: ZhaoJobFragmentAdapterSecond
    /**
     * 1-based page counter: onRefresh resets it to 1 and onLoadMore advances it before sending.
     */
    var page = 1
    /**
     * Creates a fresh adapter each call and attaches it with a progress view, an empty view, a
     * load-more footer and list_topview_job as the no-more footer.
     */
    internal fun setRecyclerViewTop() {
        adapter = ZhaoJobFragmentAdapterSecond(context!!)
        adapter.clear()
        adapter.removeAllHeader()
        getView()!!.findViewById<ERecycleView>(R.id.recyclerView).setAdapterWithProgress(adapter)
        getView()!!.findViewById<ERecycleView>(R.id.recyclerView).setEmptyView(LayoutInflater.from
            (activity).inflate(R.layout.easy_recycle_view_empty, null))
        getView()!!.findViewById<ERecycleView>(R.id.recyclerView).setRefreshListener(this)
        adapter.setMore(R.layout.easy_recycle_view_more, this)
        adapter.setNoMore(R.layout.list_topview_job)
        getView()!!.findViewById<ERecycleView>(R.id.recyclerView).setRefreshingColorResources(R.color.color4)
        getView()!!.findViewById<ERecycleView>(R.id.recyclerView).setLayoutManager(LinearLayoutManager(activity))
    }


    /**
     * Hides the top view, the list and the result-count text before sending a page-1 request with
     * the current filters; the reply goes to ZhaoJobRefreshCallback, which receives this fragment.
     */
    override fun onRefresh() {
        page = 1
        getView()!!.findViewById<View>(R.id.d_topview).visibility = View.GONE
        getView()!!.findViewById<ERecycleView>(R.id.recyclerView).visibility = View.GONE
        getView()!!.findViewById<TextView>(R.id.t_searResult).visibility = View.GONE
        val par = SearchJobListRequset()
        par.dep = work
        par.des = diqu1
        par.carType = keywords
        // itemCount is always sent as "0" here and in onLoadMore.
        par.itemCount = "0"
        par.page = page.toString()
        par.uuid = getMAC(context!!)
        par.usermob = BaseApplication.getUser(context!!)!!.memberUser.listitem.mob
        par.memberno = BaseApplication.getUser(context!!)!!.memberUser.listitem.memberNo
        ZhaoHuoMapper.SearchJobList(
            par,
            ZhaoJobRefreshCallback(this, context!!, SearchJobList::class.java, false))
    }

    /**
     * Both values default to "0", the same as the fields' initial values.
     */
    fun setTiaoShu(str1: String = "0", str2: String = "0") {
        this.str1 = str1
        this.str2 = str2
    }

    /**
     * The counter moves before the reply and is not reset on this path. After a refresh, two
     * load-mores request pages 2 and 3, and only onRefresh returns to 1.
     */
    override fun onLoadMore() {
        page++
        val par = SearchJobListRequset()
        par.dep = work
        par.des = diqu1
        par.carType = keywords
        par.itemCount = "0"
        par.page = page.toString()
        par.uuid = getMAC(context!!)
        par.usermob = BaseApplication.getUser(context!!)!!.memberUser.listitem.mob
        par.memberno = BaseApplication.getUser(context!!)!!.memberUser.listitem.memberNo
        ZhaoHuoMapper.SearchJobList(
            par,
            object : OkGoStringCallBack<SearchJobList>(context!!, SearchJobList::class.java, false) {
                override fun onSuccess2Bean(bean: SearchJobList) {
                    // Appends to the adapter that is already attached, so earlier pages stay in
                    // the list.
                    adapter.addAll(bean.cargoInfo.listitem)
                    // Passes the page just requested and the server's pageCount to noMorePage.
                    adapter.noMorePage(context, page, bean.pageCount.toInt())
                }
            })
    }

    companion object {
        /**
         * As a companion member, one list is shared by every instance of this fragment for the
         * process lifetime.
         */
        val haveLookedList = ArrayList<String>()
    }
    /**
     * An inner class so it can reach the fragment's context; context!! throws if the fragment is
     * detached when a page calls it.
     */
    inner class jsToAndroid {
        /**
         * The WebView calls annotated methods on its own background thread, not the main thread.
         */
        @JavascriptInterface
        fun goactivity(funcstr: String) {
            go2Activity2(context!!, funcstr)
        }
    }
}
