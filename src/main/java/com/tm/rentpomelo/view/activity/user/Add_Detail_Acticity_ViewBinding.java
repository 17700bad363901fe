/*
 * Connects Add_Detail_Acticity's layout to its fields and click handling. The constructor looks up
 * each view by id in source and fails at once if one is missing or of the wrong type. It writes
 * each view into the activity's field, and for each clickable view it keeps the view in a private
 * field and attaches a listener that forwards to onViewClicked. unbind undoes both: it nulls the
 * activity's fields and takes the listeners off the kept views. It may run only once.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.R;

/**
 * Binds Add_Detail_Acticity's views and click handlers (the class ButterKnife.bind looks up by name).
 */
public class Add_Detail_Acticity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and cleared first in unbind, so a null here
   * means the bindings are already gone.
   */
  private Add_Detail_Acticity target;

  /**
   * These 15 views keep their click listeners so unbind can remove them. Five of them have no
   * activity field and are reachable only here: the back arrow, user_join_tv, up_video_tv,
   * voice_layout and change_cover_tv.
   */
  private View view_activity_title_include_left_iv;
  private View view_video_player;
  private View view_cover_image;
  private View view_example_video_player;
  private View view_cover_example_iv;
  private View view_commit_tv;
  private View view_grade_layout;
  private View view_style_layout;
  private View view_user_join_tv;
  private View view_up_video_tv;
  private View view_voice_layout;
  private View view_change_cover_tv;
  private View view_cover_1_iv;
  private View view_cover_2_iv;
  private View view_cover_3_iv;

  /**
   * Binds from the window's decor view, so the activity's layout must already be set. Before that,
   * the first lookup finds no cover_image and throws.
   */
  public Add_Detail_Acticity_ViewBinding(Add_Detail_Acticity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root every id is searched under. target is final because every listener below
   * captures it.
   */
  public Add_Detail_Acticity_ViewBinding(final Add_Detail_Acticity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. Each value is copied into its own view_ field
    // before the next lookup overwrites it.
    View view;
    // The text names the field and method this id serves, and goes into the error message if the
    // id is absent from source.
    view = Utils.findRequiredView(source, R.id.cover_image, "field 'coverImage' and method 'onViewClicked'");
    // castView checks the found view against RoundImageView. A view of another class throws
    // instead of being stored under the wrong type.
    target.coverImage = Utils.castView(view, R.id.cover_image, "field 'coverImage'", RoundImageView.class);
    view_cover_image = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap calls onViewClicked once. Every click goes to the one
    // onViewClicked, so the clicked view p0 is what separates them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // video_player and example_video_player are both typed as ImageView and both forward clicks.
    // onViewClicked receives whichever one was tapped.
    view = Utils.findRequiredView(source, R.id.video_player, "field 'videoPlayer' and method 'onViewClicked'");
    target.videoPlayer = Utils.castView(view, R.id.video_player, "field 'videoPlayer'", ImageView.class);
    view_video_player = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.example_video_player, "field 'exampleVideoPlayer' and method 'onViewClicked'");
    target.exampleVideoPlayer = Utils.castView(view, R.id.example_video_player, "field 'exampleVideoPlayer'", ImageView.class);
    view_example_video_player = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that are only read or filled, not clicked, are found and typed in one call, with no
    // listener.
    target.gameNameEdt = Utils.findRequiredViewAsType(source, R.id.game_name_edt, "field 'gameNameEdt'", EditText.class);
    target.fen_example_tv = Utils.findRequiredViewAsType(source, R.id.fen_example_tv, "field 'fen_example_tv'", TextView.class);
    target.grade_tv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'grade_tv'", TextView.class);
    target.skillDetailTv = Utils.findRequiredViewAsType(source, R.id.skill_detail_tv, "field 'skillDetailTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cover_example_iv, "field 'cover_example_iv' and method 'onViewClicked'");
    target.cover_example_iv = Utils.castView(view, R.id.cover_example_iv, "field 'cover_example_iv'", ImageView.class);
    view_cover_example_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.video_ex_tv = Utils.findRequiredViewAsType(source, R.id.video_ex_tv, "field 'video_ex_tv'", TextView.class);
    target.add_detail_layout = Utils.findRequiredViewAsType(source, R.id.add_detail_layout, "field 'add_detail_layout'", RelativeLayout.class);
    target.activityTitleIncludeCenterTv = Utils.findRequiredViewAsType(source, R.id.activity_title_include_center_tv, "field 'activityTitleIncludeCenterTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    view_commit_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.game_t_layout = Utils.findRequiredViewAsType(source, R.id.game_t_layout, "field 'game_t_layout'", LinearLayout.class);
    target.game_t1_layout = Utils.findRequiredViewAsType(source, R.id.game_t1_layout, "field 'game_t1_layout'", LinearLayout.class);
    target.style_detail_tv = Utils.findRequiredViewAsType(source, R.id.style_detail_tv, "field 'style_detail_tv'", TextView.class);
    target.styleTv = Utils.findRequiredViewAsType(source, R.id.style_tv, "field 'styleTv'", TextView.class);
    // The three cover slots take clicks. Their example counterparts bound further down are plain
    // image fields with no listener attached here.
    view = Utils.findRequiredView(source, R.id.cover_1_iv, "field 'cover_1_iv' and method 'onViewClicked'");
    target.cover_1_iv = Utils.castView(view, R.id.cover_1_iv, "field 'cover_1_iv'", ImageView.class);
    view_cover_1_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_2_iv, "field 'cover_2_iv' and method 'onViewClicked'");
    target.cover_2_iv = Utils.castView(view, R.id.cover_2_iv, "field 'cover_2_iv'", ImageView.class);
    view_cover_2_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_3_iv, "field 'cover_3_iv' and method 'onViewClicked'");
    target.cover_3_iv = Utils.castView(view, R.id.cover_3_iv, "field 'cover_3_iv'", ImageView.class);
    view_cover_3_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cover_example_1_iv = Utils.findRequiredViewAsType(source, R.id.cover_example_1_iv, "field 'cover_example_1_iv'", ImageView.class);
    target.cover_example_2_iv = Utils.findRequiredViewAsType(source, R.id.cover_example_2_iv, "field 'cover_example_2_iv'", ImageView.class);
    target.cover_example_3_iv = Utils.findRequiredViewAsType(source, R.id.cover_example_3_iv, "field 'cover_example_3_iv'", ImageView.class);
    target.voice_tv = Utils.findRequiredViewAsType(source, R.id.voice_tv, "field 'voice_tv'", TextView.class);
    target.video_layout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'video_layout'", LinearLayout.class);
    target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
    target.example_name_tv = Utils.findRequiredViewAsType(source, R.id.example_name_tv, "field 'example_name_tv'", TextView.class);
    target.skillRequireTv = Utils.findRequiredViewAsType(source, R.id.skill_require_tv, "field 'skillRequireTv'", TextView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    target.explain_edt = Utils.findRequiredViewAsType(source, R.id.explain_edt, "field 'explain_edt'", EditText.class);
    // grade_layout and style_layout are whole rows made clickable and stored as RelativeLayout.
    view = Utils.findRequiredView(source, R.id.grade_layout, "field 'grade_layout' and method 'onViewClicked'");
    target.grade_layout = Utils.castView(view, R.id.grade_layout, "field 'grade_layout'", RelativeLayout.class);
    view_grade_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.style_layout, "field 'styleLayout' and method 'onViewClicked'");
    target.styleLayout = Utils.castView(view, R.id.style_layout, "field 'styleLayout'", RelativeLayout.class);
    view_style_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gameLayout = Utils.findRequiredViewAsType(source, R.id.game_layout, "field 'gameLayout'", RelativeLayout.class);
    target.video_title_layout = Utils.findRequiredViewAsType(source, R.id.video_title_layout, "field 'video_title_layout'", LinearLayout.class);
    target.video_title_tv = Utils.findRequiredViewAsType(source, R.id.video_title_tv, "field 'video_title_tv'", TextView.class);
    // From here on the views only take clicks. The description names the method alone, and nothing
    // is written into the activity.
    view = Utils.findRequiredView(source, R.id.activity_title_include_left_iv, "method 'onViewClicked'");
    view_activity_title_include_left_iv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // user_join_tv, up_video_tv, voice_layout and change_cover_tv repeat the click-only pattern of
    // the back arrow.
    view = Utils.findRequiredView(source, R.id.user_join_tv, "method 'onViewClicked'");
    view_user_join_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_video_tv, "method 'onViewClicked'");
    view_up_video_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voice_layout, "method 'onViewClicked'");
    view_voice_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_cover_tv, "method 'onViewClicked'");
    view_change_cover_tv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call it once, when the views are no longer used. A second call throws because target is
   * already null.
   */
  @Override
  public void unbind() {
    Add_Detail_Acticity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field, so a repeated call fails at the check above instead of nulling the
    // fields again.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.coverImage = null;
    target.videoPlayer = null;
    target.exampleVideoPlayer = null;
    target.gameNameEdt = null;
    target.fen_example_tv = null;
    target.grade_tv = null;
    target.skillDetailTv = null;
    target.cover_example_iv = null;
    target.video_ex_tv = null;
    target.add_detail_layout = null;
    target.activityTitleIncludeCenterTv = null;
    target.commitTv = null;
    target.game_t_layout = null;
    target.game_t1_layout = null;
    target.style_detail_tv = null;
    target.styleTv = null;
    target.cover_1_iv = null;
    target.cover_2_iv = null;
    target.cover_3_iv = null;
    target.cover_example_1_iv = null;
    target.cover_example_2_iv = null;
    target.cover_example_3_iv = null;
    target.voice_tv = null;
    target.video_layout = null;
    target.valueTv = null;
    target.example_name_tv = null;
    target.skillRequireTv = null;
    target.remark_tv = null;
    target.explain_edt = null;
    target.grade_layout = null;
    target.styleLayout = null;
    target.gameLayout = null;
    target.video_title_layout = null;
    target.video_title_tv = null;

    // Removing each listener breaks the link from the view to the activity that the anonymous
    // listeners hold through target; the kept view is then dropped. Every one of the 15 kept views
    // is non-null here, since the constructor either set it or threw.
    view_activity_title_include_left_iv.setOnClickListener(null);
    view_activity_title_include_left_iv = null;
    view_video_player.setOnClickListener(null);
    view_video_player = null;
    view_cover_image.setOnClickListener(null);
    view_cover_image = null;
    view_example_video_player.setOnClickListener(null);
    view_example_video_player = null;
    view_cover_example_iv.setOnClickListener(null);
    view_cover_example_iv = null;
    view_commit_tv.setOnClickListener(null);
    view_commit_tv = null;
    view_grade_layout.setOnClickListener(null);
    view_grade_layout = null;
    view_style_layout.setOnClickListener(null);
    view_style_layout = null;
    view_user_join_tv.setOnClickListener(null);
    view_user_join_tv = null;
    view_up_video_tv.setOnClickListener(null);
    view_up_video_tv = null;
    view_voice_layout.setOnClickListener(null);
    view_voice_layout = null;
    view_change_cover_tv.setOnClickListener(null);
    view_change_cover_tv = null;
    view_cover_1_iv.setOnClickListener(null);
    view_cover_1_iv = null;
    view_cover_2_iv.setOnClickListener(null);
    view_cover_2_iv = null;
    view_cover_3_iv.setOnClickListener(null);
    view_cover_3_iv = null;
  }
}
