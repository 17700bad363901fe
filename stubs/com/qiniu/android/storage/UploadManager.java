/*
 * Stand-in for the Qiniu Android SDK's UploadManager (com.qiniu:qiniu-android-sdk), whose storage
 * service can't be had here and whose served build only talks to Qiniu's own hosts. It makes a
 * form upload (multipart POST of "token", "key" and "file") to the zone's upload address on okhttp,
 * reads the service's JSON answer ({"key", "hash"} or {"error"}) and hands it to the completion
 * handler on the main thread. The address is the zone's host, or the system property
 * qiniu.upload.url (FixedZone.UPLOAD_URL_PROPERTY) when a run points it at a stand-in service.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class UploadManager {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    private final Configuration config;
    private final OkHttpClient client;

    public UploadManager(Configuration config) {
        this.config = config;
        client = new OkHttpClient.Builder()
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    /**
     * options is ignored here: no extra params, mime type, progress or cancelling as with the
     * SDK's UploadOptions.
     */
    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        if (file == null || !file.isFile()) {
            done(handler, key, new ResponseInfo(-1, "file not found: " + file), null);
            return;
        }
        upload(RequestBody.create(OCTET_STREAM, file), key, token, handler);
    }

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        put(filePath == null ? null : new File(filePath), key, token, handler, options);
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        if (data == null) {
            done(handler, key, new ResponseInfo(-1, "no data"), null);
            return;
        }
        upload(RequestBody.create(OCTET_STREAM, data), key, token, handler);
    }

    private void upload(RequestBody content, String key, String token, UpCompletionHandler handler) {
        if (token == null || token.isEmpty()) {
            // Every failure here reports -1, while the SDK gives a bad token, a missing file and a
            // network error codes of their own.
            done(handler, key, new ResponseInfo(-1, "invalid token"), null);
            return;
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token);
        if (key != null) {
            form.addFormDataPart("key", key);
        }
        form.addFormDataPart("file", key == null ? "file" : key, content);
        Request request = new Request.Builder().url(config.zone.upUrl(config.useHttps)).post(form.build()).build();
        new Thread(() -> {
            try (Response response = client.newCall(request).execute()) {
                String body = response.body() == null ? "" : response.body().string();
                JSONObject answer = body.startsWith("{") ? new JSONObject(body) : null;
                String error = response.isSuccessful() ? null : answer != null ? answer.optString("error", response.message()) : response.message();
                done(handler, key, new ResponseInfo(response.code(), error), answer);
            } catch (Exception e) {
                done(handler, key, new ResponseInfo(-1, String.valueOf(e)), null);
            }
        }, "qiniu-upload").start();
    }

    private static void done(UpCompletionHandler handler, String key, ResponseInfo info, JSONObject answer) {
        new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, info, answer));
    }
}
