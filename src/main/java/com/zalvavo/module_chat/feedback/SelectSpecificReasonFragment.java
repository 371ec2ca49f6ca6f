/*
 * Shows the reason chosen earlier, read from the hosting ChatFeedBackActivity. It collects a
 * free-text detail and passes it back through onSpecificReason when next is tapped.
 */
package com.zalvavo.module_chat.feedback;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvavo.module_base.BaseFragment;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.activity.ChatFeedBackActivity;
import com.zalvavo.module_chat.databinding.FragmentSelectSpecificReasonBinding;

public class SelectSpecificReasonFragment extends BaseFragment<FragmentSelectSpecificReasonBinding> {

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected FragmentSelectSpecificReasonBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSelectSpecificReasonBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
        // The cast requires ChatFeedBackActivity as host. The reason text is read once, when the
        // view is set up.
        ChatFeedBackActivity activity = (ChatFeedBackActivity) requireActivity();
        ((TextView) mViewBinding.getRoot().findViewById(R.id.tv_reason)).setText(activity.getReason());
        EditText specific = mViewBinding.getRoot().findViewById(R.id.et_specific);
        // The text is read at tap time and trimmed, so blank input reaches the activity as an
        // empty string.
        mViewBinding.getRoot().findViewById(R.id.tv_next).setOnClickListener(v -> activity.onSpecificReason(specific.getText().toString().trim()));
    }
}
