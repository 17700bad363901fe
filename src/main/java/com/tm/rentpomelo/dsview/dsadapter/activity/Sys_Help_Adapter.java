/*
 * Shows help articles that arrive as IM text messages. Each row has the send time, a picture and a
 * title, and tapping it opens WebViewActivity with the article's url and title. setMessageList
 * copies the messages and redraws. On bind, the holder parses the message text as a HelpBean, and
 * text that does not parse falls back to a plain title with no picture or link.
 */
package com.tm.rentpomelo.dsview.dsadapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.dsview.activity.home.WebViewActivity;
import com.tm.rentpomelo.bean.fragment.HelpBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.textpic.ScreenUtil;

import io.rong.imkit.utils.RongDateUtils;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Sys_Help_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy of the messages; the caller's list is not kept.
     */
    List<Message> messageList = new ArrayList<>();

    public void setMessageList(List<Message> messageList) {
        this.messageList.clear();
        this.messageList.addAll(messageList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Sys_Help_AdapterHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sys_help_adapter, parent, false));

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Sys_Help_AdapterHolder viewHolder = (Sys_Help_AdapterHolder) holder;


        viewHolder.showSys_Help_AdapterHolder(messageList.get(position));


    }

    @Override
    public int getItemCount() {
        return this.messageList.size();
    }


    /**
     * A static holder is enough because onBindViewHolder passes it the message directly, so it
     * needs nothing from the adapter.
     */
    public static class Sys_Help_AdapterHolder extends RecyclerView.ViewHolder {
        TextView time_tv, name_tv;
        ImageView help_iv;

        public Sys_Help_AdapterHolder(View itemView) {
            super(itemView);
            time_tv = itemView.findViewById(R.id.time_tv);
            help_iv = itemView.findViewById(R.id.help_iv);
            name_tv = itemView.findViewById(R.id.name_tv);

        }

        void showSys_Help_AdapterHolder(Message message) {
            String time = RongDateUtils.getConversationListFormatDate(message.getSentTime(), itemView.getContext());
            time_tv.setText(time);
            // Messages whose content is not a TextMessage only have their time set.
            if (message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();
                Type type = new TypeToken<HelpBean>() {
                }.getType();
                // The message content itself, not its extra, is parsed as JSON into HelpBean;
                // other content is shown as plain text, with no picture or link.
                HelpBean parsed;
                try {
                    parsed = GsonHelper.gson.fromJson(textMessage.getContent(), type);
                } catch (JsonParseException e) {
                    parsed = null;
                }
                if (parsed == null) {
                    // Clearing Glide's request on the image view stops a recycled row from
                    // keeping, or later receiving, the previous row's picture.
                    Glide.with(itemView.getContext()).clear(help_iv);
                    name_tv.setText(textMessage.getContent());
                    // Removes any link left on this recycled view by an earlier bind.
                    itemView.setOnClickListener(null);
                    return;
                }
                HelpBean rpHelpBean = parsed;
                // The picture is as wide as the screen and 0.618 times as tall, computed with
                // integer math: a width of 1080 pixels gives 1080 * 618 / 1000 = 667 pixels.
                help_iv.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.getScreenWidthPix(itemView.getContext()),
                        ScreenUtil.getScreenWidthPix(itemView.getContext()) * 618 / 1000));
                Glide.with(itemView.getContext()).load(rpHelpBean.getImg()).into(help_iv);
                name_tv.setText(rpHelpBean.getTitle());
                // The bean captured for this bind is what the tap uses, so it opens the article
                // shown in this row.
                itemView.setOnClickListener(v -> {
                    itemView.getContext().startActivity(new Intent(itemView.getContext(), WebViewActivity.class)
                            .putExtra("url", rpHelpBean.getUrl())
                            .putExtra("title", rpHelpBean.getTitle())
                    );
                });


            }
        }
    }
}
