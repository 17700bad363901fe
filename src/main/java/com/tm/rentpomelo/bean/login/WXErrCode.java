/*
 * Pairs an int errcode with its errmsg as public fields.
 */
package com.tm.rentpomelo.bean.login;

import java.io.Serializable;

public class WXErrCode implements Serializable {
    public int errcode;
    public String errmsg;
    /**
     * The empty constructor leaves errcode 0 and errmsg null.
     */
    public WXErrCode() {
    }
    public WXErrCode(int errcode,  String errmsg) {
        this.errcode = errcode;
        this.errmsg = errmsg;
    }
}
