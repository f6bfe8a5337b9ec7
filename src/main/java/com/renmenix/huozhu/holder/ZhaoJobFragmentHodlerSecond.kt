/*
 * Binds one job entry from a search list onto a card inflated from fragment_job_item_second, with
 * its views looked up once when the holder is built. setData rebinds every view each time it runs,
 * since a holder is reused for other entries. For that reason each optional field sets both its
 * visible and its hidden state. Text goes through Html.fromHtml so markup in the entry's strings
 * is rendered as styled text. A tap on the card either passes vipBuyUrl to go2Activity2 or opens
 * JobXiangQingActivity for the entry's infoNo.
 */
package com.renmenix.huozhu.holder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.renmenix.huozhu.R
import com.renmenix.huozhu.activity.JobXiangQingActivity
import com.renmenix.huozhu.bean.SearchJobList
import com.renmenix.huozhu.utils.go2Activity2
import com.renmenix.huozhu.utils.setHaha

class ZhaoJobFragmentHodlerSecond(parent:ViewGroup):BaseViewHolder<SearchJobList.listitem>(parent,R.layout.fragment_job_item_second) {
    /**
     * Property initializers and the init block run in declaration order after the base
     * constructor, so itemView is already inflated both here and in init.
     */
    val t_infotitle: TextView=itemView.findViewById(R.id.t_infotitle) as TextView
    val t_area: TextView
    val t_positon: TextView
    val t_infocontent: TextView
    val tv6: TextView
    val t_viplockstr: TextView
    val img : SimpleDraweeView
    val imgimg: ImageView
    val zhiding: ImageView
    val inflater: LayoutInflater
    val shimingimg: ImageView
    val vipimg: ImageView
    val leixingimg: TextView
    val item_lin: LinearLayout
    val t_inpttime: TextView

    init {
        t_area=itemView.findViewById(R.id.t_area) as TextView
        t_positon=itemView.findViewById(R.id.t_positon) as TextView

        t_infocontent=itemView.findViewById(R.id.t_infocontent) as TextView

        tv6=itemView.findViewById(R.id.tv6) as TextView

        t_viplockstr=itemView.findViewById(R.id.t_viplockstr) as TextView

        img=itemView.findViewById(R.id.img) as SimpleDraweeView
        imgimg=itemView.findViewById(R.id.imgimg) as ImageView
        zhiding=itemView.findViewById(R.id.zhiding) as ImageView
        inflater= LayoutInflater.from(getContext())
        shimingimg=itemView.findViewById(R.id.shimingimg) as ImageView
        vipimg=itemView.findViewById(R.id.vipimg) as ImageView
        leixingimg=itemView.findViewById(R.id.leixingimg) as TextView
        item_lin=itemView.findViewById(R.id.item_lin) as LinearLayout
        t_inpttime=itemView.findViewById(R.id.t_inpttime) as TextView
    }
    override fun setData(data:SearchJobList.listitem) {
        super.setData(data)
        // Forced visible on every bind so the card shows no matter what state the reused view was
        // left in.
        item_lin.setVisibility(View.VISIBLE)
        t_infotitle.setText(Html.fromHtml(data.infoTitle))

        // An empty area hides the view with GONE so the row collapses. The VISIBLE branch is
        // needed because a reused holder may still be GONE from an earlier entry.
        if (data.area!=""){
            t_area.setVisibility(View.VISIBLE)
            t_area.setText(Html.fromHtml(data.area))
        } else {
            t_area.setVisibility(View.GONE)
        }
        if (data.positon!=""){
            t_positon.setVisibility(View.VISIBLE)
            t_positon.setText(Html.fromHtml(data.positon))
        } else {
            t_positon.setVisibility(View.GONE)
        }
        if (data.infoContent!=""){
            t_infocontent.setVisibility(View.VISIBLE)
            t_infocontent.setText(Html.fromHtml(data.infoContent))
        } else {
            t_infocontent.setVisibility(View.GONE)
        }
        t_inpttime.setText(Html.fromHtml(data.inptTime))
        tv6.setText(Html.fromHtml(data.linkMan))
        img.setImageURI(data.userImg)
        // Only the exact string "1" shows the badge. Any other value, such as "0" or "", clears
        // the drawable so a reused holder drops the previous entry's badge.
        if (data.isVIPLock=="1"){
            imgimg.setImageResource(R.mipmap.new2)
        } else {
            imgimg.setImageDrawable(null)
        }
        // Color.parseColor throws IllegalArgumentException on text it can't parse, so the empty
        // case takes the layout's colour. A value like "#FFF5E6" becomes 0xFFFFF5E6, with full
        // alpha added.
        if(data.vipBackColor!=""){
            item_lin.setBackgroundColor(Color.parseColor(data.vipBackColor))
        } else {
            item_lin.setBackgroundColor(Color.WHITE)
        }
        // Same parse rule as the background colour. When the entry has no colour, the
        // texthintcolor resource is set again so an earlier custom colour is not carried over.
        if (data.inptTimeColor!=""){
            t_inpttime.setTextColor(Color.parseColor(data.inptTimeColor))
        } else {
            t_inpttime.setTextColor(context.resources.getColor(R.color.texthintcolor))
        }

        leixingimg.setText(Html.fromHtml(data.indexStr))
        if (data.vipLockStr!=""){
            t_viplockstr.setVisibility(View.VISIBLE)
            t_viplockstr.setText(Html.fromHtml(data.vipLockStr))
        } else {
            t_viplockstr.setVisibility(View.GONE)
        }
        // A new listener is attached on each bind, replacing the old one, so a tap always acts on
        // the entry bound last.
        item_lin.setOnClickListener(object:View.OnClickListener{
            override fun onClick(p0: View?) {
                // A non-empty vipBuyUrl takes precedence, and the detail screen is then not
                // opened.
                if (data.vipBuyUrl!=""){
                    go2Activity2(context!!,data.vipBuyUrl)
                } else {
                    val detailContext: Context = context!!
                    val infoNo = data.infoNo
                    setHaha(11)
                    val intent = Intent(detailContext, JobXiangQingActivity::class.java)
                    // The receiving activity reads these extras by key name, so the keys must
                    // match on both sides.
                    intent.putExtra("infono", infoNo)
                    intent.putExtra("needCheckLogin", false)
                    intent.putExtra("cartype", "")
                    detailContext.startActivity(intent)
                }
            }
        })
    }
}
