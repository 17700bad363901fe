package com.tm.rentpomelo.bean.fragment;

import java.util.List;

/**
 * The room backgrounds (themes) to choose from; each row carries its image url.
 */
public class BGBean {
    /**
     * Not Serializable, unlike most beans here, so ObjectOutputStream rejects it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
