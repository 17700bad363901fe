/*
 * Fragment that shows a tappable plane. Each tap shows a popup pairing a random user from the
 * square list with a random tagline, and the popup's action opens a private chat with that user.
 * initAllMembersView adds the plane, starts getSquare to fill data asynchronously and fills the
 * tagline list with getQm. Taps made before getSquare succeeds show nothing, and a text link opens
 * ZFJActivity.
 */
package com.tm.rentpomelo.view.activity.newActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.SquareBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseFragment;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.newActivity.view.PlaneView;
import com.tm.rentpomelo.view.popwindows.Plane_Popwindows;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Fly_Fragment extends BaseFragment {

    @BindView(R.id.plane_layout)
    FrameLayout plane_layout;
    Activity activity;
    PlaneView planeView;
    @BindView(R.id.zfj_tv)
    TextView zfj_tv;

    @Override
    public int getContentViewId() {
        return R.layout.plane_fragment;
    }

    private List<SquareBean.DataBean> data=new ArrayList<>();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for building the plane view, the popup and intents later; this cast requires the
        // host context to be an Activity.
        activity = (Activity) context;
    }

    /**
     * Stores from in the fragment's arguments under the key from.
     */
    public static Fly_Fragment newInstance(String from) {
        Fly_Fragment fragment = new Fly_Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }
    Plane_Popwindows plane_popwindows;
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        planeView=new PlaneView(activity);
        plane_layout.addView(planeView);
        planeView.setPlaneListener(new PlaneView.PlaneListener() {
            @Override
            public void onclick() {

                // the square list is empty until the request has returned
                if(data!=null && !data.isEmpty()){
                    // Both indexes come from random2(size - 1): with 30 users the index ranges
                    // from 0 to 28, and a one-element list gives 0.
                    plane_popwindows = new Plane_Popwindows(activity,plane_layout,data.get(random2(data.size()-1)),list.get(random2(list.size()-1)));
                    // The lambda's data is the user passed back by the popup, and it shadows the
                    // field. It supplies the id and nickname for the private conversation, and
                    // then the popup closes.
                    plane_popwindows.setPasswordListener((data) -> {
                        RongIM.getInstance().startConversation(activity, Conversation.ConversationType.PRIVATE,
                                data.getUser_id(), data.getNick_name());
                        plane_popwindows.dismiss();
                    });
                }

            }
        });
        // getSquare returns before its response arrives, while getQm fills the taglines
        // immediately.
        getSquare();
        getQm();
        zfj_tv.setOnClickListener(view -> {
            startActivity(new Intent(activity,ZFJActivity.class));
        });
    }

    private final int page = 1;
    /**
     * Returns an int from 0 to max-1 by truncating a random double below max. For example, max 19
     * gives 0 to 18, and max 0 gives 0.
     */
    private static int random2(int max){
        double v = Math.random() * max;
      return  (int)v;
    }
    private List<String>list;
    /**
     * Replaces list with 20 fixed taglines.
     */
    void getQm(){
        list=new ArrayList<>();
        list.add("天涯凌风剑");
        list.add("希望你开心呀");
        list.add("我拳击支靶还是肯定好于99%的你在拳馆能遇见的对练小伙伴儿的…");
        list.add("找我玩呀");
        list.add("嗨咯");
        list.add("找我玩呀");
        list.add("人皮话多不高冷！");
        list.add("可以打游戏 也可以连麦");
        list.add("如果说你心情不好，我可以给你讲故事等你开心");
        list.add("上知天文，下知你心 ，治愈系声音");
        list.add("居家旅游必带小能手");
        list.add("会硬软辅 除了打野其他都行");
        list.add("咋说呢咋说呢");
        list.add("我是小满，愿你开心");
        list.add("这个我真的菜但是有人一起玩也很不错呀");
        list.add("嘻嘻");
        list.add("分担压力 一起快乐");
        list.add("陪你开心陪你烦恼");
        list.add("咋说呢咋说呢");
        list.add("全天都可哦");
    }
    private  void getSquare() {
        HttpParams params = new HttpParams();
        // Requests the first page of 30 entries. page is final at 1, so no later page is
        // requested.
        params.put("page",page, new boolean[0]);
        params.put("pageSize",30, new boolean[0]);
        params.put("is_ios","1", new boolean[0]);
        Tools.getSign(params);
        OkGo.<String>post(URLs.SQUARE)
                .params(params)
                .execute(new StringCallback() {

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }
                    @Override
                    public void onSuccess(Response<String> response) {
                        Type type = new TypeToken<BaseBean<SquareBean>>() {
                        }.getType();
                        BaseBean<SquareBean> bean = GsonHelper.gson.fromJson(response.body(),type);
                        if (bean.isSuccess()) {
                            // Replaces the whole list; a popup already built keeps the entry it
                            // was given.
                            data = bean.getData().getData();
                        } else {
                            UIhelper.ToastMessage( bean.getMsg());
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // Network errors leave data unchanged, so plane taps do nothing until some
                        // request succeeds.
                        super.onError(response);
                    }
                });

    }
}
