/*
 * Shows one organization node, taken from the fragment arguments, as a list of its child
 * organizations followed by a paged list of its employees. initObserver subscribes to the
 * fragment-scoped view model, sends one structure request and the first employee page, and turns
 * on load-more paging. Both kinds of result are written into the shared organizationEx, which the
 * adapter renders. dataIndex counts the responses so that the state view decides between empty and
 * hidden only once both have arrived. Organization clicks and title text go to an activity-scoped
 * model, and avatar-update events patch the cached employee records in place.
 */
package com.zalvavo.module_chat.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.FragmentOrganizationMemberListNewBinding;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.BusinessUserInfoModel;
import com.zalvavo.module_comm.model.Employee;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.model.OrganizationEx;
import com.zalvavo.module_comm.model.StruUserNumBean;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_comm.widget.refresh.ChatFootHeader;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.listener.OnLoadMoreListener;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.listener.OnReplaceResultListener;
import io.rong.imkit.task.UserTask;
import io.rong.imkit.utils.RouteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EventBus
public class NewOrganizationMemberListFragment extends CommVmFragment<FragmentOrganizationMemberListNewBinding, OrganizationMemberListFragmentModel> implements OrganizationMemberListAdapter.OnOrganizationMemberClickListener {
    /**
     * Argument keys; the flag read in initView uses the literal key "first" instead of a constant.
     */
    private static final String ARG_PARAM_STRU_ID = "struId";
    private static final String ARG_PARAM_STRU_NAME = "struName";
    private Organization currentOrganization;
    private OrganizationEx organizationEx;
    private String struId;
    private String struName;
    private OrganizationMemberListAdapter adapter;
    private OrganizationMemberListModel organizationMemberListModel;
    /**
     * When true, the structure request sends an empty second argument instead of the user's
     * department id.
     */
    private boolean isFirst;
    /**
     * Page size for employee requests; with 200, page 3 asks for records 401 to 600.
     */
    private int size = 200;
    /**
     * One-based page index: page 1 makes the employee observer replace records, and any later page
     * appends to them.
     */
    private int current = 1;
    private OrganizationEx searchOrganizationEx;

    /**
     * Employees gathered across all loaded pages; organizationEx is given this same list, so
     * appends and avatar patches show up in the adapter.
     */
    private List<Employee_Record> records = new ArrayList<>();
    /**
     * Cached for getTitle and getTitleNum; both stay null until the first organization or count
     * response arrives.
     */
    private String title;
    private String titleNum;
    /**
     * 已收到的后台数据返回次数（组织与人员）
     */
    private int dataIndex = 0;

    /**
     * The bundle is expected to carry the struId and struName strings and the "first" boolean.
     */
    public static NewOrganizationMemberListFragment getInstance(Bundle param) {
        NewOrganizationMemberListFragment fragment = new NewOrganizationMemberListFragment();
        fragment.setArguments(param);
        return fragment;
    }


