/*
 * Lists the user's friends sorted by the pinyin of their nicknames and lets the user tick some of
 * them, in one of three modes picked from intent extras. With a "group" extra, a commit button
 * creates a group chat from the ticked friends and opens it in RongIM. With no mode extra, the
 * right-hand "完成" text returns the ticked friends to the caller. A "delete" extra only changes the
 * title. Selections live in the static booleanList, whose index i matches data.get(i), and
 * getFriendList rebuilds both together, putting data into the same pinyin order the list shows.
 */
package com.tm.rentpomelo.view.activity.msg;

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
import com.tm.rentpomelo.utils.Tools;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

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
    @BindView(R.id.invite_no_layout)
    LinearLayout invite_no_layout;
    @BindView(R.id.sortlist)
    ListView sortlist;
    @BindView(R.id.refresh_find)
    SmartRefreshLayout refreshFind;
    @BindView(R.id.commit_tv)
    TextView commitTv;

    CharacterParser characterParser;
    private List<FriendBean> SourceDateList;
    private PinyinComparator pinyinComparator;

    private SortAdapter adapter;
    private int page = 1;
    /**
     * Friends from the server, reordered after each load to match the on-screen sorted order.
     */
    private List<FrendBean.DataBean> data = new ArrayList<>();
    private String userIds = "";
    /**
     * Static and public, so one selection state is shared by every instance and reachable from
     * other classes; each load resets it to one false per friend.
     */
    public static List<Boolean> booleanList = new ArrayList<>();

    @Override
    public int addContentView() {
        return R.layout.actiivty_change_friend;
    }

    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("选择好友");
        // The extras are checked in this order, so an intent carrying both "group" and "delete"
        // gets group mode.
        if (getIntent().hasExtra("group")) {
            commitTv.setVisibility(View.VISIBLE);
        } else if (getIntent().hasExtra("delete")) {
            activityTitleIncludeCenterTv.setText("删除好友");
        } else {
            activityTitleIncludeRightTv.setText("完成");
        }
        iniView();

    }

    @OnClick({R.id.activity_title_include_left_iv,
            R.id.commit_tv,
            R.id.activity_title_include_right_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_right_tv:
                // Collects ticked friends in display order; declaring an ArrayList makes putExtra
                // below take its Serializable overload.
                ArrayList<FrendBean.DataBean>  bean = new ArrayList<>();
                for (int i = 0; i < booleanList.size(); i++) {
                    if (booleanList.get(i)) {
                        bean.add(data.get(i));
                    }
                }
                // More than 12 ticked friends blocks the return with a toast: 12 passes, while 13
                // is refused and the screen stays open.
                if (bean.size()>12){
                    Toast.makeText(this,"家族群上限12人",Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("list", bean);
                // The caller receives the list under "list" with result code 10101 rather than
                // RESULT_OK.
                setResult(10101,intent);
                finish();
                break;
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.commit_tv:
                userIds = "";
                // Joins ticked user ids with commas: ids 5 and 9 give "5,9,", and the substring
                // below drops the trailing comma to leave "5,9".
                for (int i = 0; i < booleanList.size(); i++) {
                    if (booleanList.get(i)) {
                        userIds += data.get(i).getUser_id() + ",";
                    }

                }

                if (userIds.length() > 0) {
                    userIds = userIds.substring(0, userIds.length() - 1);
                }

                // With nothing ticked, userIds stays empty, so a toast asks for members and no
                // group request is sent.
                if (Tools.isEmpty(userIds)) {
                    Toast.makeText(Change_Friend_Actiivty.this, "请选择群成员", Toast.LENGTH_SHORT).show();
                    return;
                }

                create_Group();
                break;
        }
    }

    /**
     * The friend-list request starts before the pinyin parser and comparator exist; they are only
     * used in its response callback, which OkGo delivers after the request finishes.
     */
    private void iniView() {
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
     * Maps each server friend to a FriendBean holding the nickname, the user id as a string, the
     * avatar url and a sort letter taken from the first pinyin character. For example, "zhang"
     * gives "Z", while a pinyin starting with "3" fails the [A-Z] check and gives "#".
     */
    private List<FriendBean> filledData(List<FrendBean.DataBean> date) {
        List<FriendBean> mSortList = new ArrayList<FriendBean>();

        for (int i = 0; i < date.size(); i++) {
            FriendBean sortModel = new FriendBean();

            sortModel.setUsername(date.get(i).getNick_name());
            sortModel.setId(date.get(i).getUser_id() + "");
            sortModel.setHeadurl(date.get(i).getHeader_img());
            String pinyin = characterParser.getSelling(date.get(i).getNick_name());
            // An empty pinyin string gives "#".
            String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";

            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }

            mSortList.add(sortModel);
        }
        return mSortList;

    }

    private void getFriendList() {
        HttpParams params = new HttpParams();
        params.put("page", page);
        Tools.getSign(params);
        OkGo.<String>post(URLs.FRENDI_LIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        /*加载框*/
                        UIhelper.showLoadingDialog(Change_Friend_Actiivty.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<FrendBean>>() {
                        }.getType();
                        BaseBean<FrendBean> b = GsonHelper.gson.fromJson(response.body(), type);
                        if (b.isSuccess()) {
                            // Page 1 replaces the list with the server's list; later pages append
                            // to it.
                            if (page == 1) {
                                data = b.getData().getData();
                            } else {
                                data.addAll(b.getData().getData());
                            }

                            if (data.size() <= 0) {
                                invite_no_layout.setVisibility(View.VISIBLE);
                            } else {
                                invite_no_layout.setVisibility(View.GONE);
                            }

                            // Earlier ticks are cleared here, and booleanList gets exactly one
                            // entry per friend so its indexes line up with data.
                            booleanList.clear();
                            for (int i = 0; i < data.size(); i++) {
                                booleanList.add(false);
                            }

                            SourceDateList = filledData(data);
                            // A copy in server order, used to find where each sorted entry came
                            // from.
                            List<FriendBean> unsorted = new ArrayList<>(SourceDateList);

                            // Display is sorted by pinyin, and data is put in the same order, so
                            // booleanList indexes the friends shown at those positions.
                            Collections.sort(SourceDateList, pinyinComparator);
                            // Rebuilds data in sorted order by looking up each sorted FriendBean's
                            // index in the server-order copy. For example, if the server sent
                            // [Wang, Li], sorting gives [Li, Wang], the indexes found are 1 and 0,
                            // and data becomes [data[1], data[0]].
                            List<FrendBean.DataBean> sorted = new ArrayList<>();
                            for (FriendBean friend : SourceDateList) {
                                sorted.add(data.get(unsorted.indexOf(friend)));
                            }
                            data = sorted;
                            adapter = new SortAdapter(Change_Friend_Actiivty.this, SourceDateList);
                            sortlist.setAdapter(adapter);
                        } else {
                            UIhelper.ToastMessage(b.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();

                    }
                });
    }

    private void create_Group() {
        HttpParams params = new HttpParams();
        params.put("userIds", userIds);
        params.put("type", "1");
        Tools.getSign(params);
        OkGo.<String>post(URLs.CREATE_GROUP)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        /*加载框*/
                        UIhelper.showLoadingDialog(Change_Friend_Actiivty.this);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<CreateGroupBean>>() {
                        }.getType();
                        BaseBean<CreateGroupBean> b = GsonHelper.gson.fromJson(response.body(), type);

                        // The server message is toasted whether or not the request succeeded.
                        UIhelper.ToastMessage(b.getMsg());


                        if (b.isSuccess()) {
                            // On success the group conversation opens with the returned group id
                            // and the fixed title "群昵称", and then this screen closes.
                            RongIM.getInstance().startConversation(Change_Friend_Actiivty.this, Conversation.ConversationType.GROUP, b.getData().getGroup_id(), "群昵称");
                            finish();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();

                    }
                });
    }
}
