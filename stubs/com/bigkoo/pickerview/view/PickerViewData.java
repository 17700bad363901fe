// Stand-in for Android-PickerView's option items: an OptionsPickerView shows getPickerViewText() of items that have it, toString() of others.
package com.bigkoo.pickerview.view;

public interface PickerViewData {
    String getPickerViewText();
}
