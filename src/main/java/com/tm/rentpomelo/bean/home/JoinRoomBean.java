/*
 * Holds one room's details as plain fields with getters and setters: name, notices, background,
 * fee and lock flags, rank fields and a list of WheatBean seat entries. Nothing here checks or
 * converts values; each setter stores what it is given and each getter returns it unchanged. The
 * one exception is getShowex. Both classes implement Serializable, so a whole room, seat list
 * included, can go through Java serialization.
 */
package com.tm.rentpomelo.bean.home;

import com.tm.rentpomelo.utils.Tools;

import java.io.Serializable;
import java.util.List;

public class JoinRoomBean implements Serializable {
    /***
     * 房间名
     */
    private String room_name;
    /***
     * 公告
     */
    private String notice;
    /***
     * 背景图ID
     */
    private int bg_id;
    /***
     * 背景图url
     */
    private String bg_img;
    /***
     * 房间ID
     */
    private int room_id;
    /***
     * 特权 （1是 0否）
     */
    private int power;
    /***
     * 等级
     */
    private int level;
    /***
     * 贵族id
     */
    private int noble_id;
    /*
     *  是否收费（1是 0否）
     */
    private int is_free;
    /***
     * 麦位
     */
    private List<WheatBean> wheat;
    /***
     * 密码
     */
    private String password;

    /**
     * Kept apart from notice. Like every String field here it reads null until a setter runs.
     */
    private String sys_notice;
    /**
     * 聊天室标签
     */
    private String cid;
    /**
     * Plain int with no documented codes, so it reads 0 until set.
     */
    private int chat;
    /*
     *只允许uuid聊天
     */
    private boolean baned;

    public String getSys_notice() {
        return sys_notice;
    }

    public void setSys_notice(String sys_notice) {
        this.sys_notice = sys_notice;
    }

    public int getChat() {
        return chat;
    }

