/*
 * Lists room categories as text rows and reports which one is tapped. setData copies the
 * categories into the adapter's own list and redraws. onBindViewHolder hands each row its category
 * and position, and a tap passes that position to the registered CateOnclickListener.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.RoomCateBean;

import java.util.ArrayList;
import java.util.List;

public class Create_Room_Class_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned list, never null, and replaced as a whole by setData.
     */
    private List<RoomCateBean.DataBean> data;
    CateOnclickListener cateOnclickListener;

    public void setCateOnclickListener(CateOnclickListener cateOnclickListener) {
        this.cateOnclickListener = cateOnclickListener;
    }

    public void setData(List<RoomCateBean.DataBean> data) {
        // Clearing and then adding replaces the contents instead of appending to them.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public Create_Room_Class_Adapter() {
        data = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Create_Room_Class_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.create_room_class_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Create_Room_Class_AdapterHolder) holder).showCreate_Room_Class_AdapterHolder(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Create_Room_Class_AdapterHolder extends RecyclerView.ViewHolder {
        public Create_Room_Class_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            room_cate_tv = itemView.findViewById(R.id.room_cate_tv);
        }

        TextView room_cate_tv;

        void showCreate_Room_Class_AdapterHolder(RoomCateBean.DataBean dataBean, int position) {
            room_cate_tv.setText(dataBean.getCate_name());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the position captured at bind time, not the category itself. The
                    // listener must be set before the first tap, because it is not checked for
                    // null.
                    cateOnclickListener.cateOnclick(position);
                }
            });
        }
    }

    public interface CateOnclickListener {
        /**
         * Receives the adapter position of the tapped category, in the same order the list was
         * given to setData.
         */
        void cateOnclick(int position);
    }
}
