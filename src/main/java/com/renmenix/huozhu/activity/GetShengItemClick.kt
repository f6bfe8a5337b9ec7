/*
 * Selects a province: highlights only the tapped cell, stores its dep in activity.sheng and shows
 * sheng+shi+qu, joined with no separator, in sheng_tv.
 */
package com.renmenix.huozhu.activity

import android.view.View
import android.widget.TextView

import com.renmenix.huozhu.R
import com.renmenix.huozhu.bean.GetAreaInfo

internal class GetShengItemClick(
        private val tv: TextView ,
        private val listitem: GetAreaInfo.AreaInfo.listitem ,
        private val callback: GetShengCallback
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.activity.dizhiListSheng.forEach { it.isSelected = false }
        tv.isSelected = true
        callback.activity.sheng = listitem.dep
        callback.activity.findViewById<TextView>(R.id.sheng_tv).text = callback.activity.sheng + callback.activity.shi + callback.activity.qu
        // needlevel decides the depth: "2" and "3" both load cities, and the city click then stops
        // or goes on to districts; any other value confirms with the province alone.
        when (callback.activity.needlevel) {
            "2" -> {
                callback.activity.getShi(callback.activity.sheng)
            }
            "3" -> {
                callback.activity.getShi(callback.activity.sheng)
            }
            else -> {
                //只选省
                callback.activity.findViewById<TextView>(R.id.sure_btn).performClick()
            }
        }
    }
}
