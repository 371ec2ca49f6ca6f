/*
 * Carries one batch of selected or deselected employees and organizations between the pick pages
 * as two independent, possibly null lists.
 */
package com.zalvavo.module_chat.contract.model;

import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.Organization;

import java.util.List;

/**
 * 一次选中(或取消)的人员和组织
 */
public class OrganizationEmployeeBean {
    /**
     * Set and read as whole lists; the bean neither copies them nor checks them against the
     * organizations list.
     */
    private List<Employee_Record> employeeRecords;
    private List<Organization> organizations;

    public List<Employee_Record> getEmployeeRecords() {
        return employeeRecords;
    }

    public void setEmployeeRecords(List<Employee_Record> employeeRecords) {
        this.employeeRecords = employeeRecords;
    }

    public List<Organization> getOrganizations() {
        return organizations;
    }

    public void setOrganizations(List<Organization> organizations) {
        this.organizations = organizations;
    }
}
