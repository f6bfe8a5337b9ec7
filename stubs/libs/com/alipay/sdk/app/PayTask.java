// Stands in for the Alipay SDK (com.alipay.sdk:alipaysdk-android), which Maven Central does not serve
// and whose payment service can't be had here: every payment answers unpaid, as a cancelled one
// (resultStatus 6001) does.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝支付服务在此不可用");
        return result;
    }
}
