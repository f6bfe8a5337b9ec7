/*
 * Selects a city: highlights only the tapped cell, stores its dep in activity.shi and refreshes
 * sheng_tv with sheng+shi+qu.
 */
package com.renmenix.huozhu.activity

import android.view.View
import android.widget.TextView

import com.renmenix.huozhu.R
import com.renmenix.huozhu.bean.GetAreaInfo

internal class GetShiItemClick(
        private val tv: TextView ,
        private val listitem: GetAreaInfo.AreaInfo.listitem ,
        private val callback: GetShiCallback
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.activity.dizhiListShi.forEach { it.isSelected = false }
        tv.isSelected = true
        callback.activity.shi = ""
        callback.activity.shi = listitem.dep
        callback.activity.findViewById<TextView>(R.id.sheng_tv).text = callback.activity.sheng + callback.activity.shi + callback.activity.qu
        // Only needlevel "3" goes on to load districts for this province and city; for "2", the
        // other level that reaches here, the choice is confirmed through sure_btn.
        when (callback.activity.needlevel) {
            "3" -> {
                callback.activity.getQu(callback.activity.sheng, callback.activity.shi)
            }
            else -> {
                callback.activity.findViewById<TextView>(R.id.sure_btn).performClick()
            }
        }
    }
}
