/*
 * Turns a successful search-refresh reply into visible or hidden views and list rows. Fields named
 * with 1 or 1x fill header views that already sit in the fragment's layout. Fields named with 2 or
 * 2x fill a list_topview layout that is inflated afresh on every reply and handed to the
 * fragment's adapter. Data flows from the bean into those views, into the adapter rows, and into
 * up to two GetGuideCommon requests built from the fragment's sheng/shi/qu and vehicle fields. The
 * fragment's view must still exist, and a logged-in user must be available whenever a guide flag
 * is "1".
 */
package com.renmenix.huozhu.fragment

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView

import com.renmenix.huozhu.R
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetGuideCommon
import com.renmenix.huozhu.bean.SearchSijiList
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.requestbean.GetGuideCommonRequset
import com.renmenix.huozhu.utils.dp2px
import com.renmenix.huozhu.utils.noMorePage
import com.renmenix.huozhu.utils.noMorePage_Top
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import com.renmenix.huozhu.utils.view.ERecycleView

// OkGoStringCallBack has only the property context, which Kotlin does not expose as getContext().
private fun OkGoStringCallBack<*>.getContext() = context

/**
 * Handles the driver search refresh response. It fills the fragment's fixed header sections, adds
 * the result rows to the fragment's adapter, and builds a new list header view from the section-2
 * fields.
 */
