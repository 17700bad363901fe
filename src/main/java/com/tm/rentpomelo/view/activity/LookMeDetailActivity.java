/*
 * Shows the rows of a LookMeBean.DataDTO passed in the intent as a two-column grid. Tapping a row
 * either opens that user's profile or sends the viewer to certification, depending on the "is_pay"
 * shared preference.
 */
package com.tm.rentpomelo.view.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.LookMeBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.adapter.LookMeDetailAdapter;

public class LookMeDetailActivity extends BaseActivity {
    @BindView(R.id.alllike_rv)
    RecyclerView alllike_rv;
    LookMeDetailAdapter adapter;

    @BindView(R.id.alllike_layout)
    LinearLayout alllike_layout;

    LookMeBean.DataDTO dataDTO;

    @Override
    public void initData() {
        darkImmerseFontColor();
        // The caller must put a LookMeBean.DataDTO under "Rows"; without it dataDTO is null and
        // the getRows() call below throws.
        dataDTO = (LookMeBean.DataDTO) getIntent().getSerializableExtra("Rows");
        alllike_rv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new LookMeDetailAdapter(dataDTO.getRows());
        alllike_rv.setAdapter(adapter);

        //列表点击
        adapter.setChildListener(new LookMeDetailAdapter.ChildListener() {
            @Override
            public void onclick(int position) {
                // An absent "is_pay" value counts as 0, so certification is shown unless a nonzero
                // value has been stored.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(LookMeDetailActivity.this);
                } else {
                    // position is used as an index into dataDTO.getRows(), the list that was
                    // handed to the adapter, and that row's user_id goes to UserInfoActivity as
                    // "user_id".
                    startActivity(new Intent(LookMeDetailActivity.this, UserInfoActivity.class).putExtra("user_id", dataDTO.getRows().get(position).getUser_id()));
                }

            }
        });
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public int addContentView() {
        return R.layout.alllikeactivity;
    }
}
