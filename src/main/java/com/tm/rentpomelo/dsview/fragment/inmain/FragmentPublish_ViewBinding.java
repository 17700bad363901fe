/*
 * Looks up the required publish_layout view in the inflated source and assigns it into
 * FragmentPublish, then clears it again on unbind.
 */
package com.tm.rentpomelo.dsview.fragment.inmain;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class FragmentPublish_ViewBinding implements Unbinder {
    private FragmentPublish target;

    public FragmentPublish_ViewBinding(FragmentPublish target, View source) {
        this.target = target;

        target.publish_layout = Utils.findRequiredViewAsType(source, R.id.publish_layout, "field 'publish_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        FragmentPublish target = this.target;
        // The target is nulled on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.publish_layout = null;
    }
}
