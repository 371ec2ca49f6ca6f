package io.rong.imkit.model;

/**
 * Add status of one member in a CopyGroupResult.
 */
public class AddMemberResult {
    public String id;
    public int status;
}
