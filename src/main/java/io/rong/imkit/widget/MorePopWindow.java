/*
 * Builds a drop-down popup offering scan and create-group actions, with the add-friend and
 * start-chat buttons of the shared layout hidden. Showing it dims the host activity's window to a
 * given alpha. Every dismissal, whether from an item tap, an outside touch or a second show call,
 * restores full opacity through the dismiss listener. Each item closes the popup before calling
 * its listener method.
 */
package io.rong.imkit.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import io.rong.imkit.R;
import io.rong.imkit.databinding.MainPopupTitleMoreBinding;

/**
 * 通讯录右上角“更多”：扫一扫、发起群聊。显示时页面按给定透明度变暗，关闭后恢复
 */
public class MorePopWindow extends PopupWindow {

    public interface OnPopWindowItemClickListener {
        void onScanClick();

        void onCreateGroupClick();
    }

    /**
     * The activity whose window attributes are changed to dim and restore the page behind the
     * popup.
     */
    private final Activity mActivity;

    public MorePopWindow(Activity activity, final OnPopWindowItemClickListener listener) {
        super(activity);
        mActivity = activity;
        MainPopupTitleMoreBinding binding = MainPopupTitleMoreBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setWidth(activity.getResources().getDimensionPixelSize(R.dimen.seal_main_title_popup_width));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A fully transparent background drawable; together with outside-touchable it lets taps
        // outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.AnimationMainTitleMore);
        binding.btnAddFriends.setVisibility(View.GONE);
        binding.btnStartChat.setVisibility(View.GONE);
        binding.btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first restores the window alpha before the listener runs.
                dismiss();
                listener.onScanClick();
            }
        });
        binding.btnCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.onCreateGroupClick();
            }
        });
        // This is the one place alpha returns to 1, so it covers every way the popup can close.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    /**
     * Works as a toggle: a call while showing only closes the popup and skips dimming. For
     * example, alpha 0.5f makes the page behind half transparent.
     */
    public void showPopupWindow(View parent, float alpha, int xOffset, int yOffset) {
        if (isShowing()) {
            dismiss();
            return;
        }
        showAsDropDown(parent, xOffset, yOffset);
        setBackgroundAlpha(alpha);
    }

    /**
     * Writes the alpha into the activity window's layout params; 1f means fully opaque.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }
}
