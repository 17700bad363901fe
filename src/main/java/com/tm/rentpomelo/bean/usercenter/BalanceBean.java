/*
 * Serializable holder for a user's balances and income figures, all kept as strings exactly as
 * received, plus three lists of explanation lines that go with the money, coin and cash amounts.
 */
package com.tm.rentpomelo.bean.usercenter;

import java.io.Serializable;
import java.util.List;

public class BalanceBean implements Serializable {

    /**
     * money : 贝壳（美币）
     * cash : 余额（人民币）
     */

    private String all_income;
    /**
     * Amounts are strings, so no rounding or number parsing happens here; any arithmetic has to
     * parse them first.
     */
    private String coin_total;
    private String money;
    private String cash;
    private String total;
    /**
     * Each explanation list stays null if the JSON omits it; the getters return the stored list
     * with no empty default.
     */
    private List<String> money_explain;
    private List<String> coin_explain;
    private List<String> cash_explain;

    public String getAll_income() {
        return all_income;
    }

    public void setAll_income(String all_income) {
        this.all_income = all_income;
    }


    public List<String> getMoney_explain() {
        return money_explain;
    }

    public void setMoney_explain(List<String> money_explain) {
        this.money_explain = money_explain;
    }

    public List<String> getCoin_explain() {
        return coin_explain;
    }

    public void setCoin_explain(List<String> coin_explain) {
        this.coin_explain = coin_explain;
    }

    public List<String> getCash_explain() {
        return cash_explain;
    }

    public void setCash_explain(List<String> cash_explain) {
        this.cash_explain = cash_explain;
    }

    public String getCoin_total() {
        return coin_total;
    }

    public void setCoin_total(String coin_total) {
        this.coin_total = coin_total;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
