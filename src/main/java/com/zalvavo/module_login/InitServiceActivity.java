/*
 * Lets the user choose between a custom and a default server address, each typed into its own edit
 * field, and saves the choice. The selection index (0 custom, 1 default) is read from HttpManager
 * on start and mirrored in the radio group. Only the field for the current selection is focusable.
 * Saving stores the index through HttpManager and the address through the view model, then
 * relaunches the app and exits the current process.
 */
package com.zalvavo.module_login;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.net.HttpManager;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_login.databinding.ActivityInitServiceBinding;

public class InitServiceActivity extends CommVmActivity<ActivityInitServiceBinding, ServiceViewModel> {


    /**
     * 0 selects the custom field and 1 the default one. Any other stored value leaves both buttons
     * unchecked and mSelectText null.
     */
    private int select = 1;

    /**
     * The field whose text gets saved; it follows the checked radio button.
     */
    private EditText mSelectText;

    @Override
    protected ActivityInitServiceBinding initViewBinging() {
        return ActivityInitServiceBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ServiceViewModel initViewModel() {
        return new ViewModelProvider(this).get(ServiceViewModel.class);

    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.titleBar.initView(getString(R.string.init_service), () -> {
            finish();
        });
        select = HttpManager.getInstance().getServiceSelectValue();

        if (select == 0) {
            mViewBinding.rbCustomPath.setChecked(true);
            mSelectText = mViewBinding.etCustomPath;
        } else if (select == 1) {
            mViewBinding.rbDefaultPath.setChecked(true);
            mSelectText = mViewBinding.etDefaultPath;
        }
        initEditAble();

        mViewBinding.rgPath.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_custom_path) {
                    select = 0;
                    mSelectText = mViewBinding.etCustomPath;
                } else if (checkedId == R.id.rb_default_path) {
                    select = 1;
                    mSelectText = mViewBinding.etDefaultPath;
                }
                initEditAble();
            }
        });

        mViewBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Null while no radio button is checked, so saving does nothing.
                if (mSelectText == null) {
                    return;
                }
                if (mSelectText.getText() == null || "".equals(mSelectText.getText().toString())) {
                    ToastUtil.getInstance().showLeftToast("请输入域名地址");
                    return;
                }
                // The index is saved before the address, and both are saved before the restart.
                HttpManager.getInstance().saveServiceSelect(select);
                mViewModel.save(mSelectText.getText().toString());
                ToastUtil.getInstance().showLeftToast("服务器配置成功,应用将重新启动");
                restartApplication(getApplicationContext());
            }
        });
    }

    /**
     * 重启应用
     */
    private void restartApplication(Context context) {
        // Kills the package's background processes, then starts the launch intent in a new task
        // that clears activities above it. It then exits this process with status 0. Without a
        // launch intent the process still exits, with no relaunch.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(context.getPackageName());

        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

        // 终止当前应用程序的进程
        System.exit(0);
    }

    /**
     * Runs on start and on every radio change, so only the selected field can take focus. Editing
     * is blocked through focusability; the enabled state is not changed.
     */
    private void initEditAble() {
        setEditIsAble(mViewBinding.etCustomPath, select == 0);
        setEditIsAble(mViewBinding.etDefaultPath, select == 1);
    }

    private void setEditIsAble(EditText editText, boolean editable) {
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
    }

    @Override
    protected void initObserver() {

    }

}
