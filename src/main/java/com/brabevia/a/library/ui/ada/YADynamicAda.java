/*
 * Adapter over YADynamicInfo items, keeping the caller's list reference. Binding picks the
 * author's avatar and name from the stored profile when the item's phone equals the signed-in
 * phone, and from the item otherwise. It then fills in the tag, time, counts, like icon and
 * photos. Each optional part is set to visible or gone on every bind, because recycled rows carry
 * over the state of the previous item. One click handler serves five views, and the listener tells
 * them apart by the view it receives.
 */
package com.brabevia.a.library.ui.ada;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brabevia.a.library.R;
import com.brabevia.a.library.db.PreferencesUtils;
import com.brabevia.a.library.ui.ent.YADynamicInfo;
import com.brabevia.a.library.utils.DateUtilsl;
import com.brabevia.a.library.utils.GlideRoundTransUtils;
import com.brabevia.a.library.utils.StringUtils;
import com.brabevia.a.library.views.FriendsCircleImageLayout;
import com.brabevia.a.library.views.YARoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Dynamics list: author, tag, time, text, photos, comment and like counts. Taps on the row, the
 * avatar, the more button, the comment and the like button go to the listener with that view.
 */
public class YADynamicAda extends RecyclerView.Adapter<YADynamicAda.ViewHolder> {
    private List<YADynamicInfo> mList;
    private LayoutInflater mInflater;
    private Context mContext;

    public void setOnItemClickListener(YADynamicAda.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private YADynamicAda.OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    public YADynamicAda(Context context, List<YADynamicInfo> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public YADynamicAda.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new YADynamicAda.ViewHolder(mInflater.inflate(R.layout.items_ya_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(final YADynamicAda.ViewHolder holder, final int position) {
        YADynamicInfo info = mList.get(position);
        // The signed-in user's own dynamics show the current profile, as on the details screen.
        if (info.getPhone().equals(PreferencesUtils.getPhone())) {
            GlideRoundTransUtils.loadHeadImg(mContext, holder.iv_dyimg, PreferencesUtils.getHead());
            holder.tv_name.setText(PreferencesUtils.getNikeName());
        } else {
            GlideRoundTransUtils.loadHeadImg(mContext, holder.iv_dyimg, info.getHeadimg());
            holder.tv_name.setText(info.getNickname());
        }
        if (!StringUtils.isTxtNull(info.getTag())) {
            holder.tv_tag.setVisibility(View.VISIBLE);
            // A tag "run" is shown as "# run • ".
            holder.tv_tag.setText("# " + info.getTag() + " • ");
        } else {
            // Hidden rather than left alone, so a recycled row does not keep the previous item's
            // tag.
            holder.tv_tag.setVisibility(View.GONE);
        }
        // The stored time goes through DateUtilsl twice: first to a date, then to display text.
        holder.tv_time.setText(DateUtilsl.formatDataForDisplay(DateUtilsl.secondToDate(info.getTime())));
        holder.tv_desc.setText(info.getDesc());
        holder.tv_plBtn.setText(String.valueOf(info.getCommentNum()));
        holder.tv_likeBtn.setText(String.valueOf(info.getLikeNum()));
        // The stored liked ids get a leading comma and are searched for ",id,", so only whole ids
        // match. For example, "3,12," becomes ",3,12,", which contains ",12," and ",3," but not
        // ",2,". An id counts only when a comma follows it in the stored string.
        holder.tv_likeBtn.setCompoundDrawablesWithIntrinsicBounds(("," + PreferencesUtils.getLikeDynamic()).contains("," + info.getId() + ",")
                ? R.mipmap.ya_like_true_pic : R.mipmap.ya_like_flase_pic, 0, 0, 0);
        if (!StringUtils.isTxtNull(info.getPhotos())) {
            ArrayList<String> list = new ArrayList<>();
            // StringTokenizer skips empty pieces, so "a.jpg,,b.jpg," yields two urls.
            StringTokenizer st = new StringTokenizer(info.getPhotos(), ",");
            while (st.hasMoreTokens()) {
                list.add(st.nextToken());
            }
            // The urls are set before the layout is made visible.
            holder.friends_circle_item_image_layout.setImageUrls(mContext, list);
            holder.friends_circle_item_image_layout.setVisibility(View.VISIBLE);
        } else {
            // Gone for items without photos, so a recycled row does not show the previous item's
            // images.
            holder.friends_circle_item_image_layout.setVisibility(View.GONE);
        }

        // With no listener, this adapter attaches no handler to any of the five views.
        if (onItemClickListener != null) {
            // One handler serves all five views. The listener receives the tapped view itself, so
            // it can branch on its id, along with the holder's current layout position.
            View.OnClickListener click = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            };
            holder.ll_subBtn.setOnClickListener(click);
            holder.iv_dyimg.setOnClickListener(click);
            holder.iv_moreBtn.setOnClickListener(click);
            holder.tv_plBtn.setOnClickListener(click);
            holder.tv_likeBtn.setOnClickListener(click);
        }
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_subBtn;
        YARoundImageView iv_dyimg;
        ImageView iv_moreBtn;
        TextView tv_name, tv_tag, tv_time, tv_desc, tv_plBtn, tv_likeBtn;
        FriendsCircleImageLayout friends_circle_item_image_layout;

        public ViewHolder(View root) {
            super(root);
            ll_subBtn = root.findViewById(R.id.ll_subBtn);
            iv_dyimg = root.findViewById(R.id.iv_dyimg);
            iv_moreBtn = root.findViewById(R.id.iv_moreBtn);
            tv_name = root.findViewById(R.id.tv_name);
            tv_tag = root.findViewById(R.id.tv_tag);
            tv_time = root.findViewById(R.id.tv_time);
            tv_desc = root.findViewById(R.id.tv_desc);
            tv_plBtn = root.findViewById(R.id.tv_plBtn);
            tv_likeBtn = root.findViewById(R.id.tv_likeBtn);
            friends_circle_item_image_layout = root.findViewById(R.id.friends_circle_item_image_layout);
        }
    }
}
