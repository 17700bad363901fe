/*
 * Lists job labels from TagBean in a RecyclerView, one text row per entry, and reports the
 * position of a tapped row through LabelInterface. setData copies the given list into the
 * adapter's own list and redraws all rows.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.login.TagBean;

import java.util.ArrayList;
import java.util.List;

public class JobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<TagBean.JobsDTO> data = new ArrayList<>();
    /**
     * Replaces the adapter's own list with the given entries. The caller's list object itself is
     * not kept.
     */
    public void setData(List<TagBean.JobsDTO> data){
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Tap callback, set through setLabel_adapter. Rows call it directly when tapped.
     */
    LabelInterface labelInterface;

    public void setLabel_adapter(LabelInterface labelInterface) {
        this.labelInterface = labelInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new JobAdapterHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.label_adapter,
                parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JobAdapterHolder bbbb = (JobAdapterHolder) holder;
        bbbb.showJobAdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class JobAdapterHolder extends RecyclerView.ViewHolder{
       TextView label_tv;
       public JobAdapterHolder(View view){
           super(view);
           label_tv=view.findViewById(R.id.label_tv);
       }
       void showJobAdapterHolder(int position){
           // Concatenating with an empty string always produces a String, whatever type getJob
           // returns. A null value is shown as the text null.
           label_tv.setText(""+data.get(position).getJob());
           // The lambda captures the position from bind time and passes it to the callback.
           itemView.setOnClickListener(v -> labelInterface.Onclick(position));
       }
    }


    public interface LabelInterface{
        void Onclick(int position);
    }
}
