// Stand-in for com.pay.paytypelibrary.base.PayUtil (no registry serves it): the cashier can't be reached here, so a payment stays unpaid.
package com.pay.paytypelibrary.base;

import android.content.Context;

public class PayUtil {
    private static OrderInfo paidForTest;

    /** Unpaid: the listener gets an error, unless a test has set a paid order. */
    public static void CashierPaySingle(Context context, String orderJson, OnPayResultListener listener) {
        if (paidForTest != null) {
            listener.onSuccess(paidForTest);
        } else {
            listener.onError("收银台不可用，未支付");
        }
    }

    /** For tests only: the next payments answer paid with this order (null: unpaid again). */
    public static void setPaidForTest(OrderInfo orderInfo) {
        paidForTest = orderInfo;
    }
}
