/*
 * Click handler that opens the reply's btnUrl23 via go2Activity2, using the context of the
 * ZhaoJobRefreshCallback it was given.
 */
package com.renmenix.huozhu.fragment

import android.view.View
import com.renmenix.huozhu.bean.SearchJobList
import com.renmenix.huozhu.utils.go2Activity2

class BtnSzzl2ClickListener(private val callback: ZhaoJobRefreshCallback, private val bean: SearchJobList) : View.OnClickListener{
    override fun onClick(v: View?) {
            go2Activity2(callback.context, bean.btnUrl23)
    }

}
