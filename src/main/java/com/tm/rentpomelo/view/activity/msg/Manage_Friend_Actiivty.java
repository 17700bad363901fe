/*
 * Lists people alphabetically by the pinyin of their nicknames and lets the user pick some, in one
 * of two modes chosen from the launching intent. With a "delete" extra, it loads the members of
 * the group named by the "groupid" extra, and the right title button removes the picked ones.
 * Otherwise it loads a friend list, and the button invites the picked ones into that group. Both
 * loaders turn server entries into FriendBean rows via filledData, sort them, reset the shared
 * booleanList to one false flag per row and install a new SortAdapter. The button joins the ids of
 * flagged rows and posts them, and a success closes the screen.
 */
package com.tm.rentpomelo.view.activity.msg;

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
import com.tm.rentpomelo.bean.activity.Manage_FriendBean;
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
* 群成员
* */
public class Manage_Friend_Actiivty extends BaseActivity {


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
    /**
     * Rows in display order after sorting; index i here matches flag i in booleanList.
     */
    private List<FriendBean> SourceDateList;


    /**
     * Group members gathered from every group in the response; getGroupList appends to it and does
     * not clear it first.
     */
    private List<Manage_FriendBean.DataBean.ItemsBean> data = new ArrayList<>();
    /**
     * Page number sent with the friend list request; page 1 replaces getFriendList, any other page
     * appends to it.
     */
    private int page = 1;
    /**
     * Selection flags, one per row of SourceDateList; being static, it is shared by every instance
     * of this screen and is reset on each load.
     */
    public static List<Boolean> booleanList = new ArrayList<>();
    private SortAdapter adapter;
    /**
     * Friend entries from the server; the page 1 response replaces the whole list.
     */
    private List<FrendBean.DataBean> getFriendList = new ArrayList<>();
    @Override
    public void initData() {
        darkImmerseFontColor();
        activityTitleIncludeCenterTv.setText("成员");
        // Group id later sent by the invite and delete requests.
        groupid = getIntent().getStringExtra("groupid");

        // The mode is stored in the right button's text, which iniView and onViewClicked compare
        // against, so it must be set before iniView runs.
        if(getIntent().hasExtra("delete")){
            activityTitleIncludeRightTv.setText("删除");
        }else{
            activityTitleIncludeCenterTv.setText("添加成员");
            activityTitleIncludeRightTv.setText("完成");
        }

        iniView();

    }

