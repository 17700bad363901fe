/*
 * Shows a full-screen popup of four login choices and reports the tapped one as an integer code.
 * ButterKnife.bind attaches the annotated views and sends their clicks to onViewClicked through
 * the matching binding class. onViewClicked maps each icon id to a fixed code and passes it to the
 * OhterLoginOnclick callback.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tm.rentpomelo.R;

public class Main_Ohter_Login_PopWindows  extends PopupWindow{

    @BindView(R.id.weichat_iv)
    ImageView weichatIv;
    @BindView(R.id.qq_iv)
    ImageView qqIv;
    @BindView(R.id.wb_iv)
    ImageView wbIv;
    @BindView(R.id.phone_iv)
    ImageView phoneIv;
    @BindView(R.id.main_v)
    View main_v;
    public void setOhterLoginOnclick(OhterLoginOnclick ohterLoginOnclick) {
        this.ohterLoginOnclick = ohterLoginOnclick;
    }

    OhterLoginOnclick ohterLoginOnclick;
    Context context;
    public Main_Ohter_Login_PopWindows(Context context,View parent){
        super(context);
        this.context=context;
        init(context,parent);
    }

    void init(final Context mContext, View parent){

        View view = View.inflate(mContext, R.layout.popwindows_main_other_login, null);
        // Binding happens here against the inflated layout; without it none of the icons would
        // reach onViewClicked, because no listener is set anywhere else.
        ButterKnife.bind(this,view);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable( true );
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);



    }


    /**
     * Codes are fixed per icon: weichat_iv gives 1, qq_iv 2, wb_iv 3 and phone_iv 4. Nothing here
     * dismisses the popup after a choice, and setOhterLoginOnclick must have been called before
     * any tap.
     */
    @OnClick({R.id.weichat_iv, R.id.qq_iv, R.id.wb_iv, R.id.phone_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weichat_iv:
                ohterLoginOnclick.onclick(1);
                break;
            case R.id.qq_iv:
                ohterLoginOnclick.onclick(2);
                break;
            case R.id.wb_iv:
                ohterLoginOnclick.onclick(3);
                break;
            case R.id.phone_iv:
                ohterLoginOnclick.onclick(4);
                break;
        }
    }

    public interface OhterLoginOnclick{
        void onclick(int type);
    }
}
