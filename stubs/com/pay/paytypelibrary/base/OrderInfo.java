// Stand-in for com.pay.paytypelibrary.base.OrderInfo (no registry serves it): the WeChat mini program that goes on with a cashier order.
package com.pay.paytypelibrary.base;

public class OrderInfo {
    private final String wxAppId, ghOriId, pathUrl, tokenId, miniProgramType;

    public OrderInfo(String wxAppId, String ghOriId, String pathUrl, String tokenId, String miniProgramType) {
        this.wxAppId = wxAppId;
        this.ghOriId = ghOriId;
        this.pathUrl = pathUrl;
        this.tokenId = tokenId;
        this.miniProgramType = miniProgramType;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }
}
