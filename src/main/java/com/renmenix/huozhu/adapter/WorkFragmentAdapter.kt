/*
 * Supplies GetWorkViewHistory.listitem rows to an EasyRecyclerView list: RecyclerArrayAdapter
 * keeps the item list, and every new row gets a JobFragmentHodler created on the parent, ignoring
 * the view type.
 */
package com.renmenix.huozhu.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.renmenix.huozhu.bean.GetWorkViewHistory
import com.renmenix.huozhu.holder.JobFragmentHodler

class WorkFragmentAdapter(context: Context):RecyclerArrayAdapter<GetWorkViewHistory.listitem>(context){
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GetWorkViewHistory.listitem> {
        return JobFragmentHodler(parent)
    }
}
