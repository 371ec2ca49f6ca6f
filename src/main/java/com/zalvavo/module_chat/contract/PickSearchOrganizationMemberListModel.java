/*
 * Runs the two searches behind the picker's search screen, paged employees and organizations, and
 * publishes their results through LiveData. Each call stores its query in one shared search field.
 * A reply is published only when the query it echoes equals the stored one, so replies for
 * superseded queries are dropped.
 */
package com.zalvavo.module_chat.contract;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.model.Employee;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.model.SearchOrganizationBean;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_lib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class PickSearchOrganizationMemberListModel extends CommViewModel {
    /**
     * Observed by the fragment through the getters below; the employee value holds one page plus
     * the total count.
     */
    MutableLiveData<List<Organization>> searchOrganizations = new MutableLiveData<>();
    MutableLiveData<Employee> searchEmployees = new MutableLiveData<>();

    private String search;
    private List<Organization> selectOrganizations = new ArrayList<>();

    public MutableLiveData<List<Organization>> getSearchOrganizations() {
        return searchOrganizations;
    }

    public MutableLiveData<Employee> getSearchEmployees() {
        return searchEmployees;
    }

    public void searchUsersByParentId(String parentId, String subParentIds, String userName, int size, int current) {
        this.search = userName;
        NET().getUsersByParentId(parentId, subParentIds, userName, size, current, new NetRequestListener<Employee>() {
            @Override
            public void onSuccess(Employee data) {
                LogUtil.E("wz","search = "+PickSearchOrganizationMemberListModel.this.search);
                LogUtil.E("wz","data.getSearch() = "+data.getSearch());
                // E.g. the user types "ab" and then "abc"; if the reply for "ab" arrives after the
                // second call, search is "abc" and that page is ignored.
                if (TextUtils.equals(data.getSearch(), PickSearchOrganizationMemberListModel.this.search)) {
                    searchEmployees.setValue(data);
                }
            }
        });
    }

    public void getStruByParentIdSearch(String struName) {
        // This overwrites the same field as the employee search, so both searches must be issued
        // with the same query or one of the replies would be dropped.
        this.search = struName;
        NET().getStruByParentId("", CommUtils.getInPartyValue(), CommUtils.getStruIds(), struName, new NetRequestListener<SearchOrganizationBean>() {
            @Override
            public void onSuccess(SearchOrganizationBean data) {
                if (TextUtils.equals(data.getSearch(), PickSearchOrganizationMemberListModel.this.search)) {
                    searchOrganizations.setValue(data.getOrganizations());
                }
            }


            @Override
            public void onFail(String message) {
                // On failure nothing is published, so observers keep the previous organization
                // list.
                super.onFail(message);
            }
        });
    }

    /**
     * Returns the query passed most recently to either search method.
     */
    public String getSearch() {
        return search;
    }
}
