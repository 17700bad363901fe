// Stand-in for the RongCloud IM kit's PrivateConversationProvider: a conversation-list row (title, time, last message) built in code.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imlib.model.UserInfo;

@ConversationProviderTag(conversationType = "private")
public class PrivateConversationProvider implements IContainerItemProvider.ConversationProvider<UIConversation> {

    public static class ViewHolder {
        public TextView title;
        public TextView time;
        public TextView content;
        public ImageView notificationBlockImage;
        public ImageView readStatus;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ViewHolder holder = new ViewHolder();
        LinearLayout top = new LinearLayout(context);
        holder.title = new TextView(context);
        holder.time = new TextView(context);
        top.addView(holder.title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(holder.time);
        layout.addView(top);
        holder.content = new TextView(context);
        holder.content.setSingleLine();
        layout.addView(holder.content);
        layout.setTag(holder);
        return layout;
    }

    @Override
    public void bindView(View view, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.title.setText(data.getUIConversationTitle());
        holder.time.setText(RongDateUtils.getConversationListFormatDate(data.getUIConversationTime(), view.getContext()));
        holder.content.setText(data.getConversationContent());
    }

    @Override
    public String getTitle(String targetId) {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        return userInfo == null ? targetId : userInfo.getName();
    }

    @Override
    public Uri getPortraitUri(String targetId) {
        UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
        return userInfo == null ? null : userInfo.getPortraitUri();
    }
}
