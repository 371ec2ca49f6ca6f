/*
 * Shows an organization tree as a stack of member-list fragments in one container, mirrored by a
 * breadcrumb bar whose first tab, "通讯录", carries no organization. initView picks the starting
 * node, clears fragments restored by the system, seeds the breadcrumbs and pushes the first
 * fragment. Drilling down arrives through the view model's click data, which pushes a fragment and
 * a tab. Tapping a tab or pressing back pops the stack or rebuilds it from that tab's node. The
 * fragments list must match the container's order, since every pop takes its last entry.
 */
package com.zalvavo.module_chat.contract;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.ActivityOrganizationMemberListNewBinding;
import com.zalvavo.module_chat.widget.BreadCrumbsView;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.CallUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_permission.PermissionRequestCallback;
import com.zalvavo.module_permission.PermissionRequestManagerUtils;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.widget.dialog.BottomSelectDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EventBus
public class NewOrganizationMemberListActivity extends CommVmActivity<ActivityOrganizationMemberListNewBinding, OrganizationMemberListModel> implements BreadCrumbsView.OnTabListener {

    String struId;//构架节点id
    String struName;//构架名称
    String struType;//构架类型
    String allPath;//所有构架id
    String allPathName;//所有构架name
    String searchResult;//搜索结果 不为空时隐藏搜索框

    // 存储fragment
    private List<NewOrganizationMemberListFragment> fragments = new ArrayList<>();

    /**
     * These are looked up by the observers before use. removeFragment needs two or more fragments,
     * which only the click observer produces, and that observer sets both views first.
     */
    private TextView tv_title, tv_title_num;

    /**
     * Set by a drill-down or any tab activation. While it is false, back in path mode finishes the
     * activity instead of navigating.
     */
    private boolean breadChanged;

