/*
 * Shows the signed-in user's profile tab: it fills a header and three counters from stored
 * preferences and the local databases, and sends taps on its rows and buttons to other screens.
 * initView collects the views, initListener registers this fragment as their one click listener,
 * and onClick picks a branch by view id. The header is reloaded on every resume, and the counters
 * are filled half a second later by a posted Runnable. Every branch but customer service opens its
 * screen through AppManager. The publish button also switches the main activity's page before
 * opening its screen.
 */
package com.brabevia.a.library.ui.frag;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brabevia.a.library.YAMainActivity;
import com.brabevia.a.library.R;
import com.brabevia.a.library.base.YABaseFragment;
import com.brabevia.a.library.db.DynamicDbController;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.db.UserDbController;
import com.brabevia.a.library.ui.act.YAAddDynamic;
import com.brabevia.a.library.ui.act.YACollect;
import com.brabevia.a.library.ui.act.YAEditAboutMe;
import com.brabevia.a.library.ui.act.YAFan;
import com.brabevia.a.library.ui.act.YAFeedback;
import com.brabevia.a.library.ui.act.YAFocusOn;
import com.brabevia.a.library.ui.act.YAMailbox;
import com.brabevia.a.library.ui.act.YAPost;
import com.brabevia.a.library.ui.act.YASetting;
import com.brabevia.a.library.ui.face.ISkill;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.views.YARoundImageView;

public class YAFragment4 extends YABaseFragment {

    private YARoundImageView iv_img;
    private ImageView iv_editBtn;
    private TextView tv_txtName,tv_txtDesc;

    /**
     * The three counter rows; onClick checks each row's id together with the id of the number
     * inside it, so both lead to the same list screen.
     */
    private LinearLayout ll_guanViewBtn,ll_fenViewBtn,ll_tieViewBtn;
    private TextView tv_txtGuan,tv_txtFen,tv_txtTie;

    /**
     * Action buttons, one for each onClick branch apart from the edit and counter branches.
     */
    private TextView tv_quanBtn,tv_faBtn,tv_shouBtn,tv_keBtn,tv_fanBtn,tv_settingBtn;

    @Override
    protected int initRootView() {
        // Layout whose ids initView looks up; an id missing from it leaves a null field that fails
        // once initListener uses it.
        return R.layout.fragment_y_a4;
    }

    @Override
    protected void initArguments(Bundle bundle) {

    }

