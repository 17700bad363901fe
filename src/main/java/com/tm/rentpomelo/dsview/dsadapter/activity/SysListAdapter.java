/*
 * Shows system messages from the Rong IM library, each row with its send time, its text and a
 * shared avatar. setMessages stores a copy of the messages plus one avatar address used for every
 * row, then redraws. On bind, a text message whose extra parses to a bean of type join shows its
 * data one word per line, with tappable spans that open HeartBRechargeActivity. Any other text
 * message shows its plain content, and a tap on the row goes to the OrderListListener set by the
 * caller.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.utils.Tools;
import com.tm.rentpomelo.dsview.activity.home.HeartBRechargeActivity;
import com.tm.rentpomelo.bean.activity.MegTextBean;
import com.tm.rentpomelo.common.utils.GsonHelper;

import io.rong.imkit.utils.RongDateUtils;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SysListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives taps on plain text-message rows, so it must be set before such a row is tapped.
     */
    OrderListListener orderListListener;

    public void setOrderListListener(OrderListListener orderListListener) {
        this.orderListListener = orderListListener;
    }

    List<Message> messages = new ArrayList<>();
    /**
     * The avatar address loaded into every row's head image; it is empty until setMessages
     * supplies one.
     */
    private String head = "";

    public void setMessages(List<Message> messages, String head) {
        this.messages.clear();
        this.messages.addAll(messages);
        this.head = head;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderMgsListAdapterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.syslistadapter, parent, false));


    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        OrderMgsListAdapterHolder viewHolder = (OrderMgsListAdapterHolder) holder;
        viewHolder.showOrderMgsListAdapterHolder(messages.get(position));

    }

    @Override
    public int getItemCount() {

        return messages.size();
    }

    public class OrderMgsListAdapterHolder extends RecyclerView.ViewHolder {

        TextView time_tv, sys_content_tv;
        ImageView head_image;


        public OrderMgsListAdapterHolder(View itemView) {
            super(itemView);
            time_tv = itemView.findViewById(R.id.time_tv);
            sys_content_tv = itemView.findViewById(R.id.sys_content_tv);
            head_image = itemView.findViewById(R.id.head_image);

        }

        void showOrderMgsListAdapterHolder(Message message) {

            // The send time is formatted by Rong's conversation-list date helper, using the row's
            // context.
            String time = RongDateUtils.getConversationListFormatDate(message.getSentTime(), itemView.getContext());
            time_tv.setText(time);
            // Messages whose content is not a TextMessage only have their time set.
            if (message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();
                Type type = new TypeToken<MegTextBean>() {
                }.getType();
                // The message extra is parsed as JSON into MegTextBean. A missing extra or type
                // is treated as a plain message below.
                MegTextBean megTextBean = GsonHelper.gson.fromJson(textMessage.getExtra(), type);

                if (megTextBean != null && "join".equals(megTextBean.getType())) {
                    // LinkMovementMethod lets the ClickableSpans below receive taps; without it
                    // the text would only be colored.
                    sys_content_tv.setMovementMethod(LinkMovementMethod.getInstance());
                    // Clears a row-level listener that a recycled view may still carry from the
                    // plain branch, so that only the spans respond.
                    itemView.setOnClickListener(null);
                    if (!Tools.isEmpty(megTextBean.getData())) {
                        StringBuilder sb = new StringBuilder();
                        // Splitting on single spaces puts each word on its own line: for the data
                        // a b c, sb becomes a\nb\nc\n, six characters long.
                        String[] str = megTextBean.getData().split(" ");
                        for (String s : str) {
                            sb.append(s);
                            sb.append("\n");
                        }
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(sb.toString());

                        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#00AAEE"));
                        // Colors and links the first word; in the example above that is characters
                        // 0 to 1, the a.
                        builder.setSpan(span1, 0, str[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View view) {
                                itemView.getContext().startActivity(new Intent(itemView.getContext(),
                                        HeartBRechargeActivity.class));
                            }
                        }, 0, str[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (str.length > 1) {
                            // In the example this second link runs from 2 to 5, covering b\nc and
                            // leaving out the trailing newline. It opens the same activity as the
                            // first link.
                            builder.setSpan(new ClickableSpan() {
                                @Override
                                public void onClick(View view) {
                                    itemView.getContext().startActivity(new Intent(itemView.getContext(),
                                            HeartBRechargeActivity.class));

                                }
                            }, str[0].length() + 1, sb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // the same color span is moved onto the remaining lines
                            builder.setSpan(span1, str[0].length() + 1, sb.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        sys_content_tv.setText(builder);
                    }


                } else {
                    // In the plain branch the raw content is shown with no links.
                    sys_content_tv.setText(textMessage.getContent());
                    itemView.setOnClickListener(v -> {
                        // The message captured here is the one bound to this row, so the listener
                        // receives the message that was shown.
                        orderListListener.ItemListener(message);
                    });


                }
                // Every text-message row loads the same avatar address.
                Glide.with(itemView.getContext()).load(head).into(head_image);


            }


        }


    }

    /**
     * A callback for taps on plain, non-join text-message rows.
     */
    public interface OrderListListener {
        void ItemListener(Message message);

    }
}
