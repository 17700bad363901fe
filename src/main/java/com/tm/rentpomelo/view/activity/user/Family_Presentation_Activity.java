/*
 * Shows one family's profile. initData reads the family id from the launching intent, sets up two
 * horizontal lists, then posts that id to the info endpoint. Its response fills the owner block,
 * member count, member list, room list, up to four tags and the join button's text. The parsed
 * response stays in cateBean, which the owner-avatar click reads to open that user's page. The
 * join button sends a join or a leave request depending on its current text, and each request
 * posts the same id. All three requests show a loading dialog when they start and close it on
 * success or error.
 */
package com.tm.rentpomelo.view.activity.user;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.Family_InfoBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.adapter.activity.Family_Presentation_H_Adapter;
import com.tm.rentpomelo.view.adapter.activity.Family_Presentation_V_Adapter;

import java.lang.reflect.Type;
import java.util.List;

/***
 *  家族介绍
 * */
public class Family_Presentation_Activity extends BaseActivity {
    /**
     * Family id from the intent extra "id", or null if the extra is missing; every request in this
     * class posts it under the key "id".
     */
    private String id;
    @Override
    public int addContentView() {
        return R.layout.activity_family_presentation;
    }

    @BindView(R.id.presentation_image)
    ImageView presentationImage;
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.presentation_head_image)
    RoundImageView presentationHeadImage;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.owner_image)
    RoundImageView ownerImage;
    @BindView(R.id.owner_name_tv)
    TextView ownerNameTv;
    @BindView(R.id.v_tv)
    TextView vTv;
    @BindView(R.id.owner_layout)
    RelativeLayout ownerLayout;
    @BindView(R.id.presentation_rv)
    RecyclerView presentationRv;
    @BindView(R.id.presentation_room_rv)
    RecyclerView presentationRoomRv;

    @BindView(R.id.num_tv)
    TextView num_tv;
    @BindView(R.id.join_tv)
    TextView join_tv;

    @BindView(R.id.tag_tv1)
     TextView tag_tv1;
    @BindView(R.id.tag_tv2)
     TextView tag_tv2;
    @BindView(R.id.tag_tv3)
     TextView tag_tv3;
    @BindView(R.id.tag_tv4)
     TextView tag_tv4;
    /**
     * Sets up both horizontal lists and the title, then loads the family. The id must be read
     * before getGroupInfo, because that request posts it.
     */
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("家族介绍");
        presentationRv.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        // Created here rather than in the response callback, so getGroupInfo can hand rows to an
        // adapter that is already attached.
        adapterHolder = new Family_Presentation_H_Adapter();
        presentationRv.setAdapter(adapterHolder);
        // The room list gets no adapter here, because that adapter is built from the room list in
        // the info response.
        presentationRoomRv.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
         id = getIntent().getStringExtra("id");

        getGroupInfo();

    }

    /**
     * One handler serves the back arrow, the owner avatar and the join button; any other view id
     * falls through the switch and does nothing.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.join_tv, R.id.owner_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.owner_image:
                // cateBean is null until an info response has been parsed, so a tap while loading
                // does nothing; otherwise the owner's user_id is passed on as the "user_id" extra.
                if(cateBean!=null && cateBean.getData()!=null){
                    startActivity(new Intent(this, UserInfoActivity.class).putExtra("user_id",cateBean.getData().getMaster().getUser_id()));
                }
                break;
            case R.id.join_tv:
                // The button's own text decides the action: "申请加入" sends a join request, and any
                // other text, such as "退出家族" set in getGroupInfo, sends a leave request.
                if(join_tv.getText().toString().equals("申请加入")){
                    join(id);
                }else{
                    singOut(id);
                }

                break;
        }
    }
    /**
     * Posts the family id to the leave endpoint and toasts the server's msg. Unlike join, the
     * screen stays open whatever the result, and the button text is not changed here.
     */
    private void singOut(String id) {
        HttpParams params = new HttpParams();
        params.put("id",id);
        OkGo.<String>post(URLs.SINGN_OUT)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        // Parses the body only as the base response, which is enough for its
                        // message and success flag.
                        Type type = new TypeToken<BaseBean>() {}.getType();
                        BaseBean responseData = GsonHelper.gson.fromJson(response.body(), type);

                        UIhelper.ToastMessage(responseData.getMsg());

                        responseData.isSuccess();

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Family_Presentation_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
    /**
     * Posts the family id to the join-request endpoint and toasts the server's msg; the screen
     * closes only when the response reports success, otherwise it stays open for another try.
     */
    private void join(String id) {
        HttpParams params = new HttpParams();
        params.put("id",id);
        OkGo.<String>post(URLs.APPLYGROUP)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {}.getType();
                        BaseBean responseData = GsonHelper.gson.fromJson(response.body(), type);

                        UIhelper.ToastMessage(responseData.getMsg());


                        if (responseData.isSuccess()){
                            finish();

                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Family_Presentation_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
    /**
     * Last parsed info response; null until getGroupInfo succeeds. The owner click handler reads it.
     */
    Family_InfoBean cateBean;

    /**
     * Fetches the family profile and fills the screen. A response with code 1 populates every
     * section; any other code only toasts the server's msg, and the views keep what the layout
     * gave them.
     */
    private void getGroupInfo() {
        HttpParams params = new HttpParams();
        params.put("id",id);
        OkGo.<String>post(URLs.GRUOPINFO)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<Family_InfoBean>() {}.getType();
                        // Stored before the code check, so even a failed response replaces
                        // cateBean; the owner click guards against its data being null.
                        cateBean = GsonHelper.gson.fromJson(response.body(), type);

                        if (cateBean.getCode()==1 ){
                            Glide.with(Family_Presentation_Activity.this).load(cateBean.getData().getMaster().getHeader_img()).into(ownerImage);
                            ownerNameTv.setText(cateBean.getData().getMaster().getNick_name());
                            // Maps noble_id 1 to 5 to the five rank titles below; 0, a negative
                            // value or anything above 5 shows "暂无".
                            if(cateBean.getData().getMaster().getNoble_id()==1){
                                vTv.setText("藩王");

                            }else if(cateBean.getData().getMaster().getNoble_id()==2){
                                vTv.setText("郡王");
                            }else if(cateBean.getData().getMaster().getNoble_id()==3){
                                vTv.setText("亲王");

                            }else if(cateBean.getData().getMaster().getNoble_id()==4){
                                vTv.setText("皇帝");

                            }else if(cateBean.getData().getMaster().getNoble_id()==5){
                                vTv.setText("上神");
                            }else{
                                vTv.setText("暂无");
                            }
                            // Builds members over capacity, e.g. user_count 12 and group_max 50
                            // give "家族成员(12/50)".
                            num_tv.setText("家族成员("+cateBean.getData().getGroup().getUser_count() +"/"+cateBean.getData().getGroup().getGroup_max() +")");
                            // Hands the member rows to the adapter that initData already attached.
                            adapterHolder.setRows(cateBean.getData().getRows());
                            // Without a room list, v_adapter keeps its previous value, which is
                            // null on the first load, so the room list gets no adapter and shows
                            // nothing.
                            if(cateBean.getData().getGroupRoom()!=null){
                                v_adapter =new Family_Presentation_V_Adapter(cateBean.getData().getGroupRoom());
                            }
                            presentationRoomRv.setAdapter(v_adapter);
                            // When in is 1 the button switches to the leave text, which
                            // onViewClicked then treats as a leave request; for any other value
                            // the button keeps its current text.
                            if(cateBean.getData().getGroup().getIn()==1){
                                    join_tv.setText("退出家族");

                            }
                            nameTv.setText(cateBean.getData().getGroup().getGroup_name());
                            // All four tag boxes are hidden first, then one is shown per tag in
                            // order, up to four. For example, two tags show tag_tv1 and tag_tv2
                            // while tag_tv3 and tag_tv4 stay gone; tags after the fourth are not
                            // shown.
                            tag_tv1.setVisibility(View.GONE);
                            tag_tv2.setVisibility(View.GONE);
                            tag_tv3.setVisibility(View.GONE);
                            tag_tv4.setVisibility(View.GONE);
                            if(cateBean.getData().getGroup().getTag().size() > 0){
                                tag_tv1.setVisibility(View.VISIBLE);
                                // Concatenating with "" turns the element into a String whatever
                                // type the tag list holds, so a null tag shows as "null" instead
                                // of failing.
                                tag_tv1.setText(""+cateBean.getData().getGroup().getTag().get(0));
                            }
                            if(cateBean.getData().getGroup().getTag().size() > 1){
                                tag_tv2.setVisibility(View.VISIBLE);
                                tag_tv2.setText(""+cateBean.getData().getGroup().getTag().get(1));
                            }

                            if(cateBean.getData().getGroup().getTag().size() > 2){
                                tag_tv3.setVisibility(View.VISIBLE);
                                tag_tv3.setText(""+cateBean.getData().getGroup().getTag().get(2));
                            }

                            if(cateBean.getData().getGroup().getTag().size() > 3){
                                tag_tv4.setVisibility(View.VISIBLE);
                                tag_tv4.setText(""+cateBean.getData().getGroup().getTag().get(3));
                            }


                        }else{
                            // Failure path: only the message is shown.
                            UIhelper.ToastMessage(cateBean.getMsg());
                        }

                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Family_Presentation_Activity.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Member-row adapter, created and attached in initData before any response arrives.
     */
    Family_Presentation_H_Adapter adapterHolder;
    /**
     * Room adapter, null until an info response carries a room list.
     */
    Family_Presentation_V_Adapter v_adapter;




    /**
     * Returns true when any running service that ActivityManager reports has exactly the given
     * class name. Passing Integer.MAX_VALUE asks for every entry with no limit; on newer Android
     * versions the list holds only the caller's own services.
     */
    @Override
    public boolean isServiceExisted(Context context, String serviceName) {
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(Integer.MAX_VALUE);
        // An empty list returns false early; the loop below would give the same result.
        if (runningService.size() <= 0) {
            return false;
        }
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

}
