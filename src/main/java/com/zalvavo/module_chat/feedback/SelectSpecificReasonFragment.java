package com.zalvavo.module_chat.feedback;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvavo.module_base.BaseFragment;
import com.zalvavo.module_chat.databinding.FragmentSelectSpecificReasonBinding;

public class SelectSpecificReasonFragment extends BaseFragment<FragmentSelectSpecificReasonBinding> {

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected FragmentSelectSpecificReasonBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
