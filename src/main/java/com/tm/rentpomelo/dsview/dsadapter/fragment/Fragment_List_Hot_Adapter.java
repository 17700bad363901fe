/*
 * Feeds a RecyclerView of people from a list of First_ChildBean.DataBean, where each row shows
 * either a profile card or, when the entry's need id is non-zero, a posted request card.
 * onCreateViewHolder inflates one layout that holds both card forms. onBindViewHolder hands the
 * position to the holder's show method, which picks the form by toggling need_layout and
 * child_layout and then fills texts, images and click handlers from data. Taps on the voice area
 * and the request apply area are passed out by position through the WalkListener and InviteSign
 * callbacks.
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
import com.tm.rentpomelo.view.activity.home.Server_Detail_Activity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;
import com.tm.rentpomelo.bean.home.First_ChildBean;

import java.util.List;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Child_Img_Adapter;

public class Fragment_List_Hot_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives voice_iv(position) when a profile row's voice area is tapped; it may stay null,
     * because that click checks for null first.
     */
    private WalkListener walkListener;
    /**
     * Receives voice_iv(position) when a request row's apply area is tapped; that click calls it
     * without a null check, so it has to be set before such rows are shown.
     */
    private InviteSign inviteSign;

    /**
     * Only swaps the list reference; the caller has to call a notify method for the RecyclerView
     * to redraw. The list must not be null, because getItemCount reads its size.
     */
    public void setData(List<First_ChildBean.DataBean> data) {
        this.data = data;
    }

    private List<First_ChildBean.DataBean> data;

    public Fragment_List_Hot_Adapter(List<First_ChildBean.DataBean> lists) {
        this.data = lists;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the same layout containing both the profile card and
        // the request card, and binding decides which one is visible.
        return new Fragment_List_Hot_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_frist_child_adapter, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates Fragment_List_Hot_AdapterHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Fragment_List_Hot_AdapterHolder) holder).showFragment_List_Hot_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Inner, non-static class, so its bind code can read the adapter's data list and listener
     * fields directly.
     */
    class Fragment_List_Hot_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_child_iv)
        ImageView firstChildIv;
        @BindView(R.id.age_tv)
        TextView ageTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.state_tv)
        TextView state_tv;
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
        @BindView(R.id.style_layout)
        LinearLayout style_layout;
        @BindView(R.id.child_apply_layout)
        LinearLayout child_apply_layout;
        @BindView(R.id.child_layout)
        LinearLayout child_layout;
        @BindView(R.id.need_layout)
        RelativeLayout need_layout;
        @BindView(R.id.child_name_tv)
        TextView child_name_tv;
        @BindView(R.id.child_price_tv)
        TextView child_price_tv;
        @BindView(R.id.skill_name_tv)
        TextView skill_name_tv;
        @BindView(R.id.child_age_tv)
        TextView child_age_tv;
        @BindView(R.id.first_child_name_iv)
        ImageView first_child_name_iv;
        @BindView(R.id.child_signature_tv)
        TextView child_signature_tv;
        @BindView(R.id.child_satate_tv)
        TextView child_satate_tv;
        @BindView(R.id.yuyin_tv)
        TextView yuyin_tv;
        @BindView(R.id.start_tv)
        TextView start_tv;
        @BindView(R.id.end_tv)
        TextView end_tv;
        @BindView(R.id.qiwang_tv)
        TextView qiwang_tv;
        @BindView(R.id.first_child1_iv)
        SVGAImageView first_child1_iv;
        @BindView(R.id.vip_iv)
        ImageView vip_iv;


        /**
         * Picture adapter for chilldImRv; a new one replaces it each time a profile row with
         * pictures is bound.
         */
        Fragment_Child_Img_Adapter adapter;

        public Fragment_List_Hot_AdapterHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields, so every field is set once the constructor returns.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Holders are recycled, so most views get their visibility, text and listeners set on
         * every call rather than relying on a fresh view.
         */
        void showFragment_List_Hot_AdapterHolder(int position) {
            // A need id of 0 means a plain profile; any other value shows the request card.
            // getNeed() must not return null here.
            if (data.get(position).getNeed().getId() == 0) {
                need_layout.setVisibility(View.GONE);
                child_layout.setVisibility(View.VISIBLE);
                // A new SvgaUtils is made on every bind for the avatar badge view.
                SvgaUtils s = new SvgaUtils(itemView.getContext(), first_child1_iv);
                s.initAnimator();
                // Both badges are made visible first because the last else branch below may hide
                // them, and a recycled row would otherwise stay hidden.
                first_child1_iv.setVisibility(View.VISIBLE);
                vip_iv.setVisibility(View.VISIBLE);

                // The name style is reset to plain grey before the VIP check, so a recycled row
                // does not keep the bold coloured name of a VIP row.
                nameTv.setTextColor(Color.parseColor("#333333"));
                nameTv.setTypeface(Typeface.DEFAULT);
                //是否为VIP
                if (data.get(position).getCoin_sort() == 4 || data.get(position).getCoin_sort() == 3) {
                    // coin_sort 3 or 4 plays the "wang" animation, shows vip1 and a bold orange
                    // name; 5 plays "huang", shows vip2 and a bold magenta name; 1 or 2 shows the
                    // plain vip icon with no animation; any other value hides the VIP icon.
                    s.startAnimator("wang");
                    vip_iv.setImageResource(R.mipmap.vip1);
                    nameTv.setTextColor(Color.parseColor("#FF8C00"));
                    nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                } else if (data.get(position).getCoin_sort() == 5) {
                    nameTv.setTextColor(Color.parseColor("#C71585"));
                    nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                    s.startAnimator("huang");
                    vip_iv.setImageResource(R.mipmap.vip2);
                } else if (data.get(position).getCoin_sort() == 1 || data.get(position).getCoin_sort() == 2) {
                    vip_iv.setImageResource(R.mipmap.vip);
                    if (data.get(position).getSex() == 2) {
                        // sex 2 gets the girl badge through Glide; other values in this branch use
                        // the toux_vip image instead.
                        Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(first_child1_iv);
                    } else {
                        first_child1_iv.setImageResource(R.mipmap.toux_vip);
                    }
                } else {
                    vip_iv.setVisibility(View.GONE);
                    if (data.get(position).getSex() == 2) {
                        Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(first_child1_iv);
                    } else {
                        // Non-VIP rows whose sex is not 2 show no avatar badge at all.
                        first_child1_iv.setVisibility(View.GONE);
                    }
                }


                First_ChildBean.DataBean dataBean = data.get(position);

                RequestOptions requestOptions = RequestOptions.circleCropTransform().diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
                        .skipMemoryCache(false);//是否跳过内存缓存
                Glide.with(itemView.getContext()).load(dataBean.getHeader_img())
                        .apply(requestOptions)
                        .into(firstChildIv);


                // The wish line appears only when both a wish object and a skill name exist;
                // commas become dots, e.g. "A,B" is shown as "A.B".
                if (!Tools.isEmpty(dataBean.getWish_object()) && !Tools.isEmpty(dataBean.getSkill().getSkill_name())) {
                    qiwang_tv.setVisibility(View.VISIBLE);
                    qiwang_tv.setText("期望对象：" + dataBean.getWish_object().replace(",", "."));
                } else {
                    qiwang_tv.setVisibility(View.GONE);
                }

                nameTv.setText(dataBean.getNick_name() + "");//用户名

                // sex 1 shows the male icon, label and blue colour; every other value, including
                // 0, falls through to the female style.
                if (data.get(position).getSex() == 1) {
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());//设置图片的宽或高,否则无法显示
                    ageTv.setCompoundDrawables(drawable, null, null, null);
                    ageTv.setText("男");
                    ageTv.setTextColor(Color.parseColor("#0FB8FF"));
                } else {
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());//设置图片的宽或高,否则无法显示
                    ageTv.setCompoundDrawables(drawable, null, null, null);
                    ageTv.setText("女");
                    ageTv.setTextColor(Color.parseColor("#FE5420"));
                }
                // getSkill() must be non-null here and in every skill check below.
                if (Tools.isEmpty(dataBean.getSkill().getVoice())) {
                    voiceLayout.setVisibility(View.GONE);//声音
                } else {
                    voiceLayout.setVisibility(View.VISIBLE);
                    // The voice duration is read from the file name, e.g. "x_15.mp3" shows "15 ″".
                    // It is set for every row with a voice, skill card or not, so a recycled row
                    // never keeps the previous row's duration; parse errors are caught.
                    try {
                        //语音时长取自文件名最后一个"_"之后、"."之前的部分
                        String[] yuyinstring = dataBean.getSkill().getVoice().split("_");
                        // For "a_b_20.aac" the first split gives [a, b, 20.aac] and this one gives
                        // [20, aac], so "20" is shown; the dot is escaped because split takes a
                        // regex.
                        String[] yuyinstring1 = yuyinstring[yuyinstring.length - 1].split("\\.");
                        if (yuyinstring1.length > 0) {
                            yuyin_tv.setText(yuyinstring1[0] + " ″");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Shown here, then hidden again below when the row has no skill card.
                style_layout.setVisibility(View.VISIBLE);

                StringBuffer s1 = new StringBuffer();
                s1.append(" | ");
                s1.append(dataBean.getAge());
                s1.append("岁");
                // The place is added when there is no skill name, or for sex 1, or otherwise only
                // when the skill type is 2; e.g. a sex-2 user with a type-1 skill gets no place in
                // this line.
                if (!Tools.isEmpty(dataBean.getPlace())) {
                    if(Tools.isEmpty(dataBean.getSkill().getSkill_name())){
                        s1.append(" | ");
                        s1.append(dataBean.getPlace());
                    }else{
                        if(dataBean.getSex()==1){
                            s1.append(" | ");
                            s1.append(dataBean.getPlace());
                        }else{
                            if (!Tools.isEmpty(dataBean.getPlace()) &&(dataBean.getSkill().getType()==2)) {
                                s1.append(" | ");
                                s1.append(dataBean.getPlace());
                            }
                        }
                    }

                }
                if (!Tools.isEmpty(dataBean.getJob())) {
                    s1.append(" | ");
                    s1.append(dataBean.getJob());
                }

                if (!Tools.isEmpty(dataBean.getDistance() + "")) {//距离
                    // Formatted to two decimals in the default locale, e.g. 1.5 becomes "1.50" and
                    // the line ends in " | 1.50km".
                    String distance = String.format("%.2f", dataBean.getDistance());
                    s1.append(" | ");
                    s1.append(distance);
                    s1.append("km");
                }
                // Example: age 22, no skill name, place "CityA", job "Cook", distance 1.5 gives "
                // | 22岁 | CityA | Cook | 1.50km".
                city_tv.setText(s1);
                StringBuffer s2 = new StringBuffer();
                // A status containing "在线" has that word replaced by "活跃"; any other status gets
                // "活跃" appended, e.g. "2小时前" becomes "2小时前活跃"; an empty status shows "3天前活跃".
                if (!Tools.isEmpty(dataBean.getStatus())) {
                    s2.append(" | ");
                    s2.append(dataBean.getStatus().contains("在线") ? dataBean.getStatus().replace("在线", "活跃") : dataBean.getStatus() + "活跃");
                } else {
                    s2.append(" | ");
                    s2.append("3天前活跃");
                }
                state_tv.setText(s2);


                // A skill card needs both a non-zero apply_id and a skill name; the row click
                // below uses the same test to choose where to go.
                if (dataBean.getSkill().getApply_id() != 0 && !Tools.isEmpty(dataBean.getSkill().getSkill_name())) {
                    signatureTv.setText(dataBean.getSkill().getExplain() + "");//个签
                    // e.g. mini_price 50 and spec "X" give "50钻/X"; for type 2 the next lines
                    // overwrite this with the offline label.
                    priceTv.setText(dataBean.getMini_price() + "钻/" + dataBean.getSkill().getSpec());
                    styleTv.setText(dataBean.getSkill().getSkill_name());
                    if (dataBean.getSkill().getType() == 2) {//线下
                        // Type 2 skills show the apply area and hide yueTaLayout; other types do
                        // the opposite.
                        applyLayout.setVisibility(View.VISIBLE);
                        yueTaLayout.setVisibility(View.GONE);
                        priceTv.setText("(线下约玩)");
                    } else {
                        applyLayout.setVisibility(View.GONE);
                        yueTaLayout.setVisibility(View.VISIBLE);
                    }
                    style_layout.setVisibility(View.VISIBLE);
                } else {
                    // Without a skill card the personal signature is shown and the skill line is
                    // hidden.
                    signatureTv.setText(dataBean.getSign() + "");//个签
                    applyLayout.setVisibility(View.GONE);
                    yueTaLayout.setVisibility(View.VISIBLE);
                    style_layout.setVisibility(View.GONE);
                }

                // getImgs() must not be null. A fresh adapter and a 3-column grid are installed on
                // each bind, so the nested list shows only this row's pictures.
                if (dataBean.getImgs().size() > 0) {
                    chilldImRv.setVisibility(View.VISIBLE);
                    adapter = new Fragment_Child_Img_Adapter();
                    GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3);
                    chilldImRv.setLayoutManager(layoutManager);
                    chilldImRv.setAdapter(adapter);
                    adapter.setImgs(dataBean.getImgs());
                } else {
                    chilldImRv.setVisibility(View.GONE);
                }


                // Reports the position of this bind to walkListener, if one is set.
                voiceLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (walkListener != null) {
                            walkListener.voice_iv(position);
                        }
                    }
                });
                // Tapping the row acts only after Login_Activity.checkLogin returns true; the ids
                // travel to the next screen as strings in the extras.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Login_Activity.checkLogin(itemView.getContext())) {

                            if (dataBean.getSkill().getApply_id() != 0 && !Tools.isEmpty(dataBean.getSkill().getSkill_name())) {
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), Server_Detail_Activity.class).putExtra("apply_id", dataBean.getSkill().getApply_id() + ""));
                            } else {
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", dataBean.getUser_id() + ""));
                            }
                        }
                    }
                });
                // The avatar opens the profile without the login check that the row click uses.
                firstChildIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", dataBean.getUser_id() + ""));
                    }
                });

            } else {
                //是否为发布需求
                need_layout.setVisibility(View.VISIBLE);
                child_layout.setVisibility(View.GONE);
                // Request rows take their text from getNeed(), while the avatar, age, sex and name
                // still come from the row's DataBean.
                First_ChildBean.DataBean.NeedBean needBean = data.get(position).getNeed();
                Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(first_child_name_iv);
                child_age_tv.setText(data.get(position).getAge() + "");
                if (data.get(position).getSex() == 1) {
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());//设置图片的宽或高,否则无法显示
                    child_age_tv.setCompoundDrawables(drawable, null, null, null);
                    child_age_tv.setText("男");
                    child_age_tv.setTextColor(Color.parseColor("#0FB8FF"));
                } else {
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());//设置图片的宽或高,否则无法显示
                    child_age_tv.setCompoundDrawables(drawable, null, null, null);
                    child_age_tv.setText("女");
                    child_age_tv.setTextColor(Color.parseColor("#FE5420"));
                }

                // e.g. age 25, job "Cook" and a skill_type 2 need with place "CityA" give " | 25岁
                // | Cook | CityA"; other need types stop after the job.
                StringBuffer s = new StringBuffer();
                s.append(" | ");
                s.append(data.get(position).getAge());
                s.append("岁");
                s.append(" | ");
                s.append(data.get(position).getJob());
                if (data.get(position).getNeed().getSkill_type() == 2) {//线下
                    if (!Tools.isEmpty(data.get(position).getNeed().getPlace())) {
                        s.append(" | ");
                        s.append(data.get(position).getNeed().getPlace());
                    }
                }
                child_satate_tv.setText(s);

                child_name_tv.setText(data.get(position).getNick_name() + "");
                child_signature_tv.setText(needBean.getExplain() + "");
                // skill_type 1 shows "给", the price such as "30钻" and the end text; other types
                // hide price and end text and take the start text from the stored preference
                // "startString".
                if (needBean.getSkill_type() == 1) {//线上
                        child_price_tv.setText(needBean.getPrice() + "钻");
                        child_price_tv.setVisibility(View.VISIBLE);
                        end_tv.setVisibility(View.VISIBLE);
                        start_tv.setText("给");
                } else {
                        child_price_tv.setVisibility(View.GONE);
                        end_tv.setVisibility(View.GONE);
                        start_tv.setText(Tools.getSharedPreferencesValues(itemView.getContext(), "startString"));
                }
                // The skill name is wrapped in 【 】 brackets, e.g. "【X】".
                skill_name_tv.setText("【" + needBean.getSkill_name() + "】");
                // Reports this row's position to inviteSign.
                child_apply_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                inviteSign.voice_iv(position);
                        }
                });
                // An empty listener replaces any one a profile bind left on this recycled view, so
                // tapping a request row's body does nothing.
                itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                }
                });
                // The small avatar opens that user's profile, with no login check.
                first_child_name_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(position).getUser_id() + ""));
                }
                });
            }
        }

    }

    /**
     * Needed before request rows are shown, because their apply-area click calls inviteSign
     * directly.
     */
    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }

    /**
     * voice_iv receives the adapter position of the request row whose apply area was tapped.
     */
    public interface InviteSign {
        void voice_iv(int position);
    }

    /**
     * Optional; when unset, taps on a profile row's voice area are ignored.
     */
    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    /**
     * voice_iv receives the adapter position of the profile row whose voice area was tapped.
     */
    public interface WalkListener {
        void voice_iv(int position);

    }
}
