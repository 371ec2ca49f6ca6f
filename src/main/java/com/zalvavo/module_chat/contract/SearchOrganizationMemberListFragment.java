/*
 * Searches members and sub-organizations of the user's organization as the query text changes, and
 * shows both in one list through OrganizationMemberListAdapter. Each text change resets paging and
 * bumps a generation counter. It then asks the view model for matching organizations and for page
 * 1 of matching employees, and load-more asks for later pages with the same query. Employee pages
 * pass an avatar replacement step and are appended to searchRecords, which reaches the adapter
 * through the shared searchOrganizationEx along with the organization results. Responses for an
 * outdated query are dropped by comparing the search text and the generation.
 */
package com.zalvavo.module_chat.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.FragmentSearchOrganizationMemberListBinding;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.BusinessUserInfoModel;
import com.zalvavo.module_comm.model.Employee;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.model.OrganizationEx;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_comm.widget.SearchView;
import com.zalvavo.module_comm.widget.refresh.ChatFootHeader;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.listener.OnLoadMoreListener;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.annotation.StateView;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.listener.OnReplaceResultListener;
import io.rong.imkit.task.UserTask;
import io.rong.imkit.utils.RouteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录-组织成员搜索Fragment
 */
@EventBus
@StateView
public class SearchOrganizationMemberListFragment extends CommVmFragment<FragmentSearchOrganizationMemberListBinding, OrganizationMemberListFragmentModel>
        implements OrganizationMemberListAdapter.OnOrganizationMemberClickListener{

    private Organization currentOrganization;
    private OrganizationMemberListAdapter adapter;
    /**
     * Page size sent with every employee request.
     */
    private int size =15;
    /**
     * One-based page number, reset to 1 by clearPageMessage and raised by load-more.
     */
    private int current= 1;
    private String search;
    /**
     * Single container holding both result kinds; the adapter renders whatever it holds.
     */
    private OrganizationEx searchOrganizationEx;


    public static SearchOrganizationMemberListFragment getInstance(Bundle bundle) {
        SearchOrganizationMemberListFragment fragment = new SearchOrganizationMemberListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected FragmentSearchOrganizationMemberListBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSearchOrganizationMemberListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        super.initView();

        mViewBinding.tvSearch.setSearchHintText("搜索成员或组织");
        currentOrganization = new Organization();
        // Users whose post passes isInParty take the company id and name of their current post as
        // the root organization. Everyone else uses the organization id from the user info with a
        // fixed display name.
        if (isInParty()) {
            currentOrganization.setStruId(UserManager.getInstance().getCurrentUserPost().getCompanyId());
            currentOrganization.setStruName(UserManager.getInstance().getCurrentUserPost().getCompanyName());
        } else {
            currentOrganization.setStruId(UserManager.getInstance().getUserInfo().getOrganizationId());
            currentOrganization.setStruName("样例集团");
        }

        // The same drawable is passed for all three state images, each state with its own text;
        // the initial state stays until the first search.
        initSate(R.drawable.chat_record_search_init, R.drawable.chat_record_search_init, R.drawable.chat_record_search_init,
                "搜索成员或组织","暂无数据","数据获取失败数据");
        showInitView();

        ImageView imageView = mViewBinding.tvSearch.findViewById(R.id.iv_left);
        imageView.setBackgroundResource(R.drawable.comm_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        mViewBinding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    protected void initObserver() {
        EditText editText = mViewBinding.tvSearch.findViewById(R.id.editText);


        // Focus, cursor and keyboard are forced on so the user can type at once.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setCursorVisible(true);
        editText.requestFocus();

        CommUtils.showKeyBoard(getActivity(), editText);

        // Must exist before the observers and the query listener below, which all write into it.
        searchOrganizationEx = new OrganizationEx();
        mViewModel.getEmployees().observe(this, new Observer<Employee>() {

            @Override
            public void onChanged(Employee employee) {
                // A response whose search text differs from the current query belongs to an
                // earlier query and is ignored, so fast typing cannot mix results.
                if (!TextUtils.equals(employee.getSearch(), search)) {
                    return;
                }
                adapter.setSearch(employee.getSearch());
                List<Organization> organizations = mViewModel.getOrganizations().getValue();
                // The empty view needs both lists empty: no records gathered so far and no
                // organization result.
                if (searchRecords.size() ==0 && (organizations == null || organizations.size() == 0) ){
                        showEmptyView();
                }
                // An empty page means paging has reached its end, so load-more stays off until
                // clearPageMessage resets it.
                if (employee.getRecords().size() == 0) {
                    mViewBinding.swipeRefresh.finishLoadMoreWithNoMoreData();
                } else {
                    loadSuccess();
                    // Captured before the asynchronous avatar step. If the query changes
                    // meanwhile, clearPageMessage has bumped queryGeneration and the callback
                    // drops its records.
                    final int generation = queryGeneration;
                    new UserTask(requireContext()).replaceAvatar(employee.getRecords(), new OnReplaceResultListener() {
                        @Override
                        public void replaceResult(List<Employee_Record> listData) {
                            if (generation != queryGeneration) {
                                return;
                            }
                            searchRecords.addAll(listData);
                            searchOrganizationEx.setEmployees(searchRecords);
                            adapter.setOrganizationEx(searchOrganizationEx);
                            adapter.notifyDataSetChanged();
                            // Stops paging once all matches are loaded. With total 20 and page
                            // size 15, page 1 leaves 15 of 20 and keeps load-more open; page 2
                            // brings the count to 20 and ends it.
                            if (searchRecords.size() == employee.total)
                                mViewBinding.swipeRefresh.finishLoadMoreWithNoMoreData();
                            else
                                mViewBinding.swipeRefresh.finishLoadMore();
                        }
                    });
                }
            }
        });
        // The observers above dereference adapter, so it must be assigned before any value is
        // delivered to them.
        adapter = new OrganizationMemberListAdapter(this);
        adapter.setOnOrganizationMemberClickListener(this);
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.recyclerView.setAdapter(adapter);
        mViewBinding.tvSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public void onQueryTextChange(String newText) {
                search = newText.toString();
                // Runs on every change, including clearing the text, so paging, records and the
                // generation always restart with the new query.
                clearPageMessage();
                // Blank or whitespace-only text sends no request and only empties the list and
                // hides the keyboard.
                if (TextUtils.isEmpty(search.trim())){
                    clear();
                }else {
                    // Two independent requests whose results arrive through the organizations and
                    // employees observers in either order; each observer reads the other's current
                    // value to decide on the empty view.
                    mViewModel.getStruByParentIdSearch(search);
                    mViewModel.getUsersByParentId("",getSubParentIds(),search,size, current);
                }
            }
        });
        mViewBinding.swipeRefresh.setNestedScrollingEnabled(false);
        mViewBinding.swipeRefresh.setRefreshFooter(new ChatFootHeader(getContext()));
        mViewBinding.swipeRefresh.setEnableRefresh(false);
        mViewBinding.swipeRefresh.setEnableLoadMore(true);
        mViewBinding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before the request; search is unchanged, so the employees
                // observer keeps accepting these pages.
                current++;
                mViewModel.getUsersByParentId("",getSubParentIds(),search,size, current);
            }
        });

        mViewModel.getBusinessUserResult().observe(this, new Observer<BusinessUserInfoModel>() {
            @Override
            public void onChanged(BusinessUserInfoModel businessUserInfoModel) {
                // Builds the save request: isOut is fixed to "0" and the outside user id comes
                // from the business user result.
                Map<String, String> map = new HashMap<>();
                map.put("isOut", String.valueOf(0));
                map.put("outSubcontractUser", businessUserInfoModel.getOutUserId());
                mViewModel.saveSubcontract(map);
            }
        });
        mViewModel.isSaveResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Success shows a toast and closes the screen; failure only shows a toast and
                // stays.
                if (aBoolean) {
                    ToastUtil.getInstance().showLeftToast("指派成功");
                    getActivity().finish();
                } else {
                    ToastUtil.getInstance().showLeftToast("指派失败");
                }
            }
        });

        mViewModel.getOrganizations().observe(this, new Observer<List<Organization>>() {
            @Override
            public void onChanged(List<Organization> value) {
                // Scrolls back to the top for each new organization result.
                mViewBinding.recyclerView.smoothScrollToPosition(0);
                Employee employees = mViewModel.getEmployees().getValue();
                List<Employee_Record> records = new ArrayList<>();
                if (employees != null && employees.getRecords() != null) {
                    records = employees.getRecords();
                }
                // An empty organization result shows the empty view only if the current employees
                // value holds no records either.
                if (value == null || value.size() == 0) {
                    if (records.size() == 0) {
                        showEmptyView();
                    }
                } else {
                    loadSuccess();
                    String userStruType = getUserStruType();
                    List<Organization> result = new ArrayList<>();
                    // Keeps only organizations whose name equals the label from getUserStruType,
                    // and shows the full result when none match. An empty label therefore falls
                    // back to the whole list unless some organization has an empty name.
                    for (Organization organization : value) {
                        if (TextUtils.equals(userStruType, organization.getStruName())) {
                            result.add(organization);
                        }
                    }
                    if (result.size() > 0) {
                        searchOrganizationEx.setSubOrganizations(result);
                    } else {
                        searchOrganizationEx.setSubOrganizations(value);
                    }
                    adapter.setSearch(mViewModel.getSearch());
                    adapter.setOrganizationEx(searchOrganizationEx);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private String getUserStruType() {
        String userType = "";
        UserPost userPost = UserManager.getInstance().getCurrentUserPost();
        // Maps the department type code of the current post to a label used to filter
        // organizations. "0206" or "0301" give one label and "0303" gives the other; any other
        // code, empty or null, gives "".
        if (!TextUtils.isEmpty(userPost.getDeptStruType()) && (TextUtils.equals(userPost.getDeptStruType(), "0206") || TextUtils.equals(userPost.getDeptStruType(), "0301")))
            userType = "分包商";
        else if (!TextUtils.isEmpty(userPost.getDeptStruType()) && (TextUtils.equals(userPost.getDeptStruType(), "") || TextUtils.equals(userPost.getDeptStruType(), "0303")))
            userType = "业主";
        return userType;
    }


    private boolean isInParty() {
        UserPost userPost = UserManager.getInstance().getCurrentUserPost();
        // True when the department type is "0206" or any code starting with "03"; an empty or null
        // type gives false.
        return !TextUtils.isEmpty(userPost.getDeptStruType()) && (TextUtils.equals(userPost.getDeptStruType(), "0206")
                || userPost.getDeptStruType().startsWith("03"));
    }

    private void clear() {
        // Clears only when employees are shown; the organization list is cleared in the same
        // branch.
        if(searchOrganizationEx.getEmployees() != null && searchOrganizationEx.getEmployees().size() > 0) {
            searchOrganizationEx.getEmployees().clear();
            searchOrganizationEx.getSubOrganizations().clear();
            adapter.setOrganizationEx(searchOrganizationEx);
            adapter.notifyDataSetChanged();
        }
        CommUtils.hideKeyBoard(getActivity());
    }

    @Override
    protected OrganizationMemberListFragmentModel initViewModel() {
        return new ViewModelProvider(this).get(OrganizationMemberListFragmentModel.class);
    }

    @Override
    public void onOrganizationClick(Organization organization) {
        Map<String,Object> map = new HashMap<>();
        map.put("struId",organization.getStruId());
        map.put("struName",organization.getStruName());
        map.put("allPath",organization.getAllPath());
        map.put("allPathName",organization.getAllPathName());
        // Marks the opened member list as coming from a search result.
        map.put("searchResult","1");
        ARouterHelper.startActivity("/module_chat/contract/NewOrganizationMemberListActivity", map);
    }


    @Override
    public void onEmployeeClick(Employee_Record employee) {
        // The user id fills both id arguments of the route.
        RouteUtils.routeToUserInfoActivity(getActivity(), employee.getUserId(), employee.getUserId(), "txlssjgy");
    }

    private String getSubParentIds() {
        String parentIds = "";
        UserPost userPost = UserManager.getInstance().getCurrentUserPost();
        // Same condition as isInParty; for such users the ids are joined as companyId + "," +
        // deptId, e.g. "12,34", and otherwise an empty string is sent.
        if (!TextUtils.isEmpty(userPost.getDeptStruType()) && (TextUtils.equals(userPost.getDeptStruType(), "0206")
                || userPost.getDeptStruType().startsWith("03"))) {
            parentIds = userPost.getCompanyId() + "," + userPost.getDeptId();
        }
        return parentIds;
    }

    /**
     * Employees accumulated across the pages of the current query; cleared by clearPageMessage.
     */
    private List<Employee_Record> searchRecords = new ArrayList<>();

    /**
     * Incremented for every new query so that avatar results of an earlier query are ignored.
     */
    private int queryGeneration;

    /**
     * Resets the page to 1, drops accumulated records and organizations from the shown list, and
     * re-enables load-more after an earlier no-more-data state.
     */
    private void clearPageMessage() {
        queryGeneration++;
        current = 1;
        searchRecords.clear();
        if (searchOrganizationEx.getSubOrganizations() != null) {
            searchOrganizationEx.getSubOrganizations().clear();
        }
        adapter.notifyDataSetChanged();
        mViewBinding.swipeRefresh.resetNoMoreData();
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        if (event.getType() == EventConstant.EVENT_TYPE_UPDATE_CONTRACT_USER_AVATAR) {
            // The payload must be a map with userId and avatar entries; every loaded record with
            // that user id gets the new avatar, duplicates included.
            Map<String, String> params = (Map<String, String>) event.getData();
            String userId = params.get("userId");
            String avatar = params.get("avatar");
            for (Employee_Record record : searchRecords) {
                if (TextUtils.equals(userId, record.getUserId())) {
                    record.setAvatar(avatar);
                }
            }
            // Hands the updated list back to the container before the adapter redraws.
            searchOrganizationEx.setEmployees(searchRecords);
            adapter.notifyDataSetChanged();
        }
    }
}
