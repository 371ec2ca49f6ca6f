/*
 * Stand-in for FlycoDialog (com.flyco.dialog.widget.NormalDialog), not served: a message dialog with
 * a title, the content text and an OK button, played in with the given animation.
 */
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BaseAnimatorSet;

public class NormalDialog extends Dialog {
    private String mContent = "";
    private BaseAnimatorSet mShowAnim;

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    public NormalDialog showAnim(BaseAnimatorSet showAnim) {
        mShowAnim = showAnim;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("温馨提示");
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView content = new TextView(getContext());
        content.setText(mContent);
        root.addView(content);
        Button ok = new Button(getContext());
        // Only this one OK button, and it just dismisses; FlycoDialog's NormalDialog has two
        // buttons by default and lets callers set their click listeners.
        ok.setText("确定");
        ok.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        root.addView(ok, params);
        setContentView(root);
    }

    @Override
    public void show() {
        super.show();
        if (mShowAnim != null && getWindow() != null) {
            mShowAnim.playOn(getWindow().getDecorView());
        }
    }
}
