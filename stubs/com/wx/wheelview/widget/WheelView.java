// Stand-in for WheelView: a NumberPicker showing a list of texts; it reports the item the user turns to (not the one set by setSelection).
package com.wx.wheelview.widget;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.wx.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends android.widget.NumberPicker {

    public enum Skin {None, Holo}

    /** Colours and sizes of the wheel; -1 leaves the platform's value. */
    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
        public int holoBorderColor = -1;
        public int textSize = -1;
        public int selectedTextSize = -1;
        public float selectedTextZoom = -1;
        public float textAlpha = -1;
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object o);
    }

    private List<String> data = new ArrayList<>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(false);
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
    }

    public void setSkin(Skin skin) {
    }

    /** The platform wheel always shows three rows. */
    public void setWheelSize(int size) {
    }

    public void setStyle(WheelViewStyle style) {
        if (style.backgroundColor != -1) {
            setBackgroundColor(style.backgroundColor);
        }
        // Only the background and, from API 29 where NumberPicker gains setTextColor and
        // setTextSize, the selected text colour and size are applied; textColor, holoBorderColor,
        // selectedTextZoom and textAlpha are ignored, unlike WheelView, which uses them.
        if (Build.VERSION.SDK_INT >= 29) {
            if (style.selectedTextColor != -1) {
                setTextColor(style.selectedTextColor);
            }
            if (style.selectedTextSize > 0) {
                setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, style.selectedTextSize, getResources().getDisplayMetrics()));
            }
        }
    }

    public void setWheelData(List<String> list) {
        data = new ArrayList<>(list);
        int position = Math.min(getValue(), Math.max(0, data.size() - 1));
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, data.size() - 1));
        setDisplayedValues(data.isEmpty() ? new String[]{""} : data.toArray(new String[0]));
        setValue(position);
    }

    public void setSelection(int position) {
        setValue(position);
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        setOnValueChangedListener((picker, oldValue, newValue) -> {
            if (newValue < data.size()) {
                listener.onItemSelected(newValue, data.get(newValue));
            }
        });
    }
}
