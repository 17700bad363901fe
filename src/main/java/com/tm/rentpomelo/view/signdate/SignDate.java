package com.tm.rentpomelo.view.signdate;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tm.rentpomelo.bean.activity.SignViewBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This month's calendar on the sign-in screen: the year and month, the week days from Sunday,
 * and the days, those signed on marked.
 */
public class SignDate extends LinearLayout {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Set<Integer> signedDays = new HashSet<>();
    private final List<Integer> cells = new ArrayList<>();
    private final DayAdapter adapter = new DayAdapter();

    public SignDate(Context context) {
        this(context, null);
    }

    public SignDate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(Color.parseColor("#333333"));
        title.setText(DateUtil.getCurrentYearAndMonth());
        addView(title);

        GridView week = grid(context);
        week.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return WEEK.length;
            }

            @Override
            public Object getItem(int position) {
                return WEEK[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = cell(parent.getContext(), convertView);
                tv.setText(WEEK[position]);
                tv.setTextColor(Color.parseColor("#999999"));
                return tv;
            }
        });
        addView(week);

        // blanks before the 1st (Sunday is 1), then the days of the month
        for (int i = 1; i < DateUtil.getFirstDayOfMonth(); i++) {
            cells.add(0);
        }
        for (int day = 1; day <= DateUtil.getCurrentMonthLastDay(); day++) {
            cells.add(day);
        }
        GridView days = grid(context);
        days.setAdapter(adapter);
        addView(days);
    }

    /**
     * Marks the days of this month that the signs were made on (their date, "yyyy-MM-dd").
     */
    public void setData(List<SignViewBean.SignsEntity> signs) {
        signedDays.clear();
        Calendar now = Calendar.getInstance();
        String month = String.format("%04d-%02d-", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
        if (signs != null) {
            for (SignViewBean.SignsEntity sign : signs) {
                String date = sign.getDate();
                if (date != null && date.startsWith(month)) {
                    try {
                        signedDays.add(Integer.parseInt(date.substring(month.length()).trim()));
                    } catch (NumberFormatException e) {
                        // not a day of the month
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    private static GridView grid(Context context) {
        GridView grid = new GridView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // all rows, no scrolling of its own
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            }
        };
        grid.setNumColumns(7);
        return grid;
    }

    private static TextView cell(Context context, View convertView) {
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    private class DayAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cells.size();
        }

        @Override
        public Object getItem(int position) {
            return cells.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = cell(parent.getContext(), convertView);
            int day = cells.get(position);
            tv.setText(day == 0 ? "" : String.valueOf(day));
            boolean signed = signedDays.contains(day);
            tv.setTextColor(signed ? Color.WHITE : Color.parseColor("#333333"));
            tv.setBackgroundColor(signed ? Color.parseColor("#FFB300") : Color.TRANSPARENT);
            return tv;
        }
    }
}
