// Stand-in for Android-PickerView's OptionsPickerView: up to three linked wheels (e.g. province, city, district); the second and third follow the choice on the one before.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private List<?> items1 = Collections.emptyList();
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;
    private final NumberPicker[] pickers = new NumberPicker[3];

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<?> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items, List<? extends List<? extends List<?>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheels.removeAllViews();
        int count = options3Items != null ? 3 : options2Items != null ? 2 : 1;
        for (int i = 0; i < 3; i++) {
            pickers[i] = i < count ? addWheel() : null;
            if (pickers[i] != null) {
                pickers[i].setOnValueChangedListener((picker, oldValue, newValue) -> update());
            }
        }
        update();
    }

    private void update() {
        setLabels(pickers[0], labels(items1));
        int first = pickers[0].getValue();
        if (pickers[1] != null) {
            setLabels(pickers[1], labels(first < items2.size() ? items2.get(first) : null));
        }
        if (pickers[2] != null) {
            int second = pickers[1].getValue();
            List<? extends List<?>> level = first < items3.size() ? items3.get(first) : null;
            setLabels(pickers[2], labels(level != null && second < level.size() ? level.get(second) : null));
        }
    }

    private static String[] labels(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof PickerViewData ? ((PickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return labels;
    }

    @Override
    protected void onSubmit(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(pickers[0].getValue(),
                    pickers[1] != null ? pickers[1].getValue() : 0, pickers[2] != null ? pickers[2].getValue() : 0, v);
        }
    }
}
