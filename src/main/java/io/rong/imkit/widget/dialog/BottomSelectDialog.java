/*
 * A bottom dialog that lists selection strings as tappable rows above a cancel button. The Builder
 * copies the selections and colors into a new dialog, and the listener is set on the dialog
 * afterwards. Tapping a row dismisses the dialog, then reports the row's index; cancel only
 * dismisses.
 */
package io.rong.imkit.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import io.rong.imkit.databinding.RcDialogBottomSelectBinding;
import io.rong.imkit.widget.BaseBottomDialog;

/**
 * 底部选项列表（如“呼叫 xxx”）加取消
 */
public class BottomSelectDialog extends BaseBottomDialog {

    public interface OnSelectListener {
        void onSelect(int position);
    }

    public static class Builder {
        /**
         * Empty by default, so a dialog built without selections shows only cancel.
         */
        private String[] mSelections = new String[0];
        private int[] mColors;

        public Builder setSelections(String[] selections) {
            mSelections = selections;
            return this;
        }

        /**
         * @param colors 各项文字的颜色资源
         */
        public Builder setSelectionsColor(int[] colors) {
            // Color resource ids by row; a null or shorter array leaves the rows without a color
            // at their default text color.
            mColors = colors;
            return this;
        }

        public BottomSelectDialog build() {
            BottomSelectDialog dialog = new BottomSelectDialog();
            dialog.mSelections = mSelections;
            dialog.mColors = mColors;
            return dialog;
        }
    }

    private String[] mSelections = new String[0];
    private int[] mColors;
    private OnSelectListener mListener;

    public void setOnSelectListener(OnSelectListener listener) {
        mListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RcDialogBottomSelectBinding binding = RcDialogBottomSelectBinding.inflate(inflater, container, false);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < mSelections.length; i++) {
            // A final copy of i for the click listener to capture.
            final int position = i;
            TextView item = new TextView(requireContext());
            item.setText(mSelections[i]);
            item.setGravity(android.view.Gravity.CENTER);
            // 16sp, the default unit of setTextSize.
            item.setTextSize(16);
            // 52dp; at density 2 that is 104px.
            item.setMinHeight((int) (52 * density));
            if (mColors != null && i < mColors.length) {
                item.setTextColor(ContextCompat.getColor(requireContext(), mColors[i]));
            }
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal comes before the callback; with no listener the tap only closes
                    // the dialog.
                    dismiss();
                    if (mListener != null) {
                        mListener.onSelect(position);
                    }
                }
            });
            // Inserting at index i keeps the rows in order, ahead of any children the container
            // already holds.
            binding.rcDialogBottomContainer.addView(item, i);
        }
        binding.rcDialogBottomItemCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return binding.getRoot();
    }
}
