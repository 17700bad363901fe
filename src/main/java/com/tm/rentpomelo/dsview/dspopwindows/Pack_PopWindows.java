/*
 * Shows a treasure-box panel for one box type (4, 5 or 6) and lets the user open one or several
 * boxes through a network request. The constructor fills the panel from a BoxBean: the matching
 * box's prize, plus the latest opening record's avatar, nickname, prize and time. A counter in
 * num_tv feeds the open-several button. getBox posts the request and, on success, opens
 * Open_Pack_Popwindows with the returned rows, then dismisses this panel.
 */
package com.tm.rentpomelo.dsview.dspopwindows;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.DsLuckList_Activity;
import com.tm.rentpomelo.bean.activity.BoxBean;
import com.tm.rentpomelo.bean.activity.OpenPackBean;
import com.tm.rentpomelo.common.api.URLs;
import com.tm.rentpomelo.common.base.BaseBean;
import com.tm.rentpomelo.common.base.BaseListBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.common.utils.UIhelper;

import java.lang.reflect.Type;

public class Pack_PopWindows extends PopupWindow {
    ImageView can_get_iv,add_tv,minus_tv,u_head_image;
    TextView can_get_tv,num_tv,open_more_tv,open_one_tv,content_tv,more_tv;
    RelativeLayout    pack_pop_layout;
    /**
     * parent and context are kept because getBox's callback runs after init has returned and needs
     * them to build Open_Pack_Popwindows on the same anchor.
     */
    View parent;
    Context context;
    public Pack_PopWindows(Context context, View parent,
                           BoxBean bean, int type) {
        super(context);
        this.context=context;
        init(context, parent,bean,type);
    }

    public void setTimeListListener(TimeListListener timeListListener) {
        this.timeListListener = timeListListener;
    }

    public interface TimeListListener{
        void onclick(int pos);
    }
    TimeListListener timeListListener;
    void init(Context context, View parent,
              BoxBean mdata,int type) {
        this.parent=parent;
        View view = View.inflate(context, R.layout.pack_popwindows, null);
        ButterKnife.bind(this, view);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.pop_anim_fade_ins);
        view.startAnimation(animation);
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        this.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        can_get_iv = (ImageView)view.findViewById(R.id.can_get_iv);
        minus_tv = (ImageView)view.findViewById(R.id.minus_tv);
        add_tv = (ImageView)view.findViewById(R.id.add_tv);
        u_head_image = (ImageView)view.findViewById(R.id.u_head_image);
        can_get_tv = (TextView)view.findViewById(R.id.can_get_tv);
        num_tv = (TextView)view.findViewById(R.id.num_tv);
        open_more_tv = (TextView)view.findViewById(R.id.open_more_tv);
        open_one_tv = (TextView)view.findViewById(R.id.open_one_tv);
        content_tv = (TextView)view.findViewById(R.id.content_tv);
        more_tv = (TextView)view.findViewById(R.id.more_tv);
        pack_pop_layout = (RelativeLayout)view.findViewById(R.id.pack_pop_layout);
        // The last opening record drives this avatar and the two summary lines below, so the
        // BoxBean is expected to hold it.
        Glide.with(context).load(mdata.getLastInfo().getHeader_img()).into(u_head_image);
        String box_text="";
        // Types 4, 5 and 6 select box4, box5 and box6 for the prize image, prize text and box
        // name. For any other type these stay unset and box_text stays empty, so the summary names
        // no box.
        if (type==4){
            Glide.with(context).load(mdata.getBox4().getGift().getImg()).into(can_get_iv);
            can_get_tv.setText("现在开箱即有机会获得: "+mdata.getBox4().getGift().getName());
            box_text="铜宝箱";
        }else if (type==5){
            Glide.with(context).load(mdata.getBox5().getGift().getImg()).into(can_get_iv);
            can_get_tv.setText("现在开箱即有机会获得: "+mdata.getBox5().getGift().getName());
            box_text="银宝箱";
        }else if (type==6){
            Glide.with(context).load(mdata.getBox6().getGift().getImg()).into(can_get_iv);
            can_get_tv.setText("现在开箱即有机会获得: "+mdata.getBox6().getGift().getName());
            box_text="金宝箱";
        }
        content_tv.setText(mdata.getLastInfo().getNick_name()+"开启了1个"+box_text+" 获得"+mdata.getLastInfo().getName());
        more_tv.setText(mdata.getLastInfo().getCreate_time()+" | 手气榜>");
        pack_pop_layout.setOnClickListener((v)->{
            dismiss();
        });
        add_tv.setOnClickListener((v)->{
            // The count is read back from the TextView's text rather than a field, so num_tv must
            // always hold a plain integer. Each tap adds one; for example, "3" becomes "4".
            int nuh=Integer.valueOf(num_tv.getText().toString())+1;
            num_tv.setText(nuh+"");
        });
        minus_tv.setOnClickListener((v)->{
            int nuh=Integer.valueOf(num_tv.getText().toString());
            // The count never drops below 1: "2" becomes "1", and at "1" the same text is written
            // again.
            if (nuh==1){
                num_tv.setText("1");
            }else{
                nuh=nuh-1;
                num_tv.setText(""+nuh);
            }
        });
        more_tv.setOnClickListener((v)->{
            context.startActivity(new Intent(context, DsLuckList_Activity.class));
        });
        // The single-open button ignores the counter and always requests one box; the multi-open
        // button sends whatever num_tv shows.
        open_one_tv.setOnClickListener((v)->{
            getBox(type,1);
        });
        open_more_tv.setOnClickListener((v)->{
            getBox(type,Integer.valueOf(num_tv.getText().toString()));
        });
    }
    /**
     * Posts type and num to URLs.OPEN_BOX. The result arrives later through the StringCallback,
     * and this panel stays open until it is handled.
     */
    public void getBox(int type,int num){
        HttpParams httpParams = new HttpParams();
        httpParams.put("type", type);
        httpParams.put("num", num);
        OkGo.<String>post(URLs.OPEN_BOX)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed twice. It is first read as a plain BaseBean for the
                        // success flag and message, and only if that passes is it read again as
                        // BaseListBean<OpenPackBean> to get the rows.
                        Type jsonType = new TypeToken<BaseBean>() {
                        }.getType();
                        BaseBean  bean = GsonHelper.gson.fromJson(response.body(), jsonType);
                        if (!bean.isSuccess()) {
                            // On a failed result the server message is shown as a toast and the
                            // panel stays open, so the user can try again.
                            UIhelper.ToastMessage(bean.getMsg());
                            return;
                        }
                        Type jsonType2 = new TypeToken<BaseListBean<OpenPackBean>>() {
                        }.getType();
                        BaseListBean<OpenPackBean> bean2 = GsonHelper.gson.fromJson(response.body(), jsonType2);
                        if (bean2.isSuccess()){
                            // The result popup is built before this panel is dismissed, with the
                            // same type, so its heading names the box that was opened.
                            new Open_Pack_Popwindows(context,parent,bean2.getRows(),type);
                            dismiss();
                        }else {
                            UIhelper.ToastMessage(bean2.getMsg());
                        }



                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

                    }
                });
    }
}
