/*
 * Shows a ranking list of users, each with a rank number, avatar, name, gender icon, a total
 * score, and a title or level. The from text given to the constructor picks the score label used
 * on every row. setData copies the ranked entries into the adapter's own list and redraws. The
 * rank comes from the position, so entries must arrive already sorted. Tapping a row opens
 * UserInfoActivity for that user.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.CrunBean;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;

public class Crunchies_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Compared with equals on every bind, so it must not be null. Only the exact charm-ranking
     * text selects the charm label, and any other text gets the diamond label.
     */
    private String from;
    private List<CrunBean.DataBean> data;

    public void setData(List<CrunBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public Crunchies_Adapter(String from) {
        this.from = from;
        data=new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Crunchies_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.crunchies_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Crunchies_AdapterHolder) holder).showCrunchies_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Crunchies_AdapterHolder extends RecyclerView.ViewHolder {
        public Crunchies_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            num_tv = itemView.findViewById(R.id.num_tv);
            level_tv = itemView.findViewById(R.id.level_tv);
            name_tv = itemView.findViewById(R.id.name_tv);
            m_num_tv = itemView.findViewById(R.id.m_num_tv);
            online_image =  itemView.findViewById(R.id.online_image);
            sex_iv= itemView.findViewById(R.id.sex_iv);
        }

        TextView num_tv, level_tv, name_tv, m_num_tv;
        ImageView online_image,sex_iv;

        void showCrunchies_AdapterHolder(int position) {
            // The rank is one-based: position 0 shows "no.1" and position 9 shows "no.10".
            num_tv.setText("no." + (position + 1));
            name_tv.setText(data.get(position).getUserInfo().getNick_name());
            Glide.with(itemView.getContext()).load(data.get(position).getUserInfo().getHeader_img()).into(online_image);

            // Sex 1 gets ic_sex_box. Every other value, including 0, gets the girl icon.
            if (data.get(position).getUserInfo().getSex()==1)
                sex_iv.setImageResource(R.mipmap.ic_sex_box);
            else
                sex_iv.setImageResource(R.mipmap.ic_sex_girl);

            // The same total field is shown under either label, and only the prefix text changes.
            if (from.equals("魅力榜"))
                m_num_tv.setText("魅力值 " + data.get(position).getTotal());
            else
                m_num_tv.setText("钻石 " + data.get(position).getTotal());
            // recycled holders may have had the level hidden
            level_tv.setVisibility(View.VISIBLE);
            // Noble ids 1 to 5 map to fixed titles and take precedence over the level. For any
            // other id, a non-empty level is shown as text, and otherwise the view is hidden. For
            // example, noble id 0 with a non-empty level shows that level.
            if (data.get(position).getNoble_id() == 1) level_tv.setText("藩王");
            else if (data.get(position).getNoble_id() == 2) level_tv.setText("郡王");
            else if (data.get(position).getNoble_id() == 3) level_tv.setText("亲王");
            else if (data.get(position).getNoble_id() == 4) level_tv.setText("皇帝");
            else if (data.get(position).getNoble_id() == 5) level_tv.setText("上神");
            else if (!Tools.isEmpty(data.get(position).getLevel())) level_tv.setText(data.get(position).getLevel()+"");
            else level_tv.setVisibility(View.GONE);

            // Replaced on each bind, so a recycled row opens the user at its current position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",""+data.get(position).getUser_id()));
                }
            });
        }
    }
}
