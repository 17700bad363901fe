package com.tm.rentpomelo.utils;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking POST to an API that takes its access token as the access_token query parameter.
 */
public class HttpUtil {
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Posts params with the given content type and returns the response body; throws on a network
     * error.
     */
    public static String post(String url, String accessToken, String contentType, String params) throws Exception {
        // The token is appended as given, after "&" when url already has a query, else after "?".
        Request request = new Request.Builder()
                .url(url + (url.contains("?") ? "&" : "?") + "access_token=" + accessToken)
                .post(RequestBody.create(MediaType.parse(contentType), params))
                .build();
        // Blocks the calling thread, so don't call it on the main thread. Error statuses still
        // return their body, and try-with-resources closes the response.
        try (Response response = client.newCall(request).execute()) {
            return response.body() == null ? null : response.body().string();
        }
    }
}
