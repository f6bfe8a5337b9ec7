// Stands in for OkGo 3's com.lzy.okgo.request.base.Request (not served by Maven Central).
// execute() sends the call on OkHttp's threads; onStart runs on the main thread before sending,
// and onSuccess or onError, then onFinish, are delivered on the main thread.
// HTTP 404 and 5xx count as errors, as in OkGo.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;

@SuppressWarnings("rawtypes")
public abstract class Request<T, R extends Request> {

    protected String url;
    protected final okhttp3.Headers.Builder headerBuilder = new okhttp3.Headers.Builder();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headerBuilder.set(key, value);
        return (R) this;
    }

    protected abstract okhttp3.Request generateRequest();

    public void execute(final Callback<T> callback) {
        Runnable start = new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                send(callback);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            new Handler(Looper.getMainLooper()).post(start);
        }
    }

    private void send(final Callback<T> callback) {
        OkGo.getInstance().getOkHttpClient().newCall(generateRequest()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response rawResponse) {
                int code = rawResponse.code();
                if (code == 404 || code >= 500) {
                    rawResponse.close();
                    // Reports the bad status as a plain IOException, where OkGo reports its own
                    // HttpException, so code that checks the exception's class sees a different
                    // type here.
                    deliver(callback, Response.<T>error(new IOException("HTTP " + code + " " + rawResponse.message())));
                    return;
                }
                try {
                    T body = callback.convertResponse(rawResponse);
                    deliver(callback, Response.success(body));
                } catch (Throwable t) {
                    deliver(callback, Response.<T>error(t));
                } finally {
                    rawResponse.close();
                }
            }
        });
    }

    private void deliver(final Callback<T> callback, final Response<T> response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (response.getException() == null) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
