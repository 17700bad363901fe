/*
 * Serializable holder for a recharge or purchase page. It carries the user's current coin amount
 * as a string, an integer show_price, one ConfigBean of display texts and a list of ItemsBean
 * purchase options. Gson fills the nested types by reflection, so their field names must match the
 * JSON keys. The classes do no computation or validation; every value comes back exactly as it was
 * set. Missing objects or lists stay null, and missing ints default to 0.
 */
package com.tm.rentpomelo.bean.usercenter;

import java.io.Serializable;
import java.util.List;

public class HeartBRechBean implements Serializable {


    /**
     * coin : 80
     * show_price : 2
     */

    private String coin;
    /**
     * An int, unlike coin and the item prices, so it defaults to 0 when absent rather than null.
     */
    private int show_price;
    private ConfigBean config;
    /**
     * Purchase options in the order received; null when the key is missing.
     */
    private List<ItemsBean> items;

    public int getShow_price() {
        return show_price;
    }

    public void setShow_price(int show_price) {
        this.show_price = show_price;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public ConfigBean getConfig() {
        return config;
    }

    public void setConfig(ConfigBean config) {
        this.config = config;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Display texts for the page. The sample coin_text holds a %s placeholder, so it reads as a
     * format template: String.format with "80" would give "80 个引力币". The other fields are shown as
     * plain text.
     */
    public static class ConfigBean {
        /**
         * coin_text : %s 个引力币
         * coin_date : 99扣费24h，八八扣费12h
         * coin_text_two : 勾引本宫，你需要花费99
         * coin_tips :     用户恢复单身30天后，自动清空引力值
         * last_num : 恢复天数
         * return_rule : 一贝壳可以兑换1引力币，一贝壳可以兑换100引力值。
         */

        private String coin_text;
        private String coin_date;
        private String coin_text_two;
        private String coin_tips;
        /**
         * Kept as a string even though the sample describes a number of days.
         */
        private String last_num;
        private String return_rule;

        public String getLast_num() {
            return last_num;
        }

        public void setLast_num(String last_num) {
            this.last_num = last_num;
        }

        public String getReturn_rule() {
            return return_rule;
        }

        public void setReturn_rule(String return_rule) {
            this.return_rule = return_rule;
        }

        public String getCoin_text_two() {
            return coin_text_two;
        }

        public void setCoin_text_two(String coin_text_two) {
            this.coin_text_two = coin_text_two;
        }

        public String getCoin_date() {
            return coin_date;
        }

        public void setCoin_date(String coin_date) {
            this.coin_date = coin_date;
        }

        public String getCoin_text() {
            return coin_text;
        }

        public void setCoin_text(String coin_text) {
            this.coin_text = coin_text;
        }

        public String getCoin_tips() {
            return coin_tips;
        }

        public void setCoin_tips(String coin_tips) {
            this.coin_tips = coin_tips;
        }
    }

    /**
     * One purchasable option. Its prices and amounts are strings such as "30.00" and "0.10", so
     * their decimal form is kept exactly. The id and the first-purchase flag are ints.
     */
    public static class ItemsBean {

        /**
         * id : 1
         * power : [["1","p0.jpg","分类偏好"],["2","p0.jpg","去广告"],["3","p0.jpg","购买礼物享8折优惠"],["4","p0.jpg","专属展示页：赚贝壳，赚贝壳"],["5","p0.jpg","发布信息时曝光度+**%"],["6","p0.jpg","发布信息时曝光度+**%"]]
         * price : 30.00
         * give : 优惠赠送：5贝壳
         * first_price : 0.10
         * give_explain : 1.一勾成名完毕后，赠送5贝壳 2.下架期间消耗贝壳
         * give_explain2 : 下架期间消耗贝壳
         * money : 0.1
         * is_first : 0
         * remark : 1000引力值
         */

        private int id;
        private String price;
        private String give;
        /**
         * Price text for a first purchase; the sample is_first of 0 sits beside a first_price of
         * "0.10".
         */
        private String first_price;
        private String give_explain;
        private String give_explain2;
        private String money;
        /**
         * Integer flag that defaults to 0 when the JSON omits it.
         */
        private int is_first;
        private String remark;
        /**
         * Rows of string triples. In the sample row ["1","p0.jpg","分类偏好"], index 0 is an id, index
         * 1 an image file name and index 2 a label. Rows are not checked for length.
         */
        private List<List<String>> power;

        public List<List<String>> getPower() {
            return power;
        }

        public void setPower(List<List<String>> power) {
            this.power = power;
        }

        public String getGive() {
            return give;
        }

        public void setGive(String give) {
            this.give = give;
        }

        public String getGive_explain2() {
            return give_explain2;
        }

        public void setGive_explain2(String give_explain2) {
            this.give_explain2 = give_explain2;
        }

        public int getIs_first() {
            return is_first;
        }

        public void setIs_first(int is_first) {
            this.is_first = is_first;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getFirst_price() {
            return first_price;
        }

        public void setFirst_price(String first_price) {
            this.first_price = first_price;
        }

        public String getGive_explain() {
            return give_explain;
        }

        public void setGive_explain(String give_explain) {
            this.give_explain = give_explain;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
