/*
 * Shows the screen for cancelling a booking. It has a title bar, a list filled by
 * CancleSubscribeAdapter, a text field with a counter label and a confirm button. The layout id
 * comes from addContentView, and initData styles the status bar, sets the title and attaches the
 * list. The generated binding class fills the annotated fields and routes back-icon clicks to
 * onViewClicked, which is the only click handling here.
 */
package com.tm.rentpomelo.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.view.adapter.activity.CancleSubscribeAdapter;

public class CancleSubscribeActivity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.cancle_rv)
    RecyclerView cancleRv;
    @BindView(R.id.cancle_edt)
    EditText cancleEdt;
    @BindView(R.id.edt_num_tv)
    TextView edtNumTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    /**
     * Created with no arguments in initData, so the list shows whatever the adapter holds by
     * default.
     */
    CancleSubscribeAdapter adapter;

    @Override
    public int addContentView() {
        return R.layout.activity_canclesubscribe;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("取消预约");
        // The list needs a layout manager before it can show items, so one is set before the
        // adapter is attached.
        cancleRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new CancleSubscribeAdapter();
        cancleRv.setAdapter(adapter);
    }

    /**
     * Only the back icon is wired, so clicks on the confirm label or the other title views do
     * nothing here.
     */
    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
