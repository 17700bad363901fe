/*
 * Displays a task center: a strip of seven sign-in reward cells, a list of day tasks and a list of
 * one-off tasks, all loaded from URLs.cashTasks each time the screen resumes. Tapping a task row
 * either opens the screen where the task is done (status -1) or claims its reward through
 * getReward (status 0), but only when is_real is 1; otherwise a TrueRePopWiondow offers a
 * verification screen. Tapping any sign-in cell posts a sign-in and then reloads the tasks so the
 * strip is redrawn. The click handlers look up rows in taskBeans and daybean by adapter position,
 * so getTasks keeps those fields and the adapters on the same lists.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.TaskBean;
import com.tm.rentpomelo.bean.activity.SignViewBean;
import com.tm.rentpomelo.bean.login.UserInfo;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.GirlTrueActivity;
import com.tm.rentpomelo.view.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.view.adapter.TaskAdapter;
import com.tm.rentpomelo.view.adapter.TaskAdapter1;
import com.tm.rentpomelo.view.fragment.main.usermanagement.NoPayOrderFragment;
import com.tm.rentpomelo.view.popwindows.Task_Popwindows;
import com.tm.rentpomelo.view.popwindows.TrueRePopWiondow;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/*
* 任务中心
* */
public class TaskCenterActivity extends BaseActivity {

    /**
     * Day-task list. It is bound to taskAdapter1 and backed by daybean, and its rows lead to
     * publishing, ordering or claiming a reward.
     */
    @BindView(R.id.renwu_rv)
    RecyclerView renwu_rv;
    @BindView(R.id.task_layout)
    RelativeLayout task_layout;
    /**
     * getTasks fills this with the withdrawal threshold text built from the response's money
     * value.
     */
    @BindView(R.id.task_tv)
    TextView task_tv;
    /**
     * One-off task list, bound to taskAdapter and backed by taskBeans.
     */
    @BindView(R.id.task_rv)
    RecyclerView task_rv;
    /**
     * Shows own_days, the same value that decides how many sign-in cells are drawn as claimed.
     */
    @BindView(R.id.data_tv)
    TextView data_tv;
    /**
     * Shows the balance from the task response, prefixed with ¥.
     */
    @BindView(R.id.price_tv)
    TextView price_tv;
    /**
     * Shows the sum of all one-off task amounts, computed in getTasks.
     */
    @BindView(R.id.all_price_tv)
    TextView all_price_tv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    /**
     * First of the seven sign-in cells, red_tv1 to red_tv7. getTasks writes each cell's configured
     * ¥ amount into it and swaps its background between the xuanzhongdhongbao and yilignquhongbao
     * drawables. A tap on any of the seven runs the same sign-in.
     */
    @BindView(R.id.red_tv1)
    TextView red_tv1;
    @BindView(R.id.red_tv2)
    TextView red_tv2;
    @BindView(R.id.red_tv3)
    TextView red_tv3;
    @BindView(R.id.red_tv4)
    TextView red_tv4;
    @BindView(R.id.red_tv5)
    TextView red_tv5;
    @BindView(R.id.red_tv6)
    TextView red_tv6;
    @BindView(R.id.red_tv7)
    TextView red_tv7;
    /**
     * Captions under the seven cells. Only the cell that can be claimed today gets "点击领取" (tap to
     * claim), and captions of claimed cells are blanked.
     */
    @BindView(R.id.state_tv1)
    TextView state_tv1;
    @BindView(R.id.state_tv2)
    TextView state_tv2;
    @BindView(R.id.state_tv3)
    TextView state_tv3;
    @BindView(R.id.state_tv4)
    TextView state_tv4;
    @BindView(R.id.state_tv5)
    TextView state_tv5;
    @BindView(R.id.state_tv6)
    TextView state_tv6;
    @BindView(R.id.state_tv7)
    TextView state_tv7;
    /**
     * Per-cell views that getTasks makes INVISIBLE once their cell is claimed or current.
     */
    @BindView(R.id.bc_v1)
    View bc_v1;
    @BindView(R.id.bc_v2)
    View bc_v2;
    @BindView(R.id.bc_v3)
    View bc_v3;
    @BindView(R.id.bc_v4)
    View bc_v4;
    @BindView(R.id.bc_v5)
    View bc_v5;
    @BindView(R.id.bc_v6)
    View bc_v6;
    @BindView(R.id.bc_v7)
    View bc_v7;
    /**
     * Day labels under the cells. The current day's label gets the text "今天" (today), and each
     * label up to it is recoloured to #333333.
     */
    @BindView(R.id.daty_1_tv)
    TextView daty_1_tv;
    @BindView(R.id.daty_2_tv)
    TextView daty_2_tv;
    @BindView(R.id.daty_3_tv)
    TextView daty_3_tv;
    @BindView(R.id.daty_4_tv)
    TextView daty_4_tv;
    @BindView(R.id.daty_5_tv)
    TextView daty_5_tv;
    @BindView(R.id.daty_6_tv)
    TextView daty_6_tv;
    @BindView(R.id.daty_7_tv)
    TextView daty_7_tv;
    @BindView(R.id.task_circle_1)
    LinearLayout task_circle_1;
    @BindView(R.id.task_circle_2)
    LinearLayout task_circle_2;
    @BindView(R.id.task_circle_3)
    LinearLayout task_circle_3;
    @BindView(R.id.task_circle_4)
    LinearLayout task_circle_4;
    @BindView(R.id.task_circle_5)
    LinearLayout task_circle_5;
    @BindView(R.id.task_circle_6)
    LinearLayout task_circle_6;
    @BindView(R.id.task_circle_7)
    LinearLayout task_circle_7;

