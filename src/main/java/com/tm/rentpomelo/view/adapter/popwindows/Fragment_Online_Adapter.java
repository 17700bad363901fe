/*
 * Shows a list of online users in a RecyclerView. setData copies the given list into the adapter's
 * own list and redraws. Each row loads an avatar with Glide and fills in the name, the level, a
 * background chosen by sex, and the age. A row tap reports its position through OnlineOnlcick. The
 * inner holder reads the outer adapter's list, so rows reflect the last setData call.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.OnLineBean;
import com.tm.rentpomelo.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Online_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this copy of the rows. Later changes to the caller's list do not reach it
     * until setData is called again.
     */
    private List<OnLineBean.DataBean> data = new ArrayList<>();

    public void setOnlineOnlcick(OnlineOnlcick onlineOnlcick) {
        this.onlineOnlcick = onlineOnlcick;
    }

    /**
     * Receives row taps. It must be set before any row is tapped, because onClick calls it
     * directly.
     */
    OnlineOnlcick onlineOnlcick;
    public void setData(List<OnLineBean.DataBean> data){
        // Clear followed by addAll replaces the whole contents. notifyDataSetChanged then redraws
        // every row, since no per-item difference is computed.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_online_adapter,
                parent,false);
        return new Fragment_Online_Adapter.Fragment_Online_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this holder type.
        Fragment_Online_Adapter.Fragment_Online_AdapterHolder ccc = (Fragment_Online_Adapter.Fragment_Online_AdapterHolder) holder;
        ccc.showFragment_Online_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

   public class  Fragment_Online_AdapterHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.online_image)
        RoundImageView onlineImage;
        @BindView(R.id.online_image_tv)
        TextView onlineImageTv;
        @BindView(R.id.vip_num_tv)
        TextView vipNumTv;
        @BindView(R.id.ag_tv)
        TextView agTv;
        public  Fragment_Online_AdapterHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
        void showFragment_Online_AdapterHolder(int position){
            // Every field is looked up by position in the adapter's list on each bind, so a
            // recycled holder shows the current row.
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).into(onlineImage);
           onlineImageTv.setText(data.get(position).getNick_name());
           // Prefixing an empty string turns the numeric level into text. That makes setText use
           // the CharSequence overload instead of treating the number as a resource id.
           vipNumTv.setText(""+data.get(position).getLevel());
            // A sex value of 1 picks the boy background. Any other value, including 0, picks the
            // girl background.
            if (data.get(position).getSex()==1) {
                agTv.setBackground(itemView.getResources().getDrawable(R.mipmap.icon_sex_boy));
            }else{
                agTv.setBackground(itemView.getResources().getDrawable(R.mipmap.icon_sex_girl));
            }
           agTv.setText(""+data.get(position).getAge());
            // A new listener is attached on every bind. It reports the position passed at bind
            // time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onlineOnlcick.Onclick(position);
                }
            });
        }
    }



    /**
     * Callback for row taps. It receives the position of the tapped row.
     */
    public interface OnlineOnlcick{
           void Onclick(int position);
    }

}
