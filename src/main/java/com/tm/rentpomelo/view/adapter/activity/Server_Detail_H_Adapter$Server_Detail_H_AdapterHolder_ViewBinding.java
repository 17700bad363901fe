/*
 * Looks up the seven views of one comment row by resource id and stores them in the holder's
 * fields. On unbind it clears those same fields so the holder no longer references the views.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.widget.RoundImageView;

public class Server_Detail_H_Adapter$Server_Detail_H_AdapterHolder_ViewBinding implements Unbinder {
  private Server_Detail_H_Adapter.Server_Detail_H_AdapterHolder target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from source or the
   * view is not of the requested type, so the row layout must contain all seven ids.
   */
  public Server_Detail_H_Adapter$Server_Detail_H_AdapterHolder_ViewBinding(
      Server_Detail_H_Adapter.Server_Detail_H_AdapterHolder target, View source) {
    this.target = target;

    target.serverCommentImage = Utils.findRequiredViewAsType(source, R.id.server_comment_image, "field 'serverCommentImage'", RoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.serverHRb = Utils.findRequiredViewAsType(source, R.id.server_h_rb, "field 'serverHRb'", RatingBar.class);
    target.giftTv = Utils.findRequiredViewAsType(source, R.id.gift_tv, "field 'giftTv'", TextView.class);
    target.label_rv = Utils.findRequiredViewAsType(source, R.id.label_rv, "field 'label_rv'", RecyclerView.class);
    target.commentDetailTv = Utils.findRequiredViewAsType(source, R.id.comment_detail_tv, "field 'commentDetailTv'", TextView.class);
  }

  @Override
  public void unbind() {
    Server_Detail_H_Adapter.Server_Detail_H_AdapterHolder target = this.target;
    // A second unbind call fails here, because the first call nulls target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serverCommentImage = null;
    target.nameTv = null;
    target.timeTv = null;
    target.serverHRb = null;
    target.giftTv = null;
    target.label_rv = null;
    target.commentDetailTv = null;
  }
}
