// Stands in for OkGo 3's com.lzy.okgo.callback.Callback (not served by Maven Central).
// Written in Java for OkGo's raw-type onStart signature, which the app's Kotlin override matches.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

@SuppressWarnings("rawtypes")
public interface Callback<T> {

    /** Main thread, before the request is sent. */
    void onStart(Request<T, ? extends Request> request);

    /** Main thread. */
    void onSuccess(Response<T> response);

    /** Main thread. */
    void onError(Response<T> response);

    /** Main thread, after onSuccess or onError. */
    void onFinish();

    /** OkHttp's thread: turns the HTTP response into T. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
