/*
 * Binds the fragment's four view fields from the inflated layout and clears them again on unbind.
 * The constructor looks up each id in source and assigns the cast view; the quoted field name is
 * used in the error if a view is absent or of the wrong type.
 */
package com.tm.rentpomelo.dsview.fragment.inmain.order;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class NewRegisterFragment_ViewBinding implements Unbinder {
    private NewRegisterFragment target;

    public NewRegisterFragment_ViewBinding(NewRegisterFragment target, View source) {
        this.target = target;

        target.firstChildRv = Utils.findRequiredViewAsType(source, R.id.first_child_rv, "field 'firstChildRv'", RecyclerView.class);
        target.settingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'settingLayout'", LinearLayout.class);
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refresh_find, "field 'refreshFind'", SmartRefreshLayout.class);
        target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewRegisterFragment target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.firstChildRv = null;
        target.settingLayout = null;
        target.refreshFind = null;
        target.orderLayout = null;
    }
}
