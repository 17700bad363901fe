/*
 * Serializable province entry. Its name is the text the picker shows, and its cityList holds
 * cities, each with a name and a list of area names.
 */
package com.brabevia.a.library.ui.ent;

import com.bigkoo.pickerview.view.PickerViewData;

import java.io.Serializable;
import java.util.List;

/**
 * A province of province.json with its cities; the address picker shows its name.
 */
public class JsonBean implements PickerViewData, Serializable {
    private List<CityListBean> cityList;
    private String name;

    public List<CityListBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        // Returns the raw name, which is null if none was set.
        return name;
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
