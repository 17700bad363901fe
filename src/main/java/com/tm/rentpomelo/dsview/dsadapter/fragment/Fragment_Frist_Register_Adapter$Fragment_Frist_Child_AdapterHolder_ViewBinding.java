/*
 * Wires the row holder's view fields to the inflated row layout using Butter Knife. The
 * constructor looks up each field's view by resource id in the row's root view and stores it, cast
 * to the field's declared type. unbind() later clears every field so the holder stops referencing
 * the views. The holder's own ButterKnife.bind call locates this class by its
 * Class$Inner_ViewBinding name, so the field names here must match the holder's fields.
 */
package com.tm.rentpomelo.dsview.dsadapter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;

public class Fragment_Frist_Register_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in. It stays set until unbind(), and its null value is what marks the
   * bindings as already cleared.
   */
  private Fragment_Frist_Register_Adapter.Fragment_Frist_Child_AdapterHolder target;

  /**
   * Each lookup fails immediately if the id is absent from the layout, and the quoted string names
   * the field in that error. A layout that drops one of these ids therefore breaks binding for
   * every row, not just the one widget.
   */
  @UiThread
  public Fragment_Frist_Register_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding(Fragment_Frist_Register_Adapter.Fragment_Frist_Child_AdapterHolder target, View source) {
    this.target = target;

    target.firstChildIv = Utils.findRequiredViewAsType(source, R.id.first_child_iv, "field 'firstChildIv'", ImageView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.styleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'styleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.style_layout = Utils.findRequiredViewAsType(source, R.id.style_layout, "field 'style_layout'", LinearLayout.class);
    target.chilldImRv = Utils.findRequiredViewAsType(source, R.id.chilld_im_rv, "field 'chilldImRv'", RecyclerView.class);
    target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signatureTv'", TextView.class);
    target.applyLayout = Utils.findRequiredViewAsType(source, R.id.apply_layout, "field 'applyLayout'", LinearLayout.class);
    target.yueIv = Utils.findRequiredViewAsType(source, R.id.yue_iv, "field 'yueIv'", ImageView.class);
    target.yueTaLayout = Utils.findRequiredViewAsType(source, R.id.yue_ta_layout, "field 'yueTaLayout'", LinearLayout.class);
    target.yuyin_tv = Utils.findRequiredViewAsType(source, R.id.yuyin_tv, "field 'yuyin_tv'", TextView.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voice_layout, "field 'voiceLayout'", LinearLayout.class);
    target.qiwang_tv = Utils.findRequiredViewAsType(source, R.id.qiwang_tv, "field 'qiwang_tv'", TextView.class);
    target.first_child1_iv = Utils.findRequiredViewAsType(source, R.id.first_child1_iv, "field 'first_child1_iv'", SVGAImageView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field before clearing views makes a second
    // unbind() throw instead of silently doing nothing.
    Fragment_Frist_Register_Adapter.Fragment_Frist_Child_AdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be collected even if the holder object
    // outlives them.
    target.firstChildIv = null;
    target.ageTv = null;
    target.city_tv = null;
    target.vip_iv = null;
    target.nameTv = null;
    target.styleTv = null;
    target.priceTv = null;
    target.style_layout = null;
    target.chilldImRv = null;
    target.signatureTv = null;
    target.applyLayout = null;
    target.yueIv = null;
    target.yueTaLayout = null;
    target.yuyin_tv = null;
    target.voiceLayout = null;
    target.qiwang_tv = null;
    target.first_child1_iv = null;
    target.state_tv = null;
  }
}
