/*
 * Draws the current month as a title plus rows of seven day cells, highlighting the days found in
 * a list of sign records. setData rebuilds every child view each time, so calling it again
 * replaces the grid. The constructor calls it with null to show an unmarked month. DateUtil
 * supplies the month facts: the value for the 1st sets how many blank cells lead, and the last day
 * sets how many numbered cells follow.
 */
package com.tm.rentpomelo.view.signdate;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tm.rentpomelo.bean.activity.SignViewBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 签到日历: the current month, a week a row from Sunday, with the signed days marked.
 */
public class SignDate extends LinearLayout {

    public SignDate(Context context) {
        this(context, null);
    }

    public SignDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setData(null);
    }

    /**
     * Marks the days of signs (each day is the number after the last '-' of its day field, so "5"
     * and "2021-05-05" both mark the 5th).
     */
    public void setData(List<SignViewBean.SignsEntity> signs) {
        // A set, so a day signed twice counts once. Null days and tails that are not all digits
        // are skipped.
        Set<Integer> signed = new HashSet<>();
        if (signs != null) {
            for (SignViewBean.SignsEntity sign : signs) {
                String day = sign.getDay() == null ? "" : sign.getDay().substring(sign.getDay().lastIndexOf('-') + 1).trim();
                if (day.matches("\\d+")) signed.add(Integer.parseInt(day));
            }
        }
        removeAllViews();
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(DateUtil.getCurrentYearAndMonth());
        addView(title);
        // If the 1st has value 4 (Wednesday when Sunday is 1), offset is 3. Cells 0 to 2 stay
        // blank and cell 3 shows day 1.
        int offset = DateUtil.getFirstDayOfMonth() - 1;
        int last = DateUtil.getCurrentMonthLastDay();
        LinearLayout row = null;
        // With offset 3 and 31 days there are 34 cells, giving rows of 7, 7, 7, 7 and 6.
        for (int cell = 0; cell < offset + last; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView dayTv = new TextView(getContext());
            dayTv.setGravity(Gravity.CENTER);
            int day = cell - offset + 1;
            if (day > 0) {
                dayTv.setText(String.valueOf(day));
                boolean isSigned = signed.contains(day);
                dayTv.setTextColor(isSigned ? Color.WHITE : Color.parseColor("#333333"));
                if (isSigned) dayTv.setBackgroundColor(Color.parseColor("#FF7A45"));
            }
            // Zero width with weight 1 splits each row into seven equal columns.
            row.addView(dayTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Pads the last row with empty cells so its columns line up with the full rows above. The
        // 34-cell example gets one pad.
        while (row != null && row.getChildCount() < 7) {
            row.addView(new TextView(getContext()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
