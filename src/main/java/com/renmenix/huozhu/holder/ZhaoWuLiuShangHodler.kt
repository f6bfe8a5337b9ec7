/*
 * Binds one entry of a SearchSijiList result onto a zhaowuliu_item card whose views are found in
 * property initializers. setData fills the text fields through Html.fromHtml, sets the time and
 * background colours, and shows or hides the lock label. A tap either hands vipBuyUrl to
 * go2Activity2, or records the entry's infono in ZhaoSijiFragment.haveLookedList and opens
 * SijiXiangQingActivity with that infono and advIndex.
 */
package com.renmenix.huozhu.holder

import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.renmenix.huozhu.R
import com.renmenix.huozhu.activity.SijiXiangQingActivity
import com.renmenix.huozhu.bean.SearchSijiList
import com.renmenix.huozhu.fragment.ZhaoSijiFragment
import com.renmenix.huozhu.utils.go2Activity2

class ZhaoWuLiuShangHodler(parent:ViewGroup): BaseViewHolder<SearchSijiList.listitem>(parent,R.layout.zhaowuliu_item) {
    val t_indexstr : TextView = itemView.findViewById(R.id.t_indexstr) as TextView
    val t_title: TextView = itemView.findViewById(R.id.t_title) as TextView
    val t_infonum: TextView = itemView.findViewById(R.id.t_infonum) as TextView
    val t_inpttime: TextView = itemView.findViewById(R.id.t_inpttime) as TextView
    val t_area:TextView = itemView.findViewById(R.id.t_area) as TextView
    val t_goodstype: TextView = itemView.findViewById(R.id.t_goodstype) as TextView
    val t_cartype: TextView = itemView.findViewById(R.id.t_cartype) as TextView
    val img: SimpleDraweeView = itemView.findViewById(R.id.img) as SimpleDraweeView
    /**
     * Typed as plain View because only its background and click listener are used.
     */
    val item_lin: View = itemView.findViewById(R.id.item_lin)
    val zhiding: ImageView = itemView.findViewById(R.id.zhiding) as ImageView
    val t_viplockstr: TextView = itemView.findViewById(R.id.t_viplockstr) as TextView

    override fun setData(data: SearchSijiList.listitem) {
        super.setData(data)
        img.setImageURI(data.userimg)
        t_indexstr.setText(Html.fromHtml(data.indexStr))
        t_title.setText(Html.fromHtml(data.linkMan))
        t_infonum.setText(Html.fromHtml(data.transNum))
        t_inpttime.setText(Html.fromHtml(data.inpttime))
        // Color.parseColor throws on text it can't parse, so the empty case uses the texthintcolor
        // resource. Setting it in both branches also resets a colour left by a previous entry.
        if(data.inptTimeColor!=""){
            t_inpttime.setTextColor(Color.parseColor(data.inptTimeColor))
        }else {
            t_inpttime.setTextColor(context.resources.getColor(R.color.texthintcolor))
        }
        t_area.setText(Html.fromHtml(data.dep))
        t_goodstype.setText(Html.fromHtml(data.des))
        t_cartype.setText(Html.fromHtml(data.carType))
        // White is set first so a reused card loses an earlier entry's VIP colour, then it is
        // overwritten when vipBackColor is non-empty.
        item_lin.setBackgroundColor(Color.WHITE)
        if (data.vipBackColor!=""){
            item_lin.setBackgroundColor(Color.parseColor(data.vipBackColor))
        }
        // Both branches set visibility so a reused holder doesn't keep the previous entry's label.
        if (data.vipLockStr!=""){
            t_viplockstr.visibility= View.VISIBLE
            t_viplockstr.text=Html.fromHtml(data.vipLockStr)
        } else {
            t_viplockstr.visibility=View.GONE
        }
        item_lin.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (data.vipBuyUrl!=""){
                    go2Activity2(context!!,data.vipBuyUrl)
                } else {
                    // haveLookedList belongs to ZhaoSijiFragment, not this holder, so every
                    // non-VIP tap changes state shared outside it before the detail screen starts.
                    ZhaoSijiFragment.haveLookedList.add(data.infono)
                    var intent = Intent(context, SijiXiangQingActivity::class.java)
                    intent.putExtra("infono", data.infono)
                    // The entry's advIndex travels under the key "CurIndex", which the receiving
                    // activity must read by that exact name.
                    intent.putExtra("CurIndex", data.advIndex)
                    intent.putExtra("needCheckLogin", false)
                    context.startActivity(intent)
                }
            }
        })
    }
}
