package io.rong.imkit.model;

/**
 * The signed-in user kept between starts: id, IM token, phone, password, region and country.
 */
public class UserCacheInfo {
    private String id;
    private String loginToken;
    private String phoneNumber;
    private String password;
    private String region;
    private String countryName;

    public UserCacheInfo(String id, String loginToken, String phoneNumber, String password, String region, String countryName) {
        this.id = id;
        this.loginToken = loginToken;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.region = region;
        this.countryName = countryName;
    }

    public String getId() {
        return id;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
