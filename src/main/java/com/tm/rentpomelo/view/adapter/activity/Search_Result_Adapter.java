/*
 * Shows search results as a list of user cards and routes taps on them. setData copies the given
 * results into the adapter's own list and redraws everything. onBindViewHolder hands each row to
 * its holder, which reads the item at that position and sets the avatar, texts, icons,
 * visibilities and a nested image grid. Whether an item has a skill, meaning a non-zero apply id
 * and a non-empty skill name, decides both the card layout and where a tap on the card leads. Taps
 * on the voice area go to the listener registered by setWalkListener.
 */
package com.tm.rentpomelo.view.adapter.activity;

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
import com.tm.rentpomelo.bean.home.Search_Result_Bean;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.Server_Detail_Activity;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.activity.login.Login_Activity;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Child_Img_Adapter;

import java.util.ArrayList;
import java.util.List;

public class Search_Result_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter owns this list. setData copies elements into it, so later changes to the
     * caller's list reach the rows only when setData is called again.
     */
    private List<Search_Result_Bean.DataBean> data = new ArrayList<>();

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound. An
     * empty list empties the view.
     */
    public void setData(List<Search_Result_Bean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout. attachToRoot is false because RecyclerView attaches the
        // row itself.
        return new Search_Result_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_frist_child_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Search_Result_AdapterHolder) holder).showSearch_Result_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * This is an inner class, so it can read the adapter's data list and walkListener directly.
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

        /**
         * Image grid adapter for the current row. A new one is created on each bind whose item has
         * images.
         */
        Fragment_Child_Img_Adapter adapter;

        Search_Result_AdapterHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets every item-dependent view on each call, because holders are recycled and would
         * otherwise keep the previous row's state. Each visibility that one branch switches off is
         * switched on in the other branch.
         */
        void showSearch_Result_AdapterHolder(int position) {
            child_layout.setVisibility(View.VISIBLE);
            need_layout.setVisibility(View.GONE);
            // Produces a circle-cropped avatar, with the disk cache turned off and the memory
            // cache left on.
            RequestOptions options = RequestOptions.circleCropTransform()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false);

            Glide.with(itemView.getContext())
                    .load(data.get(position).getHeader_img())
                    .apply(options)
                    .into(firstChildIv);
            nameTv.setText(data.get(position).getNick_name()+"");
            // With no skill name the card shows the user's sign; otherwise it shows the skill's
            // explain text.
            if(Tools.isEmpty(data.get(position).getSkill_name())){
                signatureTv.setText(data.get(position).getSign()+"");
            }else {
                signatureTv.setText(data.get(position).getExplain()+"");
            }
            ageTv.setText(data.get(position).getAge()+"");

            // Sex 1 picks one icon and age background pair. Every other value, including 0, picks
            // the other pair.
            if (data.get(position).getSex() == 1) {
                Drawable nan = itemView.getResources().getDrawable(R.mipmap.nan);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set first from its intrinsic width and minimum height.
                nan.setBounds(0, 0, nan.getIntrinsicWidth(), nan.getMinimumHeight());
                ageTv.setCompoundDrawables(nan, null, null, null);
                age_v.setBackground(itemView.getResources().getDrawable(R.drawable.round_bc_bottom_age_nv));
            } else {
                Drawable nv = itemView.getResources().getDrawable(R.mipmap.nv);
                nv.setBounds(0, 0, nv.getIntrinsicWidth(), nv.getMinimumHeight());
                ageTv.setCompoundDrawables(nv, null, null, null);
                age_v.setBackground(itemView.getResources().getDrawable(R.drawable.round_bc_bottom_age));
            }
            if (Tools.isEmpty(data.get(position).getVoice())) {
                voiceLayout.setVisibility(View.GONE);
            } else {
                voiceLayout.setVisibility(View.VISIBLE);
                // Voice duration is read from the file name: the text after the last "_" and
                // before the first ".". For example, "a_b_15.mp3" shows 15 ″. It is set for every
                // row with a voice, skill or not, so a recycled holder never keeps the previous
                // row's duration; parse errors are swallowed.
                try {
                    String [] ss = data.get(position).getVoice().split("_");
                    String[] values = ss[ss.length - 1].split("\\.");//按.来分割
                    if (values.length > 0) {
                        yuyin_tv.setText(values[0] + " ″");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The status and place labels are hidden when empty and shown with their text
            // otherwise.
            if(Tools.isEmpty(data.get(position).getStatus())){
                satate_tv.setVisibility(View.GONE);
            }else{
                satate_tv.setVisibility(View.VISIBLE);
                satate_tv.setText(data.get(position).getStatus()+"");
            }
            if( Tools.isEmpty(data.get(position).getPlace())) city_tv.setVisibility(View.GONE); else {
                city_tv.setVisibility(View.VISIBLE);
                city_tv.setText(data.get(position).getPlace()+"");
            }


            // Skill card test. For example, apply id 7 with a skill name shows the price line and
            // the style row, while apply id 0 hides the style row whatever the name is.
            if (data.get(position).getApply_id()!=0&&!Tools.isEmpty(data.get(position).getSkill_name())){


                priceTv.setText(data.get(position).getMini_price()+"钻/"+data.get(position).getSpec());
                styleTv.setText(data.get(position).getSkill_name());
                // Skill type 2 shows the apply area instead of the yue-ta area and replaces the
                // price text set just above.
                if (data.get(position).getSkill_type()==2){
                    applyLayout.setVisibility(View.VISIBLE);
                    yueTaLayout.setVisibility(View.GONE);
                    priceTv.setText("(兴趣约玩)");
                }else {
                    applyLayout.setVisibility(View.GONE);
                    yueTaLayout.setVisibility(View.VISIBLE);

                }
                style_layout.setVisibility(View.VISIBLE);

            }else{
                applyLayout.setVisibility(View.GONE);
                yueTaLayout.setVisibility(View.VISIBLE);
                style_layout.setVisibility(View.GONE);


            }

            // This runs after the place check, so skill type 1 hides the city even when a place is
            // set.
            if (data.get(position).getSkill_type()==1){

                city_tv.setVisibility(View.GONE);
            }

            // getImgs must return a list here, even an empty one. The grid has three columns.
            if (data.get(position).getImgs().size() > 0) {
                adapter = new Fragment_Child_Img_Adapter();
                chilldImRv.setVisibility(View.VISIBLE);
                chilldImRv.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
                chilldImRv.setAdapter(adapter);
                adapter.setImgs(data.get(position).getImgs());
            } else {
                chilldImRv.setVisibility(View.GONE);
            }
            // Listeners are replaced on every bind, so they capture the current row's position.
            // Without a registered WalkListener, voice taps do nothing.
            voiceLayout.setOnClickListener(v -> {
                if (walkListener != null){
                    walkListener.voice_iv(position);
                }
            });


            // The else belongs to the inner if, so nothing opens unless checkLogin returns true.
            // Skill cards open the service detail with apply_id and other cards open the user page
            // with user_id, both passed as strings.
            itemView.setOnClickListener(v -> {
                if (Login_Activity.checkLogin(itemView.getContext()))
                if (data.get(position).getApply_id()!=0&&!Tools.isEmpty(data.get(position).getSkill_name())){
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Server_Detail_Activity.class)
                    .putExtra("apply_id",data.get(position).getApply_id()+""));
                }else{
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class)
                            .putExtra("user_id",data.get(position).getUser_id()+""));
                }
            });

            // The avatar opens the user page without the login check used for the rest of the
            // card.
            firstChildIv.setOnClickListener(v -> {

                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class)
                            .putExtra("user_id",data.get(position).getUser_id()+""));

            });
        }
    }
    /**
     * Receives voice-area taps with the row position. It may stay null.
     */
    private WalkListener walkListener;
    public interface WalkListener {
        void voice_iv(int position);
    }
    public void setWalkListener(WalkListener walkListener) {
        this.walkListener = walkListener;
    }

    public interface startServerAc{
        void startAc(int position);
    }

    private startServerAc startServerAc;

    public void setStartServerAc(Search_Result_Adapter.startServerAc startServerAc) {
        this.startServerAc = startServerAc;
    }
}
