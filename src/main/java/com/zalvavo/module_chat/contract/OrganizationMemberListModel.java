/*
 * Holds the state of a member picker used to create a group or add members to one. Tree and member
 * requests go through NET() into separate LiveData for browsing and for search, so a search never
 * overwrites the browsed list. Selection lives on the records themselves: setCheckedUsers
 * registers each record once, checkUser and checkOrganization flip its checked flag and notify the
 * matching LiveData, and getCheckedUsers reads back the ones still checked. Group creation and
 * member adding each have two paths. One uses Resource streams built with NetworkOnlyResource
 * behind SingleSourceMapLiveData; the other uses NET() callbacks that feed plain success and
 * failure LiveData. Adding members needs setGroupId first.
 */
package com.zalvavo.module_chat.contract;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.model.Employee;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.GroupAddMemberParams;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.model.SearchOrganizationBean;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.net.RetrofitHelper;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_comm.utils.GsonUtil;

import io.rong.imkit.model.Resource;
import io.rong.imkit.utils.NetworkOnlyResource;
import io.rong.imkit.utils.SingleSourceMapLiveData;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class OrganizationMemberListModel extends CommViewModel {
    private String search;

    /**
     * Cap on simultaneously checked users, enforced by checkUser; at Integer.MAX_VALUE it does not
     * restrict picks.
     */
    private int maxPickCount = Integer.MAX_VALUE;
    /**
     * Filled by createGroup1 with the returned string or the failure message.
     */
    private MutableLiveData<String> createGroupSuccess = new MutableLiveData<>();
    private MutableLiveData<String> createGroupFail = new MutableLiveData<>();

    /**
     * Filled by addGroup1 with the returned string or the failure message.
     */
    private MutableLiveData<String> addGroupSuccess = new MutableLiveData<>();
    private MutableLiveData<String> addGroupFail = new MutableLiveData<>();

    MutableLiveData<List<Organization>> organizations = new MutableLiveData<>();
    /**
     * Search results are kept apart from organizations, so the browsed level stays intact while a
     * search is shown.
     */
    MutableLiveData<List<Organization>> searchOrganizations = new MutableLiveData<>();

    MutableLiveData<Employee> employees = new MutableLiveData<>();
    MutableLiveData<Employee> searchEmployees = new MutableLiveData<>();
    MutableLiveData<Boolean> searchAllEmployees = new MutableLiveData<>();
    MutableLiveData<Boolean> allEmployees = new MutableLiveData<>();
    MutableLiveData<Boolean> allOrganizations = new MutableLiveData<>();
    MutableLiveData<Boolean> allDatas = new MutableLiveData<>();
    MutableLiveData<String> titleData = new MutableLiveData<>();
    MutableLiveData<String> titleNumData = new MutableLiveData<>();
    private MutableLiveData<Bundle> clickOrganizationData = new MutableLiveData<>();
    private MutableLiveData<Organization> searchClickOrganizationData = new MutableLiveData<>();

    private MutableLiveData<Integer> _showLoading = new MutableLiveData<>();
    /**
     * Shared by reference: callers that change the list returned by getSelectOrganizations change
     * this model's selection.
     */
    private List<Organization> selectOrganizations = new ArrayList<>();
    private MutableLiveData<Long> updateSelectAllState = new MutableLiveData<>();
    /**
     * Created lazily by its accessor; until userCheckStatusUpdateLiveData() has been called,
     * checkUser changes the flag without notifying anyone.
     */
    private MutableLiveData<Employee_Record> userCheckStatusUpdateLiveData; // 更新成员checked 状态
    private MutableLiveData<Organization> organizationCheckStatusUpdateLiveData; // 更新组织checked 状态

    /**
     * Every record passed to setCheckedUsers, checked or not; getCheckedUsers filters it on
     * demand.
     */
    private List<Employee_Record> users;
    /**
     * Target group for both member-adding paths; null until setGroupId is called.
     */
    private String groupId;

    /**
     * The lambda returns each Resource unchanged. Each addGroupMember call hands it the LiveData
     * of a new request, so observers keep one object across requests.
     */
    private SingleSourceMapLiveData<Resource<Void>, Resource<Void>> addGroupMemberResult = new SingleSourceMapLiveData<>(resource -> resource);
    private SingleSourceMapLiveData<Resource<String>, Resource<String>> createGroupResult = new SingleSourceMapLiveData<>(resource -> resource);

    public MutableLiveData<Boolean> getAllOrganizations() {
        return allOrganizations;
    }

    public MutableLiveData<List<Organization>> getOrganizations() {
        return organizations;
    }

    public MutableLiveData<List<Organization>> getSearchOrganizations() {
        return searchOrganizations;
    }

    /**
     * Replacing the instance detaches observers of the old one. getStruByParentIdSearch then
     * writes to the new one, so the view must observe it again.
     */
    public void setSearchOrganizations(MutableLiveData<List<Organization>> searchOrganizations) {
        this.searchOrganizations = searchOrganizations;
    }

    public MutableLiveData<Employee> getEmployees() {
        return employees;
    }

    public MutableLiveData<Employee> getSearchEmployees() {
        return searchEmployees;
    }

    public MutableLiveData<Boolean> getAllDatas() {
        return allDatas;
    }

    public MutableLiveData<Boolean> getAllEmployees() {
        return allEmployees;
    }

    public MutableLiveData<Boolean> getSearchAllEmployees() {
        return searchAllEmployees;
    }

    public MutableLiveData<Integer> showLoading() {
        return _showLoading;
    }

    public void getStruByParentId(String questionnaireId, String struId) {
        // No stale-reply check here, so overlapping level requests publish in arrival order.
        NET().getStruByParentId(questionnaireId, struId, new NetRequestListener<List<Organization>>() {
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

        _showLoading.setValue(0);
    }

    public void getStruByParentIdSearch(String searchStruName) {
        search = searchStruName;
        // The reply is checked against the argument captured by this call rather than a term it
        // echoes. For example, typing "a" then "ab" sets search to "ab", so the "a" reply returns
        // early. Because it also skips the loading update, the view keeps showing 0 until the "ab"
        // reply arrives.
        NET().getStruByParentId("", CommUtils.getInPartyValue(), CommUtils.getStruIds(), searchStruName, new NetRequestListener<SearchOrganizationBean>() {
            @Override
            public void onSuccess(SearchOrganizationBean data) {
                // Only the reply for the current search is published.
                if (!TextUtils.equals(searchStruName, search)) {
                    return;
                }
                searchOrganizations.setValue(data.getOrganizations());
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
        NET().getUsersByParentId(struId, questionnaireId, search, size, pageNo, new NetRequestListener<Employee>() {
            @Override
            public void onSuccess(Employee data) {
                // No loading state or failure handling; each page replaces the value.
                employees.setValue(data);
            }
        });
    }

    public void searchUsersByParentId(String struId, String questionnaireId, String search, int size, int pageNo) {
        // Same request as getUsersByParentId, but published to searchEmployees so search results
        // and the browsed member list never overwrite each other.
        NET().getUsersByParentId(struId, questionnaireId, search, size, pageNo, new NetRequestListener<Employee>() {
            @Override
            public void onSuccess(Employee data) {
                searchEmployees.setValue(data);
            }
        });
    }

    private MutableLiveData<List<Employee_Record>> userCheckStatusUpdateLiveDatas;

    public MutableLiveData<List<Employee_Record>> userCheckStatusUpdateLiveDatas() {
        // Lazily created, so every caller receives the same instance.
        if (userCheckStatusUpdateLiveDatas == null) {
            userCheckStatusUpdateLiveDatas = new MutableLiveData<>();
        }
        return userCheckStatusUpdateLiveDatas;
    }

    /**
     * Checking is refused once the checked count reaches maxPickCount: the method returns false
     * and leaves the record untouched. For example, with a cap of 3 and three checked users a
     * fourth check fails, while any uncheck succeeds. Only records registered through
     * setCheckedUsers count toward the cap.
     */
    public boolean checkUser(Employee_Record userInfo, boolean selectStatus) {
        if (selectStatus) {
            if (getCheckedUsers() != null && getCheckedUsers().size() >= maxPickCount) {
                return false;
            }
        }
        userInfo.setChecked(selectStatus);
        if (userCheckStatusUpdateLiveData != null) {
            userCheckStatusUpdateLiveData.setValue(userInfo);
        }
        return true;
    }


    public MutableLiveData<Employee_Record> userCheckStatusUpdateLiveData() {
        if (null == userCheckStatusUpdateLiveData) {
            userCheckStatusUpdateLiveData = new MutableLiveData<>();
        }
        return userCheckStatusUpdateLiveData;
    }

    public boolean checkOrganization(Organization organization, boolean selectStatus) {
        // No cap applies to organizations, so this returns true for any input.
        organization.setChecked(selectStatus);
        if (organizationCheckStatusUpdateLiveData != null) {
            organizationCheckStatusUpdateLiveData.setValue(organization);
        }
        return true;
    }


    public MutableLiveData<Organization> organizationCheckStatusUpdateLiveData() {
        if (null == organizationCheckStatusUpdateLiveData) {
            organizationCheckStatusUpdateLiveData = new MutableLiveData<>();
        }
        return organizationCheckStatusUpdateLiveData;
    }

    public void setCheckedUsers(Employee_Record selectUser) {
        List<Employee_Record> userInfos = new ArrayList<>();
        if (users == null) {
            users = new ArrayList<Employee_Record>();
        }
        // contains relies on Employee_Record equality, so a record equal to one already held is
        // not added twice; the record's checked flag is not touched.
        if (!users.contains(selectUser)) {
            users.add(selectUser);
        }
    }

    public List<Employee_Record> getCheckedUsers() {
        List<Employee_Record> userInfos = new ArrayList<>();
        if (users == null) {
            return userInfos;
        }
        for (Employee_Record checkedUser : users) {
            // Records that are not checkable are left out even when their flag is set.
            if (checkedUser.isCheckable() && checkedUser.isChecked()) {
                userInfos.add(checkedUser);
            }
        }
        return userInfos;
    }

    public SingleSourceMapLiveData<Resource<Void>, Resource<Void>> getAddGroupMemberResult() {
        return addGroupMemberResult;
    }

    public void addGroupMember(GroupAddMemberParams groupAddMemberParams) {
        // A null parameter object starts no request and leaves the result unchanged.
        if (groupAddMemberParams != null) {
            addGroupMemberResult.setSource(addGroupMember(groupId, groupAddMemberParams));
        }
    }

    public void createGroupSource(GroupAddMemberParams memberId) {
        // Same source swap as addGroupMember, feeding getCreateGroupResult.
        createGroupResult.setSource(createGroup(memberId));
    }


    public LiveData<Resource<Void>> addGroupMember(String groupId, GroupAddMemberParams params) {
        return new NetworkOnlyResource<Void, CommonBean>() {
            @Override
            protected LiveData<CommonBean> createCall() {
                // groupId is written into params when the call is created, so the caller's object
                // is changed and sent with this group id.
                params.setGroupId(groupId);
                // The parameters are sent as a JSON body serialized with GsonUtil.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(params));
                return RetrofitHelper.getApiServiceLiveData().addGroupMember(body);
            }
        }.asLiveData();
    }


    public LiveData<Resource<String>> createGroup(GroupAddMemberParams memberList) {
        return new NetworkOnlyResource<String, CommonBean<String>>() {
            @Override
            protected LiveData<CommonBean<String>> createCall() {
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(memberList));
                return RetrofitHelper.getApiServiceLiveData().createGroup(body);
            }
        }.asLiveData();
    }


    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public SingleSourceMapLiveData<Resource<String>, Resource<String>> getCreateGroupResult() {
        return createGroupResult;
    }

    public void createGroup1(GroupAddMemberParams memberList) {
        // Callback path for group creation, separate from the Resource stream; its results appear
        // only in createGroupSuccess or createGroupFail.
        NET().createGroup(memberList, new NetRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                createGroupSuccess.postValue(data);
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                createGroupFail.postValue(message);
            }
        });
    }

    public void addGroup1(GroupAddMemberParams memberList) {
        // Uses the groupId field, so setGroupId must be called first.
        NET().addGroupMember(groupId, memberList, new NetRequestListener<String>() {
            @Override
            public void onSuccess(String data) {
                addGroupSuccess.postValue(data);
            }

            @Override
            public void onFail(String message) {
                // Failure goes to the base listener before the message is posted.
                super.onFail(message);
                addGroupFail.postValue(message);
            }
        });
    }

    public MutableLiveData<String> getCreateGroupSuccess() {
        return createGroupSuccess;
    }

    public MutableLiveData<String> getCreateGroupFail() {
        return createGroupFail;
    }

    public MutableLiveData<String> getAddGroupSuccess() {
        return addGroupSuccess;
    }

    public MutableLiveData<String> getAddGroupFail() {
        return addGroupFail;
    }

    public List<Organization> getSelectOrganizations() {
        return selectOrganizations;
    }

    public void setSelectOrganizations(List<Organization> selectOrganizations) {
        this.selectOrganizations = selectOrganizations;
    }

    public MutableLiveData<Long> getUpdateSelectAllState() {
        return updateSelectAllState;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public MutableLiveData<Organization> getSearchClickOrganizationData() {
        return searchClickOrganizationData;
    }

    public MutableLiveData<Bundle> getClickOrganizationData() {
        return clickOrganizationData;
    }

    /**
     * Replacing the instance detaches existing observers, as with setSearchOrganizations.
     */
    public void setClickOrganizationData(MutableLiveData<Bundle> clickOrganizationData) {
        this.clickOrganizationData = clickOrganizationData;
    }
}
