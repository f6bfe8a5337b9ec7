/*
 * Applies a saved area entry: clears the selection on every view in activity.dizhiList, marks the
 * clicked one, copies deppro, deppre and depcou into sheng, shi and qu, then clicks sure_btn.
 */
package com.renmenix.huozhu.activity

import android.view.View
import android.widget.TextView

import com.renmenix.huozhu.R
import com.renmenix.huozhu.bean.GetAreaHistory

internal class StartActionItemClick(
        private val listitem: GetAreaHistory.AreaInfo.listitem?,
        private val callback: StartActionCallback
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback.activity.dizhiList.forEach { it.isSelected = false }
        v!!.isSelected = true
        callback.activity.sheng = listitem!!.deppro
        callback.activity.shi = listitem.deppre
        callback.activity.qu = listitem.depcou
        callback.activity.findViewById<TextView>(R.id.sure_btn).performClick()
    }
}
