/*
 * Lets the user walk down an organization tree and pick employees and organizations, one level at
 * a time. Each opened level is a PickOrganizationMemberListView stacked in flContainer and kept in
 * views, with the top level at the end of the list. The breadcrumb bar gets one tab per opened
 * organization. Activating a tab pops the levels above it, or rebuilds from that organization.
 * Checks are written to the activity-scoped OrganizationMemberListModel, so they survive leaving a
 * level. Bus events and the public methods push the selection and avatars back into the level
 * views.
 */
package com.zalvavo.module_chat.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.contract.model.OrganizationEmployeeBean;
import com.zalvavo.module_chat.databinding.FragmentPickOrganizationMemberListNewBinding;
import com.zalvavo.module_chat.widget.BreadCrumbsView;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.model.OrganizationEx;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_comm.constant.EventConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选择联系人
@EventBus
public class NewPickOrganizationMemberListFragment extends CommVmFragment<FragmentPickOrganizationMemberListNewBinding, PickOrganizationMemberListModel> implements BreadCrumbsView.OnTabListener {

    /**
     * Scoped to the activity through ViewModelProvider(requireActivity()), so every fragment of
     * the same activity gets this instance and its selection lists.
     */
    private OrganizationMemberListModel organizationMemberListModel;
    /**
     * Set to true whenever a tab is activated or an organization is opened. With a preset path,
     * backUpMember pops nothing until this is true.
     */
    private boolean breadCrumbsViewChanged;
    /**
     * Forwarded as "group_add_member_ids" to levels opened by an organization click. A null
     * argument is replaced by an empty string, so later reads never see null.
     */
    private String memberIds = "";

    //面包屑第一个tab的组织架构id
    private String struId;
    private String struName;
    //路径中第一个机构的id
    private String firstStruId;
    /**
     * allPath and allPathName are ">>"-separated lists paired by index. For example, "a>>b" with
     * "A>>B" gives tabs A(a) and B(b).
     */
    private String allPath;
    private String allPathName;
    //存储每一个选择人员的View对象
    private List<PickOrganizationMemberListView> views = new ArrayList<>();

    /**
     * The bundle becomes the fragment arguments, read in initView.
     */
    public static NewPickOrganizationMemberListFragment getInstance(Bundle bundle) {
        NewPickOrganizationMemberListFragment fragment = new NewPickOrganizationMemberListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stays 0 when the argument is absent. createDataView copies it into every level's bundle.
     */
    private int selectMaxCount = 0;
    private String selectContactType;

    @Override
    protected FragmentPickOrganizationMemberListNewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Uses the fragment's own inflater with no parent, so both parameters go unused.
        return FragmentPickOrganizationMemberListNewBinding.inflate(getLayoutInflater());
    }

