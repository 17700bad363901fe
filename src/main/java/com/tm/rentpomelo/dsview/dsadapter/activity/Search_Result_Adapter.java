/*
 * Shows search results as cards in a RecyclerView. setData replaces the adapter's own list and
 * redraws it. Each new holder binds its views through ButterKnife, and onBindViewHolder passes the
 * row position to the holder. The holder then reads that row's bean to fill the avatar, name,
 * text, gender badge, voice, status, place, service block and picture grid, and to attach the
 * click handlers. Voice taps go to an optional WalkListener. Card taps open the user page or the
 * service page, chosen by the same "no service" test that picks the layout.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.DsServer_Detail_Activity;
import com.tm.rentpomelo.dsview.activity.home.DsUserInfoActivity;
import com.tm.rentpomelo.dsview.activity.login.DsLogin_Activity;
import com.tm.rentpomelo.dsview.dsadapter.fragment.Fragment_Child_Img_Adapter;
import com.tm.rentpomelo.bean.home.Search_Result_Bean;

import java.util.ArrayList;
import java.util.List;

public class Search_Result_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows shown by the adapter; it holds a copy, so later changes to the caller's list are not
     * seen.
     */
    private List<Search_Result_Bean.DataBean> data = new ArrayList<>();

    /**
     * Clears the list before copying, so the new list replaces the old rows rather than adding to
     * them; notifyDataSetChanged then rebinds every visible card.
     */
    public void setData(List<Search_Result_Bean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed only for layout params; attachToRoot is false because RecyclerView
        // attaches the view itself.
        return new Search_Result_AdapterHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_frist_child_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((Search_Result_AdapterHolder) viewHolder).showSearch_Result_AdapterHolder(i);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Inner, non-static class, so the holder reads the adapter's data list and walkListener
     * directly.
     */
    class Search_Result_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_child_iv)
        ImageView firstChildIv;
        @BindView(R.id.age_tv)
        TextView ageTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.style_tv)
        TextView styleTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.chilld_im_rv)
        RecyclerView chilldImRv;
        @BindView(R.id.signature_tv)
        TextView signatureTv;
        @BindView(R.id.apply_layout)
        LinearLayout applyLayout;
        @BindView(R.id.yue_ta_layout)
        LinearLayout yueTaLayout;
        @BindView(R.id.voice_layout)
        LinearLayout voiceLayout;
        @BindView(R.id.city_tv)
        TextView city_tv;
        /**
         * Picture adapter for this card, replaced on every bind that has pictures.
         */
        Fragment_Child_Img_Adapter adapter;
        @BindView(R.id.style_layout)
        LinearLayout style_layout;
        @BindView(R.id.age_v)
        View age_v;
        @BindView(R.id.yuyin_tv)
        TextView yuyin_tv;
        @BindView(R.id.satate_tv)
        TextView satate_tv;
        @BindView(R.id.child_layout)
        LinearLayout child_layout;
        @BindView(R.id.need_layout)
        RelativeLayout need_layout;

        Search_Result_AdapterHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding;
            // showSearch_Result_AdapterHolder needs them set before it runs.
            ButterKnife.bind(this, itemView);
        }

        void showSearch_Result_AdapterHolder(int position) {
            // Reset on every bind so that a recycled holder shows the card body and hides
            // need_layout.
            child_layout.setVisibility(View.VISIBLE);
            need_layout.setVisibility(View.GONE);

            // Avatar is circle-cropped and kept out of the disk cache, while the memory cache
            // stays allowed.
            RequestOptions options = RequestOptions.circleCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false);
            Glide.with(itemView.getContext()).load(data.get(position).getHeader_img()).apply(options).into(firstChildIv);
            nameTv.setText(data.get(position).getNick_name() + "");
            // With no skill name the card shows the user's sign; otherwise it shows the service's
            // explain text.
            if (Tools.isEmpty(data.get(position).getSkill_name())) {//无服务
                signatureTv.setText(data.get(position).getSign() + "");
            } else {
                signatureTv.setText(data.get(position).getExplain() + "");
            }

            ageTv.setText(data.get(position).getAge() + "");
            // A sex of 1 gets the nan icon and the round_bc_bottom_age_nv background; every other
            // value, 0 included, gets the nv icon.
            if (data.get(position).getSex() == 1) {
                Drawable nav_up = itemView.getResources().getDrawable(R.mipmap.nan);
                // setCompoundDrawables draws nothing unless bounds are set; the width is the
                // intrinsic width and the height is the minimum height.
                nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getMinimumHeight());
                ageTv.setCompoundDrawables(nav_up, null, null, null);
                age_v.setBackground(itemView.getResources().getDrawable(R.drawable.round_bc_bottom_age_nv));
            } else {
                Drawable nav_up = itemView.getResources().getDrawable(R.mipmap.nv);
                nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getMinimumHeight());
                ageTv.setCompoundDrawables(nav_up, null, null, null);
                age_v.setBackground(itemView.getResources().getDrawable(R.drawable.round_bc_bottom_age));

            }
            if (Tools.isEmpty(data.get(position).getVoice())) {
                voiceLayout.setVisibility(View.GONE);
            } else {
                voiceLayout.setVisibility(View.VISIBLE);
                // This assumes a voice name whose last "_" part holds the seconds before the dot,
                // e.g. "a_b_15.mp3" gives "15 ″". It is set for every card with a voice, service
                // or not, so a recycled holder never keeps the old text; parse errors are caught.
                try {
                    // A name with no "_" keeps the whole name as its last part, so "15.mp3" still
                    // gives "15".
                    String duan[]=data.get(position).getVoice().split("_");
                    String lase=duan[duan.length-1];
                    String so[]=lase.split("\\.");
                    if (so.length>0)
                    {
                        yuyin_tv.setText(so[0]+" ″");
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            // Status text is shown only when it is non-empty and is hidden otherwise, so a
            // recycled holder cannot keep an old status.
            if (Tools.isEmpty(data.get(position).getStatus())) {
                satate_tv.setVisibility(View.GONE);
            } else {
                satate_tv.setVisibility(View.VISIBLE);
                satate_tv.setText(data.get(position).getStatus() + "");

            }

            if (!Tools.isEmpty(data.get(position).getPlace())) {//地点
                city_tv.setVisibility(View.VISIBLE);
                city_tv.setText(data.get(position).getPlace() + "");
            } else {
                city_tv.setVisibility(View.GONE);
            }
            // "No service" means apply_id is 0 or the skill name is empty; the card then shows
            // yueTaLayout and hides the apply block and the style row. The click handler below
            // repeats this test to choose where to go.
            if ((data.get(position).getApply_id() == 0) || (Tools.isEmpty(data.get(position).getSkill_name()))) {//无服务
                applyLayout.setVisibility(View.GONE);
                yueTaLayout.setVisibility(View.VISIBLE);
                style_layout.setVisibility(View.GONE);
            } else {//有服务
                // The price joins mini_price, the literal 钻/ and spec; for example 50 and "h" give
                // "50钻/h".
                priceTv.setText(data.get(position).getMini_price() + "钻/" + data.get(position).getSpec());//价格
                styleTv.setText(data.get(position).getSkill_name());
                // skill_type 2 swaps in applyLayout and replaces the price text that was just set.
                if ((data.get(position).getSkill_type() == 2)) {
                    applyLayout.setVisibility(View.VISIBLE);
                    yueTaLayout.setVisibility(View.GONE);
                    priceTv.setText("(线下约玩)");
                } else {
                    applyLayout.setVisibility(View.GONE);
                    yueTaLayout.setVisibility(View.VISIBLE);

                }
                style_layout.setVisibility(View.VISIBLE);
            }

         // Runs after the place check, so skill_type 1 hides the city even when a place is
         // present.
         if( data.get(position).getSkill_type()==1)
         {
             city_tv.setVisibility(View.GONE);
         }

            // Each bind with pictures builds a new picture adapter and a three-column grid; with
            // none the grid is hidden.
            if (data.get(position).getImgs().size() > 0) {
                adapter = new Fragment_Child_Img_Adapter();
                chilldImRv.setVisibility(View.VISIBLE);
                chilldImRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
                chilldImRv.setAdapter(adapter);
                adapter.setImgs(data.get(position).getImgs());
            } else {
                chilldImRv.setVisibility(View.GONE);
            }
            // Listeners are replaced on each bind, and each lambda captures the position it was
            // bound with.
            voiceLayout.setOnClickListener(v -> {
                if (walkListener != null) {
                    walkListener.voice_iv(position);
                }
            });
            itemView.setOnClickListener(v -> {
                // Navigation happens only when checkLogin returns true; ids go into the Intent as
                // strings through + "".
                if (DsLogin_Activity.checkLogin(itemView.getContext())) {
                    if ((data.get(position).getApply_id() == 0) || (Tools.isEmpty(data.get(position).getSkill_name()))) {//无服务
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), DsUserInfoActivity.class).putExtra("user_id", data.get(position).getUser_id() + ""));

                    } else {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), DsServer_Detail_Activity.class).putExtra("apply_id", data.get(position).getApply_id() + ""));
                    }
                }
            });

            // The avatar opens the user page for every card, service or not, and does not check
            // the login first.
            firstChildIv.setOnClickListener(v -> {
                itemView.getContext().startActivity(new Intent(itemView.getContext(), DsUserInfoActivity.class).putExtra("user_id", data.get(position).getUser_id() + ""));

            });

        }
    }

    /**
     * Callback for taps on a card's voice area, given that card's position.
     */
    public interface WalkListener {
        void voice_iv(int position);
    }

    /**
     * Optional; the voice click handler checks it for null before calling it.
     */
    private WalkListener walkListener;

    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    public void setStartServerAc() {
    }


}
