/*
 * Supplies SearchCargoList.listitem rows to an EasyRecyclerView list: RecyclerArrayAdapter holds
 * the item list, and every new row gets a ZhaoHuoFragmentHodler created on the given parent,
 * ignoring the view type.
 */
package com.renmenix.huozhu.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.renmenix.huozhu.bean.SearchCargoList
import com.renmenix.huozhu.holder.ZhaoHuoFragmentHodler

class ZhaoHuoFragmentAdapter(context: Context):RecyclerArrayAdapter<SearchCargoList.listitem>(context){
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SearchCargoList.listitem> {
        return ZhaoHuoFragmentHodler(parent)
    }
}
