/*
 * Stores received push notifications as rows in a local SQLite table. One process-wide instance,
 * created on the first getInstance call, owns a DBOpenHelper that creates the table on first open.
 * save copies one notification's fields into a new row.
 */
package com.renmenix.huozhu.common

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.renmenix.huozhu.po.XGNotification

/**
 * 把收到的推送通知存进本地 SQLite 表 notification。
 */
class NotificationService private constructor(context: Context) {

    companion object {
        private var instance: NotificationService? = null

        @Synchronized
        fun getInstance(context: Context): NotificationService {
            if (instance == null) {
                // Only the application context is kept, so the singleton doesn't hold on to
                // whatever first asked for it. Later calls ignore their context argument.
                instance = NotificationService(context.applicationContext)
            }
            return instance!!
        }
    }

    private val dbOpenHelper = DBOpenHelper(context)

    fun save(notification: XGNotification) {
        val db = dbOpenHelper.writableDatabase
        val values = ContentValues()
        values.put("msg_id", notification.msg_id)
        values.put("title", notification.title)
        values.put("content", notification.content)
        values.put("activity", notification.activity)
        values.put("notificationActionType", notification.notificationActionType)
        values.put("update_time", notification.update_time)
        // msg_id has no unique constraint, so saving the same notification twice stores two rows
        // with different ids.
        db.insert("notification", null, values)
    }

    private class DBOpenHelper(context: Context) : SQLiteOpenHelper(context, "XGNotification.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE notification (id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, title TEXT, " +
                        "content TEXT, activity TEXT, notificationActionType INTEGER, update_time TEXT)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            // Any version bump drops the table and every stored notification, then recreates the
            // table empty.
            db.execSQL("DROP TABLE IF EXISTS notification")
            onCreate(db)
        }
    }
}
