/*
 * Wraps a response envelope: an int code, a msg string and a DataBean payload. DataBean gathers a
 * group description, a master user, a list of member rows and a groupRoom record. GroupBean and
 * MasterBean sit at the outer level while RowsBean and GroupRoomBean are nested inside DataBean,
 * so each is reached through a different path. All fields are read-only and every level may be
 * null, so reaching groupRoom's room_id takes checks on data and on groupRoom first.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;
import java.util.List;

public class Family_InfoBean implements Serializable {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean implements Serializable {
        private GroupBean group;
        private MasterBean master;
        /**
         * Resolves to the RowsBean nested in DataBean; Family_Bean.RowsBean in the same package is
         * a different type and cannot be assigned here.
         */
        private List<DataBean.RowsBean> rows;
        private DataBean.GroupRoomBean groupRoom;

        public GroupBean getGroup() {
            return group;
        }

        public MasterBean getMaster() {
            return master;
        }

        public List<DataBean.RowsBean> getRows() {
            return rows;
        }

        public DataBean.GroupRoomBean getGroupRoom() {
            return groupRoom;
        }

        public static class GroupRoomBean implements Serializable {
            private String img;
            private String hot;
            private String room_name;
            /**
             * is_lock and power repeat the int fields of ConversationCheckBean in a separate type,
             * so values must be copied across, not cast.
             */
            private int is_lock;
            private int power;
            private String password;
            private String room_id;

            public String getImg() {
                return img;
            }

            public String getHot() {
                return hot;
            }

            public String getRoom_name() {
                return room_name;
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
        }

        public static class RowsBean implements Serializable {
            private String header_img;
            private String user_id;

            public String getHeader_img() {
                return header_img;
            }

            public String getUser_id() {
                return user_id;
            }
        }
    }

    public static class GroupBean implements Serializable {
        private String group_name;
        private String img;
        private String user_count;
        private String group_max;
        /**
         * in is an int, not a boolean; a missing value reads 0, the same as a sent 0.
         */
        private int in;
        /**
         * Null when absent, not an empty list.
         */
        private List<String> tag;

        public String getGroup_name() {
            return group_name;
        }

        public String getImg() {
            return img;
        }

        public String getUser_count() {
            return user_count;
        }

        public String getGroup_max() {
            return group_max;
        }

        public int getIn() {
            return in;
        }

        public List<String> getTag() {
            return tag;
        }
    }

    public static class MasterBean implements Serializable {
        private String user_id;
        private String header_img;
        private String nick_name;
        private int noble_id;

        public String getUser_id() {
            return user_id;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public int getNoble_id() {
            return noble_id;
        }
    }
}
