/*
 * Shows a user's published needs as RecyclerView rows with an image, a skill name and a
 * review-status label, plus edit and delete actions on each row. setBeanList copies the given
 * items and refreshes the whole list, and each bind reads its row from that copy by position. Edit
 * opens CommitNeedActivity unless the need is under review. Delete is handed to a
 * PublishNeedListener, which the owner must set before any delete is tapped.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.CommitNeedActivity;
import com.tm.rentpomelo.bean.activity.NeedBean;
import com.tm.rentpomelo.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class DsPublishNeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned list that is changed only by copying in setBeanList, so the caller's list can
     * change later without affecting the rows.
     */
    private List<NeedBean> beanList = new ArrayList<>();

    /**
     * The argument must be non-null, since addAll throws on null; clearing first means the new
     * items replace the old ones instead of extending them.
     */
    public void setBeanList(List<NeedBean> list) {
        beanList.clear();
        this.beanList.addAll(list);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PublishNeedAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.publishneedadapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((PublishNeedAdapterHolder)holder).showPublishNeedAdapterHolder(position);

    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * Inner class, so binds read the adapter's beanList and publishNeedListener directly.
     */
    public class PublishNeedAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.accept_tv)
        TextView acceptTv;
        @BindView(R.id.qualification_iv)
        RoundImageView qualificationIv;
        @BindView(R.id.qualification_title_tv)
        TextView qualificationTitleTv;
        @BindView(R.id.sm_tv)
        TextView smTv;
        @BindView(R.id.change_tv)
        TextView changeTv;
        @BindView(R.id.delete_tv)
        TextView deleteTv;
        @BindView(R.id.labeing_tv)
        TextView labeingTv;
        public PublishNeedAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
        void showPublishNeedAdapterHolder(final int position){
            Glide.with(itemView.getContext()).load(beanList.get(position).getImg()).into(qualificationIv);
            qualificationTitleTv.setText(beanList.get(position).getSkill_name());
            // Status 2 and status 0 each get their own label; any other value, such as 1 or 3,
            // falls through to the approved label.
            if (beanList.get(position).getStatus()==2){
                labeingTv.setText("审核中");
            }else if (beanList.get(position).getStatus()==0){
                labeingTv.setText("审核驳回");
            }else{
                labeingTv.setText("审核通过");
            }
            changeTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Editing is blocked only while status is 2; the id extra is the skill id
                    // turned into a String, so 15 becomes "15".
                    if (beanList.get(position).getStatus()!=2){
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), CommitNeedActivity.class).putExtra("id",""+beanList.get(position).getSkill_id()));

                    }else{
                        Toast.makeText(itemView.getContext(),"需求审核中，无法修改",Toast.LENGTH_SHORT).show();
                    }

                }
            });
            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the need's own id, not its skill id, as a String, and requires
                    // setPublishNeedListener to have been called first.
                    publishNeedListener.delete(""+beanList.get(position).getId());
                }
            });
        }
    }
    PublishNeedListener publishNeedListener;

    public void setPublishNeedListener(PublishNeedListener publishNeedListener) {
        this.publishNeedListener = publishNeedListener;
    }

    public interface PublishNeedListener{
        void delete(String id);
    }
}
