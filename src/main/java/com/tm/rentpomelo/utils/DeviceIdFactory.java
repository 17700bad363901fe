package com.tm.rentpomelo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A uuid for this device, sent on log-in and sign-up: made once from the Android id (a random one
 * when that is missing), then kept in the app's preferences so it stays the same.
 */
public class DeviceIdFactory {

    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";

    private static volatile DeviceIdFactory instance;
    private final String uuid;

    public static DeviceIdFactory getInstance(Context context) {
        // Double-checked locking: volatile on instance makes the second check see a fully built
        // object, and the lock is taken only while none exists yet.
        if (instance == null) {
            synchronized (DeviceIdFactory.class) {
                if (instance == null) {
                    instance = new DeviceIdFactory(context);
                }
            }
        }
        return instance;
    }

    private DeviceIdFactory(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        // A stored id wins, so the uuid stays the same even if the Android id later changes.
        if (id == null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null && androidId.length() > 0) {
                // Name-based uuid: the same Android id always gives the same uuid, so a fresh
                // install on that id gets it back.
                id = UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)).toString();
            } else {
                id = UUID.randomUUID().toString();
            }
            prefs.edit().putString(PREFS_DEVICE_ID, id).apply();
        }
        uuid = id;
    }

    public String getDeviceUuid() {
        return uuid;
    }
}
