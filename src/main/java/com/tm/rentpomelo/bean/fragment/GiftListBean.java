package com.tm.rentpomelo.bean.fragment;

import java.io.Serializable;
import java.util.List;

public class GiftListBean implements Serializable {
    private boolean hasNext;
    private List<DataBean> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
    }
}
