// Stands in for JVerification's cn.jiguang.verifysdk.api.JVerifyUIClickCallback (not served by Maven
// Central): the click callback of a custom view on the one-tap login page.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

public interface JVerifyUIClickCallback {
    void onClicked(Context context, View view);
}
