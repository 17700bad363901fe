// Stand-in for com.lahm.library.EasyProtectorLib (no registry serves it): tells an emulator by the device's build properties and hardware names.
package com.lahm.library;

import android.content.Context;
import android.os.Build;

public class EasyProtectorLib {
    public interface EmulatorCheckCallback {
        void findEmulator(String emulatorInfo);
    }

    /** Names that emulators (the SDK's, Genymotion, Nox, BlueStacks, MuMu and the like) put in their build properties. */
    private static final String[] EMULATOR_NAMES = {"generic", "goldfish", "ranchu", "sdk_gphone", "google_sdk",
            "sdk_x86", "sdk built for", "emulator", "simulator", "vbox", "genymotion", "nox", "bluestacks", "mumu", "ttvm",
            "droid4x"};

    /**
     * true when a build property names an emulator. The callback gets the properties read and
     * the names found in them.
     */
    public static boolean checkIsRunningInEmulator(Context context, EmulatorCheckCallback callback) {
        String[][] properties = {{"hardware", Build.HARDWARE}, {"product", Build.PRODUCT}, {"device", Build.DEVICE},
                {"model", Build.MODEL}, {"manufacturer", Build.MANUFACTURER}, {"brand", Build.BRAND},
                {"board", Build.BOARD}, {"fingerprint", Build.FINGERPRINT}};
        StringBuilder info = new StringBuilder();
        StringBuilder found = new StringBuilder();
        for (String[] property : properties) {
            String value = property[1] == null ? "" : property[1].toLowerCase();
            info.append(property[0]).append('=').append(value).append("; ");
            for (String name : EMULATOR_NAMES) {
                if (value.contains(name)) {
                    found.append(property[0]).append(':').append(name).append(' ');
                }
            }
        }
        boolean emulator = found.length() > 0;
        if (callback != null) {
            callback.findEmulator(info.append(emulator ? "emulator: " + found : "no emulator").toString());
        }
        return emulator;
    }
}
