/*
 * Shows a list of people, one row per ManageListBean.DataBean held in the adapter's own list.
 * setData replaces that list's contents and redraws every row. Each ButterKnife-bound holder reads
 * the entry at its position and fills in a Glide-loaded avatar, a level number, an age badge whose
 * background depends on sex, a status label and a nickname. Clicking a row reports its position to
 * the listener given through setManageItemOncilck.
 */
package com.tm.rentpomelo.view.adapter.fragment;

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
import com.tm.rentpomelo.bean.fragment.ManageListBean;
import com.tm.rentpomelo.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Framgent_Manage_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.framgent_manage_adapter, parent, false);
        return new Framgent_Manage_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Framgent_Manage_AdapterHolder) holder).showFramgent_Manage_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    ManageItemOncilck manageItemOncilck;

    public void setManageItemOncilck(ManageItemOncilck manageItemOncilck) {
        this.manageItemOncilck = manageItemOncilck;
    }

    public interface ManageItemOncilck {
        void Onclick(int postion);
    }

    private List<ManageListBean.DataBean> data;

    /**
     * The elements are copied into the adapter's own list, so later changes to other do not show
     * until setData is called again. An empty other empties the view.
     */
    public void setData(List<ManageListBean.DataBean> other) {
        data.clear();
        data.addAll(other);
        notifyDataSetChanged();
    }

    private int roomType;

    /**
     * The list starts empty, so getItemCount returns 0 until setData runs. roomType is read only
     * when a row with status 2 is shown.
     */
    public Framgent_Manage_Adapter(int roomType) {
        this.roomType = roomType;
        data = new ArrayList<>();
    }

    public class Framgent_Manage_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.online_image)
        RoundImageView onlineImage;
        @BindView(R.id.online_image_tv)
        TextView onlineImageTv;
        @BindView(R.id.vip_num_tv)
        TextView vipNumTv;
        @BindView(R.id.ag_tv)
        TextView agTv;
        @BindView(R.id.status_tv)
        TextView statusTv;

        public Framgent_Manage_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showFramgent_Manage_AdapterHolder(final int postion) {
            // Sex 1 gets the boy background. Every other value, including 0, gets the girl
            // background.
            if (data.get(postion).getSex() == 1) {
                agTv.setBackground(itemView.getResources().getDrawable(R.mipmap.icon_sex_boy));
            } else {
                agTv.setBackground(itemView.getResources().getDrawable(R.mipmap.icon_sex_girl));
            }

            Glide.with(itemView.getContext()).load(data.get(postion).getHeader_img()).into(onlineImage);
            // Appending an empty string turns the int into text. Passing the bare int to setText
            // would make it be read as a string resource id.
            vipNumTv.setText(data.get(postion).getLevel() + "");
            agTv.setText(data.get(postion).getAge() + "");
            // Status 1, 2 and 3 each get their own label. Any other value falls through to the
            // last, default label.
            if (data.get(postion).getStatus() == 1) {
                statusTv.setText("房主");
            } else if (data.get(postion).getStatus() == 2) {
                if (roomType == 2 || roomType == 4) {
                    statusTv.setText("接待");
                } else {
                    statusTv.setText("接待");
                }
            } else if (data.get(postion).getStatus() == 3) {
                statusTv.setText("管理员");
            } else {
                statusTv.setText("普通成员");
            }
            onlineImageTv.setText(data.get(postion).getNick_name());

            // The listener is called without a null check, so setManageItemOncilck must run before
            // any row is clicked. The position reported is the one captured at this bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manageItemOncilck.Onclick(postion);
                }
            });
        }
    }
}
