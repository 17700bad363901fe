/*
 * Shows a full-screen, bottom-anchored explanation sheet with a title chosen by type and a
 * caller-supplied list of strings rendered through MinePopAdapter. Everything is built and shown
 * in the constructor. The only interaction is the sig_in_tv button, which dismisses the sheet.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.view.adapter.MinePopAdapter;

import java.util.List;

public class MinePopwindows extends PopupWindow {
    /**
     * Stored from the constructor. init takes its own parameter of the same name, which shadows
     * this field inside that method.
     */
    Context mContext;
    MinePopAdapter adapter;

    public MinePopwindows(Context context,View view, List<String> money_explain, int type) {
        super(context);
        this.mContext=context;
        init(context,view,money_explain,type);
    }

    void init(Context mContext, View view, List<String> money_explain, int type) {
        View contentView = View.inflate(mContext, R.layout.minepopwindows, null);
        ButterKnife.bind(this, contentView);
        contentView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        TextView sig_in_tv=contentView.findViewById(R.id.sig_in_tv);
        TextView title_tv=contentView.findViewById(R.id.title_tv);
        RecyclerView mine_rv=contentView.findViewById(R.id.mine_rv);
        sig_in_tv.setOnClickListener(v -> {
            dismiss();
        });
        // money_explain is passed to MinePopAdapter as given, and this class neither filters nor
        // sorts it.
        adapter = new MinePopAdapter(money_explain);

        // Types 1, 2 and 3 each pick one of three fixed titles. Any other value leaves title_tv
        // with whatever text the layout gives it.
        switch (type){
            case 1:
                title_tv.setText("余额说明");
                break;
            case 2:
                title_tv.setText("心币说明");
                break;
            case 3:
                title_tv.setText("可提现说明");
                break;
        }
        mine_rv.setLayoutManager(new LinearLayoutManager(mContext));
        mine_rv.setAdapter(adapter);
    }
}
