package com.renmenix.huozhu.fragment

import android.view.View

import com.renmenix.huozhu.bean.SearchSijiList
import com.renmenix.huozhu.utils.go2Activity2

/**
 * Click opens bean.wqUrl14; a null outer passes a null context on.
 */
internal class Wq14ClickListener(private val outer: RefreshCallback?, private val bean: SearchSijiList) : View.OnClickListener {
    override fun onClick(view: View) {
        go2Activity2(this.outer?.context, this.bean.wqUrl14)
    }
}
