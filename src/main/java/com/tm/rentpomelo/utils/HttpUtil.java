package com.tm.rentpomelo.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP POSTs to outside APIs that take their access token in the query (access_token=).
 */
public class HttpUtil {

    /**
     * Posts params as the body (of contentType) to url?access_token=accessToken and returns the
     * answer's body, also when the status is an error.
     */
    public static String post(String requestUrl, String accessToken, String contentType, String params) throws Exception {
        String url = requestUrl + (requestUrl.contains("?") ? "&" : "?") + "access_token=" + accessToken;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", contentType);
        connection.setRequestProperty("Connection", "Keep-Alive");
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(params.getBytes("UTF-8"));
        }
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = stream.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            }
        }
        connection.disconnect();
        return body.toString("UTF-8");
    }
}
