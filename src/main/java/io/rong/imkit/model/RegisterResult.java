/*
 * Holder for the id returned in a register result.
 */
package io.rong.imkit.model;

public class RegisterResult {
    public String id;
}
