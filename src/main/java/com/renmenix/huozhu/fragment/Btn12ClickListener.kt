package com.renmenix.huozhu.fragment

import android.view.View

import com.renmenix.huozhu.bean.SearchSijiList
import com.renmenix.huozhu.utils.go2Activity2

/**
 * Click opens bean.btnUrl12; a null callback passes a null context on.
 */
internal class Btn12ClickListener(private val callback: RefreshCallback?, private val bean: SearchSijiList) : View.OnClickListener {
    override fun onClick(view: View) {
        go2Activity2(this.callback?.context, this.bean.btnUrl12)
    }
}
