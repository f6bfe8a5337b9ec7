/*
 * Supplies SearchSijiList.listitem rows to an EasyRecyclerView list: RecyclerArrayAdapter holds
 * the items, and every new row gets a ZhaoWuLiuShangHodler created on the given parent, ignoring
 * the view type.
 */
package com.renmenix.huozhu.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.renmenix.huozhu.bean.SearchSijiList
import com.renmenix.huozhu.holder.ZhaoWuLiuShangHodler

class ZhaoWuLiuShangAdapter(context: Context):RecyclerArrayAdapter<SearchSijiList.listitem>(context){
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SearchSijiList.listitem> {
        return ZhaoWuLiuShangHodler(parent)
    }
}
