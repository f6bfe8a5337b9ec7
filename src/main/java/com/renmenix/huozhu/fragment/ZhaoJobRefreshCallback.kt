/*
 * Turns one SearchJobList reply into the job search screen of ZhaoJobFragment. onSuccess2Bean
 * receives the parsed reply and first checks that the fragment still has a view. It then sets the
 * header texts, the web advert, and the tip and button rows from string flags, and sends guide
 * requests whose replies go to GuideLinksCallBack or GuideTitlesCallBack. Last, it feeds list rows
 * into the fragment's adapter. Click listeners built here get this callback and the same bean, so
 * a later click can still reach the context and the URLs.
 */
package com.renmenix.huozhu.fragment

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.renmenix.huozhu.R
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetGuideCommon
import com.renmenix.huozhu.bean.SearchJobList
import com.renmenix.huozhu.mapper.UserMapper
import com.renmenix.huozhu.requestbean.GetGuideCommonRequset
import com.renmenix.huozhu.utils.dp2px
import com.renmenix.huozhu.utils.noMorePage
import com.renmenix.huozhu.utils.noMorePage_Top
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import com.renmenix.huozhu.utils.view.ERecycleView

/**
 * Keeps the fragment as a property, so every step of onSuccess2Bean reads and writes that
 * fragment's views, its adapter and its search fields work, diqu1 and keywords.
 */
class ZhaoJobRefreshCallback(override val fragment: ZhaoJobFragment, context: Context, tClass: Class<SearchJobList>?, isShowDialog: Boolean) : OkGoStringCallBack<SearchJobList>(context, tClass!!, isShowDialog, false, false), RefreshCallback {



    override fun onSuccess2Bean(t: SearchJobList) {
        // A reply that arrives after the fragment's view is gone (the user left) is dropped.
        fragment.view ?: return
        fragment.setRecyclerViewTop()
        // From here on, each requireView() call cannot throw IllegalStateException, because a null
        // view was ruled out above; titleStr is rendered as HTML, so any tags in it format the
        // text.
        fragment.requireView().findViewById<TextView>(R.id.title_text).text = Html.fromHtml(t.titleStr)
        // An empty advUrl1 hides the advert block; any other value shows it and loads that URL
        // into the WebView.
        if (t.advUrl1!="") {
            fragment.requireView().findViewById<LinearLayout>(R.id.d_appadv).visibility = View.VISIBLE
            // advHeight1 is a string of dp: for "120" the WebView gets full width and a height of
            // dp2px(context, 120) pixels.
            val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(context, t.advHeight1.toInt()))
            fragment.requireView().findViewById<WebView>(R.id.web_adv).layoutParams = param
            fragment.requireView().findViewById<WebView>(R.id.web_adv).loadUrl(t.advUrl1)
        }else{
            fragment.requireView().findViewById<LinearLayout>(R.id.d_appadv).visibility = View.GONE
        }

