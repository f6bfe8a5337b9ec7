/*
 * Supplies GetMyCollectionWork.CargoInfo.listitem rows to an EasyRecyclerView list:
 * RecyclerArrayAdapter keeps the items, and each new row gets a ShouCangWorkHodler created on the
 * parent, whatever the view type.
 */
package com.renmenix.huozhu.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.renmenix.huozhu.bean.GetMyCollectionWork
import com.renmenix.huozhu.holder.ShouCangWorkHodler

class ShouCangWorkAdapter(context: Context):RecyclerArrayAdapter<GetMyCollectionWork.CargoInfo.listitem>(context){
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GetMyCollectionWork.CargoInfo.listitem> {
        return ShouCangWorkHodler(parent)
    }
}
