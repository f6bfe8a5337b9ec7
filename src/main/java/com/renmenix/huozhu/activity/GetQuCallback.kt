/*
 * Fills the shared grid gl2 with the districts of the chosen city, led by a "全市" (whole city) cell
 * whose clicks go to GetQuAllClick. Each district cell's TextView is added to activity.dizhiListQu
 * and gets a GetQuItemClick, which reaches the activity through this callback. Old cells are
 * cleared first because the same grid serves every level.
 */
package com.renmenix.huozhu.activity

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.GridLayout
import android.view.View
import android.widget.TextView

import com.renmenix.huozhu.R
import com.renmenix.huozhu.bean.GetAreaInfo
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

class GetQuCallback(val activity: XuanZeDiQuActivity, context: Context, cls: Class<GetAreaInfo>, flag: Boolean) :
        OkGoStringCallBack<GetAreaInfo>(context, cls, flag) {

    @SuppressLint("SetTextI18n")
    override fun onSuccess2Bean(t: GetAreaInfo) {
        activity.findViewById<GridLayout>(R.id.gl2).removeAllViews()
        activity.findViewById<TextView>(R.id.fanhuishangyiji_btn).visibility = View.VISIBLE

        //选项：全市
        val itemView = activity.inflater.inflate(R.layout.text_item2, null)
        // Inflating with a null parent ignores the item layout's own layout_ attributes, so params
        // are set here; width 0 with column weight 1 splits the row width evenly.
        val gridParam = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
        )
        gridParam.width = 0
        gridParam.setMargins(8, 8, 8, 8)
        itemView.layoutParams = gridParam
        (itemView.findViewById<TextView>(R.id.tv)).text = "全市"
        activity.findViewById<GridLayout>(R.id.gl2).addView(itemView)
        itemView.setOnClickListener(GetQuAllClick(this))

        t.areaInfo?.listitem?.forEach { listitem ->
            val itemView = activity.inflater.inflate(R.layout.text_item2, null)
            val gridParam = GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f)
            )
            gridParam.width = 0
            gridParam.setMargins(8, 8, 8, 8)
            itemView.layoutParams = gridParam
            val textView = (itemView.findViewById<TextView>(R.id.tv))
            textView.text = listitem.dep
            activity.findViewById<GridLayout>(R.id.gl2).addView(itemView)
            activity.dizhiListQu.add(textView)
            itemView.setOnClickListener(GetQuItemClick(textView, listitem, this))
            // Restores an earlier choice; if several items match activity.qu, the last one stays
            // selected.
            if (activity.qu == listitem.dep) {
                activity.dizhiListQu.forEach { it.isSelected = false }
                textView.isSelected = true
            }
        }
    }
}
