/*
 * A result wrapping a list of users, each with an int score and a user id. Both result and
 * user_list are null until set, so reaching a user id takes two null checks.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class FaceBean implements Serializable {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private List<UserListBean> user_list;

        public List<UserListBean> getUser_list() {
            return user_list;
        }
    }

    public static class UserListBean implements Serializable {
        private int score;
        private String user_id;

        public int getScore() {
            return score;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
