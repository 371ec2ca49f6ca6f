/*
 * Drives the contacts tab. ContractNewViewModel publishes navigation snapshots of an organization
 * directory, and each snapshot refills the breadcrumb and row lists; row and breadcrumb taps go
 * back to the view model. QR scan results from an activity-scoped ScanResultViewModel are routed
 * to a join-group screen, web pages or a computer-login confirmation. A back event first tries to
 * step up one directory level, and only sends the task to the background when that does not
 * happen. The popup menu reports scan and create-group choices through the MorePopWindow
 * callbacks.
 */
package com.zalvavo.module_chat.fg;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.activity.QrCodeJoinGroupctivity;
import com.zalvavo.module_chat.contract.NewPickOrganizationMemberListActivity;
import com.zalvavo.module_chat.contract.OrganizationMemberListFragmentModel;
import com.zalvavo.module_chat.databinding.FragmentNewContractBinding;
import com.zalvavo.module_chat.fg.directory.ContactBreadcrumbAdapter;
import com.zalvavo.module_chat.fg.directory.ContactDirectoryAdapter;
import com.zalvavo.module_chat.fg.directory.ContactNavigationSnapshot;
import com.zalvavo.module_chat.fg.directory.ContactOrgNode;
import com.zalvavo.module_chat.fg.directory.ContactPersonRow;
import com.zalvavo.module_comm.ScanResultViewModel;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.dialog.OnDialogClickListener;
import com.zalvavo.module_comm.dialog.TipTitleDescTwoButtonDialog;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.net.HttpManager;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.CallUtil;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_permission.PermissionRequestCallback;
import com.zalvavo.module_permission.PermissionRequestManagerUtils;
import com.zalvavo.module_comm.constant.Constants;

import io.rong.imkit.picture.tools.ScreenUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.MorePopWindow;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@EventBus
public class ContractNewFragment extends CommVmFragment<FragmentNewContractBinding, ContractNewViewModel> implements MorePopWindow.OnPopWindowItemClickListener {

    private ContactDirectoryAdapter directoryAdapter;
    private ContactBreadcrumbAdapter breadcrumbAdapter;
    /**
     * Activity-scoped and assigned in initViewModel. It is the same instance any other requester
     * in the activity gets, and initObserver and onScanClick read it.
     */
    private ScanResultViewModel scanResultViewModel;
    /**
     * Created on first use and reused; each call to ewmLogin replaces its content and listener.
     */
    private TipTitleDescTwoButtonDialog ermLoginDia;
    /**
     * The scan observer is bound to the fragment lifecycle, not the view's. This flag keeps
     * initObserver from adding a second observer if it runs again.
     */
    private boolean scanResultObserved;

    @Override
    protected void initObserver() {
         // Every snapshot replaces both lists through applySnapshot.
         mViewModel.navigation().observe(getViewLifecycleOwner(), this::applySnapshot);
         OrganizationMemberListFragmentModel organizationMemberModel = new ViewModelProvider(this).get(OrganizationMemberListFragmentModel.class);
         // The organization member model is fragment-scoped. It is handed to the view model along
         // with the view lifecycle owner and the application context.
         mViewModel.attachOrganizationApi(
                 organizationMemberModel, getViewLifecycleOwner(), requireContext().getApplicationContext());
         // The network load sits before the flag check, so it runs on every call to initObserver.
         mViewModel.loadDirectoryFromNetwork();
         if (scanResultObserved) {
             return;
         }
         scanResultObserved = true;
         scanResultViewModel.getScanResult().observe(this, new Observer<String>() {
             @Override
             public void onChanged(String s) {
                 LogUtil.D("二维码扫描完成的结果:", s);
                 if (s != null) {
                     // A join-group code needs its second colon-separated part to be exactly
                     // joinGroup. For example, a:joinGroup:1 splits into a, joinGroup and 1, and
                     // opens the join screen with the full string.
                     if (s.contains(":joinGroup")) {
                         String [] strings = s.split(":");
                         if (strings.length > 1) {
                             if (strings[1].equals("joinGroup")) {
                                 Intent intent = new Intent(requireActivity(), QrCodeJoinGroupctivity.class);
                                 intent.putExtra("add_group_qr_code_content", s);
                                 startActivity(intent);
                             }
                         }
                     } else {
                         //工地
                         if (isWork(s)) {
                             // Site codes are tested before the generic URL branch, so a string
                             // matching both opens the wrapper page. The wrapper base differs
                             // between the release service and the others, and the whole scanned
                             // string is appended as its code parameter.
                             String urlHead;
                             if (HttpManager.getInstance().isServiceRelease()) {
                                 urlHead = "https://app.company.example/cloudplus-web/router-index/iconstruct.html?target=https://app.company.example/cloudplus-web/router-index/qrcode.html?iz_post_sys=iam&iz_statusColor=1&code=";
                             } else {
                                 urlHead = "https://appdev.company.example/cloudplus-web/router-index/iconstruct.html?target=https://appdev.company.example/cloudplus-web/router-index/qrcode.html?iz_post_sys=iam&iz_statusColor=1&code=";
                             }
                             Map<String, Object> params = new HashMap<>();
                             params.put("url_html", urlHead + s);
                             // The header flag is true only when the scanned string itself
                             // contains isNeedHeader=1.
                             params.put("url_is_need_header", s.contains("isNeedHeader=1"));
                             ARouterHelper.startActivity("/module_comm/HtmlActivity", params);
                         } else {
                             // Any other URL opens directly in HtmlActivity, with no wrapper.
                             if (CommUtils.isUrl(s)) {
                                 ARouterHelper.startActivity("/module_comm/HtmlActivity", "url_html", s);
                             } else {
                                 // Only a 32-character string with this prefix asks for login
                                 // confirmation; everything else goes as plain content to
                                 // CommWebActivity.
                                 if (s.length() == 32 && s.startsWith("CSCEC81CODE_")) {
                                     ewmLogin(s);
                                 } else {
                                     ARouterHelper.startActivity("/module_comm/CommWebActivity", "param_content", s);
                                 }

                             }
                         }
                     }
                 }
             }
         });
    }

