// Stands in for iFlytek MSC's com.iflytek.cloud.InitListener (a downloaded jar, not on Maven
// Central); the speech service itself can't be had here and nothing else of it is used.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
