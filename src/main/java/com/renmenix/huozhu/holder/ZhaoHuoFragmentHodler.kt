/*
 * Binds one SearchCargoList item into a row with five HTML-bearing text fields and the user's
 * image, which the Fresco SimpleDraweeView loads by URI. Tapping the row opens
 * SijiXiangQingActivity for the item's infono, with the same extras the published-list row sends.
 */
package com.renmenix.huozhu.holder

import android.content.Intent
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.renmenix.huozhu.R
import com.renmenix.huozhu.activity.SijiXiangQingActivity
import com.renmenix.huozhu.bean.SearchCargoList

/**
 * 车源浏览记录的一行，与收藏车源(ShouCangHuoHodler)同一布局；点击打开车源详情。
 */
class ZhaoHuoFragmentHodler(parent: ViewGroup) : BaseViewHolder<SearchCargoList.listitem>(parent, R.layout.fragment_zhaohuo_item_second) {

    val t_linkman: TextView = itemView.findViewById(R.id.t_linkman) as TextView
    val t_area: TextView = itemView.findViewById(R.id.t_area) as TextView
    val t_goodstype: TextView = itemView.findViewById(R.id.t_goodstype) as TextView
    val t_cartype: TextView = itemView.findViewById(R.id.t_cartype) as TextView
    val t_inpttime: TextView = itemView.findViewById(R.id.t_inpttime) as TextView
    val img: SimpleDraweeView = itemView.findViewById(R.id.img) as SimpleDraweeView
    val item_lin: LinearLayout = itemView.findViewById(R.id.item_lin) as LinearLayout

    override fun setData(data: SearchCargoList.listitem) {
        super.setData(data)
        // Forced to VISIBLE on each bind, so a reused holder shows even if its root was hidden
        // before.
        item_lin.setVisibility(View.VISIBLE)
        t_linkman.setText(Html.fromHtml(data.getlinkman()))
        t_area.setText(Html.fromHtml(data.getarea()))
        t_goodstype.setText(Html.fromHtml(data.getgoodstype()))
        t_cartype.setText(Html.fromHtml(data.getcartype()))
        t_inpttime.setText(Html.fromHtml(data.getinpttime()))
        // Fresco loads the image asynchronously from the URI string as given.
        img.setImageURI(data.getuserimg())
        // Replaced on every bind, so the captured data always belongs to the row currently shown.
        item_lin.setOnClickListener {
            val intent = Intent(context, SijiXiangQingActivity::class.java)
            intent.putExtra("infono", data.getinfono())
            intent.putExtra("CurIndex", "")
            intent.putExtra("needCheckLogin", false)
            context.startActivity(intent)
        }
    }
}