    private boolean isWork(String scanCodeStr) {
        // All patterns but one are compared against the lower-cased string; the highRiskOperation
        // path must match its exact case.
        if (scanCodeStr.toLowerCase().contains("/html/comframepage_native.html?")
                || scanCodeStr.toLowerCase().contains("aq/html/cscec_aq_hazard")
                || scanCodeStr.toLowerCase().contains("/sitemanage/safety/majorhazardsourcesnew/hazardsources_view.html")
                || scanCodeStr.toLowerCase().contains("safe-worker")
                || scanCodeStr.contains("/SiteManage/Safety/highRiskOperation/login.html")
                || scanCodeStr.toLowerCase().contains("qjqr")) {
            return true;
        }
        return false;
    }

    private void ewmLogin(String token) {
        if (ermLoginDia == null) {
            ermLoginDia = new TipTitleDescTwoButtonDialog(requireContext());
        }
        // The listener is replaced on each call, so confirming uses the token from the latest
        // scan. Only the right button is handled here.
        ermLoginDia.setContent("温馨提示"
                , "您确定要授权电脑端登录吗？"
                , "取消"
                , "确定登录"
                , new OnDialogClickListener() {
                    @Override
                    public void onDialogRightClick() {
                        ermLoginDia.dismiss();
                        toEwmLogin(token);
                    }
                });
        ermLoginDia.show();
    }

    private void toEwmLogin(String token) {
        mViewModel.ermLogin(token);
    }

    @Override
    protected void initView() {
        mViewBinding.tvUserName.setText("通讯录");
        // Loaded at setup, and again on EVENT_TYPE_RELOAD_HEAD in acceptEvent.
        ImageEngine.getInstance().loadAvatar(requireActivity(), UserManager.getInstance().getUserInfo().getAvatar(), mViewBinding.ivAvatar);
        directoryAdapter = new ContactDirectoryAdapter();
        directoryAdapter.setListener(new ContactDirectoryAdapter.Listener() {
            @Override
            public void onOrgClick(ContactOrgNode row) {
                mViewModel.navigateIntoOrg(row);
            }

            @Override
            public void onPersonClick(ContactPersonRow row) {
                if (row == null) {
                    return;
                }
                // Prefers userId and falls back to id; a row with neither opens nothing.
                String targetId = !TextUtils.isEmpty(row.userId)
                        ? row.userId
                        : row.id;
                if (TextUtils.isEmpty(targetId)) {
                    return;
                }
                // The same id is passed as both identifiers, with txl as the last argument.
                RouteUtils.routeToUserInfoActivity(getActivity(), targetId, targetId, "txl");
            }

            @Override
            public void onPersonPhoneClick(ContactPersonRow row) {
                ContractNewFragment.this.onPersonPhoneClick(row);
            }

            @Override
            public void onRetryDirectoryClick() {
                mViewModel.retryLoadDirectory();
            }
        });
        mViewBinding.rvContactList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvContactList.setAdapter(directoryAdapter);
        // Keeps up to 20 off-screen rows bound, so scrolling back does not rebind them.
        mViewBinding.rvContactList.setItemViewCacheSize(20);
        breadcrumbAdapter = new ContactBreadcrumbAdapter();
        // The view model receives the tapped segment's index; any new snapshot reaches the lists
        // through applySnapshot.
        breadcrumbAdapter.setOnSegmentClickListener(segmentIndex ->
                mViewModel.onBreadcrumbClick(segmentIndex));
        // Horizontal, so the path reads left to right as one scrolling row.
        LinearLayoutManager breadcrumbLm = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        mViewBinding.rvBreadcrumb.setLayoutManager(breadcrumbLm);
        mViewBinding.rvBreadcrumb.setAdapter(breadcrumbAdapter);
    }

