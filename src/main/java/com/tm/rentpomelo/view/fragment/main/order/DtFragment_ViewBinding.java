/*
 * Binds DtFragment's four annotated view fields. The constructor finds each id in the source view,
 * checks its type and assigns it to the target; unbind clears those fields and the stored target.
 */
package com.tm.rentpomelo.view.fragment.main.order;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;

public class DtFragment_ViewBinding implements Unbinder {
    private DtFragment target;

    public DtFragment_ViewBinding(DtFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, if the id is absent or the view
        // has another type.
        target.dyRv = Utils.findRequiredViewAsType(source, R.id.dy_rv, "field 'dyRv'", RecyclerView.class);
        target.refreshFind = Utils.findRequiredViewAsType(source, R.id.refreshFind, "field 'refreshFind'", SmartRefreshLayout.class);
        target.dy_layout = Utils.findRequiredViewAsType(source, R.id.dy_layout, "field 'dy_layout'", ConstraintLayout.class);
        target.ImageView_Dt_fabudongtai = Utils.findRequiredViewAsType(source, R.id.ImageView_Dt_fabudongtai, "field 'ImageView_Dt_fabudongtai'", ImageView.class);

    }

    @Override
    public void unbind() {
        DtFragment target = this.target;
        // A second unbind finds target null and throws, so the bindings can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dyRv = null;
        target.refreshFind = null;
        target.dy_layout = null;
        target.ImageView_Dt_fabudongtai =null;

    }
}
