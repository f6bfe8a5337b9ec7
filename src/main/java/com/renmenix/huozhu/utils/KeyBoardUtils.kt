/*
 * Hides the soft keyboard for the window that holds the given view, using that view's window
 * token.
 */
package com.renmenix.huozhu.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘
 */
object KeyBoardUtils {
    /**
     * 关闭软键盘
     */
    fun closeKeybord(mEditText: View, mContext: Context) {
        val imm = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }
}
