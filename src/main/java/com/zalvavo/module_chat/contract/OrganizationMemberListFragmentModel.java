/*
 * Backs a screen that browses an organization tree and its members. Each method sends one request
 * through NET() and publishes the reply into a LiveData the view observes: organizations for tree
 * levels, employees for member pages, and separate LiveData for the business-user lookup, member
 * counts and the save result. Some calls also drive showLoading with 0 once the request is issued,
 * 1 on success and 2 on failure. The search and parentId fields hold the latest search term and
 * level. The filtered calls drop replies that no longer match them, so only the newest of
 * overlapping requests reaches the view.
 */
package com.zalvavo.module_chat.contract;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.model.BusinessUserInfoModel;
import com.zalvavo.module_comm.model.Employee;
import com.zalvavo.module_comm.model.EmptyModel;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.model.SearchOrganizationBean;
import com.zalvavo.module_comm.model.StruUserNumBean;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.utils.CommUtils;

import java.util.List;
import java.util.Map;

public class OrganizationMemberListFragmentModel extends CommViewModel {
    /**
     * Latest search term, written by getStruByParentIdSearch, the five-argument getUsersByParentId
     * and setSearch; replies whose echoed term differs from it are discarded.
     */
    private String search;
    /** The level whose organizations and employees were asked for last. */
    private String parentId;
    private MutableLiveData<StruUserNumBean> struUserNumBeanMutableLiveData = new MutableLiveData<>();
    MutableLiveData<List<Organization>> organizations = new MutableLiveData<>();
    MutableLiveData<Employee> employees = new MutableLiveData<>();
    MutableLiveData<BusinessUserInfoModel> businessUserResult = new MutableLiveData<>();
    MutableLiveData<Boolean> isSaveResult = new MutableLiveData<>();

    /**
     * Loading state for the view: 0 request issued, 1 succeeded, 2 failed; only some calls update
     * it.
     */
    private MutableLiveData<Integer> _showLoading = new MutableLiveData<>();


    public MutableLiveData<Boolean> isSaveResult() {
        return isSaveResult;
    }

    public MutableLiveData<BusinessUserInfoModel> getBusinessUserResult() {
        return businessUserResult;
    }

    public MutableLiveData<List<Organization>> getOrganizations() {
        return organizations;
    }


    public MutableLiveData<Employee> getEmployees() {
        return employees;
    }

    public MutableLiveData<Integer> showLoading() {
        return _showLoading;
    }


    public void selectStruPerson(String struId, int size, int pageNo) {
        // Pages the organizations list by struId with the given size and page number, publishing
        // each reply as the whole new value.
        NET().selectStruPerson(struId, size, pageNo, new NetRequestListener<List<Organization>>() {
            @Override
            public void onSuccess(List<Organization> data) {
                organizations.setValue(data);
                _showLoading.setValue(1);
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                _showLoading.setValue(2);
            }
        });

        // Set after the request is handed to NET(), so the view sees 0 while the reply is pending
        // and then 1 or 2 once a callback runs.
        _showLoading.setValue(0);
    }


    public void getStruByParentId(String questionnaireId, String struId) {
        // The first argument, not struId, becomes the token checked in onSuccess.
        // getUsersByParentId writes struId into the same field, so a later member request also
        // makes a pending level reply stale.
        parentId = questionnaireId;
        NET().getStruByParentId(questionnaireId, struId, new NetRequestListener<List<Organization>>() {
            @Override
            public void onSuccess(List<Organization> data) {
                // A reply for a level asked for before the latest one is dropped.
                if (TextUtils.equals(parentId, questionnaireId)) {
                    organizations.setValue(data);
                }
                // Loading ends even when a stale reply is dropped.
                _showLoading.setValue(1);
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                _showLoading.setValue(2);
            }
        });

        _showLoading.setValue(0);
    }