        // Each optional text follows the same rule: non-empty means it is shown with HTML applied,
        // and empty means GONE, so a later reply with the field cleared hides a view that an
        // earlier reply showed.
        if (t.searchStr!=""){
            fragment.requireView().findViewById<TextView>(R.id.t_searResult).text = Html.fromHtml(t.searchStr)
            fragment.requireView().findViewById<TextView>(R.id.t_searResult).visibility = View.VISIBLE
        }else{
            fragment.requireView().findViewById<TextView>(R.id.t_searResult).visibility = View.GONE
        }
        if (t.showTip1!=""){
            fragment.requireView().findViewById<TextView>(R.id.t_info).visibility = View.VISIBLE
            fragment.requireView().findViewById<TextView>(R.id.t_info).text = Html.fromHtml(t.showTip1)
            // The tip becomes clickable only when showTipUrl1 is set; the listener gets this
            // callback and the whole bean.
            if (t.showTipUrl1 != ""){
                fragment.requireView().findViewById<TextView>(R.id.t_info).setOnClickListener(ShowTipUrl1Listener(this, t))
            }
        }else{
            fragment.requireView().findViewById<TextView>(R.id.t_info).visibility = View.GONE
        }
        // showBtns1 is compared with the string "1", and any other value, including empty, hides
        // the whole button row. Inside the row, each of the three buttons is shown only if its own
        // label is non-empty, and its listener carries the bean.
        if (t.showBtns1 == "1"){
            fragment.requireView().findViewById<LinearLayout>(R.id.d_btns).visibility = View.VISIBLE
            if (t.btnStr11 != ""){
                fragment.requireView().findViewById<TextView>(R.id.btn_view).visibility = View.VISIBLE
                fragment.requireView().findViewById<TextView>(R.id.btn_view).text = Html.fromHtml(t.btnStr11)
                fragment.requireView().findViewById<TextView>(R.id.btn_view).setOnClickListener(BtnUrl11Listener(this, t))
            }else{
                fragment.requireView().findViewById<TextView>(R.id.btn_view).visibility = View.GONE
            }
            if (t.btnStr12 != ""){
                fragment.requireView().findViewById<TextView>(R.id.btn_go).visibility = View.VISIBLE
                fragment.requireView().findViewById<TextView>(R.id.btn_go).text = Html.fromHtml(t.btnStr12)
                fragment.requireView().findViewById<TextView>(R.id.btn_go).setOnClickListener(BtnUrl12Listener(this, t))
            }else{
                fragment.requireView().findViewById<TextView>(R.id.btn_go).visibility = View.GONE
            }
            if (t.btnStr13 != ""){
                fragment.requireView().findViewById<TextView>(R.id.btn_szzl).visibility = View.VISIBLE
                fragment.requireView().findViewById<TextView>(R.id.btn_szzl).text = Html.fromHtml(t.btnStr13)
                fragment.requireView().findViewById<TextView>(R.id.btn_szzl).setOnClickListener(BtnUrl13Listener(this, t))
            }else{
                fragment.requireView().findViewById<TextView>(R.id.btn_szzl).visibility = View.GONE
            }
        }else{
            fragment.requireView().findViewById<LinearLayout>(R.id.d_btns).visibility = View.GONE
        }

