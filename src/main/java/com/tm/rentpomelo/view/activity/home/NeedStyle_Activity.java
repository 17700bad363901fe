/*
 * Lists a skill's forms and, on confirm, returns the chosen forms and gifts to the caller as a
 * JSON string. initData resets two public static lists that run index-parallel to forms:
 * rowsBeanbl marks a form as chosen, and gitlist holds a gift index, where -1 means no gift.
 * onViewClicked reads those lists back, so initData must size them first, and something outside
 * this class must update them while the screen is open.
 */
package com.tm.rentpomelo.view.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.CommitNeedBean;
import com.tm.rentpomelo.bean.usercenter.Add_Detail_Bean;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.view.adapter.NeedStyleAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NeedStyle_Activity extends BaseActivity {


    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.qualification_style_rv)
    RecyclerView qualificationStyleRv;

    @BindView(R.id.confirm_tv)
    TextView confirmTv;

    /**
     * Every index of rowsBeanbl and gitlist refers to the form at the same index here.
     */
    private List<Add_Detail_Bean.SkillBean.FormsBean> forms;
    NeedStyleAdapter adapter;
    /**
     * These lists are static, so one copy is shared by every instance and outlives the activity;
     * initData clears and refills them on each opening.
     */
    public static List<Boolean> rowsBeanbl = new ArrayList<>();
    public static List<Integer> gitlist = new ArrayList<>();

    @Override
    public int addContentView() {
        return R.layout.style_activity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("形式");
        // "beans" is checked first. If neither extra is present, forms stays null and forms.size()
        // below throws a NullPointerException.
        if (getIntent().hasExtra("beans")){
            forms = ((CommitNeedBean.SkillBean) getIntent().getSerializableExtra("beans")).getForms();
        } else if (getIntent().hasExtra("bean")) {
            // The skill application (Add_Detail_Acticity) hands its skill over as "bean".
            forms = ((Add_Detail_Bean.SkillBean) getIntent().getSerializableExtra("bean")).getForms();
        }

        qualificationStyleRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter = new NeedStyleAdapter();
        qualificationStyleRv.setAdapter(adapter);

        // The lists are cleared before refilling so that entries from an earlier opening can't
        // shift the indexes.
        rowsBeanbl.clear();
        gitlist.clear();
        for (int i = 0; i < forms.size(); i++) {
            rowsBeanbl.add(false);
            gitlist.add(-1);
        }
        adapter.setForm(forms);
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.confirm_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.confirm_tv:
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < forms.size(); i++) {
                    if (rowsBeanbl.get(i)){
                        // A chosen form with no gift stops the whole confirm. The toast asks for a
                        // gift, and the activity stays open without a result.
                        if (gitlist.get(i)==-1){
                            Toast.makeText(this, "请选择" + forms.get(i).getForm_name() + "赠送礼物", Toast.LENGTH_SHORT).show();
                            return;
                        }else {
                            String form_id = forms.get(i).getForm_id()+"";
                            StringBuilder sb_qualType = new StringBuilder();
                            for (int j = 0; j < forms.get(i).getGifts().size(); j++) {
                                // This collects the gift at the chosen index and every gift after
                                // it. With gift ids 10, 20, 30 and index 1, the builder holds
                                // "20,30,".
                                if (j >= gitlist.get(i)){
                                    sb_qualType.append(forms.get(i).getGifts().get(j).getGift_id());
                                    sb_qualType.append(",");//用逗号分隔开
                                }
                            }
                            JSONObject object=new JSONObject();
                            try {
                                object.put("form_id",form_id);
                                // This drops the trailing comma, so the example gives "20,30". The
                                // index must be below the gift count; otherwise the builder is
                                // empty and substring(0, -1) throws
                                // StringIndexOutOfBoundsException.
                                object.put("gift_id", sb_qualType.substring(0,sb_qualType.length()-1));
                                jsonArray.put(object);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
                // The result holds one object per chosen form, such as
                // [{"form_id":"3","gift_id":"20,30"}], or [] when nothing was chosen. form_id is a
                // string because of the +"".
                Intent intent=new Intent();
                intent.putExtra("forms",jsonArray.toString());
                setResult(126,intent);
                finish();
                break;
            default:
        }
    }
}
