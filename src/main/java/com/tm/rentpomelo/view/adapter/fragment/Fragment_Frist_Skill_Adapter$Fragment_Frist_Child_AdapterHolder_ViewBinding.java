/*
 * Fills the view fields of the skill list's row holder from a row view, and clears them again. The
 * constructor looks up each required view by its id, casts it to the field's declared type and
 * keeps the holder as target. unbind then nulls each of those fields and drops the target. The two
 * calls pair up: one construction, then at most one unbind.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class Fragment_Frist_Skill_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  private Fragment_Frist_Skill_Adapter.Fragment_Frist_Child_AdapterHolder target;

  @UiThread
  public Fragment_Frist_Skill_Adapter$Fragment_Frist_Child_AdapterHolder_ViewBinding(Fragment_Frist_Skill_Adapter.Fragment_Frist_Child_AdapterHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is missing from source or the
    // view has another type, and the quoted text names the field in that error. A row layout
    // missing any of these sixteen ids therefore breaks holder creation.
    target.firstChildIv = Utils.findRequiredViewAsType(source, R.id.first_child_iv, "field 'firstChildIv'", ImageView.class);
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.chilldImRv = Utils.findRequiredViewAsType(source, R.id.chilld_im_rv, "field 'chilldImRv'", RecyclerView.class);
    target.applyLayout = Utils.findRequiredViewAsType(source, R.id.apply_layout, "field 'applyLayout'", LinearLayout.class);
    target.city_tv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'city_tv'", TextView.class);
    target.state_tv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'state_tv'", TextView.class);
    target.vip_iv = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'vip_iv'", ImageView.class);
    target.bao_ming_tv = Utils.findRequiredViewAsType(source, R.id.bao_ming_tv, "field 'bao_ming_tv'", TextView.class);
    target.TextView_FirstChile_signature = Utils.findRequiredViewAsType(source, R.id.TextView_FirstChile_signature, "field 'TextView_FirstChile_signature'", TextView.class);
    target.style_tv1 = Utils.findRequiredViewAsType(source, R.id.style_tv1, "field 'style_tv1'", TextView.class);
    target.price_tv1 = Utils.findRequiredViewAsType(source, R.id.price_tv1, "field 'price_tv1'", TextView.class);
    target.ImageView_FirstChild_zuanshi = Utils.findRequiredViewAsType(source, R.id.ImageView_FirstChild_zuanshi, "field 'ImageView_FirstChild_zuanshi'", ImageView.class);
    target.spe_tv1 = Utils.findRequiredViewAsType(source, R.id.spe_tv1, "field 'spe_tv1'", TextView.class);
    target.TextView_FirstChild_noprice = Utils.findRequiredViewAsType(source, R.id.TextView_FirstChild_noprice, "field 'TextView_FirstChild_noprice'", TextView.class);
    target.ImageView_FirstChild_vip = Utils.findRequiredViewAsType(source, R.id.ImageView_FirstChild_vip, "field 'ImageView_FirstChild_vip'", ImageView.class);
  }

  @Override
  public void unbind() {
    Fragment_Frist_Skill_Adapter.Fragment_Frist_Child_AdapterHolder target = this.target;
    // A second call to unbind ends here and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer keeps the
    // holder reachable.
    this.target = null;

    // Each field set in the constructor is nulled here, releasing the row views the holder kept.
    target.firstChildIv = null;
    target.ageTv = null;
    target.nameTv = null;
    target.chilldImRv = null;
    target.applyLayout = null;
    target.city_tv = null;
    target.state_tv = null;
    target.vip_iv = null;
    target.bao_ming_tv = null;
    target.TextView_FirstChile_signature = null;
    target.style_tv1 = null;
    target.price_tv1 = null;
    target.ImageView_FirstChild_zuanshi = null;
    target.spe_tv1 = null;
    target.TextView_FirstChild_noprice = null;
    target.ImageView_FirstChild_vip = null;
  }
}
