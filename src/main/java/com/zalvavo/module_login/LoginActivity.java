/*
 * Hosts the login screen and switches between a phone-login fragment at index 0 and an
 * account-login fragment at index 1. onCreate clears session cookies. initView resets the message
 * token, clears user data, zeroes the app badge, then picks the fragment from the stored
 * login_type. When the stored key_vpn_open flag is true (the default), initObserver calls the
 * SDK's startAutoTicket and routes to the VPN login screen if that returns false. A
 * phone-login-success event finishes the activity.
 */
package com.zalvavo.module_login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.manager.SessionCookieManager;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.utils.BadgeNumberManager;
import com.zalvavo.module_comm.utils.MessageUtil;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_login.databinding.ActivityLoginBinding;
import com.zalvavo.module_login.fragment.AccountLoginFragment;
import com.zalvavo.module_login.fragment.PhoneLoginFragment;
import com.zalvavo.module_comm.constant.EventConstant;
import com.garsadex.sdk.SFUemSDK;

import java.util.ArrayList;
import java.util.List;

@EventBus
public class LoginActivity extends CommVmActivity<ActivityLoginBinding, LoginViewModel> {


    /**
     * -1 means no fragment has been shown yet. In that case switchFragment hides every added
     * fragment other than the target.
     */
    private int currentIndex = -1;
    private final List<Fragment> mAllFragments = new ArrayList<>();

    @Override
    protected ActivityLoginBinding initViewBinging() {
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }


    @Override
    protected LoginViewModel initViewModel() {
        return new ViewModelProvider(this).get(LoginViewModel.class);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionCookieManager.removeAllCookie();
    }

    @Override
    protected void initObserver() {

        boolean vpnOpen = SpManager.getInstance().getBooleanValue("key_vpn_open", true);
        LogUtil.D("vpn_listener", "哈哈哈哈_vpnOpen" + vpnOpen);
        if (vpnOpen) {
            if (!SFUemSDK.getInstance().startAutoTicket()) {
                ARouterHelper.startActivity("/module_splash/VpnLoginActivity");
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();

        MessageUtil.reSetToken();
        UserManager.getInstance().clearAllUserData();
        BadgeNumberManager.setAppBadgeNumber(this, 0);
        // After recreation the fragment manager may still hold fragments added under these tags.
        // Reusing them keeps a second copy from being added.
        Fragment phoneFragment = getSupportFragmentManager().findFragmentByTag("login_fragment_0");
        Fragment accountFragment = getSupportFragmentManager().findFragmentByTag("login_fragment_1");
        mAllFragments.add(phoneFragment != null ? phoneFragment : new PhoneLoginFragment());//手机登录
        mAllFragments.add(accountFragment != null ? accountFragment : new AccountLoginFragment());//用户名登录
        // switchFragment indexes mAllFragments directly, so the stored value must be 0 or 1.
        switchFragment(SpManager.getInstance().getIntValue("login_type"));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        if (event.getType() == EventConstant.EVENT_TYPE_PHONE_LOGIN_SUCCESS) {
            finish();
        }
    }


    /**
     * Example: a first call with index 1 finds currentIndex -1, hides fragment 0 only if it is
     * added, adds fragment 1 under tag login_fragment_1, and sets currentIndex to 1. A later call
     * with 0 hides fragment 1, then adds or shows fragment 0.
     */
    public void switchFragment(int index) {
        // Asking for the current index does nothing.
        if (currentIndex == index) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment oldFragment = currentIndex == -1 ? null : mAllFragments.get(currentIndex);
        if (null != oldFragment) {
            transaction.hide(oldFragment);
        } else {
            for (int i = 0; i < mAllFragments.size(); i++) {
                if (i != index && mAllFragments.get(i).isAdded()) {
                    transaction.hide(mAllFragments.get(i));
                }
            }
        }
        Fragment fragment = mAllFragments.get(index);

        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.container, fragment, "login_fragment_" + index);
        }

        // commitAllowingStateLoss lets the switch run even after state has been saved. The change
        // may then be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
        currentIndex = index;
    }

}
