/*
 * Shows a publish popup in the main screen's publish tab and sends the user on to another screen
 * once the popup's listener fires. The popup can be started in two ways: during view setup, when
 * the host activity's tab title matches and the stored "is_pay" value is nonzero, or by an
 * EventBus string "Publish". When the listener fires, a stored sex of 1 triggers a signed POST
 * whose list result picks between two activities, and any other value opens the put-away screen.
 * Every path uses the activity field set in onAttach, so the fragment must be attached first.
 */
package com.tm.rentpomelo.dsview.fragment.inmain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.NeedBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseListBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.PublishNeedActivity;
import com.tm.rentpomelo.view.activity.user.ChangeSendActivity;
import com.tm.rentpomelo.view.activity.user.HasPutaway_Activity;
import com.tm.rentpomelo.view.popwindows.FragmentPublishPopWindows;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.base.BaseFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Type;

/**
 * 发单:
 */

public class FragmentPublish extends BaseFragment {
    @BindView(R.id.publish_layout)
    LinearLayout publish_layout;
    Activity activity;
    FragmentPublishPopWindows fragmentPublishPopWindows;

    @Override
    public int getContentViewId() {
        return R.layout.fragmentpublish;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        // Relies on onAttach having stored a MainActivity host, or the cast fails; "is_pay"
        // defaults to 0, so with no stored value no popup is built.
        if (((MainActivity) activity).changeTabTitle.equals("发单") && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) != 0)
            Publishrefesh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        // Runs on the main thread; any other non-empty string is ignored.
        if (!Tools.isEmpty(msg)) {
            if (msg.equals("Publish")) {
                Publishrefesh();
            }
        }
    }

    public void Publishrefesh() {
        // Posting queues the work on the view's UI thread, so the popup is created against
        // publish_layout after the current pass rather than in the middle of setup.
        publish_layout.post(new Runnable() {
            @Override
            public void run() {
                // A popup already on show is not opened a second time.
                if (fragmentPublishPopWindows != null && fragmentPublishPopWindows.isShowing()) {
                    return;
                }
                // Read once here and captured by the listener, so the branch taken later uses this
                // value; it defaults to 1.
                int sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1);
                fragmentPublishPopWindows = new FragmentPublishPopWindows(activity, publish_layout, sex);
                // For example, sex 1 goes to the invite check and sex 2 opens HasPutaway_Activity
                // with a "Publish" extra.
                fragmentPublishPopWindows.setFragmentPublishPopWindowsListener(() -> {
                    if (sex == 1) {
                        getInvite();
                    } else {
                        startActivity(new Intent(activity, HasPutaway_Activity.class).putExtra("Publish", "Publish"));
                    }
                });
            }
        });
    }

    private void getInvite() {
        HttpParams params = new HttpParams();
        // The params go through Tools.getSign before posting, so whatever it adds is sent with the
        // request.
        Tools.getSign(params);
        OkGo.<String>post(URLs.MYINVITED)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The answer can come after this fragment has been detached; nothing is
                        // opened then.
                        if (!isAdded()) {
                            return;
                        }
                        // The TypeToken keeps the generic NeedBean element type, which a plain
                        // class literal would lose.
                        Type token = new TypeToken<BaseListBean<NeedBean>>() {
                        }.getType();
                        BaseListBean<NeedBean> needistBean = GsonHelper.gson.fromJson(response.body(), token);
                        if (needistBean.isSuccess()) {
                            // One or more rows, e.g. one, open PublishNeedActivity; zero rows open
                            // ChangeSendActivity.
                            if (needistBean.getRows().size() > 0) {
                                startActivity(new Intent(activity, PublishNeedActivity.class));
                            } else {
                                startActivity(new Intent(activity, ChangeSendActivity.class));
                            }
                        } else {
                            // On a failed result the server's message is shown as a toast and
                            // nothing opens.
                            UIhelper.ToastMessage(needistBean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host is an Activity; every path above uses this field.
        activity = (Activity) context;

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public static FragmentPublish newInstance(String from) {
        FragmentPublish fragmentPublish = new FragmentPublish();
        Bundle bundle = new Bundle();
        // The caller's tag is kept in the arguments Bundle, which the framework keeps when it
        // re-creates the fragment.
        bundle.putString("from", from);
        fragmentPublish.setArguments(bundle);
        return fragmentPublish;
    }
}
