/*
 * Renders the custom GiftMessage chat item and builds its one-line conversation summary. A message
 * with a non-empty emoji name is drawn as an animated emoji. Any other message is treated as a
 * gift, whose JSON string is parsed into GiftMessageBean with the shared Gson instance. newView
 * inflates the item layout and stores an EmojiViewHolder in the view's tag, and bindView reads
 * that tag back, so bindView needs a view made by newView. Each branch shows one of two areas and
 * hides the other, the emoji image or the gift layout. Gift text depends on whether the message
 * was sent or received.
 */
package com.tm.rentpomelo.chatmessage.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.tm.rentpomelo.R;
import com.tm.rentpomelo.bean.message.GiftMessageBean;
import com.tm.rentpomelo.chatmessage.GiftMessage;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.utils.PulicVoid;
import com.tm.rentpomelo.utils.Tools;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@ProviderTag(messageContent = GiftMessage.class, showReadState = true, showSummaryWithName = true)
public class GiftMessageProvider extends IContainerItemProvider.MessageProvider<GiftMessage> {

    /**
     * Parallel lists reused across every bind: they are cleared and refilled on each emoji bind,
     * and index i of one matches index i of the other.
     */
    private List<Integer> imgInt = new ArrayList<>();
    private List<String> imgName = new ArrayList<>();


    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with a null parent means the layout root's layout_* attributes are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_eojin, null);
        EmojiViewHolder holder = new EmojiViewHolder();
        holder.imageView = view.findViewById(R.id.enjo_iv);
        holder.gift_adapter_layout = view.findViewById(R.id.gift_adapter_layout);
        holder.gift_iv = view.findViewById(R.id.gift_iv);
        holder.gift_layout = view.findViewById(R.id.gift_layout);
        holder.gift_name_tv = view.findViewById(R.id.gift_name_tv);
        holder.gift_num_tv = view.findViewById(R.id.gift_num_tv);
        // The tag carries the holder so bindView can look up the child views without calling
        // findViewById again.
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, GiftMessage data, UIMessage message) {
        EmojiViewHolder holder = (EmojiViewHolder) v.getTag();
        // The emoji branch is taken when Tools.isEmpty reports the emoji name as not empty;
        // otherwise the gift JSON is read.
        if (!Tools.isEmpty(data.getTt_emoji_name())) {
            holder.imageView.setVisibility(View.VISIBLE);
            holder.gift_layout.setVisibility(View.GONE);

            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                holder.gift_adapter_layout.setBackgroundResource(R.drawable.rc_gift_icon);
            } else {
                holder.gift_adapter_layout.setBackgroundResource(R.drawable.rc_gift_icon);
            }
            imgInt.clear();
            imgName.clear();
            // The loop runs up to imgInt's size while it reads imgName, so both lists must have
            // the same length.
            imgInt = PulicVoid.getImagInt(imgInt, 1);
            imgName = PulicVoid.getImageName(imgName, 1);
            for (int i = 0; i < imgInt.size(); i++) {
                // This is a substring match, so every list entry found inside the name starts a
                // load. The URL uses the full message name, not the matched entry, and Glide
                // replaces an earlier request aimed at the same view.
                if (data.getTt_emoji_name().contains(imgName.get(i))) {
                    if (data.getTt_emoji_name().equals("伴心亮灯"))
                        Glide.with(v.getContext()).load("http://files.example/" + data.getTt_emoji_name() + "5.gif").into(holder.imageView);
                    else
                        Glide.with(v.getContext()).load("http://files.example/" + data.getTt_emoji_name() + ".gif").into(holder.imageView);
                }

            }
        } else {
            // The anonymous TypeToken captures the target type; for this non-generic class it
            // equals GiftMessageBean.class.
            Type type = new TypeToken<GiftMessageBean>() {
            }.getType();
            // The gift JSON must parse to an object, because the getters below use the result
            // without a null check.
            GiftMessageBean giftMessageBean = GsonHelper.gson.fromJson(data.getTt_gift_jsonString(), type);
            holder.imageView.setVisibility(View.GONE);
            holder.gift_layout.setVisibility(View.VISIBLE);
            if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                // A sent gift reads "送 TA name" and a received one reads "你收到 name". The count is
                // prefixed with four spaces and x, so a num of "2" shows "    x2".
                holder.gift_name_tv.setText("送 TA " + giftMessageBean.getGift_name());
                holder.gift_num_tv.setText("    x" + giftMessageBean.getNum());
            } else {
                holder.gift_name_tv.setText("你收到 " + giftMessageBean.getGift_name());
                holder.gift_num_tv.setText("    x" + giftMessageBean.getNum());
            }

            Glide.with(v.getContext()).load(giftMessageBean.getThumbnail()).into(holder.gift_iv);
        }

    }

    @Override
    public Spannable getContentSummary(GiftMessage data) {
        //如果是表情
        if (!Tools.isEmpty(data.getTt_emoji_name())) {
            // The first two characters of the emoji name are dropped: a name "ab开心" gives "[开心]".
            // A name of exactly two characters gives "[]", and a shorter name makes substring
            // throw.
            return new SpannableString("[" + data.getTt_emoji_name().substring(2, data.getTt_emoji_name().length()) + "]");

        } else {//礼物
            Type type = new TypeToken<GiftMessageBean>() {
            }.getType();
            GiftMessageBean giftMessageBean = GsonHelper.gson.fromJson(data.getTt_gift_jsonString(), type);
            // The gift summary shows the parsed gift name in brackets; it parses the same JSON
            // again, independently of bindView.
            return new SpannableString("[" + giftMessageBean.getGift_name() + "]");
        }
    }

    @Override
    public void onItemClick(View view, int i, GiftMessage data, UIMessage message) {

    }

    /**
     * Inner class that caches the item's child views. The emoji image and the gift area are
     * toggled against each other on every bind.
     */
    class EmojiViewHolder {
        ImageView imageView; //表情

        LinearLayout gift_adapter_layout; //礼物 layout
        ImageView gift_iv; //礼物图片
        TextView gift_name_tv; //礼物名称
        TextView gift_num_tv; //礼物数量
        RelativeLayout gift_layout;
    }

}
