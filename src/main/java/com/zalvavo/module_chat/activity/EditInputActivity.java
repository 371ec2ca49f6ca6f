/*
 * Collects a written opinion of up to 200 characters for a task and submits it through the view
 * model, closing on success. The type and task message arrive as Intent extras. The result
 * LiveData hides the progress dialog and either finishes or shows a failure toast, so the progress
 * shown on each submit tap is hidden only by that observer.
 */
package com.zalvavo.module_chat.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_chat.databinding.ActivityEditInputBinding;
import com.zalvavo.module_chat.viewmodel.EditInputViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_lib.utils.StatusBarUtil;

import io.rong.imkit.task.TaskMessage;

/**
 * 任务卡片"返回整改": 填写意见后提交(type为任务状态, value为任务消息)
 */
public class EditInputActivity extends CommVmActivity<ActivityEditInputBinding, EditInputViewModel> {

    private static final int MAX_LENGTH = 200;
    private int mType;
    private TaskMessage mTaskMessage;

    @Override
    protected ActivityEditInputBinding initViewBinging() {
        return ActivityEditInputBinding.inflate(getLayoutInflater());
    }

    @Override
    protected EditInputViewModel initViewModel() {
        return new ViewModelProvider(this).get(EditInputViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing type defaults to 0 and is later sent as the string "0".
        mType = getIntent().getIntExtra("type", 0);
        mTaskMessage = getIntent().getParcelableExtra("value");
        mViewBinding.tvTitle.setText("返回整改");
        // The length filter caps both typing and pasting at MAX_LENGTH, so the counter never
        // exceeds 200.
        mViewBinding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        mViewBinding.tvCount.setText("0/" + MAX_LENGTH);
    }

    @Override
    protected void initObserver() {
        mViewModel.getResponseLiveData().observe(this, success -> {
            hideProgressDia();
            if (success) {
                showToast("提交成功");
                finish();
            } else {
                showToast("提交失败");
            }
        });
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.ivBack.setOnClickListener(v -> finish());
        mViewBinding.tvCancel.setOnClickListener(v -> finish());
        mViewBinding.ivClear.setOnClickListener(v -> mViewBinding.etInput.setText(""));
        mViewBinding.tvSave.setOnClickListener(v -> {
            // The trimmed text is checked and sent, so whitespace-only input is rejected even
            // though the counter counts those spaces.
            String content = mViewBinding.etInput.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showToast("请输入内容");
                return;
            }
            // Without a task message nothing is sent and no progress is shown.
            if (mTaskMessage == null) {
                return;
            }
            showProgressDia();
            mViewModel.executeTaskActionReturn(String.valueOf(mType), mTaskMessage.getTaskId(), content);
        });
        mViewBinding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the raw length including spaces, for example 12/200.
                mViewBinding.tvCount.setText(s.length() + "/" + MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.WHITE);
        StatusBarUtil.setDarkMode(this);
    }
}
