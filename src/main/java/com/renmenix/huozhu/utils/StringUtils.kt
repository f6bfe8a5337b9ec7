/*
 * Reads the app's versionName from the package manager; a missing package or a null name yields an
 * empty string instead of an exception.
 */
package com.renmenix.huozhu.utils

import android.content.Context
import android.content.pm.PackageManager

object StringUtils {
    /**
     * 当前版本名(versionName)，取不到时为 ""。
     */
    fun getVerName(context: Context): String {
        var verName = ""
        try {
            verName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return verName
    }
}
