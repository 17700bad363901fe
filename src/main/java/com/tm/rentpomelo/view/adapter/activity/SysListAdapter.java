/*
 * Renders a list of system chat messages, each in one of three layouts chosen from the JSON
 * carried in a text message's extra. setMessages replaces the list and stores a head image URL.
 * Each bind formats the send time, parses the extra into MegTextBean, and then shows one of three
 * layouts: a picture card for template type 2, a four-line text block for template type 1, or a
 * plain bubble with the head image. A row tap starts another screen, opens a private chat, or, for
 * plain messages, is passed to the OrderListListener, which must be set before such a row is
 * tapped.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.activity.MegTextBean;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.logic.main.aActivity.MainActivity;
import com.tm.rentpomelo.utils.CustomTagHandler;
import com.tm.rentpomelo.utils.ImageLoaderUtil;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.view.activity.login.Login_Pay_Activity;
import com.tm.rentpomelo.view.activity.user.FeedBackActivity;
import com.tm.rentpomelo.view.activity.user.Invite_Activity;
import com.tm.rentpomelo.view.activity.user.TaskCenterActivity;
import com.tm.rentpomelo.view.activity.user.Wallet_Activity;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SysListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the messages; it changes only through setMessages.
     */
    List<Message> messages = new ArrayList<>();
    OrderListListener orderListListener;
    /**
     * URL loaded into the head image of plain-bubble rows; it starts empty and is replaced on
     * every setMessages call.
     */
    private String head = "";

    /**
     * Copies the given messages into the adapter's list instead of keeping the caller's list, so
     * later edits to that list do not show until the next call. The whole list is redrawn because
     * no finer change is tracked.
     */
    public void setMessages(List<Message> conversations, String head) {
        messages.clear();
        messages.addAll(conversations);
        this.head = head;
        notifyDataSetChanged();
    }

    /**
     * There is only one view type, so every row gets the same layout holding all three variants,
     * and the cast in onBindViewHolder always holds.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderMgsListAdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.syslistadapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OrderMgsListAdapterHolder) holder).showOrderMgsListAdapterHolder(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void setOrderListListener(OrderListListener orderListListener) {
        this.orderListListener = orderListListener;
    }

    /**
     * Receives the tapped message for rows that are neither templates nor join or order notices.
     */
    public interface OrderListListener {
        void ItemListener(Message conversation);
    }

    /**
     * Holds the views of one row. Holders are reused, so each bind sets visibility and click
     * handling again for the layout it shows.
     */
    public class OrderMgsListAdapterHolder extends RecyclerView.ViewHolder {
        TextView time_tv;
        TextView sys_content_tv;
        ImageView head_image;
        CardView sys_layout1;
        RelativeLayout sys_layout3;
        RelativeLayout sys_layout2;
        ImageView sys_iv1;
        TextView content_tv;
        TextView go_tv;
        TextView top_tv;
        TextView center_tv;
        TextView bottom_tv;
        TextView tz_tv;

        public OrderMgsListAdapterHolder(View itemView) {
            super(itemView);
            time_tv = itemView.findViewById(R.id.time_tv);
            sys_content_tv = itemView.findViewById(R.id.sys_content_tv);
            head_image = itemView.findViewById(R.id.head_image);
            sys_layout1 = itemView.findViewById(R.id.sys_layout1);
            sys_iv1 = itemView.findViewById(R.id.sys_iv1);
            content_tv = itemView.findViewById(R.id.content_tv);
            go_tv = itemView.findViewById(R.id.go_tv);
            sys_layout3 = itemView.findViewById(R.id.sys_layout3);
            top_tv = itemView.findViewById(R.id.top_tv);
            center_tv = itemView.findViewById(R.id.center_tv);
            bottom_tv = itemView.findViewById(R.id.bottom_tv);
            tz_tv = itemView.findViewById(R.id.tz_tv);
            sys_layout2 = itemView.findViewById(R.id.sys_layout2);
        }

        /**
         * Fills the row for one message. The time is set for every message; layouts and taps are
         * set only when the content is a TextMessage.
         */
        void showOrderMgsListAdapterHolder(final Message mgs) {
            String time = RongDateUtils.getConversationListFormatDate(mgs.getSentTime(), itemView.getContext());
            time_tv.setText(time);
            if (mgs.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) mgs.getContent();
                Type type1 = new TypeToken<MegTextBean>() {
                }.getType();
                // The extra is parsed as MegTextBean. A message without extra JSON leaves
                // tleString null and is shown as a plain message.
                final MegTextBean tleString = GsonHelper.gson.fromJson(textMessage.getExtra(), type1);

                // A template takes priority over the type field. The plain bubble is hidden first,
                // and the template's own type then picks the card or the text block.
                if (tleString != null && tleString.getMsgTemplate() != null) {
                    sys_layout2.setVisibility(View.GONE);
                    if (tleString.getMsgTemplate().getType() == 2) {
                        sys_layout3.setVisibility(View.GONE);
                        sys_layout1.setVisibility(View.VISIBLE);
                        // The picture is loaded rounded through ImageLoaderUtil, with 6 passed as
                        // the corner value.
                        ImageLoaderUtil.getInstance().loadRoundImage(itemView.getContext(), tleString.getMsgTemplate().getImg(), sys_iv1, 6);
                        content_tv.setText(tleString.getMsgTemplate().getBottom());
                        go_tv.setText(tleString.getMsgTemplate().getBtn());

                        // The listener captures this message's template, so a tap acts on the
                        // message bound last to this holder. jump_mkf opens the pay screen only
                        // when the stored is_pay value is 0, jump_task opens the task centre, and
                        // any other value does nothing.
                        itemView.setOnClickListener(view -> {
                            if (tleString.getMsgTemplate().getBtn_url().equals("jump_mkf")) {
                                //跳转付费页面
                                if(Tools.getSharedPreferencesValues(AppContext.applicationContext,"is_pay",0)==0){
                                    itemView.getContext().startActivity(new Intent(itemView.getContext(), Login_Pay_Activity.class));
                                }
                            }else if(tleString.getMsgTemplate().getBtn_url().equals("jump_task")){
                                //跳转任务
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), TaskCenterActivity.class));
                            }
                        });
                    } else if (tleString.getMsgTemplate().getType() == 1) {
                        // Type 1 shows the text block, which has no picture.
                        sys_layout1.setVisibility(View.GONE);
                        sys_layout3.setVisibility(View.VISIBLE);
                        // Each of the four fields is parsed as HTML only when it contains "<span".
                        // Other text is set as it is, so tags without a span stay visible as
                        // literal text.
                        if(tleString.getMsgTemplate().getTop().contains("<span")){
                            top_tv.setText(Html.fromHtml(tleString.getMsgTemplate().getTop()));
                        }else {
                            top_tv.setText(tleString.getMsgTemplate().getTop());
                        }
                        if(tleString.getMsgTemplate().getContent().contains("<span")){
                            // Only the centre text passes a CustomTagHandler, built with the
                            // view's current text colours; the other three fields use the default
                            // HTML parse.
                            center_tv.setText(Html.fromHtml(tleString.getMsgTemplate().getContent(), null, new CustomTagHandler(itemView.getContext(), center_tv.getTextColors())));
                        }else {
                            center_tv.setText(tleString.getMsgTemplate().getContent());
                        }
                        if(tleString.getMsgTemplate().getBottom().contains("<span")){
                            bottom_tv.setText(Html.fromHtml(tleString.getMsgTemplate().getBottom()));
                        }else {
                            bottom_tv.setText(tleString.getMsgTemplate().getBottom());
                        }
                        if(tleString.getMsgTemplate().getBtn().contains("<span")){
                            tz_tv.setText(Html.fromHtml(tleString.getMsgTemplate().getBtn()));
                        }else {
                            tz_tv.setText(tleString.getMsgTemplate().getBtn());
                        }

                        // Here jump_mkf opens the pay screen without checking is_pay. Five button
                        // values map to screens, jump_order_appeal opens Invite_Activity, and
                        // unmatched values do nothing.
                        itemView.setOnClickListener(view->{
                            if (tleString.getMsgTemplate().getBtn_url().equals("jump_mkf")) {
                                //跳转付费页面
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), Login_Pay_Activity.class));
                            }else if(tleString.getMsgTemplate().getBtn_url().equals("jump_task")){
                                //跳转任务
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), TaskCenterActivity.class));
                            }else if(tleString.getMsgTemplate().getBtn_url().equals("jump_feedback")){
                                //跳转反馈
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), FeedBackActivity.class));
                            }else if(tleString.getMsgTemplate().getBtn_url().equals("jump_wallet")){
                                //跳转余额
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), Wallet_Activity.class));
                            }else if(tleString.getMsgTemplate().getBtn_url().equals("jump_order_appeal")){
                                //跳转邀请
                                itemView.getContext().startActivity(new Intent(itemView.getContext(), Invite_Activity.class));
                            }

                        });
                    }
                } else {
                    // Both template layouts are hidden so that a reused row shows only the plain
                    // bubble.
                    sys_layout1.setVisibility(View.GONE);
                    sys_layout3.setVisibility(View.GONE);
                    sys_layout2.setVisibility(View.VISIBLE);

                    // A message without a template is dispatched on its type field. A null type
                    // counts as a plain message.
                    if (tleString != null && "join".equals(tleString.getType())) {
                        // LinkMovementMethod lets the ClickableSpans below react to taps. The row
                        // listener is cleared so that no handler from an earlier bind runs, and
                        // the spans handle the taps instead.
                        sys_content_tv.setMovementMethod(LinkMovementMethod.getInstance());
                        itemView.setOnClickListener(null);
                        if (!Tools.isEmpty(tleString.getData())) {
                            StringBuilder stringBuilder = new StringBuilder();
                            // The data is split on single spaces and each piece goes on its own
                            // line ending in a newline, so "a b c" becomes a, b and c on three
                            // lines, six characters in all.
                            String[] strings = tleString.getData().split(" ");
                            for (String s : strings) {
                                stringBuilder.append(s);
                                stringBuilder.append("\n");
                            }
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            builder.append(stringBuilder.toString());
                            ForegroundColorSpan one1 = new ForegroundColorSpan(Color.parseColor("#00AAEE"));
                            // The first piece, from index 0 to its length, is coloured and then
                            // made clickable.
                            builder.setSpan(one1, 0, strings[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ClickableSpan s1 = new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // Both spans set the static MainActivity.changNum to 0 and
                                    // then start MainActivity; the two handlers do the same thing.
                                    MainActivity.changNum = 0;
                                    itemView.getContext().startActivity(new Intent(itemView.getContext(), MainActivity.class));
                                }
                            };
                            builder.setSpan(s1, 0, strings[0].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ClickableSpan s2 = new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    MainActivity.changNum = 0;
                                    itemView.getContext().startActivity(new Intent(itemView.getContext(), MainActivity.class));
                                }
                            };
                            // The second span starts after the first newline and ends before the
                            // trailing newline. With "a\nbc\n", that is characters 2 to 4. If data
                            // has only one piece, there is no second span.
                            if (strings.length > 1) {
                                // With "a\nb\nc\n" of length 6, this span covers 2 to 5, so the
                                // second and third pieces and the newline between them form one
                                // link.
                                builder.setSpan(s2, strings[0].length() + 1, stringBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                ForegroundColorSpan one2 = new ForegroundColorSpan(Color.parseColor("#00AAEE"));
                                builder.setSpan(one2, strings[0].length() + 1, stringBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            sys_content_tv.setText(builder);
                        }
                    } else if (tleString != null && "order".equals(tleString.getType())) {
                        // Order notices show the message text and, on tap, open a private RongIM
                        // chat whose target id is the data field, with an empty title.
                        sys_content_tv.setText(textMessage.getContent());
                        itemView.setOnClickListener(view -> {
                            RongIM.getInstance().startConversation(itemView.getContext(), Conversation.ConversationType.PRIVATE, tleString.getData(),  "");
                        });
                    }else{
                        // Any other message shows its text and hands the whole message to
                        // orderListListener on tap.
                        sys_content_tv.setText(textMessage.getContent());
                        itemView.setOnClickListener(view -> {
                            orderListListener.ItemListener(mgs);
                        });
                    }
                    // The head image is loaded only for plain bubbles, from the URL last passed to
                    // setMessages.
                    Glide.with(itemView.getContext()).load(head).into(head_image);
                }

            }
        }
    }
}
