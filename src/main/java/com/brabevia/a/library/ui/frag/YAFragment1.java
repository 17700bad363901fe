/*
 * Shows a top area with pull-to-refresh, a scroll view, shortcut buttons and a banner image sized
 * to half the screen width, above two tabs that switch child fragments inside one frame container.
 * initView binds the views and refills the shared static list with the two children. initListener
 * then wires the listeners and checks the first tab; when that changes the checked id,
 * onCheckedChanged runs showFrag and switchFragment to display the first child. Each switch hides
 * the child shown before and adds or shows the new one, tracked in mCurrentFragmentFrag. Button
 * clicks open other screens, and the location button first checks for or requests location
 * permission.
 */
package com.brabevia.a.library.ui.frag;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseFragment;
import com.brabevia.a.library.dialog.DialogUtils;
import com.brabevia.a.library.ui.act.YAAddDynamic;
import com.brabevia.a.library.ui.act.YAFeaturedUser;
import com.brabevia.a.library.ui.act.YAGuess;
import com.brabevia.a.library.ui.act.YAWebViewActivity;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.AppUtils;
import com.brabevia.a.library.utils.DensityUtil;
import com.brabevia.a.library.utils.PermissionPageUtils;
import com.brabevia.a.library.views.CustomScrollView;
import com.brabevia.a.library.views.VerticalSwipeRefreshLayout;
import com.brabevia.a.library.views.YARoundImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class YAFragment1 extends YABaseFragment implements SwipeRefreshLayout.OnRefreshListener, CustomScrollView.ScrollViewListener,
        RadioGroup.OnCheckedChangeListener {
    private VerticalSwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private CustomScrollView customScrollView;

    private ImageView iv_appendixBtn;
    private ImageView iv_guessBtn;
    private ImageView iv_addBtn;
    private YARoundImageView riv_jhImg;
    private FrameLayout fl_fragAllView;
    private RadioGroup rg_fragGrup;
    private RadioButton rbFrag_1;
    private RadioButton rbFrag_2;

    private int positionFrag = 0; // 显示的fragment索引
    /**
     * Static list shared by every instance; initView clears it before adding this instance's two
     * fragments, so indexes 0 and 1 select the current pair.
     */
    public static List<YABaseFragment> mHomeFragmentsFrag = new ArrayList<>(); // 首页Fragment的List
    private Fragment mCurrentFragmentFrag; // 当前显示的fragment
    /**
     * Both children are created along with this fragment, and the same two instances are the ones
     * put into mHomeFragmentsFrag.
     */
    private YAFragDynamic mYAFragDynamic = new YAFragDynamic();
    private YAFragUser mYAFragUser = new YAFragUser();

    @Override
    protected int initRootView() {
        return R.layout.fragment_y_a1;
    }

    @Override
    protected void initView() {
        // Lookups go through the activity's view hierarchy rather than a fragment root, so every
        // id below must resolve there when initView runs.
        recyclerView = getActivity().findViewById(R.id.recyclerView);
        swipeRefreshLayout = getActivity().findViewById(R.id.swipeRefreshLayout);
        customScrollView = getActivity().findViewById(R.id.customScrollView);
        iv_appendixBtn = getActivity().findViewById(R.id.iv_appendixBtn);
        iv_guessBtn = getActivity().findViewById(R.id.iv_guessBtn);
        riv_jhImg = getActivity().findViewById(R.id.riv_jhImg);
        fl_fragAllView = getActivity().findViewById(R.id.fl_fragAllView);
        rg_fragGrup = getActivity().findViewById(R.id.rg_fragGrup);
        rbFrag_1 = getActivity().findViewById(R.id.rbFrag_1);
        rbFrag_2 = getActivity().findViewById(R.id.rbFrag_2);
        iv_addBtn = getActivity().findViewById(R.id.iv_addBtn);

        //设置下拉刷新的按钮的颜色
        swipeRefreshLayout.setColorSchemeColors(Color.parseColor("#ff6496"));
        swipeRefreshLayout.setScrollUpChild(customScrollView);


        //设置中间图片的高度是屏幕宽的一半
        ViewGroup.LayoutParams params = riv_jhImg.getLayoutParams();
        // The banner height is half the window width, for example 1080 px wide gives 540 px, and
        // the width is left as the layout set it.
        params.height = DensityUtil.getWindowWidth(getActivity()) / 2;
        riv_jhImg.setLayoutParams(params);

        // Clearing first keeps entries from an earlier instance out of the list, so index 0 is
        // this fragment's dynamic child and index 1 its user child.
        mHomeFragmentsFrag.clear();
        mHomeFragmentsFrag.add(mYAFragDynamic);
        mHomeFragmentsFrag.add(mYAFragUser);

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void initArguments(Bundle arguments) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void initListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        customScrollView.setScanScrollChangedListener(this);
        iv_appendixBtn.setOnClickListener(this);
        iv_guessBtn.setOnClickListener(this);
        riv_jhImg.setOnClickListener(this);
        iv_addBtn.setOnClickListener(this);
        rg_fragGrup.setOnCheckedChangeListener(this);
        // RadioGroup notifies the listener only when the checked id actually changes, and that
        // notification is what shows the first child.
        rg_fragGrup.check(R.id.rbFrag_1);
    }

    @Override
    public void onRefresh() {
        // Nothing is reloaded here; the spinner is simply closed 500 ms later on the thread that
        // called onRefresh.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                closeRefresh(swipeRefreshLayout);
            }
        }, 500);
    }

    @Override
    public void onScrolledToTop() {

    }

    @Override
    public void onScrolledToBottom() {

    }

    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The first tab shows the add button's parent container, and the second tab sets it to
        // GONE so it takes no space.
        if (checkedId == R.id.rbFrag_1) {// 首页
            positionFrag = 0;
            ((View) iv_addBtn.getParent()).setVisibility(View.VISIBLE);

        } else if (checkedId == R.id.rbFrag_2) {// 用户
            positionFrag = 1;
            ((View) iv_addBtn.getParent()).setVisibility(View.GONE);

        }
        // For an id matching neither button, positionFrag keeps its old value, so the current
        // child is requested again and switchFragment does nothing.
        showFrag(positionFrag);
    }

    //选择显示哪个Frag
    public void showFrag(int position) {
        // The current fragment is passed as from, so it gets hidden in the same transaction that
        // shows the new one.
        Fragment to = getFragment(position);
        switchFragment(mCurrentFragmentFrag, to);
    }

    // 根据position得到对应的Fragment
    public static Fragment getFragment(int position) {
        Fragment fragment = null;
        // This returns null while the list is empty, and any position other than 0 or 1 is outside
        // the two entries.
        if (mHomeFragmentsFrag != null && mHomeFragmentsFrag.size() > 0) {
            fragment = mHomeFragmentsFrag.get(position);
        }
        return fragment;
    }

    /**
     * This overload lets callers switch without knowing which child is currently shown.
     */
    public void switchFragment(Fragment to) {
        switchFragment(mCurrentFragmentFrag, to);
    }

    //切换Frag
    public void switchFragment(Fragment from, Fragment to) {
        try {
            // Asking for the child already shown does nothing; otherwise the field is updated
            // before the transaction, so a null target leaves no child recorded as current.
            if (mCurrentFragmentFrag != to) {
                mCurrentFragmentFrag = to;
                if (to != null) {
                    FragmentManager manager = getChildFragmentManager();
                    //开启事务
                    FragmentTransaction ft = manager.beginTransaction();
                    // A child is added to fl_fragAllView only the first time it is shown and only
                    // hidden afterwards, so its view and state stay alive between tab switches;
                    // commitAllowingStateLoss lets the commit go through even after state has been
                    // saved.
                    if (!to.isAdded()) { // 先判断是否被add过
                        if (from != null) {
                            ft.hide(from);
                        }
                        ft.add(R.id.fl_fragAllView, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到容器中
                    } else {
                        if (from != null) {
                            ft.hide(from);
                        }
                        ft.show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * 页面返回，转发给所有子Fragment
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each child in the shared list receives the result before this fragment's own handling.
        for (int i = 0; i < mHomeFragmentsFrag.size(); i++) {
            mHomeFragmentsFrag.get(i).onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_appendixBtn) {//附近的添加好友
            //已有定位权限时直接进入，否则先说明用途再请求权限
            boolean gpsEnabled = (getActivity().getPackageManager().checkPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    AppUtils.getPackageName(getActivity())) == PackageManager.PERMISSION_GRANTED);

            if (gpsEnabled) {
                Bundle bundle12 = new Bundle();
                // The dataType string is the only argument passed to the featured-user screen.
                bundle12.putString("dataType", "同城的人");
                AppManager.getInstance().jumpActivity(getActivity(), YAFeaturedUser.class, bundle12);
            } else {
                // The explaining dialog comes first; its left button does nothing, and only the
                // right one starts the permission request.
                DialogUtils.getInstance().showToastDialog(getActivity(), "允许位置访问",
                        "您的位置将用于发现您附近的更多单身人士。 我们从不与任何人分享您的确切位置。", "拒绝",
                        "允许", true, new DialogUtils.DialogTwoBtnClickListener() {
                            @Override
                            public void OnLeftBtnClick(List<String> dataList) {

                            }

                            @Override
                            public void OnRightBtnClick(List<String> dataList) {
                                RxPermissions rxPermissions = new RxPermissions(YAFragment1.this.getActivity());
                                // RxPermissions request emits a single Boolean that is true only
                                // when both coarse and fine location are granted.
                                rxPermissions.request(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION).subscribe(new Observer<Boolean>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }

                                    @Override
                                    public void onNext(Boolean aBoolean) {
                                        if (aBoolean) {
                                            Bundle bundle12 = new Bundle();
                                            bundle12.putString("dataType", "同城的人");
                                            AppManager.getInstance().jumpActivity(getActivity(), YAFeaturedUser.class, bundle12);
                                        } else {
                                            // On denial a second dialog is offered, whose right
                                            // button hands this package name to
                                            // PermissionPageUtils.
                                            DialogUtils.getInstance().showToastDialog(getActivity(), "允许位置访问",
                                                    getActivity().getString(R.string.permissins_location_txt), "取消",
                                                    "前往设置》", true, new DialogUtils.DialogTwoBtnClickListener() {
                                                        @Override
                                                        public void OnLeftBtnClick(List<String> dataList) {

                                                        }

                                                        @Override
                                                        public void OnRightBtnClick(List<String> dataList) {
                                                            new PermissionPageUtils(getActivity(), AppUtils.getPackageName(getActivity()));
                                                        }
                                                    });
                                        }
                                    }
                                });
                            }
                        });
            }
        } else if (v.getId() == R.id.iv_guessBtn) {   //玩玩
            AppManager.getInstance().jumpActivity(getActivity(), YAGuess.class, null);

        } else if (v.getId() == R.id.iv_addBtn) {
            AppManager.getInstance().jumpActivity(getActivity(), YAAddDynamic.class, null);

        } else if (v.getId() == R.id.riv_jhImg) {
            // The banner opens the web view screen with a title, a url and a barColor flag set to
            // true.
            Bundle bundle12 = new Bundle();
            bundle12.putString("title", "平台违规管理条例");
            bundle12.putString("url", "https://files.example/jingwangzhuantiye%403x.png");
            bundle12.putBoolean("barColor", true);
            AppManager.getInstance().jumpActivity(getActivity(), YAWebViewActivity.class, bundle12);
        }
    }


}
