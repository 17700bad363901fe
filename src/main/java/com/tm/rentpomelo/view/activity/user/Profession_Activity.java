/*
 * Lets the user pick a job from a two-column list and hands the choice back to the calling
 * activity. initData sets up a category list on the left and an item list on the right, then posts
 * a signed request to URLs.JOB_LIST. The parsed response is stored in professionBean, fills the
 * left list and shows the first category's items on the right. Tapping a category swaps in its
 * items from professionBean, and tapping an item returns its classname and id with result code 111
 * and closes the screen. A loading dialog is shown when the request starts and dismissed in both
 * success branches and on error.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.tm.rentpomelo.bean.login.ProfessionBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.Profession_Left_Adapter;
import com.tm.rentpomelo.view.adapter.activity.Profession_Right_Adapter;

import java.lang.reflect.Type;

public class Profession_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.profession_left_rv)
    RecyclerView professionLeftRv;
    @BindView(R.id.profession_right_rv)
    RecyclerView professionRightRv;
    Profession_Left_Adapter left_adapter;
    Profession_Right_Adapter right_adapter;
    /**
     * Null until the job list response is parsed; the category click handler reads it, so taps
     * before then only move the selection.
     */
    ProfessionBean professionBean;
    @Override
    public int addContentView() {
        return R.layout.activity_profession;
    }
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("选择职业");
        left_adapter=new Profession_Left_Adapter();
        professionLeftRv.setLayoutManager(new MyLinearLayoutManager(this));
        professionLeftRv.setAdapter(left_adapter);
        left_adapter.setItemOnclick(new Profession_Left_Adapter.ItemOnclick() {
            @Override
            public void onCLick(int position) {
                // position indexes professionBean.getData(), the same list handed to the left
                // adapter, so tapping the third category (position 2) shows
                // getData().get(2).getItems().
                left_adapter.setItem(position);
                if (professionBean!=null){
                    // right_adapter is assigned further down; this line runs only on a tap, after
                    // initData has set it.
                    right_adapter.setItems(professionBean.getData().get(position).getItems());
                }
            }
        });
        right_adapter=new Profession_Right_Adapter();
        professionRightRv.setLayoutManager(new MyLinearLayoutManager(this));
        professionRightRv.setAdapter(right_adapter);
        right_adapter.setRightInterface(new Profession_Right_Adapter.RightInterface() {
            @Override
            public void onclick(String classname, String id) {
                Intent intent=new Intent();
                intent.putExtra("classname",classname);
                intent.putExtra("id",id);
                // The caller receives result code 111 with the extras "classname" and "id" in its
                // activity-result callback.
                setResult(111, intent);
                finish();
            }
        });
        // The request goes out last, so both adapters exist before any response is applied.
        geJobList();
    }
    @OnClick({ R.id.activity_title_include_left_iv,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;

        }
    }
    private void geJobList() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.JOB_LIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<ProfessionBean>() {
                        }.getType();
                        professionBean = GsonHelper.gson.fromJson(response.body(), type);
                        // Code 1 means success; any other code leaves both lists empty, although
                        // professionBean still holds the parsed reply.
                        if (professionBean.getCode() == 1) {
                            left_adapter.setData(professionBean.getData());
                            // Guards against an empty list: with categories present the right
                            // column starts on index 0, and with none it stays empty.
                            if (professionBean.getData().size()>0){
                                right_adapter.setItems(professionBean.getData().get(0).getItems());
                            }
                            UIhelper.stopLoadingDialog();
                        } else {
                            UIhelper.stopLoadingDialog();
                        }
                    }
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Profession_Activity.this);
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}
