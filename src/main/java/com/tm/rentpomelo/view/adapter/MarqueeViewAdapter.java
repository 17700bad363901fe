/*
 * Feeds a list of RedBean entries to an XMarqueeView, which creates each row view through
 * onCreateView and fills it through onBindView. Each row shows two nicknames, the amount and a
 * round avatar. Tapping a row checks the stored is_pay flag: with 0 it sends the user to
 * certification, otherwise it opens RedActivity.
 */
package com.tm.rentpomelo.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.RedBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.RedActivity;

import java.util.List;

public class MarqueeViewAdapter extends XMarqueeViewAdapter<RedBean.DataDTO> {
    private Context mContext;
    List<RedBean.DataDTO> data;
    private View v;
    private Activity activity;

    public MarqueeViewAdapter(Activity activity, List<RedBean.DataDTO> data, Context context, View v) {
        super(data);
        mContext = context;
        this.data=data;
        this.activity=activity;
        this.v=v;
    }
    @Override
    public View onCreateView(XMarqueeView parent) {
        // Inflated with a null root, so no parent supplies layout parameters for the row's root
        // element here.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.marqueeviewadapter,null);
    }
    @Override
    public void onBindView(final View parent, View view, final int position) {

        TextView red_tv=view.findViewById(R.id.red_tv);
        TextView name_1_tv=view.findViewById(R.id.name_1_tv);
        TextView name_2_tv=view.findViewById(R.id.name_2_tv);
        TextView name_4_tv=view.findViewById(R.id.name_4_tv);
        ImageView head_iv=view.findViewById(R.id.head_iv);

        // Each entry must carry a user and a red_packet with its own user, since these chained
        // getters are read for every bound position.
        name_1_tv.setText(data.get(position).getUser().getNick_name());
        // The amount is followed by the 元 suffix, so an amount of 5 reads "5元".
        name_4_tv.setText(data.get(position).getAmount()+"元");
        name_2_tv.setText(data.get(position).getRed_packet().getUser().getNick_name());
        ImageLoaderUtil.getInstance().loadCircleImage(parent.getContext(),data.get(position).getUser().getHeader_img(),head_iv);

        view.setOnClickListener(v -> {
            // A missing is_pay preference defaults to 0, so a user with no stored value is sent to
            // certification.
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0)==0){
                AppContext.getInstance().goToCertification(activity);
            }else {
                parent.getContext().startActivity(new Intent(parent.getContext(), RedActivity.class));
            }

        });
    }
}
