package com.renmenix.huozhu.utils

import android.content.Context
import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import com.renmenix.huozhu.R
import com.renmenix.huozhu.base.BaseApplication

fun userIsLogined(context: Context): Boolean = BaseApplication.getUser(context, true) != null
fun checkUserLoginStatus(context: Context,
                         singleButtonCallback1: MaterialDialog.SingleButtonCallback? = null,
                         singleButtonCallback2: MaterialDialog.SingleButtonCallback? = null): Boolean {
    if (userIsLogined(context)) return false
    MaterialDialog.Builder(context)
            .content("尚未登录")
            .contentColorRes(R.color.textcolor)
            .backgroundColorRes(R.color.white)
            .cancelable(false)
            .positiveText("马上登录")
            .negativeText("取消")
            .also {
                if (singleButtonCallback1 != null) {
                    it.onPositive(singleButtonCallback1)
                } else {
                    it.onPositive { _, _ ->
                        val intent = Intent()
                        newlogin(context, intent)
                    }

                }
            }.also {
                if (singleButtonCallback2 != null) {
                    it.onNegative(singleButtonCallback2)
                }
            }
            .show()
    return true
}

fun loginOut(context: Context){
    SPUtils.clear(context)
    BaseApplication.setUser(context,null)
}
