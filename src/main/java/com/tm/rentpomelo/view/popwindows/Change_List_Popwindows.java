/*
 * Builds a popup that schedules a time and a count. Three wheels pick a day (today, tomorrow or
 * the day after), an hour and a minute, and a list offers five count entries. The earliest time
 * offered is now plus 30 minutes. The day and hour listeners rebuild the hour and minute lists
 * they share through fields, and they keep timedaty, timehour and minute in step with the wheels.
 * setPopString must follow construction to seed the five entries and attach the adapter. Confirm
 * joins the stored parts into "date hour:minute" plus the count text, passes them to ListOnlcick
 * and dismisses.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.popwindows.Change_List_PopwindowsAdapter;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Change_List_Popwindows extends PopupWindow {
    public Change_List_Popwindows(Context mContext, View parent ) {
        super(mContext);
        init(mContext,parent );
    }
    RecyclerView change_rv;
    Change_List_PopwindowsAdapter adapter;
    WheelView minit_view;
    WheelView time_view;
    WheelView daty_view;
    Calendar c;
    TextView confirm_TV;
    TextView cancel_tv;
    /**
     * Must be set before confirm is tapped, because the confirm handler calls listOnlcick without
     * a check.
     */
    public void setListOnlcick(ListOnlcick listOnlcick) {
        this.listOnlcick = listOnlcick;
    }

    ListOnlcick listOnlcick;
    public interface ListOnlcick{
        public void Poponclick(String time, String spec, String specnum);
    }
    /**
     * Suffix for the count text: with entry index 2 checked and popString "X", spec becomes "3次X"
     * and specnum "3".
     */
    private String popString="";
    private List<Boolean> checkList = new ArrayList<>();
    private String timedaty="";
    private String timehour="";
    private String minute="";
    String spec="";
    String specnum="1";
    /**
     * Seeds five entries with the first one checked, then attaches the adapter. It relies on init
     * having created adapter and change_rv, which the constructor guarantees. Each call appends
     * another five entries to checkList.
     */
    public void setPopString(String popString) {
        this.popString = popString;
        checkList.add(true);
        checkList.add(false);
        checkList.add(false);
        checkList.add(false);
        checkList.add(false);
        adapter.setPopString(popString);
        adapter.setBooleanList(checkList);
        change_rv.setAdapter(adapter);
    }

    void init(final Context mContext, View parent  ){
        View view = View.inflate(mContext, R.layout.popwindows_change_list, null);
        ButterKnife.bind(this,view);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // With a null parent the popup is built and wired but never shown.
        if (parent!=null)
            showAtLocation(parent,Gravity.BOTTOM, 0, 0);
        change_rv = (RecyclerView) view.findViewById(R.id.change_rv);
        minit_view = view.findViewById(R.id.minit_view);
        time_view = view.findViewById(R.id.time_view);
        daty_view= view.findViewById(R.id.daty_view);
        confirm_TV=view.findViewById(R.id.confirm_TV);
        cancel_tv = view.findViewById(R.id.cancel_tv);
        confirm_TV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // minute is set during init and by every listener, so this only fills it if it was
                // left empty.
                if (Tools.isEmpty(minute)){
                    minute="00";
                }
                // If more than one entry were true the last one would win, but the adapter
                // callback keeps at most one checked.
                for (int i=0;i<checkList.size();i++){
                    if (checkList.get(i)==true){
                        spec=(i+1)+"次"+popString;
                        specnum=(i+1)+"";
                    }
                }
                // spec starts empty, so if every entry is unchecked the toast shows, nothing is
                // reported and the popup stays open.
                if (Tools.isEmpty(spec)) {
                    Toast.makeText(mContext,"请选择单数",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Example: with timedaty as formatted, timehour "14" and minute "00", the time
                // argument is timedaty + " 14:00".
                listOnlcick.Poponclick(timedaty + " " + timehour + ":" + minute,spec,specnum);
                dismiss();
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        minit_view.setWheelAdapter(new ArrayWheelAdapter(mContext)); // 文本数据源
        minit_view.setSkin(WheelView.Skin.Holo); // Holo皮肤
        daty_view.setWheelAdapter(new ArrayWheelAdapter(mContext)); // 文本数据源
        daty_view.setSkin(WheelView.Skin.Holo); // Holo皮肤
        time_view.setWheelAdapter(new ArrayWheelAdapter(mContext)); // 文本数据源
        time_view.setSkin(WheelView.Skin.Holo); // Holo皮肤
        c=Calendar.getInstance();
        // Every earliest-time calculation uses this instant, now plus 1,800,000 ms. For example,
        // at 23:45 it lands on 00:15 of the next day, so the "today" entry then carries the next
        // day's date, hour and minute.
        Long timeda = c.getTime().getTime()+30*60*1000;
        timedaty=DateUtil.stampToDate3(timeda);
        minitstrings = new ArrayList<>();
        String timeminit = DateUtil.stampToDatem(timeda);
        // Lists the minutes from timeda's minute up to 59, so a minute of 45 gives 15 entries, 45
        // to 59. The labels come from the parsed number, so they carry no leading zero, unlike the
        // "00"–"59" lists built later.
        for (int i=0;i<60-Integer.valueOf(timeminit);i++){
            minitstrings.add((Integer.valueOf(timeminit)+i)+"");
        }
        minute=timeminit;
        minit_view.setWheelData(minitstrings); // 数据集合设置
        minit_view.setWheelSize(3);
        minit_view.setSelection(0);
        minit_view.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                minute=minitstrings.get(position);
            }
        });
        List<String> datestrings = new ArrayList<>();
        datestrings.add("今天");
        datestrings.add("明天");
        datestrings.add("后天");
        daty_view.setWheelData(datestrings); // 数据集合设置
        daty_view.setWheelSize(3);
        daty_view.setSelection(0);
        c.setTime(new Date(c.getTime().getTime()));
        timestrings = new ArrayList<>();
        daty_view.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Today: only hours from timeda's hour to 23 and minutes from its minute onward
                // are offered, and both stored values reset to those earliest ones.
                if (position==0){
                    timestrings = new ArrayList<>();
                    minitstrings= new ArrayList<>();
                    String time = DateUtil.stampToDateh(timeda);
                    for (int i = 0; i < 24 - Integer.valueOf(time); i++) {
                        timestrings.add((Integer.valueOf(time) + i) + "");
                    }
                    time_view.setWheelData(timestrings);
                    timehour=time;
                    minitstrings = new ArrayList<>();
                    String timeminit = DateUtil.stampToDatem(timeda);
                    for (int i=0;i<60-Integer.valueOf(timeminit);i++){
                        minitstrings.add((Integer.valueOf(timeminit)+i)+"");
                    }
                    minit_view.setWheelData(minitstrings);
                    minit_view.setSelection(0);
                    minute=timeminit;
                }else{
                    timestrings=new ArrayList<>();
                    minitstrings= new ArrayList<>();
                    // Builds 24 labels, "01" through "24": indices 0–8 get a leading zero, and
                    // indices 9–23 give "10" to "24".
                    for (int i=0;i<24;i++){
                        if (i<9)
                        {
                            timestrings.add("0"+(i+1));
                        }
                        else
                        {
                            timestrings.add(""+(i+1));
                        }
                    }
                    time_view.setWheelData(timestrings);
                    minit_view.setSelection(0);
                    // Reset to the unpadded "1" and "00" while both wheels are moved back to the
                    // top.
                    timehour="1";
                    minute="00";
                    for (int i=0;i<60;i++){
                        if (i<10){
                            String s = "0" + i;
                            minitstrings.add(s);
                        }else{
                            minitstrings.add(""+i);
                        }
                    }
                    minit_view.setWheelData(minitstrings);
                    minit_view.setSelection(0);
                }
                // A fresh Calendar is taken on each selection. Today uses timeda, tomorrow is now
                // plus 86,400,000 ms, and the day after is now plus 172,800,000 ms, which still
                // fits in an int. Only the day-0 date includes the 30-minute offset.
                c=Calendar.getInstance();
                if (position==0){
                    c.setTime(new Date(timeda));
                }else if(position ==1){
                    c.setTime(new Date(c.getTime().getTime()+24*60*60*1000));
                }else if(position==2){
                    c.setTime(new Date(c.getTime().getTime()+24*60*60*1000*2));
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                timedaty=format.format(c.getTime());
            }

        });
        // This hour string is captured by the hour listener below, which uses it as the earliest
        // hour for today.
        String time = DateUtil.stampToDateh(timeda);
        for (int i=0;i<24-Integer.valueOf(time);i++){
            timestrings.add((Integer.valueOf(time)+i)+"");
        }
        timehour=time;
        time_view.setWheelData(timestrings);
        time_view.setWheelSize(3);
        time_view.setSelection(0);
        time_view.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object o) {
                // Only the first row on the today day keeps the minute limit. For every other case
                // the minutes reset to a full "00"–"59" list with minute "00".
                if (position==0){
                    timehour=time;
                    if (daty_view.getCurrentPosition()==0){
                        minitstrings= new ArrayList<>();
                        String timeminit = DateUtil.stampToDatem(timeda);
                        for (int i=0;i<60-Integer.valueOf(timeminit);i++){
                            minitstrings.add((Integer.valueOf(timeminit)+i)+"");
                        }
                        minit_view.setWheelData(minitstrings);
                        minit_view.setSelection(0);
                        minute=timeminit;
                    }else{
                        // Clears the list the minute wheel is already showing and refills it in
                        // place before handing it back with setWheelData.
                        minitstrings.clear();
                        timehour=timestrings.get(position);
                        for (int i=0;i<60;i++){
                            if (i<10){
                                String s = "0" + i;
                                minitstrings.add(s);
                            }else{
                                minitstrings.add(""+i);
                            }
                        }
                        minit_view.setWheelData(minitstrings);
                        minit_view.setSelection(0);
                        minute="00";
                    }
                }else{
                    minitstrings.clear();
                    timehour=timestrings.get(position);
                    for (int i=0;i<60;i++){
                        if (i<10){
                            String s = "0" + i;
                            minitstrings.add(s);
                        }else{
                            minitstrings.add(""+i);
                        }
                    }
                    minit_view.setWheelData(minitstrings);
                    minit_view.setSelection(0);
                    minute="00";
                }
            }
        });

        // The three wheels each get a separate style object with identical settings, so a change
        // to their look has to be made in all three blocks.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.backgroundColor = Color.WHITE;
        style.textSize = 14;
        style.selectedTextSize = 16;
        style.textColor = Color.parseColor("#999999"); ;
        style.holoBorderColor = Color.parseColor("#FFCD00");
        style.selectedTextColor = Color.parseColor("#333333");
        style.selectedTextZoom = 1.3f;
        style.textAlpha = -1f;
        minit_view.setClickable(true);
        minit_view.setStyle(style);

        WheelView.WheelViewStyle style2 = new WheelView.WheelViewStyle();
        style2.backgroundColor = Color.WHITE;
        style2.textSize = 14;
        style2.selectedTextSize = 16;
        style2.textColor = Color.parseColor("#999999"); ;
        style2.holoBorderColor = Color.parseColor("#FFCD00");
        style2.selectedTextColor = Color.parseColor("#333333");
        style2.selectedTextZoom = 1.3f;
        style2.textAlpha = -1f;
        minit_view.setClickable(true);
        time_view.setStyle(style2);

        WheelView.WheelViewStyle style3 = new WheelView.WheelViewStyle();
        style3.backgroundColor = Color.WHITE;
        style3.textSize = 14;
        style3.selectedTextSize = 16;
        style3.textColor = Color.parseColor("#999999"); ;
        style3.holoBorderColor = Color.parseColor("#FFCD00");
        style3.selectedTextColor = Color.parseColor("#333333");
        style3.selectedTextZoom = 1.3f;
        style3.textAlpha = -1f;
        daty_view.setClickable(true);
        daty_view.setStyle(style3);

        // Created last in init, so setPopString, which uses adapter, can only run after
        // construction.
        adapter = new Change_List_PopwindowsAdapter();
        change_rv.setLayoutManager(new MyLinearLayoutManager(mContext));

        adapter.setChangeListOnclick(new Change_List_PopwindowsAdapter.ChangeListOnclick() {
            @Override
            public void Onclick(int posotion) {
                // Toggles the tapped entry and clears the rest. From [T,F,F,F,F], tapping 2 gives
                // [F,F,T,F,F]; tapping 2 again clears every entry, which makes confirm show the
                // toast.
                for (int i=0;i<checkList.size();i++){
                    if (posotion==i){
                        checkList.set(i,!checkList.get(i));
                    }else{
                        checkList.set(i,false);
                    }
                }
                adapter.setBooleanList(checkList);
            }
        });

    }
    /**
     * Shared by the wheel listeners. Some paths replace these lists and others clear and refill
     * them in place, so a wheel may hold the same list object that a later listener changes.
     */
    List<String> minitstrings;
    List<String> timestrings;
}
