/*
 * Screen for picking employees and organizations: a root member-list fragment, a debounced search
 * fragment and an organization fragment opened from search are stacked in one container. The size
 * of the fragments list tells every handler which of them is active. Ticks reach two view-model
 * observers, which update a horizontal strip of picked items and the footer ("已选择…" count,
 * select-all box, confirm button). The confirm button then creates a group, adds members to a
 * group, or returns the picked users, depending on the contact_select_type extra. Fields filled in
 * initRightBtnTitle are read by initView, initObserver and createFragment, so that method's values
 * must be in place before those run.
 */
package com.zalvavo.module_chat.contract;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.contract.model.OrganizationEmployeeBean;
import com.zalvavo.module_chat.databinding.ActivityPickOrganizationMemberListNewBinding;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.constant.IntentExtra;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.GroupAddMemberParams;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.model.OrganizationEx;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_comm.widget.SearchView;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.model.Resource;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

@EventBus
public class NewPickOrganizationMemberListActivity extends CommVmActivity<ActivityPickOrganizationMemberListNewBinding, OrganizationMemberListModel> {

    /**
     * Holds the picked users and organizations; the footer, the request parameters and the
     * select-all check all read their lists from here.
     */
    protected PickedUserAdapter pickedUserAdapter;
    private String memberIds;
    private String memberNames;
    private String groupId;
    /**
     * Used as a stack of the fragments added to the container: index 0 is the root list, 1 the
     * search results, 2 the organization opened from search. Its size decides which fragment the
     * select-all, footer and back handlers talk to.
     */
    private List<CommVmFragment> fragments=new ArrayList<>();
    private NewPickOrganizationMemberListFragment fragment;
    private NewPickOrganizationMemberListFragment searchOrganizationFragment;
    private PickSearchOrganizationMemberListFragment searchfragment;
    /**
     * Debounces search typing: each keystroke cancels the pending run and posts a new one
     * delayMillis later.
     */
    private Handler handler = new Handler();
    private int delayMillis = 500;
    private String search;
    private String selectContactType;
    /**
     * Cap on picked users from the launching intent; 0 means no cap, and 1 also hides the bottom
     * operation bar.
     */
    private int selectMaxCount=0;
    @Override
    protected ActivityPickOrganizationMemberListNewBinding initViewBinging() {
        return ActivityPickOrganizationMemberListNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OrganizationMemberListModel initViewModel() {
        return new ViewModelProvider(this).get(OrganizationMemberListModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.tvSearch.setSearchHintText("搜索成员或组织");
        // Pushes the root list as the first stack entry. commit only schedules the transaction, so
        // the arguments set just below are in place before the fragment starts.
        createFragment(0);
        if (fragment != null) {
            Bundle bundle = new Bundle();
            bundle.putString("group_add_member_ids", memberIds);
            bundle.putInt("contact_select_max_count",selectMaxCount);
            bundle.putString("contact_select_type",selectContactType);
            fragment.setArguments(bundle);
        }
        if(selectMaxCount==1){
            mViewBinding.llOperation.setVisibility(View.GONE);
        }else{
            mViewBinding.llOperation.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initObserver() {
        //选择组织结构
        mViewModel.getSearchClickOrganizationData().observe(this, new Observer<Organization>() {
            @Override
            public void onChanged(Organization organization) {
                mViewBinding.tvSearch.setVisibility(View.GONE);
                // Pushes the organization fragment as the third stack entry and passes it the
                // chosen organization's id, name and paths, plus the same selection limits the
                // root list gets.
                createFragment(2);
                if (searchOrganizationFragment != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("struId", organization.getStruId());
                    bundle.putString("struName", organization.getStruName());
                    bundle.putString("allPath", organization.getAllPath());
                    bundle.putString("allPathName", organization.getAllPathName());
                    bundle.putString("group_add_member_ids", memberIds);
                    bundle.putInt("contact_select_max_count",selectMaxCount);
                    bundle.putString("contact_select_type",selectContactType);
                    searchOrganizationFragment.setArguments(bundle);
                }
                CommUtils.hideKeyBoard(NewPickOrganizationMemberListActivity.this);
                mViewBinding.llAllSelect.setVisibility(View.VISIBLE);
                mViewBinding.tvSearch.setVisibility(View.GONE);
            }
        });
        // observeForever is not bound to this activity's lifecycle, so onDestroy removes both of
        // these observers; otherwise they would keep firing after the screen is gone.
        mViewModel.userCheckStatusUpdateLiveData().observeForever(contactCheckStatusUpdateLiveDataObserver);
        mViewModel.organizationCheckStatusUpdateLiveData().observeForever(organizationCheckStatusUpdateLiveDataObserver);
        mViewModel.getSearchAllEmployees().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean searchAllEmployees) {
                // A search over all employees resets the select-all box; the footer logic sets it
                // again on the next tick.
                mViewBinding.checkbox.setChecked(false);
            }
        });
        mViewModel.getAllDatas().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isAll) {
              mViewBinding.checkbox.setChecked(isAll);
            }
        });
        // Must run after initRightBtnTitle has read target_id; there the value falls back to an
        // empty string when the extra is missing.
        mViewModel.setGroupId(groupId);
        mViewModel.getAddGroupSuccess().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                Intent intent = new Intent();
                // Adding members ends the same way on either result LiveData: the caller gets
                // RESULT_CODE_CHAT_GROUP_ADD with an empty intent.
                setResult(IntentExtra.RESULT_CODE_CHAT_GROUP_ADD, intent);
                finish();
            }
        });
        mViewModel.getAddGroupFail().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                ToastUtil.getInstance().showLeftToast(message);
            }
        });
        mViewModel.getAddGroupMemberResult().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> voidResource) {
                Intent intent = new Intent();
                setResult(IntentExtra.RESULT_CODE_CHAT_GROUP_ADD, intent);
                finish();
            }
        });
        mViewModel.getCreateGroupSuccess().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String newGroupId) {
                // A non-empty share_image_group extra means the new group is a forward target, so
                // only the forward event is posted. Otherwise the group list is told to reload and
                // the new conversation is opened before finishing.
                if (!TextUtils.isEmpty(NewPickOrganizationMemberListActivity.this.getIntent().getStringExtra("share_image_group"))) {
                    BaseEvent baseEvent = new BaseEvent(EventConstant.EVENT_TYPE_FORWORD_GROUP_OMAGE, newGroupId);
                    EventManager.getInstance().post(baseEvent);
                } else {
                    BaseEvent baseEvent = new BaseEvent(EventConstant.EVENT_TYPE_RELOAD_GROUP_LIST, newGroupId);
                    EventManager.getInstance().post(baseEvent);
                    RouteUtils.routeToConversationActivity(NewPickOrganizationMemberListActivity.this, Conversation.ConversationType.GROUP, newGroupId);
                }
                finish();
            }
        });
        mViewModel.getCreateGroupFail().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                ToastUtil.getInstance().showLeftToast(message);
                // deal disables the confirm button before asking for a group; a failure enables it
                // again so the user can retry.
                setCancelBtnState(true);
            }
        });
        mViewModel.getCreateGroupResult().observe(this, resource -> {
            // Resource results with no data are ignored and the screen stays open; a non-null data
            // value is the new group id and follows the same path as getCreateGroupSuccess.
            if (resource.data != null) {
                if (!TextUtils.isEmpty(getIntent().getStringExtra("share_image_group"))) {
                    BaseEvent baseEvent = new BaseEvent(EventConstant.EVENT_TYPE_FORWORD_GROUP_OMAGE, resource.data);
                    EventManager.getInstance().post(baseEvent);
                } else {
                    BaseEvent baseEvent = new BaseEvent(EventConstant.EVENT_TYPE_RELOAD_GROUP_LIST, resource.data);
                    EventManager.getInstance().post(baseEvent);
                    RouteUtils.routeToConversationActivity(this, Conversation.ConversationType.GROUP, resource.data);
                }
                finish();
            }
        });
        configPickedUserRecyclerView();
        pickedUserAdapter = getPickedUserAdapter();
        mViewBinding.pickedUserRecyclerView.setAdapter(pickedUserAdapter);
        // Opens the picked-items screen with the adapter's current organization and user lists.
        mViewBinding.rlSelectMember.setOnClickListener(view -> ARouter
                .getInstance()
                .build("/module_chat/activity/SelectOrganizationUserListActivity")
                .withSerializable("organizations", (Serializable) pickedUserAdapter.getOrganizations())
                .withSerializable("users", (Serializable) pickedUserAdapter.getUsers())
                .navigation());
        mViewBinding.tvSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public void onQueryTextChange(String s) {
                search = s;
                // Clearing the query cancels any pending search run and pops the top fragment,
                // which takes the stack back toward the root list. removeFragment never pops the
                // root.
                if (TextUtils.isEmpty(search.trim())) {
                    handler.removeCallbacksAndMessages(null);
                    CommUtils.hideKeyBoard(NewPickOrganizationMemberListActivity.this);
                    mViewBinding.llAllSelect.setVisibility(View.VISIBLE);
                    removeFragment();
                } else {
                    handler.removeCallbacksAndMessages(null);
                    // The runnable reads the search field when it runs, not when it is posted.
                    // Typing "a" then "ab" inside 500 ms runs once, with "ab". An existing search
                    // fragment that is still on the stack is reused; otherwise a new one is pushed
                    // with the current text.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (searchfragment != null && fragments.contains(searchfragment)) {
                            searchfragment.setSearch(search);
                        }else{
                            createFragment(1);
                        }
                        }
                    }, delayMillis);
                    mViewBinding.llAllSelect.setVisibility(View.GONE);
                }
            }
        });
        mViewBinding.tvCancel.setOnClickListener(view -> deal());
        mViewBinding.llAllSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the select-all box and tells the active fragment, chosen by stack size, to
                // clear or tick all its rows. Those row changes return through the check observers
                // and refresh the footer.
                if(mViewBinding.checkbox.isChecked()){
                    mViewBinding.checkbox.setChecked(false);
                    if(fragments.size()==1){
                        fragment.clearAllSelectUserStatus();
                    }else if(fragments.size()==2){
                        searchfragment.clearAllSelectUserStatus();
                    }else if(fragments.size()==3){
                        searchOrganizationFragment.clearAllSelectUserStatus();
                    }
                }else {
                    mViewBinding.checkbox.setChecked(true);
                    if(fragments.size()==1){
                        fragment.updateAllSelectUserStatus();
                    }else if(fragments.size()==2){
                        searchfragment.updateAllSelectUserStatus();
                    }else if(fragments.size()==3){
                        searchOrganizationFragment.updateAllSelectUserStatus();
                    }
                }

            }
        });

        mViewModel.getUpdateSelectAllState().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long value) {
                setBottomSize();
            }
        });
    }

    /**
     * The decoration adds a 4 dp gap after every item except the last.
     */
    protected void configPickedUserRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mViewBinding.pickedUserRecyclerView.setLayoutManager(layoutManager);
        mViewBinding.pickedUserRecyclerView.addItemDecoration(new Decoration());
    }

    /**
     * Protected so a subclass can supply its own adapter; it is built around the shared view
     * model.
     */
    protected PickedUserAdapter getPickedUserAdapter() {
        return new PickedUserAdapter(mViewModel);
    }

    /**
     * The max count applies only when adding, and 0 means no cap. When the cap is reached the
     * row is unticked again and the method returns before the add, the scroll and the bottom
     * refresh.
     */
    private void updatePickedUserView(Employee_Record userInfo) {
        if (userInfo.isChecked()) {
            if(selectMaxCount!=0&&pickedUserAdapter.getUsers().size()==selectMaxCount){
                ToastUtil.getInstance().showToastNoIcon("最多只能选择"+selectMaxCount+"个联系人");
                userInfo.setChecked(false);
                return;
            }
            pickedUserAdapter.addUser(userInfo);
        } else {
            pickedUserAdapter.removeUser(userInfo);
        }
        // 已选人员列表: 建群、加人和各级列表的勾选都从这里读取
        mViewModel.userCheckStatusUpdateLiveDatas().setValue(pickedUserAdapter.getUsers());
        // Scrolls to the last strip item, whose index is users plus organizations minus one. With
        // 2 users and 1 organization it scrolls to index 2; with a single item no scroll is made.
        if(pickedUserAdapter.getUsers().size()+pickedUserAdapter.getOrganizations().size()-1>0){
            mViewBinding.pickedUserRecyclerView.scrollToPosition(pickedUserAdapter.getUsers().size()+pickedUserAdapter.getOrganizations().size()-1);
        }
        setBottomSize();
    }
    /**
     * Pushes the current picked lists into the root and organization fragments, but only while
     * each is still on the stack. The search fragment is never updated here.
     */
    private void updateHistoryData(){

        if(searchOrganizationFragment!=null&&fragments.contains(searchOrganizationFragment)){
            searchOrganizationFragment.updateHistoryData(pickedUserAdapter.getOrganizations(),pickedUserAdapter.getUsers());
        }
        if(fragment!=null&&fragments.contains(fragment)){
            fragment.updateHistoryData(pickedUserAdapter.getOrganizations(),pickedUserAdapter.getUsers());
        }

    }
    /**
     * A ticked organization is appended. An unticked one is removed by matching struId, so every
     * entry with that id goes, even when the object differs. A null organization changes nothing.
     * The edited list is handed back to the adapter and to the view model.
     */
    private void updatePickedOrganizationView(Organization organization) {
        List<Organization> organizations=pickedUserAdapter.getOrganizations();
        if(organization!=null){
            if(organization.isChecked()){
                organizations.add(organization);
            }else{
                Iterator<Organization> organizationIterable=organizations.iterator();
                while (organizationIterable.hasNext()) {
                    Organization org=organizationIterable.next();
                    if(org.struId.equals(organization.struId))
                        organizationIterable.remove();
                }

            }
            pickedUserAdapter.setOrganizations(organizations);
            mViewModel.setSelectOrganizations(organizations);
            if(pickedUserAdapter.getUsers().size()+pickedUserAdapter.getOrganizations().size()-1>0){
                mViewBinding.pickedUserRecyclerView.scrollToPosition(pickedUserAdapter.getUsers().size()+pickedUserAdapter.getOrganizations().size()-1);
            }
        }
    }

    /**
     * Builds group request parameters from the users held in the view model and the adapter's
     * organizations. Only entries still ticked are kept, and every user is sent with isMaster 1.
     * Both lists are non-null even when nothing is picked.
     */
    public GroupAddMemberParams getSelectId() {
        GroupAddMemberParams params = new GroupAddMemberParams();
        List<GroupAddMemberParams.UserQueryBean> userQueryBeanList = new ArrayList<>();
        List<Employee_Record> employeeRecords = mViewModel.userCheckStatusUpdateLiveDatas().getValue();
        List<Organization> organizations=pickedUserAdapter.getOrganizations();
        List<String> orgIds=new ArrayList<>();
        if (employeeRecords != null) {
            for (Employee_Record employeeRecord : employeeRecords) {
                if (employeeRecord.isChecked()) {
                    GroupAddMemberParams.UserQueryBean userQueryBean = new GroupAddMemberParams.UserQueryBean();
                    userQueryBean.setUserId(employeeRecord.getUserId());
                    userQueryBean.setUserName(employeeRecord.getUserName());
                    userQueryBean.setIsMaster(1);
                    userQueryBeanList.add(userQueryBean);
                }
            }
        }
        if(organizations!=null){
            for (Organization organization:organizations) {
                if(organization.isChecked()){
                    orgIds.add(organization.getStruId());
                }
            }
        }
        params.setUserQuery(userQueryBeanList);
        params.setOrgIds(orgIds);
        return params;
    }

    /**
     * Every employee tick is broadcast as EVENT_TYPE_SELECT_EMPLOYEE. In single-pick mode (cap 1,
     * type "select_user") the screen returns that one record with RESULT_OK at once. Otherwise the
     * strip, the fragments and the footer are refreshed.
     */
    private final Observer<Employee_Record> contactCheckStatusUpdateLiveDataObserver = employeeRecord -> {
        BaseEvent event = new BaseEvent(EventConstant.EVENT_TYPE_SELECT_EMPLOYEE,employeeRecord);
        EventManager.getInstance().post(event);
        if(selectMaxCount==1&&selectContactType.equals("select_user")){
            List<Employee_Record> list=new ArrayList<>();
            list.add(employeeRecord);
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("contact_select_user",  (ArrayList<? extends Parcelable>) list);
            setResult(RESULT_OK,intent);
            finish();
        }else{
            updatePickedUserView(employeeRecord);
            updateHistoryData();
            setBottomSize();
        }

    };

    /**
     * Organization ticks take the same refresh path as employee ticks, without a broadcast and
     * without the cap check.
     */
    private final Observer<Organization> organizationCheckStatusUpdateLiveDataObserver = organization -> {
        updatePickedOrganizationView(organization);
        updateHistoryData();
        setBottomSize();
    };
    /**
     * Recomputes the footer from the active fragment's current organization view. Stack size 1
     * uses the root list, 2 the search fragment, and anything else the organization fragment.
     */
    private void setBottomSize(){
        OrganizationEx organizationEx;
        if(fragments.size()==1){
            organizationEx=fragment.getCurrentViewOrganizationEx();
        }else if(fragments.size()==2){
            organizationEx=searchfragment.getSearchOrganizationEx();
        }else{
            organizationEx=searchOrganizationFragment.getCurrentViewOrganizationEx();
        }
        // All sub-organizations count as selected only if every one that passes
        // organizationCheckEnable has its struId among the picked organizations. A missing view or
        // a missing sub-list leaves this false, so the box stays unticked.
        boolean isAllOrgSelect=false;
        if(organizationEx!=null&&organizationEx.getSubOrganizations()!=null){
             isAllOrgSelect=true;
            for (Organization organization:organizationEx.getSubOrganizations()) {
                if(CommUtils.organizationCheckEnable(organization.getStruType())){
                    boolean isSelect=false;
                    for (Organization org:pickedUserAdapter.getOrganizations()) {
                        if(TextUtils.equals(organization.getStruId(),org.getStruId()))
                            isSelect=true;
                    }
                    if(!isSelect) {
                        isAllOrgSelect = false;
                        break;
                    }
                }
            }
        }

        // true while no listed employee is selectable
        boolean allSelect = true;
        // True when each listed employee is either picked (matched by userId) or not enabled. With
        // employees A (enabled, picked) and B (disabled), this is true while allSelect is false.
        boolean isAllEmployeesSelect = false;
        if(organizationEx!=null&&organizationEx.getEmployees()!=null) {
             isAllEmployeesSelect = true;
            for (Employee_Record employeeRecord : organizationEx.getEmployees()) {
                if(employeeRecord.isEnble()) allSelect=false;
                boolean isSelect=false;
                for (Employee_Record employee:pickedUserAdapter.getUsers()) {
                    if(TextUtils.equals(employeeRecord.getUserId(),employee.getUserId())||!employeeRecord.isEnble())
                        isSelect=true;
                }
                if(!isSelect){
                    isAllEmployeesSelect=false;
                }
            }

        }

            // With no employee list, allSelect stays true, so only the organization test decides
            // the box.
            mViewBinding.checkbox.setChecked(isAllOrgSelect&&(allSelect||isAllEmployeesSelect));
            // Counts distinct user ids, so a user picked twice from different lists counts once:
            // ids [a, b, a] give 2.
            List<String> userIds=new ArrayList<>();
            int userCount=0;
            for (Employee_Record user:pickedUserAdapter.getUsers()) {
                if(!userIds.contains(user.getUserId())){
                    userIds.add(user.getUserId());
                    userCount++;
                }

            }
            String tvSelectStr = "已选择" + pickedUserAdapter.getOrganizations().size() + "个组织、" + userCount + "个人员";
            mViewBinding.tvSelect.setText(tvSelectStr);
            // The picked-items row and an enabled confirm button need at least one user or one
            // organization.
            if (userCount <= 0&&pickedUserAdapter.getOrganizations().size()<=0) {
                mViewBinding.rlSelectMember.setVisibility(View.GONE);
                setCancelBtnState(false);
            } else {
                mViewBinding.rlSelectMember.setVisibility(View.VISIBLE);
                setCancelBtnState(true);
            }
    }

    /**
     * 初始化 右侧按钮
     */
    @Override
    protected String initRightBtnTitle() {
        // Reads every launch extra here and replaces missing ones with defaults: empty member ids,
        // names and group id, and type "add_group". The later steps rely on these fields being
        // non-null.
        memberIds = getIntent().getStringExtra("group_add_member_ids");
        selectMaxCount = getIntent().getIntExtra("contact_select_max_count",0);
        if (memberIds == null) {
            memberIds = "";
        }
        memberNames = getIntent().getStringExtra("group_add_member_names");
        groupId = getIntent().getStringExtra("target_id");
        selectContactType = getIntent().getStringExtra("contact_select_type");
        if (memberNames == null) {
            memberNames = "";
        }
        if (groupId == null) {
            groupId = "";
        }
        if (selectContactType == null) {
            selectContactType = "add_group";
        }
        // Only "create_group" shows 创建; add-to-group and plain selection both show 确定. The button
        // starts disabled until something is picked.
        mViewBinding.tvCancel.setText(selectContactType.equals("create_group") ? "创建" : "确定");
        setCancelBtnState(false);
        return "";
    }

    /**
     * 设置右侧按钮点击事件
     */
    @Override
    protected void initBtnRightClick() {
        super.initBtnRightClick();
    }

    /**
     * Confirm handler, which branches on selectContactType: create a group, add to an existing
     * group, or return the picked users to the caller.
     */
    private void deal() {
        if (selectContactType.equals("create_group")) {
            List<GroupAddMemberParams.UserQueryBean> userQueryBeanList = new ArrayList<>();
            // The ids and names passed in at launch go in as a single entry next to the picked
            // users; without ids the creator fills it, as the contacts tab passes them.
            if (memberIds != null && memberNames != null) {
                GroupAddMemberParams.UserQueryBean userQueryBean = new GroupAddMemberParams.UserQueryBean();
                userQueryBean.setIsMaster(1);
                userQueryBean.setUserId(TextUtils.isEmpty(memberIds) ? UserManager.getInstance().getUserInfo().getUserId() : memberIds);
                userQueryBean.setUserName(memberNames);
                userQueryBeanList.add(userQueryBean);
            }
            GroupAddMemberParams groupAddMemberParams = getSelectId();
            groupAddMemberParams.getUserQuery().addAll(userQueryBeanList);
            // Requests that include organizations skip the member-count checks. Otherwise the
            // entry list, including the launcher entry, must have 3 to 500 items: two picked users
            // plus that entry give 3, which passes.
            if (groupAddMemberParams.getOrgIds().size()>0) {
                setCancelBtnState(false);
                mViewModel.createGroup1(groupAddMemberParams);
            } else if (groupAddMemberParams.getUserQuery().size() <= 2) {
                ToastUtil.getInstance().showLeftToast("需要3人及以上才可建群");
            } else if (groupAddMemberParams.getUserQuery().size() > 500) {
                ToastUtil.getInstance().showLeftToast("群人数限制500");
            } else {
                setCancelBtnState(false);
                mViewModel.createGroupSource(groupAddMemberParams);
            }
        } else if (selectContactType.equals("add_group")) {
            GroupAddMemberParams groupAddMemberParams = getSelectId();
            if (groupAddMemberParams.getOrgIds().size()>0) {
                mViewModel.addGroup1(groupAddMemberParams);
            }else{
                // For additions the limit counts the new users plus the comma-separated existing
                // ids: 499 existing ids plus 2 new users gives 501, which is rejected.
                if ((groupAddMemberParams.getUserQuery().size() + memberIds.split(",").length) > 500) {
                    ToastUtil.getInstance().showLeftToast("群人数限制500");
                } else {
                    mViewModel.addGroup1(groupAddMemberParams);
                }
            }
        } else {
            // Any other type returns every picked user, ticked or not, as the contact_select_user
            // list with RESULT_OK.
            List<Employee_Record> employeeRecordList=new ArrayList<>();
            employeeRecordList.addAll(pickedUserAdapter.getUsers());
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("contact_select_user",  (ArrayList<? extends Parcelable>) employeeRecordList);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    protected void initStatusBar( ) {
        super.initStatusBar( );
        StatusBarUtil.setColor( this,  Color.WHITE);
        StatusBarUtil.setDarkMode( this );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mViewModel.userCheckStatusUpdateLiveData().removeObserver(contactCheckStatusUpdateLiveDataObserver);
        mViewModel.organizationCheckStatusUpdateLiveData().removeObserver(organizationCheckStatusUpdateLiveDataObserver);
    }

    /**
     * 导航返回按钮
     */
    @Override
    protected void initClose() {
        // The top-bar close button pops a search fragment (and clears the query) or the
        // organization fragment, restoring the search bar. With only the root list open it
        // finishes.
        switch (fragments.size()) {
            case 2:
                removeFragment();
                mViewBinding.tvSearch.setVisibility(View.VISIBLE);
                mViewBinding.llAllSelect.setVisibility(View.VISIBLE);
                mViewBinding.tvSearch.setSearch("");
                break;
            case 3:
                removeFragment();
                mViewBinding.tvSearch.setVisibility(View.VISIBLE);
                mViewBinding.llAllSelect.setVisibility(View.GONE);
                break;
            default:
                finish();
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses are always consumed. The organization fragment, or the root list, is popped
        // or finished only when its backUpMember returns false. Popping the search fragment also
        // reposts the root list's all-selected state to the select-all box.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (fragments.size()) {
                case 2:
                    removeFragment();
                    mViewBinding.tvSearch.setVisibility(View.VISIBLE);
                    mViewBinding.tvSearch.setSearch("");
                    if(fragment!=null)
                    mViewModel.getAllDatas().postValue(fragment.checkUserAndOrganizationIsAllSelected());
                    break;
                case 3:
                    if (searchOrganizationFragment != null && !searchOrganizationFragment.backUpMember()) {
                        removeFragment();
                        mViewBinding.tvSearch.setVisibility(View.VISIBLE);
                        mViewBinding.llAllSelect.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    if (fragment != null && !fragment.backUpMember()) {
                        finish();
                    }
                    break;
                default:
                    finish();
                    break;
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String initTitle() {
        return "选择人员";
    }

    /**
     * Pushes a fragment into the container and onto the stack in the same step, so the stack order
     * always matches the order of addition. Any type other than 1 and 2 creates a new root list.
     * Only the search fragment gets its arguments here.
     */
    private void createFragment(int type) {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction tx = mFragmentManager.beginTransaction();
        switch (type) {
            default:
                fragment = new NewPickOrganizationMemberListFragment();
                tx.add(R.id.fl_container, fragment);
                fragments.add(fragment);
                break;
            case 1:
                searchfragment = new PickSearchOrganizationMemberListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("contract_pick_employee_search", search);
                bundle.putString("contract_pick_employee_search", search);
                bundle.putString("group_add_member_ids", memberIds);
                bundle.putInt("contact_select_max_count",selectMaxCount);
                bundle.putString("contact_select_type",selectContactType);
                searchfragment.setArguments(bundle);
                tx.add(R.id.fl_container, searchfragment);
                fragments.add(searchfragment);
                break;
            case 2:
                searchOrganizationFragment = new NewPickOrganizationMemberListFragment();
                tx.add(R.id.fl_container, searchOrganizationFragment);
                fragments.add(searchOrganizationFragment);
                break;
        }
        tx.commit();
    }

    /**
     * Pops the top fragment from both the container and the stack, never the root. It returns
     * whether anything was removed.
     */
    private boolean removeFragment() {
        if (fragments.size()>1) {
            FragmentManager mFragmentManager = getSupportFragmentManager();
            FragmentTransaction tx = mFragmentManager.beginTransaction();
            tx.remove(fragments.get(fragments.size()-1));
            tx.commit();
            fragments.remove(fragments.size()-1);
            return true;
        } else {
            return false;
        }
    }
    @Override
    protected void acceptEvent(BaseEvent baseEvent) {
        super.acceptEvent(baseEvent);
        // Each employee and organization in the event payload is unticked and sent through the
        // removal paths, so it leaves the strip and the view-model lists. The footer is then
        // refreshed once.
        if (baseEvent.getType() == EventConstant.EVENT_TYPE_PICK_EMPLOYEE) {
            if (baseEvent.getData() != null && baseEvent.getData() instanceof OrganizationEmployeeBean) {
                OrganizationEmployeeBean organizationEmployeeBean = (OrganizationEmployeeBean) baseEvent.getData();
                for (Employee_Record employeeRecord : organizationEmployeeBean.getEmployeeRecords()) {
                    employeeRecord.setChecked(false);
                    updatePickedUserView(employeeRecord);
                }
                for (Organization organization : organizationEmployeeBean.getOrganizations()) {
                    organization.setChecked(false);
                    updatePickedOrganizationView(organization);
                }
                setBottomSize();
            }
        }
    }
    /**
     * Switches the confirm button between a blue enabled style and a grey disabled style; only the
     * enabled state accepts clicks.
     */
    private void setCancelBtnState(boolean state) {
        if (state) {
            mViewBinding.tvCancel.setBackgroundResource(R.drawable.comm_sold_3c6be3_corner_3);
            mViewBinding.tvCancel.setTextColor(getResources().getColor(R.color.white));
            mViewBinding.tvCancel.setEnabled(true);
        } else {
            mViewBinding.tvCancel.setBackgroundResource(R.drawable.comm_sold_e9_corner_3);
            mViewBinding.tvCancel.setTextColor(getResources().getColor(R.color.rc_text_main_color));
            mViewBinding.tvCancel.setEnabled(false);
        }
    }
    private static class Decoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item except the last gets a 4 dp right gap, so the last one sits flush with
            // the list's end.
            if (parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1) {
                outRect.right = UIUtil.dip2px(view.getContext(), 4.0);
            } else {
                outRect.right = 0;
            }
        }
    }
}
