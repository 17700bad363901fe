package com.tm.rentpomelo.logic.main.aActivity;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.chatroom.utils.DataInterface;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.base.BaseActivity;
import com.tm.rentpomelo.dsview.fragment.inmain.FragmentPublish;
import com.tm.rentpomelo.dsview.fragment.inmain.Fragment_Mine;
import com.tm.rentpomelo.dsview.fragment.inmain.Fragment_Msg;
import com.tm.rentpomelo.service.MyRed_Service;
import com.tm.rentpomelo.utils.MyFloatingPermissionCompat;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.Change_Login_Activity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;
import com.tm.rentpomelo.view.fragment.main.Fragment_First;
import com.tm.rentpomelo.view.fragment.main.usermanagement.NoPayOrderFragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import org.greenrobot.eventbus.EventBus;

/**
 * The screen a logged-in user reaches: five tabs (home, square, publish, messages, mine). Callers
 * set changNum to the tab that the screen opens on.
 */
public class MainActivity extends BaseActivity {
    /**
     * This is static, so it outlives the screen. showTab writes back the tab on show, so reopening
     * the screen without setting changNum returns to the last tab.
     */
    public static int changNum = 0;
    /** Title of the tab on show; the publish tab reads it. */
    public String changeTabTitle = "";

    private RadioGroup mainTabs;

    private final String[] titles = {"首页", "广场", "发单", "消息", "我的"};
    private final Fragment[] fragments = new Fragment[titles.length];

    @Override
    public int addContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Signed out (log-out, 注销, checkLogin): the log-in screen, as AppLoading routes a start without a token;
        // it clears the task, so no signed-in screen stays below it.
        if (!Login_Activity.isLogin(this)) {
            startActivity(new Intent(this, Change_Login_Activity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            // The return skips the IM connection and tab setup, because this instance is closing.
            finish();
            return;
        }
        // A returning user's start: the IM, its templates and the connection with the stored token, as
        // the first "agree" and the log-in make them; once joined, BaseActivity hears the notices.
        AppContext.initIm();
        RongIM.connect(Tools.getSharedPreferencesValues(this, "r_token"), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String userId) {
                DataInterface.setAdd(true);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        mainTabs = findViewById(R.id.main_tabs);
        // Assumes main_tabs has at least five RadioButton children, in the same order as titles.
        for (int i = 0; i < titles.length; i++) {
            ((RadioButton) mainTabs.getChildAt(i)).setText(titles[i]);
        }
        // The tab index is the checked button's position in the group, not its id, so the layout
        // order decides which fragment opens.
        mainTabs.setOnCheckedChangeListener((group, checkedId) -> showTab(group.indexOfChild(group.findViewById(checkedId))));
        selectTab();
        // The floating red-packet button (service.MyRed_Service) runs with the signed-in session
        // (logging out stops it), where the overlay may be drawn.
        if (MyFloatingPermissionCompat.get().check(this)) {
            startService(new Intent(this, MyRed_Service.class));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Callers that set changNum and start this screen again switch tabs here, without creating
        // a new instance.
        selectTab();
    }

    private void selectTab() {
        // An out-of-range changNum falls back to the home tab.
        int index = changNum >= 0 && changNum < titles.length ? changNum : 0;
        int id = mainTabs.getChildAt(index).getId();
        // RadioGroup does not report a check of the button that is already checked, so showTab is
        // called directly in that case.
        if (mainTabs.getCheckedRadioButtonId() == id) {
            showTab(index);
        } else {
            mainTabs.check(id);
        }
    }

    private void showTab(int index) {
        changNum = index;
        changeTabTitle = titles[index];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every created tab is hidden first, so exactly one tab is visible after the commit.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Tabs are created on their first visit and then kept. Later visits only show them, so
        // their state is kept.
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.main_tab_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
            if (index == 2) {
                // Pressing the publish tab again opens its popup (FragmentPublish's "Publish" refresh).
                EventBus.getDefault().post("Publish");
            }
        }
        // Allowing state loss lets a tab switch from onNewIntent commit even after the state has
        // been saved.
        transaction.commitAllowingStateLoss();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return Fragment_First.newInstance(titles[0]);
            case 1:
                return NoPayOrderFragment.newInstance(titles[1]);
            case 2:
                return FragmentPublish.newInstance(titles[2]);
            case 3:
                return Fragment_Msg.newInstance(titles[3]);
            // Any index other than 0 to 3 opens the mine tab.
            default:
                return Fragment_Mine.newInstance(titles[4]);
        }
    }
}
