/*
 * Binds Bank_Activity's nine views into its fields and sends clicks on the back arrow and the
 * submit button to onViewClicked through debouncing listeners. The two clickable views are also
 * kept here, so unbind can take their listeners off after nulling the activity's fields. unbind
 * may run only once.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

/**
 * Binds Bank_Activity's views and click handlers (the class ButterKnife.bind looks up by name).
 */
public class Bank_Activity_ViewBinding implements Unbinder {
  private Bank_Activity target;

  /**
   * Held apart from the activity's fields so unbind can still reach these views after those fields
   * are nulled.
   */
  private View view_activity_title_include_left_iv;
  private View view_submit_tv;

  public Bank_Activity_ViewBinding(Bank_Activity target) {
    // Searches the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public Bank_Activity_ViewBinding(final Bank_Activity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this text. The found view is then typed as ImageView and also
    // becomes the listener target.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv' and method 'onViewClicked'");
    target.activityTitleIncludeLeftIv = Utils.castView(view, R.id.activity_title_include_left_iv, "field 'activityTitleIncludeLeftIv'", ImageView.class);
    view_activity_title_include_left_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title texts, the inputs and stateTv are bound without listeners.
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    target.activityTitleIncludeRightTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_right_tv, "field 'activityTitleIncludeRightTv'", TextView.class);
    target.nameEdt = Utils.findRequiredViewAsType(source, R.id.name_edt, "field 'nameEdt'", EditText.class);
    target.cardIdEdt = Utils.findRequiredViewAsType(source, R.id.card_id_edt, "field 'cardIdEdt'", EditText.class);
    target.bankNameEdt = Utils.findRequiredViewAsType(source, R.id.bank_name_edt, "field 'bankNameEdt'", EditText.class);
    target.bank_name_child_edt = Utils.findRequiredViewAsType(source, R.id.bank_name_child_edt, "field 'bank_name_child_edt'", EditText.class);
    // Same pattern as the back arrow: a submit click reaches onViewClicked with the submit view as
    // its argument.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    view_submit_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Bank_Activity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityTitleIncludeLeftIv = null;
    target.activityTitleIncludeCenterTv = null;
    target.activityTitleIncludeRightTv = null;
    target.nameEdt = null;
    target.cardIdEdt = null;
    target.bankNameEdt = null;
    target.bank_name_child_edt = null;
    target.submitTv = null;
    target.stateTv = null;

    // Taking the listeners off drops the link from each view to the activity that the listeners
    // hold through target.
    view_activity_title_include_left_iv.setOnClickListener(null);
    view_activity_title_include_left_iv = null;
    view_submit_tv.setOnClickListener(null);
    view_submit_tv = null;
  }
}
