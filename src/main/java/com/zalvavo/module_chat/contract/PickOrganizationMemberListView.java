/*
 * Shows one level of an organization tree as a checkable list: the sub-organizations and the paged
 * members under one parent id, fetched from two network requests. Only the bundle-taking
 * constructor builds the UI and starts both requests; each response fills its own half of the
 * shared OrganizationEx, which the adapter renders. Members load in pages of 200, with the page
 * number stepped on load-more and stepped back on failure. Selections passed in from outside are
 * copied into item checked flags and the adapter's checked maps, and every check or click is
 * forwarded to the OnViewClickListener, which also hears load state and select-all changes.
 */
package com.zalvavo.module_chat.contract;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.model.Employee;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.model.OrganizationEx;
import com.zalvavo.module_comm.net.CommonObserver;
import com.zalvavo.module_comm.net.RetrofitHelper;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_comm.widget.refresh.ChatFootHeader;
import com.zalvavo.module_comm.widget.refresh.SmartRefreshLayout;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.listener.OnLoadMoreListener;
import com.zalvavo.module_lib.thread.RxHelper;

import io.rong.imkit.listener.OnReplaceResultListener;
import io.rong.imkit.task.UserTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the adapter's click listener so it can forward item events to the outer
 * OnViewClickListener.
 */
public class PickOrganizationMemberListView extends FrameLayout implements CheckableOrganizationMemberListAdapter.OnOrganizationMemberClickListener {

    private SmartRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private OrganizationEx organizationEx;
    private CheckableOrganizationMemberListAdapter adapter;
    /**
     * Page size sent with every member request and the 1-based page number; current is raised
     * before a load-more request and lowered again if that page fails or returns no data.
     */
    private int size = 200, current = 1;
    /**
     * memberIds is the comma-separated group_add_member_ids value, kept non-null by the
     * constructor, and is used to disable existing members.
     */
    private String parentId, memberIds = "",struId;
    /**
     * Members accumulated across all loaded pages; cleared only when page 1 succeeds.
     */
    private List<Employee_Record> records = new ArrayList<>();
    private List<Organization> selectOrganizations;
    private List<Employee_Record> selectEmployees;
    private OnViewClickListener onViewClickListener;
    private String selectContactType;
    private int selectMaxCount = 0;

    public PickOrganizationMemberListView(@NonNull Context context) {
        super(context);
    }

    /**
     * Only this constructor reads the bundle and calls init, which inflates the layout and starts
     * both requests; the other constructors leave the view empty.
     */
    public PickOrganizationMemberListView(@NonNull Context context, Bundle bundle, List<Organization> selectOrganizations, List<Employee_Record> selectEmployees, OnViewClickListener onViewClickListener) {
        super(context);
        if (bundle != null) {
            this.parentId = bundle.getString("parentId");
            this.struId = bundle.getString("struId");
            this.memberIds = bundle.getString("group_add_member_ids");
            this.selectContactType = bundle.getString("contact_select_type");
            if (this.memberIds == null) this.memberIds = "";
            // A missing contact_select_max_count gives 0, which is handed to the adapter
            // unchanged.
            this.selectMaxCount = bundle.getInt("contact_select_max_count",0);
        }
        this.selectOrganizations = selectOrganizations;
        this.selectEmployees = selectEmployees;
        this.onViewClickListener = onViewClickListener;
        init();
    }

