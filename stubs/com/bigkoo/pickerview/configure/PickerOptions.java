// Stand-in for Android-PickerView's builder settings: what the builders hand to the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate;
    public Calendar endDate;
    public String title = "";
    public String cancelText = "取消";
    public String submitText = "确定";
    public int titleSize = 16;
    public int contentTextSize = 18;
    public int titleBgColor = Color.parseColor("#F5F5F5");
    public int cancelColor = Color.parseColor("#666666");
    public int submitColor = Color.parseColor("#057DFF");
    public int textColorCenter = Color.parseColor("#222222");

    public PickerOptions(Context context) {
        this.context = context;
    }
}
