/*
 * Stand-in for the VPN SDK's entry point (com.garsadex.sdk.SFUemSDK, not served): a plain sign-in
 * service that opens no tunnel. Accounts come from vpn_accounts.properties beside this class; a
 * password sign-in succeeds or fails by them, an account with a mobile number must also pass an
 * SMS step (the code is printed on standard output), and a successful sign-in leaves a ticket that
 * startAutoTicket() reuses until logout(). Results reach the listener on the main thread.
 */
package com.garsadex.sdk;

import android.os.Handler;
import android.os.Looper;

import com.garsadex.sdk.base.SFAuthResultListener;
import com.garsadex.sdk.base.SFAuthStatus;
import com.garsadex.sdk.base.SFAuthType;
import com.garsadex.sdk.base.SFBaseMessage;
import com.garsadex.sdk.base.SFErrorCode;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

public class SFUemSDK {

    private static SFUemSDK sInstance;

    private final Properties mAccounts = new Properties();
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private SFAuthResultListener mListener;
    private SFAuthStatus mStatus = SFAuthStatus.AuthStatusNone;
    private String mTicketUser;
    private String mPendingUser;
    private String mSmsCode;

    public static synchronized SFUemSDK getInstance() {
        if (sInstance == null) {
            sInstance = new SFUemSDK();
        }
        return sInstance;
    }

    private SFUemSDK() {
        try (InputStream in = SFUemSDK.class.getResourceAsStream("vpn_accounts.properties")) {
            if (in != null) {
                mAccounts.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setAuthResultListener(SFAuthResultListener listener) {
        mListener = listener;
    }

    public void startPasswordAuth(String url, String userName, String password) {
        String account = userName == null ? null : mAccounts.getProperty(userName.trim());
        if (userName == null || userName.trim().isEmpty() || password == null || password.isEmpty()) {
            fail(SFErrorCode.SF_ERROR_AUTH_PARAM_EMPTY, "用户名或密码为空");
            return;
        }
        String[] parts = account == null ? null : account.split(",");
        if (parts == null || !parts[0].equals(password)) {
            fail(SFErrorCode.SF_ERROR_PASSWOR_INVALID, "用户名或密码错误");
            return;
        }
        if (parts.length < 2) {
            succeed(userName.trim());
            return;
        }
        mPendingUser = userName.trim();
        mSmsCode = String.format(Locale.ROOT, "%06d", new SecureRandom().nextInt(1000000));
        System.out.println("[VPN stand-in] SMS to " + parts[1] + ": verification code " + mSmsCode);
        final SFAuthResultListener listener = mListener;
        mMain.post(() -> {
            if (listener != null) {
                listener.onAuthProgress(SFAuthType.AUTH_TYPE_SMS, new SFBaseMessage(0, ""));
            }
        });
    }

    public void doSecondaryAuth(SFAuthType type, Map<String, String> params) {
        if (type != SFAuthType.AUTH_TYPE_SMS || mPendingUser == null) {
            fail(SFErrorCode.SF_ERROR_AUTH_TYPE_INVALID, "认证类型无效");
        } else if (params == null || !mSmsCode.equals(params.get("svpn_inputsms"))) {
            fail(SFErrorCode.SF_ERROR_SMS_PASSWORD_INVALID, "短信验证码错误");
        } else {
            succeed(mPendingUser);
        }
    }

    /** Signs in again with the ticket of the last sign-in; false when there is none. */
    public boolean startAutoTicket() {
        if (mTicketUser == null) {
            return false;
        }
        mStatus = SFAuthStatus.AuthStatusAuthOk;
        return true;
    }

    public SFAuthStatus getAuthStatus() {
        return mStatus;
    }

    public void logout() {
        mStatus = SFAuthStatus.AuthStatusNone;
        mTicketUser = null;
        mPendingUser = null;
    }

    private void succeed(String user) {
        mTicketUser = user;
        mPendingUser = null;
        mStatus = SFAuthStatus.AuthStatusAuthOk;
        final SFAuthResultListener listener = mListener;
        mMain.post(() -> {
            if (listener != null) {
                listener.onAuthSuccess(new SFBaseMessage(0, ""));
            }
        });
    }

    private void fail(SFErrorCode code, String text) {
        final SFAuthResultListener listener = mListener;
        mMain.post(() -> {
            if (listener != null) {
                listener.onAuthFailed(new SFBaseMessage(code.value(), text));
            }
        });
    }
}
