/*
 * Lists the personal data items of one category, each with a "collected N times" count, and opens
 * a detail screen for the tapped item. initData reads the category from the "state" extra and
 * stores it in the state field. It then fills the first row, and up to four more, with a label and
 * a count read from shared preferences. onViewClicked forwards that same state together with the
 * tapped row's number to BB_UseDetailActivity. For that reason initData must run before any row
 * click, or the forwarded category stays at its initial 1.
 */
package com.tm.rentpomelo.view.activity.user.qingdan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.utils.Tools;

public class BB_MsgDetailActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.layout_2)
    RelativeLayout layout_2;
    @BindView(R.id.layout_1)
    RelativeLayout layout_1;
    @BindView(R.id.layout_3)
    RelativeLayout layout_3;
    @BindView(R.id.layout_4)
    RelativeLayout layout_4;
    @BindView(R.id.layout_5)
    RelativeLayout layout_5;
    @BindView(R.id.layout_6)
    RelativeLayout layout_6;
    @BindView(R.id.layout_7)
    RelativeLayout layout_7;
    @BindView(R.id.layout_8)
    RelativeLayout layout_8;
    @BindView(R.id.layout_9)
    RelativeLayout layout_9;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.tv_7)
    TextView tv_7;
    @BindView(R.id.tv_8)
    TextView tv_8;
    @BindView(R.id.tv_9)
    TextView tv_9;
    @BindView(R.id.sj_tv1)
    TextView sj_tv1;
    @BindView(R.id.sj_tv2)
    TextView sj_tv2;
    @BindView(R.id.sj_tv3)
    TextView sj_tv3;
    @BindView(R.id.sj_tv4)
    TextView sj_tv4;
    @BindView(R.id.sj_tv5)
    TextView sj_tv5;
    @BindView(R.id.sj_tv6)
    TextView sj_tv6;
    @BindView(R.id.sj_tv7)
    TextView sj_tv7;
    @BindView(R.id.sj_tv8)
    TextView sj_tv8;
    @BindView(R.id.sj_tv9)
    TextView sj_tv9;
    /**
     * Category picked by the launching screen. It is 1 until initData overwrites it, and
     * onViewClicked reuses it as the outgoing "state" extra.
     */
    int state = 1;

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("个人信息收集清单");
        // The launching intent must carry extras, since getExtras returns null when there are
        // none. A bundle without the "state" key yields 1.
        Bundle bundle = getIntent().getExtras();
        state = bundle.getInt("state", 1);

        // Each case puts an item label in tv_N and its count in sj_tvN. Rows 2 to 5 are made
        // visible only by the cases that use them; rows a case leaves alone keep the visibility
        // set in the layout resource. A state outside 1 to 9 matches no case, so every label keeps
        // its layout text.
        switch (state) {
            case 1:
                layout_2.setVisibility(View.VISIBLE);
                layout_3.setVisibility(View.VISIBLE);
                layout_4.setVisibility(View.VISIBLE);
                tv_1.setText("个人姓名");
                // Each count is an int read from shared preferences, with a third argument of 0 or
                // 1 that varies by key. The number is appended into the label text, so a stored 3
                // shows as 已收集3次.
                int nameState = Tools.getSharedPreferencesValues(this, "check", 0);
                sj_tv1.setText("已收集" + nameState + "次");
                tv_2.setText("生日");
                int brithState = Tools.getSharedPreferencesValues(this, "birthday_int", 1);
                sj_tv2.setText("已收集" + brithState + "次");
                tv_3.setText("性别");
                int sexState = Tools.getSharedPreferencesValues(this, "sex_int", 1);
                sj_tv3.setText("已收集" + sexState + "次");
                tv_4.setText("手机号码");
                int phoneState = Tools.getSharedPreferencesValues(this, "phone_int", 1);
                sj_tv4.setText("已收集" + phoneState + "次");
                break;
            case 2:
                tv_1.setText("证件类型及号码");
                // Reads the same "check" key as the name row in case 1, so both categories show
                // the same count.
                int cardState = Tools.getSharedPreferencesValues(this, "check", 0);
                sj_tv1.setText("已收集" + cardState + "次");
                break;
            case 3:
                int faceState = Tools.getSharedPreferencesValues(this, "true_int", 0);
                tv_1.setText("面部特征等信息");
                sj_tv1.setText("已收集" + faceState + "次");
                break;
            case 4:
                int jobState = Tools.getSharedPreferencesValues(this, "job_int", 1);
                tv_1.setText("职业");
                sj_tv1.setText("已收集" + jobState + "次");
                break;
            case 5:
                layout_2.setVisibility(View.VISIBLE);
                int headState = Tools.getSharedPreferencesValues(this, "head_int", 1);
                tv_1.setText("头像");
                sj_tv1.setText("已收集" + headState + "次");
                tv_2.setText("昵称");
                int nickName = Tools.getSharedPreferencesValues(this, "nickName_int", 1);
                sj_tv2.setText("已收集" + nickName + "次");
                break;
            case 6:
                int vipState = Tools.getSharedPreferencesValues(this, "pay_int", 0);
                tv_1.setText("会员支付信息");
                sj_tv1.setText("已收集" + vipState + "次");
                break;
            case 7:
                int gpsState = Tools.getSharedPreferencesValues(this, "GPS_int", 0);
                tv_1.setText("卫星网络定位");
                sj_tv1.setText("已收集" + gpsState + "次");
                break;
            case 8:
                // A single stored value fills all five rows of this category, so the five counts
                // always match.
                int oaidState = Tools.getSharedPreferencesValues(this, "OAID_int", 1);
                layout_2.setVisibility(View.VISIBLE);
                layout_3.setVisibility(View.VISIBLE);
                layout_4.setVisibility(View.VISIBLE);
                layout_5.setVisibility(View.VISIBLE);
                tv_1.setText("硬件型号");
                sj_tv1.setText("已收集" + oaidState + "次");
                tv_2.setText("唯一设备标识符");
                sj_tv2.setText("已收集" + oaidState + "次");
                tv_3.setText("uuid");
                sj_tv3.setText("已收集" + oaidState + "次");
                tv_4.setText("onei");
                sj_tv4.setText("已收集" + oaidState + "次");
                tv_5.setText("OAID");
                sj_tv5.setText("已收集" + oaidState + "次");
                break;
            case 9:
                // Reads the same "phone_int" key as the phone row in case 1, so both screens show
                // the same count.
                int phoneState2 = Tools.getSharedPreferencesValues(this, "phone_int", 1);
                tv_1.setText("电信运营商");
                sj_tv1.setText("已收集" + phoneState2 + "次");
                break;
        }
    }

    @Override
    public int addContentView() {
        return R.layout.bb_aaa_msgdetailactivity;
    }

    /**
     * The nine rows and the back icon all reach this handler. The icon closes the screen, and each
     * row opens BB_UseDetailActivity, including rows left hidden for the current state.
     */
    @OnClick({R.id.layout_1, R.id.layout_2, R.id.layout_3, R.id.layout_4, R.id.layout_5, R.id.layout_6, R.id.layout_7, R.id.layout_8, R.id.layout_9, R.id.activity_title_include_left_iv})
    public void onViewClicked(View view) {
        Intent intent;
        if (view.getId() == R.id.activity_title_include_left_iv) {
            finish();
        } else {
            // The bundle carries the current category as "state" and the tapped row number as
            // "childState". For example, tapping layout_2 while state is 5 sends state 5 and
            // childState 2. The @OnClick list holds only ids that this switch handles, so every
            // row click sets childState.
            Bundle bundle = new Bundle();
            intent = new Intent(this, BB_UseDetailActivity.class);
            bundle.putInt("state", state);
            switch (view.getId()) {
                case R.id.layout_1:
                    bundle.putInt("childState", 1);
                    break;
                case R.id.layout_2:
                    bundle.putInt("childState", 2);
                    break;
                case R.id.layout_3:
                    bundle.putInt("childState", 3);
                    break;
                case R.id.layout_4:
                    bundle.putInt("childState", 4);
                    break;
                case R.id.layout_5:
                    bundle.putInt("childState", 5);
                    break;
                case R.id.layout_6:
                    bundle.putInt("childState", 6);
                    break;
                case R.id.layout_7:
                    bundle.putInt("childState", 7);
                    break;
                case R.id.layout_8:
                    bundle.putInt("childState", 8);
                    break;
                case R.id.layout_9:
                    bundle.putInt("childState", 9);
                    break;
            }
            intent.putExtras(bundle);
            startActivity(intent);
        }

    }
}
