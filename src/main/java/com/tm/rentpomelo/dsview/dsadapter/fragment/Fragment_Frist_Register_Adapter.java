/*
 * Shows a list of SquareBean.DataBean entries as cards in a RecyclerView. Each row is inflated
 * from one layout and wrapped in the inner holder, whose views are bound by Butter Knife. On every
 * bind, showFragment_Frist_Child_AdapterHolder fills the whole card from data.get(position),
 * resetting colours and visibility first because holders are recycled. The list is held by
 * reference and read on every bind, count and click, so callers that swap it via setData must
 * refresh the RecyclerView themselves. Taps on the voice area are forwarded to an optional
 * WalkListener, and row or avatar taps open a detail or user-info screen.
 */
package com.tm.rentpomelo.dsview.dsadapter.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.SvgaUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.DsServer_Detail_Activity;
import com.tm.rentpomelo.dsview.activity.home.DsUserInfoActivity;
import com.tm.rentpomelo.dsview.activity.login.DsLogin_Activity;
import com.tm.rentpomelo.bean.home.SquareBean;
import com.tm.rentpomelo.common.AppContext;

import java.util.List;

public class Fragment_Frist_Register_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller, not copied. getItemCount calls size() on it, so it must be non-null
     * before the RecyclerView first asks for the count.
     */
    private List<SquareBean.DataBean> data;

    private String city;

    /**
     * Replaces the list and place but sends no change notification, so rows keep showing old data
     * until the caller notifies the adapter.
     */
    public void setData(List<SquareBean.DataBean> data, String place) {
        this.data = data;
        city = place;
    }

    public Fragment_Frist_Register_Adapter(List<SquareBean.DataBean> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout's root params apply.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_frist_child_adapter, parent, false);
        return new Fragment_Frist_Child_AdapterHolder(inflate);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates this holder type. Only the
     * position is passed, and the holder reads the entry from the adapter's list.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Frist_Child_AdapterHolder) holder).showFragment_Frist_Child_AdapterHolder(position);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Receives voice-area taps with the row position. While it is null, those taps are ignored.
     */
    WalkListener walkListener;
    private InviteSign inviteSign;

    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    public interface WalkListener {
        void voice_iv(int position);
    }

    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }

    public interface InviteSign {
        void voice_iv(int position);
    }

    /**
     * An inner, non-static class, so it reads the adapter's current data list and walkListener
     * directly.
     */
    public class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_child_iv)
        ImageView firstChildIv;
        @BindView(R.id.age_tv)
        TextView ageTv;
        @BindView(R.id.vip_iv)
        ImageView vip_iv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.style_tv)
        TextView styleTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.chilld_im_rv)
        RecyclerView chilldImRv;
        @BindView(R.id.signature_tv)
        TextView signatureTv;
        @BindView(R.id.apply_layout)
        LinearLayout applyLayout;
        @BindView(R.id.yue_iv)
        ImageView yueIv;
        @BindView(R.id.yue_ta_layout)
        LinearLayout yueTaLayout;
        @BindView(R.id.yuyin_tv)
        TextView yuyin_tv;
        @BindView(R.id.voice_layout)
        LinearLayout voiceLayout;
        @BindView(R.id.city_tv)
        TextView city_tv;
        @BindView(R.id.qiwang_tv)
        TextView qiwang_tv;

        @BindView(R.id.first_child1_iv)
        SVGAImageView first_child1_iv;
        @BindView(R.id.style_layout)
        LinearLayout style_layout;

        @BindView(R.id.state_tv)
        TextView state_tv;
        /**
         * A fresh image adapter is created on each bind that has images, so it never carries
         * images from a previous row.
         */
        Fragment_Child_Img_Adapter adapter;

        public Fragment_Frist_Child_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class. Any id missing from
            // the inflated layout fails here.
            ButterKnife.bind(this, itemView);

        }

        @SuppressLint({"SetTextI18n", "NewApi"})
        void showFragment_Frist_Child_AdapterHolder(int position) {
            // The expectation line needs both a wish object and a skill name. Commas become
            // periods, so "a,b" shows as "a.b".
            if (!Tools.isEmpty(data.get(position).getWish_object()) && !Tools.isEmpty(data.get(position).getSkill_name()) ) {
                qiwang_tv.setVisibility(View.VISIBLE);
                qiwang_tv.setText("期望对象：" + data.get(position).getWish_object().replace(",", "."));
            } else {
                qiwang_tv.setVisibility(View.GONE);
            }
            SvgaUtils svgaUtils = new SvgaUtils(itemView.getContext(), first_child1_iv);
            svgaUtils.initAnimator();
            // Default look before the tier branches: both badges visible, name in grey regular
            // weight. The branches below only override these defaults.
            vip_iv.setVisibility(View.VISIBLE);
            first_child1_iv.setVisibility(View.VISIBLE);
            nameTv.setTextColor(Color.parseColor("#333333"));
            nameTv.setTypeface(Typeface.DEFAULT);
            // Tiers by coin_sort: 3 or 4 plays "wang", orange bold name, vip1 badge; 5 plays
            // "huang", magenta bold name, vip2; 1 or 2 shows the plain vip badge with a sex-based
            // frame; any other value hides the vip badge.
            if (data.get(position).getCoin_sort() == 4 || data.get(position).getCoin_sort() == 3) {
                svgaUtils.startAnimator("wang");
                nameTv.setTextColor(Color.parseColor("#FF8C00"));
                nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                vip_iv.setImageResource(R.mipmap.vip1);
            } else if (data.get(position).getCoin_sort() == 5) {
                nameTv.setTextColor(Color.parseColor("#C71585"));
                nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                svgaUtils.startAnimator("huang");
                vip_iv.setImageResource(R.mipmap.vip2);
            } else if (data.get(position).getCoin_sort() == 1 || data.get(position).getCoin_sort() == 2) {
                vip_iv.setImageResource(R.mipmap.vip);
                if (data.get(position).getSex() == 2) {
                    Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(first_child1_iv);
                } else {
                    first_child1_iv.setImageResource(R.mipmap.toux_vip);
                }
            } else {
                if (data.get(position).getSex() == 2) {
                    Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(first_child1_iv);
                } else {
                    first_child1_iv.setVisibility(View.GONE);
                }
                vip_iv.setVisibility(View.GONE);
            }


            // Each part is prefixed with " | ". For example, age 25, job "X", sex 2 with is_real
            // 1, and place "Y" with no skill gives " | 25岁 | X | 通过真人认证 | Y".
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(" | ");
            stringBuffer.append(data.get(position).getAge());
            stringBuffer.append("岁");
            if (!Tools.isEmpty(data.get(position).getJob())) {
                stringBuffer.append(" | ");
                stringBuffer.append(data.get(position).getJob());
            }
            if (data.get(position).getSex() != 1 && (data.get(position).getIs_real() == 1 || data.get(position).getIs_real() == 2)) {
                stringBuffer.append(" | ");
                stringBuffer.append("通过真人认证");
            }
            // With no skill, the place is always shown. With a skill, it is shown for sex 1, or
            // for other sexes only when skill_type is 2.
            if (!Tools.isEmpty(data.get(position).getPlace())) {
                if (Tools.isEmpty(data.get(position).getSkill_name())) {
                    stringBuffer.append(" | ");
                    stringBuffer.append(data.get(position).getPlace());
                } else {
                    if (data.get(position).getSex() == 1) {
                        stringBuffer.append(" | ");
                        stringBuffer.append(data.get(position).getPlace());
                    } else {
                        if (!Tools.isEmpty(data.get(position).getPlace()) && data.get(position).getSkill_type() == 2) {
                            stringBuffer.append(" | ");
                            stringBuffer.append(data.get(position).getPlace());
                        }
                    }

                }
            }
            city_tv.setText(stringBuffer);
            //当前状态
            StringBuffer stringBuffer4 = new StringBuffer();
            // Status text is built only when the stored is_show_online_status flag is 1; otherwise
            // state_tv is not written on this bind. Online_status 1 gives a fixed label, else the
            // status string plus a suffix, or a fallback label when status is empty.
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_show_online_status", 0) == 1) {
                if (data.get(position).getOnline_status() == 1) {
                    stringBuffer4.append(" | ");
                    stringBuffer4.append("当前活跃");
                } else {
                    if (!Tools.isEmpty(data.get(position).getStatus())) {
                        stringBuffer4.append(" | ");
                        stringBuffer4.append(data.get(position).getStatus());
                        stringBuffer4.append("活跃");
                    } else {
                        stringBuffer4.append(" | ");
                        stringBuffer4.append("三天前活跃");
                    }
                }
                state_tv.setText(stringBuffer4);
            }

            // Round avatar that skips the disk cache but may still come from Glide's memory cache.
            RequestOptions requestOptions = RequestOptions.circleCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false);
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).apply(requestOptions).into(firstChildIv);
            // Concatenating with "" turns a null nick name into the text "null" rather than
            // throwing.
            nameTv.setText(data.get(position).getNick_name() + "");
            // Rows with a skill show its explanation in place of the personal signature.
            if (Tools.isEmpty(data.get(position).getSkill_name())) {
                signatureTv.setText(data.get(position).getSign() + "");
            } else {
                signatureTv.setText(data.get(position).getExplain() + "");
            }
            // Any sex other than 1, including 0, gets the female icon and label. Bounds are set
            // explicitly because setCompoundDrawables draws nothing without them.
            if (data.get(position).getSex() != 1) {
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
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
            if (Tools.isEmpty(data.get(position).getVoice())) {
                voiceLayout.setVisibility(View.GONE);
            } else {
                voiceLayout.setVisibility(View.VISIBLE);
                // Set for every row with a voice, skill or not, so a recycled holder never keeps
                // the previous row's duration; parse errors are swallowed.
                try {
                    // The voice duration is the last "_" segment of the file name, before the extension
                    String voice = data.get(position).getVoice();
                    // Worked case: "rec_12.mp3" splits on "_" to "12.mp3", then on an escaped dot
                    // (split takes a regex) to "12", shown as "12 ″". A name without "_" is used
                    // whole.
                    String[] split = voice.split("_");
                    String[] split1 = split[split.length - 1].split("\\.");
                    if (split1.length > 0)
                        yuyin_tv.setText(split1[0] + " ″");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Skill cards need a non-zero apply_id and a skill name. For example, mini_price 50
            // with spec "h" shows "50钻/h". skill_type 2 replaces that text with a fixed offline
            // label and swaps the apply and "yue ta" blocks.
            if (0 != data.get(position).getApply_id() && !Tools.isEmpty(data.get(position).getSkill_name())) {
                priceTv.setText(data.get(position).getMini_price() + "钻" + "/" + data.get(position).getSpec());
                styleTv.setText(data.get(position).getSkill_name());
                if(data.get(position).getSkill_type()==2){
                    applyLayout.setVisibility(View.VISIBLE);
                    yueTaLayout.setVisibility(View.GONE);
                    priceTv.setText("(线下约玩)");
                }else{
                    applyLayout.setVisibility(View.GONE);
                    yueTaLayout.setVisibility(View.VISIBLE);
                }
                style_layout.setVisibility(View.VISIBLE);
            } else {
                applyLayout.setVisibility(View.GONE);
                yueTaLayout.setVisibility(View.VISIBLE);
                style_layout.setVisibility(View.GONE);
            }

            // getImgs() must be non-null here. Images are laid out in a three-column grid.
            if (data.get(position).getImgs().size() > 0) {
                chilldImRv.setVisibility(View.VISIBLE);
                adapter = new Fragment_Child_Img_Adapter();
                chilldImRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
                chilldImRv.setAdapter(adapter);
                adapter.setImgs(data.get(position).getImgs());
            } else {
                chilldImRv.setVisibility(View.GONE);
            }
            // Listeners are re-attached on every bind, and each lambda captures this bind's
            // position for indexing data.
            voiceLayout.setOnClickListener(v -> {
                if (walkListener != null) {
                    walkListener.voice_iv(position);
                }
            });
            // A row tap first passes the login check. Skill rows open the service detail screen
            // with apply_id; other rows open the user profile with user_id, both sent as strings.
            itemView.setOnClickListener(v -> {
                if (DsLogin_Activity.checkLogin(itemView.getContext())) {
                    if (0 != data.get(position).getApply_id() && !Tools.isEmpty(data.get(position).getSkill_name())) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), DsServer_Detail_Activity.class).putExtra("apply_id", data.get(position).getApply_id() + ""));
                    } else {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), DsUserInfoActivity.class).putExtra("user_id", data.get(position).getUser_id() + ""));
                    }
                }
            });
            // An avatar tap always opens the profile, with no login check, unlike a row tap.
            firstChildIv.setOnClickListener(v -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), DsUserInfoActivity.class).putExtra("user_id", data.get(position).getUser_id() + ""));
            });


        }


    }
}
