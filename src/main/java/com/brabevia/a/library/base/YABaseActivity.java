/*
 * Serves as the base for the app's activities. onCreate fixes the order: status-bar styling,
 * registration with AppManager, the layout from initRootView, then initTitle, initViews, initData
 * and initListener. Static fields hold shared state: mContext, the latest created or resumed
 * activity, and the image-browser settings that lookPullImg reads on each call. It also hides the
 * soft keyboard on a touch outside the focused EditText, sends back presses through the parallax
 * swipe layout, and releases shared voice playback and unregisters the activity on destroy.
 * isSignIn is the login gate used by subclasses.
 */
package com.brabevia.a.library.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.github.anzewei.parallaxbacklayout.ParallaxBack;
import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.github.anzewei.parallaxbacklayout.widget.ParallaxBackLayout;
import com.trello.rxlifecycle.components.support.RxFragmentActivity;
import com.brabevia.a.library.R;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.dialog.voice.MediaManager;
import com.brabevia.a.library.ui.act.YALogInPsd;
import com.brabevia.a.library.utils.AppManager;
import com.brabevia.a.library.utils.GlideImageEngine;
import com.brabevia.a.library.utils.StateBarTranslucentUtils;
import com.brabevia.a.library.utils.StringUtils;
import com.brabevia.a.library.views.VerticalSwipeRefreshLayout;
import com.brabevia.imagebrowserlibrary.ImageEngine;
import com.brabevia.imagebrowserlibrary.MNImageBrowser;
import com.brabevia.imagebrowserlibrary.listeners.OnClickListener;
import com.brabevia.imagebrowserlibrary.listeners.OnPageChangeListener;
import com.brabevia.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

/**
 * @Description: app底层Activity
 */
@ParallaxBack(edge = ParallaxBack.Edge.LEFT,layout = ParallaxBack.Layout.PARALLAX)
public abstract class YABaseActivity extends RxFragmentActivity implements View.OnClickListener {
    /**
     * 上下文对象
     */
    public static Context mContext;
    /**
     * transfrom属性
     */
    public static ImageBrowserConfig.TransformType transformType = ImageBrowserConfig.TransformType.Transform_Default;
    /**
     * indicator属性
     */
    public static ImageBrowserConfig.IndicatorType indicatorType = ImageBrowserConfig.IndicatorType.Indicator_Number;
    /**
     * 横竖屏切换属性
     */
    public static ImageBrowserConfig.ScreenOrientationType screenOrientationType = ImageBrowserConfig.ScreenOrientationType.Screenorientation_Default;
    /**
     * 图片加载属性
     */
    public static ImageEngine imageEngine = new GlideImageEngine();
    /**
     *  打开动画
     */
    public static int openAnim = R.anim.mn_browser_enter_anim;
    /**
     *  关闭动画
     */
    public static int exitAnim = R.anim.mn_browser_exit_anim;
    /**
     * 自定义加载视图
     */
    public static boolean showCustomProgressView = true;
    /**
     * 全屏模式
     */
    public static boolean isFulScreenMode = false;


    /**
     * 父类的onCreate()方法一定放在最前面
     * 初始化Activity
     * 初始化 View
     * 初始化 Lisenter
     * 初始化 Data
     */
    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        StateBarTranslucentUtils.setAndroidNativeLightStatusBar(this,2);

        // Paired with AppManager.finishActivity in onDestroy.
        AppManager.getInstance().addActivity(this);

        // initRootView runs before the layout is set, so subclasses can do window-level setup
        // there; YAMainActivity disables swipe-back at this point.
        setContentView(initRootView());

        // mContext is static and is overwritten by every activity created or resumed, so it holds
        // the most recently created or resumed one, and is cleared when that one is destroyed.
        mContext=this;

        initTitle();

        initViews();

        // Data loads before listeners are registered, so a listener that a subclass fires in
        // initListener already sees the loaded data.
        initData();

        initListener();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 初始化根视图（vs）
     */
    protected abstract int initRootView();

    /**
     * 设置标题（vs）
     */
    protected abstract void initTitle();

    /**
     * 初始化控件（vs）
     */
    protected abstract void initViews();