    @Override
    protected FragmentOrganizationMemberListNewBinding initViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentOrganizationMemberListNewBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initView() {
        super.initView();
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Missing keys fall back to empty strings, but with no bundle at all struId and
            // struName stay null.
            struId = bundle.getString(ARG_PARAM_STRU_ID, "");
            struName = bundle.getString(ARG_PARAM_STRU_NAME, "");
            isFirst = bundle.getBoolean("first", false);
        }
        // Routes the state view's retry action to onReload.
        mViewBinding.stateView.setOnReloadListener(this);
    }

    @Override
    protected void initObserver() {
        // Built from the arguments read in initView, so initView must run before this method.
        currentOrganization = new Organization();
        currentOrganization.setStruId(struId);
        currentOrganization.setStruName(struName);

        organizationEx = new OrganizationEx();
        searchOrganizationEx = new OrganizationEx();
        mViewModel.getOrganizations().observe(this, new Observer<List<Organization>>() {
            @Override
            public void onChanged(List<Organization> organizations) {
                // Counts this response toward the two needed before the empty state is decided.
                dataIndex++;
                mViewBinding.recyclerView.smoothScrollToPosition(0);


                title = currentOrganization.getStruName();

                organizationMemberListModel.titleData.postValue(currentOrganization.getStruName());

                // Keeps only sub-organizations whose name equals the name mapped from the user's
                // department type. If nothing matches, the full list is shown; with [A, X] and
                // mapped name X only X stays, while an empty mapped name keeps the full list
                // unless some organization has an empty name.
                String userStruType = getUserStruType();
                // 过滤
                List<Organization> filterOrganizations = new ArrayList<>();
                for (Organization item : organizations) {
                    if (TextUtils.equals(userStruType, item.getStruName())) {
                        filterOrganizations.add(item);
                    }
                }

                if (filterOrganizations.size() > 0) {
                    organizationEx.setSubOrganizations(filterOrganizations);
                } else {
                    organizationEx.setSubOrganizations(organizations);
                }
                adapter.setOrganizationEx(organizationEx);
                adapter.notifyDataSetChanged();

                // Until both the organization and the employee responses have been counted, the
                // state view is left alone, so an early empty half does not show the empty view.
                if (dataIndex < 2) {
                    return;
                }
                if (records == null || organizationEx == null) {
                    return;
                }
                // The empty view appears only when both the employee list and the sub-organization
                // list are empty.
                if (records.isEmpty() && (organizationEx.getSubOrganizations() == null || organizationEx.getSubOrganizations().isEmpty())) {
                    mViewBinding.stateView.showEmptyView(R.drawable.empty_no_data, "暂无联系人", "");
                } else {
                    mViewBinding.stateView.setVisibility(View.GONE);
                }
            }
        });
        mViewModel.getEmployees().observe(this, new Observer<Employee>() {
            @Override
            public void onChanged(Employee employees) {
                dataIndex++;
                // A first-page response replaces earlier records, for example after a reload with
                // current still at 1.
                if (current == 1) {
                    records.clear();
                }
                List<Employee_Record> currentData = employees.getRecords();
                // An empty page ends paging for good and renders whatever records are already
                // gathered.
                if (currentData.size() == 0) {
                    organizationEx.setEmployees(records);
                    adapter.setOrganizationEx(organizationEx);
                    adapter.notifyDataSetChanged();

                    mViewBinding.swipeRefresh.finishLoadMoreWithNoMoreData();

                    if (dataIndex < 2) {
                        return;
                    }
                    if (records == null || organizationEx == null) {
                        return;
                    }
                    if (records.isEmpty() && (organizationEx.getSubOrganizations() == null || organizationEx.getSubOrganizations().isEmpty())) {
                        mViewBinding.stateView.showEmptyView(R.drawable.empty_no_data, "暂无联系人", "");
                    } else {
                        mViewBinding.stateView.setVisibility(View.GONE);
                    }
                    return;
                }
                // A non-empty page goes through UserTask.replaceAvatar first; the callback's own
                // records parameter shadows the field, hence the qualified this.
                new UserTask(requireContext()).replaceAvatar(employees.getRecords(), new OnReplaceResultListener() {
                    @Override
                    public void replaceResult(List<Employee_Record> records) {
                        NewOrganizationMemberListFragment.this.records.addAll(records);
                        organizationEx.setEmployees(NewOrganizationMemberListFragment.this.records);
                        adapter.setOrganizationEx(organizationEx);
                        adapter.notifyDataSetChanged();

                        // Paging ends when the gathered count equals the server total. With a
                        // total of 450 and size 200, page 1 gives 200, page 2 gives 400 and page 3
                        // gives 450, which stops load-more.
                        if (NewOrganizationMemberListFragment.this.records.size() == employees.total) {
                            mViewBinding.swipeRefresh.finishLoadMoreWithNoMoreData();
                        } else {
                            mViewBinding.swipeRefresh.resetNoMoreData();
                            mViewBinding.swipeRefresh.finishLoadMore();
                        }

                        if (dataIndex < 2) {
                            return;
                        }
                        if (NewOrganizationMemberListFragment.this.records == null || organizationEx == null) {
                            return;
                        }
                        if (NewOrganizationMemberListFragment.this.records.isEmpty() && (organizationEx.getSubOrganizations() == null || organizationEx.getSubOrganizations().isEmpty())) {
                            mViewBinding.stateView.showEmptyView(R.drawable.empty_no_data, "暂无联系人", "");
                        } else {
                            mViewBinding.stateView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });

        mViewModel.getStruUserNumBeanMutableLiveData().observe(this, new Observer<StruUserNumBean>() {
            @Override
            public void onChanged(StruUserNumBean struUserNumBean) {

                // Formats the structure total as "(n)", for example "(37)".
                titleNum = "(" + struUserNumBean.getStruTotal() + ")";

                organizationMemberListModel.titleNumData.postValue("(" + struUserNumBean.getStruTotal() + ")");
            }
        });

        // The second argument is empty at the first level or when isInParty is false; otherwise it
        // is the user's department id.
        mViewModel.getStruByParentId(currentOrganization.getStruId(), isFirst ? "" : getInPartyValue());

        // Asks for the first employee page with both filter strings empty.
        mViewModel.getUsersByParentId(currentOrganization.getStruId(), "", "", size, current);


        adapter = new OrganizationMemberListAdapter(this);
        adapter.setOnOrganizationMemberClickListener(this);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.recyclerView.setAdapter(adapter);


        mViewBinding.swipeRefresh.setNestedScrollingEnabled(false);
        mViewBinding.swipeRefresh.setRefreshFooter(new ChatFootHeader(getContext()));
        // Pull-to-refresh is off, so the footer's load-more is the only gesture that fetches data.
        mViewBinding.swipeRefresh.setEnableRefresh(false);
        mViewBinding.swipeRefresh.setEnableLoadMore(true);
        mViewBinding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves to the next page before the request, so the employee observer appends the
                // result.
                current++;
                mViewModel.getUsersByParentId(currentOrganization.getStruId(), "", "", size, current);
            }
        });

        // Saves the looked-up user's out id as the subcontract user, with isOut set to "0".
        mViewModel.getBusinessUserResult().observe(this, new Observer<BusinessUserInfoModel>() {
            @Override
            public void onChanged(BusinessUserInfoModel businessUserInfoModel) {
                Map<String, String> map = new HashMap<>();
                map.put("isOut", String.valueOf(0));
                map.put("outSubcontractUser", businessUserInfoModel.getOutUserId());

                mViewModel.saveSubcontract(map);
            }
        });

        mViewModel.isSaveResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // On success the host activity is finished; on failure only a toast is shown and
                // the screen stays.
                if (aBoolean) {
                    ToastUtil.getInstance().showLeftToast("指派成功");
                    getActivity().finish();
                } else {
                    ToastUtil.getInstance().showLeftToast("指派失败");
                }
            }
        });

        mViewModel.showLoading().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Loading codes: 0 shows the spinner, 1 applies the same two-response empty check
                // as the data observers, 2 shows a retryable error, and 3 forces the empty view.
                if (0 == integer) {
                    mViewBinding.stateView.showLoadView();
                    mViewBinding.stateView.setVisibility(View.VISIBLE);
                } else if (1 == integer) {
                    if (dataIndex < 2) {
                        return;
                    }
                    if (records == null || organizationEx == null) {
                        return;
                    }
                    if (records.isEmpty() && (organizationEx.getSubOrganizations() == null || organizationEx.getSubOrganizations().isEmpty())) {
                        mViewBinding.stateView.showEmptyView(R.drawable.empty_no_data, "暂无联系人", "");
                    } else {
                        mViewBinding.stateView.setVisibility(View.GONE);
                    }
                } else if (2 == integer) {
                    mViewBinding.stateView.showErrorView(R.drawable.chat_record_search_empty, "服务开小差了，点击重试", true);
                    mViewBinding.stateView.setVisibility(View.VISIBLE);
                } else if (3 == integer) {
                    mViewBinding.stateView.setVisibility(View.VISIBLE);
                    mViewBinding.stateView.showEmptyView(R.drawable.empty_no_data, "暂无联系人", "");
                }
            }
        });


        // 初始化状态
        dataIndex = 0;

    }


    /**
     * 数据加载失败时进行重新加载
     */
    @Override
    public void onReload() {
        super.onReload();
        // Sends both requests again with current unchanged, so after load-more it fetches the
        // latest page rather than page 1, and the employee observer appends instead of replacing.
        mViewModel.getStruByParentId(currentOrganization.getStruId(), isFirst ? "" : getInPartyValue());
        mViewModel.getUsersByParentId(currentOrganization.getStruId(), "", "", size, current);

        // 状态重置
        dataIndex = 0;
    }

    /**
     * True when the current user's department type equals "0206" or starts with "03"; the current
     * user post is used without a null check.
     */
    private boolean isInParty() {
        UserPost currentUserPost = UserManager.getInstance().getCurrentUserPost();
        if (!TextUtils.isEmpty(currentUserPost.getDeptStruType())) {
            if (TextUtils.equals(currentUserPost.getDeptStruType(), "0206")
                    || currentUserPost.getDeptStruType().startsWith("03")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Supplies the department id that narrows the structure request, or an empty string when
     * isInParty is false.
     */
    private String getInPartyValue() {
        UserPost currentUserPost = UserManager.getInstance().getCurrentUserPost();
        if (isInParty()) {
            return currentUserPost.getDeptId();
        }
        return "";
    }

    /**
     * Maps the department type to the organization name used by the filter in the organizations
     * observer: "0206" and "0301" give the first fixed name, "0303" gives the second, and any
     * other value gives an empty string.
     */
    private String getUserStruType() {
        UserPost currentUserPost = UserManager.getInstance().getCurrentUserPost();
        if (!TextUtils.isEmpty(currentUserPost.getDeptStruType())) {
            if (TextUtils.equals(currentUserPost.getDeptStruType(), "0206")
                    || TextUtils.equals(currentUserPost.getDeptStruType(), "0301")) {
                return "分包商";
            }
        }
        if (!TextUtils.isEmpty(currentUserPost.getDeptStruType())) {
            if (TextUtils.equals(currentUserPost.getDeptStruType(), "0303")) {
                return "业主";
            }
        }
        return "";
    }

    private void clear() {
        // Empties the employee list of searchOrganizationEx, then points the adapter back at
        // organizationEx.
        searchOrganizationEx.getEmployees().clear();
        adapter.setOrganizationEx(organizationEx);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected OrganizationMemberListFragmentModel initViewModel() {
        // The activity-scoped model carries titles and organization clicks to the host; it is set
        // here before any observer that posts to it is registered.
        organizationMemberListModel = new ViewModelProvider(requireActivity()).get(OrganizationMemberListModel.class);
        return new ViewModelProvider(this).get(OrganizationMemberListFragmentModel.class);
    }

    @Override
    public void onOrganizationClick(Organization og) {
        Bundle bundle = new Bundle();
        bundle.putString("struId", og.getStruId());
        bundle.putString("struName", og.getStruName());

        organizationMemberListModel.getClickOrganizationData().postValue(bundle);
    }


    @Override
    public void onEmployeeClick(Employee_Record employee) {
        // Passes the employee's user id both as the target id and as the second id, tagged "txl".
        RouteUtils.routeToUserInfoActivity(getActivity(), employee.getUserId(), employee.getUserId(), "txl");
    }

    public String getStruId() {
        return struId;
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        // 用户头像更新事件
        if (event.getType() == EventConstant.EVENT_TYPE_UPDATE_CONTRACT_USER_AVATAR) {
            // The event data is cast without a check to a String map that must hold the userId and
            // avatar keys.
            Map<String, String> data = (Map<String, String>) event.getData();
            String userId = data.get("userId");
            String avatar = data.get("avatar");
            // Updates every record with a matching user id, so duplicate entries across pages all
            // get the new avatar.
            for (Employee_Record record : records) {
                if (TextUtils.equals(userId, record.getUserId())) {
                    record.setAvatar(avatar);
                }
            }
            organizationEx.setEmployees(records);
            adapter.notifyDataSetChanged();
        }
    }

    public String getTitle() {
        return title;
    }

    public String getTitleNum() {
        return titleNum;
    }
}
