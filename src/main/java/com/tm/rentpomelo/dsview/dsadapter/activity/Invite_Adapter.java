/*
 * Shows invite orders in a RecyclerView, one row per InviteBean.DataBean. setData copies the given
 * items into the adapter's own list and setType stores a mode; both redraw every row. On each
 * bind, showInvite_AdapterHolder sets the VIP badge and avatar decoration from coin_sort and sex,
 * fills the time, form, price and skill texts, and maps status to a label. It also wires click
 * handlers that open DsOffer_Activity from the "again" button and Wait_Decided_Activity from the
 * whole row.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.opensource.svgaplayer.SVGAImageView;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.SvgaUtils;
import com.tm.rentpomelo.dsview.activity.home.DsOffer_Activity;
import com.tm.rentpomelo.dsview.activity.user.Wait_Decided_Activity;
import com.tm.rentpomelo.bean.activity.InviteBean;
import com.tm.rentpomelo.common.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class Invite_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * While this is -1 the "again" button never shows and gets no click listener. Any other value
     * is also sent to the detail screen as the "cus_isReceipt" extra.
     */
    private int type = -1;//用来接收发出去 或者收到的

    /**
     * The adapter owns this list. setData replaces its contents rather than keeping the caller's
     * list, so later changes to the caller's list are not shown until setData is called again.
     */
    private List<InviteBean.DataBean> data = new ArrayList<>();

    public void setData(List<InviteBean.DataBean> data) {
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
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_adapter, parent, false);
        return new Invite_AdapterHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates Invite_AdapterHolder.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Invite_AdapterHolder) holder).showInvite_AdapterHolder(data.get(position));

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The annotated fields are filled by ButterKnife.bind through the generated binding class and
     * cleared by its unbind.
     */
    public class Invite_AdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.invite_head_image)
        RoundImageView inviteHeadImage;
        @BindView(R.id.classify_tv)
        TextView classifyTv;
        @BindView(R.id.invite_class_tv)
        TextView inviteClassTv;
        @BindView(R.id.invite_time_tv)
        TextView inviteTimeTv;
        @BindView(R.id.invite_price_tv)
        TextView invitePriceTv;
        @BindView(R.id.pay_state_Tv)
        TextView payStateTv;
        @BindView(R.id.again_tv)
        TextView againTv;
        @BindView(R.id.state_tv)
        TextView stateTv;
        @BindView(R.id.evaluate_tv)
        TextView evaluate_tv;
        @BindView(R.id.vip_iv)
        ImageView vip_iv;
        @BindView(R.id.invite_rb)
        RatingBar inviteRb;
        @BindView(R.id.first_child1_iv)
        SVGAImageView first_child1_iv;

        public Invite_AdapterHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rows are recycled, so this resets first_child1_iv, vip_iv, inviteRb and againTv before
         * deciding what to show. payStateTv is made visible only for status 0 and 4 and is not
         * hidden here, so in other states it keeps whatever visibility it already had.
         */
        void showInvite_AdapterHolder(InviteBean.DataBean dataBean) {
            // A new SvgaUtils is made on every bind, tied to this row's first_child1_iv.
            SvgaUtils svgaUtils = new SvgaUtils(itemView.getContext(), first_child1_iv);
            svgaUtils.initAnimator();
            first_child1_iv.setVisibility(View.VISIBLE);
            vip_iv.setVisibility(View.VISIBLE);

            // coin_sort 3 or 4 gives the vip1 badge and the "wang" animation, and 5 gives vip2 and
            // "huang". 1 or 2 gives the vip badge with a static frame: girl_icon when sex is 2,
            // otherwise toux_vip. Any other value hides the badge and shows girl_icon for sex 2,
            // or else hides the frame.
            if (dataBean.getCoin_sort() == 4 || dataBean.getCoin_sort() == 3) {
                svgaUtils.startAnimator("wang");
                vip_iv.setImageResource(R.mipmap.vip1);
            } else if (dataBean.getCoin_sort() == 5) {
                vip_iv.setImageResource(R.mipmap.vip2);
                svgaUtils.startAnimator("huang");

            } else if (dataBean.getCoin_sort() == 1 || dataBean.getCoin_sort() == 2) {
                vip_iv.setImageResource(R.mipmap.vip);
                if (dataBean.getSex() == 2) {
                    Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(first_child1_iv);

                } else {
                    first_child1_iv.setImageResource(R.mipmap.toux_vip);

                }
            } else {
                if (dataBean.getSex() == 2) {
                    Glide.with(itemView.getContext()).load(R.drawable.girl_icon).into(first_child1_iv);

                } else {
                    first_child1_iv.setVisibility(View.GONE);
                }
                vip_iv.setVisibility(View.GONE);
            }


            Glide.with(itemView.getContext()).load(dataBean.getHeader_img()).into(inviteHeadImage);
            // For example, num 3 and spec "1小时" give "<create_time> 3次 1小时/次".
            inviteTimeTv.setText(dataBean.getCreate_time() + " " + dataBean.getNum() + "次 " + dataBean.getSpec() + "/次");
            inviteClassTv.setText("[" + dataBean.getForm_name() + "]");
            // The price is rounded to whole units by %.0f, half up, so a price of 12.5 is shown as
            // "13钻".
            String format = String.format("%.0f", Double.valueOf(dataBean.getPrice()));
            invitePriceTv.setText(format + "钻");
            classifyTv.setText(dataBean.getSkill_name());

            // The rating bar is always hidden here. againTv is hidden first and shown again only
            // for status 4 or 5 when type is not -1.
            inviteRb.setVisibility(View.GONE);

            againTv.setVisibility(View.GONE);

            // Each status from 0 to 12 sets the same label on stateTv and payStateTv, and 4 and 5
            // both read "已完成". Any other value leaves both texts as they were from the row's
            // previous bind.
            if (dataBean.getStatus() == 0) {
                payStateTv.setVisibility(View.VISIBLE);
                stateTv.setText("待付款");
                payStateTv.setText("待付款");
            } else if (dataBean.getStatus() == 1) {
                stateTv.setText("待确定");
                payStateTv.setText("待确定");
            } else if (dataBean.getStatus() == 2) {
                stateTv.setText("待服务");
                payStateTv.setText("待服务");
            } else if (dataBean.getStatus() == 3) {
                stateTv.setText("进行中");
                payStateTv.setText("进行中");
            } else if (dataBean.getStatus() == 4) {
                if (type != -1) {
                    againTv.setVisibility(View.VISIBLE);

                }
                payStateTv.setVisibility(View.VISIBLE);
                stateTv.setText("已完成");
                payStateTv.setText("已完成");
            } else if (dataBean.getStatus() == 5) {
                if (type != -1) {
                    againTv.setVisibility(View.VISIBLE);

                }
                stateTv.setText("已完成");
                payStateTv.setText("已完成");
            } else if (dataBean.getStatus() == 6) {
                stateTv.setText("已取消");
                payStateTv.setText("已取消");
            } else if (dataBean.getStatus() == 7) {
                stateTv.setText("申请退款中");
                payStateTv.setText("申请退款中");
            } else if (dataBean.getStatus() == 8) {
                stateTv.setText("退款驳回");
                payStateTv.setText("退款驳回");
            } else if (dataBean.getStatus() == 9) {
                stateTv.setText("申述中");
                payStateTv.setText("申述中");
            } else if (dataBean.getStatus() == 10) {
                stateTv.setText("申述失败");
                payStateTv.setText("申述失败");
            } else if (dataBean.getStatus() == 11) {
                stateTv.setText("已退款");
                payStateTv.setText("已退款");
            } else if (dataBean.getStatus() == 12) {
                stateTv.setText("已过期");
                payStateTv.setText("已过期");
            }

            // When type is -1 no listener is set, but againTv is GONE in that case, so a listener
            // left over from a recycled row cannot be tapped.
            if (type != -1) {
                againTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // user_id is turned into a String by concatenating it with "".
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), DsOffer_Activity.class).putExtra("user_id", "" + dataBean.getUser_id()));
                    }
                });
            }

            // type is read from the adapter when the click happens, not when the row is bound, so
            // a later setType changes the extra sent by rows already on screen.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Wait_Decided_Activity.class)
                            .putExtra("order_id", dataBean.getOrder_id())
                            .putExtra("cus_isReceipt", type));
                }
            });
        }
    }
}
