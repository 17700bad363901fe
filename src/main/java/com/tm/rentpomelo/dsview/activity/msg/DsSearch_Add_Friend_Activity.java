/*
 * Lets the user search other users by nickname and shows the matches in a list, and also shares a
 * web page link through ShareSDK's Wechat or QQ platforms. The screen has two states:
 * search_one_layout holds the entry field and the share options, and search_two_layout shows the
 * submitted query and the results. The keyboard Search action and the search icon both trim the
 * text, copy it into searchTwoEdt, switch to the results state and call getSearch. getSearch posts
 * the shared search field and fills the adapter from the response. onResume and the cancel button
 * both clear the fields and return to the entry state.
 */
package com.tm.rentpomelo.dsview.activity.msg;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.Condition_Serach_Activity;
import com.tm.rentpomelo.dsview.dsadapter.activity.Search_Add_Friend_Adapter;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.activity.Add_Friennd_Bean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import java.lang.reflect.Type;
import java.util.HashMap;

public class DsSearch_Add_Friend_Activity extends BaseActivity {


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
     * Trimmed query from the last submission. Both search entry points set it just before
     * getSearch reads it as the nick_name parameter, and it keeps that value until the next
     * submission.
     */
    String search;

    /**
     * Created once in initData and reused for every search; each successful response replaces its
     * list through setList.
     */
    Search_Add_Friend_Adapter add_friend_adapter;
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("添加好友");
        // Sets the title, then attaches a single adapter with a linear layout manager to the
        // result list.
        searchRv.setLayoutManager(new MyLinearLayoutManager(this));
        add_friend_adapter=new Search_Add_Friend_Adapter();
        searchRv.setAdapter(add_friend_adapter);
    }

    @Override
    public int addContentView() {
        // Layout for this screen; every view id bound by the binding class must exist in it, or
        // the binding throws.
        return R.layout.activity_search_add_friend;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from Condition_Serach_Activity or any other screen
        // drops the previous query and results view.
        searchTwoEdt.setText("");
        searchEdt.setText("");
        search_one_layout.setVisibility(View.VISIBLE);
        search_two_layout.setVisibility(View.GONE);
        // The listener is set again on each resume; a TextView keeps one editor action listener,
        // so the new one replaces the old.
        searchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the Search key and IME_NULL (the Enter key on a hardware keyboard).
                // Soft-keyboard Search actions that arrive without a KeyEvent are handled as
                // well.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                        // Same steps as the search_iv click: an empty or whitespace-only query
                        // only shows a toast and stays in the entry state.
                        search = searchEdt.getText().toString().trim();
                        if (Tools.isEmpty(search)) {
                            Toast.makeText(DsSearch_Add_Friend_Activity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        } else {
                            searchTwoEdt.setText(search);
                            search_one_layout.setVisibility(View.GONE);
                            search_two_layout.setVisibility(View.VISIBLE);
                            getSearch();
                            hideSoftInput();
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the editor still applies its
                // default handling.
                return false;
            }
        });

    }

    /**
     * Receives clicks from the six ids listed here; the binding class routes each one through a
     * debouncing listener.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.search_iv, R.id.search_layout, R.id.search_wechat_layout, R.id.search_qq_layout,R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.search_iv:
                // Mirrors the editor Search action, so changes to one path must be made in the
                // other too.
                search = searchEdt.getText().toString().trim();
                if (Tools.isEmpty(search)) {
                    Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }else {
                    searchTwoEdt.setText(search);
                    search_one_layout.setVisibility(View.GONE);
                    search_two_layout.setVisibility(View.VISIBLE);
                    getSearch();
                    hideSoftInput();
                }

                break;
            case R.id.search_layout:
                // When the user comes back from this screen, onResume resets this one to the entry
                // state.
                startActivity(new Intent(this,Condition_Serach_Activity.class));
                break;
            case R.id.search_wechat_layout:
                goShare(Wechat.NAME);
                break;
            case R.id.search_qq_layout:
                goShare(QQ.NAME);
                break;
            case R.id.cancel_tv:
                // Same reset as onResume, without attaching the editor listener again.
                searchTwoEdt.setText("");
                searchEdt.setText("");
                search_one_layout.setVisibility(View.VISIBLE);
                search_two_layout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills share params according to the platform name, then shares through ShareSDK and reports
     * the outcome with a tip. Wechat and WechatMoments get a web page share type with title, text,
     * icon bitmap and url. QQ and QZone set no share type and carry the link in setTitleUrl
     * instead of setUrl. This class passes only Wechat.NAME and QQ.NAME.
     */
    private void goShare(String name) {
        Platform.ShareParams sp = new Platform.ShareParams();
        if (name.equals(Wechat.NAME) || name.equals(WechatMoments.NAME)) {
            sp.setShareType(Platform.SHARE_WEBPAGE);
            sp.setTitle("伴心");
            sp.setText("伴心");
            sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
            sp.setUrl("http://www.companion-app.example/");
        }
        if (name.equals(QQ.NAME) || name.equals(QZone.NAME)) {
            sp.setTitle("伴心");
            sp.setTitleUrl("http://www.companion-app.example/");
            sp.setText("伴心");
            sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
        }
        // Despite the variable name, this holds whichever platform the name selects.
        Platform weChat = ShareSDK.getPlatform(name);
        // One listener object serves every platform; each callback shows a tip and writes a log
        // entry.
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("Wechat分享", "onError:" + throwable.toString());
                Tools.showTip(DsSearch_Add_Friend_Activity.this, "分享失败");
            }

            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("Wechat分享", "onComplete");
                Tools.showTip(DsSearch_Add_Friend_Activity.this, "分享成功");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Tools.showTip(DsSearch_Add_Friend_Activity.this, "取消分享");
                Log.e("Wechat分享", "onCancel");
            }
        });
        weChat.share(sp);
    }
    /**
     * Posts the current search value as nick_name to URLs.SEARCH. A loading dialog stays up from
     * onStart until onSuccess or onError closes it.
     */
    private void getSearch() {
        HttpParams params = new HttpParams();
        params.put("nick_name", search);
        OkGo.<String>post(URLs.SEARCH)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(DsSearch_Add_Friend_Activity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<Add_Friennd_Bean>>() {
                        }.getType();
                        BaseBean<Add_Friennd_Bean> data = GsonHelper.gson.fromJson(response.body(), type);
                        if (data.isSuccess()) {
                            // An empty result list hides the RecyclerView and shows
                            // inviteNoLayout; a non-empty one does the reverse.
                            if (data.getData().getData().size()>0){
                                searchRv.setVisibility(View.VISIBLE);
                                inviteNoLayout.setVisibility(View.GONE);
                            }else {
                                searchRv.setVisibility(View.GONE);
                                inviteNoLayout.setVisibility(View.VISIBLE);
                            }
                            // Called for empty lists too, so a search with no matches also clears
                            // the previous results.
                            add_friend_adapter.setList(data.getData().getData());

                        } else {
                            // A response marked unsuccessful leaves the earlier results on screen
                            // and only shows the server's message.
                            UIhelper.ToastMessage(data.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP failures only close the dialog; the results state and
                        // the list are left unchanged.
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}
