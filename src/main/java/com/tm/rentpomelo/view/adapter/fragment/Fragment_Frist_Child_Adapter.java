/*
 * Binds user cards from SquareBean.DataBean entries: avatar, shortened nickname, age, a badge
 * picked from sex and coin_sort, and the user's skill names joined by slashes. Row heights
 * alternate with the parity of the position. The adapter uses the caller's list itself, and
 * refreshing the view after a change is left to the caller. A tap opens UserInfoActivity with the
 * user's id once Login_Activity.checkLogin passes.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.SquareBean;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;

import java.util.ArrayList;
import java.util.List;

/**
* 首页子界面
* */
public class Fragment_Frist_Child_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SquareBean.DataBean> data = new ArrayList<>();

    /**
     * Stores the reference without notifying RecyclerView, so the caller must call a notify method
     * after setting or changing the list.
     */
    public void setData(List<SquareBean.DataBean> data) {
        this.data = data;
    }

    /**
     * Returns the same list the adapter reads, so a caller can append to it and then notify.
     */
    public List<SquareBean.DataBean> getData() {
        return data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.y_zz_sy_user_items, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Fragment_Frist_Child_AdapterHolder adapterHolder = (Fragment_Frist_Child_AdapterHolder) holder;
        adapterHolder.showFragment_Frist_Child_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fl_subView)
        FrameLayout fl_subView;
        @BindView(R.id.riv_img)
        ImageView riv_img;
        @BindView(R.id.iv_moreBtn)
        ImageView iv_moreBtn;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_age)
        TextView tv_age;
        @BindView(R.id.tv_morePay)
        TextView tv_morePay;
        @BindView(R.id.iv_isVip)
        ImageView iv_isVip;
        @BindView(R.id.ll_payView)
        LinearLayout ll_payView;

        Fragment_Frist_Child_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFragment_Frist_Child_AdapterHolder(int position) {
            // Collects the skill names for this bind. It starts empty each time, so names from an
            // earlier row are not kept.
            String string = "";


            // Even positions get a height of window width / 1.5 and odd ones window width / 1.8; a
            // 1080 px wide window gives 720 and 600. The context must be an Activity for the cast
            // to succeed.
            if (position % 2 == 0) {
                ViewGroup.LayoutParams para = fl_subView.getLayoutParams();
                para.height = (int) (Tools.getWindowWidth((Activity) itemView.getContext()) / (1.5));
                fl_subView.setLayoutParams(para);
            } else {
                ViewGroup.LayoutParams para = fl_subView.getLayoutParams();
                para.height = (int) (Tools.getWindowWidth((Activity) itemView.getContext()) / (1.8));
                fl_subView.setLayoutParams(para);
            }
            // The app icon shows while the avatar loads and when loading fails. RESOURCE writes
            // only the decoded image to the disk cache.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.app_icon)
                    .error(R.mipmap.app_icon)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).apply(options).into(riv_img);
            try {
                // Names longer than three characters are cut to three plus an ellipsis, so
                // "Alexander" shows "Ale...". Any exception here, such as a null name, is only
                // logged, and tv_name keeps its previous text.
                if (data.get(position).getNick_name().length() > 3) {
                    tv_name.setText(data.get(position).getNick_name().substring(0, 3) + "...");
                } else {
                    tv_name.setText("" + data.get(position).getNick_name());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_age.setText(data.get(position).getAge() + "岁");

            // Sex 2 takes precedence and always shows y_zz_sy_zhenrentubiao. Otherwise a coin_sort
            // of 5 or more shows y_zz_sy_svip, above 0 and below 5 shows y_zz_sy_vip, and anything
            // else hides the badge. For example, sex 1 with coin_sort 3 gets y_zz_sy_vip.
            if (data.get(position).getSex() == 2) {
                iv_isVip.setImageResource(R.mipmap.y_zz_sy_zhenrentubiao);
                iv_isVip.setVisibility(View.VISIBLE);
            } else if (data.get(position).getCoin_sort() >= 5) {
                iv_isVip.setImageResource(R.mipmap.y_zz_sy_svip);
                iv_isVip.setVisibility(View.VISIBLE);
            } else if (data.get(position).getCoin_sort() > 0 && data.get(position).getCoin_sort() < 5) {
                iv_isVip.setImageResource(R.mipmap.y_zz_sy_vip);
                iv_isVip.setVisibility(View.VISIBLE);
            } else {
                iv_isVip.setVisibility(View.GONE);
            }

            // Each name is followed by a slash and the last slash is then cut off, so ["a", "b"]
            // becomes "a/b/" and then "a/b". A null or empty list shows the fallback text and
            // hides ll_payView.
            if (data.get(position).getSkill_name_list() != null && data.get(position).getSkill_name_list().size() > 0) {
                for (int i = 0; i < data.get(position).getSkill_name_list().size(); i++) {
                    string += data.get(position).getSkill_name_list().get(i) + "/";
                }
                tv_morePay.setText(string.substring(0, string.length() - 1));
                ll_payView.setVisibility(View.VISIBLE);
            } else {
                tv_morePay.setText("暂无活动");
                ll_payView.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(v -> {
                // Opens the profile only when the login check passes. The user id is passed as a
                // string extra named user_id.
                if (Login_Activity.checkLogin(itemView.getContext())) {

                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(position).getUser_id() + ""));
                }
            });

        }

    }

    private WalkListener walkListener;

    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    public interface WalkListener {
        void voice_iv(int position);

        void itemOnclick(int position, int type);
    }

    private InviteSign inviteSign;

    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }

    public interface InviteSign {
        void voice_iv(int position);
    }
}
