/*
 * Hosts the organization member search screen. After route injection it packs the organization id
 * and the source into a Bundle, plus the project fields for source 1, and mounts a
 * SearchOrganizationMemberListFragment built from it. It also listens for the click-to-phone event
 * and offers a one-row bottom sheet to call the employee's mobile. The call is dialed only once
 * the CALL_PHONE permission is granted.
 */
package com.zalvavo.module_chat.contract;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.ActivitySearchOrganizationMemberListBinding;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.CallUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_permission.PermissionRequestCallback;
import com.zalvavo.module_permission.PermissionRequestManagerUtils;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.widget.dialog.BottomSelectDialog;

import java.util.List;

/**
 * 通讯录-组织成员搜索Activity
 */
@EventBus
public class SearchOrganizationMemberListActivity extends CommVmActivity<ActivitySearchOrganizationMemberListBinding, OrganizationMemberListModel> {

    private int organizationId;
    String projectId;
    String projectName;
    String taskId;
    /**
     * Filled from the "source" int extra and stays 0 when the extra is absent; only the value 1
     * makes the project fields travel to the fragment.
     */
    @Autowired
    int source=0;

    @Override
    protected ActivitySearchOrganizationMemberListBinding initViewBinging() {
        return ActivitySearchOrganizationMemberListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OrganizationMemberListModel initViewModel() {
        return new ViewModelProvider(this).get(OrganizationMemberListModel.class);
    }

    @Override
    protected String initTitle() {
        return "样例集团";
    }

    @Override
    protected void initView() {
        super.initView();
        // Has to run before the bundle is built, because source and the project fields are read
        // from the activity right below.
        ARouterHelper.inject(this);
        // Read straight from the intent rather than injected; it is 0 when the caller passes no
        // organizationId.
        organizationId = getIntent().getIntExtra("organizationId", 0);
        Bundle bundle = new Bundle();
        bundle.putInt("organizationId", organizationId);
        bundle.putInt("source", source);
        // For any other source the fragment receives only organizationId and source, so its
        // project arguments stay unset.
        if (source == 1) {
            bundle.putString("project_id", projectId);
            bundle.putString("project_name", projectName);
            bundle.putString("task_id", taskId);
        }
        SearchOrganizationMemberListFragment searchOrganizationMemberListFragment = SearchOrganizationMemberListFragment.getInstance(bundle);
        // replace swaps out any fragment already in containerFrameLayout; commit is queued, so the
        // fragment is not attached yet when initView returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerFrameLayout, searchOrganizationMemberListFragment)
                .commit();
        PointTask.getInstance().addCommonPoint("sssy", "txln");
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();

        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        if (event.getType() == EventConstant.EVENT_TYPE_CLICK_EMPLOY_TO_PHONE) {
            // The event payload must be an Employee_Record, otherwise this cast throws.
            Employee_Record employeeRecord = (Employee_Record) event.getData();
            String[] titles = new String[]{"呼叫" + employeeRecord.mobile};
            int[] mainColor = new int[]{R.color.main_color};
            BottomSelectDialog.Builder builder = new BottomSelectDialog.Builder();
            builder.setSelectionsColor(mainColor);
            builder.setSelections(titles);
            BottomSelectDialog bottomSelectDialog = builder.build();
            bottomSelectDialog.setOnSelectListener(new BottomSelectDialog.OnSelectListener() {
                @Override
                public void onSelect(final int which) {
                    // Permission is requested on each selection; a refusal lands in the empty
                    // failure callback and no call is placed.
                    PermissionRequestManagerUtils.getInstance().requestRuntimePermission(SearchOrganizationMemberListActivity.this,
                            Manifest.permission.CALL_PHONE, new PermissionRequestCallback() {
                                @Override
                                public void onPermissionRequestSuccess(List<String> permissions) {
                                    // substring(2) strips the two-character "呼叫" prefix from the
                                    // selected title, so for a title built as "呼叫" + mobile the
                                    // dialed number is exactly the mobile; which is always 0
                                    // because there is one row.
                                    CallUtil.callDirect(SearchOrganizationMemberListActivity.this, titles[which].substring(2));
                                }

                                @Override
                                public void onPermissionRequestFail(List<String> permissions) {
                                }
                            });
                }
            });
            // The mobile doubles as the fragment manager tag of the dialog.
            bottomSelectDialog.show(getSupportFragmentManager(), employeeRecord.mobile);
        }
    }
}
