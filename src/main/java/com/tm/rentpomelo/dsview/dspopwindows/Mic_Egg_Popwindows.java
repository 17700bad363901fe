/*
 * Builds and immediately shows a full-screen popup for smashing eggs, where the user picks a batch
 * size of 1, 10 or 100 and then taps the egg. The constructor runs init, which inflates the
 * layout, shows the window over the given anchor, wires the views and preselects a size from
 * sxnum. The chosen size lives in the field num: the three count buttons overwrite it and the egg
 * tap reads it. Taps on the egg and on three other panels reach OpenEggListener as an action code
 * plus a count. The package-visible handler lets other code show a toast or dismiss the window by
 * sending a message.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tm.rentpomelo.R;

public class Mic_Egg_Popwindows extends PopupWindow {

    /**
     * Count buttons; after any selection, exactly one of them carries the yes icon and the other
     * two carry the no icon, matching num.
     */
    TextView num_100_tv, num_10_tv, num_1_tv;
    LinearLayout bq_layout, zj_layout, zd_layout, sq_layout;
    ImageView mic_close_iv, egg_iv;
    /**
     * Batch size sent with an egg tap; it starts at 1, and only the preselection switch and the
     * count buttons change it, always to 1, 10 or 100.
     */
    int num = 1;
    TextView sy_tv;
    /**
     * Kept so the handler, which runs outside init, can build its toast.
     */
    Context mContext;


    public Mic_Egg_Popwindows(final Context context, View view, String nums, int sxnum) {
        super(context);
        mContext = context;
        init(context, view, nums, sxnum);
    }

    /**
     * The window is shown before any child lookup, which works because every lookup goes through
     * the inflated root views rather than through the window.
     */
    void init(Context context, View view, String nums, int sxnum) {
        View views = View.inflate(context, R.layout.mic_egg_popwindows, null);
        //设置popwindow的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //在外点击，取消popwindow
        this.setBackgroundDrawable(new BitmapDrawable());
        // Being focusable lets the popup receive the back key and dismiss itself.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(views);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        egg_iv = views.findViewById(R.id.egg_iv);
        mic_close_iv = views.findViewById(R.id.mic_close_iv);
        zd_layout = views.findViewById(R.id.zd_layout);
        sq_layout = views.findViewById(R.id.sq_layout);
        bq_layout = views.findViewById(R.id.bq_layout);
        num_1_tv = views.findViewById(R.id.num_1_tv);
        num_10_tv = views.findViewById(R.id.num_10_tv);
        num_100_tv = views.findViewById(R.id.num_100_tv);
        zj_layout = views.findViewById(R.id.zj_layout);
        sy_tv = views.findViewById(R.id.sy_tv);
        // nums is shown exactly as given, so the caller formats the count; the label reads
        // "remaining lucky hammers: N".
        sy_tv.setText("剩余幸运锤：" + nums + "个");
        // For example, sxnum 10 highlights num_10_tv, greys the other two and sets num to 10. A
        // value other than 1, 10 or 100 matches no case, so the backgrounds stay as the layout
        // defines them and num keeps its initial 1.
        switch (sxnum) {
            case 1:
                num_1_tv.setBackground(context.getResources().getDrawable(R.mipmap.mic_egg_yes_icon));
                num_10_tv.setBackground(context.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num_100_tv.setBackground(context.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num = 1;
                break;
            case 10:
                num_10_tv.setBackground(context.getResources().getDrawable(R.mipmap.mic_egg_yes_icon));
                num_1_tv.setBackground(context.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num_100_tv.setBackground(context.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num = 10;
                break;
            case 100:
                num_100_tv.setBackground(context.getResources().getDrawable(R.mipmap.mic_egg_yes_icon));
                num_10_tv.setBackground(context.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num_1_tv.setBackground(context.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num = 100;
                break;
        }
        // Each count button sets num and then repaints all three backgrounds, so the highlight
        // names the size the next egg tap will send.
        num_1_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 1;
                num_1_tv.setBackground(context.getResources().getDrawable(R.mipmap.mic_egg_yes_icon));
                num_10_tv.setBackground(context.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num_100_tv.setBackground(context.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
            }
        });

        num_10_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 10;
                num_10_tv.setBackground(context.getResources().getDrawable(R.mipmap.mic_egg_yes_icon));
                num_1_tv.setBackground(context.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num_100_tv.setBackground(context.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
            }
        });
        num_100_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                num = 100;
                num_100_tv.setBackground(context.getResources().getDrawable(R.mipmap.mic_egg_yes_icon));
                num_10_tv.setBackground(context.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num_1_tv.setBackground(context.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
            }
        });
        // Action code 1 is the only one that carries a count: the num current at tap time, e.g.
        // 100 after num_100_tv was tapped.
        egg_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEggListener.Onclick(1, num);
            }
        });
        mic_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // sq, zj and bq send action codes 3, 2 and 4, each with -1 as the count; the popup stays
        // open and the listener decides what follows.
        sq_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEggListener.Onclick(3, -1);
            }
        });
        zj_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEggListener.Onclick(2, -1);
            }
        });
        bq_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openEggListener.Onclick(4, -1);
            }
        });
        // consume clicks on the panel itself
        zd_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


    /**
     * Must be set before the egg or any of sq, zj or bq is tapped; those handlers call it with no null check.
     */
    OpenEggListener openEggListener;

    public void setOpenEggListener(OpenEggListener openEggListener) {
        this.openEggListener = openEggListener;
    }


    public interface OpenEggListener {
        void Onclick(int i, int n);
    }

    /**
     * Bound to the Looper of the thread that constructs the popup, so its messages are handled on
     * that thread. Message code 222222 shows a toast saying there are not enough hammers, 111111
     * dismisses the window, and other codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 222222:
                    Toast.makeText(mContext, "锤子数量不足", Toast.LENGTH_SHORT).show();
                    break;
                case 111111:
                    dismiss();
                    break;
            }
            super.handleMessage(msg);
        }
    };
}
