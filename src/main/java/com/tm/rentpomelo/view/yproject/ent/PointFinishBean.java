/*
 * Holds only a response code, read through its getter.
 */
package com.tm.rentpomelo.view.yproject.ent;

import java.io.Serializable;

public class PointFinishBean implements Serializable {
    private int code;

    public int getCode() {
        return code;
    }
}
