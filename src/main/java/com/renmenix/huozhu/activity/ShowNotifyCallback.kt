/*
 * Handles a parsed GetNeedNotify response: when isNeed equals "1", it inflates a dialog layout,
 * fills its four text views from the bean's memo fields, and shows it. The close icon and the
 * cancel button only dismiss the dialog. The other button calls openPermissionSetting on the
 * activity, then dismisses. The dialog field is shared between onSuccess2Bean and those click
 * handlers.
 */
package com.renmenix.huozhu.activity

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.renmenix.huozhu.R
import com.renmenix.huozhu.bean.GetNeedNotify
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

// Shows the notification dialog when the server reports that one is needed.
class ShowNotifyCallback(
    private val activity: MyActivity,
    context: Context,
    clazz: Class<GetNeedNotify>,
    flag: Boolean
) : OkGoStringCallBack<GetNeedNotify>(context, clazz, false, flag, false) {
    /**
     * Null until a response with isNeed "1" arrives. If onSuccess2Bean runs again, a new dialog
     * replaces it, so handlers from an earlier dialog dismiss the newest one.
     */
    private var dialog: Dialog? = null

    override fun onSuccess2Bean(bean: GetNeedNotify) {
        // Any other value, null included, shows nothing.
        if (bean.isNeed == "1") {
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.version_dialog, null)
            val tv1 = dialogView.findViewById<TextView>(R.id.tv1)
            val tv2 = dialogView.findViewById<TextView>(R.id.tv2)
            val quxiaoBtn = dialogView.findViewById<TextView>(R.id.quxiao_btn)
            val genxinBtn = dialogView.findViewById<TextView>(R.id.genxin_btn)
            val deleBtn = dialogView.findViewById<ImageView>(R.id.dele_btn)

            // Each memo is parsed as HTML, so its tags are rendered rather than shown as text.
            tv1.text = Html.fromHtml(bean.memo)
            tv2.text = Html.fromHtml(bean.memo2)
            quxiaoBtn.text = Html.fromHtml(bean.memo3)
            genxinBtn.text = Html.fromHtml(bean.memo4)
            // The click handlers read dialog when clicked, not now. By then they find the
            // dialog assigned below.
            deleBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog?.dismiss()
                }
            })
            quxiaoBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog?.dismiss()
                }
            })
            genxinBtn.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    activity.openPermissionSetting(activity)
                    dialog?.dismiss()
                }
            })

            dialog = Dialog(activity, R.style.WaitDailogKongZhiTai)
            // This blocks only outside touches. The back key can still cancel the dialog.
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setContentView(dialogView)
            dialog!!.show()
        }
    }
}
