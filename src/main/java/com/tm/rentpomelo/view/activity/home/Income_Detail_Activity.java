/*
 * Shows a paged, filterable list of income entries for one room, with a running total fetched from
 * the server. The filters are a keyword and start and end times in epoch seconds, and they live in
 * fields. Each search, reset, time pick, pull-to-refresh and load-more goes through getUser_2. It
 * posts those filters with the current page, then either replaces the shown list (page 1) or
 * appends to it. A single time picker, built in initData, serves both time fields, and time_Type
 * tells its callback which one to fill.
 */
package com.tm.rentpomelo.view.activity.home;

import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.Income_Detail_Bean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.StringUtils;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.Income_De_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Income_Detail_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.start_time)
    TextView startTimes;
    @BindView(R.id.end_time)
    TextView endTimes;
    @BindView(R.id.income_d_rv)
    RecyclerView incomeDRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.all_price_tv)
    TextView all_price_tv;
    @BindView(R.id.income_layout)
    LinearLayout income_layout;
    /**
     * Shared by the start and end time fields. initData builds it before onViewClicked can show
     * it.
     */
    TimePickerView pvTime;
    /**
     * 1代表开始时间，2代表结束时间
     */
    private int time_Type = -1;
    /**
     * Last picked time as an epoch-second string, as returned by getTime.
     */
    private String time;
    Income_De_Adapter adapter;
    /**
     * 1-based page sent with each request. Refresh and the time-field taps reset it to 1, and only
     * load-more increases it.
     */
    private int page = 1;
    /**
     * An empty string means no filter: getUser_2 leaves out the keyword, startTime and endTime
     * params while they are empty.
     */
    private String keyword = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * Read from the "room_id" intent extra and sent on every request.
     */
    private String room_id;
    /**
     * The server's hasNext value from the last successful response. Load-more advances the page
     * only while this is true.
     */
    private boolean hasmore = true;
    /**
     * Items handed to the adapter. Page 1 replaces them with the response list, and later pages
     * are appended.
     */
    private List<Income_Detail_Bean.DataBean> data = new ArrayList<>();

    @Override
    public int addContentView() {
        return R.layout.income_detail_activity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        room_id = getIntent().getStringExtra("room_id");
        activityTitleIncludeCenterTv.setText("筛选");
        activityTitleIncludeRightTv.setText("重置");
        activityTitleIncludeRightTv.setTextColor(Color.parseColor("#FDC141"));
        adapter = new Income_De_Adapter();
        incomeDRv.setLayoutManager(new MyLinearLayoutManager(Income_Detail_Activity.this));
        incomeDRv.setAdapter(adapter);
        initTimePicker();
        getUser_2();
        searchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 0 covers keyboards that report no action; those run the search only
                // when a key event comes along with it.
                if (actionId == 0 || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        keyword = searchEdt.getText().toString().trim();
                        getUser_2();
                        hideSoftInput();
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes onSuccess replace the list instead of appending to
                // it.
                hasmore = true;
                page = 1;
                getUser_2();
                // Closes the refresh indicator after 1000 ms, whether or not the request has
                // finished.
                refreshFind.finishRefresh(1000);

            }
        });
        // While load-more is disabled, swiping up never triggers the listener below.
        refreshFind.setEnableLoadMore(false);
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When hasmore is false the page stays the same and no request is sent, but the
                // indicator is still closed.
                if (hasmore) {
                    page++;
                    getUser_2();
                }
                refreshFind.finishLoadMore();

            }
        });
        // Plays the refresh animation and calls the refresh listener above, which resets page to 1
        // and fetches again.
        refreshFind.autoRefresh();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv, R.id.search_iv, R.id.start_time, R.id.end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            // Restores the placeholder labels and clears every filter, so the next request carries
            // only room_id and page.
            case R.id.activity_title_include_right_tv:
                startTimes.setText("开始时间");
                endTimes.setText("结束时间");
                keyword = "";
                startTime = "";
                endTime = "";
                time_Type = -1;
                getUser_2();
                break;
            case R.id.search_iv:
                keyword = searchEdt.getText().toString().trim();
                getUser_2();
                break;
            // Page is reset before the picker opens, so the fetch that follows a pick starts again
            // from page 1 and replaces the list.
            case R.id.start_time:
                time_Type = 1;
                hasmore = true;
                page = 1;
                pvTime.show(income_layout);
                break;
            case R.id.end_time:
                hasmore = true;
                page = 1;
                time_Type = 2;
                pvTime.show(income_layout);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the params from room_id, the non-empty filters and page, signs them and posts them.
     * The result is applied only when the response code is 1. For example, keyword "rent" with no
     * times on page 2 sends room_id, keyword and page, and the returned items are appended to
     * data.
     */
    public void getUser_2() {
        HttpParams params = new HttpParams();
        params.put("room_id", room_id);
        if (!Tools.isEmpty(keyword.trim())) {
            params.put("keyword", keyword);
        }
        if (!Tools.isEmpty(startTime)) {
            params.put("startTime", startTime);
        }
        if (!Tools.isEmpty(endTime)) {
            params.put("endTime", endTime);
        }
        params.put("page", page);
        Tools.getSign(params);
        OkGo.<String>post(URLs.GIFT_COUNT)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        Type type = new TypeToken<BaseBean<Income_Detail_Bean>>() {
                        }.getType();
                        BaseBean<Income_Detail_Bean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        // Any other code, or a failed request, leaves the list and the total as
                        // they were.
                        if (bean.getCode() == 1) {
                            hasmore = bean.getData().isHasNext();
                            if (page == 1) {
                                // Takes the server's list itself as data, so later pages are
                                // appended to that same list.
                                data = bean.getData().getData();
                            } else {
                                data.addAll(bean.getData().getData());
                            }
                            // The total label is rewritten from every successful response,
                            // whichever page it was for.
                            all_price_tv.setText("流水统计:" + bean.getData().getTotal() + "钻");
                            adapter.setData(data);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /**
     * Builds the shared picker with year, month, day, hour and minute columns and no seconds. It
     * is shown as a dialog pinned to the bottom of the screen with a slide animation.
     */
    private void initTimePicker() {//Dialog 模式下，在底部弹出

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                time = getTime(date);
                // Any value other than 1 is treated as the end time.
                if (time_Type == 1) {
                    startTime = time;
                    // time holds seconds, so it is multiplied by 1000 back to milliseconds for the
                    // date formatter.
                    startTimes.setText(StringUtils.date_fromat_change(Long.valueOf(time) * 1000));

                } else {
                    endTime = time;
                    endTimes.setText(StringUtils.date_fromat_change(Long.valueOf(time) * 1000));

                }
                // Fetches at once with the new bound. Page was already set to 1 when the field was
                // tapped.
                getUser_2();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, false})
                .isDialog(true)
                .build();

        // The dialog is adjusted only when the picker returns one.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // A full-width container, as tall as its content, pinned to the bottom of the dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    // Returns the selected date as epoch seconds
    private String getTime(Date date) {
        // Integer division drops the leftover milliseconds; for example, 1234567 ms gives "1234".
        Log.d("getTime()", "choice date millis: " + date.getTime());
        return date.getTime() / 1000 + "";
    }
}
