/*
 * Lists the feedback reasons from a string array resource as plain text rows. The tapped reason
 * goes to the hosting ChatFeedBackActivity through onReasonSelected. The inline adapter reads the
 * array that initView captures, so the row count and texts stay fixed for the life of the view.
 */
package com.zalvavo.module_chat.feedback;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_base.BaseFragment;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.activity.ChatFeedBackActivity;
import com.zalvavo.module_chat.databinding.FragmentSelectFeedbackReasonBinding;

public class SelectFeedBackReasonFragment extends BaseFragment<FragmentSelectFeedbackReasonBinding> {

    @Override
    protected void initView() {
        super.initView();

        final String[] reasons = getContext().getResources().getStringArray(R.array.array_feedback_reason);
        mViewBinding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewBinding.rvContent.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView item = new TextView(parent.getContext());
                // Converts 16dp to pixels for the row padding. For example, a display with density
                // 2.0 gives 32 px, and the int cast drops any fraction.
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
                item.setPadding(padding, padding, padding, padding);
                // Full-width layout params make the whole row the click target, not just the text.
                item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // ViewHolder is abstract, so an empty anonymous subclass is needed to wrap the
                // TextView.
                return new RecyclerView.ViewHolder(item) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final String reason = reasons[position];
                ((TextView) holder.itemView).setText(reason);
                // The cast requires the fragment to be hosted by ChatFeedBackActivity; any other
                // host throws ClassCastException on tap.
                holder.itemView.setOnClickListener(v -> ((ChatFeedBackActivity) requireActivity()).onReasonSelected(reason));
            }

            @Override
            public int getItemCount() {
                return reasons.length;
            }
        });
    }

    @Override
    protected FragmentSelectFeedbackReasonBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSelectFeedbackReasonBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initStatusBar() {

    }
}
