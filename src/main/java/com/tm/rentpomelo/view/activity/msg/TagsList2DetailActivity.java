/*
 * Shows one post fetched by id from URLs.detail: the author's avatar, name and age, the post text
 * and time, and a horizontal row of the users who liked it. The request goes out once, from
 * initData. The answer is kept in bean and written straight into the views, and the likers go into
 * the adapter created with the activity. The avatar click is added only once the answer arrives,
 * and it opens UserInfoActivity with the author's user_id.
 */
package com.tm.rentpomelo.view.activity.msg;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.TagsDetailBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.adapter.TagsList2DetaiAdapter;

import java.lang.reflect.Type;

/**
 * One post of the liked-posts lists ("id" is the post): its author, text and time (post/detail),
 * and the users who liked it; the author's avatar opens the profile.
 */
public class TagsList2DetailActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.u_head_image1)
    SVGAImageView uHeadImage1;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.describe_tv)
    TextView describeTv;
    @BindView(R.id.state_tv)
    TextView stateTv;
    @BindView(R.id.vip_iv)
    ImageView vipIv;
    @BindView(R.id.age_tv)
    TextView ageTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.im_rv)
    RecyclerView im_rv;
    @BindView(R.id.create_time_tv)
    TextView createTimeTv;
    @BindView(R.id.head_rv)
    RecyclerView headRv;

    /**
     * Created with the activity so headRv can have it before any data; setUps fills it later.
     */
    private final TagsList2DetaiAdapter adapter = new TagsList2DetaiAdapter();
    /**
     * Null until the detail answer arrives; the avatar click reads its user_id.
     */
    private TagsDetailBean bean;

    @Override
    public int addContentView() {
        return R.layout.tagslist2detailactivity;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("详情");
        // Horizontal, so the likers' avatars form a single row.
        headRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        headRv.setAdapter(adapter);
        HttpParams params = new HttpParams();
        // The id extra is read with get, so any type becomes text: an Integer 42 sends "42". With
        // no extras at all the id is an empty string; with extras but no id, String.valueOf gives
        // "null".
        params.put("id", String.valueOf(getIntent().getExtras() == null ? "" : getIntent().getExtras().get("id")));
        Tools.getSign(params);
        OkGo.<String>post(URLs.detail).params(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Type type = new TypeToken<BaseBean<TagsDetailBean>>() {
                }.getType();
                BaseBean<TagsDetailBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                if (baseBean != null && baseBean.isSuccess() && baseBean.getData() != null) {
                    bean = baseBean.getData();
                    ImageLoaderUtil.getInstance().loadCircleImage(TagsList2DetailActivity.this, bean.getHeader_img(), headIv);
                    // The listener is attached only after the answer arrives, so this code gives
                    // earlier taps no action. user_id is made a String with + "".
                    headIv.setOnClickListener(v -> startActivity(new Intent(TagsList2DetailActivity.this, UserInfoActivity.class).putExtra("user_id", bean.getUser_id() + "")));
                    nameTv.setText(bean.getNick_name());
                    // Age goes through + "" because setText with an int would treat it as a string
                    // resource id.
                    ageTv.setText(bean.getAge() + "");
                    contentTv.setText(bean.getContent());
                    createTimeTv.setText(bean.getCreate_time());
                    // A missing ups list leaves the adapter's earlier contents unchanged.
                    if (bean.getUps() != null) {
                        adapter.setUps(bean.getUps());
                        adapter.notifyDataSetChanged();
                    }
                } else if (baseBean != null) {
                    UIhelper.ToastMessage(baseBean.getMsg());
                }
            }
        });
    }

    @OnClick(R.id.activity_title_include_left_iv)
    public void onViewClicked(View view) {
        finish();
    }
}
