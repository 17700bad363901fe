/*
 * Shows posted requests as a paged two-column grid with pull-to-refresh and load-more, and lets
 * the user sign up for one. Both gestures drive the shared `page` counter and call getOrder, which
 * sends a signed POST built from the "from" argument and the static filters in SendOrderFragment.
 * Results are deduplicated by user id and handed to the adapter through `handler`. A tap reaches
 * onclick, then inviteUpdate, whose response picks a popup chain that can end in inviteSign. When
 * "from" is "全国" the list loads on creation; for other values it loads when Refresh is called.
 */
package com.tm.rentpomelo.view.fragment.main.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.InviteUpdate;
import com.tm.rentpomelo.bean.NationwideBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.GirlTrueActivity;
import com.tm.rentpomelo.view.activity.login.TwoTrueActivity;
import com.tm.rentpomelo.view.activity.user.Add_Detail_Acticity;
import com.tm.rentpomelo.view.adapter.NationwideFragmentAdapter;
import com.tm.rentpomelo.view.popwindows.SkilTruelPopWiondow;
import com.tm.rentpomelo.view.popwindows.SkillPopWiondow;
import com.tm.rentpomelo.view.popwindows.TrueRePopWiondow;
import com.tm.rentpomelo.view.popwindows.UserInfoNeedPopWiondows;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Registered as the adapter's NationListener in initAllMembersView, so item taps arrive in onclick
 * with the adapter position.
 */
public class NationwideFragment extends BaseFragment implements NationwideFragmentAdapter.NationListener {
    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    NationwideFragmentAdapter adapter;

