/*
 * Carries a download's progress as an int, a result string and an int state code in plain mutable
 * fields; no method checks ranges, so progress or state takes any int.
 */
package com.tm.rentpomelo.rpbean.activitys;

import java.io.Serializable;

public class DownEvent implements Serializable {
    private int onProgress;
    private String onSuccess;
    private int state;

    public int getOnProgress() {
        return onProgress;
    }

    public void setOnProgress(int onProgress) {
        this.onProgress = onProgress;
    }

    public String getOnSuccess() {
        return onSuccess;
    }

    public void setOnSuccess(String onSuccess) {
        this.onSuccess = onSuccess;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
