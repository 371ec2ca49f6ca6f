/*
 * Stand-in for the VPN SDK's (com.garsadex.sdk, not served) result message: an error code (0 when
 * all is well, else an SFErrorCode value) and its text.
 */
package com.garsadex.sdk.base;

public class SFBaseMessage {
    public long mErrCode;
    public String mErrStr;

    public SFBaseMessage(long errCode, String errStr) {
        mErrCode = errCode;
        mErrStr = errStr;
    }
}
