/*
 * Pairs a MyBean with a SkillBean and a remark string. SkillBean describes media, tips, grade
 * choices and a list of forms. Each FormsBean lists GiftsBean options and holds a my_gift_id
 * string. The outer my field, MyBean's video, img and video_img, and FormsBean.my_gift_id have
 * setters, so those parts can be updated locally while everything else keeps the value it was
 * given. All nested types are Serializable, so the whole tree can be serialized together.
 */
package com.tm.rentpomelo.bean.usercenter;

import java.io.Serializable;
import java.util.List;

public class Add_Detail_Bean implements Serializable {
    /**
     * my can be replaced through setMy, so code can swap the whole MyBean, whereas skill has no
     * setter.
     */
    private MyBean my;
    private SkillBean skill;
    private String remark;

    public MyBean getMy() {
        return my;
    }

    public void setMy(MyBean my) {
        this.my = my;
    }

    public SkillBean getSkill() {
        return skill;
    }

    public String getRemark() {
        return remark;
    }

    public static class SkillBean implements Serializable {
        /**
         * grade is a list of Strings and may be null when not set, so callers must check it before
         * iterating.
         */
        private List<String> grade;
        private List<SkillBean.FormsBean> forms;
        private String skill_img;
        private String video;
        private String video_img;
        private String tip;
        /**
         * type is an int that reads 0 when unset, while ID is a String here.
         */
        private int type;
        private String ID;
        private String spec;
        /**
         * skill_imgs is separate from the single skill_img string. The list is returned as stored,
         * so edits made through the getter change this object.
         */
        private List<String> skill_imgs;
        private String img_tip;
        private String video_tip;
        private String explain;
        private String request;

        public List<String> getGrade() {
            return grade;
        }

        public List<SkillBean.FormsBean> getForms() {
            return forms;
        }

        public String getSkill_img() {
            return skill_img;
        }

        public String getVideo() {
            return video;
        }

        public String getVideo_img() {
            return video_img;
        }

        public String getTip() {
            return tip;
        }

        public int getType() {
            return type;
        }

        public String getID() {
            return ID;
        }

        public String getSpec() {
            return spec;
        }

        public List<String> getSkill_imgs() {
            return skill_imgs;
        }

        public String getImg_tip() {
            return img_tip;
        }

        public String getVideo_tip() {
            return video_tip;
        }

        public String getExplain() {
            return explain;
        }

        public String getRequest() {
            return request;
        }

        public static class FormsBean implements Serializable {
            private String form_name;
            private List<SkillBean.FormsBean.GiftsBean> gifts;
            /**
             * my_gift_id is a String with its own setter, and nothing here checks that it equals a
             * gift_id in the gifts list.
             */
            private String my_gift_id;
            private String form_id;

            public String getForm_name() {
                return form_name;
            }

            public List<SkillBean.FormsBean.GiftsBean> getGifts() {
                return gifts;
            }

            public String getMy_gift_id() {
                return my_gift_id;
            }

            public void setMy_gift_id(String my_gift_id) {
                this.my_gift_id = my_gift_id;
            }

            public String getForm_id() {
                return form_id;
            }

            public static class GiftsBean implements Serializable {
                private String thumbnail;
                private String gift_name;
                /**
                 * price and gift_id are Strings, so totals need parsing and ids must be compared
                 * with equals.
                 */
                private String price;
                private String gift_id;

                public String getThumbnail() {
                    return thumbnail;
                }

                public String getGift_name() {
                    return gift_name;
                }

                public String getPrice() {
                    return price;
                }

                public String getGift_id() {
                    return gift_id;
                }
            }
        }
    }

    /**
     * Holds media, price, grade and status values. video, img and video_img have setters, while
     * voice, imgs, my_ID, mini_price, my_grade, explain and status are read-only.
     */
    public static class MyBean implements Serializable {
        private String video;
        private String img;
        private String voice;
        private String video_img;
        private List<String> imgs;
        private String my_ID;
        private String mini_price;
        private String my_grade;
        private String explain;
        /**
         * status is an int and reads 0 when not set, so a 0 from a missing value looks the same as
         * a 0 from the data.
         */
        private int status;

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getVoice() {
            return voice;
        }

        public String getVideo_img() {
            return video_img;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getMy_ID() {
            return my_ID;
        }

        public String getMini_price() {
            return mini_price;
        }

        public String getMy_grade() {
            return my_grade;
        }

        public String getExplain() {
            return explain;
        }

        public int getStatus() {
            return status;
        }
    }
}
