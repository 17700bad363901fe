/*
 * Connects the views of one list row to the holder's fields and later clears them.
 * ButterKnife.bind on the holder leads to this constructor, which looks up nineteen views in the
 * row by id and casts each one to the field's declared type. unbind releases the holder's
 * references. The constructor must run before the holder reads any field, and unbind may be called
 * only once per binding.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;

/**
 * Unbinder handed back to the caller of ButterKnife.bind; it keeps the holder only until unbind
 * runs.
 */
public class NationwideFragmentAdapter$NationwideFragmentAdapterHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then serves as the marker that the bindings are already
     * cleared.
     */
    private NationwideFragmentAdapter.NationwideFragmentAdapterHolder target;

    /**
     * source is the inflated row view, and each lookup below searches it by id.
     */
    public NationwideFragmentAdapter$NationwideFragmentAdapterHolder_ViewBinding(NationwideFragmentAdapter.NationwideFragmentAdapterHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
        // description, when the id is absent or the view has another type. A layout change that
        // drops or retypes any of these ids therefore fails at bind time.
        target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
        target.baomingTv = Utils.findRequiredViewAsType(source, R.id.baoming_tv, "field 'baomingTv'", TextView.class);
        target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
        target.start_tv1 = Utils.findRequiredViewAsType(source, R.id.start_tv1, "field 'start_tv1'", TextView.class);
        target.qwTv = Utils.findRequiredViewAsType(source, R.id.qw_tv, "field 'qwTv'", TextView.class);
        target.qmTv = Utils.findRequiredViewAsType(source, R.id.qm_tv, "field 'qmTv'", TextView.class);
        target.jubapo_iv = Utils.findRequiredViewAsType(source, R.id.jubapo_iv, "field 'jubapo_iv'", TextView.class);
        target.head_iv1 = Utils.findRequiredViewAsType(source, R.id.head_iv1, "field 'head_iv1'", SVGAImageView.class);
        target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
        target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
        target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
        target.TextView_Notion_layout = Utils.findRequiredViewAsType(source, R.id.TextView_Notion_layout, "field 'TextView_Notion_layout'", TextView.class);
        target.TextView_Notion_space = Utils.findRequiredViewAsType(source, R.id.TextView_Notion_space, "field 'TextView_Notion_space'", TextView.class);
        target.TextView_Notion_price_layout = Utils.findRequiredViewAsType(source, R.id.TextView_Notion_price_layout, "field 'TextView_Notion_price_layout'", TextView.class);
        target.TextView_Notion_price = Utils.findRequiredViewAsType(source, R.id.TextView_Notion_price, "field 'TextView_Notion_price'", TextView.class);
        target.tv_topView = Utils.findRequiredViewAsType(source, R.id.tv_topView, "field 'tv_topView'", TextView.class);
    }

    @Override
    public void unbind() {
        NationwideFragmentAdapter.NationwideFragmentAdapterHolder target = this.target;
        // this.target is cleared before the fields, so a second unbind reaches this null check and
        // throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the row's views be collected even while the holder
        // object itself is still referenced.
        target.headIv = null;
        target.nameTv = null;
        target.describeTv = null;
        target.baomingTv = null;
        target.startTv = null;
        target.start_tv1 = null;
        target.qwTv = null;
        target.qmTv = null;
        target.jubapo_iv = null;
        target.head_iv1 = null;
        target.vip_iv = null;
        target.state_tv = null;
        target.time_tv = null;
        target.age_tv = null;
        target.TextView_Notion_layout = null;
        target.TextView_Notion_space = null;
        target.TextView_Notion_price_layout = null;
        target.TextView_Notion_price = null;
        target.tv_topView = null;
    }
}
