/*
 * Lets the user type a chat remark of at most 12 characters and returns it to the caller. Save
 * puts the text under "chat_remark" with the custom result code RESULT_CODE_CHAT_REMARK and
 * closes; cancel closes without setting a result. A live counter shows the length against the
 * limit.
 */
package com.zalvavo.module_chat.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_chat.databinding.ActivityChatRemarkBinding;
import com.zalvavo.module_chat.viewmodel.ChatRemarkViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.constant.IntentExtra;
import com.zalvavo.module_lib.utils.StatusBarUtil;

public class ChatRemarkActivity extends CommVmActivity<ActivityChatRemarkBinding, ChatRemarkViewModel> {

  @Override protected ActivityChatRemarkBinding initViewBinging() {
    return ActivityChatRemarkBinding.inflate(getLayoutInflater());
  }

  @Override protected ChatRemarkViewModel initViewModel() {
    return new ViewModelProvider(this).get(ChatRemarkViewModel.class);
  }

  @Override protected void initObserver() {
  }

  @Override protected void initView() {
    super.initView();
    //设置备注的长度为12
    mViewBinding.etRemark.setFilters(new InputFilter[] { new InputFilter.LengthFilter(12) });
  }

  @Override protected void initClick() {
    super.initClick();

    mViewBinding.tvCancel.setOnClickListener(v -> finish());

    mViewBinding.tvSave.setOnClickListener(v -> {
      Intent intent = new Intent();
      intent.putExtra("chat_remark",mViewBinding.etRemark.getText().toString());
      // The caller must check for this custom result code, since RESULT_OK is never set here.
      setResult(IntentExtra.RESULT_CODE_CHAT_REMARK,intent);
      finish();
    });

    mViewBinding.etRemark.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The counter changes only when the text changes. For example, typing five characters
        // shows "5/12", and the length filter keeps the count at or below 12.
        mViewBinding.tvCount.setText(s.length()+"/12");
      }

      @Override public void afterTextChanged(Editable s) {

      }
    });
  }

  @Override protected void initStatusBar() {
    super.initStatusBar();
    StatusBarUtil.setColor(this, Color.WHITE);
    StatusBarUtil.setDarkMode(this);
  }
}
