/*
 * Same as Clickable, except that the caller supplies the size passed to dp2px through fontSize.
 */
package com.renmenix.huozhu.utils

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class Clickable2(
    private val mListener: View.OnClickListener?,
    val context: Context,
    val fontSize: Int
) : ClickableSpan() {
    /**
     * 重写父类的updateDrawState方法  我们可以给TextView设置字体颜色,背景颜色等等...
     *
     * @param ds
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = Color.parseColor("#377BFC")
        ds.isUnderlineText = false
        ds.bgColor = Color.TRANSPARENT
        // With fontSize 14, the result matches Clickable.
        ds.textSize = dp2px(context, fontSize).toFloat()
    }

    override fun onClick(v: View) {
        // A null listener turns the tap into a no-op.
        mListener?.onClick(v)
    }
}
