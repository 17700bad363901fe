/*
 * Shows a three-column grid backed by HeadwearAdapter inside a SmartRefreshLayout.
 * initAllMembersView wires the refresh and load-more listeners, attaches the adapter and then
 * calls autoRefresh, which runs the refresh listener once. That listener resets page to 1 and
 * hasmore to true, then ends the spinner after 1000 ms. Load-more is switched off, so scrolling
 * does not reach its page++ step.
 */
package com.tm.rentpomelo.view.activity.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.view.adapter.fragment.HeadwearAdapter;

public class HeadwearFragment extends BaseFragment {
    @BindView(R.id.invite_rv)
    RecyclerView inviteRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    Activity activity;
    HeadwearAdapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept as an Activity to serve as the Context for the grid layout manager; the
        // cast throws if the host context is not an Activity.
        activity = (Activity) context;
    }

    /**
     * The info string is stored in the arguments bundle under the key "from".
     */
    public static HeadwearFragment newInstance(String info) {
        HeadwearFragment fragment = new HeadwearFragment();
        Bundle args = new Bundle();
        args.putString("from", info);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * page starts at 1 and load-more advances it only while hasmore is true; every refresh resets
     * both fields.
     */
    private int page = 1;
    private boolean hasmore;

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        refreshFind.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                hasmore = true;
                page = 1;

                refreshFind.finishRefresh(1000);
            }
        });

        refreshFind.setEnableLoadMore(false);
        refreshFind.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                if (hasmore) {
                    page++;
                }

                refreshFind.finishLoadMore();
            }
        });

        adapter = new HeadwearAdapter();
        inviteRv.setLayoutManager(new GridLayoutManager(activity, 3));
        inviteRv.setAdapter(adapter);

        // Runs the refresh listener once, so the first state is set through the same path as a
        // user pull.
        refreshFind.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public int getContentViewId() {
        return R.layout.headwearfragment;
    }


}
