/*
 * Supplies GetMyCollectionCargo.MyCollecttion.listitem rows to an EasyRecyclerView list:
 * RecyclerArrayAdapter keeps the items, and each new row gets a ShouCangHuoHodler created on the
 * parent, whatever the view type.
 */
package com.renmenix.huozhu.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.renmenix.huozhu.bean.GetMyCollectionCargo
import com.renmenix.huozhu.holder.ShouCangHuoHodler

class ShouCangHuoAdapter(context: Context):RecyclerArrayAdapter<GetMyCollectionCargo.MyCollecttion.listitem>(context){
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GetMyCollectionCargo.MyCollecttion.listitem> {
        return ShouCangHuoHodler(parent)
    }
}
