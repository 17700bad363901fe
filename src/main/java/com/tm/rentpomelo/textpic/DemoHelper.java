package com.tm.rentpomelo.textpic;

import android.content.Context;

/**
 * Asks the device for its advertising id (OAID) and hands it to AppIdsUpdater when there is one.
 * Stand-in: the vendor id service (MSA) is not in this build, so no id is ever reported and the
 * callers keep their fallback, the DeviceIdFactory uuid.
 */
public class DemoHelper {

    private final AppIdsUpdater appIdsUpdater;

    /**
     * Kept to receive the advertising id when one is reported.
     */
    public DemoHelper(AppIdsUpdater appIdsUpdater) {
        this.appIdsUpdater = appIdsUpdater;
    }

    /**
     * Would call appIdsUpdater with the id; without the id service there is none to report.
     */
    public void getDeviceIds(Context context) {
    }

    public interface AppIdsUpdater {
        /**
         * Gets the id string only when the device has one.
         */
        void OnIdsAvalid(String ids);
    }
}
