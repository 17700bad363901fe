/*
 * Shows a list of named entries as tag-style rows, with one row position marked as selected. The
 * caller fills the rows through setTags, picks the highlighted position through setChick, and
 * receives clicks through EvaluateListener. A click only reports the position, so the highlight
 * moves only when the caller then calls setChick. setEvaluateListener must be called before the
 * first click.
 */
package com.tm.rentpomelo.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.WaitBean;

import java.util.ArrayList;
import java.util.List;

public class Evaluate_Adapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Owned by the adapter: setTags empties it and copies the given entries in, so later additions
     * or removals on the caller's list do not change the rows.
     */
    private List<WaitBean.DataDTO> data=new ArrayList<WaitBean.DataDTO>();
     /**
      * Index of the highlighted row. It starts at 0, so the first row is blue until changed; a
      * value such as -1 matches no position and leaves every row gray.
      */
     private  int chick=0;

    public void setTags(List<WaitBean.DataDTO> tags) {
        data.clear();
        data.addAll(tags);
        notifyDataSetChanged();
    }
    public void setChick(int chick) {
        this.chick = chick;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Evaluate_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.evaluate_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Evaluate_AdapterHolder)holder).showEvaluate_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Evaluate_AdapterHolder extends RecyclerView.ViewHolder {

        TextView type_1;
        public Evaluate_AdapterHolder(@NonNull View itemView) {
            super(itemView);

            type_1 = itemView.findViewById(R.id.type_1);
        }

        void showEvaluate_AdapterHolder(int position) {

            type_1.setText(data.get(position).getName());

           if(position==chick){
               type_1.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all_blue_10 ));
           }else {
               type_1.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all_gray_10 ));
           }

           itemView.setOnClickListener(view -> {evaluateListener.Onclick(position); });
        }



    }

    EvaluateListener evaluateListener;

    public  void setEvaluateListener(EvaluateListener evaluateListener){
        this.evaluateListener=evaluateListener;
    };

    public interface EvaluateListener{
        public void Onclick(int potision);

    }

}
