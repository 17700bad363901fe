/*
 * Holds one item's img, name, price and num, all read-only Strings. Compare OpenedBean, where num
 * is an int.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class OpenPackBean implements Serializable {
    private String img;
    private String name;
    private String price;
    private String num;

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }
}
