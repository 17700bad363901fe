/*
 * Shows a three-column grid of liked users, read from one of two serialized payloads chosen by the
 * "type" extra, and lets the viewer follow them or open their profiles. A type of 1 fills mdata
 * from a MeLikeBean payload. Any other value fills dato from a LikeMeBean payload. Whichever field
 * is set decides which adapter list and click listener initData wires up. In the dato mode, taps
 * go through payment and membership checks kept in shared preferences before PullFollow posts a
 * follow request; when that request succeeds, the row is marked and the grid redraws.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.LikeMeBean;
import com.tm.rentpomelo.bean.MeLikeBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.adapter.AllLikeAdapter;
import com.tm.rentpomelo.view.popwindows.CategoryPopWiondow;

import java.lang.reflect.Type;
import java.util.Objects;

public class AllLikeActivity extends BaseActivity {
    @BindView(R.id.alllike_layout)
    LinearLayout alllike_layout;
    @BindView(R.id.alllike_rv)
    RecyclerView alllike_rv;
    AllLikeAdapter adapter;

    int type = 0;
    LikeMeBean.DataDTO dato;
    MeLikeBean.DataDTO mdata;

    @Override
    public int addContentView() {
        return R.layout.alllikeactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            mdata = (MeLikeBean.DataDTO) getIntent().getSerializableExtra("data");
        } else {
            dato = (LikeMeBean.DataDTO) getIntent().getSerializableExtra("data");
        }
        alllike_rv.setLayoutManager(new GridLayoutManager(this, 3));
        // Branches on dato rather than type, and dato is only assigned when type is not 1.
        if (dato != null) {
            // The adapter gets the dato rows as its first list and null as its third; the other
            // mode swaps them.
            adapter = new AllLikeAdapter(dato.getRows(), type, null);
            alllike_rv.setAdapter(adapter);
            adapter.setAllListener(new AllLikeAdapter.AllListener() {
                @Override
                public void Onclick(int pos) {
                    // An is_pay preference of 0, which is also the default when it is unset, sends
                    // the user to certification. It stops there, before any membership or follow
                    // step.
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext,
                            "is_pay", 0) == 0) {
                        goToCertification(AllLikeActivity.this);
                        return;
                    } else {
                        // Objects.equals copes with a missing is_member value without throwing;
                        // only the exact string "1" counts as a member and goes straight to the
                        // follow request.
                        if (Objects.equals(Tools.getSharedPreferencesValues(AppContext.applicationContext,
                                "is_member"), "1")) {
                            PullFollow(pos);
                        } else {

                            // Non-members get a popup instead; choosing option 1 in it opens the
                            // recharge screen, and other choices do nothing here.
                            CategoryPopWiondow categoryPopWiondow = new CategoryPopWiondow(AllLikeActivity.this, alllike_layout, 3);
                            categoryPopWiondow.setTg_listener(num -> {
                                if (num == 1) {
                                    startActivity(new Intent(AllLikeActivity.this, HeartBRechargeActivity.class)
                                            .putExtra("type", "type"));
                                }
                            });
                        }
                    }


                }

                @Override
                public void StartOnclick(int pos) {
                    // Opening a profile needs only a non-zero is_pay; membership is not checked,
                    // and the user id comes from the same dato row that is shown at pos.
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext,
                            "is_pay", 0) == 0) {
                        goToCertification(AllLikeActivity.this);
                    } else {
                        startActivity(new Intent(AllLikeActivity.this, UserInfoActivity.class).
                                putExtra("user_id", dato.getRows().get(pos).getUser_id()));
                    }

                }
            });

        } else {
            adapter = new AllLikeAdapter(null, type, mdata.getRows());
            alllike_rv.setAdapter(adapter);
            adapter.setAllListener(new AllLikeAdapter.AllListener() {
                @Override
                public void Onclick(int pos) {
                    // PullFollow reads its user id from dato, which is null in this mode, so it
                    // does nothing.
                    PullFollow(pos);
                }

                @Override
                public void StartOnclick(int pos) {

                }
            });
        }
    }

    /**
     * Sends a signed follow request for the user at pos in dato, so pos must be a valid index into
     * dato's rows; with dato null it returns before building any request.
     */
    private void PullFollow(int pos) {
        if (dato == null) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("id", dato.getRows().get(pos).getUser_id());
        Tools.getSign(params);
        OkGo.<String>post(URLs.FOLLOW)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);

                        // Only a success flag changes anything: that row gets setType(1) and the
                        // whole adapter is notified so the grid redraws. A failed result leaves
                        // the grid as it was.
                        if (baseBean.isSuccess()) {
                            dato.getRows().get(pos).setType(1);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();

                    }
                });
    }


    /**
     * The title bar's back arrow is the only view routed here, and it simply closes the screen.
     */
    @OnClick({R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }
}
