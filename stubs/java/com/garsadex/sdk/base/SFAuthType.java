/*
 * Stand-in for the VPN SDK's (com.garsadex.sdk, not served) sign-in steps.
 */
package com.garsadex.sdk.base;

public enum SFAuthType {
    AUTH_TYPE_PASSWORD,
    AUTH_TYPE_SMS
}
