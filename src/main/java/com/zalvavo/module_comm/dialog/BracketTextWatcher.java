/*
 * Keeps an EditText's content wrapped in exactly one pair of 【】 brackets, with the cursor placed
 * just inside the closing one.
 */
package com.zalvavo.module_comm.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * description: 【】自动定位
 */
public class BracketTextWatcher implements TextWatcher {

    private static final String LEFT_BRACKET = "【";
    private static final String RIGHT_BRACKET = "】";

    private EditText editText;

    public BracketTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            // The watcher is detached while setText runs because setText fires afterTextChanged
            // again, which would recurse without end; it is reattached afterwards.
            editText.removeTextChangedListener(this);
            // Text that trims to exactly 【】 is left as it is.
            if (!s.toString().trim().equals(LEFT_BRACKET + RIGHT_BRACKET)) {
                String text = s.toString();
                // Every bracket anywhere is stripped and one pair re-added, so text typed after
                // the closing bracket moves inside: 【ab】c becomes 【abc】 with the cursor at 4,
                // before 】. Empty input becomes 【】 with the cursor at 1.
                text = text.replace(RIGHT_BRACKET, "");
                text = text.replace(LEFT_BRACKET, "");
                text = LEFT_BRACKET + text + RIGHT_BRACKET;
                editText.setText(text);
                editText.setSelection(text.length() - 1);
            }
            editText.addTextChangedListener(this);
        }
    }

}
