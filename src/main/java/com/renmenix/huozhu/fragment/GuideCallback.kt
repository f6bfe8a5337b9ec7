/*
 * Turns a parsed GetGuideCommon reply into up to six clickable guide lines in the fragment held by
 * the RefreshCallback. The OkGoStringCallBack base gets the context, reply class and dialog flag,
 * and the !! on context and tClass make a null for either throw when the callback is built. For
 * each listed entry whose order number picks a slot, that TextView is made visible, shows the
 * entry's title rendered from HTML and, on click, hands the entry's url to go2Activity2.
 */
package com.renmenix.huozhu.fragment

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.TextView

import com.renmenix.huozhu.R
import com.renmenix.huozhu.bean.GetGuideCommon
import com.renmenix.huozhu.utils.go2Activity2
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

// Shows each guide entry in the text slot matching its order number.
class GuideCallback(private val callback: RefreshCallback, context: Context?, tClass: Class<GetGuideCommon>?, isShowDialog: Boolean) : OkGoStringCallBack<GetGuideCommon>(context!!, tClass!!, isShowDialog) {
    /**
     * Runs once the base has parsed the reply, and it only touches views found by id under
     * callback.fragment.view.
     */
    override fun onSuccess2Bean(bean: GetGuideCommon) {
        // Only order numbers "1" to "6" are shown, compared as strings; others are skipped. Slots
        // with no entry keep their current visibility. A duplicate number overwrites the earlier
        // entry's title and link. A reply that arrives after the view is gone is dropped.
        this.callback.fragment.view ?: return
        for (listitem in bean.guideList.listitem) {
            // A value such as "01" or " 1" is not equal to "1", so that entry fills no slot.
            if (listitem.orderByNo == "1") {
                this.callback.fragment.view!!.findViewById<TextView>(R.id.ttt1).visibility = View.VISIBLE
                // Markup in the title is rendered as styling rather than shown as text.
                this.callback.fragment.view!!.findViewById<TextView>(R.id.ttt1).setText(Html.fromHtml(listitem.title))
                // The click handler is replaced rather than added, so each slot keeps only one
                // url.
                this.callback.fragment.view!!.findViewById<TextView>(R.id.ttt1).setOnClickListener { go2Activity2(context, listitem.url) }
            }
            if (listitem.orderByNo == "2") {
                this.callback.fragment.view!!.findViewById<TextView>(R.id.ttt2).visibility = View.VISIBLE
                this.callback.fragment.view!!.findViewById<TextView>(R.id.ttt2).setText(Html.fromHtml(listitem.title))
                this.callback.fragment.view!!.findViewById<TextView>(R.id.ttt2).setOnClickListener { go2Activity2(context, listitem.url) }
            }
            if (listitem.orderByNo == "3") {
                this.callback.fragment.view!!.findViewById<TextView>(R.id.ttt3).visibility = View.VISIBLE
                this.callback.fragment.view!!.findViewById<TextView>(R.id.ttt3).setText(Html.fromHtml(listitem.title))
                this.callback.fragment.view!!.findViewById<TextView>(R.id.ttt3).setOnClickListener { go2Activity2(context, listitem.url) }
            }
            if (listitem.orderByNo == "4") {
                this.callback.fragment.view!!.findViewById<TextView>(R.id.ttt4).visibility = View.VISIBLE
                this.callback.fragment.view!!.findViewById<TextView>(R.id.ttt4).setText(Html.fromHtml(listitem.title))
                this.callback.fragment.view!!.findViewById<TextView>(R.id.ttt4).setOnClickListener { go2Activity2(context, listitem.url) }
            }
            if (listitem.orderByNo == "5") {
                this.callback.fragment.view!!.findViewById<TextView>(R.id.ttt5).visibility = View.VISIBLE
                this.callback.fragment.view!!.findViewById<TextView>(R.id.ttt5).setText(Html.fromHtml(listitem.title))
                this.callback.fragment.view!!.findViewById<TextView>(R.id.ttt5).setOnClickListener { go2Activity2(context, listitem.url) }
            }
            if (listitem.orderByNo == "6") {
                // Slot six is the last check, so adding a seventh slot needs its own id in the
                // layout and another block like these.
                this.callback.fragment.view!!.findViewById<TextView>(R.id.ttt6).visibility = View.VISIBLE
                this.callback.fragment.view!!.findViewById<TextView>(R.id.ttt6).setText(Html.fromHtml(listitem.title))
                this.callback.fragment.view!!.findViewById<TextView>(R.id.ttt6).setOnClickListener { go2Activity2(context, listitem.url) }
            }
        }
    }
}
