/*
 * Renders user cards for a hot list in a RecyclerView, reading each card from a list supplied by
 * the caller. The constructor and `setData` both store the caller's list reference as is, and
 * `getItemCount` and every bind read that same list. Each bind sizes the card's image frame from
 * the window width and row parity, loads the avatar, and fills name, age, badge and skill text. It
 * then sets a click that opens the user's profile after a login check. Two callback interfaces can
 * be registered through setters.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.First_ChildBean;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;

import java.util.List;

public class Fragment_List_Hot_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<First_ChildBean.DataBean> data;

    /**
     * Only swaps the reference. The caller must trigger the RecyclerView refresh, because nothing
     * here notifies observers.
     */
    public void setData(List<First_ChildBean.DataBean> data) {
        this.data = data;

    }

    public Fragment_List_Hot_Adapter(List<First_ChildBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Fragment_List_Hot_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.y_zz_sy_user_items, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Fragment_List_Hot_AdapterHolder) holder).showFragment_List_Hot_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class Fragment_List_Hot_AdapterHolder extends RecyclerView.ViewHolder {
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

        Fragment_List_Hot_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        void showFragment_List_Hot_AdapterHolder(final int position) {



            // Even positions get a frame height of window width / 1.5 and odd ones width / 1.8;
            // with a 1080 pixel width that is 720 and 600. The holder's context must be an
            // Activity for the cast to succeed.
            if(position%2==0){
                ViewGroup.LayoutParams layoutParams=fl_subView.getLayoutParams();
                layoutParams.height= (int) (Tools.getWindowWidth((Activity) itemView.getContext())/1.5);
                fl_subView.setLayoutParams(layoutParams);
            }else{
                ViewGroup.LayoutParams layoutParams=fl_subView.getLayoutParams();
                layoutParams.height= (int) (Tools.getWindowWidth((Activity) itemView.getContext())/1.8);
                fl_subView.setLayoutParams(layoutParams);

            }
            // Shows the app icon while loading and when loading fails, and caches the decoded
            // resource on disk.
            RequestOptions options = new RequestOptions().placeholder(R.mipmap.app_icon).error(R.mipmap.app_icon)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            Glide.with(itemView.getContext())
                    .load(data.get(position).getHeader_img())
                    .apply(options)
                    .into(riv_img);
            try {

                // Names longer than three characters are cut to three plus "...", e.g. "Alexander"
                // gives "Ale...". An exception such as a null name is printed and leaves the
                // previous row's text in place.
                if (data.get(position).getNick_name().length() > 3) {
                    tv_name.setText(data.get(position).getNick_name().substring(0, 3) + "...");

                } else {
                    tv_name.setText(data.get(position).getNick_name() + "");
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            tv_age.setText(data.get(position).getAge() + "岁");
            // `sex` 2 always shows the one badge regardless of `coin_sort`. Otherwise a
            // `coin_sort` of 5 or more gets the svip badge, 1 to 4 the vip badge, and 0 or less
            // hides the badge.
            if (data.get(position).getSex() == 2) {
                iv_isVip.setImageResource(R.mipmap.y_zz_sy_zhenrentubiao);
                iv_isVip.setVisibility(View.VISIBLE);
            } else {

                if (data.get(position).getCoin_sort() >=5) {
                    iv_isVip.setImageResource(R.mipmap.y_zz_sy_svip);
                    iv_isVip.setVisibility(View.VISIBLE);
                } else if (data.get(position).getCoin_sort()> 0 && data.get(position).getCoin_sort()<5) {
                    iv_isVip.setImageResource(R.mipmap.y_zz_sy_vip);
                    iv_isVip.setVisibility(View.VISIBLE);
                } else {
                    iv_isVip.setVisibility(View.GONE);
                }
            }
            // Skill names joined with "/"
            String s = "";
            // A null or empty skill list sets a placeholder text but hides its container.
            if (data.get(position).getSkill_name_list() == null || data.get(position).getSkill_name_list().size() <= 0) {
                tv_morePay.setText("暂无活动");
                ll_payView.setVisibility(View.GONE);
            } else {
                for (int i = 0; i < data.get(position).getSkill_name_list().size(); i++) {
                    s = s + data.get(position).getSkill_name_list().get(i) + "/";

                }
                // The loop leaves a trailing slash that is cut here, e.g. [a, b] builds "a/b/" and
                // shows "a/b". The list is non-empty on this branch, so the string has at least
                // one character.
                tv_morePay.setText(s.substring(0,s.length()-1) + "");
                ll_payView.setVisibility(View.VISIBLE);
            }

            // Opens the profile for this row's `user_id` only when `checkLogin` passes.
            itemView.setOnClickListener(view -> {
                if (Login_Activity.checkLogin(itemView.getContext())) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(position).getUser_id() + ""));
                }
            });



        }
    }
    /**
     * Both fields stay null until the matching setters are called.
     */
    private WalkListener walkListener;
    private InviteSign inviteSign;

    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }

    public interface WalkListener {
        void itemOnclick(int position, int pos);
        void voice_iv(int position);
    }

    public interface InviteSign {
        void voice_iv(int position);

    }

    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }
}
