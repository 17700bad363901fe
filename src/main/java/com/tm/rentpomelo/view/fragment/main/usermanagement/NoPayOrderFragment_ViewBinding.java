/*
 * Binds the fragment's annotated view fields by looking up each id in the given root view and
 * casting it to the field's type. unbind then clears those fields and the stored target. It must
 * be called at most once per binding.
 */
package com.tm.rentpomelo.view.fragment.main.usermanagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tm.rentpomelo.R;

public class NoPayOrderFragment_ViewBinding implements Unbinder {
    private NoPayOrderFragment target;

    public NoPayOrderFragment_ViewBinding(NoPayOrderFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is missing from the layout or
        // the view has a different type.
        target.fragmentSlideTl = Utils.findRequiredViewAsType(source, R.id._slide_tl, "field 'fragmentSlideTl'", SlidingTabLayout.class);
        target.firstVp = Utils.findRequiredViewAsType(source, R.id.order_vp, "field 'firstVp'", ViewPager.class);
        target.order_parent_layout = Utils.findRequiredViewAsType(source, R.id.order_parent_layout, "field 'order_parent_layout'", LinearLayout.class);
        target.game_iv = Utils.findRequiredViewAsType(source, R.id.game_iv, "field 'game_iv'", ImageView.class);
        target.ViewPager_Order = Utils.findRequiredViewAsType(source, R.id.ViewPager_Order, "field 'ViewPager_Order'", ViewPager.class);
        target.TextView_Order_dongtai = Utils.findRequiredViewAsType(source, R.id.TextView_Order_dongtai, "field 'TextView_Order_dongtai'", TextView.class);
        target.TextView_Order_hongbao = Utils.findRequiredViewAsType(source, R.id.TextView_Order_hongbao, "field 'TextView_Order_hongbao'", TextView.class);
    }

    @Override
    public void unbind() {
        NoPayOrderFragment target = this.target;
        // A second unbind throws, because the target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this binding holds no reference to the
        // fragment afterward.
        this.target = null;

        target.fragmentSlideTl = null;
        target.firstVp = null;
        target.order_parent_layout = null;
        target.game_iv = null;
        target.ViewPager_Order = null;
        target.TextView_Order_dongtai = null;
        target.TextView_Order_hongbao = null;
    }
}
