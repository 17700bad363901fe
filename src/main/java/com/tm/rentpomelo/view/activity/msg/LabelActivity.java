/*
 * Loads the tag list from GET_TAGS, shows it and returns exactly four chosen tags to the caller.
 * Selection state is kept in the static labelboolean list, which holds one flag per tag at the
 * same index as baseBean's data. That list is rebuilt with every flag false after each successful
 * load. The right title text, "完成", joins the flagged tags with commas, sets result code 1451 with
 * the "tag" extra and finishes.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.tm.rentpomelo.bean.activity.LabelBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.activity.LabelAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LabelActivity extends BaseActivity {
    /**
     * Public and static, so it is shared by all instances and reachable from outside this class;
     * it stays null until the first successful fetch.
     */
    public static List<Boolean> labelboolean;
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.label_rv)
    RecyclerView labelRv;
    LabelAdapter adapter;

    /**
     * The last parsed response, which stays null until one arrives; the Done handler reads tag
     * names from it by index.
     */
    LabelBean baseBean;

    @Override
    public int addContentView() {
        return R.layout.activity_label;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("标签");
        labelRv.setLayoutManager(new MyLinearLayoutManager(this));
        adapter=new LabelAdapter();
        labelRv.setAdapter(adapter);
        activityTitleIncludeRightTv.setText("完成");
        adapter.setLabeladapter(new LabelAdapter.LabelInterFace() {
            @Override
            public void Onclick(int positon) {
            }
        });
        getTags();
    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                String tag = "";
                int booleans = 0;
                // Before a successful load, or after a failed one, the Done button does nothing.
                if (labelboolean == null || baseBean == null || baseBean.getCode() != 1) {
                    break;
                }
                // Collects the flagged tags by index; with flags [true,false,true,true,true] and
                // tags A–E, the result is tag "A,C,D,E," and booleans 4.
                for (int i = 0; i < labelboolean.size(); i++) {
                    if (labelboolean.get(i)) {
                        booleans++;
                        tag = tag + baseBean.getData().get(i) + ",";
                    }
                }
                // Exactly four are required, so 3 or 5 selections both show the toast and stay on
                // the screen.
                if (booleans != 4) {
                    Toast.makeText(this, "请选择4个标签", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                // With four selections the string ends in a comma, so cutting the last character
                // turns "A,C,D,E," into "A,C,D,E".
                intent.putExtra("tag", tag.substring(0, tag.length() - 1));
                // The caller recognises this result by the code 1451, not by RESULT_OK.
                setResult(1451, intent);
                finish();
                break;
        }
    }
    private void getTags() {
        HttpParams params = new HttpParams();
        Tools.getSign(params);
        OkGo.<String>post(URLs.GET_TAGS).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                UIhelper.stopLoadingDialog();
                // LabelBean is parsed directly, not wrapped in BaseBean, and its code must equal 1
                // for success.
                Type   type = new TypeToken<LabelBean>(){}.getType();
                baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean.getCode() ==1) {
                    // A new list is built on each successful load, with one false entry per tag so
                    // its indices match getData().
                    labelboolean=new ArrayList<>();
                    adapter.setData(baseBean.getData());
                    for (int i=0;i<baseBean.getData().size();i++)
                    {
                        labelboolean.add(false);
                    }
                } else {
                    // A failure code shows the server message and leaves labelboolean and the
                    // adapter as they were.
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                UIhelper.showLoadingDialog(LabelActivity.this);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                UIhelper.stopLoadingDialog();
            }
        });
    }
}