    public void getStruByParentIdSearch(String searchStruName) {
        search = searchStruName;
        // Searches across the whole tree with an empty first argument, the party value and
        // structure ids from CommUtils, and the term. The reply echoes its term, so an older
        // search (for example "ab" answered after "abc" was typed) cannot replace newer results.
        NET().getStruByParentId("", CommUtils.getInPartyValue(), CommUtils.getStruIds(), searchStruName, new NetRequestListener<SearchOrganizationBean>() {
            @Override
            public void onSuccess(SearchOrganizationBean data) {
                if (TextUtils.equals(search, data.getSearch())) {
                    organizations.setValue(data.getOrganizations());
                }
                _showLoading.setValue(1);
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                _showLoading.setValue(2);
            }
        });

        _showLoading.setValue(0);
    }

    public void getUsersByParentId(String struId, String questionnaireId, String search, int size, int pageNo) {
        this.search = search;
        // Both tokens are recorded before the request, so the check in onSuccess compares against
        // the newest call.
        parentId = struId;
        NET().getUsersByParentId(struId, questionnaireId, search, size, pageNo, new NetRequestListener<Employee>() {
            @Override
            public void onSuccess(Employee data) {
                // only deliver the response that belongs to the latest search and level
                if (TextUtils.equals(data.getSearch(), OrganizationMemberListFragmentModel.this.search) && TextUtils.equals(struId, parentId)) {
                    // Restamps the reply with this call's own term so the observer can tell which
                    // query the page answers. This method sets no loading state and leaves
                    // failures to the base listener.
                    data.setSearch(search);
                    employees.postValue(data);
                }
            }
        });
    }

    /**
     * 人员数量
     * @param struId
     */
    public void getUserNumByStru(String struId) {
        // The count is posted to getStruUserNumBeanMutableLiveData; a failure only reaches the
        // base listener and leaves the previous count in place.
        NET().getUserNumByStru(struId, new NetRequestListener<StruUserNumBean>() {
            @Override
            public void onSuccess(StruUserNumBean data) {
                struUserNumBeanMutableLiveData.postValue(data);
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
            }
        });
    }

    public void getUsersByParentId(String struId, String questionnaireId, String search) {
        // Fixed first page of 15 with no stale-reply check, so when calls overlap the last reply
        // to arrive wins.
        NET().getUsersByParentId(struId, questionnaireId, search, 15, 1, new NetRequestListener<Employee>() {
            @Override
            public void onSuccess(Employee data) {
                data.setSearch(search);
                employees.postValue(data);
            }
        });
    }

    public void getSubStruByProjectId(String parentId, String struId) {
        // The parentId parameter shadows the field, so this call neither sets nor checks the
        // stale-reply token.
        NET().getSubStruByProjectId(parentId, struId, new NetRequestListener<List<Organization>>() {
            @Override
            public void onSuccess(List<Organization> data) {
                organizations.setValue(data);
            }
        });
    }

    public void getUsersByLevelCode(String personId, String search) {
        // Like the three-argument getUsersByParentId, the reply is stamped with the term and
        // delivered unfiltered.
        NET().getUsersByLevelCode(personId, search, new NetRequestListener<Employee>() {
            @Override
            public void onSuccess(Employee data) {
                data.setSearch(search);
                employees.postValue(data);
            }
        });
    }

    public void getOutIdById(String search, String outId, String outType) {
        // Looks up a business user by search, outId and outType, with the same 0/1/2 loading
        // sequence as the tree requests.
        NET().getOutIdById(search, outId, outType, new NetRequestListener<BusinessUserInfoModel>() {
            @Override
            public void onSuccess(BusinessUserInfoModel data) {
                businessUserResult.postValue(data);
                _showLoading.setValue(1);
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                _showLoading.setValue(2);
            }
        });

        _showLoading.setValue(0);
    }

    public void saveSubcontract(Map<String, String> params) {
        NET().saveSubcontract(params, new NetRequestListener<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel data) {
                isSaveResult.postValue(true);
            }

            @Override
            public void onFail(String message) {
                // Failure posts false without calling super.onFail, so the view only learns that
                // the save did not succeed.
                isSaveResult.postValue(false);
            }
        });
    }

    @Override
    protected void showProgressDia() {
        super.showProgressDia();
        // After the base dialog handling, the inherited _stateValue receives -3 for its observers.
        _stateValue.setValue(-3);
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public MutableLiveData<StruUserNumBean> getStruUserNumBeanMutableLiveData() {
        return struUserNumBeanMutableLiveData;
    }
}
