/*
 * Supplies SearchJobList.listitem rows to an EasyRecyclerView list: RecyclerArrayAdapter holds the
 * item list, and every new row gets a ZhaoJobFragmentHodlerSecond created on the given parent,
 * ignoring the view type.
 */
package com.renmenix.huozhu.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.renmenix.huozhu.bean.SearchJobList
import com.renmenix.huozhu.holder.ZhaoJobFragmentHodlerSecond

class ZhaoJobFragmentAdapterSecond(context: Context):RecyclerArrayAdapter<SearchJobList.listitem>(context){
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SearchJobList.listitem> {
        return ZhaoJobFragmentHodlerSecond(parent)
    }
}
