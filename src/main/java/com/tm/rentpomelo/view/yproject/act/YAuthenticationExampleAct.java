/*
 * Shows an example of what to submit for one certification item and leads on to the form for it.
 * initData reads the type extra (1 to 5, default 0) and fills the titles, a sample text and two
 * sample images for that item. Types 3 to 5 hide the third title, and type 5 also shows the fourth
 * title and text, while any other type leaves the layout as it is. The button passes the same type
 * on to YStartCertificationAct and closes this screen.
 */
package com.tm.rentpomelo.view.yproject.act;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.common.base.BaseActivity;

/**
 * 认证案例说明
 */
public class YAuthenticationExampleAct extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_y_back)
    ImageView iv_y_back;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_title3)
    TextView tv_title3;
    @BindView(R.id.tv_title4)
    TextView tv_title4;
    @BindView(R.id.tv_cont1)
    TextView tv_cont1;
    /**
     * Despite the prefix, tv_cont2 and tv_cont3 are images and get drawable resources in initData.
     */
    @BindView(R.id.tv_cont2)
    ImageView tv_cont2;
    @BindView(R.id.tv_cont3)
    ImageView tv_cont3;
    @BindView(R.id.tv_cont4)
    TextView tv_cont4;
    @BindView(R.id.tv_btn)
    TextView tv_btn;

    @Override
    public int addContentView() {
        return R.layout.lay_y_authentication_example;
    }

    @Override
    public void initData() {
        // Default 0 matches no case, so a start without the extra shows the layout's own content.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1://汽车
                tv_title1.setText("汽车名称");
                tv_title2.setText("汽车照片");
                tv_title3.setText("行驶证照片");

                tv_cont1.setText("雪佛兰");
                tv_cont2.setImageResource(R.mipmap.yqichezhaopian);
                tv_cont3.setImageResource(R.mipmap.yjiashizheng);
                break;
            case 2://房屋
                tv_title1.setText("房屋位置及大小");
                tv_title2.setText("房屋照片");
                tv_title3.setText("房屋产权照片");

                tv_cont1.setText("北京 三室一厅");
                tv_cont2.setImageResource(R.mipmap.yfangwuzhanshitu);
                tv_cont3.setImageResource(R.mipmap.yfangchangzhengzhanshi);
                break;
            case 3://身份信息
                tv_title1.setText("身份名称");
                tv_title2.setText("添加身份认证照片");
                tv_title3.setVisibility(View.GONE);

                tv_cont1.setText("企业高管");
                tv_cont2.setImageResource(R.mipmap.yshenfenzhanshitu);
                tv_cont3.setImageResource(R.mipmap.yshenfenzhanshitu2);

                break;
            case 4://个人擅长
                tv_title1.setText("特长名称");
                tv_title2.setText("特长相关照片");
                tv_title3.setVisibility(View.GONE);

                tv_cont1.setText("打篮球");

                tv_cont2.setImageResource(R.mipmap.ytechangzhanshitu1);
                tv_cont3.setImageResource(R.mipmap.ytechangzhanshitu2);

                break;
            case 5://其他才能
                tv_title1.setText("专属荣誉名称");
                tv_title2.setText("专属荣誉相关照片");
                tv_title3.setVisibility(View.GONE);
                tv_title4.setVisibility(View.VISIBLE);

                tv_cont1.setText("赛车运动");

                tv_cont2.setImageResource(R.mipmap.yrongyuzhanshitu1);
                tv_cont3.setImageResource(R.mipmap.yrongyuzhanshitu2);

                tv_cont4.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick({R.id.iv_y_back, R.id.tv_btn})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_y_back:
                finish();
                break;
            case R.id.tv_btn:
                Intent intent = new Intent(this, YStartCertificationAct.class);
                // The type is read again from the intent rather than stored, so the start screen
                // gets exactly what this screen was opened with, or 0 if the extra is absent.
                intent.putExtra("type", getIntent().getIntExtra("type", 0));
                startActivity(intent);
                // Finishing removes this screen from the back stack. Leaving the start screen then
                // returns to the screen that opened this one, which for YAdvancedCertificationAct
                // refreshes its statuses in onResume.
                finish();
                break;
        }
    }

}
