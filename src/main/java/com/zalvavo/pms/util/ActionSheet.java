/*
 * A bottom dialog built by DialogBuilder: addSheet pairs each label with its click listener, and
 * create() lays the labels out top to bottom, adds the cancel row last, sets the window to full
 * width at the bottom and shows it. The builder keeps one ActionSheet, so calling create() again
 * rebuilds the content of that same dialog from the current options and shows it. Sheet listeners
 * are attached as given, so clicking a sheet row leaves the dialog open unless the listener
 * dismisses it.
 */
package com.zalvavo.pms.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹出的选项列表，最后一项为取消
 */
public class ActionSheet extends Dialog {

    /**
     * Private, so instances come only from DialogBuilder.
     */
    private ActionSheet(Context context) {
        super(context);
    }

    public static class DialogBuilder {
        private final AppCompatActivity mActivity;
        /**
         * Parallel lists: listener i belongs to label i, and addSheet is the only method that adds
         * to them, keeping their sizes equal.
         */
        private final List<String> mSheets = new ArrayList<>();
        private final List<View.OnClickListener> mListeners = new ArrayList<>();
        private String mCancel = "取消";
        private View.OnClickListener mCancelListener;
        private int mSheetTextColor = Color.BLACK;
        private int mCancelTextColor = Color.BLACK;
        /**
         * Sizes are in sp and colours are ARGB ints, applied per row in item().
         */
        private float mSheetTextSize = 16;
        private float mCancelTextSize = 16;
        /**
         * Created by the first create() and reused by every later one.
         */
        private ActionSheet mSheet;

        public DialogBuilder(AppCompatActivity activity) {
            mActivity = activity;
        }

        public DialogBuilder setCancelTextColor(int color) {
            mCancelTextColor = color;
            return this;
        }

        public DialogBuilder setSheetTextColor(int color) {
            mSheetTextColor = color;
            return this;
        }

        public DialogBuilder setCancel(String cancel) {
            mCancel = cancel;
            return this;
        }

        public DialogBuilder setSheetTextSize(float size) {
            mSheetTextSize = size;
            return this;
        }

        public DialogBuilder setCancelTextSize(float size) {
            mCancelTextSize = size;
            return this;
        }

        /**
         * Only the last listener set is kept.
         */
        public DialogBuilder addCancelListener(View.OnClickListener listener) {
            mCancelListener = listener;
            return this;
        }

        /**
         * A null listener gives a row that does nothing when clicked.
         */
        public DialogBuilder addSheet(String text, View.OnClickListener listener) {
            mSheets.add(text);
            mListeners.add(listener);
            return this;
        }

        /**
         * 按当前的选项显示（再次调用时刷新同一个弹窗）
         */
        public ActionSheet create() {
            if (mSheet == null) {
                mSheet = new ActionSheet(mActivity);
            }
            // A fresh layout on each call; setContentView below replaces the previous one.
            LinearLayout root = new LinearLayout(mActivity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.WHITE);
            for (int i = 0; i < mSheets.size(); i++) {
                root.addView(item(mSheets.get(i), mSheetTextColor, mSheetTextSize, mListeners.get(i)));
            }
            // The default cancel action reads mSheet at click time, when it is already set; a
            // custom cancel listener replaces it, so that listener must dismiss the dialog itself
            // if needed.
            root.addView(item(mCancel, mCancelTextColor, mCancelTextSize,
                    mCancelListener != null ? mCancelListener : v -> mSheet.dismiss()));
            mSheet.setContentView(root);
            // The window can be null, in which case the dialog keeps its default placement and
            // size.
            Window window = mSheet.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            mSheet.show();
            return mSheet;
        }

        private TextView item(String text, int color, float size, View.OnClickListener listener) {
            TextView view = new TextView(mActivity);
            view.setText(text);
            view.setTextColor(color);
            // Sizes are in sp, so they follow the user's font scale.
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            view.setGravity(Gravity.CENTER);
            // 14 dp turned into pixels with the screen density, e.g. density 3.0 gives 42 px on
            // every side.
            int pad = (int) (14 * mActivity.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setOnClickListener(listener);
            return view;
        }
    }
}
