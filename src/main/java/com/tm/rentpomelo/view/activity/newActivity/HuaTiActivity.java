/*
 * Shows a topic list whose adapter is built from values saved in shared preferences, chosen by the
 * screen title passed in the intent. The title extra is shown in the header and compared against
 * two fixed titles. When neither matches, or the matching preference is empty, no adapter is set
 * and a short toast is shown instead. Refresh and load-more only close their indicators, and no
 * data is fetched here.
 */
package com.tm.rentpomelo.view.activity.newActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.newActivity.adapter.HuaTiAdapter;

public class HuaTiActivity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.first_child_rv)
    RecyclerView first_child_rv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    HuaTiAdapter child_adapter;
    private String url;
    private String huatititle;

    @Override
    public int addContentView() {
        return R.layout.huatiactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        // The intent must carry a title extra, since it is shown here and equals is later called
        // on it directly.
        activityTitleIncludeCenterTv.setText(getIntent().getStringExtra("title"));

        // Pull-to-refresh loads nothing and only closes the indicator after 1000 ms.
        refreshFind.setOnRefreshListener(refreshLayout -> refreshFind.finishRefresh(1000));
        refreshFind.setOnLoadMoreListener(refreshLayout -> refreshFind.finishLoadMore());
        // For "发布的话题", the saved "huati" value becomes the adapter url. huatititle has not been
        // set on this branch, so the adapter receives null for it.
        if (getIntent().getStringExtra("title").equals("发布的话题") && !Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "huati"))) {
            url = Tools.getSharedPreferencesValues(AppContext.applicationContext, "huati");
            child_adapter = new HuaTiAdapter(url, huatititle);
            first_child_rv.setLayoutManager(new MyLinearLayoutManager(HuaTiActivity.this));
            first_child_rv.setAdapter(child_adapter);

        }else if (getIntent().getStringExtra("title").equals("参与的话题")&&!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "huatititle"))){
            // This branch checks "huatititle" but takes the url from "huatititleurl".
            url = Tools.getSharedPreferencesValues(AppContext.applicationContext, "huatititleurl");
            huatititle = Tools.getSharedPreferencesValues(AppContext.applicationContext, "huatititle");
            child_adapter = new HuaTiAdapter(url, huatititle);
            first_child_rv.setLayoutManager(new MyLinearLayoutManager(HuaTiActivity.this));
            first_child_rv.setAdapter(child_adapter);
        }else {
            // Neither title matched, or its preference was empty, so the list is left without an
            // adapter.
            Toast.makeText(this,"暂无数据，请发布话题",Toast.LENGTH_SHORT).show();
        }

    }



    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        // Only the back icon is bound here, and it closes the screen.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }
}
