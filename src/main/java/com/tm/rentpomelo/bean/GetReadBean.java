/*
 * Holds three text values, amount, ttl and city_ttl, with getters only, and each reads as null
 * when unset.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;

public class GetReadBean implements Serializable {
    private String amount;
    private String ttl;
    private String city_ttl;

    public String getAmount() {
        return amount;
    }

    public String getTtl() {
        return ttl;
    }

    public String getCity_ttl() {
        return city_ttl;
    }
}
