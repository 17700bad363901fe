/*
 * Groups int and String values in a mutable object with one getter and setter per field and no
 * validation. Unlike most holders in this package it does not implement Serializable, so writing
 * an instance with Java object serialization throws NotSerializableException.
 */
package com.tm.rentpomelo.bean.activity;

public class MicEvent {
    /**
     * The four int fields read 0 until set, and the five String fields read null.
     */
    private int state;
    private int enableLocalAudio;
    private int show;
    private String giftFile;
    private int accept;
    private String outroom;
    private String volume;
    private String micString;
    private String Music_file;
    public String getOutroom() {
        return outroom;
    }

    public void setOutroom(String outroom) {
        this.outroom = outroom;
    }
    public int getAccept() {
        return accept;
    }

    public void setAccept(int accept) {
        this.accept = accept;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getGiftFile() {
        return giftFile;
    }

    public void setGiftFile(String giftFile) {
        this.giftFile = giftFile;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getMusic_file() {
        return Music_file;
    }

    /**
     * The parameter differs from the field Music_file only in case, so the plain assignment
     * reaches the field without needing this.
     */
    public void setMusic_file(String music_file) {
        Music_file = music_file;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getEnableLocalAudio() {
        return enableLocalAudio;
    }

    public void setEnableLocalAudio(int enableLocalAudio) {
        this.enableLocalAudio = enableLocalAudio;
    }

    public String getMicString() {
        return micString;
    }

    public void setMicString(String micString) {
        this.micString = micString;
    }
}
