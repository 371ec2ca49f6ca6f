/*
 * Adds a shortcut-app entry to the chat extension panel and opens the shortcut-app editing screen.
 * The icon and title come from resources. A tap stores the conversation and the application
 * context in fields, then routes by path through ARouterHelper.
 */
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalvavo.module_lib.router.ARouterHelper;

import io.rong.imkit.R;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imlib.model.Conversation;

/**
 * 快捷应用插件类
 **/

public class ShortCutAppPlugin implements IPluginModule {

    private static final String TAG = "ShortCutAppPlugin";

    private static final int REQUEST_FILE = 100;

    private static final int TIME_DELAY = 400;

    private Conversation.ConversationType conversationType;
    private String targetId;

    private Context mContext;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_ic_short_cut_app_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_ext_plugin_shortcut_app);
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension, int index) {
        // The conversation type and target id are read again on every tap, so they always match
        // the conversation the panel was last used in.
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        FragmentActivity activity = currentFragment.getActivity();
        if (activity != null) {
            // The application context is kept rather than the activity, so the field cannot hold a
            // finished activity alive. If the fragment is detached, the earlier value stays.
            mContext = activity.getApplicationContext();
        }
        // 跳转进快捷应用编辑界面
        ARouterHelper.startActivity("/module_work/EditShortCutAppActivity");
    }

    /**
     * The editing screen is opened through the router rather than startActivityForPluginResult,
     * and this method ignores any result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


    }


}
