// Stands in for the XG / TPNS push client's com.tencent.android.tpush.NotificationAction (not served
// by Maven Central): what was done to a notification; getType() is what
// XGPushClickedResult.getActionType() reports.
package com.tencent.android.tpush;

public enum NotificationAction {
    clicked(0),
    delete(2);

    private final long type;

    NotificationAction(long type) {
        this.type = type;
    }

    public long getType() {
        return type;
    }
}
