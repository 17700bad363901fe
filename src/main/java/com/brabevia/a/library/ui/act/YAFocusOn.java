/*
 * Lists the users followed by the phone given in the intent, queried from the local user database
 * with the intent's "phone", "focusOnUser" and "blockUserPhone" extras and shown as a vertical
 * list on the fan-list layout. onResume reloads the list each time the screen returns. Tapping a
 * row opens that user's profile. A long press on a row's sub-button asks to unfollow, which
 * rewrites the current user's record from preferences and also edits the intent's following extra
 * so later reloads agree.
 */
package com.brabevia.a.library.ui.act;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseActivity;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.ada.YABlockedAda;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.views.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:关注
 */
public class YAFocusOn extends YABaseActivity implements SwipeRefreshLayout.OnRefreshListener, YABlockedAda.OnItemClickListener {
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_nullData;
    private VerticalSwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    private YABlockedAda mAdapter;
    /**
     * The adapter is built on this same list, so onRefresh clears and refills it in place.
     */
    private List<UserInfo> mList = new ArrayList<>();

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_fan;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tv_nullData = findViewById(R.id.tv_nullData);
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#CFC5FF"));
        tv_title.setText("关注");
        tv_nullData.setText("暂无关注用户");

    }

    @Override
    protected void initData() {
        LoadingDialog.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads at once on every resume, so returning from a profile shows the current data.
        onRefresh();
    }

    /**
     * 设置关注用户列表adapter
     */
    public void setAdapter() {
        try {
            // An empty list hides the list view and shows the empty-data text set in initViews.
            if (mList.size() > 0) {
                // The adapter and layout manager are created only on the first non-empty load;
                // later loads just notify the adapter.
                if (mAdapter == null) {
                    LinearLayoutManager layoutmanager = new LinearLayoutManager(YAFocusOn.this);
                    layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutmanager);
                    mAdapter = new YABlockedAda(YAFocusOn.this, mList);
                    mAdapter.setOnItemClickListener(YAFocusOn.this);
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
    protected void initListener() {
        iv_back.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(YAFocusOn.this);
    }

    @Override
    public void onRefresh() {
        mList.clear();
        // The extras are read from the current intent on each call, so the unfollow path's change
        // to "focusOnUser" is seen by the next reload.
        mList.addAll(UserDbController.getInstance(YAFocusOn.this).searchFocusOnAll(getIntent().getExtras().getString("phone"), getIntent().getExtras().getString("focusOnUser"), getIntent().getExtras().getString("blockUserPhone")));
        setAdapter();
        // The refresh spinner is stopped two seconds after the list is rebuilt.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeRefresh(swipeRefreshLayout);
            }
        }, 2000);
    }

    @Override
    public void onItemClick(View view, int position) {
        // A row holding the current user's own phone opens nothing.
        if (!mList.get(position).getPhone().equals(PreferencesUtils.getPhone())) {
            //其他用户的信息
            Bundle bundle = new Bundle();
            bundle.putString("phone", mList.get(position).getPhone());
            AppManager.getInstance().jumpActivity(YAFocusOn.this, YAUserInfo.class, bundle);
        }
    }


    @Override
    public void onItemLongClick(View view, final int position) {
        // Only long presses on a row's sub-button lead to unfollowing; long presses on other views
        // do nothing.
        if (view.getId() == R.id.ll_subBtn) {
            DialogUtils.getInstance().showToastDialog(YAFocusOn.this, "温馨提示", "确定取消关注 “" + mList.get(position).getNickname() + "“ ?", "取消", "取消关注", true, new DialogUtils.DialogTwoBtnClickListener() {
                @Override
                public void OnLeftBtnClick(List<String> dataList) {
                }

                @Override
                public void OnRightBtnClick(List<String> dataList) {
                    // Rebuilds the current user's full record from preferences, so the update
                    // changes only the following list and keeps every other field.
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
                    info.setLikeDynamic(PreferencesUtils.getLikeDynamic());
                    info.setLikeUser(PreferencesUtils.getLikeUser());
                    info.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
                    // The following list is a comma-terminated string of phones, e.g. "111,222,"
                    // minus "222," gives "111,". A leading comma is added so that only a whole
                    // entry matches; it is dropped again after the replacement.
                    info.setFocusOnUser(("," + PreferencesUtils.getFocusOnUser()).replace("," + mList.get(position).getPhone() + ",", ",").substring(1));
                    info.setFanUser(PreferencesUtils.getFanUser());
                    info.setPostUser(PreferencesUtils.getPostUser());
                    //更新数据库
                    UserDbController.getInstance(YAFocusOn.this).update(YAFocusOn.this, info);
                    // The list shown is rebuilt from the intent's following string, so the entry
                    // leaves it there too.
                    getIntent().putExtra("focusOnUser", ("," + getIntent().getExtras().getString("focusOnUser")).replace("," + mList.get(position).getPhone() + ",", ",").substring(1));
                    // The row stays for two seconds behind the loading dialog. It is then removed
                    // by the position captured at the long press, and the list is redrawn, showing
                    // the empty-data text if it was the last row.
                    LoadingDialog.showLoading();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.closeDialog();
                            //改变界面内容
                            mList.remove(position);
                            setAdapter();
                        }
                    }, 2000);
                }
            });

        }


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            YABaseActivity.onBackPressedAct(this);
        }
    }
}
