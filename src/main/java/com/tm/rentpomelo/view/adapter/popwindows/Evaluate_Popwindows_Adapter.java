/*
 * Lists evaluation tags and shows each one as selected or not, toggling the selection on tap and
 * reporting the position to an EvaluteListener. Row text comes from the adapter's own copy of
 * tags, but the checked state is read from and written to the static
 * Evaluate_Popwindows.tagsBeanList. That list must therefore hold at least as many entries as
 * tags, in the same order. A tap does not redraw the row; something must refresh the adapter, for
 * example setItem, before the new border shows.
 */
package com.tm.rentpomelo.view.adapter.popwindows;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.WaitBean;
import com.tm.rentpomelo.view.popwindows.Evaluate_Popwindows;

import java.util.ArrayList;
import java.util.List;

public class Evaluate_Popwindows_Adapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    EvaluteListener evaluteListener;

    public void setEvaluteListener(EvaluteListener evaluteListener) {
        this.evaluteListener = evaluteListener;
    }

    private int item=0;
    private List<WaitBean.DataDTO.TagsDTO>tags=new ArrayList<>();
    /**
     * Refreshes every row, which redraws a toggled tag's border.
     */
    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }
    @SuppressLint("NotifyDataSetChanged")
    public void setTags(List<WaitBean.DataDTO.TagsDTO> tags) {
        // Copies the tags into this adapter's list; the item count follows this list, not the
        // static one.
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Evaluate_Popwindows_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.evaluate_popwindows_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ( (Evaluate_Popwindows_AdapterHolder)holder).showEvaluate_Popwindows_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    public class Evaluate_Popwindows_AdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.eva_pop_adapter_tv)
        TextView evaPopAdapterTv;
        public Evaluate_Popwindows_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills evaPopAdapterTv through the generated _ViewBinding class for
            // this holder.
            ButterKnife.bind(this,itemView);
        }
        void showEvaluate_Popwindows_AdapterHolder(int position){
            // Example: a tag at position 2 whose shared flag is true gets the blue border,
            // otherwise the gray one; both branches set a background, so a recycled row never
            // keeps an old border.
            if (Evaluate_Popwindows.tagsBeanList.get(position).isChencked()){
                evaPopAdapterTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all_blue_10));
            }else {
                evaPopAdapterTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all_gray_10));
            }
            evaPopAdapterTv.setText(tags.get(position).getTag_name());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the shared flag in place, so the state survives rebinding and
                    // Evaluate_Popwindows can see it; the view itself is not changed here.
                    Evaluate_Popwindows.tagsBeanList.get(position).setChencked(!Evaluate_Popwindows.tagsBeanList.get(position).isChencked());

                    // position is captured at bind time; the listener must be set before the user
                    // taps.
                    evaluteListener.Onclicl(position);
                }
            });

        }
    }
    public interface EvaluteListener{
         void Onclicl(int position);
    }
}
