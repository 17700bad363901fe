/*
 * Filter panel popup: a time row, a class grid, a label grid, three mutually exclusive sex
 * options, a style row and a confirm button. The constructor builds and wires everything through
 * init but does not show the window, so the caller has to show it. Most taps are forwarded to the
 * showPopwindows callback, and the caller pushes results back in through setTimetext,
 * setClassname, setStyle, setGrade and setTags. Selection in the two grids stays inside the
 * adapters: an item tap only calls setItem on its own adapter and does not notify this class.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.CateDetailBean;
import com.tm.rentpomelo.view.adapter.fragment.Frist_Child_List_Pop_Adapter;
import com.tm.rentpomelo.view.adapter.popwindows.LightningLableAdapter;

import java.util.List;

public class Lightning_PopWindows extends PopupWindow {
    ImageView  close_iv;
    TextView time_tv;
    TextView class_tv;
    RecyclerView lightining_rv;
    RecyclerView lightining_lable_rv;
    Frist_Child_List_Pop_Adapter adapter;
    RelativeLayout time_layout;
    RelativeLayout server_layout;
    RelativeLayout style_layout;
    TextView class_name_tv;
    private List<String>grade;
    private List<CateDetailBean.TagsBean> tags;
    showPopwindows  showPopwindows;
    LightningLableAdapter labadapter;
    TextView call_tv;
    //选定性别
    TextView all_sex_tv,man_tv,woman_tv;
    TextView style_tv;

    private String timetext = "";
    private String classname = "";
    /**
     * Sex code sent through showSex: "0" for no restriction, "1" for male, "2" for female, as set
     * by the three option handlers in init.
     */
    private String sex = "0";//性别

    /**
     * Only builds the window. There is no showAtLocation call here, so the caller decides where
     * and when to display it.
     */
    public Lightning_PopWindows(Context context, View v) {
        super(context);
        init(context,v);
    }

    /**
     * Stores the name and puts it on class_tv. The view exists because init has already run in the
     * constructor.
     */
    public void setClassname(String classname) {
        this.classname = classname;
        class_tv.setText(classname);
    }

    public void setTimetext(String timetext) {
        this.timetext = timetext;
        time_tv.setText(timetext);
    }

    /**
     * Hands the tags to the label adapter, then sets that adapter on lightining_lable_rv so the
     * grid is rebound with the new list.
     */
    public void setTags(List<CateDetailBean.TagsBean> tags) {
        this.tags = tags;
        labadapter.setTags(tags);
        lightining_lable_rv.setAdapter(labadapter);
    }

    /**
     * The list must be non-null because its size is read. An empty list hides class_name_tv, and
     * nothing in this class makes it visible again, so a later non-empty list leaves the title
     * hidden.
     */
    public void setGrade(List<String> grade) {
        this.grade = grade;
        adapter.setGrade(grade);
        if(grade.size()<=0){
            class_name_tv.setVisibility(View.GONE);
        }
        lightining_rv.setAdapter(adapter);
    }

    public void setShowPopwindows(Lightning_PopWindows.showPopwindows showPopwindows) {
        this.showPopwindows = showPopwindows;
    }

    /**
     * Inflates and binds the layout, sets the window to fill the screen, and then assigns every
     * view field explicitly with findViewById. The adapters are created at the end of this method,
     * so the setters above can be used only after construction.
     */
    void init(Context mContext,View v){
        View view = View.inflate(mContext, R.layout.popwindows_lightning, null);
        ButterKnife.bind(this, view);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);

        close_iv=view.findViewById(R.id.close_iv);
        time_tv=view.findViewById(R.id.time_tv);
        class_tv=view.findViewById(R.id.class_tv);
        lightining_rv=view.findViewById(R.id.lightining_rv);
        lightining_lable_rv=view.findViewById(R.id.lightining_lable_rv);
        time_layout=view.findViewById(R.id.time_layout);
        server_layout=view.findViewById(R.id.server_layout);
        call_tv=view.findViewById(R.id.call_tv);

        all_sex_tv=view.findViewById(R.id.all_sex_tv);
        man_tv=view.findViewById(R.id.man_tv);
        woman_tv=view.findViewById(R.id.woman_tv);

        style_layout=view.findViewById(R.id.style_layout);
        class_name_tv=view.findViewById(R.id.class_name_tv);
        style_tv=view.findViewById(R.id.style_tv);

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        /** 服务时长**/
        server_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        /** 不限性别**/
        all_sex_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option follows the same three steps: store its code, give its own view
                // serach_sex_icon and the other two refund_icon, then report the code. For
                // example, tapping man_tv sets "1", highlights man_tv and reports "1".
                sex="0";
                all_sex_tv.setBackground(mContext.getDrawable(R.mipmap.serach_sex_icon));
                man_tv.setBackground(mContext.getDrawable(R.mipmap.refund_icon));
                woman_tv.setBackground(mContext.getDrawable(R.mipmap.refund_icon));
                // showPopwindows must already be set when any option is tapped, because the
                // callback is called directly.
                showPopwindows.showSex(sex);
            }
        });
        /**男 **/
        man_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex="1";
                all_sex_tv.setBackground(mContext.getDrawable(R.mipmap.refund_icon));
                man_tv.setBackground(mContext.getDrawable(R.mipmap.serach_sex_icon));
                woman_tv.setBackground(mContext.getDrawable(R.mipmap.refund_icon));
                showPopwindows.showSex(sex);
            }
        });
        /** 女 **/
        woman_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sex="2";
                woman_tv.setBackground(mContext.getDrawable(R.mipmap.serach_sex_icon));
                man_tv.setBackground(mContext.getDrawable(R.mipmap.refund_icon));
                all_sex_tv.setBackground(mContext.getDrawable(R.mipmap.refund_icon));
                showPopwindows.showSex(sex);
            }
        });
        style_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the caller to choose a style; the chosen name comes back through setStyle.
                showPopwindows.startStyle();
            }
        });


        time_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the caller to handle the time setting; the result comes back through
                // setTimetext.
                showPopwindows.show();
            }
        });
        // Both grids use three columns.
        lightining_rv.setLayoutManager(new GridLayoutManager(mContext,3));
        lightining_lable_rv.setLayoutManager(new GridLayoutManager(mContext,3));
        adapter=new Frist_Child_List_Pop_Adapter();
        adapter.setOnclickItem(new Frist_Child_List_Pop_Adapter.OnclickItem() {
            @Override
            public void onclick(int position) {
                // A class tap only marks the selection inside the adapter; the popup itself keeps
                // no record of it.
                adapter.setItem(position);
            }
        });
        labadapter=new LightningLableAdapter();
        labadapter.setLightningLableListener(new LightningLableAdapter.LightningLableListener() {
            @Override
            public void Onclick(int position) {
                labadapter.setItem(position);
            }
        });
        call_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm forwards to startNewActivity and does not dismiss the popup itself.
                showPopwindows.startNewActivity();
            }
        });
    }






    /**
     * The four callbacks the host implements: confirm, sex change, time setting and style choice.
     */
    public interface  showPopwindows{
        /** 查询完成**/
        void startNewActivity();
        /** 设置性别**/
        void showSex(String sex);
        /** 年限设置**/
        void show();
        /** 类别**/
        void startStyle();
    }

    public void setStyle(String name) {
        // Concatenating with an empty literal turns a null name into the text "null" rather than
        // passing null to setText.
        style_tv.setText(""+name);
    }
}
