package io.rong.imkit.manager;

import android.net.Uri;

import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.LinkedList;

import io.rong.imkit.IMCenter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

/**
 * Sends picked pictures one after another, in the order they were picked.
 */
public class SendImageManager {
    private static final SendImageManager INSTANCE = new SendImageManager();

    private final LinkedList<Message> mQueue = new LinkedList<>();
    private boolean mSending;

    public static SendImageManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param isFull send the original picture rather than a compressed one
     */
    public void sendImage(Conversation.ConversationType type, String targetId, ImageItem image, boolean isFull) {
        if (image == null || image.path == null) {
            return;
        }
        Uri uri = Uri.fromFile(new File(image.path));
        ImageMessage content = ImageMessage.obtain(uri, uri, isFull);
        synchronized (mQueue) {
            mQueue.add(Message.obtain(targetId, type, content));
        }
        sendNext();
    }

    private void sendNext() {
        final Message next;
        synchronized (mQueue) {
            if (mSending || mQueue.isEmpty()) {
                return;
            }
            mSending = true;
            next = mQueue.poll();
        }
        IMCenter.getInstance().sendMediaMessage(next, "[图片]", null, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int progress) {
            }

            @Override
            public void onCanceled(Message message) {
                done();
            }

            @Override
            public void onAttached(Message message) {
            }

            @Override
            public void onSuccess(Message message) {
                done();
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                done();
            }
        });
    }

    private void done() {
        synchronized (mQueue) {
            mSending = false;
        }
        sendNext();
    }
}
