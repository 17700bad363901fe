/*
 * Shows skill entries in a RecyclerView, one row per entry, and sends taps to a service detail
 * screen or a user profile. onCreateViewHolder inflates a row, and the holder binds its views
 * through ButterKnife. onBindViewHolder passes only the position; the holder then reads the entry
 * from the adapter's shared list and sets the badge, avatar, gender label, details line, activity
 * line and image grid. Because the holder reads the list at bind time, the list must hold an entry
 * for each position the RecyclerView asks for.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.SkillBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Server_Detail_Activity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;

import java.util.List;

public class Fragment_Frist_Skill_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and read by each holder at bind time. It must be non-null, since
     * getItemCount calls size on it.
     */
    private List<SkillBean.DataBean> data;

    /**
     * Only swaps the reference. Nothing here notifies the RecyclerView, so the caller has to
     * refresh it for the new list to show.
     */
    public void setData(List<SkillBean.DataBean> data) {
        this.data = data;
    }

    public Fragment_Frist_Skill_Adapter(List<SkillBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the row's layout params are applied.
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_frist_child_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Frist_Child_AdapterHolder) holder).showFragment_Frist_Child_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_child_iv)
        ImageView firstChildIv;
        @BindView(R.id.age_tv)
        TextView ageTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.chilld_im_rv)
        RecyclerView chilldImRv;
        @BindView(R.id.apply_layout)
        LinearLayout applyLayout;
        @BindView(R.id.city_tv)
        TextView city_tv;
        @BindView(R.id.state_tv)
        TextView state_tv;
        @BindView(R.id.vip_iv)
        ImageView vip_iv;
        @BindView(R.id.TextView_FirstChile_signature)
        TextView TextView_FirstChile_signature;
        @BindView(R.id.bao_ming_tv)
        TextView bao_ming_tv;
        @BindView(R.id.style_tv1)
        TextView style_tv1;
        @BindView(R.id.price_tv1)
        TextView price_tv1;
        @BindView(R.id.ImageView_FirstChild_zuanshi)
        ImageView ImageView_FirstChild_zuanshi;
        @BindView(R.id.spe_tv1)
        TextView spe_tv1;
        @BindView(R.id.TextView_FirstChild_noprice)
        TextView TextView_FirstChild_noprice;
        @BindView(R.id.ImageView_FirstChild_vip)
        ImageView ImageView_FirstChild_vip;

        /**
         * Replaced by a new instance each time a row with images is bound.
         */
        Fragment_Child_Img_Adapter adapter;

        public Fragment_Frist_Child_AdapterHolder(View itemView) {
            super(itemView);
            // Runs the generated binding class, which fills every @BindView field or throws if an
            // id is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }

        void showFragment_Frist_Child_AdapterHolder(int position) {
            // Made visible first because holders are recycled; otherwise a row that hid the badge
            // would keep it hidden for the next entry.
            vip_iv.setVisibility(View.VISIBLE);
            // Badge by coin_sort: 3 or 4 shows vip1, 5 shows vip2, 1 or 2 shows vip, and any other
            // value, for example 0, hides it.
            if (data.get(position).getCoin_sort() == 4 || data.get(position).getCoin_sort() == 3) {
                vip_iv.setImageResource(R.mipmap.vip1);
            } else if (data.get(position).getCoin_sort() == 5) {
                vip_iv.setImageResource(R.mipmap.vip2);
            } else if (data.get(position).getCoin_sort() == 1 || data.get(position).getCoin_sort() == 2) {
                vip_iv.setImageResource(R.mipmap.vip);
            } else {
                vip_iv.setVisibility(View.GONE);
            }
            // The avatar is cropped to a circle and not written to the disk cache, while the
            // memory cache stays in use.
            RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false);
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).apply(options).into(firstChildIv);
            // Because of the concatenation with an empty string, a null nick name shows as the
            // text null.
            nameTv.setText(data.get(position).getNick_name() + "");

            // Sex 1 takes the first branch; any other value, including 0, takes the second.
            if (data.get(position).getSex() == 1) {
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                // setCompoundDrawables draws nothing without bounds, so they are set from the
                // drawable's intrinsic width and minimum height.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ageTv.setCompoundDrawables(drawable, null, null, null);
                ageTv.setText("男");
                ageTv.setTextColor(Color.parseColor("#0FB8FF"));
            } else {
                ageTv.setTextColor(Color.parseColor("#FE5420"));
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ageTv.setCompoundDrawables(drawable, null, null, null);
                ageTv.setText("女");
            }
            // Reads the stored sex, defaulting to 1. Only a stored 2 changes this label; any other
            // value leaves the text as it is.
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1) == 2) {
                bao_ming_tv.setText("报名");
            }
            // The apply block shows only when apply_id is non-zero, skill_name is non-empty and
            // skill_type is 2. Every other combination hides it.
            if (data.get(position).getApply_id() != 0 && !Tools.isEmpty(data.get(position).getSkill_name())) {
                if (data.get(position).getSkill_type() == 2) {
                    applyLayout.setVisibility(View.VISIBLE);
                } else {
                    applyLayout.setVisibility(View.GONE);
                }
            } else {
                applyLayout.setVisibility(View.GONE);
            }
            //详情
            StringBuffer city = new StringBuffer();
            // The details line always starts with a separator and the age; for example, age 25
            // gives " · 25岁".
            city.append(" · ");
            city.append(data.get(position).getAge() + "岁");
            // The place is appended when skill_name is empty, when sex is 1, or when skill_type is
            // 2. For example, sex 2 with a skill name and skill_type 1 leaves the place out.
            if (!Tools.isEmpty(data.get(position).getPlace())) {
                if (Tools.isEmpty(data.get(position).getSkill_name())) {
                    city.append(" · ");
                    city.append(data.get(position).getPlace());
                } else {
                    if (data.get(position).getSex() == 1) {
                        city.append(" · ");
                        city.append(data.get(position).getPlace());
                    } else {
                        if (!Tools.isEmpty(data.get(position).getPlace()) && data.get(position).getSkill_type() == 2) {
                            city.append(" · ");
                            city.append(data.get(position).getPlace());
                        }
                    }
                }
            }
            // A non-empty job is appended last, after the age and any place.
            if (!Tools.isEmpty(data.get(position).getJob())) {
                city.append(" · ");
                city.append(data.get(position).getJob());
            }
            city_tv.setText(city);
            StringBuffer state = new StringBuffer();
            // The activity line always begins with " | ". An online value containing 在线 has that
            // word replaced by 活跃, another non-empty value gets 活跃 appended, and an empty one
            // shows a fixed text.
            if (!Tools.isEmpty(data.get(position).getOnline())) {
                state.append(" | ");
                if (data.get(position).getOnline().contains("在线")) {
                    state.append(data.get(position).getOnline().replace("在线", "活跃"));
                } else {
                    state.append(data.get(position).getOnline() + "活跃");
                }
            } else {
                state.append(" | ");
                state.append("最近活跃");
            }

            state_tv.setText(state);
            // getImgs must be non-null. A non-empty list gets a fresh adapter on a three-column
            // grid on each bind; an empty one hides the grid.
            if (data.get(position).getImgs().size() > 0) {
                chilldImRv.setVisibility(View.VISIBLE);
                adapter = new Fragment_Child_Img_Adapter();
                chilldImRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
                chilldImRv.setAdapter(adapter);
                adapter.setImgs(data.get(position).getImgs());
            } else {
                chilldImRv.setVisibility(View.GONE);
            }
            // The listener is reset on each bind and captures this bind's position. A tap acts
            // only when checkLogin approves, then opens the service detail for an entry with a
            // non-zero apply_id and a skill name (skill_type is not checked here), and otherwise
            // the user profile.
            itemView.setOnClickListener(v -> {
                if (Login_Activity.checkLogin(itemView.getContext())) {
                    if (data.get(position).getApply_id() != 0 && !Tools.isEmpty(data.get(position).getSkill_name())) {
                        // The id is sent as a String extra, made by concatenating it with an empty
                        // string.
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), Server_Detail_Activity.class).
                                putExtra("apply_id", "" + data.get(position).getApply_id()));
                    } else {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", "" + data.get(position).getUser_id()));
                    }
                }
            });
            /**
             * 头像点击
             */
            firstChildIv.setOnClickListener(view -> {
                // Avatar taps skip the login check and always open the profile, and this listener
                // takes those taps instead of the row listener.
                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", "" + data.get(position).getUser_id()));
            });
        }
    }

    private WalkListener walkListener;

    /**
     * Callback type stored through setWalkListener. Both methods take a row position, and
     * itemOnclick also takes a sort value.
     */
    public interface WalkListener {
        void voice_iv(int position);

        void itemOnclick(int position, int sort);
    }

    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }
}
