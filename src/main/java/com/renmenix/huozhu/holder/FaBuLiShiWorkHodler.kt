/*
 * Fills one row of a list of the user's own published work listings. It shows the title, the state
 * and the input time, plus area, position and content lines that hide when empty. Each bind wires
 * three actions to the row's data. Tapping the row opens JobXiangQingActivity with the listing's
 * infoNo. b_tg hands a query string to go2Activity2. b_del opens a confirmation dialog, and only
 * after it is confirmed does it send DeleteWorkRequset through ZhaoHuoMapper.DeleteWork. A
 * successful reply sends a local "flush" broadcast and shows a toast.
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
import com.renmenix.huozhu.activity.JobXiangQingActivity
import com.renmenix.huozhu.base.BaseApplication
import com.renmenix.huozhu.bean.GetMyWorkInfo
import com.renmenix.huozhu.bean.RootBean
import com.renmenix.huozhu.mapper.ZhaoHuoMapper
import com.renmenix.huozhu.requestbean.DeleteWorkRequset
import com.renmenix.huozhu.utils.go2Activity2
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

class FaBuLiShiWorkHodler(parent: ViewGroup) : BaseViewHolder<GetMyWorkInfo.CargoInfo.listitem>(
    parent,
    R.layout.work_fabulishi_item
) {
    val d_work = itemView.findViewById<LinearLayout>(R.id.d_work)
    val t_state = itemView.findViewById<TextView>(R.id.t_state)
    val t_infotitle = itemView.findViewById<TextView>(R.id.t_infotitle)
    val t_area = itemView.findViewById<TextView>(R.id.t_area)
    val t_positon = itemView.findViewById<TextView>(R.id.t_positon)
    val t_inpttime = itemView.findViewById<TextView>(R.id.t_inpttime)
    val t_infocontent = itemView.findViewById<TextView>(R.id.t_infocontent)
    val b_del = itemView.findViewById<TextView>(R.id.b_del)
    val b_tg = itemView.findViewById<TextView>(R.id.b_tg)

    init {
        // This is set once when the holder is constructed, not in setData, so the delete button
        // shows on every row bound to this holder whatever the data holds.
        b_del.visibility = View.VISIBLE
    }

    override fun setData(data: GetMyWorkInfo.CargoInfo.listitem) {
        super.setData(data)
        t_infotitle.text = Html.fromHtml(data.infoTitle)
        // Only an exactly empty string hides the line. GONE takes the view out of the layout, so
        // the lines below move up. Both branches set visibility because a recycled holder keeps
        // the previous row's state.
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

        // The state goes through Html.fromHtml so markup in stateShow is rendered, while inptTime
        // is shown as plain text.
        t_state.text = Html.fromHtml(data.stateShow)
        t_inpttime.text = data.inptTime

        // The listeners are replaced on every bind and capture this call's data, so a recycled
        // holder always acts on the item it currently shows.
        d_work.setOnClickListener {
            val intent = Intent(context, JobXiangQingActivity::class.java)
            intent.putExtra("infono", data.infoNo)
            intent.putExtra("needCheckLogin", false)
            intent.putExtra("cartype", "")
            context.startActivity(intent)

        }

        b_del.setOnClickListener {
            ///删除工作
            shanchu(data.infoNo)
        }

        b_tg.setOnClickListener {
            // The query is built by plain concatenation, so an infoNo of "A1" yields
            // "szt=infotype=13&&infono=A1".
            go2Activity2( context,  "szt=infotype=13&&infono="+data.infoNo)
        }
    }

    /**
     * This inflates the shanchutxt layout as the dialog's custom view, shows its text line and
     * hides vip_delete_ll. The dialog is not cancelable, so only its two buttons close it, and
     * nothing is sent unless the positive button is pressed.
     */
    fun shanchu(infono: String) {
        //设置view
        var view = LayoutInflater.from(context).inflate(R.layout.shanchutxt, null)
        var content_shanchu = view.findViewById<TextView>(R.id.content_shanchu)
        var vip_delete_ll = view.findViewById<LinearLayout>(R.id.vip_delete_ll)

        content_shanchu.text = "确定要删除该需求吗？"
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
                //删除
                //发送请求
                val requset = DeleteWorkRequset()
                requset.infono = infono
                // The member number and mobile are read from the stored user when the button is
                // pressed. Each !! throws NullPointerException if that link of the chain is null.
                requset.memberno = BaseApplication.getUser(context!!)!!.memberUser!!.listitem!!.memberNo
                requset.usermob = BaseApplication.getUser(context!!)!!.memberUser!!.listitem!!.mob

                ZhaoHuoMapper.DeleteWork(
                    requset,
                    object : OkGoStringCallBack<RootBean>(context!!, RootBean::class.java) {
                        // Only the success path is overridden here. It broadcasts first and then
                        // shows the toast, so listeners get the "flush" action even if the toast
                        // fails to appear.
                        override fun onSuccess2Bean(bean: RootBean) {
                            flush()
                            Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show()

                        }
                    })


            })
            .show()

    }

    /**
     * Any receiver registered with LocalBroadcastManager for the "flush" action in this process
     * receives it. The intent carries no extras, so the receiver cannot tell which listing was
     * deleted.
     */
    fun flush() {
        var intent = Intent("flush")
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

    }
}
