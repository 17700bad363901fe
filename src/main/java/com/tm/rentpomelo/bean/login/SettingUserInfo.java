/*
 * Carries a user's full profile: identity and text fields, numeric flags, a membership time, and
 * nested lists of skills, images, videos and gifts. Fields are private with getters and there is
 * no constructor, so values come from outside; only qq_number and wx_number can be changed through
 * setters. The lists reuse ImgsBean from the same package along with nested types declared here.
 * Each nested type implements Serializable so that serializing the profile does not fail on its
 * list elements, and as public static classes they can be used without a SettingUserInfo instance.
 */
package com.tm.rentpomelo.bean.login;

import java.io.Serializable;
import java.util.List;

public class SettingUserInfo implements Serializable {
    private String nick_name;
    private String header_img;
    private String birthday;
    private String job;
    private String sign;
    private String tag;
    private int sex;
    private int is_year;
    /**
     * member_time is a long, unlike the int flags, and it reads 0 when never set.
     */
    private long member_time;
    private List<SkillListBean> skill_list;
    /**
     * imgs reuses ImgsBean, which is Serializable, so the list can be serialized together with
     * this object.
     */
    private List<ImgsBean> imgs;
    private int is_real;
    private String qq_number;
    private String wx_number;
    private List<VodBean> vod;
    private int coin_sort;
    /**
     * ID is a primitive int here, so a missing value reads 0. In UserInfo, by contrast, ID is an
     * Integer that can be null.
     */
    private int ID;
    /**
     * age, height and weight are Strings, so any numeric use requires parsing and null checks.
     */
    private String age;
    private String place;
    private String status;
    private List<GiftListBean> gift_list;
    /**
     * gift_count is a String kept apart from gift_list, and nothing here keeps it equal to the
     * list size.
     */
    private String gift_count;
    private String create_time;
    private String height;
    private String weight;
    private String wish_object;
    private String voice;

    public String getNick_name() {
        return nick_name;
    }

    public String getHeader_img() {
        return header_img;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getJob() {
        return job;
    }

    public String getSign() {
        return sign;
    }

    public String getTag() {
        return tag;
    }

    public int getSex() {
        return sex;
    }

    public int getIs_year() {
        return is_year;
    }

    public long getMember_time() {
        return member_time;
    }

    public List<SkillListBean> getSkill_list() {
        return skill_list;
    }

    public List<ImgsBean> getImgs() {
        return imgs;
    }

    public int getIs_real() {
        return is_real;
    }

    public String getQq_number() {
        return qq_number;
    }

    /**
     * One of only two setters on the profile: qq_number and wx_number can be replaced after
     * loading, while the other fields stay read-only.
     */
    public void setQq_number(String qq_number) {
        this.qq_number = qq_number;
    }

    public String getWx_number() {
        return wx_number;
    }

    public void setWx_number(String wx_number) {
        this.wx_number = wx_number;
    }

    public List<VodBean> getVod() {
        return vod;
    }

    public int getCoin_sort() {
        return coin_sort;
    }

    public int getID() {
        return ID;
    }

    public String getAge() {
        return age;
    }

    public String getPlace() {
        return place;
    }

    public String getStatus() {
        return status;
    }

    public List<GiftListBean> getGift_list() {
        return gift_list;
    }

    public String getGift_count() {
        return gift_count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getWish_object() {
        return wish_object;
    }

    public String getVoice() {
        return voice;
    }

    /**
     * One video item with a cover img, pid, play_url and an int status. Unlike the other nested
     * types, every field has a setter, so callers can build or edit items locally.
     */
    public static class VodBean implements Serializable {
        private String img;
        private int pid;
        private String play_url;
        private int status;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getPlay_url() {
            return play_url;
        }

        public void setPlay_url(String play_url) {
            this.play_url = play_url;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * One gift entry. price and num are Strings, so any totals need parsing first, and all fields
     * are read-only.
     */
    public static class GiftListBean implements Serializable {
        private String thumbnail;
        private String gift_name;
        private String price;
        private String num;
        private String img;

        public String getThumbnail() {
            return thumbnail;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public String getImg() {
            return img;
        }
    }

    /**
     * One skill entry. apply_id and skill_id are Strings, while type is an int that reads 0 when
     * not set.
     */
    public static class SkillListBean implements Serializable {
        private String img;
        private String skill_name;
        private String skill_id;
        private String apply_id;
        private int type;
        private String explain;

        public String getImg() {
            return img;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getSkill_id() {
            return skill_id;
        }

        public String getApply_id() {
            return apply_id;
        }

        public int getType() {
            return type;
        }

        public String getExplain() {
            return explain;
        }
    }

    /**
     * A group entry with a name, a member count string, a group id and an is_join int flag that
     * reads 0 when not set.
     */
    public static class GroupListBean implements Serializable {
        private String img;
        private String group_name;
        private String num;
        private int is_join;
        private String group_id;

        public String getImg() {
            return img;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getNum() {
            return num;
        }

        public int getIs_join() {
            return is_join;
        }

        public String getGroup_id() {
            return group_id;
        }
    }

    /**
     * A room entry. onRoom, is_lock and power are ints that read 0 when unset, while hot, room_id
     * and type are Strings, and all nine fields are read-only.
     */
    public static class RoomListBean implements Serializable {
        private int onRoom;
        private String img;
        private String room_name;
        private String hot;
        private int is_lock;
        private int power;
        private String password;
        private String room_id;
        private String type;

        public int getOnRoom() {
            return onRoom;
        }

        public String getImg() {
            return img;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getHot() {
            return hot;
        }

        public int getIs_lock() {
            return is_lock;
        }

        public int getPower() {
            return power;
        }

        public String getPassword() {
            return password;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getType() {
            return type;
        }
    }
}
