/*
 * Shows the stored dynamic posts in a vertical list and handles taps on each row's controls. On
 * every resume it waits 500 ms, reloads all rows from DynamicDbController into mList and rebinds,
 * which also closes the loading dialog opened in initData. A row tap can open a detail screen or
 * another user's profile, delete the current user's own post, block or report another poster, or
 * toggle a like. Likes and blocks rewrite the current user's record in UserDbController, rebuilt
 * field by field from PreferencesUtils. Blocking also stores the blocked phone in preferences, and
 * YAFragUser reads it on its next resume to reload its user list.
 */
package com.brabevia.a.library.ui.frag;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseFragment;
import com.brabevia.a.library.db.DynamicDbController;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.act.YAAddDynamic;
import com.brabevia.a.library.ui.act.YADynamicDetails;
import com.brabevia.a.library.ui.act.YARepoet;
import com.brabevia.a.library.ui.act.YAUserInfo;
import com.brabevia.a.library.ui.ada.YADynamicAda;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.ui.ent.YADynamicDetailsInfo;
import com.brabevia.a.library.ui.ent.YADynamicInfo;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own row listener: setAdapter registers this fragment with the adapter, so
 * onItemClick receives the tapped view and its index into mList.
 */
public class YAFragDynamic extends YABaseFragment implements YADynamicAda.OnItemClickListener{

    @Override
    protected void initArguments(Bundle bundle) {

    }

