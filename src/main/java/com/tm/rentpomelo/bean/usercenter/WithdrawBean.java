package com.tm.rentpomelo.bean.usercenter;

import java.io.Serializable;

public class WithdrawBean implements Serializable {
    private String alipay;
    private BalanceBean balance;
    private String card;
    private String cash_view;
    private String editTips;
    private String tips;

    public String getAlipay() {
        return alipay;
    }

    public BalanceBean getBalance() {
        return balance;
    }

    public String getCard() {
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

    public static class CardBean implements Serializable {
        private String account_id;

        public String getAccount_id() {
            return account_id;
        }
    }

    public static class AlipayBean implements Serializable {
        private String account_id;

        public String getAccount_id() {
            return account_id;
        }
    }

    public static class BalanceBean implements Serializable {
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
