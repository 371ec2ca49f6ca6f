/*
 * VPN settings screen with three parts: a switch that turns the VPN on or off and stores the
 * choice under key_vpn_open, an inline connection check, and a check dialog. checkVpn results
 * arrive through the view model's vpnRes LiveData. The open dialog always gets them, while the
 * inline status layout gets them only when isListenCheckStatus is set. setVPNCheckStatusLayout
 * maps the four status constants to which of the checking view, action button and result text are
 * visible. A VPN success event refreshes all of the shown state.
 */
package com.zalvavo.module_setting.vpn;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_setting.databinding.ActivityVpnSettingBinding;
import com.zalvavo.module_comm.constant.EventConstant;
import com.garsadex.sdk.SFUemSDK;
import com.garsadex.sdk.base.SFAuthStatus;

@EventBus
public class VpnSettingActivity extends CommVmActivity<ActivityVpnSettingBinding, VpnSettingViewModel> {

    /**
     * Status codes accepted by setVPNCheckStatusLayout; only these four values change the layout.
     */
    private final int VPN_CHECK_STATUS_ING = 0;
    private final int VPN_CHECK_STATUS_SUCCESS = 1;
    private final int VPN_CHECK_STATUS_FAIL = 2;
    private final int VPN_STATUS_CLOSE = 3;
    private VpnCheckDialog mVpnCheckDialog;
    /**
     * Set when an inline check starts. The next result clears it and updates the status layout.
     * Turning the VPN off or the success event also clears it, so a late result then updates only
     * the dialog.
     */
    private boolean isListenCheckStatus = false;


    @Override
    protected void initView() {
        super.initView();
        mViewBinding.titleBar.initView(getString(R.string.setting_vpn), this::finish);

        // Defaults to true, so the VPN counts as on until the user turns it off.
        boolean vpnOpen = SpManager.getInstance().getBooleanValue("key_vpn_open", true);
        mViewBinding.swicth.setChecked(vpnOpen);
        mViewBinding.lockLabel.setText(vpnOpen ? "VPN已开启" : "VPN已关闭");

        // The channel row shows the SDK's auth status, not the stored switch value.
        mViewBinding.channelTv.setText( SFUemSDK.getInstance().getAuthStatus() == SFAuthStatus.AuthStatusAuthOk ? "已开启":"已关闭");
        
    }

