/*
 * Handles a tap on one district cell: it marks only that cell as selected, stores its dep as qu,
 * shows sheng+shi+qu in sheng_tv and confirms through sure_btn.
 */
package com.renmenix.huozhu.activity

import android.view.View
import android.widget.TextView

import com.renmenix.huozhu.R
import com.renmenix.huozhu.bean.GetAreaInfo

internal class GetQuItemClick(
        private val tv: TextView ,
        private val listitem: GetAreaInfo.AreaInfo.listitem ,
        private val callback: GetQuCallback
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Clearing every district cell first leaves a single selection even after earlier taps.
        callback.activity.dizhiListQu.forEach { it.isSelected = false }
        tv.isSelected = true
        callback.activity.qu = listitem.dep
        callback.activity.findViewById<TextView>(R.id.sheng_tv).text = callback.activity.sheng + callback.activity.shi + callback.activity.qu
        // District is the last level, so the choice is confirmed at once.
        callback.activity.findViewById<TextView>(R.id.sure_btn).performClick()
    }
}
