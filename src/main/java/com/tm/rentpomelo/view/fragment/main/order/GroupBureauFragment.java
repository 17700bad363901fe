/*
 * Shows a vertical list of groups fetched from the server. View setup binds the RecyclerView to an
 * adapter that wraps this fragment's own data list, then sends one signed POST. On a successful
 * reply the list is refilled in place and the adapter redrawn. The adapter and the request share
 * that single list instance, so it is changed rather than replaced.
 */
package com.tm.rentpomelo.view.fragment.main.order;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.GroupBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.GroupBureauAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 组局: the tab of group outings, one card per group from act.group/lists.
 */
public class GroupBureauFragment extends BaseFragment {
    RecyclerView group_rv;

    /**
     * The adapter gets this list by reference. getGroup clears and refills this same instance,
     * which is why it is final and never reassigned.
     */
    private final List<GroupBean.Data> data = new ArrayList<>();
    private GroupBureauAdapter adapter;

    /**
     * Keeps the caller's "from" value under that key in the arguments, which are kept when the
     * fragment is recreated.
     */
    public static GroupBureauFragment newInstance(String from) {
        GroupBureauFragment fragment = new GroupBureauFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.groupbureaufragment;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        group_rv = mRootView.findViewById(R.id.group_rv);
        adapter = new GroupBureauAdapter(data);
        // A card's tap names no group (RecycleListener.onclick has no arguments), so it opens
        // nothing.
        adapter.setRecycleListener(() -> {
        });
        group_rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        group_rv.setAdapter(adapter);
        // Runs after the adapter is attached, so the reply's notifyDataSetChanged reaches a bound
        // list.
        getGroup();
    }

    private void getGroup() {
        HttpParams params = new HttpParams();
        // The params pass through Tools.getSign before posting. They carry no other fields.
        Tools.getSign(params);
        OkGo.<String>post(URLs.ACTGROUP).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken subclass keeps the full generic type at runtime, which
                // Gson needs to build the list elements as GroupBean.Data instead of plain maps.
                Type type = new TypeToken<BaseBean<List<GroupBean.Data>>>() {
                }.getType();
                BaseBean<List<GroupBean.Data>> bean = GsonHelper.gson.fromJson(response.body(), type);
                // On a reply that is not a success, the rows already shown stay as they are.
                if (bean.isSuccess()) {
                    // Clearing before addAll replaces the whole list, so a repeated call does not
                    // append duplicates.
                    data.clear();
                    data.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