class ZhaoSijiRefreshCallback(override val fragment: ZhaoSijiFragment, context: Context?, tClass: Class<SearchSijiList>?, isShowDialog: Boolean) : OkGoStringCallBack<SearchSijiList>(context!!, tClass!!, isShowDialog), RefreshCallback {
    /**
     * Works in a fixed order: the fragment's section-1 views first, then inflating the section-2
     * header, adding rows to the adapter, finishing the section-2 fields, and last showing the
     * list and d_topview. Every section follows one rule: only an exact empty string hides a text
     * field, and only the string "1" shows a flag-controlled group. In Kotlin a null value is also
     * != "", so a null field takes the visible branch.
     */
    override fun onSuccess2Bean(bean: SearchSijiList) {
        // A reply that arrives after the fragment's view is gone (the user left) is dropped.
        fragment.view ?: return
        fragment.setRecyclerViewTop()
        // The fragment's views outlive a single reply, so each branch sets VISIBLE or GONE
        // explicitly. A section hidden by an earlier reply must be turned back on when the new
        // reply carries content.
        if (bean.getappadv() != "") {
            fragment.requireView().findViewById<LinearLayout>(R.id.d_advtop).visibility = View.VISIBLE
            val appadv: String = bean.getappadv()
            // getadvheight() must be non-null and parse as an integer, or !! or toInt() throws
            // before the WebView is touched. For example, "120" is passed to dp2px, and the result
            // becomes the WebView's height in pixels at full width.
            val dp2px: Int = dp2px(getContext(), bean.getadvheight()!!.toInt())
            val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px)
            fragment.requireView().findViewById<WebView>(R.id.web_top).layoutParams = layoutParams
            fragment.requireView().findViewById<WebView>(R.id.web_top).loadUrl(appadv)
        } else {
            fragment.requireView().findViewById<LinearLayout>(R.id.d_advtop).visibility = View.GONE
        }
        if (bean.searchStr != "") {
            val tSearResult: TextView = fragment.requireView().findViewById(R.id.t_searResult)
            // The server strings are treated as HTML markup, so tags in searchStr render as styled
            // text rather than literally.
            tSearResult.text = Html.fromHtml(bean.searchStr)
            tSearResult.visibility = View.VISIBLE
        } else {
            fragment.requireView().findViewById<TextView>(R.id.t_searResult).visibility = View.GONE
        }
        if (bean.wqTopTitle1 != "") {
            fragment.requireView().findViewById<LinearLayout>(R.id.d_margin).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.t_wqtitle).apply {
                visibility = View.VISIBLE
                text = Html.fromHtml(bean.wqTopTitle1)
            }
        } else {
            fragment.requireView().findViewById<LinearLayout>(R.id.d_margin).visibility = View.GONE
            fragment.requireView().findViewById<TextView>(R.id.t_wqtitle).visibility = View.GONE
        }
        // The container is shown if at least one of the four titles is non-empty. For example, if
        // only wqTitle13 is set, d_wqlist and zq_3 are shown and zq_1, zq_2 and zq_4 are hidden by
        // the branches below.
        if (bean.wqTitle11 != "" || bean.wqTitle12 != "" || bean.wqTitle13 != "" || bean.wqTitle14 != "") {
            fragment.requireView().findViewById<LinearLayout>(R.id.d_wqlist).visibility = View.VISIBLE
        } else {
            fragment.requireView().findViewById<LinearLayout>(R.id.d_wqlist).visibility = View.GONE
        }
        if (bean.wqTitle11 != "") {
            fragment.requireView().findViewById<TextView>(R.id.zq_1).apply {
                visibility = View.VISIBLE
                text = Html.fromHtml(bean.wqTitle11)
            }
            // A title with an empty URL is still displayed, but this code attaches no click
            // listener to it. The listener receives this callback and the whole bean, not just the
            // URL.
            if (bean.wqUrl11 != "") {
                fragment.requireView().findViewById<TextView>(R.id.zq_1).setOnClickListener(Wq11ClickListener(this, bean))
            }
        } else {
            fragment.requireView().findViewById<TextView>(R.id.zq_1).visibility = View.GONE
        }
        if (bean.wqTitle12 != "") {
            fragment.requireView().findViewById<TextView>(R.id.zq_2).apply {
                visibility = View.VISIBLE
                text = Html.fromHtml(bean.wqTitle12)
            }
            if (bean.wqUrl12 != "") {
                fragment.requireView().findViewById<TextView>(R.id.zq_2).setOnClickListener(Wq12ClickListener(this, bean))
            }
        } else {
            fragment.requireView().findViewById<TextView>(R.id.zq_2).visibility = View.GONE
        }
        if (bean.wqTitle13 != "") {
            fragment.requireView().findViewById<TextView>(R.id.zq_3).apply {
                visibility = View.VISIBLE
                text = Html.fromHtml(bean.wqTitle13)
            }
            if (bean.wqUrl13 != "") {
                fragment.requireView().findViewById<TextView>(R.id.zq_3).setOnClickListener(Wq13ClickListener(this, bean))
            }
        } else {
            fragment.requireView().findViewById<TextView>(R.id.zq_3).visibility = View.GONE
        }
        if (bean.wqTitle14 != "") {
            fragment.requireView().findViewById<TextView>(R.id.zq_4).apply {
                visibility = View.VISIBLE
                text = Html.fromHtml(bean.wqTitle14)
            }
            if (bean.wqUrl14 != "") {
                fragment.requireView().findViewById<TextView>(R.id.zq_4).setOnClickListener(Wq14ClickListener(this, bean))
            }
        } else {
            fragment.requireView().findViewById<TextView>(R.id.zq_4).visibility = View.GONE
        }
        // t_info follows the same pattern as the zq rows: the text needs showTip1, and a click
        // handler is attached only when showTipUrl1 is also non-empty.
        if (bean.showTip1 != "") {
            fragment.requireView().findViewById<TextView>(R.id.t_info).apply {
                visibility = View.VISIBLE
                text = Html.fromHtml(bean.showTip1)
            }
            if (bean.showTipUrl1 != "") {
                fragment.requireView().findViewById<TextView>(R.id.t_info).setOnClickListener(ShowTip1ClickListener(this, bean))
            }
        } else {
            fragment.requireView().findViewById<TextView>(R.id.t_info).visibility = View.GONE
        }
        //顶部按钮
        if (bean.showBtns1 == "1") {
            // Inside the group, unlike the zq rows and t_info, each button that has text always
            // gets a listener; there is no separate URL check. If showBtns1 is anything but "1",
            // d_btns is hidden and the three buttons are left as they were.
            fragment.requireView().findViewById<LinearLayout>(R.id.d_btns).visibility = View.VISIBLE
            if (bean.btnStr11 != "") {
                fragment.requireView().findViewById<TextView>(R.id.btn_view).apply {
                    visibility = View.VISIBLE
                    text = Html.fromHtml(bean.btnStr11)
                }
                fragment.requireView().findViewById<TextView>(R.id.btn_view).setOnClickListener(Btn11ClickListener(this, bean))
            } else {
                fragment.requireView().findViewById<TextView>(R.id.btn_view).visibility = View.GONE
            }
            if (bean.btnStr12 != "") {
                fragment.requireView().findViewById<TextView>(R.id.btn_go).apply {
                    visibility = View.VISIBLE
                    text = Html.fromHtml(bean.btnStr12)
                }
                fragment.requireView().findViewById<TextView>(R.id.btn_go).setOnClickListener(Btn12ClickListener(this, bean))
            } else {
                fragment.requireView().findViewById<TextView>(R.id.btn_go).visibility = View.GONE
            }
            if (bean.btnStr13 != "") {
                fragment.requireView().findViewById<TextView>(R.id.btn_szzl).apply {
                    visibility = View.VISIBLE
                    text = Html.fromHtml(bean.btnStr13)
                }
                fragment.requireView().findViewById<TextView>(R.id.btn_szzl).setOnClickListener(Btn13ClickListener(this, bean))
            } else {
                fragment.requireView().findViewById<TextView>(R.id.btn_szzl).visibility = View.GONE
            }
        } else {
            fragment.requireView().findViewById<LinearLayout>(R.id.d_btns).visibility = View.GONE
        }
        //顶部广告图
        if (bean.advUrl1 != "") {
            // The ad WebView is configured before the load: JavaScript, DOM storage and
            // script-opened windows are enabled, and network images are allowed. The height must
            // be set before loadUrl so the page lays out at the reply's advHeight1.
            fragment.requireView().findViewById<LinearLayout>(R.id.d_appadv).visibility = View.VISIBLE
            val webView: WebView = fragment.requireView().findViewById(R.id.web_adv)
            val webSettings: WebSettings = webView.settings
            webSettings.javaScriptEnabled = true //支持js
            webSettings.domStorageEnabled = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
            webSettings.blockNetworkImage = false
            // mixedContentMode exists only from API 21 (LOLLIPOP), so the version check keeps
            // older devices from calling a missing setter. With NEVER_ALLOW, an HTTPS page will
            // not load HTTP sub-resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            fragment.requireView().findViewById<WebView>(R.id.web_adv).webChromeClient = WebChromeClient()
            // The section-1 ad view uses WebAdv2Client, the same client class as the section-2 ad
            // below, and gives it this callback and the view.
            fragment.requireView().findViewById<WebView>(R.id.web_adv).webViewClient = WebAdv2Client(this, webView)
            // advHeight1 has the same precondition as the top ad height: it must be non-null and
            // integer-parsable.
            val dp2px: Int = dp2px(getContext(), bean.advHeight1!!.toInt())
            val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px)
            fragment.requireView().findViewById<WebView>(R.id.web_adv).layoutParams = layoutParams
            fragment.requireView().findViewById<WebView>(R.id.web_adv).loadUrl(bean.advUrl1)
        } else {
            fragment.requireView().findViewById<LinearLayout>(R.id.d_appadv).visibility = View.GONE
        }
        //讲习所各个栏目对接
        if (bean.showGuide1 == "1") {
            //按钮,导航调用显示1：显示
            fragment.requireView().findViewById<View>(R.id.llll).visibility = View.VISIBLE
            // The guide title is controlled on its own: with showGuide1 == "1" and an empty
            // guideTitle1, llll is still shown and the request below is still sent.
            if (bean.guideTitle1 != "") {
                fragment.requireView().findViewById<TextView>(R.id.t_guidetop).apply {
                    visibility = View.VISIBLE
                    text = Html.fromHtml(bean.guideTitle1)
                }
            } else {
                fragment.requireView().findViewById<TextView>(R.id.t_guidetop).visibility = View.GONE
            }
            //取自动生成的打往地区
            val requset: GetGuideCommonRequset = GetGuideCommonRequset()
            // getUser must return a user here, or !! throws. Both mob and memberno come from the
            // same stored user.
            requset.mob = BaseApplication.Companion.getUser(getContext())!!.memberUser.listitem.mob
            requset.memberno = BaseApplication.Companion.getUser(getContext())!!.memberUser.listitem.memberNo
            requset.typeno = bean.guideType1  //导航大类编号
            // The three area fields are joined with no separator, while cartype joins its two
            // parts with a comma. For example, chechang "A" and chexing "B" give "A,B".
            requset.dep = fragment.sheng1 + fragment.shi1 + fragment.qu1
            requset.des = fragment.sheng2 + fragment.shi2 + fragment.qu2
            requset.cartype = fragment.chechang + "," + fragment.chexing
            requset.infono = "" //信息编号
            // The request is asynchronous, so its result reaches GuideCallback after this method
            // has returned. The callback receives this object, not a view.
            UserMapper.GetGuideCommon(requset, GuideCallback(this, getContext(), GetGuideCommon::class.java, false))
        } else {
            // When showGuide1 is not "1", no guide request is sent for section 1.
            fragment.requireView().findViewById<TextView>(R.id.t_guidetop).visibility = View.GONE
            fragment.requireView().findViewById<View>(R.id.llll).visibility = View.GONE
        }

        // With a null parent, the root's layout_* attributes in list_topview are ignored, so its
        // size comes from whichever container later adds it. A new header object is built for
        // every reply rather than reused.
        val topView: View = LayoutInflater.from(getContext()).inflate(R.layout.list_topview, null)
        val tInfo2: TextView = topView.findViewById(R.id.t_info2)
        val dBtns2: LinearLayout = topView.findViewById(R.id.d_btns2)
        val btnView2: TextView = topView.findViewById(R.id.btn_view2)
        val btnGo2: TextView = topView.findViewById(R.id.btn_go2)
        val btnSzzl2: TextView = topView.findViewById(R.id.btn_szzl2)
        val dAppadv2: LinearLayout = topView.findViewById(R.id.d_appadv2)
        val webAdv2: WebView = topView.findViewById(R.id.web_adv2)
        val tGuidetop2: TextView = topView.findViewById(R.id.t_guidetop2)
        val dMargin2: LinearLayout = topView.findViewById(R.id.d_margin2)
        val llll2: LinearLayout = topView.findViewById(R.id.llll2)
        val tWqtitle2: TextView = topView.findViewById(R.id.t_wqtitle2)
        val dWqlist2: LinearLayout = topView.findViewById(R.id.d_wqlist2)
        val zq21: TextView = topView.findViewById(R.id.zq_21)
        val zq22: TextView = topView.findViewById(R.id.zq_22)
        val zq23: TextView = topView.findViewById(R.id.zq_23)
        val zq24: TextView = topView.findViewById(R.id.zq_24)
        // These views were just inflated, so setting them VISIBLE only matters if the layout
        // declares them otherwise. The rules are the same as in section 1: an empty string hides,
        // and anything else shows.
        if (bean.wqTopTitle2 != "") {
            dMargin2.also { it.visibility = View.VISIBLE }
            tWqtitle2.also { it.visibility = View.VISIBLE }
            tWqtitle2.also { it.text = Html.fromHtml(bean.wqTopTitle2) }
        } else {
            dMargin2.also { it.visibility = View.GONE }
            tWqtitle2.also { it.visibility = View.GONE }
        }
        if (bean.wqTitle21 != "" || bean.wqTitle22 != "" || bean.wqTitle23 != "" || bean.wqTitle24 != "") {
            dWqlist2.visibility = View.VISIBLE
        } else {
            dWqlist2.visibility = View.GONE
        }

        // As with zq_1 to zq_4, a title without a URL is shown but gets no listener.
        if (bean.wqTitle21 != "") {
            zq21.also { it.visibility = View.VISIBLE }
            zq21.also { it.text = Html.fromHtml(bean.wqTitle21) }
            if (bean.wqUrl21 != "") {
                zq21.setOnClickListener(Wq21ClickListener(this, bean))
            }
        } else {
            zq21.visibility = View.GONE
        }

        if (bean.wqTitle22 != "") {
            zq22.also { it.visibility = View.VISIBLE }
            zq22.also { it.text = Html.fromHtml(bean.wqTitle22) }
            if (bean.wqUrl22 != "") {
                zq22.setOnClickListener(Wq22ClickListener(this, bean))
            }
        } else {
            zq22.visibility = View.GONE
        }

        if (bean.wqTitle23 != "") {
            zq23.also { it.visibility = View.VISIBLE }
            zq23.also { it.text = Html.fromHtml(bean.wqTitle23) }
            if (bean.wqUrl23 != "") {
                zq23.setOnClickListener(Wq23ClickListener(this, bean))
            }
        } else {
            zq23.visibility = View.GONE
        }

        if (bean.wqTitle24 != "") {
            zq24.also { it.visibility = View.VISIBLE }
            zq24.also { it.text = Html.fromHtml(bean.wqTitle24) }
            if (bean.wqUrl24 != "") {
                zq24.setOnClickListener(Wq24ClickListener(this, bean))
            }
        } else {
            zq24.visibility = View.GONE
        }

        //列表数据
        if (bean.isvip == "1") {
            // With isvip "1", rows come from transInfo. For example, pageCount "3" calls
            // noMorePage with fragment.page and 3, while pageCount "1" or "0" calls noMorePage_Top
            // with topView. In the multi-page branch this code does not pass topView to the
            // adapter. pageCount must be non-null and integer-parsable.
            fragment.adapter.addAll(bean.transInfo.listitem)
            if (bean.pageCount!!.toInt() > 1) {
                fragment.adapter.noMorePage(getContext(), fragment.page, bean.pageCount!!.toInt())
            } else {
                fragment.adapter.noMorePage_Top(getContext(), 1, 1, 1, topView)
            }
        }
        // This test is the exact opposite of the one above, so exactly one of the two blocks runs.
        // Non-VIP replies add rows from transInfoTop and always pass topView to the adapter.
        if (bean.isvip != "1") {
            fragment.adapter.addAll(bean.transInfoTop.listitem)
            fragment.adapter.noMorePage_Top(getContext(), 1, 1, 1, topView)
        }


        //顶部按钮
        if (bean.showTip2 != "") {
            // topView has already been passed to the adapter, but the same object is being
            // changed, so these later settings still appear wherever it was attached.
            tInfo2.also { it.visibility = View.VISIBLE }
            tInfo2.also { it.text = Html.fromHtml(bean.showTip2) }
            if (bean.showTipUrl2 != "") {
                tInfo2.setOnClickListener(ShowTip2ClickListener(this, bean))
            }
        } else {
            tInfo2.also { it.visibility = View.GONE }
        }
        // The button rule from section 1 holds here too: with showBtns2 "1", every button that has
        // text gets a listener, with no URL check.
        if (bean.showBtns2 == "1") {
            dBtns2.visibility = View.VISIBLE // ==按钮组 2
            if (bean.btnStr21 != "") {
                btnView2.also { it.visibility = View.VISIBLE }
                btnView2.also { it.text = Html.fromHtml(bean.btnStr21) }
                btnView2.setOnClickListener(Btn21ClickListener(this, bean))
            } else {
                btnView2.visibility = View.GONE
            }
            if (bean.btnStr22 != "") {
                btnGo2.also { it.visibility = View.VISIBLE }
                btnGo2.also { it.text = Html.fromHtml(bean.btnStr22) }
                btnGo2.setOnClickListener(Btn22ClickListener(this, bean))
            } else {
                btnGo2.visibility = View.GONE
            }

            if (bean.btnStr23 != "") {
                btnSzzl2.also { it.visibility = View.VISIBLE }
                btnSzzl2.also { it.text = Html.fromHtml(bean.btnStr23) }
                btnSzzl2.setOnClickListener(Btn23ClickListener(this, bean))
            } else {
                btnSzzl2.visibility = View.GONE
            }
        } else {
            dBtns2.visibility = View.GONE // ==按钮组 2
        }
        //顶部广告图
        if (bean.advUrl2 != "") {
            dAppadv2.visibility = View.VISIBLE //==广告域 2
            val webSettings: WebSettings = webAdv2.settings
            webSettings.javaScriptEnabled = true //支持js
            webSettings.domStorageEnabled = true //DomStorage缓存
            webSettings.javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
            webSettings.blockNetworkImage = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // https页面不加载http内容
                webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            webAdv2.webChromeClient = WebChromeClient() //设置WebView支持对话框
            webAdv2.webViewClient = WebAdv2Client(this, webAdv2)
            // advHeight2 must be non-null and integer-parsable, or the ad setup stops at this line
            // after the header was already handed to the adapter.
            val dp2px: Int = dp2px(getContext(), bean.advHeight2!!.toInt())
            val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px)
            webAdv2.layoutParams = layoutParams
            webAdv2.loadUrl(bean.advUrl2)
        } else {
            dAppadv2.visibility = View.GONE //==广告域 2
        }
        //讲习所各个栏目对接
        if (bean.showGuide2 == "1") {
            // As in section 1, the title visibility does not affect whether the guide request
            // below is sent.
            if (bean.guideTitle2 != "") {
                tGuidetop2.visibility = View.VISIBLE
                //===讲习所2标题
                tGuidetop2.text = Html.fromHtml(bean.guideTitle2)
            } else {
                tGuidetop2.visibility = View.GONE
            }
            // This request is identical to the section-1 request except that typeno comes from
            // guideType2. Its callback gets the llll2 container from the new header, so the result
            // is tied to this reply's topView. Nothing on this path sets llll2's visibility.
            val requset: GetGuideCommonRequset = GetGuideCommonRequset()
            requset.mob = BaseApplication.Companion.getUser(getContext())!!.memberUser.listitem.mob
            requset.memberno = BaseApplication.Companion.getUser(getContext())!!.memberUser.listitem.memberNo
            requset.typeno = bean.guideType2
            requset.dep = fragment.sheng1 + fragment.shi1 + fragment.qu1
            requset.des = fragment.sheng2 + fragment.shi2 + fragment.qu2
            requset.cartype = fragment.chechang + "," + fragment.chexing
            requset.infono = "" //信息编号
            UserMapper.GetGuideCommon(requset, GuideTitlesCallBack(this, llll2, getContext(), GetGuideCommon::class.java, false))
        } else {
            tGuidetop2.visibility = View.GONE //===讲习所2
            // When showGuide2 is not "1", both the section-2 guide title and its list container
            // are hidden, and no request is sent.
            llll2.visibility = View.GONE //===讲习所2列表
        }
        // itemCount must parse as an integer. This line can only show the recycler view; a count
        // of zero leaves it as it was.
        if (bean.itemCount!!.toInt() > 0) {
            fragment.requireView().findViewById<ERecycleView>(R.id.recyclerView).visibility = View.VISIBLE
        }
        // d_topview is revealed only after every section has been configured, so it is shown
        // regardless of which sections ended up visible.
        fragment.requireView().findViewById<View>(R.id.d_topview).visibility = View.VISIBLE
    }
}
