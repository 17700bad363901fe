/*
 * Shows another user's profile, found in the local user database by the "phone" extra: avatar, sex
 * icon, location, name, description, a photo banner, following, post and fan counts, and that
 * user's locally stored posts. Each action of the signed-in user (follow, like, block) rebuilds
 * the signed-in user's record from the values held in PreferencesUtils, changes one
 * comma-separated list in it and passes it to UserDbController.update. initData reads the profile
 * once, while onResume reloads the posts into mList each time and setAdapter either creates the
 * adapter or notifies it. Lists of phones and post ids are strings in which every entry ends with
 * a comma, and membership tests prepend a comma so an entry matches only as a whole.
 */
package com.brabevia.a.library.ui.act;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.DynamicDbController;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.ada.YADynamicAda;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.ui.ent.YADynamicDetailsInfo;
import com.brabevia.a.library.ui.ent.YADynamicInfo;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.CustomToast;
import com.brabevia.a.library.utils.GlideImageEngine;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.utils.StringUtils;
import com.brabevia.a.library.views.YARoundImageView;
import com.brabevia.imagebrowserlibrary.MNImageBrowser;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Post rows report clicks through onItemClick, banner pages through OnBannerClick, and the header
 * views through onClick, since initListener registers this activity on each of them.
 */
public class YAUserInfo extends YABaseActivity implements YADynamicAda.OnItemClickListener, OnBannerListener {

    private ImageView iv_back, title_more;

    private RecyclerView recyclerView;

    private YARoundImageView iv_imgiv_img;
    private TextView tv_txtName, tv_txtDesc, tv_sex, tv_location, tv_sendBtn, tv_gzBtn;

    private FrameLayout fl_titleViewBG;

    private LinearLayout ll_guanViewBtn, ll_tieViewBtn, ll_fenViewBtn;
    private TextView tv_txtGuan, tv_txtTie, tv_txtFen;

    /**
     * The default instance is replaced by the database lookup in initData, which can leave this
     * null when no user is stored under the phone; every click branch below checks for null first.
     */
    private UserInfo mUserInfo = new UserInfo();
    /**
     * The banner adapter and the image browser are both given this same list, so a banner position
     * maps to the same index in the browser.
     */
    private ArrayList<String> mPicList = new ArrayList<>();

    private Banner banner;
    private YADynamicAda mAdapter;
    /**
     * The adapter is built on this very instance, so it is only cleared and refilled, never
     * reassigned, or the adapter would keep showing the old list.
     */
    private List<YADynamicInfo> mList = new ArrayList<>();

