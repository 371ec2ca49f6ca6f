/*
 * Token reply that Gson reads into snake_case fields named after the JSON keys. The class has
 * getters only, so its values come from deserialization alone.
 */
package com.zalvavo.module_comm.old;

/**
 * 老系统（Java）令牌，expires_in 单位为秒
 */
public class OldAuthToken {

    private String access_token;
    private String refresh_token;
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
