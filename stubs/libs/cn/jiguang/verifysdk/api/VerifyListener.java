// Stands in for JVerification's cn.jiguang.verifysdk.api.VerifyListener (not served by Maven Central).
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
