/*
 * Holds four Strings, the self, face and back example values plus check_explain, each behind a
 * plain getter and setter.
 */
package com.tm.rentpomelo.rpbean.activitys;

import java.io.Serializable;

public class RpAuthent_Bean implements Serializable {
    private String self_example;


    public String getCheck_explain() {
        return check_explain;
    }

    public void setCheck_explain(String check_explain) {
        this.check_explain = check_explain;
    }

    /**
     * All four fields start as null and stay null until their setter is called; placing the
     * declarations between the accessors has no effect.
     */
    private String check_explain;

    public void setSelf_example(String self_example) {

        this.self_example = self_example;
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

    private String face_example;
    private String back_example;

    public String getSelf_example() {
        return self_example;
    }
}
