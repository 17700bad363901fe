/*
 * Shows a full-screen, bottom-anchored action menu for a room visitor. Its labels are chosen from
 * the follow flag and two DataInterface settings. Every button dismisses the window first. Report
 * opens Report_Activity itself with the room id, while the follow, share, silence and gift-effect
 * buttons hand an action code to the VisitorShare callback. The window is shown from the
 * constructor, so setVisitorShare has to be called before the user taps any of those four buttons.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.chatroom.utils.DataInterface;
import com.tm.rentpomelo.view.activity.home.Report_Activity;

public class Microphone_Visitor_Popwindows extends PopupWindow {
    TextView share_tv;
    TextView confirm_tv;
    TextView silence_tv;
    TextView attention_tv;
    TextView report_tv;
    TextView open_tv;
    RelativeLayout mic_visitor_layout;
    VisitorShare visitorShare;
    Context context;
    /**
     * Forwarded to Report_Activity under the extra key room_id.
     */
    String roomid;
    /**
     * Any non-zero value is treated as already followed.
     */
    int is_follow;

    public Microphone_Visitor_Popwindows(Context context, View view, String roomid, int is_follow) {
        super(context);
        this.roomid = roomid;
        this.context = context;
        this.is_follow = is_follow;
        init(context, view);
    }

    public void setVisitorShare(VisitorShare visitorShare) {
        this.visitorShare = visitorShare;
    }

    void init(Context mContext, View view) {
        View contentView = View.inflate(mContext, R.layout.popwindows_microphone_visitor, null);
        ButterKnife.bind(this, contentView);
        contentView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        share_tv = contentView.findViewById(R.id.share_tv);
        confirm_tv = contentView.findViewById(R.id.confirm_tv);
        silence_tv = contentView.findViewById(R.id.silence_tv);
        open_tv = contentView.findViewById(R.id.open_tv);
        mic_visitor_layout = contentView.findViewById(R.id.mic_visitor_layout);
        report_tv = contentView.findViewById(R.id.report_tv);
        attention_tv = contentView.findViewById(R.id.attention_tv);
        // The label reflects the current state: a non-zero is_follow shows the unfollow text and
        // zero shows the follow text.
        if (is_follow != 0) {
            attention_tv.setText("取消关注");
        } else {
            attention_tv.setText("关注");
        }
        // Both labels are read from DataInterface once, when the window opens, and are not
        // refreshed while it is visible.
        if (DataInterface.isAccept()) {
            silence_tv.setText("关闭静音");
        } else {
            silence_tv.setText("静音");
        }
        if (DataInterface.isOpenGift()) {
            open_tv.setText("关闭礼物特效");
        } else {
            open_tv.setText("开启礼物特效");
        }
        // Tapping the full-screen root layout closes the window without any action.
        mic_visitor_layout.setOnClickListener(v -> {
            dismiss();
        });
        // Action codes passed to VisitorShare are 0 from share, 1 from the follow button, 2 from
        // silence and 3 from the gift-effect button. Each is sent after dismiss.
        attention_tv.setOnClickListener(v -> {
            dismiss();
            visitorShare.onclick(1);
        });
        confirm_tv.setOnClickListener(v -> {
            dismiss();
        });
        report_tv.setOnClickListener(v -> {
            dismiss();
            // The report screen is started from the popup's own context, receives roomid as
            // room_id, and involves no callback.
            Intent intent = new Intent(mContext, Report_Activity.class);
            intent.putExtra("room_id", roomid);
            mContext.startActivity(intent);
        });
        share_tv.setOnClickListener(v -> {
            dismiss();
            visitorShare.onclick(0);

        });
        silence_tv.setOnClickListener(v -> {
            dismiss();
            visitorShare.onclick(2);
        });
        open_tv.setOnClickListener(v -> {
            dismiss();
            visitorShare.onclick(3);
        });


    }

    public interface VisitorShare {
        void onclick(int action);
    }
}
