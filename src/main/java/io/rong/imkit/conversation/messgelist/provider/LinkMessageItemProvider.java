/*
 * Renders link-card messages in the chat list with a title, a description and a rounded icon, and
 * opens the link's URL in the HTML screen when tapped. The constructor turns on read state and the
 * content bubble in the inherited mConfig before any binding happens. The chat summary puts a
 * fixed link tag in front of the title.
 */
package io.rong.imkit.conversation.messgelist.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.picture.tools.ScreenUtils;
import io.rong.imkit.task.LinkMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public class LinkMessageItemProvider extends BaseMessageItemProvider<LinkMessage> {

    public LinkMessageItemProvider() {
        super();
        // mConfig is changed right after super(), so these settings apply to every item this
        // provider renders.
        mConfig.showReadState = true;
        mConfig.showContentBubble = true;
    }

    @Override
    protected ViewHolder onCreateMessageContentViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_link_message_item, parent, false);
        return new ViewHolder(parent.getContext(), view);
    }

    @Override
    protected void bindMessageContentViewHolder(ViewHolder holder, ViewHolder parentHolder, LinkMessage linkMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        holder.setText(R.id.tv_title,linkMessage.getTitle());
        holder.setText(R.id.tv_content, linkMessage.getDes());
        // The corners are rounded by 4dp, converted to pixels with the IM context's density, so at
        // density 3 the radius is 12px. SIZE_ORIGINAL loads the image at its own pixel size rather
        // than the view's size.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dip2px(IMCenter.getInstance().getContext(),4))).override(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL);
        // If the icon fails to load, the error drawable is shown in its place.
        Glide.with(holder.getContext()).load(linkMessage.getIcon()).error(R.drawable.chat_link_message_icon_error).apply(options).into((ImageView) holder.getView(R.id.iv_icon));
    }

    @Override
    protected boolean onItemClick(ViewHolder holder, LinkMessage linkMessage, UiMessage uiMessage, int position, List<UiMessage> list, IViewProviderListener<UiMessage> listener) {
        RouteUtils.routeToHtmlActivity(linkMessage.getUrl(),"");
        // Returning true after routing marks the tap as handled.
        return true;
    }

    @Override
    protected boolean isMessageViewType(MessageContent messageContent) {
        return messageContent instanceof LinkMessage;
    }

    @Override
    public Spannable getSummarySpannable(Context context, LinkMessage linkMessage) {
        // String concatenation prints a null title as "null", so the result reads "[链接]null".
        String summary = "[链接]"+linkMessage.getTitle();
        return new SpannableString(summary);
    }
}
