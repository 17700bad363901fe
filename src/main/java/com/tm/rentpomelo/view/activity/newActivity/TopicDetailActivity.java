/*
 * Shows one square post passed in through the Intent, together with its topic title, like count
 * and comments. initData reads the post and fills the header through UserInfo(). It then starts
 * getUserInfo() and copies the counts and comment list from the static AppLoading.newUserBeanList
 * cache. Likes are kept in the "attention" shared preference as a comma-separated list of uids,
 * and each toggle also changes like_num in that same cache. Sending a comment needs the myuserinfo
 * response and only changes the cached comment list; the report button passes uid to
 * Report_Activity.
 */
package com.tm.rentpomelo.view.activity.newActivity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.tm.rentpomelo.bean.NewUserBean;
import com.tm.rentpomelo.bean.home.SquareBean;
import com.tm.rentpomelo.bean.login.UserInfo;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.AppLoading;
import com.tm.rentpomelo.view.activity.home.Report_Activity;
import com.tm.rentpomelo.view.activity.newActivity.adapter.TopicDetailAdapter;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Child_Img_Adapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TopicDetailActivity extends BaseActivity {
    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.first_child_iv)
    ImageView first_child_iv;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.age_tv)
    TextView age_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.chilld_im_rv)
    RecyclerView chilldImRv;
    @BindView(R.id.topi_edt)
    EditText topi_edt;
    @BindView(R.id.topicxih_tv)
    TextView topicxih_tv;
    @BindView(R.id.topicly_tv)
    TextView topicly_tv;
    @BindView(R.id.topic_tv)
    TextView topic_tv;
    @BindView(R.id.top_rv)
    RecyclerView top_rv;
    Fragment_Child_Img_Adapter adapter;//图片适配器
    /**
     * Post shown by this screen; set from the Intent in initData and read by UserInfo().
     */
    SquareBean.DataBean dataBean;
    /**
     * Poster's user id, matched against cached entries and stored in the "attention" list when
     * liked.
     */
    String uid;//用户id
    String title;//标题
    TopicDetailAdapter topicDetailAdapter;
    /**
     * Response of getUserInfo(); stays null until a request succeeds, and supplies the sender's
     * avatar and nickname for new comments.
     */
    BaseBean<UserInfo> myuserinfo;
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("详情");
        // The "id" extra carries the whole post object; uid must be read from it before UserInfo()
        // runs, because the like icon check compares against uid.
        dataBean = (SquareBean.DataBean) getIntent().getSerializableExtra("id");
        uid=dataBean.getUser_id();
        title=getIntent().getStringExtra("title");
        topic_tv.setText(title);
        top_rv.setLayoutManager( new LinearLayoutManager(this));
        topicDetailAdapter =new TopicDetailAdapter();
        top_rv.setAdapter(topicDetailAdapter);
        // The image adapter is created here but attached to chilldImRv only in UserInfo() when the
        // post has images; the grid shows three per row.
        adapter = new Fragment_Child_Img_Adapter();
        chilldImRv.setLayoutManager(new GridLayoutManager(this, 3));
        // All three callbacks are empty, so typing has no effect until send is tapped.
        topi_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        UserInfo();
        // The response fills myuserinfo asynchronously. A comment sent before it arrives is not
        // added, and the request is made again.
        getUserInfo();
        // Picks the first cached entry whose id occurs inside uid and copies its like count,
        // comment count and comment list to the screen. Non-matching entries set both counts to
        // "0" first, so with ids ["5","7"] and uid "7" the counts read 0 after the first pass and
        // the real values after the second; an empty cache leaves the layout's own text.
        for (int i = 0; i < AppLoading.newUserBeanList.size(); i++) {
            if (uid.contains(AppLoading.newUserBeanList.get(i).getId())) {
                topicxih_tv.setText(AppLoading.newUserBeanList.get(i).getLike_num());
                Log.v("this",AppLoading.newUserBeanList.get(i).getLike_num());
                topicly_tv.setText(AppLoading.newUserBeanList.get(i).getMsg_listSize()+"");
                topicDetailAdapter.setMsg_list(AppLoading.newUserBeanList.get(i).getMsg_list(),AppLoading.newUserBeanList.get(i).getMsg_listSize());
                break;
            }else {
                topicxih_tv.setText("0");
                topicly_tv.setText("0");
            }
        }

    }

    @Override
    public int addContentView() {
        return R.layout.topicdetailactivity;
    }

    /**
     * topicly_tv is wired here but has no case below, so tapping it does nothing.
     */
    @OnClick({R.id.activity_title_include_left_iv, R.id.topicly_tv, R.id.topicxih_tv, R.id.input_send, R.id.jb_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.topicxih_tv:
                // attention holds liked uids joined by commas, e.g. "12,34"; the three branches
                // below are first like, unlike, and like when others are already stored.
                String attention = Tools.getSharedPreferencesValues(TopicDetailActivity.this, "attention");
                if (Tools.isEmpty(attention)) {
                    attention = uid;
                    // setCompoundDrawables draws with the drawable's bounds, so each icon gets
                    // bounds from its own size before being set; xih_ marks liked and xihuan not
                    // liked.
                    Drawable drawable = getResources().getDrawable(R.mipmap.xih_);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    topicxih_tv.setCompoundDrawables(drawable, null, null, null);
                    // Placeholder count; the loop below replaces it with the cached like_num plus
                    // one when an entry's id equals uid exactly.
                    topicxih_tv.setText("1");
                    Tools.setSharedPreferencesValues(TopicDetailActivity.this, "attention", attention);
                    // The cached count is updated too, so reopening this screen reads the new
                    // like_num in initData.
                    for (int i = 0; i < AppLoading.newUserBeanList.size(); i++) {
                        if (AppLoading.newUserBeanList.get(i).getId().equals(uid)) {
                            int parseInt=Integer.parseInt(AppLoading.newUserBeanList.get(i).getLike_num());
                            topicxih_tv.setText((parseInt+1)+"");
                            AppLoading.newUserBeanList.get(i).setLike_num((parseInt+1)+"");
                        }
                    }
                } else {
                    // Trimmed so that leading or trailing spaces in the stored value do not break
                    // the whole-id match below.
                    attention=attention.trim();

                    // Whole ids are compared, so uid "3" does not count as liked when only "34"
                    // is stored.
                    if (("," + attention + ",").contains("," + uid + ",")) {
                        String[] split = attention.split(",");
                        // Interim text; the loop further down sets the real count from the cached
                        // like_num minus one.
                        topicxih_tv.setText(split.length + "");
                        if (attention.contains(",")) {

                            // Removal strips the whole uid entry wherever it sits, e.g. "12,34"
                            // with uid 12 becomes "34".
                            attention = ("," + attention + ",").replace("," + uid + ",", ",");
                            // Drops the leading and trailing commas added for matching, e.g.
                            // "12,34,56" with uid 34 gives ",12,56," and then "12,56".
                            attention = attention.substring(1, attention.length() - 1);
                        }else {
                            // No comma means uid was the only entry, so the list becomes empty.
                            attention="";
                        }
                        Tools.setSharedPreferencesValues(TopicDetailActivity.this, "attention", attention);

                        Drawable drawable = getResources().getDrawable(R.mipmap.xihuan);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        topicxih_tv.setCompoundDrawables(drawable, null, null, null);
                        for (int i = 0; i < AppLoading.newUserBeanList.size(); i++) {
                            if (AppLoading.newUserBeanList.get(i).getId().equals(uid)) {
                                int parseInt=Integer.parseInt(AppLoading.newUserBeanList.get(i).getLike_num());
                                topicxih_tv.setText((parseInt-1)+"");
                                AppLoading.newUserBeanList.get(i).setLike_num((parseInt-1)+"");
                            }
                        }
                    } else {
                        // Not yet liked: uid is appended below, e.g. "12" becomes "12,34"; the
                        // count set here is again replaced by the loop further down.
                        String[] split = attention.split(",");
                        topicxih_tv.setText((split.length + 2) + "");


                        attention = attention + "," + uid;

                        Tools.setSharedPreferencesValues(TopicDetailActivity.this, "attention", attention);

                        Drawable drawable = getResources().getDrawable(R.mipmap.xih_);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        topicxih_tv.setCompoundDrawables(drawable, null, null, null);
                        for (int i = 0; i < AppLoading.newUserBeanList.size(); i++) {
                            if (AppLoading.newUserBeanList.get(i).getId().equals(uid)) {
                                int parseInt=Integer.parseInt(AppLoading.newUserBeanList.get(i).getLike_num());
                                topicxih_tv.setText((parseInt+1)+"");
                                AppLoading.newUserBeanList.get(i).setLike_num((parseInt+1)+"");
                            }
                        }
                    }
                }
                break;
            case R.id.input_send:
                // The trimmed text decides emptiness, so a message of only spaces is rejected with
                // a toast.
                if (Tools.isEmpty(topi_edt.getText().toString().trim())) {
                    Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                } else if (myuserinfo == null || myuserinfo.getData() == null) {
                    getUserInfo();
                } else {
                    // Only the first cached entry whose id occurs in uid receives the comment; if
                    // none matches, nothing is added and the text stays in the box.
                    for (int i = 0; i < AppLoading.newUserBeanList.size(); i++) {
                        if (uid.contains(AppLoading.newUserBeanList.get(i).getId())) {
                            // The new comment's id is the first eight characters of the stored
                            // token.
                            String substring = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token");
                            substring = substring.substring(0, 8);
                            NewUserBean.UserMsg userMsg = new NewUserBean.UserMsg();
                            userMsg.setId( substring);
                            userMsg.setMsg(topi_edt.getText().toString().trim());
                            userMsg.setHead(myuserinfo.getData().getHeader_img()+"");
                            userMsg.setName( myuserinfo.getData().getNick_name());

                            // The comment is added only to the cached msg_list. Nothing is sent to
                            // the server; it goes right after the msg_listSize entries shown, the
                            // stored count grows by one, and the adapter and count are refreshed.
                            int shown = Integer.parseInt(AppLoading.newUserBeanList.get(i).getMsg_listSize());
                            // E.g. a msg_list of 5 items with msg_listSize "3" puts the comment at
                            // index 3 and stores "4"; the index must not exceed the list size.
                            AppLoading.newUserBeanList.get(i).getMsg_list().add(shown, userMsg);
                            AppLoading.newUserBeanList.get(i).setMsg_listSize((shown + 1) + "");
                            topicDetailAdapter.setMsg_list(AppLoading.newUserBeanList.get(i).getMsg_list(),AppLoading.newUserBeanList.get(i).getMsg_listSize());
                            topicly_tv.setText(AppLoading.newUserBeanList.get(i).getMsg_listSize());
                            // The box is cleared only after the insert, so the text stays when no
                            // entry matched.
                            topi_edt.setText("");

                            break;
                        }
                    }


                }
                break;
            case R.id.jb_tv:
                // The report screen receives the poster's uid under "user_id".
                startActivity(new Intent(TopicDetailActivity.this, Report_Activity.class).putExtra("user_id",uid));
                break;
        }
    }
    /**
     * Posts signed parameters to URLs.GETUSER_INFO and stores the parsed body in myuserinfo;
     * callers do not wait for it, and a failed request leaves myuserinfo unchanged.
     */
    private void getUserInfo() {
        HttpParams httpParams = new HttpParams();
        // Tools.getSign receives httpParams before it is attached, so whatever it adds goes with
        // the request.
        Tools.getSign(httpParams);
        PostRequest<String> stringCallBackPostRequest = OkGo.<String>post(URLs.GETUSER_INFO).params(httpParams);

        stringCallBackPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The anonymous TypeToken subclass keeps the full generic type BaseBean<UserInfo>,
                // which Gson needs to build the nested UserInfo.
                Type type = new TypeToken<BaseBean<UserInfo>>() {
                }.getType();
                myuserinfo = GsonHelper.gson.fromJson(response.body(), type);

            }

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
    /**
     * Sets the like icon from the "attention" list and fills avatar, name, profile line, signature
     * and image grid from dataBean; nothing happens when dataBean is null.
     */
    private void UserInfo() {
        if(dataBean!=null){
            String attention = Tools.getSharedPreferencesValues(TopicDetailActivity.this, "attention");
            if (Tools.isEmpty(attention)) {
                Drawable drawable = getResources().getDrawable(R.mipmap.xihuan);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                topicxih_tv.setCompoundDrawables(drawable, null, null, null);
            } else {
                // Wrapping both sides in commas makes the test match whole ids, as in the like
                // toggle.
                if (("," + attention + ",").contains("," + uid + ",")) {
                    Drawable drawable = getResources().getDrawable(R.mipmap.xih_);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    topicxih_tv.setCompoundDrawables(drawable, null, null, null);
                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.xihuan);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    topicxih_tv.setCompoundDrawables(drawable, null, null, null);
                }
            }

        ImageLoaderUtil.getInstance().loadCircleImage(TopicDetailActivity.this, dataBean.getHeader_img(), first_child_iv);
        name_tv.setText(dataBean.getNick_name());

        // Builds the profile line, e.g. sex 2, age 25, no job and status "在线" gives " | 女 | 25岁 |
        // 活跃"; any sex other than 1 shows 女.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(" | ");
        stringBuffer.append(dataBean.getSex() == 1 ? "男" : "女");
        stringBuffer.append(" | ");
        stringBuffer.append(dataBean.getAge());
        stringBuffer.append("岁");
        if (!Tools.isEmpty(dataBean.getJob())) {
            stringBuffer.append(" | ");
            stringBuffer.append(dataBean.getJob());
        }
        if (!Tools.isEmpty(dataBean.getStatus())) {
            stringBuffer.append(" | ");
            // A status containing 在线 has it replaced by 活跃, and any other status gets 活跃 appended,
            // e.g. "刚刚" becomes "刚刚活跃"; an empty status shows 最近活跃.
            stringBuffer.append(dataBean.getStatus().contains("在线") ? dataBean.getStatus().replace("在线", "活跃") : dataBean.getStatus() + "活跃");
        } else {
            stringBuffer.append(" | ");
            stringBuffer.append("最近活跃");
        }
        age_tv.setText(stringBuffer);
        content_tv.setText(dataBean.getSign() + "");

        // With images the adapter is attached and given a copy of the list; without them the grid
        // is hidden.
        if (dataBean.getImgs().size() > 0) {//检测有无图片
            chilldImRv.setVisibility(View.VISIBLE);
            chilldImRv.setAdapter(adapter);
            List<String> imgs = new ArrayList<>();
            for (int i = 0; i < dataBean.getImgs().size(); i++) {
                imgs.add(dataBean.getImgs().get(i));
            }
            adapter.setImgs(imgs);

        } else {
            chilldImRv.setVisibility(View.GONE);
        }
        }

    }
}
