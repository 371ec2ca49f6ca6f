/*
 * Shows the current user's avatar, a search button, a plus button that opens a pop-up menu, and a
 * list of the user's organization posts. initViewModel takes both the list view model and a scan
 * view model from the hosting activity, so other screens of that activity share them. initObserver
 * then loads the data and builds the list adapter from the LiveData's current value. Tapping a
 * post opens the member-list screen with the post's structure id, name and path. The pop-up either
 * signals a scan through the shared view model or opens member picking for a new group, and a
 * reload-head event redraws the avatar.
 */
package com.zalvavo.module_chat.contract;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.FragmentContractBinding;
import com.zalvavo.module_comm.ScanResultViewModel;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.picture.tools.ScreenUtils;
import io.rong.imkit.widget.MorePopWindow;

import java.util.HashMap;
import java.util.Map;

@EventBus
public class ContractFragment extends CommVmFragment<FragmentContractBinding, ContractViewModel> implements MorePopWindow.OnPopWindowItemClickListener {
    private ContractSortRecycleAdapter adapter;
    private ScanResultViewModel scanResultViewModel;

    @Override
    protected FragmentContractBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Uses the fragment's own inflater with no parent; the passed container is not used.
        return FragmentContractBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initObserver() {
        // Loads data before the adapter is built, because the adapter receives the LiveData value
        // current at this moment and no observer is attached here.
        mViewModel.initData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        mViewBinding.rcContractSort.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new ContractSortRecycleAdapter(mViewModel.getMutableLiveData().getValue());
        adapter.setListener(new ContractSortRecycleAdapter.OnItemCLickListener() {
            @Override
            public void OnOrganization(UserPost userPost) {
                Map<String, Object> map = new HashMap<>();
                // These start as empty strings so that a post without a path or path name still
                // sends all four keys.
                String struId = "";
                String struName = "";
                String allPath = "";
                String allPathName = "";
                String[] pathArray = null;
                String[] pathNameArray = null;
                if (userPost.getPath() != null) {
                    pathArray = userPost.getPath().split(">>");
                    // The last ">>" segment is the post's own structure: path "a>>b>>c" gives
                    // struId "c".
                    struId = pathArray[pathArray.length - 1];
                }
                if (userPost.getPathName() != null) {
                    pathNameArray = userPost.getPathName().split(">>");
                    struName = pathNameArray[pathNameArray.length - 1];
                }

                if (CommUtils.isInParty()) {
                    // 只保留从所属公司开始的路径
                    if(pathArray!=null&&pathNameArray!=null){
                        String companyId = userPost.getCompanyId();
                        // Appends each segment from the company id onward to both strings at the
                        // same index: path a>>b>>c with company b gives allPath "b>>c". If the id
                        // is never found, both strings stay empty. pathNameArray must have at
                        // least as many segments as pathArray.
                        int foundIndex = -1;
                        for (int i = 0; i < pathArray.length; i++) {
                            if (TextUtils.equals(companyId, pathArray[i])) {
                                foundIndex = i;
                            }
                            if (foundIndex != -1) {
                                if (TextUtils.isEmpty(allPath)) {
                                    allPath = pathArray[i];
                                    allPathName = pathNameArray[i];
                                } else {
                                    allPath += (">>" + pathArray[i]);
                                    allPathName += (">>" + pathNameArray[i]);
                                }
                            }
                        }
                    }
                } else {
                    // Outside party mode the full paths are passed unchanged, and they may be
                    // null.
                    allPath = userPost.getPath();
                    allPathName = userPost.getPathName();
                }
                map.put("struId", struId);
                map.put("struName", struName);
                map.put("allPath", allPath);
                map.put("allPathName", allPathName);
                ARouterHelper.startActivity("/module_chat/contract/NewOrganizationMemberListActivity", map);
            }
        });
        mViewBinding.rcContractSort.setAdapter(adapter);

    }

    @Override
    protected ContractViewModel initViewModel() {
        // Scoped to the activity, so observers of the scan-start value in that activity receive
        // what onScanClick posts.
        scanResultViewModel = new ViewModelProvider(requireActivity()).get(ScanResultViewModel.class);
        return new ViewModelProvider(requireActivity()).get(ContractViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        ImageEngine.getInstance().loadAvatar(requireActivity(), UserManager.getInstance().getUserInfo().getAvatar(), mViewBinding.ivUserHead);
    }

    @Override
    protected void initClick() {
        super.initClick();
        //搜索
        mViewBinding.ivSearch.setOnClickListener(v -> {
            //处理搜索相应逻辑
            ARouterHelper.startActivity("/module_chat/search/SearchActivity");
        });
        //更多
        mViewBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MorePopWindow popupWindow = new MorePopWindow(requireActivity(), ContractFragment.this);
                // The x offset is negated, which moves the pop-up left by getXOffset pixels.
                popupWindow.showPopupWindow(v, 0.8f, -getXOffset(), 0);
            }
        });
    }

    private int getXOffset() {
        int dip2px = ScreenUtils.dip2px(requireContext(), 0f);
        // The offset is the popup-width dimension minus the icon's current width, minus half of a
        // dp conversion: a 300 px width and a 72 px icon give about 228. The icon must already be
        // laid out, or getWidth returns 0.
        return (int) (getResources().getDimension(R.dimen.seal_main_title_popup_width) - mViewBinding.ivAdd.getWidth() - dip2px / 2);
    }

    @Override
    public void onScanClick() {
        PointTask.getInstance().addCommonPoint("sys", "xxzx");
        // Posting the current time gives each request a distinct value; postValue can be called
        // from any thread.
        scanResultViewModel.getStartScanResult().postValue(System.currentTimeMillis());
    }

    @Override
    public void onCreateGroupClick() {
        PointTask.getInstance().addCommonPoint("cjqz", "pctxlysj");
        final String ownerId = UserManager.getInstance().getUserInfo().getUserId();
        UserManager.getInstance().getUserInfo().getUserName();
        Intent intent;
        intent = new Intent(getActivity(), NewPickOrganizationMemberListActivity.class);
        intent.putExtra("contact_select_type", "create_group");
        // The picker receives the create_group mode and the owner's own user id as the preset
        // member ids.
        intent.putExtra("group_add_member_ids", ownerId);
        startActivity(intent);
    }

    @Override
    protected void acceptEvent(BaseEvent bus) {
        super.acceptEvent(bus);
        // 个人信息变更后刷新头像
        if (bus.getType() == EventConstant.EVENT_TYPE_RELOAD_HEAD) {
            // Uses requireActivity, so the event must arrive while the fragment is attached.
            ImageEngine.getInstance().loadAvatar(requireActivity(), UserManager.getInstance().getUserInfo().getAvatar(), mViewBinding.ivUserHead);
        }
    }
}
