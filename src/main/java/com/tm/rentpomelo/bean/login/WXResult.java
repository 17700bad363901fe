package com.tm.rentpomelo.bean.login;

import java.io.Serializable;

/**
 * WeChat's oauth2/access_token answer, with public fields like WXErrCode: the token and the
 * user's openid that the user-info request takes.
 */
public class WXResult implements Serializable {
    /**
     * Public fields with no getters; read them directly after deserialization.
     */
    public String access_token;
    public String openid;
}
