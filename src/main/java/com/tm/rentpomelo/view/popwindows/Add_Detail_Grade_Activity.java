/*
 * Lists the grade strings of a skill passed in the "bean" extra and returns the one the user taps
 * to the calling activity. initData reads the extra, fills the adapter and installs the item click
 * handler. The chosen string goes back under the "string" extra with result code 125, while the
 * back icon finishes without setting any result.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.Add_Detail_Bean;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.view.adapter.activity.Add_Detail_Grade_Adapter;

public class Add_Detail_Grade_Activity extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.grade_rv)
    RecyclerView gradeRv;
    Add_Detail_Grade_Adapter add_detail_grade_adapter;
    Add_Detail_Bean.SkillBean skillBean;

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("等级");
        // The extra is read only when present, so without a "bean" extra skillBean stays null and
        // setGrade is never called.
        if (getIntent().hasExtra("bean")) {
            skillBean = (Add_Detail_Bean.SkillBean) getIntent().getSerializableExtra("bean");
        }
        gradeRv.setLayoutManager(new MyLinearLayoutManager(this));
        add_detail_grade_adapter = new Add_Detail_Grade_Adapter();
        gradeRv.setAdapter(add_detail_grade_adapter);
        if (skillBean != null) {
            add_detail_grade_adapter.setGrade(skillBean.getGrade());
        }

        add_detail_grade_adapter.setItemOnclick(new Add_Detail_Grade_Adapter.ItemOnclick() {
            @Override
            public void Onclick(int potion) {
                Intent intent = new Intent();
                // As an example, tapping the third row passes position 2, and the string at
                // skillBean.getGrade().get(2) is returned.
                intent.putExtra("string", skillBean.getGrade().get(potion));
                // The caller tells a chosen grade apart by result code 125. Finishing through the
                // back icon instead leaves the default RESULT_CANCELED.
                setResult(125, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
        }
    }

    @Override
    public int addContentView() {
        return R.layout.activity_add_detail_grade;
    }
}
