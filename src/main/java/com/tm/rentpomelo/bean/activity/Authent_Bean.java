/*
 * Holds four text values, one explanation and three example entries, in a mutable, Serializable
 * object with one getter and one setter per field. No method checks or changes its input, so each
 * field reads null until set and returns exactly what was last stored.
 */
package com.tm.rentpomelo.bean.activity;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization can write a whole instance without any further
 * requirement on its contents.
 */
public class Authent_Bean implements Serializable {

    private String check_explain;
    private String face_example;
    private String back_example;
    private String self_example;

    public String getCheck_explain() {
        return check_explain;
    }

    public void setCheck_explain(String check_explain) {
        this.check_explain = check_explain;
    }

    public String getFace_example() {
        return face_example;
    }

    public void setFace_example(String face_example) {
        this.face_example = face_example;
    }

    public String getBack_example() {
        return back_example;
    }

    public void setBack_example(String back_example) {
        this.back_example = back_example;
    }

    public String getSelf_example() {
        return self_example;
    }

    public void setSelf_example(String self_example) {
        this.self_example = self_example;
    }
}
