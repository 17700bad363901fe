/*
 * Links the twenty view fields of a nationwide list row holder to the views in its inflated row,
 * and clears them on unbind. The constructor resolves all of them in one pass from the source
 * view, so a row layout lacking any of the listed ids cannot be bound. unbind detaches the holder
 * and nulls every field, and a second call fails.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;

public class NationwideFragmentAdapter$NationwideFragmentAdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind nulls it, so a repeated unbind is caught by the check in unbind.
   */
  private NationwideFragmentAdapter.NationwideFragmentAdapterHolder target;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType call looks up one id under source and
   * casts it to the stated class, throwing an IllegalStateException that names the quoted field
   * when the view is missing or of another type.
   */
  @UiThread
  public NationwideFragmentAdapter$NationwideFragmentAdapterHolder_ViewBinding(
      NationwideFragmentAdapter.NationwideFragmentAdapterHolder target, View source) {
    this.target = target;

    target.headIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'headIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.describeTv = Utils.findRequiredViewAsType(source, R.id.describe_tv, "field 'describeTv'", TextView.class);
    target.skillNameTv = Utils.findRequiredViewAsType(source, R.id.skill_name_tv, "field 'skillNameTv'", TextView.class);
    target.nationLayout = Utils.findRequiredViewAsType(source, R.id.nation_layout, "field 'nationLayout'", LinearLayout.class);
    target.baomingTv = Utils.findRequiredViewAsType(source, R.id.baoming_tv, "field 'baomingTv'", TextView.class);
    target.startTv = Utils.findRequiredViewAsType(source, R.id.start_tv, "field 'startTv'", TextView.class);
    target.childPriceTv = Utils.findRequiredViewAsType(source, R.id.child_price_tv, "field 'childPriceTv'", TextView.class);
    target.endTv = Utils.findRequiredViewAsType(source, R.id.end_tv, "field 'endTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.skillNameTv1 = Utils.findRequiredViewAsType(source, R.id.skill_name_tv1, "field 'skillNameTv1'", TextView.class);
    target.dwTv = Utils.findRequiredViewAsType(source, R.id.dw_tv, "field 'dwTv'", TextView.class);
    target.sex1Tv = Utils.findRequiredViewAsType(source, R.id.sex_1_tv, "field 'sex1Tv'", TextView.class);
    target.qwTv = Utils.findRequiredViewAsType(source, R.id.qw_tv, "field 'qwTv'", TextView.class);
    target.qmTv = Utils.findRequiredViewAsType(source, R.id.qm_tv, "field 'qmTv'", TextView.class);
    // jubao_iv and jubapo_iv are two separate image views with their own ids; the holder uses
    // jubapo_iv as a toggle for jubao_iv.
    target.jubao_iv = Utils.findRequiredViewAsType(source, R.id.jubao_iv, "field 'jubao_iv'", ImageView.class);
    target.jubapo_iv = Utils.findRequiredViewAsType(source, R.id.jubapo_iv, "field 'jubapo_iv'", ImageView.class);
    // head_iv1 is looked up as an SVGAImageView, so the view with this id in the layout must be of
    // that class or a subclass.
    target.head_iv1 = Utils.findRequiredViewAsType(source, R.id.head_iv1, "field 'head_iv1'", SVGAImageView.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local first lets the holder field be nulled before the view fields are cleared.
    NationwideFragmentAdapter.NationwideFragmentAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the holder's references to this row's views once it is unbound.
    target.headIv = null;
    target.nameTv = null;
    target.describeTv = null;
    target.skillNameTv = null;
    target.nationLayout = null;
    target.baomingTv = null;
    target.startTv = null;
    target.childPriceTv = null;
    target.endTv = null;
    target.contentLayout = null;
    target.skillNameTv1 = null;
    target.dwTv = null;
    target.sex1Tv = null;
    target.qwTv = null;
    target.qmTv = null;
    target.jubao_iv = null;
    target.jubapo_iv = null;
    target.head_iv1 = null;
    target.vip_iv = null;
    target.state_tv = null;
  }
}
