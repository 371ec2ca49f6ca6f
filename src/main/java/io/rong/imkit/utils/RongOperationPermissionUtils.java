package io.rong.imkit.utils;

import android.content.Context;
import android.media.AudioManager;
import android.widget.Toast;

public class RongOperationPermissionUtils {

    /**
     * Media may not be played while a call holds the audio; a toast says why.
     */
    public static boolean isMediaOperationPermit(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null && audioManager.getMode() == AudioManager.MODE_IN_CALL) {
            Toast.makeText(context, "通话中，无法操作", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
