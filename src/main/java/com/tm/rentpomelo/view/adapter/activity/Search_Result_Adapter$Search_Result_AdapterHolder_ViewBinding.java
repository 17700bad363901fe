/*
 * Fills in the view fields of the search result row holder and later clears them.
 * ButterKnife.bind, called in the holder's constructor, finds this class by the holder's name and
 * runs its constructor on the inflated row, which resolves every field by its resource id. unbind
 * drops the holder reference and nulls each field, and may run only once.
 */
package com.tm.rentpomelo.view.adapter.activity;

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
   * Holder whose fields are being filled. It is null after unbind, which is how a second unbind
   * call is detected.
   */
  private Search_Result_Adapter.Search_Result_AdapterHolder target;

  public Search_Result_Adapter$Search_Result_AdapterHolder_ViewBinding(
      Search_Result_Adapter.Search_Result_AdapterHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the row layout or the
    // found view is not of the given class. The quoted field name is used in that message.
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
    // age_v is declared as a plain View, so it needs only the presence check and no cast.
    target.age_v = Utils.findRequiredView(source, R.id.age_v, "field 'age_v'");
    target.yuyin_tv = Utils.findRequiredViewAsType(source, R.id.yuyin_tv, "field 'yuyin_tv'", TextView.class);
    target.satate_tv = Utils.findRequiredViewAsType(source, R.id.satate_tv, "field 'satate_tv'", TextView.class);
    target.child_layout = Utils.findRequiredViewAsType(source, R.id.child_layout, "field 'child_layout'", LinearLayout.class);
    target.need_layout = Utils.findRequiredViewAsType(source, R.id.need_layout, "field 'need_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Search_Result_Adapter.Search_Result_AdapterHolder target = this.target;
    // A second unbind fails here instead of quietly running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, and the local copy is what the nulling below works on.
    this.target = null;

    // After this, the holder's fields are null, so binding a row through this holder again would
    // hit null views.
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
