/*
 * Shows three four-column category grids filled from one signed "getAll" request, and sends a
 * tapped category either to Frist_Child_List_Activity or back to the caller as an activity result.
 * initData wires the three adapters, reads the optional "request" extra and then calls getCate,
 * whose callback fills the adapters once the server answers with code 1. The request field decides
 * what a tap that passes the checks does: empty means open the list screen, non-empty means return
 * id and name with that value as the result code and finish. Only taps in the classifyChildRv grid
 * also check the stored is_pay, sex, city_show and is_member values first.
 */
package com.tm.rentpomelo.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tm.rentpomelo.bean.home.CateBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.AllClassify_Child_Adapter;
import com.tm.rentpomelo.view.popwindows.CategoryPopWiondow;

import java.lang.reflect.Type;

/**
 * @说明: 全部分类
 **/
public class Activiity_AllClassify extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    AllClassify_Child_Adapter allClassify_game_adapter;
    AllClassify_Child_Adapter allClassify_youxi_adapter;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.classify_image)
    RoundImageView classifyImage;
    @BindView(R.id.classify_child_rv)
    RecyclerView classifyChildRv;
    AllClassify_Child_Adapter allClassify_child_adapter;
    @BindView(R.id.class_name_tv)
    TextView classNameTv;
    @BindView(R.id.recreation_layout)
    LinearLayout recreation_layout;
    @BindView(R.id.game_layout)
    LinearLayout game_layout;
    @BindView(R.id.game_rv)
    RecyclerView gameRv;
    @BindView(R.id.youxi_rv)
    RecyclerView youxi_rv;
    @BindView(R.id.all_allclas_layout)
    LinearLayout all_allclas_layout;
    /**
     * Holds the "request" extra; when set it must parse as an integer, because every return path
     * passes it to Integer.valueOf as the result code, and a non-numeric value throws
     * NumberFormatException there.
     */
    private String request ;


    @Override
    public int addContentView() {
        return R.layout.activiity_allclassify;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("全部");
        if(getIntent().hasExtra("request")) {
            request = getIntent().getStringExtra("request");
        }
        // Each grid gets its own adapter instance and a four-column layout, so a row shows four
        // categories; all three adapters stay empty until getCate's callback fills them.
        classifyChildRv.setLayoutManager(new GridLayoutManager(this, 4));
        allClassify_child_adapter = new AllClassify_Child_Adapter();
        classifyChildRv.setAdapter(allClassify_child_adapter);
        youxi_rv.setLayoutManager(new GridLayoutManager(this, 4));
        allClassify_youxi_adapter = new AllClassify_Child_Adapter();
        youxi_rv.setAdapter(allClassify_youxi_adapter);
        gameRv.setLayoutManager(new GridLayoutManager(this, 4));
        allClassify_game_adapter = new AllClassify_Child_Adapter();
        gameRv.setAdapter(allClassify_game_adapter);
        getCate();
        allClassify_child_adapter.setAllClassInteface((id,name,typer)->{
            // Missing preferences fall back to the defaults given here, so a user with neither
            // "is_pay" nor "sex" stored reads as 0 and 1 and is sent to goToCertification instead
            // of opening anything.
            if(Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 1) {
                goToCertification(this);
            }else {
                // members with city_show enabled, sex 2 or non-type-2 categories may open directly
                if ((Tools.isEmpty(Tools.getSharedPreferencesValues(AppContext.applicationContext, "city_show")) ||
                        !(Tools.getSharedPreferencesValues(AppContext.applicationContext, "city_show").equals("1") && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_member").equals("1")))
                        && Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) != 2 && typer == 2) {
                    // Reached only for typer 2 categories that fail the rule above; the popup's
                    // listener opens HeartBRechargeActivity only when it reports which == 1, and
                    // any other value leaves the user on this screen.
                    new CategoryPopWiondow(this, all_allclas_layout, 1).setTg_listener(which -> {
                        if (which == 1) {
                            startActivity(new Intent(this, HeartBRechargeActivity.class));
                        }
                    });
                }else{
                    // Browse mode passes id and typer as strings to the list screen; return mode
                    // instead puts id unconverted plus name into the result, so the caller reads
                    // id in the adapter's type here but as a string from the classify_image path.
                    if(Tools.isEmpty(request)) {
                        startActivity(new Intent(this, Frist_Child_List_Activity.class).putExtra("id", id + "").putExtra("type", typer + ""));

                    }else{
                        Intent intent=new Intent();
                        intent.putExtra("id",id);
                        intent.putExtra("name",name);
                        setResult(Integer.valueOf(request),intent);
                        finish();
                    }
                }
            }
        });
        // Unlike the first grid, the gameRv and youxi_rv grids skip the payment, sex and
        // membership checks: typer 2 always opens the popup and any other typer goes straight to
        // browse or return.
        allClassify_game_adapter.setAllClassInteface((id,name,typer)->{
            if (typer == 2) {
                new CategoryPopWiondow(this, all_allclas_layout, 1).setTg_listener(which -> {
                    if (which == 1) {
                        startActivity(new Intent(this, HeartBRechargeActivity.class));
                    }
                });
            }else{
                if(Tools.isEmpty(request)) {
                    startActivity(new Intent(this,Frist_Child_List_Activity.class).putExtra("id",id+"").putExtra("type",typer+""));

                }else{
                    Intent intent=new Intent();
                    intent.putExtra("id",id);
                    intent.putExtra("name",name);
                    setResult(Integer.valueOf(request),intent);
                    finish();
                }
            }

        });
        allClassify_youxi_adapter.setAllClassInteface((id,name,typer)->{
            if(typer==2) {
                new CategoryPopWiondow(this,all_allclas_layout,  1).setTg_listener(which->{
                    if(which==1){
                        startActivity(new Intent(this,HeartBRechargeActivity.class));
                    }
                });
            }else{
                if(Tools.isEmpty(request)) {
                    startActivity(new Intent(this,Frist_Child_List_Activity.class).putExtra("id",id+"").putExtra("type",typer+""));

                }else{
                    Intent intent=new Intent();
                    intent.putExtra("id",id);
                    intent.putExtra("name",name);
                    setResult(Integer.valueOf(request),intent);
                    finish();
                }
            }
        });
    }

    /**
     * The back icon just finishes, while classify_image acts like a category tap with the fixed id
     * "-1" and type "1", using the same browse-or-return choice on request.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.classify_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.classify_image:
                if(Tools.isEmpty(request)) {
                    startActivity(new Intent(this, Frist_Child_List_Activity.class).putExtra("id", "-1").putExtra("type", "1"));
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("id", "-1");
                    intent.putExtra("name", "全部");
                    // The result code again comes from request, so with request "5" the caller's
                    // onActivityResult sees code 5 with id "-1" and name "全部".
                    setResult(Integer.valueOf(request),intent);
                    finish();
                }
                break;
        }
    }


    /**
     * 获取一级分类
     */
    private void getCate() {
        // One response carries all three lists in a CateBean; the params go through Tools.getSign
        // before the post is sent.
        HttpParams params = new HttpParams();
        params.put("type", "getAll");
        Tools.getSign(params);
        OkGo.<String>post(URLs.CATE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The loading dialog opened in onStart is closed in both onSuccess and
                        // onError, so either outcome dismisses it.
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<CateBean>>() {
                        }.getType();
                        BaseBean<CateBean> rb = GsonHelper.gson.fromJson(response.body(), type);
                        // Code 1 is the only path that fills the grids; any other code shows the
                        // server's msg and leaves all three adapters empty.
                        if (rb.getCode() == 1) {
                            // An empty underline list hides recreation_layout and an empty online
                            // list hides game_layout, but the empty list is still handed to its
                            // adapter.
                            if (rb.getData().getUnderline().size()<=0){
                                recreation_layout.setVisibility(View.GONE);
                            }
                            allClassify_child_adapter.setData(rb.getData().getUnderline());
                            if (rb.getData().getOnline().size()<=0){
                                game_layout.setVisibility(View.GONE);
                            }
                            allClassify_game_adapter.setData(rb.getData().getOnline());
                            allClassify_youxi_adapter.setData(rb.getData().getOnline2());
                        } else {
                            UIhelper.ToastMessage(rb.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Activiity_AllClassify.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

}