    /**
     * 初始化事件监听器（vs）
     */
    protected abstract void initListener();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        super.setRequestedOrientation(requestedOrientation);
    }

    /**
     * 关闭Activity<br>
     * 如果子类要实现自己的关闭动画，请重写此方法
     */
    @Override
    public void finish() {
        super.finish();
        // 使用不同逻辑的页面要实现不同的页面跳出动画
        overridePendingTransition(activityCloseEnterAnimation,
                activityCloseExitAnimation);
    }

    /**
     * Both fields default to 0. finish passes them to overridePendingTransition, so a close runs
     * with no animation unless a subclass sets them first.
     */
    protected int activityCloseEnterAnimation;// Activity关闭时的第一个动画效果
    protected int activityCloseExitAnimation;// Activity关闭时的第二个动画效果

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onBackPressed() {
        try{
            ParallaxBackLayout parallaxBackLayout = ParallaxHelper.getParallaxBackLayout(this, false);
            // scrollToFinishActivity(0) reports whether the layout handled closing by sliding. On
            // false or a null layout the plain back handling runs; an exception is only logged and
            // the press is dropped.
            if (parallaxBackLayout == null || !parallaxBackLayout.scrollToFinishActivity(0) ) {
                super.onBackPressed();
            }
        } catch (Exception e) {
            Log.e("TAG", "onBackPressedAct==:"+e.getMessage());
        }
    }







    //--------------------------------------左右滑动------------------------------------

    /**
     * 退出左右滑动
     */
    public static void onBackPressedAct(Activity activity){
        try{
            ParallaxBackLayout parallaxBackLayout = ParallaxHelper.getParallaxBackLayout(activity, false);
            // Unlike onBackPressed, this method has no plain finish to fall back on; a null layout
            // ends in the catch, so nothing closes.
            if (!parallaxBackLayout.scrollToFinishActivity(0)) {
                parallaxBackLayout.scrollToFinishActivity(0);
            }
        } catch (Exception e) {
            Log.e("TAG", "onBackPressedAct==:"+e.getMessage());
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps mContext on the activity in front, which lookPullImg opens the browser from.
        mContext=this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //回收语音
        MediaManager.pause();
        MediaManager.release();
        AppManager.getInstance();
        AppManager.finishActivity(this);
        // The check keeps one activity's destruction from clearing a newer activity's reference.
        if (mContext == this) {
            mContext = null;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * 点击空白区域隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN checks the keyboard. Other actions repeat the usual dispatch by hand:
        // window first, then onTouchEvent, with an exception from the window swallowed so the
        // event falls through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // Flag 0 requests no extra hide options; the token comes from the focused
                    // field's window.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        try{
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
        }catch (Exception e){}

        return onTouchEvent(ev);
    }
    /*判断是否需要隐藏键盘*/
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside. For a
            // field at left 0 with width 100, x 50 returns false and keeps the keyboard, while x
            // 100 returns true.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        //如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在Edittext上
        return false;
    }


    /**
     * 判断登录状态
     */
    public static boolean isSignIn(Activity act){
        // Signed in means a non-empty stored phone. Otherwise the login screen opens with no
        // extras and false is returned, so callers can stop what they were doing.
        if (!StringUtils.isTxtNull(PreferencesUtils.getPhone())){
            return true;
        }
        AppManager.getInstance().jumpActivity(act, YALogInPsd.class,null);
        return false;
    }



    /**
     * 关闭刷新控件
     */
    public void closeRefresh(VerticalSwipeRefreshLayout swipeLayout) {
        // A null layout, or one that is not refreshing, is left untouched.
        if (swipeLayout != null) {
            if (swipeLayout.isRefreshing()) {
                swipeLayout.setRefreshing(false);
            }
        }
    }

    /*
    查看图片
    * */
    public static void lookPullImg(View mImageView, ArrayList<String> mDatas, int position){
        // Uses the static mContext, so the browser opens from the most recently resumed activity,
        // not necessarily from the one holding mImageView.
        MNImageBrowser.with(mContext)
                .setTransformType(transformType)
                .setIndicatorType(indicatorType)
                .setIndicatorHide(false)
                .setCustomProgressViewLayoutID(showCustomProgressView ? R.layout.layout_ya_custom_progress_view : 0)
                .setCurrentPosition(position)
                .setImageEngine(imageEngine)
                .setImageList(mDatas)
                .setScreenOrientationType(screenOrientationType)
                .setOnClickListener(new OnClickListener() {
                    // Both handlers are empty, so taps and page changes in the browser do nothing
                    // more. The static settings above are read on every call, so changing them
                    // affects only later opens.
                    @Override
                    public void onClick(FragmentActivity activity, ImageView view, int position, String url) {

                    }
                })
                .setOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {

                    }
                })
                .setFullScreenMode(isFulScreenMode)
                .setActivityOpenAnime(openAnim)
                .setActivityExitAnime(exitAnim)
                .show(mImageView);

    }

}
