/*
 * Lists tags as selectable chips for SendOrder_Activity. Each row takes its text from the
 * adapter's own tags list, but its checked state from SendOrder_Activity.lightingLableBeans at the
 * same index. Both lists must therefore line up by position, and the static list must be at least
 * as long as tags. A tap toggles that shared state, allows at most three checked tags, and then
 * calls the listener.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.SendOrder_Activity;
import com.tm.rentpomelo.bean.home.CateDetailBean;

import java.util.ArrayList;
import java.util.List;

public class SendLightningLableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int item = -1;
    /**
     * Copy of the caller's tags, replaced as a whole by setTags.
     */
    private List<CateDetailBean.TagsBean> tags = new ArrayList<>();
    /**
     * Called after each successful toggle; the click handler does not check it for null, so it
     * must be set before rows are tapped.
     */
    LightningLableListener lightningLableListener;

    public void setTags(List<CateDetailBean.TagsBean> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        notifyDataSetChanged();
    }

    public void setLightningLableListener(LightningLableListener lightningLableListener) {
        this.lightningLableListener = lightningLableListener;
    }

    /**
     * Stores the index and rebinds every row, which also redraws the chip backgrounds from the
     * shared state.
     */
    public void setItem(int item) {
        this.item = item;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LightningLableAdapterHolder) holder).showLightningLableAdapterHolder(position);
    }

    /**
     * 创建布局
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LightningLableAdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frist_child_lst_pop_adapter, viewGroup, false));
    }

    @Override
    public int getItemCount() {

        return tags.size();
    }

    public interface LightningLableListener {
        void Onclick(int position);
    }


    public class LightningLableAdapterHolder extends RecyclerView.ViewHolder {

        TextView child_list_tv;
        LinearLayout linearLayout;

        public LightningLableAdapterHolder(View view) {
            super(view);
            child_list_tv = view.findViewById(R.id.child_list_tv);
            linearLayout = view.findViewById(R.id.linearLayout);
        }

        void showLightningLableAdapterHolder(int position) {
            // The chip background follows the shared checked flag, not anything stored in this
            // adapter.
            if (SendOrder_Activity.lightingLableBeans.get(position).isCheck()) {
                linearLayout.setBackground(itemView.getResources().getDrawable(R.mipmap.dsserach_sex_icon));
            } else {
                linearLayout.setBackground(itemView.getResources().getDrawable(R.mipmap.refund_icon));

            }
            child_list_tv.setText(tags.get(position).getTag_name());
            itemView.setOnClickListener(v -> {
                // Counts the checked tags across the whole shared list, not only the visible rows.
                int strPosition = 0;
                for (int i = 0; i < SendOrder_Activity.lightingLableBeans.size(); i++) {
                    if (SendOrder_Activity.lightingLableBeans.get(i).isCheck()) {
                        strPosition++;
                    }
                }
                // Under three checked tags, a tap toggles either way. At three or more, only
                // unchecking is allowed: with 3 checked, tapping a checked tag leaves 2, while
                // tapping an unchecked one only shows a toast.
                if (strPosition < 3) {
                    SendOrder_Activity.lightingLableBeans.get(position).setCheck(!SendOrder_Activity.lightingLableBeans.get(position).isCheck());
                    // The row is not redrawn here; its background changes on the next rebind, such
                    // as through setItem or setTags.
                    lightningLableListener.Onclick(position);
                } else {
                    if (SendOrder_Activity.lightingLableBeans.get(position).isCheck()) {
                        SendOrder_Activity.lightingLableBeans.get(position).setCheck(!SendOrder_Activity.lightingLableBeans.get(position).isCheck());
                        lightningLableListener.Onclick(position);
                    } else {
                        Toast.makeText(itemView.getContext(), "最多选择三个标签", Toast.LENGTH_SHORT).show();
                    }
                }

            });
        }

    }
}
