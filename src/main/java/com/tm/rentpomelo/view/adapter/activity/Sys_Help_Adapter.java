/*
 * Shows help articles sent as chat text messages whose text is itself HelpBean JSON.
 * setMessageList replaces the adapter's copy of the list and redraws it. Each bind sets the time,
 * then shows a full-width picture and a title with a tap that opens the article URL in
 * WebViewActivity. If the text does not parse, the row shows only the raw text.
 */
package com.tm.rentpomelo.view.adapter.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.fragment.HelpBean;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.textpic.ScreenUtil;
import com.tm.rentpomelo.view.activity.home.WebViewActivity;

import io.rong.imkit.utils.RongDateUtils;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Sys_Help_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<io.rong.imlib.model.Message> messageList = new ArrayList<>();

    /**
     * Copies the given messages, so changes to the caller's list do not reach the rows until the
     * next call; the whole list is then redrawn.
     */
    public void setMessageList(List<Message> messageList) {
        this.messageList.clear();
        this.messageList.addAll(messageList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Sys_Help_AdapterHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sys_help_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Sys_Help_AdapterHolder) holder).showSys_Help_AdapterHolder(messageList.get(position));
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * Holder for one article row. A reused holder is reset in the parse-failure branch, so no
     * earlier picture or tap remains.
     */
    public class Sys_Help_AdapterHolder extends RecyclerView.ViewHolder {
        TextView time_tv;
        ImageView help_iv;
        TextView name_tv;

        public Sys_Help_AdapterHolder(View itemView) {
            super(itemView);
            time_tv = itemView.findViewById(R.id.time_tv);
            help_iv = itemView.findViewById(R.id.help_iv);
            name_tv = itemView.findViewById(R.id.name_tv);
        }

        void showSys_Help_AdapterHolder(Message message) {
            String time = RongDateUtils.getConversationListFormatDate(message.getSentTime(), itemView.getContext());
            time_tv.setText(time);
            if (message.getContent() instanceof TextMessage) {
                TextMessage textMessage = (TextMessage) message.getContent();
                Type type1 = new TypeToken<HelpBean>() {
                }.getType();
                // Here the JSON is read from the message content, not from the extra. Content that
                // is not HelpBean JSON is shown as plain text, with no picture or link.
                HelpBean parsed;
                try {
                    parsed = GsonHelper.gson.fromJson(textMessage.getContent(), type1);
                } catch (JsonParseException e) {
                    parsed = null;
                }
                if (parsed == null) {
                    // Clearing removes any picture that a reused row still shows from an earlier
                    // article.
                    Glide.with(itemView.getContext()).clear(help_iv);
                    name_tv.setText(textMessage.getContent());
                    itemView.setOnClickListener(null);
                    return;
                }
                final HelpBean megTextBean = parsed;
                // The picture is as wide as the screen and 618/1000 of that tall, rounded down by
                // integer division: a 1080-pixel screen gives 1080 by 667.
                help_iv.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.getScreenWidthPix(itemView.getContext()), ScreenUtil.getScreenWidthPix(itemView.getContext()) * 618 / 1000));
                Glide.with(itemView.getContext()).load(megTextBean.getImg()).into(help_iv);
                name_tv.setText(megTextBean.getTitle());

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The article's url and title are passed as intent extras under the keys
                        // url and title.
                        itemView.getContext().startActivity(new Intent(itemView.getContext(), WebViewActivity.class).putExtra("url", megTextBean.getUrl()).putExtra("title", megTextBean.getTitle()));
                    }
                });


            }
        }

    }
}
