/*
 * Builds a full-screen filter panel for picking a sort order, a sex, grades from a grid and, in
 * type 2, a city. The constructor inflates the layout and wires the handlers. The caller then
 * supplies grade names with setGrade, the city with setCity and callbacks with setClossPop, all
 * before confirm is tapped. On confirm, the checked flags in the static
 * Frist_Child_List_Activity.classStatic_beans are matched by index against stringList to build a
 * comma-joined grade string. Sex, order, grade and city then go to ClossPop.close and the panel
 * dismisses.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Frist_Child_List_Activity;
import com.tm.rentpomelo.view.adapter.fragment.Frist_Child_List_Pop_Adapter;

import java.util.List;

public class Frist_Child_List_Popwindows extends PopupWindow {
    /**
     * 关闭
     */
    private ImageView close_iv;

    /**
     * 在线
     */
    TextView online_tv;

    /**
     * 热门
     */
    TextView hot_tv;

    /**
     * 优质
     */
    TextView good_tv;

    /**
     * 最新
     */
    TextView new_tv;

    /**
     * 年级
     */
    TextView class_tv;

    /**
     * 全部
     */
    TextView all_tv;

    /**
     * 女
     */
    TextView woman_tv;

    /**
     * 男
     */
    TextView man_tv;

    /**
     * 城市
     */
    TextView city_tv;
    /**
     * 确认
     */
    TextView confirm_tv;

    RecyclerView child_list_rv;
    /**
     * Created at the end of init, so setGrade works only once the constructor has run.
     */
    private Frist_Child_List_Pop_Adapter adapter;
    /**
     * Grade names held in step with Frist_Child_List_Activity.classStatic_beans; confirm reads
     * both lists by the same index, so stringList must be at least as long.
     */
    private List<String> stringList;
    /**
     * 1 and 2 match the male and female buttons and -1 means all; init overwrites this initial
     * value from the SEX argument.
     */
    private int sex=1;
    /**
     * Stays empty until a sort button is tapped, and while empty, confirm passes order_s instead.
     */
    private String order="";
    /**
     * Built on confirm by appending each checked grade name followed by a comma.
     */
    private String grade="";
    /**
     * Null until setCity is called, and passed to close unchanged.
     */
    private String city;

    TextView pai_tv;

    private ClossPop clossPop;

    /**
     * An empty list hides the grade title. The list is kept for confirm and handed to the adapter
     * for the grid, so class_tv and adapter from init must already exist.
     */
    public void setGrade(List<String> stringList1) {
        stringList = stringList1;
        if (stringList1.size()==0){
            class_tv.setVisibility(View.GONE);
        }
        adapter.setGrade(stringList1);
    }

    /**
     * Shows the city name and stores it for the confirm callback.
     */
    public void setCity(String city) {
        this.city=city;
        city_tv.setText(city);

    }

    public void setClossPop(ClossPop clossPop) {
        this.clossPop = clossPop;
    }

    /**
     * Unlike the other popups, this one is not shown by its constructor; the caller must show it.
     * order_s is passed back unless a sort is chosen, and SEX is empty or an integer string.
     */
    public Frist_Child_List_Popwindows(Context mContext, String order_s, String SEX,int type) {
        super(mContext);
        init(mContext, order_s, SEX,type);

    }

    private void init(final Context mContext, String order_s, String SEX,int type) {
        View view = View.inflate(mContext, R.layout.popwindows_frist_child_list, null);
        ButterKnife.bind(this, view);
        // 加载动画
        final Animation popAnim = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        // 使用动画
        view.startAnimation(popAnim);
        // 设置宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置背景（PopupWindow必须设置背景，不然无法消失
        this.setBackgroundDrawable(new BitmapDrawable());
        // 设置可以获得焦点
        this.setFocusable(true);
        // 设置可以触摸弹出框以外的区域
        this.setOutsideTouchable(true);
        // 设置View
        this.setContentView(view);

        child_list_rv=view.findViewById(R.id.child_list_rv);

        man_tv=view.findViewById(R.id.man_tv);

        woman_tv=view.findViewById(R.id.woman_tv);
         close_iv= view.findViewById(R.id.close_iv);
        confirm_tv=view.findViewById(R.id.confirm_tv);
        online_tv=view.findViewById(R.id.online_tv);
        hot_tv=view.findViewById(R.id.hot_tv);
        good_tv=view.findViewById(R.id.good_tv);
        new_tv=view.findViewById(R.id.new_tv);
        class_tv=view.findViewById(R.id.class_tv);
        all_tv=view.findViewById(R.id.all_tv);
        city_tv=view.findViewById(R.id.city_tv);
        pai_tv=view.findViewById(R.id.pai_tv);


        LinearLayout online_layout=view.findViewById(R.id.online_layout);
        RelativeLayout city_title_layout=view.findViewById(R.id.city_title_layout);

        /**
         * 在线
         */
        online_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change(1,mContext);
            }
        });

        /**
         * 热门
         */

        hot_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change(2,mContext);
            }
        });

        /**
         * 优质
         */
        good_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change(3,mContext);

            }
        });

        /**
         * 最新
         */

        new_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                change(4,mContext);
            }
        });

