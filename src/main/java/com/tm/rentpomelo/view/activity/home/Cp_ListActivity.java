/*
 * Lists guard relationships. initData finds its views by id, sets up the back arrow and the list,
 * then posts a single request for page 1 to GUARDTLIST, adding the id extra when there is one. The
 * inner list of the reply is handed to Cp_ListAdapter; otherwise the reply's message is toasted.
 */
package com.tm.rentpomelo.view.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.CPbean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.Cp_ListAdapter;

import java.lang.reflect.Type;

/**
 * The guard (CP) relationships, opened from the "guard" system message with its "id"; each row
 * opens the other user's profile.
 */
public class Cp_ListActivity extends BaseActivity {
    /**
     * Looked up with findViewById in initData rather than bound by annotation, so they are null
     * before initData runs.
     */
    TextView activityTitleIncludeCenterTv;
    RecyclerView cpRv;

    private final Cp_ListAdapter adapter = new Cp_ListAdapter();

    @Override
    public int addContentView() {
        return R.layout.activity_cp_list;
    }

    @Override
    public void initData() {
        activityTitleIncludeCenterTv = findViewById(R.id.activity_title_include_center_tv);
        cpRv = findViewById(R.id.cp_rv);
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(this::onViewClicked);
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("我的守护");
        cpRv.setLayoutManager(new LinearLayoutManager(this));
        cpRv.setAdapter(adapter);
        HttpParams params = new HttpParams();
        // Only the first page is requested; no further pages are loaded.
        params.put("page", 1);
        // With no extras, or no id extra, the request is sent without id.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("id");
        if (id != null) {
            params.put("id", String.valueOf(id));
        }
        Tools.getSign(params);
        OkGo.<String>post(URLs.GUARDTLIST).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<CPbean>>() {
                }.getType();
                BaseBean<CPbean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                // The rows sit two levels down: BaseBean's data is a CPbean whose own data is the
                // list. A reply that cannot be parsed shows nothing.
                if (baseBean != null && baseBean.isSuccess() && baseBean.getData().getData() != null) {
                    adapter.setData(baseBean.getData().getData());
                } else if (baseBean != null) {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }
        });
    }

    /**
     * Wired only to the back arrow.
     */
    public void onViewClicked(View view) {
        finish();
    }
}
