/*
 * Access token and refresh token from a login, held as two strings with getters and setters.
 * Nothing here checks their format or expiry.
 */
package com.zalvavo.module_comm.model;

/**
 * 登录返回的令牌
 */
public class LoginResponse {

    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
