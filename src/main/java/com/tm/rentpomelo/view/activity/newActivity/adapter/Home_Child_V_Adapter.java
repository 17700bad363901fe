/*
 * Shows one card per user in a vertical list, built from First_ChildBean.DataBean entries passed
 * to setData; entries of any other type produce no binding. Each bind fills the avatar, name with
 * a gender icon, text, a 3-column image grid, a voice badge, contact rows and a follow toggle. The
 * follow state lives in the shared "attention" preference, so every row reads it when bound and
 * the follow click writes it back and then rebinds the whole list. Voice taps go out through the
 * optional WalkListener with the row position.
 */
package com.tm.rentpomelo.view.activity.newActivity.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.home.First_ChildBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;
import com.tm.rentpomelo.view.adapter.fragment.Fragment_Child_Img_Adapter;

import java.util.ArrayList;
import java.util.List;

public class Home_Child_V_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty so getItemCount works before setData is called.
     */
    private List<Object> data = new ArrayList<>();

    /**
     * Keeps the list passed in rather than a copy, and redraws every row; the list must not be
     * null because getItemCount calls size() on it.
     */
    public void setData(List<Object> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Home_Child_V_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_child_v_adapter,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Home_Child_V_AdapterHolder) holder).showHome_Child_V_Adapter(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class Home_Child_V_AdapterHolder extends RecyclerView.ViewHolder {
        ImageView first_child_iv;
        TextView name_tv;
        TextView content_tv;
        RecyclerView chilld_im_rv;
        LinearLayout wx_layout;
        LinearLayout qq_layout;
        TextView wei_tv;
        TextView look_wei_tv;
        TextView qq_tv;
        LinearLayout yuyin_layout;
        TextView look_QQ_tv;
        TextView yuyin_tv;
        TextView dian_tv;
        TextView jubao_tv;
        LinearLayout apply_layout;
        ImageView guanz_iv;
        LinearLayout lx_layout;
        Fragment_Child_Img_Adapter adapter;
        /**
         * Holds the last value read from the "attention" preference; the follow click handler
         * reads the preference again before changing it.
         */
        String attention;
        public Home_Child_V_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            first_child_iv = itemView.findViewById(R.id.first_child_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
            content_tv = itemView.findViewById(R.id.content_tv);
            chilld_im_rv = itemView.findViewById(R.id.chilld_im_rv);
            wx_layout = itemView.findViewById(R.id.wx_layout);
            qq_layout = itemView.findViewById(R.id.qq_layout);
            wei_tv = itemView.findViewById(R.id.wei_tv);
            look_wei_tv = itemView.findViewById(R.id.look_wei_tv);
            qq_tv = itemView.findViewById(R.id.qq_tv);
            yuyin_layout = itemView.findViewById(R.id.yuyin_layout);
            look_QQ_tv = itemView.findViewById(R.id.look_QQ_tv);
            yuyin_tv = itemView.findViewById(R.id.yuyin_tv);
            dian_tv = itemView.findViewById(R.id.dian_tv);
            jubao_tv = itemView.findViewById(R.id.jubao_tv);
            apply_layout = itemView.findViewById(R.id.apply_layout);
            guanz_iv = itemView.findViewById(R.id.guanz_iv);
            lx_layout = itemView.findViewById(R.id.lx_layout);
        }
        void showHome_Child_V_Adapter(int position){
            if (data.get(position) instanceof First_ChildBean.DataBean) {
                First_ChildBean.DataBean dataDTO = (First_ChildBean.DataBean) data.get(position);
                jubao_tv.setVisibility(View.GONE);
                // The position is captured when the row is bound, so the listener reports the
                // index the row had at that bind.
                yuyin_layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (walkListener != null) {
                            walkListener.voice_iv(position);
                        }
                    }
                });
                // The "attention" preference holds followed user ids joined by commas, e.g.
                // "12,34,56". The match compares whole ids between the commas, so id "3" does
                // not count as followed when only "34" is stored.
                if (!Tools.isEmpty(attention = Tools.getSharedPreferencesValues(AppContext.applicationContext, "attention"))){
                    if (("," + attention + ",").contains("," + dataDTO.getUser_id() + ",")){
                        dian_tv.setText("已关注");
                        dian_tv.setTextColor(Color.parseColor("#FB677C"));
                        guanz_iv.setImageResource(R.mipmap.xih_);
                    }else {
                        dian_tv.setText("关注");
                        dian_tv.setTextColor(Color.parseColor("#B1B6BF"));
                        guanz_iv.setImageResource(R.mipmap.xihuan);
                    }
                }else {
                    dian_tv.setText("关注");
                    dian_tv.setTextColor(Color.parseColor("#B1B6BF"));
                    guanz_iv.setImageResource(R.mipmap.xihuan);
                }
                // Toggles following for this row's user, writes the updated id list back to the
                // preference, then rebinds all rows so dian_tv's text and colour, which are set
                // only during binding, match the new state.
                apply_layout.setOnClickListener(view -> {
                    //关注
                    if (Tools.isEmpty(attention = Tools.getSharedPreferencesValues(AppContext.applicationContext, "attention"))){
                        // With no stored ids, the list becomes just this user's id, so no leading
                        // comma is written.
                        attention = dataDTO.getUser_id();
                        guanz_iv.setImageResource(R.mipmap.xih_);
                        Tools.setSharedPreferencesValues(AppContext.applicationContext, "attention", attention);
                    }else {
                        attention = attention.trim();
                        if (("," + attention + ",").contains("," + dataDTO.getUser_id() + ",")){
                            if (attention.contains(",")){
                                // wrap in commas so the first and last ids are removed too
                                attention = ("," + attention + ",").replace("," + dataDTO.getUser_id() + ",", ",");
                                // For "12,34,56" with id 34 removed, the replace gives ",12,56,"
                                // and this substring gives "12,56"; Math.max keeps the end index
                                // from falling below the start when a single comma is left, which
                                // yields "" instead of an exception.
                                attention = attention.substring(1, Math.max(1, attention.length() - 1));
                            }else {
                                // A list with no comma that matched the id held only this user, so
                                // the list is cleared.
                                attention = "";
                            }
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "attention", attention);
                            guanz_iv.setImageResource(R.mipmap.xihuan);
                        }else {
                            // Appends the id, e.g. "12" becomes "12,78".
                            attention = attention + "," + dataDTO.getUser_id();
                            Tools.setSharedPreferencesValues(AppContext.applicationContext, "attention", attention);
                            guanz_iv.setImageResource(R.mipmap.xih_);
                        }
                    }
                    notifyDataSetChanged();
                });
                // A row without a voice value hides the voice badge entirely.
                if (Tools.isEmpty(dataDTO.getSkill().getVoice())){
                    yuyin_layout.setVisibility(View.GONE);
                }else{
                    yuyin_layout.setVisibility(View.VISIBLE);
                    try {
                        // The duration is taken from the last "_" segment, cut at its first dot;
                        // e.g. "abc_15.mp3" gives "15" and the badge shows "15 ″". A malformed
                        // value is caught here, so it only skips the label.
                        String[] voiceParts = dataDTO.getSkill().getVoice().split("_");
                        String[] fileParts = voiceParts[voiceParts.length-1].split("\\.");
                        if (fileParts.length>0){
                            yuyin_tv.setText(fileParts[0]+" ″");
                        }
                    }catch (Exception e1){
                        e1.printStackTrace();
                    }
                }
                ImageLoaderUtil.getInstance().loadCircleImage(itemView.getContext(),dataDTO.getHeader_img(),first_child_iv);
                name_tv.setText(dataDTO.getNick_name());
                if (dataDTO.getSex()==1){
                    // setCompoundDrawables draws nothing unless the drawable has bounds, so the
                    // bounds are set from its own size first; sex 1 gets the "nan" icon and any
                    // other value gets "nv".
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nan);
                    drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getMinimumHeight());
                    name_tv.setCompoundDrawables(drawable,null,null,null);
                }else {
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.nv);
                    drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getMinimumHeight());
                    name_tv.setCompoundDrawables(drawable,null,null,null);
                }
                // When there is no skill name, the user's sign is shown; otherwise the skill's
                // explain text. Appending "" turns a null value into the text "null" rather than
                // failing.
                if (Tools.isEmpty(dataDTO.getSkill().getSkill_name())){
                    content_tv.setText(dataDTO.getSign()+"");
                }else{
                    content_tv.setText(dataDTO.getSkill().getExplain()+"");
                }
                if (dataDTO.getImgs().size()>0){
                    chilld_im_rv.setVisibility(View.VISIBLE);
                    // A new image adapter and 3-column grid are created on every bind, so a
                    // recycled row never keeps the previous user's images.
                    adapter = new Fragment_Child_Img_Adapter();
                    chilld_im_rv.setLayoutManager(new GridLayoutManager(itemView.getContext(),3));
                    chilld_im_rv.setAdapter(adapter);
                    adapter.setImgs(dataDTO.getImgs());
                }else{
                    chilld_im_rv.setVisibility(View.GONE);
                }
                // Both contact rows start hidden on every bind; each is shown again only when its
                // number is non-empty and sex is not 1.
                wx_layout.setVisibility(View.GONE);
                qq_layout.setVisibility(View.GONE);
                look_wei_tv.setVisibility(View.VISIBLE);
                look_QQ_tv.setVisibility(View.VISIBLE);
                if (!Tools.isEmpty(dataDTO.getWx_number())){
                    //微信
                    if (dataDTO.getSex() != 1){
                        wx_layout.setVisibility(View.VISIBLE);
                    }
                    // The number text is set only when it is longer than one character.
                    if (dataDTO.getWx_number().length()>1){
                        wei_tv.setText(dataDTO.getWx_number());
                    }
                }
                if (!Tools.isEmpty(dataDTO.getQq_number())){
                    //QQ
                    if (dataDTO.getSex() != 1){
                        qq_layout.setVisibility(View.VISIBLE);
                    }
                    if (dataDTO.getQq_number().length()>1){
                        qq_tv.setText(dataDTO.getQq_number());
                    }
                }
                // The contact block is hidden when the "is_mkf" preference is 0 (its default) and,
                // separately, on the "Oppo" channel.
                if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0)==0){
                    lx_layout.setVisibility(View.GONE);
                }
                // These override the VISIBLE set above, so both "look" labels end up hidden on
                // every bind.
                look_wei_tv.setVisibility(View.GONE);
                look_QQ_tv.setVisibility(View.GONE);
                if (Tools.getChannelName(AppContext.applicationContext).equals("Oppo")){
                    lx_layout.setVisibility(View.GONE);
                }
                // Tapping the card opens UserInfoActivity for this user, passing the id under the
                // "user_id" extra.
                itemView.setOnClickListener(view -> {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", dataDTO.getUser_id()));
                });
            }
        }
    }

    private WalkListener walkListener;
    /**
     * Receives the position of the row whose voice badge was tapped; with no listener set, taps do
     * nothing.
     */
    public interface WalkListener {
        void voice_iv(int position);
    }

    public void setWalkListener(Home_Child_V_Adapter.WalkListener walkListener) {
        this.walkListener = walkListener;
    }
}
