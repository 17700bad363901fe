/*
 * Lists the user's skill qualifications with an image, a name, a listing badge and a review state,
 * and routes each row's actions. setData refills the list. Each bind reads is_use to choose the
 * badge and the toggle label, then reads status, which can hide the badge, the toggle and the
 * delete icon again. A row tap opens an edit screen or certification; the delete icon and the
 * toggle report through ShelfSkill. The activity passed in is used for the certification step.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.usercenter.QualificationBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.user.Add_Detail_Acticity;

import java.util.ArrayList;
import java.util.List;

public class Qualification_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<QualificationBean.DataBean> data;
  /**
   * Passed to goToCertification when a tap finds the is_pay preference at 0.
   */
  Activity   activity;

    /**
     * Relies on the list created in the constructor and replaces its content rather than appending
     * to it.
     */
    public void setData(List<QualificationBean.DataBean> data) {
        this.data.clear() ;
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public Qualification_Adapter(Activity activity) {
        this.activity = activity;

        this.data=new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  view   = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_qualification,parent,false);

        return new Qualification_AdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((Qualification_AdapterHolder)holder).showQualification_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * delete receives the apply id. onclick receives the is_use value to switch to, together with
     * the skill id.
     */
    public interface ShelfSkill{
        void  delete(String app_id);
        void onclick(int state ,String skill_id);
    }
    ShelfSkill  shelfSkill;

    public void setShelfSkill(ShelfSkill shelfSkill) {
        this.shelfSkill = shelfSkill;
    }

    public class Qualification_AdapterHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.accept_tv)
        TextView acceptTv;
        @BindView(R.id.qualification_iv)
        ImageView qualificationIv;
        @BindView(R.id.qualification_title_tv)
        TextView qualificationTitleTv;
        @BindView(R.id.label_tv)
        TextView labelTv;
        @BindView(R.id.labeing_tv)
        TextView labeing_tv;
        @BindView(R.id.delete_iv)
        ImageView delete_iv;
        @BindView(R.id.state_tv)
        TextView state_tv;

        Qualification_AdapterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Visibility is set in two passes: is_use sets the badge and the toggle text, then status
         * overrides visibility, so the status branch decides. For example, with is_use 1 and
         * status 0 the badge text is set for a listed entry but the badge is made invisible, the
         * toggle and delete icon are gone, and state_tv shows.
         */
        void showQualification_AdapterHolder(final int position){
            // Reset first because holders are reused. Both is_use branches then make the icon
            // visible again.
            delete_iv .setVisibility(View.GONE);
            if (data .get(position).getIs_use()==0){
                acceptTv.setBackground(itemView.getResources().getDrawable(R.drawable.round_bc_bottom_gray_4));
                acceptTv.setText("已下架");
                labelTv.setText("上架服务");
                delete_iv.setVisibility(View.VISIBLE);
            }else{
                acceptTv.setBackground(itemView.getResources().getDrawable(R.drawable.boder_all_green));
                acceptTv.setText("已上架");
                labelTv.setText("下架服务");
                delete_iv.setVisibility(View.VISIBLE);
            }

            // Status 0, 1 and any other value each get their own label text and colour.
            if (data.get(position).getStatus()==0){
                labeing_tv.setText("审核中");
                labeing_tv.setTextColor(Color.parseColor("#FF9755"));
                labelTv.setVisibility(View.GONE);
                acceptTv.setVisibility(View.INVISIBLE);
                delete_iv.setVisibility(View.GONE);
                state_tv.setVisibility(View.VISIBLE);
            }else if(data.get(position).getStatus()==1){
                labeing_tv.setTextColor(Color.parseColor("#6EC188"));
                labeing_tv.setText("审核通过");
                delete_iv.setVisibility(View.VISIBLE);
                labelTv.setVisibility(View.VISIBLE);
                acceptTv.setVisibility(View.VISIBLE);
                state_tv.setVisibility(View.GONE);
            }else {
                // This branch leaves delete_iv as the is_use pass set it, which is visible in both
                // cases, so an entry in this state can still be deleted.
                labeing_tv.setTextColor(Color.parseColor("#EB6352"));
                labeing_tv.setText("审核未通过");
                acceptTv.setBackground(itemView.getResources().getDrawable(R.drawable.round_bc_bottom_gray_4));
                acceptTv.setVisibility(View.GONE);
                state_tv.setVisibility(View.GONE);
                labelTv.setVisibility(View.GONE);
            }

            Glide.with(itemView  .getContext()).load(data.get(position).getImg()  ).into(qualificationIv);
            qualificationTitleTv .setText(""+data.get(position).getSkill_name());
            // Rows with status 0 ignore taps. Otherwise the stored is_pay preference decides: 0,
            // which is also the default when unset, sends the user to certification, and any other
            // value opens Add_Detail_Acticity with the skill id and a change extra.
            itemView.setOnClickListener(view -> {
                if (data .get(position).getStatus()!=0){
                    if (Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0)==0){
                        AppContext.getInstance().goToCertification(activity);
                    }else{
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), Add_Detail_Acticity.class).putExtra("id",""+data .get(position).getSkill_id() ).putExtra("change","change"));
                    }

                }

            });
            // The delete callback gets apply_id, not skill_id, as a string.
            delete_iv.setOnClickListener(view -> {
                    shelfSkill.delete(""+data.get(position).getApply_id());
            });
            // Requests the opposite of the current is_use: an entry at 0 asks for 1 and any other
            // value asks for 0. It is ignored at status 0, when the label is also hidden.
            labelTv.setOnClickListener(view -> {
                if (data .get(position).getStatus()!=0){
                    if (data.get(position).getIs_use()==0){
                        shelfSkill.onclick(1,""+data.get(position).getSkill_id());
                    }else{
                        shelfSkill.onclick(0,""+data.get(position).getSkill_id());
                    }

                }
            });

        }
    }
}
