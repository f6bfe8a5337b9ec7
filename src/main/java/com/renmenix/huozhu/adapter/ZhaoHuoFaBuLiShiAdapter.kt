/*
 * Supplies GetMyTransInfo.TransInfo.listitem rows to an EasyRecyclerView list:
 * RecyclerArrayAdapter keeps the items, and every new row gets a ZhaoHuoFaBuLiShiHodler created on
 * the parent, ignoring the view type.
 */
package com.renmenix.huozhu.adapter

import android.content.Context
import android.view.ViewGroup

import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.renmenix.huozhu.bean.GetMyTransInfo
import com.renmenix.huozhu.holder.ZhaoHuoFaBuLiShiHodler

class ZhaoHuoFaBuLiShiAdapter(context: Context):RecyclerArrayAdapter<GetMyTransInfo.TransInfo.listitem>(context){
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<GetMyTransInfo.TransInfo.listitem> {
        return ZhaoHuoFaBuLiShiHodler(parent)
    }
}
