/*
 * Shows a list of orders in a RecyclerView, one row per entry, and reports row actions back
 * through the OrderState callback. setData replaces the list and refreshes, onCreateViewHolder
 * inflates the row layout whose views ButterKnife binds into the holder, and onBindViewHolder
 * hands the position to the holder. The holder shows or hides views by the entry's type, status
 * and skill type, and by whether the current user, read from the stored token, created the order.
 * Its click handlers read the shared list at the bound position and then call OrderState, open a
 * RongIM private conversation or start UserInfoActivity.
 */
package com.tm.rentpomelo.view.adapter;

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
import com.tm.rentpomelo.bean.activity.Fragment_OrderBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.utils.SvgaUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Order_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter-owned list; setData copies entries into it rather than keeping the caller's list.
     */
    private List<Fragment_OrderBean.DataBean> data = new ArrayList<>();
    /**
     * Receiver for agree, refuse, renew and long-press events; it must be set through
     * setOrderState before those views are tapped.
     */
    OrderState orderState;

    /**
     * Clears before adding so the list holds exactly the new entries, then redraws every row.
     */
    public void setData(List<Fragment_OrderBean.DataBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout parameters.
        return new Fragment_Order_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_order_adapter, parent, false));
    }


    /**
     * The cast holds because onCreateViewHolder only ever returns Fragment_Order_AdapterHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Fragment_Order_AdapterHolder) holder).showFragment_Order_AdapterHolder(position);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Non-static inner class so the bind code and click handlers can read the adapter's data list
     * and orderState directly.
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
            // Runs the generated binding that fills the @BindView fields; the returned Unbinder is
            // not kept.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rows are recycled, so the first lines reset color, typeface and visibilities that an
         * earlier bind of this holder may have changed.
         */
        void showFragment_Order_AdapterHolder(int position) {
            refused_1tv.setVisibility(View.GONE);
            new SvgaUtils(itemView.getContext(), u_head_image1).initAnimator();
            vip_iv.setVisibility(View.VISIBLE);
            u_head_image1.setVisibility(View.VISIBLE);
            nameTv.setTextColor(Color.parseColor("#333333"));
            nameTv.setTypeface(Typeface.DEFAULT);
            // coin_sort 3 or 4 and coin_sort 5 each get their own badge plus a bold colored name,
            // 1 or 2 get a badge only, and any other value hides the badge.
            if (data.get(position).getUserInfo().getCoin_sort() == 4 || data.get(position).getUserInfo().getCoin_sort() == 3) {
                vip_iv.setImageResource(R.mipmap.vip1);
                nameTv.setTextColor(Color.parseColor("#FF8C00"));
                nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
            } else if (data.get(position).getUserInfo().getCoin_sort() == 5) {
                nameTv.setTextColor(Color.parseColor("#C71585"));
                nameTv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                vip_iv.setImageResource(R.mipmap.vip2);
            } else if (data.get(position).getUserInfo().getCoin_sort() == 1 || data.get(position).getUserInfo().getCoin_sort() == 2) {
                vip_iv.setImageResource(R.mipmap.vip);
            } else {
                vip_iv.setVisibility(View.GONE);
            }
            // Only sex 2 loads the icon into u_head_image1; every other value hides that view,
            // undoing the VISIBLE set above.
            if (data.get(position).getUserInfo().getSex() == 2) {
                Glide.with(itemView.getContext())
                        .load(R.drawable.girl_icon)
                        .into(u_head_image1);
            } else {
                u_head_image1.setVisibility(View.GONE);
            }
            Glide.with(itemView.getContext()).load(data.get(position).getUserInfo().getHeader_img()).into(firstChildIv);
            nameTv.setText(data.get(position).getUserInfo().getNick_name());
            // The current user's sex from preferences, 2 when nothing is stored; it only picks the
            // city label style below.
            int sex = Tools.getSharedPreferencesValues(AppContext.applicationContext, "sex", 2);
            // Drops the first five characters and the last one of create_time, so a 19-character
            // value shows characters 5 through 17.
            time_tv.setText(data.get(position).getCreate_time().substring(5, data.get(position).getCreate_time().length() - 1));
            time_tv1.setText(data.get(position).getCreate_time().substring(5, data.get(position).getCreate_time().length() - 1));
            // The city row appears only for type 2 entries that have a non-empty city and
            // skill_type 2; every other case hides both the label and its layout.
            if (data.get(position).getType() == 2) {
                if (!Tools.isEmpty(data.get(position).getCity()) && data.get(position).getSkill_type() == 2) {
                    cityTv.setText(data.get(position).getCity());
                    cityTv.setVisibility(View.VISIBLE);
                    // For sex 1 the city gets a left icon sized to the drawable and gray text with
                    // city_v hidden; otherwise the icon is removed, the text turns white and
                    // city_v is shown.
                    if (sex == 1) {
                        Drawable drawable = itemView.getResources().getDrawable(R.mipmap.dz);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        cityTv.setCompoundDrawables(drawable, null, null, null);
                        cityTv.setCompoundDrawablePadding(5);
                        cityTv.setTextColor(Color.parseColor("#5C5C5C"));
                        city_v.setVisibility(View.GONE);
                    } else {
                        cityTv.setCompoundDrawables(null, null, null, null);
                        cityTv.setTextColor(Color.parseColor("#ffffff"));
                        city_v.setVisibility(View.VISIBLE);
                    }
                    child_age_city_layout.setVisibility(View.VISIBLE);
                } else {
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
            // Replaces the text set just above with price, the unit label and spec; skill_type 2
            // then replaces it again with a fixed label.
            priceTv.setText(data.get(position).getPrice() + "钻/" + data.get(position).getSpec());
            if (data.get(position).getSkill_type() == 2) {
                priceTv.setText("(兴趣约玩)");
            }
            // Without a stored token the method returns before any action view or click handler is
            // configured.
            if (Tools.isEmpty(token))
                return;
            // the first 8 characters of the token are the current user's id
            String user_id = token.substring(0, 8);
            // Cleared here and shown again only for a received order with status 2 and is_xd 1.
            xrefused_tv.setVisibility(View.GONE);
            // Order created by the current user: no agree, refuse or renew buttons, only a status
            // label with time_tv.
            if (data.get(position).getUser_id().equals(user_id)) {
                agree_tv1.setVisibility(View.GONE);
                time_tv1.setVisibility(View.GONE);
                time_tv.setVisibility(View.VISIBLE);
                xundan_tv.setVisibility(View.GONE);
                refuse_tv1.setVisibility(View.GONE);
                refusedTv.setVisibility(View.VISIBLE);
                refusedTv.setTextColor(Color.parseColor("#FFA11B"));
                // Status 0 shows the reason line; other statuses show the status-1 label or the
                // waiting label, plus a notice under it whose text depends on type when status is
                // not 1.
                if (data.get(position).getStatus() == 0) {
                    reason1_tv.setVisibility(View.GONE);
                    refusedTv.setText("已拒绝");
                    reason_tv.setText("理由：" + data.get(position).getReason());
                    reason_tv.setVisibility(View.VISIBLE);
                } else {
                    reason1_tv.setVisibility(View.GONE);
                    reason_tv.setVisibility(View.INVISIBLE);
                    refusedTv.setText(data.get(position).getStatus() == 1 ? "已同意" : "等待对方回复");
                    if (data.get(position).getType() == 2)
                        refused_1tv.setText(data.get(position).getStatus() == 1 ? "" : "对方2天未响应将自动取消订单");
                    else
                        refused_1tv.setText(data.get(position).getStatus() == 1 ? "" : "对方2天未响应钻石自动退回");
                    refused_1tv.setVisibility(data.get(position).getStatus() == 1 ? View.GONE : View.VISIBLE);
                }
            } else {
                // Order created by someone else with status 2: the agree and refuse buttons appear
                // with time_tv1 in place of time_tv and an empty, invisible status label.
                if (data.get(position).getStatus() == 2) {
                    refusedTv.setVisibility(View.INVISIBLE);
                    refusedTv.setText("");
                    agree_tv1.setVisibility(View.VISIBLE);
                    time_tv1.setVisibility(View.VISIBLE);
                    time_tv.setVisibility(View.GONE);
                    // is_xd 1 shows xrefused_tv instead of xundan_tv; otherwise xundan_tv shows
                    // only for type 2.
                    if (data.get(position).getIs_xd() == 1) {
                        xrefused_tv.setVisibility(View.VISIBLE);
                        xundan_tv.setVisibility(View.GONE);
                    } else {
                        xundan_tv.setVisibility(data.get(position).getType() == 2 ? View.VISIBLE : View.GONE);
                        xrefused_tv.setVisibility(View.GONE);
                    }
                    refuse_tv1.setVisibility(View.VISIBLE);
                    reason_tv.setVisibility(View.GONE);
                    // For type 2 the remark line is always visible, even when the remark is empty.
                    if (data.get(position).getType() == 2) {
                        reason1_tv.setVisibility(View.VISIBLE);
                        // An empty remark clears the text left by the previous bind of this holder.
                        if (!Tools.isEmpty(data.get(position).getRemark()))
                            reason1_tv.setText(data.get(position).getRemark());
                        else
                            reason1_tv.setText("");
                    } else {
                        reason1_tv.setVisibility(View.GONE);
                    }
                } else {
                    // Received order with any other status: the status label shows the status-1
                    // text or the status-0 text, and the reason line is shown only for status 0.
                    reason1_tv.setVisibility(View.GONE);
                    reason_tv.setVisibility(View.GONE);
                    refusedTv.setTextColor(Color.parseColor("#FFA11B"));
                    refusedTv.setText(data.get(position).getStatus() == 1 ? "已同意" : "已拒绝");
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
            // Applied after both branches, so skill_type 2 hides xundan_tv whatever was decided
            // above.
            if (data.get(position).getSkill_type() == 2) {
                xundan_tv.setVisibility(View.GONE);
            }
            // Codes passed to changeState: 1 from agree_tv1, 0 from refuse_tv1, 2 from xundan_tv,
            // each with the position captured at this bind.
            agree_tv1.setOnClickListener(v -> orderState.changeState(1, position));
            refuse_tv1.setOnClickListener(v -> orderState.changeState(0, position));
            xundan_tv.setOnClickListener(v -> orderState.changeState(2, position));

            // Tapping a status 1 row opens a private chat with the other party: to_user when the
            // current user created the order, otherwise user_id. For other statuses only a type 1,
            // status 2, skill_type 2 order created by the current user opens a chat.
            itemView.setOnClickListener(v -> {
                if (data.get(position).getStatus() == 1) {
                    if (data.get(position).getUser_id().equals(user_id)) {

                        RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.PRIVATE, data.get(position).getTo_user(), data.get(position).getUserInfo().getNick_name());
                    } else {
                        RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.PRIVATE, data.get(position).getUser_id(), data.get(position).getUserInfo().getNick_name());
                    }
                } else {
                    if (data.get(position).getType() == 1 && data.get(position).getStatus() == 2 && data.get(position).getSkill_type() == 2) {
                        if (data.get(position).getUser_id().equals(user_id)) {
                            RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.PRIVATE, data.get(position).getTo_user(), data.get(position).getUserInfo().getNick_name());
                        }
                    }
                }
            });
            // Only status 0 or 1 rows report a long press; returning false leaves the event
            // unconsumed.
            itemView.setOnLongClickListener(v -> {
                if (data.get(position).getStatus() == 1 || data.get(position).getStatus() == 0)
                    orderState.onLongCheck(position);
                return false;
            });

            // Opens the other party's profile, chosen as in the chat handler, passing the id as a
            // string and the order's status under "order".
            firstChildIv.setOnClickListener(v -> {
                if (data.get(position).getUser_id().equals(user_id)) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class)
                            .putExtra("user_id", data.get(position).getTo_user() + "").
                                    putExtra("order", data.get(position).getStatus()));
                } else {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class)
                            .putExtra("user_id", data.get(position).getUser_id() + "").
                                    putExtra("order", data.get(position).getStatus()));
                }

            });
        }
    }

    /**
     * Callback for row actions; changeState receives the action code and row position, onLongCheck
     * the position of a long-pressed row.
     */
    public interface OrderState {
        void changeState(int state, int position);

        void onLongCheck(int position);
    }

    /**
     * Replaces any earlier receiver; rows bound before this call still reach the new one because
     * their handlers read the field when clicked.
     */
    public void setOrderState(OrderState orderState) {
        this.orderState = orderState;
    }
}
