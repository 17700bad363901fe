/*
 * Shows a paged, two-column grid of listings fetched from the Female_LATESTNEED endpoint, and lets
 * the user open a poster's profile or start a posting of their own. initData wires pull-to-refresh
 * and load-more to getOrder, which sends the next page number plus filters read from static fields
 * of SendOrderFragment. Each successful response is appended to mList, and setAdapter either
 * builds the adapter once or notifies it. Refresh and load-more share the page counter and mList,
 * so a refresh must reset both before it fetches. Profile and send actions are gated on the stored
 * is_pay flag, and the send button asks getInvite which screen to open.
 */
package com.tm.rentpomelo.view.yproject.act;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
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
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.user.ChangeSendActivity;
import com.tm.rentpomelo.view.fragment.main.order.SendOrderFragment;
import com.tm.rentpomelo.view.yproject.ada.YAboutPlayHallFemaleAda;
import com.tm.rentpomelo.view.yproject.ent.PlayHallFemaleBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class YAboutPlayHallFemale extends BaseActivity implements YAboutPlayHallFemaleAda.OnItemClickListener {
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
    private Set<String> setSum = new HashSet<>();

    private YAboutPlayHallFemaleAda mAdapter;
    private boolean hasmore = true;
    /**
     * Backing list handed to the adapter by reference, so clearing or appending here and then
     * calling notifyDataSetChanged is how the grid updates.
     */
    private List<PlayHallFemaleBean.DataDTOX.DataDTO> mList = new ArrayList<>();
    /**
     * Last page number requested; 0 means nothing has been fetched since the last reset.
     */
    private int page = 0;

    /**
     * Pre-increments, so the first call after a reset returns 1, the next returns 2, and so on; a
     * number is used up even if that request later fails.
     */
    protected int getPage() {
        return ++page;
    }
    /**
     * Holds the last parsed MYINVITED response from getInvite.
     */
    BaseListBean<NeedBean> needistBean;
    @Override
    public int addContentView() {
        return R.layout.lay_y_about_play_hall_man;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        send_iv.setVisibility(View.VISIBLE);
        // Refresh empties the list and notifies the adapter before it resets page, so the fetch
        // that follows asks for page 1 and old rows never mix with new ones; finishRefresh(1000)
        // ends the animation after a fixed delay, not when the response arrives.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            mList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            page = 0;
            getOrder();
            refreshFind.finishRefresh(1000);
        });
        // Load-more fetches the next page and closes the footer at once, without waiting for the
        // response.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            getOrder();
            refreshFind.finishLoadMore();
        });
         // Initial load; page is still 0 here, so this requests page 1.
         getOrder();
    }

    private void getOrder() {
        HttpParams params = new HttpParams();
        params.put("page", getPage());
        String from = getIntent().getStringExtra("from");
        boolean equals = Objects.equals(from, "附近");
        // Filters come from static fields of SendOrderFragment, so whatever was last stored there
        // applies to this screen; each one is sent only when non-empty.
        if (!Tools.isEmpty(SendOrderFragment.semd_SKill_Id)) {
            params.put("skill_id", SendOrderFragment.semd_SKill_Id);
        }
        if (!Tools.isEmpty(SendOrderFragment.skill_type)) {
            params.put("skill_type", SendOrderFragment.skill_type);
        }
        if (!Tools.isEmpty(SendOrderFragment.sort)) {
            // Sort is sent only when it matches this one fixed label, which maps to "online"; any
            // other value leaves sort out of the request.
            if (SendOrderFragment.sort.equals("当前时间排序")) {
                params.put("sort", "online");
            }
        }
        Tools.getSign(params);
        OkGo.<String>post(URLs.Female_LATESTNEED)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            PlayHallFemaleBean inviteSignBean = new Gson().fromJson(response.body(), PlayHallFemaleBean.class);
                            if (inviteSignBean != null) {
                                if (inviteSignBean.getCode() == 1) {
                                    // Appends rather than replaces, which is what lets load-more
                                    // grow the list; a refresh relies on mList having been cleared
                                    // first.
                                    mList.addAll(inviteSignBean.getData().getData());
                                    setAdapter();
                                }
                            }
                        } catch (Exception e) {

                        } finally {
                            // The loading dialog shown in onStart is dismissed here whether
                            // parsing succeeded or threw.
                            UIhelper.stopLoadingDialog();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(YAboutPlayHallFemale.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                        refreshFind.finishRefresh();
                    }
                });
    }

    /**
     * The first call that has items creates a two-column vertical staggered grid and attaches the
     * adapter; later calls only notify it. settingLayout works as the empty state: it is shown
     * when mList is empty and hidden otherwise.
     */
    public void setAdapter() {
        if (mList.size() > 0) {
            if (mAdapter == null) {
                StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                firstChildRv.setLayoutManager(gridLayoutManager);
                mAdapter = new YAboutPlayHallFemaleAda(this, mList);
                mAdapter.setOnItemClickListener(this);
                firstChildRv.setAdapter(mAdapter);
                // Turning off change animations keeps items from cross-fading when
                // notifyDataSetChanged rebinds them.
                SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) firstChildRv.getItemAnimator();
                //取消动画
                simpleItemAnimator.setSupportsChangeAnimations(false);
            } else {
                mAdapter.notifyDataSetChanged();
            }
            settingLayout.setVisibility(View.GONE);
        } else {
            settingLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        switch (v.getId()) {
            case R.id.head_iv:
                // Compares the first eight characters of the stored token with the row's user_id;
                // a match means the row is the current user's own, so no profile is opened.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8).equals(mList.get(position).getUser_id())) {
                    return;
                } else {
                    startActivity(new Intent(YAboutPlayHallFemale.this, UserInfoActivity.class).putExtra("user_id", mList.get(position).getUser_id() + ""));
                }
                break;
            case R.id.ll_subBtn:
                // A stored is_pay of 0, which is also the default when unset, sends the user to
                // certification instead of the profile.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(YAboutPlayHallFemale.this);
                    return;
                }
                startActivity(new Intent(YAboutPlayHallFemale.this, UserInfoActivity.class).putExtra("user_id", mList.get(position).getUser_id() + ""));
                break;
        }
    }

    /**
     * Posts an invite-sign for the given id with a fixed dec_money of 1 and the remark, then
     * toasts the server message. On success it sets MainActivity.changNum to 1 before starting
     * MainActivity.
     */
    private void inviteSign(String id, String remark) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("dec_money", 1);
        params.put("remark", remark);
        Tools.getSign(params);
        OkGo.<String>post(URLs.INVITESIGN)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
                            MainActivity.changNum = 1;
                            startActivity(new Intent(YAboutPlayHallFemale.this, MainActivity.class));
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
     * The back arrow closes the screen. The send button uses the same is_pay gate as the item
     * button, then lets getInvite decide where to go.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.send_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.send_iv:
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0) {
                    goToCertification(YAboutPlayHallFemale.this);
                    return;
                }
                getInvite();
                break;
        }
    }
    /**
     * Posts only the signed, otherwise empty params to MYINVITED. A successful response with at
     * least one row opens PublishNeedActivity, zero rows opens ChangeSendActivity, and an
     * unsuccessful one shows the server message.
     */
    private void getInvite() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.MYINVITED)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseListBean<NeedBean>>() {
                        }.getType();
                        needistBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (needistBean.isSuccess()) {

                            if (needistBean.getRows().size() > 0) {
                                startActivity(new Intent(YAboutPlayHallFemale.this, PublishNeedActivity.class));
                            } else {
                                startActivity(new Intent(YAboutPlayHallFemale.this, ChangeSendActivity.class));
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
