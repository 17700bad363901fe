package com.brabevia.a.library.ui.ent;

import java.io.Serializable;
import java.util.List;

public class JsonBean implements Serializable {
    private String pickerViewText;
    private List<CityListBean> cityList;

    public String getPickerViewText() {
        return pickerViewText;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public static class CityListBean implements Serializable {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
