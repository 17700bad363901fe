// Stand-in for Android-PickerView's OnOptionsSelectListener: gets the positions confirmed on the (up to three) option wheels.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
