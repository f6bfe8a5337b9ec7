/*
 * Receives the area-history reply requested by XuanZeDiQuActivity.startAction, and on success
 * rebuilds the gl1 grid and the activity's dizhiList from it. Each history cell is inflated
 * through the activity's inflater and sized by addItem to share its row evenly. A tap on a cell
 * goes to StartActionItemClick, which is given this callback. d_lishi is hidden when the reply
 * holds no areas.
 */
package com.renmenix.huozhu.activity

import android.content.Context
import android.support.v7.widget.GridLayout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.renmenix.huozhu.R
import com.renmenix.huozhu.bean.GetAreaHistory
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

/**
 * Fills gl1 with the areas picked before (GetAreaHistory). A tap on one takes its three levels and
 * confirms (StartActionItemClick).
 */
class StartActionCallback(val activity: XuanZeDiQuActivity, context: Context, cls: Class<GetAreaHistory>, flag: Boolean) :
        OkGoStringCallBack<GetAreaHistory>(context, cls, flag) {

    override fun onSuccess2Bean(t: GetAreaHistory) {
        // Clearing both before adding keeps the grid and dizhiList in step if a reply arrives
        // again.
        activity.findViewById<GridLayout>(R.id.gl1).removeAllViews()
        activity.dizhiList.clear()
        // A null areaInfo or listitem adds nothing, and size below is then 0.
        t.areaInfo?.listitem?.forEach { listitem ->
            val itemView = addItem()
            itemView.findViewById<TextView>(R.id.tv).text = listitem.dep
            activity.dizhiList.add(itemView)
            itemView.setOnClickListener(StartActionItemClick(listitem, this))
        }
        // A short row is padded with invisible cells that ignore taps, so the visible ones keep
        // their column width.
        val size = t.areaInfo?.listitem?.size ?: 0
        // Size 1 adds two invisible cells and size 2 adds one, making three cells; size 0 or 3 or
        // more adds none.
        if (size == 1 || size == 2) {
            for (i in size until 3) {
                val itemView = addItem()
                itemView.visibility = View.INVISIBLE
                itemView.setOnClickListener(StartActionNoOpClick)
            }
        }
        activity.findViewById<View>(R.id.d_lishi).visibility = if (size == 0) View.GONE else View.VISIBLE
    }

    private fun addItem(): View {
        // Inflated with no parent, so the params set below decide the size rather than the item
        // layout's root.
        val itemView = activity.inflater.inflate(R.layout.text_item2, null)
        // Weight 1 with width 0 splits the row's width evenly across the columns; setMargins takes
        // pixels, so the margins are 8 px.
        val gridParam = GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, 1f)
        )
        gridParam.width = 0
        gridParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
        gridParam.setMargins(8, 8, 8, 8)
        itemView.layoutParams = gridParam
        activity.findViewById<GridLayout>(R.id.gl1).addView(itemView)
        return itemView
    }
}
