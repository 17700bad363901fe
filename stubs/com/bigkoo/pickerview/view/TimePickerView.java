// Stand-in for Android-PickerView's TimePickerView: one wheel per field that setType turns on (year, month, day, hour, minute, second), kept within the range date.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar date = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < options.type.length && options.type[i]) {
                pickers[i] = addWheel();
                pickers[i].setOnValueChangedListener((picker, oldValue, newValue) -> onWheelChanged());
            }
        }
        setDate(date);
    }

    /** Moves the wheels to the date, or to the nearest end of the range. */
    public void setDate(Calendar calendar) {
        date.setTimeInMillis(calendar.getTimeInMillis());
        if (options.startDate != null && date.before(options.startDate)) {
            date.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && date.after(options.endDate)) {
            date.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] == null) {
                continue;
            }
            int min = i == 0 ? (options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900) : date.getActualMinimum(FIELDS[i]);
            int max = i == 0 ? (options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100) : date.getActualMaximum(FIELDS[i]);
            int shift = i == 1 ? 1 : 0;
            String[] labels = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                labels[v - min] = String.valueOf(v + shift);
            }
            setLabels(pickers[i], labels);
            pickers[i].setValue(date.get(FIELDS[i]) - min);
        }
    }

    private void onWheelChanged() {
        Calendar changed = (Calendar) date.clone();
        changed.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (pickers[i] != null && i != 2) {
                int min = i == 0 ? Integer.parseInt(pickers[0].getDisplayedValues()[0]) : changed.getActualMinimum(FIELDS[i]);
                changed.set(FIELDS[i], min + pickers[i].getValue());
            }
        }
        int day = pickers[2] != null ? 1 + pickers[2].getValue() : date.get(Calendar.DAY_OF_MONTH);
        changed.set(Calendar.DAY_OF_MONTH, Math.min(day, changed.getActualMaximum(Calendar.DAY_OF_MONTH)));
        setDate(changed);
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(date.getTime());
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(date.getTime(), v);
        }
    }
}