    @Override
    protected void initClick() {
        super.initClick();

        mViewBinding.swicth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpManager.getInstance().putBooleanValue("key_vpn_open", isChecked);
                mViewBinding.lockLabel.setText(isChecked ? "VPN已开启" : "VPN已关闭");
                // Turning the VPN on tries startAutoTicket. If it returns false, the user is sent
                // to the VPN login page instead of getting a success toast.
                if(isChecked){
                    boolean isStart = SFUemSDK.getInstance().startAutoTicket();
                    if(isStart){
                        showToast("开启VPN成功");
                    } else {
                        ARouterHelper.startActivity("/module_splash/VpnLoginActivity");
                    }
                } else {
                    // Turning it off logs out of the SDK, hides the check status and reads the
                    // auth status again for the channel row.
                    SFUemSDK.getInstance().logout();
                    isListenCheckStatus = false;
                    setVPNCheckStatusLayout(VPN_STATUS_CLOSE);
                    //关闭vpn
                    mViewBinding.channelTv.setText( SFUemSDK.getInstance().getAuthStatus() == SFAuthStatus.AuthStatusAuthOk ? "已开启":"已关闭");

                }
            }
        });

        // One dialog is reused. It is reset to loading before it shows, so an earlier result is
        // not visible during the new check.
        mViewBinding.btnVpnCheck.setOnClickListener(v -> {
            if (mVpnCheckDialog == null) {
                mVpnCheckDialog = new VpnCheckDialog(this);
            }
            mVpnCheckDialog.showLoading();
            mVpnCheckDialog.show();
            mViewModel.checkVpn();
        });

        mViewBinding.vpnCheckBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text tells the two states apart. "重新诊断" is set after a successful
                // check and runs the check again; the failure-state text leads to VPN login.
                if(mViewBinding.vpnCheckBtn.getText().equals("重新诊断")){
                    setVPNCheckStatusLayout(VPN_CHECK_STATUS_ING);
                    mViewModel.checkVpn();
                    isListenCheckStatus = true;
                } else {
                    ARouterHelper.startActivity("/module_splash/VpnLoginActivity");
                }

            }
        });
    }

    @Override
    protected VpnSettingViewModel initViewModel() {
        return new ViewModelProvider(this).get(VpnSettingViewModel.class);
    }

    @Override
    protected void initObserver() {
        mViewModel.vpnRes().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSuccess) {
                // The dialog is updated whenever it is showing, whatever the inline flag says.
                if (mVpnCheckDialog != null && mVpnCheckDialog.isShowing()) {
                    mVpnCheckDialog.showResult(isSuccess);
                }
                if(!isListenCheckStatus){
                    return;
                }
                isListenCheckStatus = false;
                setVPNCheckStatusLayout(isSuccess ? VPN_CHECK_STATUS_SUCCESS : VPN_CHECK_STATUS_FAIL);
            }
        });

        // If the stored state is on, a check runs as soon as the screen starts. The flag can be
        // set after checkVpn because postValue delivers on the main thread later, never inside
        // this call.
        boolean vpnOpen = SpManager.getInstance().getBooleanValue("key_vpn_open", true);
        if(vpnOpen) {
            setVPNCheckStatusLayout(VPN_CHECK_STATUS_ING);
            mViewModel.checkVpn();
            isListenCheckStatus = true;
        } else {
            isListenCheckStatus = false;
            setVPNCheckStatusLayout(VPN_STATUS_CLOSE);
        }
    }

    @Override
    protected ActivityVpnSettingBinding initViewBinging() {
        return ActivityVpnSettingBinding.inflate(getLayoutInflater());
    }
    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void acceptEvent(BaseEvent baseEvent) {
        super.acceptEvent(baseEvent);
        // Clearing the flag stops a pending inline check from overwriting the success state shown
        // here. If setChecked changes the switch state, the listener from initClick runs as well.
        if(baseEvent.getType() == EventConstant.EVENT_TYPE_VPN_SUCCESS) {
            boolean status = SpManager.getInstance().getBooleanValue("key_vpn_open", true);
            mViewBinding.swicth.setChecked(status);
            mViewBinding.lockLabel.setText(status ? "VPN已开启" : "VPN已关闭");
            mViewBinding.channelTv.setText( SFUemSDK.getInstance().getAuthStatus() == SFAuthStatus.AuthStatusAuthOk ? "已开启":"已关闭");
            isListenCheckStatus = false;
            setVPNCheckStatusLayout(VPN_CHECK_STATUS_SUCCESS);
        }
    }

    /**
     * Example: SUCCESS shows the "重新诊断" button and green result text, and FAIL shows the login
     * button and red text. Any other value leaves the layout as it is.
     */
    private void setVPNCheckStatusLayout(int VPNCheckStatus) {
        switch (VPNCheckStatus) {
            case VPN_CHECK_STATUS_ING:
                mViewBinding.vpnCheckingLayout.setVisibility(View.VISIBLE);
                mViewBinding.vpnCheckBtn.setVisibility(View.GONE);
                mViewBinding.vpnCheckResult.setVisibility(View.GONE);
                break;
            case VPN_CHECK_STATUS_SUCCESS:
                mViewBinding.vpnCheckingLayout.setVisibility(View.GONE);
                mViewBinding.vpnCheckBtn.setVisibility(View.VISIBLE);
                mViewBinding.vpnCheckBtn.setText("重新诊断");
                mViewBinding.vpnCheckResult.setVisibility(View.VISIBLE);
                mViewBinding.vpnCheckResult.setText("VPN连接正常");
                mViewBinding.vpnCheckResult.setTextColor(Color.parseColor("#08B478"));
                break;
            case VPN_CHECK_STATUS_FAIL:
                mViewBinding.vpnCheckingLayout.setVisibility(View.GONE);
                mViewBinding.vpnCheckBtn.setVisibility(View.VISIBLE);
                mViewBinding.vpnCheckBtn.setText("登录VPN");
                mViewBinding.vpnCheckResult.setVisibility(View.VISIBLE);
                mViewBinding.vpnCheckResult.setText("VPN异常，请重新登录VPN");
                mViewBinding.vpnCheckResult.setTextColor(Color.parseColor("#FB3C32"));
                break;

            case VPN_STATUS_CLOSE:
                mViewBinding.vpnCheckingLayout.setVisibility(View.GONE);
                mViewBinding.vpnCheckBtn.setVisibility(View.GONE);
                mViewBinding.vpnCheckResult.setVisibility(View.GONE);
                break;

        }
    }
}
