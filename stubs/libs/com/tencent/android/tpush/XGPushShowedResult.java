// Stands in for the XG / TPNS push client's com.tencent.android.tpush.XGPushShowedResult (not served
// by Maven Central): a notification that was shown.
package com.tencent.android.tpush;

public class XGPushShowedResult {

    private final long msgId;
    private final String title;
    private final String content;
    private final String activity;
    private final int notificationActionType;
    private final int pushChannel;
    private final String customContent;

    public XGPushShowedResult(long msgId, String title, String content, String activity,
                              int notificationActionType, int pushChannel, String customContent) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.activity = activity;
        this.notificationActionType = notificationActionType;
        this.pushChannel = pushChannel;
        this.customContent = customContent;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getActivity() {
        return activity;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    public int getPushChannel() {
        return pushChannel;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushShowedResult [msgId=" + msgId + ", title=" + title + ", content=" + content
                + ", customContent=" + customContent + ", activity=" + activity
                + ", notificationActionType=" + notificationActionType + ", pushChannel=" + pushChannel + "]";
    }
}