    @OnClick({R.id.activity_title_include_left_iv, R.id.activity_title_include_right_tv, R.id.commit_tv,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_title_include_left_iv:
                finish();
                break;
            case R.id.activity_title_include_right_tv:
                // Builds a comma-joined id list from flagged rows. For example, flags
                // true,false,true over ids 12,30,40 give "12,40,", which becomes "12,40" after the
                // trailing comma is cut.
                String id_user = "";
                for(int i = 0 ;i < booleanList.size();i++){
                    if(booleanList.get(i)){
                        id_user += SourceDateList.get(i).getId() +",";
                    }
                }

                // Guards the cut so an empty string stays empty.
                if(id_user.length() > 0){
                    id_user = id_user.substring(0,id_user.length() - 1);
                }

                if(Tools.isEmpty(id_user)){
                    Toast.makeText(Manage_Friend_Actiivty.this,"请选择成员",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The button text set in initData picks the request: delete in member mode, invite
                // otherwise.
                if(activityTitleIncludeRightTv.getText().toString().equals("删除")){
                    delete(id_user);//删除成员

                }else{
                    inviteFriends(id_user);
                }

                break;

        }
    }

    private void iniView() {
        /*获取成员*/
        if(activityTitleIncludeRightTv.getText().toString().equals("删除")){
            // Exactly one loader runs, and both fill SourceDateList asynchronously.
            getGroupList();
        }else{
            getFriendList();
        }


        // 实例化汉字转拼音类
        characterParser = CharacterParser.getInstance();

        // characterParser and pinyinComparator are assigned after the request starts and are used
        // only in its response callback, which needs them set by then.
        pinyinComparator = new PinyinComparator();

        sortlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping any row closes the screen; the selection flags are not changed here.
                finish();
            }
        });


    }




    /**
     * Only one source is used: data when it is non-null, otherwise getFriendList, which must then
     * be non-null. The sort letter is the upper-cased first pinyin character, e.g. "zhang" gives
     * "Z". A non-letter or an empty pinyin string gives "#".
     */
    private List<FriendBean> filledData(List<Manage_FriendBean.DataBean.ItemsBean> data,List<FrendBean.DataBean> getFriendList) {
        List<FriendBean> mSortList = new ArrayList<>();
        if(data != null){
            for (int i = 0; i < data.size(); i++) {
                FriendBean sortModel = new FriendBean();

                sortModel.setUsername(data.get(i).getNick_name());
                // Numeric user ids are turned into strings by concatenation.
                sortModel.setId(data.get(i).getUser_id() + "");
                sortModel.setHeadurl(data.get(i).getHeader_img());

                // 汉字转换成拼音
                String pinyin = characterParser.getSelling(data.get(i).getNick_name());
                String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }

                mSortList.add(sortModel);
            }
        }else{
            // Friend branch, with the same mapping as above applied to FrendBean.DataBean fields.
            for (int i = 0; i < getFriendList.size(); i++) {
                FriendBean sortModel = new FriendBean();

                sortModel.setUsername(getFriendList.get(i).getNick_name());
                sortModel.setId(getFriendList.get(i).getUser_id() + "");
                sortModel.setHeadurl(getFriendList.get(i).getHeader_img());

                // 汉字转换成拼音
                String pinyin = characterParser.getSelling(getFriendList.get(i).getNick_name());
                String sortString = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "#";

                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    sortModel.setSortLetters(sortString.toUpperCase());
                } else {
                    sortModel.setSortLetters("#");
                }

                mSortList.add(sortModel);
            }
        }

        return mSortList;

    }


    /**
     *  获取群成员
     * 传参:groupid
     */
    private String groupid;
    /**
     * Posts the group id, signed via Tools.getSign, and builds the member rows from the reply.
     */
    private void getGroupList() {
        HttpParams params = new HttpParams();
        params.put("id", groupid);
        Tools.getSign(params);
        OkGo.<String>post(URLs.GROUP_USER)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<Manage_FriendBean>() {
                        }.getType();
                        Manage_FriendBean manageFriendBean = GsonHelper.gson.fromJson(response.body(), type);
                        // A code of 1 means success; any other code only shows the server message.
                        if (manageFriendBean.getCode() == 1) {
                            // The reply holds a list of groups, each with its own items, and all
                            // items are flattened into data.
                            for(int i = 0;i < manageFriendBean.getData().size();i++){
                                data.addAll(manageFriendBean.getData().get(i).getItems());
                            }
                            // Shows the empty placeholder when no members came back.
                            if(data.size() <= 0){
                                invite_no_layout.setVisibility(View.VISIBLE);
                            }else{
                                invite_no_layout.setVisibility(View.GONE);
                            }

                            // Flags are rebuilt all false, one per entry, so earlier selections
                            // are dropped.
                            booleanList.clear();
                            for(int i = 0;i < data.size();i++){
                                booleanList.add(false);
                            }


                            // Passing null for the friend list makes filledData read data.
                            SourceDateList = filledData(data,null);

                            // 根据a-z进行排序源数据
                            Collections.sort(SourceDateList, pinyinComparator);
                            // The adapter gets the list after sorting, so row positions follow
                            // pinyin order.
                            adapter = new SortAdapter(Manage_Friend_Actiivty.this, SourceDateList);
                            sortlist.setAdapter(adapter);
                        } else {
                            UIhelper.ToastMessage(manageFriendBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        // The loading dialog opens when the request starts; both onSuccess and
                        // onError close it.
                        UIhelper.showLoadingDialog(Manage_Friend_Actiivty.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }


    private void getFriendList() {
        HttpParams params = new HttpParams();
        // The request carries only the page number, signed by Tools.getSign.
        params.put("page",page);

        Tools.getSign(params);
        OkGo.<String>post(URLs.FRENDI_LIST)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean<FrendBean>>() {
                        }.getType();
                        BaseBean<FrendBean> frendBeanBaseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // isSuccess decides the outcome; on failure only the server message is
                        // shown and the list stays as it was.
                        if (frendBeanBaseBean.isSuccess()) {
                            if (page == 1) {
                                getFriendList = frendBeanBaseBean.getData().getData();

                            } else {
                                getFriendList.addAll(frendBeanBaseBean.getData().getData());
                            }

                            if(getFriendList.size() <= 0){
                                invite_no_layout.setVisibility(View.VISIBLE);
                            }else{
                                invite_no_layout.setVisibility(View.GONE);
                            }

                            booleanList.clear();
                            for(int i = 0;i < getFriendList.size();i++){
                                booleanList.add(false);
                            }


                            // Passing null for data makes filledData read getFriendList.
                            SourceDateList = filledData(null,getFriendList);

                            // 根据a-z进行排序源数据
                            Collections.sort(SourceDateList, pinyinComparator);
                            adapter = new SortAdapter(Manage_Friend_Actiivty.this, SourceDateList);
                            sortlist.setAdapter(adapter);

                        } else {
                            UIhelper.ToastMessage(frendBeanBaseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Manage_Friend_Actiivty.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });

    }

    /**
     * 邀请好友
     */
    private void inviteFriends(String id_user) {
        HttpParams params = new HttpParams();
        // userIds is the comma-joined string built in onViewClicked, e.g. "12,40".
        params.put("userIds",id_user);
        params.put("group_id",groupid);

        Tools.getSign(params);
        OkGo.<String>post(URLs.INVITE)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        // On success the screen closes and the server message is shown; a failing
                        // body leaves the screen open with no message.
                        if (baseBean.isSuccess()) {
                            finish();
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Manage_Friend_Actiivty.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     *   删除
     */
    private void delete(String id_user) {
        HttpParams params = new HttpParams();
        params.put("userIds",id_user);
        // Same parameters as inviteFriends, sent to the delete endpoint, with the same success
        // handling.
        params.put("group_id",groupid);

        Tools.getSign(params);
        OkGo.<String>post(URLs.DELUSERS)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean baseBean = GsonHelper.gson.fromJson(response.body(), type);
                        if (baseBean.isSuccess()) {
                            finish();
                            UIhelper.ToastMessage(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(Manage_Friend_Actiivty.this);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }


    /**
     * Orders rows by their sort letters; set in iniView.
     */
    private PinyinComparator pinyinComparator;
    /**
     * Turns nicknames into pinyin for the sort letter; set in iniView and used by filledData.
     */
    CharacterParser characterParser;


    @Override
    public int addContentView() {

        return R.layout.actiivty_change_friend;
    }
}
