/*
 * Shows one post with its author, text, photos, read, comment and like counts and its comments. It
 * also lets the current user comment, like or unlike, delete their own post or comments, or block
 * or report another author. The post arrives serialized in the launch extras. getCommentData
 * reloads this post's comments into the shared list and sets the comment count, then getDyInfo
 * draws the header and updateInfo writes the whole post back to the post table, so every refresh
 * also saves the counts. Liked post ids and blocked phones are kept as comma-ended strings in the
 * user's preferences and saved through the user table.
 */
package com.brabevia.a.library.ui.act;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.CommentInfoDbController;
import com.brabevia.a.library.db.DynamicDbController;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.dialog.inputmsg.InputTextMsgDialog;
import com.brabevia.a.library.ui.ada.YACommentAda;
import com.brabevia.a.library.ui.ent.CommentInfo;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.ui.ent.YADynamicDetailsInfo;
import com.brabevia.a.library.ui.ent.YADynamicInfo;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.DateUtilsl;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.utils.StateBarTranslucentUtils;
import com.brabevia.a.library.utils.StringUtils;
import com.brabevia.a.library.views.FriendsCircleImageLayout;
import com.brabevia.a.library.views.YARoundImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Handles comment row clicks through the adapter listener and view clicks through onClick, which
 * initListener registers for the back, like, more and comment views.
 */
public class YADynamicDetails extends YABaseActivity implements YACommentAda.OnItemClickListener {
    private ImageView iv_back;
    private TextView tv_title;
    private ImageView title_more;
    private LinearLayout ll_subBtn;
    private YARoundImageView iv_dyimg;
    private TextView tv_name;
    private TextView tv_tag;
    private TextView tv_time;
    private TextView tv_desc;
    private FriendsCircleImageLayout friends_circle_item_image_layout;
    private TextView tv_readNum;
    private TextView tv_plBtn;
    private TextView tv_likeBtn;
    private RecyclerView recyclerView;
    /**
     * The default instance is replaced in initViews by the one from the extras, and its counters
     * are changed in place before each save, so the shown post and the saved post stay the same
     * object.
     */
    private YADynamicDetailsInfo info = new YADynamicDetailsInfo();
    /**
     * Created on the first comment dialog and reused by later ones; it only schedules showing the
     * keyboard.
     */
    private Timer timer;
    /**
     * Cleared and refilled in place rather than reassigned, because the adapter keeps a reference
     * to this same list.
     */
    private List<CommentInfo> mList = new ArrayList<>();
    private YACommentAda mAdapter;
    /**
     * Read in initTitle and used in initViews, so initTitle must run before initViews or the cast
     * below reads from null.
     */
    Bundle bundle;

    @Override
    protected int initRootView() {
        // 修改状态栏字体和背景颜色
        StateBarTranslucentUtils.setAndroidNativeLightStatusBar(this, 4);
        return R.layout.activity_ya_dynamic_details;
    }

    @Override
    protected void initTitle() {
        bundle = getIntent().getExtras();
    }

