/*
 * Receives Tencent XG push callbacks and turns them into logs, local records, broadcasts and one
 * server call. When a notification is shown, it stores an XGNotification through
 * NotificationService and broadcasts TEST_ACTION and UPDATE_LISTVIEW_ACTION. If the notification's
 * custom JSON carries a msgid, it also reports the notification state through
 * WoDeMapper.UpdtNotifyState. The tag and account callbacks broadcast TEST_ACTION with a distinct
 * step extra, so a listener can tell which operation finished. Registration and unregistration
 * results are only logged and passed to show.
 */
package com.renmenix.huozhu.receiver

import android.content.Context
import android.content.Intent
import android.util.Log
import com.renmenix.huozhu.bean.UpdtNotifyState
import com.renmenix.huozhu.common.NotificationService
import com.renmenix.huozhu.mapper.WoDeMapper
import com.renmenix.huozhu.po.XGNotification
import com.renmenix.huozhu.requestbean.UpdtNotifyStateRequset
import com.renmenix.huozhu.utils.httpcomponent.OkGoStringCallBack
import com.tencent.android.tpush.NotificationAction
import com.tencent.android.tpush.XGPushBaseReceiver
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushRegisterResult
import com.tencent.android.tpush.XGPushShowedResult
import com.tencent.android.tpush.XGPushTextMessage
import java.text.SimpleDateFormat
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

