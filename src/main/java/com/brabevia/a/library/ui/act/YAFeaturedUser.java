/*
 * Shows a two-column grid of users loaded from the local user database, choosing the query by the
 * intent's "dataType" extra: one label lists featured users, the other lists users whose stored
 * location key matches the device's state and city. initTitle keeps the intent extras in bundle,
 * which initViews and every onRefresh read, so the extra must be present before either runs. Each
 * onResume schedules a reload, and the nearby mode reloads again once a location is found. Tapping
 * a card opens that user's profile, and its edit button offers blocking, which rewrites the
 * current user's record, or reporting.
 */
package com.brabevia.a.library.ui.act;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.dialog.location.GPSLocation;
import com.brabevia.a.library.ui.ada.YAHomeUserAda;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.AsyncTaskExecutor;
import com.brabevia.a.library.utils.StateBarTranslucentUtils;
import com.brabevia.a.library.views.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class YAFeaturedUser extends YABaseActivity implements  SwipeRefreshLayout.OnRefreshListener, YAHomeUserAda.OnItemClickListener {
    private ImageView iv_back;
    private TextView tv_title;
    private VerticalSwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView tv_nullData;
    private YAHomeUserAda mAdapter;
    /**
     * Intent extras kept by initTitle; onRefresh reads "dataType" from here on every reload, not
     * only at start.
     */
    Bundle bundle;
    /**
     * The adapter is built on this same list object, so reloads clear and refill it in place
     * rather than assigning a new list; notifyDataSetChanged only reflects new data because of
     * that.
     */
    private List<UserInfo> mList = new ArrayList<>();

    /**
     * 省
     */
    private String stateStr = "";
    /**
     * 城市
     */
    private String cityStr = "";

    @Override
    protected int initRootView() {
        StateBarTranslucentUtils.setAndroidNativeLightStatusBar(this, 4);
        return R.layout.activity_ya_featured_user;
    }

    @Override
    protected void initTitle() {
        bundle = getIntent().getExtras();
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        recyclerView = findViewById(R.id.recyclerView);
        swipeRefreshLayout = (VerticalSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        tv_nullData = findViewById(R.id.tv_nullData);
        tv_title.setText(bundle.getString("dataType"));
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#CFC5FF"));
        // Only the nearby label needs setup here; the featured list is loaded entirely by
        // onRefresh, and any other value does no work.
        String title = bundle.getString("dataType");
        switch (title) {
            case "精选用户":
                break;
            case "同城的人":
                // The location lookup runs on a background thread, and its result is then read
                // again on the UI thread, where the fields and views are changed.
                AsyncTaskExecutor.getInstance().executeNow(new Runnable() {
                    @Override
                    public void run() {
                        //获取定位
                        GPSLocation.getGPSLocation(YAFeaturedUser.this);
                        //数据 控件操作 在主线程中进行
                        YAFeaturedUser.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Until a location is found, stateStr and cityStr stay empty and
                                // the nearby query key is just "-". Once found, state S and city C
                                // give the key "S-C" and the list reloads at once.
                                if (GPSLocation.getGPSLocation(YAFeaturedUser.this) != null) {
                                    cityStr = GPSLocation.getGPSLocation(YAFeaturedUser.this).getCity();
                                    stateStr = GPSLocation.getGPSLocation(YAFeaturedUser.this).getState();
                                    onRefresh();
                                }
                            }
                        });
                    }
                });
                break;
        }


    }

    @Override
    protected void initData() {
        // The dialog shown here is closed by onRefresh one second after its list is built, so the
        // first reload, posted from onResume, ends it.
        LoadingDialog.showLoading();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The 500 ms delay runs the reload after the screen is shown. Because it runs on every
        // resume, coming back from a profile or the report screen also reloads the list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onRefresh();

            }
        }, 500);
    }

    /**
     * 设置用户列表adapter
     */
    public void setAdapter() {
        try {
            // An empty list hides the grid and shows the empty-data text instead.
            if (mList.size() > 0) {
                // The adapter and the two-column grid layout are created on the first non-empty
                // load only; later loads just notify the adapter, which already holds mList.
                if (mAdapter == null) {
                    GridLayoutManager layoutmanager = new GridLayoutManager(YAFeaturedUser.this, 2);
                    layoutmanager.setOrientation(GridLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutmanager);
                    mAdapter = new YAHomeUserAda(YAFeaturedUser.this, mList);
                    mAdapter.setOnItemClickListener(YAFeaturedUser.this);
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
        // The list is cleared first, so a dataType matching neither label leaves it empty and
        // setAdapter shows the empty-data text.
        mList.clear();
        String title = bundle.getString("dataType");
        switch (title) {
            case "精选用户":
                mList.addAll(UserDbController.getInstance(YAFeaturedUser.this).searchFeaturedAll());
                break;
            case "同城的人":
                mList.addAll(UserDbController.getInstance(YAFeaturedUser.this).searchNearbyAll(stateStr + "-" + cityStr));
                break;
        }
        setAdapter();

        // One second after the list is built, both the pull-to-refresh spinner and the loading
        // dialog are closed, whichever of them started the reload.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeRefresh(swipeRefreshLayout);

                LoadingDialog.closeDialog();
            }
        }, 1000);

    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(YAFeaturedUser.this);
    }

    @Override
    public void onItemClick(View view, final int position) {
        // Tapping a card's main area opens that user's profile, keyed by phone, but does nothing
        // on the current user's own card.
        if (view.getId() == R.id.ll_subBtn) {
            if (!mList.get(position).getPhone().equals(PreferencesUtils.getPhone())) {
                //其他用户的信息
                Bundle bundle = new Bundle();
                bundle.putString("phone", mList.get(position).getPhone());
                AppManager.getInstance().jumpActivity(YAFeaturedUser.this, YAUserInfo.class, bundle);
            }
        } else if (view.getId() == R.id.iv_editBtn) {
            // Three-button sheet: the top button asks to confirm a block, the center one opens the
            // report screen, and the bottom one does nothing further.
            DialogUtils.getInstance().showSetUserToastDialog(YAFeaturedUser.this, "加入黑名单", "举报该用户", new DialogUtils.DialogThreeBtnClickListener() {
                @Override
                public void OnTopClick() {
                    DialogUtils.getInstance().showToastDialog(YAFeaturedUser.this, "温馨提示", "确定把 “" + mList.get(position).getNickname() + "“ 加入黑名单?", "取消", "加入黑名单", true, new DialogUtils.DialogTwoBtnClickListener() {
                        @Override
                        public void OnRightBtnClick(List<String> dataList) {
                            // Blocks the user at the tapped position. The phone is stored in
                            // preferences, then the current user's full record is rebuilt from
                            // preferences so that the database update keeps every other field.
                            PreferencesUtils.setGet_User_Block_Phone(YAFeaturedUser.this, mList.get(position).getPhone());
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
                            // The block list is a comma-terminated string of phones, so blocking
                            // 222 when the list is "111," gives "111,222,".
                            info.setBlockUserPhone(PreferencesUtils.getBlockUserPhone() + mList.get(position).getPhone() + ",");
                            info.setLikeDynamic(PreferencesUtils.getLikeDynamic());
                            info.setLikeUser(PreferencesUtils.getLikeUser());
                            info.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
                            info.setFocusOnUser(PreferencesUtils.getFocusOnUser());
                            info.setFanUser(PreferencesUtils.getFanUser());
                            info.setPostUser(PreferencesUtils.getPostUser());
                            //更新数据库
                            UserDbController.getInstance(YAFeaturedUser.this).update(YAFeaturedUser.this, info);
                            //改变界面内容
                            mList.remove(position);
                            // Removing the entry from mList drops the card at once without a
                            // database reload. The adapter only exists if the list was non-empty
                            // at some earlier load, hence the check.
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();

                            }
                            // A loading dialog is shown for two seconds after the block is saved.
                            LoadingDialog.showLoading();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.closeDialog();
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
                    //举报该用户
                    Bundle bundle = new Bundle();
                    // The report screen receives the tapped user's nickname and type 2.
                    bundle.putString("username", mList.get(position).getNickname());
                    bundle.putInt("type", 2);
                    AppManager.getInstance().jumpActivity(YAFeaturedUser.this, YARepoet.class, bundle);

                }

                @Override
                public void OnBottomClick() {

                }
            });


        }

    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            YABaseActivity.onBackPressedAct(this);
        }
    }
}