    /**
     * Holds the launching extras; initData reads "phone" from it, so initTitle has to run before
     * initData and the extras must not be null.
     */
    Bundle bundle;

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_user_info;
    }

    @Override
    protected void initTitle() {
        bundle = getIntent().getExtras();
    }

    @Override
    protected void initViews() {
        banner = findViewById(R.id.banner);
        iv_back = findViewById(R.id.iv_back);
        title_more = findViewById(R.id.title_more);
        recyclerView = findViewById(R.id.recyclerView);
        iv_imgiv_img = findViewById(R.id.iv_imgiv_img);
        tv_txtName = findViewById(R.id.tv_txtName);
        tv_txtDesc = findViewById(R.id.tv_txtDesc);
        tv_sex = findViewById(R.id.tv_sex);
        tv_location = findViewById(R.id.tv_location);
        tv_sendBtn = findViewById(R.id.tv_sendBtn);
        tv_gzBtn = findViewById(R.id.tv_gzBtn);
        fl_titleViewBG = findViewById(R.id.fl_titleViewBG);
        fl_titleViewBG.setBackgroundColor(getResources().getColor(R.color.p_transparent));

        ll_guanViewBtn = findViewById(R.id.ll_guanViewBtn);
        tv_txtGuan = findViewById(R.id.tv_txtGuan);
        ll_fenViewBtn = findViewById(R.id.ll_fenViewBtn);
        tv_txtFen = findViewById(R.id.tv_txtFen);
        ll_tieViewBtn = findViewById(R.id.ll_tieViewBtn);
        tv_txtTie = findViewById(R.id.tv_txtTie);

        // The more icon is shown here and opens the block/report dialog handled in onClick.
        title_more.setImageResource(R.mipmap.ya_more_pic_pic);
        title_more.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        // The dialog is closed by the 3000 ms timer at the end of this method whether or not the
        // user was found.
        LoadingDialog.showLoading();

        // searchGetUserInfo returns null when no stored user matches, and then the whole header
        // block is skipped and the views keep their layout defaults.
        mUserInfo = UserDbController.getInstance(this).searchGetUserInfo(bundle.getString("phone"));
        if (mUserInfo != null) {
            Log.e("TAG", "mUserInfo==:" + mUserInfo.getNickname());

            GlideRoundTransUtils.loadHeadImg(mContext, iv_imgiv_img, mUserInfo.getHeadimg());
            // A sex value of 1 selects the first icon; any other value, including 0, selects the
            // second.
            if (mUserInfo.getSex() == 1) {
                tv_sex.setBackgroundResource(R.mipmap.ya_nan);
            } else {
                tv_sex.setBackgroundResource(R.mipmap.ya_nv);
            }
            // Location text is built from city, state and country by
            // PreferencesUtils.getLocationStr.
            tv_location.setText(PreferencesUtils.getLocationStr(mUserInfo.getCity(), mUserInfo.getState(), mUserInfo.getCountry()));
            tv_txtName.setText(mUserInfo.getNickname());
            tv_txtDesc.setText(mUserInfo.getDesc());

            // Cleared first so the banner list holds only the current user's pictures.
            mPicList.clear();
            // The photo list is comma-separated; StringTokenizer skips empty tokens, so
            // "a.png,,b.png," yields two pictures, while a string made only of commas yields none.
            if (!StringUtils.isTxtNull(mUserInfo.getPhotoslist())) {
                StringTokenizer photoslist = new StringTokenizer(mUserInfo.getPhotoslist(), ",");
                while (photoslist.hasMoreTokens()) {
                    mPicList.add(photoslist.nextToken());
                }
            } else {
                // Without photos the banner falls back to the avatar, and without an avatar to a
                // fixed URL, so in those cases the banner always gets one page.
                if (!StringUtils.isNull(mUserInfo.getHeadimg())) {
                    mPicList.add(mUserInfo.getHeadimg());
                } else {
                    mPicList.add("http://dd/dd//d/gdgdg.png");
                }
            }
            // Guards the case where the tokenizer produced no entries, so the banner is never set
            // up with an empty list.
            if (mPicList.size() > 0) {
                setPhotos();
            }
            // The three counts are filled in 500 ms later on this thread's Handler, after the
            // header is drawn.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Following count: the viewed user's phone, follow list and block list are
                    // passed to searchFocusOnAll, and only the size of the result is shown.
                    tv_txtGuan.setText(String.valueOf(UserDbController.getInstance(YAUserInfo.this).searchFocusOnAll(mUserInfo.getPhone(), mUserInfo.getFocusOnUser(), mUserInfo.getBlockUserPhone()).size()));
                    // Post count is the number of posts stored for the viewed user's phone.
                    tv_txtTie.setText(String.valueOf(DynamicDbController.getInstance(YAUserInfo.this).searchMyAll(mUserInfo.getPhone()).size()));
                    // Fan count is computed from the viewed user's phone and block list.
                    tv_txtFen.setText(String.valueOf(UserDbController.getInstance(YAUserInfo.this).searchFanAll(mUserInfo.getPhone(), mUserInfo.getBlockUserPhone()).size()));
                }
            }, 500);

            // The button text comes from the signed-in user's follow list in preferences, not from
            // the viewed profile. The check matches the phone's whole entry.
            if (("," + PreferencesUtils.getFocusOnUser()).contains("," + mUserInfo.getPhone() + ",")) {
                // "已关注" marks an existing follow; "关注" invites the user to follow.
                tv_gzBtn.setText("已关注");
            } else {
                tv_gzBtn.setText("关注");
            }

        }
        // Closes the loading dialog 3000 ms after initData, whether or not the lookup succeeded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.closeDialog();
            }
        }, 3000);
    }

    @Override
    protected void onResume() {
        // Posts are reloaded on every resume, so likes or comments changed on the detail screen
        // show when the user comes back.
        super.onResume();

        mList.clear();
        if (mUserInfo != null) {
            // When the profile was not found, mList stays empty and setAdapter hides the list.
            mList.addAll(DynamicDbController.getInstance(this).searchSpecifyUserAll(mUserInfo.getPhone()));
        }
        setAdapter();
    }

    /**
     * Binds mPicList to the banner with a circle indicator, a 3500 ms page loop and this activity
     * as the click listener.
     */
    public void setPhotos() {
        banner.setAdapter(new BannerImageAdapter<String>(mPicList) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                // Each page loads its URL with Glide using 30-pixel rounded corners; the same
                // image stands in while loading and on a failed or bad URL such as the fallback
                // one.
                Glide.with(holder.itemView).load(data).placeholder(R.mipmap.ya_bgbg).error(R.mipmap.ya_bgbg).apply(RequestOptions.bitmapTransform(new RoundedCorners(30))).into(holder.imageView);
            }
        }).setIndicator(new CircleIndicator(this)).setLoopTime(3500L).setOnBannerListener(this);

    }

    /**
     * The adapter is created only on the first call with posts; later calls just notify it,
     * because mList is the same instance it was built on.
     */
    public void setAdapter() {
        try {
            if (mList.size() > 0) {// 如果该user用户有在本地发布过动态
                if (mAdapter == null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setNestedScrollingEnabled(false);
                    mAdapter = new YADynamicAda(this, mList);
                    mAdapter.setOnItemClickListener(this);
                    recyclerView.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                // With no posts the list is removed from the layout rather than showing an empty
                // area.
                recyclerView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void initListener() {
        // onClick matches each view by id, so every view registered here needs a branch there.
        iv_back.setOnClickListener(this);
        title_more.setOnClickListener(this);
        iv_imgiv_img.setOnClickListener(this);
        tv_sendBtn.setOnClickListener(this);
        tv_gzBtn.setOnClickListener(this);
        ll_guanViewBtn.setOnClickListener(this);
        ll_fenViewBtn.setOnClickListener(this);
        ll_tieViewBtn.setOnClickListener(this);
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // Opens the full-screen browser over the whole mPicList, starting at the tapped page and
        // animating from the banner.
        MNImageBrowser.with(this)
                .setCurrentPosition(position)
                .setImageEngine(new GlideImageEngine())
                .setImageList(mPicList)
                .show(banner);
    }

    /**
     * item单个监听
     */
    @Override
    public void onItemClick(View view, int position) {
        // Tapping the post body or its comment button opens the details screen with a copy of
        // every field of that row.
        if (view.getId() == R.id.ll_subBtn || view.getId() == R.id.tv_plBtn) {
            Bundle bundle = new Bundle();

            YADynamicDetailsInfo dynamicDetailsInfo = new YADynamicDetailsInfo();
            dynamicDetailsInfo.setAutoincrementID(mList.get(position).getAutoincrementID());
            dynamicDetailsInfo.setId(mList.get(position).getId());
            dynamicDetailsInfo.setHeadimg(mList.get(position).getHeadimg());
            dynamicDetailsInfo.setNickname(mList.get(position).getNickname());
            dynamicDetailsInfo.setTag(mList.get(position).getTag());
            dynamicDetailsInfo.setTime(mList.get(position).getTime());
            dynamicDetailsInfo.setDesc(mList.get(position).getDesc());
            dynamicDetailsInfo.setPhotos(mList.get(position).getPhotos());
            dynamicDetailsInfo.setReadNum(mList.get(position).getReadNum());
            dynamicDetailsInfo.setCommentNum(mList.get(position).getCommentNum());
            dynamicDetailsInfo.setLikeNum(mList.get(position).getLikeNum());
            dynamicDetailsInfo.setIsCommentUser(mList.get(position).getIsCommentUser());
            dynamicDetailsInfo.setIsLikeUser(mList.get(position).getIsLikeUser());
            dynamicDetailsInfo.setCommentTxt(mList.get(position).getCommentTxt());
            dynamicDetailsInfo.setPhone(mList.get(position).getPhone());
            dynamicDetailsInfo.setSex(mList.get(position).getSex());
            dynamicDetailsInfo.setCity(mList.get(position).getCity());
            dynamicDetailsInfo.setState(mList.get(position).getState());
            dynamicDetailsInfo.setCountry(mList.get(position).getCountry());
            dynamicDetailsInfo.setAge(mList.get(position).getAge());
            dynamicDetailsInfo.setIsblack(mList.get(position).getIsblack());

            // YADynamicDetails reads the copy under the "dynamicDetailsInfo" key.
            bundle.putSerializable("dynamicDetailsInfo", dynamicDetailsInfo);
            AppManager.getInstance().jumpActivity(this, YADynamicDetails.class, bundle);
        } else if (view.getId() == R.id.iv_moreBtn) {
            // The three-button sheet: top blocks the post's author, center reports the post,
            // bottom only closes.
            DialogUtils.getInstance().showSetUserToastDialog(YAUserInfo.this, "加入黑名单", "举报此内容", new DialogUtils.DialogThreeBtnClickListener() {
                @Override
                public void OnTopClick() {// 加入黑名单
                    // A second confirmation is needed; the left button does nothing and only the
                    // right one applies the block.
                    DialogUtils.getInstance().showToastDialog(YAUserInfo.this, "温馨提示", "确定把 “" + mList.get(position).getNickname() + "“ 加入黑名单?", "取消", "加入黑名单", true, new DialogUtils.DialogTwoBtnClickListener() {
                        @Override
                        public void OnLeftBtnClick(List<String> dataList) {
                        }

                        @Override
                        public void OnRightBtnClick(List<String> dataList) {
                            // The signed-in user's record is rebuilt field by field from
                            // preferences, so the update carries the stored value for each field
                            // and only the block list changes.
                            UserInfo userInfo = new UserInfo();
                            userInfo.setPhone(PreferencesUtils.getPhone());
                            userInfo.setPassword(PreferencesUtils.getPassword());
                            userInfo.setNickname(PreferencesUtils.getNikeName());
                            userInfo.setDesc(PreferencesUtils.getDesc());
                            userInfo.setSex(PreferencesUtils.getSex());
                            userInfo.setTag(PreferencesUtils.getTag());
                            userInfo.setCity(PreferencesUtils.getCity());
                            userInfo.setState(PreferencesUtils.getState());
                            userInfo.setCountry(PreferencesUtils.getCountry());
                            userInfo.setAge(PreferencesUtils.getAge());
                            userInfo.setHeadimg(PreferencesUtils.getHead());
                            userInfo.setPhotoslist(PreferencesUtils.getPhotoslist());
                            // The author's phone is appended with its trailing comma, keeping the
                            // list format, e.g. "111," becomes "111,222,".
                            userInfo.setBlockUserPhone(PreferencesUtils.getBlockUserPhone() + mList.get(position).getPhone() + ",");
                            userInfo.setLikeDynamic(PreferencesUtils.getLikeDynamic());
                            userInfo.setLikeUser(PreferencesUtils.getLikeUser());
                            userInfo.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
                            userInfo.setFocusOnUser(PreferencesUtils.getFocusOnUser());
                            userInfo.setFanUser(PreferencesUtils.getFanUser());
                            userInfo.setPostUser(PreferencesUtils.getPostUser());
                            UserDbController.getInstance(YAUserInfo.this).update(YAUserInfo.this, userInfo);

                            // After the update a loading dialog shows for 2000 ms, then the screen
                            // closes so the blocked user is no longer shown.
                            LoadingDialog.showLoading();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.closeDialog();
                                    onBackPressedAct(YAUserInfo.this);
                                }
                            }, 2000);
                        }
                    });
                }

                @Override
                public void OnCenterClick() {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("username", mList.get(position).getNickname());
                    // Report type 1 marks a report on a single post; the user report in onClick
                    // sends type 2.
                    bundle1.putInt("type", 1);
                    AppManager.getInstance().jumpActivity(YAUserInfo.this, YARepoet.class, bundle1);
                }

                @Override
                public void OnBottomClick() {

                }
            });
        } else if (view.getId() == R.id.tv_likeBtn) {
            // A like toggles the post id in the signed-in user's like list and updates the post's
            // like count and liker list to match.
            UserInfo userInfo = new UserInfo();
            YADynamicInfo dynamicInfo = new YADynamicInfo();
            userInfo.setPhone(PreferencesUtils.getPhone());
            userInfo.setPassword(PreferencesUtils.getPassword());
            userInfo.setNickname(PreferencesUtils.getNikeName());
            userInfo.setDesc(PreferencesUtils.getDesc());
            userInfo.setSex(PreferencesUtils.getSex());
            userInfo.setTag(PreferencesUtils.getTag());
            userInfo.setCity(PreferencesUtils.getCity());
            userInfo.setState(PreferencesUtils.getState());
            userInfo.setCountry(PreferencesUtils.getCountry());
            userInfo.setAge(PreferencesUtils.getAge());
            userInfo.setHeadimg(PreferencesUtils.getHead());
            userInfo.setPhotoslist(PreferencesUtils.getPhotoslist());
            userInfo.setBlockUserPhone(PreferencesUtils.getBlockUserPhone());
            userInfo.setLikeUser(PreferencesUtils.getLikeUser());
            userInfo.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
            userInfo.setFocusOnUser(PreferencesUtils.getFocusOnUser());
            userInfo.setFanUser(PreferencesUtils.getFanUser());
            userInfo.setPostUser(PreferencesUtils.getPostUser());

            dynamicInfo.setId(mList.get(position).getId());
            dynamicInfo.setHeadimg(mList.get(position).getHeadimg());
            dynamicInfo.setNickname(mList.get(position).getNickname());
            dynamicInfo.setTag(mList.get(position).getTag());
            dynamicInfo.setTime(mList.get(position).getTime());
            dynamicInfo.setDesc(mList.get(position).getDesc());
            dynamicInfo.setPhotos(mList.get(position).getPhotos());
            dynamicInfo.setReadNum(mList.get(position).getReadNum());
            dynamicInfo.setCommentNum(mList.get(position).getCommentNum());
            dynamicInfo.setIsCommentUser(mList.get(position).getIsCommentUser());
            dynamicInfo.setCommentTxt(mList.get(position).getCommentTxt());
            dynamicInfo.setPhone(mList.get(position).getPhone());
            dynamicInfo.setSex(mList.get(position).getSex());
            dynamicInfo.setCity(mList.get(position).getCity());
            dynamicInfo.setState(mList.get(position).getState());
            dynamicInfo.setCountry(mList.get(position).getCountry());
            dynamicInfo.setAge(mList.get(position).getAge());
            dynamicInfo.setIsblack(mList.get(position).getIsblack());

            // 处理点赞
            String likeDynamic = "," + PreferencesUtils.getLikeDynamic();
            // Example: likes "5,12," and post id 12 give ",5,12," which contains ",12,", so the id
            // is already liked.
            String likeEntry = "," + mList.get(position).getId() + ",";
            if (likeDynamic.contains(likeEntry)) {// 已赞
                // Replacing ",12," by "," gives ",5,", and substring(1) drops the added leading
                // comma, leaving "5,".
                userInfo.setLikeDynamic(likeDynamic.replace(likeEntry, ",").substring(1));
                dynamicInfo.setLikeNum(mList.get(position).getLikeNum() - 1);
                // The signed-in phone followed by its comma is removed from the post's liker list,
                // and the count drops by one.
                dynamicInfo.setIsLikeUser(mList.get(position).getIsLikeUser().replaceAll(PreferencesUtils.getPhone() + ",", ""));
            } else {
                // Not liked yet: the id is appended with its trailing comma, e.g. "5," becomes
                // "5,12,", and the count rises by one.
                userInfo.setLikeDynamic(PreferencesUtils.getLikeDynamic() + mList.get(position).getId() + ",");
                dynamicInfo.setLikeNum(mList.get(position).getLikeNum() + 1);
                // The phone appended here is the signed-in user's phone.
                dynamicInfo.setIsLikeUser(mList.get(position).getIsLikeUser() + PreferencesUtils.getPhone() + ",");
            }
            // Both the user's like list and the post's count are written before the list is
            // refreshed.
            UserDbController.getInstance(this).update(this, userInfo);
            DynamicDbController.getInstance(this).update(dynamicInfo);

            // This only notifies the adapter: the items in mList are the database session's own
            // row objects, which update has just changed.
            setAdapter();
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    public void onClick(View v) {
        // The back arrow leaves through the base class's onBackPressedAct.
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(YAUserInfo.this);
        } else if (v.getId() == R.id.tv_sendBtn) {
            // The message screen receives the viewed user's nickname, phone and avatar.
            if (mUserInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putString("username", mUserInfo.getNickname());
                bundle.putString("phone", mUserInfo.getPhone());
                bundle.putString("head", mUserInfo.getHeadimg());
                AppManager.getInstance().jumpActivity(this, YASendMsg.class, bundle);
            }
        } else if (v.getId() == R.id.tv_gzBtn) {
            if (mUserInfo != null) {
                // Follow toggling rebuilds the signed-in user's record from preferences; only the
                // follow list differs from the stored values.
                UserInfo userInfo = new UserInfo();
                userInfo.setPhone(PreferencesUtils.getPhone());
                userInfo.setPassword(PreferencesUtils.getPassword());
                userInfo.setNickname(PreferencesUtils.getNikeName());
                userInfo.setLikeDynamic(PreferencesUtils.getLikeDynamic());
                userInfo.setDesc(PreferencesUtils.getDesc());
                userInfo.setSex(PreferencesUtils.getSex());
                userInfo.setTag(PreferencesUtils.getTag());
                userInfo.setCity(PreferencesUtils.getCity());
                userInfo.setState(PreferencesUtils.getState());
                userInfo.setCountry(PreferencesUtils.getCountry());
                userInfo.setAge(PreferencesUtils.getAge());
                userInfo.setHeadimg(PreferencesUtils.getHead());
                userInfo.setPhotoslist(PreferencesUtils.getPhotoslist());
                userInfo.setBlockUserPhone(PreferencesUtils.getBlockUserPhone());
                userInfo.setLikeUser(PreferencesUtils.getLikeUser());
                userInfo.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
                userInfo.setFanUser(PreferencesUtils.getFanUser());
                userInfo.setPostUser(PreferencesUtils.getPostUser());
                // Example: follow list "111,222," and viewed phone 222 give ",111,222," which
                // contains ",222,", so this branch unfollows and leaves "111,".
                if (("," + PreferencesUtils.getFocusOnUser()).contains("," + mUserInfo.getPhone() + ",")) {// 取消关注
                    // Unfollowing removes the whole "phone," entry, so an entry must have been
                    // added with its trailing comma to be found.
                    userInfo.setFocusOnUser(("," + PreferencesUtils.getFocusOnUser()).replace("," + mUserInfo.getPhone() + ",", ",").substring(1));
                    tv_gzBtn.setText("关注");
                    CustomToast.INSTANCE.showToast(YAUserInfo.this, "已取消关注");
                } else {
                    // Following appends the phone with a trailing comma, e.g. "111," becomes
                    // "111,222,".
                    userInfo.setFocusOnUser(PreferencesUtils.getFocusOnUser() + mUserInfo.getPhone() + ",");
                    tv_gzBtn.setText("已关注");
                    CustomToast.INSTANCE.showToast(YAUserInfo.this, "关注成功");
                }
                UserDbController.getInstance(YAUserInfo.this).update(YAUserInfo.this, userInfo);
                // The fan count is recounted right after the update so the header reflects the new
                // follow state.
                tv_txtFen.setText(String.valueOf(UserDbController.getInstance(YAUserInfo.this).searchFanAll(mUserInfo.getPhone(), mUserInfo.getBlockUserPhone()).size()));
            }
        } else if (v.getId() == R.id.iv_imgiv_img) {
            // Tapping the avatar opens the browser on a one-item list holding only the avatar,
            // when one is set.
            if (mUserInfo != null && !StringUtils.isTxtNull(mUserInfo.getHeadimg())) {
                ArrayList<String> imgList = new ArrayList<>();
                imgList.clear();
                imgList.add(mUserInfo.getHeadimg());
                MNImageBrowser.with(this)
                        .setCurrentPosition(0)
                        .setImageEngine(new GlideImageEngine())
                        .setImageList(imgList)
                        .show(v);
            }
        } else if (v.getId() == R.id.title_more) {// 添加黑名单
            if (mUserInfo != null) {
                // Same three-button sheet as for a post, but it acts on the viewed user as a
                // whole.
                DialogUtils.getInstance().showSetUserToastDialog(YAUserInfo.this, "加入黑名单", "举报该用户", new DialogUtils.DialogThreeBtnClickListener() {
                    @Override
                    public void OnTopClick() {// 加入黑名单
                        DialogUtils.getInstance().showToastDialog(YAUserInfo.this, "温馨提示", "确定把 “" + mUserInfo.getNickname() + "“ 加入黑名单?", "取消", "加入黑名单", true, new DialogUtils.DialogTwoBtnClickListener() {
                            @Override
                            public void OnLeftBtnClick(List<String> dataList) {
                            }

                            @Override
                            public void OnRightBtnClick(List<String> dataList) {
                                // The blocked phone is also recorded through PreferencesUtils
                                // before the database update.
                                PreferencesUtils.setGet_User_Block_Phone(YAUserInfo.this, mUserInfo.getPhone());
                                UserInfo userInfo = new UserInfo();
                                userInfo.setPhone(PreferencesUtils.getPhone());
                                userInfo.setPassword(PreferencesUtils.getPassword());
                                userInfo.setNickname(PreferencesUtils.getNikeName());
                                userInfo.setDesc(PreferencesUtils.getDesc());
                                userInfo.setSex(PreferencesUtils.getSex());
                                userInfo.setTag(PreferencesUtils.getTag());
                                userInfo.setCity(PreferencesUtils.getCity());
                                userInfo.setState(PreferencesUtils.getState());
                                userInfo.setCountry(PreferencesUtils.getCountry());
                                userInfo.setAge(PreferencesUtils.getAge());
                                userInfo.setHeadimg(PreferencesUtils.getHead());
                                userInfo.setPhotoslist(PreferencesUtils.getPhotoslist());
                                // Appends the viewed user's phone with its trailing comma to the
                                // signed-in user's block list.
                                userInfo.setBlockUserPhone(PreferencesUtils.getBlockUserPhone() + mUserInfo.getPhone() + ",");
                                userInfo.setLikeDynamic(PreferencesUtils.getLikeDynamic());
                                userInfo.setLikeUser(PreferencesUtils.getLikeUser());
                                userInfo.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
                                userInfo.setFocusOnUser(PreferencesUtils.getFocusOnUser());
                                userInfo.setFanUser(PreferencesUtils.getFanUser());
                                userInfo.setPostUser(PreferencesUtils.getPostUser());
                                UserDbController.getInstance(YAUserInfo.this).update(YAUserInfo.this, userInfo);

                                // After the update a loading dialog shows for 2000 ms, then the
                                // screen closes so the blocked profile is no longer shown.
                                LoadingDialog.showLoading();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingDialog.closeDialog();
                                        onBackPressedAct(YAUserInfo.this);
                                    }
                                }, 2000);
                            }
                        });
                    }

                    @Override
                    public void OnCenterClick() {// 举报
                        Bundle bundle = new Bundle();
                        bundle.putString("username", mUserInfo.getNickname());
                        // Report type 2 marks a report on a user.
                        bundle.putInt("type", 2);
                        AppManager.getInstance().jumpActivity(YAUserInfo.this, YARepoet.class, bundle);
                    }

                    @Override
                    public void OnBottomClick() {

                    }
                });
            }
        } else if (v.getId() == R.id.ll_fenViewBtn || v.getId() == R.id.tv_txtFen) {
            // The fans screen receives the viewed user's phone and block list, the same inputs
            // used for the fan count.
            if (mUserInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", mUserInfo.getPhone());
                bundle.putString("blockUserPhone", mUserInfo.getBlockUserPhone());
                AppManager.getInstance().jumpActivity(this, YAFan.class, bundle);
            }
        } else if (v.getId() == R.id.ll_guanViewBtn || v.getId() == R.id.tv_txtGuan) {
            // The following screen receives the phone, follow list and block list, the same inputs
            // used for the following count.
            if (mUserInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", mUserInfo.getPhone());
                bundle.putString("focusOnUser", mUserInfo.getFocusOnUser());
                bundle.putString("blockUserPhone", mUserInfo.getBlockUserPhone());
                AppManager.getInstance().jumpActivity(this, YAFocusOn.class, bundle);
            }
        } else if (v.getId() == R.id.ll_tieViewBtn || v.getId() == R.id.tv_txtTie) {
            // The posts screen needs only the viewed user's phone.
            if (mUserInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", mUserInfo.getPhone());
                AppManager.getInstance().jumpActivity(this, YAPost.class, bundle);
            }
        }
    }

}
