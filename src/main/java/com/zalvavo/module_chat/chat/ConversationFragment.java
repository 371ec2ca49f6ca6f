/*
 * Hosts the message page: a header with the user's avatar, search, camera and a "+" menu, above a
 * ViewPager2 holding four conversation lists. The pages and the rgSort radio buttons stay in step
 * both ways through selectTab and the checked-change listener, which use the same index order.
 * Menu and camera taps open screens by route or intent. The scan item signals the host activity
 * through a shared ScanResultViewModel, and an avatar-reload event redraws the header avatar.
 */
package com.zalvavo.module_chat.chat;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.chat.fragment.ConversationAllFragment;
import com.zalvavo.module_chat.chat.fragment.ConversationGroupFragment;
import com.zalvavo.module_chat.chat.fragment.ConversationMentionFragment;
import com.zalvavo.module_chat.contract.NewPickOrganizationMemberListActivity;
import com.zalvavo.module_chat.databinding.FragmentConversationBinding;
import com.zalvavo.module_comm.ScanResultViewModel;
import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_comm.constant.Constants;

import io.rong.imkit.widget.MorePopWindow;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息页: 顶部头像、搜索、拍照、"+"菜单, 下面是全部/群聊/@我/未读四个会话列表
 */
@EventBus
public class ConversationFragment extends CommVmFragment<FragmentConversationBinding, ScanResultViewModel> implements MorePopWindow.OnPopWindowItemClickListener {

    @Override
    protected FragmentConversationBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentConversationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ScanResultViewModel initViewModel() {
        // Scoped to the activity, so the host activity gets the same instance and can observe scan
        // requests made from this page.
        return new ViewModelProvider(requireActivity()).get(ScanResultViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.tvUserName.setText("消息");
        ImageEngine.getInstance().loadAvatar(requireActivity(), UserManager.getInstance().getUserInfo().getAvatar(), mViewBinding.ivAvatar);
        mViewBinding.vpContent.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The page order (0 all, 1 group, 2 mention, 3 unread) must match the arrays in
                // selectTab and the id mapping in initClick.
                switch (position) {
                    case 1:
                        return ConversationGroupFragment.newInstance();
                    case 2:
                        return ConversationMentionFragment.newInstance();
                    case 3:
                        return ConversationChildFragment.newInstance("unread");
                    default:
                        return ConversationAllFragment.newInstance();
                }
            }

            @Override
            public int getItemCount() {
                return 4;
            }
        });
        mViewBinding.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Marks the first tab before any page change arrives.
        selectTab(0);
    }

    private void selectTab(int position) {
        // Index i of both arrays belongs to page i.
        View[] indicators = {mViewBinding.vAll, mViewBinding.vGroup, mViewBinding.vMe, mViewBinding.vUnread};
        int[] buttons = {R.id.rb_all, R.id.rb_group_chat, R.id.rb_me, R.id.rb_un_read};
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
        }
        // Checking only when the button differs stops a loop: check fires the listener, which
        // calls setCurrentItem, whose page callback calls selectTab again.
        if (mViewBinding.rgSort.getCheckedRadioButtonId() != buttons[position]) {
            mViewBinding.rgSort.check(buttons[position]);
        }
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.rgSort.setOnCheckedChangeListener((group, checkedId) -> {
            // Any other id maps to page 0.
            int position = checkedId == R.id.rb_group_chat ? 1 : checkedId == R.id.rb_me ? 2 : checkedId == R.id.rb_un_read ? 3 : 0;
            mViewBinding.vpContent.setCurrentItem(position);
        });
        mViewBinding.ivSearch.setOnClickListener(v -> ARouterHelper.startActivity("/module_chat/search/SearchActivity"));
        mViewBinding.searchContent.setOnClickListener(v -> ARouterHelper.startActivity("/module_chat/search/SearchActivity"));
        // This fragment acts as the popup's item listener and receives onScanClick and
        // onCreateGroupClick.
        mViewBinding.ivAdd.setOnClickListener(v -> new MorePopWindow(requireActivity(), this).showPopupWindow(v, 0.8f, 0, 0));
        mViewBinding.ivCamera.setOnClickListener(v -> {
            Map<String, Object> params = new HashMap<>();
            // Tags the camera launch with WATER_FROM_DIRECT as its source.
            params.put("params_water_camera_from", Constants.WATER_FROM_DIRECT);
            ARouterHelper.startActivity("/module_camera/WaterCameraActivity", params);
        });
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        // 头像已修改
        if (event.getType() == EventConstant.EVENT_TYPE_RELOAD_HEAD && mViewBinding != null) {
            ImageEngine.getInstance().loadAvatar(requireActivity(), UserManager.getInstance().getUserInfo().getAvatar(), mViewBinding.ivAvatar);
        }
    }

    @Override
    public void onScanClick() {
        // Posts the tap time, so each tap is a new value for observers; postValue also works off
        // the main thread.
        mViewModel.getStartScanResult().postValue(System.currentTimeMillis());
    }

    @Override
    public void onCreateGroupClick() {
        Intent createGroup = new Intent(getActivity(), NewPickOrganizationMemberListActivity.class);
        // Opens the picker in create-group mode with the current user's id preset as a member.
        createGroup.putExtra("contact_select_type", "create_group");
        createGroup.putExtra("group_add_member_ids", UserManager.getInstance().getUserInfo().getUserId());
        startActivity(createGroup);
    }
}
