/*
 * Gathers three nested records, AlipayBean, CardBean and BalanceBean, with three text fields,
 * cash_view, editTips and tips. Every type is Serializable and exposes only getters, and a nested
 * record that was never filled reads as null.
 */
package com.tm.rentpomelo.bean.usercenter;

import java.io.Serializable;

public class WithdrawBean implements Serializable {
    private AlipayBean alipay;
    private BalanceBean balance;
    private CardBean card;
    private String cash_view;
    private String editTips;
    private String tips;

    public AlipayBean getAlipay() {
        return alipay;
    }

    public BalanceBean getBalance() {
        return balance;
    }

    public CardBean getCard() {
        return card;
    }

    public String getCash_view() {
        return cash_view;
    }

    public String getEditTips() {
        return editTips;
    }

    public String getTips() {
        return tips;
    }

    public static class AlipayBean implements Serializable {
        private String account_id;
        private String status;
        private String account;

        public String getAccount_id() {
            return account_id;
        }

        public String getStatus() {
            return status;
        }

        public String getAccount() {
            return account;
        }
    }

    /**
     * CardBean repeats AlipayBean's fields, account_id, status and account, yet the two are
     * separate types, so code that handles both must name each one.
     */
    public static class CardBean implements Serializable {
        private String account_id;
        private String status;
        private String account;

        public String getAccount_id() {
            return account_id;
        }

        public String getStatus() {
            return status;
        }

        public String getAccount() {
            return account;
        }
    }

    public static class BalanceBean implements Serializable {
        /**
         * money and cash are text, not numbers, so they must be parsed before any sum or
         * comparison.
         */
        private String money;
        private String cash;

        public String getMoney() {
            return money;
        }

        public String getCash() {
            return cash;
        }
    }
}
