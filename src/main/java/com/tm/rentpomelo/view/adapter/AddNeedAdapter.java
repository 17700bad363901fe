/*
 * Shows skill categories as rows with an icon, a name and a corner badge, and reports the tapped
 * skill's id to a listener. setData copies the caller's list into the adapter's own list, so later
 * edits to the caller's list show only after setData runs again. Each bind reads that list by
 * position. Before calling the listener, a tap checks two stored preference flags and may open
 * certification instead.
 */
package com.tm.rentpomelo.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.CateBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class AddNeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter; it starts empty, so getItemCount is 0 until setData.
     */
    private List<CateBean.Underline> data = new ArrayList<>();
    AddNeedListenrer addNeedListenrer;
    private int type = 0;
    private Activity activity;



    public void setData(List<CateBean.Underline> data,int type) {
        this.data.clear();
        this.data.addAll(data);
        this.type = type;
        notifyDataSetChanged();
    }


    public AddNeedAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddNeedAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.addneedadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AddNeedAdapterHolder) holder).showAddNeedAdapterHolder(position);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class AddNeedAdapterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.classify_child_image)
        ImageView classifyChildImage;
        @BindView(R.id.class_childe_name_tv)
        TextView classChildeNameTv;

        @BindView(R.id.hot_iv)
        ImageView hot_iv;

        private final Drawable hotDefaultImage;
        private final int hotDefaultVisibility;

        /**
         * bind must run before the default badge image and visibility are read, because hot_iv is
         * null until then.
         */
        public AddNeedAdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Captured before any bind changes the badge, so a recycled holder can get back the
            // layout's own image and visibility.
            hotDefaultImage = hot_iv.getDrawable();
            hotDefaultVisibility = hot_iv.getVisibility();
        }

        void showAddNeedAdapterHolder(int position) {

            // Rows 0 and 1 show the badge with whatever image the layout sets. Row 2 swaps in a
            // different image. Other rows get back the layout's own visibility and image.
            if (position == 0 || position == 1) {
                hot_iv.setVisibility(View.VISIBLE);
                hot_iv.setImageDrawable(hotDefaultImage);
            } else if (position == 2) {
                hot_iv.setVisibility(View.VISIBLE);
                hot_iv.setImageResource(R.mipmap.skill_new);
            } else {
                hot_iv.setVisibility(hotDefaultVisibility);
                hot_iv.setImageDrawable(hotDefaultImage);
            }

            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getImg(), classifyChildImage);

            Glide.with(itemView.getContext())
                    .load(data.get(position).getImg())
                    .into(classifyChildImage);


            // Appending "" turns whatever getSkill_name returns into a String for setText.
            classChildeNameTv.setText(data.get(position).getSkill_name() + "");
            itemView.setOnClickListener(view -> {
                String skill_id = data.get(position).getSkill_id() + "";
                // Both flags default to 0 when unset. For example, is_mkf 1 with is_pay 0 opens
                // certification, while is_mkf 0 always reaches the listener, whatever is_pay is.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0 && Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_pay", 0) == 0 ) {
                    AppContext.getInstance().goToCertification(activity);
                } else {
                    // The listener must be set by now, or this call throws NullPointerException.
                    addNeedListenrer.Onckick(skill_id);
                }

            });
        }
    }

    public interface AddNeedListenrer {
        void Onckick(String skillId);
    }

    public void setAddNeedListenrer(AddNeedListenrer addNeedListenrer) {
        this.addNeedListenrer = addNeedListenrer;
    }
}
