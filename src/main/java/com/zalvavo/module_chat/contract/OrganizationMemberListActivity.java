/*
 * Hosts an OrganizationMemberListFragment for organization member browsing. The fragment is fed
 * from intent extras filled in by ARouter injection. The activity-scoped
 * OrganizationMemberListModel supplies the title. The back key is routed to the fragment so it can
 * step back through breadcrumb levels before the screen closes.
 */
package com.zalvavo.module_chat.contract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.ActivityOrganizationMemberListBinding;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.StatusBarUtil;

/**
 * 组织机构人员列表页面，列表内容由OrganizationMemberListFragment展示
 */
public class OrganizationMemberListActivity extends CommVmActivity<ActivityOrganizationMemberListBinding, OrganizationMemberListModel> {

    /**
     * Read from the "organizationId" int extra, defaulting to 0.
     */
    private int organizationId;
    private OrganizationMemberListFragment fragment;
    /**
     * Keeps its default of 0 when the intent has no "source" extra.
     */
    @Autowired(name = "source")
    int source = 0;

    @Autowired(name = "project_id")
    String projectId;
    @Autowired(name = "project_name")
    String projectName;
    @Autowired(name = "task_id")
    String taskId;

    //外部传进来的指定的机构id
    @Autowired(name = "struId")
    String struId;

    @Autowired(name = "struName")
    String struName;

    @Autowired(name = "allPath")
    String allPath;

    @Autowired(name = "allPathName")
    String allPathName;

    @Autowired(name = "searchResult")
    String searchResult;

    @Override
    protected ActivityOrganizationMemberListBinding initViewBinging() {
        return ActivityOrganizationMemberListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OrganizationMemberListModel initViewModel() {
        return new ViewModelProvider(this).get(OrganizationMemberListModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before the bundle is built, because the fields read below are filled by this
        // injection.
        ARouterHelper.inject(this);
        organizationId = getIntent().getIntExtra("organizationId", 0);

        Bundle bundle = new Bundle();
        // The organization and its path are forwarded only together, and only when an id was
        // given. Otherwise the fragment picks its own starting organization.
        if (!TextUtils.isEmpty(struId)) {
            bundle.putString("struId", struId);
            bundle.putString("struName", struName);
            bundle.putString("allPath", allPath);
            bundle.putString("allPathName", allPathName);
        }
        bundle.putString("searchResult", searchResult);
        // 从任务卡片"指派分包"进入时, 选中的人即为分包负责人
        bundle.putInt("source", source);
        bundle.putString("task_id", taskId);
        bundle.putString("project_id", projectId);
        fragment = OrganizationMemberListFragment.getInstance(bundle);
        // Replacing the container keeps at most one fragment in it.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, fragment).commit();
    }

    @Override
    protected void initObserver() {
        //标题
        mViewModel.titleData.observe(this, value -> {
            TextView titleTextView = findViewById(R.id.tv_title);
            // An empty or null title falls back to the fixed default name.
            if (TextUtils.isEmpty(value)) {
                titleTextView.setText("示例单位");

            } else {
                titleTextView.setText(value);
            }
        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // White status bar with dark mode applied after the base setup.
        StatusBarUtil.setColor(this, 0xffffffff);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (fragment != null) {
                if (fragment.isBreadCrumbsViewChanged()) {
                    fragment.backUpMember();
                } else {
                    finish();
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String initTitle() {
        // This title is used until titleData supplies a value.
        return "示例单位";
    }

}