        // With showGuide1 = "1" the guide area is shown and a further request is sent; its reply
        // is handled by GuideLinksCallBack, so the guide content is filled in separately from this
        // method.
        if (t.showGuide1 == "1"){
            fragment.requireView().findViewById<View>(R.id.llll).visibility = View.VISIBLE
            if (t.guideTitle1!= ""){
                fragment.requireView().findViewById<TextView>(R.id.t_guidetop).visibility = View.VISIBLE
                fragment.requireView().findViewById<TextView>(R.id.t_guidetop).text = Html.fromHtml(t.guideTitle1)
            }else{
                fragment.requireView().findViewById<TextView>(R.id.t_guidetop).visibility = View.GONE
            }
            val request = GetGuideCommonRequset()
            // Both identity fields come from the stored user, and the filters below copy the
            // fragment's work, diqu1 and keywords as they stand when this reply arrives.
            request.mob = BaseApplication.getUser(context)!!.memberUser.listitem.mob
            request.memberno = BaseApplication.getUser(context)!!.memberUser.listitem.memberNo
            // The type number is fixed at "11" here, while the top-view request takes guideType2
            // from the reply.
            request.typeno = "11"
            request.setDep(fragment.work)  //作业
            request.setDes(fragment.diqu1) //地区
            request.cartype = fragment.keywords  //关键词
            request.infono = ""
            UserMapper.GetGuideCommon(request, GuideLinksCallBack(this, context, GetGuideCommon::class.java, false))
        }else{
            fragment.requireView().findViewById<TextView>(R.id.t_guidetop).visibility = View.GONE
            fragment.requireView().findViewById<View>(R.id.llll).visibility = View.GONE
        }
        // d_margin is hidden on every successful reply, whatever the flags say.
        fragment.requireView().findViewById<LinearLayout>(R.id.d_margin).visibility = View.GONE
        // isvip picks how rows reach the list: "1" or "-1" appends the cargoInfo rows, "0" or "2"
        // builds a top view with the cargoInfoTop rows, and any other value adds no rows at all.
        if (t.isvip == "1" || t.isvip == "-1"){
            fragment.adapter.addAll(t.cargoInfo.listitem)
            // pageCount arrives as text. For pageCount "3" and fragment.page 2, the call gets (2,
            // 3); for "1" or "0", the fixed five-argument form with 1, 1, 1 is used instead.
            if (t.pageCount.toInt() > 1){
                noMorePage(fragment.adapter, context, fragment.page, t.pageCount.toInt())
            }else{
                noMorePage(fragment.adapter, context, 1,1, 1)
            }
        }
        if (t.isvip == "0" || t.isvip == "2"){
            // A fresh top view is inflated with no parent on each such reply and is later handed
            // to noMorePage_Top; its controls mirror the header's but read the fields ending in 2.
            val topView = LayoutInflater.from(context).inflate(R.layout.list_topview_job,null)
            val tv_tip2 = topView.findViewById<TextView>(R.id.t_info2)
            val ll_topbtns = topView.findViewById<LinearLayout>(R.id.d_btns2)
            val tv_searchalloutview = topView.findViewById<TextView>(R.id.btn_go2)
            val tv_calloutview = topView.findViewById<TextView>(R.id.btn_view2)
            val tv_szzlview = topView.findViewById<TextView>(R.id.btn_szzl2)
            val tv_playgetguide2 = topView.findViewById<TextView>(R.id.t_guidetop2)
            val ll_guide2 = topView.findViewById<LinearLayout>(R.id.llll2)
            val d_margin2 = topView.findViewById<LinearLayout>(R.id.d_margin2)
            d_margin2.visibility = View.GONE
            if (t.showTip2!=""){
                tv_tip2.visibility = View.VISIBLE
                tv_tip2.text = Html.fromHtml(t.showTip2)
                if (t.showTipUrl2 != ""){
                    tv_tip2.setOnClickListener(ShowTipUrl2Listener(this,t))
                }
            }else{
                tv_tip2.visibility = View.GONE
            }
            if (t.showBtns2 == "1"){
                ll_topbtns.visibility = View.VISIBLE
                if (t.btnStr21 != ""){
                    tv_calloutview.visibility = View.VISIBLE
                    tv_calloutview.text = Html.fromHtml(t.btnStr21)
                    tv_calloutview.setOnClickListener(BtnUrl21Listener(this, t))
                }else{
                    tv_calloutview.visibility = View.GONE
                }
                if (t.btnStr22 != ""){
                    tv_searchalloutview.visibility = View.VISIBLE
                    tv_searchalloutview.text = Html.fromHtml(t.btnStr22)
                    tv_searchalloutview.setOnClickListener(BtnUrl22Listener(this, t))
                }else{
                    tv_searchalloutview.visibility = View.GONE
                }
                if (t.btnStr23 != ""){
                    tv_szzlview.visibility = View.VISIBLE
                    tv_szzlview.text = Html.fromHtml(t.btnStr23)
                    // Only this top-view button uses BtnSzzl2ClickListener, which opens btnUrl23
                    // through go2Activity2.
                    tv_szzlview.setOnClickListener(BtnSzzl2ClickListener(this, t))
                }else{
                    tv_szzlview.visibility = View.GONE
                }
            }else{
                ll_topbtns.visibility = View.GONE
            }
            // Unlike the header guide, ll_guide2 is never set VISIBLE here; it is passed to
            // GuideTitlesCallBack, which receives the reply to this request.
            if (t.showGuide2 == "1"){
                if (t.guideTitle2 != ""){
                    tv_playgetguide2.visibility = View.VISIBLE
                    tv_playgetguide2.text = Html.fromHtml(t.guideTitle2)
                }else{
                    tv_playgetguide2.visibility = View.GONE
                }
                val request2 = GetGuideCommonRequset()
                request2.mob = BaseApplication.getUser(context)!!.memberUser.listitem.mob
                request2.memberno = BaseApplication.getUser(context)!!.memberUser.listitem.memberNo
                request2.typeno = t.guideType2
                request2.setDep(fragment.work)  //作业
                request2.setDes(fragment.diqu1) //地区
                request2.cartype = fragment.keywords  //关键词
                request2.infono = ""
                UserMapper.GetGuideCommon(request2, GuideTitlesCallBack(this, ll_guide2, context, GetGuideCommon::class.java, false))
            }else{
                tv_playgetguide2.visibility = View.GONE
                ll_guide2.visibility = View.GONE
            }
            // The cargoInfoTop rows go into the adapter first, and then noMorePage_Top receives
            // the fixed 1, 1, 1 together with the new top view.
            fragment.adapter.addAll(t.cargoInfoTop.listitem)
            fragment.adapter.noMorePage_Top(context, 1,1, 1, topView)
        }
        // itemCount is text. A value above 0 shows the list, while 0 or less leaves the list's
        // visibility as it was, since nothing here hides it.
        if (t.itemCount.toInt() > 0){
            fragment.requireView().findViewById<ERecycleView>(R.id.recyclerView).visibility = View.VISIBLE
        }
        // The top container is shown on every successful reply, after all of its parts have been
        // set.
        fragment.requireView().findViewById<View>(R.id.d_topview).visibility = View.VISIBLE
    }

}
