/*
 * Base for the tab fragments. It inflates the layout id a subclass returns and, once the hosting
 * activity exists, calls the subclass's setup hooks, so a subclass supplies only the hooks and
 * does not override these lifecycle methods. Subclasses also get click events through
 * View.OnClickListener.
 */
package com.brabevia.a.library.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brabevia.a.library.views.VerticalSwipeRefreshLayout;

/**
 * The mini app's tab fragments: the layout comes from initRootView; once the host activity is
 * created the steps run in this order: initArguments, initView, initListener, initData, loadData.
 */
public abstract class YABaseFragment extends Fragment implements View.OnClickListener {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here as well would put it in twice.
        return inflater.inflate(initRootView(), container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is null when no arguments bundle was set, so implementations must accept
        // a null bundle.
        initArguments(getArguments());
        initView();
        initListener();
        initData();
        loadData();
    }

    protected abstract int initRootView();

    protected abstract void initArguments(Bundle bundle);

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract void loadData();

    /**
     * 关闭刷新控件
     */
    public void closeRefresh(VerticalSwipeRefreshLayout swipeLayout) {
        // A null layout, or one that is not refreshing, is left as it is, so callers can call this
        // after every load.
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }
}
