/*
 * Holds one detail record: six read-only strings plus a list of UpsDTO entries, each an id,
 * header_img and user_id. There are no setters or constructors, so values arrive only through
 * reflection-based mapping or Java deserialization.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class TagsDetailBean implements Serializable {
    private String header_img;
    private String user_id;
    private String nick_name;
    private String age;
    private String content;
    private String create_time;
    /**
     * Null when the source has no entries rather than empty, so callers must check it before
     * iterating.
     */
    private List<UpsDTO> ups;

    public String getHeader_img() {
        return header_img;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAge() {
        return age;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<UpsDTO> getUps() {
        return ups;
    }

    /**
     * Serializable like its outer class, so a TagsDetailBean with its ups list can be written out
     * as one object graph.
     */
    public static class UpsDTO implements Serializable {
        private String id;
        private String header_img;
        private String user_id;

        public String getId() {
            return id;
        }

        public String getHeader_img() {
            return header_img;
        }

        public String getUser_id() {
            return user_id;
        }
    }
}
