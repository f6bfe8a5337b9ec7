// Stands in for JVerification (cn.jiguang.sdk:jverification), which Maven Central does not serve and
// whose carrier one-tap login service can't be had here: the service never initialises, so the app
// falls back to SMS login; loginAuth reports a failure (6001), never a token.
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    public static void init(Context context) {
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portraitConfig, JVerifyUIConfig landscapeConfig) {
    }

    public static void loginAuth(Context context, VerifyListener listener) {
        listener.onResult(6001, "verify service not available", null);
    }

    public static void dismissLoginAuthActivity() {
    }
}
