/*
 * Full-screen gift picker that shows itself on construction, lists gifts in a five-column grid and
 * sends the selected gift with a chosen count through sendGiftListener. The caller supplies the
 * gifts with setData and may show a price with setPrice. Tapping a grid item records its position
 * in po, the plus and minus buttons edit the count held as text in gitf_num_tv, and the reward
 * button sends the two together. The pay button instead opens Top_Uping_Activity.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.dsview.dsadapter.inpopwindows.Conversation_Gift_Popwindows_Adapter;
import com.tm.rentpomelo.bean.activity.GiftListBean;

import java.util.ArrayList;
import java.util.List;

public class Conversation_Gift_Popwindows extends PopupWindow {

    TextView gift_pay_tv;
    TextView gift_reward_tv;
    TextView gift_price_tv;
    TextView gitf_minus_tv;
    TextView gitf_add_tv;
    TextView gitf_num_tv;
    RecyclerView gift_rv;
    View gift_v;

    Conversation_Gift_Popwindows_Adapter adapter;
    /**
     * Index into data of the selected gift; it starts at 0, so the first gift is sent if the user
     * never taps an item.
     */
    private int po = 0;
    private  String price="0";
    private List<GiftListBean.DataBean> data = new ArrayList<>();

    public Conversation_Gift_Popwindows(Context mContext, View parent) {
        super(mContext);
        init(mContext, parent);

    }

    /**
     * Keeps its own copy of the list in data for the send handler and attaches the adapter only
     * now, after init has created it. setData must run with a non-empty list before the reward
     * button is tapped, since that handler reads data.get(po).
     */
    public void setData(List<GiftListBean.DataBean> beans) {
        data.clear();
        data.addAll(beans);
        adapter.setSetCover(true);
        gift_rv.setAdapter(adapter);
        adapter.setData(beans);
    }
    /**
     * The price is stored and shown exactly as given; nothing here computes it.
     */
    public void setPrice(String price) {
        this.price=price;
        gift_price_tv.setText(price);
    }
    public void setSendGiftListener(sendGiftListener sendGiftListener) {
        this.sendGiftListener = sendGiftListener;
    }

    Conversation_Gift_Popwindows.sendGiftListener sendGiftListener;

    public interface sendGiftListener {
        void gifOnclick(GiftListBean.DataBean data, int num);
        void pay(int num,String copunid,String medid);
    }

    void init(Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.conversation_gift_ppwindows, null);
        ButterKnife.bind(this, view);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        //设置popWindow可聚焦
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        gift_rv = view.findViewById(R.id.gift_rv);
        gift_pay_tv = view.findViewById(R.id.gift_pay_tv);
        gift_price_tv = view.findViewById(R.id.gift_price_tv);
        gitf_minus_tv = view.findViewById(R.id.gitf_minus_tv);
        gitf_num_tv = view.findViewById(R.id.gitf_num_tv);
        gitf_add_tv = view.findViewById(R.id.gitf_add_tv);
        gift_reward_tv = view.findViewById(R.id.gift_reward_tv);
        gift_v = view.findViewById(R.id.gift_v);
        gift_reward_tv.setOnClickListener(v -> {
            // The count is parsed from the displayed text, so gitf_num_tv must hold an integer;
            // the plus and minus handlers only ever write integers back.
            int num= Integer.parseInt(gitf_num_tv.getText().toString());
            // The selected bean's num is set to an empty string before the bean and the count go
            // to the listener.
            data.get(po).setNum("");
            sendGiftListener.gifOnclick(data.get(po),num);
            dismiss();
        });
        gift_pay_tv.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, Top_Uping_Activity.class);
            mContext.startActivity(intent);
            dismiss();
        });
        gift_rv.setLayoutManager(new GridLayoutManager(mContext, 5));
        adapter = new Conversation_Gift_Popwindows_Adapter();
        // Selecting an item updates po and tells the adapter which position to mark through
        // setItem.
        adapter.setGiftOnclickListener(position -> {
            this.po = position;
            adapter.setItem(position);
        });
        gitf_add_tv.setOnClickListener(v -> {
            String s = gitf_num_tv.getText().toString();
            int num = Integer.parseInt(s);
            num++;
            gitf_num_tv.setText(num+"");
        });
        // The count never drops below 1: 3 becomes 2, 2 becomes 1, and 1 stays 1.
        gitf_minus_tv.setOnClickListener(v -> {
            String s = gitf_num_tv.getText().toString();
            int num = Integer.parseInt(s);
            if (num==1){
                gitf_num_tv.setText(1+"");
            }else {
                num--;
                gitf_num_tv.setText(num+"");
            }

        });
        // gift_v closes the window without sending anything.
        gift_v.setOnClickListener(v -> {
            dismiss();
        });


    }

}
