// Stands in for the JPush client (cn.jiguang.sdk:jpush), which Maven Central does not serve and
// whose push service can't be had here: no device is ever registered, so the ID is empty.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static String getRegistrationID(Context context) {
        return "";
    }
}
