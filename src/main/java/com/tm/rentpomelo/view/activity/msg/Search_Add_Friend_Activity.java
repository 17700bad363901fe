/*
 * Lets the user search accounts by nickname and shows the matches in a list, or an empty-state
 * layout when none come back. Two panels take turns: search_one_layout holds the entry field and
 * search_two_layout the results. onResume and the cancel button put the screen back on the entry
 * panel. A search from the keyboard or the search icon switches to the results panel. Both entry
 * paths store the trimmed text in the search field before calling getSearch, which posts it and
 * fills the adapter from the response. initData also parses a cached sensitive-word response from
 * shared preferences.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.SensitiveBean;
import com.tm.rentpomelo.bean.activity.Add_Friennd_Bean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Condition_Serach_Activity;
import com.tm.rentpomelo.view.adapter.activity.Search_Add_Friend_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class Search_Add_Friend_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.search_edt)
    EditText searchEdt;
    @BindView(R.id.search_iv)
    ImageView searchIv;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.search_wechat_layout)
    RelativeLayout searchWechatLayout;
    @BindView(R.id.search_qq_layout)
    RelativeLayout searchQqLayout;
    @BindView(R.id.search_two_edt)
    EditText searchTwoEdt;
    @BindView(R.id.search_rv)
    RecyclerView searchRv;
    @BindView(R.id.invite_no_layout)
    LinearLayout inviteNoLayout;
    @BindView(R.id.search_one_layout)
    LinearLayout search_one_layout;
    @BindView(R.id.search_two_layout)
    LinearLayout search_two_layout;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    /**
     * Created once in initData; getSearch replaces its whole list on each successful search.
     */
    Search_Add_Friend_Adapter add_friend_adapter;
    /**
     * Trimmed query of the latest search; getSearch reads it as the nick_name parameter, so it
     * must be set before each call.
     */
    String search;
    BaseBean<SensitiveBean> sensitiveBaseBean;
    /**
     * Rows of the cached sensitive-word response; stays null when nothing is cached or the cached
     * response is not a success.
     */
    private List<String> sensitiveRowsBeanList;

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("添加好友");
        searchRv.setLayoutManager(new MyLinearLayoutManager(this));
        add_friend_adapter = new Search_Add_Friend_Adapter();
        searchRv.setAdapter(add_friend_adapter);
        // The cached JSON is parsed only when the preference holds a non-empty value; otherwise
        // both sensitive fields stay null.
        if (!Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive"))) {
            String sensitive = Tools.getSharedPreferencesValues(AppContext.applicationContext, "Sensitive");
            // The anonymous TypeToken subclass keeps the generic type, so Gson builds a
            // BaseBean<SensitiveBean> rather than a raw map.
            Type jsonType = new TypeToken<BaseBean<SensitiveBean>>() {
            }.getType();
            sensitiveBaseBean = GsonHelper.gson.fromJson(sensitive, jsonType);
            if (sensitiveBaseBean.isSuccess()) {
                sensitiveRowsBeanList = sensitiveBaseBean.getData().getRows();
            }
        }
    }

    @Override
    public int addContentView() {
        return R.layout.activity_search_add_friend;
    }

    /**
     * Every return to the screen clears both fields and shows the entry panel, so results from an
     * earlier search are hidden, for example after coming back from the condition search screen.
     * The editor listener is set again each time and replaces the earlier one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        searchTwoEdt.setText("");
        searchEdt.setText("");
        search_one_layout.setVisibility(View.VISIBLE);
        search_two_layout.setVisibility(View.GONE);
        searchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A null event is ignored unless it comes with the search action, so the
                    // search button on a soft keyboard that sends no KeyEvent still starts a search.
                    if (event == null && actionId != EditorInfo.IME_ACTION_SEARCH) {
                        return false;
                    }
                    // Whitespace-only input trims to empty and gets the prompt toast instead of a
                    // request.
                    search = searchEdt.getText().toString().trim();
                    if (Tools.isEmpty(search)) {
                        Toast.makeText(Search_Add_Friend_Activity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else {
                        // The query is copied into the second field so the results panel shows
                        // what was searched.
                        searchTwoEdt.setText(search);
                        search_one_layout.setVisibility(View.GONE);
                        search_two_layout.setVisibility(View.VISIBLE);
                        getSearch();
                        hideSoftInput();
                    }

                }
                // Returning false leaves the action unconsumed, so the editor still runs its own
                // handling of it.
                return false;
            }
        });
    }

    /**
     * Only the cases below act; the other bound ids reach the switch and do nothing.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.search_iv, R.id.search_layout,
            R.id.cancel_tv, R.id.search_wechat_layout, R.id.search_qq_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.search_iv:
                // Same steps as the keyboard search action, so a tap on the icon and the keyboard
                // key behave alike.
                search = searchEdt.getText().toString().trim();
                if (Tools.isEmpty(search)) {
                    Toast.makeText(Search_Add_Friend_Activity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                } else {
                    searchTwoEdt.setText(search);
                    search_one_layout.setVisibility(View.GONE);
                    search_two_layout.setVisibility(View.VISIBLE);
                    getSearch();
                    hideSoftInput();
                }
                break;
            case R.id.search_layout:
                startActivity(new Intent(this, Condition_Serach_Activity.class));
                break;
            // Returns to the entry state exactly as onResume does, without touching the adapter's
            // list.
            case R.id.cancel_tv:
                searchTwoEdt.setText("");
                searchEdt.setText("");
                search_one_layout.setVisibility(View.VISIBLE);
                search_two_layout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Posts the current search as nick_name to URLs.SEARCH after Tools.getSign has processed the
     * params, so whatever it adds is sent with them. A loading dialog opens in onStart and closes
     * in both onSuccess and onError.
     */
    private void getSearch() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("nick_name", search);
        Tools.getSign(httpParams);
        PostRequest request = OkGo.post(URLs.SEARCH).params(httpParams);
        request.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(Search_Add_Friend_Activity.this);
            }

            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                Type jsonType = new TypeToken<BaseBean<Add_Friennd_Bean>>() {
                }.getType();
                // The body is a BaseBean wrapping Add_Friennd_Bean, whose own getData() returns
                // the list of matches.
                BaseBean<Add_Friennd_Bean> friend_dataBaseBean = GsonHelper.gson.fromJson(response.body(), jsonType);
                if (friend_dataBaseBean.isSuccess()) {
                    // A non-empty list shows the RecyclerView; an empty one hides it and shows
                    // inviteNoLayout instead.
                    if (friend_dataBaseBean.getData().getData().size() > 0) {
                        searchRv.setVisibility(View.VISIBLE);
                        inviteNoLayout.setVisibility(View.GONE);
                    } else {
                        searchRv.setVisibility(View.GONE);
                        inviteNoLayout.setVisibility(View.VISIBLE);
                    }
                    // The list is handed over even when empty, which clears rows left from an
                    // earlier search.
                    add_friend_adapter.setList(friend_dataBaseBean.getData().getData());
                } else {
                    // On a server-side failure only the message is shown; the list and panels keep
                    // what the previous search left.
                    UIhelper.ToastMessage(friend_dataBaseBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport error only closes the dialog; no message is shown and earlier
                // results stay.
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }

    private void goShare(String platForm) {
    }
}
