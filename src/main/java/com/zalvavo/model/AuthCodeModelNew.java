/*
 * Holds three string parameters for an H5 authorization-code request; only the access token has a
 * setter.
 */
package com.zalvavo.model;

/**
 * H5 申请授权码的参数
 */
public class AuthCodeModelNew {

    private String accessToken;
    private String bizClientId;
    private String bizRedirectUri;

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
