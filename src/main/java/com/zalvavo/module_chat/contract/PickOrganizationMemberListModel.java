/*
 * ViewModel for a screen that picks organizations and employees for a chat group. It loads
 * organization levels and paged employee lists through NET() and publishes them, with a loading
 * code, through LiveData. It also keeps check state for employee records and organizations and
 * submits the selection either to create a group or to add members to one. Group operations have
 * two paths: a Resource stream built from NetworkOnlyResource and SingleSourceMapLiveData, and a
 * callback path that posts to separate success and failure LiveData. Adding members on either path
 * reads the groupId field, so setGroupId must run first.
 */
package com.zalvavo.module_chat.contract;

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

public class PickOrganizationMemberListModel extends CommViewModel {
    /**
     * Organization list from getStruByParentId, kept apart from searchOrganizations so browsing
     * and search results never overwrite each other.
     */
    MutableLiveData<List<Organization>> organizations;
    MutableLiveData<List<Organization>> searchOrganizations;
    MutableLiveData<Employee> employees;
    MutableLiveData<Employee> searchEmployees;
    /**
     * Flag LiveData fields created in the constructor and exposed by getters; no method in this
     * class assigns them a value.
     */
    MutableLiveData<Boolean> allEmployees;
    MutableLiveData<Boolean> searchAllEmployees;
    MutableLiveData<Boolean> allOrganizations;
    MutableLiveData<Boolean> allDatas;

    /**
     * These three check-status streams are created lazily by their accessors. checkUser and
     * checkOrganization publish only if the matching accessor has already been called.
     */
    private MutableLiveData<Organization> organizationCheckStatusUpdateLiveData;
    private MutableLiveData<Employee_Record> userCheckStatusUpdateLiveData;
    private MutableLiveData<List<Employee_Record>> userCheckStatusUpdateLiveDatas;
    /**
     * Employee records registered through setCheckedUsers; getCheckedUsers filters this list, so
     * records never registered are not counted against maxPickCount.
     */
    private List<Employee_Record> users;

    /**
     * Limit that checkUser applies to checked users. It starts at Integer.MAX_VALUE and is private
     * with no setter, so checking is refused only after that many users are checked.
     */
    private int maxPickCount = Integer.MAX_VALUE;
    MutableLiveData<String> titleData;

    /**
     * Results of the callback path. postValue is used, so the listeners may run on any thread.
     */
    private MutableLiveData<String> createGroupSuccess = new MutableLiveData<>();
    private MutableLiveData<String> createGroupFail = new MutableLiveData<>();

    private MutableLiveData<String> addGroupSuccess = new MutableLiveData<>();
    private MutableLiveData<String> addGroupFail = new MutableLiveData<>();

    public PickOrganizationMemberListModel() {
         organizations = new MutableLiveData<>();
        searchOrganizations = new MutableLiveData<>();
         employees = new MutableLiveData<>();
        searchEmployees = new MutableLiveData<>();
        searchAllEmployees = new MutableLiveData<>();
        allEmployees = new MutableLiveData<>();
        allOrganizations = new MutableLiveData<>();
        allDatas = new MutableLiveData<>();

        titleData = new MutableLiveData<>();
    }

    public MutableLiveData<Boolean> getAllOrganizations() {
        return allOrganizations;
    }

    public MutableLiveData<List<Organization>> getOrganizations() {
        return organizations;
    }

    public MutableLiveData<List<Organization>> getSearchOrganizations() {
        return searchOrganizations;
    }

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

    /**
     * Loading code: 0 right after a request is dispatched, 1 on success, 2 on failure.
     */
    public MutableLiveData<Integer> showLoading() {
        return _showLoading;
    }

    /**
     * The callback sets 1 or 2 when the response arrives. The 0 is set after the request call
     * returns.
     */
    public void getStruByParentId(String parentId, String struId) {
        NET().getStruByParentId(parentId, struId, new NetRequestListener<List<Organization>>() {
            @Override
            public void onSuccess(List<Organization> organizations) {
                PickOrganizationMemberListModel.this.organizations.setValue(organizations);
                _showLoading.setValue(1);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                PickOrganizationMemberListModel.this._showLoading.setValue(2);
            }
        });
        _showLoading.setValue(0);
    }