    /**
     * Holds the last parsed list response; each successful or failed reply overwrites it.
     */
    BaseBean<NationwideBean> squareBeanBaseBean;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    /**
     * User ids already in `data`; an incoming item whose user id is already here is dropped, so
     * the list keeps at most one entry per user id across pages until page 1 clears it.
     */
    private Set<String> setSum = new HashSet<>();
    /**
     * Size of `data` before the latest page was appended; the handler uses it as the start of the
     * inserted range.
     */
    private int start = 0; //新的开头
    private int page = 1;
    /**
     * Copied from the server's hasNext flag; while false, load-more closes its footer without
     * sending a request.
     */
    private boolean hasmore = true;
    private List<NationwideBean.DataEntity> data = new ArrayList<>();
    Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the popups and intents built inside network callbacks.
        activity = (Activity) context;
    }

    public static NationwideFragment newInstance(String from) {
        NationwideFragment callFragment = new NationwideFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        callFragment.setArguments(bundle);
        return callFragment;
    }


    @Override
    public int getContentViewId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Two columns, scrolling vertically.
        firstChildRv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        firstChildRv.addItemDecoration(new MyDecoration());
        adapter = new NationwideFragmentAdapter(getArguments().getString("from"));
        firstChildRv.setAdapter(adapter);
        // Resets paging before the fetch so the response is treated as page 1, which clears the
        // old rows and the seen-user set.
        refreshFind.setOnRefreshListener(refreshlayout -> {
            page = 1;
            hasmore = true;
            refreshFind.finishRefresh(1000);

            getOrder();
        });
        // Increments page only when more data exists; the footer is closed either way, so a
        // load-more past the end does nothing else.
        refreshFind.setOnLoadMoreListener(refreshlayout -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            refreshFind.finishLoadMore();
        });
        adapter.setNationListener(this);
        // Only the "全国" instance loads on creation; others wait for Refresh, which skips "全国" so
        // it is not loaded twice.
        if (Objects.equals(getArguments().getString("from"), "全国")) {
            refreshFind.autoRefresh();
        }
    }

    public void Refresh() {
        if (!Objects.equals(getArguments().getString("from"), "全国")) {
            refreshFind.autoRefresh();
        }
    }

    public void Refreshs() {
        refreshFind.autoRefresh();
    }

    class MyDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // The divider size is read but discarded; every item gets zero offsets.
            getResources().getDimensionPixelOffset(R.dimen.dividertHeight);
            outRect.set(0, 0, 0, 0);
        }

    }

    /**
     * 获取订单
     */
    private void getOrder() {
        final HttpParams params = new HttpParams();
        params.put("page", page);
        params.put("top", 1);
        // Only the "附近" instance sends the city stored in shared preferences.
        if (Objects.equals(getArguments().getString("from"), "附近"))
            params.put("city", Tools.getSharedPreferencesValues(AppContext.applicationContext, "City"));
        if (!Tools.isEmpty(SendOrderFragment.semd_SKill_Id)) {
            params.put("skill_id", SendOrderFragment.semd_SKill_Id);
        }
        if (!Tools.isEmpty(SendOrderFragment.skill_type)) {
            params.put("skill_type", SendOrderFragment.skill_type);
        }
        if (!Tools.isEmpty(SendOrderFragment.sort)) {
            // Only the value "当前时间排序" sends sort=online; any other sort value sends no sort field.
            if (SendOrderFragment.sort.equals("当前时间排序"))
                params.put("sort", "online");
        }
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(URLs.LATESTNEED).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<NationwideBean>>() {
                }.getType();
                squareBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (squareBeanBaseBean.isSuccess()) {
                    // Set before the list is merged so the next load-more sees whether another
                    // page exists.
                    hasmore = squareBeanBaseBean.getData().isHasNext();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    // A first-page reply replaces the list instead of appending to it.
                    if (page == 1) {
                        data.clear();
                        setSum.clear();
                    }
                    // Example: with 20 rows shown, a page-2 reply of 20 items, 3 of them from user
                    // ids already present, sets start to 20 and appends 17, so the handler inserts
                    // items 20 to 36.
                    start = data.size();
                    for (NationwideBean.DataEntity item : squareBeanBaseBean.getData().getData()) {
                        if (setSum.add(item.getUser_id())) {
                            data.add(item);
                        }
                    }

                    try {
                        refreshFind.finishRefresh(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The adapter is updated in handleMessage, on the looper the handler was bound
                    // to when the fragment was constructed.
                    handler.obtainMessage().sendToTarget();

                    // The placeholder layout shows only when no rows remain.
                    if (data.size() > 0) {
                        settingLayout.setVisibility(View.GONE);
                    } else {
                        settingLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    UIhelper.ToastMessage(squareBeanBaseBean.getMsg());
                    // Rolls the page back so the next load-more asks for the same page again; for
                    // example, a failed page 3 leaves page at 2 and the next load-more requests 3.
                    if (page > 1)
                        page--;
                    if (refreshFind != null)
                        refreshFind.finishRefresh();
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

    /**
     * Gives the adapter the shared `data` list; after page 1 it redraws everything, otherwise it
     * animates only the rows appended since `start`.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            adapter.setData(data);
            if (page > 1) {
                adapter.notifyItemRangeInserted(start, data.size() - start);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onclick(int position) {
        // Proceeds only when the item's sex differs from the stored one (default 1); if it differs
        // but is_pay is 0, the tap is ignored.
        if (data.get(position).getSex() != Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1)) {
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {// 未付费时不处理
            } else {
                inviteUpdate("" + data.get(position).getSkill_id(), position);
            }

        } else {
            Toast.makeText(getActivity(), "当前用户信息不可查看", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 报名更新接口
     *
     * @param id 技能ID
     */
    private void inviteUpdate(String id, int position) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(URLs.INVITEUPDATE).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                Type type = new TypeToken<BaseBean<InviteUpdate>>() {
                }.getType();
                BaseBean<InviteUpdate> Bean = GsonHelper.gson.fromJson(response.body(), type);
                if (Bean.isSuccess()) {
                    // A result with is_real 0 and a stored sex (default 2) other than 1 first
                    // shows a verification prompt; confirming opens GirlTrueActivity when
                    // open_auto_check is "1", otherwise TwoTrueActivity.
                    if (Bean.getData().getIs_real() == 0 && Tools.getSharedPreferencesValues(activity, "sex", 2) != 1) {
                        new TrueRePopWiondow(activity, refreshFind, 1, "报名").setTg_listener(params1 -> {
                            if (Tools.getSharedPreferencesValues(activity, "open_auto_check").equals("1")) {
                                startActivity(new Intent(activity, GirlTrueActivity.class));
                            } else {
                                startActivity(new Intent(activity, TwoTrueActivity.class));
                            }
                        });
                    } else {
                        if (Bean.getData().getHasSkill() == 1) {
                            // Example: with a daily allowance of 3 and 3 sign-ups used, the limit
                            // toast shows; with 1 used, the next popup is given 2 remaining.
                            if (Bean.getData().getNum() >= Bean.getData().getNeedSignNum()) {// 次数用完
                                Toast.makeText(activity, "今日" + Bean.getData().getNeedSignNum() + "次报名次数已用完", Toast.LENGTH_SHORT).show();
                            } else {
                                // The first 8 characters of the stored token are compared with the
                                // item's user id to block signing up for one's own request.
                                String substring = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
                                if (data.get(position).getUser_id().equals(substring)) {//不能报名自己
                                    Toast.makeText(activity, "不能报名自己发布的需求！", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Chains the remaining-count popup, then the tag popup that
                                // collects a remark, then inviteSign with the item's own id rather
                                // than its skill id.
                                new SkilTruelPopWiondow(activity, refreshFind, Bean.getData().getNeedSignNum() - Bean.getData().getNum()).setTg_listener(() -> new UserInfoNeedPopWiondows(activity, refreshFind, Bean.getData().getTags()).setTg_listener(remark -> inviteSign("" + data.get(position).getId(), remark)));
                            }
                        } else {
                            // The user lacks this skill: a nonzero type that differs from the
                            // item's skill type means a conflicting skill (type 2 reports the
                            // offline-skill message), otherwise the popup offers to open
                            // Add_Detail_Acticity for the skill id.
                            if (Bean.getData().getType() != 0 && data.get(position).getSkill_type() != Bean.getData().getType()) {
                                if (Bean.getData().getType() == 2) {
                                    new SkillPopWiondow(activity, refreshFind, data.get(position).getSkill_type(), "你已经拥有线下技能，暂时无法报名线上技能");
                                } else {
                                    new SkillPopWiondow(activity, refreshFind, data.get(position).getSkill_type(), "你已经拥有线上技能，暂时无法报名线下技能");
                                }
                            } else {
                                new SkillPopWiondow(activity, refreshFind, -1, "当前未申请【" + data.get(position).getSkill_name() + "】技能\n无法报名，去申请技能吧").setTg_listener(params1 -> startActivity(new Intent(activity, Add_Detail_Acticity.class).putExtra("id", id)));
                            }
                        }
                    }
                } else {
                    UIhelper.ToastMessage(Bean.getMsg());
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
     * 邀约报名接口
     */
    private void inviteSign(String id, String remark) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("dec_money", 1);
        params.put("remark", remark);
        Tools.getSign(params);
        PostRequest<String> request = OkGo.<String>post(URLs.INVITESIGN).params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(final Response<String> response) {
                // Parsed with the raw BaseBean type because only the message and success flag are
                // read.
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean Bean = GsonHelper.gson.fromJson(response.body(), type);
                UIhelper.ToastMessage(Bean.getMsg());
                if (Bean.isSuccess()) {
                    MainActivity.changNum = 1;
                    startActivity(new Intent(activity, MainActivity.class));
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
}
