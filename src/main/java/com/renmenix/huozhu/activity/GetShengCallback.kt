/*
 * Builds the top, province level of the picker in grid gl2: a "全国" (whole country) cell wired to
 * GetShengAllClick, then one cell per returned item wired to GetShengItemClick. The
 * fanhuishangyiji_btn view is hidden here and shown by the city and district callbacks, since this
 * level has nothing above it. Cell TextViews are collected in activity.dizhiListSheng so that a
 * click can clear the others' selection.
 */
package com.renmenix.huozhu.activity

import android.annotation.SuppressLint
import android.content.Context
import android.support.v7.widget.GridLayout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renmenix.huozhu.R
import com.renmenix.huozhu.bean.GetAreaInfo
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

class GetShengCallback(val activity: XuanZeDiQuActivity, context: Context, cls: Class<GetAreaInfo>, flag: Boolean) :
        OkGoStringCallBack<GetAreaInfo>(context, cls, flag) {

    @SuppressLint("SetTextI18n")
    override fun onSuccess2Bean(t: GetAreaInfo) {
        activity.findViewById<GridLayout>(R.id.gl2).removeAllViews()
        activity.findViewById<TextView>(R.id.fanhuishangyiji_btn).visibility = View.GONE
        val itemView = activity.inflater.inflate(R.layout.text_item2, null)
        // Params are built by hand because inflate with a null parent ignores the item layout's
        // layout_ attributes; width 0 plus column weight 1 gives each column an equal share.
        val gridParam = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
        )
        gridParam.width = 0
        gridParam.setMargins(8, 8, 8, 8)
        itemView.layoutParams = gridParam
        (itemView.findViewById<TextView>(R.id.tv)).text = "全国"
        activity.findViewById<GridLayout>(R.id.gl2).addView(itemView)
        itemView.setOnClickListener(GetShengAllClick(this))
        t.areaInfo?.listitem?.forEach { listitem ->
            val itemView = activity.inflater.inflate(R.layout.text_item2, null)
            val gridParam = GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f)
            )
            gridParam.width = 0
            gridParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
            gridParam.setMargins(8, 8, 8, 8)
            itemView.layoutParams = gridParam
            val textView = (itemView.findViewById<TextView>(R.id.tv))
            textView.text = listitem.dep
            activity.findViewById<GridLayout>(R.id.gl2).addView(itemView)
            activity.dizhiListSheng.add(textView)
            itemView.setOnClickListener(GetShengItemClick(textView, listitem, this))
            // A province equal to activity.sheng is marked selected, and the others in the list
            // are cleared first.
            if (activity.sheng == listitem.dep) {
                activity.dizhiListSheng.forEach { it.isSelected = false }
                textView.isSelected = true
            }
        }
    }
}
