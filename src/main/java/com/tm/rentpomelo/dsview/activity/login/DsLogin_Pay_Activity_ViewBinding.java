/*
 * Attaches the views of a DsLogin_Pay_Activity layout to that activity's fields and routes five
 * clickable views to its onViewClicked method, then reverses both on unbind. The one-argument
 * constructor starts the lookup from the window's decor view, and the two-argument constructor
 * finds each view by resource id and throws if a view is missing or has the wrong type. Views that
 * have click handlers are also kept in this object's own fields so unbind can remove their
 * listeners. unbind works once; a second call throws IllegalStateException.
 */
package com.tm.rentpomelo.dsview.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;

public class DsLogin_Pay_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the already-unbound marker checked at the start of
   * unbind.
   */
  private DsLogin_Pay_Activity target;

  /**
   * This and the next four fields hold the views that received click listeners, only so unbind can
   * detach those listeners later.
   */
  private View view7f0900a9;

  private View view7f09037a;

  private View view7f09033f;

  private View view7f09027f;

  private View view7f090196;

  public DsLogin_Pay_Activity_ViewBinding(DsLogin_Pay_Activity target) {
    // The decor view is the search root, so the activity's content layout must already be set or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public DsLogin_Pay_Activity_ViewBinding(final DsLogin_Pay_Activity target, View source) {
    this.target = target;

    View view;
    target.personNumTv = Utils.findRequiredViewAsType(source, R.id.person_num_tv, "field 'personNumTv'", TextView.class);
    target.actualPriceTv = Utils.findRequiredViewAsType(source, R.id.actual_price_tv, "field 'actualPriceTv'", TextView.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", TextView.class);
    target.loginPayTopLayout = Utils.findRequiredViewAsType(source, R.id.login_pay_top_layout, "field 'loginPayTopLayout'", LinearLayout.class);
    target.topRv = Utils.findRequiredViewAsType(source, R.id.top_rv, "field 'topRv'", RecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    // Lookup and cast happen in two steps because the same view is stored on the target and also
    // kept here for listener teardown; the description string is used in the exception message
    // when the view is absent.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f0900a9 = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier click from
    // any such listener has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All five clickable views call this same method, so the activity must tell them apart
        // using the passed view.
        target.onViewClicked(clickedView);
      }
    });
    target.loginPayRv = Utils.findRequiredViewAsType(source, R.id.login_pay_rv, "field 'loginPayRv'", RecyclerView.class);
    target.centerLayout = Utils.findRequiredViewAsType(source, R.id.center_layout, "field 'centerLayout'", RelativeLayout.class);
    target.bottomRv = Utils.findRequiredViewAsType(source, R.id.bottom_rv, "field 'bottomRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.lock_tv, "field 'lockTv' and method 'onViewClicked'");
    target.lockTv = Utils.castView(view, R.id.lock_tv, "field 'lockTv'", TextView.class);
    view7f09037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_tv, "field 'joinTv' and method 'onViewClicked'");
    target.joinTv = Utils.castView(view, R.id.join_tv, "field 'joinTv'", TextView.class);
    view7f09033f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.loginPayBotLayout = Utils.findRequiredViewAsType(source, R.id.login_pay_bot_layout, "field 'loginPayBotLayout'", LinearLayout.class);
    target.login_pay_layout = Utils.findRequiredViewAsType(source, R.id.login_pay_layout, "field 'login_pay_layout'", RelativeLayout.class);
    target.popTitleTv = Utils.findRequiredViewAsType(source, R.id.pop_title_tv, "field 'popTitleTv'", TextView.class);
    target.loginPhoneEdt = Utils.findRequiredViewAsType(source, R.id.login_phone_edt, "field 'loginPhoneEdt'", EditText.class);
    target.suoIvs = Utils.findRequiredViewAsType(source, R.id.suo_ivs, "field 'suoIvs'", ImageView.class);
    target.codeEdt = Utils.findRequiredViewAsType(source, R.id.code_edt, "field 'codeEdt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_code_iv, "field 'getCodeIv' and method 'onViewClicked'");
    // The view is cast to TextView, so the layout element for this id must be a TextView or a
    // subclass of it, or binding throws.
    target.getCodeIv = Utils.castView(view, R.id.get_code_iv, "field 'getCodeIv'", TextView.class);
    view7f09027f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.code_layout, "field 'codeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'mainLayout'", LinearLayout.class);
    target.mainV = Utils.findRequiredViewAsType(source, R.id.main_v, "field 'mainV'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the field clears below
    // still reach the activity.
    DsLogin_Pay_Activity target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views; any activity code that
    // touches them after unbind sees null.
    target.personNumTv = null;
    target.actualPriceTv = null;
    target.oldPriceTv = null;
    target.loginPayTopLayout = null;
    target.topRv = null;
    target.topLayout = null;
    target.backIv = null;
    target.loginPayRv = null;
    target.centerLayout = null;
    target.bottomRv = null;
    target.lockTv = null;
    target.joinTv = null;
    target.loginPayBotLayout = null;
    target.login_pay_layout = null;
    target.popTitleTv = null;
    target.loginPhoneEdt = null;
    target.suoIvs = null;
    target.codeEdt = null;
    target.getCodeIv = null;
    target.codeLayout = null;
    target.commitTv = null;
    target.mainLayout = null;
    target.mainV = null;

    // Listeners are removed because each anonymous listener holds the activity, so a view that
    // outlives this binding would otherwise keep the activity reachable.
    view7f0900a9.setOnClickListener(null);
    view7f0900a9 = null;
    view7f09037a.setOnClickListener(null);
    view7f09037a = null;
    view7f09033f.setOnClickListener(null);
    view7f09033f = null;
    view7f09027f.setOnClickListener(null);
    view7f09027f = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
  }
}