    @Override
    protected void initViews() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        title_more = (ImageView) findViewById(R.id.title_more);
        ll_subBtn = (LinearLayout) findViewById(R.id.ll_subBtn);
        iv_dyimg = (YARoundImageView) findViewById(R.id.iv_dyimg);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_tag = (TextView) findViewById(R.id.tv_tag);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        friends_circle_item_image_layout = (FriendsCircleImageLayout) findViewById(R.id.friends_circle_item_image_layout);
        tv_readNum = (TextView) findViewById(R.id.tv_readNum);
        tv_plBtn = (TextView) findViewById(R.id.tv_plBtn);
        tv_likeBtn = (TextView) findViewById(R.id.tv_likeBtn);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        title_more.setImageResource(R.mipmap.ya_more_pic_pic);
        title_more.setVisibility(View.VISIBLE);
        // The key must match the one the launching screen used, and the value must be a
        // YADynamicDetailsInfo for the cast to succeed.
        info = (YADynamicDetailsInfo) bundle.getSerializable("dynamicDetailsInfo");
        // Each opening of the screen counts as one read; the raised count is only stored when
        // updateInfo runs at the end of the first getDyInfo.
        info.setReadNum(info.getReadNum() + 1);
    }

    @Override
    protected void initData() {
        tv_title.setText("详情");
        getCommentData();
    }

    /**
     * Called on start and after every comment insert or delete, so the list, the comment count,
     * the header and the saved post are all refreshed together.
     */
    public void getCommentData() {
        mList.clear();
        // Only comments whose post id matches this post are loaded, in the order the comment table
        // returns them.
        mList.addAll(CommentInfoDbController.getInstance(this).searchAll(info.getId()));
        setAdapter();
        if (info != null) {
            // The count comes from the rows actually loaded, not from the stored value, so after a
            // delete it follows the table: three remaining rows show 3.
            info.setCommentNum(mList.size());
        }
        getDyInfo();
    }

    public void getDyInfo() {
        // For the user's own post the header uses the profile in preferences, so a changed name or
        // avatar shows even when the copy stored with the post is older.
        if (info.getPhone().equals(PreferencesUtils.getPhone())) {
            GlideRoundTransUtils.loadHeadImg(mContext, iv_dyimg, PreferencesUtils.getHead());
            tv_name.setText(PreferencesUtils.getNikeName());
        } else {
            GlideRoundTransUtils.loadHeadImg(mContext, iv_dyimg, info.getHeadimg());
            tv_name.setText(info.getNickname());
        }
        if (!StringUtils.isTxtNull(info.getTag())) {
            tv_tag.setVisibility(View.VISIBLE);
            // For a tag of "travel" the text becomes "# travel • ", placed before the time; an
            // empty tag hides the view.
            tv_tag.setText("# " + info.getTag() + " • ");
        } else {
            tv_tag.setVisibility(View.GONE);
            tv_tag.setText("");
        }
        tv_time.setText(DateUtilsl.formatDataForDisplay(DateUtilsl.secondToDate(info.getTime())));
        tv_desc.setText(info.getDesc());
        tv_readNum.setText(info.getReadNum() + "人阅读");
        tv_plBtn.setText(String.valueOf(info.getCommentNum()));
        tv_likeBtn.setText(String.valueOf(info.getLikeNum()));
        if (!StringUtils.isTxtNull(info.getPhotos())) {
            ArrayList<String> list = new ArrayList();
            // Old images are removed first so that a second refresh does not add a second set of
            // pictures.
            friends_circle_item_image_layout.removeAllViews();
            // StringTokenizer skips empty pieces, so "a.jpg,,b.jpg," gives the two URLs a.jpg and
            // b.jpg.
            StringTokenizer st = new StringTokenizer(info.getPhotos(), ",");
            while (st.hasMoreTokens()) {
                list.add(st.nextToken());
            }
            friends_circle_item_image_layout.setImageUrls(mContext, list);
            friends_circle_item_image_layout.setVisibility(View.VISIBLE);
        } else {
            friends_circle_item_image_layout.setVisibility(View.GONE);
        }
        // Liked post ids are kept as one comma-joined string and checked as whole entries, so 12
        // does not match inside "112,".
        if (!StringUtils.isTxtNull(PreferencesUtils.getLikeDynamic()) &&
                ("," + PreferencesUtils.getLikeDynamic()).contains("," + info.getId() + ",")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ya_like_true_pic);
            tv_likeBtn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ya_like_flase_pic);
            tv_likeBtn.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // Each header draw ends by saving the post, which stores the current read, comment and
        // like counts.
        updateInfo();
    }

    /**
     * Builds the comment list on first use and afterwards only refreshes it.
     */
    public void setAdapter() {
        try {
            if (mList.size() > 0) {
                // The layout manager and adapter are set up once, on the first non-empty load;
                // later calls only notify, which works because the adapter holds mList itself.
                if (mAdapter == null) {
                    LinearLayoutManager layoutManage = new LinearLayoutManager(this);
                    layoutManage.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManage);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setNestedScrollingEnabled(false); //禁止滑动
                    mAdapter = new YACommentAda(YADynamicDetails.this, mList);
                    mAdapter.setOnItemClickListener(this);
                    recyclerView.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                // With no comments the list is hidden; an adapter that already exists is left
                // unchanged.
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Copies each field of the details object into a YADynamicInfo and updates the post table with
     * it, matched by the post id.
     */
    public void updateInfo() {
        YADynamicInfo info1 = new YADynamicInfo();
        info1.setId(info.getId());
        info1.setHeadimg(info.getHeadimg());
        info1.setNickname(info.getNickname());
        info1.setTag(info.getTag());
        info1.setTime(info.getTime());
        info1.setDesc(info.getDesc());
        info1.setPhotos(info.getPhotos());
        info1.setReadNum(info.getReadNum());
        info1.setCommentNum(info.getCommentNum());
        info1.setLikeNum(info.getLikeNum());
        info1.setIsCommentUser(info.getIsCommentUser());
        info1.setIsLikeUser(info.getIsLikeUser());
        info1.setCommentTxt(info.getCommentTxt());
        info1.setPhone(info.getPhone());
        info1.setSex(info.getSex());
        info1.setCity(info.getCity());
        info1.setState(info.getState());
        info1.setCountry(info.getCountry());
        info1.setAge(info.getAge());
        info1.setIsblack(info.getIsblack());
        DynamicDbController.getInstance(this).update(info1);
    }

    @Override
    protected void initListener() {
        // All four views share onClick below, which picks the action by view id.
        iv_back.setOnClickListener(this);
        tv_likeBtn.setOnClickListener(this);
        title_more.setOnClickListener(this);
        tv_plBtn.setOnClickListener(this);
    }

    /**
     * Opens the comment input dialog; its send callback stores the comment and reloads the screen.
     */
    private void showSoft() {
        try {
            final InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(this, R.style.YAdialog_center);
            inputTextMsgDialog.setHint("想说点什么...");
            if (timer == null) {
                timer = new Timer();
            }
            // The keyboard is requested 100 ms after scheduling, once the dialog is up; TimerTask
            // runs on the timer's own thread, so the call is moved to the UI thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            inputTextMsgDialog.showKeyboard();
                        }
                    });
                }
            }, 100);
            inputTextMsgDialog.show();
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onClickSend(String msg) {
                    // Blank input is dropped. A sent comment carries this post's id and the
                    // current user's profile from preferences, and getCommentData then reloads the
                    // list, count and saved post.
                    if (!StringUtils.isTxtNull(msg)) {
                        CommentInfo info = new CommentInfo();
                        info.setId((int) new Date().getTime());
                        // The outer class name is needed because the local CommentInfo named info
                        // hides the post field.
                        info.setDynamicID(YADynamicDetails.this.info.getId());
                        info.setPhone(PreferencesUtils.getPhone());
                        info.setNickname(PreferencesUtils.getNikeName());
                        info.setSex(PreferencesUtils.getSex());
                        info.setAge(PreferencesUtils.getAge());
                        info.setDesc(msg);
                        info.setHeadimg(PreferencesUtils.getHead());
                        CommentInfoDbController.getInstance(YADynamicDetails.this).insert(info);
                        getCommentData();
                    }
                }

                @Override
                public void onInputTextString(String msg) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only the current user's own comments offer deletion; clicks on anyone else's comment do
        // nothing.
        if (mList.get(position).getPhone().equals(PreferencesUtils.getPhone())) {
            DialogUtils.getInstance().showToastDialog(this, "温馨提示", "确定删除当前评论？", "取消", "删除", true, new DialogUtils.DialogTwoBtnClickListener() {
                @Override
                public void OnRightBtnClick(List<String> mList) {
                    //确定按钮
                    CommentInfoDbController.getInstance(YADynamicDetails.this).delete(YADynamicDetails.this.mList.get(position).getId());
                    // Reloading after the delete also lowers the comment count and saves the post.
                    getCommentData();
                }

                @Override
                public void OnLeftBtnClick(List<String> mList) {
                    //取消按钮

                }
            });
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        } else if (view.getId() == R.id.tv_plBtn) {
            showSoft();
        } else if (view.getId() == R.id.tv_likeBtn) {
            // The whole UserInfo is rebuilt from preferences because the update takes a complete
            // record; in this branch only the liked list differs from what is stored.
            UserInfo info = new UserInfo();
            info.setPhone(PreferencesUtils.getPhone());
            info.setPassword(PreferencesUtils.getPassword());
            info.setNickname(PreferencesUtils.getNikeName());
            info.setDesc(PreferencesUtils.getDesc());
            info.setSex(PreferencesUtils.getSex());
            info.setTag(PreferencesUtils.getTag());
            info.setCity(PreferencesUtils.getCity());
            info.setState(PreferencesUtils.getState());
            info.setCountry(PreferencesUtils.getCountry());
            info.setAge(PreferencesUtils.getAge());
            info.setHeadimg(PreferencesUtils.getHead());
            info.setPhotoslist(PreferencesUtils.getPhotoslist());
            info.setBlockUserPhone(PreferencesUtils.getBlockUserPhone());
            info.setLikeUser(PreferencesUtils.getLikeUser());
            info.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
            info.setFocusOnUser(PreferencesUtils.getFocusOnUser());
            info.setFanUser(PreferencesUtils.getFanUser());
            info.setPostUser(PreferencesUtils.getPostUser());
            // Toggle: if the id is in the liked list, the like is removed, otherwise it is added.
            // Entries use the form "id,". A leading comma is added so that only a whole entry
            // matches and only that id and its trailing comma are removed.
            if (("," + PreferencesUtils.getLikeDynamic()).contains("," + this.info.getId() + ",")) {
                // The match is a plain text match on the whole entry.
                info.setLikeDynamic(("," + PreferencesUtils.getLikeDynamic()).replace("," + this.info.getId() + ",", ",").substring(1));
                // For a stored list of "5,12," and id 12, ",5,12," becomes ",5," and then "5,",
                // and the like count drops by one.
                this.info.setLikeNum(this.info.getLikeNum() - 1);
                // The current user's phone is used when isLikeUser is edited.
                this.info.setIsLikeUser(this.info.getIsLikeUser().replaceAll(PreferencesUtils.getPhone() + ",", ""));
            } else {
                // For a stored list of "5," and id 12 this gives "5,12,"; every entry ends in a
                // comma so the check above can find it.
                info.setLikeDynamic(PreferencesUtils.getLikeDynamic() + String.valueOf(this.info.getId()) + ",");
                this.info.setLikeNum(this.info.getLikeNum() + 1);
                // The current user's phone is added to the post's liker list in the same "value,"
                // form used for liked ids.
                this.info.setIsLikeUser(this.info.getIsLikeUser() + PreferencesUtils.getPhone() + ",");
            }
            // getDyInfo then redraws the counts and the like icon and saves the post with its new
            // like count.
            UserDbController.getInstance(this).update(this, info);
            getDyInfo();
        } else if (view.getId() == R.id.iv_dyimg) {
            if (!info.getPhone().equals(PreferencesUtils.getPhone())) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", info.getPhone());
                AppManager.getInstance().jumpActivity(this, YAUserInfo.class, bundle);
            }
        } else if (view.getId() == R.id.title_more) {
            // On the user's own post "more" offers deletion; on another author's post it offers
            // blocking or reporting.
            if (info.getPhone().equals(PreferencesUtils.getPhone())) {
                DialogUtils.getInstance().showToastDialog(this, "温馨提示", "确定删除当前动态吗", "取消", "删除", true, new DialogUtils.DialogTwoBtnClickListener() {
                    @Override
                    public void OnRightBtnClick(List<String> mList) {
                        //确定按钮
                        DynamicDbController.getInstance(YADynamicDetails.this).delete(info.getId());
                        // After the post is removed there is nothing left to show, so the screen
                        // closes right after the toast.
                        CustomToast.INSTANCE.showToast(YADynamicDetails.this, "删除成功!");
                        onBackPressedAct(YADynamicDetails.this);
                    }

                    @Override
                    public void OnLeftBtnClick(List<String> mList) {
                        //取消按钮

                    }
                });
            } else {
                // Top blocks the author, center opens the report screen and bottom does nothing.
                DialogUtils.getInstance().showSetUserToastDialog(this, "加入黑名单", "举报此内容", new DialogUtils.DialogThreeBtnClickListener() {
                    @Override
                    public void OnTopClick() {
                        DialogUtils.getInstance().showToastDialog(YADynamicDetails.this, "温馨提示", "确定把 “" + info.getNickname()
                                + "“ 加入黑名单?", "取消", "加入黑名单", true, new DialogUtils.DialogTwoBtnClickListener() {
                            @Override
                            public void OnRightBtnClick(List<String> mList) {
                                //确定按钮
                                PreferencesUtils.setGet_User_Block_Phone(YADynamicDetails.this, info.getPhone());
                                // Same rebuild as for likes, but here the author's phone and a
                                // comma are appended to the blocked list and the liked list is
                                // kept as stored.
                                UserInfo info = new UserInfo();
                                info.setPhone(PreferencesUtils.getPhone());
                                info.setPassword(PreferencesUtils.getPassword());
                                info.setNickname(PreferencesUtils.getNikeName());
                                info.setDesc(PreferencesUtils.getDesc());
                                info.setSex(PreferencesUtils.getSex());
                                info.setTag(PreferencesUtils.getTag());
                                info.setCity(PreferencesUtils.getCity());
                                info.setState(PreferencesUtils.getState());
                                info.setCountry(PreferencesUtils.getCountry());
                                info.setAge(PreferencesUtils.getAge());
                                info.setHeadimg(PreferencesUtils.getHead());
                                info.setPhotoslist(PreferencesUtils.getPhotoslist());
                                info.setBlockUserPhone(PreferencesUtils.getBlockUserPhone() + YADynamicDetails.this.info.getPhone() + ",");
                                info.setLikeDynamic(PreferencesUtils.getLikeDynamic());
                                info.setLikeUser(PreferencesUtils.getLikeUser());
                                info.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
                                info.setFocusOnUser(PreferencesUtils.getFocusOnUser());
                                info.setFanUser(PreferencesUtils.getFanUser());
                                info.setPostUser(PreferencesUtils.getPostUser());
                                UserDbController.getInstance(YADynamicDetails.this).update(YADynamicDetails.this, info);
                                // The loading dialog stays up for 2000 ms, posted on a Handler for
                                // the main thread, and then the screen closes.
                                LoadingDialog.showLoading();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingDialog.closeDialog();
                                        onBackPressedAct(YADynamicDetails.this);
                                    }
                                }, 2000);
                            }

                            @Override
                            public void OnLeftBtnClick(List<String> mList) {
                                //取消按钮
                            }
                        });
                    }

                    @Override
                    public void OnCenterClick() {
                        // The report screen receives the author's nickname and type 1; no post id
                        // is passed.
                        Bundle bundle = new Bundle();
                        bundle.putString("username", info.getNickname());
                        bundle.putInt("type", 1);
                        AppManager.getInstance().jumpActivity(YADynamicDetails.this, YARepoet.class, bundle);
                    }

                    @Override
                    public void OnBottomClick() {

                    }
                });
            }
        }
    }
}
