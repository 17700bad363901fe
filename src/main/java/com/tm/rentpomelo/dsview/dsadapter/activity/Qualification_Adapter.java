/*
 * Shows a list of skill qualifications in a RecyclerView and passes row actions to a ShelfSkill
 * callback. setData replaces the backing list with the given items and redraws all rows. Each
 * holder reads its item by position to choose the shelf badge, the review label and which buttons
 * show, then loads the image with Glide. Edit taps open DsAdd_Detail_Acticity for the skill. Shelf
 * and delete taps go to the callback, which must be set through setShelfSkill before such a tap.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.content.Intent;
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
import com.tm.rentpomelo.dsview.activity.user.DsAdd_Detail_Acticity;
import com.tm.rentpomelo.bean.usercenter.QualificationBean;

import java.util.ArrayList;
import java.util.List;

public class Qualification_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter keeps its own list: setData clears and refills it rather than keeping the
     * caller's list. Later changes to the caller's list don't show until setData runs again.
     */
    private  List<QualificationBean.DataBean>data=new ArrayList<>();
    /**
     * Receives shelf toggles and deletes. It stays null until setShelfSkill is called.
     */
    ShelfSkill shelfSkill;
    public void setShelfSkill(ShelfSkill shelfSkill) {
        this.shelfSkill = shelfSkill;
    }
    public void setData(List<QualificationBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the RecyclerView's layout
        // params, while the RecyclerView does the attaching itself.
        return new Qualification_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_qualification,parent,false));
    }

    /**
     * onCreateViewHolder always builds a Qualification_AdapterHolder, so this cast holds for every
     * row.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Qualification_AdapterHolder) holder).showQualification_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Qualification_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.accept_tv)
        TextView acceptTv;
        @BindView(R.id.qualification_iv)
        ImageView qualificationIv;
        @BindView(R.id.qualification_title_tv)
        TextView qualificationTitleTv;
        @BindView(R.id.change_tv)
        TextView changeTv;
        @BindView(R.id.label_tv)
        TextView labelTv;
        @BindView(R.id.labeing_tv)
        TextView labeing_tv;
        @BindView(R.id.sm_tv)
        TextView sm_tv;
        @BindView(R.id.delete_tv)
        TextView delete_tv;
        Qualification_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        /**
         * is_use 0 means off the shelf: the badge is gray and the label offers to put the service
         * on the shelf. Any other value shows the yellow badge and offers to take the service
         * down.
         */
        void showQualification_AdapterHolder(int position){
            if(data.get(position).getIs_use()==0){
                acceptTv.setBackground(itemView.getResources().getDrawable(R.drawable.round_bc_bottom_gray_4));
                acceptTv.setText("已下架");
                labelTv.setText("上架服务");
            }else {
                acceptTv.setBackground(itemView.getResources().getDrawable(R.drawable.round_bc_bottom_yellow_4));
                acceptTv.setText("已上架");
                labelTv.setText("下架服务");
            }
            // Status 0 is under review and hides the edit button. Status 1 is approved, and any
            // other value is treated as rejected; both show the edit button. sm_tv stays hidden in
            // all three cases.
            if(data.get(position).getStatus()==0){
                   labeing_tv.setText("审核中");
                   changeTv.setVisibility(View.GONE);
                   sm_tv.setVisibility(View.GONE);
            }else if(data.get(position).getStatus()==1){
                   labeing_tv.setText("审核通过");
                   changeTv.setVisibility(View.VISIBLE);
                   sm_tv.setVisibility(View.GONE);
            }else {
                   labeing_tv.setText("审核驳回");
                   sm_tv.setVisibility(View.GONE);
                   changeTv.setVisibility(View.VISIBLE);
            }
            Glide.with(itemView.getContext()).load(data.get(position).getImg()).into(qualificationIv);
            // Appending "" turns the name into text, so a null name shows as the word null.
            qualificationTitleTv.setText(data.get(position).getSkill_name()+"");
            // Listeners are set again on every bind because holders are recycled. Each listener
            // captures the position it was bound with.
            changeTv.setOnClickListener(view->{
                // This status check means an in-review item never opens the editor, even though
                // the button is hidden then. The skill id is sent as a string under "id", together
                // with a "change" extra.
                if(data.get(position).getStatus()!=0){
                    itemView.getContext().startActivity(new Intent(itemView.getContext(),
                            DsAdd_Detail_Acticity.class).putExtra("id",data.get(position).getSkill_id()+"")
                            .putExtra("change","change"));
                }
            });
            delete_tv.setOnClickListener(view->{
                // Delete sends the apply id, not the skill id that the other actions use.
                shelfSkill.delete(data.get(position).getApply_id()+"");
            });
            // Items still under review can't be toggled; otherwise request the opposite shelf state
            labelTv.setOnClickListener(view->{
                if(data.get(position).getStatus()!=0){
                    if(data.get(position).getIs_use()==0){
                        // Example: an off-shelf item (is_use 0) sends status 1 with its skill id,
                        // and an on-shelf item sends 0.
                        shelfSkill.onclick(1,data.get(position).getSkill_id()+"");
                    }else {
                        shelfSkill.onclick(0,data.get(position).getSkill_id()+"");
                    }
                }
            });
        }
    }
    public interface ShelfSkill {
        /**
         * status is the is_use value being requested, and skill_id is the skill id as text.
         */
        void onclick(int status,String skill_id);
        void delete(String aplly_id);
    }
}
