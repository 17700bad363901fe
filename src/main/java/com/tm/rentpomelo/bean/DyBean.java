/*
 * Describes one page of a post feed as plain fields, with snake_case names that match the JSON
 * keys in the sample comments. The outer bean carries the paging state and a list of DataEntity
 * posts, and each post holds a list of SkillsEntity entries. There is no logic; setters store and
 * getters return. Every class is Serializable, so a whole page or a single post can be put into an
 * Intent or Bundle.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class DyBean implements Serializable {


    /**
     * data : [{"skills":[],"id":28,"user_id":"M3","imgs":[],"title":"ZR","type":3,"comment_num":0,"share_num":0,"up_num":0,"create_time":"12月17日","is_up":0,"url":"","is_show":1,"user_name":"9517","online_status":1,"user_header_img":"","user_sex":2,"online_time":1028,"age":18,"sex":2,"job":"","place":"木材,石材","status":"","update_time":"6月15日","coin_sort":3712}]
     * thisPage : 1
     * hasNext : false
     */

    private int thisPage;
    /**
     * Defaults to false until set, so an unset bean reads as "no further page".
     */
    private boolean hasNext;
    /**
     * Stays null until setData is called, so check it before iterating; an empty list and null are
     * different cases.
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
     * Because this class is static nested, an instance holds no reference to the outer DyBean and
     * serializes on its own.
     */
    public static class DataEntity implements Serializable {
        /**
         * skills : []
         * id : 28
         * user_id : M3
         * imgs : []
         * title : ZR
         * type : 3
         * comment_num : 0
         * share_num : 0
         * up_num : 0
         * create_time : 12月17日
         * is_up : 0
         * url :
         * is_show : 1
         * user_name : 9517
         * online_status : 1
         * user_header_img :
         * user_sex : 2
         * online_time : 1028
         * age : 18
         * sex : 2
         * job :
         * place : 木材,石材
         * status :
         * update_time : 6月15日
         * coin_sort : 3712
         */

        private int online_status;
        /**
         * Kept as a raw int, such as 1028 in the sample; the code does no unit conversion.
         */
        private int online_time;
        private String job;
        /**
         * In the sample this holds several values in one comma-separated string ("木材,石材"), so
         * split on the comma to get single entries.
         */
        private String place;
        /**
         * A display string such as "6月15日", not a timestamp, so it cannot be compared or sorted as
         * a time without parsing.
         */
        private String update_time;
        private int age;
        /**
         * Stored separately from user_sex, and a setter changes only its own field, so the two can
         * differ.
         */
        private int sex;
        private String status;
        private int coin_sort;
        private int id;
        /**
         * A String, while id is an int; the sample value "M3" is not numeric, so do not parse it
         * as a number.
         */
        private String user_id;
        private String title;
        private int type;
        private int comment_num;
        private int share_num;
        private int up_num;
        /**
         * Formatted like update_time, e.g. "12月17日", with no year in the sample.
         */
        private String create_time;
        private int is_up;
        private String url;
        private int is_show;
        private String user_name;
        private String user_header_img;
        private int user_sex;
        /**
         * Null until set, and may be an empty list as in the sample's "skills":[].
         */
        private List<SkillsEntity> skills;
        /**
         * Holds image address strings; the sample shows an empty list, so an empty list is a valid
         * post.
         */
        private List<String> imgs;

        public int getOnline_status() {
            return online_status;
        }

        public void setOnline_status(int online_status) {
            this.online_status = online_status;
        }

        public int getOnline_time() {
            return online_time;
        }

        public void setOnline_time(int online_time) {
            this.online_time = online_time;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getCoin_sort() {
            return coin_sort;
        }

        public void setCoin_sort(int coin_sort) {
            this.coin_sort = coin_sort;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setIs_up(int is_up) {
            this.is_up = is_up;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        public void setUser_sex(int user_sex) {
            this.user_sex = user_sex;
        }

        public void setSkills(List<SkillsEntity> skills) {
            this.skills = skills;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUp_num(int up_num) {
            this.up_num = up_num;
        }

        public void setUser_header_img(String user_header_img) {
            this.user_header_img = user_header_img;
        }

        public void setShare_num(int share_num) {
            this.share_num = share_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public int getIs_up() {
            return is_up;
        }

        public String getUrl() {
            return url;
        }

        public int getIs_show() {
            return is_show;
        }

        public int getUser_sex() {
            return user_sex;
        }

        public List<SkillsEntity> getSkills() {
            return skills;
        }

        public String getUser_id() {
            return user_id;
        }

        public int getId() {
            return id;
        }

        public int getUp_num() {
            return up_num;
        }

        public String getUser_header_img() {
            return user_header_img;
        }

        public int getShare_num() {
            return share_num;
        }

        /**
         * Static nested, like DataEntity, so it can be created and serialized without an enclosing
         * instance.
         */
        public static class SkillsEntity implements Serializable {
            /**
             * skill_name : 直播
             * apply_id : 0
             * skill_id : 11
             */

            private String skill_name;
            /**
             * An int that defaults to 0 when never set, which matches the sample value of 0.
             */
            private int apply_id;
            private int skill_id;

            public void setSkill_name(String skill_name) {
                this.skill_name = skill_name;
            }

            public void setApply_id(int apply_id) {
                this.apply_id = apply_id;
            }

            public void setSkill_id(int skill_id) {
                this.skill_id = skill_id;
            }

            public String getSkill_name() {
                return skill_name;
            }

            public int getApply_id() {
                return apply_id;
            }

            public int getSkill_id() {
                return skill_id;
            }
        }
    }
}
