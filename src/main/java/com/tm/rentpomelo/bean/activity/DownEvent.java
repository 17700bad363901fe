/*
 * Groups two int values and one String in a Serializable object with plain accessors and no
 * checks.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class DownEvent implements Serializable {

    /**
     * Both ints read 0 until set and accept any value, including negatives; onSuccess reads null
     * until set.
     */
    private  int   state;
    private  int   onProgress;

    private  String   onSuccess;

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