    @Override
    protected void initClick() {
        mViewBinding.layoutSearchEntry.setOnClickListener(view ->
                ARouterHelper.startActivity("/module_chat/search/SearchActivity"));

        mViewBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MorePopWindow popWindow = new MorePopWindow(requireActivity(), ContractNewFragment.this);
                popWindow.showPopupWindow(v, 0.8f, -getXOffset(), 0);
            }
        });

        mViewBinding.ivCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> params = new HashMap<>();
                params.put("params_water_camera_from", Constants.WATER_FROM_DIRECT);
                params.put("point_page", "syxjsyysj");
                ARouterHelper.startActivity("/module_camera/WaterCameraActivity", params);
            }
        });
    }

    private int getXOffset() {
        // dip2px of 0 is 0, so the offset is the popup width minus the icon width. For example, a
        // 150 px popup and a 40 px icon give 110, which the click handler passes negated.
        int moreWidthMt = ScreenUtils.dip2px(requireContext(), 0);
        return (int) (getResources().getDimension(R.dimen.seal_main_title_popup_width) - mViewBinding.ivAdd.getWidth() - moreWidthMt / 2);
    }

    private void onPersonPhoneClick(@Nullable ContactPersonRow row) {
        if (row == null || TextUtils.isEmpty(row.mobile)) {
            return;
        }
        // The call is placed only after CALL_PHONE is granted; a refusal does nothing. Rows
        // without a mobile number are ignored above.
        PermissionRequestManagerUtils.getInstance().requestRuntimePermission(requireActivity(), Manifest.permission.CALL_PHONE, new PermissionRequestCallback() {
            @Override
            public void onPermissionRequestSuccess(List<String> permissions) {
                CallUtil.callDirect(requireActivity(), row.mobile);
            }

            @Override
            public void onPermissionRequestFail(List<String> permissions) {
            }
        });
    }

    private void applySnapshot(@NonNull ContactNavigationSnapshot snap) {
        // Segments are set before rows, and the scroll runs last so it sees the new segment count.
        breadcrumbAdapter.setSegments(snap.breadcrumbSegments);
        directoryAdapter.replaceRows(snap.rows);
        scrollBreadcrumbToCurrentSelection();
    }

    private void scrollBreadcrumbToCurrentSelection() {
        RecyclerView rvBreadcrumb = mViewBinding.rvBreadcrumb;
        // Posted so the scroll runs after the RecyclerView has taken in the new segments; an empty
        // list skips it.
        rvBreadcrumb.post(() -> {
            int count = breadcrumbAdapter.getItemCount();
            if (count <= 0) {
                return;
            }
            rvBreadcrumb.smoothScrollToPosition(count - 1);//滚动到最后一项
        });
    }

    @Override
    protected ContractNewViewModel initViewModel() {
        // Activity scope shares this instance across the activity, and it must be set here before
        // initObserver uses it.
        scanResultViewModel = new ViewModelProvider(requireActivity()).get(ScanResultViewModel.class);
        return new ViewModelProvider(this).get(ContractNewViewModel.class);
    }

    @Override
    protected FragmentNewContractBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentNewContractBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        if (event.getType() == EventConstant.BACK_CONTRACT) {
            // Back steps up one directory level first. Only when there is no parent level, or no
            // breadcrumb adapter yet, does the whole task move to the background.
            if (breadcrumbAdapter == null || !breadcrumbAdapter.navigateToParentLevel()) {
                requireActivity().moveTaskToBack(true);
            }
        } else if (event.getType() == EventConstant.EVENT_TYPE_RELOAD_HEAD) {
            ImageEngine.getInstance().loadAvatar(requireActivity(), UserManager.getInstance().getUserInfo().getAvatar(), mViewBinding.ivAvatar);
        }
    }

    @Override
    public void onScanClick() {
        PointTask.getInstance().addCommonPoint("sys", "sy");
        // Posts the current time, so each tap is a new value that observers of the start-scan
        // trigger can tell apart.
        scanResultViewModel.getStartScanResult().postValue(System.currentTimeMillis());
    }

    @Override
    public void onCreateGroupClick() {
        // The current user's id is passed as the preselected member of the new group.
        String userId = UserManager.getInstance().getUserInfo().getUserId();
        String userName = UserManager.getInstance().getUserInfo().getUserName();
        PointTask.getInstance().addCommonPoint("cjqz", "xxhhysj");

        Intent createGroup = new Intent(getActivity(), NewPickOrganizationMemberListActivity.class);
        createGroup.putExtra("contact_select_type", "create_group");
        createGroup.putExtra("group_add_member_ids", userId);
        startActivity(createGroup);
    }
}
