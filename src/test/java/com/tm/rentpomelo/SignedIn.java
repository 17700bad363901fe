package com.tm.rentpomelo;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.tm.rentpomelo.utils.Tools;

import org.robolectric.RuntimeEnvironment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** A signed-in user for the job tests, and other users' requests made straight to the backend. */
public final class SignedIn {
    private SignedIn() {
    }

    /** Signs a phone up and leaves the app as log-in does: the token kept and sent with every request. */
    public static String user(String phone) throws Exception {
        String token = TestBackend.signUp(phone);
        Tools.setSharedPreferencesValues(RuntimeEnvironment.getApplication(), "token", token);
        HttpHeaders headers = new HttpHeaders();
        headers.put("token", token);
        OkGo.getInstance().addCommonHeaders(headers);
        return token;
    }

    /** Posts name/value pairs to a backend path as the user with the token; returns the answer. */
    public static JsonObject call(String token, String path, String... params) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            body.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(TestBackend.get().http() + TestBackend.get().host() + "/" + path)
                .header("token", token).post(body.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