    /**
     * Steps back one level and returns true when it did so. It returns false when there is nothing
     * to pop, so the caller can close the screen. A pop needs more than two tabs: with tabs [X, A,
     * B] it removes B's view and selects tab index 1.
     */
    public boolean backUpMember() {
        // When a path was preset, the branch below only runs after the user has navigated at least
        // once.
        if (!TextUtils.isEmpty(allPath)) {
            if (breadCrumbsViewChanged && mViewBinding.breadCrumbsView.getTabList().size() - 2 > 0) {
                if (views.size() > 0) {
                    removeDataView(views.get(views.size() - 1));
                    mViewBinding.breadCrumbsView.selectAt(mViewBinding.breadCrumbsView.getTabList().size() - 2);
                    if (views.size() > 0) {
                        // Re-sends the select-all state of the level now on top, so the shared
                        // select-all control matches it.
                        organizationMemberListModel.getAllDatas().postValue(views.get(views.size() - 1).checkUserAndOrganizationIsAllSelected());
                    }
                } else {
                    // No level view is left, so a fresh one is built for the root organization.
                    // Its struId key is empty when the root is the path's first organization,
                    // otherwise CommUtils.getInPartyValue().
                    mViewBinding.flContainer.removeAllViews();
                    Bundle bundle = new Bundle();
                    bundle.putString("parentId", struId);
                    bundle.putString("struId", TextUtils.equals(struId, firstStruId) ? "" : CommUtils.getInPartyValue());
                    bundle.putString("contact_select_type", selectContactType);
                    createDataView(bundle);
                }

                return true;
            }
        } else {
            // Without a preset path, the select-all state is posted before the previous tab is
            // selected, which is the reverse of the branch above.
            if (mViewBinding.breadCrumbsView.getTabList().size() - 2 > 0) {
                if (views.size() > 0) {
                    removeDataView(views.get(views.size() - 1));
                    if (views.size() > 0) {
                        organizationMemberListModel.getAllDatas().postValue(views.get(views.size() - 1).checkUserAndOrganizationIsAllSelected());
                    }
                    mViewBinding.breadCrumbsView.selectAt(mViewBinding.breadCrumbsView.getTabList().size() - 2);
                }

                return true;
            }
        }


        return false;
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        if (event.getType() == EventConstant.EVENT_TYPE_PICK_EMPLOYEE) {
            if (event.getData() != null) {
                if (event.getData() instanceof OrganizationEmployeeBean) {
                    OrganizationEmployeeBean data = (OrganizationEmployeeBean) event.getData();
                    List<Employee_Record> employeeRecords = data.getEmployeeRecords();
                    // Skipped when the event holds no employees or the model has no employee list
                    // yet.
                    if (employeeRecords.size() > 0 && organizationMemberListModel.userCheckStatusUpdateLiveDatas().getValue() != null) {
                        List<Employee_Record> selectRecords = new ArrayList<>();
                        selectRecords.addAll(organizationMemberListModel.userCheckStatusUpdateLiveDatas().getValue());
                        for (Employee_Record record : organizationMemberListModel.userCheckStatusUpdateLiveDatas().getValue()) {
                            for (Employee_Record employeeRecord : employeeRecords) {
                                if (record.getUserId().equals(employeeRecord.getUserId())) {
                                    // Removes from the copy, not from the list being iterated,
                                    // which avoids ConcurrentModificationException.
                                    selectRecords.remove(record);
                                    break;
                                }
                            }
                        }
                        for (PickOrganizationMemberListView memberListView : views) {
                            memberListView.setSelectEmployees(selectRecords);
                        }
                    }
                    List<Organization> organizations = data.getOrganizations();
                    if (organizations.size() > 0 && organizationMemberListModel.getSelectOrganizations() != null) {
                        List<Organization> selectOrganizations = new ArrayList<>();
                        selectOrganizations.addAll(organizationMemberListModel.getSelectOrganizations());
                        for (Organization organization : organizationMemberListModel.getSelectOrganizations()) {
                            for (Organization removedOrganization : organizations) {
                                // Organizations are matched by struId through TextUtils.equals,
                                // which also treats two null ids as equal.
                                if (TextUtils.equals(organization.getStruId(), removedOrganization.getStruId())) {
                                    selectOrganizations.remove(organization);
                                    break;
                                }
                            }
                        }
                        for (PickOrganizationMemberListView memberListView : views) {
                            memberListView.setSelectOrganizations(selectOrganizations);
                        }
                    }
                }
            }
        } else if (event.getType() == EventConstant.EVENT_TYPE_UPDATE_CONTRACT_USER_AVATAR) {
            // The event data is cast to a String map without a check before being handed to each
            // view.
            Map<String, String> data = (Map<String, String>) event.getData();
            for (PickOrganizationMemberListView memberListView : views) {
                memberListView.updateAvatar(data);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments() != null) {
            memberIds = getArguments().getString("group_add_member_ids");
            struId = getArguments().getString("struId");
            struName = getArguments().getString("struName");
            allPath = getArguments().getString("allPath");
            allPathName = getArguments().getString("allPathName");
            selectMaxCount = getArguments().getInt("contact_select_max_count", 0);
            selectContactType = getArguments().getString("contact_select_type");
            if (memberIds == null) {
                memberIds = "";
            }
        }

        if (TextUtils.isEmpty(struId)) {
            // Falls back to the current post's company when CommUtils.isInParty() holds, otherwise
            // to the user's organization id with a fixed name.
            if (CommUtils.isInParty()) {
                struId = UserManager.getInstance().getCurrentUserPost().getCompanyId();
                struName = UserManager.getInstance().getCurrentUserPost().getCompanyName();
            } else {
                struId = UserManager.getInstance().getUserInfo().getOrganizationId();
                struName = "示例单位";
            }
        }
        initBreadCrumbs();

        mViewBinding.stateView.setOnReloadListener(this);
    }

    private void initBreadCrumbs() {
        mViewBinding.breadCrumbsView.setOnTabListener(this);
        if (!TextUtils.isEmpty(allPathName) && !TextUtils.isEmpty(allPath)) {
            // Builds one tab per id that also has a name. For example, ids "a>>b>>c" with names
            // "A>>B" give only two tabs.
            String[] struIds = allPath.split(">>");
            String[] struNames = allPathName.split(">>");
            // firstStruId is set only from a path. Without one it stays null.
            firstStruId = struIds[0];
            for (int i = 0; i < struIds.length; i++) {
                if (struNames.length > i) {
                    addBreadCrumbs(struIds[i], struNames[i]);
                }
            }
        } else {
            addBreadCrumbs(struId, struName);
        }


    }

    /**
     * The tab value map stores the Organization under "org". onActivated reads it back from there
     * to find the matching level.
     */
    private void addBreadCrumbs(String struId, String struName) {
        Map<String, Object> map = new HashMap<>();
        Organization organization = new Organization();
        organization.setStruId(struId);
        organization.setStruName(struName);
        map.put("org", organization);
        mViewBinding.breadCrumbsView.addTab(organization.getStruName(), map);
    }

    @Override
    protected void initObserver() {
        Bundle bundle = new Bundle();
        bundle.putString("parentId", struId);
        bundle.putString("struId", "");
        createDataView(bundle);
        // 设置加载状态：0 加载中，1 成功，2 失败
        mViewModel.showLoading().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer mLoadingStatus) {
                // The Integer is unboxed here. Any value other than 0, 1 or 2 leaves stateView
                // unchanged.
                if (mLoadingStatus == 0) {
                    // 数据加载中，显示加载布局
                    mViewBinding.stateView.showLoadView();
                    mViewBinding.stateView.setVisibility(View.VISIBLE);
                } else if (1 == mLoadingStatus) {
                    // 数据成功加载，隐藏 loading 布局
                    mViewBinding.stateView.setVisibility(View.GONE);
                } else if (2 == mLoadingStatus) {
                    // 数据加载失败，显示错误提示并且添加可以重新加载的按钮
                    mViewBinding.stateView.showErrorView(R.drawable.chat_record_search_empty, "服务开小差了，点击重试", true);
                    mViewBinding.stateView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();
        // Retries only the level on top, which is the one whose load fed the error view. This
        // needs at least one level in views.
        views.get(views.size() - 1).reload();
    }

    @Override
    protected PickOrganizationMemberListModel initViewModel() {
        //获取Activity共享的选择人员信息
        organizationMemberListModel = new ViewModelProvider(requireActivity()).get(OrganizationMemberListModel.class);
        return new ViewModelProvider(this).get(PickOrganizationMemberListModel.class);
    }


    @Override
    public void onActivated(BreadCrumbsView.Tab tab) {
        breadCrumbsViewChanged = true;
        Map<String, Object> value = tab.getValue();
        if (value == null) {
            requireActivity().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } else {
            int pos = -1;
            String struId = ((Organization) value.get("org")).getStruId();
            for (int i = 0; i < views.size(); i++) {
                if (TextUtils.equals(struId, views.get(i).getStruId())) {
                    pos = i;
                    break;
                }
            }
            if (pos != -1) {
                // Always removes the last view, so the loop shrinks views down to pos + 1 entries.
                while (views.size() > pos + 1) {
                    removeDataView(views.get(views.size() - 1));
                }
                if (views.size() > 0) {
                    organizationMemberListModel.getAllDatas().postValue(views.get(views.size() - 1).checkUserAndOrganizationIsAllSelected());
                }
            } else {
                mViewBinding.flContainer.removeAllViews();
                views.clear();
                Bundle bundle = new Bundle();
                bundle.putString("parentId", struId);
                bundle.putString("struId", TextUtils.equals(struId, firstStruId) ? "" : CommUtils.getInPartyValue());
                createDataView(bundle);
            }
        }
    }

    @Override
    public void onAdded(BreadCrumbsView.Tab tab) {

    }

    @Override
    public void onRemoved(BreadCrumbsView.Tab tab) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Every level gets the max count and select type appended, plus the model's current
     * organization and employee selections. Clicking an organization adds a tab and stacks a new
     * level through a recursive call. Checks go to the shared model, and load statuses go to this
     * fragment's model.
     */
    private void createDataView(Bundle bundle) {
        bundle.putInt("contact_select_max_count", selectMaxCount);
        bundle.putString("contact_select_type", selectContactType);
        PickOrganizationMemberListView memberListView = new PickOrganizationMemberListView(requireActivity(), bundle, organizationMemberListModel.getSelectOrganizations(), organizationMemberListModel.userCheckStatusUpdateLiveDatas().getValue(), new PickOrganizationMemberListView.OnViewClickListener() {
            @Override
            public void onOrganizationClick(Organization organization) {
                breadCrumbsViewChanged = true;
                addBreadCrumbs(organization.getStruId(), organization.getStruName());
                Bundle bundle = new Bundle();
                bundle.putString("parentId", organization.getStruId());
                bundle.putString("struId", TextUtils.equals(organization.getStruId(), firstStruId) ? "" : CommUtils.getInPartyValue());
                bundle.putString("group_add_member_ids", memberIds);
                createDataView(bundle);
            }

            @Override
            public void checkOrganization(Organization organization, boolean check) {
                // Null organizations and records are ignored, so the shared model only receives
                // real items.
                if (organization != null) {
                    organizationMemberListModel.checkOrganization(organization, check);
                }
            }

            @Override
            public void onEmployeeCheck(Employee_Record record, boolean check) {
                if (record != null) {
                    organizationMemberListModel.checkUser(record, check);
                }
            }

            @Override
            public void changeCheckAllState(boolean check) {
                // postValue hands the value to the main thread later, so observers see it
                // asynchronously.
                organizationMemberListModel.getAllDatas().postValue(check);
            }

            @Override
            public void loadDataState(int status) {
                mViewModel.showLoading().postValue(status);
            }
        });
        // The view is added to the container and the list in the same order, so the last list
        // entry is always the visible top level.
        mViewBinding.flContainer.addView(memberListView);
        views.add(memberListView);
    }

    private void removeDataView(PickOrganizationMemberListView memberListView) {
        mViewBinding.flContainer.removeView(memberListView);
        views.remove(memberListView);
    }

    public OrganizationEx getCurrentViewOrganizationEx() {
        // Reads the top level, so at least one level must exist.
        return views.get(views.size() - 1).getOrganizationEx();
    }

    //清除当前界面所有选择人员的状态
    public void clearAllSelectUserStatus() {
        // Only the top level is cleared. Levels below keep their state until they are shown again.
        if (views.size() > 0) {
            views.get(views.size() - 1).clearAllSelectUserStatus();
        }
    }

    //更新当前界面所有选择人员的状态
    public void updateAllSelectUserStatus() {
        if (views.size() > 0) {
            views.get(views.size() - 1).updateAllSelectUserStatus();
        }
    }

    public boolean checkUserAndOrganizationIsAllSelected() {
        if (views.size() > 0) {
            return views.get(views.size() - 1).checkUserAndOrganizationIsAllSelected();
        }
        // Returns false when no level exists.
        return false;
    }

    public void updateHistoryData(List<Organization> organizations, List<Employee_Record> employeeRecords) {
        // Unlike the status methods above, this reaches every level, not only the top one.
        for (PickOrganizationMemberListView memberListView : views) {
            memberListView.updateHistoryData(organizations, employeeRecords);
        }
    }
}
