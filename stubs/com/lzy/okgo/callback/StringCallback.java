// Stand-in for com.lzy.okgo.callback.StringCallback (no registry serves it): a request's answer as text, each step on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public abstract class StringCallback {
    /** Before the request goes out. */
    public void onStart(Request<String, ? extends Request> request) {
    }

    /** An HTTP 2xx answer, its body as text. */
    public abstract void onSuccess(Response<String> response);

    /** No answer (the exception tells why), or an answer other than 2xx (the raw response tells which). */
    public void onError(Response<String> response) {
    }
}
