/*
 * Fetches the user's withdrawal-account state from URLs.CASH_VIEW each time the screen resumes,
 * fills the Alipay and bank rows with status text, and opens an edit screen when a row is tapped.
 * The parsed reply is kept in one field that the network callback writes and the click handler
 * reads. A row tap passes the matching account object as the "state" extra, and shows a toast
 * instead while that account's status is "2". The WeChat row does not use this field.
 */
package com.tm.rentpomelo.view.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.WithdrawBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;

import java.lang.reflect.Type;

/*
 * 描述：提现账号设置
 * */
public class Withdraw_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.to_next_tv1)
    ImageView toNextTv1;
    @BindView(R.id.alipay_tv)
    TextView alipayTv;
    @BindView(R.id.alipay_layout)
    RelativeLayout alipayLayout;
    @BindView(R.id.to_next_tv2)
    ImageView toNextTv2;
    @BindView(R.id.weichat_tv)
    TextView weichatTv;
    @BindView(R.id.weichat_layout)
    RelativeLayout weichatLayout;
    @BindView(R.id.to_next_tv3)
    ImageView toNextTv3;
    @BindView(R.id.bank_tv)
    TextView bankTv;
    @BindView(R.id.bank_layout)
    RelativeLayout bankLayout;
    /**
     * Stays null until the first successful CASH_VIEW reply is parsed; the Alipay and bank taps return early
     * while it is null, so they do nothing before the first load completes.
     */
    BaseBean<WithdrawBean> withdrawBeanBaseBean;
    /**
     * Layout for this screen; it must hold every id that Withdraw_Activity_ViewBinding looks up,
     * or binding throws.
     */
    @Override
    public int addContentView() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initData() {
        // Only the title is set here; loading the account data is left to onResume.
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("提现账号");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means that when Alipay_Activity or Bank_Activity closes and
        // this screen returns, the rows and the stored reply match the server's current state.
        getCashView();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.alipay_layout, R.id.weichat_layout, R.id.bank_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.alipay_layout:
                if (withdrawBeanBaseBean == null) {
                    return;
                }
                // Status "2" is the state getCashView shows as under review, and editing is
                // blocked then; "1", "3" or any other value lets the edit screen open.
                if (withdrawBeanBaseBean.getData().getAlipay().getStatus().equals("2")){
                    Toast.makeText(this, "审核中不可修改", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The Alipay account object from the last successful reply is sent as the "state"
                // extra, so Alipay_Activity gets the account as it was last loaded.
                startActivity(new Intent(this, Alipay_Activity.class).putExtra("state",withdrawBeanBaseBean.getData().getAlipay()));
                break;
            case R.id.weichat_layout:
                // Unlike the other rows, this one needs no loaded data: it always opens
                // Alipay_Activity with no "state", as for an account not yet entered.
                startActivity(new Intent(this, Alipay_Activity.class));
                break;
            case R.id.bank_layout:
                if (withdrawBeanBaseBean == null) {
                    return;
                }
                if (withdrawBeanBaseBean.getData().getCard().getStatus().equals("2")){
                    Toast.makeText(this, "审核中不可修改", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Bank_Activity gets the card object from the last successful reply under the same
                // "state" key.
                startActivity(new Intent(this, Bank_Activity.class).putExtra("state",withdrawBeanBaseBean.getData().getCard()));
                break;
        }
    }


    /**
     * Posts the parameters filled in by Tools.getSign to CASH_VIEW and handles the reply
     * asynchronously. The loading dialog opened in onStart is closed in both onSuccess and
     * onError, so it does not stay up.
     */
    private void getCashView() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.CASH_VIEW)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Withdraw_Activity.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();

                        // The TypeToken keeps the generic argument WithdrawBean at runtime, which
                        // BaseBean.class alone would lose, so getData() comes back as a
                        // WithdrawBean.
                        Type type1 = new TypeToken<BaseBean<WithdrawBean>>() {
                        }.getType();
                         // Assigned before the success check; a failed reply puts the previous
                         // value back, so a later tap only reads data from a successful reply.
                         BaseBean<WithdrawBean> previous = withdrawBeanBaseBean;
                         withdrawBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type1);
                        if (withdrawBeanBaseBean.isSuccess()) {
                            // Maps the status to the row text. "1" shows the account and "2" the
                            // under-review text. "3" leaves whatever text the row already has, and
                            // any other value, say "0", shows the not-verified text.
                            if (withdrawBeanBaseBean.getData().getAlipay().getStatus().equals("1")) {
                                alipayTv.setText("" + withdrawBeanBaseBean.getData().getAlipay().getAccount());
                            } else if (withdrawBeanBaseBean.getData().getAlipay().getStatus().equals("2")) {
                                alipayTv.setText("审核中 ");
                            } else if (!withdrawBeanBaseBean.getData().getAlipay().getStatus().equals("3")){
                                alipayTv.setText("未认证");
                            }
                            // The card row follows the same mapping; concatenating with "" turns
                            // the account value into text whatever its type.
                            if (withdrawBeanBaseBean.getData().getCard().getStatus().equals("1")) {
                                bankTv.setText("" + withdrawBeanBaseBean.getData().getCard().getAccount());
                            } else if (withdrawBeanBaseBean.getData().getCard().getStatus().equals("2")) {
                                bankTv.setText("审核中 ");
                            } else if (!withdrawBeanBaseBean.getData().getCard().getStatus().equals("3")){
                                bankTv.setText("未认证");
                            }
                        } else {
                            // The server's message is shown and the row texts keep their previous
                            // values.
                            UIhelper.ToastMessage(withdrawBeanBaseBean.getMsg());
                            withdrawBeanBaseBean = previous;
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A transport failure leaves the stored reply untouched, so taps keep
                        // using the last successful data, or do nothing if there was none.
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }


                });
    }
}
