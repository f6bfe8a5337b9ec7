/*
 * Supplies GetMyWorkInfo.CargoInfo.listitem rows to an EasyRecyclerView list: RecyclerArrayAdapter
 * holds the item list, and each new row gets a FaBuLiShiWorkHodler built on the parent, whatever
 * the view type.
 */
package com.renmenix.huozhu.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.renmenix.huozhu.bean.GetMyWorkInfo
import com.renmenix.huozhu.holder.FaBuLiShiWorkHodler

class LiShiFaBuWorkAdapter(context: Context):RecyclerArrayAdapter<GetMyWorkInfo.CargoInfo.listitem>(context){
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GetMyWorkInfo.CargoInfo.listitem> {
        return FaBuLiShiWorkHodler(parent)
    }
}
