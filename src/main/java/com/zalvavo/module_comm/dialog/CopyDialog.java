/*
 * DialogFragment that shows one copy action for text handed in through its arguments. Tapping it
 * passes the text to CommUtils.copyToClipboard and closes the dialog. newInstance stores the text
 * in the argument Bundle, and the click handler reads it back. onStart clears the window
 * background so only the inflated layout shows.
 */
package com.zalvavo.module_comm.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.zalvavo.module_comm.databinding.DialogCopyBinding;
import com.zalvavo.module_comm.utils.CommUtils;

/**
 * 长按文字弹出的复制弹窗，点击复制后写入剪贴板
 */
public class CopyDialog extends DialogFragment {

    /**
     * Bundle key shared by newInstance and the click handler; if the two differ, the copy falls
     * back to empty text.
     */
    private static final String KEY_CONTENT = "content";

    /**
     * Create the dialog through this factory. The text then lives in the fragment arguments, which
     * the framework restores when it recreates the fragment.
     */
    public static CopyDialog newInstance(String content) {
        CopyDialog dialog = new CopyDialog();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, content);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogCopyBinding binding = DialogCopyBinding.inflate(inflater, container, false);
        binding.flCopy.setOnClickListener(v -> {
            // Read at click time. Missing arguments, a missing key or a stored null all give "",
            // so copyToClipboard never receives null from here.
            String content = getArguments() == null ? "" : getArguments().getString(KEY_CONTENT, "");
            CommUtils.copyToClipboard(requireContext(), content);
            dismiss();
        });
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Done in onStart because the dialog window exists by then; the transparent background
            // removes the default frame around the layout.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
