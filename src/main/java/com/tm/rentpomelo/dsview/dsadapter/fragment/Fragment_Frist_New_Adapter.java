/*
 * Lists FristNewBean.DataBean entries as cards, each showing an avatar, a sex label with icon, an
 * age, job and place line, a publish-time line, a nickname, an explanation, a skill name and an
 * optional price in diamonds. setData and the constructor keep the caller's list itself rather
 * than a copy, so every row reads the caller's list. Tapping the avatar opens DsUserInfoActivity
 * for that user. Tapping the apply area reports the row position through the InviteSign callback,
 * which must be set with setInviteSign first.
 */
package com.tm.rentpomelo.dsview.dsadapter.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.DsUserInfoActivity;
import com.tm.rentpomelo.bean.fragment.FristNewBean;
import com.tm.rentpomelo.common.AppContext;

import java.util.List;

public class Fragment_Frist_New_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller, not copied; it must not be null, since getItemCount reads its size.
     */
    private List<FristNewBean.DataBean> data;
    /**
     * Null until setInviteSign is called; a tap on the apply area before then would throw.
     */
    private InviteSign inviteSign;
    public void setData(List<FristNewBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((Fragment_Frist_Child_AdapterHolder) holder).showFragment_Frist_Child_AdapterHolder(position);
    }

    public Fragment_Frist_New_Adapter(List<FristNewBean.DataBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Fragment_Frist_Child_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_frist_child_adapter, parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setInviteSign(InviteSign inviteSign) {
        this.inviteSign = inviteSign;
    }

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
        @BindView(R.id.start_tv)
        TextView start_tv;
        @BindView(R.id.end_tv)
        TextView end_tv;
        @BindView(R.id.child_satate_tv1)
        TextView child_satate_tv1;
        Fragment_Child_Img_Adapter adapter;

        Fragment_Frist_Child_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFragment_Frist_Child_AdapterHolder(final int position) {
            // Every bind shows need_layout and hides child_layout, so only the need layout of the
            // card is made visible here.
            need_layout.setVisibility(View.VISIBLE);
            child_layout.setVisibility(View.GONE);
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(first_child_name_iv);
            // This age text is replaced just below by the sex label, so child_age_tv ends up
            // showing only 男 or 女 with its icon.
            child_age_tv.setText(data.get(position).getAge() + "");
            // Sex 1 gets 男 with the nan icon; any other value gets 女, the nv icon and an
            // orange-red text colour.
            if (data.get(position).getSex()==1){
                Drawable rightDrawable = itemView.getResources().getDrawable(R.mipmap.nan);
                // setCompoundDrawables draws nothing unless bounds are set, so the bounds come
                // from the drawable's own size.
                rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getMinimumHeight());
                child_age_tv.setCompoundDrawables(rightDrawable, null, null, null);
                child_age_tv.setText("男");
            }else {
                child_age_tv.setTextColor(Color.parseColor("#FE5420"));
                Drawable rightDrawable = itemView.getResources().getDrawable(R.mipmap.nv);
                rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getMinimumHeight());
                child_age_tv.setCompoundDrawables(rightDrawable, null, null, null);
                child_age_tv.setText("女");
            }


            // Builds the status line. For example, age 25, job "teacher", skill_type 2 and place
            // "park" give " | 25岁 | teacher | park". The place part is left out for other skill
            // types or for an empty place.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(" | ");
            stringBuffer.append(data.get(position).getAge());
            stringBuffer.append("岁");
            stringBuffer.append(" | ");
            stringBuffer.append(data.get(position).getJob());
            if (data.get(position).getSkill_type()==2&&!Tools.isEmpty(data.get(position).getPlace())){
                stringBuffer.append(" | ");
                stringBuffer.append(data.get(position).getPlace());
            }
            child_satate_tv.setText(stringBuffer);
            StringBuffer stringBuffer1 = new StringBuffer();
            // The publish-time line appears only when the stored "sex" preference, which defaults
            // to 1, is something other than 1. Otherwise the line is set to empty text, which also
            // clears a recycled row.
            if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 1)!=1) {
                if (!Tools.isEmpty(data.get(position).getPublish_time())){
                    stringBuffer1.append(" | ");
                    stringBuffer1.append(data.get(position).getPublish_time());
                    stringBuffer1.append("发布");
                }else {
                    // Without a publish time, the fixed text 3天前发布 is shown instead.
                    stringBuffer1.append(" | ");
                    stringBuffer1.append("3天前发布");
                }
            }
            child_satate_tv1.setText(stringBuffer1);
            child_name_tv.setText(data.get(position).getNick_name() + "");
            child_signature_tv.setText(data.get(position).getExplain() + "");
            // Skill type 1 shows the price with the 钻 suffix, shows the end text and uses 给 as the
            // lead text. Other types hide the price and end text and take the lead text from the
            // stored "startString" preference.
            if (data.get(position).getSkill_type() == 1) {
                child_price_tv.setText(data.get(position).getPrice() + "钻");
                child_price_tv.setVisibility(View.VISIBLE);
                end_tv.setVisibility(View.VISIBLE);
                start_tv.setText("给");
            }else {
                child_price_tv.setVisibility(View.GONE);
                end_tv.setVisibility(View.GONE);
                start_tv.setText(Tools.getSharedPreferencesValues(itemView.getContext(), "startString"));
            }
            skill_name_tv.setText("【" + data.get(position).getSkill_name() + "】");
            itemView.setOnClickListener(v -> {
            });
            first_child_name_iv.setOnClickListener(v -> {
               // The user id is sent as a string extra under "user_id".
               itemView.getContext().startActivity(new Intent(itemView.getContext(),DsUserInfoActivity.class).putExtra("user_id",data.get(position).getUser_id()+""));
            });
            child_apply_layout.setOnClickListener(v -> {
                // Passes the position captured when this row was last bound.
                inviteSign.voice_iv(position);
            });

        }

    }

    public interface WalkListener {
        void voice_iv(int position);
    }

    /**
     * Callback for taps on a row's apply area; it receives the adapter position of that row.
     */
    public interface InviteSign {
        void voice_iv(int position);
    }
}
