/*
 * Collects refund reasons in a full-screen popup. Three preset reason labels act as independent
 * toggles, and an EditText takes optional extra text. commit_tv joins the selected label texts and
 * the extra text into one string, passes it to refundListener.Onclick and dismisses. Construction
 * inflates, binds and shows the window, then loads a sensitive-word list from shared preferences.
 * Each toggle keeps its selected state in its view tag (1 when selected, null when not), which
 * commit_tv reads; close_iv dismisses without calling the listener.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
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

public class Wait_Decided_Refund_Popwindosw extends PopupWindow {

    @BindView(R.id.commit_tv)
    TextView commit_tv;
    @BindView(R.id.refund_tv)
    TextView refund_tv;
    @BindView(R.id.refund_tv2)
    TextView refund_tv2;
    @BindView(R.id.evalute_edt)
    EditText evalute_edt;
    @BindView(R.id.refund_tv1)
    TextView refund_tv1;
    @BindView(R.id.close_iv)
    ImageView close_iv;

    refundListener refundListener;

    public Wait_Decided_Refund_Popwindosw(Context context, View view) {
        super(context);
        init(context, view);

    }

    public void setRefundListener(Wait_Decided_Refund_Popwindosw.refundListener refundListener) {
        this.refundListener = refundListener;
    }

    /**
     * Starts as the empty string; the commit_tv handler builds the submitted description in this
     * field.
     */
    private String reason="";
    private List<String> sensitiveRowsBeanList;
    BaseBean<SensitiveBean> sensitiveBaseBean;
    void init(Context mContext, View view) {
        View v = View.inflate(mContext, R.layout.popwindosw_wait_decided_refund, null);
        ButterKnife.bind(this, v);
        v.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(v);
        this.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        commit_tv = v.findViewById(R.id.commit_tv);
        refund_tv = v.findViewById(R.id.refund_tv);
        refund_tv2 = v.findViewById(R.id.refund_tv2);
        evalute_edt = v.findViewById(R.id.evalute_edt);
        refund_tv1 = v.findViewById(R.id.refund_tv1);
        close_iv=v.findViewById(R.id.close_iv);

        // The "Sensitive" preference holds a serialized BaseBean<SensitiveBean>. When present it
        // is parsed, and the rows are kept only if isSuccess() is true; otherwise
        // sensitiveRowsBeanList stays null.
        if(!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive"))){
            String sensitive=Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive");
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
            // BaseBean<SensitiveBean> instead of a raw BaseBean.
            Type type = new TypeToken<BaseBean<SensitiveBean>>() {}.getType();
            sensitiveBaseBean = GsonHelper.gson.fromJson(sensitive, type);
            if(sensitiveBaseBean.isSuccess()){
                sensitiveRowsBeanList=sensitiveBaseBean.getData().getRows();
            }
        }


        close_iv.setOnClickListener(view1 -> {
            dismiss();
        });
        // A null tag means unselected. The first tap sets tag 1 and the highlighted border, and a
        // second tap clears the tag and restores the gray border. refund_tv1 and refund_tv below
        // follow the same pattern.
        refund_tv2.setOnClickListener(view1 -> {
            if(refund_tv2.getTag()==null){
                refund_tv2.setTag(1);
                refund_tv2.setBackground( mContext.getResources().getDrawable(R.drawable.boder_all__heart__10));
            }else{
                refund_tv2.setTag(null);
                refund_tv2.setBackground(mContext.getResources().getDrawable(R.drawable.boder_all__heart_gray_10));
            }
        });
        refund_tv1.setOnClickListener(view1 -> {
            if(refund_tv1.getTag()==null){
                refund_tv1.setTag(1);
                refund_tv1.setBackground( mContext.getResources().getDrawable(R.drawable.boder_all__heart__10));
            }else{
                refund_tv1.setTag(null);
                refund_tv1.setBackground(mContext.getResources().getDrawable(R.drawable.boder_all__heart_gray_10));
            }
        });
        refund_tv.setOnClickListener(view1 -> {
            if(refund_tv.getTag()==null){
                refund_tv.setTag(1);
                refund_tv.setBackground( mContext.getResources().getDrawable(R.drawable.boder_all__heart__10));
            }else{
                refund_tv.setTag(null);
                refund_tv.setBackground(mContext.getResources().getDrawable(R.drawable.boder_all__heart_gray_10));
            }
        });

        commit_tv.setOnClickListener(view1 -> {
            // With no toggle tagged, a toast asks the user to choose a refund reason, and the
            // handler returns without calling the listener or dismissing.
            if((refund_tv.getTag()==null)&&(refund_tv1.getTag()==null)&&(refund_tv2.getTag()==null))
            {
                Toast.makeText(mContext,"请选择退款原因",Toast.LENGTH_SHORT).show();
                return;
            }
            // Labels are added in the order refund_tv, refund_tv1, refund_tv2, each followed by
            // "、", and the refund_tv branch assigns rather than appends. For example, on a first
            // submit with refund_tv text A and refund_tv2 text C selected and editor text x,
            // reason becomes "A、C、 补充原因：x".
            if(refund_tv.getTag()!=null){
                reason=refund_tv.getText().toString()+"、";
            }
            if(refund_tv1.getTag()!=null){
                reason=reason+refund_tv1.getText().toString()+"、";
            }
            if(refund_tv2.getTag()!=null){
                reason=reason+refund_tv2.getText().toString()+"、";
            }
            // The editor text is added after the label "补充原因：" (supplementary reason) only when
            // Tools.isEmpty reports it non-empty.
            if(!Tools.isEmpty(evalute_edt.getText().toString())){
                reason=reason+" 补充原因："+evalute_edt.getText().toString();
            }

            // The listener gets the finished string before dismiss, and it must have been set
            // through setRefundListener, because it is called without a null check.
            refundListener.Onclick(reason);
            Wait_Decided_Refund_Popwindosw.this.dismiss();
        });

    }


    /**
     * Single callback that receives the assembled reason text from commit_tv.
     */
    public interface refundListener {
        void Onclick(String desc);
    }


}
