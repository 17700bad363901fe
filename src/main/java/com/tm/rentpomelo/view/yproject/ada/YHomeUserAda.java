/*
 * Shows user cards from a list of SquareBean.DataBean entries. Each card's image frame height
 * alternates with row parity, and the avatar loads through Glide. The name, the age, a badge
 * chosen from sex and coin_sort, and a slash-joined skill list are then filled in. A tap opens
 * UserInfoActivity for that user when Login_Activity.checkLogin allows it. setData swaps the list
 * without notifying the RecyclerView, so callers must notify it themselves.
 */
package com.tm.rentpomelo.view.yproject.ada;

import android.app.Activity;
import android.content.Context;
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

public class YHomeUserAda extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Starts as an empty list so getItemCount works before setData; it must not be set to null,
     * since getItemCount calls size() on it.
     */
    private List<SquareBean.DataBean> data;
    private WalkListener walkListener;
    private InviteSign inviteSign;

    public void setData(List<SquareBean.DataBean> data) {
        this.data = data;
    }

    public List<SquareBean.DataBean> getData() {
        return data;
    }

    public YHomeUserAda(Context mContext) {
        this.mContext = mContext;
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.y_zz_sy_user_items, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates
     * Fragment_Frist_Child_AdapterHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Frist_Child_AdapterHolder) holder).showFragment_Frist_Child_AdapterHolder(position);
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

        Fragment_Frist_Child_AdapterHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // YHomeUserAda$Fragment_Frist_Child_AdapterHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

        void showFragment_Frist_Child_AdapterHolder(int position) {
            // Even rows get window width / 1.5 and odd rows width / 1.8; for example, a width of
            // 1080 px gives heights of 720 and 600. The item's context must be an Activity for the
            // cast.
            if (position % 2 == 0) {
                ViewGroup.LayoutParams layoutParams = fl_subView.getLayoutParams();
                layoutParams.height = (int) (Tools.getWindowWidth((Activity) itemView.getContext()) / 1.5);
                fl_subView.setLayoutParams(layoutParams);
            } else {
                ViewGroup.LayoutParams layoutParams = fl_subView.getLayoutParams();
                layoutParams.height = (int) (Tools.getWindowWidth((Activity) itemView.getContext()) / 1.8);
                fl_subView.setLayoutParams(layoutParams);
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.app_icon)//图片加载出来前，显示的图片
                    .error(R.mipmap.app_icon)//图片加载失败后，显示的图片
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);//缓存解码后的资源
            //加载图片
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).apply(options).into(riv_img);
            try {
                // Names longer than three characters are cut to their first three plus "..."; for
                // example, "Alexander" shows "Ale...". A null name throws inside the try and is
                // only logged, so the text from the holder's previous binding stays.
                if (data.get(position).getNick_name().length() > 3) {
                    tv_name.setText(data.get(position).getNick_name().substring(0, 3) + "...");
                } else {
                    tv_name.setText("" + data.get(position).getNick_name());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_age.setText(data.get(position).getAge() + "岁");
            // Badge rules: sex 2 always shows y_zz_sy_zhenrentubiao. Otherwise, coin_sort of 5 or
            // more shows y_zz_sy_svip, above 0 and below 5 shows y_zz_sy_vip, and anything else
            // hides the badge. Every branch sets visibility because holders are reused.
            if (data.get(position).getSex() == 2) {
                iv_isVip.setImageResource(R.mipmap.y_zz_sy_zhenrentubiao);
                iv_isVip.setVisibility(View.VISIBLE);
            } else {
                if (data.get(position).getCoin_sort() >= 5) {
                    iv_isVip.setImageResource(R.mipmap.y_zz_sy_svip);
                    iv_isVip.setVisibility(View.VISIBLE);
                } else {
                    if (data.get(position).getCoin_sort() > 0 && data.get(position).getCoin_sort() < 5) {
                        iv_isVip.setImageResource(R.mipmap.y_zz_sy_vip);
                        iv_isVip.setVisibility(View.VISIBLE);
                    } else {
                        iv_isVip.setVisibility(View.GONE);
                    }
                }
            }
            // Skills are joined with a trailing slash that substring then drops; for example, [A,
            // B] builds "A/B/" and shows "A/B". A null or empty list shows placeholder text and
            // hides ll_payView.
            String skills = "";
            if (data.get(position).getSkill_name_list() != null && data.get(position).getSkill_name_list().size() > 0) {
                for (int i = 0; i < data.get(position).getSkill_name_list().size(); i++) {
                    skills = skills + data.get(position).getSkill_name_list().get(i) + "/";
                }
                tv_morePay.setText(skills.substring(0, skills.length() - 1));
                ll_payView.setVisibility(View.VISIBLE);
            } else {
                tv_morePay.setText("暂无活动");
                ll_payView.setVisibility(View.GONE);
            }
            // The lambda captures the bind-time position and reads the user id from data when
            // tapped; the id is sent as a String extra named user_id.
            itemView.setOnClickListener((view) -> {
                if (Login_Activity.checkLogin(itemView.getContext())) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", "" + data.get(position).getUser_id()));
                }
            });
        }
    }

    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }

    public interface WalkListener {
        void itemOnclick(int position, int type);

        void voice_iv(int position);
    }

    public interface InviteSign {
        void voice_iv(int position);
    }
}
