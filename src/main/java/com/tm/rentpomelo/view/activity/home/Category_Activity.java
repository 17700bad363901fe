/*
 * Shows the categories passed in through the "rows" extra as two grids and returns the one the
 * user picks to the caller. initData splits the OfferBean rows by type into an online list, shown
 * in a two-column grid, and an offline list, shown in a four-column grid, each with its own
 * Category_Adapter. A pick from either grid is sent back with result code 120 under the "RowsBean"
 * extra, and the activity finishes. Offline picks must first pass a check on two shared-preference
 * flags; otherwise they open a popup that can lead to the recharge screen.
 */
package com.tm.rentpomelo.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.OfferBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.Category_Adapter;
import com.tm.rentpomelo.view.popwindows.CategoryPopWiondow;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Category_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;

    @BindView(R.id.online_rv)
    RecyclerView online_rv;
    @BindView(R.id.offline_rv)
    RecyclerView offline_rv;
    @BindView(R.id.online_tv)
    TextView online_tv;
    @BindView(R.id.offline_tv)
    TextView offline_tv;
    @BindView(R.id.cate_layout)
    LinearLayout cate_layout;

    Category_Adapter adapter;
    Category_Adapter offlineadapter;

    /**
     * Both lists are filled only when the intent carries "rows" and stay null otherwise, which the
     * null checks below account for.
     */
    private List<OfferBean.RowsBean> onlinerows;
    private List<OfferBean.RowsBean> offlinerows;
    OfferBean offerBean;

    @Override
    public int addContentView() {
        return R.layout.activity_category;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("品类");
        if (getIntent().hasExtra("rows")) {
            offerBean = (OfferBean) getIntent().getSerializableExtra("rows");
            onlinerows = new ArrayList<>();
            offlinerows = new ArrayList<>();

            // type 1 is an online category, everything else is offline
            for (int index = 0; index < offerBean.getRows().size(); index++) {
                if (offerBean.getRows().get(index).getType() == 1) {
                    onlinerows.add(offerBean.getRows().get(index));
                } else {
                    offlinerows.add(offerBean.getRows().get(index));
                }
            }
        }
        // A non-empty online list hides the offline label, and a non-empty offline list hides the
        // online label, so with both lists non-empty both labels end up hidden.
        if (onlinerows != null && onlinerows.size() > 0) {
            offline_tv.setVisibility(View.GONE);
        }
        if (offlinerows != null && offlinerows.size() > 0) {
            online_tv.setVisibility(View.GONE);
        }

        online_rv.setLayoutManager(new GridLayoutManager(Category_Activity.this, 2));
        adapter = new Category_Adapter();
        online_rv.setAdapter(adapter);
        // Without the "rows" extra the online adapter gets no rows and the online label is hidden.
        if (onlinerows != null) {
            adapter.setRows(onlinerows);
        } else {
            online_tv.setVisibility(View.GONE);
        }

        // The click position indexes onlinerows, the same list handed to this adapter, so the row
        // sent back matches the tile tapped.
        adapter.setCategoryOnclik(position -> {
            Intent intent = new Intent();
            intent.putExtra("RowsBean", onlinerows.get(position));
            setResult(120, intent);
            finish();
        });
        offline_rv.setLayoutManager(new GridLayoutManager(Category_Activity.this, 4));
        offlineadapter = new Category_Adapter();
        offline_rv.setAdapter(offlineadapter);
        if (offlinerows != null) {
            offlineadapter.setRows(offlinerows);
        } else {
            offline_tv.setVisibility(View.GONE);
        }

        offlineadapter.setCategoryOnclik(position -> {
            // An offline pick goes through only when "cityUnline" is "1" or "is_member" is "1".
            // Otherwise a CategoryPopWiondow anchored on cate_layout is shown, and a popup result
            // of 1 opens HeartBRechargeActivity while this screen stays open with no result set.
            if (!Tools.getSharedPreferencesValues(AppContext.applicationContext, "cityUnline").equals("1") && !Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member"), "1")) {
                CategoryPopWiondow popWiondow = new CategoryPopWiondow(Category_Activity.this, cate_layout, 1);
                popWiondow.setTg_listener(result -> {
                    if (result == 1) {
                        startActivity(new Intent(Category_Activity.this, HeartBRechargeActivity.class));
                    }
                });
            } else {
                Intent intent = new Intent();
                intent.putExtra("RowsBean", offlinerows.get(position));
                setResult(120, intent);
                finish();
            }
        });
    }


    /**
     * This handler is reached through the generated binding's debouncing listener, and the id
     * check limits it to the back icon.
     */
    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.activity_title_include_left_iv) {
            finish();
        }
    }

}
