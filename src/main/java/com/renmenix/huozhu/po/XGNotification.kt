/*
 * Mutable holder: msg_id and notificationActionType start at 0, and all strings start as null.
 */
package com.renmenix.huozhu.po

/**
 * 一条被展示的信鸽推送通知，由 MessageReceiver 填写，NotificationService 保存。
 */
class XGNotification {
    var msg_id: Long = 0
    var title: String? = null
    var content: String? = null
    // 通知被打开后激活的页面名称
    var activity: String? = null
    // 通知被展示的时间
    var update_time: String? = null
    var notificationActionType: Int = 0
}
