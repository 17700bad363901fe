// Stand-in for WheelView's ArrayWheelAdapter: marks a wheel as showing its data as plain text, which is all the NumberPicker-based WheelView does.
package com.wx.wheelview.adapter;

import android.content.Context;

public class ArrayWheelAdapter {
    public ArrayWheelAdapter(Context context) {
    }
}
