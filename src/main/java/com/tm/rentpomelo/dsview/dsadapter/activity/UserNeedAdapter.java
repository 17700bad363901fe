/*
 * Shows a user's needs as rows, each with a skill name, an explanation and, for skill type 1, a
 * price. setNeeds replaces the rows and refreshes the list. onBindViewHolder passes the row
 * position to the holder, which reads the need from the adapter's list and fills its views. A tap
 * on a row's apply area goes to the listener set by setNeedListener, along with that row's
 * position. The age, nickname, avatar and sex setters only store values on the adapter.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.bean.activity.OtherUserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class UserNeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives taps on the apply area. The tap handler calls it without a null check, so it must
     * be set before any row's apply area is tapped.
     */
    NeedListener needListener;
    /**
     * The adapter's own copy of the rows. setNeeds refills it instead of keeping the caller's
     * list, so later changes to that list do not reach the adapter.
     */
    private List<OtherUserInfoBean.needs> needs = new ArrayList<>();
    private String age;
    private String nick_name;
    private String header_img;
    private int sex;
    public void setNeeds(List<OtherUserInfoBean.needs> needs) {
        // Clearing first makes each call a replacement, not an append. Passing an empty list
        // empties the view.
        this.needs.clear();
        this.needs.addAll(needs);
        notifyDataSetChanged();
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setHeader_img(String header_img) {
        this.header_img = header_img;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        // The second argument is the view type. There is a single row layout, so it is not used.
        return new UserNeedAdapterHOlder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.userneedadapter,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((UserNeedAdapterHOlder)viewHolder).showUserNeedAdapterHOlder(position);
    }

    @Override
    public int getItemCount() {
        return needs.size();
    }
    public class UserNeedAdapterHOlder extends RecyclerView.ViewHolder{

        @BindView(R.id.content_layout)
        LinearLayout contentLayout;
        @BindView(R.id.signature_tv)
        TextView signatureTv;
        @BindView(R.id.apply_layout)
        LinearLayout applyLayout;
        @BindView(R.id.skill_name_tv)
        TextView skill_name_tv;
        @BindView(R.id.price_tv)
        TextView price_tv;
        @BindView(R.id.need_v)
        View need_v;
        @BindView(R.id.start_tv)
        TextView start_tv;
        @BindView(R.id.end_tv)
        TextView end_tv;
        public UserNeedAdapterHOlder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    void showUserNeedAdapterHOlder(int position){
        // Only the last row hides need_v. For example, in a 3-item list, position 2 equals size-1
        // (2), so that row's need_v goes GONE.
        if(position==needs.size()-1){
            need_v.setVisibility(View.GONE);
        }
        // For skill type 1, the row shows the price with a unit suffix, shows end_tv, and puts a
        // fixed word in start_tv. For any other type, both price_tv and end_tv are hidden and
        // start_tv takes the value saved under the shared preference key 'startString'.
        if(needs.get(position).getSkill_type()==1){
            price_tv.setText(needs.get(position).getPrice()+"钻");
            price_tv.setVisibility(View.VISIBLE);
            end_tv.setVisibility(View.VISIBLE);
            start_tv.setText("给");
        }  else {
            price_tv.setVisibility(View.GONE);
            end_tv.setVisibility(View.GONE);
            start_tv.setText(Tools.getSharedPreferencesValues(itemView.getContext(),"startString"));
        }
        // The skill name is wrapped in corner brackets. The empty-string concatenation on the next
        // line turns a null explanation into the text 'null' instead of throwing.
        skill_name_tv.setText("【"+needs.get(position).getSkill_name()+"】");
        signatureTv.setText(""+needs.get(position).getExplain());
            // The lambda captures the position from this bind, so a recycled holder reports the
            // position it was most recently bound to.
            applyLayout.setOnClickListener(v -> needListener.Onclick(position));
        }
    }
    /**
     * Callback for apply taps. The int is the adapter position of the tapped row.
     */
    public interface NeedListener{
        void Onclick(int position);
    }
    public void setNeedListener(NeedListener needListener){
        this.needListener = needListener;
    }
}
