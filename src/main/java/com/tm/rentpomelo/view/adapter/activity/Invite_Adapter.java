/*
 * Fills a RecyclerView with invitation or order rows, each built from an InviteBean.DataDTO.
 * setData replaces the adapter's own copy of the list and redraws it, and onBindViewHolder hands
 * each item to the holder. The holder resets the views that recycled rows share, then chooses the
 * status text, time label and which of two action buttons to show from the row's type, skill type,
 * own status and order status. uid, cut from the stored token, is compared with each row's user
 * ids to decide whose profile or chat a tap opens. Button taps go to the InviteListener set
 * through setInviteListener.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.InviteBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.widget.RoundImageView;
import com.tm.rentpomelo.utils.SvgaUtils;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.home.UserInfoActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class Invite_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts at -1 and changes only through setType.
     */
    private int type = -1;

    /**
     * Holds the first eight characters of the stored token. The click handlers compare it with a
     * row's user_id and to_user to pick the other party.
     */
    String uid;
    private List<InviteBean.DataDTO> data = new ArrayList<>();

    public Invite_Adapter() {
        // Read once when the adapter is built, so a token stored later is not seen. A stored value
        // shorter than eight characters makes substring throw.
        uid = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
    }


    /**
     * Copies the items into the adapter's own list, so later edits to the caller's list show only
     * after another setData. clear runs first, so the new items replace the old rows rather than
     * being appended. A null list makes addAll throw after the old rows are already gone.
     */
    public void setData(List<InviteBean.DataDTO> data) {
        this.data.clear();
        this.data.addAll(data);
        this.notifyDataSetChanged();
    }


    /**
     * Stores the value and redraws every row.
     */
    public void setType(int type) {
        this.type = type;
        this.notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout is inflated whatever viewType is, so every holder is an Invite_AdapterHolder.
        // That is what lets onBindViewHolder cast without a check.
        return new Invite_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Invite_AdapterHolder) holder).showInvite_AdapterHolder(data.get(position), position);

    }

    @Override
    public int getItemCount() {
        // The count comes from the adapter's own copy, so it changes only through setData.
        return data.size();
    }


    /**
     * Inner, non-static class, so the bind code can read uid and inviteListener from the adapter.
     * The annotated fields are filled by the generated ViewBinding constructor.
     */
    public class Invite_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.state_tv)
        TextView stateTv;
        @BindView(R.id.refused_1tv)
        TextView refused_1tv;
        @BindView(R.id.invite_head_image)
        RoundImageView inviteHeadImage;
        @BindView(R.id.classify_tv)
        TextView classifyTv;
        @BindView(R.id.invite_time_tv)
        TextView inviteTimeTv;
        @BindView(R.id.invite_price_tv)
        TextView invitePriceTv;
        @BindView(R.id.invite_Tv1)
        TextView invite_Tv1;
        @BindView(R.id.invite_Tv2)
        TextView invite_Tv2;
        @BindView(R.id.spec_tv)
        TextView spec_tv;
        @BindView(R.id.name_tv)
        TextView name_tv;
        @BindView(R.id.first_child1_iv)
        SVGAImageView first_child1_iv;

        public Invite_AdapterHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind runs the generated binding for this holder, filling every @BindView
            // field from itemView before any bind call uses them.
            ButterKnife.bind(this, itemView);

        }


        /**
         * Runs on every bind, including rebinds of recycled holders. It first puts the shared
         * views back to a default state, then one branch per case sets the text and visibility
         * that case needs. Views that a branch does not touch keep the values from that reset. The
         * click listeners are replaced on each bind, so they always act on the current dataBean
         * and position.
         */
        void showInvite_AdapterHolder(InviteBean.DataDTO dataBean, int position) {

            SvgaUtils svgaUtils = new SvgaUtils(itemView.getContext(), first_child1_iv);
            svgaUtils.initAnimator();
            // Made visible first because a recycled holder may have hidden this view for an
            // earlier row.
            first_child1_iv.setVisibility(View.VISIBLE);

            name_tv.setText(dataBean.getUserInfo().getNick_name());
            // Opens the profile of whichever id in the row is not the current user's. user_id is
            // checked first. If both ids equal uid, the tap does nothing.
            inviteHeadImage.setOnClickListener(v -> {
                if (!uid.equals(dataBean.getUser_id())) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", dataBean.getUser_id()));
                } else if (!uid.equals(dataBean.getTo_user())) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id", dataBean.getTo_user()));
                }
            });
            // Only sex value 2 shows the icon; any other value hides the view.
            if (dataBean.getUserInfo().getSex() == 2) {
                Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(first_child1_iv);
            } else {
                first_child1_iv.setVisibility(View.GONE);
            }
            Glide.with(itemView.getContext()).load(dataBean.getUserInfo().getHeader_img()).into(inviteHeadImage);
            spec_tv.setText("/" + dataBean.getSpec());
            // Rounds the price to a whole number with no decimals: a price of 99.6 shows as "100"
            // and 12.4 as "12". A value that Double.valueOf cannot parse throws here and stops the
            // bind.
            String fit_old_price = String.format("%.0f", Double.valueOf(dataBean.getPrice()));
            invitePriceTv.setText("" + fit_old_price);
            classifyTv.setVisibility(View.VISIBLE);
            classifyTv.setText(dataBean.getSkill_name());
            // Skill type 1 shows the spec and price. Every other skill type hides both and puts a
            // left icon on the skill name instead.
            if (dataBean.getSkill_type() == 1) {
                spec_tv.setVisibility(View.VISIBLE);
                invitePriceTv.setVisibility(View.VISIBLE);
            } else {
                spec_tv.setVisibility(View.GONE);
                Drawable drawable = itemView.getResources().getDrawable(R.mipmap.dw1);
                // setCompoundDrawables draws nothing unless the drawable has bounds, so they are
                // set from the image's own size first.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                classifyTv.setCompoundDrawables(drawable, null, null, null);
                invitePriceTv.setVisibility(View.GONE);
            }
            // Default time label. Most branches below replace only the prefix, and every branch
            // keeps update_time as the time shown.
            inviteTimeTv.setText("订单时间 " + dataBean.getUpdate_time());
            // Resets the two buttons, the status icon and the refusal line, so each branch below
            // starts from the same state a fresh row would have.
            invite_Tv1.setVisibility(View.GONE);
            invite_Tv2.setVisibility(View.GONE);
            stateTv.setCompoundDrawables(null, null, null, null);
            refused_1tv.setVisibility(View.GONE);
            // Type 1 rows with skill type 1 take their labels and buttons from the order status.
            // Type 1 rows with other skill types use the row's own status instead.
            if (dataBean.getType() == 1) {
                if (dataBean.getSkill_type() == 1) {
                    // Order statuses 0 to 12 each have their own label. Any other value leaves the
                    // labels from whatever row this holder showed before, with both buttons
                    // hidden. A null getOrderInfo() throws here.
                    if (dataBean.getOrderInfo().getStatus() == 0) {
                        // Status 0 is the only case on this side that shows both buttons.
                        // invite_Tv1 keeps whatever text it last had, because only invite_Tv2 is
                        // relabelled here.
                        invite_Tv2.setVisibility(View.VISIBLE);
                        invite_Tv1.setVisibility(View.VISIBLE);
                        stateTv.setText("待付款");
                        invite_Tv2.setText("去付款");
                        inviteTimeTv.setText("申请时间 " + dataBean.getUpdate_time());
                    } else if (dataBean.getOrderInfo().getStatus() == 1) {
                        stateTv.setText("待确定");
                        invite_Tv2.setVisibility(View.GONE);
                        invite_Tv1.setVisibility(View.GONE);
                        inviteTimeTv.setText("申请时间 " + dataBean.getUpdate_time());
                    } else if (dataBean.getOrderInfo().getStatus() == 2) {
                        stateTv.setText("待服务");
                        invite_Tv2.setVisibility(View.VISIBLE);
                        invite_Tv2.setText("开始订单");
                        invite_Tv1.setVisibility(View.GONE);
                        inviteTimeTv.setText("申请时间 " + dataBean.getUpdate_time());
                    } else if (dataBean.getOrderInfo().getStatus() == 3) {
                        stateTv.setText("进行中");
                        invite_Tv2.setVisibility(View.VISIBLE);
                        invite_Tv2.setText("完成订单");
                        invite_Tv1.setVisibility(View.VISIBLE);
                        invite_Tv1.setText("申请退款");
                        inviteTimeTv.setText("开始时间 " + dataBean.getUpdate_time());
                    } else if (dataBean.getOrderInfo().getStatus() == 4) {
                        inviteTimeTv.setText("完成时间 " + dataBean.getUpdate_time());
                        stateTv.setText("已完成");
                        invite_Tv1.setVisibility(View.GONE);
                        invite_Tv2.setVisibility(View.VISIBLE);
                        invite_Tv2.setText("评价");
                    } else if (dataBean.getOrderInfo().getStatus() == 5) {
                        inviteTimeTv.setText("完成时间 " + dataBean.getUpdate_time());
                        stateTv.setText("已完成");
                        invite_Tv2.setVisibility(View.GONE);
                        invite_Tv1.setVisibility(View.GONE);
                    } else if (dataBean.getOrderInfo().getStatus() == 6) {
                        inviteTimeTv.setText("取消时间 " + dataBean.getUpdate_time());
                        stateTv.setText("已取消");
                        invite_Tv2.setVisibility(View.GONE);
                        invite_Tv1.setVisibility(View.GONE);
                    } else if (dataBean.getOrderInfo().getStatus() == 7) {
                        // Status 7 leaves both buttons hidden from the reset above.
                        inviteTimeTv.setText("申请退款时间 " + dataBean.getUpdate_time());
                        stateTv.setText("申请退款中");
                    } else if (dataBean.getOrderInfo().getStatus() == 8) {
                        inviteTimeTv.setText("退款驳回时间 " + dataBean.getUpdate_time());
                        stateTv.setText("退款驳回");
                        invite_Tv2.setVisibility(View.VISIBLE);
                        invite_Tv2.setText("申诉");
                        invite_Tv1.setVisibility(View.GONE);
                    } else if (dataBean.getOrderInfo().getStatus() == 9) {
                        inviteTimeTv.setText("申述时间 " + dataBean.getUpdate_time());
                        stateTv.setText("申诉中");
                        invite_Tv2.setVisibility(View.GONE);
                        invite_Tv1.setVisibility(View.GONE);
                    } else if (dataBean.getOrderInfo().getStatus() == 10) {
                        inviteTimeTv.setText("申述时间 " + dataBean.getUpdate_time());
                        stateTv.setText("申述失败");
                        invite_Tv2.setVisibility(View.GONE);
                        invite_Tv1.setVisibility(View.GONE);
                    } else if (dataBean.getOrderInfo().getStatus() == 11) {
                        inviteTimeTv.setText("退款时间 " + dataBean.getUpdate_time());
                        stateTv.setText("已退款");
                        invite_Tv2.setVisibility(View.GONE);
                        invite_Tv1.setVisibility(View.GONE);
                    } else if (dataBean.getOrderInfo().getStatus() == 12) {
                        inviteTimeTv.setText("过期时间 " + dataBean.getUpdate_time());
                        stateTv.setText("已过期");
                        invite_Tv2.setVisibility(View.GONE);
                        invite_Tv1.setVisibility(View.GONE);
                    }
                } else {
                    // Row status 2 shows a notice in refused_1tv, status 0 shows the refusal icon
                    // and the reason, and any other status shows the agreed label with the line
                    // hidden.
                    inviteTimeTv.setText("订单时间 " + dataBean.getUpdate_time());
                    if (dataBean.getStatus() == 2) {
                        stateTv.setText("待同意");
                        refused_1tv.setVisibility(View.VISIBLE);
                        refused_1tv.setText("对方2天未响应将自动取消订单");
                    } else if (dataBean.getStatus() == 0) {
                        Drawable drawable = itemView.getResources().getDrawable(R.mipmap.jujue);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        // Only the refused state sets this icon; each bind clears it first.
                        stateTv.setCompoundDrawables(drawable, null, null, null);
                        stateTv.setText("已拒绝");
                        refused_1tv.setVisibility(View.VISIBLE);
                        refused_1tv.setText(dataBean.getReason());
                    } else {
                        refused_1tv.setVisibility(View.GONE);
                        stateTv.setText("已同意");
                    }
                }
            } else {
                // For types other than 1, row status 2 and 0 are handled first, whatever the skill
                // type. Only the remaining statuses reach the skill-type split below.
                if (dataBean.getStatus() == 2) {
                    stateTv.setText("待同意");
                    refused_1tv.setVisibility(View.VISIBLE);
                    refused_1tv.setText("对方2天未响应将自动取消订单");
                } else if (dataBean.getStatus() == 0) {
                    stateTv.setText("已拒绝");
                    Drawable drawable = itemView.getResources().getDrawable(R.mipmap.jujue);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                    stateTv.setCompoundDrawables(drawable, null, null, null);
                    refused_1tv.setVisibility(View.VISIBLE);
                    refused_1tv.setText(dataBean.getReason());
                } else {
                    // Skill type 1 on this side gives its buttons other labels than the type 1
                    // branch does. Status 1 offers cancel and confirm, status 2 offers order
                    // cancel, and status 7 offers confirm and refuse refund.
                    if (dataBean.getSkill_type() == 1) {
                        // Status 0 does not set button visibility, so both buttons stay hidden.
                        if (dataBean.getOrderInfo().getStatus() == 0) {
                            stateTv.setText("待付款");
                            inviteTimeTv.setText("申请时间 " + dataBean.getUpdate_time());
                        } else if (dataBean.getOrderInfo().getStatus() == 1) {
                            stateTv.setText("待确定");
                            invite_Tv1.setVisibility(View.VISIBLE);
                            invite_Tv1.setText("取消");
                            invite_Tv2.setVisibility(View.VISIBLE);
                            invite_Tv2.setText("确定");
                            inviteTimeTv.setText("申请时间 " + dataBean.getUpdate_time());
                        } else if (dataBean.getOrderInfo().getStatus() == 2) {
                            stateTv.setText("待服务");
                            inviteTimeTv.setText("申请时间 " + dataBean.getUpdate_time());
                            invite_Tv2.setVisibility(View.VISIBLE);
                            invite_Tv1.setVisibility(View.GONE);
                            invite_Tv2.setText("取消订单");
                        } else if (dataBean.getOrderInfo().getStatus() == 3) {
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            stateTv.setText("进行中");
                            inviteTimeTv.setText("开始时间 " + dataBean.getUpdate_time());
                        } else if (dataBean.getOrderInfo().getStatus() == 4) {
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            inviteTimeTv.setText("完成时间 " + dataBean.getUpdate_time());
                            stateTv.setText("已完成");
                        } else if (dataBean.getOrderInfo().getStatus() == 5) {
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            inviteTimeTv.setText("完成时间 " + dataBean.getUpdate_time());
                            stateTv.setText("已完成");
                        } else if (dataBean.getOrderInfo().getStatus() == 6) {
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            inviteTimeTv.setText("取消时间 " + dataBean.getUpdate_time());
                            stateTv.setText("已取消");
                        } else if (dataBean.getOrderInfo().getStatus() == 7) {
                            // Along with status 1, this is the only order status on this side that
                            // shows both buttons.
                            inviteTimeTv.setText("申请退款时间 " + dataBean.getUpdate_time());
                            stateTv.setText("申请退款中");
                            invite_Tv2.setVisibility(View.VISIBLE);
                            invite_Tv2.setText("确认退款");
                            invite_Tv1.setVisibility(View.VISIBLE);
                            invite_Tv1.setText("拒绝退款");
                        } else if (dataBean.getOrderInfo().getStatus() == 8) {
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            inviteTimeTv.setText("退款驳回时间 " + dataBean.getUpdate_time());
                            stateTv.setText("退款驳回");
                        } else if (dataBean.getOrderInfo().getStatus() == 9) {
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            inviteTimeTv.setText("申述时间 " + dataBean.getUpdate_time());
                            stateTv.setText("申诉中");
                        } else if (dataBean.getOrderInfo().getStatus() == 10) {
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            inviteTimeTv.setText("申述时间 " + dataBean.getUpdate_time());
                            stateTv.setText("申述失败");
                        } else if (dataBean.getOrderInfo().getStatus() == 11) {
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            inviteTimeTv.setText("退款时间 " + dataBean.getUpdate_time());
                            stateTv.setText("已退款");
                        } else if (dataBean.getOrderInfo().getStatus() == 12) {
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            inviteTimeTv.setText("过期时间 " + dataBean.getUpdate_time());
                            stateTv.setText("已过期");
                        }
                    } else {
                        if (dataBean.getStatus() == 2) {
                            stateTv.setText("待同意");
                            refused_1tv.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            invite_Tv2.setVisibility(View.GONE);
                        } else if (dataBean.getStatus() == 0) {
                            stateTv.setText("已拒绝");
                            Drawable drawable = itemView.getResources().getDrawable(R.mipmap.jujue);
                            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                            stateTv.setCompoundDrawables(drawable, null, null, null);
                            refused_1tv.setVisibility(View.VISIBLE);
                            refused_1tv.setText(dataBean.getReason());
                            invite_Tv1.setVisibility(View.GONE);
                            invite_Tv2.setVisibility(View.GONE);
                        } else {
                            refused_1tv.setVisibility(View.GONE);
                            stateTv.setText("已同意");
                        }
                    }
                }
            }
            // Chat opens only for type 1 rows or rows with status 1. It then also needs row status
            // 1 or an order status above 0. For example, a type 1 row with status 2 and order
            // status 0 opens nothing, while one with order status 3 opens a chat.
            itemView.setOnClickListener(v -> {
                if (dataBean.getType() == 1 || dataBean.getStatus() == 1) {//1已同意
                    // The getOrderInfo() null check comes before getStatus(), so rows without
                    // order info rely on row status 1 alone.
                    if (dataBean.getStatus() == 1 || (dataBean.getOrderInfo() != null && dataBean.getOrderInfo().getStatus() > 0)) {//0待付款
                        // The chat partner is chosen the same way as on the head image. The nick
                        // name sent is always the row's getUserInfo() name, whichever id is used.
                        if (!uid.equals(dataBean.getUser_id())) {
                            RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.PRIVATE, "" + dataBean.getUser_id(), "" + dataBean.getUserInfo().getNick_name());
                        } else if (!uid.equals(dataBean.getTo_user())) {
                            RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.PRIVATE, "" + dataBean.getTo_user(), "" + dataBean.getUserInfo().getNick_name());
                        }
                    }
                }

            });
            // Passes 1 or 2 for the button and the position captured at this bind. A tap with no
            // listener set throws.
            invite_Tv1.setOnClickListener(v -> inviteListener.Onclick(1, position));
            invite_Tv2.setOnClickListener(v -> inviteListener.Onclick(2, position));

        }
    }

    /**
     * Shared by every holder of this adapter. It is read at tap time, so a listener set after
     * binding still receives later taps.
     */
    InviteListener inviteListener;

    public void setInviteListener(InviteListener inviteListener) {
        this.inviteListener = inviteListener;
    }

    /**
     * i is 1 for invite_Tv1 and 2 for invite_Tv2. The receiver must use the row's current status
     * to work out which action that button showed.
     */
    public interface InviteListener {
        void Onclick(int i, int position);

    }
}
