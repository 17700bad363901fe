/*
 * Binds each view field of the search-result card holder to its view in the inflated item layout,
 * and clears those fields again on unbind. The constructor runs once per holder and looks up every
 * id inside the given item view. unbind can succeed only once, because it drops its reference to
 * the holder first. Both methods cover the same seventeen fields, so a field added to the holder
 * must be added to both.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Search_Result_Adapter$Search_Result_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; set to null by unbind, which marks the bindings as
   * cleared.
   */
  private Search_Result_Adapter.Search_Result_AdapterHolder target;

  /**
   * Reached through ButterKnife.bind in the holder's constructor, with source being the inflated
   * card view.
   */
  public Search_Result_Adapter$Search_Result_AdapterHolder_ViewBinding(
      Search_Result_Adapter.Search_Result_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the result to the given class; the quoted field
    // name appears in the exception thrown when the id is absent or the view has another type.
    target.firstChildIv = Utils.findRequiredViewAsType(source, R.id.first_child_iv, "field 'firstChildIv'", ImageView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.styleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'styleTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.chilldImRv = Utils.findRequiredViewAsType(source, R.id.chilld_im_rv, "field 'chilldImRv'", RecyclerView.class);
    target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signatureTv'", TextView.class);
    target.applyLayout = Utils.findRequiredViewAsType(source, R.id.apply_layout, "field 'applyLayout'", LinearLayout.class);
    target.yueTaLayout = Utils.findRequiredViewAsType(source, R.id.yue_ta_layout, "field 'yueTaLayout'", LinearLayout.class);
    target.voiceLayout = Utils.findRequiredViewAsType(source, R.id.voice_layout, "field 'voiceLayout'", LinearLayout.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    target.style_layout = Utils.findRequiredViewAsType(source, R.id.style_layout, "field 'style_layout'", LinearLayout.class);
    // age_v is looked up as a plain View, so no cast is done and any view type with that id is
    // accepted.
    target.age_v = Utils.findRequiredView(source, R.id.age_v, "field 'age_v'");
    target.yuyin_tv = Utils.findRequiredViewAsType(source, R.id.yuyin_tv, "field 'yuyin_tv'", TextView.class);
    target.satate_tv = Utils.findRequiredViewAsType(source, R.id.satate_tv, "field 'satate_tv'", TextView.class);
    target.child_layout = Utils.findRequiredViewAsType(source, R.id.child_layout, "field 'child_layout'", LinearLayout.class);
    target.need_layout = Utils.findRequiredViewAsType(source, R.id.need_layout, "field 'need_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Search_Result_Adapter.Search_Result_AdapterHolder target = this.target;
    // A second call finds target already null and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the card's views.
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
    target.style_layout = null;
    target.age_v = null;
    target.yuyin_tv = null;
    target.satate_tv = null;
    target.child_layout = null;
    target.need_layout = null;
  }
}
