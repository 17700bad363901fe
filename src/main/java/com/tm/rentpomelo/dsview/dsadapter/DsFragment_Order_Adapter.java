/*
 * Feeds a RecyclerView with order rows. Each row shows the other party's avatar, name, membership
 * decoration, skill, price and time, plus a status area whose texts and buttons depend on who
 * placed the order and its status. setData replaces the whole list and redraws it; each bound row
 * reads its order from that list by position and resets, then restyles, its reused views. Button
 * taps and long presses go back to the OrderState given to setOrderState as position-based
 * callbacks, while row and avatar taps open a private chat or the user profile screen directly.
 */
package com.tm.rentpomelo.dsview.dsadapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.SvgaUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.DsUserInfoActivity;
import com.tm.rentpomelo.bean.activity.Fragment_OrderBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.widget.RoundImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class DsFragment_Order_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own list: setData copies the entries into it, so later changes to the caller's
     * list do not change the rows.
     */
    private List<Fragment_OrderBean.DataBean> data = new ArrayList<>();
    /**
     * Receives the three action buttons and long presses. It must be set before any row is tapped,
     * because the handlers call it without a null check.
     */
    OrderState orderState;
    /**
     * Clears first, so the list is replaced rather than appended to; an empty list leaves no rows.
     */
    public void setData(List<Fragment_OrderBean.DataBean> orderList) {
        data.clear();
        data.addAll(orderList);
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One row layout is used whatever viewType is. attachToRoot is false because the
        // RecyclerView attaches the row itself.
        return new Fragment_Order_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_order_adapter, parent, false));
    }


    /**
     * The cast holds because onCreateViewHolder only creates Fragment_Order_AdapterHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
       ((Fragment_Order_AdapterHolder)holder).showFragment_Order_AdapterHolder(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOrderState(OrderState orderState) {
        this.orderState = orderState;
    }

    /**
     * Non-static, so binding code reads the adapter's current data and orderState directly.
     */
    public class Fragment_Order_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.first_child_iv)
        RoundImageView firstChildIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.city_tv)
        TextView cityTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.style_tv)
        TextView styleTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.style_layout)
        LinearLayout styleLayout;
        @BindView(R.id.refused_tv)
        TextView refusedTv;
        @BindView(R.id.xundan_tv)
        TextView xundan_tv;
        @BindView(R.id.xrefused_tv)
        TextView xrefused_tv;
        @BindView(R.id.reason_tv)
        TextView reason_tv;
        @BindView(R.id.reason1_tv)
        TextView reason1_tv;
        @BindView(R.id.agree_tv1)
        TextView agree_tv1;
        @BindView(R.id.refuse_tv1)
        TextView refuse_tv1;
        @BindView(R.id.child_age_city_layout)
        RelativeLayout child_age_city_layout;
        @BindView(R.id.city_v)
        View city_v;
        @BindView(R.id.time_tv)
        TextView time_tv;
        @BindView(R.id.time_tv1)
        TextView time_tv1;
        @BindView(R.id.refused_1tv)
        TextView refused_1tv;
        @BindView(R.id.u_head_image1)
        SVGAImageView u_head_image1;
        @BindView(R.id.vip_iv)
        ImageView vip_iv;
        public Fragment_Order_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding. The returned Unbinder is
            // not kept, so the views stay bound for the holder's lifetime.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rows are recycled, so the first steps put the hint, VIP icon, head frame and name style
         * back to their defaults before the branches restyle them.
         */
        void showFragment_Order_AdapterHolder(int position) {
            refused_1tv.setVisibility(View.GONE);
            SvgaUtils svgaUtils = new SvgaUtils(itemView.getContext(), u_head_image1);
            svgaUtils.initAnimator();
            vip_iv.setVisibility(View.VISIBLE);
            u_head_image1.setVisibility(View.VISIBLE);
            nameTv.setTextColor(Color.parseColor("#333333"));
            nameTv.setTypeface(Typeface.DEFAULT);
            // Tier from coin_sort. 3 or 4 plays "wang" with vip1 and a bold orange name; 5 plays
            // "huang" with vip2 and a bold magenta name; 1 or 2 shows the vip icon and a static
            // frame; any other value hides the VIP icon. Sex 2 replaces the static frame with the
            // girl icon.
            if(data.get(position).getUserInfo().getCoin_sort()==4 || data.get(position).getUserInfo().getCoin_sort()==3){
                svgaUtils.startAnimator("wang");
                vip_iv.setImageResource(R.mipmap.vip1);
                nameTv.setTextColor(Color.parseColor("#FF8C00"));
                nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            }else if(data.get(position).getUserInfo().getCoin_sort()==5){
                nameTv.setTextColor(Color.parseColor("#C71585"));
                nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                svgaUtils.startAnimator("huang");
                vip_iv.setImageResource(R.mipmap.vip2);
            }else if(data.get(position).getUserInfo().getCoin_sort()==1 || data.get(position).getUserInfo().getCoin_sort()==2){
                vip_iv.setImageResource(R.mipmap.vip);
                if(data.get(position).getUserInfo().getSex()==2){
                    Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(u_head_image1);
                }else{
                    u_head_image1.setImageResource(R.mipmap.toux_vip);
                }
            }else{
                if(data.get(position).getUserInfo().getSex()==2){
                    Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(u_head_image1);
                }else{
                    // With no tier and sex not 2, the frame is hidden; the reset at the top makes
                    // it visible again for the next order.
                    u_head_image1.setVisibility(View.GONE);
                }
                vip_iv.setVisibility(View.GONE);
            }
            Glide.with(itemView.getContext()).load(data.get(position).getUserInfo().getHeader_img()).into(firstChildIv);
            nameTv.setText(data.get(position).getUserInfo().getNick_name());
            // The current user's sex from preferences, 2 when unset. Only the city chip styling
            // reads it.
            int sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);
            // Drops the first five characters and the last one of create_time. Both time views get
            // the same text, and the status branches choose which one is shown.
            time_tv.setText(data.get(position).getCreate_time().substring(5,data.get(position).getCreate_time().length()-1));
            time_tv1.setText(data.get(position).getCreate_time().substring(5,data.get(position).getCreate_time().length()-1));
            // The city chip shows only when type is 2, skill_type is 2 and the city is non-empty.
            // Every other case hides the text and its container.
            if (data.get(position).getType() == 2) {
                if(!Tools.isEmpty(data.get(position).getCity()) && data.get(position).getSkill_type() == 2) {
                    cityTv.setText(data.get(position).getCity());
                    cityTv.setVisibility(View.VISIBLE);
                    if (sex == 1) {
                        Drawable drawable = itemView.getResources().getDrawable(R.mipmap.rpdz);
                        // setCompoundDrawables draws nothing unless the drawable has bounds, so
                        // they are set from its intrinsic width and minimum height.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        cityTv.setCompoundDrawables(drawable, null, null, null);
                        cityTv.setCompoundDrawablePadding(5);
                        cityTv.setTextColor(Color.parseColor("#5C5C5C"));
                        city_v.setVisibility(View.GONE);
                    } else {
                        // Removes a pin icon that an earlier bind may have left on this recycled
                        // view.
                        cityTv.setCompoundDrawables(null, null, null, null);
                        cityTv.setTextColor(Color.parseColor("#ffffff"));
                        city_v.setVisibility(View.VISIBLE);
                    }
                    child_age_city_layout.setVisibility(View.VISIBLE);

                }else{
                    cityTv.setVisibility(View.GONE);
                    child_age_city_layout.setVisibility(View.GONE);
                }
            } else {
                cityTv.setVisibility(View.GONE);
                child_age_city_layout.setVisibility(View.GONE);
            }
            styleTv.setText(data.get(position).getSkill_name());
            priceTv.setText("" + data.get(position).getPrice());
            String token = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token");
            // Shows price, unit and spec; for example, price 30 with spec "hour" gives "30钻/hour".
            // skill_type 2 then overwrites this with a fixed label.
            priceTv.setText(data.get(position).getPrice() + "钻/" + data.get(position).getSpec());
            if(data.get(position).getSkill_type() ==2){
                priceTv.setText("(线下约玩)");
            }
            // Without a stored token, the status area and the click handlers are not set for this
            // bind.
            if (Tools.isEmpty(token)) {
                return;
            }
            // token 前8位作为当前用户ID比对
            String userId = token.substring(0, 8);
            // Hidden by default; only the pending branch for others' orders with is_xd 1 shows it.
            xrefused_tv.setVisibility(View.GONE);
            // Own order. Status 0 shows the refused text with its reason, 1 shows agreed, and any
            // other value shows the waiting text plus a hint.
            if (data.get(position).getUser_id().equals(userId)) {
                agree_tv1.setVisibility(View.GONE);
                time_tv1.setVisibility(View.GONE);
                time_tv.setVisibility(View.VISIBLE);
                xundan_tv.setVisibility(View.GONE);
                refuse_tv1.setVisibility(View.GONE);
                refusedTv.setVisibility(View.VISIBLE);
                refusedTv.setTextColor(Color.parseColor("#FFA11B"));
                if (data.get(position).getStatus() == 0) {
                    reason1_tv.setVisibility(View.GONE);
                    refusedTv.setText("已拒绝");
                    reason_tv.setText("理由：" + data.get(position).getReason());
                    reason_tv.setVisibility(View.VISIBLE);
                } else {
                    reason1_tv.setVisibility(View.GONE);
                    reason_tv.setVisibility(View.INVISIBLE);
                    refusedTv.setText(data.get(position).getStatus()==1?"已同意":"等待对方回复");
                    if (data.get(position).getType() == 2) {
                        // For pending orders, type 2 warns of automatic cancellation and other
                        // types of an automatic coin refund. Status 1 gets an empty hint, which is
                        // hidden just below.
                        refused_1tv.setText(data.get(position).getStatus()==1?"":"对方2天未响应将自动取消订单");
                    }else{
                        refused_1tv.setText(data.get(position).getStatus()==1?"":"对方2天未响应心币自动退回");
                    }
                    refused_1tv.setVisibility(data.get(position).getStatus()==1?View.GONE:View.VISIBLE);
                }
            } else {
                // Order from the other side with status 2: the agree and refuse buttons and the
                // alternate time view show. is_xd 1 shows xrefused_tv; otherwise xundan_tv shows
                // only for type 2.
                if (data.get(position).getStatus() == 2) {
                    refusedTv.setVisibility(View.INVISIBLE);
                    refusedTv.setText("");
                    agree_tv1.setVisibility(View.VISIBLE);
                    time_tv1.setVisibility(View.VISIBLE);
                    time_tv.setVisibility(View.GONE);
                    if(data.get(position).getIs_xd()==1){
                        xrefused_tv.setVisibility(View.VISIBLE);
                        xundan_tv.setVisibility(View.GONE);
                    }else {
                        if(data.get(position).getType()==2){
                            xundan_tv.setVisibility(View.VISIBLE);
                        }else{
                            xundan_tv.setVisibility(View.GONE);
                        }
                        xrefused_tv.setVisibility(View.GONE);
                    }
                    refuse_tv1.setVisibility(View.VISIBLE);
                    reason_tv.setVisibility(View.GONE);
                    // The remark line exists only for type 2 orders.
                    if(data.get(position).getType()==2){
                        reason1_tv.setVisibility(View.VISIBLE);
                        // If the remark is empty, reason1_tv is cleared of the text it showed for a
                        // previous order.
                        if(!Tools.isEmpty(data.get(position).getRemark())){
                            reason1_tv.setText(data.get(position).getRemark());
                        }else{
                            reason1_tv.setText("");
                        }
                    }else{
                        reason1_tv.setVisibility(View.GONE);
                    }
                } else {
                    // The other side's order, already answered. Status 1 reads agreed and anything
                    // else reads refused; status 0 also shows the reason.
                    reason1_tv.setVisibility(View.GONE);
                    reason_tv.setVisibility(View.GONE);
                    refusedTv.setTextColor(Color.parseColor("#FFA11B"));
                    refusedTv.setText(data.get(position).getStatus()==1?"已同意":"已拒绝");
                    if (data.get(position).getStatus() == 0) {
                        reason_tv.setText("理由：" + data.get(position).getReason());
                        reason_tv.setVisibility(View.VISIBLE);
                    }
                    refusedTv.setVisibility(View.VISIBLE);
                    agree_tv1.setVisibility(View.GONE);
                    time_tv1.setVisibility(View.GONE);
                    time_tv.setVisibility(View.VISIBLE);
                    xundan_tv.setVisibility(View.GONE);
                    refuse_tv1.setVisibility(View.GONE);
                }
            }
            // Runs after both branches, so skill_type 2 hides xundan_tv even where the pending
            // branch showed it.
            if(data.get(position).getSkill_type()==2){
                xundan_tv.setVisibility(View.GONE);
            }
                // Codes sent to OrderState are 1 from agree, 0 from refuse and 2 from xundan_tv.
                // The position is the one captured at this bind.
                agree_tv1.setOnClickListener(view -> {
                    orderState.changeState(1, position);
                });
                refuse_tv1.setOnClickListener(view -> {
                    orderState.changeState(0, position);
                });
                xundan_tv.setOnClickListener(view -> {
                    orderState.changeState(2, position);
                });

                // Status 1 opens a private chat with the other party: to_user for own orders,
                // user_id otherwise. A pending type 1, skill_type 2 own order also chats with
                // to_user. Every other case does nothing.
                itemView.setOnClickListener(v -> {
                    if(data.get(position).getStatus()==1){
                        if (data.get(position).getUser_id().equals(userId)) {
                            RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.PRIVATE, data.get(position).getTo_user(), data.get(position).getUserInfo().getNick_name());
                        } else {
                            RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.PRIVATE, data.get(position).getUser_id(), data.get(position).getUserInfo().getNick_name());
                        }
                    }else if(data.get(position).getType() == 1 && data.get(position).getStatus()==2){
                        if (data.get(position).getSkill_type() ==2 && data.get(position).getUser_id().equals(userId)){
                            RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.PRIVATE, data.get(position).getTo_user(), data.get(position).getUserInfo().getNick_name());
                        }
                    }
                });
                // Forwarded only for status 1 or 0. Returning false leaves the long press
                // unconsumed.
                itemView.setOnLongClickListener(v -> {
                    if(data.get(position).getStatus()==1?true:data.get(position).getStatus()==0?true:false){
                        orderState.onLongCheck(position);
                    }
                    return false;
                });
                // Opens the other party's profile, chosen as for chat, with the order status
                // passed as the "order" extra.
                firstChildIv.setOnClickListener(v -> {
                    if (data.get(position).getUser_id().equals(userId)) {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), DsUserInfoActivity.class).putExtra("user_id", data.get(position).getTo_user() + "").putExtra("order", data.get(position).getStatus()));
                    } else {
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), DsUserInfoActivity.class).putExtra("user_id", data.get(position).getUser_id() + "").putExtra("order", data.get(position).getStatus()));
                    }
                });
            }

    }

    /**
     * Implemented by whoever owns the adapter. The adapter never edits its list in response to
     * these calls, so any resulting change must come back through setData.
     */
    public interface OrderState {
         /**
          * type is 1 for agree, 0 for refuse and 2 for xundan_tv; position indexes the adapter's
          * current list.
          */
         void changeState(int type, int position);

         void onLongCheck(int position);
    }
}
