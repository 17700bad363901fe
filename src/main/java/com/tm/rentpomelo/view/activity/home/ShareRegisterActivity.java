/*
 * Shows an invite-reward page. Three signed POST requests fetch the reward settings, a reward
 * ranking list and a feed of income entries, and each callback fills its own part of the layout.
 * initData() builds the ranking adapter before any request is sent, because the ranking callback
 * writes into it; the marquee adapter is instead created by the first income response that has
 * entries. The settings response is kept in baseBean, and the detail-page and rules-popup clicks
 * do nothing until it holds a successful result. The @BindView fields and the @OnClick ids are
 * filled and wired by the matching view binding class.
 */
package com.tm.rentpomelo.view.activity.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.stx.xmarqueeview.XMarqueeView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.IncomsBean;
import com.tm.rentpomelo.bean.RewarBean;
import com.tm.rentpomelo.bean.SpreadBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseListBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.ShareDetailActivity;
import com.tm.rentpomelo.view.adapter.ShareRegisterPaiAdapter;
import com.tm.rentpomelo.view.adapter.popwindows.MarqueeViewAdapter2;
import com.tm.rentpomelo.view.popwindows.ShaerPopWindows;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ShareRegisterActivity extends BaseActivity {
    @BindView(R.id.share_layout)
    RelativeLayout share_layout;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv23)
    TextView tv23;
    @BindView(R.id.upview2)
    XMarqueeView upview2;
    @BindView(R.id.all_num_tv)
    TextView all_num_tv;
    @BindView(R.id.yao_num_tv)
    TextView yao_num_tv;
    @BindView(R.id.pai_rv)
    RecyclerView pai_rv;
    @BindView(R.id.lijiyaoqing_tv)
    TextView lijiyaoqing_tv;
    /**
     * Ranking rows shown in pai_rv. The list starts empty so the adapter can be built before the
     * response arrives. A successful response replaces the list object rather than refilling it.
     */
    private List<RewarBean> list = new ArrayList<>();
    ShareRegisterPaiAdapter shareRegisterPaiAdapter;
    /**
     * Income entries shown in the marquee. This single list object is reused: once it is
     * non-empty, later responses clear and refill it, and the adapter is handed it again.
     */
    private final List<IncomsBean.DataDTO> data = new ArrayList<>();
    private String user_name, url;
    /**
     * Last successful spread-settings response. It stays null until one arrives, and the click
     * handlers test exactly that.
     */
    BaseBean<SpreadBean> baseBean;
    @Override
    public void initData() {
        // The adapter must exist before rewardRanking() is sent, since that callback calls setList
        // on it without a null check.
        pai_rv.setLayoutManager(new LinearLayoutManager(this));
        shareRegisterPaiAdapter = new ShareRegisterPaiAdapter(list);
        pai_rv.setAdapter(shareRegisterPaiAdapter);
        // The three requests are sent without waiting for each other, so their callbacks can
        // arrive in any order. Each callback touches only its own views and list, and none depends
        // on the intent extras read afterwards.
        getSpreadView();
        rewardRanking();
        getIncomes();
        user_name=getIntent().getStringExtra("user_name");
        url=getIntent().getStringExtra("url");

    }

    /**
     * Created by getIncomes() on the first response with at least one entry, and null while data
     * is empty. That is why getIncomes() calls setData on it only when data was already non-empty.
     */
    MarqueeViewAdapter2 marqueeViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int addContentView() {
        return R.layout.shareregisteractivity;
    }

    @OnClick({R.id.center_layout, R.id.guize_tv, R.id.activity_title_include_left_iv, R.id.lijiyaoqing_tv})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. The binding class routes all four @OnClick ids to
        // this method.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.center_layout:
                // A tap before the spread settings have loaded is ignored, instead of reading data
                // from a null bean.
                if (baseBean==null){
                    return;
                }
                // Passes the invited count as "num" and the total as "Total", the same two values
                // the settings callback shows in yao_num_tv and all_num_tv.
                startActivity(new Intent(this, ShareDetailActivity.class).putExtra("num",baseBean.getData().getNum()).putExtra("Total",baseBean.getData().getTotal()));
                break;
            case R.id.guize_tv:
                if (baseBean==null){
                    return;
                }
                // Shows the rules popup anchored on share_layout, with the rules text taken from
                // the loaded settings.
                new ShaerPopWindows(this, share_layout, baseBean.getData().getSpread_rules());
                break;
            case R.id.lijiyaoqing_tv:
            break;
        }
    }

    private void getSpreadView() {
        HttpParams params = new HttpParams();
        // Tools.getSign fills the signature parameters into the params object before it is
        // attached to the request. All three requests do the same.
        Tools.getSign(params);
        OkGo.<String>post(URLs.SPREADVIEW)
                .params(params)
                .execute(new StringCallback() {


                    @Override
                    public void onSuccess(Response<String> response) {
                        // The anonymous TypeToken subclass keeps the generic type
                        // BaseBean<SpreadBean> at runtime, so Gson can build the nested data
                        // object.
                        Type type = new TypeToken<BaseBean<SpreadBean>>() {
                        }.getType();
                         // Assigns the field only when the parse yields a successful bean. After
                         // that, the click handlers proceed and use getData().
                         BaseBean<SpreadBean> parsed = GsonHelper.gson.fromJson(response.body(), type);
                         baseBean = parsed != null && parsed.isSuccess() ? parsed : baseBean;
                        if (baseBean != null) {
                            if (baseBean.isSuccess()) {
                                // Both rates are shown as the raw value followed by a percent
                                // sign; for example, a member rebate of 10 shows as "10%".
                                tv2.setText(baseBean.getData().getMember_rebate() + "%");
                                tv22.setText(baseBean.getData().getIncome_rebate() + "%");
                                tv23.setText(baseBean.getData().getTask_total());
                                ForegroundColorSpan span1 =
                                        new ForegroundColorSpan(Color.parseColor("#101010"));
                                StringBuilder builder = new StringBuilder();
                                builder.append("所有消费的" + baseBean.getData().getMember_rebate() + "%");
                                SpannableStringBuilder builder1 = new SpannableStringBuilder(builder.toString());
                                // Span offsets are fixed character positions in the built string.
                                // The dark colour covers indices 0 to 5 (end index 6 is
                                // exclusive), and the orange colour runs from index 7 to the end.
                                builder1.setSpan(span1, 0, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ForegroundColorSpan span2 =
                                        new ForegroundColorSpan(Color.parseColor("#FD6809"));
                                builder1.setSpan(span2, 7, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv4.setText(builder1);
                                builder = new StringBuilder();
                                builder.append("所有收入的" + baseBean.getData().getIncome_rebate() + "%");
                                ForegroundColorSpan span3 =
                                        new ForegroundColorSpan(Color.parseColor("#101010"));
                                builder1 = new SpannableStringBuilder(builder.toString());
                                // The income line uses the same two-colour pattern with different
                                // fixed offsets: dark ends before index 4, and orange starts at
                                // index 5.
                                builder1.setSpan(span3, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ForegroundColorSpan span4 =
                                        new ForegroundColorSpan(Color.parseColor("#FD6809"));
                                builder1.setSpan(span4, 5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tv5.setText(builder1);
                                // Concatenating with "" makes the argument a String, so setText
                                // shows the value itself. A bare int would be read as a string
                                // resource id.
                                yao_num_tv.setText(baseBean.getData().getNum() + "");
                                all_num_tv.setText(baseBean.getData().getTotal() + "");
                            }
                        }
                    }

                    // onStart and onError only defer to the base callback. A failed request
                    // therefore leaves the views and baseBean as they were.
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
    private void getIncomes() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.INCOMS)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<IncomsBean>>() {
                        }.getType();
                        BaseBean<IncomsBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean != null) {
                            if (bean.isSuccess()) {
                                // A non-empty data list means an earlier response already created
                                // marqueeViewAdapter. Here the list is refilled in place and
                                // passed to the existing adapter.
                                if (data.size() != 0) {
                                    data.clear();
                                    data.addAll(bean.getData().getData());
                                    marqueeViewAdapter.setData(data);
                                } else {
                                    // First fill. The adapter is created only when the response
                                    // has entries. With zero entries nothing is set on the
                                    // marquee, and the next response takes this branch again.
                                    data.addAll(bean.getData().getData());
                                    if (data.size() > 0) {
                                        marqueeViewAdapter = new MarqueeViewAdapter2(data);
                                        upview2.setAdapter(marqueeViewAdapter);
                                    }
                                }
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
                    }
                });
    }

    private void rewardRanking() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.REWARDANKING)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseListBean<RewarBean>>() {
                        }.getType();
                        BaseListBean<RewarBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean != null) {
                            if (bean.isSuccess()) {

                                // The field now points at the response's list. The adapter gets
                                // that same list, then is told the whole data set changed.
                                list = bean.getRows();
                                shareRegisterPaiAdapter.setList(list);
                                shareRegisterPaiAdapter.notifyDataSetChanged();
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
                    }
                });
    }
}
