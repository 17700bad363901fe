/*
 * Wraps a list of DataDTO rows, each with a title, an amount kept as text, and two separate
 * nickname holders, relation_user and user.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class IncomsBean implements Serializable {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private RelationUserBean relation_user;
        private String title;
        private UserBean user;
        private String amount;

        public RelationUserBean getRelation_user() {
            return relation_user;
        }

        public String getTitle() {
            return title;
        }

        public UserBean getUser() {
            return user;
        }

        public String getAmount() {
            return amount;
        }
    }

    /**
     * RelationUserBean and UserBean have the same single nick_name field but are distinct types,
     * so a value of one cannot be assigned where the other is expected. A row's two nicknames are
     * read through different getter chains, and each chain needs its holder to be non-null.
     */
    public static class RelationUserBean implements Serializable {
        private String nick_name;

        public String getNick_name() {
            return nick_name;
        }
    }

    public static class UserBean implements Serializable {
        private String nick_name;

        public String getNick_name() {
            return nick_name;
        }
    }
}
