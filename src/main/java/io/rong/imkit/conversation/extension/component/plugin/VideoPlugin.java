/*
 * Lets the user capture a photo or video from the chat extension panel and sends the capture into
 * the current conversation. onClick stores the conversation type and target id, then starts the
 * camera activity for a result under REQUEST_VIDEO. onActivityResult reads the output file path
 * and checks the file's MIME type. Depending on that type, it either hands the file to
 * SendImageManager as an image or wraps it in a SightMessage. Both methods rely on the stored
 * conversation fields, so onClick must run before a result can be sent.
 */
package io.rong.imkit.conversation.extension.component.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.zalvavo.module_camera.CustomCameraActivity;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.manager.SendImageManager;
import io.rong.imkit.picture.config.PictureMimeType;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.SightMessage;

import java.io.File;

public class VideoPlugin implements IPluginModule {

    /**
     * Set in onClick and read in onActivityResult to address the outgoing message.
     */
    private Conversation.ConversationType conversationType;

    private String targetId;

    /**
     * 请求视频录制
     */
    private static final int REQUEST_VIDEO = 110;

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.rc_ext_plugin_sight_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_ext_plugin_video);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        this.conversationType = extension.getConversationType();
        this.targetId = extension.getTargetId();

        // This is the save location handed to the camera: an image folder with a trailing slash
        // under the app's external cache directory.
        String imagePath = currentFragment.getContext().getExternalCacheDir().getAbsolutePath() + File.separator + "image/";

        Intent intent = new Intent();
        intent.putExtra("IMAGE_SAVE_PATH", imagePath);
        intent.putExtra("EXTRA_FEATURES", 259);
        intent.setClass(currentFragment.getContext(), CustomCameraActivity.class);
        // Starting the camera through the extension, with this plugin passed in, routes the result
        // back to this plugin's onActivityResult.
        extension.startActivityForPluginResult(intent, REQUEST_VIDEO, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK) {

            String imgPath = data.getExtras().getString("OUT_FILE_PATH");

            LogUtil.D("jason","imgPath======" + imgPath);


            File imgFile = new File(imgPath);

            // If the output file does not exist, nothing is sent.
            if (imgFile.exists()){

                // The type is read from the file itself, so a single capture flow can produce
                // either a photo or a video.
                String s = PictureMimeType.fileToType(imgFile);

                if (PictureMimeType.eqImage(s)){
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = imgPath;
                    imageItem.mimeType = s;
                    imageItem.addTime = System.currentTimeMillis();
                    imageItem.size = imgFile.length();

                    SendImageManager.getInstance().sendImage(conversationType,
                            targetId, imageItem, true);

                    // Typing status with the image message type is sent only in private chats.
                    if(Conversation.ConversationType.PRIVATE.equals(conversationType)) {
                        RongIMClient.getInstance().sendTypingStatus(conversationType,
                                targetId, "RC:ImgMsg");
                    }

                } else {

                    // The duration is divided by 1000 with integer truncation before it goes into
                    // the SightMessage, so 4700 becomes 4.
                    long videoDuration = data.getExtras().getLong("VIDEO_DURATION");

                    LogUtil.D("jason","recordTime======" + videoDuration / 1000);

                    SightMessage sightMessage = SightMessage.obtain(Uri.fromFile(imgFile), (int) (videoDuration / 1000));
                    Message message = Message.obtain(targetId, conversationType, sightMessage);
                    IMCenter.getInstance().sendMediaMessage(message, "[视频]", null, null);
                }

            }
        }
    }

}
