/*
 * Holds an authorization code and the redirect URI that goes with it, as two strings read and
 * written through accessors.
 */
package com.zalvavo.module_comm.model;

/**
 * 授权码
 */
public class AuthCodeModel {

    private String code;
    private String redirectUri;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }
}
