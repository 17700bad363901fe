/*
 * Holds a lastInfo record and three box slots, box4, box5 and box6, each wrapping one gift with an
 * img and a name. The three gift classes, GiftBean, GiftBeanX and GiftBeanXX, have identical
 * fields but are distinct types, so code that shows a gift must handle each slot's type separately
 * or read the two strings out first. Every level can be null, so reaching a gift's img takes a
 * null check on the box and then on the gift.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

public class BoxBean implements Serializable {
    private LastInfoBean lastInfo;
    private Box4Bean box4;
    private Box5Bean box5;
    private Box6Bean box6;

    public LastInfoBean getLastInfo() {
        return lastInfo;
    }

    public Box4Bean getBox4() {
        return box4;
    }

    public Box5Bean getBox5() {
        return box5;
    }

    public Box6Bean getBox6() {
        return box6;
    }

    public static class LastInfoBean implements Serializable {
        private String header_img;
        private String nick_name;
        private String name;
        private String create_time;

        public String getHeader_img() {
            return header_img;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getName() {
            return name;
        }

        public String getCreate_time() {
            return create_time;
        }
    }

    /**
     * Box4Bean, Box5Bean and Box6Bean differ only in the gift type they hold, and a serialized
     * form records which class each slot used.
     */
    public static class Box4Bean implements Serializable {
        private GiftBean gift;

        public GiftBean getGift() {
            return gift;
        }
    }

    public static class Box5Bean implements Serializable {
        private GiftBeanX gift;

        public GiftBeanX getGift() {
            return gift;
        }
    }

    public static class Box6Bean implements Serializable {
        private GiftBeanXX gift;

        public GiftBeanXX getGift() {
            return gift;
        }
    }

    /**
     * A change here does not reach GiftBeanX or GiftBeanXX; the three must be edited together to
     * keep the slots alike.
     */
    public static class GiftBean implements Serializable {
        private String img;
        private String name;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }

    public static class GiftBeanX implements Serializable {
        private String img;
        private String name;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }

    public static class GiftBeanXX implements Serializable {
        private String img;
        private String name;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }
    }
}
