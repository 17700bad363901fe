// Stand-in for Android-PickerView's OnTimeSelectChangeListener: gets each date the wheels move to.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
