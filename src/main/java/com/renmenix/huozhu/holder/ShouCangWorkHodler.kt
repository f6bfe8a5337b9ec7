/*
 * Binds one collected job entry into the fragment_job_item_second row and opens
 * JobXiangQingActivity with the entry's infoNo when the row is tapped. View lookups happen once,
 * partly in field initializers and partly in init, and setData reuses them on every adapter bind.
 * Optional text fields are hidden when the bean holds an empty string, while the VIP lock text and
 * the type label are hidden on every bind.
 */
package com.renmenix.huozhu.holder

import android.content.Intent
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
import com.renmenix.huozhu.bean.GetMyCollectionWork
import com.renmenix.huozhu.utils.setHaha

class ShouCangWorkHodler(parent: ViewGroup) :
        BaseViewHolder<GetMyCollectionWork.CargoInfo.listitem>(parent, R.layout.fragment_job_item_second) {
    val t_infotitle: TextView = itemView.findViewById(R.id.t_infotitle) as TextView
    val t_area: TextView = itemView.findViewById(R.id.t_area) as TextView
    val t_positon: TextView = itemView.findViewById(R.id.t_positon) as TextView
    val t_infocontent: TextView = itemView.findViewById(R.id.t_infocontent) as TextView
    val tv6: TextView = itemView.findViewById(R.id.tv6) as TextView
    val t_viplockstr: TextView = itemView.findViewById(R.id.t_viplockstr) as TextView
    val img: SimpleDraweeView = itemView.findViewById(R.id.img) as SimpleDraweeView
    val imgimg: ImageView = itemView.findViewById(R.id.imgimg) as ImageView
    val zhiding: ImageView = itemView.findViewById(R.id.zhiding) as ImageView
    val inflater: LayoutInflater
    val shimingimg: ImageView //实名认证
    val vipimg: ImageView//VIP
    val leixingimg: TextView//车型类

    val item_lin: LinearLayout = itemView.findViewById(R.id.item_lin) as LinearLayout
    val t_inpttime: TextView = itemView.findViewById(R.id.t_inpttime) as TextView


    /**
     * Runs after the property initializers above, in declaration order, and after the base
     * holder's constructor, so itemView is already set when these three views are looked up.
     */
    init {
        inflater = LayoutInflater.from(context)
        leixingimg = itemView.findViewById(R.id.leixingimg) as TextView
        shimingimg = itemView.findViewById(R.id.shimingimg) as ImageView
        vipimg = itemView.findViewById(R.id.vipimg) as ImageView

    }

    override fun setData(data: GetMyCollectionWork.CargoInfo.listitem) {
        super.setData(data)
        item_lin.setVisibility(View.VISIBLE)

        t_infotitle.setText(Html.fromHtml(data.infoTitle));
        // Only an exact empty string hides the field; for example, an area of "" gives GONE, while
        // any other value, including spaces, is made visible and rendered as HTML.
        if (data.area != "") {
            t_area.setVisibility(View.VISIBLE);
            t_area.setText(Html.fromHtml(data.area));
        } else {
            t_area.setVisibility(View.GONE);
        }
        if (data.positon != "") {
            t_positon.setVisibility(View.VISIBLE);
            t_positon.setText(Html.fromHtml(data.positon));
        } else {
            t_positon.setVisibility(View.GONE);
        }
        if (data.infoContent != "") {
            t_infocontent.setVisibility(View.VISIBLE);
            t_infocontent.setText(Html.fromHtml(data.infoContent));
        } else {
            t_infocontent.setVisibility(View.GONE);
        }
        t_inpttime.setText(Html.fromHtml(data.inptTime));
        tv6.setText(Html.fromHtml(data.linkMan));
        // Always hidden in this list, as is leixingimg below, so a recycled row never shows them.
        t_viplockstr.setVisibility(View.GONE);

        img.setImageURI(data.userImg);


        leixingimg.setVisibility(View.GONE);
        item_lin.setOnClickListener {
            // The !! throws if the holder has no context at tap time, instead of launching with
            // null.
            var mContext  = getContext()!! ;
            var infoNo: String  = data.infoNo ;
            setHaha(11)
            var intent = Intent(mContext, JobXiangQingActivity::class.java)
            intent.putExtra("infono", infoNo)
            intent.putExtra("needCheckLogin",false)
            // Every launch from this list passes an empty cartype and needCheckLogin set to false.
            intent.putExtra("cartype", "")
            mContext.startActivity(intent)
        }
    }

}
