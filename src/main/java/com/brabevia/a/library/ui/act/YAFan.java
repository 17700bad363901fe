/*
 * Lists fan users that UserDbController loads using the "phone" and "blockUserPhone" intent
 * extras. The list reloads on every resume and on every pull-to-refresh. Rows use YABlockedAda,
 * and tapping another user's row opens YAUserInfo for that phone.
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
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.ada.YABlockedAda;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.views.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class YAFan extends YABaseActivity implements SwipeRefreshLayout.OnRefreshListener, YABlockedAda.OnItemClickListener {

    private VerticalSwipeRefreshLayout swipeRefreshLayout;
    private ImageView iv_back;
    private TextView tv_title, tv_nullData;
    /**
     * The adapter is handed this same list, so refreshing it in place and notifying updates the
     * rows.
     */
    private List<UserInfo> mList = new ArrayList<>();
    private YABlockedAda mAdapter;
    private RecyclerView recyclerView;

    @Override
    protected void initTitle() {

    }

    @Override
    protected int initRootView() {
        return R.layout.activity_ya_fan;
    }

    @Override
    protected void initViews() {
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        tv_nullData = findViewById(R.id.tv_nullData);

        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#CFC5FF"));
        tv_nullData.setText("暂无粉丝用户");

    }

    @Override
    protected void initData() {
        tv_title.setText("粉丝");

        // Shown once here; it is closed by the delayed task in onRefresh.
        LoadingDialog.showLoading();

    }

    @Override
    protected void initListener() {
        iv_back.setOnClickListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads on every resume, so the list is current when the user returns to this screen.
        onRefresh();
    }


    @Override
    public void onRefresh() {
        mList.clear();
        // Needs the launching intent to carry extras; both extras go unchanged to searchFanAll.
        mList.addAll(UserDbController.getInstance(YAFan.this).searchFanAll(getIntent().getExtras().getString("phone"), getIntent().getExtras().getString("blockUserPhone")));
        setAdapter();
        // The loading dialog and the refresh spinner close 2000 ms after each load, whatever the
        // time the load took.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LoadingDialog.closeDialog();
                closeRefresh(swipeRefreshLayout);
            }
        }, 2000);
    }


    /**
     * The adapter is created on the first non-empty load and only notified afterwards. An empty
     * list hides the RecyclerView and shows the "no fans" text.
     */
    public void setAdapter() {
        try {
            if (mList.size() > 0) {
                if (mAdapter == null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(layoutManager);
                    mAdapter = new YABlockedAda(this, mList);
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
    public void onItemClick(View view, int position) {
        // A tap on the current user's own row is ignored.
        if (!mList.get(position).getPhone().equals(PreferencesUtils.getPhone())) {
            Bundle bundle = new Bundle();
            bundle.putString("phone", mList.get(position).getPhone());
            AppManager.getInstance().jumpActivity(this, YAUserInfo.class, bundle);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressedAct(this);
        }

    }
}
