package com.renmenix.huozhu.activity

import android.view.View
import android.widget.TextView

import com.renmenix.huozhu.R

internal class GetQuAllClick(
        private val callback: GetQuCallback
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The whole-city choice clears only qu and keeps sheng and shi, then confirms.
        callback.activity.qu = ""
        callback.activity.findViewById<TextView>(R.id.sure_btn).performClick()
    }
}
