/*
 * Shows a full-screen feedback popup with a text field, a submit button and a close icon. On
 * creation it parses the cached Sensitive JSON from shared preferences into sensitiveBaseBean and
 * keeps its rows when that data reports success. Closing increments a survey counter in shared
 * preferences and calls mainDis. Submitting non-empty text dismisses and passes the text to
 * EstimateClick, so an EstimateListener has to be set before either button is used.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.SensitiveBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.utils.Tools;

import java.lang.reflect.Type;
import java.util.List;

public class Main_Estimate_Popwindows extends PopupWindow {
    TextView commit_tv;
    EditText estmate_edt;
    ImageView close_iv;

    public Main_Estimate_Popwindows(Context context,View parent){
        super(context);
        init(context,parent);
    }

    void init(final Context mContext,View parent){
        View view = View.inflate(mContext, R.layout.popwindows_main_estimate, null);
        ButterKnife.bind(this,view);
        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable());
        setFocusable( true );
        setOutsideTouchable(true);
        setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        commit_tv=view.findViewById(R.id.commit_tv);
        estmate_edt=view.findViewById(R.id.estmate_edt);
        close_iv=view.findViewById(R.id.close_iv);


        // Parsing is skipped when no Sensitive value is stored, which leaves both sensitive fields
        // null.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext,"Sensitive"))){
            String sensitive =Tools.getSharedPreferencesValues(AppContext.applicationContext,"Sensitive");

            Type type = new TypeToken<BaseBean<SensitiveBean>>() {
            }.getType();
            sensitiveBaseBean = GsonHelper.gson.fromJson(sensitive, type);
            if (sensitiveBaseBean.isSuccess()){
                sensitiveRowsBeanList=sensitiveBaseBean.getData().getRows();

            }
        }

        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The survey counter is kept as a decimal string and counts as 0 when absent; for
                // example a stored "2" is written back as "3". A stored value must parse as an
                // integer.
                int count=0;
                if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext,"survey"))){
                    count=Integer.valueOf(Tools.getSharedPreferencesValues(AppContext.applicationContext,"survey"));

                }
                count++;
                Tools.setSharedPreferencesValues(mContext,"survey",""+count);



                // Here the listener is notified before dismiss, the reverse of the submit path.
                estimateListener.mainDis();
                dismiss();
            }
        });
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text only shows a toast and keeps the popup open; nothing reaches the
                // listener.
                if (Tools.isEmpty(estmate_edt.getText().toString())){
                    Toast.makeText(mContext, "请填写内容", Toast.LENGTH_SHORT).show();
                }else {
                    dismiss();
                    estimateListener.EstimateClick(estmate_edt.getText().toString());

                }

            }
        });
    }
    /**
     * Filled only from the cached Sensitive data; it stays null if that value is missing or
     * reports failure.
     */
    private List<String> sensitiveRowsBeanList;

    BaseBean<SensitiveBean> sensitiveBaseBean;
    EstimateListener estimateListener;

    public void setEstimateListener(EstimateListener estimateListener) {
        this.estimateListener = estimateListener;
    }

    public interface EstimateListener{
        void mainDis();
        void EstimateClick(String estimateClick);
    }

}
