/*
 * Result holder with an id and a list of per-user AddMemberResult entries.
 */
package io.rong.imkit.model;

import java.util.List;

public class CopyGroupResult {
    public String id;
    public List<AddMemberResult> userStatus;
}
