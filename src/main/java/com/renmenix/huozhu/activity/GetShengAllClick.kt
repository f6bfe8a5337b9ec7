/*
 * Handles the "全国" (whole country) cell: clears province, city and district, then clicks sure_btn
 * so its own listener runs with no area chosen.
 */
package com.renmenix.huozhu.activity

import android.view.View
import android.widget.TextView

import com.renmenix.huozhu.R

internal class GetShengAllClick(
        private val callback: GetShengCallback
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.activity.sheng = ""
        callback.activity.shi = ""
        callback.activity.qu = ""
        callback.activity.findViewById<TextView>(R.id.sure_btn).performClick()
    }
}
