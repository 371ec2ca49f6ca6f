package com.zalvavo.module_comm.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvavo.module_comm.databinding.CommClearEditViewBinding;

/**
 * 带清除按钮的输入框，有内容时显示清除按钮
 */
public class ClearEditView extends LinearLayout {

    private final CommClearEditViewBinding mBinding;

    public ClearEditView(Context context) {
        this(context, null);
    }

    public ClearEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = CommClearEditViewBinding.inflate(LayoutInflater.from(context), this);
        setGravity(Gravity.CENTER_VERTICAL);
        mBinding.clear.setVisibility(View.GONE);
        mBinding.clear.setOnClickListener(v -> mBinding.ed.setText(""));
        mBinding.ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mBinding.clear.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public String getText() {
        return mBinding.ed.getText().toString();
    }

    public void setText(String text) {
        mBinding.ed.setText(text);
    }
}