    public void setChat(int chat) {
        this.chat = chat;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    /**
     * Declared after its accessors; field position does not change behaviour.
     */
    private String cate_name;

    public int getNoble_id() {
        return noble_id;
    }

    public void setNoble_id(int noble_id) {
        this.noble_id = noble_id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * 类型（贵族等级）
     */
    private int type;

    /**
     * This is the room-level id; WheatBean has its own room_id that holds a seat number, so the
     * two getters are not interchangeable.
     */
    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    /**
     * As an int it defaults to 0, which by the field's own comment means the room is not charged
     * until a value arrives.
     */
    public int getIs_free() {
        return is_free;
    }

    public void setIs_free(int is_free) {
        this.is_free = is_free;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * 房间头像
     */
    private String img;

    /**
     * Defaults to 0, which by the field's comment means no password is required.
     */
    public int getIs_lock() {
        return is_lock;
    }

    public void setIs_lock(int is_lock) {
        this.is_lock = is_lock;
    }

    /**
     * 是否需要密码	0无需 1需要
     */
    private int is_lock;

    /**
     * Returned exactly as stored, with no masking or hashing.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getBg_id() {
        return bg_id;
    }

    public void setBg_id(int bg_id) {
        this.bg_id = bg_id;
    }

    public String getBg_img() {
        return bg_img;
    }

    public void setBg_img(String bg_img) {
        this.bg_img = bg_img;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    /**
     * Plain int flag with no documented codes; 0 until set.
     */
    private int is_follow;

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    private String self;

    public String getSelf() {
        return self;
    }

    public void setSelf(String self) {
        this.self = self;
    }

    private String hot;

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    /**
     * Primitive boolean, so it reads false, not null, when never set.
     */
    public boolean isBaned() {
        return baned;
    }

    public void setBaned(boolean baned) {
        this.baned = baned;
    }

    /**
     * Returns the same list object that setWheat stored, so changes made through either reference
     * are visible to both, and it is null if setWheat was never called.
     */
    public List<WheatBean> getWheat() {
        return wheat;
    }

    public void setWheat(List<WheatBean> wheat) {
        this.wheat = wheat;
    }

    /**
     * Static, so a seat holds no reference to a JoinRoomBean. It must be Serializable itself,
     * because serializing the outer list fails with NotSerializableException if any element is
     * not.
     */
    public static class WheatBean implements Serializable {
        /**
         * 并发扩展
         */
        private String extra;
        /***
         * 并发扩展数量
         */
        private int countNum;

        /**
         * 排序
         */
        private int sort;

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public int getCountNum() {
            return countNum;
        }

        public void setCountNum(int countNum) {
            this.countNum = countNum;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Same name as the outer room_id but, per its comment, this one holds the seat's position
         * number.
         */
        public int getRoom_id() {
            return room_id;
        }

        public void setRoom_id(int room_id) {
            this.room_id = room_id;
        }

        /**
         * 麦位序号id
         */
        private int room_id;

        /**
         * Defaults to 0, which by the field's comment reads as an empty seat until a real value is
         * set.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * 类型（类型0表示空麦1表示上麦，2表示关闭）
         */
        private int type;

        /**
         * Boxed Long, unlike the int fields, so it can be null. Unboxing it into a long when unset
         * throws NullPointerException.
         */
        public Long getTimeInt() {
            return timeInt;
        }

        public void setTimeInt(Long timeInt) {
            this.timeInt = timeInt;
        }

        /***
         * 定时
         */
        private Long timeInt;
        /**
         * 用户uuid
         */
        private String uuid;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public boolean isTalk() {
            return talk;
        }

        public void setTalk(boolean talk) {
            this.talk = talk;
        }

        /**
         * 说话状态
         */
        private boolean talk;

        /**
         * Separate from type, even though type value 2 also marks a closed seat; the class does
         * not keep the two in step.
         */
        public int getIs_close() {
            return is_close;
        }

        public void setIs_close(int is_close) {
            this.is_close = is_close;
        }

        /***
         * 是否关闭麦位
         */
        private int is_close;

        /**
         * Boxed Long, so null is possible when never set.
         */
        public Long getDown() {
            return down;
        }

        public void setDown(Long down) {
            this.down = down;
        }

        private Long down;

        /**
         * Whenever Tools.isEmpty reports the stored value as empty, callers get "" instead. For
         * example, a stored null comes back as "" if Tools.isEmpty treats null as empty. Every
         * other getter here returns its field as stored.
         */
        public String getShowex() {
            if (Tools.isEmpty(showex)) {
                return "";
            } else {
                return showex;
            }
        }

        public void setShowex(String showex) {
            this.showex = showex;
        }

        /**
         * 并发key
         */
        private String showex;

        public String getRand_imgName() {
            return rand_imgName;
        }

        public void setRand_imgName(String rand_imgName) {
            this.rand_imgName = rand_imgName;
        }

        private String rand_imgName;

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        private int show;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * 麦位状态
         */
        private int status;

        /**
         * Held as a String despite being a sort weight, so numeric comparison needs parsing first.
         * "10" sorts before "9" as text.
         */
        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * 排序权重
         */
        private String count;

        /**
         * Per-seat value, independent of JoinRoomBean's own power field.
         */
        public int getPower() {
            return power;
        }

        public void setPower(int power) {
            this.power = power;
        }

        private int power;

        public int getWheat_id() {
            return wheat_id;
        }

        public void setWheat_id(int wheat_id) {
            this.wheat_id = wheat_id;
        }

        private int wheat_id;

        public int getSt() {
            return st;
        }

        public void setSt(int st) {
            this.st = st;
        }

        /**
         * 心动值等级
         */
        private int st;

        public int getIs_show() {
            return is_show;
        }

        public void setIs_show(int is_show) {
            this.is_show = is_show;
        }

        private int is_show;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        private String user_id;

        public String getHeader_img() {
            return header_img;
        }

        public void setHeader_img(String header_img) {
            this.header_img = header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        private String header_img;
        private String nick_name;
    }
}
