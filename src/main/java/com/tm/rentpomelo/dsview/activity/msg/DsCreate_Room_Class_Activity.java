/*
 * Shows room categories fetched from the server in a list and returns the tapped one to the
 * caller. initData sets up the list and its tap handler, then getRoomCate loads the data. A tap is
 * answered only after roomCateBean is set, with result code 1205 and the category in the "bean"
 * extra.
 */
package com.tm.rentpomelo.dsview.activity.msg;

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
import com.tm.rentpomelo.dsview.dsadapter.activity.Create_Room_Class_Adapter;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.activity.RoomCateBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import java.io.Serializable;
import java.lang.reflect.Type;

public class DsCreate_Room_Class_Activity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.room_cate_rv)
    RecyclerView room_cate_rv;
    Create_Room_Class_Adapter adapter;
    /**
     * Last parsed server response. It is null until a response arrives, and the tap handler reads
     * it by list position.
     */
    RoomCateBean roomCateBean;
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("分类");
        room_cate_rv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new Create_Room_Class_Adapter();
        room_cate_rv.setAdapter(adapter);
        // pos indexes the same list that was given to the adapter. Taps before the response
        // arrives do nothing and leave the screen open.
        adapter.setCateOnclickListener(pos -> {
            Intent intent = new Intent();
            if(roomCateBean!=null) {
                // The item is cast to Serializable so it can travel in the result intent.
                intent.putExtra("bean", (Serializable) roomCateBean.getData().get(pos));
                setResult(1205, intent);
                finish();
            }
        });
        getRoomCate();
    }

    @Override
    public int addContentView() {
        return R.layout.activity_create_room_class;
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    /**
     * Sends a post with no parameters and parses the whole response into RoomCateBean.
     */
    private void getRoomCate() {
        HttpParams httpParams = new HttpParams();
        OkGo.<String>post(URLs.ROOM_CATE)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Closes the dialog opened in onStart, and onError closes it too.
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<RoomCateBean>() {
                        }.getType();
                        roomCateBean = GsonHelper.gson.fromJson(response.body(), type);
                        // The list goes to the adapter before the code check, so whatever data
                        // came back is shown. A code other than 1 also shows the server message.
                        adapter.setData(roomCateBean.getData());
                        if (roomCateBean.getCode() != 1) {
                            UIhelper.ToastMessage(roomCateBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(DsCreate_Room_Class_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}
