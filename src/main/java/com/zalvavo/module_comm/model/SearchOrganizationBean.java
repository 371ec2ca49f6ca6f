/*
 * Organization search result: the matching nodes plus the search text, which lets a caller check
 * which query a response belongs to.
 */
package com.zalvavo.module_comm.model;

import java.util.List;

/**
 * 组织搜索结果
 */
public class SearchOrganizationBean {

    private List<Organization> organizations;
    private String search;

    public List<Organization> getOrganizations() {
        return organizations;
    }

    public void setOrganizations(List<Organization> organizations) {
        this.organizations = organizations;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }
}