class MessageReceiver : XGPushBaseReceiver() {
    /**
     * 收到透传消息的回调
     *
     * @param context  上下文
     * @param message 推送的消息
     */
    override fun onTextMessage(context: Context, message: XGPushTextMessage) {
        // 获取消息内容
        val text = "收到消息:$message"
        // 获取自定义key-value
        val customContent = message.customContent
        // Custom content is parsed only when non-empty. A JSONException is caught and printed, so
        // the message text below is still logged.
        if (customContent != null && customContent.isNotEmpty()) {
            try {
                val json = JSONObject(customContent)
                // isNull is true both for a missing key and for an explicit JSON null, so
                // getString is reached only when a value is present.
                if (!json.isNull("key")) {
                    val myvalue = json.getString("key")
                    Log.d(LogTag, "get custom value:$myvalue")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        Log.d(LogTag, text)
        show(context, text)
    }

    /**
     * 通知被展示时触发的回调
     *
     * @param context 上下文
     * @param notifiShowedRlt 通知
     */
    override fun onNotificationShowedResult(context: Context?, notifiShowedRlt: XGPushShowedResult?) {
        // Returns before anything is stored or broadcast when the push SDK passes a null argument.
        if (context == null || notifiShowedRlt == null) {
            return
        }
        val notific = XGNotification()
        notific.msg_id = notifiShowedRlt.msgId
        notific.title = notifiShowedRlt.title
        notific.content = notifiShowedRlt.content
        // 通知被打开后，激活的页面名称
        notific.activity = notifiShowedRlt.activity

        // 通知被展示的时间
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val calendar = Calendar.getInstance()
        // The timestamp is the device's local time when this callback runs, formatted as
        // yyyy-MM-dd HH:mm:ss.
        notific.update_time = simpleDateFormat.format(calendar.time)
        // 通知打开的结果。
        notific.notificationActionType = notifiShowedRlt.notificationActionType
        // APP自己处理通知的过程
        val service = NotificationService.getInstance(context)
        // The record is saved before UPDATE_LISTVIEW_ACTION is sent, so a listener that reloads
        // from NotificationService on that broadcast runs after this save call has returned.
        service.save(notific)
        val intent = Intent(TEST_ACTION)
        // Step 1 marks a notification titled exactly "localtest" and step 2 marks any other title.
        // Steps 3 to 6 belong to the tag and account callbacks, so these values must stay
        // distinct.
        if (notifiShowedRlt.title == "localtest") {
            intent.putExtra("step", 1)
        } else {
            intent.putExtra("step", 2)
        }
        context.sendBroadcast(intent)
        context.sendBroadcast(Intent(UPDATE_LISTVIEW_ACTION))

        val text = "您有1条新消息, 通知被展示 ， $notifiShowedRlt"
        show(context, text)
        Log.d(LogTag, text + ", PushChannel:" + notifiShowedRlt.pushChannel)

        // 获取自定义key-value
        val customContent = notifiShowedRlt.customContent
        if (customContent != null && customContent.isNotEmpty()) {
            try {
                val json = JSONObject(customContent)
                // Only a msgid key triggers the server update, sent with optype "1". A
                // notification without it is stored locally but not reported.
                if (!json.isNull("msgid")) {
                    val msgid = json.getString("msgid")

                    Log.d(LogTag, "get custom value:$msgid")
                    var reqs = UpdtNotifyStateRequset()
                    reqs.msgid = msgid
                    reqs.optype = "1"
                    // The response is parsed into UpdtNotifyState, but onSuccess2Bean is empty, so
                    // the result has no further effect here.
                    WoDeMapper.UpdtNotifyState(reqs,object:OkGoStringCallBack<UpdtNotifyState>(context,UpdtNotifyState::class.java,false,false,false){
                        override fun onSuccess2Bean(bean: UpdtNotifyState) {

                        }
                    })
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 反注册的回调
     *
     * @param context   上下文
     * @param errorCode 错误码
     */
    override fun onUnregisterResult(context: Context?, errorCode: Int) {
        if (context == null) {
            return
        }
        var text = ""
        // An errorCode of 0 means success. Any other code is appended to the text, for example 3
        // gives "反注册失败3".
        if (errorCode == 0) {
            text = "反注册成功"
        } else {
            text = "反注册失败" + errorCode
        }
        Log.d(LogTag, text)
        show(context, text)

    }

    /**
     * 设置标签的回调
     *
     * @param context   上下文
     * @param errorCode 错误码
     * @param tagName 标签
     */
    override fun onSetTagResult(context: Context?, errorCode: Int, tagName: String) {
        if (context == null) {
            return
        }
        var text = ""
        // The tag name is quoted in both outcomes, and the error code appears only on failure.
        if (errorCode == 0) {
            text = "\"$tagName\"设置成功"
        } else {
            text = "\"$tagName\"设置失败,错误码：$errorCode"
        }
        Log.d(LogTag, text)
        show(context, text)

        val intent = Intent(TEST_ACTION)
        // Step 3 is broadcast whether the tag was set or not, so a listener must not treat it as
        // success.
        intent.putExtra("step", 3)
        context.sendBroadcast(intent)
    }

    /**
     * 删除标签的回调
     *
     * @param context   上下文
     * @param errorCode 错误码
     * @param tagName 标签
     */
    override fun onDeleteTagResult(context: Context?, errorCode: Int, tagName: String) {
        if (context == null) {
            return
        }
        var text = ""
        if (errorCode == 0) {
            text = "\"$tagName\"删除成功"
        } else {
            text = "\"$tagName\"删除失败,错误码：$errorCode"
        }
        Log.d(LogTag, text)
        show(context, text)

        val intent = Intent(TEST_ACTION)
        // Step 4 is sent for both success and failure of the tag deletion.
        intent.putExtra("step", 4)
        context.sendBroadcast(intent)
    }

    // 通知被点击或清除
    override fun onNotificationClickedResult(context: Context?, message: XGPushClickedResult?) {
        if (context == null || message == null) {
            return
        }
        var text = ""
        // Only the clicked and delete action types produce text. Any other actionType leaves text
        // empty, and an empty line is logged.
        if (message.actionType == NotificationAction.clicked.type) {
            // 通知在通知栏被点击
            text = "通知被打开 :$message"
        } else if (message.actionType == NotificationAction.delete.type) {
            // 通知被清除
            text = "通知被清除 :$message"
        }

        // 获取自定义key-value
        val customContent = message.customContent
        if (customContent != null && customContent.isNotEmpty()) {
            try {
                val json = JSONObject(customContent)
                // The url value is only logged here.
                if (!json.isNull("url")) {
                    val url = json.getString("url")
                    Log.d(LogTag, "get custom value:$url")
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        Log.d(LogTag, text)
        show(context, text)
    }

    // 注册结果
    override fun onRegisterResult(context: Context?, errorCode: Int, message: XGPushRegisterResult?) {
        if (context == null || message == null) {
            return
        }
        var text = ""
        // The token is read only on success, and a failure uses the whole result's toString
        // instead.
        if (errorCode == 0) {
            text = "注册成功1. token：" + message.token
        } else {
            text = message.toString() + "注册失败，错误码：" + errorCode
        }
        Log.d(LogTag, text)
        show(context, text)
    }

    /**
     * Attribute set and delete results are ignored.
     */
    override fun onSetAttributeResult(context: Context, errorCode: Int, attributeName: String) {}

    override fun onDeleteAttributeResult(context: Context, errorCode: Int, attributeName: String) {}

    private fun show(context: Context, text: String) {
    }

    /**
     * The step 5 broadcast is sent regardless of code, so the step alone does not show whether
     * binding the account succeeded.
     */
    override fun onSetAccountResult(context: Context, code: Int, account: String) {
        val intent = Intent(TEST_ACTION)
        intent.putExtra("step", 5)
        context.sendBroadcast(intent)
    }

    /**
     * Step 6 is likewise sent whatever the result code is.
     */
    override fun onDeleteAccountResult(context: Context, code: Int, account: String) {
        val intent = Intent(TEST_ACTION)
        intent.putExtra("step", 6)
        context.sendBroadcast(intent)
    }

    /**
     * Broadcast receivers elsewhere must register these exact action strings to receive the
     * intents sent above.
     */
    companion object {

        val UPDATE_LISTVIEW_ACTION = "com.qq.xgdemo.activity.UPDATE_LISTVIEW"

        val TEST_ACTION = "com.qq.xgdemo.activity.TEST_ACTION"

        val LogTag = "xg.test"
    }
}
