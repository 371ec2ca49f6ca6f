/*
 * Builds a password entry row from an inflated layout: a text field and a checkbox that switches
 * the field between masked and plain text. The checkbox listener does the switching, and a
 * separate tap target only flips the checkbox, so both controls take the same path. Each edit is
 * passed, trimmed, to an optional listener, and getText returns the same trimmed value.
 */
package com.zalvavo.module_comm.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.im.OnEdTextChangeListener;

public class PwdEdView extends LinearLayout {


    private EditText mEd;
    private CheckBox mCheckBox;

    /**
     * Passing null stops change callbacks, because the watcher checks for null before each call.
     */
    public void setOnEdTextChangeListener(OnEdTextChangeListener edTextChangeListener) {
        this.edTextChangeListener = edTextChangeListener;
    }

    private OnEdTextChangeListener edTextChangeListener;

    public PwdEdView(Context context) {
        this(context, null);
    }

    public PwdEdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdEdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById lookups below must come after it.
        LayoutInflater.from(context).inflate(R.layout.comm_pwd_edit_view, this);
        setGravity(Gravity.CENTER_VERTICAL);
        mEd = findViewById(R.id.ed);
        mCheckBox = findViewById(R.id.btn);
        mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mEd.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                // The unchecked state masks the input; plain TYPE_CLASS_TEXT alone would show it.
                mEd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Puts the cursor after the last character so typing resumes at the end after the type
            // switch.
            mEd.setSelection(mEd.getText().length());
        });

        findViewById(R.id.clickView).setOnClickListener(view -> {
            mCheckBox.setChecked(!mCheckBox.isChecked());
        });

        mEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Runs on every change to the field, including changes made through setText.
                if (edTextChangeListener != null) {
                    edTextChangeListener.onEdTextChange(mEd.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public String getText() {
        // Trimmed, so input made only of spaces reads as empty, and leading or trailing spaces are
        // dropped.
        return mEd.getText().toString().trim();
    }

    public void setHintText(String s) {
        mEd.setHint(s);
    }

    public void setText(String s) {
        mEd.setText(s);
    }

}