    private String search;
    /**
     * The term is stored before the request so the response handler can compare it with the latest
     * term. For example, if the user types "ab" and then "abc", a late reply for "ab" no longer
     * matches and its organizations are dropped.
     */
    public void getStruByParentIdSearch(String searchStruName) {
        search = searchStruName;
        String struId = CommUtils.getInPartyValue();
        String struIds = CommUtils.getStruIds();
        NET().getStruByParentId("", struId, struIds ,searchStruName, new NetRequestListener<SearchOrganizationBean>() {
            @Override
            public void onSuccess(SearchOrganizationBean searchOrganizationBean) {
                // Ignore responses to outdated search terms
                if (TextUtils.equals(search, searchOrganizationBean.getSearch())) {
                    PickOrganizationMemberListModel.this.searchOrganizations.setValue(searchOrganizationBean.getOrganizations());
                }
                // Loading is still set to 1 for a discarded stale reply, because a request has
                // finished either way.
                _showLoading.setValue(1);
            }
            @Override
            public void onFail(String error) {
                super.onFail(error);
                PickOrganizationMemberListModel.this._showLoading.setValue(2);
            }
        });
        _showLoading.setValue(0);
    }

    /**
     * Same request as searchUsersByParentId, but the page goes to employees instead of
     * searchEmployees. Neither method changes the loading code, and a failure is left to
     * NetRequestListener's default onFail.
     */
    public void getUsersByParentId(String parentId, String subParentIds, String userName, int pageSize,int pageNum) {
        NET().getUsersByParentId(parentId, subParentIds,userName,pageSize, pageNum, new NetRequestListener<Employee>() {
            @Override
            public void onSuccess(Employee employees) {
                PickOrganizationMemberListModel.this.employees.setValue(employees);
            }
        });
    }

    public void searchUsersByParentId(String parentId, String subParentIds, String userName, int pageSize, int pageNum) {
        NET().getUsersByParentId(parentId, subParentIds,userName,pageSize, pageNum, new NetRequestListener<Employee>() {
            @Override
            public void onSuccess(Employee employees) {
                PickOrganizationMemberListModel.this.searchEmployees.setValue(employees);
            }
        });
    }

    public MutableLiveData<List<Employee_Record>> userCheckStatusUpdateLiveDatas() {
        if (userCheckStatusUpdateLiveDatas == null) {
            userCheckStatusUpdateLiveDatas = new MutableLiveData<>();
        }
        return userCheckStatusUpdateLiveDatas;
    }

    /**
     * Only checking can be refused. If maxPickCount were 3 and three registered records were
     * already checked, checking a fourth returns false and leaves its flag unchanged. Unchecking
     * always succeeds and returns true.
     */
    public boolean checkUser(Employee_Record userInfo, boolean checked) {
        if (checked && getCheckedUsers() != null && getCheckedUsers().size() >= maxPickCount) {
            return false;
        }

        // The record object is changed in place, so any list that holds the same instance sees the
        // new state before observers are notified.
        userInfo.setChecked(checked);

        if (this.userCheckStatusUpdateLiveData != null) {
            userCheckStatusUpdateLiveData.setValue(userInfo);
        }
        return true;
    }

    public MutableLiveData<Employee_Record> userCheckStatusUpdateLiveData() {
        if (userCheckStatusUpdateLiveData == null) {
            userCheckStatusUpdateLiveData = new MutableLiveData<>();
        }
        return userCheckStatusUpdateLiveData;
    }

    /**
     * No limit applies to organizations, so this always sets the flag and returns true.
     */
    public boolean checkOrganization(Organization organizationBean, boolean checked) {
        organizationBean.setChecked(checked);

        if (this.organizationCheckStatusUpdateLiveData != null) {
            organizationCheckStatusUpdateLiveData.setValue(organizationBean);
        }
        return true;
    }

    public MutableLiveData<Organization> organizationCheckStatusUpdateLiveData() {
        if (organizationCheckStatusUpdateLiveData == null) {
            organizationCheckStatusUpdateLiveData = new MutableLiveData<>();
        }
        return organizationCheckStatusUpdateLiveData;
    }

    /**
     * Only registers the record; it does not change its checked flag. contains relies on
     * Employee_Record.equals, so an equal record is not added twice.
     */
    public void setCheckedUsers(Employee_Record userInfo) {
        List<Employee_Record> record = new ArrayList<>();

        if (users == null) {
            users = new ArrayList<>();
        }
        if (!users.contains(userInfo)) {
            users.add(userInfo);
        }

    }
    /**
     * Builds a new list on each call. A record counts only if it is both checkable and checked. If
     * no record has been registered, the result is an empty list, not null.
     */
    public List<Employee_Record> getCheckedUsers() {
        List<Employee_Record> list = new ArrayList<>();

        if (users == null) {
            return list;
        }

        for (Employee_Record userInfo : users) {
            if (userInfo.isCheckable() && userInfo.isChecked()) {
                list.add(userInfo);
            }
        }
        return list;
    }

