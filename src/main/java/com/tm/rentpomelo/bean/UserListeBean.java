/*
 * Wraps one list of id strings under result; result and the list may each be null, so readers need
 * two null checks.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class UserListeBean implements Serializable {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private List<String> user_id_list;

        public List<String> getUser_id_list() {
            return user_id_list;
        }
    }
}
