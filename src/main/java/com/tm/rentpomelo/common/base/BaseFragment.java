/*
 * Provides the common fragment setup: onCreateView inflates the subclass layout, binds
 * ButterKnife, stores the host activity as context, registers with EventBus if needed and then
 * calls initAllMembersView. onDestroyView releases the binding and the EventBus registration. The
 * fragment also carries the same certification-price request as BaseActivity, which shows a
 * loading dialog and opens the dialog on code 1.
 */
package com.tm.rentpomelo.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.yproject.dialog.DialogUtils;
import com.tm.rentpomelo.view.yproject.dialog.OpenEliteCertificationDialog;
import com.tm.rentpomelo.view.yproject.ent.PriceConfigBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment基类
 * 1.所有继承BaseFragment的子类都将在加载view完成后自动注入View、Event
 * 2.注册了EventBus的类，只需要在类上面加上onEventRefresh即可订阅，实际上这里是给它统一订阅了
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreateView and not cleared in onDestroyView.
     */
    protected View mRootView;
    /**
     * Null until onCreateView runs, then the host activity from getActivity.
     */
    protected Context context;//上下文


    private Unbinder unbinder;

    /**
     * 当子类重写该方法时，将在该方法中返回当前需要加载的XML布局id
     *
     * @return
     */
    public abstract int getContentViewId();


    /**
     * 初始化数据
     */
    protected abstract void initAllMembersView(Bundle savedInstanceState);


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getContentViewId(), container, false);//将布局加载到fragment上
        unbinder = ButterKnife.bind(this, mRootView);        //注入view和事件
        context = getActivity();
        /* 注册EventBus */
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Runs last, so subclasses can use bound views, context and EventBus.
        initAllMembersView(savedInstanceState);


        return mRootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this relies on the view having been created.
        unbinder.unbind();                                   /* 解绑 */
        /* 解绑EventBus */
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe
    public void onEventRefresh(Message message) {

    }


    public void goToCertification(Activity act) {
        getPriceConfig(act);
    }

    /**
     * 获取认证金额
     */
    public void getPriceConfig(Activity act) {
        HttpParams params = new HttpParams();
        params.put("key", "increase_join_mimi_v2");  //认证key
        Tools.getSign(params);
        OkGo.<String>post(URLs.Price_Config)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            PriceConfigBean bean = new Gson().fromJson(response.body(), PriceConfigBean.class);
                            // Only code 1 opens the dialog; exceptions are swallowed and finally
                            // stops the loading dialog.
                            if (bean != null && bean.getCode() == 1) {
                                DialogUtils.getInstance().showOpenEliteCertificationDialog(act, bean.getData().getId(), bean.getData().getConfig(), new OpenEliteCertificationDialog.SelectDialogListener() {
                                    @Override
                                    public void onSavelClick(int select) {
                                    }
                                });
                            }
                        } catch (Exception e) {
                        } finally {
                            UIhelper.stopLoadingDialog();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        // The loading dialog opens here and is closed in onSuccess's finally block
                        // or onError.
                        UIhelper.showLoadingDialog(act);
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }
}
