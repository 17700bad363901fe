/*
 * Renders invite messages as rows in the IM kit's chat list. newView inflates a row and caches its
 * child views in an InviteViewHoulder stored as the view's tag, and bindView later reads that
 * holder back to fill the row. Binding parses the message's JSON payload into an InviteMessagBean,
 * then picks a sentence from the bean's status string and, for most statuses, from whether the
 * message was sent or received. Status "-1" swaps the row from the order layout to the gift layout
 * and loads a thumbnail with Glide, while the conversation summary is one fixed label.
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
import com.tm.rentpomelo.bean.message.InviteMessagBean;
import com.tm.rentpomelo.chatmessage.InviteMessage;
import com.tm.rentpomelo.common.AppContext;
import com.tm.rentpomelo.common.utils.GsonHelper;
import com.tm.rentpomelo.utils.Tools;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.lang.reflect.Type;

/**
 * The messageContent value in ProviderTag ties this provider to InviteMessage content, which is
 * also the type parameter that bindView and getContentSummary receive.
 */
@ProviderTag(messageContent = InviteMessage.class)
public class InviteMessageProvider extends IContainerItemProvider.MessageProvider<InviteMessage> {


    /**
     * Inflates the row once and looks up its child views here, so bindView can reuse them each
     * time the row shows another message.
     */
    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.invitemessageprovider, null);
        InviteViewHoulder inviteViewHoulder = new InviteViewHoulder();

        inviteViewHoulder.content_tv = (TextView) view.findViewById(R.id.content_tv);
        inviteViewHoulder.gift_layout = (RelativeLayout) view.findViewById(R.id.gift_layout);
        inviteViewHoulder.conent_tv = (TextView) view.findViewById(R.id.conent_tv);
        inviteViewHoulder.style_tv = (TextView) view.findViewById(R.id.style_tv);
        inviteViewHoulder.gift_iv = (ImageView) view.findViewById(R.id.gift_iv);
        inviteViewHoulder.invite_order_layout = (LinearLayout) view.findViewById(R.id.invite_order_layout);
        inviteViewHoulder.invite_layout = (RelativeLayout) view.findViewById(R.id.invite_layout);
        // bindView casts this tag straight back to InviteViewHoulder, so any view handed to
        // bindView must have been built by this method.
        view.setTag(inviteViewHoulder);
        return view;
    }

    /**
     * Fills a row in four steps: parse the JSON payload, work out whether the local user sent the
     * invite, reset the two layouts' visibility, then choose the text by status. Every branch
     * writes the same sentence into both conent_tv and content_tv. In some branches the two differ
     * only by a missing "]" or by spacing.
     */
    @Override
    public void bindView(View view, int position, InviteMessage inviteMessage, UIMessage uiMessage) {
        InviteViewHoulder inviteViewHoulder = (InviteViewHoulder) view.getTag();
        //将解析成功的实体类赋值装进去
        Type type = new TypeToken<InviteMessagBean>() {
        }.getType();
        // The bean is parsed again on every bind and kept only in this local variable, so the
        // cus_isReceipt flag set below lasts only for this call.
        InviteMessagBean inviteMessagBean = GsonHelper.gson.fromJson(inviteMessage.getTt_invite_jsonString(), type);
        // An empty token is the default. It is what case "6" uses to fall back to message
        // direction.
        String token = "";
        // Only when the "is_mkf" preference is non-zero is the token read, and then only its first
        // 8 characters are kept for comparison with the sender id. For example, a stored token
        // "abcdefgh1234" becomes "abcdefgh".
        if (Tools.getSharedPreferencesValues(AppContext.applicationContext, "is_mkf", 0) != 0) {
            token = Tools.getSharedPreferencesValues(AppContext.applicationContext, "token").substring(0, 8);
        }
        // cus_isReceipt is false when the shortened token equals the sender id, meaning the local
        // user sent the invite, and true otherwise. Worked example: is_mkf = 1, token
        // "abcdefgh1234", sendUserId "abcdefgh" gives token "abcdefgh", the strings match, and
        // cus_isReceipt becomes false. With is_mkf = 0 the token stays "", so any non-empty sender
        // id sets the flag to true.
        if (token.equals(inviteMessagBean.getSendUserId())) {
            inviteMessagBean.setCus_isReceipt(false);
        } else {
            inviteMessagBean.setCus_isReceipt(true);
        }
        // Rows are reused for different messages, so every bind first restores the order layout
        // and hides the gift layout. Only case "-1" reverses this. Without the reset, a row last
        // used for a "-1" message would keep showing the gift layout for an ordinary status.
        inviteViewHoulder.invite_order_layout.setVisibility(View.VISIBLE);
        inviteViewHoulder.gift_layout.setVisibility(View.GONE);
        // The status is compared as a string, so "1" and "01" are different cases. A status
        // outside the listed cases writes no text, and both text views keep whatever the previous
        // bind put there.
        switch (inviteMessagBean.getStatus()) {
            case "1":
                // In most cases SEND means the local user sent this message and gets the
                // first-person wording, while a received message gets the other-party wording.
                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                    inviteViewHoulder.conent_tv.setText("您发起了在" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]的一次邀约请求");
                    inviteViewHoulder.content_tv.setText("您发起了在" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]的一次邀约请求");
                } else {
                    inviteViewHoulder.conent_tv.setText("对方发起了在" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]的一次邀约请求");
                    inviteViewHoulder.content_tv.setText("对方发起了在" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]的一次邀约请求");
                }
                break;
            case "2":
                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                    inviteViewHoulder.conent_tv.setText("您已经确认" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]的邀约请求," + "等待对方开始");
                    inviteViewHoulder.content_tv.setText("您已经确认" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]的邀约请求," + "等待对方开始");
                } else {
                    inviteViewHoulder.conent_tv.setText("对方已经确认了在" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " 你发起的邀约请求");
                    inviteViewHoulder.content_tv.setText("对方已经确认了在" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " 你发起的邀约请求");
                }
                break;
            // Status "3" shows the same in-progress sentence in both directions. The branches
            // differ only in the extra spaces before the closing phrase.
            case "3":
                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                    inviteViewHoulder.conent_tv.setText(inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " 的邀约 - 正在进行中");
                    inviteViewHoulder.content_tv.setText(inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " 的邀约 - 正在进行中");
                } else {
                    inviteViewHoulder.conent_tv.setText(inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 - 正在进行中");
                    inviteViewHoulder.content_tv.setText(inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 - 正在进行中");
                }
                break;
            // Statuses "4" and "5" follow the same pattern: the sent side describes "your" invite
            // and the received side the other party's invite, with only the final state phrase
            // changing.
            case "4":
                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                    inviteViewHoulder.conent_tv.setText("您发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "的邀约 - 已经完成");
                    inviteViewHoulder.content_tv.setText("您发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "] 的邀约 - 已经完成");
                } else {
                    inviteViewHoulder.conent_tv.setText("对方发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 - 已经完成");
                    inviteViewHoulder.content_tv.setText("对方发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 - 已经完成");
                }
                break;
            case "5":
                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                    inviteViewHoulder.conent_tv.setText("您发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "的邀约 - 已经评价完成");
                    inviteViewHoulder.content_tv.setText("您发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "] 的邀约 - 已经评价完成");
                } else {
                    inviteViewHoulder.conent_tv.setText("对方发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 - 已经评价完成");
                    inviteViewHoulder.content_tv.setText("对方发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 - 已经评价完成");
                }
                break;
            case "6":
                // Unlike the other cases, status "6" picks its wording from cus_isReceipt (the
                // token comparison) when a token is set, and from the message direction otherwise,
                // so the same message can read differently depending on "is_mkf" and the stored token.
                if (token.isEmpty() ? uiMessage.getMessageDirection() == Message.MessageDirection.SEND : !inviteMessagBean.isCus_isReceipt()) {
                    inviteViewHoulder.conent_tv.setText("您发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "的邀约 - 已经取消");
                    inviteViewHoulder.content_tv.setText("您发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "] 的邀约 - 已经取消");
                } else {
                    inviteViewHoulder.conent_tv.setText("对方发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 - 已经取消");
                    inviteViewHoulder.content_tv.setText("对方发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 - 已经取消");
                }
                break;
            // For status "7", the sent branch's closing phrase also names a third person as the
            // one applying for the refund, while the received branch does not.
            case "7":
                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                    inviteViewHoulder.conent_tv.setText("您发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "的邀约 - 他正在申请退款");
                    inviteViewHoulder.content_tv.setText("您发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "] 的邀约 - 他正在申请退款");
                } else {
                    inviteViewHoulder.conent_tv.setText("对方发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 - 正在申请退款");
                    inviteViewHoulder.content_tv.setText("对方发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 - 正在申请退款");
                }
                break;
            // Status "8" reverses the usual roles. A sent message says the user rejected the other
            // party's refund request. A received one says the user's own request was rejected by
            // the other party.
            case "8":
                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                    inviteViewHoulder.conent_tv.setText("对方发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 -  退款申请被您驳回");
                    inviteViewHoulder.content_tv.setText("对方发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 -  退款申请被您驳回");
                } else {
                    inviteViewHoulder.conent_tv.setText("您发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "的邀约 - 退款申请已经被对方驳回");
                    inviteViewHoulder.content_tv.setText("您发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "] 的邀约 - 退款申请已经被对方驳回");
                }
                break;
            case "9":
                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                    inviteViewHoulder.conent_tv.setText("您发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "的邀约 - 正在申诉中");
                    inviteViewHoulder.content_tv.setText("您发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "] 的邀约 - 正在申诉中");
                } else {
                    inviteViewHoulder.conent_tv.setText("对方发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 -  正在申诉中");
                    inviteViewHoulder.content_tv.setText("对方发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 -  正在申诉中");
                }
                break;
            // Status "-1" is the only case that hides the order layout and shows the gift layout.
            // Its sentences match status "1", and it is also the only case that loads an image.
            case "-1":
                inviteViewHoulder.invite_order_layout.setVisibility(View.GONE);
                inviteViewHoulder.gift_layout.setVisibility(View.VISIBLE);
                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                    inviteViewHoulder.conent_tv.setText("您发起了在" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]的一次邀约请求");
                    inviteViewHoulder.content_tv.setText("您发起了在" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]的一次邀约请求");
                } else {
                    inviteViewHoulder.conent_tv.setText("对方发起了在" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]的一次邀约请求");
                    inviteViewHoulder.content_tv.setText("对方发起了在" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]的一次邀约请求");
                }
                // Glide loads the thumbnail asynchronously into gift_iv using the row view's
                // context. For other statuses gift_iv is left as it was, but its layout is hidden
                // by the reset above.
                Glide.with(view.getContext()).load(inviteMessagBean.getThumbnail()).into(inviteViewHoulder.gift_iv);

                break;
            // Statuses "10" and "12" keep the sent and received split of the other cases and
            // change only the closing state phrase.
            case "10":
                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                    inviteViewHoulder.conent_tv.setText("您发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "的邀约 -  已经申诉失败");
                    inviteViewHoulder.content_tv.setText("您发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "] 的邀约 -  已经申诉失败");
                } else {
                    inviteViewHoulder.conent_tv.setText("对方发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 -   已经申诉失败");
                    inviteViewHoulder.content_tv.setText("对方发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 -   已经申诉失败");
                }
                break;
            // In status "11" the two sides name different people in the refund agreement: the
            // other party when the message was sent, and the local user when it was received.
            case "11":
                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                    inviteViewHoulder.conent_tv.setText("您发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "的邀约 -   对方已经同意退款");
                    inviteViewHoulder.content_tv.setText("您发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "] 的邀约 -   对方已经同意退款");
                } else {
                    inviteViewHoulder.conent_tv.setText("对方发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 -   您已经同意退款");
                    inviteViewHoulder.content_tv.setText("对方发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 -   您已经同意退款");
                }
                break;
            case "12":
                if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND) {
                    inviteViewHoulder.conent_tv.setText("您发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "的邀约 -    已经过期");
                    inviteViewHoulder.content_tv.setText("您发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "] 的邀约 -    已经过期");
                } else {
                    inviteViewHoulder.conent_tv.setText("对方发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 -    已经过期");
                    inviteViewHoulder.content_tv.setText("对方发起的" + inviteMessagBean.getCreate_time() + " " + inviteMessagBean.getSkill_name() + "[" + inviteMessagBean.getForm_name() + "]" + " " + " 的邀约 -    已经过期");
                }
                break;

        }
    }

    /**
     * Returns the same label for every invite message, whatever its status or payload. The JSON is
     * not parsed here, so a payload that bindView cannot read still gets a summary.
     */
    @Override
    public Spannable getContentSummary(InviteMessage inviteMessage) {
        return new SpannableString("邀约消息");
    }

    /**
     * The method body is empty, so tapping an invite row runs nothing from this provider.
     */
    @Override
    public void onItemClick(View view, int i, InviteMessage inviteMessage, UIMessage uiMessage) {

    }

    /**
     * Holds the row's child views found once in newView. It is an inner class, so each instance
     * also keeps a reference to the provider that created it.
     */
    class InviteViewHoulder {

        /**
         * conent_tv and content_tv always receive the same sentence in bindView. style_tv is
         * looked up in newView but is not written in bindView.
         */
        TextView conent_tv, content_tv, style_tv;
        /**
         * gift_layout and invite_order_layout are the two areas whose visibility bindView
         * switches. invite_layout is only looked up.
         */
        RelativeLayout gift_layout, invite_layout;
        ImageView gift_iv;
        LinearLayout invite_order_layout;

    }
}
