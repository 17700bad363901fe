/*
 * Lists need entries in a RecyclerView, one row per entry of an internal list. setNeeds replaces
 * that list and redraws the rows. Each row's holder reads its entry by position, chooses the price
 * and start text by skill type, and reports taps on the apply area to the listener given to
 * setNeedListener. That listener has to be set before any apply area is tapped.
 */
package com.tm.rentpomelo.view.adapter.activity;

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
import com.tm.rentpomelo.bean.activity.OtherUserInfoBean;
import com.tm.rentpomelo.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class UserNeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<OtherUserInfoBean.needs> needs = new ArrayList<>();
    private String age, nick_name, header_img;
    private int sex;

    /**
     * Copies the given entries into the adapter's own list, so later edits to the caller's list
     * show only after the next call; a null argument fails in addAll.
     */
    public void setNeeds(List<OtherUserInfoBean.needs> needs) {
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
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with attachToRoot false because RecyclerView attaches them itself.
        return new UserNeedAdapterHOlder(LayoutInflater.from(parent.getContext()).inflate(R.layout.userneedadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ((UserNeedAdapterHOlder) holder).showUserNeedAdapterHOlder(position);
    }

    @Override
    public int getItemCount() {
        return needs.size();
    }

    public class UserNeedAdapterHOlder extends RecyclerView.ViewHolder {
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
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both branches set visibility and text because a holder is reused for other positions and
         * would otherwise keep the previous row's state; with three needs, positions 0 and 1 show
         * the divider and position 2 hides it.
         */
        void showUserNeedAdapterHOlder(final int position) {
            // The divider is hidden below the last item only
            if(position == needs.size()-1){
                need_v.setVisibility(View.GONE);
            } else {
                need_v.setVisibility(View.VISIBLE);
            }
            // Skill type 1 shows the price with a fixed suffix, the end text and a fixed start
            // text. Any other type hides the price and end text and reads the start text from the
            // shared preference stored under startString.
            if (needs.get(position).getSkill_type() == 1) {
                price_tv.setText(needs.get(position).getPrice() + "钻");
                price_tv.setVisibility(View.VISIBLE);
                end_tv.setVisibility(View.VISIBLE);
                start_tv.setText("给");
            } else {
                price_tv.setVisibility(View.GONE);
                end_tv.setVisibility(View.GONE);
                start_tv.setText(Tools.getSharedPreferencesValues(itemView.getContext(), "startString"));
            }
            skill_name_tv.setText("【" + needs.get(position).getSkill_name() + "】");

            // Concatenating with an empty string turns a null explanation into the text null
            // instead of throwing.
            signatureTv.setText("" + needs.get(position).getExplain());
            // The lambda keeps the position from bind time and passes it to the listener.
            applyLayout.setOnClickListener(view -> {
                needListener.Onclick(position);
            });
        }
    }

    public interface NeedListener {
        void Onclick(int pos);
    }

    NeedListener needListener;

    public void setNeedListener(NeedListener needListener) {
        this.needListener = needListener;
    }
}
