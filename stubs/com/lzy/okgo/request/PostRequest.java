// Stand-in for com.lzy.okgo.request.PostRequest (no registry serves it): a POST of the params as a form, or of a given body.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    /** Sent as it is, in place of the params. */
    public PostRequest<T> upRequestBody(RequestBody body) {
        this.body = body;
        return this;
    }

    @Override
    protected okhttp3.Request.Builder newRequest() {
        RequestBody content = body;
        if (content == null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.values.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            content = form.build();
        }
        return new okhttp3.Request.Builder().url(url).post(content);
    }
}
