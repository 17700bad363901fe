package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class JsonBean implements Serializable {
    private List<CityBean> cityList;
    private String name;
    private String pickerViewText;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityBean> cityList) {
        this.cityList = cityList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPickerViewText() {
        return pickerViewText;
    }

    public static class CityBean implements Serializable {
        private List<String> area;
        private String name;

        public List<String> getArea() {
            return area;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
