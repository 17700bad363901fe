/*
 * Supplies rows to an XMarqueeView, each showing a recent user's round avatar and a partly masked
 * nickname followed by a fixed notice. It keeps the same list it passes to the base class and
 * reads rows from it by position.
 */
package com.tm.rentpomelo.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.Login_Pay_Bean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

import java.util.List;

public class PayXMarqueeViewAdapter extends XMarqueeViewAdapter<Login_Pay_Bean.Last_user> {

    private Context mContext;
    List<Login_Pay_Bean.Last_user>  data;
    private View v;

    public PayXMarqueeViewAdapter(List<Login_Pay_Bean.Last_user> data, Context context, View v) {
        super(data);
        this.mContext = context;
        this.data = data;
        this.v = v;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflated with no parent, so the layout root's layout_ size attributes are not applied
        // against the marquee.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payarqueeviewadapter, null);
        return view;
    }

    @Override
    public void onBindView(View parent, View view, final int position) {
        ImageView head_iv = (ImageView) view.findViewById(R.id.head_iv);
        TextView name_tv=view.findViewById(R.id.name_tv);
        // Names longer than two characters keep their first two and get three asterisks, so
        // "abcdef" shows as "ab***" plus the notice; shorter names show whole.
        if (data.get(position).getNick_name().length()>2){
            name_tv.setText(data.get(position).getNick_name().substring(0,2)+"*"+"*"+"* 刚开通精英认证");
        }else {
            name_tv.setText(data.get(position).getNick_name()+" 刚开通精英认证");
        }
        ImageLoaderUtil.getInstance().loadCircleImage(mContext,data.get(position).getHeader_img(),head_iv);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

}
