/*
 * Stand-in for the VPN SDK's (com.garsadex.sdk, not served) sign-in result listener: the three
 * callbacks that the app implements.
 */
package com.garsadex.sdk.base;

public interface SFAuthResultListener {

    void onAuthSuccess(SFBaseMessage message);

    void onAuthFailed(SFBaseMessage message);

    /** A further step is needed (for example an SMS code); mErrCode 0 means it was started. */
    void onAuthProgress(SFAuthType nextAuthType, SFBaseMessage message);
}
