/*
 * Describes one page of a listing of user offers as plain fields. The outer bean carries the
 * paging state and a list of DataEntity rows, and each row mixes profile data (nickname, age,
 * city, job, avatar) with offer data (skill, price, ratio, place). There is no logic; setters
 * store and getters return. Both classes are Serializable.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class NationwideBean implements Serializable {

    /**
     * Defaults to 0 until set.
     */
    private int thisPage;
    /**
     * Defaults to false until set, so an unset bean reads as the last page.
     */
    private boolean hasNext;
    /**
     * Null until setData is called; check it before iterating or reading its size.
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

    public boolean isHasNext() {
        return hasNext;
    }

    /**
     * Non-static inner class, so instances hold an outer reference, which is serialized along
     * with them.
     */
    public class DataEntity implements Serializable {

        /**
         * Each String field starts as null and each int field as 0 until its setter runs, so a 0
         * may mean the value was never set.
         */
        private String skill_img;
        /**
         * Stored as text, so sorting by distance needs parsing first; a string comparison would
         * put "10" before "9".
         */
        private String distance;
        private String explain;
        /**
         * Kept apart from a_sex, and the setters never sync them, so the two can hold different
         * values.
         */
        private int sex;
        private int form_id;
        private int gift_id;
        private String create_time;
        private String update_time;
        private String header_img;
        private String spec;
        private String user_id;
        /**
         * An int, while ratio is a String; combine the two only after parsing ratio.
         */
        private int price;
        private String skill_name;
        private String nick_name;
        private int skill_type;
        private String place;
        private int age;
        private int id;
        private int status;
        private String ratio;
        /**
         * Held as text next to the int age; the code never derives one from the other.
         */
        private String birthday;
        private String publish_time;
        /**
         * Here a String, whereas DyBean.DataEntity uses an int for the same name, so code shared
         * between the two beans must compare it as text.
         */
        private String online_status;
        /**
         * Not tied to skill_name; each setter updates only its own field.
         */
        private int skill_id;
        private String city;
        private String job;
        private int a_sex;
        private int coin_sort;
        /**
         * Raw int with no conversion; the setter stores exactly what it is given.
         */
        private int online_time;
        /**
         * A separate int from id; nothing here links the two.
         */
        private int top_id;
        /**
         * Free text that starts as null; guard against null before showing it.
         */
        private String wish_object;

        public int getTop_id() {
            return top_id;
        }

        public void setTop_id(int top_id) {
            this.top_id = top_id;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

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
