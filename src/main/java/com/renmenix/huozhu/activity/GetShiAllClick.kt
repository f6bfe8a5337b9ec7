/*
 * Handles the "全省" (whole province) cell: clears only the city, keeps the province, and clicks
 * sure_btn.
 */
package com.renmenix.huozhu.activity

import android.view.View
import android.widget.TextView

import com.renmenix.huozhu.R

internal class GetShiAllClick(
        private val callback: GetShiCallback
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.activity.shi = ""
        callback.activity.findViewById<TextView>(R.id.sure_btn).performClick()
    }
}
