/*
 * ClickableSpan that draws its text in a fixed blue with no underline or background, sized from
 * dp2px(context, 14), and passes taps to an optional listener.
 */
package com.renmenix.huozhu.utils

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class Clickable(
    private val mListener: View.OnClickListener?,
    val context: Context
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
        // This size replaces the TextView's own text size for the spanned range only.
        ds.textSize = dp2px(context, 14).toFloat()
    }

    override fun onClick(v: View) {
        // A null listener turns the tap into a no-op.
        mListener?.onClick(v)
    }
}
