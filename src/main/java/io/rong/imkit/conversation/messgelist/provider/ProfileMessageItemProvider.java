/*
 * Renders profile-card messages in the chat list with a circular avatar, name, user code, company
 * and post. A tap opens the profile's mobile URL in the HTML screen. Like the link provider, the
 * constructor turns on read state and the content bubble in mConfig. The summary puts a fixed tag
 * in front of the name, and long presses are consumed without any action.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalvavo.module_lib.image.ImageEngine;

import io.rong.imkit.R;
import io.rong.imkit.im.message.ProfileMessage;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class ProfileMessageItemProvider extends BaseMessageItemProvider<ProfileMessage> {

    public ProfileMessageItemProvider() {
        super();
        // These flags are set right after super(), so every item this provider binds shows read
        // state and a bubble.
        mConfig.showReadState = true;
        mConfig.showContentBubble = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_profile_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, ProfileMessage profileMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {

        ImageEngine.getInstance().loadAvatarCirCle(holder.getContext(), profileMessage.getAvatar(), (ImageView) holder.getView(R.id.iv_avatar));
        holder.setText(R.id.tv_name, profileMessage.getName());
        holder.setText(R.id.tv_user_code, profileMessage.getUserCode());
        holder.setText(R.id.tv_company_name, profileMessage.getCompanyName());
        holder.setText(R.id.tv_post_name, profileMessage.getPostName());

    }

    @Override
    protected boolean onItemClick(ViewHolder holder, ProfileMessage profileMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        RouteUtils.routeToHtmlActivity(profileMessage.getProfileMobileUrl(),"");
        // Returning true after routing to the profile's mobile URL marks the tap as handled.
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof ProfileMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, ProfileMessage profileMessage) {
        // The summary is "[人才档案]" followed by the name. A null name prints as "null".
        String summary = "[人才档案]"+profileMessage.getName();
        return new SpannableString(summary);
    }

    @Override
    protected boolean onItemLongClick(
            ViewHolder holder,
            ProfileMessage profileMessage,
            UiMessage uiMessage,
            int position,
            List<UiMessage> list,
            IViewProviderListener<UiMessage> listener) {
        // Returning true reports the long press as handled even though nothing happens, as in the
        // bulletin provider.
        return true;
    }
}
