/*
 * Shows a paged list of TagsListBean2 rows fetched by POST from URLs.myUps, with pull-to-refresh
 * and load-more through a SmartRefreshLayout. Both listeners adjust the shared page and hasmore
 * fields and then call getOrder. Its callback replaces or extends the data list shared with
 * adapter2, and shows an empty-state layout when that list is empty. The fragment also registers
 * itself with the adapter as its DynamicAdapter.DzListener.
 */
package com.tm.rentpomelo.view.fragment.main.msgpackage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.tm.rentpomelo.bean.TagsListBean2;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.DynamicAdapter;
import com.tm.rentpomelo.view.adapter.TagsListAdapter2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TagsListFragment2 extends BaseFragment implements DynamicAdapter.DzListener {

    @BindView(R.id.first_child_rv)
    RecyclerView firstChildRv;

    /**
     * Host activity set in onAttach; the adapter, the layout manager and the loading dialog all
     * receive it, and the cast throws ClassCastException for a non-Activity context.
     */
    Activity activity;
    /**
     * Page number sent with each request, starting at 1; refresh resets it, load-more raises it,
     * and onError lowers it for a failed later page.
     */
    private int page = 1;
    /**
     * Set from the server's hasNext flag on each successful response; while it is false, load-more
     * skips both the increment and the request.
     */
    private boolean hasmore = true;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.order_layout)
    RelativeLayout orderLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /**
     * Builds the fragment with the given string stored in its arguments under "from".
     */
    public static TagsListFragment2 newInstance(String from) {
        Bundle arguments = new Bundle();
        TagsListFragment2 firstChildFrag = new TagsListFragment2();
        arguments.putString("from", from);
        firstChildFrag.setArguments(arguments);
        return firstChildFrag;
    }

    @Override
    public int getContentViewId() {
        return R.layout.likefragment;
    }

    TagsListAdapter2 adapter2;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // The list is created only on the first call, so the adapter built next shares the rows
        // that survive a rebuilt view.
        if (data == null) {
            data = new ArrayList<>();
        }
        adapter2 = new TagsListAdapter2(data, activity);
        firstChildRv.setLayoutManager(new LinearLayoutManager(activity));
        firstChildRv.setAdapter(adapter2);
        // Refresh returns to page 1 and re-enables paging; the indicator is closed after one
        // second independent of the request's outcome.
        refreshFind.setOnRefreshListener(refreshLayout -> {
            page = 1;
            hasmore = true;
            refreshFind.finishRefresh(1000);
            getOrder();
        });
        // The footer is always finished, whether or not a page was requested, so it does not stay
        // spinning after the last page.
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            if (hasmore) {
                page++;
                getOrder();
            }
            refreshFind.finishLoadMore();
        });
        // The adapter reports item events back to this fragment through OnClick.
        adapter2.setDzListener(this);
        getOrder();
    }

    private List<TagsListBean2.DataDTO> data;

    BaseBean<TagsListBean2> tagsBeanBaseBean;
    @BindView(R.id.dz_layout)
    LinearLayout dz_layout;
    @BindView(R.id.dz_tv)
    TextView dz_tv;

    /**
     * Fetches the current page and merges it into data. For example, a refresh sets page to 1 and
     * its success clears then refills the list; a later load-more with page 2 adds that page's
     * rows after those of page 1.
     */
    private void getOrder() {
        HttpParams params = new HttpParams();
        {
            // page is set before the params are handed to Tools.getSign.
            params.put("page", page);
            Tools.getSign(params);
        }

        OkGo.<String>post(URLs.myUps)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<TagsListBean2>>() {
                        }.getType();
                        tagsBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (tagsBeanBaseBean.isSuccess()) {
                            hasmore = tagsBeanBaseBean.getData().isHasNext();
                            // Page 1 replaces the existing rows; any later page is appended after
                            // them.
                            if (page == 1) {
                                data.clear();
                            }
                            data.addAll(tagsBeanBaseBean.getData().getData());
                            // The empty view is shown for an empty result and hidden on a
                            // non-empty one.
                            if (data.size()==0){
                                dz_layout.setVisibility(View.VISIBLE);
                                dz_tv.setText("暂未点赞TA人");
                            } else {
                                dz_layout.setVisibility(View.GONE);
                            }
                            // The same list is given back to the adapter, and the full data set is
                            // redrawn.
                            adapter2.setData(data);
                            adapter2.notifyDataSetChanged();
                        } else {

                            // On a non-success result the server's message is toasted and only the
                            // refresh indicator is stopped; page is not rolled back here.
                            UIhelper.ToastMessage(tagsBeanBaseBean.getMsg());
                            if (refreshFind != null) {
                                refreshFind.finishRefresh();
                            }
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // A loading dialog is shown for each request; onSuccess and onError are
                        // the paths that close it.
                        UIhelper.showLoadingDialog(activity);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoing the increment for a failed later page lets load-more retry it:
                        // if page 2 fails, page returns to 1 and the next load-more asks for 2
                        // again.
                        if (page > 1) {
                            page--;
                        }
                        refreshFind.finishRefresh();
                        UIhelper.stopLoadingDialog();

                    }
                });
    }

    /**
     * Callback for the adapter registered in initAllMembersView; the body is empty, so position
     * and type change nothing here.
     */
    @Override
    public void OnClick(int position, int type) {

    }
}
