// Stands in for the XG / TPNS push client's com.tencent.android.tpush.XGPushRegisterResult (not
// served by Maven Central): the outcome of registering the device.
package com.tencent.android.tpush;

public class XGPushRegisterResult {

    private final String token;

    public XGPushRegisterResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "XGPushRegisterResult [token=" + token + "]";
    }
}
