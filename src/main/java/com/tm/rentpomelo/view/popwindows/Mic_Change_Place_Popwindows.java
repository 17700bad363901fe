/*
 * Shows a full-screen popup at the bottom of the anchor's window that lists microphone-place
 * entries and lets the user act on one. The constructor inflates and shows the popup at once.
 * setList then supplies the rows plus the room id, request type, room type and user type that
 * later clicks use. Tapping a row of item type 2 reports code 3 with that row's user id and closes
 * the popup. Tapping any other row posts a request to one of three endpoints and closes the popup
 * only when the response code is 1. The two header buttons report codes 1 and 2 through the same
 * listener, which every handler calls directly, so it is expected to be set before any tap.
 */
package com.tm.rentpomelo.view.popwindows;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.MicPlaceBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;
import com.tm.rentpomelo.manager.MyLinearLayoutManager;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.adapter.popwindows.Mic_Change_Place_PopwindowsAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Mic_Change_Place_Popwindows extends PopupWindow {

    View pop_room_them_v;


    RecyclerView theme_rv;

    Mic_Change_Place_PopwindowsAdapter adapter;

    /**
     * Private copy of the beans from setList; row clicks index into it by adapter position, so it
     * has to stay in the same order as the adapter's data.
     */
    private List<MicPlaceBean> list;
    Mic_Change_Place_PopwindowsListener mic_change_place_popwindowsListener;

    TextView bc_tv;
    TextView option_tv;
    Context context;

    LinearLayout setting_layout;

    /**
     * Starts at 1. setList changes it to 2 for any value other than 1, and the bc_tv and option_tv
     * clicks set it to 1 or 2 before reporting it.
     */
    private int user_type = 1;

    private String room_id;
    /**
     * Sent as the "type" parameter in getwheat requests; only setList assigns it.
     */
    private int type;

    /**
     * Picks the request endpoint in getwheat: 1 uses REQUEST, 3 uses DDREQUEST, and any other
     * value uses YLREQUEST.
     */
    private int roomType;
    public Mic_Change_Place_Popwindows(Context context, View anchor) {
        super(context);
        this.context = context;
        list = new ArrayList<>();
        init(context, anchor);
    }

    /**
     * setting_layout is visible only for an empty list, so zero beans show it and one or more hide
     * it. Passing user_type 1 leaves the field unchanged, so a 2 set earlier stays. A value such
     * as 2 or 5 hides bc_tv and stores 2.
     */
    public void setList(List<MicPlaceBean> beanList,String room_id,int type,int roomType,int user_type) {
        this.room_id = room_id;
        this.roomType = roomType;
        list.clear();
        list.addAll(beanList);
        if (list.size()>0){
            setting_layout.setVisibility(View.GONE);
        }else {
            setting_layout.setVisibility(View.VISIBLE);
        }
        adapter.setList(beanList);
        if (user_type != 1){
            this.user_type = 2;
            bc_tv.setVisibility(View.GONE);
        }
        this.type = type;
    }


    public void setMic_change_place_popwindowsListener(Mic_Change_Place_PopwindowsListener mic_change_place_popwindowsListener) {
        this.mic_change_place_popwindowsListener = mic_change_place_popwindowsListener;
    }

    /**
     * Shows the popup before looking up its views. Setting a background drawable is what lets
     * focusable, outside-touchable popups close on an outside tap or the back key on older Android
     * versions.
     */
    void init(Context mContext, View anchor) {
        View view = View.inflate(mContext, R.layout.popwindows_mic_change_place, null);
        ButterKnife.bind(this, view);

        view.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.pop_anim_fade_ins));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        bc_tv = view.findViewById(R.id.bc_tv);
        option_tv = view.findViewById(R.id.option_tv);
        pop_room_them_v = view.findViewById(R.id.pop_room_them_v);
        theme_rv = view.findViewById(R.id.theme_rv);
        setting_layout = view.findViewById(R.id.setting_layout);
        pop_room_them_v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        adapter = new Mic_Change_Place_PopwindowsAdapter();
        theme_rv.setLayoutManager(new MyLinearLayoutManager(mContext));
        theme_rv.setAdapter(adapter);

        adapter.setPlaceListener(new Mic_Change_Place_PopwindowsAdapter.PlaceListener() {
            @Override
            public void Onclick(int i, int itemType) {
                // Item-type-2 rows hand the choice to the listener and close at once. Other rows
                // send a network request, and getwheat closes the popup only on success.
                if (itemType == 2) {
                    mic_change_place_popwindowsListener.onclick(3, list.get(i).getUser_id(), user_type);
                    dismiss();
                } else {
                    getwheat(type, list.get(i).getUser_id(),roomType);
                }
            }
        });

        bc_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user_type = 1;
                mic_change_place_popwindowsListener.onclick(1, null, user_type);
            }
        });
        option_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user_type = 2;
                mic_change_place_popwindowsListener.onclick(2, null, user_type);
            }
        });
    }


    /**
     * Builds room_id, user_id and type, passes the params to Tools.getSign and posts them. A
     * loading dialog shows from onStart until success or error. A response code other than 1
     * leaves the popup open with no message.
     */
    private void getwheat(int type, String user_id, int roomType) {
        HttpParams params = new HttpParams();
        params.put("room_id", room_id);
        params.put("user_id", user_id);
        params.put("type", type);
        String url ;
        if (roomType == 1){
            url = URLs.REQUEST;
        }else if (roomType == 3){
            url = URLs.DDREQUEST;
        }else {
            url = URLs.YLREQUEST;
        }
        Tools.getSign(params);
        OkGo.<String>post(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        UIhelper.stopLoadingDialog();
                        // This local type shadows the method's int parameter and holds the Gson
                        // type used to parse the body as BaseBean.
                        Type type = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean respone = GsonHelper.gson.fromJson(response.body(), type);
                        if (respone.getCode() == 1) {
                            dismiss();
                        }
                    }

                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        UIhelper.showLoadingDialog(context);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        UIhelper.stopLoadingDialog();
                    }
                });
    }

    /**
     * type is 1 from bc_tv, 2 from option_tv, or 3 from an item-type-2 row; user_id is null for 1
     * and 2.
     */
    public interface Mic_Change_Place_PopwindowsListener {
        void onclick(int type, String user_id, int user_type);
    }
}
