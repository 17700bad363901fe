/*
 * Lists room categories by name and reports the position of the tapped row to a
 * CateOnclickListener. setData copies the categories in and redraws the list. The listener, set
 * with setCateOnclickListener, is called directly on a tap, so it must be set before the list is
 * shown.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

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
    private List<RoomCateBean.DataBean> data = new ArrayList<>();
    CateOnclickListener cateOnclickListener;


    public void setCateOnclickListener(CateOnclickListener cateOnclickListener) {
        this.cateOnclickListener = cateOnclickListener;
    }

    public void setData(List<RoomCateBean.DataBean> data) {
        // The list is cleared and refilled, so repeated calls replace the entries instead of
        // appending to them.
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Create_Room_Class_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.create_room_class_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Create_Room_Class_AdapterHolder)holder).showCreate_Room_Class_AdapterHolder(data.get(position),position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Create_Room_Class_AdapterHolder extends RecyclerView.ViewHolder{
        TextView room_cate_tv;
        public Create_Room_Class_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            room_cate_tv =itemView.findViewById(R.id.room_cate_tv);
        }
        void showCreate_Room_Class_AdapterHolder(final RoomCateBean.DataBean bean, final int position){
            room_cate_tv.setText(bean.getCate_name());
            itemView.setOnClickListener(v -> {
                // Only the position is reported, so the caller has to map it back to a category
                // through a list that matches the last setData call.
                cateOnclickListener.cateOnclick(position);
            });
        }
    }
    public interface CateOnclickListener{
        void cateOnclick(int position);
    }



}