    public PickOrganizationMemberListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PickOrganizationMemberListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PickOrganizationMemberListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init() {
        organizationEx = new OrganizationEx();
        // Inflated without a parent so the layout params come from addView below rather than from
        // attaching here.
        @SuppressLint("InflateParams") View view = LayoutInflater.from(getContext()).inflate(R.layout.view_pick_organization_member_list, null, false);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        recyclerView = view.findViewById(R.id.recyclerView);
        // The adapter is built before any data arrives, so the disabled ids, max count and select
        // type are known when the first rows bind.
        adapter = new CheckableOrganizationMemberListAdapter(memberIds, selectMaxCount, selectContactType);
        adapter.setOnOrganizationMemberClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        swipeRefresh.setNestedScrollingEnabled(false);
        swipeRefresh.setRefreshFooter(new ChatFootHeader(getContext()));
        swipeRefresh.setEnableRefresh(false);
        swipeRefresh.setEnableLoadMore(true);
        // Load-more advances the page and fetches members only; the organization list is loaded
        // once per init or reload.
        swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                current++;
                getUsersByParentId("","");
            }
        });

        addView(view);

        // Both requests run at the same time and may finish in either order; each sets only its
        // own part of organizationEx before handing it to the adapter.
        getStruByParentId();
        getUsersByParentId("","");
    }

    /**
     * Reports load state 0 before the request, 1 on success and 2 on failure, so the listener can
     * show progress or an error for the organization list.
     */
    private void getStruByParentId() {
        if (onViewClickListener != null) {
            onViewClickListener.loadDataState(0);
        }
        RetrofitHelper.getApiService().getStruByParentId(parentId, struId, CommUtils.getStruIds())
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<List<Organization>>>() {
                    @Override
                    public void onSuccess(CommonBean<List<Organization>> result) {
                        if (onViewClickListener != null) {
                            onViewClickListener.loadDataState(1);
                        }

                        if (result.getData() == null) {
                            return;
                        }
                        List<Organization> lists = result.getData();
                        // Check flags are set before filtering, so every returned organization
                        // reflects the outside selection.
                        initOrganizationCheckState(lists);
                        String struType = CommUtils.getUserStruType();
                        List<Organization> checkLists = new ArrayList<>();
                        for (Organization item : lists) {
                            if (TextUtils.equals(struType, item.getStruType())) {
                                checkLists.add(item);
                            }
                        }
                        // If any organization matches the current user's structure type only those
                        // are shown; if none match, the full list is shown instead. For example,
                        // two of five matching gives a list of two, zero of five gives all five.
                        if (checkLists.size() > 0)
                            organizationEx.setSubOrganizations(checkLists);
                        else organizationEx.setSubOrganizations(lists);
                        adapter.setOrganizationEx(organizationEx);
                        adapter.notifyDataSetChanged();
                        if (onViewClickListener != null) {
                            // The select-all state is recomputed after each list changes, because
                            // it depends on both organizations and members.
                            onViewClickListener.changeCheckAllState(checkUserAndOrganizationIsAllSelected());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        if (onViewClickListener != null) {
                            onViewClickListener.loadDataState(2);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Both callers pass empty struType and searchKey, so the request varies only by parentId and
     * page.
     */
    private void getUsersByParentId(String struType,String searchKey) {
        RetrofitHelper.getApiService().getUsersByParentId(parentId, struType,searchKey, size, current)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<Employee>>() {
                    @Override
                    public void onSuccess(CommonBean<Employee> result) {
                        if (result.getData() == null) {
                            // Stepping the page back means the next load-more asks for the same
                            // page again; it never drops below 1.
                            if (current > 1) current--;
                            swipeRefresh.finishLoadMore();
                            return;
                        }
                        Employee employee = result.getData();
                        // A first-page result replaces what was shown instead of appending to it.
                        if (current == 1) {
                            records.clear();
                        }
                        // An empty page still publishes what was already loaded and stops further
                        // load-more, but does not recompute the select-all state.
                        if (employee.getRecords().size() == 0) {
                            organizationEx.setEmployees(records);
                            adapter.setOrganizationEx(organizationEx);
                            adapter.notifyDataSetChanged();
                            swipeRefresh.finishLoadMoreWithNoMoreData();
                            return;
                        }

                        for (Employee_Record item : employee.getRecords()) {
                            // Users whose id is one of the comma-separated group_add_member_ids are
                            // marked not enabled.
                            if (memberIds != null && Arrays.asList(memberIds.split(",")).contains(item.getUserId())) {
                                item.setEnble(false);
                            } else item.setEnble(true);
                        }

                        // Check flags are applied before the avatar step so the records appended
                        // in its callback already carry them.
                        initEmployeesCheckState(employee.getRecords());
                        // Records are appended only in this callback, so records and the total
                        // check below reflect the page after avatar replacement, not before.
                        new UserTask(getContext()).replaceAvatar(employee.getRecords(), new OnReplaceResultListener() {
                            @Override
                            public void replaceResult(List<Employee_Record> lists) {
                                records.addAll(lists);
                                organizationEx.setEmployees(records);
                                adapter.setOrganizationEx(organizationEx);
                                if (lists.size() != 0) {
                                    adapter.notifyDataSetChanged();
                                }
                                // Load-more stays enabled until the accumulated count equals the
                                // server total. With a total of 450: page 1 gives 200, page 2
                                // gives 400 and load-more stays on, page 3 gives 450 and no more
                                // data is shown.
                                if (records.size() == employee.total) {
                                    swipeRefresh.finishLoadMoreWithNoMoreData();
                                } else {
                                    swipeRefresh.resetNoMoreData();
                                    swipeRefresh.finishLoadMore();
                                }

                                if (onViewClickListener != null) {
                                    onViewClickListener.changeCheckAllState(checkUserAndOrganizationIsAllSelected());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        if (current > 1) current--;
                        swipeRefresh.finishLoadMore();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Resets each given organization's flag, sets it when its struId matches a selected one, then
     * rebuilds the adapter's checked map from the whole selection, including entries not in this
     * list. A null selection leaves both flags and map untouched; duplicate struIds keep the last
     * entry.
     */
    private void initOrganizationCheckState(List<Organization> organizations) {
        if (this.selectOrganizations == null || organizations == null) {
            return;
        }
        //修改数据状态(默认false选中)
        for (Organization organization : organizations) {
            organization.setChecked(false);
            for (Organization selected : this.selectOrganizations) {
                if (TextUtils.equals(organization.getStruId(), selected.getStruId())) {
                    organization.setChecked(true);
                    break;
                }
            }
        }
        //修改Adapter选中集合
        Map<String, Organization> map = new HashMap<>();
        for (Organization selected : this.selectOrganizations) {
            map.put(selected.getStruId(), selected);
        }
        adapter.setCheckedOrganizations(map);
    }

    /**
     * Same matching as for organizations, keyed by userId, feeding the adapter's checked members
     * map.
     */
    private void initEmployeesCheckState(List<Employee_Record> employees) {
        if (this.selectEmployees == null || employees == null) {
            return;
        }
        //修改数据状态(默认false选中)
        for (Employee_Record employee : employees) {
            employee.setChecked(false);
            for (Employee_Record selected : this.selectEmployees) {
                if (TextUtils.equals(employee.getUserId(), selected.getUserId())) {
                    employee.setChecked(true);
                    break;
                }
            }
        }
        //修改Adapter选中集合
        Map<String, Employee_Record> map = new HashMap<>();
        for (Employee_Record selected : this.selectEmployees) {
            map.put(selected.getUserId(), selected);
        }
        adapter.setCheckedMembers(map);
    }

    /**
     * Returns true only when every enabled member and every organization whose type allows
     * checking is in the adapter's checked maps, and at least one such item exists. Any unchecked
     * enabled item returns false at once; the flags named IsAll start true and flip to false once
     * a checked enabled item is seen, so a list with nothing selectable gives false.
     */
    public boolean checkUserAndOrganizationIsAllSelected() {
        Map<String, Employee_Record> checkedEmployee = adapter.getCheckedMembers();
        Map<String, Organization> checkedOrganization = adapter.getCheckedOrganizations();
        // With no members loaded only organizations are considered.
        if (records == null || records.size() == 0) {
            boolean organizationIsAll = true;
            if (adapter.getOrganizations().size() > 0) {
                organizationIsAll = true;
                for (Organization organization : adapter.getOrganizations()) {
                    if (CommUtils.organizationCheckEnable(organization.getStruType()))
                        if (!checkedOrganization.containsKey(organization.getStruId())) {
                            return false;
                        } else organizationIsAll = false;
                }
            }
            return !organizationIsAll;
        }
        boolean employeeIsAll = true;
        for (Employee_Record record : records) {
            if (record.isEnble())
                if (!checkedEmployee.containsKey(record.getUserId())) {
                    return false;
                } else employeeIsAll = false;
        }

        boolean organizationIsAll = true;
        if (adapter.getOrganizations().size() > 0) {
            organizationIsAll = true;
            for (Organization organization : adapter.getOrganizations()) {
                if (CommUtils.organizationCheckEnable(organization.getStruType()))
                    if (!checkedOrganization.containsKey(organization.getStruId())) {
                        return false;
                    } else organizationIsAll = false;
            }
        }
        return !(employeeIsAll && organizationIsAll);
    }

    /**
     * 回调
     */
    @Override
    public void onOrganizationClick(Organization organization) {
        // The adapter status is updated only when a listener is set, after the listener has
        // handled the click.
        if (onViewClickListener != null) {
            onViewClickListener.onOrganizationClick(organization);
            adapter.updateOrganizationStatus(organization);
        }
    }

    @Override
    public void onOrganizationCheck(Organization organization, boolean check) {
        if (onViewClickListener != null) {
            onViewClickListener.checkOrganization(organization, check);
        }
    }

    @Override
    public void onEmployeeCheck(Employee_Record employee, boolean check) {
        if (onViewClickListener != null) {
            onViewClickListener.onEmployeeCheck(employee, check);
            adapter.updateUserStatus(employee);
        }
    }

    /**
     * organizationEx is created in init, so before init only the list is stored and flags are
     * applied when data loads.
     */
    public void setSelectOrganizations(List<Organization> selectOrganizations) {
        this.selectOrganizations = selectOrganizations;
        if (organizationEx != null) {
            initOrganizationCheckState(organizationEx.getSubOrganizations());
            adapter.notifyDataSetChanged();
        }
    }

    public void setSelectEmployees(List<Employee_Record> selectEmployees) {
        this.selectEmployees = selectEmployees;
        if (organizationEx != null) {
            initEmployeesCheckState(organizationEx.getEmployees());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Replaces both selections and reapplies them to the items already loaded, with one refresh
     * for both.
     */
    public void updateHistoryData(List<Organization> selectOrganizations, List<Employee_Record> selectEmployees) {
        this.selectOrganizations = selectOrganizations;
        this.selectEmployees = selectEmployees;
        if (organizationEx != null) {
            initOrganizationCheckState(organizationEx.getSubOrganizations());
            initEmployeesCheckState(organizationEx.getEmployees());
            adapter.notifyDataSetChanged();
        }
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * Returns the parent id from the bundle's parentId key, not the struId value.
     */
    public String getStruId(){
        return this.parentId;
    }

    public OrganizationEx getOrganizationEx() {
        return organizationEx;
    }

    public void clearAllSelectUserStatus() {
        adapter.clear();
    }

    /**
     * Delegates entirely to the adapter; this view keeps no select-all state of its own.
     */
    public void updateAllSelectUserStatus() {
        adapter.updateAllSelectUserStatus();
    }

    /**
     * loadDataState receives 0 when the organization request starts, 1 when it succeeds and 2 when
     * it fails.
     */
    public interface OnViewClickListener {
        void onOrganizationClick(Organization organization);

        void checkOrganization(Organization organization, boolean check);

        void onEmployeeCheck(Employee_Record employee, boolean check);

        void changeCheckAllState(boolean isAllChecked);

        void loadDataState(int state);
    }

    /**
     * Expects the userId and avatar keys; every loaded record with that userId gets the new
     * avatar, and the list is refreshed even when none match.
     */
    public void updateAvatar(Map<String, String> data) {
        String userId = data.get("userId");
        String avatar = data.get("avatar");
        for (Employee_Record employee : records) {
            if (TextUtils.equals(userId, employee.getUserId())) {
                employee.setAvatar(avatar);
            }
        }
        organizationEx.setEmployees(records);
        adapter.notifyDataSetChanged();
    }

    public void reload() {
        // Both requests are sent again. Users are fetched from page 1, so records are cleared.
        current = 1;
        getStruByParentId();
        getUsersByParentId("","");
    }
}
