/*
 * Shows a pull-to-refresh list of topic posts fetched from URLs.square_top, and fills each item's
 * sign text from a local string array. newInstance packs from, title and position into the
 * arguments. initAllMembersView reads them, wires the refresh and load-more listeners to
 * getSquare, builds the adapter and starts an automatic refresh. getSquare posts page, pageSize
 * and look, and parses the reply into BaseBean<SquareBean>. On success it replaces the list and
 * hands it to the adapter.
 */
package com.tm.rentpomelo.view.activity.newActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.SquareBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.newActivity.adapter.TopicListAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TopicListFragment extends BaseFragment {


    @Override
    public int getContentViewId() {
        return R.layout.fragment_order;
    }

    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;
    @BindView(R.id.setting_layout)
    LinearLayout settingLayout;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    /**
     * Set in onAttach from the host context and used later as the context for the layout manager.
     */
    Activity activity;
    @BindView(R.id.order_layout)
    LinearLayout orderLayout;
    TopicListAdapter adapter;
    /**
     * Page number sent to the server. It is set once from the position argument and neither
     * listener changes it, so refresh and load more both ask for the same page.
     */
    private int page = 1;
    private BaseBean<SquareBean> squareBeanBaseBean;

    private int sex = 2;
    private List<SquareBean.DataBean> data = new ArrayList<>();
    String[] contents;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Factory that stores the arguments read later in initAllMembersView; position is zero-based.
     */
    public static TopicListFragment newInstance(String from, String title, int position) {
        TopicListFragment topicListFragment = new TopicListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("title", title);
        bundle.putInt("position", position);
        topicListFragment.setArguments(bundle);
        return topicListFragment;
    }


    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        String title = getArguments().getString("title");
        refreshFind.setOnRefreshListener(refreshLayout -> {
            getSquare();
            // finishRefresh(1000) closes the header one second later whether or not the request
            // has returned; onSuccess calls it again on a successful reply.
            refreshFind.finishRefresh(1000);
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            getSquare();
            // The footer is closed at once, before the request started by getSquare has finished.
            refreshFind.finishLoadMore();
        });


        firstChildRv.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new TopicListAdapter(title);
        firstChildRv.setAdapter(adapter);
        // Entries of this array are copied into each item's sign in onSuccess, indexed by the
        // item's absolute position across pages.
        contents = getResources().getStringArray(R.array.content);
        /**位置0开始*/
        page = getArguments().getInt("position")+1;
        // Runs last because the refresh listener it triggers calls getSquare, which needs page,
        // contents and the adapter already set.
        refreshFind.autoRefresh();
    }



    //======================================获取数据start=======================================

    private void getSquare() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("page", page);
        // The page size of 10 here must match the 10 used in onSuccess to turn page and index into
        // a contents index.
        httpParams.put("pageSize", 10);
        if (sex == 1) {
            httpParams.put("get_number", 1);
        }
        httpParams.put("look", 1);
        String url = URLs.square_top;
        Tools.getSign(httpParams);
        OkGo.<String>post(url)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type jsonType = new TypeToken<BaseBean<SquareBean>>() {
                        }.getType();
                        squareBeanBaseBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                        if (squareBeanBaseBean.isSuccess()) {
                            if (data == null) {
                                data = new ArrayList<>();
                            }
                            data.clear();
                            if (refreshFind != null)
                                refreshFind.finishRefresh(1000);
                            // The parsed list replaces the field, so the adapter only ever gets
                            // this response's items and earlier pages are not kept.
                            data = squareBeanBaseBean.getData().getData();
                            for (int i = 0; i < data.size(); i++) {
                                Log.v("this","i====="+i);
                                Log.v("this","page====="+page);
                                Log.v("this","contents====="+contents.length);
                                // Absolute index across pages: for page 3 and item i = 4 it is (3
                                // - 1) * 10 + 4 = 24, so that item takes contents[24].
                                int position_really=(page-1)*10+i;
                                if(contents!=null)
                                  data.get(i).setSign(contents[position_really]);
                            }
                            adapter.setData(data);
                            adapter.notifyDataSetChanged();
                        } else {
                            // On a failed response the server message is shown and the list stays
                            // as it was.
                            UIhelper.ToastMessage(squareBeanBaseBean.getMsg());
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
                        // Network or parse errors only close the header; the adapter keeps its
                        // current items.
                        refreshFind.finishRefresh();
                    }
                });
    }

//======================================获取数据end=======================================

}
