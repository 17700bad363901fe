/*
 * Shows a scrolling list of square entries, one row per SquareBean.DataBean, with each row's views
 * bound by ButterKnife in the inner holder. onCreateViewHolder inflates the row layout and
 * onBindViewHolder hands the position to the holder, which reads the entry at that index from the
 * shared data list and fills the VIP badge, info lines, avatar, sex label, apply area and a nested
 * image grid. Row clicks check login, then open either a user profile or a service detail screen
 * depending on whether the entry carries an application.
 */
package com.tm.rentpomelo.view.adapter.fragment;

import android.annotation.SuppressLint;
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
import com.tm.rentpomelo.bean.home.SquareBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Server_Detail_Activity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;

import java.util.List;

public class Fragment_Frist_Register_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SquareBean.DataBean> data;
    WalkListener walkListener;
    private InviteSign inviteSign;
    private String city;

    /**
     * Only swaps the list reference and city; nothing here refreshes the displayed rows.
     */
    public void setData(List<SquareBean.DataBean> data, String city) {
        this.data = data;
        this.city = city;
    }

    public Fragment_Frist_Register_Adapter(List<SquareBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_frist_child_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        Fragment_Frist_Child_AdapterHolder adapterHolder = (Fragment_Frist_Child_AdapterHolder) holder;
        adapterHolder.showFragment_Frist_Child_AdapterHolder(position);
    }


    @Override
    public int getItemCount() {

        // The list must be non-null, since the constructor and setData store it as given.
        return data.size();
    }


    /**
     * Inner rather than static so it can read the adapter's data list directly by position.
     */
    public class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.bao_ming_tv)
        TextView bao_ming_tv;
        @BindView(R.id.TextView_FirstChile_signature)
        TextView TextView_FirstChile_signature;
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
        Fragment_Child_Img_Adapter adapter;

        public Fragment_Frist_Child_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        void showFragment_Frist_Child_AdapterHolder(int postion) {

            // Made visible first because a recycled row may have been hidden by an earlier bind.
            vip_iv.setVisibility(View.VISIBLE);

            // coin_sort 3 or 4 shows vip1, 5 shows vip2, 1 or 2 shows vip, and any other value
            // hides the badge.
            if (data.get(postion).getCoin_sort() == 4 || data.get(postion).getCoin_sort() == 3) {
                vip_iv.setImageResource(R.mipmap.vip1);
            } else if (data.get(postion).getCoin_sort() == 5) {
                vip_iv.setImageResource(R.mipmap.vip2);
            } else if (data.get(postion).getCoin_sort() == 1 || data.get(postion).getCoin_sort() == 2) {
                vip_iv.setImageResource(R.mipmap.vip);
            } else {
                vip_iv.setVisibility(View.GONE);
            }

            // The line starts with a separator, so age 23 with an empty job, sex 1 and no place
            // yields " | 23岁".
            StringBuffer buffer = new StringBuffer();

            buffer.append(" | ");
            buffer.append(data.get(postion).getAge());
            buffer.append("岁");


            if (!Tools.isEmpty(data.get(postion).getJob())) {
                buffer.append(" | ");
                buffer.append(data.get(postion).getJob());
            }

            // 非男性且已通过真人认证时显示认证标记
            if (data.get(postion).getSex() != 1 && (data.get(postion).getIs_real() == 1 || data.get(postion).getIs_real() == 2)) {
                buffer.append(" | ");
                buffer.append("通过真人认证");
            }



            // Place is added when no skill is named, or when sex is 1, or otherwise only when
            // skill_type is 2; a non-male entry with a skill and skill_type 1 omits it.
            if (!Tools.isEmpty(data.get(postion).getPlace())) {
                if (Tools.isEmpty(data.get(postion).getSkill_name())) {
                    buffer.append(" | ");
                    buffer.append(data.get(postion).getPlace());
                } else {
                    if (data.get(postion).getSex() == 1) {
                        buffer.append(" | ");
                        buffer.append(data.get(postion).getPlace());
                    } else if (!Tools.isEmpty(data.get(postion).getPlace())) {
                        if (data.get(postion).getSkill_type() == 2) {
                            buffer.append(" | ");
                            buffer.append(data.get(postion).getPlace());
                        }
                    }
                }

            }
            city_tv.setText(buffer);

            StringBuffer buffer4 = new StringBuffer();
            // The preference defaults to 0; unless it reads 1, state_tv is not written at all
            // during this bind.
            int show = Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_show_online_status", 0);
            if (show == 1) {
                // Online status 1 wins; otherwise the status text is followed by 活跃, or a fixed
                // three-days phrase is used when it is empty.
                if (data.get(postion).getOnline_status() == 1) {
                    buffer4.append(" | ");
                    buffer4.append("当前在线");
                } else {
                    if (!Tools.isEmpty(data.get(postion).getStatus())) {
                        buffer4.append(" | ");
                        buffer4.append(data.get(postion).getStatus());
                        buffer4.append("活跃");
                    } else {
                        buffer4.append(" | ");
                        buffer4.append("三天前活跃");
                    }


                }
                state_tv.setText(buffer4);
            }


            // Circle crop with the memory cache still enabled, so only disk caching is skipped.
            RequestOptions options = RequestOptions.circleCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false);//不做磁盘缓存

            Glide.with(itemView.getContext())
                    .load(data.get(postion).getHeader_img())
                    .apply(options)//缓存
                    .into(firstChildIv);
            // Appending an empty string turns a null nickname into the text "null" instead of
            // failing.
            nameTv.setText(data.get(postion).getNick_name() + "");

            // Every sex value other than 1 gets the female icon, label and colour.
            if (data.get(postion).getSex() != 1) {

                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                // Bounds are set by hand because setCompoundDrawables, unlike the
                // WithIntrinsicBounds variant, draws nothing without them.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ageTv.setCompoundDrawables(drawable, null, null, null);
                ageTv.setText("女");
                ageTv.setTextColor(Color.parseColor("#FE5420"));
            } else {
                ageTv.setTextColor(Color.parseColor("#0FB8FF"));
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                ageTv.setCompoundDrawables(drawable, null, null, null);
                ageTv.setText("男");
                ageTv.setTextColor(Color.parseColor("#0FB8FF"));
            }
            // Only non-male rows set this text; for sex 1 the view keeps whatever text it already
            // had.
            if (data.get(postion).getSex() != 1) {
                bao_ming_tv.setText("报名");

            }
            // The apply area shows only when apply_id is non-zero, a skill name is present and
            // skill_type is 2.
            if (data.get(postion).getApply_id() == 0 || Tools.isEmpty(data.get(postion).getSkill_name())) {
                applyLayout.setVisibility(View.GONE);
            } else {
                if (data.get(postion).getSkill_type() == 2) {
                    applyLayout.setVisibility(View.VISIBLE);
                } else {
                    applyLayout.setVisibility(View.GONE);
                }


            }

            // getImgs must not return null; a fresh three-column grid adapter is built on every
            // bind.
            if (data.get(postion).getImgs().size() > 0) {
                chilldImRv.setVisibility(View.VISIBLE);
                adapter = new Fragment_Child_Img_Adapter();
                chilldImRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
                chilldImRv.setAdapter(adapter);
                adapter.setImgs(data.get(postion).getImgs());
            } else {
                chilldImRv.setVisibility(View.GONE);
            }


            // The lambda captures the position passed to this bind, and is replaced on each rebind
            // of the row.
            itemView.setOnClickListener(v -> {//用户或者服务信息

                if (Login_Activity.checkLogin(itemView.getContext())) {
                    // Same test as the apply area: without an application or skill name the
                    // profile opens, otherwise the service detail, each id passed as a string
                    // extra.
                    if (data.get(postion).getApply_id() == 0 || Tools.isEmpty(data.get(postion).getSkill_name())) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(postion).getUser_id() + ""));
                    } else {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), Server_Detail_Activity.class).putExtra("apply_id", data.get(postion).getApply_id() + ""));
                    }
                }

            });

            // Unlike the row click, the avatar opens the profile without a login check.
            firstChildIv.setOnClickListener(v -> itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(postion).getUser_id() + "")));

        }
    }


    /**
     * Callback contract keyed by row position; the holder code in this class does not invoke it.
     */
    public interface WalkListener {
        void voice_iv(int position);

        void itemOnclick(int position, int icon);

    }

    /**
     * Replaces any earlier listener; null is stored as given.
     */
    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    public interface InviteSign {
        void voice_iv(int position);

    }

    /**
     * Replaces any earlier callback in the private field.
     */
    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }


}
