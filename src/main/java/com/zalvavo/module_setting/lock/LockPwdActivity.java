/*
 * Runs a four-box numeric passcode screen that either sets a first lock password or changes an
 * existing one, stored per user in SpManager under the user code plus "_key_lock_pwd". The field
 * step drives the flow through goToNext: step 1 checks the old password, step 2 takes the new one,
 * and step 3 confirms it, saves it, posts an event and finishes. Each box holds one character, and
 * only the next empty box is made focusable, so entry runs left to right. Each box's text watcher
 * moves focus forward, and the fourth box triggers goToNext. The delete key listener clears the
 * previous box. The btn checkbox and checkAllEdit decide whether the dot views appear over filled
 * boxes.
 */
package com.zalvavo.module_setting.lock;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_setting.R;
import com.zalvavo.module_setting.databinding.ActivityLockPwdBinding;
import com.zalvavo.module_comm.constant.EventConstant;

public class LockPwdActivity extends CommVmActivity<ActivityLockPwdBinding, LockPwdViewModel> implements View.OnKeyListener {

    /**
     * Phase of the flow: 1 checks the old password, 2 takes the new one, 3 confirms it. initView
     * sets it to 2 when no password is stored.
     */
    private int step = 1;
    /**
     * Password read from SpManager in initView. If it is null or empty, this is a first-time
     * setup. goToNext also uses it to choose between title and description text and to pick which
     * success event to post.
     */
    private String oldPwd;
    private String firstPwd;
    private String againPwd;

    @Override
    protected ActivityLockPwdBinding initViewBinging() {
        return ActivityLockPwdBinding.inflate(getLayoutInflater());
    }

    @Override
    protected LockPwdViewModel initViewModel() {
        return new ViewModelProvider(this).get(LockPwdViewModel.class);
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initView() {
        super.initView();

        mViewBinding.actionBar.initView("", this::finish);

        // Same per-user key that goToNext writes in step 3, so a changed password replaces the
        // stored one.
        oldPwd = SpManager.getInstance().getStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_key_lock_pwd");

        // TextUtils.isEmpty is true for both null and "", so a user with no stored value skips the
        // old-password check.
        if (TextUtils.isEmpty(oldPwd)) {
            //先设置密码
            step = 2;
            mViewBinding.titleTv.setText("设置数字密码");
            mViewBinding.desc.setText("开启锁屏保护需要设置数字密码");
        } else {
            //先修改密码
            step = 1;
            mViewBinding.titleTv.setText("修改数字密码");
            mViewBinding.desc.setText("输入旧数字密码");
        }
        //设置输入框的长度
        mViewBinding.pwd1.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        mViewBinding.pwd2.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        mViewBinding.pwd3.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        mViewBinding.pwd4.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});

        // Only pwd1 starts focusable. Each later box becomes focusable only after the box before
        // it is filled.
        mViewBinding.pwd2.setFocusable(false);
        mViewBinding.pwd3.setFocusable(false);
        mViewBinding.pwd4.setFocusable(false);

