/*
 * Lists categories for one need type in a two-column grid and opens CommitNeedActivity for a
 * tapped category after checking the stored is_pay value. initData reads the int "type" extra and
 * wires the adapter; each onResume reissues two signed requests, getCate, which fills the grid
 * from the list matching type, and getCOUNT, which stores a parsed response in countBeanBaseBean.
 * Both the back icon and chang_tv just close the screen.
 */
package com.tm.rentpomelo.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.tm.rentpomelo.bean.activity.MessageCountBean;
import com.tm.rentpomelo.bean.home.CateBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.AddNeedAdapter;

import java.lang.reflect.Type;

/**
 * @说明: 添加需求
 **/
public class AddNeedActivity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.had_layout)
    RelativeLayout hadLayout;
    @BindView(R.id.qualification_rv)
    RecyclerView qualification_rv;
    /**
     * Filled only by getCate, which passes the current type along with the list to setData.
     */
    AddNeedAdapter funNeedAdapter;
    @BindView(R.id.add_qualifications_layout)
    LinearLayout addQualificationsLayout;
    @BindView(R.id.type_tv)
    TextView type_tv;

    private int type = -1;// -1是默认 0 是暖心服务  1 是兴趣约玩  2是 游戏陪玩
    /**
     * Overwritten on each getCOUNT success with whatever the body parses to; its code field is not
     * checked before storing.
     */
    BaseBean<MessageCountBean> countBeanBaseBean;


    @Override
    public int addContentView() {
        return R.layout.addneedactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("添加需求");

        if (getIntent().hasExtra("type")){
            // getIntExtra returns -1 when the extra is present but not an int, so type can still
            // be -1 after this line.
            type = getIntent().getIntExtra("type",-1);
            // Any value other than 0 and 1 falls to the third label, so type 2 and an unexpected
            // -1 both show "游戏陪玩"; when the extra is given, type_tv takes the heading role and the
            // center title is hidden.
            type_tv.setText(type == 0 ? "暖心服务":type == 1 ? "兴趣约玩" : "游戏陪玩");
            activityTitleIncludeCenterTv.setVisibility(View.GONE);
        }

        funNeedAdapter = new AddNeedAdapter(AddNeedActivity.this);
        qualification_rv.setLayoutManager(new GridLayoutManager(this, 2));
        qualification_rv.setAdapter(funNeedAdapter);
        // A missing "is_pay" preference reads as 0 and sends the user to goToCertification;
        // otherwise the tapped cateId and this screen's int type go to CommitNeedActivity.
        funNeedAdapter.setAddNeedListenrer((cateId)->{
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0)==0){
                goToCertification(this);
            }else{
                startActivity(new Intent(AddNeedActivity.this, CommitNeedActivity.class).putExtra("id",cateId).putExtra("type",type));
            }
        });

    }

    @Override
    protected void onResume() {
        // Refetching on each resume rebuilds the list whenever the user comes back, for example
        // after returning from CommitNeedActivity.
        super.onResume();
        getCate();
        getCOUNT();
    }

    /**
     * 获取浏览数
     */
    private void getCOUNT(){
        HttpParams params = new HttpParams();
        // Posts get_views_num=1 with signed params; these callbacks show no loading dialog and do
        // nothing on error beyond the default handling.
        params.put("get_views_num","1");
        Tools.getSign(params);
        OkGo.<String>post(URLs.CHECKCOUNT)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<MessageCountBean>>() {
                        }.getType();
                        countBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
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


    @OnClick({R.id.activity_title_include_left_iv,R.id.chang_tv})
    public void onViewClicked(View view) {
        // Both ids finish the activity, so chang_tv acts as a second back button.
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.chang_tv:
                finish();
                break;
        }
    }

    //获取分类
    private void getCate() {
        HttpParams params = new HttpParams();
        params.put("type", "getAll");
        Tools.getSign(params);
        OkGo.<String>post(URLs.CATE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The local Type named type shadows the int field, which is why the switch
                        // below must read AddNeedActivity.this.type.
                        Type type = new TypeToken<BaseBean<CateBean>>() {
                        }.getType();
                        BaseBean<CateBean> rb = GsonHelper.gson.fromJson(response.body(), type);
                        if (rb.getCode() == 1) {
                            // Maps type to a list: 0 takes online, 1 takes underline and 2 takes
                            // online2; with the default -1 or any other value no case matches and
                            // the grid keeps its previous contents.
                            switch (AddNeedActivity.this.type){
                                case 0: //暖心服务
                                    funNeedAdapter.setData(rb.getData().getOnline(),AddNeedActivity.this.type);
                                    break;
                                case 1: //兴趣约玩
                                    funNeedAdapter.setData(rb.getData().getUnderline(),AddNeedActivity.this.type);
                                    break;
                                case 2: //游戏陪玩
                                    funNeedAdapter.setData(rb.getData().getOnline2(),AddNeedActivity.this.type);
                                    break;
                            }
                        } else {
                            // A code other than 1 shows the server's msg and leaves the grid
                            // unchanged.
                            UIhelper.ToastMessage(rb.getMsg());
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
}
