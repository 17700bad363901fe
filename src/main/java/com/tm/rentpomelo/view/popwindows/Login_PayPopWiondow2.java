/*
 * Selection popup that is shown at the bottom of the anchor view as soon as it is constructed,
 * listing the given users in a three-column grid. The first entry is preselected when the list is
 * non-empty. Tapping a grid item replaces the selection and passes the index to the adapter. The
 * pay button hands the selected user to the listener and closes, but only when something is
 * selected.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.LoginPayUserBean;
import com.tm.rentpomelo.view.adapter.Login_PayPopWiondow2Adapter;

import java.util.List;

/**
 * 使用优惠券
 */
public class Login_PayPopWiondow2 extends PopupWindow {
    TextView close_tv, pay_tv;
    RecyclerView pay_p_3_rv;
    SurveyPopListener surveyPopListener;
    /**
     * The current selection: the first list entry at start, or the last tapped item afterwards; it
     * stays null for an empty list.
     */
    private LoginPayUserBean userBean;

    Login_PayPopWiondow2Adapter adapter;

    /**
     * listBeans must be non-null, because its size is read during init.
     */
    public Login_PayPopWiondow2(Context mContext, View v, List<LoginPayUserBean> listBeans) {
        super(mContext);
        init(mContext, v, listBeans);
    }

    void init(Context mContext, View v, List<LoginPayUserBean> listBeans) {
        View view = View.inflate(mContext, R.layout.login_paypopwiondow2, null);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
        close_tv = view.findViewById(R.id.close_tv);
        pay_tv = view.findViewById(R.id.pay_tv);
        pay_p_3_rv = view.findViewById(R.id.pay_p_3_rv);
        pay_tv.setOnClickListener(v_Click -> {
            // With an empty list nothing is ever selected, so tapping pay does nothing and the
            // popup stays open.
            if (null != userBean) {
                surveyPopListener.Onclick(userBean);
                dismiss();
            }

        });
        // Preselects index 0 so pay works without the user tapping an item first.
        if(listBeans.size()>0){
            userBean=listBeans.get(0);
        }
        adapter = new Login_PayPopWiondow2Adapter(listBeans);
        adapter.setListener((position) -> {
            // The position indexes listBeans directly; this works because the adapter was built
            // from the same list. For example, tapping the third cell selects listBeans.get(2).
            userBean = listBeans.get(position);
            // Gives the tapped index to the adapter through setType.
            adapter.setType(position);
        });
        pay_p_3_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        pay_p_3_rv.setAdapter(adapter);
        // Closing discards the selection without calling the listener.
        close_tv.setOnClickListener(view1 -> dismiss());
    }

    public void setSurveyPopListener(Login_PayPopWiondow2.SurveyPopListener surveyPopListener) {
        this.surveyPopListener = surveyPopListener;
    }

    public interface SurveyPopListener {
        void Onclick(LoginPayUserBean userBean);
    }
}
