/*
 * Shows a full-screen popup for a city red packet with the sender's avatar, name, age, a location
 * line and the amount, and counts down from the packet's city TTL. The countdown is a loop between
 * runnable and mHander over the shared count field: the runnable sends the current value and
 * decrements it, and the handler shows it or dismisses the popup when zero arrives. Tapping the
 * claim text while count is still positive dismisses the popup, sends the sender a fixed thank-you
 * message over RongIM and opens a private chat; otherwise it shows a timeout toast.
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
import android.widget.Toast;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.GetReadBean;
import com.tm.rentpomelo.bean.RedListBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

public class GetRedCityPopWiondow extends PopupWindow {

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
    TextView cancle_tv;

    public GetRedCityPopWiondow(Context context, View view, RedListBean.DataDTO.RowsDTO redBean, GetReadBean getReadBean) {
        super(context);
        init(context, view, redBean, getReadBean);
    }

    /**
     * Seconds left, shared by the runnable, the handler and the claim click. It is set from the
     * city TTL in init and is already one lower than the value on screen, because the runnable
     * decrements it right after sending.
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

    /**
     * For a TTL of 3 this handler receives 3, 2, 1 and then 0, one second apart. It shows 00:03,
     * 00:02 and 00:01, and dismisses the popup on the fourth tick.
     */
    private Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 0) {
                int second = message.getData().getInt("count");
                if (second != 0) {
                    timeTv.setText("" + formatDateTime(second));
                    // Each tick posts the next one, so the loop stops once a zero arrives, because
                    // nothing more is posted.
                    timeTv.postDelayed(runnable, 1000);
                } else {
                    dismiss();
                }
            }
        }
    };

    void init(final Context mContext, View view, RedListBean.DataDTO.RowsDTO rowsDTO, GetReadBean getReadBean) {
        View pview = View.inflate(mContext, R.layout.getredcitypopwiondow, null);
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
        cancle_tv = (TextView) pview.findViewById(R.id.cancle_tv);
        headIv = (ImageView) pview.findViewById(R.id.head_iv);
        ImageLoaderUtil.getInstance().loadCircleImage(mContext, rowsDTO.getUserInfo().getHeader_img(), headIv);
        nameTv.setText(rowsDTO.getUserInfo().getNick_name());
        ageTv.setText(rowsDTO.getUserInfo().getAge());
        // Picks the location line by which fields are empty: no job gives place·distance, a job
        // without a distance gives job·place, and otherwise job·place·distance.
        if (Tools.isEmpty(rowsDTO.getUserInfo().getJob())) {
            cityTv.setText(rowsDTO.getUserInfo().getPlace() + "·" + rowsDTO.getUserInfo().getDistance());
        } else {
            if (Tools.isEmpty(rowsDTO.getUserInfo().getDistance())) {
                cityTv.setText(rowsDTO.getUserInfo().getJob() + "·" + rowsDTO.getUserInfo().getPlace());
            } else
                cityTv.setText(rowsDTO.getUserInfo().getJob() + "·" + rowsDTO.getUserInfo().getPlace() + "·" + rowsDTO.getUserInfo().getDistance());
        }
        priceTv.setText(getReadBean.getAmount());
        // The first tick is queued before count is set; this works because it runs a second later,
        // after the parse below has stored the TTL. A TTL that is not a whole number makes
        // parseInt throw out of the constructor.
        mHander.postDelayed(runnable, 1000);
        count = Integer.parseInt(getReadBean.getCity_ttl());

        ltTv.setOnClickListener(v -> {
            // count reaches zero right after the tick carrying 1 is sent, so a tap during the last
            // displayed second already gets the timeout toast.
            if (count <= 0) {
                Toast.makeText(mContext, "红包领取超时", Toast.LENGTH_SHORT).show();
            } else {
                // Posted with zero delay on a new handler, so dismiss below runs first and the
                // message send and conversation start happen on a later pass of the message loop.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        TextMessage myTextMessage = TextMessage.obtain("你好啊~感谢你的红包~");
                        RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, rowsDTO.getUserInfo().getUser_id(), myTextMessage, "红包消息", null, null);
                        RongIM.getInstance().startConversation(mContext, Conversation.ConversationType.PRIVATE, rowsDTO.getUserInfo().getUser_id(), rowsDTO.getUserInfo().getNick_name());
                    }
                }, 0);
                dismiss();
            }
        });
        cancle_tv.setOnClickListener(v -> {
            dismiss();
        });
        closeIv.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Spells out units when there are days or hours, and otherwise gives zero-padded minutes and
     * seconds. For example, 90061 gives 1天1小时1分钟1秒, 3725 gives 1小时2分钟5秒 and 125 gives 02:05.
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