// Type 2 hides the online sort row and the sort label, and shows the city row unless order_s is
// "city"; every other type hides the city row.
if (type==2) {
    if (!Tools.isEmpty(order_s)&&order_s.equals("city")){
        city_title_layout.setVisibility(View.GONE);
    }else {
        city_title_layout.setVisibility(View.VISIBLE);
    }
    online_layout.setVisibility(View.GONE);
    pai_tv.setVisibility(View.GONE);
}else {
    city_title_layout.setVisibility(View.GONE);
}



        /**
         * 确认选择
         */
        confirm_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Walks the checked flags in the activity's static list and takes the name at the
                // same index from stringList.
                for (int i=0;i<Frist_Child_List_Activity.classStatic_beans.size();i++){

                    if (Frist_Child_List_Activity.classStatic_beans.get(i).isCheck()){
                        grade=grade+stringList.get(i)+",";
                    }

                }

                // Drops the trailing comma. With names A, B, C and indexes 0 and 2 checked, grade
                // is "A,C," and becomes "A,C"; with nothing checked it stays empty.
                if (grade.length()>1){
                    grade=grade.substring(0,grade.length()-1);
                }

                // The sort passed back is the order set by change(), or the constructor's order_s
                // when no sort was chosen.
                clossPop.close(sex,Tools.isEmpty(order)?order_s:order,grade,city);
                Frist_Child_List_Popwindows.this.dismiss();
            }
        });


        /**
         * 关闭
         */

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Frist_Child_List_Popwindows.this.dismiss();
            }
        });

// An empty SEX selects all (-1); otherwise Integer.valueOf parses it, and a non-numeric value
// throws NumberFormatException. chageSex then paints the starting selection.
if (Tools.isEmpty(SEX)){
    sex=-1;
}else {
    sex=Integer.valueOf(SEX);
}
        chageSex(mContext);

        /**
         * 女
         */
        woman_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex=2;
                chageSex(mContext);
            }
        });

        /**
         * 男
         */
        man_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex=1;
                chageSex(mContext);
            }
        });





        /**
         * 所有
         */
        all_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex=-1;
                chageSex(mContext);

            }
        });

        // Reports the city tap to the host and closes without sending the other selections.
        city_title_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clossPop.cityClick();
                Frist_Child_List_Popwindows.this.dismiss();

            }
        });

        // Three-column grid; a tapped item passes its position to the adapter's setItem, which
        // handles the selection.
        child_list_rv.setLayoutManager(new GridLayoutManager(mContext,3));
        adapter = new Frist_Child_List_Pop_Adapter();
        adapter.setOnclickItem(new Frist_Child_List_Pop_Adapter.OnclickItem() {
            @Override
            public void onclick(int postion) {
                adapter.setItem(postion);
            }
        });
        child_list_rv.setAdapter(adapter);



    }


    /**
     * sex change
     * @param mContext
     */
    void chageSex(Context mContext){

        // Exactly one of the three buttons gets the highlighted background. Any value other than 1
        // or 2 highlights the all button, as -1 does.
        if (sex==1){
            all_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.refund_icon));
            woman_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.refund_icon));
            man_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.serach_sex_icon));
        }else if (sex==2){
            all_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.refund_icon));
            woman_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.serach_sex_icon));
            man_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.refund_icon));
        }else {
            all_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.serach_sex_icon));
            woman_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.refund_icon));
            man_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.refund_icon));
        }

    }

    /**
     * All four sort buttons are reset first, then o from 1 to 4 highlights one and sets order to
     * online, hot, score or new. Any other o leaves order unchanged and nothing highlighted.
     */
    void change(int o,Context mContext){

        online_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.refund_icon));
        hot_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.refund_icon));
        good_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.refund_icon));
        new_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.refund_icon));

if (o==1){
    order="online";
    online_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.serach_sex_icon));
}else if (o==2){
    order="hot";
    hot_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.serach_sex_icon));
}else if (o==3){
    order="score";
    good_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.serach_sex_icon));
}else if (o==4){
    order="new";
    new_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.serach_sex_icon));
}

}

    /**
     * close delivers sex, order, the comma-joined grade and city on confirm; cityClick is sent
     * instead when the city row is tapped.
     */
    public interface ClossPop{
        void close(int sex,String order,String grade,String city);



        void cityClick();
    }
}
