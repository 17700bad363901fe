/*
 * Shows a list of invites in a RecyclerView, each row with the other user's name, avatar, skill
 * and a status line with up to three action buttons. setData copies the items in and refreshes.
 * onBindViewHolder hands each item to its holder, whose showInvite_AdapterHolder picks labels and
 * visible buttons from the invite's type, skill_type, its own status and, in some branches, the
 * order status. Avatar taps open a profile and row taps may open a RongIM private chat, while the
 * action buttons report a code and the row position to the InviteListener.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

/**
 * Uses a single holder class and view type, and every row is inflated from the invite_adapter
 * layout.
 */
public class Invite_Receing_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives button taps. The click lambdas call it without a null check, so setInviteListener
     * must run before a row's buttons can be tapped.
     */
    InviteListener inviteListener;
    /**
     * First eight characters of the stored token. It is compared with an invite's user_id and
     * to_user to decide which side of the invite is the other user.
     */
    String uid;

    private int type=-1;
    /**
     * List owned by the adapter. setData replaces its contents, so later changes to the caller's
     * list are not seen until setData is called again.
     */
    private List<InviteBean.DataDTO> data=new ArrayList<>();


    /**
     * Reads the token from shared preferences once, at construction. It must be non-null and at
     * least 8 characters long, or substring throws and no adapter is created.
     */
    public Invite_Receing_Adapter() {
        //当前用户 id 取自 token 的前 8 位
        uid = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);

    }

    /**
     * Clears before adding, so calling it twice with the same list does not duplicate rows. A null
     * argument throws from addAll after the old items are already gone. notifyDataSetChanged
     * rebinds every row, which also refreshes the positions captured by the button lambdas.
     */
    public void setData(List<InviteBean.DataDTO> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passes parent so the row's layout params are resolved, with attachToRoot false because
        // RecyclerView attaches the row itself.
        return new Invite_Receing_Adapter.Invite_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only Invite_AdapterHolder, whatever
        // viewType is.
        Invite_AdapterHolder dataHolder = (Invite_AdapterHolder) holder;
        dataHolder.showInvite_AdapterHolder(data.get(position),position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Inner, non-static class, so its click handlers can read the adapter's uid and
     * inviteListener.
     */
    public class Invite_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.state_tv)
        TextView stateTv;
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
        @BindView(R.id.xundan_tv)
        TextView xundan_tv;
        @BindView(R.id.first_child1_iv)
        SVGAImageView first_child1_iv;
        @BindView(R.id.refused_1tv)
        TextView refused_1tv;
        @BindView(R.id.name_tv)
        TextView name_tv;
        public Invite_AdapterHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the @BindView fields through the generated
            // Invite_Receing_Adapter$Invite_AdapterHolder_ViewBinding; a layout missing any of the
            // ids throws here.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebuilds the whole row from dataBean on each bind because holders are recycled. It sets
         * the shared parts first, then runs a status branch on type, skill_type, the invite status
         * and, where used, the order status, then sets fresh click listeners. getUserInfo() must
         * be non-null, since it is read without a check.
         */
        void showInvite_AdapterHolder(final InviteBean.DataDTO dataBean,final  int position){
            // A new SvgaUtils is created for first_child1_iv on every bind.
            SvgaUtils svgaUtils = new SvgaUtils(itemView.getContext(), first_child1_iv);
            svgaUtils.initAnimator();
            // Made visible here and hidden again below unless the user's sex is 2, so a recycled
            // row does not keep the previous item's visibility.
            first_child1_iv.setVisibility(View.VISIBLE);
            name_tv.setText(dataBean.getUserInfo().getNick_name());
            //点击头像
            inviteHeadImage.setOnClickListener(view -> {
                // Opens the profile of whichever party is not the current user. With uid abcd1234,
                // user_id abcd1234 and to_user 55550001, it opens 55550001; if uid matches both
                // ids, nothing opens.
                if (!uid.equals(dataBean.getUser_id())){
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",dataBean.getUser_id()));
                }else  if (!uid.equals(dataBean.getTo_user())){
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), UserInfoActivity.class).putExtra("user_id",dataBean.getTo_user()));
                }
            });
            if (dataBean.getUserInfo().getSex()==2){
                Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(first_child1_iv);
            }else {
                first_child1_iv.setVisibility(View.GONE);
            }
            // The avatar comes from getUserInfo(), the same object that supplies the name and the
            // sex check.
            Glide.with(itemView.getContext()).load(dataBean.getUserInfo().getHeader_img()).into(inviteHeadImage);
            classifyTv.setText("邀请你一起：");
            // setTextSize(float) takes scaled pixels, so this is 18sp, and it is applied again on
            // every bind.
            invitePriceTv.setTextSize(18);
            invitePriceTv.setText(dataBean.getSkill_name());
            // spec_tv is hidden in both arms. They differ only in the left drawable, which is
            // cleared for skill_type 1 so a recycled row does not keep dw1.
            if (dataBean.getSkill_type()==1){
                spec_tv.setVisibility(View.GONE);
                invitePriceTv.setCompoundDrawables(null, null, null, null);
            }else {
                spec_tv.setVisibility(View.GONE);
                Drawable dw1 = itemView.getResources().getDrawable(R.mipmap.dw1);
                // setCompoundDrawables draws with the drawable's own bounds, so without setBounds
                // the icon would have zero size and not appear.
                dw1.setBounds(0, 0, dw1.getIntrinsicWidth(), dw1.getMinimumHeight());
                invitePriceTv.setCompoundDrawables(dw1, null, null, null);
            }

            // Both action buttons, the refusal icon and the reason view start cleared on each bind
            // so a recycled row does not keep them from an earlier item; each branch below shows
            // only the ones it needs.
            invite_Tv1.setVisibility(View.GONE);
            invite_Tv2.setVisibility(View.GONE);
            stateTv.setCompoundDrawables(null, null, null, null);
            refused_1tv.setVisibility(View.GONE);
            // Default time line. Most order-status arms below replace it with a status-specific
            // prefix, while the pending, refused and agreed arms keep it, as does any order status
            // outside 0 to 12.
            inviteTimeTv.setText("订单时间 " + dataBean.getUpdate_time());
            // In type 1 rows with skill_type 1, only the order status decides the row. Otherwise
            // the invite status decides it: 2 is pending, 0 is refused and any other value is
            // agreed.
            if (dataBean.getType()==1){
                    if (dataBean.getSkill_type()==1){
                        // getOrderInfo() must be non-null in this arm, because every else-if reads
                        // its status without a check.
                        if (dataBean.getOrderInfo().getStatus()==0){
                            stateTv.setText("待付款");
                            inviteTimeTv.setText("申请时间 " + dataBean.getUpdate_time());
                        }else if (dataBean.getOrderInfo().getStatus()==1){
                            //显示待确定
                            stateTv.setText("待确定");
                            // Along with order status 7, this is where both buttons show in this
                            // arm: invite_Tv1 "取消" reports code 1 and invite_Tv2 "确定" reports code
                            // 2.
                            invite_Tv1.setVisibility(View.VISIBLE);
                            invite_Tv1.setText("取消");
                            invite_Tv2.setVisibility(View.VISIBLE);
                            invite_Tv2.setText("确定");
                            inviteTimeTv.setText("申请时间 " + dataBean.getUpdate_time());
                        }else if (dataBean.getOrderInfo().getStatus()==2){
                            // Order status 2 shows only invite_Tv2, labelled "取消订单", so a tap
                            // reports code 2 with this row's position.
                            invite_Tv2.setVisibility(View.VISIBLE);
                            invite_Tv1.setVisibility(View.GONE);
                            invite_Tv2.setText("取消订单");
                            stateTv.setText("待服务");
                            inviteTimeTv.setText("申请时间 " + dataBean.getUpdate_time());
                        }else if (dataBean.getOrderInfo().getStatus()==3){
                          //进行中
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            stateTv.setText("进行中");
                            inviteTimeTv.setText("开始时间 " + dataBean.getUpdate_time());
                        }else if (dataBean.getOrderInfo().getStatus()==4){
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                          //完成订单
                            inviteTimeTv.setText("完成时间 " + dataBean.getUpdate_time());
                            stateTv.setText("已完成");
                        }else if (dataBean.getOrderInfo().getStatus()==5){
                            // Status 5 gets the same label, time prefix and hidden buttons as
                            // status 4.
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            inviteTimeTv.setText("完成时间 " + dataBean.getUpdate_time());
                            stateTv.setText("已完成");
                        }else if (dataBean.getOrderInfo().getStatus()==6){
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            inviteTimeTv.setText("取消时间 " + dataBean.getUpdate_time());
                            stateTv.setText("已取消");
                        }else if (dataBean.getOrderInfo().getStatus()==7){
                            //申请退款中
                            inviteTimeTv.setText("申请退款时间 " + dataBean.getUpdate_time());
                            stateTv.setText("申请退款中");
                            // For a refund request the two codes take new meanings compared with
                            // status 1: code 2 is "确认退款" and code 1 is "拒绝退款". The listener must
                            // therefore read the item's order status as well as the code.
                            invite_Tv2.setVisibility(View.VISIBLE);
                            invite_Tv2.setText("确认退款");
                            invite_Tv1.setVisibility(View.VISIBLE);
                            invite_Tv1.setText("拒绝退款");

                        }else if (dataBean.getOrderInfo().getStatus()==8){
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            inviteTimeTv.setText("退款驳回时间 " + dataBean.getUpdate_time());
                            stateTv.setText("退款驳回");
                        }else if (dataBean.getOrderInfo().getStatus()==9){
                              //申诉中
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            inviteTimeTv.setText("申述时间 " + dataBean.getUpdate_time());
                            stateTv.setText("申诉中");
                        }else if (dataBean.getOrderInfo().getStatus()==10){
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            inviteTimeTv.setText("申述时间 " + dataBean.getUpdate_time());
                            stateTv.setText("申述失败");
                        }else if (dataBean.getOrderInfo().getStatus()==11){
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            inviteTimeTv.setText("退款时间 " + dataBean.getUpdate_time());
                            stateTv.setText("已退款");
                        }else if (dataBean.getOrderInfo().getStatus()==12){
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            inviteTimeTv.setText("过期时间 " + dataBean.getUpdate_time());
                            stateTv.setText("已过期");
                        }

                    }else if (dataBean.getStatus()==2){
                        //待同意
                        stateTv.setText("待同意");
                        // This arm handles a pending invite with a skill_type other than 1:
                        // invite_Tv2 "同意" reports code 2 and invite_Tv1 "拒绝" reports code 1, and
                        // the order status is not read.
                        invite_Tv2.setVisibility(View.VISIBLE);
                        invite_Tv2.setText("同意");
                        invite_Tv1.setVisibility(View.VISIBLE);
                        invite_Tv1.setText("拒绝");
                        refused_1tv.setVisibility(View.GONE);
                    }else if (dataBean.getStatus()==0){
                        //显示拒绝理由
                        stateTv.setText("已拒绝");
                        Drawable drawable = itemView.getResources().getDrawable(R.mipmap.jujue);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        // The refusal icon is set on stateTv; it and refused_1tv are reset at the
                        // start of each bind, so a recycled row does not keep them.
                        stateTv.setCompoundDrawables(drawable, null, null, null);
                        refused_1tv.setVisibility(View.VISIBLE);
                        refused_1tv.setText(dataBean.getReason());
                        invite_Tv1.setVisibility(View.GONE);
                        invite_Tv2.setVisibility(View.GONE);
                    }else {
                        // Any invite status other than 2 or 0 lands here and is shown as "已同意"
                        // with no buttons, since both were hidden before the branch.
                        refused_1tv.setVisibility(View.GONE);
                        stateTv.setText("已同意");
                    }
                    if (dataBean.getStatus()==2){

                    }else {
                        if (dataBean.getStatus()==1){

                        }else {

                        }
                    }

            }else {
                // xundan_tv starts hidden in every row whose type is not 1; only a pending invite
                // can show it again.
                xundan_tv.setVisibility(View.GONE);
                if (dataBean.getSkill_type()==1){
                    if (dataBean.getStatus()==2){
                        //待同意
                        stateTv.setText("待同意");
                        // is_xd 1 keeps xundan_tv hidden. Otherwise a pending skill_type 1 invite
                        // shows it, and a tap on it reports code 3.
                        if (dataBean.getIs_xd()==1){
                          //已寻单，不显示接单按钮
                            xundan_tv.setVisibility(View.GONE);
                        }else {
                            if (dataBean.getSkill_type()==2){
                                xundan_tv.setVisibility(View.GONE);
                            }else {
                                xundan_tv.setVisibility(View.VISIBLE);
                            }
                        }
                        // This is the same button pair as the pending arm of type 1 rows: code 1
                        // refuses and code 2 agrees.
                        invite_Tv1.setVisibility(View.VISIBLE);
                        invite_Tv2.setVisibility(View.VISIBLE);
                        invite_Tv1.setText("拒绝");
                        invite_Tv2.setText("同意");
                    }else if (dataBean.getStatus()==0){
                        //显示拒绝理由
                        stateTv.setText("已拒绝");
                        Drawable drawable = itemView.getResources().getDrawable(R.mipmap.jujue);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        stateTv.setCompoundDrawables(drawable, null, null, null);
                        refused_1tv.setVisibility(View.VISIBLE);
                        refused_1tv.setText(dataBean.getReason());
                        xundan_tv.setVisibility(View.GONE);
                        invite_Tv1.setVisibility(View.GONE);
                        invite_Tv2.setVisibility(View.GONE);
                    }else {
                        // The invite is neither pending nor refused, so the order status picks the
                        // row. For example, type 2, skill_type 1, status 1 and order status 3 give
                        // "进行中", invite_Tv2 "完成订单" (code 2), invite_Tv1 "申请退款" (code 1) and the
                        // prefix "开始时间". getOrderInfo() must be non-null here.
                        if (dataBean.getOrderInfo().getStatus()==0){
                          //待付款
                            invite_Tv2.setVisibility(View.VISIBLE);
                            invite_Tv1.setVisibility(View.GONE);
                            stateTv.setText("待付款");
                            invite_Tv2.setText("去付款");
                            inviteTimeTv.setText("申请时间 " + dataBean.getUpdate_time());
                        }else if (dataBean.getOrderInfo().getStatus()==1){
                            // Unlike order status 1 in type 1 rows, only invite_Tv2 shows here,
                            // labelled "取消订单", so code 2 stands for different actions on the two
                            // sides.
                            stateTv.setText("待确定");
                            invite_Tv2.setVisibility(View.VISIBLE);
                            invite_Tv1.setVisibility(View.GONE);
                            invite_Tv2.setText("取消订单");
                            inviteTimeTv.setText("申请时间 " + dataBean.getUpdate_time());
                        }else if (dataBean.getOrderInfo().getStatus()==2){
                            stateTv.setText("待服务");
                            invite_Tv2.setVisibility(View.VISIBLE);
                            invite_Tv2.setText("开始订单");
                            invite_Tv1.setVisibility(View.GONE);
                            inviteTimeTv.setText("申请时间 " + dataBean.getUpdate_time());
                        }else if (dataBean.getOrderInfo().getStatus()==3){
                            //进行中
                            stateTv.setText("进行中");
                            invite_Tv2.setVisibility(View.VISIBLE);
                            invite_Tv2.setText("完成订单");
                            invite_Tv1.setVisibility(View.VISIBLE);
                            invite_Tv1.setText("申请退款");
                            inviteTimeTv.setText("开始时间 " + dataBean.getUpdate_time());
                        }else if (dataBean.getOrderInfo().getStatus()==4){
                            inviteTimeTv.setText("完成时间 " + dataBean.getUpdate_time());
                            stateTv.setText("已完成");
                            // A completed order with status 4 offers the single button invite_Tv2
                            // "评价"; status 5 shows the same label with no button.
                            invite_Tv2.setVisibility(View.VISIBLE);
                            invite_Tv2.setText("评价");
                            invite_Tv1.setVisibility(View.GONE);
                        }else if (dataBean.getOrderInfo().getStatus()==5){
                            inviteTimeTv.setText("完成时间 " + dataBean.getUpdate_time());
                            stateTv.setText("已完成");
                            invite_Tv1.setVisibility(View.GONE);
                            invite_Tv2.setVisibility(View.GONE);
                    }else if (dataBean.getOrderInfo().getStatus()==6){
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                            inviteTimeTv.setText("取消时间 " + dataBean.getUpdate_time());
                            stateTv.setText("已取消");
                    }else if (dataBean.getOrderInfo().getStatus()==7){
                            //申请退款中
                            inviteTimeTv.setText("申请退款时间 " + dataBean.getUpdate_time());
                            stateTv.setText("申请退款中");
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                    }else if (dataBean.getOrderInfo().getStatus()==8){

                            inviteTimeTv.setText("退款驳回时间 " + dataBean.getUpdate_time());
                            stateTv.setText("退款驳回");
                            // A rejected refund, status 8, offers invite_Tv2 "申诉" here, while type
                            // 1 rows show no button for the same status.
                            invite_Tv2.setVisibility(View.VISIBLE);
                            invite_Tv2.setText("申诉");
                            invite_Tv1.setVisibility(View.GONE);
                    }else if (dataBean.getOrderInfo().getStatus()==9){
                          //申诉中
                            inviteTimeTv.setText("申述时间 " + dataBean.getUpdate_time());
                            stateTv.setText("申诉中");
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                    }else if (dataBean.getOrderInfo().getStatus()==10){
                            inviteTimeTv.setText("申述时间 " + dataBean.getUpdate_time());
                            stateTv.setText("申述失败");
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                    }else if (dataBean.getOrderInfo().getStatus()==11){
                            inviteTimeTv.setText("退款时间 " + dataBean.getUpdate_time());
                            stateTv.setText("已退款");
                            invite_Tv2.setVisibility(View.GONE);
                            invite_Tv1.setVisibility(View.GONE);
                    }else if (dataBean.getOrderInfo().getStatus()==12){
                        invite_Tv2.setVisibility(View.GONE);
                        invite_Tv1.setVisibility(View.GONE);
                        inviteTimeTv.setText("过期时间 " + dataBean.getUpdate_time());
                        stateTv.setText("已过期");
                    }

                }
            }else{
                    // With a skill_type other than 1, pending (2) and refused (0) are handled;
                    // any other status is shown as agreed.
                    if (dataBean.getStatus()==2){
                        stateTv.setText("待同意");
                        if (dataBean.getIs_xd()==1){
                            xundan_tv.setVisibility(View.GONE);
                        }else {
                            if (dataBean.getSkill_type()==1){
                                xundan_tv.setVisibility(View.VISIBLE);
                            }else {
                                xundan_tv.setVisibility(View.GONE);
                            }
                        }



                        // Both buttons show for a pending invite: invite_Tv1 "拒绝" reports code 1
                        // and invite_Tv2 "同意" reports code 2.
                        invite_Tv1.setVisibility(View.VISIBLE);
                        invite_Tv2.setVisibility(View.VISIBLE);
                        invite_Tv1.setText("拒绝");
                        invite_Tv2.setText("同意");

                    }else if (dataBean.getStatus()==0){
                        //显示拒绝理由
                        stateTv.setText("已拒绝");
                        Drawable drawable = itemView.getResources().getDrawable(R.mipmap.jujue);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
                        stateTv.setCompoundDrawables(drawable, null, null, null);
                        refused_1tv.setVisibility(View.VISIBLE);
                        refused_1tv.setText(dataBean.getReason());
                        // Refused rows hide xundan_tv and both buttons and put the text from
                        // getReason() into refused_1tv.
                        xundan_tv.setVisibility(View.GONE);
                        invite_Tv1.setVisibility(View.GONE);
                        invite_Tv2.setVisibility(View.GONE);
                    }else {
                        refused_1tv.setVisibility(View.GONE);
                        stateTv.setText("已同意");
                    }
                    if (dataBean.getStatus()==2){

                    }else {
                        if (dataBean.getStatus()==1){

                        }else {

                        }
                    }
                }
            }


            //点击条目打开与对方的私聊
            itemView.setOnClickListener(item->{
                // The row opens a chat only for type 1 or status 1, and then only if status is 1
                // or the order exists with a status above 0. Because && binds tighter than ||, the
                // null check on the order runs before its status is read. For example, type 1,
                // status 2 and order status 0 fail the inner test, so the tap does nothing.
                if (dataBean.getType()==1||dataBean.getStatus()==1){
                    if (dataBean.getStatus()==1||dataBean.getOrderInfo()!=null&&dataBean.getOrderInfo().getStatus()>0){
                        // Chats with the party that is not the current user, using the same uid
                        // test as the avatar click. Both branches use getUserInfo()'s nick name as
                        // the title, and +"" turns the values into strings.
                        if (!uid.equals(dataBean.getUser_id())){
                            RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.PRIVATE, dataBean.getUser_id()+"", dataBean.getUserInfo().getNick_name()+"");
                        }else if (!uid.equals(dataBean.getTo_user())){
                            RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.PRIVATE, dataBean.getTo_user()+"", dataBean.getUserInfo().getNick_name()+"");
                        }
                    }

                }

            });

            // Each bind sets new listeners that capture this bind's position. The codes are 1 for
            // invite_Tv1, 2 for invite_Tv2 and 3 for xundan_tv, and what a code means depends on
            // the label the status branch gave that button.
            invite_Tv1.setOnClickListener(view->{
                inviteListener.Onclick(1,position);
            });
            invite_Tv2.setOnClickListener(view->{
                inviteListener.Onclick(2,position);
            });
            xundan_tv.setOnClickListener(view->{
                inviteListener.Onclick(3,position);
            });

        }
    }

    /**
     * The holder reads this field at click time, so replacing the listener takes effect for rows
     * that are already bound.
     */
    public void setInviteListener(InviteListener inviteListener) {
        this.inviteListener = inviteListener;

    }

    /**
     * type is the button code (1, 2 or 3) and p is the adapter position captured when the row was
     * bound.
     */
    public interface InviteListener{
        void Onclick(int type,int p);
    }
}
