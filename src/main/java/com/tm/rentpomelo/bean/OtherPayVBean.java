/*
 * Holds one order's parameters as text: merchant and order identifiers, amounts, creation and
 * expiry times, notify and return URLs, product and store fields, extra flags, and a sign value
 * with its sign type. All 23 fields are Strings with getters only. Each value keeps the exact text
 * it was loaded with, and unset fields read as null.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;

public class OtherPayVBean implements Serializable {
    private String version;
    /**
     * order_amt and benefit_amount are Strings, so a form such as "1.00" survives exactly as sent,
     * whereas converting it to a number would turn it into 1.0.
     */
    private String order_amt;
    private String sign_type;
    private String mer_no;
    private String mer_key;
    private String mer_order_no;
    private String create_time;
    private String expire_time;
    private String notify_url;
    private String return_url;
    private String create_ip;
    private String goods_name;
    private String store_id;
    private String product_code;
    private String clear_cycle;
    private String pay_extra;
    private String accsplit_flag;
    private String jump_scheme;
    private String activity_no;
    private String benefit_amount;
    private String extend;
    private String limit_pay;
    /**
     * sign and sign_type only hold values, and no method in this class computes or checks the
     * sign.
     */
    private String sign;

    public String getVersion() {
        return version;
    }

    public String getOrder_amt() {
        return order_amt;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getMer_no() {
        return mer_no;
    }

    public String getMer_key() {
        return mer_key;
    }

    public String getMer_order_no() {
        return mer_order_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getReturn_url() {
        return return_url;
    }

    public String getCreate_ip() {
        return create_ip;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getProduct_code() {
        return product_code;
    }

    public String getClear_cycle() {
        return clear_cycle;
    }

    public String getPay_extra() {
        return pay_extra;
    }

    public String getAccsplit_flag() {
        return accsplit_flag;
    }

    public String getJump_scheme() {
        return jump_scheme;
    }

    public String getActivity_no() {
        return activity_no;
    }

    public String getBenefit_amount() {
        return benefit_amount;
    }

    public String getExtend() {
        return extend;
    }

    public String getLimit_pay() {
        return limit_pay;
    }

    public String getSign() {
        return sign;
    }
}
