/*
 * Holds a list of used strings and a num value kept as text, and both read as null when unset.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class NewRegisterBan implements Serializable {
    private List<String> used;
    private String num;

    public List<String> getUsed() {
        return used;
    }

    public String getNum() {
        return num;
    }
}
