/*
 * Data holder for an employee's link to an organization, its parent and depth.
 */
package com.zalvavo.module_chat.contract.model;

public class OrganizationRelationship {
    public boolean bottom;
    public int depth;
    public String employeeId;
    public int organizationId;
    public int parentOrganizationId;
}
