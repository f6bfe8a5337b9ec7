/*
 * Resizes a full-screen activity's content to the area left above the soft keyboard.
 * assistActivity builds an instance that listens for global layouts on the content frame's first
 * child, so that child must already exist or the constructor fails. Each pass compares the visible
 * frame's bottom with the last value; on a change it sets the child's height and requests layout.
 */
package com.renmenix.huozhu.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 全屏(透明状态栏)的 Activity 里 adjustResize 不起作用(Android bug 5497)：
 * 软键盘弹出时按可见区域的高度调整内容的高度，收起时恢复。
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {

    companion object {
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }

    private val mChildOfContent: View
    private val frameLayoutParams: FrameLayout.LayoutParams
    private var usableHeightPrevious = 0

    init {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        mChildOfContent = content.getChildAt(0)
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
        frameLayoutParams = mChildOfContent.layoutParams as FrameLayout.LayoutParams
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = mChildOfContent.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // A gap of more than a quarter of the root height counts as a keyboard: with root 1920
            // and bottom 1100 the gap is 820, which is over 480, so the height becomes 1100.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 软键盘弹出
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference
            } else {
                // 软键盘收起
                frameLayoutParams.height = usableHeightSansKeyboard
            }
            mChildOfContent.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        // 全屏模式下从屏幕顶端算起
        return r.bottom
    }
}
