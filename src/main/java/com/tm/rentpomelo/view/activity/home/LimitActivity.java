/*
 * Shows a timed purchase offer. initData sets up a three-column grid of options, then actView
 * loads the options and end time while getBalance loads the diamond balance. Picking an option in
 * the adapter updates itme (the chosen position) and buynum (the quantity), which nobleAct later
 * reads to build the purchase request. cateBean, filled by actView, is shared with nobleAct, which
 * looks up the chosen option's id in it, so a purchase relies on actView having returned first. A
 * successful purchase reloads the offer and shows a success popup, and an insufficient-balance
 * reply offers a jump to the top-up screen.
 */
package com.tm.rentpomelo.view.activity.home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.tm.rentpomelo.bean.activity.LImit_Bean;
import com.tm.rentpomelo.bean.usercenter.BalanceBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.Top_Uping_Activity;
import com.tm.rentpomelo.view.adapter.activity.LimitAdapter;
import com.tm.rentpomelo.view.popwindows.NSuccessMoneyWiondow;
import com.tm.rentpomelo.view.popwindows.NoMoneyWiondow;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LimitActivity extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.img_iv)
    ImageView imgIv;
    @BindView(R.id.daty_tv)
    TextView datyTv;
    @BindView(R.id.hours_tv)
    TextView hoursTv;
    @BindView(R.id.minute_tv)
    TextView minuteTv;
    @BindView(R.id.time_layout)
    LinearLayout timeLayout;
    @BindView(R.id.buy_tv)
    TextView buyTv;
    /**
     * Replaced by every parsed actView response, successful or not; nobleAct reads the option id
     * at index itme from its config list.
     */
    BaseBean<LImit_Bean> cateBean;

    LimitAdapter limitAdapter;
    @BindView(R.id.limit_rv)
    RecyclerView limit_rv;
    @BindView(R.id.lim_layout)
    RelativeLayout lim_layout;
    @BindView(R.id.price_tv)
    TextView price_tv;

    /**
     * Optional intent extra read in initData; the two exit paths only test whether it is empty.
     */
    private String mic;

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("藩王限时活动");

        // The adapter's two callbacks, directly or through handler, are what move itme and buynum
        // away from their defaults.
        limitAdapter = new LimitAdapter();
        limit_rv.setLayoutManager(new GridLayoutManager(this, 3));
        limit_rv.setAdapter(limitAdapter);
        limitAdapter.setLimitCheckListener(new LimitAdapter.LimitCheckListener() {
            @Override
            public void check(int index, String num) {
                if(itme!=index){
                    limitAdapter.setItem(index);
                }
                itme=index;
                buynum = num;

            }

            @Override
            public void imtemCheck(final int index, String num) {
                buynum = num;
                new Thread(() -> {
                    try {
                        Thread.sleep(100);
                        handler.obtainMessage(1231, index).sendToTarget();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }).start();
            }
        });


        // An absent extra leaves mic null, and the exit checks hand that to Tools.isEmpty.
        if (getIntent().hasExtra("mic")) {
            mic = getIntent().getStringExtra("mic");
        }

        // Both requests start together and may finish in either order; the loading dialog belongs
        // to getBalance alone.
        actView();
        getBalance();

    }


    /**
     * Created with the activity, so its no-argument constructor ties it to the main thread's
     * looper; handleMessage repeats the selection logic of check, ignoring msg.what.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // obj holds the Integer boxed by obtainMessage in imtemCheck, so unboxing here assumes
            // that call is the only sender.
            int position = (int) msg.obj;
            if(itme!=position){
                limitAdapter.setItem(position);
            }
            itme=position;

        }
    };

    /**
     * Loads the diamond balance under a loading dialog that onStart opens and both onSuccess and
     * onError close.
     */
    private void getBalance() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);

        OkGo.<String>post(URLs.BALANCE)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(LimitActivity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<BalanceBean>>() {
                        }.getType();
                        BaseBean<BalanceBean> cateBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (cateBean.isSuccess()) {
                            // The total is read as a double and shown with one decimal, e.g. 12.36
                            // shows as 12.4.
                            String price = String.format("%.1f", Double.valueOf(cateBean.getData().getTotal()));
                            price_tv.setText("剩余钻石：" + price + "钻");
                        } else {
                            UIhelper.ToastMessage(cateBean.getMsg());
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
    * Quantity sent as num; it starts at "1", is replaced by the adapter's string, and "0" stops
    * nobleAct before any request.
    */
   private String buynum = "1";
    /**
     * Selected option index; it stays 0 until the adapter reports a pick, so the first config
     * entry is bought by default.
     */
    private int itme=0;


    @Override
    public int addContentView() {
        return R.layout.limitactivity;
    }


    /**
     * The title back icon finishes the activity whatever mic holds; the buy button starts
     * nobleAct.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.buy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                if (!Tools.isEmpty(mic)) {
                    finish();

                } else {
                    finish();


                }
                break;
            case R.id.buy_tv:
                nobleAct();
                break;
        }
    }

    /**
     * Consumes only the back key, returning true so default back handling does not also run; other
     * keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!Tools.isEmpty(mic)) {
                finish();

            } else {
                finish();


            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Fetches the offer and fills the countdown and option grid; it runs at start and again after
     * each successful purchase.
     */
    private void actView() {
        HttpParams params = new HttpParams();

        Tools.getSign(params);

        OkGo.<String>post(URLs.ACTVIEW)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        Type type = new TypeToken<BaseBean<LImit_Bean>>() {
                        }.getType();
                        // Stored in the field before the success check, so nobleAct always sees
                        // the latest parsed response.
                        cateBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (cateBean.isSuccess()) {
                            String timeStrn = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

                            // Remaining seconds are end_time minus the DateUtil stamp of now
                            // divided by 1000, squeezed into an int through a string.
                            int time = cateBean.getData().getEnd_time() - Integer.valueOf(DateUtil.dateToTimeStamp(timeStrn) / 1000 + "");
                            // Only a positive remainder is shown, so once the offer has ended the
                            // three text views keep their earlier text. Example: 93784 seconds
                            // left gives 93784/86400 = 1 day, 7384/3600 = 2 hours and 184/60 = 3
                            // minutes.
                            if(time>0){
                                long day = time / (24 * 3600);
                                long hour = time % (24 * 3600) / 3600;
                                long minute = time % 3600 / 60;
                                datyTv.setText(day+"");
                                hoursTv.setText(hour+"");
                                minuteTv.setText(minute+"");
                            }
                            // The options go to the adapter whether or not time remains.
                            limitAdapter.setConfig(cateBean.getData().getConfig());
                        } else {
                            UIhelper.ToastMessage(cateBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });


    }

    /**
     * Buys buynum units of the option at itme, so itme must lie within the config list of the last
     * actView response.
     */
    private void nobleAct() {
        if(buynum.equals("0")){
            Toast.makeText(this,"请输入购买数量",Toast.LENGTH_SHORT).show();
            return;
        }
        HttpParams params = new HttpParams();
        // id and num are put in before Tools.getSign, which in every request here is the last step
        // before posting.
        params.put("id", cateBean.getData().getConfig().get(itme).getId());
        params.put("num", buynum);

        Tools.getSign(params);

        OkGo.<String>post(URLs.NOBLEACT)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {

                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean cateBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (cateBean.isSuccess()) {
                            // On success actView runs again to reload the countdown and options,
                            // then the success popup is shown over lim_layout.
                            actView();
                            new NSuccessMoneyWiondow(LimitActivity.this,lim_layout);

                        } else {
                            // Only this exact server message opens the popup whose confirm action
                            // starts Top_Uping_Activity; any other failure message is toasted.
                            if (cateBean.getMsg().equals("余额不足")) {
                                NoMoneyWiondow noMoneyWiondow = new NoMoneyWiondow(LimitActivity.this, lim_layout, "余额不足，请充值");
                                noMoneyWiondow.setTg_listener(() -> {
                                    //直接跳转充值页面
                                    Intent in = new Intent(LimitActivity.this, Top_Uping_Activity.class);
                                    startActivity(in);
                                });
                            } else {
                                UIhelper.ToastMessage(cateBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }

                });


    }


}
