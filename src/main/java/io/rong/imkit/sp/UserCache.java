package io.rong.imkit.sp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import io.rong.imkit.model.UserCacheInfo;

/**
 * The signed-in user's id, IM token and phone, kept between starts so the IM can connect before
 * the login screen is seen again.
 */
public class UserCache {
    private static final String SP_NAME = "imkit_user_cache";
    private static final String KEY_ID = "id";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PHONE = "phone";

    private final SharedPreferences mSp;

    public UserCache(Context context) {
        mSp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public void saveUserCache(UserCacheInfo info) {
        mSp.edit()
                .putString(KEY_ID, info.getId())
                .putString(KEY_TOKEN, info.getLoginToken())
                .putString(KEY_PHONE, info.getPhoneNumber())
                .apply();
    }

    /** The cached user, or null when nobody signed in. */
    public UserCacheInfo getUserCache() {
        String id = mSp.getString(KEY_ID, null);
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        return new UserCacheInfo(id, mSp.getString(KEY_TOKEN, null), mSp.getString(KEY_PHONE, null), null, null, null);
    }

    public void logoutClear() {
        mSp.edit().clear().apply();
    }
}
