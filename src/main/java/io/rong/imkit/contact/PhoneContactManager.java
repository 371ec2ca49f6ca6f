package io.rong.imkit.contact;

import android.content.Context;

/**
 * Access to the phone's contacts; the app only hands it its context at start.
 */
public class PhoneContactManager {
    private static final PhoneContactManager INSTANCE = new PhoneContactManager();

    private Context mContext;

    public static PhoneContactManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }
}
