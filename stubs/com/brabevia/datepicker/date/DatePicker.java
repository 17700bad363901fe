// Stand-in for the date picker library's DatePicker: year, month and day wheels (months and days counted from 1) that report each date turned to.
package com.brabevia.datepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DatePicker extends LinearLayout {

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }

    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private OnDateSelectedListener listener;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        year = wheel(1900, 2100);
        month = wheel(1, 12);
        day = wheel(1, 31);
        Calendar today = Calendar.getInstance();
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH), false);
    }

    private NumberPicker wheel(int min, int max) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setOnValueChangedListener((picker, oldValue, newValue) -> {
            fitDays();
            if (listener != null) {
                listener.onDateSelected(getYear(), getMonth(), getDay());
            }
        });
        addView(wheel, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void fitDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The wheels jump to the date; there is no scroll animation to smooth. */
    public void setDate(int year, int month, int day, boolean smoothScroll) {
        this.year.setValue(year);
        this.month.setValue(month);
        fitDays();
        this.day.setValue(day);
    }

    public int getYear() {
        return year.getValue();
    }

    public int getMonth() {
        return month.getValue();
    }

    public int getDay() {
        return day.getValue();
    }

    /** The unit is not used: every wheel reports. */
    public void setOnDateSelectedListener(OnDateSelectedListener listener, String unit) {
        this.listener = listener;
    }
}
