/*
 * Stores a three-level place tree made of the bean's name, its CityBean list, and inside each city
 * a name and a plain list of area strings. Every field has a setter, so the tree can be built by
 * hand as well as loaded.
 */
package com.tm.rentpomelo.bean;

import com.bigkoo.pickerview.view.PickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * A province of province.json with its cities; the address picker shows its name.
 */
public class JsonBean implements PickerViewData, Serializable {
    private List<CityBean> cityList;
    private String name;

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

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean implements Serializable {
        /**
         * Areas are plain Strings with no nested type, so this is the deepest level of the tree.
         */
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
