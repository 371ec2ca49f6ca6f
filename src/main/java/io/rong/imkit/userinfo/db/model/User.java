package io.rong.imkit.userinfo.db.model;

/**
 * A user as the kit shows it: name and portrait.
 */
public class User {
    public String name;
    public String portraitUrl;
}
