package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class MusicBean implements Serializable {
    private boolean hasNext;
    private List<DataBean> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String img;
        private String singer;
        private String song_name;
        private int music_state;
        private int onProgress;
        private String music_id;
        private String music_file;

        public String getImg() {
            return img;
        }

        public String getSinger() {
            return singer;
        }

        public String getSong_name() {
            return song_name;
        }

        public int getMusic_state() {
            return music_state;
        }

        public void setMusic_state(int music_state) {
            this.music_state = music_state;
        }

        public int getOnProgress() {
            return onProgress;
        }

        public String getMusic_id() {
            return music_id;
        }

        public void setMusic_file(String music_file) {
            this.music_file = music_file;
        }
    }
}