    @Override
    protected ActivityOrganizationMemberListNewBinding initViewBinging() {
        return ActivityOrganizationMemberListNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected OrganizationMemberListModel initViewModel() {
        return new ViewModelProvider(this).get(OrganizationMemberListModel.class);
    }

    /**
     * Root node id, compared with a tab's id to set the "first" flag on rebuilt fragments. It is
     * set here only when no struId was routed, and initBreadCrumbs overwrites it with the first
     * allPath id.
     */
    private String firstStruId;

    @Override
    protected void initView() {
        super.initView();
        // The routed fields such as struId and searchResult are read only after this call.
        ARouterHelper.inject(this);
        Bundle bundle = new Bundle();
        // A routed struId wins. Otherwise the root is the current post's company when
        // CommUtils.isInParty is true, else the user's own organization.
        if (!TextUtils.isEmpty(struId)) {
            bundle.putString("struId", struId);
            bundle.putString("struName", struName);
        } else {
            if (CommUtils.isInParty()) {
                firstStruId = UserManager.getInstance().getCurrentUserPost().getCompanyId();
                bundle.putString("struId", UserManager.getInstance().getCurrentUserPost().getCompanyId());
                bundle.putString("struName", UserManager.getInstance().getCurrentUserPost().getCompanyName());
            } else {
                firstStruId = UserManager.getInstance().getUserInfo().getOrganizationId();
                bundle.putString("struId", UserManager.getInstance().getUserInfo().getOrganizationId());
                bundle.putString("struName", UserManager.getInstance().getUserInfo().getOrganizationName());
            }
        }
        // Marks the fragment built here as the root of the stack.
        bundle.putBoolean("first", true);
        // A non-empty searchResult hides the search entry.
        if (!TextUtils.isEmpty(searchResult)) {
            mViewBinding.llSearch.setVisibility(View.GONE);
        } else {
            mViewBinding.llSearch.setVisibility(View.VISIBLE);
        }

        // List fragments restored after recreation are not in the list, so they are removed and
        // the stack starts again from the first fragment.
        FragmentManager restoredManager = getSupportFragmentManager();
        FragmentTransaction restoredTransaction = restoredManager.beginTransaction();
        for (Fragment restored : restoredManager.getFragments()) {
            if (restored instanceof NewOrganizationMemberListFragment) {
                restoredTransaction.remove(restored);
            }
        }
        // This removal is committed before the add in addFragment below, so it runs first and the
        // restored fragments are gone when the new root appears.
        restoredTransaction.commit();
        initBreadCrumbs(bundle);
        addFragment(bundle);

    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/module_chat/contract/SearchOrganizationMemberListActivity").navigation();
            }
        });
    }

    /**
     * The "通讯录" tab has a null value, which onActivated and onKeyDown both treat as leaving the
     * screen. With allPath "a>>b>>c" and allPathName "A>>B", the tabs become 通讯录, A(a), B(b). Id c
     * is skipped because it has no name, and firstStruId becomes "a".
     */
    private void initBreadCrumbs(Bundle bundle) {
        mViewBinding.breadCrumbsView.setOnTabListener(this);
        mViewBinding.breadCrumbsView.addTab("通讯录", null);
        if (!TextUtils.isEmpty(allPathName) && !TextUtils.isEmpty(allPath)) {
            String[] keys = allPath.split(">>");
            String[] values = allPathName.split(">>");

            firstStruId = keys[0];
            for (int i = 0; i < keys.length; i++) {
                // Only indexes present in both arrays get a tab.
                if (values.length > i)
                    addBreadCrumbs(keys[i], values[i]);
            }
        } else {
            addBreadCrumbs(bundle.getString("struId"), bundle.getString("struName"));
        }
    }

    /**
     * 添加fragment
     */
    private void addFragment(Bundle bundle) {
        // The fragment is added, not replaced, so earlier fragments stay in the container beneath
        // it. The list records it in the same order.
        NewOrganizationMemberListFragment fragment = NewOrganizationMemberListFragment.getInstance(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.containerFrameLayout, fragment);
        fragmentTransaction.commit();
        fragments.add(fragment);
    }

    /**
     * 移除fragment
     */
    private boolean removeFragment() {
        // At the root this returns false, so the back handler can finish. After a pop, the title
        // and count are restored from the new top fragment.
        if (fragments.size() > 1) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(fragments.get(fragments.size() - 1));
            fragmentTransaction.commit();
            fragments.remove(fragments.size() - 1);
            tv_title.setText(fragments.get(fragments.size() - 1).getTitle());
            tv_title_num.setText(fragments.get(fragments.size() - 1).getTitleNum());

            return true;
        }
        return false;
    }

    /**
     * 移除所有fragment
     */
    private void removeAllFragment() {
        // This leaves the list empty, so every caller adds a new fragment right after.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        for (NewOrganizationMemberListFragment fragment : fragments) {
            fragmentTransaction.remove(fragment);
        }
        fragmentTransaction.commit();
        fragments.clear();
    }

    /**
     * 添加路径
     */
    private void addBreadCrumbs(String id, String name) {
        // Each tab's value is a map whose "org" key holds the Organization. onActivated and
        // onKeyDown read it back by that key.
        Map<String, Object> map = new HashMap<>();
        Organization organization = new Organization();
        organization.setStruId(id);
        organization.setStruName(name);
        map.put("org", organization);
        mViewBinding.breadCrumbsView.addTab(organization.getStruName(), map);
    }

    @Override
    protected void initObserver() {
        // A drill-down pushes one fragment and one breadcrumb tab for the chosen node. An empty
        // name falls back to the "示例单位" title.
        mViewModel.getClickOrganizationData().observe(this, new Observer<Bundle>() {
            @Override
            public void onChanged(Bundle bundle) {
                breadChanged = true;
                String iStruId = bundle.getString("struId", "");
                String struName = bundle.getString("struName", "");
                tv_title = findViewById(R.id.tv_title);
                tv_title_num = findViewById(R.id.tv_title_num);
                if (TextUtils.isEmpty(struName)) {
                    tv_title.setText("示例单位");
                } else {
                    tv_title.setText(struName);
                }
                tv_title_num.setVisibility(View.GONE);
                addFragment(bundle);
                addBreadCrumbs(iStruId, struName);
            }
        });

        // This updates only the title text, using the same fallback as initTitle.
        mViewModel.titleData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                tv_title = findViewById(R.id.tv_title);
                if (TextUtils.isEmpty(title)) {
                  tv_title.setText("示例单位");
                } else {
                    tv_title.setText(title);
                }
            }
        });

        mViewModel.titleNumData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String num) {
                tv_title_num = findViewById(R.id.tv_title_num);
                // The count text is updated but the view stays hidden.
                tv_title_num.setVisibility(View.GONE);
                if (TextUtils.isEmpty(num)) {
                    tv_title_num.setText("");
                } else {
                    tv_title_num.setText(num);
                }

            }
        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();

        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Without allPath, back pops the stack. For example, with tabs [通讯录, A, B] and
            // fragments [A, B], B is removed and tab index 1 (A) is selected. At a single fragment
            // the activity finishes.
            if (TextUtils.isEmpty(allPath)) {
                if (removeFragment()) {
                    if (mViewBinding.breadCrumbsView.getTabList().size() - 2 >= 0) {
                        mViewBinding.breadCrumbsView.selectAt(mViewBinding.breadCrumbsView.getTabList().size() - 2);
                    }
                } else {
                    finish();
                }
            } else {
                // In path mode, the target is the tab just before the last one. If that is the
                // "通讯录" tab, its null value makes back finish.
                BreadCrumbsView.Tab tab = mViewBinding.breadCrumbsView.getTabList().get(mViewBinding.breadCrumbsView.getTabList().size() - 2);
                Map<String, Object> org = tab.getValue();
                if (org == null) {
                    finish();
                } else {
                    Organization organization = (Organization) org.get("org");
                    String struId = organization.getStruId();
                    if (breadChanged && (mViewBinding.breadCrumbsView.getTabList().size() - 2) >= 0) {
                        // With a stack to pop, back works as in the plain mode. With only one
                        // fragment, for instance one opened deep in allPath, the stack is rebuilt
                        // from the parent tab's organization, and it is flagged first when that is
                        // the root id.
                        if (fragments.size() > 1) {
                            removeFragment();
                            mViewBinding.breadCrumbsView.selectAt(mViewBinding.breadCrumbsView.getTabList().size() - 2);
                        } else {
                            mViewBinding.breadCrumbsView.selectAt(mViewBinding.breadCrumbsView.getTabList().size() - 2);
                            removeAllFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("struId", organization.getStruId());
                            bundle.putString("struName", organization.getStruName());
                            bundle.putBoolean("first", TextUtils.equals(firstStruId, organization.getStruId()));
                            addFragment(bundle);
                        }
                    } else {
                        // If the user has not navigated since opening a path, back leaves at once.
                        finish();
                    }

                }

            }

            // Back key-down is consumed in every branch above, so the default back handling does
            // not run.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivated(BreadCrumbsView.Tab tab) {
        breadChanged = true;
        Map<String, Object> org = tab.getValue();
        if (org == null) {
            finish();
        } else {
            Organization organization = (Organization) org.get("org");

            String tabId = organization.getStruId();
            // This searches the stack for the tapped node. For fragments [a, b, c] and tab b,
            // index is 1 and pops continue until two fragments remain. The loop ends because
            // removeFragment shrinks the list while its size exceeds index + 1 ≥ 1.
            int index = -1;
            for (int i = 0; i < fragments.size(); i++) {
                if (TextUtils.equals(tabId, fragments.get(i).getStruId())) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                while (fragments.size() > index + 1) {
                    removeFragment();
                }
            } else {
                // A tab not in the stack, such as an ancestor from allPath, replaces the whole
                // stack with a single fragment for that node.
                removeAllFragment();
                Bundle bundle = new Bundle();
                bundle.putString("struId", organization.getStruId());
                bundle.putString("struName", organization.getStruName());
                bundle.putBoolean("first", TextUtils.equals(firstStruId, organization.getStruId()));
                addFragment(bundle);
            }
        }
    }

    /**
     * Tab additions and removals need no fragment changes here. Only activation drives the stack.
     */
    @Override
    public void onAdded(BreadCrumbsView.Tab tab) {
    }

    @Override
    public void onRemoved(BreadCrumbsView.Tab tab) {
    }


    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        switch (event.getType()) {
            case EventConstant.EVENT_TYPE_CLICK_EMPLOY_TO_PHONE:
                Employee_Record data = (Employee_Record) event.getData();
                // This single option is "呼叫" followed by the mobile. On selection, the
                // two-character prefix is cut off with substring(2), so "呼叫123" dials "123".
                String[] selections = new String[]{"呼叫" + data.mobile};
                int[] selectionsColor = new int[]{R.color.main_color};
                BottomSelectDialog.Builder builder = new BottomSelectDialog.Builder();
                builder.setSelectionsColor(selectionsColor);
                builder.setSelections(selections);
                BottomSelectDialog bottomSelectDialog = builder.build();
                bottomSelectDialog.setOnSelectListener(new BottomSelectDialog.OnSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        // Dialing happens only after CALL_PHONE is granted. A denial does nothing.
                        PermissionRequestManagerUtils.getInstance().requestRuntimePermission(NewOrganizationMemberListActivity.this, "android.permission.CALL_PHONE", new PermissionRequestCallback() {
                            @Override
                            public void onPermissionRequestSuccess(List<String> permissions) {
                                CallUtil.callDirect(NewOrganizationMemberListActivity.this, selections[position].substring(2));
                            }

                            @Override
                            public void onPermissionRequestFail(List<String> permissions) {

                            }
                        });
                    }
                });
                // The mobile number serves as the dialog's fragment tag.
                bottomSelectDialog.show(getSupportFragmentManager(), data.mobile);
                break;
        }
    }

    @Override
    protected String initTitle() {
        // This is the default title, also used by both observers when a name or title is empty.
        return "示例单位";
    }
}
