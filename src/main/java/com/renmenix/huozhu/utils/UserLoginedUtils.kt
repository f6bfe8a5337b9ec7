/*
 * Helpers that check login state, prompt a logged-out user to log in, and log out by clearing
 * stored preferences and the cached user.
 */
package com.renmenix.huozhu.utils

import android.content.Context
import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import com.renmenix.huozhu.R
import com.renmenix.huozhu.base.BaseApplication

/**
 * A user counts as logged in whenever BaseApplication.getUser returns non-null.
 */
fun userIsLogined(context: Context): Boolean = BaseApplication.getUser(context, true) != null
fun checkUserLoginStatus(context: Context,
                         positiveCallback: MaterialDialog.SingleButtonCallback? = null,
                         negativeCallback: MaterialDialog.SingleButtonCallback? = null): Boolean {
    // The result is true when the user is not logged in and the prompt was shown, and false when
    // the user is logged in.
    if (userIsLogined(context)) return false
    MaterialDialog.Builder(context)
            .content("尚未登录")
            .contentColorRes(R.color.textcolor)
            .backgroundColorRes(R.color.white)
            .cancelable(false)
            .positiveText("马上登录")
            .negativeText("取消")
            .also {
                if (positiveCallback != null) {
                    it.onPositive(positiveCallback)
                } else {
                    // Without a positiveCallback, "马上登录" calls newlogin with an empty Intent.
                    it.onPositive { _, _ ->
                        val intent = Intent()
                        newlogin(context, intent)
                    }

                }
            }.also {
                // Without a negativeCallback, no handler is attached to "取消".
                if (negativeCallback != null) {
                    it.onNegative(negativeCallback)
                }
            }
            .show()
    return true
}

fun loginOut(context: Context){
    // SPUtils.clear runs first, then the cached user is set to null, so userIsLogined returns
    // false afterwards.
    SPUtils.clear(context)
    BaseApplication.setUser(context,null)
}
