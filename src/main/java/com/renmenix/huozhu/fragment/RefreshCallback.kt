package com.renmenix.huozhu.fragment

import android.content.Context
import android.support.v4.app.Fragment
import android.view.View

/**
 * What the header listeners and guide callbacks need from ZhaoJobRefreshCallback and
 * ZhaoSijiRefreshCallback: the context, which OkGoStringCallBack already holds, and the fragment
 * whose view they fill.
 */
interface RefreshCallback {
    val context: Context
    val fragment: Fragment
}

/**
 * The support library 28 Fragment has no requireView(), which both RefreshCallbacks call: the
 * fragment's view, or an IllegalStateException when it has none yet (or no more).
 */
fun Fragment.requireView(): View {
    return view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView() or this was called before onCreateView().")
}
