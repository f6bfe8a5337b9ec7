// Stands in for the XG / TPNS push client's com.tencent.android.tpush.XGPushClickedResult (not
// served by Maven Central): a notification that was clicked or cleared.
package com.tencent.android.tpush;

public class XGPushClickedResult {

    private final long actionType;
    private final String customContent;

    public XGPushClickedResult(long actionType, String customContent) {
        this.actionType = actionType;
        this.customContent = customContent;
    }

    /** {@link NotificationAction#getType()} of what happened. */
    public long getActionType() {
        return actionType;
    }

    public String getCustomContent() {
        return customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult [actionType=" + actionType + ", customContent=" + customContent + "]";
    }
}
