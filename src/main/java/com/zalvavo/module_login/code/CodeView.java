/*
 * Six-box code input. One `EditText`, capped at six characters, holds the code, and six
 * `TextView`s mirror it one character per box. Every edit flows through `afterTextChanged`, which
 * redraws the boxes, reports the text through `onCodeChange`, and calls `onCodeInoutComplete` once
 * six characters are present. The delete key is handled manually to remove the last character, and
 * `clearText` and `setError` let the host reset the text or mark all boxes.
 */
package com.zalvavo.module_login.code;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_login.R;

import java.util.ArrayList;
import java.util.List;

public class CodeView extends ConstraintLayout implements TextWatcher {

    private final List<TextView> mAllTextViews = new ArrayList<>();
    private final EditText mEditText;

    public CodeView(@NonNull Context context) {
        this(context, null);
    }

    public CodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_code, this);
        mEditText = findViewById(R.id.ed);
        // The order of these adds fixes each box's index: index 0 shows the first character.
        mAllTextViews.add((TextView) findViewById(R.id.one));
        mAllTextViews.add((TextView) findViewById(R.id.two));
        mAllTextViews.add((TextView) findViewById(R.id.three));
        mAllTextViews.add((TextView) findViewById(R.id.four));
        mAllTextViews.add((TextView) findViewById(R.id.five));
        mAllTextViews.add((TextView) findViewById(R.id.six));
        // The length cap keeps the text at six characters or fewer, so the six boxes always cover
        // the whole text and the completion check fires at exactly six.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mEditText.addTextChangedListener(this);

        mEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes the delete key-down event and deletes in `onKeyDelete` instead;
                // returning true stops the `EditText`'s own handling of that event.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    onKeyDelete();
                    return true;
                }
                return false;
            }
        });
    }

    public EditText getEditText() {
        return mEditText;
    }


    private void onKeyDelete() {
        LogUtil.D("测试", mEditText.getText().toString());
        // The last character is dropped and the cursor moved to the new end; for example, "1234"
        // becomes "123" with the cursor at 3. Each `setText` re-enters `afterTextChanged`, which
        // redraws the boxes.
        String text = mEditText.getText().toString().trim();
        if (text.length() == 0) {
            mEditText.setText("");
        } else {
            mEditText.setText(text.substring(0, text.length() - 1));
            mEditText.setSelection(text.length() - 1);
        }
    }

    /**
     * Only backgrounds change here; the next text change resets every box to the input or normal
     * background.
     */
    public void setError() {
        for (int i = 0; i < mAllTextViews.size(); i++) {
            mAllTextViews.get(i).setBackgroundResource(R.drawable.shape_code_error);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        if (!TextUtils.isEmpty(content)) {
            // Splitting on the empty string gives one element per character, so "123" fills boxes
            // 0 to 2 and clears boxes 3 to 5.
            String[] contentArray = content.split("");
            for (int i = 0; i < mAllTextViews.size(); i++) {
                if (i < contentArray.length) {
                    mAllTextViews.get(i).setText(contentArray[i]);
                    mAllTextViews.get(i).setBackgroundResource(R.drawable.shape_code_input);
                } else {
                    mAllTextViews.get(i).setText("");
                    mAllTextViews.get(i).setBackgroundResource(R.drawable.shape_code_normal);
                }
            }
            // Reported on every non-empty change. Clearing the text takes the branch below and
            // notifies no listener.
            if (mCodeInoutCompleteListener != null) {
                mCodeInoutCompleteListener.onCodeChange(content);
            }
            // Fires each time the text holds six characters, including after a delete and retype,
            // or a `setText` of six characters.
            if (contentArray.length == 6) {
                if (mCodeInoutCompleteListener != null) {
                    mCodeInoutCompleteListener.onCodeInoutComplete(content);
                }
            }
        } else {
            for (TextView t : mAllTextViews) {
                t.setText("");
                t.setBackgroundResource(R.drawable.shape_code_normal);
            }
        }
    }

    /**
     * Holds a single listener; a new one replaces the old, and null is allowed because each call
     * is null-checked.
     */
    private OnCodeInputCompleteListener mCodeInoutCompleteListener;

    public void setOnCodeInputCompleteListener(OnCodeInputCompleteListener listener) {
        this.mCodeInoutCompleteListener = listener;
    }

    /**
     * Goes through the empty branch of `afterTextChanged`, so all boxes are reset without
     * notifying the listener.
     */
    public void clearText() {
        this.mEditText.setText("");
    }

    public interface OnCodeInputCompleteListener {
        void onCodeInoutComplete(String content);

        void onCodeChange(String content);
    }
}
