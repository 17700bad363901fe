/*
 * Shows the membership center. On every resume it posts a signed request, fills the header image,
 * nickname and time text from the reply, and records the membership flags in shared preferences.
 * The parsed reply is kept in vipBeanBaseBean, and the buy and open buttons launch the purchase
 * screen only once that field holds data. initData only sets the title and the status-bar text
 * colour, and addContentView supplies the layout.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.VipBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.utils.Tools;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VIPActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.u_head_image)
    RoundImageView uHeadImage;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.datyed_tv)
    TextView datyedTv;
    @BindView(R.id.buy_vip_tv)
    TextView buyVipTv;
    @BindView(R.id.vip_top_layout)
    RelativeLayout vipTopLayout;
    @BindView(R.id.vip1_layout)
    LinearLayout vip1Layout;
    @BindView(R.id.vip2_layout)
    LinearLayout vip2Layout;
    @BindView(R.id.vip3_layout)
    LinearLayout vip3Layout;
    @BindView(R.id.open_vip_tv)
    TextView openVipTv;
    @BindView(R.id.nian_iv)
    ImageView nian_iv;
    @BindView(R.id.nian_tv)
    TextView nian_tv;
    /**
     * Last parsed membership reply. It stays null until the first reply whose success flag is set,
     * and each later successful reload replaces it.
     */
    BaseBean<VipBean> vipBeanBaseBean;

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("会员中心");
    }

    /**
     * Reloading here rather than once in initData means returning from another screen, such as the
     * purchase screen, refreshes the displayed membership.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MemberView();
    }

    @Override
    public int addContentView() {
        return R.layout.vipactivity;
    }

    /**
     * Both purchase buttons share one case and pass the loaded data as the "bean" extra, so the
     * purchase screen starts from the membership data already fetched.
     */
    @OnClick({ R.id.activity_title_include_left_iv,  R.id.open_vip_tv,R.id.buy_vip_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.buy_vip_tv:
            case R.id.open_vip_tv:
                // Both nulls are checked: the field is unset before the first reply arrives, and a
                // reply may carry no data. In either case the tap does nothing.
                if(null!=vipBeanBaseBean&&null!=vipBeanBaseBean.getData()){
                startActivity(new Intent(VIPActivity.this, Buy_Vip_Activity.class).putExtra("bean",vipBeanBaseBean.getData()));
                }
                break;
        }
    }
    /**
     * Tools.getSign fills the params before the post. OkGo calls onSuccess on the main thread, so
     * the callback can update the views directly.
     */
    private void MemberView() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        PostRequest<String> postRequest = OkGo.<String>post(URLs.MEMBERVIEW).params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply is parsed twice: first untyped, only to read the success flag, then as
                // BaseBean<VipBean> when that flag holds. The typed parse therefore runs only on
                // success replies, and an empty body, which parses to null, is skipped.
                Type type = new TypeToken<BaseBean>() {
                }.getType();
                BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean != null) {
                    if (baseBean.isSuccess()) {
                        Type type1 = new TypeToken<BaseBean<VipBean>>() {
                        }.getType();
                         vipBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type1);
                        if (vipBeanBaseBean.isSuccess()) {
                            Glide.with(VIPActivity.this).load(vipBeanBaseBean.getData().getUserInfo().getHeader_img()).into(uHeadImage);
                            nameTv.setText(vipBeanBaseBean.getData().getUserInfo().getNick_name());
                            datyedTv.setText(vipBeanBaseBean.getData().getUserInfo().getTime());
                            // The current time is formatted to text, turned back into a number by
                            // DateUtil and divided by 1000 with integer division. For example,
                            // 1700000000999 becomes 1700000000, which is then compared with
                            // member_time.
                            SimpleDateFormat formatter =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date =new Date();
                            String str=formatter.format(date);
                            long timeDate= DateUtil.dateToTimeStamp(str)/1000;
                            // Membership counts as active only while member_time is strictly
                            // greater than that value. An equal or smaller member_time stores
                            // is_member as "0" and leaves the label and icon unchanged.
                            if (timeDate<vipBeanBaseBean.getData().getUserInfo().getMember_time()){
                                Tools.setSharedPreferencesValues(AppContext.applicationContext,"is_member","1");
                                nian_tv.setText("普通会员");
                                nian_iv.setImageResource(R.mipmap.vip_top_icon);
                            }else {
                                Tools.setSharedPreferencesValues(AppContext.applicationContext,"is_member","0");
                            }
                            // is_year is stored whatever member_time says, and its check runs
                            // after the member branch. A value of 1 therefore overwrites the
                            // ordinary-member label and icon with the yearly ones.
                            Tools.setSharedPreferencesValues(AppContext.applicationContext,"is_year",vipBeanBaseBean.getData().getUserInfo().getIs_year()+"");
                            if (vipBeanBaseBean.getData().getUserInfo().getIs_year()==1){
                                nian_tv.setText("年费会员");
                                nian_iv.setImageResource(R.mipmap.nianfei_icon);
                            }
                        }
                    }
                }
            }

            // Both overrides only delegate to the superclass. A failed request leaves the screen
            // and the stored flags as they were.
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
