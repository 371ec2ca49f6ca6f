/*
 * Holder for a single verification token string.
 */
package io.rong.imkit.model;

public class VerifyResult {
    public String verification_token;
}
