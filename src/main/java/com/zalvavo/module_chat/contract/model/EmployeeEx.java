/*
 * Pairs one Employee with its list of organization relationship records.
 */
package com.zalvavo.module_chat.contract.model;

import com.zalvavo.module_comm.model.Employee;

import java.util.List;

public class EmployeeEx {
    public Employee employee;

    public List<OrganizationRelationship> relationships;
}
