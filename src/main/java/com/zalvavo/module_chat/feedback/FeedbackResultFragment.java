/*
 * Shows the last step of the feedback flow; tapping the done button finishes the whole hosting
 * activity.
 */
package com.zalvavo.module_chat.feedback;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalvavo.module_base.BaseFragment;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.FragmentFeedbackResultBinding;

public class FeedbackResultFragment extends BaseFragment<FragmentFeedbackResultBinding> {

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected FragmentFeedbackResultBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentFeedbackResultBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
        // Finishes the host activity itself, not only this fragment.
        mViewBinding.getRoot().findViewById(R.id.tv_done).setOnClickListener(v -> requireActivity().finish());
    }
}
