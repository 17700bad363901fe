/*
 * Shows the result of opening a treasure box: a congratulation line with the stored nickname, a
 * sentence naming the box, and the list of OpenPackBean rows in a RecyclerView. Pack_PopWindows
 * creates it after a successful open request and passes the returned rows and the same box type,
 * 4, 5 or 6. Construction shows the window immediately, and tapping pack_layout dismisses it.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.dsadapter.inpopwindows.Open_Pack_Adapter;
import com.tm.rentpomelo.bean.activity.OpenPackBean;

import java.util.List;

public class Open_Pack_Popwindows extends PopupWindow {
    RecyclerView open_rv;
    TextView back_num_tv;
    TextView back_tv;
    List<OpenPackBean>list; RelativeLayout    pack_layout;
    Open_Pack_Adapter open_pack_adapter;
    public Open_Pack_Popwindows(Context context, View parent,
                                List<OpenPackBean> mdata,int type) {
        super(context);
        init(context, parent,mdata,type);
    }

    public void setTimeListListener(TimeListListener timeListListener) {
        this.timeListListener = timeListListener;
    }

    public interface TimeListListener{
        void onclick(int pos);
    }
    TimeListListener timeListListener;
    void init(Context context, View parent, List<OpenPackBean> mdata,int type) {
        View view = View.inflate(context, R.layout.open_pack_popwindows, null);
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        this.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        pack_layout = (RelativeLayout)view.findViewById(R.id.pack_layout);
        back_num_tv = (TextView)view.findViewById(R.id.back_num_tv);
        back_tv = (TextView)view.findViewById(R.id.back_tv);
        open_rv = (RecyclerView)view.findViewById(R.id.open_rv);
        // The nickname is read from shared preferences under the key nick_name, so it shows
        // whatever was last stored there rather than anything carried in mdata.
        back_num_tv.setText("恭喜"+Tools.getSharedPreferencesValues(context,"nick_name"));
        // Types 4, 5 and 6 name the copper, silver and gold box. Any other type leaves back_tv
        // with its layout text.
        if (type==4){
            back_tv.setText("你在开启铜宝箱中获得了");
        }else if (type==5){
            back_tv.setText("你在开启银宝箱中获得了");
        }else if (type==6){
            back_tv.setText("你在开启金宝箱中获得了");
        }
        // The rows are handed to the adapter before it is attached, so the list's first layout
        // pass already has them.
        open_pack_adapter=new Open_Pack_Adapter();
        open_pack_adapter.setList(mdata);
        open_rv.setLayoutManager(new LinearLayoutManager(context));
        open_rv.setAdapter(open_pack_adapter);



        pack_layout.setOnClickListener((v)->{
            dismiss();
        });


    }
}
