/*
 * Wires Call_okami_Activity to its layout. The constructor looks up each bound view by id, assigns
 * it straight into the activity's fields and attaches a click listener on the title back icon that
 * forwards to onViewClicked. unbind undoes this by nulling every field and detaching that
 * listener, and it may run only once per binding.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.utils.WaveCircleView;

public class Call_okami_Activity_ViewBinding implements Unbinder {
    private Call_okami_Activity target;

    /**
     * Kept so that unbind can remove the click listener it installed.
     */
    private View activityTitleIncludeLeftIvView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public Call_okami_Activity_ViewBinding(Call_okami_Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws with the quoted field description when the id is missing or its view has
     * another type, so the layout and the bound fields must stay in step.
     */
    public Call_okami_Activity_ViewBinding(final Call_okami_Activity target, View source) {
        this.target = target;

        target.bcIv = Utils.findRequiredViewAsType(source, R.id.bc_iv, "field 'bcIv'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
        target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
        activityTitleIncludeLeftIvView = view;
        // Butter Knife's debouncing listener drops clicks that arrive before its re-enable post
        // for the previous click has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
        target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
        target.activityTitleIncludeRightIv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_iv, "field 'activityTitleIncludeRightIv'", ImageView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
        target.callImage = Utils.findRequiredViewAsType(source, R.id.call_image, "field 'callImage'", RoundImageView.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
        target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
        target.callOkRv = Utils.findRequiredViewAsType(source, R.id.call_ok_rv, "field 'callOkRv'", RecyclerView.class);
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
        target.call_layout = Utils.findRequiredViewAsType(source, R.id.call_layout, "field 'call_layout'", RelativeLayout.class);
        target.text_waveView = Utils.findRequiredViewAsType(source, R.id.text_waveView, "field 'text_waveView'", WaveCircleView.class);
    }

    @Override
    public void unbind() {
        Call_okami_Activity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bcIv = null;
        target.activityTitleIncludeLeftIv = null;
        target.activityTitleIncludeCenterTv = null;
        target.activityTitleIncludeRightTv = null;
        target.activityTitleIncludeRightIv = null;
        target.titleLayout = null;
        target.callImage = null;
        target.headLayout = null;
        target.num_tv = null;
        target.callOkRv = null;
        target.refreshFind = null;
        target.call_layout = null;
        target.text_waveView = null;

        // Detaches the listener so the view no longer holds a reference to the activity.
        activityTitleIncludeLeftIvView.setOnClickListener(null);
        activityTitleIncludeLeftIvView = null;
    }
}