    @Override
    protected int initRootView() {
        return R.layout.fragment_y_a2;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // The id is resolved through the host activity's views rather than the fragment root, so
        // it only resolves if a view with this id is already in the activity's hierarchy when
        // initView runs.
        recyclerView = getActivity().findViewById(R.id.recyclerView2);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Backing rows for the adapter. The field is never reassigned: it is only cleared and refilled
     * in onRefresh or shortened on delete, so the list object handed to YADynamicAda is the one
     * that changes.
     */
    private List<YADynamicInfo> mList = new ArrayList<YADynamicInfo>();
    /**
     * Null until the first non-empty load; setAdapter creates it once and afterwards only notifies
     * it.
     */
    private YADynamicAda mAdapter;
    private RecyclerView recyclerView;



    @Override
    public void initData() {
        // Closed by the delayed runnable in onRefresh, which onResume schedules.
        LoadingDialog.showLoading();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes saved to the database while another screen was in
        // front show on return.
        onRefresh();
    }

    public void setAdapter(){
        try {
            // An empty result hides the list entirely, and an existing adapter is not notified in
            // that case.
            if(mList.size() > 0){
                if (mAdapter == null) {
                    // One-time setup on the first non-empty data: a vertical linear layout, fixed
                    // size, and nested scrolling disabled.
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setNestedScrollingEnabled(false);
                    mAdapter = new YADynamicAda(getActivity(), mList);
                    mAdapter.setOnItemClickListener(this);
                    recyclerView.setAdapter(mAdapter);
                } else {
                    // Later loads only notify, relying on mList having been changed in place.
                    mAdapter.notifyDataSetChanged();
                }
                recyclerView.setVisibility(View.VISIBLE);
            }else{
                recyclerView.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }
    }

    public void onRefresh(){
        // A Handler built without a looper argument posts to the calling thread's looper, which is
        // the main thread when called from onResume. The database read and rebind therefore run
        // there after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing before addAll keeps the same list object rather than replacing it.
                mList.clear();
                mList.addAll(DynamicDbController.getInstance(getActivity()).searchAll());
                setAdapter();
                // Called on every refresh, including the one that follows the block flow's own 2 s
                // dialog.
                LoadingDialog.closeDialog();
            }
        },500);
    }
    /**
     * RecyclerView点击事件
     *
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, final int position) {
        // Both the row body and the comment button open the detail screen. They pass a
        // YADynamicDetailsInfo copied field by field from the tapped post, put as a Serializable
        // under the key dynamicDetailsInfo.
        if (view.getId() == R.id.ll_subBtn || view.getId() == R.id.tv_plBtn) {
            Bundle bundle = new Bundle();
            YADynamicDetailsInfo yaDynamicDetailsInfo = new YADynamicDetailsInfo();
            yaDynamicDetailsInfo.setAutoincrementID(mList.get(position).getAutoincrementID());
            yaDynamicDetailsInfo.setId(mList.get(position).getId());
            yaDynamicDetailsInfo.setHeadimg(mList.get(position).getHeadimg());
            yaDynamicDetailsInfo.setNickname(mList.get(position).getNickname());
            yaDynamicDetailsInfo.setTag(mList.get(position).getTag());
            yaDynamicDetailsInfo.setTime(mList.get(position).getTime());
            yaDynamicDetailsInfo.setDesc(mList.get(position).getDesc());
            yaDynamicDetailsInfo.setPhotos(mList.get(position).getPhotos());
            yaDynamicDetailsInfo.setReadNum(mList.get(position).getReadNum());
            yaDynamicDetailsInfo.setCommentNum(mList.get(position).getCommentNum());
            yaDynamicDetailsInfo.setLikeNum(mList.get(position).getLikeNum());
            yaDynamicDetailsInfo.setIsCommentUser(mList.get(position).getIsCommentUser());
            yaDynamicDetailsInfo.setIsLikeUser(mList.get(position).getIsLikeUser());
            yaDynamicDetailsInfo.setCommentTxt(mList.get(position).getCommentTxt());
            yaDynamicDetailsInfo.setPhone(mList.get(position).getPhone());
            yaDynamicDetailsInfo.setSex(mList.get(position).getSex());
            yaDynamicDetailsInfo.setCity(mList.get(position).getCity());
            yaDynamicDetailsInfo.setState(mList.get(position).getState());
            yaDynamicDetailsInfo.setCountry(mList.get(position).getCountry());
            yaDynamicDetailsInfo.setAge(mList.get(position).getAge());
            yaDynamicDetailsInfo.setIsblack(mList.get(position).getIsblack());
            bundle.putSerializable("dynamicDetailsInfo",yaDynamicDetailsInfo);
            AppManager.getInstance().jumpActivity(getActivity(),YADynamicDetails.class,bundle);
        } else if (view.getId() == R.id.iv_dyimg) {
            // Tapping the poster's avatar opens that user's profile, keyed by phone; taps on the
            // current user's own posts do nothing.
            if(!mList.get(position).getPhone().equals(PreferencesUtils.getPhone())){
                Bundle bundle = new Bundle();
                bundle.putString("phone",mList.get(position).getPhone());
                AppManager.getInstance().jumpActivity(getActivity(),YAUserInfo.class,bundle);
            }
        } else if (view.getId() == R.id.iv_moreBtn) {
            // The more button offers deletion only on the current user's own posts, matched by
            // phone; other posts get a block/report menu.
            if(mList.get(position).getPhone().equals(PreferencesUtils.getPhone())){
                DialogUtils.getInstance().showToastDialog(getActivity(), "温馨提示",
                        "确定删除当前动态吗", "取消", "删除", true, new DialogUtils.DialogTwoBtnClickListener() {
                            @Override
                            public void OnLeftBtnClick(List<String> dataList) {

                            }
                            @Override
                            public void OnRightBtnClick(List<String> dataList) {
                                // Deletes the post by id, then drops the same index from mList;
                                // position is the index captured when the row was tapped.
                                DynamicDbController.getInstance(getActivity()).delete(mList.get(position).getId());
                                mList.remove(position);
                                setAdapter();
                                CustomToast.INSTANCE.showToast(getActivity(),"删除成功!");
                            }
                        });
            }else {
                // The top button starts the block confirmation, the center one opens the report
                // screen, and the bottom one does nothing.
                DialogUtils.getInstance().showSetUserToastDialog(getActivity(), "加入黑名单", "举报此内容",
                        new DialogUtils.DialogThreeBtnClickListener() {

                            @Override
                            public void OnTopClick() {
                                DialogUtils.getInstance().showToastDialog(getActivity(), "温馨提示",
                                        "确定把 “" + mList.get(position).getNickname() + "“ 加入黑名单?", "取消", "加入黑名单", true,
                                        new DialogUtils.DialogTwoBtnClickListener() {
                                            @Override
                                            public void OnLeftBtnClick(List<String> dataList) {

                                            }

                                            @Override
                                            public void OnRightBtnClick(List<String> dataList) {
                                                // Stores the blocked phone as a marker. YAFragUser
                                                // reloads its users on its next resume while this
                                                // marker is set, then clears it.
                                                PreferencesUtils.setGet_User_Block_Phone(getActivity(), mList.get(position).getPhone());
                                                // The current user's record is rebuilt from every
                                                // stored preference, so the update writes those
                                                // fields back unchanged apart from the block list.
                                                UserInfo userInfo = new UserInfo();
                                                userInfo.setPhone(PreferencesUtils.getPhone());
                                                userInfo.setPassword(PreferencesUtils.getPassword());
                                                userInfo.setNickname(PreferencesUtils.getNikeName());
                                                userInfo.setDesc(PreferencesUtils.getDesc());
                                                userInfo.setSex(PreferencesUtils.getSex());
                                                userInfo.setTag(PreferencesUtils.getTag());
                                                userInfo.setCity(PreferencesUtils.getCity());
                                                userInfo.setState(PreferencesUtils.getState());
                                                userInfo.setCountry(PreferencesUtils.getCountry());
                                                userInfo.setAge(PreferencesUtils.getAge());
                                                userInfo.setHeadimg(PreferencesUtils.getHead());
                                                userInfo.setPhotoslist(PreferencesUtils.getPhotoslist());
                                                // The block list is comma-terminated: a stored list
                                                // "111,222," with blocked phone "333" is saved as
                                                // "111,222,333,".
                                                userInfo.setBlockUserPhone(PreferencesUtils.getBlockUserPhone() + mList.get(position).getPhone() + ",");
                                                userInfo.setLikeDynamic(PreferencesUtils.getLikeDynamic());
                                                userInfo.setLikeUser(PreferencesUtils.getLikeUser());
                                                userInfo.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
                                                userInfo.setFocusOnUser(PreferencesUtils.getFocusOnUser());
                                                userInfo.setFanUser(PreferencesUtils.getFanUser());
                                                userInfo.setPostUser(PreferencesUtils.getPostUser());
                                                UserDbController.getInstance(getActivity()).update(getActivity(), userInfo);
                                                // Shows a loading dialog for 2 s, then closes it and
                                                // reloads the posts through onRefresh, which adds
                                                // its own 500 ms delay.
                                                LoadingDialog.showLoading();
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        LoadingDialog.closeDialog();
                                                        onRefresh();
                                                    }
                                                },2000);
                                            }
                                        });

                            }

                            @Override
                            public void OnCenterClick() {
                                Bundle bundle = new Bundle();
                                bundle.putString("username", mList.get(position).getNickname());
                                // This post list passes type 1 with the poster's nickname;
                                // YAFragUser passes type 2.
                                bundle.putInt("type", 1);
                                AppManager.getInstance().jumpActivity(getActivity(), YARepoet.class, bundle);
                            }

                            @Override
                            public void OnBottomClick() {

                            }
                        });
            }
        } else if (view.getId() == R.id.tv_likeBtn) {
            // Like toggle: the current user's record is rebuilt from preferences, with its like
            // list set below. The post is copied with its like count and liker list also set
            // below.
            UserInfo userInfo = new UserInfo();
            YADynamicInfo dynamicInfo = new YADynamicInfo();
            userInfo.setPhone(PreferencesUtils.getPhone());
            userInfo.setPassword(PreferencesUtils.getPassword());
            userInfo.setNickname(PreferencesUtils.getNikeName());
            userInfo.setDesc(PreferencesUtils.getDesc());
            userInfo.setSex(PreferencesUtils.getSex());
            userInfo.setTag(PreferencesUtils.getTag());
            userInfo.setCity(PreferencesUtils.getCity());
            userInfo.setState(PreferencesUtils.getState());
            userInfo.setCountry(PreferencesUtils.getCountry());
            userInfo.setAge(PreferencesUtils.getAge());
            userInfo.setHeadimg(PreferencesUtils.getHead());
            userInfo.setPhotoslist(PreferencesUtils.getPhotoslist());
            userInfo.setBlockUserPhone(PreferencesUtils.getBlockUserPhone());
            userInfo.setLikeUser(PreferencesUtils.getLikeUser());
            userInfo.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
            userInfo.setFocusOnUser(PreferencesUtils.getFocusOnUser());
            userInfo.setFanUser(PreferencesUtils.getFanUser());
            userInfo.setPostUser(PreferencesUtils.getPostUser());

            dynamicInfo.setId(mList.get(position).getId());
            dynamicInfo.setHeadimg(mList.get(position).getHeadimg());
            dynamicInfo.setNickname(mList.get(position).getNickname());
            dynamicInfo.setTag(mList.get(position).getTag());
            dynamicInfo.setTime(mList.get(position).getTime());
            dynamicInfo.setDesc(mList.get(position).getDesc());
            dynamicInfo.setPhotos(mList.get(position).getPhotos());
            dynamicInfo.setReadNum(mList.get(position).getReadNum());
            dynamicInfo.setCommentNum(mList.get(position).getCommentNum());
            dynamicInfo.setIsCommentUser(mList.get(position).getIsCommentUser());
            dynamicInfo.setCommentTxt(mList.get(position).getCommentTxt());
            dynamicInfo.setPhone(mList.get(position).getPhone());
            dynamicInfo.setSex(mList.get(position).getSex());
            dynamicInfo.setCity(mList.get(position).getCity());
            dynamicInfo.setState(mList.get(position).getState());
            dynamicInfo.setCountry(mList.get(position).getCountry());
            dynamicInfo.setAge(mList.get(position).getAge());
            dynamicInfo.setIsblack(mList.get(position).getIsblack());
            // Liked ids are stored comma-terminated, e.g. "3,7,". To unlike id 7: ",3,7," contains
            // ",7,", the replace gives ",3,", and substring(1) leaves "3,". To like id 5 instead,
            // "5," is appended, giving "3,7,5,".
            if (("," + PreferencesUtils.getLikeDynamic()).contains("," + String.valueOf(mList.get(position).getId()) + ",")) {
                // A leading comma is added so only whole ids match; it is dropped again after the
                // replacement.
                userInfo.setLikeDynamic(("," + PreferencesUtils.getLikeDynamic()).replace("," + String.valueOf(mList.get(position).getId()) + ",", ",").substring(1));
                // Unlike: the count drops by one, and the current phone plus its trailing comma is
                // removed from the post's liker list.
                dynamicInfo.setLikeNum(mList.get(position).getLikeNum() - 1);
                dynamicInfo.setIsLikeUser(mList.get(position).getIsLikeUser().replaceAll(PreferencesUtils.getPhone() + ",", ""));
            } else {
                userInfo.setLikeDynamic(PreferencesUtils.getLikeDynamic() + String.valueOf(mList.get(position).getId()) + ",");
                // Like: the count rises by one, and the current phone is appended,
                // comma-terminated, to the liker list.
                dynamicInfo.setLikeNum(mList.get(position).getLikeNum() + 1);
                dynamicInfo.setIsLikeUser(mList.get(position).getIsLikeUser() + PreferencesUtils.getPhone() + ",");
            }
            // Both records are written, then the list is rebound.
            UserDbController.getInstance(getActivity()).update(getActivity(), userInfo);
            DynamicDbController.getInstance(getActivity()).update(dynamicInfo);
            setAdapter();
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onClick(View view) {
        // The title_more view opens YAAddDynamic with no extras; onResume reloads the list when
        // this fragment comes back to the front.
        if(view.getId() == R.id.title_more){
            AppManager.getInstance().jumpActivity(getActivity(), YAAddDynamic.class, null);
        }
    }


}