    /**
     * taskAdapter1 shows daybean and taskAdapter shows taskBeans. Both adapters are created once
     * in initData and later receive new lists through setBeanList.
     */
    TaskAdapter1 taskAdapter1;
    TaskAdapter taskAdapter;

    BaseBean<String> baseBean;

    /**
     * Verification state, where 1 lets task clicks through. It starts from the "is_real" intent
     * extra (default -1) and is overwritten by getUserInfo when the server answers successfully.
     * Any other value routes task clicks to the verification pop-up.
     */
    private int is_real = -1;

    /**
     * After getTasks this is the same list object that taskAdapter holds. Click positions are
     * resolved against it, so it must be reassigned together with the adapter list.
     */
    private List<TaskBean.TasksDTO> taskBeans = new ArrayList<>();

    /**
     * Day-task counterpart of taskBeans, backing taskAdapter1 in the same way.
     */
    private List<TaskBean.DaysDTO> daybean = new ArrayList<>();
    /**
     * Last parsed user-info response. It is null until getUserInfo returns, and the withdraw
     * button needs it for the user ID.
     */
    BaseBean<UserInfo> userInfoBaseBean;

    /**
     * Wires both RecyclerViews to their adapters while the lists are still empty, starts the
     * user-info request and installs the row click handlers. The task data itself arrives later,
     * in onResume via getTasks. Because getUserInfo is asynchronous, a click made before it
     * answers is judged by the intent value of is_real.
     */
    @Override
    public void initData() {
        darkImmerseFontColor();
        is_real = getIntent().getIntExtra("is_real", -1);
        task_rv.setLayoutManager(new LinearLayoutManager(this));
        renwu_rv.setLayoutManager(new LinearLayoutManager(this));
        taskAdapter1 = new TaskAdapter1(daybean);
        renwu_rv.setAdapter(taskAdapter1);
        taskAdapter = new TaskAdapter(taskBeans);
        task_rv.setAdapter(taskAdapter);
        getUserInfo();
        taskAdapter.setTaskAdapterListener(new TaskAdapter.TaskAdapterListener() {
            @Override
            public void onclick(int position) {
                // Unverified users get the pop-up instead. Its callback opens GirlTrueActivity
                // when the shared preference "open_auto_check" equals "1", otherwise
                // TwoTrueActivity.
                if (is_real != 1) {
                    new TrueRePopWiondow(TaskCenterActivity.this, task_layout, 1, "").setTg_listener(
                            new TrueRePopWiondow.Tg_Listener() {
                                @Override
                                public void Onclick(int pos) {
                                    if (Tools.getSharedPreferencesValues(getApplicationContext(),
                                            "open_auto_check").equals("1")) {
                                        startActivity(new Intent(TaskCenterActivity.this, GirlTrueActivity.class));
                                    } else {
                                        startActivity(new Intent(TaskCenterActivity.this, TwoTrueActivity.class));
                                    }
                                }
                            });
                } else {
                    // Verified users are dispatched by row status. -1 opens a screen:
                    // HasPutaway_Activity for task id 4 and UserSetting_activity for any other id.
                    // 0 claims the reward with type 1. Any other status matches no case, so the
                    // tap does nothing.
                    switch (taskBeans.get(position).getStatus()) {
                        case -1:
                            if (taskBeans.get(position).getId() != 4) {
                                startActivity(new Intent(TaskCenterActivity.this, UserSetting_activity.class));
                            } else {//上架房源
                                startActivity(new Intent(TaskCenterActivity.this, HasPutaway_Activity.class));
                            }

                            break;
                        // getReward sets the row to status 1 on success, so a second tap on the
                        // same row falls through the switch.
                        case 0:
                            getReward(position, 1);
                            break;
                    }
                }
            }
        });
        taskAdapter1.setTaskAdapterListener(new TaskAdapter1.TaskAdapterListener() {
            @Override
            public void onclick(int position) {
                // Day rows use the same verification gate and the same choice of verification
                // screen as the task rows above.
                if (is_real != 1) {
                    new TrueRePopWiondow(TaskCenterActivity.this, task_layout, 1, "").setTg_listener(
                            new TrueRePopWiondow.Tg_Listener() {
                                @Override
                                public void Onclick(int pos) {
                                    if (Tools.getSharedPreferencesValues(getApplicationContext(),
                                            "open_auto_check").equals("1")) {
                                        startActivity(new Intent(TaskCenterActivity.this, GirlTrueActivity.class));
                                    } else {
                                        startActivity(new Intent(TaskCenterActivity.this, TwoTrueActivity.class));
                                    }
                                }
                            });
                } else {
                    switch (daybean.get(position).getStatus()) {
                        // At status -1 only ids 6 and 7 lead anywhere. Any other id breaks out
                        // without action.
                        case -1:
                            if (daybean.get(position).getId() == 6) {
                                //发布动态
                                startActivity(new Intent(TaskCenterActivity.this, PubushDynamicActivity.class));
                            } else if (daybean.get(position).getId() == 7) {
                                // This intent carries no extras. The only values this path
                                // supplies are the two static fields MainActivity.changNum and
                                // NoPayOrderFragment.index, which are set before the launch.
                                MainActivity.changNum = 1;
                                NoPayOrderFragment.index = 0;
                                //下单 去支付
                                startActivity(new Intent(TaskCenterActivity.this, MainActivity.class));
                            }
                            break;
                        // Day rows claim with type 2, so getReward reads id, record_id and amount
                        // from daybean instead of taskBeans.
                        case 0:
                            getReward(position, 2);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Fetches the user's profile from URLs.GETUSER_INFO, sending only what Tools.getSign puts into
     * the params. It stores the parsed response in userInfoBaseBean and, when the response is a
     * success, refreshes is_real. Errors only reach the default onError, so is_real keeps its
     * previous value.
     */
    private void getUserInfo() {
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.GETUSER_INFO).params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken subclass keeps the generic argument, so Gson builds
                // BaseBean<UserInfo> instead of a raw BaseBean whose data would be a map.
                Type type = new TypeToken<BaseBean<UserInfo>>() {
                }.getType();
                // The field is assigned even when the response is not a success. For that reason
                // the withdraw check also tests getData for null.
                userInfoBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (userInfoBaseBean != null && userInfoBaseBean.isSuccess()) {
                    is_real = userInfoBaseBean.getData().getIs_real();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Reloads the tasks on every return to the foreground. Rewards claimed or tasks completed in
     * screens opened from here then show up when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getTasks();
    }

    /**
     * One handler serves the back arrow, the withdraw button and all seven sign-in cells.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.red_tv1, R.id.red_tv2, R.id.red_tv3, R.id.red_tv4, R.id.red_tv5
            , R.id.red_tv6, R.id.red_tv7, R.id.tixian_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.tixian_tv:
                // Without loaded user info there is no ID to pass. The tap only restarts the
                // profile request, and the user must tap again after it answers.
                if (userInfoBaseBean == null || userInfoBaseBean.getData() == null) {
                    getUserInfo();
                    break;
                }
                // Passes the user ID as a String extra named "id". For example, an ID of 42
                // becomes "42".
                startActivity(new Intent(TaskCenterActivity.this, Wallet_Activity.class).putExtra("id", userInfoBaseBean.getData().getID() + ""));
                break;
            case R.id.red_tv1:
            case R.id.red_tv2:
            case R.id.red_tv3:
            case R.id.red_tv4:
            case R.id.red_tv5:
            case R.id.red_tv6:
            case R.id.red_tv7:
                //签到
                int realState = Tools.getSharedPreferencesValues(this, "is_real", 0);
                if (realState != 1 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2)
                    new TrueRePopWiondow(this, task_layout, realState, "发布动态").setTg_listener(new TrueRePopWiondow.Tg_Listener() {
                        @Override
                        public void Onclick(int pos) {
                            if (Tools.getSharedPreferencesValues(TaskCenterActivity.this,
                                    "open_auto_check").equals("1")) {
                                startActivity(new Intent(TaskCenterActivity.this, GirlTrueActivity.class));
                            } else {
                                startActivity(new Intent(TaskCenterActivity.this, TwoTrueActivity.class));
                            }
                        }
                    });
                else
                    SIGN();
                break;
        }
    }

    //签到
    public void SIGN() {
        // Posts a sign-in with type 3 to URLs.SIGN. The tapped cell plays no part, since all seven
        // cells arrive here. On success it toasts "签到成功" (signed in) and calls getTasks so the
        // strip redraws. Otherwise it toasts the server's message.
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", 3);
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.SIGN).params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<SignViewBean>>() {
                }.getType();
                BaseBean<SignViewBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean.isSuccess()) {
                    Toast.makeText(TaskCenterActivity.this, "签到成功", Toast.LENGTH_SHORT).show();
                    getTasks();
                } else Toast.makeText(TaskCenterActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Loads the task center data from URLs.cashTasks and redraws the screen from it: balance,
     * withdrawal threshold, both lists, the seven cell amounts, the total of one-off amounts and
     * the state of the sign-in strip. It runs on every onResume and after a successful sign-in.
     */
    private void getTasks() {
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.cashTasks).params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<TaskBean>>() {
                }.getType();
                BaseBean<TaskBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                if (bean != null && bean.isSuccess()) {
                    price_tv.setText("¥" + bean.getData().getBalance());
                    // For example, money 50 gives "满50元即可提现，当日到账" (withdraw once 50 is reached,
                    // credited the same day).
                    task_tv.setText("满" + bean.getData().getMoney() + "元即可提现，当日到账");
                    // The fields take the server's lists, and the same lists go to the adapters.
                    // That way a clicked position always maps to the row the adapter drew.
                    taskBeans = bean.getData().getTasks();
                    daybean = bean.getData().getDays();
                    taskAdapter.setBeanList(taskBeans);
                    taskAdapter.notifyDataSetChanged();
                    taskAdapter1.setBeanList(bean.getData().getDays());
                    taskAdapter1.notifyDataSetChanged();

                    data_tv.setText(bean.getData().getOwn_days() + "");
                    // Each cell's amount comes from its own config value, getCashSign1 to
                    // getCashSign7, and does not depend on own_days.
                    red_tv1.setText("¥" + bean.getData().getConfigs().getCashSign1());
                    red_tv2.setText("¥" + bean.getData().getConfigs().getCashSign2());
                    red_tv3.setText("¥" + bean.getData().getConfigs().getCashSign3());
                    red_tv4.setText("¥" + bean.getData().getConfigs().getCashSign4());
                    red_tv5.setText("¥" + bean.getData().getConfigs().getCashSign5());
                    red_tv6.setText("¥" + bean.getData().getConfigs().getCashSign6());
                    red_tv7.setText("¥" + bean.getData().getConfigs().getCashSign7());
                    // Adds up every one-off task amount, each parsed from its String form. Amounts
                    // "1.5" and "2" give 3.5 and the label "领3.5元现金红包". A whole sum prints with a
                    // trailing .0, as in "领3.0元现金红包".
                    double d = 0.0;
                    for (int j = 0; j < taskBeans.size(); j++) {
                        d += Double.parseDouble(taskBeans.get(j).getAmount());
                    }
                    all_price_tv.setText("领" + d + "元现金红包");

                    // For own_days k from 1 to 6, cells 1 to k get the yilignquhongbao background
                    // and blank captions. If getIsSign() is 1, label k reads "今天". Otherwise cell
                    // k+1 becomes claimable, with the xuanzhongdhongbao background and "点击领取", and
                    // label k+1 reads "今天". Example: own_days 3 with getIsSign 0 gives cells 1–3
                    // claimed, cell 4 offered, and labels 1–4 recoloured.
                    switch (bean.getData().getOwn_days()) {
                        // With own_days at 0, cell 1 is the claimable one whatever getIsSign
                        // returns.
                        case 0://第一天
                            daty_1_tv.setText("今天");
                            daty_1_tv.setTextColor(Color.parseColor("#333333"));
                            red_tv1.setBackground(getResources().getDrawable(R.mipmap.xuanzhongdhongbao));
                            state_tv1.setText("点击领取");
                            bc_v1.setVisibility(View.INVISIBLE);
                            break;
                        case 1://第二天
                            red_tv1.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            state_tv1.setText("");
                            bc_v1.setVisibility(View.INVISIBLE);
                            // When signed, cell 1 is both the claimed cell and today. Otherwise
                            // cell 2 is offered as today.
                            if (bean.getData().getIsSign() == 1) {
                                daty_1_tv.setText("今天");
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                            } else {
                                red_tv2.setBackground(getResources().getDrawable(R.mipmap.xuanzhongdhongbao));
                                state_tv2.setText("点击领取");
                                bc_v2.setVisibility(View.INVISIBLE);
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setText("今天");
                            }
                            break;
                        case 2://第三天
                            if (bean.getData().getIsSign() == 1) {
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setText("今天");
                            } else {
                                red_tv3.setBackground(getResources().getDrawable(R.mipmap.xuanzhongdhongbao));
                                state_tv3.setText("点击领取");
                                bc_v3.setVisibility(View.INVISIBLE);
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setText("今天");
                            }
                            // Cells before the current one are drawn claimed in both branches,
                            // because these lines run after the getIsSign check.
                            red_tv1.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv2.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            state_tv1.setText("");
                            state_tv2.setText("");
                            bc_v1.setVisibility(View.INVISIBLE);
                            bc_v2.setVisibility(View.INVISIBLE);
                            break;
                        case 3://第四天
                            if (bean.getData().getIsSign() == 1) {
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setText("今天");
                            } else {
                                red_tv4.setBackground(getResources().getDrawable(R.mipmap.xuanzhongdhongbao));
                                state_tv4.setText("点击领取");
                                bc_v4.setVisibility(View.INVISIBLE);
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setTextColor(Color.parseColor("#333333"));
                                daty_4_tv.setTextColor(Color.parseColor("#333333"));
                                daty_4_tv.setText("今天");
                            }
                            red_tv1.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv2.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv3.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            state_tv1.setText("");
                            state_tv2.setText("");
                            state_tv3.setText("");
                            bc_v1.setVisibility(View.INVISIBLE);
                            bc_v2.setVisibility(View.INVISIBLE);
                            bc_v3.setVisibility(View.INVISIBLE);
                            break;
                        case 4://第五天
                            if (bean.getData().getIsSign() == 1) {
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setTextColor(Color.parseColor("#333333"));
                                daty_4_tv.setTextColor(Color.parseColor("#333333"));
                                daty_4_tv.setText("今天");
                            } else {
                                red_tv5.setBackground(getResources().getDrawable(R.mipmap.xuanzhongdhongbao));
                                state_tv5.setText("点击领取");
                                bc_v5.setVisibility(View.INVISIBLE);
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setTextColor(Color.parseColor("#333333"));
                                daty_4_tv.setTextColor(Color.parseColor("#333333"));
                                daty_5_tv.setTextColor(Color.parseColor("#333333"));
                                daty_5_tv.setText("今天");
                            }
                            red_tv1.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv2.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv3.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv4.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));

                            state_tv1.setText("");
                            state_tv2.setText("");
                            state_tv3.setText("");
                            state_tv4.setText("");

                            bc_v1.setVisibility(View.INVISIBLE);
                            bc_v2.setVisibility(View.INVISIBLE);
                            bc_v3.setVisibility(View.INVISIBLE);
                            bc_v4.setVisibility(View.INVISIBLE);
                            break;
                        case 5://第六天
                            if (bean.getData().getIsSign() == 1) {
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setTextColor(Color.parseColor("#333333"));
                                daty_4_tv.setTextColor(Color.parseColor("#333333"));
                                daty_5_tv.setTextColor(Color.parseColor("#333333"));
                                daty_5_tv.setText("今天");
                            } else {
                                red_tv6.setBackground(getResources().getDrawable(R.mipmap.xuanzhongdhongbao));
                                state_tv6.setText("点击领取");
                                bc_v6.setVisibility(View.INVISIBLE);
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setTextColor(Color.parseColor("#333333"));
                                daty_4_tv.setTextColor(Color.parseColor("#333333"));
                                daty_5_tv.setTextColor(Color.parseColor("#333333"));
                                daty_6_tv.setTextColor(Color.parseColor("#333333"));
                                daty_6_tv.setText("今天");
                            }
                            red_tv1.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv2.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv3.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv4.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv5.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));

                            state_tv1.setText("");
                            state_tv2.setText("");
                            state_tv3.setText("");
                            state_tv4.setText("");
                            state_tv5.setText("");

                            bc_v1.setVisibility(View.INVISIBLE);
                            bc_v2.setVisibility(View.INVISIBLE);
                            bc_v3.setVisibility(View.INVISIBLE);
                            bc_v4.setVisibility(View.INVISIBLE);
                            bc_v5.setVisibility(View.INVISIBLE);
                            break;
                        // Same pattern as the cases above, with cell 7 as the last cell that can
                        // be offered.
                        case 6://第七天
                            if (bean.getData().getIsSign() == 1) {
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setTextColor(Color.parseColor("#333333"));
                                daty_4_tv.setTextColor(Color.parseColor("#333333"));
                                daty_5_tv.setTextColor(Color.parseColor("#333333"));
                                daty_6_tv.setTextColor(Color.parseColor("#333333"));
                                daty_6_tv.setText("今天");
                            } else {
                                red_tv7.setBackground(getResources().getDrawable(R.mipmap.xuanzhongdhongbao));
                                state_tv7.setText("点击领取");
                                bc_v7.setVisibility(View.INVISIBLE);
                                daty_1_tv.setTextColor(Color.parseColor("#333333"));
                                daty_2_tv.setTextColor(Color.parseColor("#333333"));
                                daty_3_tv.setTextColor(Color.parseColor("#333333"));
                                daty_4_tv.setTextColor(Color.parseColor("#333333"));
                                daty_5_tv.setTextColor(Color.parseColor("#333333"));
                                daty_6_tv.setTextColor(Color.parseColor("#333333"));
                                daty_7_tv.setTextColor(Color.parseColor("#333333"));
                                daty_7_tv.setText("今天");
                            }
                            red_tv1.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv2.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv3.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv4.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv5.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv6.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));

                            state_tv1.setText("");
                            state_tv2.setText("");
                            state_tv3.setText("");
                            state_tv4.setText("");
                            state_tv5.setText("");
                            state_tv6.setText("");

                            bc_v2.setVisibility(View.INVISIBLE);
                            bc_v3.setVisibility(View.INVISIBLE);
                            bc_v4.setVisibility(View.INVISIBLE);
                            bc_v5.setVisibility(View.INVISIBLE);
                            bc_v6.setVisibility(View.INVISIBLE);
                            break;
                        // A full week. Every cell is drawn claimed and every label recoloured, and
                        // no cell is offered. "今天" goes to label 7 only when getIsSign is 1.
                        // Values above 7 match no case and leave the strip as the layout or an
                        // earlier load left it.
                        case 7:
                            daty_1_tv.setTextColor(Color.parseColor("#333333"));
                            daty_2_tv.setTextColor(Color.parseColor("#333333"));
                            daty_3_tv.setTextColor(Color.parseColor("#333333"));
                            daty_4_tv.setTextColor(Color.parseColor("#333333"));
                            daty_5_tv.setTextColor(Color.parseColor("#333333"));
                            daty_6_tv.setTextColor(Color.parseColor("#333333"));
                            daty_7_tv.setTextColor(Color.parseColor("#333333"));
                            if (bean.getData().getIsSign() == 1) {
                                daty_7_tv.setText("今天");
                            }
                            red_tv1.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv2.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv3.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv4.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv5.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv6.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));
                            red_tv7.setBackground(getResources().getDrawable(R.mipmap.yilignquhongbao));

