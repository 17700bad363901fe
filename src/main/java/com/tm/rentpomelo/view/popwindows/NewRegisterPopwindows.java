/*
 * Shows a full-screen, bottom-anchored popup whose close icon and get button both report type 1 to
 * the listener and then dismiss. The listener is set through setOhterLoginOnclick after
 * construction, because the constructor already shows the window. It has to be set before either
 * view is tapped.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tm.rentpomelo.R;

public class NewRegisterPopwindows extends PopupWindow {
    TRLTransfigureTelecomputingListener ohterLoginOnclick;

    public NewRegisterPopwindows(Context context, View view) {
        super(context);
        init(context, view);
    }

    void init(Context mContext, View view) {
        View contentView = View.inflate(mContext, R.layout.newregisterpopwindows, null);
        contentView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.trl_forequarter_redetermine_tentaculiferous_ins));
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(contentView);
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        ImageView close_iv=contentView.findViewById(R.id.close_iv);
        TextView get_tv=contentView.findViewById(R.id.get_tv);
        close_iv.setOnClickListener(v -> {
            // Both buttons send the same value, so the listener cannot tell close from get. The
            // listener runs before dismiss.
            ohterLoginOnclick.Onclick(1);
            dismiss();
        });

        get_tv.setOnClickListener(v -> {
            ohterLoginOnclick.Onclick(1);
            dismiss();
        });
    }
    /**
     * Callback for the two buttons. The fields declared in an interface are implicitly public,
     * static and final.
     */
    public interface TRLTransfigureTelecomputingListener{
        boolean FLAG_1 = true;
        boolean FLAG_2 = true;
        String TEXT_1 = "夫古人～，不及其子。★明·张居正《答江兵宪蔡春壹书》";
        String TEXT_2 = "～时相见，双树影堂还结缘。★清·金农《僦居玉溪赠无闷讲师精蓝》诗";

        void Onclick(int type);
    }
    public void setOhterLoginOnclick(TRLTransfigureTelecomputingListener ohterLoginOnclick){
        this.ohterLoginOnclick = ohterLoginOnclick;
    }
}
