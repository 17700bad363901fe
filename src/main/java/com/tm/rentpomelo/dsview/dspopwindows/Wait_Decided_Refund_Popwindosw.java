/*
 * Collects a refund reason in a full-screen bottom popup. Three reason views act as toggles, an
 * edit box takes optional extra text with a live count against 50, and commit_tv joins the
 * selection into one string for refundListener.Onclick before closing. Each view's tag holds its
 * selection state, null for off and 1 for on, and its background mirrors that state. Submitting
 * with nothing selected shows a toast and keeps the popup open.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;

public class Wait_Decided_Refund_Popwindosw extends PopupWindow{
    TextView commit_tv;
    TextView refund_tv;
    TextView refund_tv2;
    EditText evalute_edt;
    TextView refund_tv1;
    TextView edt_num_tv;
    /**
     * Built only in the commit handler: when refund_tv is selected the assignment replaces the
     * current value, and otherwise the parts are appended to it.
     */
    private String reason="";
    refundListener refundListener;
    public Wait_Decided_Refund_Popwindosw(Context context, View parent) {
        super(context);
        init(context, parent);
    }

    public void setRefundListener(Wait_Decided_Refund_Popwindosw.refundListener refundListener) {
        this.refundListener = refundListener;
    }

    void init(Context mContext, View parent) {
        View view = View.inflate(mContext, R.layout.popwindosw_wait_decided_refund, null);
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        initView(view,mContext);
    }

    void initView(View v,Context mContext) {
        commit_tv=v.findViewById(R.id.commit_tv);
        refund_tv=v.findViewById(R.id.refund_tv);
        refund_tv2=v.findViewById(R.id.refund_tv2);
        evalute_edt=v.findViewById(R.id.evalute_edt);
        refund_tv1=v.findViewById(R.id.refund_tv1);
        edt_num_tv=v.findViewById(R.id.edt_num_tv);
        refund_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the toggle state, where null means unselected. The first tap sets 1
                // and the selected background, and the second tap clears the tag and restores the
                // default background. refund_tv1 and refund_tv repeat this pattern.
                if (refund_tv2.getTag() == null) {
                    refund_tv2.setTag(1);
                    refund_tv2.setBackground(mContext.getResources().getDrawable(R.mipmap.eva_bc_icon));
                } else {
                    refund_tv2.setTag(null);
                    refund_tv2.setBackground(mContext.getResources().getDrawable(R.mipmap.refund_icon));

                }
            }
        });
        refund_tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refund_tv1.getTag() == null) {
                    refund_tv1.setTag(1);
                    refund_tv1.setBackground(mContext.getResources().getDrawable(R.mipmap.eva_bc_icon));
                } else {
                    refund_tv1.setTag(null);
                    refund_tv1.setBackground(mContext.getResources().getDrawable(R.mipmap.refund_icon));

                }
            }
        });
        refund_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (refund_tv.getTag() == null) {
                    refund_tv.setTag(1);
                    refund_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.eva_bc_icon));
                } else {
                    refund_tv.setTag(null);
                    refund_tv.setBackground(mContext.getResources().getDrawable(R.mipmap.refund_icon));

                }
            }
        });

        evalute_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // When Tools.isEmpty reports the text empty, the counter resets to 0/50; otherwise
                // it shows the length over 50, so 12 characters show 12/50. Input is not cut at
                // the limit: at 51 characters a toast appears and the counter reads 51/50.
                if(Tools.isEmpty(s.toString())){
                    edt_num_tv.setText("0/50");
                }else {
                    if(s.toString().length()>50){
                        Toast.makeText(mContext,"字数不能超过50",Toast.LENGTH_SHORT).show();
                    }
                    edt_num_tv.setText(s.toString().length()+"/50");
                }
            }
        });
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If all three tags are null, nothing was chosen, and the handler stops before it
                // touches reason or calls the listener.
                if (refund_tv.getTag() == null && refund_tv1.getTag() == null && refund_tv2.getTag() == null) {
                    Toast.makeText(mContext,"请选择退款原因",Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each selected reason's text is followed by the separator character, in the fixed
                // order refund_tv, refund_tv1, refund_tv2, whatever order they were tapped in.
                // Selecting refund_tv1 and refund_tv2, for example, yields their two texts, each
                // followed by the separator.
                if (refund_tv.getTag() != null) {
                    reason=refund_tv.getText().toString()+"、";
                }
                if (refund_tv1.getTag() != null) {
                    reason=reason+refund_tv1.getText().toString()+"、";
                }
                if (refund_tv2.getTag() != null) {
                    reason=reason+refund_tv2.getText().toString()+"、";
                }
                // Non-empty extra text goes after the chosen reasons behind a fixed label, so the
                // selected parts always come first.
                if(!Tools.isEmpty(evalute_edt.getText().toString())){
                    reason=reason+" 补充原因："+evalute_edt.getText().toString();
                }
                // refundListener is called directly and must be set before commit. dismiss follows
                // it, so the popup closes only after the reason is delivered.
                refundListener.Onclick(reason);
                dismiss();
            }
        });
    }
    public  interface  refundListener{
        void Onclick(String s);
    }
}
