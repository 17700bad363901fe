/*
 * Shows a feed of posts (DyBean.DataEntity) in a RecyclerView. Position 0 always gets an empty
 * header holder inflated from dynamicadapter1. Every other position is bound by
 * DynamicAdapterHolder, which fills in the avatar, badges, age label, description, like count and
 * a nested image grid, then sets up click handlers. Those handlers open the user, report, video or
 * large-image screens directly, and pass like taps and some menu taps back to the host through
 * DzListener. setData must be called with a non-null user id before the first bind, because
 * binding calls equals on it.
 */
package com.tm.rentpomelo.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.DyBean;
import com.tm.rentpomelo.bean.login.ImgsBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.SvgaUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Big_Image_Activity;
import com.tm.rentpomelo.view.activity.home.Report_Activity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.home.VideoPlay_Activity;
import com.tm.rentpomelo.view.adapter.DynamicImAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DyBean.DataEntity> data = new ArrayList<>();
    Activity activity;
    /**
     * Returns the adapter's live list, not a copy, so changes the caller makes to it change what
     * the adapter shows.
     */
    public List<DyBean.DataEntity> getData() {
        return data;
    }

    /**
     * Replaces the list reference and the user id without notifying the RecyclerView, so the
     * caller must refresh the adapter afterwards.
     */
    public void setData(List<DyBean.DataEntity> data, String user_id) {
        this.data = data;
        this.user_id = user_id;
    }

    /**
     * Compared with each post's user id. A match shows only the update time as the description;
     * any other id shows online state and job/place. It also decides what the more button does.
     */
    private String user_id;

    public DynamicAdapter1(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only getItemViewType returns 1, and only for position 0, so the header layout is used
        // for that slot alone and every other row uses the post layout.
        if (viewType == 1) {
            return new DynamicAdapterHolder1(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamicadapter1, parent, false));
        }
        return new DynamicAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dynamicadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts depend on getItemViewType mapping position 0 to the header holder. Because
        // getItemCount is data.size(), the first list entry fills the header slot and is never
        // drawn as a post.
        if (position == 0)
            ((DynamicAdapterHolder1) holder).showDynamicAdapterHolder1();
        else
            ((DynamicAdapterHolder) holder).showDynamicAdapterHolder(position);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 1;
        return super.getItemViewType(position);
    }

    /**
     * Receives (position, 1) for a like tap on a post not yet liked, and (position, 2) from the
     * more button when the report toggle is not offered.
     */
    DzListener dzListener;
    GGListener ggListener;

    public void setDzListener(DzListener dzListener) {
        this.dzListener = dzListener;
    }

    public interface DzListener {
        void OnClick(int index, int type);
    }

    public void setGgListener(GGListener ggListener) {
        this.ggListener = ggListener;
    }

    public interface GGListener {
        void OnClick(int type);
    }

    /**
     * Header row for position 0; its bind method sets nothing, so the row shows only its inflated
     * layout.
     */
    public class DynamicAdapterHolder1 extends RecyclerView.ViewHolder {


        public DynamicAdapterHolder1(@NonNull View itemView) {
            super(itemView);


        }

        void showDynamicAdapterHolder1() {

        }
    }

    public class DynamicAdapterHolder extends RecyclerView.ViewHolder {
        ImageView head_iv, more_iv, vip_iv, ImageView_FirstChild_vip;
        TextView name_tv, content_tv, dz_tv, create_time_tv, yue_tv, state_tv, ageTv, describe_tv, jubao_iv, jubao_iv2;
        RecyclerView im_rv;
        DynamicImAdapter imAdapter;
        SVGAImageView u_head_image1;

        public DynamicAdapterHolder(@NonNull View itemView) {
            super(itemView);

            head_iv = itemView.findViewById(R.id.head_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            im_rv = itemView.findViewById(R.id.im_rv);
            dz_tv = itemView.findViewById(R.id.dz_tv);
            more_iv = itemView.findViewById(R.id.more_iv);
            jubao_iv = itemView.findViewById(R.id.jubao_iv);
            u_head_image1 = itemView.findViewById(R.id.u_head_image1);
            vip_iv = itemView.findViewById(R.id.vip_iv);
            create_time_tv = itemView.findViewById(R.id.create_time_tv);
            yue_tv = itemView.findViewById(R.id.yue_tv);
            state_tv = itemView.findViewById(R.id.state_tv);
            ageTv = itemView.findViewById(R.id.age_tv);
            describe_tv = itemView.findViewById(R.id.describe_tv);
            jubao_iv2 = itemView.findViewById(R.id.jubao_iv2);
            ImageView_FirstChild_vip = itemView.findViewById(R.id.ImageView_FirstChild_vip);
        }

        /**
         * Binds the post at position. Every click handler captures this position, so a tap reads
         * whatever entry is at that index in data when it happens.
         */
        private void showDynamicAdapterHolder(int position) {
            // The first 8 characters of the stored token serve as the current user's id. It is
            // compared with post user ids to hide the yue button and block avatar navigation on
            // the user's own posts. The token must be at least 8 characters long, or substring
            // throws.
            String id = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
            // The report button starts hidden on every bind, so a recycled row does not keep it.
            jubao_iv.setVisibility(View.GONE);
            // Badge rules for user_sex 1: coin_sort 5 with sex 1 gives svip_icon, coin_sort 1 to 4
            // gives mine_vip1, and anything else (including coin_sort 5 with another sex) gives
            // mine_e. user_sex 2 gives nvzricon. Any other user_sex leaves the badge as the
            // recycled view last had it.
            if (data.get(position).getUser_sex() == 1) {
                if (data.get(position).getCoin_sort() == 5 && data.get(position).getSex() == 1) {
                    ImageView_FirstChild_vip.setImageResource(R.mipmap.svip_icon);
                    ImageView_FirstChild_vip.setVisibility(View.VISIBLE);
                } else if (data.get(position).getCoin_sort() > 0 && data.get(position).getCoin_sort() < 5 && data.get(position).getUser_sex() == 1) {
                    ImageView_FirstChild_vip.setImageResource(R.mipmap.mine_vip1);
                    ImageView_FirstChild_vip.setVisibility(View.VISIBLE);
                } else if (data.get(position).getUser_sex() == 1) {
                    ImageView_FirstChild_vip.setImageResource(R.mipmap.mine_e);
                    ImageView_FirstChild_vip.setVisibility(View.VISIBLE);
                }
            } else if (data.get(position).getUser_sex() == 2) {
                ImageView_FirstChild_vip.setImageResource(R.mipmap.nvzricon);
                ImageView_FirstChild_vip.setVisibility(View.VISIBLE);
            }
            // Own posts are set to INVISIBLE here; the two id checks further down then set them to
            // GONE.
            if (!id.equals(data.get(position).getUser_id())) {
                yue_tv.setVisibility(View.VISIBLE);
            } else {
                yue_tv.setVisibility(View.INVISIBLE);
            }
            create_time_tv.setVisibility(View.VISIBLE);
            create_time_tv.setText(data.get(position).getUpdate_time() + "发布");
            // The avatar and yue_tv both open UserInfoActivity for the poster, and do nothing on
            // the user's own posts.
            head_iv.setOnClickListener(view -> {
                if (!id.equals(data.get(position).getUser_id())) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(position).getUser_id() + ""));
                }
            });
            yue_tv.setOnClickListener(view -> {
                if (!id.equals(data.get(position).getUser_id())) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", data.get(position).getUser_id() + ""));
                }
            });
            if (user_id.equals(data.get(position).getUser_id())) {
                describe_tv.setText(data.get(position).getUpdate_time());
            } else {
                if (data.get(position).getOnline_status() == 1) {
                    state_tv.setText("·当前在线");
                } else {
                    state_tv.setText("");
                }
                if (Tools.isEmpty(data.get(position).getJob())) {
                    describe_tv.setText(data.get(position).getPlace());
                } else {
                    // The threshold adds the job and place lengths without counting the separator.
                    // For example, "Engineer" (8) and "Paris" (5) sum to 13, so "Engineer·Paris"
                    // is cut to its first 11 characters and shown as "Engineer·Pa...". A sum of 10
                    // builds an 11-character string that is shown whole.
                    if ((data.get(position).getJob().length() + data.get(position).getPlace().length()) >= 11) {
                        String ss = data.get(position).getJob() + "·" + data.get(position).getPlace();
                        describe_tv.setText(ss.substring(0, 11) + "...");
                    } else {
                        describe_tv.setText(data.get(position).getJob() + "·" + data.get(position).getPlace());
                    }
                }
            }
            ageTv.setText(data.get(position).getAge() + "");
            if (data.get(position).getUser_sex() == 1) {
                // setCompoundDrawables draws nothing without bounds, so each icon is first given
                // its intrinsic width and minimum height.
                Drawable nav = itemView.getResources().getDrawable(R.mipmap.nan);
                nav.setBounds(0, 0, nav.getIntrinsicWidth(), nav.getMinimumHeight());
                ageTv.setCompoundDrawables(nav, null, null, null);
                ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_mnan));
            } else {
                Drawable nav = itemView.getResources().getDrawable(R.mipmap.nv);
                nav.setBounds(0, 0, nav.getIntrinsicWidth(), nav.getMinimumHeight());
                ageTv.setCompoundDrawables(nav, null, null, null);
                ageTv.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.boder_all__sex_womnan));
            }
            // A new SvgaUtils wraps u_head_image1 and initialises its animator on every bind.
            SvgaUtils svgaUtils = new SvgaUtils(itemView.getContext(), u_head_image1);
            svgaUtils.initAnimator();
            // Both overlays are made visible first, so whether they are hidden below depends on
            // this post alone and not on a recycled row.
            vip_iv.setVisibility(View.VISIBLE);
            u_head_image1.setVisibility(View.VISIBLE);
            // coin_sort 3 or 4 selects vip1, 5 selects vip2, and 1 or 2 selects vip; 0 or any
            // other value hides the badge.
            if (data.get(position).getCoin_sort() == 4 || data.get(position).getCoin_sort() == 3) {
                vip_iv.setImageResource(R.mipmap.vip1);
            } else if (data.get(position).getCoin_sort() == 5) {
                vip_iv.setImageResource(R.mipmap.vip2);
            } else if (data.get(position).getCoin_sort() == 1 || data.get(position).getCoin_sort() == 2) {
                vip_iv.setImageResource(R.mipmap.vip);
            }else{
                vip_iv.setVisibility(View.GONE);
            }
            // Only user_sex 2 gets girl_icon loaded into the overlay through Glide; any other
            // value hides it.
            if (data.get(position).getUser_sex() == 2) {
                Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(u_head_image1);
            } else {
                u_head_image1.setVisibility(View.GONE);
            }
            // A single image gets a one-column grid so it spans the row; any other count uses
            // three columns.
            if (data.get(position).getImgs().size() == 1) {
                im_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 1));
            } else {
                im_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
            }
            if (id.equals(data.get(position).getUser_id())) {
                yue_tv.setVisibility(View.GONE);
            }
            ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(), data.get(position).getUser_header_img(), head_iv);
            name_tv.setText(data.get(position).getUser_name());
            content_tv.setText(data.get(position).getTitle() + "");
            dz_tv.setText(data.get(position).getUp_num() + "");
            // is_up 1 selects ddianzan and any other value selects ddianzanw, with the same bounds
            // step as the age icon.
            if (data.get(position).getIs_up() == 1) {
                Drawable nav = itemView.getContext().getResources().getDrawable(R.mipmap.ddianzan);
                nav.setBounds(0, 0, nav.getIntrinsicWidth(), nav.getMinimumHeight());
                dz_tv.setCompoundDrawables(nav, null, null, null);
            } else {
                Drawable nav = itemView.getContext().getResources().getDrawable(R.mipmap.ddianzanw);
                nav.setBounds(0, 0, nav.getIntrinsicWidth(), nav.getMinimumHeight());
                dz_tv.setCompoundDrawables(nav, null, null, null);
            }
            // A second own-post check, this time against the stored "id" preference; a match with
            // either this or the token prefix hides yue_tv.
            if (TextUtils.equals(data.get(position).getUser_id(), Tools.getSharedPreferencesValues(AppContext.applicationContext, "id"))) {
                yue_tv.setVisibility(View.GONE);
            }
            // A new DynamicImAdapter is created on every bind and given this post's images and
            // type.
            imAdapter = new DynamicImAdapter();
            im_rv.setAdapter(imAdapter);
            imAdapter.setImgs(data.get(position).getImgs(), data.get(position).getType());
            imAdapter.setDyListener(index -> {
                // For type 2 the tapped image is sent as video_img along with the post url, both
                // packed in a Bundle under the extra "video".
                if (data.get(position).getType() == 2) {
                    Intent intent = new Intent(itemView.getContext(), VideoPlay_Activity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("video", data.get(position).getUrl());
                    bundle.putString("video_img", data.get(position).getImgs().get(index));
                    intent.putExtra("video", bundle);
                    itemView.getContext().startActivity(intent);
                } else {
                    // For other types the whole image list is rebuilt as ImgsBean, with bid 1 on
                    // the tapped image and -1 on the rest. Tapping index 1 of three images gives
                    // bids -1, 1, -1.
                    List<ImgsBean> datas = new ArrayList<>();
                    for (int i = 0; i < data.get(position).getImgs().size(); i++) {
                        ImgsBean imgsBean = new ImgsBean();
                        imgsBean.setImg(data.get(position).getImgs().get(i));
                        if (index == i) {
                            imgsBean.setBid(1);
                        } else {
                            imgsBean.setBid(-1);
                        }
                        datas.add(imgsBean);
                    }
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Big_Image_Activity.class).putExtra("ImgsBean", (Serializable) datas));
                }
            });
            // A tap on a post already liked is ignored; otherwise the host gets (position, 1) and
            // handles the like. dzListener must be set before this tap.
            dz_tv.setOnClickListener(view -> {
                if (data.get(position).getIs_up() != 1) {
                    dzListener.OnClick(position, 1);
                }
            });

            more_iv.setOnClickListener(view -> {
                // When Tools.isEmpty reports user_id as empty and it is not "-1", the tap toggles
                // the report button and sets its handlers again; in every other case the host
                // receives (position, 2).
                if (Tools.isEmpty(user_id) && !user_id.equals("-1")) {
                    if (jubao_iv.getVisibility() == View.VISIBLE) {
                        jubao_iv.setVisibility(View.GONE);
                    } else {
                        jubao_iv.setVisibility(View.VISIBLE);
                    }
                    // Opens Report_Activity with the poster's user id.
                    jubao_iv.setOnClickListener(view1 -> {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), Report_Activity.class).putExtra("user_id", data.get(position).getUser_id()));
                    });
                    // Only shows a toast and hides both report views; nothing else is sent from
                    // here.
                    jubao_iv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(AppContext.applicationContext, "反馈成功!", Toast.LENGTH_SHORT).show();
                            jubao_iv.setVisibility(View.GONE);
                            jubao_iv2.setVisibility(View.GONE);
                        }
                    });
                } else {
                    dzListener.OnClick(position, 2);
                }
            });
            // Tapping elsewhere on the row closes the report button.
            itemView.setOnClickListener(view -> {
                jubao_iv.setVisibility(View.GONE);
            });
        }
    }
}
