/*
 * Shows the organizations and employees already picked, passed in through the intent, as one list
 * where each row can be removed. Setup happens in initObserver: it reads the "organizations" and
 * "users" extras and hands them to a SelectUserAdapter built with the view model. Rows the user
 * deletes are collected in the adapter's delete lists. When the right-hand button is pressed,
 * initBtnRightClick wraps those lists in an OrganizationEmployeeBean, posts it as an
 * EVENT_TYPE_PICK_EMPLOYEE event through EventManager and closes the screen.
 */
package com.zalvavo.module_chat.contract;

import android.graphics.Color;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_chat.contract.model.OrganizationEmployeeBean;
import com.zalvavo.module_chat.databinding.ActivityChatSelectOrganizationUserListBinding;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_comm.constant.EventConstant;

import java.util.List;

/**
 * 选择组织用户列表
 */
public class SelectOrganizationUserListActivity extends CommVmActivity<ActivityChatSelectOrganizationUserListBinding, PickOrganizationMemberListFragmentModel> {
    /**
     * Created in initObserver; initBtnRightClick reads its delete lists, so the button needs this
     * setup to have run first.
     */
    private SelectUserAdapter orgUserAdapter;
    /**
     * Deserialized from the "organizations" extra; the adapter keeps this same list object and
     * removes entries from it directly.
     */
    private List<Organization> organizations;
    private List<Employee_Record> users;


    @Override
    protected ActivityChatSelectOrganizationUserListBinding initViewBinging() {
        return ActivityChatSelectOrganizationUserListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PickOrganizationMemberListFragmentModel initViewModel() {
        return new ViewModelProvider(this).get(PickOrganizationMemberListFragmentModel.class);
    }


    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initObserver() {
        // Unchecked casts: the extras must hold Serializable lists of these element types. A null
        // organizations list just counts as zero rows, but addUsers needs a non-null users list.
        organizations = (List<Organization>) getIntent().getSerializableExtra("organizations");
        users = (List<Employee_Record>) getIntent().getSerializableExtra("users");
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(this));
        orgUserAdapter = new SelectUserAdapter(mViewModel);
        orgUserAdapter.setOrganizations(organizations);
        orgUserAdapter.addUsers(users);
        mViewBinding.rvContent.setAdapter(orgUserAdapter);
    }

    @Override
    protected void initBtnRightClick() {
        super.initBtnRightClick();
        //传递对象
        OrganizationEmployeeBean organizationEmployeeBean = new OrganizationEmployeeBean();
        // Only the removed items are sent, not those still shown; for example, deleting one
        // organization and two users posts lists of sizes 1 and 2.
        organizationEmployeeBean.setOrganizations(orgUserAdapter.getDeleteOrganizations());
        organizationEmployeeBean.setEmployeeRecords(orgUserAdapter.getDeleteUsers());
        BaseEvent baseEvent = new BaseEvent(EventConstant.EVENT_TYPE_PICK_EMPLOYEE, organizationEmployeeBean);
        EventManager.getInstance().post(baseEvent);
        finish();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);

    }

    @Override
    protected String initRightBtnTitle() {
        // Label of the right-hand toolbar button whose click is handled by initBtnRightClick.
        return "确定";
    }

    @Override
    protected String initTitle() {
        return "已选";
    }

}
