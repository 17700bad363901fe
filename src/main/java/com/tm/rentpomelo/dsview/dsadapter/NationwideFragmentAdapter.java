/*
 * Shows a list of user skill offers as RecyclerView rows. Each row has an avatar, tiered VIP
 * styling, a one-line profile summary, an activity status, price or request text, and actions to
 * sign up, open the user's profile or report them. The adapter is built with a from label that
 * changes the summary, and it also reads the static SendOrderFragment.sort to add a publish-time
 * suffix. Each bind resets the row's styling and then applies it per item, because holders are
 * reused across positions. Sign-up taps go by position to a NationListener set by the owner, while
 * profile and report taps start activities directly.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.SvgaUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.DsUserInfoActivity;
import com.tm.rentpomelo.dsview.activity.home.Report_Activity;
import com.tm.rentpomelo.dsview.fragment.inmain.order.SendOrderFragment;
import com.tm.rentpomelo.bean.NationwideBean;

import java.util.ArrayList;
import java.util.List;

public class NationwideFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts as an empty list in the constructor; setData swaps in the caller's own list.
     */
    private List<NationwideBean.DataEntity> data;
    private String from;
    /**
     * Keeps the given reference rather than copying it and does not notify observers, so the rows
     * change only on the next notify or bind.
     */
    public void setData(List<NationwideBean.DataEntity> data) {
        this.data = data;
    }

    /**
     * from is compared with one fixed label during binds; when it matches, the distance is added
     * to each row's summary.
     */
    public NationwideFragmentAdapter(String from) {
        this.from=from;
        data=new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NationwideFragmentAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.nationwidefragmentadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((NationwideFragmentAdapterHolder)holder).showNationwideFragmentAdapter(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Inner class, so binds read the adapter's data, from and nationListener directly.
     */
    public class NationwideFragmentAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.head_iv)
        ImageView headIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.describe_tv)
        TextView describeTv;
        @BindView(R.id.skill_name_tv)
        TextView skillNameTv;
        @BindView(R.id.nation_layout)
        LinearLayout nationLayout;
        @BindView(R.id.baoming_tv)
        TextView baomingTv;
        @BindView(R.id.start_tv)
        TextView startTv;
        @BindView(R.id.child_price_tv)
        TextView childPriceTv;
        @BindView(R.id.end_tv)
        TextView endTv;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.skill_name_tv1)
        TextView skillNameTv1;
        @BindView(R.id.dw_tv)
        TextView dwTv;
        @BindView(R.id.sex_1_tv)
        TextView sex1Tv;
        @BindView(R.id.qw_tv)
        TextView qwTv;
        @BindView(R.id.qm_tv)
        TextView qmTv;
        @BindView(R.id.jubao_iv)
        ImageView jubao_iv;
        @BindView(R.id.jubapo_iv)
        ImageView jubapo_iv;
        @BindView(R.id.head_iv1)
        SVGAImageView head_iv1;
        @BindView(R.id.vip_iv)
        ImageView vip_iv;
        @BindView(R.id.state_tv)
        TextView state_tv;
        public NationwideFragmentAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        public void showNationwideFragmentAdapter(final int position){
            // A new SvgaUtils is built on each bind for head_iv1, and initAnimator is called
            // before any startAnimator below.
            SvgaUtils   svgaUtils=new SvgaUtils(itemView.getContext(),head_iv1);
            svgaUtils.initAnimator();
            // Resets visibility, the report view, its click handler and the name style, because a
            // reused holder may still carry the tier styling or the open report view of an earlier
            // row.
            vip_iv.setVisibility(View.VISIBLE);
            head_iv1.setVisibility(View.VISIBLE);
            jubao_iv.setVisibility(View.GONE);
            jubao_iv.setOnClickListener(null);
            nameTv.setTextColor(Color.parseColor("#333333"));
            nameTv.setTypeface(Typeface.DEFAULT);
            // coin_sort picks the tier. 3 or 4, and 5, each get their own animation, VIP icon and
            // bold name colour. 1 or 2 get the plain VIP icon and a static head image chosen by
            // sex. For any other coin_sort, sex 2 shows the girl icon without a VIP icon, and
            // anything else hides both views.
            if (data.get(position).getCoin_sort() == 4 || data.get(position).getCoin_sort() == 3) {
                svgaUtils.startAnimator("wang");
                vip_iv.setImageResource(R.mipmap.vip1);
                nameTv.setTextColor(Color.parseColor("#FF8C00"));
                nameTv.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
            } else if (data.get(position).getCoin_sort() == 5) {
                nameTv.setTextColor(Color.parseColor("#C71585"));
                nameTv.setTypeface(Typeface.DEFAULT,Typeface.BOLD);
                svgaUtils.startAnimator("huang");
                vip_iv.setImageResource(R.mipmap.vip2);
            } else if (data.get(position).getCoin_sort() ==1 ||data.get(position).getCoin_sort() ==2) {
                vip_iv.setImageResource(R.mipmap.vip);
                if (data.get(position).getSex()==2){
                    Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(head_iv1);
                }else{
                    head_iv1.setImageResource(R.mipmap.toux_vip);
                }

            } else if (data.get(position).getSex() == 2) {//女生
                Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(head_iv1);
                vip_iv.setVisibility(View.GONE);
            } else {//普通用户
                vip_iv.setVisibility(View.GONE);
                head_iv1.setVisibility(View.GONE);
            }
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),data.get(position).getHeader_img(),headIv);
            nameTv.setText(data.get(position).getNick_name());
            // The summary is the age plus a fixed suffix, then the place if non-empty, then the
            // distance when from matches, then the publish time when the shared sort matches; for
            // example, age 25, an empty place and distance D under the matching from label give
            // "25岁 | D".
            StringBuffer sb=new StringBuffer();
            sb.append(data.get(position).getAge());
            sb.append("岁");
            if (!Tools.isEmpty(data.get(position).getPlace())){
                sb.append(" | ");
                sb.append(data.get(position).getPlace());
            }
            if (from.equals("附近")){
                sb.append(" | ");
                sb.append(data.get(position).getDistance());
            }

            // SendOrderFragment.sort is static state shared with that fragment; an empty value
            // skips this step, and an empty publish time falls back to a fixed text.
            if (!Tools.isEmpty(SendOrderFragment.sort)){
                if (SendOrderFragment.sort.equals("发布时间排序")){
                    if (Tools.isEmpty(data.get(position).getPublish_time())){
                        sb.append(" | ");
                        sb.append("3天前发布");
                    }else{
                        sb.append(" | ");
                        sb.append(data.get(position).getPublish_time());
                        sb.append("发布");
                    }
                }
            }

            describeTv.setText(sb);

            StringBuffer sb1=new StringBuffer();
            // The status always starts with a separator. Because + binds tighter than ?:, the
            // suffix is appended only in the false branch, so a status containing 在线 has that word
            // replaced, while any other status T becomes T followed by the suffix.
            if (Tools.isEmpty(data.get(position).getOnline_status())){
                sb1.append(" | ");
                sb1.append("3天前活跃");
            }else{
                sb1.append(" | ");
                sb1.append(data.get(position).getOnline_status().contains("在线")?data.get(position).getOnline_status().replace("在线","活跃"):data.get(position).getOnline_status() +"活跃");
            }
            state_tv.setText(sb1);

            // Skill type 1 shows the price with its unit and the end text and sets a fixed start
            // word; any other type hides both views and reads the start text from the
            // SharedPreferences key startString.
            if (data.get(position).getSkill_type()==1){
                childPriceTv.setText(data.get(position).getPrice() +"钻");
                childPriceTv.setVisibility(View.VISIBLE);
                endTv.setVisibility(View.VISIBLE);
                startTv.setText("给");
            }else{
                childPriceTv.setVisibility(View.GONE);
                endTv.setVisibility(View.GONE);
                startTv.setText(Tools.getSharedPreferencesValues(itemView.getContext(),"startString"));

            }
            skillNameTv.setText("【"+data.get(position).getSkill_name()+"】");
            skillNameTv1.setText(data.get(position).getSkill_name());
            dwTv.setText("每单/"+data.get(position).getSpec());
            if (Tools.isEmpty(data.get(position).getWish_object())){
                qwTv.setText("期望对象：");
            }else{
                // Commas in the wish list are shown as dots, so "a,b" becomes "a.b".
                qwTv.setText("期望对象：" +data.get(position).getWish_object().replace(",","."));
            }
            // a_sex 1 and a_sex 0 map to their own labels; every other value, such as 2, shows the
            // third label.
            sex1Tv.setText("性别要求："+(data.get(position).getA_sex()==1?"男":data.get(position).getA_sex()==0?"不限":"女") );
            qmTv.setText(data.get(position).getExplain());
            // Sign-up taps only forward the bound position, so nationListener must be set before
            // any tap.
            baomingTv.setOnClickListener(view -> {
                nationListener.onclick(position);
            });
            // Each tap on jubapo_iv flips jubao_iv's visibility and sets jubao_iv's click to open
            // Report_Activity. That click passes user_id with its own type, not the String that is
            // built for the profile screen.
            jubapo_iv.setOnClickListener(view ->{
                if (jubao_iv.getVisibility()==View.VISIBLE){
                    jubao_iv.setVisibility(View.GONE);
                }else{
                    jubao_iv.setVisibility(View.VISIBLE);
                }
                jubao_iv.setOnClickListener(view1 -> {itemView.getContext().startActivity(new Intent(itemView.getContext(), Report_Activity.class).putExtra("user_id",data.get(position).getUser_id()));});
            });
            headIv.setOnClickListener(view -> {itemView.getContext().startActivity(new Intent(itemView.getContext(),DsUserInfoActivity.class).putExtra("user_id",""+data.get(position).getUser_id()));});
            // Tapping elsewhere on the row hides the report view again.
            itemView.setOnClickListener(view ->jubao_iv.setVisibility(View.GONE) );

        }
    }
    /**
     * Callback for sign-up taps; it receives the adapter position captured when the row was bound.
     */
    public interface NationListener{
        void onclick(int position);
    }
    NationListener nationListener;

    public void setNationListener(NationListener nationListener) {
        this.nationListener = nationListener;
    }
}
