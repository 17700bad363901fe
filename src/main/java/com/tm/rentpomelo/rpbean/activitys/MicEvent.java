/*
 * Carries one event's int codes and strings, each behind a plain getter and setter with no checks.
 * Unlike the other beans here, it does not implement Serializable, so passing it to Java
 * serialization throws NotSerializableException.
 */
package com.tm.rentpomelo.rpbean.activitys;

public class MicEvent {
    //1 请求语音上麦，等待对方同意 2、邀请连线
    private int state;
    //1对方同意连线
    private int accept;
    private String outroom;


    /**
     * The field name starts with a capital letter, so setMusic_file can assign it without this,
     * because the parameter music_file differs only in case.
     */
    private String Music_file;
    //语音房文件
    private String giftFile;
    //0 背景静音 1关闭背景静音
    private int show;
    //房间主持人调整麦的音量
    private String volume;
    //0：麦静音，1：麦不静音
    private int enableLocalAudio;

    private String micString;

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
