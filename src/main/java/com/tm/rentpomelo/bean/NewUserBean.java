/*
 * A mutable record of id, like_num and msg_listSize as text, plus a list of UserMsg entries that
 * each hold an id, msg, head and name. Every outer field has both a getter and a setter, so
 * instances can be built in code as well as loaded.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class NewUserBean implements Serializable {
    private String id;
    private String like_num;
    /**
     * msg_listSize is a String kept apart from msg_list, and nothing here ties it to the list's
     * size. Setting one does not update the other, so a list of 3 entries can sit beside any
     * msg_listSize text.
     */
    private String msg_listSize;
    private List<UserMsg> msg_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLike_num() {
        return like_num;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public String getMsg_listSize() {
        return msg_listSize;
    }

    public void setMsg_listSize(String msg_listSize) {
        this.msg_listSize = msg_listSize;
    }

    public List<UserMsg> getMsg_list() {
        return msg_list;
    }

    public void setMsg_list(List<UserMsg> msg_list) {
        this.msg_list = msg_list;
    }

    public static class UserMsg implements Serializable {
        private String id;
        private String msg;
        private String head;
        private String name;

        /**
         * UserMsg has a setter for id but no getter, so the id can be written but not read back
         * through its methods.
         */
        public void setId(String id) {
            this.id = id;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getHead() {
            return head;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
