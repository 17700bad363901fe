/*
 * Fills the list row holder's view fields by looking up each view id in the inflated row and
 * casting it to the field's declared type, then clears those fields again in unbind. The
 * constructor does all lookups in one pass, and the row layout must contain every id with a
 * matching view class. The stored target is the only state: unbind uses it once and then sets it
 * to null, so a second unbind fails instead of running silently.
 */
package com.tm.rentpomelo.dsview.dsadapter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;

/**
 * Implements Butter Knife's Unbinder, so whoever keeps the instance returned from binding can
 * release this holder's views later.
 */
public class Fragment_Frist_Skill_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind. Null means the bindings were already
   * cleared.
   */
  private Fragment_Frist_Skill_Adapter.Fragment_Frist_Child_AdapterHolder target;

  /**
   * source is the root view of the inflated row. findRequiredViewAsType throws if an id is missing
   * or its view has a different class, so a layout change that drops or retypes a view fails here
   * when the holder is created, not later during binding.
   */
  public Fragment_Frist_Skill_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding(Fragment_Frist_Skill_Adapter.Fragment_Frist_Child_AdapterHolder target,
      View source) {
    this.target = target;

    // The quoted field description only names the field in the error message if the lookup fails.
    target.firstChildIv = Utils.findRequiredViewAsType(source, R.id.first_child_iv, "field 'firstChildIv'", ImageView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.styleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'styleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // Bound as a RecyclerView, because the row shows the photo grid inside this nested list.
    target.chilldImRv = Utils.findRequiredViewAsType(source, R.id.chilld_im_rv, "field 'chilldImRv'", RecyclerView.class);
    target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signatureTv'", TextView.class);
    target.applyLayout = Utils.findRequiredViewAsType(source, R.id.apply_layout, "field 'applyLayout'", LinearLayout.class);
    target.yueTaLayout = Utils.findRequiredViewAsType(source, R.id.yue_ta_layout, "field 'yueTaLayout'", LinearLayout.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voice_layout, "field 'voiceLayout'", LinearLayout.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    target.yuyin_tv = Utils.findRequiredViewAsType(source, R.id.yuyin_tv, "field 'yuyin_tv'", TextView.class);
    target.style_layout = Utils.findRequiredViewAsType(source, R.id.style_layout, "field 'style_layout'", LinearLayout.class);
    target.child_age_tv = Utils.findRequiredViewAsType(source, R.id.child_age_tv, "field 'child_age_tv'", TextView.class);
    target.first_child_name_iv = Utils.findRequiredViewAsType(source, R.id.first_child_name_iv, "field 'first_child_name_iv'", ImageView.class);
    target.need_layout = Utils.findRequiredViewAsType(source, R.id.need_layout, "field 'need_layout'", RelativeLayout.class);
    target.child_layout = Utils.findRequiredViewAsType(source, R.id.child_layout, "field 'child_layout'", LinearLayout.class);
    target.child_name_tv = Utils.findRequiredViewAsType(source, R.id.child_name_tv, "field 'child_name_tv'", TextView.class);
    target.child_price_tv = Utils.findRequiredViewAsType(source, R.id.child_price_tv, "field 'child_price_tv'", TextView.class);
    target.skill_name_tv = Utils.findRequiredViewAsType(source, R.id.skill_name_tv, "field 'skill_name_tv'", TextView.class);
    target.child_apply_layout = Utils.findRequiredViewAsType(source, R.id.child_apply_layout, "field 'child_apply_layout'", LinearLayout.class);
    target.child_signature_tv = Utils.findRequiredViewAsType(source, R.id.child_signature_tv, "field 'child_signature_tv'", TextView.class);
    target.child_satate_tv = Utils.findRequiredViewAsType(source, R.id.child_satate_tv, "field 'child_satate_tv'", TextView.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    target.qiwang_tv = Utils.findRequiredViewAsType(source, R.id.qiwang_tv, "field 'qiwang_tv'", TextView.class);
    // This view must be an SVGAImageView in the layout. The adapter plays animations in it and
    // also loads plain images into it.
    target.first_child1_iv = Utils.findRequiredViewAsType(source, R.id.first_child1_iv, "field 'first_child1_iv'", SVGAImageView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are released. If
    // the field were not cleared first, a repeated unbind would null the views again instead of
    // throwing.
    Fragment_Frist_Skill_Adapter.Fragment_Frist_Child_AdapterHolder target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder keeps no view references
    // after unbind. A field added to the constructor also needs a line here.
    target.firstChildIv = null;
    target.ageTv = null;
    target.nameTv = null;
    target.styleTv = null;
    target.priceTv = null;
    target.chilldImRv = null;
    target.signatureTv = null;
    target.applyLayout = null;
    target.yueTaLayout = null;
    target.voiceLayout = null;
    target.city_tv = null;
    target.yuyin_tv = null;
    target.style_layout = null;
    target.child_age_tv = null;
    target.first_child_name_iv = null;
    target.need_layout = null;
    target.child_layout = null;
    target.child_name_tv = null;
    target.child_price_tv = null;
    target.skill_name_tv = null;
    target.child_apply_layout = null;
    target.child_signature_tv = null;
    target.child_satate_tv = null;
    target.vip_iv = null;
    target.qiwang_tv = null;
    target.first_child1_iv = null;
    target.state_tv = null;
  }
}
