/*
 * Wipes every entry in the user preferences file; commit writes synchronously, so the data is gone
 * by the time clear returns.
 */
package com.renmenix.huozhu.utils

import android.content.Context

/**
 * SharedPreferences 工具。FILE_NAME 与 BaseApplication.setUser 保存登录信息的文件相同。
 */
object SPUtils {
    const val FILE_NAME = "user"

    /**
     * 清除保存的全部数据
     */
    fun clear(context: Context) {
        val sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
        sp.edit().clear().commit()
    }
}
