/*
 * Supplies GetSearchHistory.AreaInfo.listitem rows to an EasyRecyclerView list:
 * RecyclerArrayAdapter holds the items, and each new row gets a LiShiSouSuoHodler built on the
 * parent, for every view type.
 */
package com.renmenix.huozhu.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.renmenix.huozhu.bean.GetSearchHistory
import com.renmenix.huozhu.holder.LiShiSouSuoHodler

class LiShiSouSuoAdapter(context: Context):RecyclerArrayAdapter<GetSearchHistory.AreaInfo.listitem>(context){
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GetSearchHistory.AreaInfo.listitem> {
        return LiShiSouSuoHodler(parent)
    }
}
