/*
 * Feeds a RecyclerView with one row per NationwideBean.DataEntity, turning each user into name,
 * age, description, activity and time texts plus badges. onCreateViewHolder inflates the row, and
 * the holder constructor binds its views through ButterKnife. onBindViewHolder hands the position
 * to the holder, which reads data.get(position) for every field and wires the click handlers. The
 * list, the from label and the listener are shared by all holders. from only decides whether
 * distance is added to the description, and setNationListener supplies the handler for the contact
 * button.
 */
package com.tm.rentpomelo.view.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.NationwideBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.utils.DateUtil;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.SvgaUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Report_Activity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NationwideFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list, so getItemCount returns 0 before setData is called. setData swaps
     * the reference, and no notify call is made here.
     */
    private List<NationwideBean.DataEntity> data;
    /**
     * Compared with "附近" (nearby) on every bind; equals is called on it, so it must not be null.
     */
    private String from;
    int sex;


    public void setData(List<NationwideBean.DataEntity> data) {
        this.data = data;
    }

    /**
     * Reads the stored "sex" preference with default 2 at construction. The click checks read the
     * preference again, with default 1, at tap time.
     */
    public NationwideFragmentAdapter(String from) {
        this.from = from;
        this.data = new ArrayList<>();
        sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the layout params are resolved against it.
        return new NationwideFragmentAdapter.NationwideFragmentAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nationwidefragmentadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((NationwideFragmentAdapterHolder) holder).showNationwideFragmentAdapter(position);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Inner, non-static class, so it reads the adapter's data, from and nationListener directly.
     */
    public class NationwideFragmentAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.describe_tv)
        TextView describeTv;
        @BindView(R.id.baoming_tv)
        TextView baomingTv;
        @BindView(R.id.start_tv)
        TextView startTv;
        @BindView(R.id.start_tv1)
        TextView start_tv1;
        @BindView(R.id.qw_tv)
        TextView qwTv;
        @BindView(R.id.qm_tv)
        TextView qmTv;
        @BindView(R.id.jubapo_iv)
        TextView jubapo_iv;
        @BindView(R.id.head_iv1)
        SVGAImageView head_iv1;
        @BindView(R.id.vip_iv)
        ImageView vip_iv;
        @BindView(R.id.state_tv)
        TextView state_tv;
        @BindView(R.id.time_tv)
        TextView time_tv;
        @BindView(R.id.age_tv)
        TextView age_tv;
        @BindView(R.id.TextView_Notion_layout)
        TextView TextView_Notion_layout;
        @BindView(R.id.TextView_Notion_space)
        TextView TextView_Notion_space;
        @BindView(R.id.TextView_Notion_price_layout)
        TextView TextView_Notion_price_layout;
        @BindView(R.id.TextView_Notion_price)
        TextView TextView_Notion_price;
        @BindView(R.id.tv_topView)
        TextView tv_topView;

        public NationwideFragmentAdapterHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through
            // NationwideFragmentAdapter$NationwideFragmentAdapterHolder_ViewBinding; the returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);

        }


        /**
         * Sets every row view for the given position. The click lambdas capture position and read
         * data when tapped, not when bound.
         */
        public void showNationwideFragmentAdapter(final int position) {
            // A new SvgaUtils is created for head_iv1 on every bind.
            SvgaUtils svgaUtils = new SvgaUtils(itemView.getContext(), head_iv1);
            svgaUtils.initAnimator();
            // Holders are recycled, so both badges are made visible again before the checks below
            // may hide them.
            vip_iv.setVisibility(View.VISIBLE);
            head_iv1.setVisibility(View.VISIBLE);
            // coin_sort 3 or 4 shows vip1, 5 shows vip2, and 1 or 2 shows vip. Any other value,
            // such as 0, hides the badge.
            if (data.get(position).getCoin_sort() == 4 || data.get(position).getCoin_sort() == 3) {
                vip_iv.setImageResource(R.mipmap.vip1);
            } else if (data.get(position).getCoin_sort() == 5) {
                vip_iv.setImageResource(R.mipmap.vip2);
            } else if (data.get(position).getCoin_sort() == 1 || data.get(position).getCoin_sort() == 2) {
                vip_iv.setImageResource(R.mipmap.vip);
            } else {
                vip_iv.setVisibility(View.GONE);
            }

            // Only sex 2 loads girl_icon into head_iv1; any other value hides that view.
            if (data.get(position).getSex() == 2) {
                Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(head_iv1);
            } else {
                head_iv1.setVisibility(View.GONE);
            }

            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getHeader_img(), headIv);
            // Names longer than three characters are cut to three plus "..", so "Alexander"
            // becomes "Ale..". getNick_name must be non-null, because this runs outside any try.
            if (data.get(position).getNick_name().length() > 3) {
                nameTv.setText(data.get(position).getNick_name().substring(0, 3) + "..");
            } else {
                nameTv.setText(data.get(position).getNick_name());

            }
            // sex 1 gets the nan icon and the boder_all__sex_mnan background. Any other value gets
            // nv and boder_all__sex_womnan.
            if (data.get(position).getSex() == 1) {
                Drawable drawable1 = itemView.getContext().getResources().getDrawable(R.mipmap.nan);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set
                // first; without them the icon has zero size.
                drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getMinimumHeight());
                age_tv.setCompoundDrawables(drawable1, null, null, null);

                age_tv.setText(data.get(position).getAge() + "");
                age_tv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));
            } else {
                Drawable drawable1 = itemView.getContext().getResources().getDrawable(R.mipmap.nv);
                drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getMinimumHeight());
                age_tv.setCompoundDrawables(drawable1, null, null, null);
                age_tv.setText(data.get(position).getAge() + "");
                age_tv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));

            }
            // Builds "job · place", for example "Chef · Paris". With a job but no place, the text
            // ends in " · ".
            StringBuffer s = new StringBuffer();
            if (!Tools.isEmpty(data.get(position).getJob())) {
                s.append(data.get(position).getJob());
                s.append(" · ");

            }

            if (!Tools.isEmpty(data.get(position).getPlace())) {
                s.append(data.get(position).getPlace());
            }

            // Only the nearby list adds distance, joined with " | " when a job or place came
            // before it.
            if (from.equals("附近")) {
                if (Tools.isEmpty(s.toString())) {
                    s.append(data.get(position).getDistance());

                } else {
                    s.append(" | ");
                    s.append(data.get(position).getDistance());

                }
            }
            // A positive top_id shows the tv_topView label.
            if (data.get(position).getTop_id()>0){
                tv_topView.setVisibility(View.VISIBLE);
            }else {
                tv_topView.setVisibility(View.GONE);
            }
            // Any exception in this block is printed, and binding carries on with the description.
            try {

                // A non-null spec shows both the spec text and its layout label; null hides both.
                if (data.get(position).getSpec() != null) {
                    TextView_Notion_space.setText(data.get(position).getSpec());
                    TextView_Notion_space.setVisibility(View.VISIBLE);
                    TextView_Notion_layout.setVisibility(View.VISIBLE);
                } else {
                    TextView_Notion_space.setVisibility(View.GONE);
                    TextView_Notion_layout.setVisibility(View.GONE);
                }

                // Price is shown only for skill_type 1, with its number converted to text.
                if (data.get(position).getSkill_type() == 1) {
                    if (data.get(position).getPrice() + "" != null) {
                        TextView_Notion_price_layout.setVisibility(View.VISIBLE);
                        TextView_Notion_price.setVisibility(View.VISIBLE);
                        TextView_Notion_price.setText(data.get(position).getPrice() + "");
                    } else {
                        TextView_Notion_price_layout.setVisibility(View.GONE);
                        TextView_Notion_price.setVisibility(View.GONE);

                    }
                } else {
                    TextView_Notion_price_layout.setVisibility(View.GONE);
                    TextView_Notion_price.setVisibility(View.GONE);

                }

                // When no price is shown, the spec text is pulled up with a top padding of -10
                // pixels.
                if (TextView_Notion_price.getVisibility() == View.GONE) {
                    TextView_Notion_space.setPadding(0, -10, 0, 0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // The description is capped at five characters plus "..", so "Chef · Paris"
                // becomes "Chef ..". An empty description shows "保密" (private).
                if (s.toString().length() > 5) {
                    describeTv.setText(s.toString().substring(0, 5) + "..");

                } else if (s.toString().length() > 0) {
                    describeTv.setText(s);

                } else {
                    describeTv.setText("保密");

                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            // " · " is prefixed only when the description has content. A status containing "在线"
            // (online) has it replaced by "活跃" (active), other statuses get "活跃" appended, and an
            // empty status gives "最近活跃" (recently active).
            StringBuffer s1 = new StringBuffer();
            if (!Tools.isEmpty(data.get(position).getOnline_status())) {
                if (s.length() > 0) {
                    s1.append(" · ");
                    s1.append(data.get(position).getOnline_status().contains("在线") ? data.get(position).getOnline_status().replace("在线", "活跃") : data.get(position).getOnline_status() + "活跃");
                } else {
                    s1.append(data.get(position).getOnline_status().contains("在线") ? data.get(position).getOnline_status().replace("在线", "活跃") : data.get(position).getOnline_status() + "活跃");
                }
            } else {
                if (s.length() > 0) {
                    s1.append(" · ");
                    s1.append("最近活跃");
                } else {
                    s1.append("最近活跃");
                }

            }

            state_tv.setText(s1);

            // Milliseconds elapsed since update_time, which DateUtil.dateToTimeStamp parses.
            long aLong = new Date().getTime() - DateUtil.dateToTimeStamp(data.get(position).getUpdate_time());
            // The thresholds are 5 min, 30 min, 1 h, 2 h, 4 h, 12 h and 24 h in milliseconds. For
            // example, 45 minutes is 2,700,000 ms and shows "1小时以内" (within an hour). A negative
            // gap also lands here, and anything past 24 h shows the date from
            // DateUtil.stampToDate2.
            if (aLong <= 300000) {
                time_tv.setText("刚刚发布");
            } else if (aLong <= 1800000) {
                time_tv.setText("5分钟前");
            } else if (aLong <= 3600000) {
                time_tv.setText("1小时以内");
            } else if (aLong <= 7200000) {
                time_tv.setText("1小时前");
            } else if (aLong <= 14400000) {
                time_tv.setText("2小时前");
            } else if (aLong <= 43200000) {
                time_tv.setText("今天");
            } else if (aLong <= 86400000) {
                time_tv.setText("昨天");
            } else {
                time_tv.setText(DateUtil.stampToDate2(DateUtil.dateToTimeStamp(data.get(position).getUpdate_time())));
            }
            // Both branches show the skill name, so skill_type does not change this text.
            if (data.get(position).getSkill_type() == 1){
                start_tv1.setText(data.get(position).getSkill_name());
            }else {
                start_tv1.setText(data.get(position).getSkill_name());
            }
            // The "期望对象：" (wished-for partner) prefix stays even when wish_object is empty.
            if (Tools.isEmpty(data.get(position).getWish_object())) {
                qwTv.setText("期望对象：");

            } else {
                qwTv.setText("期望对象：" + data.get(position).getWish_object());
            }

            baomingTv.setText("联系TA");
            // Hands the bound position to nationListener; what happens on tap is up to the
            // listener given to setNationListener.
            baomingTv.setOnClickListener(view -> {
                nationListener.onclick(position);


            });
            jubapo_iv.setOnClickListener(view -> {
                // Opens the report screen only for a user whose sex differs from the stored
                // preference, read with default 1. Same-sex rows get a toast saying the info can't
                // be viewed. The tap also returns without action when the first eight characters
                // of the stored token equal the row's user_id.
                if (data.get(position).getSex() != Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1)) {
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8).equals(data.get(position).getUser_id())) {
                        return;
                    }
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Report_Activity.class).putExtra("user_id", data.get(position).getUser_id()));
                } else {
                    Toast.makeText(itemView.getContext(), "当前用户信息不可查看", Toast.LENGTH_SHORT).show();

                }
            });
            // Runs the same two checks as the report button, but opens UserInfoActivity with
            // user_id passed as a string.
            headIv.setOnClickListener(view -> {
                if (data.get(position).getSex() != Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1)) {
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8).equals(data.get(position).getUser_id())) {
                        return;
                    }
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(position).getUser_id() + ""));
                } else {
                    Toast.makeText(itemView.getContext(), "当前用户信息不可查看", Toast.LENGTH_SHORT).show();
                }
            });
        }


    }

    /**
     * This is the only place nationListener is assigned, so it must be called before a contact
     * button is tapped.
     */
    public void setNationListener(NationListener nationListener) {
        this.nationListener = nationListener;
    }

    NationListener nationListener;


    /**
     * Callback that receives the row position of the tapped contact button.
     */
    public interface NationListener {
        void onclick(int i);
    }
}