        // The focus request and showSoftInput run 300 ms later, after the view is laid out; a
        // keyboard request made directly inside initView may not take effect.
        mViewBinding.pwd1.postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewBinding.pwd1.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mViewBinding.pwd1, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 300);

    }

    @Override
    protected void initClick() {
        super.initClick();

        // Toggling the checkbox changes no input; it only recomputes which dots are shown.
        mViewBinding.btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkAllEdit();
            }
        });

        mViewBinding.pwd1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A filled box is locked and focus moves to pwd2. When the box is emptied, by
                // clearPwd or by the delete key on pwd2, pwd2 is locked and focus returns here.
                if (!TextUtils.isEmpty(mViewBinding.pwd1.getText().toString().trim())) {
                    //已输入，焦点移到下一个输入框
                    mViewBinding.pwd1.setFocusable(false);
                    mViewBinding.pwd1.setBackgroundResource(R.drawable.shape_pwd_ed_bc_sel);
                    mViewBinding.pwd2.setFocusable(true);
                    mViewBinding.pwd2.setFocusableInTouchMode(true);
                    mViewBinding.pwd2.requestFocus();
                } else {
                    //已清空，焦点回到当前输入框
                    mViewBinding.pwd2.setFocusable(false);

                    mViewBinding.pwd1.setFocusable(true);
                    mViewBinding.pwd1.setFocusableInTouchMode(true);
                    mViewBinding.pwd1.requestFocus();
                    mViewBinding.pwd1.setBackgroundResource(R.drawable.shape_pwd_ed_bc_normal);
                }
                checkAllEdit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mViewBinding.pwd2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same forward and back focus handover as pwd1, between pwd2 and pwd3.
                if (!TextUtils.isEmpty(mViewBinding.pwd2.getText().toString().trim())) {
                    //已输入，焦点移到下一个输入框
                    mViewBinding.pwd2.setFocusable(false);
                    mViewBinding.pwd2.setBackgroundResource(R.drawable.shape_pwd_ed_bc_sel);
                    mViewBinding.pwd3.setFocusable(true);
                    mViewBinding.pwd3.setFocusableInTouchMode(true);
                    mViewBinding.pwd3.requestFocus();
                } else {
                    //已清空，焦点回到当前输入框
                    mViewBinding.pwd3.setFocusable(false);

                    mViewBinding.pwd2.setFocusable(true);
                    mViewBinding.pwd2.setFocusableInTouchMode(true);
                    mViewBinding.pwd2.requestFocus();
                    mViewBinding.pwd2.setBackgroundResource(R.drawable.shape_pwd_ed_bc_normal);
                }
                checkAllEdit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mViewBinding.pwd3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same focus handover, between pwd3 and pwd4.
                if (!TextUtils.isEmpty(mViewBinding.pwd3.getText().toString().trim())) {
                    //已输入，焦点移到下一个输入框
                    mViewBinding.pwd3.setFocusable(false);
                    mViewBinding.pwd3.setBackgroundResource(R.drawable.shape_pwd_ed_bc_sel);
                    mViewBinding.pwd4.setFocusable(true);
                    mViewBinding.pwd4.setFocusableInTouchMode(true);
                    mViewBinding.pwd4.requestFocus();
                } else {
                    //已清空，焦点回到当前输入框
                    mViewBinding.pwd4.setFocusable(false);

                    mViewBinding.pwd3.setFocusable(true);
                    mViewBinding.pwd3.setFocusableInTouchMode(true);
                    mViewBinding.pwd3.requestFocus();
                    mViewBinding.pwd3.setBackgroundResource(R.drawable.shape_pwd_ed_bc_normal);
                }
                checkAllEdit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mViewBinding.pwd4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filling the last box completes the entry and calls goToNext. goToNext may call
                // clearPwd, which empties pwd4 first and so runs this watcher's else branch again.
                if (!TextUtils.isEmpty(mViewBinding.pwd4.getText().toString().trim())) {
                    mViewBinding.pwd4.setFocusable(false);
                    mViewBinding.pwd4.setBackgroundResource(R.drawable.shape_pwd_ed_bc_sel);
                    //输入完成
                    goToNext();
                } else {
                    mViewBinding.pwd4.setFocusable(true);
                    mViewBinding.pwd4.setFocusableInTouchMode(true);
                    mViewBinding.pwd4.requestFocus();
                    mViewBinding.pwd4.setBackgroundResource(R.drawable.shape_pwd_ed_bc_normal);
                }
                checkAllEdit();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mViewBinding.pwd1.setOnKeyListener(this);
        mViewBinding.pwd2.setOnKeyListener(this);
        mViewBinding.pwd3.setOnKeyListener(this);
        mViewBinding.pwd4.setOnKeyListener(this);

    }

    /**
     * When btn is checked, all four dots are hidden. Otherwise each dot is shown only if its box
     * is non-empty. Example: the first two boxes filled and btn unchecked gives dot1 and dot2
     * VISIBLE, dot3 and dot4 GONE.
     */
    private void checkAllEdit() {
        boolean isNo = mViewBinding.btn.isChecked();
        if (isNo) {
            mViewBinding.dot1.setVisibility(View.GONE);
            mViewBinding.dot2.setVisibility(View.GONE);
            mViewBinding.dot3.setVisibility(View.GONE);
            mViewBinding.dot4.setVisibility(View.GONE);
        } else {
            mViewBinding.dot1.setVisibility(mViewBinding.pwd1.getText().toString().trim().isEmpty()?View.GONE:View.VISIBLE);
            mViewBinding.dot2.setVisibility(mViewBinding.pwd2.getText().toString().trim().isEmpty()?View.GONE:View.VISIBLE);
            mViewBinding.dot3.setVisibility(mViewBinding.pwd3.getText().toString().trim().isEmpty()?View.GONE:View.VISIBLE);
            mViewBinding.dot4.setVisibility(mViewBinding.pwd4.getText().toString().trim().isEmpty()?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Example: stored "1234". Entering 1234 at step 1 moves to step 2. Entering 5678 stores
     * firstPwd and moves to step 3. Entering 5678 again saves it and finishes; entering 5679
     * instead shows the mismatch toast and stays at step 3.
     */
    private void goToNext() {
        StringBuilder sb = new StringBuilder();
        sb.append(mViewBinding.pwd1.getText().toString().trim());
        sb.append(mViewBinding.pwd2.getText().toString().trim());
        sb.append(mViewBinding.pwd3.getText().toString().trim());
        sb.append(mViewBinding.pwd4.getText().toString().trim());
        // A wrong old password leaves step at 1, and the boxes are still cleared for another try.
        if (step == 1) {
            //校验旧密码
            if (TextUtils.equals(sb.toString(), oldPwd)) {
                //进入第二步-修改密码
                step++;
                mViewBinding.desc.setText("请输入新数字密码");
            } else {
                showToast("输入密码错误,请重新输入");
            }
            clearPwd();
        } else if (step == 2) {
            //设置第一步密码
            firstPwd = sb.toString().trim();
            // First-time setup changes the title text, while a password change changes the
            // description text.
            if (TextUtils.isEmpty(oldPwd)) {
                mViewBinding.titleTv.setText("再次输入数字密码");
            } else {
                mViewBinding.desc.setText("再次输入数字密码");
            }
            step++;
            clearPwd();
        } else if (step == 3) {
            //校验密码
            againPwd = sb.toString().trim();
            // On a mismatch, firstPwd and step 3 are kept, so the user retries only the
            // confirmation and does not re-enter the new password.
            if (TextUtils.equals(firstPwd, againPwd)) {
                //密码相同，存储密码,结束当前页面
                SpManager.getInstance().putStringValue(UserManager.getInstance().getUserInfo().getUserCode() + "_key_lock_pwd", againPwd);

                // The saved value has already replaced the old one, but oldPwd still holds the
                // value read in initView, so it decides which event fires.
                if (TextUtils.isEmpty(oldPwd)) {
                    //设置密码
                    EventManager.getInstance().post(EventConstant.EVENT_LOCK_PWD_SETTING_SUCCESS);
                } else {
                    EventManager.getInstance().post(EventConstant.EVENT_LOCK_PWD_CHANGE_SUCCESS);
                }
                finish();
            } else {
                //密码不同
                showToast("再次输入密码不一致,请重新输入");
                clearPwd();
            }
        }
    }

    /**
     * Clearing runs from pwd4 back to pwd1. Each setText("") fires that box's watcher else branch,
     * which locks the next box and refocuses the current one. Ending on pwd1 leaves focus on the
     * first box for the next entry.
     */
    private void clearPwd() {
        mViewBinding.pwd4.setText("");
        mViewBinding.pwd3.setText("");
        mViewBinding.pwd2.setText("");
        mViewBinding.pwd1.setText("");
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Status bar color and dark mode are applied after the base class setup so they take
        // precedence.
        StatusBarUtil.setColor(this, getResources().getColor(R.color.comm_bc));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down of delete is handled. Returning true consumes it, so the box's own
        // text is not edited by this key.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            //删除键监听
            onKeyDelete(v);
            return true;
        }
        // All other keys, including digits, pass through to the box's default handling.
        return false;
    }

    /**
     * The focused box is normally the empty one, because filled boxes are made unfocusable. Delete
     * therefore clears the box before it, and that box's watcher moves focus back to it.
     */
    private void onKeyDelete(View v) {
        LogUtil.D("测试", "删除了");

        int id = v.getId();
        // pwd1 has no box before it, so delete there does nothing.
        if (R.id.pwd1 == id) {
            //第一个无需关心
        } else if (R.id.pwd2 == id) {
            mViewBinding.pwd1.setText("");
        } else if (R.id.pwd3 == id) {
            mViewBinding.pwd2.setText("");
        } else if (R.id.pwd4 == id) {
            mViewBinding.pwd3.setText("");
        }
    }
}
