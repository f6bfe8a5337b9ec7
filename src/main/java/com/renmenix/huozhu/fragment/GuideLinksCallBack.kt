/*
 * Turns a GetGuideCommon reply into up to six guide lines on the current fragment screen. Its
 * onSuccess2Bean, the override of OkGoStringCallBack, walks bean.guideList.listitem in order. For
 * each item whose orderByNo names a slot, it shows that TextView, sets the title parsed as HTML,
 * and attaches a click that passes the item's url to go2Activity2 when the url is not empty. The
 * only state it touches is the fragment's view, which it fetches again through callback.fragment
 * for every lookup.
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

/**
 * Uses the same slot mapping as GuideTitlesCallBack, but finds ttt1 to ttt6 in the root view of
 * callback.fragment.
 */
class GuideLinksCallBack(private val callback: RefreshCallback, context: Context, tClass: Class<GetGuideCommon>, isShowDialog: Boolean) : OkGoStringCallBack<GetGuideCommon>(context, tClass, isShowDialog) {
    override fun onSuccess2Bean(bean: GetGuideCommon) {
        // Items go to slots by orderByNo, compared as the strings "1" to "6"; other values are
        // skipped. Slots with no matching item keep their previous visibility. A reply that arrives
        // after the fragment's view is gone is dropped.
        callback.fragment.view ?: return
        // Items are handled in list order, so when two items share an orderByNo the later one
        // wins: its title replaces the earlier one, and its listener replaces the earlier
        // listener, or clears it if its url is empty.
        for (listitem in bean.guideList.listitem) {
            if (listitem.orderByNo == "1") {
                // The !! calls hold because view was checked just above and nothing in this loop
                // detaches it; each line looks the slot up again by id.
                callback.fragment.view!!.findViewById<TextView>(R.id.ttt1).visibility = View.VISIBLE
                // Html.fromHtml turns markup in title into styled text, so a title such as
                // <b>Jobs</b> shows as bold Jobs without the tags.
                callback.fragment.view!!.findViewById<TextView>(R.id.ttt1).text = Html.fromHtml(listitem.title)
                // An earlier listener on this slot is dropped first, so an empty url opens nothing.
                callback.fragment.view!!.findViewById<TextView>(R.id.ttt1).setOnClickListener(null)
                if (listitem.url != "") {
                    // The lambda uses the constructor's context rather than callback.context and
                    // captures this listitem, so a tap sends this item's url even after later
                    // items have been processed.
                    callback.fragment.view!!.findViewById<TextView>(R.id.ttt1).setOnClickListener {
                        go2Activity2(context, listitem.url)
                    }
                }
            }
            if (listitem.orderByNo == "2") {
                callback.fragment.view!!.findViewById<TextView>(R.id.ttt2).visibility = View.VISIBLE
                callback.fragment.view!!.findViewById<TextView>(R.id.ttt2).text = Html.fromHtml(listitem.title)
                callback.fragment.view!!.findViewById<TextView>(R.id.ttt2).setOnClickListener(null)
                if (listitem.url != "") {
                    callback.fragment.view!!.findViewById<TextView>(R.id.ttt2).setOnClickListener {
                        go2Activity2(context, listitem.url)
                    }
                }
            }
            if (listitem.orderByNo == "3") {
                callback.fragment.view!!.findViewById<TextView>(R.id.ttt3).visibility = View.VISIBLE
                callback.fragment.view!!.findViewById<TextView>(R.id.ttt3).text = Html.fromHtml(listitem.title)
                callback.fragment.view!!.findViewById<TextView>(R.id.ttt3).setOnClickListener(null)
                if (listitem.url != "") {
                    callback.fragment.view!!.findViewById<TextView>(R.id.ttt3).setOnClickListener {
                        go2Activity2(context, listitem.url)
                    }
                }
            }
            if (listitem.orderByNo == "4") {
                callback.fragment.view!!.findViewById<TextView>(R.id.ttt4).visibility = View.VISIBLE
                callback.fragment.view!!.findViewById<TextView>(R.id.ttt4).text = Html.fromHtml(listitem.title)
                callback.fragment.view!!.findViewById<TextView>(R.id.ttt4).setOnClickListener(null)
                if (listitem.url != "") {
                    callback.fragment.view!!.findViewById<TextView>(R.id.ttt4).setOnClickListener {
                        go2Activity2(context, listitem.url)
                    }
                }
            }
            if (listitem.orderByNo == "5") {
                callback.fragment.view!!.findViewById<TextView>(R.id.ttt5).visibility = View.VISIBLE
                callback.fragment.view!!.findViewById<TextView>(R.id.ttt5).text = Html.fromHtml(listitem.title)
                callback.fragment.view!!.findViewById<TextView>(R.id.ttt5).setOnClickListener(null)
                if (listitem.url != "") {
                    callback.fragment.view!!.findViewById<TextView>(R.id.ttt5).setOnClickListener {
                        go2Activity2(context, listitem.url)
                    }
                }
            }
            // Slot 6 is the last one; an orderByNo such as "7" or "06" matches none of these
            // checks, and that item leaves the screen unchanged.
            if (listitem.orderByNo == "6") {
                callback.fragment.view!!.findViewById<TextView>(R.id.ttt6).visibility = View.VISIBLE
                callback.fragment.view!!.findViewById<TextView>(R.id.ttt6).text = Html.fromHtml(listitem.title)
                callback.fragment.view!!.findViewById<TextView>(R.id.ttt6).setOnClickListener(null)
                if (listitem.url != "") {
                    callback.fragment.view!!.findViewById<TextView>(R.id.ttt6).setOnClickListener {
                        go2Activity2(context, listitem.url)
                    }
                }
            }
        }
    }
}
