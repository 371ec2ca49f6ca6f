/*
 * Lets the user switch IM notifications between normal and do-not-disturb using two check boxes
 * that act as a pair. The activity observes the view model's quiet-hours value to set both boxes.
 * Each tap that leaves a box checked asks the view model to remove or set quiet hours, and a
 * successful set comes back through the same observer. The hint text tv2 is visible only while the
 * do-not-disturb box is checked.
 */
package com.zalvavo.module_setting.notification;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_setting.R;
import com.zalvavo.module_setting.databinding.SettingActivityNotificationNewBinding;

import io.rong.imkit.model.QuietHours;

public class NotificationNewActivity extends CommVmActivity<SettingActivityNotificationNewBinding, NotificationNewViewModel> {
    @Override
    protected SettingActivityNotificationNewBinding initViewBinging() {
        return SettingActivityNotificationNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected NotificationNewViewModel initViewModel() {
        return new ViewModelProvider(this).get(NotificationNewViewModel.class);
    }

    @Override
    protected void initObserver() {
        // Only the box for the current state is checked, and the other box is unchecked. A null
        // value leaves both boxes as they are.
        mViewModel.getDonotDistrabStatus().observe(this, new Observer<QuietHours>() {
            @Override
            public void onChanged(QuietHours quietHours) {
                if (quietHours != null) {
                    if (quietHours.isDonotDistrab) {
                        mViewBinding.cbAcceptNews.setChecked(false);
                        mViewBinding.cbAcceptNewsNo.setChecked(true);
                    } else {
                        mViewBinding.cbAcceptNewsNo.setChecked(false);
                        mViewBinding.cbAcceptNews.setChecked(true);
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.titleBar.initView(getString(R.string.setting_notification_new), () -> finish());
        mViewBinding.cbAcceptNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CompoundButton toggles its state before calling the click listener, so isChecked
                // is the state after the tap; a tap that unchecks the box sends nothing.
                if (mViewBinding.cbAcceptNews.isChecked()) {
                    mViewModel.removeNotificationQuietHours();
                }
            }
        });
        mViewBinding.cbAcceptNewsNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mViewBinding.cbAcceptNewsNo.isChecked()) {
                    // Reuses the stored quiet-hours window where it has values, and otherwise uses
                    // midnight with a 1439-minute span, one minute short of 24 × 60 = 1440.
                    // Example: a null value gives ("00:00:00", 1439), and a stored "22:00:00" with
                    // span 0 gives ("22:00:00", 1439) because a span that is not positive is
                    // replaced.
                    QuietHours quietHours = mViewModel.getDonotDistrabStatus().getValue();
                    String startTime = "00:00:00";
                    int span = 1439;
                    if (quietHours != null) {
                        String storedStartTime = quietHours.getStartTimeFormat();
                        if (!TextUtils.isEmpty(storedStartTime)) {
                            startTime = storedStartTime;
                        }
                        if (quietHours.spanMinutes > 0) {
                            span = quietHours.spanMinutes;
                        }
                    }
                    mViewModel.setNotificationQuietHours(startTime, span);
                }
            }
        });
        // This listener also fires on programmatic setChecked calls, so updates from the observer
        // show or hide tv2 just as taps do.
        mViewBinding.cbAcceptNewsNo.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mViewBinding.tv2.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);
    }
}
