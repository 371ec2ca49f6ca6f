package io.rong.imkit.userinfo.db.model;

/**
 * A user as the kit shows it: id, name and portrait.
 */
public class User {
    public String id;
    public String name;
    public String portraitUrl;
}
