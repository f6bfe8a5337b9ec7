/*
 * Fills one row of the work view history list. It shows title, input time and link man as HTML,
 * optional area, position and content lines that collapse when empty, and the poster's image
 * loaded into a SimpleDraweeView. The type label and the VIP lock text are always hidden. Tapping
 * the row calls setHaha(11) and then opens JobXiangQingActivity with the entry's infoNo.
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
import com.renmenix.huozhu.bean.GetWorkViewHistory
import com.renmenix.huozhu.utils.setHaha

class JobFragmentHodler(parent: ViewGroup) : BaseViewHolder<GetWorkViewHistory.listitem>(parent, R.layout.fragment_job_item_second) {
    val t_infotitle = itemView.findViewById<TextView>(R.id.t_infotitle)
    val t_area = itemView.findViewById<TextView>(R.id.t_area)
    val t_positon = itemView.findViewById<TextView>(R.id.t_positon)
    val t_infocontent = itemView.findViewById<TextView>(R.id.t_infocontent)
    val tv6 = itemView.findViewById<TextView>(R.id.tv6)
    val t_viplockstr = itemView.findViewById<TextView>(R.id.t_viplockstr)
    val img = itemView.findViewById<SimpleDraweeView>(R.id.img)
    val imgimg = itemView.findViewById<ImageView>(R.id.imgimg)
    val zhiding = itemView.findViewById<ImageView>(R.id.zhiding)
    val inflater = LayoutInflater.from(context)
    val shimingimg = itemView.findViewById<ImageView>(R.id.shimingimg)
    val vipimg = itemView.findViewById<ImageView>(R.id.vipimg)
    val leixingimg = itemView.findViewById<TextView>(R.id.leixingimg)
    val item_lin = itemView.findViewById<LinearLayout>(R.id.item_lin)
    val t_inpttime = itemView.findViewById<TextView>(R.id.t_inpttime)

    override fun setData(data: GetWorkViewHistory.listitem) {
        super.setData(data)
        // The row container is made visible on every bind, so a recycled holder never stays
        // hidden.
        item_lin.visibility = View.VISIBLE

        t_infotitle.text = Html.fromHtml(data.infoTitle)
        // Both branches set visibility because holders are reused across rows, and an empty string
        // must collapse the line a previous item may have shown.
        if (data.area != "") {
            t_area.visibility = View.VISIBLE
            t_area.text = Html.fromHtml(data.area)
        } else {
            t_area.visibility = View.GONE
        }
        if (data.positon != "") {
            t_positon.visibility = View.VISIBLE
            t_positon.text = Html.fromHtml(data.positon)
        } else {
            t_positon.visibility = View.GONE
        }

        if (data.infoContent != "") {
            t_infocontent.visibility = View.VISIBLE
            t_infocontent.text = Html.fromHtml(data.infoContent)
        } else {
            t_infocontent.visibility = View.GONE
        }
        t_inpttime.text = Html.fromHtml(data.inptTime)

        tv6.text = Html.fromHtml(data.linkMan)
        // SimpleDraweeView.setImageURI takes the string as a URI and loads the image through
        // Fresco.
        img.setImageURI(data.userImg)

        // These two views are hidden for every history row regardless of data, so nothing in the
        // item can make them appear.
        leixingimg.visibility = View.GONE
        t_viplockstr.visibility = View.GONE

        item_lin.setOnClickListener {
            // setHaha(11) runs before the activity starts. The extras match those sent from the
            // published-listing row: infono, needCheckLogin false and an empty cartype.
            setHaha(11)
            var intent = Intent(context, JobXiangQingActivity::class.java)
            intent.putExtra("infono", data.infoNo)
            intent.putExtra("needCheckLogin", false)
            intent.putExtra("cartype", "")
            context.startActivity(intent)
        }


    }
}
