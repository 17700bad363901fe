/*
 * Manages one family group. It shows the group's name and members, lets a member with power rename
 * the group, toggle message shielding and open join requests, and lets other members leave. The
 * group id and title come from the launching intent. groupUser runs on each resume and stores the
 * reply in family_bean, which the switch listener and the back handling both read. Until a reply
 * with data arrives, the switch sends nothing and leaving the screen skips the rename request;
 * each request shows a loading dialog on start and dismisses it on success or error.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.Family_Bean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.Family_Manage_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Family_Manage_Actiivty extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.manage_SwitchView)
    SwitchView manageSwitchView;
    @BindView(R.id.quit_tv)
    TextView quit_tv;
    @BindView(R.id.family_name_edt)
    EditText familyNameEdt;
    @BindView(R.id.member_rv)
    RecyclerView memberRv;
    /**
     * Both stay null when the intent has no groupid extra, and that null groupid is then passed to
     * every request.
     */
    private String groupid, title;
    private List<Family_Bean.RowsBean> data = new ArrayList<>();
    Family_Manage_Adapter adapter;
    /**
     * Last parsed group reply, replaced even when the reply reports failure; null until the first
     * groupUser response.
     */
    BaseBean<Family_Bean> family_bean;

    @Override
    public int addContentView() {
        return R.layout.actiivty_family_manage;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        if (getIntent().hasExtra("groupid")) {
            groupid = getIntent().getStringExtra("groupid");
            title = getIntent().getStringExtra("title");
        }
        // Concatenating with "" turns a null title into the text "null" instead of throwing.
        activityTitleIncludeCenterTv.setText("" + title);
        adapter = new Family_Manage_Adapter();
        // Members are laid out in one horizontal row.
        memberRv.setLayoutManager(new MyLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        memberRv.setAdapter(adapter);
        // The adapter receives the group id once here; groupUser later passes it only rows and the
        // power value.
        adapter.setGroupid(groupid);
        onclick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes members, name and switch after returning from
        // another screen, including the join-request screen opened from the title bar.
        groupUser(groupid);
    }

    void onclick() {
        // Registered once from initData; both directions go through the same power check.
        manageSwitchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // family_bean is set only by groupUser's callback, so a toggle before group data
                // has loaded is not sent.
                if (family_bean != null && family_bean.getData() != null && family_bean.getData().getGroup().getHas_power() == 1) {
                    // This listener calls setOpened and sends a request only when has_power is 1;
                    // for other members it does nothing.
                    manageSwitchView.setOpened(true);
                    // The request carries only the group id, not whether the switch went on or
                    // off.
                    changeShied(groupid);
                }
            }

            @Override
            public void toggleToOff(SwitchView view) {
                if (family_bean != null && family_bean.getData() != null && family_bean.getData().getGroup().getHas_power() == 1) {
                    manageSwitchView.setOpened(false);
                    changeShied(groupid);
                }
            }
        });
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv, R.id.quit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                // The screen closes without saving when the field is empty, when group data has
                // not loaded, or when the text equals the stored name; otherwise changeName runs.
                // Example: stored name "A" with field "B" sends a rename, while field "A" just
                // closes.
                if (Tools.isEmpty(familyNameEdt.getText().toString()) || family_bean == null || family_bean.getData() == null || family_bean.getData().getGroup().getGroup_name().equals(familyNameEdt.getText().toString())) {
                    finish();
                } else {
                    // The screen finishes only if the server accepts; on failure a toast shows and
                    // the edited text stays.
                    changeName(groupid, familyNameEdt.getText().toString());
                }
                break;
            case R.id.activity_title_include_right_tv:
                startActivity(new Intent(this, Family_Msg_Activity.class).putExtra("groupid", groupid));
                break;
            case R.id.quit_tv:
                // groupUser hides quit_tv when has_power is 1, so after loading only other members
                // can tap it.
                singOut(groupid);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Same rule as the title-bar back icon, so the system back key also saves a changed
            // name before closing.
            if (Tools.isEmpty(familyNameEdt.getText().toString()) || family_bean == null || family_bean.getData() == null || family_bean.getData().getGroup().getGroup_name().equals(familyNameEdt.getText().toString())) {
                finish();
            } else {
                changeName(groupid, familyNameEdt.getText().toString());
            }
            // Returning true consumes the key, so the default back handling does not also close
            // the screen while a rename is pending.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //家族群成员管理
    private void groupUser(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.GROUP_MANAGE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<Family_Bean>>() {
                        }.getType();
                        // Stored before the success check, so a failed reply still replaces
                        // family_bean; the guards elsewhere then test getData for null.
                        family_bean = GsonHelper.gson.fromJson(response.body(), type);
                        // Clears the previous list before either branch, so a failed reply leaves
                        // only the two placeholder rows.
                        data.clear();
                        if (family_bean.isSuccess()) {
                            data = family_bean.getData().getRows();
                            // Two empty rows are appended after the real members; for example, a
                            // group with 3 members gives the adapter 5 rows.
                            data.add(new Family_Bean.RowsBean());
                            data.add(new Family_Bean.RowsBean());
                            familyNameEdt.setText(family_bean.getData().getGroup().getGroup_name());
                            if (family_bean.getData().getGroup().getHas_power() == 1) {
                                quit_tv.setVisibility(View.GONE);
                                activityTitleIncludeRightTv.setText("加入申请");
                            } else {
                                // Members without power cannot focus or tap the name field, so it
                                // keeps the loaded name and the back check simply finishes.
                                familyNameEdt.setFocusable(false);
                                familyNameEdt.setClickable(false);
                                quit_tv.setVisibility(View.VISIBLE);
                            }
                            // An is_shield of 1 shows the switch off; any other value shows it on.
                            if (family_bean.getData().getGroup().getIs_shield() == 1) {
                                manageSwitchView.setOpened(false);
                            } else {
                                manageSwitchView.setOpened(true);
                            }
                            adapter.setData(data, family_bean.getData().getGroup().getHas_power());
                        } else {
                            data.add(new Family_Bean.RowsBean());
                            data.add(new Family_Bean.RowsBean());
                            adapter.setData(data, -1);
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Family_Manage_Actiivty.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });

    }

    //是否屏蔽群消息
    private void changeShied(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SHIELD_EDIT)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        // Only a success message is shown; a failed reply is silent, and the
                        // switch keeps the state set before sending.
                        if (bean.isSuccess()) {
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Family_Manage_Actiivty.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });

    }

    //修改群名称
    private void changeName(String id, String group_name) {
        HttpParams params = new HttpParams();
        params.put("group_id", id);
        // This request sends the group id under the key group_id, while the other requests send it
        // as id.
        params.put("group_name", group_name);
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHANGE_NAME)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            finish();
                        } else {
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Family_Manage_Actiivty.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    //退出群聊
    private void singOut(String id) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SignOut)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean bean = GsonHelper.gson.fromJson(response.body(), type);
                        if (bean.isSuccess()) {
                            // Resets MainActivity's static changNum to 0 before starting
                            // MainActivity and closing this screen.
                            MainActivity.changNum = 0;
                            startActivity(new Intent(Family_Manage_Actiivty.this, MainActivity.class));
                            finish();
                        } else {
                            // On failure the user stays on this screen and sees the server's
                            // message.
                            UIhelper.ToastMessage(bean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Family_Manage_Actiivty.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}
