// Stand-in for com.pay.paytypelibrary.base.OnPayResultListener (no registry serves it): how a cashier payment ended.
package com.pay.paytypelibrary.base;

public interface OnPayResultListener {
    void onSuccess(OrderInfo orderInfo);

    void onError(String retMsg);
}
