package com.tm.rentpomelo;

import android.os.Looper;

import backend.BackendServer;
import backend.FaceServer;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.robolectric.Shadows.shadowOf;

/**
 * The backend stand-in that every test talks to: one per test run, since common.api.URLs fixes its
 * host when it is first loaded.
 */
public final class TestBackend {
    private static BackendServer server;
    private static FaceServer face;

    private TestBackend() {
    }

    public static synchronized BackendServer get() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port. Both servers start once, and
                // pointUrlsHere/pointHere send the app's requests to them.
                server = BackendServer.start(0).pointUrlsHere();
                face = FaceServer.start(0).pointHere();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** The face-recognition stand-in that the real-person check talks to, started with the backend. */
    public static FaceServer face() {
        get();
        return face;
    }

    /** Signs a phone up through the backend's own endpoints and returns the session token. */
    public static String signUp(String phone) throws IOException {
        return signUp(phone, "");
    }

    /** Signs a phone up with a password, as the register screen does. */
    public static String signUp(String phone, String password) throws IOException {
        post("index/sms3", "phone", phone);
        // The code comes from the backend's codeFor, so no SMS is involved.
        JsonObject answer = post("login/login", "phone", phone, "code", get().codeFor(phone), "password", password);
        return answer.getAsJsonObject("data").get("token").getAsString();
    }

    private static JsonObject post(String path, String... params) throws IOException {
        // Sends an empty token header, as for a caller with no account.
        return postAs(path, "", params);
    }

    /** Posts a form as the account that the token names. */
    public static JsonObject postAs(String path, String token, String... params) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < params.length; i += 2) {
            body.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(get().http() + get().host() + "/" + path)
                .header("token", token).post(body.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** Runs the main looper while the HTTP answers come back on other threads. */
    public static void pump(long millis) throws InterruptedException {
        // Uses the wall clock, not the looper's clock. Each loop idles the main looper and then
        // sleeps 10 ms, so HTTP answers on other threads can post back. The final idle runs
        // whatever was posted during the last sleep.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
