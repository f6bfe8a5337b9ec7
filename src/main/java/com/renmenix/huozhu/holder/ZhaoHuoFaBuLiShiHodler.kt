/*
 * setData fills four text views from HTML-bearing fields of one GetMyTransInfo item and attaches
 * two listeners that capture that item's infono. Tapping the row opens SijiXiangQingActivity, and
 * tapping b_del calls shanchu. shanchu shows a confirmation dialog whose positive button builds a
 * DeleteTransRequset from infono and the stored user's memberNo and mob, then passes it to
 * ZhaoHuoMapper.DeleteTrans. The success callback calls flush and shows a toast.
 */
package com.renmenix.huozhu.holder

import android.content.Intent
import android.support.v4.content.LocalBroadcastManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.afollestad.materialdialogs.MaterialDialog
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.renmenix.huozhu.R
import com.renmenix.huozhu.activity.SijiXiangQingActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetMyTransInfo
import com.renmenix.huozhu.bean.RootBean
import com.renmenix.huozhu.mapper.ZhaoHuoMapper
import com.renmenix.huozhu.requestbean.DeleteTransRequset
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

/**
 * 我发布的车源的一行：点击打开车源详情，b_del 确认后删除(DeleteTrans)，成功后发本地广播 "flush" 刷新列表。
 */
class ZhaoHuoFaBuLiShiHodler(parent: ViewGroup) : BaseViewHolder<GetMyTransInfo.TransInfo.listitem>(
    parent,
    R.layout.zhaohuo_fabulishi_item
) {
    val item_lin = itemView.findViewById<LinearLayout>(R.id.item_lin)
    val t_area = itemView.findViewById<TextView>(R.id.t_area)
    val t_goodstype = itemView.findViewById<TextView>(R.id.t_goodstype)
    val t_cartype = itemView.findViewById<TextView>(R.id.t_cartype)
    val t_inpttime = itemView.findViewById<TextView>(R.id.t_inpttime)
    val b_del = itemView.findViewById<TextView>(R.id.b_del)

    override fun setData(data: GetMyTransInfo.TransInfo.listitem) {
        super.setData(data)
        // Html.fromHtml parses each value, so tags and entities render rather than showing as raw
        // text.
        t_area.text = Html.fromHtml(data.dep)
        t_goodstype.text = Html.fromHtml(data.des)
        t_cartype.text = Html.fromHtml(data.carType)
        t_inpttime.text = Html.fromHtml(data.inpttime)

        // Rebound on every setData; setOnClickListener replaces the old listener, so a recycled
        // holder never opens a previous item.
        item_lin.setOnClickListener {
            val intent = Intent(context, SijiXiangQingActivity::class.java)
            intent.putExtra("infono", data.infono)
            intent.putExtra("CurIndex", "")
            intent.putExtra("needCheckLogin", false)
            context.startActivity(intent)
        }

        b_del.setOnClickListener {
            ///删除车源
            shanchu(data.infono)
        }
    }

    /**
     * 先确认再删除，只有“确定”发送请求。
     */
    fun shanchu(infono: String) {
        // Inflated without a parent because the dialog hosts it; vip_delete_ll is hidden so only
        // content_shanchu shows.
        var view = LayoutInflater.from(context).inflate(R.layout.shanchutxt, null)
        var content_shanchu = view.findViewById<TextView>(R.id.content_shanchu)
        var vip_delete_ll = view.findViewById<LinearLayout>(R.id.vip_delete_ll)

        content_shanchu.text = "确定要删除该车源吗？"
        content_shanchu.visibility = View.VISIBLE
        vip_delete_ll.visibility = View.GONE

        MaterialDialog.Builder(context)
            .customView(view, false)
            .contentColorRes(R.color.textcolor)
            .backgroundColorRes(R.color.white)
            .cancelable(false)
            .positiveText("确定")
            .negativeText("取消")
            .onPositive(MaterialDialog.SingleButtonCallback { dialog, which ->
                val requset = DeleteTransRequset()
                requset.infono = infono
                // Needs a stored user: !! throws if getUser returns null.
                requset.memberno = BaseApplication.getUser(context)!!.memberUser.listitem.memberNo
                requset.usermob = BaseApplication.getUser(context)!!.memberUser.listitem.mob

                ZhaoHuoMapper.DeleteTrans(
                    requset,
                    object : OkGoStringCallBack<RootBean>(context, RootBean::class.java) {
                        override fun onSuccess2Bean(bean: RootBean) {
                            // The row is not dropped locally; the list changes only when the
                            // broadcast leads to a reload.
                            flush()
                            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show()
                        }
                    })
            })
            .show()
    }

    /**
     * 本地广播 "flush"，LiShiFaBuActivity 收到后从第一页重新加载。
     */
    fun flush() {
        // The broadcast is local, so only receivers in this process that registered for the exact
        // action string "flush" get it.
        var intent = Intent("flush")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }
}
