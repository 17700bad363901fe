/*
 * Shows a full-screen popup at the bottom of the parent with a horizontal list of gifts taken from
 * the first form in data. The user picks one, and the pay button reports that form's id, a
 * comma-joined id string and the picked position through sendGiftListener. The constructor stores
 * data before init runs, because init builds the adapter from it and shows the window at once. The
 * adapter's item callback keeps po and the adapter's highlight in step, and the pay handler reads
 * po when the button is tapped.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.Add_Detail_Bean;
import com.tm.rentpomelo.view.adapter.Commit_StyleA_Adapter;

import java.util.List;

public class Commit_Style_Popwindows extends PopupWindow {

    RecyclerView gift_rv;
    TextView gift_pay_tv;
    /**
     * Only the first element is read: its gifts fill the list and its form id is sent on pay.
     */
    private List<Add_Detail_Bean.SkillBean.FormsBean> data;
    Commit_StyleA_Adapter adapter;
    /**
     * Index of the picked gift in the first form's gift list. It starts at 0, so tapping pay with
     * no pick sends every gift from the first one on.
     */
    private int po=0;

    public Commit_Style_Popwindows(Context context, View parent, List<Add_Detail_Bean.SkillBean.FormsBean> data) {
        super(context);
        this.data=data;
        init(context, parent);
    }
    public void setSendGiftListener(sendGiftListener sendGiftListener) {
        this.sendGiftListener = sendGiftListener;
    }
    /**
     * Must be set through setSendGiftListener before the pay button is tapped, since the click
     * handler calls it directly.
     */
    sendGiftListener sendGiftListener;
    public  interface  sendGiftListener{
        void pay(String id, String gift_id, int payType);

    }
    void init(Context mContext, View parent) {
        final View view = View.inflate(mContext, R.layout.commit_style_popwindows, null);
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // An empty drawable gives the popup a non-null background, so that with the focus and
        // outside-touch flags below, touches outside can dismiss it.
        BitmapDrawable drawable = new BitmapDrawable();
        setBackgroundDrawable(drawable);
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        gift_rv = view.findViewById(R.id.gift_rv);
        gift_pay_tv = view.findViewById(R.id.gift_pay_tv);

        gift_pay_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // collect the gift ids from the selected position onward
                StringBuilder sb=new StringBuilder();
                // With gift ids 7, 8 and 9 and po 1, the loop skips index 0 and builds "8,9,",
                // keeping the trailing comma.
                for (int i=0;i<data.get(0).getGifts().size();i++){
                    if (i>=po){
                            sb.append(data.get(0).getGifts().get(i).getGift_id());
                            sb.append(",");
                    }


                }
                // The form id becomes a String by concatenation, and po goes out as the third
                // argument, which the interface calls payType.
                sendGiftListener.pay(data.get(0).getForm_id()+"",sb.toString(),po);
              dismiss();
            }
        });


        gift_rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        if (data.size()>0){
            adapter = new Commit_StyleA_Adapter(data.get(0).getGifts());
            gift_rv.setAdapter(adapter);

        }

        // adapter is only created when data is non-empty, so the listener is attached only then.
        if (adapter != null) adapter.setItemOnclickListener(po -> {
            // The lambda parameter shadows the field, so this.po is needed to store the pick;
            // setItem then moves the adapter's highlight to it.
            this.po=po;
            adapter.setItem(po);
        });


    }
}
