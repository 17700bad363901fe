/*
 * Shows a full-screen popup announcing a red packet the user has grabbed, with the sender's
 * avatar, name, age, job and place, a congratulation line and the amount. It counts down from the
 * packet's TTL through runnable and mHander, which share the count field. Unlike the city variant,
 * reaching zero only sets the timer text to 00:00 and leaves the popup open, and tapping the chat
 * text always opens a private RongIM conversation with the sender and then dismisses.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.GetReadBean;
import com.tm.rentpomelo.bean.RedListBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class GetRedPopWiondow extends PopupWindow {

    RelativeLayout popLayout;
    ImageView closeIv;
    RelativeLayout redLayout;
    TextView ltTv;
    TextView timeTv;
    LinearLayout priceLayout;
    TextView priceTv;
    TextView luckTv;
    TextView cityTv;
    LinearLayout nameLayout;
    TextView ageTv;
    TextView nameTv;
    ImageView headIv;

    public GetRedPopWiondow(Context context, View view, RedListBean.DataDTO.RowsDTO redBean, GetReadBean getReadBean) {
        super(context);
        init(context, view, redBean, getReadBean);
    }

    /**
     * Seconds left, set from the TTL in init and decremented by the runnable each time it sends a
     * tick.
     */
    private int count = 0;
    // Posts the current remaining seconds to the handler, then decrements
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle();
            bundle.putInt("count", count--);
            message.setData(bundle);
            mHander.sendMessage(message);
        }
    };

    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 0) {
                int second = message.getData().getInt("count");
                // A TTL of 2 shows 00:02 and then 00:01, and on the third tick the text becomes
                // 00:00 with no further tick posted, so the countdown stops while the popup stays
                // visible.
                if (second != 0) {
                    timeTv.setText("" + formatDateTime(second));
                    timeTv.postDelayed(runnable, 1000);
                } else {
                    timeTv.setText("00:00");
                }
            }
        }
    };

    void init(final Context mContext, View view, RedListBean.DataDTO.RowsDTO rowsDTO, GetReadBean getReadBean) {
        View pview = View.inflate(mContext, R.layout.getredpopwiondow, null);
        pview.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(pview);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        popLayout = (RelativeLayout) pview.findViewById(R.id.pop_layout);
        closeIv = (ImageView) pview.findViewById(R.id.close_iv);
        redLayout = (RelativeLayout) pview.findViewById(R.id.red_layout);
        ltTv = (TextView) pview.findViewById(R.id.lt_tv);
        timeTv = (TextView) pview.findViewById(R.id.time_tv);
        priceLayout = (LinearLayout) pview.findViewById(R.id.price_layout);
        priceTv = (TextView) pview.findViewById(R.id.price_tv);
        luckTv = (TextView) pview.findViewById(R.id.luck_tv);
        cityTv = (TextView) pview.findViewById(R.id.city_tv);
        nameLayout = (LinearLayout) pview.findViewById(R.id.name_layout);
        ageTv = (TextView) pview.findViewById(R.id.age_tv);
        nameTv = (TextView) pview.findViewById(R.id.name_Tv);
        headIv = (ImageView) pview.findViewById(R.id.head_iv);
        ImageLoaderUtil.getInstance().loadCircleImage(mContext, rowsDTO.getUserInfo().getHeader_img(), headIv);
        nameTv.setText(rowsDTO.getUserInfo().getNick_name());
        ageTv.setText(rowsDTO.getUserInfo().getAge());
        // With no job the line is just the place; otherwise it is job·place.
        if (Tools.isEmpty(rowsDTO.getUserInfo().getJob())) {
            cityTv.setText(rowsDTO.getUserInfo().getPlace());
        } else {
            cityTv.setText(rowsDTO.getUserInfo().getJob() + "·" + rowsDTO.getUserInfo().getPlace());
        }
        luckTv.setText("恭喜您！抢到了" + rowsDTO.getUserInfo().getNick_name() + "的红包");
        priceTv.setText(getReadBean.getAmount());
        // The first tick runs a second after this call, so count already holds the TTL when it
        // fires. Integer.valueOf throws on a TTL that is not a whole number, so the popup is shown
        // but left half-filled.
        mHander.postDelayed(runnable, 1000);
        count = Integer.valueOf(getReadBean.getTtl());

        // There is no expiry check here: the chat opens whether or not the countdown has reached
        // zero.
        ltTv.setOnClickListener(v -> {

            RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, rowsDTO.getUserInfo().getUser_id(), rowsDTO.getUserInfo().getNick_name());
            dismiss();
        });

        closeIv.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Turns seconds into a timer text. 3725 gives 1小时2分钟5秒, 125 gives 02:05 and 7 gives 00:07.
     */
    public static String formatDateTime(long mss) {
        long days = mss / (60 * 60 * 24);
        long hours = (mss % (60 * 60 * 24)) / (60 * 60);
        long minutes = (mss % (60 * 60)) / 60;
        long seconds = mss % 60;
        if (days > 0) {
            return days + "天" + hours + "小时" + minutes + "分钟"
                    + seconds + "秒";
        } else if (hours > 0) {
            return hours + "小时" + minutes + "分钟"
                    + seconds + "秒";
        } else if (minutes > 0) {
            if (seconds > 9)
                return "0" + minutes + ":" + seconds;
            else
                return "0" + minutes + ":0" + seconds;
        } else {
            if (seconds > 9)
                return "00:" + seconds;
            else
                return "00:0" + seconds;
        }
    }
}