                            state_tv1.setText("");
                            state_tv2.setText("");
                            state_tv3.setText("");
                            state_tv4.setText("");
                            state_tv5.setText("");
                            state_tv6.setText("");
                            state_tv7.setText("");

                            bc_v2.setVisibility(View.INVISIBLE);
                            bc_v3.setVisibility(View.INVISIBLE);
                            bc_v4.setVisibility(View.INVISIBLE);
                            bc_v5.setVisibility(View.INVISIBLE);
                            bc_v6.setVisibility(View.INVISIBLE);
                            bc_v7.setVisibility(View.INVISIBLE);
                            break;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Claims a row's reward. Type 1 reads the row from taskBeans and any other type from daybean,
     * at the given adapter position. On success it shows Task_Popwindows with the row's amount and
     * sets the row's status to 1 locally, so the row redraws as claimed without another getTasks
     * call. A response that is not a success changes nothing.
     */
    private void getReward(int position, int type) {
        HttpParams httpParams = new HttpParams();
        // The id and record_id sent are read from the row now, before the request. The success
        // handler reads the row again by position to get the amount.
        httpParams.put("id", (type == 1 ? taskBeans.get(position).getId() : daybean.get(position).getId()));
        httpParams.put("record_id", (type == 1 ? taskBeans.get(position).getRecord_id() : daybean.get(position).getRecord_id()));
        Tools.getSign(httpParams);
        OkGo.<String>post(URLs.GETREWARD).params(httpParams).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                // A raw BaseBean is enough here, since only isSuccess is read.
                Type type1 = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean base = GsonHelper.gson.fromJson(response.body(), type1);
                if (base.isSuccess()) {
                    // This type is the method parameter captured by the callback, distinct from
                    // the Gson type1 above.
                    if (type == 1) {
                        new Task_Popwindows(TaskCenterActivity.this, task_layout, taskBeans.get(position).getAmount());
                        taskBeans.get(position).setStatus(1);
                        taskAdapter.notifyDataSetChanged();
                    } else {
                        new Task_Popwindows(TaskCenterActivity.this, task_layout, daybean.get(position).getAmount());
                        daybean.get(position).setStatus(1);
                        taskAdapter1.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public int addContentView() {
        return R.layout.taskcenteractivity;
    }


}
