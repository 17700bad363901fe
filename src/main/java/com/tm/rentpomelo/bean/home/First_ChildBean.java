/*
 * Holds a page of user records and a has-next flag. Each record nests an optional SkillBean and an
 * optional NeedBean alongside profile fields, contact numbers, and image and string lists. Ints
 * such as sex, distance, is_real and top_id read as 0 when unset, while Strings, Lists and the two
 * nested beans read as null. Reading a skill or need field therefore takes a null check on
 * getSkill() or getNeed() first. SkillBean sits at the outer level rather than inside DataBean, so
 * it is named First_ChildBean.SkillBean.
 */
package com.tm.rentpomelo.bean.home;

import java.io.Serializable;
import java.util.List;

public class First_ChildBean implements Serializable {
    private List<DataBean> data;
    private boolean hasNext;

    public List<DataBean> getData() {
        return data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public static class DataBean implements Serializable {
        /**
         * Null when the record carries no skill, so test it before calling SkillBean getters.
         */
        private SkillBean skill;
        private String user_id;
        private String header_img;
        /**
         * An int sort key that reads as 0 when unset.
         */
        private int coin_sort;
        private int sex;
        private String wish_object;
        private String nick_name;
        private String age;
        private String job;
        private String place;
        /**
         * Declared as an int, so distances are whole numbers. An unset distance reads as 0, the
         * same as a zero distance that was sent.
         */
        private int distance;
        private String status;
        private String mini_price;
        private String sign;
        private List<String> imgs;
        /**
         * Written as DataBean.NeedBean, which resolves to the nested class below. It is null when
         * no need is attached.
         */
        private DataBean.NeedBean need;
        private String wx_number;
        private String qq_number;
        /**
         * A list of strings that is null, not empty, when unset.
         */
        private List<String> gets;
        /**
         * An int flag that reads as 0 when unset.
         */
        private int is_real;
        private int top_id;
        /**
         * This list of names and the single SkillBean in skill are independent fields, so one may
         * be set while the other is null.
         */
        private List<String> skill_name_list;
        private String voice;

        public SkillBean getSkill() {
            return skill;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getHeader_img() {
            return header_img;
        }

        public int getCoin_sort() {
            return coin_sort;
        }

        public int getSex() {
            return sex;
        }

        public String getWish_object() {
            return wish_object;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAge() {
            return age;
        }

        public String getJob() {
            return job;
        }

        public String getPlace() {
            return place;
        }

        public int getDistance() {
            return distance;
        }

        public String getStatus() {
            return status;
        }

        public String getMini_price() {
            return mini_price;
        }

        public String getSign() {
            return sign;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public DataBean.NeedBean getNeed() {
            return need;
        }

        public String getWx_number() {
            return wx_number;
        }

        public String getQq_number() {
            return qq_number;
        }

        public List<String> getGets() {
            return gets;
        }

        public int getIs_real() {
            return is_real;
        }

        public int getTop_id() {
            return top_id;
        }

        public List<String> getSkill_name_list() {
            return skill_name_list;
        }

        public String getVoice() {
            return voice;
        }

        public static class NeedBean implements Serializable {
            private int skill_type;
            private String skill_name;
            private String user_id;
            /**
             * id is an int here while the skill_id beside it is a String, so the two ids need
             * different handling.
             */
            private int id;
            private String explain;
            private String price;
            private String skill_id;
            private String place;

            public int getSkill_type() {
                return skill_type;
            }

            public String getSkill_name() {
                return skill_name;
            }

            public String getUser_id() {
                return user_id;
            }

            public int getId() {
                return id;
            }

            public String getExplain() {
                return explain;
            }

            public String getPrice() {
                return price;
            }

            public String getSkill_id() {
                return skill_id;
            }

            public String getPlace() {
                return place;
            }
        }
    }

    /**
     * Held by reference from DataBean.skill. apply_id and type read as 0 when unset, and the
     * String fields read as null.
     */
    public static class SkillBean implements Serializable {
        private String voice;
        private String skill_name;
        private int type;
        private int apply_id;
        private String explain;
        private String spec;

        public String getVoice() {
            return voice;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public int getType() {
            return type;
        }

        public int getApply_id() {
            return apply_id;
        }

        public String getExplain() {
            return explain;
        }

        public String getSpec() {
            return spec;
        }
    }
}
