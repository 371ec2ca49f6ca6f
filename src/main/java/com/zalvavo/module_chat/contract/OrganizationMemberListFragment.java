/*
 * Shows a contacts tree one level at a time, with breadcrumbs: the sub-departments and the paged
 * employees of the current organization, loaded through the fragment's view model. The data for
 * both lists goes into one shared OrganizationEx, which a single adapter renders. The starting
 * level comes from the arguments (a struId plus ">>"-joined id and name paths) or, when no struId
 * is given, from the current user's post. Clicking a department pushes a breadcrumb tab, and
 * activating a tab reloads that level; both reset paging before they request data. Events can
 * re-root the tree, open a call dialog or patch an avatar, and when source is 1, tapping an
 * employee assigns a task instead of opening a profile.
 */
package com.zalvavo.module_chat.contract;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.FragmentOrganizationMemberListBinding;
import com.zalvavo.module_chat.widget.BreadCrumbsView;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.BusinessUserInfoModel;
import com.zalvavo.module_comm.model.Employee;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.model.OrganizationEx;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_comm.widget.refresh.ChatFootHeader;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.listener.OnLoadMoreListener;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.utils.CallUtil;
import com.zalvavo.module_permission.PermissionRequestCallback;
import com.zalvavo.module_permission.PermissionRequestManagerUtils;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.listener.OnReplaceResultListener;
import io.rong.imkit.task.UserTask;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.dialog.BottomSelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录部门/通讯人列表
 */

@EventBus
public class OrganizationMemberListFragment extends CommVmFragment<FragmentOrganizationMemberListBinding, OrganizationMemberListFragmentModel> implements OrganizationMemberListAdapter.OnOrganizationMemberClickListener, BreadCrumbsView.OnTabListener {

    private OrganizationMemberListAdapter adapter;
    /**
     * The level whose departments and employees are requested; load-more pages also use its
     * struId.
     */
    private Organization currentOrganization;
    /**
     * Shared model the adapter renders; the observers replace its sub-organization and employee
     * lists in place.
     */
    private OrganizationEx organizationEx;
    private OrganizationEx searchOrganizationEx;
    private OrganizationMemberListModel organizationMemberListModel;
    /**
     * When non-empty, the search entry is hidden in initView.
     */
    private String searchResult;
    private String struId;
    private String struName;
    private String allPath;
    private String allPathName;
    /**
     * Read with getInt, so it defaults to 0; only the value 1 switches employee clicks to the
     * assignment flow.
     */
    private int source;
    private String taskId;
    private String projectId;
    /**
     * Set to true by any department click or tab activation; the host reads it through
     * isBreadCrumbsViewChanged and clears it with reset.
     */
    private boolean breadCrumbsViewChanged;
    /**
     * Root organization id; activating the tab with this id requests departments with an empty
     * second argument instead of the in-party department id.
     */
    private String firstParentId;
    private boolean firstRequest = false;
    /**
     * Page size, sent with every employee request.
     */
    private int size = 15;
    /**
     * One-based page number; while it is 1, the next employee result replaces records instead of
     * appending to it.
     */
    private int current = 1;
    /**
     * Employees gathered across all loaded pages of the current level; the adapter shows this list
     * through organizationEx.
     */
    private List<Employee_Record> records = new ArrayList<>();

