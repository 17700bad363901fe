/*
 * Shows chat room categories fetched from the server in a list and returns the tapped one to the
 * caller. initData wires the adapter's tap callback and then starts getRoomCate. That method signs
 * an empty parameter set, posts it, parses the reply into roomCateBean and feeds its data to the
 * adapter. A tap puts the chosen category into the result under "bean" with result code 1205 and
 * finishes. Taps are ignored until a reply has been parsed.
 */
package com.tm.rentpomelo.view.activity.msg;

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
import com.tm.rentpomelo.bean.activity.RoomCateBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.Create_Room_Class_Adapter;

import java.io.Serializable;
import java.lang.reflect.Type;

public class Create_Room_Class_Activity extends BaseActivity {
    @BindView(R.id.room_cate_rv)
    RecyclerView room_cate_rv;
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    Create_Room_Class_Adapter adapter;
    /**
     * Last parsed reply; it stays null until getRoomCate gets a successful response, which is what
     * the tap guard checks.
     */
    RoomCateBean roomCateBean;
    @Override
    public int addContentView() {
        return R.layout.activity_create_room_class;
    }

    @Override
    public void initData() {
       darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("分类");
        room_cate_rv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter=new Create_Room_Class_Adapter();
        room_cate_rv.setAdapter(adapter);
        adapter.setCateOnclickListener(new Create_Room_Class_Adapter.CateOnclickListener() {
            @Override
            public void cateOnclick(int position) {
                Intent intent = new Intent();
                if (roomCateBean != null) {
                    // The position indexes the same data list given to the adapter, and the cast
                    // requires its element type to be Serializable.
                    intent.putExtra("bean", (Serializable) roomCateBean.getData().get(position));
                    // Callers must match result code 1205, not RESULT_OK.
                    setResult(1205, intent);
                    finish();
                }

            }
        });
        // Runs after the adapter and callback are set, so the reply always has an adapter to fill.
        getRoomCate();
    }


    @OnClick({ R.id.activity_title_include_left_iv })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;

            default:
                break;
        }
    }


    private void getRoomCate() {
        HttpParams httpParams = new HttpParams();
        Tools.getSign(httpParams);

        OkGo.<String>post(URLs.ROOM_CATE).params(httpParams).execute(
                new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Create_Room_Class_Activity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog shown in onStart is closed before parsing, so it closes even
                        // when the reply carries an error code.
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<RoomCateBean>() {
                        }.getType();
                         roomCateBean = GsonHelper.gson.fromJson(response.body(), type);
                        // The list is filled before the code check, so a reply whose code is not 1
                        // still shows any data it carries and then toasts its message.
                        adapter.setData(roomCateBean.getData());
                        if (roomCateBean.getCode()!=1){
                            UIhelper.ToastMessage(roomCateBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network failure the dialog is closed and the list keeps whatever it
                        // showed before.
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}
