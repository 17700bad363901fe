/*
 * Bottom-sheet date picker that keeps the chosen date as a year-month-day string in dataStr and
 * hands it to the listener when the right button is pressed. The constructor stores the preset
 * date and the listener; onCreate inflates the layout, docks the full-width window at the bottom
 * and calls initViews. initViews seeds the picker and dataStr from the preset, or from a default
 * when it is empty, and each picker selection overwrites dataStr, so confirming returns the last
 * date set.
 */
package com.brabevia.a.library.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.utils.DateUtilsl;
import com.brabevia.a.library.utils.StringUtils;
import com.brabevia.datepicker.date.DatePicker;

public class StatisticsTimeChoiceDialog extends Dialog {
    private Activity mActivity;
    private StatisticsTimeChoiceListener mListener;
    /**
     * Holds the preset on entry and is then replaced by the current selection; read when the user
     * confirms.
     */
    private String dataStr = "";
    private DatePicker datePicker;
    private TextView tv_left;
    private TextView tv_right;

    /**
     * The preset string is only stored here; it is parsed later in initViews.
     */
    public StatisticsTimeChoiceDialog(Activity context, String data, int theme, StatisticsTimeChoiceListener listener) {
        super(context, theme);
        mActivity = context;
        mListener = listener;
        dataStr = data;
        this.setCanceledOnTouchOutside(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.ya_dialog_statistics_time, null); //初始化视图
        setContentView(view, new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));
        //获得dialog的window窗口
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.YAmain_menu_animstyle);
        //设置dialog宽度
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;//设置x坐标
        //设置dialog在屏幕底部
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        initViews();
    }

    private void initViews() {
        tv_left = findViewById(R.id.tv_left);
        tv_right = findViewById(R.id.tv_right);
        datePicker = (DatePicker) findViewById(R.id.datePicker);
        // With no preset the picker shows the same month and day 18 years back, and returns that
        // date, e.g. on 2024-03-07 it shows and gives "2006-03-07" until the user picks a
        // date.
        if (StringUtils.isTxtNull(dataStr)) {
            datePicker.setDate(Integer.parseInt(DateUtilsl.getYearTime()) - 18, Integer.parseInt(DateUtilsl.getMonthTime()), Integer.parseInt(DateUtilsl.getDateTime()), true);
            String month = datePicker.getMonth() < 10 ? "0" + datePicker.getMonth() : "" + datePicker.getMonth();
            String day = datePicker.getDay() < 10 ? "0" + datePicker.getDay() : "" + datePicker.getDay();
            dataStr = datePicker.getYear() + "-" + month + "-" + day;
        } else {
            // A preset is split into year, month and day with DateUtilsl; the parts seed the
            // picker and are joined back into dataStr with dashes.
            datePicker.setDate(DateUtilsl.getDateYMDTime("yyyy", dataStr), DateUtilsl.getDateYMDTime("MM", dataStr), DateUtilsl.getDateYMDTime("dd", dataStr), true);
            dataStr = DateUtilsl.getDateYMDTime("yyyy", dataStr) + "-" + DateUtilsl.getDateYMDTime("MM", dataStr) + "-" + DateUtilsl.getDateYMDTime("dd", dataStr);
        }
        Log.e("TAG", "dataStr==:" + dataStr);
        datePicker.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                // Single digits get a leading zero, e.g. year 2024, month 3, day 7 becomes
                // 2024-03-07, the same shape the no-preset branch builds.
                String month_0 = month < 10 ? "0" + month : "" + month;
                String day_0 = day < 10 ? "0" + day : "" + day;
                dataStr = year + "-" + month_0 + "-" + day_0;
            }
        }, "day");

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    dismiss();

                }
            }
        });

        // Confirm passes the latest dataStr, which is still the seeded date if the user never
        // moved the picker, then closes.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onOKBtnClick(dataStr);
                    dismiss();
                }
            }
        });
    }


    public interface StatisticsTimeChoiceListener {
        void onOKBtnClick(String data);
    }
}
