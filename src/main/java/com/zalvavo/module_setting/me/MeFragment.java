/*
 * Displays the user profile held in local storage and sends taps on its rows to other screens.
 * initObserver subscribes to the view model's user LiveData and then asks it to load, so the
 * stored record reaches the observer. Name, phone and company come from that record, while the
 * avatar URL is read from UserManager. The view model is scoped to the host activity, so any
 * fragment of that activity asking for MeViewModel gets this same instance and its last value.
 * Avatar-reload events arrive through acceptEvent and change only the head image.
 */
package com.zalvavo.module_setting.me;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.base.CommVmFragment;
import com.zalvavo.module_comm.config.UrlConfig;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_setting.databinding.FragmentMeBinding;
import com.zalvavo.module_setting.info.UserInfoActivity;
import com.zalvavo.module_comm.constant.EventConstant;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的
 */
@EventBus
public class MeFragment extends CommVmFragment<FragmentMeBinding, MeViewModel> {

    @Override
    protected FragmentMeBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates with the fragment's own layout inflater and no parent; the inflater and
        // container arguments are not used.
        return FragmentMeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initObserver() {
        // The observer is bound to this fragment's lifecycle, so onChanged runs only while the
        // fragment is at least started, and a value set earlier is delivered once it starts.
        mViewModel.userInfo().observe(this, new Observer<UserResponse>() {
            @Override
            public void onChanged(UserResponse userResponse) {
                mViewBinding.name.setText(userResponse.getUserName());
                mViewBinding.phone.setText(userResponse.getMobile());
                LogUtil.E("", "UserManager.getInstance().getUserInfo().getAvatar() = " + UserManager.getInstance().getUserInfo().getAvatar());
                // The avatar URL is taken from UserManager rather than from userResponse, which is
                // the same source acceptEvent uses when a reload event arrives.
                ImageEngine.getInstance().loadAvatar(requireActivity(), UserManager.getInstance().getUserInfo().getAvatar(), mViewBinding.head);
                mViewBinding.company.setText(userResponse.getOrganizationName());
            }
        });
        // Fills the LiveData from the locally stored user; this path makes no network request.
        mViewModel.loadUserInfo();
    }

    @Override
    protected MeViewModel initViewModel() {
        // Using requireActivity() as the owner makes the instance outlive this fragment and be
        // shared with other fragments of the same activity.
        return new ViewModelProvider(requireActivity()).get(MeViewModel.class);
    }

    @Override
    protected void initClick() {
        super.initClick();
        // The settings and collect screens open by route path, while user info opens through an
        // explicit Intent.
        mViewBinding.setting.setOnClickListener(view -> ARouterHelper.startActivity("/module_setting/SettingActivity"));
        mViewBinding.user.setOnClickListener(view -> startActivity(new Intent(requireActivity(), UserInfoActivity.class)));
        mViewBinding.collect.setOnClickListener(view -> ARouterHelper.startActivity("/module_setting/CollectActivity"));
        mViewBinding.feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String feedbackUrl = UrlConfig.getFeedbackUrl();
                Map<String, Object> map = new HashMap<>();
                // The feedback page address goes to the HtmlActivity route under url_html, with
                // url_is_need_header set to false for this page.
                map.put("url_html", feedbackUrl);
                map.put("url_is_need_header", false);
                ARouterHelper.startActivity("/module_comm/HtmlActivity", map);
            }
        });
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        // Only EVENT_TYPE_RELOAD_HEAD events are handled here, and they reload only the avatar; name,
        // phone and company keep their values.
        if (event.getType() == EventConstant.EVENT_TYPE_RELOAD_HEAD) {
            LogUtil.E("", "UserManager.getInstance().getUserInfo().getAvatar() = " + UserManager.getInstance().getUserInfo().getAvatar());
            ImageEngine.getInstance().loadAvatar(requireActivity(), UserManager.getInstance().getUserInfo().getAvatar(), mViewBinding.head);
        }
    }
}
