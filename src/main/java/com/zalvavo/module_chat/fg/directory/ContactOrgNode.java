/*
 * Department node of the directory tree. The child lists are final references, but their contents
 * stay mutable and are filled by callers after construction.
 */
package com.zalvavo.module_chat.fg.directory;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录树中的部门节点，含下级部门与人员列表。
 */
public class ContactOrgNode {
    public final String id;
    public final String name;
    public final List<ContactOrgNode> subOrgs = new ArrayList<>();
    public final List<ContactPersonRow> persons = new ArrayList<>();

    public ContactOrgNode(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
