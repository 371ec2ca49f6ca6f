/*
 * Lets the user pick local files from the input panel's extra menu and sends each one as a file
 * message. onClick stores the conversation type, the target id and the application context, then
 * starts LocalFileSelectActivity through the extension with REQUEST_FILE. Later, onActivityResult
 * reads the picker's result and calls send for each chosen file. The three fields are the only
 * state shared between the two calls, so onActivityResult relies on onClick having run first on
 * the same instance.
 */
package io.rong.imkit.conversation.extension.component.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import io.rong.imkit.IMCenter;
import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.file.LocalFileSelectActivity;
import io.rong.imkit.model.FileInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;

import java.io.File;
import java.util.List;

/**
 * 发送文件：打开本地文件选择，逐个发出选中的文件
 */
public class FilePlugin implements IPluginModule {

    /**
     * Request code checked in onActivityResult; a result with any other code is ignored.
     */
    private static final int REQUEST_FILE = 100;
    /**
     * 文件选择页用“发送”返回时的结果码
     */
    private static final int RESULT_SELECT_FILE = 101;

    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    private Context mContext;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_file_icon_else);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_ext_plugin_file);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension, int index) {
        mConversationType = extension.getConversationType();
        mTargetId = extension.getTargetId();
        // Storing the application context means the field does not refer to the fragment's
        // activity, which may already be gone when the result arrives.
        mContext = currentFragment.requireContext().getApplicationContext();
        Intent intent = new Intent(currentFragment.requireContext(), LocalFileSelectActivity.class);
        extension.startActivityForPluginResult(intent, REQUEST_FILE, this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_FILE || data == null) {
            return;
        }
        // The result comes in one of two shapes. RESULT_SELECT_FILE carries a serialized FileInfo
        // list under "select_chat_file", and the files are sent in list order. RESULT_OK carries a
        // single Uri in the intent's data. A null list or a null Uri sends nothing.
        if (resultCode == RESULT_SELECT_FILE) {
            List<FileInfo> files = (List<FileInfo>) data.getSerializableExtra("select_chat_file");
            if (files != null) {
                for (FileInfo info : files) {
                    send(Uri.fromFile(new File(info.getFilePath())));
                }
            }
        } else if (resultCode == Activity.RESULT_OK && data.getData() != null) {
            send(data.getData());
        }
    }

    /**
     * Builds a FileMessage from the Uri using the stored context and wraps it for the stored
     * target and conversation type. It is then handed to IMCenter as a media message with the
     * fixed text "[文件]" and null for the last two arguments.
     */
    private void send(Uri uri) {
        FileMessage fileMessage = FileMessage.obtain(mContext, uri);
        Message message = Message.obtain(mTargetId, mConversationType, fileMessage);
        IMCenter.getInstance().sendMediaMessage(message, "[文件]", null, null);
    }
}
