/*
 * Sends a face-verification request to a Baidu AIP endpoint. It turns the given map into JSON,
 * posts it with the access token, and returns the raw response text, or null if anything throws.
 */
package com.tm.rentpomelo.bean;

import com.tm.rentpomelo.utils.GsonUtils;
import com.tm.rentpomelo.utils.HttpUtil;

import java.util.Map;

public class AuthService {

    public static String faceVerify(Map<String, Object> leftImgMap, String accessToken) {

        // 请求url
        String url = "https://aip.baidubce.com/rest/2.0/face/v3/faceverify";
        try {
            String param = GsonUtils.toJson(leftImgMap);

            String result = HttpUtil.post(url, accessToken, "application/json", param);
            System.out.println(result);

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception, so callers must check for null.
        return null;
    }

}
