/*
 * A settings row inflated into itself, with a title on the left and a switch on the right. The
 * title comes from android:text in XML or from setContent. The check, listener and touch methods
 * all forward to the switch held in the binding.
 */
package io.rong.imkit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import io.rong.imkit.databinding.ItemSettingBinding;

/**
 * 设置项：左侧标题（android:text），右侧开关
 */
public class SettingItemView extends FrameLayout {

    private final ItemSettingBinding mBinding;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ItemSettingBinding.inflate(LayoutInflater.from(context), this, true);
        // Only android:text is requested, so index 0 below refers to that attribute; in the
        // code-only constructor, attrs is null.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        mBinding.tvContent.setText(a.getText(0));
        // Returns the TypedArray to its pool; it must not be read after this.
        a.recycle();
        // The switch is shown whatever the layout's default visibility is.
        mBinding.sbSwitch.setVisibility(View.VISIBLE);
    }

    public void setContent(CharSequence content) {
        mBinding.tvContent.setText(content);
    }

    public boolean isChecked() {
        return mBinding.sbSwitch.isChecked();
    }

    public void setChecked(boolean checked) {
        mBinding.sbSwitch.setChecked(checked);
    }

    public void setCheckedImmediately(boolean checked) {
        mBinding.sbSwitch.setCheckedImmediately(checked);
    }

    /**
     * Changes the state without notifying the checked listener, for example when showing a stored
     * value.
     */
    public void setCheckedImmediatelyWithOutEvent(boolean checked) {
        mBinding.sbSwitch.setCheckedImmediatelyNoEvent(checked);
    }

    /**
     * Replaces any listener set before.
     */
    public void setSwitchCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        mBinding.sbSwitch.setOnCheckedChangeListener(listener);
    }

    public void setSwitchTouchListener(View.OnTouchListener listener) {
        mBinding.sbSwitch.setOnTouchListener(listener);
    }
}
