/*
 * Registered as a permission callback, its onAction ignores the permission list and does nothing.
 */
package com.renmenix.huozhu.activity

import com.yanzhenjie.permission.Action

internal object GetPermissionsAction : Action<List<String>> {
    override fun onAction(permissions: List<String>) {
    }
}
