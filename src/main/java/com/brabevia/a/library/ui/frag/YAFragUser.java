/*
 * Shows the user records returned by UserDbController.searchAll in a two-column grid and handles
 * taps on each card. initData opens a loading dialog and loads after 500 ms. Each getDatas pass
 * clears and refills mList and rebinds, and setAdapter then closes the dialog. onResume reloads
 * only while a blocked-phone marker is set in preferences; the block flows here and in
 * YAFragDynamic write that marker, and it is cleared after the reload. A card tap opens another
 * user's profile, or a menu to block the user, which removes the card at once, or to report them.
 */
package com.brabevia.a.library.ui.frag;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseFragment;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.act.YARepoet;
import com.brabevia.a.library.ui.act.YAUserInfo;
import com.brabevia.a.library.ui.ada.YAHomeUserAda;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself with the adapter in setAdapter, receiving the tapped view and its index into
 * mList.
 */
public class YAFragUser extends YABaseFragment implements YAHomeUserAda.OnItemClickListener{

    @Override
    protected void initArguments(Bundle bundle) {

    }

    @Override
    protected int initRootView() {
        return R.layout.fragment_y_user;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        // Looked up through the host activity's views, so it only resolves if this id is already
        // in the activity's hierarchy when initView runs.
        recyclerView = getActivity().findViewById(R.id.recyclerView);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Backing rows: cleared and refilled in getDatas or shortened on block, never reassigned.
     */
    private List<UserInfo> mList = new ArrayList<UserInfo>();
    private YAHomeUserAda mAdapter;
    private RecyclerView recyclerView;

    @Override
    public void initData() {
        // Closed at the end of setAdapter, which the delayed getDatas call below reaches.
        LoadingDialog.showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        },500);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when a block has been recorded since the last reload, then clears the
        // marker so later resumes skip the reload.
        if(!StringUtils.isNull(PreferencesUtils.getGet_User_Block_Phone())){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                    PreferencesUtils.setNull_User_Block_Phone(getActivity());
                }
            },500);
        }
    }

    /**
     * 获取所有用户信息
     */
    public void getDatas(){
        // Refills the same list object and rebinds; the database read runs on the calling thread.
        mList.clear();
        mList.addAll(UserDbController.getInstance(getActivity()).searchAll());
        setAdapter();
    }

    public void setAdapter(){
        try {
            // An empty result hides the grid and leaves an existing adapter un-notified.
            if(mList.size() > 0){
                if (mAdapter == null) {
                    // GridLayoutManager extends LinearLayoutManager, so the variable can hold it;
                    // a span count of 2 gives two cards per row, laid out vertically.
                    LinearLayoutManager manager = new GridLayoutManager(getActivity(),2);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setNestedScrollingEnabled(false);
                    mAdapter = new YAHomeUserAda(getActivity(), mList);
                    mAdapter.setOnItemClickListener(this);
                    recyclerView.setAdapter(mAdapter);
                } else {
                    // Later loads only notify, since mList is changed in place.
                    mAdapter.notifyDataSetChanged();
                }
                recyclerView.setVisibility(View.VISIBLE);
            }else{
                recyclerView.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }
        // Runs after either branch, and even after a caught exception, so each load closes the
        // dialog.
        LoadingDialog.closeDialog();
    }

    @Override
    public void onItemClick(View view, final int position) {
        if(view.getId() == R.id.ll_subBtn){
            // Taps on the user's own card do nothing; other cards open that user's profile, keyed
            // by phone.
            if(!mList.get(position).getPhone().equals(PreferencesUtils.getPhone())){
                Bundle bundle = new Bundle();
                bundle.putString("phone",mList.get(position).getPhone());
                AppManager.getInstance().jumpActivity(getActivity(),YAUserInfo.class,bundle);
            }
        }else if(view.getId() == R.id.iv_editBtn){
            // The top button starts the block confirmation, the center one opens the report
            // screen, and the bottom one does nothing.
            DialogUtils.getInstance().showSetUserToastDialog(getActivity(), "加入黑名单", "举报该用户",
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
                                            // The same marker YAFragDynamic writes; it makes the
                                            // next resume reload the grid from the database.
                                            PreferencesUtils.setGet_User_Block_Phone(getActivity(), mList.get(position).getPhone());
                                            // Rebuilt from every stored preference, so the update
                                            // writes the current user's fields back with only the
                                            // blocked phone, comma-terminated, appended to the
                                            // block list.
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
                                            userInfo.setBlockUserPhone(PreferencesUtils.getBlockUserPhone() + mList.get(position).getPhone() + ",");
                                            userInfo.setLikeDynamic(PreferencesUtils.getLikeDynamic());
                                            userInfo.setLikeUser(PreferencesUtils.getLikeUser());
                                            userInfo.setCommentUserDynamic(PreferencesUtils.getCommentUserDynamic());
                                            userInfo.setFocusOnUser(PreferencesUtils.getFocusOnUser());
                                            userInfo.setFanUser(PreferencesUtils.getFanUser());
                                            userInfo.setPostUser(PreferencesUtils.getPostUser());
                                            UserDbController.getInstance(getActivity()).update(getActivity(), userInfo);
                                            // The blocked card is removed from mList at once and
                                            // the adapter notified; position is the index captured
                                            // at tap time. The marker set above still triggers a
                                            // full reload on the next resume.
                                            mList.remove(position);
                                            if(mAdapter != null){
                                                mAdapter.notifyDataSetChanged();
                                            }
                                            // This 2 s loading dialog only closes itself; unlike
                                            // in YAFragDynamic, no reload follows.
                                            LoadingDialog.showLoading();
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    LoadingDialog.closeDialog();
                                                }
                                            },2000);

                                        }
                                    });

                        }

                        @Override
                        public void OnCenterClick() {
                            Bundle bundle = new Bundle();
                            bundle.putString("username", mList.get(position).getNickname());
                            // Type 2 comes from this user grid; YAFragDynamic passes type 1.
                            bundle.putInt("type", 2);
                            AppManager.getInstance().jumpActivity(getActivity(), YARepoet.class, bundle);
                        }

                        @Override
                        public void OnBottomClick() {

                        }
                    });
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }

    @Override
    public void onClick(View view) {

    }



}