    private String groupId;
    /**
     * Identity mapping. Each call to setSource swaps the underlying request while observers stay
     * attached to this one object.
     */
    private SingleSourceMapLiveData<Resource<Void>, Resource<Void>> addGroupMemberResult = new SingleSourceMapLiveData<>(input -> input);

    public SingleSourceMapLiveData<Resource<Void>, Resource<Void>> getAddGroupMemberResult() {
        return addGroupMemberResult;
    }

    /**
     * Null params are ignored. Otherwise a new add-member request is started using the stored
     * groupId.
     */
    public void addGroupMember(GroupAddMemberParams groupAddMemberParams) {
        if (groupAddMemberParams != null) {
            addGroupMemberResult.setSource(addGroupMember(groupId, groupAddMemberParams));
        }
    }


    private SingleSourceMapLiveData<Resource<String>, Resource<String>> createGroupResult = new SingleSourceMapLiveData<>(
            input -> input
    );

    public void createGroupSource(GroupAddMemberParams memberList) {
        // No null check, unlike addGroupMember; memberList is serialized when the request is
        // created.
        createGroupResult.setSource(createGroup(memberList));
    }

    /**
     * createCall writes groupId into the caller's params object before serializing it to a JSON
     * body. The params passed in are therefore changed.
     */
    public LiveData<Resource<Void>> addGroupMember(String groupId, GroupAddMemberParams memberList) {
        return new NetworkOnlyResource<Void, CommonBean>() {

            @Override
            protected LiveData<CommonBean> createCall() {
                memberList.setGroupId(groupId);
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                        GsonUtil.toJson(memberList));
                return RetrofitHelper.getApiServiceLiveData().addGroupMember(requestBody);
            }
        }.asLiveData();
    }

    /**
     * Same request shape as addGroupMember, but without a group id; the String resource carries
     * the value returned by the server.
     */
    public LiveData<Resource<String>> createGroup(GroupAddMemberParams memberList) {
        return new NetworkOnlyResource<String, CommonBean<String>>() {

            @Override
            protected LiveData<CommonBean<String>> createCall() {
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                        GsonUtil.toJson(memberList));
                return RetrofitHelper.getApiServiceLiveData().createGroup(requestBody);
            }
        }.asLiveData();
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public SingleSourceMapLiveData<Resource<String>, Resource<String>> getCreateGroupResult() {
        return createGroupResult;
    }


    /**
     * Callback alternative to createGroupSource: success posts the id from the server to
     * createGroupSuccess, and failure posts the error text to createGroupFail.
     */
    public void createGroup1(GroupAddMemberParams memberList) {
        NET().createGroup(memberList, new NetRequestListener<String>() {
            @Override
            public void onSuccess(String groupId) {
                PickOrganizationMemberListModel.this.createGroupSuccess.postValue(groupId);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                PickOrganizationMemberListModel.this.createGroupFail.postValue(error);
            }
        });
    }

    /**
     * Sends the stored groupId field. In onSuccess the parameter named groupId hides that field,
     * so the posted value is the string returned by the server.
     */
    public void addGroup1(GroupAddMemberParams memberList) {
        NET().addGroupMember(groupId, memberList, new NetRequestListener<String>() {
            @Override
            public void onSuccess(String groupId) {
                PickOrganizationMemberListModel.this.addGroupSuccess.postValue(groupId);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);

                PickOrganizationMemberListModel.this.addGroupFail.postValue(error);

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

    private MutableLiveData<Organization> searchClickOrganizationData = new MutableLiveData<>();

    private MutableLiveData<Integer> _showLoading = new MutableLiveData<>();

    /**
     * setSelectOrganizations replaces the list reference rather than copying it, so the caller and
     * this model share one list.
     */
    private List<Organization> selectOrganizations = new ArrayList<>();

    /**
     * Long value published to observers; nothing in this class sets it.
     */
    private MutableLiveData<Long> updateSelectAllState = new MutableLiveData<>();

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

    /**
     * Changing the term while a search is in flight causes the reply to be discarded unless its
     * term matches the new value.
     */
    public void setSearch(String search) {
        this.search = search;
    }

    public MutableLiveData<Organization> getSearchClickOrganizationData() {
        return searchClickOrganizationData;
    }
}
