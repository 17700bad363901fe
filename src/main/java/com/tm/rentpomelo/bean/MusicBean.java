/*
 * Holds a hasNext flag and a list of DataBean tracks, each with an id, song name, remote URL,
 * image and singer. Two fields, music_file and music_state, have setters, so per-track state can
 * be written back into a loaded item while the other fields stay as loaded.
 */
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
        private String music_id;
        private String song_name;
        private String music_url;
        private String music_file;
        /**
         * music_state is a primitive int that reads as 0 when unset, and setMusic_state accepts
         * any int with no range check.
         */
        private int music_state;
        private String img;
        private String singer;
        /**
         * onProgress has only a getter, so it keeps its loaded value, or 0 if it was never filled.
         */
        private int onProgress;

        public String getMusic_id() {
            return music_id;
        }

        public String getSong_name() {
            return song_name;
        }

        public String getMusic_url() {
            return music_url;
        }

        public String getMusic_file() {
            return music_file;
        }

        public void setMusic_file(String music_file) {
            this.music_file = music_file;
        }

        public int getMusic_state() {
            return music_state;
        }

        public void setMusic_state(int music_state) {
            this.music_state = music_state;
        }

        public String getImg() {
            return img;
        }

        public String getSinger() {
            return singer;
        }

        public int getOnProgress() {
            return onProgress;
        }
    }
}
