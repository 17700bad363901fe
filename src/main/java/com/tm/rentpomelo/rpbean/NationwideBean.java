/*
 * Holds one page of a paged list: the page number, whether another page follows, and that page's
 * entries as DataEntity objects. Each entry is a flat record of profile, location, skill, price
 * and status values, with a getter and setter for every field and no checks or conversions.
 * Because DataEntity is an inner class, code that builds entries must first have a NationwideBean,
 * and serializing a single entry also writes out the page it came from, including every other
 * entry in its list.
 */
package com.tm.rentpomelo.rpbean;

import java.io.Serializable;
import java.util.List;

public class NationwideBean implements Serializable {
    /**
     * hasNext and thisPage are independent values, and nothing derives either one from the other
     * or from the size of data, so a caller paging forward reads hasNext exactly as it was set.
     */
    private boolean hasNext;
    private int thisPage;
    /**
     * Null until setData is called; setData stores the given list itself, so later changes to that
     * list show through getData.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public void setThisPage(int thisPage) {
        this.thisPage = thisPage;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public int getThisPage() {
        return thisPage;
    }

    /**
     * The boolean getter adds the is prefix to the field name, so bean introspection reports the
     * property as hasNext.
     */
    public boolean isHasNext() {
        return hasNext;
    }

    /**
     * A non-static inner class, so every instance holds a reference to an enclosing NationwideBean
     * and can only be created through one; that reference is serialized along with it.
     */
    public class DataEntity implements Serializable {
        /**
         * birthday and age are stored separately, and setting one never updates the other, so the
         * two can disagree.
         */
        private String birthday;
        private String spec;
        private String skill_name;
        private String wish_object;
        /**
         * update_time, publish_time and create_time are Strings, so sorting them as text matches
         * time order only if every value uses the same fixed-width format.
         */
        private String update_time;
        private String city;
        /**
         * distance is a String while price and the counts are ints, so sorting by distance needs
         * parsing first.
         */
        private String distance;
        /**
         * Each int field reads 0 until it is set, so a real zero cannot be told apart from a
         * missing value; String fields read null instead.
         */
        private int id;
        /**
         * The entry's own id is an int while user_id is a String, so comparing the two needs a
         * conversion.
         */
        private String user_id;
        private String nick_name;
        private String header_img;
        private String place;
        private int age;
        /**
         * sex and a_sex are two separate int fields with their own accessors, and nothing ties
         * them together.
         */
        private int sex;
        /**
         * online_time is an int while online_status is a String, and neither is derived from the
         * other.
         */
        private int online_time;
        private String online_status;
        private int coin_sort;
        private String ratio;
        private int form_id;
        private String publish_time;
        private String create_time;
        private int skill_type;
        /**
         * price is an int here, unlike the String prices in the other beans, so it can be summed
         * or compared directly.
         */
        private int price;
        private int gift_id;
        private int status;
        private int skill_id;
        private int a_sex;
        private String explain;
        private String skill_img;

        public int getA_sex() {
            return a_sex;
        }

        public void setA_sex(int a_sex) {
            this.a_sex = a_sex;
        }

        public int getCoin_sort() {
            return coin_sort;
        }

        public void setCoin_sort(int coin_sort) {
            this.coin_sort = coin_sort;
        }

        public String getWish_object() {
            return wish_object;
        }

        public void setWish_object(String wish_object) {
            this.wish_object = wish_object;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setSkill_img(String skill_img) {
            this.skill_img = skill_img;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setOnline_status(String online_status) {
            this.online_status = online_status;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setForm_id(int form_id) {
            this.form_id = form_id;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setHeader_img(String header_img) {
            this.header_img = header_img;
        }

        public void setOnline_time(int online_time) {
            this.online_time = online_time;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public void setSkill_name(String skill_name) {
            this.skill_name = skill_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setSkill_type(int skill_type) {
            this.skill_type = skill_type;
        }

        public void setSkill_id(int skill_id) {
            this.skill_id = skill_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getExplain() {
            return explain;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getSkill_img() {
            return skill_img;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCity() {
            return city;
        }

        public String getOnline_status() {
            return online_status;
        }

        public int getSex() {
            return sex;
        }

        public int getForm_id() {
            return form_id;
        }

        public int getGift_id() {
            return gift_id;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getHeader_img() {
            return header_img;
        }

        public int getOnline_time() {
            return online_time;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getPrice() {
            return price;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getSkill_type() {
            return skill_type;
        }

        public int getSkill_id() {
            return skill_id;
        }

        public int getId() {
            return id;
        }

        public String getPlace() {
            return place;
        }

        public int getAge() {
            return age;
        }

        public String getRatio() {
            return ratio;
        }

        public int getStatus() {
            return status;
        }
    }
}
