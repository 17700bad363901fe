/*
 * Renders customer-service conversation rows for the Rong IM kit with a custom layout. newView
 * inflates the layout and stores a holder with its views as the view tag. bindView fetches that
 * holder, writes the formatted time and a one-line, end-ellipsized copy of the conversation
 * content, then calls the parent's bindView. Ellipsizing needs the text view's measured width, so
 * when the view has not been laid out yet, the work is deferred with post until layout has run.
 */
package com.tm.rentpomelo.view.conversationprovider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tm.rentpomelo.R;

import io.rong.imkit.emoticon.AndroidEmoji;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.widget.provider.CustomerServiceConversationProvider;
import io.rong.imkit.widget.provider.PrivateConversationProvider;

@ConversationProviderTag(conversationType = "customer_service", portraitPosition = 3)
public class MyCustomerServiceConversationProvider extends CustomerServiceConversationProvider {


    /**
     * Extends the parent holder with the custom layout's content and time text views that bindView
     * writes.
     */
    public class ConversationProviderHolde extends PrivateConversationProvider.ViewHolder {
        TextView text_gf;
        TextView server_content_tv;
        TextView server_time_tv;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = View.inflate(context, R.layout.msg_item_server_adapter, null);
        ConversationProviderHolde conversationProviderHolde = new ConversationProviderHolde();
        conversationProviderHolde.title = (TextView) view.findViewById(R.id.rc_conversation_title);
        conversationProviderHolde.time = (TextView) view.findViewById(R.id.rc_conversation_time);
        conversationProviderHolde.content = (TextView) view.findViewById(R.id.rc_conversation_content);
        conversationProviderHolde.notificationBlockImage = (ImageView) view.findViewById(R.id.rc_conversation_msg_block);
        conversationProviderHolde.readStatus = (ImageView) view.findViewById(R.id.rc_conversation_status);
        // These two views come from this file's own layout ids, while the parent holder fields
        // above use the kit's standard ids.
        conversationProviderHolde.server_content_tv = view.findViewById(R.id.server_content_tv);
        conversationProviderHolde.server_time_tv = view.findViewById(R.id.server_time_tv);
        view.setTag(conversationProviderHolde);
        return view;
    }


    @Override
    public void bindView(View v, int position, UIConversation data) {
        ConversationProviderHolde holde = (ConversationProviderHolde) v.getTag();

        // Formats the conversation timestamp the same way the kit's own conversation list does.
        String time = RongDateUtils.getConversationListFormatDate(data.getUIConversationTime(), v.getContext());
        holde.server_time_tv.setText(time);

        final SpannableStringBuilder builder = new SpannableStringBuilder();
        // A width of 60 pixels or less is treated as not yet measured. For example, a freshly
        // inflated view reports 0 and takes the posted path below.
        if (holde.server_content_tv.getWidth() > 60) {
            // Truncates the space-prefixed content to a single line of the view's current width,
            // measured with its paint, so a long message ends in an ellipsis instead of wrapping.
            CharSequence geGe = TextUtils.ellipsize(" " + data.getConversationContent(),
                    holde.server_content_tv.getPaint(), holde.server_content_tv.getWidth(), TextUtils.TruncateAt.END);
            SpannableString spannableString = new SpannableString(geGe);
            spannableString.setSpan(
                    new ForegroundColorSpan(
                            v.getContext().getResources().getColor(R.color.rc_mentioned_color)), 0, 0,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(spannableString);
            // Runs the kit's emoji handling over the finished builder before it is shown.
            AndroidEmoji.ensure(builder);
            holde.server_content_tv.setText(builder, TextView.BufferType.SPANNABLE);
        } else {
            // The view may not be measured yet; retry once it has been laid out
            holde.server_content_tv.post(() -> {
                // Rechecked after layout. If the width is still 60 or less, the else branch shows
                // the full content without ellipsizing.
                if (holde.server_content_tv.getWidth() > 60) {
                    CharSequence geGe = TextUtils.ellipsize(" " + data.getConversationContent(),
                            holde.server_content_tv.getPaint(), holde.server_content_tv.getWidth(), TextUtils.TruncateAt.END);
                    SpannableString spannableString = new SpannableString(geGe);
                    spannableString.setSpan(
                            new ForegroundColorSpan(
                                    v.getContext().getResources().getColor(R.color.rc_mentioned_color)), 0, 0,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The builder is captured from the enclosing bind, so the runnable appends to
                    // the same instance created for this call.
                    builder.append(spannableString);
                } else {
                    SpannableString spannableString = new SpannableString(" " + data.getConversationContent());
                    spannableString.setSpan(
                            new ForegroundColorSpan(
                                    v.getContext().getResources().getColor(R.color.rc_mentioned_color)), 0, 0,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder.append(spannableString);
                }
                // Both posted branches share this final emoji pass and setText, so the display
                // step is written once for either width case.
                AndroidEmoji.ensure(builder);
                holde.server_content_tv.setText(builder, TextView.BufferType.SPANNABLE);
            });
        }
        // Runs at once, before any posted runnable, so in the deferred case the content text is
        // set after the parent has bound its fields.
        super.bindView(v, position, data);
    }


}
