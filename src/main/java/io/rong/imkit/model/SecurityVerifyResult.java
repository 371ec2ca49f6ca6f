/*
 * Holder for a risk level string, checked by isKickOut.
 */
package io.rong.imkit.model;

import android.text.TextUtils;

public class SecurityVerifyResult {
    public String riskLevel;

    public boolean isKickOut() {
        // True only for the exact string "REJECT"; a null riskLevel gives false without throwing.
        return TextUtils.equals(riskLevel, "REJECT");
    }
}
