/*
 * Stand-in for the VPN SDK's (com.garsadex.sdk, not served) session states.
 */
package com.garsadex.sdk.base;

public enum SFAuthStatus {
    AuthStatusNone,
    AuthStatusAuthOk
}
