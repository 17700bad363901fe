/*
 * Connects a family-message row holder to the views in its inflated item layout. The constructor
 * looks up each required view by id in the row, casts it to the field's type and stores it on the
 * holder. unbind() later clears those fields, and it can run only once per binding.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class InFamily_Msg_Adapter$Family_Msg_AdapterHolder_ViewBinding implements Unbinder {
    private InFamily_Msg_Adapter.Family_Msg_AdapterHolder target;

    public InFamily_Msg_Adapter$Family_Msg_AdapterHolder_ViewBinding(InFamily_Msg_Adapter.Family_Msg_AdapterHolder target, View source) {
        this.target = target;

        // Each lookup fails at once with the quoted field name if the layout lacks the id or the
        // view has another type, so a layout change shows up at bind time and not later as a null
        // field.
        target.attentionImage = Utils.findRequiredViewAsType(source, R.id.attention_image, "field 'attentionImage'", RoundImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.neglectTv = Utils.findRequiredViewAsType(source, R.id.neglect_tv, "field 'neglectTv'", TextView.class);
        target.consentTv = Utils.findRequiredViewAsType(source, R.id.consent_tv, "field 'consentTv'", TextView.class);
        target.age_tv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'age_tv'", TextView.class);
        target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    }

    @Override
    public void unbind() {
        InFamily_Msg_Adapter.Family_Msg_AdapterHolder target = this.target;
        // A second unbind() call throws, because the target was already set to null on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attentionImage = null;
        target.nameTv = null;
        target.neglectTv = null;
        target.consentTv = null;
        target.age_tv = null;
        target.levelTv = null;
    }
}
