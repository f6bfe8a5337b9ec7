/*
 * Turns one search history entry into a single HTML line: departure, a colored separator,
 * destination, then car length and type.
 */
package com.renmenix.huozhu.holder

import android.text.Html
import android.view.ViewGroup
import android.widget.TextView

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.renmenix.huozhu.R
import com.renmenix.huozhu.bean.GetSearchHistory

class LiShiSouSuoHodler(parent: ViewGroup) : BaseViewHolder<GetSearchHistory.AreaInfo.listitem>(parent, R.layout.lishisousuo_item){
    val tv1 = itemView.findViewById<TextView>(R.id.tv1)

    override fun setData(data: GetSearchHistory.AreaInfo.listitem) {
        super.setData(data)

        var dep =data.dep
        var des =data.des

        // When a side is empty it is replaced by the 全国 text, which gives four cases. For example,
        // dep "A", des "", carLength "6", carType "X" gives "A 至 全国,6X", with 至 colored #377BFC.
        if (dep.length==0 && des.length==0)
        {
            tv1.text = Html.fromHtml("全国,"+data.carLength+data.carType)
        }else if (dep.length==0 && des.length!=0){
            tv1.text = Html.fromHtml("全国 <font color='#377BFC'>至</font> "+data.des+","+data.carLength+data.carType)
        }else if (dep.length!=0 && des.length==0){
            tv1.text = Html.fromHtml(data.dep+" <font color='#377BFC'>至</font> 全国,"+data.carLength+data.carType)
        }else{
            tv1.text = Html.fromHtml(data.dep+" <font color='#377BFC'>至</font> "+data.des+","+data.carLength+data.carType)
        }
    }
}
