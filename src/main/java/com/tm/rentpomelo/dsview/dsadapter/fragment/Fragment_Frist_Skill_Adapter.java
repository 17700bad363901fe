/*
 * A RecyclerView adapter that shows each SkillBean.DataBean as one user card in a single row
 * layout. On every bind, the holder reads the item at the bound position from the adapter's shared
 * data list and resets and fills each view: membership tier styling from coin_sort, avatar, sex
 * badge, voice duration, service price, the age/place/job line, activity status and a photo grid.
 * The click handlers read the same list again by position when tapped, so replacing the list
 * changes what they open. The voice tap goes through an optional WalkListener, and a card tap
 * picks either a service detail screen or a user profile.
 */
package com.tm.rentpomelo.dsview.dsadapter.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.tm.rentpomelo.bean.SkillBean;

import java.util.List;

/**
 * Uses a single view type. Every position gets the same holder class.
 */
public class Fragment_Frist_Skill_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with every holder, which reads it both on bind and at click time. A null list makes
     * getItemCount throw.
     */
    private List<SkillBean.DataBean> data;
    /**
     * Optional. When it is unset, voice taps do nothing.
     */
    private WalkListener walkListener;

    /**
     * Only swaps the list reference. Nothing here asks the RecyclerView to redraw, so rows already
     * on screen keep their old content until they are bound again.
     */
    public void setData(List<SkillBean.DataBean> data) {
        this.data = data;
    }

    public Fragment_Frist_Skill_Adapter(List<SkillBean.DataBean> data) {
        this.data = data;
    }

    /**
     * The view type argument is ignored. Passing false to inflate leaves attaching the row to the
     * RecyclerView.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new Fragment_Frist_Skill_Adapter.Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_frist_child_adapter, viewGroup, false));
    }

    /**
     * The cast always holds, because onCreateViewHolder only ever creates this holder type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((Fragment_Frist_Skill_Adapter.Fragment_Frist_Child_AdapterHolder) viewHolder).showFragment_Frist_Child_AdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        // The row count follows the current list's size.
        return data.size();
    }

    /**
     * An inner (non-static) class, so each holder can read the adapter's data and walkListener
     * directly.
     */
    class Fragment_Frist_Child_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.first_child_iv)
        ImageView firstChildIv;
        @BindView(R.id.age_tv)
        TextView ageTv;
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
        @BindView(R.id.yue_ta_layout)
        LinearLayout yueTaLayout;
        @BindView(R.id.voice_layout)
        LinearLayout voiceLayout;
        @BindView(R.id.city_tv)
        TextView city_tv;
        @BindView(R.id.yuyin_tv)
        TextView yuyin_tv;
        @BindView(R.id.style_layout)
        LinearLayout style_layout;
        /**
         * Replaced with a new adapter each time a row with photos is bound.
         */
        Fragment_Child_Img_Adapter adapter;
        @BindView(R.id.child_age_tv)
        TextView child_age_tv;
        @BindView(R.id.first_child_name_iv)
        ImageView first_child_name_iv;
        @BindView(R.id.need_layout)
        RelativeLayout need_layout;
        @BindView(R.id.child_layout)
        LinearLayout child_layout;
        @BindView(R.id.child_name_tv)
        TextView child_name_tv;
        @BindView(R.id.child_price_tv)
        TextView child_price_tv;
        @BindView(R.id.skill_name_tv)
        TextView skill_name_tv;
        @BindView(R.id.child_apply_layout)
        LinearLayout child_apply_layout;
        @BindView(R.id.child_signature_tv)
        TextView child_signature_tv;
        @BindView(R.id.child_satate_tv)
        TextView child_satate_tv;
        @BindView(R.id.vip_iv)
        ImageView vip_iv;
        @BindView(R.id.qiwang_tv)
        TextView qiwang_tv;
        @BindView(R.id.first_child1_iv)
        SVGAImageView first_child1_iv;
        @BindView(R.id.state_tv)
        TextView state_tv;

        public Fragment_Frist_Child_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled, so every view's visibility, colour and text is set on each call.
         * Otherwise a previous row's state would leak into this one.
         */
        void showFragment_Frist_Child_AdapterHolder(int postion) {
            // In this adapter need_layout is always hidden and child_layout always shown.
            need_layout.setVisibility(View.GONE);
            child_layout.setVisibility(View.VISIBLE);
            //期望对象
            if (!Tools.isEmpty(data.get(postion).getWish_object()) && !Tools.isEmpty(data.get(postion).getSkill_name())) {
                // Shown only when both the wish object and the skill name are non-empty. Commas
                // become dots, so "a,b" reads "a.b".
                qiwang_tv.setVisibility(View.VISIBLE);
                qiwang_tv.setText("期望对象：" + data.get(postion).getWish_object().replace(",", "."));
            } else {
                qiwang_tv.setVisibility(View.GONE);
            }
            //vip
            SvgaUtils svgaUtils = new SvgaUtils(itemView.getContext(), first_child1_iv);
            // A new SvgaUtils is created for this view on each bind.
            svgaUtils.initAnimator();
            // Default tier state: both icons visible, name in #333333 regular weight. The
            // coin_sort branches below override this.
            vip_iv.setVisibility(View.VISIBLE);
            first_child1_iv.setVisibility(View.VISIBLE);
            nameTv.setTextColor(Color.parseColor("#333333"));
            nameTv.setTypeface(Typeface.DEFAULT);
            // coin_sort 3 or 4 plays "wang" with vip1 and a bold #FF8C00 name, and 5 plays "huang"
            // with vip2 and bold #C71585. 1 or 2 shows the plain vip icon with a static frame. Any
            // other value hides vip_iv and keeps the frame only for sex 2.
            if (data.get(postion).getCoin_sort() == 4 || data.get(postion).getCoin_sort() == 3) {
                svgaUtils.startAnimator("wang");
                vip_iv.setImageResource(R.mipmap.vip1);
                nameTv.setTextColor(Color.parseColor("#FF8C00"));
                nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            } else if (data.get(postion).getCoin_sort() == 5) {
                nameTv.setTextColor(Color.parseColor("#C71585"));
                nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                svgaUtils.startAnimator("huang");
                vip_iv.setImageResource(R.mipmap.vip2);
            } else if (data.get(postion).getCoin_sort() == 1 || data.get(postion).getCoin_sort() == 2) {
                vip_iv.setImageResource(R.mipmap.vip);
                // Sex 2 loads girl_icon into the frame view. Any other sex shows toux_vip.
                if (data.get(postion).getSex() == 2) {
                    Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(first_child1_iv);

                } else {
                    first_child1_iv.setImageResource(R.mipmap.toux_vip);
                }
            } else {
                //是否男女
                if (data.get(postion).getSex() == 2) {
                    Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(first_child1_iv);
                } else {
                    first_child1_iv.setVisibility(View.GONE);
                }
                vip_iv.setVisibility(View.GONE);
            }
            //头像
            RequestOptions options = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false);
            // The avatar is circle-cropped, never written to disk cache, and may still come from
            // memory cache.
            Glide.with(itemView.getContext()).load(data.get(postion).getHeader_img()).apply(options).into(firstChildIv);
            //昵称
            nameTv.setText("" + data.get(postion).getNick_name());
            //简介
            if (!Tools.isEmpty(data.get(postion).getExplain()))
                signatureTv.setText("" + data.get(postion).getExplain());
            else
                signatureTv.setText("");
            //性别
            if (data.get(postion).getSex() == 1) {
                // Sex 1 gets the male badge and text. Every other value, including 0 and 2, falls
                // to the female branch.
                Drawable nan = itemView.getResources().getDrawable(R.mipmap.nan);
                // Bounds must be set because setCompoundDrawables draws nothing without them. The
                // height comes from getMinimumHeight.
                nan.setBounds(0, 0, nan.getIntrinsicWidth(), nan.getMinimumHeight());
                ageTv.setCompoundDrawables(nan, null, null, null);
                ageTv.setText("男");
                ageTv.setTextColor(Color.parseColor("#0FB8FF"));
            } else {
                ageTv.setTextColor(Color.parseColor("#FE5420"));
                Drawable nv = itemView.getResources().getDrawable(R.mipmap.nv);
                nv.setBounds(0, 0, nv.getIntrinsicWidth(), nv.getMinimumHeight());
                ageTv.setCompoundDrawables(nv, null, null, null);
                ageTv.setText("女");
            }

            // When the voice is empty, only the layout is hidden and yuyin_tv keeps its old text,
            // which is invisible while the layout is gone.
            if (Tools.isEmpty(data.get(postion).getVoice())) {
                voiceLayout.setVisibility(View.GONE);
            } else {
                voiceLayout.setVisibility(View.VISIBLE);
                // Set for every row with a voice, service card or not, so a recycled holder never
                // keeps the previous row's duration.
                try {
                    // The duration is the text after the last "_" and before the first dot. For
                    // example, "x_15.aac" gives "15 ″", and a name with no "_" uses the whole
                    // string.
                    String[] split1 = data.get(postion).getVoice().split("_");
                    String str = split1[split1.length - 1];
                    String[] split = str.split("\\.");
                    if (split.length > 0) {
                        yuyin_tv.setText(split[0] + " " + "\u2033");
                    }
                } catch (Exception e) {
                    // On any parsing exception the error is only printed, and yuyin_tv keeps
                    // whatever text it had.
                    e.printStackTrace();
                }
            }
            // A row counts as a service card when apply_id is non-zero and skill_name is
            // non-empty. The item click below uses the same test to choose where to go.
            if (data.get(postion).getApply_id() != 0 && !Tools.isEmpty(data.get(postion).getSkill_name())) {
                // Shows "mini_price钻/spec". For skill_type 2, the next branch replaces this with
                // the offline label and shows applyLayout instead of yueTaLayout.
                priceTv.setText(data.get(postion).getMini_price() + "钻/" + data.get(postion).getSpec());
                styleTv.setText(data.get(postion).getSkill_name());
                if (data.get(postion).getSkill_type() == 2) {
                    applyLayout.setVisibility(View.VISIBLE);
                    yueTaLayout.setVisibility(View.GONE);
                    priceTv.setText("(线下约玩)");
                } else {
                    applyLayout.setVisibility(View.GONE);
                    yueTaLayout.setVisibility(View.VISIBLE);
                }
                style_layout.setVisibility(View.VISIBLE);
            } else {
                // Non-service rows always show yueTaLayout and hide the whole skill/price section.
                applyLayout.setVisibility(View.GONE);
                yueTaLayout.setVisibility(View.VISIBLE);
                style_layout.setVisibility(View.GONE);
            }
            //城市
            StringBuffer cityStr = new StringBuffer();
            // Always starts with " | " and the age. Age 22 with no place or job gives " | 22岁".
            cityStr.append(" | ");
            cityStr.append(data.get(postion).getAge()).append("岁");
            // Place is added when there is no skill name. With a skill name, it is added for sex
            // 1, or for other sexes only when skill_type is 2.
            if (!Tools.isEmpty(data.get(postion).getPlace())) {
                if (Tools.isEmpty(data.get(postion).getSkill_name())) {
                    cityStr.append(" | ");
                    cityStr.append(data.get(postion).getPlace());
                } else {

                    if (data.get(postion).getSex() == 1) {
                        cityStr.append(" | ");
                        cityStr.append(data.get(postion).getPlace());
                    } else {
                        if (!Tools.isEmpty(data.get(postion).getPlace()) && data.get(postion).getSkill_type() == 2) {
                            cityStr.append(" | ");
                            cityStr.append(data.get(postion).getPlace());
                        }
                    }
                }
            }
            // Job, when present, always comes last.
            if (!Tools.isEmpty(data.get(postion).getJob())) {
                cityStr.append(" | ");
                cityStr.append(data.get(postion).getJob());
            }
            city_tv.setText(cityStr);


            // "在线" inside the value becomes "活跃", and other values get "活跃" appended, so "在线"
            // gives " | 活跃". An empty value shows the fixed text " | 3天前活跃".
            StringBuffer stateStr = new StringBuffer();
            if (!Tools.isEmpty(data.get(postion).getOnline())) {
                stateStr.append(" | ");
                if (data.get(postion).getOnline().contains("在线")) {
                    stateStr.append(data.get(postion).getOnline().replace("在线", "活跃"));
                } else {
                    stateStr.append(data.get(postion).getOnline()).append("活跃");
                }
            } else {
                stateStr.append(" | ");
                stateStr.append("3天前").append("活跃");
            }
            state_tv.setText(stateStr);
            //相册
            if (data.get(postion).getImgs().size() > 0) {
                chilldImRv.setVisibility(View.VISIBLE);
                adapter = new Fragment_Child_Img_Adapter();
                chilldImRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
                chilldImRv.setAdapter(adapter);
                adapter.setImgs(data.get(postion).getImgs());
            } else {
                chilldImRv.setVisibility(View.GONE);
            }
            //播放录音
            voiceLayout.setOnClickListener(v -> {
                // Forwards the position captured at bind time. Listeners are reassigned on every
                // bind, so each holds the latest bound position.
                if (walkListener != null) walkListener.voice_iv(postion);
            });

            itemView.setOnClickListener(view -> {
                // Does nothing unless checkLogin returns true. Both ids are passed to the next
                // screen as strings.
                if (DsLogin_Activity.checkLogin(itemView.getContext())) {
                    if (data.get(postion).getApply_id() != 0 && !Tools.isEmpty(data.get(postion).getSkill_name())) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), DsServer_Detail_Activity.class).putExtra("apply_id", data.get(postion).getApply_id() + ""));
                    } else {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), DsUserInfoActivity.class).putExtra("user_id", data.get(postion).getUser_id() + ""));
                    }
                }
            });
            // The avatar tap skips the login check and always opens the user profile, even on
            // service cards.
            firstChildIv.setOnClickListener(v -> itemView.getContext().startActivity(new Intent(itemView.getContext(), DsUserInfoActivity.class).putExtra("user_id", data.get(postion).getUser_id() + "")));
        }

    }

    /**
     * Can be set at any time. Taps read the current value when they happen.
     */
    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    /**
     * Called with the adapter position of the row whose voice area was tapped.
     */
    public interface WalkListener {
        void voice_iv(int position);
    }
}
