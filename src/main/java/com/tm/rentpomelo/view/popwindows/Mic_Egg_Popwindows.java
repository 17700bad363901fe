/*
 * Shows a full-screen popup with the remaining hammer count and a 1/10/100 batch selector, and
 * reports choices through OpenEggListener. The constructor takes the count text and the initial
 * batch and shows the popup at once. Tapping the egg reports type 1 with the selected batch.
 * sq_layout, zj_layout and bq_layout report types 3, 2 and 4 with -1. The popup does not close
 * itself after an egg tap. It closes on the close icon, an outside tap, or when what 111111 is
 * sent to handler. what 222222 shows a not-enough-hammers toast.
 */
package com.tm.rentpomelo.view.popwindows;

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

import com.tm.rentpomelo.R;

public class Mic_Egg_Popwindows extends PopupWindow {

    ImageView egg_iv;

    /**
     * A no-argument Handler binds to the constructing thread's Looper, so messages sent to it run
     * on that thread. Only the two what values are handled, and any other value does nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 111111:
                    dismiss();
                    break;
                case 222222:
                    Toast.makeText(mContext, "锤子数量不足", Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    ImageView mic_close_iv;
    Context mContext;

    LinearLayout zd_layout;
    LinearLayout sq_layout;
    LinearLayout bq_layout;

    TextView num_1_tv;
    TextView num_10_tv;
    TextView num_100_tv;
    LinearLayout zj_layout;


    TextView sy_tv;

    /**
     * The batch size sent with an egg tap; it stays 1 unless num_id or a count button sets 10 or
     * 100.
     */
    int num = 1;

    /**
     * s is shown verbatim in the remaining-count text. num_id preselects the batch.
     */
    public Mic_Egg_Popwindows(Context context, View anchor,String s,int num_id) {
        super(context);
        this.mContext = context;
        init(context, anchor,s,num_id);
    }

    void init(final Context mContext, View anchor, String s, int num_id) {
        View view = View.inflate(mContext, R.layout.mic_egg_popwindows, null);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);


        egg_iv = view.findViewById(R.id.egg_iv);
        mic_close_iv = view.findViewById(R.id.mic_close_iv);
        zd_layout = view.findViewById(R.id.zd_layout);
        sq_layout = view.findViewById(R.id.sq_layout);
        bq_layout = view.findViewById(R.id.bq_layout);
        num_1_tv = view.findViewById(R.id.num_1_tv);
        num_10_tv = view.findViewById(R.id.num_10_tv);
        num_100_tv = view.findViewById(R.id.num_100_tv);
        zj_layout = view.findViewById(R.id.zj_layout);
        sy_tv = view.findViewById(R.id.sy_tv);
        // s is concatenated as-is, so a null count shows as "null".
        sy_tv.setText("剩余幸运锤："+s+"个");

        // Highlights the chosen count with the yes icon and the other two with the no icon. A
        // num_id other than 1, 10 or 100 keeps the layout's backgrounds and num 1.
        switch (num_id){
            case 1:
                num_1_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.mic_egg_yes_icon));
                num_10_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num_100_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num = 1;
                break;
            case 10:
                num_10_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.mic_egg_yes_icon));
                num_1_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num_100_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num = 10;
                break;
            case 100:
                num_100_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.mic_egg_yes_icon));
                num_10_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num_1_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num = 100;
                break;
        }

        // Each count button repeats the same pattern: its own yes icon, no icons on the other two,
        // and an updated num that the egg tap reads later.
        num_1_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num_1_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.mic_egg_yes_icon));
                num_10_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num_100_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num = 1;
            }
        });

        num_10_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num_10_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.mic_egg_yes_icon));
                num_1_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num_100_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num = 10;
            }
        });

        num_100_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num_100_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.mic_egg_yes_icon));
                num_10_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num_1_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.mic_egg_no_icon));
                num = 100;
            }
        });


        // Reads num at tap time; for example, tapping the 10 button and then the egg calls
        // Onclick(1, 10).
        egg_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEggListener.Onclick(1,num);
            }
        });

        mic_close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The secondary actions pass -1 as egg_num because no batch size applies to them.
        sq_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEggListener.Onclick(3,-1);
            }
        });

        zj_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEggListener.Onclick(2,-1);

            }
        });

        bq_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEggListener.Onclick(4,-1);
            }
        });

        // Swallows clicks so they don't reach the popup background
        zd_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }



    OpenEggListener openEggListener;

    public void setOpenEggListener(OpenEggListener openEggListener) {
        this.openEggListener = openEggListener;
    }

    /**
     * type is 1 for opening with egg_num as the batch, 2 for zj_layout, 3 for sq_layout and 4 for
     * bq_layout.
     */
    public interface OpenEggListener{
        void Onclick(int type,int egg_num);
    }
}
