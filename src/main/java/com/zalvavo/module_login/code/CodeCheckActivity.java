/*
 * Screen for entering an SMS code sent to a phone number. It shows a 60-second resend countdown,
 * requests a new code when the countdown label is tapped, and logs in once six characters are
 * typed. `mHandler` drives the countdown by decrementing `count` each second and redrawing the
 * label through `showTime`. The view model's two LiveData drive the rest: a sent code clears the
 * input and restarts the countdown, and a login success stores the login data, opens the main
 * screen and closes this one.
 */
package com.zalvavo.module_login.code;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.dbimkit.DBManager;
import com.zalvavo.module_comm.point.PointUtils;
import com.zalvavo.module_comm.provider.IRongInitProvider;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_login.databinding.ActivityCodeCheckBinding;
import com.zalvavo.module_comm.constant.EventConstant;

public class CodeCheckActivity extends CommVmActivity<ActivityCodeCheckBinding, CodeCheckViewModel> {

    @Autowired(name = "param_code_phone")
    String phoneNum;

    @Autowired(name = "param_code_type")
    String codeType;

    @Autowired(name = "/imkit/rongInit")
    IRongInitProvider mRongInitProvider;

    @Override
    protected ActivityCodeCheckBinding initViewBinging() {
        return ActivityCodeCheckBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CodeCheckViewModel initViewModel() {
        return new ViewModelProvider(this).get(CodeCheckViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before `phoneNum` is read below; otherwise the description is formatted with
        // the field's default value.
        ARouterHelper.inject(this);
        mViewBinding.titleBar.initView("", () -> CodeCheckActivity.this.finish());
        mViewBinding.desc.setText(getString(R.string.code_tip_time, phoneNum));
        initTime();
        // Posted 300 ms later on the code view's queue, so focusing and the keyboard request run
        // after `initView` has returned.
        mViewBinding.code.postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewBinding.code.getEditText().requestFocus();
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(mViewBinding.code.getEditText(), InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);
    }

    /**
     * Seconds left before a resend is allowed. Set to 60 at start and again on each resend;
     * `showTime` treats 0 as "get again".
     */
    private int count = 60;
    /**
     * Draws the current count at once and schedules the first tick one second later. With `count`
     * at 60 the label reads 60 now, 59 after one second, and after 60 seconds it switches to the
     * get-again text.
     */
    private void initTime() {
        showTime();
        mHandler.sendEmptyMessageDelayed(MSG_WHAT,1000);
    }


    @Override
    protected void initObserver() {
        mViewModel.LoginSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                SpManager.getInstance().putIntValue("login_type",0);
                SpManager.getInstance().putStringValue("login_phone",phoneNum);
                // Opens the main screen with a `login_time` extra taken from `PointUtils`, after
                // the login type and phone have been saved.
                ARouterHelper.startActivity("/module_main/MainActivity","login_time", PointUtils.getCurrentTime());
                EventManager.getInstance().post(EventConstant.EVENT_TYPE_PHONE_LOGIN_SUCCESS);
                finish();
            }
        });

        mViewModel.sendCodeLiveData().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Called when a resend succeeds: the old input is wiped and the countdown restarts
                // from 60.
                mViewBinding.code.clearText();
                count = 60;
                initTime();
            }
        });
    }

    private void showTime() {
        if (count > 0) {
            mViewBinding.time.setText(getString(R.string.code_time_show, count));
        } else {
            mViewBinding.time.setText(getString(R.string.code_get_again));
        }
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text doubles as the state. A tap only resends when the label shows the
                // get-again string, which happens only after `count` reaches 0, so taps during the
                // countdown do nothing.
                String tips = mViewBinding.time.getText().toString().trim();
                if (tips.equals(getString(R.string.code_get_again))) {
                    mViewModel.sendCode(phoneNum, codeType);
                }
            }
        });

        mViewBinding.code.setOnCodeInputCompleteListener(new CodeView.OnCodeInputCompleteListener() {
            @Override
            public void onCodeInoutComplete(String code) {
                hideKeyBoard();
                // Login is attempted only for type `10001`; for any other type a completed code
                // has no effect here beyond hiding the keyboard.
                if ("10001".equals(codeType)) {
                    DBManager.getInstance(MyApp.getApplication()).closeDb();
                    mViewModel.login(phoneNum, code);
                }
            }

            @Override
            public void onCodeChange(String code) {
            }
        });
    }

    /**
     * Tag that marks countdown ticks; `handleMessage` ignores messages with any other `what`.
     */
    private final int MSG_WHAT = 0x0110;
    /**
     * Bound to the looper of the thread that creates the activity, the main thread, so ticks can
     * update views directly.
     */
    private Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);

            if (msg.what == MSG_WHAT) {
                count--;
                showTime();
                // The chain of ticks ends when `count` reaches 0, leaving the get-again text shown
                // until a resend calls `initTime` again.
                if (count > 0) {
                    mHandler.sendEmptyMessageDelayed(MSG_WHAT,1000);
                }
            }
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Drops any pending tick so `handleMessage` cannot touch views after the activity is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setTransparentForWindow(this);
        StatusBarUtil.setDarkMode(this);
    }
}
