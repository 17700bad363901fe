/*
 * Shows a two-column, paged list of posted needs in a hall and lets the user sign up for one. The
 * pull-to-refresh and load-more listeners set the page and call getOrder, which merges each page
 * into the shared data list, skipping repeated user ids, and then has the handler refresh the
 * adapter. A tap on an item passes through a pay-flag check and then inviteUpdate, whose server
 * answer chooses a popup chain that can end in inviteSign. The title-bar send button checks the
 * same flag and then chooses a publishing screen based on the user's existing needs.
 */
package com.tm.rentpomelo.view.yproject.act;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.InviteUpdate;
import com.tm.rentpomelo.bean.NationwideBean;
import com.tm.rentpomelo.bean.activity.NeedBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseListBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.PublishNeedActivity;
import com.tm.rentpomelo.view.activity.login.GirlTrueActivity;
import com.tm.rentpomelo.view.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.view.activity.user.Add_Detail_Acticity;
import com.tm.rentpomelo.view.activity.user.ChangeSendActivity;
import com.tm.rentpomelo.view.fragment.main.order.SendOrderFragment;
import com.tm.rentpomelo.view.popwindows.SkilTruelPopWiondow;
import com.tm.rentpomelo.view.popwindows.SkillPopWiondow;
import com.tm.rentpomelo.view.popwindows.TrueRePopWiondow;
import com.tm.rentpomelo.view.popwindows.UserInfoNeedPopWiondows;
import com.tm.rentpomelo.view.yproject.ada.YAboutPlayHallManAda;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class YAboutPlayHallMan extends BaseActivity implements YAboutPlayHallManAda.NationListener {
    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activity_title_include_center_tv;
    @BindView(R.id.send_iv)
    TextView send_iv;
    YAboutPlayHallManAda adapter;


    BaseBean<NationwideBean> squareBeanBaseBean;
    BaseListBean<NeedBean> needistBean;

    /**
     * 全国大厅的去重
     **/
    private Set<String> setSum = new HashSet<>();
    /**
     * Index in data where the newest page's rows begin; set before appending and read by the
     * handler to size the insert notification.
     */
    private int start = 0;
    /**
     * Page number sent to the server; a refresh sets it to 1 and each load-more adds one, and a
     * failed or rejected request undoes that increment.
     */
    private int page = 1;
    /**
     * Whether the server reported a following page; load-more asks for another page only while
     * this is true.
     */
    private boolean hasmore = true;
    private List<NationwideBean.DataEntity> data = new ArrayList<>();

    /**
     * Adapter updates run in a message handled here instead of inside the network callback, so
     * that data is handed to the adapter and notified in a single step.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.setData(data);
            // Later pages only appended rows, so just the new range is announced; for example
            // start 20 and data size 27 inserts 7 rows at position 20, while page 1 replaces
            // everything.
            if (page > 1) {
                adapter.notifyItemRangeInserted(start, data.size() - start);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public int addContentView() {
        return R.layout.lay_y_about_play_hall_man;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        firstChildRv.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new YAboutPlayHallManAda(this, getIntent().getStringExtra("from"));
        firstChildRv.setAdapter(adapter);
        // A refresh restarts from page 1 and re-enables paging; the page-1 branch in getOrder then
        // clears data and the duplicate set.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            // Ends the refresh animation after a 1000 ms delay, without waiting for the request to
            // finish.
            refreshFind.finishRefresh(1000);
            getOrder();
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            // Load-more always ends at once, including when hasmore is false and no request is
            // sent.
            refreshFind.finishLoadMore();
        });
        send_iv.setVisibility(View.GONE);

        adapter.setNationListener(this);
        // Starts the first refresh, which runs the refresh listener above and loads page 1.
        refreshFind.autoRefresh();
    }

    private void getOrder() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        Objects.equals(getIntent().getStringExtra("from"), "附近");
        // Filters are read from static fields of SendOrderFragment, and each is sent only when it
        // is non-empty.
        if (!Tools.isEmpty(SendOrderFragment.semd_SKill_Id)) {
            params.put("skill_id", SendOrderFragment.semd_SKill_Id);
        }
        if (!Tools.isEmpty(SendOrderFragment.skill_type)) {
            params.put("skill_type", SendOrderFragment.skill_type);
        }
        // A sort parameter is sent only for this one label; any other sort value sends none and
        // leaves the order to the server.
        if (!Tools.isEmpty(SendOrderFragment.sort) && SendOrderFragment.sort.equals("当前时间排序")) {
            params.put("sort", "online");
        }
        Tools.getSign(params);
        OkGo.<String>post(URLs.LATESTNEED).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type jsonType = new TypeToken<BaseBean<NationwideBean>>() {
                }.getType();
                squareBeanBaseBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                if (squareBeanBaseBean.isSuccess()) {
                    // Stored before the rows are merged, so the next load-more only asks for a
                    // page the server said exists.
                    hasmore = squareBeanBaseBean.getData().isHasNext();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    if (page == 1) {
                        data.clear();
                        setSum.clear();
                    }
                    // Example: with 20 rows kept and a page of 10 in which 3 user ids are already
                    // present, start becomes 20 and 7 rows are appended.
                    start = data.size();
                    for (NationwideBean.DataEntity hall : squareBeanBaseBean.getData().getData()) {
                        // Set.add returns false for a user id already seen, so each user appears
                        // at most once across all loaded pages.
                        if (setSum.add(hall.getUser_id())) {
                            data.add(hall);
                        }
                    }
                    refreshFind.finishRefresh(1000);
                    handler.obtainMessage().sendToTarget();
                    // The empty-state layout is shown only when no rows remain after merging.
                    if (data.size() > 0) {
                        settingLayout.setVisibility(View.GONE);
                    } else {
                        settingLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    UIhelper.ToastMessage(squareBeanBaseBean.getMsg());
                    // Rolls the page back so the next load-more asks for the same page again.
                    if (page > 1)
                        page--;
                    if (refreshFind != null) {
                        refreshFind.finishRefresh();
                    }
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1)
                    page--;
                refreshFind.finishRefresh();
            }
        });
    }

    @Override
    public void onclick(int position) {
        // A missing is_pay value reads as 0, so users without the flag are sent to certification
        // rather than the sign-up checks.
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
            goToCertification(this);
        } else {
            inviteUpdate(data.get(position).getSkill_id() + "", position);
        }
    }

    /**
     * Asks the server about the user's eligibility for the tapped need and shows one outcome: the
     * real-person check, the missing-skill or wrong-skill-type prompts, the daily-limit toast, the
     * own-need block, or the sign-up popups.
     */
    private void inviteUpdate(String id, int position) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.INVITEUPDATE).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type jsonType = new TypeToken<BaseBean<InviteUpdate>>() {
                }.getType();
                BaseBean<InviteUpdate> update = GsonHelper.gson.fromJson(response.body(), jsonType);
                if (update.isSuccess()) {
                    /**是否是真人**/
                    if (update.getData().getIs_real() == 0 && Tools.getSharedPreferencesValues(YAboutPlayHallMan.this, "sex", 2) != 1) {
                        // The real-person prompt appears only when the server reports is_real 0
                        // and the stored sex is not 1, which includes the default of 2; its
                        // confirm opens GirlTrueActivity only when open_auto_check is "1".
                        new TrueRePopWiondow(YAboutPlayHallMan.this, refreshFind, 1, "报名").setTg_listener(i -> {
                            if (Tools.getSharedPreferencesValues(YAboutPlayHallMan.this, "open_auto_check").equals("1"))
                                YAboutPlayHallMan.this.startActivity(new Intent(YAboutPlayHallMan.this, GirlTrueActivity.class));
                            else
                                startActivity(new Intent(YAboutPlayHallMan.this, TwoTrueActivity.class));
                        });
                    } else {
                        /**是否申请技能**/
                        if (update.getData().getHasSkill() != 1) {
                            // A server type of 0, or a type equal to the item's skill type, means
                            // the user may still apply for the skill, so the prompt opens the
                            // skill form with the id passed in; any other type gets a notice only.
                            if (update.getData().getType() == 0 || data.get(position).getSkill_type() == update.getData().getType()) {
                                new SkillPopWiondow(YAboutPlayHallMan.this, refreshFind, -1, "当前未申请【" + data.get(position).getSkill_name() + "】技能\n无法报名，去申请技能吧")
                                        .setTg_listener(i -> YAboutPlayHallMan.this.startActivity(new Intent(YAboutPlayHallMan.this, Add_Detail_Acticity.class).putExtra("id", id)));
                            } else {
                                if (update.getData().getType() == 2) {
                                    new SkillPopWiondow(YAboutPlayHallMan.this, refreshFind, data.get(position).getSkill_type(), "你已经拥有线下技能，暂时无法报名线上技能");
                                } else {
                                    new SkillPopWiondow(YAboutPlayHallMan.this, refreshFind, data.get(position).getSkill_type(), "你已经拥有线上技能，暂时无法报名线下技能");
                                }
                            }
                        } else {
                            // 该需求当天可报名人数
                            if (update.getData().getNum() >= update.getData().getNeedSignNum()) {
                                // Example: a daily limit of 3 with 3 sign-ups already used ends
                                // here with a toast and sends no request.
                                Toast.makeText(YAboutPlayHallMan.this, "今日" + update.getData().getNeedSignNum() + "次报名次数已用完", Toast.LENGTH_SHORT).show();
                            } else {
                                // The first eight characters of the stored token are compared with
                                // the item's user id, and a match stops the sign-up; the token
                                // must be at least eight characters long or substring throws.
                                String s = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                                if (data.get(position).getUser_id().equals(s)) {
                                    Toast.makeText(YAboutPlayHallMan.this, "不能报名自己发布的需求！", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The first popup receives the remaining count, for example 3
                                // minus 1 gives 2, and its confirm opens the remark popup whose
                                // result is passed to inviteSign with the item's id.
                                new SkilTruelPopWiondow(YAboutPlayHallMan.this, refreshFind, update.getData().getNeedSignNum() - update.getData().getNum())
                                        .setTg_listener(() -> new UserInfoNeedPopWiondows(YAboutPlayHallMan.this, refreshFind, update.getData().getTags()).setTg_listener(remark -> inviteSign(data.get(position).getId() + "", remark)));
                            }
                        }
                    }
                } else {
                    UIhelper.ToastMessage(update.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Posts the sign-up with the remark the user entered. The server message is shown for every
     * parsed response, and only on success does it set MainActivity.changNum to 1 and open
     * MainActivity.
     */
    private void inviteSign(String id, String remark) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("dec_money", 1);
        params.put("remark", remark);
        Tools.getSign(params);
        OkGo.<String>post(URLs.INVITESIGN).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type jsonType = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean base = GsonHelper.gson.fromJson(response.body(), jsonType);
                UIhelper.ToastMessage(base.getMsg());
                if (base.isSuccess()) {
                    MainActivity.changNum = 1;
                    startActivity(new Intent(YAboutPlayHallMan.this, MainActivity.class));
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * The send button is hidden in initData but stays bound, so this branch runs only if something
     * makes it visible again.
     */
    @OnClick({R.id.send_iv, R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_iv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(this);
                } else {
                    getInvite();
                }
                break;
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    /**
     * Loads the user's own needs and opens PublishNeedActivity when at least one exists, otherwise
     * ChangeSendActivity; the loading dialog is stopped on both success and error.
     */
    private void getInvite() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.MYINVITED).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type jsonType = new TypeToken<BaseListBean<NeedBean>>() {
                }.getType();
                needistBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                if (needistBean.isSuccess()) {
                    if (needistBean.getRows().size() > 0) {
                        startActivity(new Intent(YAboutPlayHallMan.this, PublishNeedActivity.class));
                    } else {
                        startActivity(new Intent(YAboutPlayHallMan.this, ChangeSendActivity.class));
                    }
                } else {
                    UIhelper.ToastMessage(needistBean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }
}