    /**
     * Callers pass the bundle keys that initView reads: struId, struName, allPath, allPathName,
     * searchResult, source, task_id and project_id.
     */
    public static OrganizationMemberListFragment getInstance(Bundle bundle) {
        OrganizationMemberListFragment fragment = new OrganizationMemberListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentOrganizationMemberListBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentOrganizationMemberListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (bundle != null) {
            struId = bundle.getString("struId", "");
            struName = bundle.getString("struName", "");
            allPath = bundle.getString("allPath", "");
            allPathName = bundle.getString("allPathName", "");
            searchResult = bundle.getString("searchResult", "");
            source = bundle.getInt("source");
            // task_id and project_id are used only by the assignment flow (source 1).
            taskId = bundle.getString("task_id");
            projectId = bundle.getString("project_id");
        }
        if (!TextUtils.isEmpty(searchResult)) {
            mViewBinding.llSearch.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initObserver() {
        // The root tab carries a null value, and onActivated finishes the activity when this tab
        // is activated.
        mViewBinding.breadCrumbsView.addTab("通讯录", null);
        currentOrganization = new Organization();
        if (!TextUtils.isEmpty(struId)) {
            currentOrganization.setStruId(struId);
            currentOrganization.setStruName(struName);
            firstParentId = currentOrganization.getStruId();
            // Ids and names are paired by index after splitting on ">>". Extra ids without a name
            // are skipped, so "a>>b>>c" with names "X>>Y" adds the tabs X(a) and Y(b).
            if (!TextUtils.isEmpty(allPathName) && !TextUtils.isEmpty(allPath)) {
                String[] split = allPath.split(">>");
                String[] names = allPathName.split(">>");
                for (int i = 0; i < split.length; i++) {
                    if (names.length > i) {
                        Map<String, Object> map = new HashMap<>();
                        Organization bread = new Organization();
                        bread.setStruId(split[i]);
                        bread.setStruName(names[i]);
                        map.put("org", bread);
                        mViewBinding.breadCrumbsView.addTab(bread.getStruName(), map);
                    }
                }
            }
        } else {
            // With no struId, the root is the company of the current post for in-party users, and
            // otherwise the user's organization under a fixed display name.
            if (isInParty()) {
                currentOrganization.setStruId(UserManager.getInstance().getCurrentUserPost().getCompanyId());
                currentOrganization.setStruName(UserManager.getInstance().getCurrentUserPost().getCompanyName());
            } else {
                currentOrganization.setStruId(UserManager.getInstance().getUserInfo().getOrganizationId());
                currentOrganization.setStruName("星河集团");
            }
            Map<String, Object> map = new HashMap<>();
            Organization bread = new Organization();
            firstParentId = currentOrganization.getStruId();
            bread.setStruId(currentOrganization.getStruId());
            bread.setStruName(currentOrganization.getStruName());
            map.put("org", bread);
            mViewBinding.breadCrumbsView.addTab(bread.getStruName(), map);
        }
        organizationEx = new OrganizationEx();
        searchOrganizationEx = new OrganizationEx();
        // Each department result keeps only the departments whose name equals the user's structure
        // type. If nothing matches, or the type is "", the full list is shown.
        mViewModel.getOrganizations().observe(this, new Observer<List<Organization>>() {
            @Override
            public void onChanged(List<Organization> organizations) {
                // Each new level starts from the top of the list.
                mViewBinding.recyclerView.smoothScrollToPosition(0);
                // The title is posted to the activity-scoped model so the host can show it.
                organizationMemberListModel.titleData.postValue(OrganizationMemberListFragment.this.currentOrganization.getStruName());
                //只保留与用户所属类型同名的部门，没有则全部显示
                String strutype = getUserStruType();
                List<Organization> filter = new ArrayList<>();
                for (Organization organization : organizations) {
                    if (TextUtils.equals(strutype, organization.getStruName())) {
                        filter.add(organization);
                    }
                }
                if (filter.size() > 0) {
                    organizationEx.setSubOrganizations(filter);
                } else {
                    organizationEx.setSubOrganizations(organizations);
                }
                adapter.setOrganizationEx(organizationEx);
                adapter.notifyDataSetChanged();
            }
        });

        mViewModel.getEmployees().observe(this, new Observer<Employee>() {
            @Override
            public void onChanged(Employee employees) {
                // A first-page result replaces the accumulated list; a later page appends to it.
                if (current == 1) {
                    records.clear();
                }
                // An empty page shows whatever has been gathered so far and turns off further
                // load-more. On page 1 this leaves an empty employee list.
                if (employees.getRecords().size() == 0) {
                    organizationEx.setEmployees(records);
                    adapter.setOrganizationEx(organizationEx);
                    mViewBinding.breadCrumbsView.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    mViewBinding.swipeRefresh.finishLoadMoreWithNoMoreData();
                    return;
                }
                //组装人头像信息
                UserTask ut = new UserTask(requireContext());
                // Records are appended only inside this callback, after UserTask has filled in the
                // avatars, so the adapter never gets the raw page.
                ut.replaceAvatar(employees.getRecords(), new OnReplaceResultListener() {
                    @Override
                    public void replaceResult(List<Employee_Record> list) {
                        records.addAll(list);
                        organizationEx.setEmployees(records);
                        adapter.setOrganizationEx(organizationEx);
                        mViewBinding.breadCrumbsView.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                        // Load-more stops once the gathered count equals the server total. For
                        // example, with total 32 and size 15, pages give 15, 30 and then 32, so
                        // the third page stops it. An empty page also ends it, as handled above.
                        if (records.size() == employees.total) {
                            mViewBinding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            mViewBinding.swipeRefresh.resetNoMoreData();
                            mViewBinding.swipeRefresh.finishLoadMore();
                        }
                    }
                });
            }
        });

        // The second argument is "" for the starting level, the same as when the root tab is
        // activated later.
        mViewModel.getStruByParentId(currentOrganization.getStruId(), "");
        mViewModel.getUsersByParentId(currentOrganization.getStruId(), "", "", size, current);
        adapter = new OrganizationMemberListAdapter(OrganizationMemberListFragment.this);
        adapter.setOnOrganizationMemberClickListener(this);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.recyclerView.setAdapter(adapter);

        mViewBinding.breadCrumbsView.setOnTabListener(this);

        mViewBinding.llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/module_chat/contract/SearchOrganizationMemberListActivity").navigation();
            }
        });
        mViewBinding.swipeRefresh.setNestedScrollingEnabled(false);
        mViewBinding.swipeRefresh.setRefreshFooter(new ChatFootHeader(getContext()));
        mViewBinding.swipeRefresh.setEnableRefresh(false);
        mViewBinding.swipeRefresh.setEnableLoadMore(true);
        // Each pull asks for the next page of the same organization; the result is appended by the
        // employee observer.
        mViewBinding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                current++;
                mViewModel.getUsersByParentId(currentOrganization.getStruId(), "", "", size, current);
            }
        });
        // Second step of assignment: the id resolved by getOutIdById is saved as
        // outSubcontractUser for this task, with isOut set to "0".
        mViewModel.getBusinessUserResult().observe(this, new Observer<BusinessUserInfoModel>() {
            @Override
            public void onChanged(BusinessUserInfoModel model) {
                Map<String, String> map = new HashMap<>();
                map.put("id", taskId);
                map.put("isOut", String.valueOf(0));
                map.put("outSubcontractUser", model.getOutUserId());
                mViewModel.saveSubcontract(map);
            }
        });
        // On success the host activity closes; on failure it stays open for another choice.
        mViewModel.isSaveResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    ToastUtil.getInstance().showLeftToast("指派成功");
                    getActivity().finish();
                } else {
                    ToastUtil.getInstance().showLeftToast("指派失败");
                }
            }
        });

        // Codes: 0 shows loading, 1 hides the state view, 2 shows the fetch error, and 3 shows the
        // empty contacts view. Any other value changes nothing.
        mViewModel.showLoading().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                if (0 == integer) {
                    mViewBinding.stateView.showLoadView();
                    mViewBinding.stateView.setVisibility(View.VISIBLE);
                } else if (1 == integer) {
                    mViewBinding.stateView.setVisibility(View.GONE);
                } else if (2 == integer) {
                    mViewBinding.stateView.showErrorView(R.drawable.chat_record_search_empty, "数据获取失败", false);
                    mViewBinding.stateView.setVisibility(View.VISIBLE);
                } else if (3 == integer) {
                    mViewBinding.stateView.setVisibility(View.VISIBLE);
                    mViewBinding.stateView.showEmptyView(R.drawable.empty_no_data, "暂无联系人", "");
                }
            }
        });

    }

    /**
     * 当前岗位部门类型是否为0206或以03开头
     */
    private boolean isInParty() {
        UserPost post = UserManager.getInstance().getCurrentUserPost();
        // An empty type gives false. For example, "0206" and "0305" give true, while "0401" gives
        // false.
        return !TextUtils.isEmpty(post.getDeptStruType()) && (TextUtils.equals(post.getDeptStruType(), "0206") || (post.getDeptStruType().startsWith("03")));
    }

    private String getInPartyValue() {
        UserPost post = UserManager.getInstance().getCurrentUserPost();
        // Non-root department requests pass this value, the department id for in-party users and
        // "" otherwise.
        return isInParty() ? post.getDeptId() : "";
    }

    private String getUserStruType() {
        UserPost post = UserManager.getInstance().getCurrentUserPost();
        // Only "0206" and "0301" map to the subcontractor name, and "0303" maps to the owner name.
        // Other in-party codes such as "0302" return "", so no filtering happens for them.
        if (!TextUtils.isEmpty(post.getDeptStruType()) && (TextUtils.equals(post.getDeptStruType(), "0206") || TextUtils.equals(post.getDeptStruType(), "0301"))) {
            return "分包商";
        }
        if (!TextUtils.isEmpty(post.getDeptStruType()) && TextUtils.equals(post.getDeptStruType(), "0303")) {
            return "业主";
        }
        return "";
    }

    private void clear() {
        // Empties the search result employees and points the adapter back at the main
        // organizationEx.
        searchOrganizationEx.getEmployees().clear();
        mViewBinding.breadCrumbsView.setVisibility(View.VISIBLE);
        adapter.setOrganizationEx(organizationEx);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected OrganizationMemberListFragmentModel initViewModel() {
        // Activity-scoped, so the title posted here is shared with the host; the fragment's own
        // data model stays fragment-scoped.
        organizationMemberListModel = new ViewModelProvider(requireActivity()).get(OrganizationMemberListModel.class);
        return new ViewModelProvider(this).get(OrganizationMemberListFragmentModel.class);
    }

    @Override
    public void onOrganizationClick(Organization org) {
        // Flags navigation for the host before the new level loads.
        breadCrumbsViewChanged = true;
        currentOrganization = org;
        // Paging must be reset before the request so the first result replaces the old level's
        // employees.
        clearPageMessage();
        Map<String, Object> map = new HashMap<>();
        map.put("org", org);
        mViewBinding.breadCrumbsView.addTab(org.getStruName(), map);
        updateTitle();
        // Deeper levels send the in-party department id, unlike the root level.
        mViewModel.getStruByParentId(org.getStruId(), getInPartyValue());
        mViewModel.getUsersByParentId(org.getStruId(), "", "", size, current);
    }

    @Override
    public void onEmployeeClick(Employee_Record employee) {
        // In assignment mode, resolve the chosen employee's id within the current organization and
        // project; the result comes back through getBusinessUserResult.
        if (source == 1) {
            mViewModel.getOutIdById(employee.getUserId(), currentOrganization.getStruId(), projectId);
            return;
        }
        // The user id is passed as both the id arguments of the profile route.
        RouteUtils.routeToUserInfoActivity(getActivity(), employee.getUserId(), employee.getUserId());
    }

    @Override
    public void onAdded(BreadCrumbsView.Tab tab) {
    }

    @Override
    public void onRemoved(BreadCrumbsView.Tab tab) {
    }

    @Override
    public void onActivated(BreadCrumbsView.Tab tab) {
        // The paging reset happens before the root check, so it also runs when the activity is
        // about to finish.
        breadCrumbsViewChanged = true;
        clearPageMessage();
        Map<String, Object> value = tab.getValue();
        // Only the root "通讯录" tab has no value, so activating it leaves the screen.
        if (value == null) {
            getActivity().finish();
            return;
        }
        updateTitle();
        Organization org = (Organization) value.get("org");
        currentOrganization = org;
        // The root level uses the same empty argument as the first load; every other tab sends the
        // in-party value.
        if (TextUtils.equals(firstParentId, org.getStruId())) {
            mViewModel.getStruByParentId(org.getStruId(), "");
        } else {
            mViewModel.getStruByParentId(org.getStruId(), getInPartyValue());
        }
        mViewModel.getUsersByParentId(org.getStruId(), "", "", size, current);
    }

    /**
     * 切换部门清空参数
     */
    private void clearPageMessage() {
        current = 1;
        records.clear();
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        // The dialog has one entry, "呼叫" followed by the mobile number. substring(2) strips that
        // two-character prefix, so only the number is dialled.
        if (event.getType() == EventConstant.EVENT_TYPE_CLICK_EMPLOY_TO_PHONE) {
            String[] selections = new String[1];
            selections[0] = "呼叫" + ((Employee_Record) event.getData()).mobile;
            int[] selectionsColor = new int[1];
            selectionsColor[0] = R.color.main_color;
            BottomSelectDialog.Builder builder = new BottomSelectDialog.Builder();
            builder.setSelectionsColor(selectionsColor);
            builder.setSelections(selections);
            BottomSelectDialog dialog = builder.build();
            dialog.setOnSelectListener(new BottomSelectDialog.OnSelectListener() {
                @Override
                public void onSelect(int index) {
                    // The call is placed only after CALL_PHONE is granted; a denial does nothing.
                    PermissionRequestManagerUtils.getInstance().requestRuntimePermission(requireActivity(), Manifest.permission.CALL_PHONE, new PermissionRequestCallback() {
                        @Override
                        public void onPermissionRequestSuccess(List<String> permissions) {
                            CallUtil.callDirect(requireActivity(), selections[index].substring(2));
                        }

                        @Override
                        public void onPermissionRequestFail(List<String> permissions) {

                        }
                    });
                }
            });
            dialog.show(getChildFragmentManager(), null);

        } else if (event.getType() == EventConstant.EVENT_TYPE_CLICK_ORGANIZATION_TO_CONTRACT) {
            // Re-roots the tree the same way initObserver does, but clears the existing tabs
            // first. An event with an empty struId is ignored, and the stored path fields are
            // still overwritten.
            Map<String, String> map = (Map<String, String>) event.getData();
            struId = map.get("struId");
            struName = map.get("struName");
            allPath = map.get("allPath");
            allPathName = map.get("allPathName");
            if (!TextUtils.isEmpty(struId)) {
                mViewBinding.breadCrumbsView.clearAllTab();
                mViewBinding.breadCrumbsView.addTab("通讯录", null);
                // currentOrganization can be null if the event arrives before initObserver has
                // run.
                if (currentOrganization == null) {
                    currentOrganization = new Organization();
                }
                currentOrganization.setStruId(struId);
                currentOrganization.setStruName(struName);
                firstParentId = currentOrganization.getStruId();
                if (!TextUtils.isEmpty(allPathName) && !TextUtils.isEmpty(allPath)) {
                    String[] split = allPath.split(">>");
                    String[] names = allPathName.split(">>");
                    for (int i = 0; i < split.length; i++) {
                        if (names.length > i) {
                            Map<String, Object> tabValue = new HashMap<>();
                            Organization bread = new Organization();
                            bread.setStruId(split[i]);
                            bread.setStruName(names[i]);
                            tabValue.put("org", bread);
                            mViewBinding.breadCrumbsView.addTab(bread.getStruName(), tabValue);
                        }
                    }
                }
                // records are not cleared here; with current set to 1, the next employee result
                // replaces them.
                current = 1;
                mViewModel.getStruByParentId(currentOrganization.getStruId(), "");
                mViewModel.getUsersByParentId(currentOrganization.getStruId(), "", "", size, current);
            }
        } else if (event.getType() == EventConstant.EVENT_TYPE_UPDATE_CONTRACT_USER_AVATAR) {
            // Every record with a matching userId gets the new avatar, and the list is redrawn
            // without a reload.
            Map<String, String> map = (Map<String, String>) event.getData();
            String userId = map.get("userId");
            String avatar = map.get("avatar");
            for (Employee_Record record : records) {
                if (TextUtils.equals(userId, record.getUserId())) {
                    record.setAvatar(avatar);
                }
            }
            organizationEx.setEmployees(records);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 返回上层部门
     */
    public void backUpMember() {
        // With only the root tab, size minus 2 is -1, so the activity finishes. With two tabs,
        // index 0, the root tab, is selected.
        if ((mViewBinding.breadCrumbsView.getTabList().size() - 2) >= 0) {
            mViewBinding.breadCrumbsView.selectAt(mViewBinding.breadCrumbsView.getTabList().size() - 2);
        } else {
            getActivity().finish();
        }
    }

    private void updateTitle() {
        // Does nothing once the binding is gone or when there are no tabs.
        if (mViewBinding != null && mViewBinding.breadCrumbsView.getLastTab() != null) {
            String title = mViewBinding.breadCrumbsView.getLastTab().getContent();
            organizationMemberListModel.titleData.postValue(title);
        }
    }

    /**
     * Lets the host check whether the user navigated inside the tree since the last reset.
     */
    public boolean isBreadCrumbsViewChanged() {
        return breadCrumbsViewChanged;
    }

    /**
     * Clears the navigation flag; the next department click or tab activation sets it again.
     */
    public void reset() {
        breadCrumbsViewChanged = false;
    }

}
