/*
 * Shows the search results of a member picker: organizations and paged employees whose names match
 * a query, in one checkable list. Search requests and their results go through this fragment's own
 * view model. Selection state lives in the activity-scoped OrganizationMemberListModel, which this
 * fragment writes to on every check click and listens to through forever-observers. Each employee
 * page is appended to searchRecords after its avatars are replaced, then earlier selections are
 * restored and the load-more footer is finished. setSearch resets paging and issues both queries
 * again, and event-bus events uncheck removed picks, update one user's status or swap an avatar.
 */
package com.zalvavo.module_chat.contract;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.contract.model.OrganizationEmployeeBean;
import com.zalvavo.module_chat.databinding.FragmentPickSearchOrganizationMemberListBinding;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.Employee;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.model.OrganizationEx;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_comm.widget.refresh.ChatFootHeader;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.listener.OnLoadMoreListener;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.listener.OnReplaceResultListener;
import io.rong.imkit.task.UserTask;
import io.rong.imkit.utils.CharacterParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@EventBus
public class PickSearchOrganizationMemberListFragment extends CommVmFragment<FragmentPickSearchOrganizationMemberListBinding, PickSearchOrganizationMemberListModel>
        implements CheckableOrganizationMemberListAdapter.OnOrganizationMemberClickListener {
    /**
     * Page size sent with every employee request; current is the 1-based page number, raised by
     * load-more and reset to 1 in setSearch.
     */
    private int size = 15;
    private int current = 1;
    /**
     * Accumulates every employee page of the current query and is cleared in setSearch; its size
     * is compared with the server total to decide when paging ends.
     */
    private List<Employee_Record> searchRecords = new ArrayList<>();
    private CheckableOrganizationMemberListAdapter searchAdapter;
    private String search;
    /**
     * Comma-separated user IDs from the arguments; records whose userId is among them are
     * disabled, e.g. "a,b" disables users a and b.
     */
    private String memberIds;
    private int selectMaxCount = 0;
    /**
     * Obtained from the activity's ViewModelProvider, so its selections are shared with other
     * fragments of the same activity.
     */
    private OrganizationMemberListModel organizationMemberListModel;
    private String selectContactType;
    /**
     * Container handed to the adapter; the search results are written into it as employees and
     * sub-organizations.
     */
    private OrganizationEx searchOrganizationEx;
    /**
     * Last organization list received from the view model; also read when emptiness is checked for
     * employee pages and when removed organizations are unchecked.
     */
    private List<Organization> organizations;
    private Organization currentOrganization;

    @Override
    protected FragmentPickSearchOrganizationMemberListBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentPickSearchOrganizationMemberListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initObserver() {
        // Without arguments memberIds and search stay null and selectMaxCount stays 0.
        if (getArguments() != null) {
            memberIds = getArguments().getString("group_add_member_ids");
            search = getArguments().getString("contract_pick_employee_search");
            selectMaxCount = getArguments().getInt("contact_select_max_count", 0);
            selectContactType = getArguments().getString("contact_select_type");
        }

        // observeForever is not tied to the lifecycle, so both observers are removed in
        // onDestroyView; they null-check searchAdapter because the adapter is only created further
        // down.
        organizationMemberListModel.userCheckStatusUpdateLiveData().observeForever(contactCheckStatusUpdateLiveDataObserver);
        organizationMemberListModel.organizationCheckStatusUpdateLiveData().observeForever(organizationCheckStatusUpdateLiveDataObserver);

        searchOrganizationEx = new OrganizationEx();
        mViewModel.getSearchOrganizations().observe(this, new Observer<List<Organization>>() {
            @Override
            public void onChanged(List<Organization> organizations) {
                PickSearchOrganizationMemberListFragment.this.organizations = organizations;
                // The condition reduces to organizations being null or empty; the empty view then
                // appears only if no employee records have arrived either.
                if ((searchRecords.size() == 0 && organizations == null) || organizations == null || organizations.size() == 0) {
                    if (searchRecords.size() == 0) {
                        mViewBinding.tvEmptyView.setVisibility(View.VISIBLE);
                        // The query is formatted into the empty-result text, and its index marks
                        // the range [index, index + length) that getSpannable highlights.
                        String emptyString = String.format(MyApp.getApplication().getString(R.string.seal_search_empty), search);
                        int index = emptyString.indexOf(search);
                        mViewBinding.tvEmptyView.setText(CharacterParser.getSpannable(emptyString, index, index + search.length()));
                        mViewBinding.searchRecyclerView.setVisibility(View.GONE);
                    } else {
                        mViewBinding.tvEmptyView.setVisibility(View.GONE);
                        mViewBinding.searchRecyclerView.setVisibility(View.VISIBLE);
                    }
                } else {
                    mViewBinding.tvEmptyView.setVisibility(View.GONE);
                    mViewBinding.searchRecyclerView.setVisibility(View.VISIBLE);
                    // Organizations already selected in the shared model are re-checked by
                    // matching struId; the inner loop stops at the first match for each selected
                    // one.
                    List<Organization> selectOrganizations = organizationMemberListModel.getSelectOrganizations();
                    for (Organization selectOrganization : selectOrganizations) {
                        for (Organization organization : organizations) {
                            if (TextUtils.equals(organization.getStruId(), selectOrganization.getStruId())) {
                                organization.setChecked(true);
                                searchAdapter.updateOrganizationStatus(organization);
                                break;
                            }
                        }
                    }

                    mViewBinding.searchRecyclerView.smoothScrollToPosition(0);
                    // Prefers organizations whose struType equals the user's; e.g. user type "02"
                    // with result types ["02", "03"] keeps only the first, while ["03"] alone
                    // falls back to the full list.
                    String userStruType = CommUtils.getUserStruType();
                    List<Organization> data = new ArrayList<>();
                    for (Organization organization : organizations) {
                        if (TextUtils.equals(userStruType, organization.getStruType())) {
                            data.add(organization);
                        }
                    }
                    if (data.size() > 0) {
                        searchOrganizationEx.setSubOrganizations(data);
                    } else {
                        searchOrganizationEx.setSubOrganizations(organizations);
                    }
                    searchAdapter.setSearch(mViewModel.getSearch());
                    searchAdapter.setOrganizationEx(searchOrganizationEx);
                    searchAdapter.notifyDataSetChanged();
                    // Posts the current time only so observers of the select-all state see a new
                    // value and re-evaluate; the number itself carries no meaning.
                    organizationMemberListModel.getUpdateSelectAllState().postValue(System.currentTimeMillis());
                }
            }
        });
        mViewModel.getSearchEmployees().observe(this, new Observer<Employee>() {
            @Override
            public void onChanged(Employee employees) {
                // Marks each record as enabled unless its userId appears in memberIds; memberIds
                // is split again for every record.
                List<Employee_Record> records = employees.getRecords();
                for (Employee_Record record : records) {
                    if (memberIds != null && Arrays.asList(memberIds.split(",")).contains(record.getUserId())) {
                        record.setEnble(false);
                    } else {
                        record.setEnble(true);
                    }
                }
                mViewBinding.searchRecyclerView.setVisibility(View.VISIBLE);
                // The accumulation below runs inside the replaceAvatar callback, so searchRecords
                // grows only after the avatars of that page have been replaced.
                UserTask userTask = new UserTask(requireContext());
                userTask.replaceAvatar(records, new OnReplaceResultListener() {
                    @Override
                    public void replaceResult(List<Employee_Record> records) {
                        searchRecords.addAll(records);
                        // The empty view is shown only when neither employees nor organizations
                        // matched.
                        if (searchRecords.size() == 0 && (organizations == null || organizations.size() == 0)) {
                            mViewBinding.tvEmptyView.setVisibility(View.VISIBLE);
                            String emptyString = String.format(MyApp.getApplication().getString(R.string.seal_search_empty), search);
                            int index = emptyString.indexOf(search);
                            mViewBinding.tvEmptyView.setText(CharacterParser.getSpannable(emptyString, index, index + search.length()));
                            mViewBinding.searchRecyclerView.setVisibility(View.GONE);
                        } else {
                            mViewBinding.tvEmptyView.setVisibility(View.GONE);
                            mViewBinding.searchRecyclerView.setVisibility(View.VISIBLE);
                        }
                        searchOrganizationEx.setEmployees(searchRecords);
                        searchAdapter.setSearch(mViewModel.getSearch());
                        searchAdapter.setOrganizationEx(searchOrganizationEx);
                        //更新选择用户的状态，将它们的check状态重置为上一次选择时的值
                        for (Employee_Record record : records) {
                            if (organizationMemberListModel.userCheckStatusUpdateLiveDatas() != null && organizationMemberListModel.userCheckStatusUpdateLiveDatas().getValue() != null) {
                                List<Employee_Record> selectedUsers = organizationMemberListModel.userCheckStatusUpdateLiveDatas().getValue();
                                for (Employee_Record selectedUser : selectedUsers) {
                                    if (selectedUser.getUserId().equals(record.getUserId())) {
                                        record.setChecked(true);
                                        searchAdapter.updateUserStatus(record);
                                    }
                                }
                            }
                        }

                        // Pages with no records skip the select-all check; otherwise, if any
                        // accumulated record is missing from the adapter's checked map, select-all
                        // is set to false, e.g. 3 records with 2 checked gives false. This block
                        // never sets it to true.
                        if(records.size()!=0){
                            searchAdapter.notifyDataSetChanged();
                            Map<String, Employee_Record> checkedMembers = searchAdapter.getCheckedMembers();
                            boolean isAllSelected = true;
                            for (Employee_Record employee: searchRecords) {
                                if(checkedMembers.containsKey(employee.getUserId())){
                                    isAllSelected = true;
                                }else {
                                    isAllSelected = false;
                                    break;
                                }
                            }

                            if(!isAllSelected){
                                organizationMemberListModel.getAllEmployees().setValue(false);
                            }
                        }



                        // Paging ends when the accumulated count equals the server total; e.g.
                        // total 32 with size 15 arrives as pages of 15, 15 and 2, and after the
                        // third page 32 == 32 disables load-more.
                        if (searchRecords.size() == employees.total) {
                            mViewBinding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            mViewBinding.swipeRefresh.finishLoadMore();
                        }
                    }
                });
            }
        });
        // The adapter is built here, before initLazy issues the first requests, so it already
        // exists when results arrive.
        searchAdapter = new CheckableOrganizationMemberListAdapter(memberIds, selectMaxCount, selectContactType);
        searchAdapter.setOnOrganizationMemberClickListener(this);
        mViewBinding.searchRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.searchRecyclerView.setAdapter(searchAdapter);
        mViewBinding.swipeRefresh.setNestedScrollingEnabled(false);
        mViewBinding.swipeRefresh.setRefreshFooter(new ChatFootHeader(getContext()));
        // Pull-to-refresh is off; the layout is used only for its load-more footer.
        mViewBinding.swipeRefresh.setEnableRefresh(false);
        mViewBinding.swipeRefresh.setEnableLoadMore(true);
        mViewBinding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page for the same query; an empty parentId is sent and the
                // scope comes from getSubParentIds.
                current++;
                mViewModel.searchUsersByParentId("", getSubParentIds(), search, size, current);
            }
        });
    }

    @Override
    protected void initLazy() {
        super.initLazy();
        // The first employee page and the organization search are started together with the
        // current query.
        mViewModel.searchUsersByParentId("", getSubParentIds(), search, size, current);
        mViewModel.getStruByParentIdSearch(search);

    }

    /**
     * Returns "companyId,deptId" when the user's department struType is "0206" or starts with
     * "03", e.g. "0301"; for any other or empty type it returns an empty string.
     */
    private String getSubParentIds() {
        UserPost currentUserPost = UserManager.getInstance().getCurrentUserPost();
        if (!TextUtils.isEmpty(currentUserPost.getDeptStruType()) && (TextUtils.equals(currentUserPost.getDeptStruType(), "0206") || currentUserPost.getDeptStruType().startsWith("03"))) {
            return currentUserPost.getCompanyId() + "," + currentUserPost.getDeptId();
        } else {
            return "";
        }
    }

    @Override
    protected PickSearchOrganizationMemberListModel initViewModel() {
        // The shared model is activity-scoped and must be assigned before initObserver uses it;
        // this fragment's own model is fragment-scoped.
        organizationMemberListModel = new ViewModelProvider(requireActivity()).get(OrganizationMemberListModel.class);
        return new ViewModelProvider(this).get(PickSearchOrganizationMemberListModel.class);
    }

    @Override
    public void onOrganizationClick(Organization organization) {
        // Forwards the clicked organization to observers of the shared model.
        organizationMemberListModel.getSearchClickOrganizationData().postValue(organization);
    }

    @Override
    public void onOrganizationCheck(Organization organization, boolean checked) {
        if (organization != null) {
            organizationMemberListModel.checkOrganization(organization, checked);
        }
    }

    @Override
    public void onEmployeeCheck(Employee_Record employee, boolean checked) {
        if (employee != null) {
            organizationMemberListModel.checkUser(employee, checked);
        }
    }

    public void updateAllSelectUserStatus() {
        if (searchAdapter != null) {
            searchAdapter.updateAllSelectUserStatus();
        }
    }

    public void clearAllSelectUserStatus() {
        if (searchAdapter != null) {
            searchAdapter.clear();
        }
    }

    /**
     * The query is stored even before the view exists, so initLazy later searches with it; without
     * a view model or binding nothing else happens.
     */
    public void setSearch(String search) {
        this.search = search;
        if (mViewModel == null || mViewBinding == null) {
            return;
        }
        if (searchAdapter != null) {
            // The shown lists are emptied in place so the old results disappear before the new
            // replies arrive.
            if (searchOrganizationEx.getEmployees() != null) {
                searchOrganizationEx.getEmployees().clear();
            }
            if (searchOrganizationEx.getSubOrganizations() != null) {
                searchOrganizationEx.getSubOrganizations().clear();
            }
            searchAdapter.setOrganizationEx(searchOrganizationEx);
            searchAdapter.notifyDataSetChanged();
        }
        // Paging and the no-more-data state are reset so load-more works again for the new query.
        current = 1;
        searchRecords.clear();
        mViewBinding.swipeRefresh.resetNoMoreData();
        // Both requests record this query in the view model, so late replies for an older query
        // are dropped there.
        mViewModel.getStruByParentIdSearch(search);
        mViewModel.searchUsersByParentId("", getSubParentIds(), search, size, current);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        organizationMemberListModel.userCheckStatusUpdateLiveData().removeObserver(contactCheckStatusUpdateLiveDataObserver);
        organizationMemberListModel.organizationCheckStatusUpdateLiveData().removeObserver(organizationCheckStatusUpdateLiveDataObserver);
    }

    /**
     * Reflects a user check change made anywhere in the shared model in this list.
     */
    private final Observer<Employee_Record> contactCheckStatusUpdateLiveDataObserver = record -> {
        if (searchAdapter != null) {
            searchAdapter.updateUserStatus(record);
        }
    };

    private final Observer<Organization> organizationCheckStatusUpdateLiveDataObserver = organization -> {
        if (searchAdapter != null) {
            searchAdapter.updateOrganizationStatus(organization);
        }
    };

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        // For the pick-employee event, each removed employee is unchecked in searchRecords by
        // userId and in the shared model, and each removed organization is unchecked in the stored
        // list by struId and in the shared model.
        if (event.getType() == EventConstant.EVENT_TYPE_PICK_EMPLOYEE) {
            //选择环境，联系人被删除
            if (event.getData() != null && event.getData() instanceof OrganizationEmployeeBean) {
                OrganizationEmployeeBean organizationEmployeeBean = (OrganizationEmployeeBean) event.getData();
                List<Employee_Record> employeeRecords = organizationEmployeeBean.getEmployeeRecords();
                for (Employee_Record record : employeeRecords) {
                    for (Employee_Record employeeRecord : searchRecords) {
                        if (employeeRecord.getUserId().equals(record.getUserId())) {
                            employeeRecord.setChecked(false);
                        }
                    }
                    //更新选择用户的状态，将它们的check状态重置为false
                    organizationMemberListModel.checkUser(record, false);
                }

                // This local list shadows the field; this.organizations refers to the stored
                // search results.
                List<Organization> organizations = organizationEmployeeBean.getOrganizations();
                if (organizations.size() > 0) {
                    for (Organization organization : organizations) {
                        if (this.organizations != null) {
                            for (Organization sameOrganization : this.organizations) {
                                if (sameOrganization.getStruId().equals(organization.getStruId())) {
                                    sameOrganization.setChecked(false);
                                }
                            }
                        }

                        organizationMemberListModel.checkOrganization(organization, false);
                    }
                }
            }
        } else if (event.getType() == EventConstant.EVENT_TYPE_SELECT_EMPLOYEE) {
            // The select-employee event carries one Employee_Record, whose status is passed
            // straight to the adapter.
            Employee_Record record = (Employee_Record) event.getData();
            searchAdapter.updateUserStatus(record);
        } else if (event.getType() == EventConstant.EVENT_TYPE_UPDATE_CONTRACT_USER_AVATAR) {
            // The avatar event carries a map with "userId" and "avatar" keys; every matching
            // record gets the new avatar and the list is redrawn.
            Map<String, String> data = (Map<String, String>) event.getData();
            String userId = data.get("userId");
            String avatar = data.get("avatar");
            for (Employee_Record record : searchRecords) {
                if (TextUtils.equals(userId, record.getUserId())) {
                    record.setAvatar(avatar);
                }
            }
            searchOrganizationEx.setEmployees(searchRecords);
            searchAdapter.notifyDataSetChanged();
        }
    }

    public OrganizationEx getSearchOrganizationEx() {
        return searchOrganizationEx;
    }
}