    @Override
    protected void initView() {

        // Views are looked up on the host activity, not on this fragment's own root view, so every
        // id must be unique within the activity's whole view tree; iv_editBtn, which the home
        // tab's user rows also use, is looked up on this fragment's own view.
        iv_img = (YARoundImageView) getActivity().findViewById(R.id.iv_img);
        // getView() is non-null only once the fragment's view exists, so initView has to run after
        // the layout is attached.
        iv_editBtn = (ImageView) getView().findViewById(R.id.iv_editBtn);
        tv_txtName = (TextView) getActivity().findViewById(R.id.tv_txtName);
        tv_txtDesc = (TextView) getActivity().findViewById(R.id.tv_txtDesc);

        ll_guanViewBtn = (LinearLayout) getActivity().findViewById(R.id.ll_guanViewBtn);
        tv_txtGuan = (TextView) getActivity().findViewById(R.id.tv_txtGuan);
        ll_fenViewBtn = (LinearLayout) getActivity().findViewById(R.id.ll_fenViewBtn);
        tv_txtFen = (TextView) getActivity().findViewById(R.id.tv_txtFen);
        ll_tieViewBtn = (LinearLayout) getActivity().findViewById(R.id.ll_tieViewBtn);
        tv_txtTie = (TextView) getActivity().findViewById(R.id.tv_txtTie);

        tv_quanBtn = (TextView) getActivity().findViewById(R.id.tv_quanBtn);
        tv_faBtn = (TextView) getActivity().findViewById(R.id.tv_faBtn);
        tv_shouBtn = (TextView) getActivity().findViewById(R.id.tv_shouBtn);
        tv_keBtn = (TextView) getActivity().findViewById(R.id.tv_keBtn);
        tv_fanBtn = (TextView) getActivity().findViewById(R.id.tv_fanBtn);
        tv_settingBtn = (TextView) getActivity().findViewById(R.id.tv_settingBtn);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on each resume, not once, so values changed on the edit or settings screens
        // show when the user returns.
        GlideRoundTransUtils.loadHeadImg(getActivity(), iv_img, PreferencesUtils.getHead());
        tv_txtName.setText(PreferencesUtils.getNikeName());
        tv_txtDesc.setText(PreferencesUtils.getDesc());

        //相关数量
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 500 ms later on a Handler bound to the thread that called onResume (the
                // main thread), so setText runs on the UI thread. Each counter is the size of the
                // list its query returns, as text: a query that finds three followed users shows
                // "3". The follow query takes the phone, the stored follow list and the blocked
                // list.
                tv_txtGuan.setText(String.valueOf(UserDbController.getInstance(getActivity()).searchFocusOnAll(PreferencesUtils.getPhone(), PreferencesUtils.getFocusOnUser(), PreferencesUtils.getBlockUserPhone()).size()));
                // Post count: the size of the list the dynamic database returns for the current
                // phone.
                tv_txtTie.setText(String.valueOf(DynamicDbController.getInstance(getActivity()).searchMyAll(PreferencesUtils.getPhone()).size()));
                // Fan count, filtered with the same blocked list that onClick passes to the fan
                // screen.
                tv_txtFen.setText(String.valueOf(UserDbController.getInstance(getActivity()).searchFanAll(PreferencesUtils.getPhone(), PreferencesUtils.getBlockUserPhone()).size()));
            }
        }, 500);
    }

    @Override
    protected void initListener() {

        // Every field used here is assigned in initView, so this must run after it.
        iv_editBtn.setOnClickListener(this);

        ll_guanViewBtn.setOnClickListener(this);
        ll_fenViewBtn.setOnClickListener(this);
        ll_tieViewBtn.setOnClickListener(this);

        tv_quanBtn.setOnClickListener(this);
        tv_faBtn.setOnClickListener(this);
        tv_shouBtn.setOnClickListener(this);
        tv_keBtn.setOnClickListener(this);
        tv_fanBtn.setOnClickListener(this);
        tv_settingBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each branch tests the view id, and since ids differ a tap matches at most one branch.
        // The customer-service branch looks up its ISkill at run time by the ARouter path, so it
        // depends on an implementation registered under that path.
        if(v.getId() == R.id.iv_editBtn){
            //编辑自我介绍
            AppManager.getInstance().jumpActivity(getActivity(), YAEditAboutMe.class, null);
        }else if(v.getId() == R.id.tv_settingBtn){
            //设置
            AppManager.getInstance().jumpActivity(getActivity(), YASetting.class, null);
        }else if(v.getId() == R.id.tv_fanBtn){
            //意见反馈
            AppManager.getInstance().jumpActivity(getActivity(), YAFeedback.class, null);
        }else if(v.getId() == R.id.ll_fenViewBtn || v.getId() == R.id.tv_txtFen){
            //粉丝
            Bundle bundle = new Bundle();
            // Passes the phone and blocked list that the fan count in onResume also queries with.
            bundle.putString("phone",PreferencesUtils.getPhone());
            bundle.putString("blockUserPhone",PreferencesUtils.getBlockUserPhone());
            AppManager.getInstance().jumpActivity(getActivity(), YAFan.class, bundle);
        }else if(v.getId() == R.id.ll_guanViewBtn || v.getId() == R.id.tv_txtGuan){
            //关注
            Bundle bundle = new Bundle();
            bundle.putString("phone",PreferencesUtils.getPhone());
            // Carries the three values that the follow count in onResume queries with, under these
            // key names.
            bundle.putString("focusOnUser",PreferencesUtils.getFocusOnUser());
            bundle.putString("blockUserPhone",PreferencesUtils.getBlockUserPhone());
            AppManager.getInstance().jumpActivity(getActivity(), YAFocusOn.class, bundle);
        }else if(v.getId() == R.id.ll_tieViewBtn || v.getId() == R.id.tv_txtTie){
            //帖子
            Bundle bundle = new Bundle();
            // Only the phone is passed, matching the post count query.
            bundle.putString("phone",PreferencesUtils.getPhone());
            AppManager.getInstance().jumpActivity(getActivity(), YAPost.class, bundle);
        }else if(v.getId() == R.id.tv_shouBtn){
            //收藏
            AppManager.getInstance().jumpActivity(getActivity(), YACollect.class, null);
        }else if(v.getId() == R.id.tv_quanBtn){
            //信箱
            AppManager.getInstance().jumpActivity(getActivity(), YAMailbox.class, null);
        }else if(v.getId() == R.id.tv_keBtn){
            //客服
            ((ISkill) ARouter.getInstance().build("/app/ISkillImpl").navigation()).goToCustomerService(getActivity());
        }else if(v.getId() == R.id.tv_faBtn){
            //发布
            AppManager.getInstance().getMainActivity().opeMainActivityFrag(YAMainActivity.PAGE_0);
            // The main activity switches to its PAGE_0 page first, so that page is the one showing
            // behind the new screen.
            AppManager.getInstance().jumpActivity(getActivity(), YAAddDynamic.class, null);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void loadData() {

    }
}
