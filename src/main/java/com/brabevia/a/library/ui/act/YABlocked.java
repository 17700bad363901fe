/*
 * Lists the users on the block list and lets the user remove one after confirming. onResume calls
 * onRefresh, which reloads mList from UserDbController.searchBlackAll and passes it to setAdapter.
 * setAdapter creates the RecyclerView adapter the first time the list is non-empty and afterwards
 * only notifies it, switching between the list and the empty-data text. A long press on an item's
 * ll_subBtn asks for confirmation, writes the current user record back with that phone removed
 * from the block string, and drops the row after a delay.
 */
package com.brabevia.a.library.ui.act;

import android.graphics.Color;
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
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.ada.YABlockedAda;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.views.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单
 */
public class YABlocked extends YABaseActivity implements SwipeRefreshLayout.OnRefreshListener, YABlockedAda.OnItemClickListener {

    private ImageView iv_back;
    private TextView tv_title ,tv_nullData;
    private FrameLayout fl_titleViewBG;
    private VerticalSwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private YABlockedAda mAdapter;
    /**
     * The adapter holds this same list instance, which is why onRefresh clears and refills it
     * instead of assigning a new list.
     */
    private List<UserInfo> mList = new ArrayList<>();


    @Override
    protected int initRootView() {
        return R.layout.activity_ya_blocked;
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        fl_titleViewBG = findViewById(R.id.fl_titleViewBG);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tv_nullData = findViewById(R.id.tv_nullData);

        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#CFC5FF"));
    }

    @Override
    protected void initData() {
        tv_title.setText("黑名单");
        fl_titleViewBG.setBackgroundColor(Color.parseColor("#ffffff"));
        LoadingDialog.showLoading();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume brings the list up to date whenever the screen comes back into
        // view.
        onRefresh();
    }

    public void setAdapter() {
        try {
            // The adapter is only created once the list is non-empty; while the list is empty,
            // only the visibility of the two views is switched.
            if (mList.size() > 0) {
                if (mAdapter == null) {
                    LinearLayoutManager manager = new LinearLayoutManager(this);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(manager);
                    mAdapter = new YABlockedAda(this, mList);
                    mAdapter.setOnItemClickListener(this);
                    recyclerView.setAdapter(mAdapter);
                } else {
                    mAdapter.notifyDataSetChanged();
                }
                recyclerView.setVisibility(View.VISIBLE);
                tv_nullData.setVisibility(View.GONE);
            }else {
                recyclerView.setVisibility(View.GONE);
                tv_nullData.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            }
    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    /***** 点击事件 ****/
    @Override
    public void onClick(View v) {
        if (v.getId() == iv_back.getId()) {
            YABaseActivity.onBackPressedAct(this);
        }
    }

    @Override
    public void onRefresh() {
        mList.clear();
        mList.addAll(UserDbController.getInstance(this).searchBlackAll());
        setAdapter();
        // The refresh spinner is stopped 2 seconds later, however quickly the query returned.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeRefresh(swipeRefreshLayout);
            }
        },2000);
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemLongClick(View view, final int position) {
        // Only long presses on the ll_subBtn view open the dialog; other views in the row are
        // ignored.
        if (view.getId() == R.id.ll_subBtn) {

            DialogUtils.getInstance().showToastDialog(this,
                    "温馨提示", "确定把 “" + mList.get(position).getNickname() + "“ 移出黑名单?",
                    "取消", "确定", true, new DialogUtils.DialogTwoBtnClickListener() {
                        @Override
                        public void OnRightBtnClick(List<String> dataList) {

                            // Records the removed user's phone through PreferencesUtils before the
                            // user record is rebuilt.
                            PreferencesUtils.setGet_User_Block_Phone(YABlocked.this, mList.get(position).getPhone());
                            //更新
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
                            // Removes the phone together with its trailing comma; replaceAll
                            // treats it as a regular expression, e.g. "111,222," minus 111 gives
                            // "222,".
                            info.setBlockUserPhone(PreferencesUtils.getBlockUserPhone().replaceAll(((mList.get(position).getPhone()) +","),""));
                            info.setLikeDynamic(PreferencesUtils.getLikeDynamic());
                            info.setLikeUser(PreferencesUtils.getLikeUser());
                            info.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
                            info.setFocusOnUser(PreferencesUtils.getFocusOnUser());
                            info.setFanUser(PreferencesUtils.getFanUser());
                            info.setPostUser(PreferencesUtils.getPostUser());
                            UserDbController.getInstance(YABlocked.this).update(YABlocked.this, info);

                            LoadingDialog.showLoading();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    LoadingDialog.closeDialog();
                                    // Uses the position captured at the long press, 2 seconds
                                    // after confirmation, then refreshes the views through
                                    // setAdapter.
                                    mList.remove(position);
                                    setAdapter();
                                }
                            },2000);
                        }
                        @Override
                        public void OnLeftBtnClick(List<String> dataList) {
                        }
                    });
        }
    }

    @Override
    protected void initTitle() {

    }
}
