// Stand-in for com.lzy.okgo.request.base.Request (no registry serves it): a request to one url with its params, sent by okhttp.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {
    protected final String url;
    protected final HttpParams params = new HttpParams();

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.values.putAll(params.values);
        return (R) this;
    }

    /** okhttp's request for the url and the params. */
    protected abstract okhttp3.Request.Builder newRequest();

    /**
     * Sends the request with the common headers. On the main thread the callback gets onStart,
     * then onSuccess (HTTP 2xx) or onError (no answer, or any other status).
     */
    @SuppressWarnings("unchecked")
    public void execute(final StringCallback callback) {
        HttpUtils.runOnUiThread(() -> callback.onStart((Request<String, ? extends Request>) this));
        okhttp3.Request request;
        try {
            okhttp3.Request.Builder builder = newRequest();
            for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().values.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            request = builder.build();
        } catch (RuntimeException e) { // a url or a header value that okhttp refuses
            HttpUtils.runOnUiThread(() -> callback.onError(new Response<String>(null, null, e)));
            return;
        }
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HttpUtils.runOnUiThread(() -> callback.onError(new Response<String>(null, null, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                String body;
                try {
                    body = raw.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    raw.close();
                }
                if (raw.isSuccessful()) {
                    HttpUtils.runOnUiThread(() -> callback.onSuccess(new Response<>(body, raw, null)));
                } else {
                    HttpUtils.runOnUiThread(() -> callback.onError(new Response<String>(null, raw, null)));
                }
            }
        });
    }
}
