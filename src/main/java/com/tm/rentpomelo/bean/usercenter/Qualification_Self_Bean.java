/*
 * Sorts skill entries into three lists, game, fun and my, each entry giving an image, a skill name
 * and an integer skill id. Only getters are declared, and a list that was never filled reads as
 * null.
 */
package com.tm.rentpomelo.bean.usercenter;

import java.io.Serializable;
import java.util.List;

public class Qualification_Self_Bean implements Serializable {
    private List<GameBean> game;
    private List<FunBean> fun;
    private List<MyBean> my;

    public List<GameBean> getGame() {
        return game;
    }

    public List<FunBean> getFun() {
        return fun;
    }

    public List<MyBean> getMy() {
        return my;
    }

    /**
     * GameBean, FunBean and MyBean declare the same three fields but share no type, so an entry
     * cannot move from one list to another without copying its values.
     */
    public static class GameBean implements Serializable {
        private String img;
        private String skill_name;
        /**
         * An unset id reads as 0, the int default.
         */
        private int skill_id;

        public String getImg() {
            return img;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public int getSkill_id() {
            return skill_id;
        }
    }

    public static class FunBean implements Serializable {
        private String img;
        private String skill_name;
        private int skill_id;

        public String getImg() {
            return img;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public int getSkill_id() {
            return skill_id;
        }
    }

    public static class MyBean implements Serializable {
        private String img;
        private String skill_name;
        private int skill_id;

        public String getImg() {
            return img;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public int getSkill_id() {
            return skill_id;
        }
    }
}
