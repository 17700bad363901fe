/*
 * Shows skill categories from one of three lists, data, game or fun, and each list is filled by
 * its own setter that replaces its contents and notifies the adapter. Row count, row content and
 * tap handling all use the first non-empty list in that order, so data hides game and game hides
 * fun even when all three are set. Each row shows the entry's image and skill name and marks some
 * of the first positions with the hot_iv icon. A tap reports the entry through AddListener, which
 * must be set before rows are tapped.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.CateBean;
import com.tm.rentpomelo.utils.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class Add_Qualifications_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<CateBean.Underline> data = new ArrayList<>();
    private List<CateBean.Underline> game = new ArrayList<>();
    private List<CateBean.Underline> fun = new ArrayList<>();
     /**
      * Called from row click handlers without a null check.
      */
     AddListener addListener;

     /**
      * Only data changes here. Setting it to an empty list lets game, or else fun, supply the
      * rows. A null list throws at addAll after clearing.
      */
     public void setData(List<CateBean.Underline> list){
         data.clear();
         data.addAll(list);
         notifyDataSetChanged();

     }

     public void setGame(List<CateBean.Underline> list){
         game.clear();
         game.addAll(list);
         notifyDataSetChanged();
     }


     public void setFun(List<CateBean.Underline> list){
         fun.clear();
         fun.addAll(list);
         notifyDataSetChanged();
     }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Add_Qualifications_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.add_qualifications_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Add_Qualifications_AdapterHolder)holder).showAdd_Qualifications_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        // Example: with data empty, game holding 4 entries and fun holding 10, the count is 4. The
        // bind and click code pick game as well, so positions 0 to 3 stay in range.
        if (data.size()>0){
            return data.size();
        }else if (game.size()>0){
            return game.size();
        }else {
            return fun.size();
        }

    }

    public class Add_Qualifications_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.classify_child_image)
        ImageView classifyChildImage;
        @BindView(R.id.class_childe_name_tv)
        TextView classChildeNameTv;
        @BindView(R.id.hot_iv)
        ImageView hot_iv;
        public Add_Qualifications_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        void showAdd_Qualifications_AdapterHolder(final int position){
            // Positions 0 and 1 show hot_iv. Position 2 shows it only when game is empty. No
            // branch hides it, so in all other cases the icon keeps the visibility the view
            // already has.
            if (position == 0 ||position == 1 ){
                hot_iv.setVisibility(View.VISIBLE);
            }else if (position == 2){
                if (game.size() > 0){

                }else {
                    hot_iv.setVisibility(View.VISIBLE);
                }
            }

            // Same list order as getItemCount. A different order here would index a list whose
            // size was not used for the row count.
            if (data.size() > 0){
                ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),data.get(position).getImg(),classifyChildImage);
                Glide.with(itemView.getContext()).load(data.get(position).getImg()).into(classifyChildImage);
                classChildeNameTv.setText(""+data.get(position).getSkill_name());
            }else if (game.size() > 0){
                ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),game.get(position).getImg(),classifyChildImage);
                classChildeNameTv.setText(""+game.get(position).getSkill_name());
            }else {
                ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),fun.get(position).getImg(),classifyChildImage);
                classChildeNameTv.setText(""+fun.get(position).getSkill_name());
            }



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The list is chosen again at tap time, not at bind time. A setter call
                    // between bind and tap can therefore change which list the captured position
                    // indexes.
                    if (data.size()>0){
                        String id = ""+data.get(position).getSkill_id();
                        String name = data.get(position).getSkill_name();
                        addListener.onclick(id,name,false);
                    }else if (game.size()>0){
                        String id = ""+game.get(position).getSkill_id();
                        String name = game.get(position).getSkill_name();
                        addListener.onclick(id,name,true);
                    }else {
                        String id = ""+fun.get(position).getSkill_id();
                        String name = fun.get(position).getSkill_name();
                        addListener.onclick(id,name,true);
                    }

                }
            });
        }
    }

    public void setAddListener(AddListener addListener){
        this.addListener = addListener;
    }
    /**
     * gset is false when the tapped entry came from data and true when it came from game or fun.
     * id is the skill id turned into text.
     */
    public interface AddListener{
        void onclick(String id,String name,boolean gset);
    }
}
