package com.tm.rentpomelo.service;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Tells which phone system (ROM) the app runs on, from the system properties that each vendor
 * sets, else from the manufacturer. The name goes into the "IMEI" field of the login requests.
 */
public class RomUtil {
    public static final String ROM_MIUI = "MIUI";
    public static final String ROM_EMUI = "EMUI";
    public static final String ROM_FLYME = "FLYME";
    public static final String ROM_OPPO = "OPPO";
    public static final String ROM_VIVO = "VIVO";
    public static final String ROM_SMARTISAN = "SMARTISAN";
    public static final String ROM_QIKU = "QIKU";

    /**
     * Filled on the first check and reused for the life of the process.
     */
    private static String sName;

    public static boolean isEmui() {
        return check(ROM_EMUI);
    }

    public static boolean isMiui() {
        return check(ROM_MIUI);
    }

    public static boolean isVivo() {
        return check(ROM_VIVO);
    }

    public static boolean isOppo() {
        return check(ROM_OPPO);
    }

    public static boolean isFlyme() {
        return check(ROM_FLYME);
    }

    public static String getName() {
        if (sName == null) {
            // Called only to fill sName; the result is ignored.
            check("");
        }
        return sName;
    }

    /**
     * The first call detects the system and caches it, and later calls only compare. Checks run in
     * order and the first property found wins.
     */
    public static boolean check(String rom) {
        if (sName != null) {
            return sName.equals(rom);
        }
        if (!TextUtils.isEmpty(getProp("ro.miui.ui.version.name"))) {
            sName = ROM_MIUI;
        } else if (!TextUtils.isEmpty(getProp("ro.build.version.emui"))) {
            sName = ROM_EMUI;
        } else if (!TextUtils.isEmpty(getProp("ro.build.version.opporom"))) {
            sName = ROM_OPPO;
        } else if (!TextUtils.isEmpty(getProp("ro.vivo.os.version"))) {
            sName = ROM_VIVO;
        } else if (!TextUtils.isEmpty(getProp("ro.smartisan.version"))) {
            sName = ROM_SMARTISAN;
        } else if (Build.DISPLAY != null && Build.DISPLAY.toUpperCase(Locale.ROOT).contains(ROM_FLYME)) {
            sName = ROM_FLYME;
        } else {
            String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toUpperCase(Locale.ROOT);
            // Otherwise the upper-cased manufacturer itself, for example "SAMSUNG". A manufacturer
            // containing "QIKU" or "360" becomes ROM_QIKU, and a null one becomes "".
            sName = manufacturer.contains(ROM_QIKU) || manufacturer.contains("360") ? ROM_QIKU : manufacturer;
        }
        return sName.equals(rom);
    }

    /** Reads a system property; empty when it is not set or can't be read. */
    private static String getProp(String key) {
        try {
            // SystemProperties is not public API, so it is reached by reflection, and any failure
            // reads as "".
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
