/*
 * Connects a help-row holder to its icon, title and content views in the inflated row. The
 * constructor looks up each view by id, checks it exists and has the expected type, then assigns
 * it. unbind() clears the three fields once and refuses a second call.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class InHelp_Bottom_Adapter$Help_Bottom_AdapterHolder_ViewBinding implements Unbinder {
    private InHelp_Bottom_Adapter.Help_Bottom_AdapterHolder target;

    public InHelp_Bottom_Adapter$Help_Bottom_AdapterHolder_ViewBinding(InHelp_Bottom_Adapter.Help_Bottom_AdapterHolder target, View source) {
        this.target = target;

        // A missing id or wrong view type throws right away and names the field, so layout
        // mistakes show at bind time.
        target.helpBIv = Utils.findRequiredViewAsType(source, R.id.help_b_iv, "field 'helpBIv'", ImageView.class);
        target.helpTitleTv = Utils.findRequiredViewAsType(source, R.id.help_title_tv, "field 'helpTitleTv'", TextView.class);
        target.helpContentIv = Utils.findRequiredViewAsType(source, R.id.help_content_iv, "field 'helpContentIv'", TextView.class);
    }

    @Override
    public void unbind() {
        InHelp_Bottom_Adapter.Help_Bottom_AdapterHolder target = this.target;
        // unbind is single use: the target is set to null before clearing, so a repeated call
        // throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.helpBIv = null;
        target.helpTitleTv = null;
        target.helpContentIv = null;
    }
}
