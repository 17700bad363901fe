package com.tm.rentpomelo.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * App-wide helpers: the stored settings (one SharedPreferences file; a value is read back as
 * text or as a number, whichever way it was stored; text defaults to "" and numbers to the
 * caller's default), request signing, app and channel info, and small formatters.
 */
public class Tools {

    private static final String SP_NAME = "rentpomelo";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value for key as text, "" when it was never set.
     */
    public static String getSharedPreferencesValues(Context context, String key) {
        // getAll reads without a type, so a value stored by either setter comes back; an int comes
        // back as its digits.
        Object value = sp(context).getAll().get(key);
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * The stored value for key as a number; defValue when it was never set or is not a number.
     */
    public static int getSharedPreferencesValues(Context context, String key, int defValue) {
        Object value = sp(context).getAll().get(key);
        // An Integer as stored by the int setter. Text is parsed, and anything else gives
        // defValue.
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof String) {
            try {
                // Trimmed, so " 5 " reads as 5. Text outside int range gives defValue.
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return defValue;
            }
        }
        // Other stored types (long, float, boolean) give defValue too.
        return defValue;
    }

    public static void setSharedPreferencesValues(Context context, String key, String value) {
        // apply writes to disk in the background; the new value is readable at once in this
        // process.
        sp(context).edit().putString(key, value).apply();
    }

    public static void setSharedPreferencesValues(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * True for null and "". Callers trim first where blanks count as empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Signs the next request: every parameter put so far, sorted by name, as name=value pairs
     * joined by "&", goes through MD5; the digest goes with the common headers as "sign" (the
     * parameters themselves stay as they are: "sign" is also a profile field).
     */
    public static void getSign(HttpParams params) {
        // TreeMap sorts names by char value, so uppercase names come first: "Zone" before "age".
        TreeMap<String, String> sorted = new TreeMap<>(params.values);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // Values go in as they are, not url-encoded, and a null value prints as "null".
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        HttpHeaders headers = new HttpHeaders();
        headers.put("sign", md5(sb.toString()));
        // Common headers go on every later request, and the next getSign replaces this "sign"
        // value.
        OkGo.getInstance().addCommonHeaders(headers);
    }

    private static String md5(String s) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(s.getBytes("UTF-8"));
            // %032x keeps leading zeros, so a digest whose first byte is below 0x10 still gives 32
            // hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            return "";
        }
    }

    public static void showTip(Context context, String msg) {
        // Must be called on a thread with a looper, normally the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The install channel: the manifest meta-data UMENG_CHANNEL, "" when there is none.
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // Read with get, not getString, because an all-digit meta-data value is stored as a
            // number.
            if (metaData != null && metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * True on the "Oppo" channel build.
     */
    public static boolean openOppo(Context context) {
        // Case matters: "oppo" does not match.
        return "Oppo".equals(getChannelName(context));
    }

    public static String getAppName(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return String.valueOf(context.getPackageManager().getApplicationLabel(info));
        } catch (Exception e) {
            return "";
        }
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Makes text safe for an HTTP header: characters outside printable ASCII become \\uXXXX.
     */
    public static String getValidUA(String userAgent) {
        if (userAgent == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < userAgent.length(); i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static boolean isMainThread() {
        // A thread without a looper gives null, which reads as false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    public static int getWindowWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // These metrics leave out system decorations such as the navigation bar, so this can be
        // less than the physical width.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Connected, which does not prove the internet is reachable.
        return info != null && info.isConnected();
    }

    /**
     * Whether a service of this class name is running in the app.
     */
    public static boolean isServiceWork(String serviceName, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at most at 100 services. From Android O this lists only the app's own services.
        List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(100);
        if (list == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : list) {
            // serviceName must be the fully qualified class name; a simple name never matches.
            if (info.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A span in seconds as days, hours and minutes, e.g. 90061 gives "1天1小时1分钟".
     */
    public static String getDurationInString(long seconds) {
        // 90061 s: 1 day, 3600 s left give 1 hour, 61 s give 1 minute. Leftover seconds are
        // dropped.
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        StringBuilder sb = new StringBuilder();
        if (days > 0) {
            sb.append(days).append("天");
        }
        // Hours show whenever there are days, even 0: 86400 gives "1天0小时0分钟".
        if (days > 0 || hours > 0) {
            sb.append(hours).append("小时");
        }
        sb.append(minutes).append("分钟");
        return sb.toString();
    }

    /**
     * A countdown in milliseconds as hours:minutes:seconds, e.g. 3723000 gives "01:02:03".
     */
    public static String date_format(long millis) {
        long seconds = millis / 1000;
        // Hours are not capped at 24: 90000000 ms gives "25:00:00".
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
