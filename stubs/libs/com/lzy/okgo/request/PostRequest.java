// Stands in for OkGo 3's com.lzy.okgo.request.PostRequest (not served by Maven Central):
// a POST whose body is set by upString.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private RequestBody requestBody;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upString(String string, MediaType mediaType) {
        requestBody = RequestBody.create(mediaType, string);
        return this;
    }

    @Override
    protected okhttp3.Request generateRequest() {
        return new okhttp3.Request.Builder().url(url).headers(headerBuilder.build())
                .post(requestBody != null ? requestBody : RequestBody.create(null, new byte[0]))
                .build();
    }
}
