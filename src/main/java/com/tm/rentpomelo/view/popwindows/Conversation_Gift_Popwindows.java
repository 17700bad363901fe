/*
 * Bottom gift picker for a conversation: a five-column grid of gifts, a count stepper, a reward
 * button that hands the chosen gift and count to the host, and a top-up button that opens
 * Top_Uping_Activity. init builds the adapter and wires the handlers, setData later fills the
 * grid, and the adapter's item callback records the chosen index in po. The reward handler reads
 * po, the stepper count and the list copied by setData. So setData must have supplied at least po
 * + 1 items before reward is tapped.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.GiftListBean;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.adapter.popwindows.Conversation_Gift_Popwindows_Adapter;

import java.util.ArrayList;
import java.util.List;

public class Conversation_Gift_Popwindows extends PopupWindow {

    RecyclerView gift_rv;
    TextView gift_pay_tv;
    public Conversation_Gift_Popwindows(Context context, View parent) {
        super(context);
        init(context, parent);
    }

    /**
     * Index of the chosen gift in data. It stays 0 until the user taps a grid item, so the first
     * gift is sent by default.
     */
    private int po = 0;
    /**
     * Holds the last value passed to setPrice; within this class only gift_price_tv shows it.
     */
    private String price="0";
    private List<GiftListBean.DataBean> data=new ArrayList<>();
    /**
     * Copies the items into this popup's own list, then enables the adapter's cover mode,
     * reattaches it to the grid and hands it the caller's list. The adapter is created in init, so
     * this works on any constructed instance.
     */
    public void setData(List<GiftListBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        adapter.setSetCover(true);
        gift_rv.setAdapter(adapter);
        adapter.setData(data);
    }
    TextView gift_price_tv;
    TextView gitf_minus_tv, gitf_num_tv, gitf_add_tv,gift_reward_tv;
    public void setPrice(String price) {
        this.price = price;
        gift_price_tv.setText(price);
    }
    RelativeLayout pop_gift_layout;
    public void setSendGiftListener(sendGiftListener sendGiftListener) {
        this.sendGiftListener = sendGiftListener;
    }
    sendGiftListener sendGiftListener;
    Conversation_Gift_Popwindows_Adapter adapter;
    public  interface  sendGiftListener{
        void pay(int type, String gift_id, String id);
        void gifOnclick(GiftListBean.DataBean giftListBeanList, int i);
    }
    void init(Context mContext, View parent) {
        final View view = View.inflate(mContext, R.layout.conversation_gift_ppwindows, null);
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        BitmapDrawable drawable = new BitmapDrawable();
        setBackgroundDrawable(drawable);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        gift_rv = view.findViewById(R.id.gift_rv);
        pop_gift_layout = view.findViewById(R.id.pop_gift_layout);
        gift_pay_tv = view.findViewById(R.id.gift_pay_tv);
        gift_price_tv = view.findViewById(R.id.gift_price_tv);
        gitf_minus_tv = view.findViewById(R.id.gitf_minus_tv);
        gitf_num_tv = view.findViewById(R.id.gitf_num_tv);

        gitf_add_tv = view.findViewById(R.id.gitf_add_tv);
        gift_reward_tv = view.findViewById(R.id.gift_reward_tv);

        gift_reward_tv.setOnClickListener(v -> {
            // The count text must parse as an integer; the stepper handlers below only ever write
            // whole numbers of 1 or more.
            int num=Integer.parseInt(gitf_num_tv.getText().toString());


            // Clears num on the chosen bean before it goes to gifOnclick, so the host gets the
            // count only as the second argument. Example: with the gift at po 2 and a count of 3,
            // gifOnclick receives data.get(2) with an empty num, and 3.
            data.get(po).setNum("");
            sendGiftListener.gifOnclick(data.get(po),num);

            dismiss();
        });


        gift_pay_tv.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, Top_Uping_Activity.class));
            dismiss();
        });

        gift_rv.setLayoutManager(new GridLayoutManager(mContext, 5));
         adapter = new Conversation_Gift_Popwindows_Adapter();
        // The lambda parameter shadows the field, so this.po stores the pick and setItem moves the
        // adapter's highlight.
        adapter.setGiftOnclickListener(po -> {
            this.po = po;
            adapter.setItem(po);
        });

        // There is no upper limit: 1 becomes 2, 2 becomes 3 and so on, and the minus button's
        // background is set to jian1 in both branches.
        gitf_add_tv.setOnClickListener(v -> {
            int num=Integer.parseInt(gitf_num_tv.getText().toString());
            num++;
            gitf_num_tv.setText(num+"");
            if (num==1){
                gitf_minus_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.jian1));
            }else {
                gitf_minus_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.jian1));
            }

        });


        // The count never goes below 1. At 1 the text is rewritten as 1; otherwise it drops by
        // one, and reaching 1 (for example from 2) resets the minus background to jian1.
        gitf_minus_tv.setOnClickListener(v -> {
            int num=Integer.parseInt(gitf_num_tv.getText().toString());
           if (num==1){
               gitf_num_tv.setText("1");
           }else {
               num--;
               gitf_num_tv.setText(num+"");
               if (num==1){
                   gitf_minus_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.jian1));
               }
           }
        });

        // Tapping this layout closes the popup without sending anything.
        pop_gift_layout.setOnClickListener(v -> {
           dismiss();
        });

    }


}
