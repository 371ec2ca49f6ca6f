/*
 * Sets up the IM kit for the app in one init call, always using MyApp's application context. It
 * first prepares error codes and Universal Image Loader, then IMManager. Next it installs a
 * Glide-based image engine so that avatars in the conversation list and inside chats are
 * circle-cropped and fall back to a default drawable chosen by conversation type. Finally it
 * selects high-quality voice messages and initializes search and phone contacts. The steps run in
 * this fixed sequence, so anything a later step relies on must already be set up above it.
 */
package io.rong.imkit;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.im.IRongInit;
import com.zalvavo.module_lib.utils.LogUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import io.rong.imkit.common.ErrorCode;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.contact.PhoneContactManager;
import io.rong.imkit.im.IMManager;
import io.rong.imkit.utils.SearchUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class IRongInitImpl implements IRongInit {

    @Override
    public void init() {
        LogUtil.D("测试融云:初始化");
        ErrorCode.init(MyApp.getApplication());
        // Universal Image Loader must be initialized with a configuration before ImageLoader is
        // used; the default configuration is built from the application context.
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(MyApp.getApplication());
        ImageLoader.getInstance().init(configuration);

        IMManager.getInstance().init(MyApp.getApplication());
        // 融云IMKit中全部图像资源由RongConfigCenter管理，所以如果需要使用Glide加载图像，需要将Glide相关方法实现封装到RongConfigCenter中。
        RongConfigCenter.featureConfig().setKitImageEngine(new GlideKitImageEngine() {

            @Override
            public void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation conversation) {
                // Starts from the private-chat portrait, so SYSTEM, APP_PUBLIC_SERVICE,
                // PUBLIC_SERVICE and any unlisted type keep it. Only GROUP, CUSTOMER_SERVICE and
                // CHATROOM switch to their own drawable.
                int defaultResId = R.drawable.rc_default_portrait;
                switch (conversation.getConversationType()) {
                    case PRIVATE:
                        defaultResId = R.drawable.rc_default_portrait;
                        break;
                    case GROUP:
                        defaultResId = R.drawable.rc_default_group_portrait;
                        break;
                    case SYSTEM:
                        break;
                    case CUSTOMER_SERVICE:
                        defaultResId = io.rong.imkit.R.drawable.rc_cs_default_portrait;
                        break;
                    case CHATROOM:
                        defaultResId = R.drawable.rc_default_chatroom_portrait;
                        break;
                    case APP_PUBLIC_SERVICE:
                        break;
                    case PUBLIC_SERVICE:
                        break;
                    default:
                        break;
                }
                // The same default is used as the placeholder during loading and as the error
                // image, so a null or failing URL still shows a type-specific avatar, cropped to a
                // circle. Binding the request to imageView ties it to that view's lifecycle.
                Glide.with(imageView)
                        .load(url)
                        .placeholder(defaultResId)
                        .error(defaultResId)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imageView);
            }

            @Override
            public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
                // Inside a chat, the portrait differs only for incoming customer-service messages.
                // Outgoing customer-service messages and every other type keep the standard
                // default.
                int defaultResId = R.drawable.rc_default_portrait;
                switch (message.getConversationType()) {
                    case CUSTOMER_SERVICE:
                        if (Message.MessageDirection.RECEIVE == message.getMessageDirection()) {
                            defaultResId = R.drawable.rc_cs_default_portrait;
                        }
                        break;
                    case CHATROOM:
                        break;
                    case APP_PUBLIC_SERVICE:
                        break;
                    case PUBLIC_SERVICE:
                        break;
                    default:
                        break;
                }
                Glide.with(imageView)
                        .load(url)
                        .placeholder(defaultResId)
                        .error(defaultResId)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(imageView);
            }
        });
        // Switches voice recording to the high-quality message type for the whole kit.
        RongIM.getInstance().setVoiceMessageType(IMCenter.VoiceMessageType.HighQuality);
        // Search and phone contact managers come last and are given the application context rather
        // than an activity.
        SearchUtils.init(MyApp.getApplication());
        PhoneContactManager.getInstance().init(MyApp.getApplication());
    }
}
