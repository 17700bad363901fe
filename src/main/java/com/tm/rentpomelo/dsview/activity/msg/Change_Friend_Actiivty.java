/*
 * Shows the user's friends in a list sorted by the pinyin of their nicknames and lets several be
 * marked, either to hand them back to the caller or to create a group. The friend list is fetched
 * when the screen opens. The response is converted to FriendBean rows for SortAdapter, and the raw
 * data list is reordered into the same order. The public static booleanList holds one selection
 * flag per row, matched by index to data, and both confirm actions read it to collect the chosen
 * friends. Intent extras pick the mode: "group" shows commitTv, "delete" only changes the title,
 * and otherwise the right title text gets its label.
 */
package com.tm.rentpomelo.dsview.activity.msg;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.bean.activity.FriendBean;
import com.tm.rentpomelo.bean.fragment.CreateGroupBean;
import com.tm.rentpomelo.bean.fragment.FrendBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.sortlist.CharacterParser;
import com.tm.rentpomelo.sortlist.PinyinComparator;
import com.tm.rentpomelo.sortlist.SortAdapter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Change_Friend_Actiivty extends BaseActivity {

    @BindView(R.id.activity_title_include_left_iv)
    ImageView activityTitleIncludeLeftIv;
    @BindView(R.id.activity_title_include_center_tv)
    TextView activityTitleIncludeCenterTv;
    @BindView(R.id.activity_title_include_right_tv)
    TextView activityTitleIncludeRightTv;
    @BindView(R.id.activity_title_include_right_iv)
    ImageView activityTitleIncludeRightIv;
    @BindView(R.id.sortlist)
    ListView sortlist;
    private SortAdapter adapter;
    /**
     * 汉字转换成拼音的类
     */
    CharacterParser characterParser;
    private List<FriendBean> SourceDateList;

    /**
     * 根据拼音来排列ListView里面的数据类
     */
    private PinyinComparator pinyinComparator;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;
    private int page = 1;
    /**
     * Static and public, so it outlives this instance and is shared with any other code that reads
     * or writes it. getFriendList clears it and refills it with one false per friend each time a
     * response succeeds.
     */
    public static List<Boolean> booleanList = new ArrayList<Boolean>();
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("选择好友");
        if (getIntent().hasExtra("group")) {
            commitTv.setVisibility(View.VISIBLE);
        }else if (getIntent().hasExtra("delete")) {
            activityTitleIncludeCenterTv.setText("删除好友");
        }else{
            activityTitleIncludeRightTv.setText("完成");
        }
        iniView();
    }

    @Override
    public int addContentView() {
        return R.layout.actiivty_change_friend;
    }


    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                // Collects every friend whose flag is true, by position in data. With 13 flags set
                // the toast is shown and nothing is returned. With 12 or fewer the list goes back
                // with result code 10101.
                List<FrendBean.DataBean> list = new ArrayList<>();
                for (int i = 0; i < booleanList.size(); i++) {
                    if (booleanList.get(i)) {
                        list.add(data.get(i));
                    }
                }
                if (list.size() > 12) {
                    Toast.makeText(this, "家族群上限12人", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("list", (Serializable) list);
                    setResult(10101, intent);
                    finish();
                }
                break;
            case R.id.commit_tv:
                // Builds a comma-separated id string. Ids 5 and 9 give "5,9,", and the trailing
                // comma is then cut to "5,9". With nothing selected the string stays empty and a
                // toast asks for members.
                userIds = "";
                for (int i = 0; i < booleanList.size(); i++) {
                    if (booleanList.get(i)) {
                        userIds += data.get(i).getUser_id() + ",";
                    }
                }
                if (userIds.length() > 0) {
                    userIds = userIds.substring(0, userIds.length() - 1);
                }
                if (Tools.isEmpty(userIds)) {
                    Toast.makeText(this, "请选择群成员", Toast.LENGTH_SHORT).show();
                } else {
                    create_Group();
                }
                break;
        }
    }

    private void iniView() {
        // The request starts before characterParser and pinyinComparator are assigned. The
        // response is handled in a later callback, after this method has returned, so both are set
        // by the time filledData and the sort use them.
        getFriendList();
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        // Tapping any row closes the screen without setting a result.
        sortlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                finish();
            }
        });
    }

    /**
     * 为ListView填充数据
     */
    private List<FriendBean> filledData(List<FrendBean.DataBean> date) {
        // Maps each friend to a FriendBean with name, id and avatar, plus a sort letter taken from
        // the first pinyin character. A pinyin of "zhang" gives "Z". An empty pinyin, or one
        // starting with a character outside A to Z such as "3a", gives "#".
        List<FriendBean> mSortList = new ArrayList<FriendBean>();

        for (int i = 0; i < date.size(); i++) {
            FriendBean sortModel = new FriendBean();
            sortModel.setUsername(date.get(i).getNick_name());
            sortModel.setId(date.get(i).getUser_id() + "");
            sortModel.setHeadurl(date.get(i).getHeader_img());
            //汉字转换成拼音
            String pinyin = characterParser.getSelling(date.get(i).getNick_name());
            String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                // Names that do not start with A to Z, or are empty, are grouped under "#".
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    /**
     * Raw friend records. After each response they are reordered to match the sorted adapter rows,
     * so index i in data, in booleanList and in the adapter all refer to the same friend.
     */
    private List<FrendBean.DataBean> data = new ArrayList<FrendBean.DataBean>();

    /**
     * Page 1 replaces data and any other page appends to it. On success the empty-state layout is
     * shown only when data is empty, every selection flag is reset to false, and a new SortAdapter
     * replaces the old one.
     */
    private void getFriendList() {
        HttpParams params = new HttpParams();
        params.put("page", page, new boolean[0]);
        OkGo.<String>post(URLs.FRENDI_LIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<FrendBean>>() {
                        }.getType();
                        BaseBean<FrendBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            if (page == 1) {
                                data = baseBean.getData().getData();
                            } else {
                                data.addAll(baseBean.getData().getData());
                            }
                            if (data.size() > 0) {
                                invite_no_layout.setVisibility(View.GONE);
                            } else {
                                invite_no_layout.setVisibility(View.VISIBLE);
                            }
                            booleanList.clear();
                            for (int i = 0; i < data.size(); i++) {
                                booleanList.add(false);
                            }
                            SourceDateList = filledData(data);
                            List<FriendBean> unsortedList = new ArrayList<FriendBean>(SourceDateList);
                            // The adapter shows the pinyin-sorted copy, and data is reordered to
                            // match it so the flags index the same friends.
                            Collections.sort(SourceDateList, pinyinComparator);
                            List<FrendBean.DataBean> sortedData = new ArrayList<FrendBean.DataBean>();
                            for (FriendBean sorted : SourceDateList) {
                                // Matches by reference, not by equals, so friends with identical
                                // fields still map back to their own record. Example: if data
                                // holds a Z-friend then an A-friend, the sorted rows are A then Z.
                                // A is found at j=1 and Z at j=0, which gives [data[1], data[0]].
                                for (int j = 0; j < unsortedList.size(); j++) {
                                    if (unsortedList.get(j) == sorted) {
                                        sortedData.add(data.get(j));
                                        break;
                                    }
                                }
                            }
                            data = sortedData;
                            adapter = new SortAdapter(Change_Friend_Actiivty.this, SourceDateList);
                            sortlist.setAdapter(adapter);
                        } else {
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Change_Friend_Actiivty.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Sends the joined ids with type "1". The server message is toasted whether or not the call
     * succeeds. On success a Rong group conversation opens for the returned group_id, and then
     * this screen closes.
     */
    private void create_Group() {
        HttpParams params = new HttpParams();
        params.put("userIds", userIds, new boolean[0]);
        params.put("type", "1", new boolean[0]);
        OkGo.<String>post(URLs.CREATE_GROUP)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<CreateGroupBean>>() {
                        }.getType();
                        BaseBean<CreateGroupBean> baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        UIhelper.ToastMessage(baseBean.getMsg());
                        if (baseBean.isSuccess()) {
                            RongIM.getInstance().startConversation(Change_Friend_Actiivty.this, Conversation.ConversationType.GROUP, baseBean.getData().getGroup_id(), "群昵称");
                            finish();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Change_Friend_Actiivty.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * Filled by the commit_tv click just before create_Group reads it.
     */
    private String userIds = "";
}
