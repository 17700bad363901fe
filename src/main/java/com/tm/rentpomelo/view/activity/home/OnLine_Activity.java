/*
 * Lists the members currently online in a room, page by page, and lets the user pick one to send
 * back to the calling screen. initData reads the room and slot extras, wires pull-to-refresh and
 * load-more to getCondition, and loads the first page. getCondition replaces or extends the shared
 * data list that the click callback indexes into. A tapped row is rejected if it is the user
 * themselves or, in room types 2 and 4, a row with power 1. In room type 1, getGuardList asks the
 * server which guard levels the member holds before accepting, while other types return the choice
 * at once with result code 12345.
 */
package com.tm.rentpomelo.view.activity.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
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
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.GuardBean;
import com.tm.rentpomelo.bean.activity.GuardQBean;
import com.tm.rentpomelo.bean.fragment.OnLineBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.popwindows.Fragment_Online_Adapter;

import java.lang.reflect.Type;
import java.util.List;

public class OnLine_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.online_rv)
    RecyclerView onlineRv;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;

    Fragment_Online_Adapter adapter;
    private List<OnLineBean.DataBean> data;
    private String uid;

    @Override
    public void initData() {
        // The first eight characters of the stored token serve as the user's own id and are
        // compared with each row's user_id below.
        uid = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("在线成员");
        refreshFind.setOnRefreshListener(refreshLayout -> {
            // Refresh restarts at page 1 so getCondition replaces the list instead of appending.
            // The spinner closes after a 1000 ms delay rather than when the request returns.
            page = 1;
            getCondition();
            refreshFind.finishRefresh(1000);
        });
        refreshFind.setOnLoadMoreListener(refreshLayout -> {
            // Pages advance only while the last response reported more data. The load-more footer
            // is closed either way.
            if (hasNext) {
                page++;
                getCondition();
            }
            refreshFind.finishLoadMore();
        });
        adapter = new Fragment_Online_Adapter();
        onlineRv.setLayoutManager(new MyLinearLayoutManager(this));
        onlineRv.setAdapter(adapter);
        adapter.setOnlineOnlcick(position -> {
            item = position;
            // position is the adapter row and indexes into data, which holds every page loaded so
            // far.
            if (data.get(position).getUser_id().equals(uid)) {
                Toast.makeText(this, "不能选择自己", Toast.LENGTH_SHORT).show();
            } else if ((roomType == 2 || roomType == 4) && data.get(position).getPower() == 1) {
                Toast.makeText(this, "不能选择房主", Toast.LENGTH_SHORT).show();
            } else {
                // Only room type 1 needs a guard check. That request finishes the activity itself
                // when the check passes.
                if (roomType == 1) {
                    getGuardList(User_id, data.get(position).getUser_id(), position);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("user_id", data.get(position).getUser_id());
                    intent.putExtra("wheat_id", wheat_id);
                    setResult(12345, intent);
                    finish();
                }
            }

        });
        // These are read before the requests below because getCondition sends room_id. roomType
        // and position default to 1 when absent.
        room_id = getIntent().getStringExtra("room_id");
        wheat_id = getIntent().getStringExtra("wheat_id");
        User_id = getIntent().getStringExtra("User_id");
        roomType = getIntent().getIntExtra("roomType", 1);
        position = getIntent().getIntExtra("position", 1);

        getGuard();
        getCondition();
    }


    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.activity_title_include_left_iv)
            finish();
    }

    /**
     * Posts a signed request with no other parameters and parses the reply as BaseBean<GuardBean>
     * into guardBeanBaseBean.
     */
    private void getGuard() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GUARD)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<GuardBean>>() {
                        }.getType();
                        guardBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        guardBeanBaseBean.isSuccess();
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

    BaseBean<GuardBean> guardBeanBaseBean;
    int roomType;
    private String User_id;

    /**
     * Asks the server which guard levels user_id holds for id, the User_id extra. If the level
     * needed by the current mic slot is among them, it returns the member at list row position
     * with code 12345.
     */
    private void getGuardList(String id, String user_id, int position) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("user_id", user_id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.GUARDQUERY)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<GuardQBean>() {
                        }.getType();
                        guardQBean = GsonHelper.gson.fromJson(response.body(), type);
                        // Only code 1 is acted on. Any other code, like a request error, leaves
                        // the screen open with no message.
                        if (guardQBean.getCode() == 1) {
                            if (guardQBean.getData().size() == 0) {
                                Toast.makeText(OnLine_Activity.this, "对方没有开通守护，不可抱上麦", Toast.LENGTH_SHORT).show();
                            } else {
                                // The mic slot decides which guard level is required
                                int slot = OnLine_Activity.this.position;
                                // Slot 1 needs level 3 (gold in the message), slot 2 needs level 2
                                // (silver), and slots 3 or 4 need level 1 (bronze). For example,
                                // slot 2 with data [1, 2] sets iftrue. Any other slot number never
                                // matches and shows no message.
                                boolean iftrue = false;
                                for (int i = 0; i < guardQBean.getData().size(); i++) {
                                    if (slot == 1) {
                                        if (guardQBean.getData().get(i) == 3) {
                                            iftrue = true;
                                        }
                                    } else if (slot == 2) {
                                        if (guardQBean.getData().get(i) == 2) {
                                            iftrue = true;
                                        }
                                    } else if (slot == 3 || slot == 4) {
                                        if (guardQBean.getData().get(i) == 1) {
                                            iftrue = true;
                                        }
                                    }
                                }

                                // Here position is the method parameter, the tapped list row, not
                                // the position field that gave slot.
                                if (position != -1) {
                                    if (iftrue) {
                                        Intent intent = new Intent();
                                        intent.putExtra("user_id", data.get(position).getUser_id());
                                        intent.putExtra("wheat_id", wheat_id);
                                        setResult(12345, intent);
                                        finish();
                                    } else {
                                        if (slot == 1) {
                                            Toast.makeText(OnLine_Activity.this, "对方没有开通黄金守护，不可抱上麦", Toast.LENGTH_SHORT).show();
                                        } else if (slot == 2) {
                                            Toast.makeText(OnLine_Activity.this, "对方没有开通白银守护，不可抱上麦", Toast.LENGTH_SHORT).show();
                                        } else if (slot == 3 || slot == 4) {
                                            Toast.makeText(OnLine_Activity.this, "对方没有开通青铜守护，不可抱上麦", Toast.LENGTH_SHORT).show();
                                        }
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

    GuardQBean guardQBean;
    int position;

    /**
     * Back finishes without calling setResult.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    int item = -1;

    /**
     * Starts true so a load-more can request page 2 before any response has arrived.
     */
    private boolean hasNext = true;
    private int page = 1;
    private String room_id;
    private String wheat_id;


    /**
     * Loads one page of online members for room_id, showing a loading dialog from onStart until
     * success or error. On success, page 1 or a list not yet created replaces data, and later
     * pages are appended. For example, two pages of 10 rows give 20. The adapter then receives the
     * whole list.
     */
    private void getCondition() {
        HttpParams params = new HttpParams();
        params.put("room_id", room_id);
        params.put("page", page);
        Tools.getSign(params);
        OkGo.<String>post(URLs.ONLINELIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<OnLineBean>>() {
                        }.getType();
                        BaseBean<OnLineBean> bean = GsonHelper.gson.fromJson(response.body(), type);
                        // A failed response shows the server message and leaves data and hasNext
                        // unchanged.
                        if (bean.isSuccess()) {
                            hasNext = bean.getData().isHasNext();
                            if (page == 1 || data == null) {
                                data = bean.getData().getData();
                            } else {
                                data.addAll(bean.getData().getData());
                            }
                            adapter.setData(data);
                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(OnLine_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }


    @Override
    public int addContentView() {
        return R.layout.activity_online;
    }
}
