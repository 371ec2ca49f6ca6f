/*
 * Checks device security through system services. isFingerAvailable asks the fingerprint service,
 * and LockSettingActivity uses the answer to decide whether to show the fingerprint option.
 * isNumLockAvailable asks the keyguard service whether the device has a secure lock.
 */
package com.zalvavo.module_setting.lock;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * 锁屏检测手机与屏幕安全性
 **/
public class LockUtil {

    /**
     * 是否有有效的指纹解锁系统
     * true   有指纹识别模块且已录入指纹（或无法获取指纹服务时）
     * false  无指纹识别模块、未录入指纹或系统版本过低
     */

    public static boolean isFingerAvailable(Context context) {
        boolean result = false;
        // The fingerprint API needs Android 6.0 (M), so on older versions the result stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            FingerprintManager fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            if (fingerprintManager != null) {
                //判断是否有指纹识别模块
                if (fingerprintManager.isHardwareDetected()) {
                    //是否有已经录入了的指纹列表
                    result = fingerprintManager.hasEnrolledFingerprints();
                }
            } else {
                result = true;
            }
        }
        return result;
    }


    /**
     * 设备是否有锁屏密码
     */
    public static boolean isNumLockAvailable(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.isKeyguardSecure();
    }
}
