/*
 * Builds the city level in grid gl2 after a province is chosen: a "全省" (whole province) cell wired
 * to GetShiAllClick, then one cell per returned item wired to GetShiItemClick. fanhuishangyiji_btn
 * is made visible because a higher level exists. City TextViews go into activity.dizhiListShi, the
 * list that GetShiItemClick clears before it marks its own view.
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

class GetShiCallback(val activity: XuanZeDiQuActivity, context: Context, cls: Class<GetAreaInfo>, flag: Boolean) :
        OkGoStringCallBack<GetAreaInfo>(context, cls, flag) {
    @SuppressLint("SetTextI18n")
    override fun onSuccess2Bean(t: GetAreaInfo) {
        activity.findViewById<GridLayout>(R.id.gl2).removeAllViews()
        activity.findViewById<TextView>(R.id.fanhuishangyiji_btn).visibility = View.VISIBLE
        val itemView = activity.inflater.inflate(R.layout.text_item2, null)
        // Set by hand because a null-parent inflate drops the item's layout_ attributes; width 0
        // and column weight 1 give equal columns, and the margins of 8 are in pixels.
        val gridParam = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
        )
        gridParam.width = 0
        gridParam.setMargins(8, 8, 8, 8)
        itemView.layoutParams = gridParam
        (itemView.findViewById<TextView>(R.id.tv)).text = "全省"
        activity.findViewById<GridLayout>(R.id.gl2).addView(itemView)
        itemView.setOnClickListener(GetShiAllClick(this))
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
            activity.dizhiListShi.add(textView)
            itemView.setOnClickListener(GetShiItemClick(textView, listitem, this))
            // If activity.shi matches this dep, the cell is highlighted, so returning to this
            // level shows the earlier choice.
            if (activity.shi == listitem.dep) {
                activity.dizhiListShi.forEach { it.isSelected = false }
                textView.isSelected = true
            }
        }
    }

}
