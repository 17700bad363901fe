/*
 * Shows the posts stored for the phone number in the "phone" extra. It reloads them from
 * DynamicDbController on every resume and on every pull-to-refresh. One shared mList feeds
 * YADynamicAda, and setAdapter either draws it or shows an empty-state label. Item taps open a
 * post's details, open another user's profile, delete the user's own post, block or report someone
 * else, or toggle a like. A like writes both the current user's record through UserDbController
 * and the post through DynamicDbController. The title's "more" button appears only when the listed
 * posts are the user's own, and it opens YAAddDynamic.
 */
package com.brabevia.a.library.ui.act;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.brabevia.a.library.views.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class YAPost extends YABaseActivity implements SwipeRefreshLayout.OnRefreshListener, YADynamicAda.OnItemClickListener {

    private ImageView iv_back;
    private FrameLayout fl_titleViewBG;
    private VerticalSwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private YADynamicAda mAdapter;
    private TextView tv_title, tv_nullData;
    /**
     * The adapter keeps this same list instance, so refreshes clear and refill it in place rather
     * than assigning a new list. notifyDataSetChanged is then enough to redraw.
     */
    private List<YADynamicInfo> mList = new ArrayList<>();
    private ImageView title_more;

    @Override
    protected int initRootView() {
        // Reuses the activity_ya_fan layout, which supplies the title bar, refresh layout, list
        // and empty-state label found in initViews.
        return R.layout.activity_ya_fan;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initViews() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        fl_titleViewBG = (FrameLayout) findViewById(R.id.fl_titleViewBG);
        swipeRefreshLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tv_nullData = (TextView) findViewById(R.id.tv_nullData);
        title_more = (ImageView) findViewById(R.id.title_more);

        // Compares the "phone" extra with the logged-in phone, so the add-post button appears only
        // on the user's own post list.
        if (getIntent().getExtras().getString("phone").equals(PreferencesUtils.getPhone())) {
            title_more.setVisibility(View.VISIBLE);
        } else {
            title_more.setVisibility(View.GONE);
        }

        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#00E7C1"));
        tv_nullData.setText("暂未发布过动态");
    }

    @Override
    protected void initData() {
        tv_title.setText("动态");
        fl_titleViewBG.setBackgroundColor(Color.parseColor("#ffffff"));
        // The loading dialog opened here is closed by the delayed runnable that onRefresh posts,
        // and onResume triggers that refresh right after setup.
        LoadingDialog.showLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading in onResume re-reads the database each time the screen returns to the
        // foreground, for example after YAAddDynamic or YADynamicDetails closes.
        onRefresh();
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        title_more.setOnClickListener(this);
    }

    /**
     * The layout manager and adapter are created only on the first call that finds items; later
     * calls just notify. If the first load is empty, the adapter stays null until some later call
     * sees a non-empty list.
     */
    public void setAdapter() {
        try {
            if (mList.size() > 0) {
                if (mAdapter == null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    mAdapter = new YADynamicAda(this, mList);
                    mAdapter.setOnItemClickListener(this);
                    recyclerView.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                recyclerView.setVisibility(View.VISIBLE);
                tv_nullData.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                tv_nullData.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onRefresh() {
        // Clearing first means the list holds exactly what searchMyAll returns for the given
        // phone, with no leftovers from the previous load.
        mList.clear();
        mList.addAll(DynamicDbController.getInstance(this).searchMyAll(getIntent().getExtras().getString("phone")));
        setAdapter();
        // Each refresh posts its own runnable, which hides the loading dialog and the refresh
        // spinner 3000 ms later, however fast the database read was.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.closeDialog();
                closeRefresh(swipeRefreshLayout);
            }
        }, 3000);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Both the item body and the comment button open the details screen. Each field is copied
        // by hand into a YADynamicDetailsInfo, which is passed as a Serializable under
        // "dynamicDetailsInfo".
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

            bundle.putSerializable("dynamicDetailsInfo", dynamicDetailsInfo);
            AppManager.getInstance().jumpActivity(this, YADynamicDetails.class, bundle);
        } else if (view.getId() == R.id.iv_dyimg) {
            // Tapping the avatar on one's own post does nothing. For anyone else it opens
            // YAUserInfo with that poster's phone.
            if (!mList.get(position).getPhone().equals(PreferencesUtils.getPhone())) {
                Bundle bundle = new Bundle();
                bundle.putString("phone", mList.get(position).getPhone());
                AppManager.getInstance().jumpActivity(this, YAUserInfo.class, bundle);
            }
        } else if (view.getId() == R.id.iv_moreBtn) {
            // Owners get a delete confirmation; everyone else gets a three-choice sheet. The
            // position used inside the callbacks is the one captured when the dialog was opened.
            if (mList.get(position).getPhone().equals(PreferencesUtils.getPhone())) {
                DialogUtils.getInstance().showToastDialog(YAPost.this, "温馨提示", "确定删除当前动态吗", "取消", "删除", true, new DialogUtils.DialogTwoBtnClickListener() {
                    @Override
                    public void OnRightBtnClick(List<String> dataList) {
                        // The row is deleted by id in the database first, then removed from mList
                        // at the same index, so the redraw by setAdapter matches the stored data
                        // without a reload.
                        DynamicDbController.getInstance(YAPost.this).delete(mList.get(position).getId());
                        mList.remove(position);
                        setAdapter();
                        CustomToast.INSTANCE.showToast(YAPost.this, "删除成功!");
                    }

                    @Override
                    public void OnLeftBtnClick(List<String> dataList) {

                    }
                });
            } else {
                // Top choice blocks the poster, the centre choice reports the post, and the bottom
                // choice does nothing.
                DialogUtils.getInstance().showSetUserToastDialog(YAPost.this, "加入黑名单", "举报此内容", new DialogUtils.DialogThreeBtnClickListener() {
                    @Override
                    public void OnTopClick() {
                        DialogUtils.getInstance().showToastDialog(YAPost.this, "温馨提示", "确定把 “" + mList.get(position).getNickname() + "“ 加入黑名单?", "取消", "加入黑名单", true, new DialogUtils.DialogTwoBtnClickListener() {
                            @Override
                            public void OnRightBtnClick(List<String> dataList) {
                                // The blocked phone goes to preferences here and is also appended
                                // to the block list inside the user record below.
                                PreferencesUtils.setGet_User_Block_Phone(YAPost.this, mList.get(position).getPhone());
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
                                // The block list uses the same comma-terminated format as the like
                                // list. A stored "111," with poster phone 222 becomes "111,222,".
                                userInfo.setBlockUserPhone(PreferencesUtils.getBlockUserPhone() + mList.get(position).getPhone() + ",");
                                userInfo.setLikeDynamic(PreferencesUtils.getLikeDynamic());
                                userInfo.setLikeUser(PreferencesUtils.getLikeUser());
                                userInfo.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
                                userInfo.setFocusOnUser(PreferencesUtils.getFocusOnUser());
                                userInfo.setFanUser(PreferencesUtils.getFanUser());
                                userInfo.setPostUser(PreferencesUtils.getPostUser());
                                UserDbController.getInstance(YAPost.this).update(YAPost.this, userInfo);
                                LoadingDialog.showLoading();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        LoadingDialog.closeDialog();
                                        // After the 2000 ms delay this closes any open details and
                                        // user-info screens, then this one.
                                        AppManager.getInstance().finishActivity(YADynamicDetails.class);
                                        AppManager.getInstance().finishActivity(YAUserInfo.class);
                                        onBackPressedAct(YAPost.this);
                                    }
                                }, 2000);
                            }

                            @Override
                            public void OnLeftBtnClick(List<String> dataList) {

                            }
                        });
                    }

                    @Override
                    public void OnCenterClick() {
                        Bundle bundle = new Bundle();
                        bundle.putString("username", mList.get(position).getNickname());
                        // The report screen receives the poster's nickname under "username" and
                        // the type value 1.
                        bundle.putInt("type", 1);
                        AppManager.getInstance().jumpActivity(YAPost.this, YARepoet.class, bundle);
                    }

                    @Override
                    public void OnBottomClick() {

                    }
                });
            }
        } else if (view.getId() == R.id.tv_likeBtn)/*点赞*/ {
            // The user record is rebuilt from preferences with only likeDynamic left to the branch
            // below. The post copy takes every field from the list entry except likeNum and
            // isLikeUser, which the branch sets.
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

            // Liked post ids are kept as a comma-separated string, and membership is tested on the
            // whole id between commas, so id 1 does not count as present when "12," is stored.
            if (!("," + PreferencesUtils.getLikeDynamic()).contains("," + String.valueOf(mList.get(position).getId()) + ",")) {//点赞
                // Liking appends the id. With "3,7," stored and id 9, the list becomes "3,7,9,",
                // the count goes from 4 to 5, and the current phone plus a comma is added to the
                // post's liker list.
                userInfo.setLikeDynamic(PreferencesUtils.getLikeDynamic() + String.valueOf(mList.get(position).getId()) + ",");
                dynamicInfo.setLikeNum(mList.get(position).getLikeNum() + 1);
                dynamicInfo.setIsLikeUser(mList.get(position).getIsLikeUser() + PreferencesUtils.getPhone() + ",");
            } else {//取消点赞
                // Unliking removes the whole "id," entry and lowers the count by one.
                userInfo.setLikeDynamic(("," + PreferencesUtils.getLikeDynamic()).replace("," + String.valueOf(mList.get(position).getId()) + ",", ",").substring(1));
                // With "3,9,7," stored and id 9, the prefixed string ",3,9,7," becomes ",3,7,".
                // Dropping the added leading comma leaves "3,7,".
                dynamicInfo.setLikeNum(mList.get(position).getLikeNum() - 1);
                // Removes every occurrence of the current phone followed by a comma from the
                // post's liker list.
                dynamicInfo.setIsLikeUser(mList.get(position).getIsLikeUser().replaceAll(PreferencesUtils.getPhone() + ",", ""));
            }
            // The user record is written before the post, and both writes finish before setAdapter
            // redraws the list.
            UserDbController.getInstance(this).update(this, userInfo);
            DynamicDbController.getInstance(this).update(dynamicInfo);
            // mList holds the database session's own row objects, which update has just changed,
            // so the list and the next tap use the new count.
            setAdapter();
        }
    }

    /**
     * Long-pressing an item has no effect here.
     */
    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        } else if (v.getId() == R.id.title_more) {
            // Opens the add-post screen with no extras. The list picks up a new post when onResume
            // refreshes on return.
            AppManager.getInstance().jumpActivity(this, YAAddDynamic.class, null);
        }
    }

}
