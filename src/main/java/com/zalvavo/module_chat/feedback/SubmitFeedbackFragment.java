package com.zalvavo.module_chat.feedback;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvavo.module_base.BaseFragment;
import com.zalvavo.module_chat.databinding.FragmentSubmitFeedbackBinding;

public class SubmitFeedbackFragment extends BaseFragment<FragmentSubmitFeedbackBinding> {

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected FragmentSubmitFeedbackBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
