/*
 * Shows the grade options of one skill as a list and sends the tapped one back to the screen that
 * opened it. initData reads an optional SkillBean from the "bean" extra, gives its grade list to
 * the adapter and registers a tap handler. The handler puts the chosen text in the "string" extra,
 * sets result code 125 and closes the screen. The back arrow in the title bar closes the screen
 * without setting a result.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.dsadapter.activity.InAdd_Detail_Grade_Adapter;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.bean.usercenter.Add_Detail_Bean;
import com.tm.rentpomelo.common.base.BaseActivity;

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
    InAdd_Detail_Grade_Adapter add_detail_grade_adapter;
    Add_Detail_Bean.SkillBean skillBean;

    @Override
    public int addContentView() {
        return R.layout.activity_add_detail_grade;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("等级");
        // Without the extra, skillBean stays null and the adapter is never given a grade list.
        if (getIntent().hasExtra("bean")) {
            skillBean = (Add_Detail_Bean.SkillBean) getIntent().getSerializableExtra("bean");
        }
        gradeRv.setLayoutManager(new MyLinearLayoutManager(this));
        add_detail_grade_adapter = new InAdd_Detail_Grade_Adapter();
        gradeRv.setAdapter(add_detail_grade_adapter);
        if (skillBean != null) {
            add_detail_grade_adapter.setGrade(skillBean.getGrade());
        }
        // pos is a row position in the same list handed to the adapter, so tapping the third row
        // returns skillBean.getGrade().get(2); the cast requires every entry to be a String.
        add_detail_grade_adapter.setItemOnclick(pos -> {
            Intent intent = new Intent();
            intent.putExtra("string", (String) skillBean.getGrade().get(pos));
            // 125 is the request result the calling screen has to match to read the "string"
            // extra.
            setResult(125, intent);
            finish();
        });
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.activity_title_include_left_iv) {
            finish();
        }
    }
}
