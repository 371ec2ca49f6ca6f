package com.zalvavo.module_chat.feedback;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvavo.module_base.BaseFragment;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.FragmentSelectFeedbackReasonBinding;

public class SelectFeedBackReasonFragment extends BaseFragment<FragmentSelectFeedbackReasonBinding> {

    @Override
    protected void initView() {
        super.initView();

        getContext().getResources().getStringArray(R.array.array_feedback_reason);
    }

    @Override
    protected FragmentSelectFeedbackReasonBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSelectFeedbackReasonBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initStatusBar() {

    }
}
