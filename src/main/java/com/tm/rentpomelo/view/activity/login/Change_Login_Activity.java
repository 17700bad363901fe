/*
 * Shows a two-column, auto-scrolling grid of recommended entries behind three buttons, each
 * opening another sign-in or sign-up screen. initData sends one signed POST to the recommend
 * endpoint. A reply with code 1 refills mList, and setAdapter then either builds the grid the
 * first time or only refreshes it. Each button first checks network availability and stays on this
 * screen when there is none. An EventBus string "finishChange" closes the activity from elsewhere.
 */
package com.tm.rentpomelo.view.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.yproject.ada.YRecommendAda;
import com.tm.rentpomelo.view.yproject.ent.RecommendBean;
import com.tm.rentpomelo.view.yproject.views.AutoPollRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Change_Login_Activity extends BaseActivity {

    @BindView(R.id.recyclerView)
    AutoPollRecyclerView recyclerView;
    /**
     * The adapter is built on this list. Later replies clear and refill this same instance rather
     * than replacing it, and the existing adapter is then only notified.
     */
    private List<RecommendBean.DataDTO> mList = new ArrayList<>();
    /**
     * Stays null until the first non-empty list arrives; setAdapter uses the null check to decide
     * whether the grid still needs configuring.
     */
    private YRecommendAda mAdapter;

    @Override
    public int addContentView() {
        return R.layout.changelogin_activity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        getRecommend();
    }


    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final String str) {
        // Only the exact string "finishChange" closes the screen; any other String posted on the
        // bus is ignored.
        if (str.equals("finishChange")) {
            this.finish();
        }
    }

    public void getRecommend() {
        HttpParams params = new HttpParams();
        // params is passed to Tools.getSign before it is attached, so whatever that call adds goes
        // out with the POST.
        Tools.getSign(params);
        OkGo.<String>post(URLs.recommend).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // A parse failure or any other exception thrown in this block is caught below
                    // and leaves mList and the grid as they were. A null bean or a code other than
                    // 1 also changes nothing.
                    RecommendBean bean = new Gson().fromJson(response.body(), RecommendBean.class);
                    if (bean != null) {
                        if (bean.getCode() == 1) {
                            mList.clear();
                            // The reply's data is appended 30 times, so a reply with 4 entries
                            // yields 120 rows for the scrolling grid. An empty data list leaves
                            // mList empty, and setAdapter then does nothing.
                            for (int i = 0; i < 30; i++) {
                                mList.addAll(bean.getData());
                            }
                            setAdapter();
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

            }
        });

    }

    /**
     * An empty list is a no-op. The first non-empty call sets up the layout, adapter and
     * scrolling, and calls start() once. Every later call only calls notifyDataSetChanged on the
     * existing adapter.
     */
    public void setAdapter() {
        if (mList.size() > 0) {
            if (mAdapter == null) {
                // Two columns, stacked vertically; the staggered layout lets items of different
                // heights pack into each column.
                StaggeredGridLayoutManager mgr = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(mgr);
                mAdapter = new YRecommendAda(this, mList);
                recyclerView.setHasFixedSize(true);
                recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setAdapter(mAdapter);
                recyclerView.start();

            } else {
                mAdapter.notifyDataSetChanged();
            }
        }

    }

    @OnClick({R.id.login_tv, R.id.login_tv2, R.id.register_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv:
                // The three cases share the same check: with no network they show a short toast
                // and return before any Intent is built.
                if (!Tools.isNetWorkAvailable(this)) {
                    Toast.makeText(this, "请打开网络链接", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, Login_Activity.class);
                startActivity(intent);
                break;
            case R.id.login_tv2:
                if (!Tools.isNetWorkAvailable(this)) {
                    Toast.makeText(this, "请打开网络链接", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent2 = new Intent(this, PsdLogin_Activity.class);
                startActivity(intent2);
                break;
            case R.id.register_tv:
                if (!Tools.isNetWorkAvailable(this)) {
                    Toast.makeText(this, "请打开网络链接", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent3 = new Intent(this, Change_Sex_Activity.class);
                startActivity(intent3);
                break;
        }
    }
}
