// Stand-in for com.huawei.agconnect.config.AGConnectServicesConfig (no registry serves it): reads a value from the asset agconnect-services.json.
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class AGConnectServicesConfig {
    private final Context context;

    private AGConnectServicesConfig(Context context) {
        this.context = context;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig(context);
    }

    /** The value at a path such as "client/app_id", or null when the file or the value is missing. */
    public String getString(String path) {
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            Object node = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (String key : path.split("/")) {
                node = ((JSONObject) node).get(key);
            }
            return String.valueOf(node);
        } catch (Exception e) {
            return null;
        }
    }
}
