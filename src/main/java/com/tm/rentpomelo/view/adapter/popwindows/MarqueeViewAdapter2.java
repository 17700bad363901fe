/*
 * Feeds income entries to an XMarqueeView. Each item view is inflated from its layout and filled
 * with one entry's related user name, title, user name and amount text.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.IncomsBean;

import java.util.List;

public class MarqueeViewAdapter2 extends XMarqueeViewAdapter<IncomsBean.DataDTO> {

    /**
     * The same list is passed to the superclass. Reading it by position here relies on it matching
     * the items the marquee counts.
     */
    List<IncomsBean.DataDTO> data;

    public MarqueeViewAdapter2(List<IncomsBean.DataDTO> data) {
        super(data);
        this.data = data;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // The view is inflated without a parent, so layout params from the layout's root element
        // are not applied.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.marqueeviewadapter2, null);
    }

    @Override
    public void onBindView(View parent, View view, final int position) {
        TextView view1 = (TextView) view.findViewById(R.id.tv1);
        TextView view2 = (TextView) view.findViewById(R.id.tv);
        TextView view3 = (TextView) view.findViewById(R.id.tv2);
        TextView view4 = (TextView) view.findViewById(R.id.tv3);

        // Both the related user and the user must be present on the entry, because their nick
        // names are read without checks.
        view2.setText(data.get(position).getRelation_user().getNick_name());
        view1.setText(data.get(position).getTitle()+",");
        view3.setText(data.get(position).getUser().getNick_name());
        // The amount is shown between a fixed prefix text and a fixed unit text.
        view4.setText("分红"+data.get(position).getAmount()+"元");

    }
}
