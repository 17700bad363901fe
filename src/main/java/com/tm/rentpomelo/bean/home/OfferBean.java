/*
 * Holds a list of rows plus one user-info record. Each row carries skill fields and a list of
 * forms, and each form carries a list of gifts. Gifts are reached through row.getForms() and then
 * form.getGifts(), and either step may return null. GiftsBean holds price as a boxed Double, so
 * getPrice can return null, while the row type is an int that defaults to 0.
 */
package com.tm.rentpomelo.bean.home;

import java.io.Serializable;
import java.util.List;

public class OfferBean implements Serializable {
    private List<RowsBean> rows;
    private UserInfoBean userInfo;

    public List<RowsBean> getRows() {
        return rows;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class RowsBean implements Serializable {
        private String img;
        private String skill_name;
        private String spec;
        private String skill_id;
        /**
         * Written with the RowsBean. prefix, which names the same nested class that FormsBean
         * alone would name here.
         */
        private List<RowsBean.FormsBean> forms;
        private int type;

        public String getImg() {
            return img;
        }

        public String getSkill_name() {
            return skill_name;
        }

        public String getSpec() {
            return spec;
        }

        public String getSkill_id() {
            return skill_id;
        }

        public List<RowsBean.FormsBean> getForms() {
            return forms;
        }

        public int getType() {
            return type;
        }

        public static class FormsBean implements Serializable {
            private String form_name;
            private List<RowsBean.FormsBean.GiftsBean> gifts;
            /**
             * A String here, while CateDetailBean.FormBean holds form_id as an int.
             */
            private String form_id;

            public String getForm_name() {
                return form_name;
            }

            public List<RowsBean.FormsBean.GiftsBean> getGifts() {
                return gifts;
            }

            public String getForm_id() {
                return form_id;
            }

            public static class GiftsBean implements Serializable {
                private String thumbnail;
                private String gift_name;
                /**
                 * A boxed Double that is null when unset, so check it before arithmetic. For
                 * example, price * 2 with a null price throws NullPointerException on unboxing.
                 */
                private Double price;
                private String gift_id;

                public String getThumbnail() {
                    return thumbnail;
                }

                public String getGift_name() {
                    return gift_name;
                }

                public Double getPrice() {
                    return price;
                }

                public String getGift_id() {
                    return gift_id;
                }
            }
        }
    }

    /**
     * A single record, not a list. It is null when unset, so check it before calling its getters.
     */
    public static class UserInfoBean implements Serializable {
        private String header_img;
        private String nick_name;

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
