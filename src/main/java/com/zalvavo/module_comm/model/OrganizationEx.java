/*
 * Children of one organization: a list of sub-organizations and a list of employee records. Both
 * fields are public and null until set, so check them before iterating.
 */
package com.zalvavo.module_comm.model;

import java.util.List;

/**
 * 组织下的子组织和人员
 */
public class OrganizationEx {

    public List<Organization> subOrganizations;
    public List<Employee_Record> employees;

    public List<Organization> getSubOrganizations() {
        return subOrganizations;
    }

    public void setSubOrganizations(List<Organization> subOrganizations) {
        this.subOrganizations = subOrganizations;
    }

    public List<Employee_Record> getEmployees() {
        return employees;
    }

    public void setEmployees(List<Employee_Record> employees) {
        this.employees = employees;
    }
}
