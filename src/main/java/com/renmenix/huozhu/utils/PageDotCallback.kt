/*
 * Callback for page-tracking requests: it passes its options on to OkGoStringCallBack and ignores
 * the parsed bean on success.
 */
package com.renmenix.huozhu.utils

import android.content.Context
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack

/**
 * 页面统计(PageDot)的回调，结果不处理。
 */
class PageDotCallback<T>(context: Context, activity: Context, clazz: Class<T>, openDialog: Boolean, isgore: Boolean) :
    OkGoStringCallBack<T>(context, clazz, openDialog, isgore) {
    override fun onSuccess2Bean(bean: T) {
    }
}
