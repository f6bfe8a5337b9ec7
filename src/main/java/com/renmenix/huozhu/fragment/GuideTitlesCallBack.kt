/*
 * Shows up to six guide titles inside a given LinearLayout from a GetGuideCommon reply. Its
 * onSuccess2Bean looks up the six slot views once, then walks bean.guideList.listitem. For each
 * item whose orderByNo is "1" to "6", it makes the matching slot visible, sets the title parsed as
 * HTML, and attaches a click that passes the item's url to go2Activity2.
 */
package com.renmenix.huozhu.fragment

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.renmenix.huozhu.R
import com.renmenix.huozhu.bean.GetGuideCommon
import com.renmenix.huozhu.utils.go2Activity2
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

/**
 * Fills the six guide slots inside layout with the titles and links from a GetGuideCommon
 * response.
 */
class GuideTitlesCallBack(private val callback: RefreshCallback, private val layout: LinearLayout, context: Context, tClass: Class<GetGuideCommon>, isShowDialog: Boolean) : OkGoStringCallBack<GetGuideCommon>(context, tClass, isShowDialog) {
    override fun onSuccess2Bean(bean: GetGuideCommon) {
        // The locals ttt1 to ttt6 hold the views with ids ttt21 to ttt26, so slot "1" maps to
        // ttt21 and slot "6" maps to ttt26.
        val ttt1 = layout.findViewById<TextView>(R.id.ttt21)
        val ttt2 = layout.findViewById<TextView>(R.id.ttt22)
        val ttt3 = layout.findViewById<TextView>(R.id.ttt23)
        val ttt4 = layout.findViewById<TextView>(R.id.ttt24)
        val ttt5 = layout.findViewById<TextView>(R.id.ttt25)
        val ttt6 = layout.findViewById<TextView>(R.id.ttt26)
        // A later item with the same orderByNo overwrites the earlier item's title and listener;
        // other orderByNo values are skipped, and slots with no match keep their visibility.
        for (listitem in bean.guideList.listitem) {
            if (listitem.orderByNo == "1") {
                ttt1.visibility = View.VISIBLE
                ttt1.text = Html.fromHtml(listitem.title)
                // A listener is set for every matching item, whatever its url, and the lambda uses
                // the constructor's context with this listitem captured.
                ttt1.setOnClickListener {
                    go2Activity2(context, listitem.url)
                }
            }
            if (listitem.orderByNo == "2") {
                ttt2.visibility = View.VISIBLE
                ttt2.text = Html.fromHtml(listitem.title)
                ttt2.setOnClickListener {
                    go2Activity2(context, listitem.url)
                }
            }
            if (listitem.orderByNo == "3") {
                ttt3.visibility = View.VISIBLE
                ttt3.text = Html.fromHtml(listitem.title)
                ttt3.setOnClickListener {
                    go2Activity2(context, listitem.url)
                }
            }
            if (listitem.orderByNo == "4") {
                ttt4.visibility = View.VISIBLE
                ttt4.text = Html.fromHtml(listitem.title)
                ttt4.setOnClickListener {
                    go2Activity2(context, listitem.url)
                }
            }
            if (listitem.orderByNo == "5") {
                ttt5.visibility = View.VISIBLE
                ttt5.text = Html.fromHtml(listitem.title)
                ttt5.setOnClickListener {
                    go2Activity2(context, listitem.url)
                }
            }
            if (listitem.orderByNo == "6") {
                ttt6.visibility = View.VISIBLE
                ttt6.text = Html.fromHtml(listitem.title)
                ttt6.setOnClickListener {
                    go2Activity2(context, listitem.url)
                }
            }
        }
    }
}
