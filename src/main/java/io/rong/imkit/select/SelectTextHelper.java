/*
 * The Builder collects options and menu items, and build wires touch, long-click, click and
 * attach-state listeners onto the TextView. The touch listener records the finger position; a long
 * click then selects all the text or the character under the finger. select makes the text
 * Spannable, snaps both ends out of emoji images, highlights the range, shows two CursorHandle
 * popups, and schedules the CustomPop menu after popDelay. Dragging a handle goes through
 * moveHandle, which reselects and holds the menu back until the finger lifts. A click while
 * selected, detaching, or scrolling with scroll-show off calls reset. mSelected, mStart, mEnd and
 * mAll are shared across all of these.
 */
package io.rong.imkit.select;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Magnifier;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalvavo.module_lib.utils.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文本选择：长按选中（全选或按下位置的字），两端游标可拖动调整选区，选区高亮，
 * 松手后在选区上方弹出 Builder 中添加的操作项；表情描述（如 [微笑]）显示为图片且不会被拆开选择。
 */
public class SelectTextHelper {

    /**
     * Shared by every helper. Emoji images are applied only when the text is first made Spannable,
     * so entries must be added before that.
     */
    public static final class Companion {
        private static final Map<String, Integer> EMOJI_MAP = new HashMap<>();

        /**
         * A repeated description replaces the earlier resource.
         */
        public static void putEmojiMap(String description, int resId) {
            EMOJI_MAP.put(description, resId);
        }
    }

    /**
     * 选择过程的回调，按需覆盖
     */
    public static class OnSelectListenerImpl {
        /**
         * Receives the full text, and only for clicks made while nothing is selected.
         */
        public void onClick(View v, CharSequence originalContent) {
        }

        public void onLongClick(View v) {
        }

        public void onTextSelected(CharSequence content) {
        }

        public void onDismissCustomPop() {
        }

        public void onReset() {
        }

        public void onSelectAllShowCustomPop() {
        }
    }

    public static class Builder {

        public interface onSeparateItemClickListener {
            void onClick();
        }

        private final TextView mTextView;
        /**
         * Colors are ARGB; the 0x4D alpha in the highlight is about 30 percent opacity.
         */
        private int mCursorHandleColor = 0xFF1379FF;
        private float mCursorHandleSizeInDp = 24;
        private int mSelectedColor = 0x4D39A6FF;
        private boolean mSelectAll = true;
        private boolean mScrollShow = true;
        private boolean mSelectedAllNoPop;
        private boolean mMagnifierShow = true;
        private int mSelectTextLength = 1;
        /**
         * Milliseconds passed to postDelayed before the menu or the handles reappear.
         */
        private int mPopDelay = 100;
        /**
         * Each entry is {Integer icon, String text, listener}; showOperatePop casts by index, so
         * this order must hold.
         */
        private final List<Object[]> mItems = new ArrayList<>();

        public Builder(TextView textView) {
            mTextView = textView;
        }

        public Builder setCursorHandleColor(int color) {
            mCursorHandleColor = color;
            return this;
        }

        public Builder setCursorHandleSizeInDp(float size) {
            mCursorHandleSizeInDp = size;
            return this;
        }

        public Builder setSelectedColor(int color) {
            mSelectedColor = color;
            return this;
        }

        /** 长按时全选，否则选中按下位置的一个字 */
        public Builder setSelectAll(boolean selectAll) {
            mSelectAll = selectAll;
            return this;
        }

        /** 外层滚动停止后重新显示游标和菜单，否则滚动即取消选择 */
        public Builder setScrollShow(boolean scrollShow) {
            mScrollShow = scrollShow;
            return this;
        }

        /** 全选后不弹出自带菜单，改为回调 onSelectAllShowCustomPop */
        public Builder setSelectedAllNoPop(boolean selectedAllNoPop) {
            mSelectedAllNoPop = selectedAllNoPop;
            return this;
        }

        public Builder setMagnifierShow(boolean magnifierShow) {
            mMagnifierShow = magnifierShow;
            return this;
        }

        /** 拖动游标时选区至少保留的字数 */
        public Builder setSelectTextLength(int length) {
            mSelectTextLength = length;
            return this;
        }

        public Builder setPopDelay(int delay) {
            mPopDelay = delay;
            return this;
        }

        public Builder addItem(int icon, String text, onSeparateItemClickListener listener) {
            mItems.add(new Object[]{icon, text, listener});
            return this;
        }

        /**
         * Highlight color, handle color and handle window size are fixed at construction. The
         * other options are read from the Builder each time they are used.
         */
        public SelectTextHelper build() {
            return new SelectTextHelper(this);
        }
    }

    private final Builder mBuilder;
    private final TextView mTextView;
    private final Context mContext;
    private OnSelectListenerImpl mListener = new OnSelectListenerImpl();
    /**
     * One span instance is reused, so setSpan moves the highlight and removeSpan clears it.
     */
    private final BackgroundColorSpan mSelectedSpan;
    private final CursorHandle mStartHandle;
    private final CursorHandle mEndHandle;
    private CustomPop mOperatePop;
    private Magnifier mMagnifier;
    private boolean mSelected;
    private boolean mAll;
    private int mStart;
    private int mEnd;
    /**
     * The last touch point in view coordinates; the long-click handler reads it.
     */
    private float mTouchX;
    private float mTouchY;

    private final Runnable mShowPop = new Runnable() {
        @Override
        public void run() {
            showOperatePop();
        }
    };

    /**
     * Runs popDelay after the last scroll event. It skips the menu in the same case that select
     * does.
     */
    private final Runnable mShowAfterScroll = new Runnable() {
        @Override
        public void run() {
            if (mSelected) {
                showHandles();
                if (!(mAll && mBuilder.mSelectedAllNoPop)) {
                    showOperatePop();
                }
            }
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener mScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Nothing happens without a selection, nor when scroll-show is off and no handle or
            // menu is showing.
            if (!mSelected || (!mBuilder.mScrollShow && !mStartHandle.isShowing() && !mEndHandle.isShowing() && mOperatePop == null)) {
                return;
            }
            // Each scroll event hides everything and restarts the delay, so the handles and menu
            // return only once scrolling pauses.
            if (mBuilder.mScrollShow) {
                mStartHandle.dismiss();
                mEndHandle.dismiss();
                dismissOperatePop();
                mTextView.removeCallbacks(mShowAfterScroll);
                mTextView.postDelayed(mShowAfterScroll, mBuilder.mPopDelay);
            } else {
                reset();
            }
        }
    };

    private SelectTextHelper(Builder builder) {
        mBuilder = builder;
        mTextView = builder.mTextView;
        mContext = mTextView.getContext();
        mSelectedSpan = new BackgroundColorSpan(builder.mSelectedColor);
        mStartHandle = new CursorHandle(mContext, true);
        mEndHandle = new CursorHandle(mContext, false);
        // These setters replace any click, long-click or touch listener already on the TextView;
        // callers get those events through OnSelectListenerImpl. Returning false leaves normal
        // click handling intact.
        mTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mTouchX = event.getX();
                mTouchY = event.getY();
                return false;
            }
        });
        mTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                mListener.onLongClick(v);
                if (!mSelected) {
                    if (mBuilder.mSelectAll) {
                        selectAll();
                    } else {
                        // For example, with "hello", a touch past the end gives offset 5, which is
                        // clamped to 4, so "o" (4 to 5) is selected. Empty text gives -1 to 0, and
                        // select returns without changes.
                        int offset = Math.min(offsetAt(mTouchX, mTouchY), mTextView.getText().length() - 1);
                        select(offset, Math.min(offset + 1, mTextView.getText().length()), false);
                    }
                }
                // Consuming the long click suppresses the default long-press handling.
                return true;
            }
        });
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click while selected only clears the selection and is not reported.
                if (mSelected) {
                    reset();
                } else {
                    mListener.onClick(v, mTextView.getText());
                }
            }
        });
        mTextView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
                // Detaching removes the anchor, so the popups are dismissed and the selection
                // cleared.
                reset();
            }
        });
        // A view already attached at build time gets no attach callback until it is attached
        // again, so the listener is added now.
        if (mTextView.isAttachedToWindow()) {
            mTextView.getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
        }
    }

    public void setSelectListener(OnSelectListenerImpl listener) {
        // A null listener becomes a no-op instance, so callbacks never need a null check.
        mListener = listener == null ? new OnSelectListenerImpl() : listener;
    }

    public void selectAll() {
        select(0, mTextView.getText().length(), true);
    }

    /**
     * 取消选择：去掉高亮、游标和菜单；之前有选区时回调 onReset
     */
    public void reset() {
        // Pending runnables and popups are cleared even without a selection; onReset fires only if
        // there was one.
        mTextView.removeCallbacks(mShowPop);
        mTextView.removeCallbacks(mShowAfterScroll);
        mStartHandle.dismiss();
        mEndHandle.dismiss();
        dismissOperatePop();
        if (!mSelected) {
            return;
        }
        mSelected = false;
        CharSequence text = mTextView.getText();
        if (text instanceof Spannable) {
            ((Spannable) text).removeSpan(mSelectedSpan);
            Selection.removeSelection((Spannable) text);
        }
        mListener.onReset();
    }

    private void select(int start, int end, boolean all) {
        // The first call may replace the TextView's text through setText.
        Spannable text = ensureSpannable();
        if (text.length() == 0) {
            return;
        }
        // An end that falls inside an emoji image widens to cover the whole image. For example,
        // with "[微笑]" at 3 to 7, start 5 becomes 3 and end 5 becomes 7.
        mStart = snapOutOfEmoji(text, start, true);
        mEnd = snapOutOfEmoji(text, end, false);
        mSelected = true;
        mAll = all;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the highlight.
        text.setSpan(mSelectedSpan, mStart, mEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        Selection.setSelection(text, mStart, mEnd);
        showHandles();
        mListener.onTextSelected(text.subSequence(mStart, mEnd));
        if (all && mBuilder.mSelectedAllNoPop) {
            mListener.onSelectAllShowCustomPop();
        } else {
            // Removing before posting leaves at most one pending menu.
            mTextView.removeCallbacks(mShowPop);
            mTextView.postDelayed(mShowPop, mBuilder.mPopDelay);
        }
    }

    /**
     * 纯文本转为可加样式的文本，表情描述换成图片
     */
    private Spannable ensureSpannable() {
        CharSequence text = mTextView.getText();
        if (text instanceof Spannable) {
            return (Spannable) text;
        }
        SpannableString spannable = new SpannableString(text);
        String plain = text.toString();
        // Emoji images are square at 1.2 times the text size; for example, 40 px text gives 48 px.
        int size = (int) (mTextView.getTextSize() * 1.2f);
        for (Map.Entry<String, Integer> emoji : Companion.EMOJI_MAP.entrySet()) {
            // Finds non-overlapping occurrences, resuming after each match.
            for (int i = plain.indexOf(emoji.getKey()); i >= 0; i = plain.indexOf(emoji.getKey(), i + emoji.getKey().length())) {
                Drawable drawable = ContextCompat.getDrawable(mContext, emoji.getValue());
                if (drawable == null) {
                    // If a resource gives no drawable, that description is left as text.
                    break;
                }
                drawable.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(drawable), i, i + emoji.getKey().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mTextView.setText(spannable, TextView.BufferType.SPANNABLE);
        // Returns the TextView's own Spannable, so the spans set later land on the displayed text.
        return (Spannable) mTextView.getText();
    }

    private int snapOutOfEmoji(Spannable text, int offset, boolean toStart) {
        // getSpans at a single offset also returns spans that merely touch it, but only an offset
        // strictly inside a span is moved.
        for (ImageSpan span : text.getSpans(offset, offset, ImageSpan.class)) {
            int s = text.getSpanStart(span);
            int e = text.getSpanEnd(span);
            if (offset > s && offset < e) {
                return toStart ? s : e;
            }
        }
        return offset;
    }

    private int offsetAt(float x, float y) {
        Layout layout = mTextView.getLayout();
        if (layout == null) {
            return 0;
        }
        // View coordinates become layout coordinates by removing padding and adding scroll.
        int line = layout.getLineForVertical((int) y - mTextView.getPaddingTop() + mTextView.getScrollY());
        return layout.getOffsetForHorizontal(line, x - mTextView.getPaddingLeft() + mTextView.getScrollX());
    }

    private void showOperatePop() {
        dismissOperatePop();
        if (!mSelected || mBuilder.mItems.isEmpty()) {
            return;
        }
        // Centering follows the actual range rather than mAll, so a full range reached by dragging
        // is centered too.
        mOperatePop = new CustomPop(mContext, mTextView, mStart == 0 && mEnd == mTextView.getText().length());
        for (Object[] item : mBuilder.mItems) {
            final Builder.onSeparateItemClickListener listener = (Builder.onSeparateItemClickListener) item[2];
            mOperatePop.addItem((Integer) item[0], (String) item[1], new CustomPop.onSeparateItemClickListener() {
                @Override
                public void onClick() {
                    listener.onClick();
                }
            });
        }
        mOperatePop.show();
    }

    private void dismissOperatePop() {
        if (mOperatePop != null) {
            mOperatePop.dismiss();
            mOperatePop = null;
        }
    }

    private void showHandles() {
        mStartHandle.show(mStart);
        mEndHandle.show(mEnd);
    }

    /**
     * 拖动一端游标到屏幕坐标处，更新选区
     */
    private void moveHandle(boolean isStart, float rawX, float rawY) {
        int[] location = new int[2];
        mTextView.getLocationOnScreen(location);
        float x = rawX - location[0];
        // Handles hang below the line bottom, so one handle size is subtracted to aim at the line
        // above the finger.
        float y = rawY - location[1] - DensityUtil.dip2px(mBuilder.mCursorHandleSizeInDp);
        int offset = offsetAt(x, y);
        int length = mTextView.getText().length();
        // The minimum cannot exceed the text length. For example, with length 10, minimum 1 and
        // mEnd 5, dragging the start to 9 gives 4; with mStart 4, dragging the end to 2 gives 5.
        int min = Math.min(mBuilder.mSelectTextLength, length);
        if (isStart) {
            mStart = Math.max(0, Math.min(offset, mEnd - min));
        } else {
            mEnd = Math.min(length, Math.max(offset, mStart + min));
        }
        select(mStart, mEnd, false);
        // Cancels the menu that select just scheduled; the menu waits for ACTION_UP.
        mTextView.removeCallbacks(mShowPop);
        // Magnifier exists from Android 9 (API 28).
        if (mBuilder.mMagnifierShow && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (mMagnifier == null) {
                mMagnifier = new Magnifier(mTextView);
            }
            mMagnifier.show(x, Math.max(0, y));
        }
    }

    /**
     * 游标：一个圆点加一角，起点游标的角在右上，终点游标的角在左上
     */
    private class CursorHandle extends View {
        private final boolean mIsStart;
        private final PopupWindow mWindow;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Side of the square handle window, in pixels.
         */
        private final int mSize;

        CursorHandle(Context context, boolean isStart) {
            super(context);
            mIsStart = isStart;
            mSize = DensityUtil.dip2px(mBuilder.mCursorHandleSizeInDp);
            mPaint.setColor(mBuilder.mCursorHandleColor);
            mWindow = new PopupWindow(this, mSize, mSize);
            mWindow.setBackgroundDrawable(new ColorDrawable(0));
            mWindow.setClippingEnabled(false);
        }

        boolean isShowing() {
            return mWindow.isShowing();
        }

        void show(int offset) {
            Layout layout = mTextView.getLayout();
            if (layout == null || mTextView.getWindowToken() == null) {
                return;
            }
            int[] location = new int[2];
            mTextView.getLocationInWindow(location);
            // The start handle is shifted left by its size, so its square corner at the top right
            // touches the offset; the end handle's top-left corner touches it. Both hang from the
            // bottom of the offset's line.
            int x = location[0] + mTextView.getPaddingLeft() + (int) layout.getPrimaryHorizontal(offset) - (mIsStart ? mSize : 0);
            int y = location[1] + mTextView.getPaddingTop() + layout.getLineBottom(layout.getLineForOffset(offset));
            if (mWindow.isShowing()) {
                // Moves the window already showing; -1 keeps its size.
                mWindow.update(x, y, -1, -1);
            } else {
                mWindow.showAtLocation(mTextView, Gravity.NO_GRAVITY, x, y);
            }
        }

        void dismiss() {
            if (mWindow.isShowing()) {
                mWindow.dismiss();
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float r = mSize / 2f;
            // The rectangle fills one quarter of the circle's box, which squares off the corner
            // that points at the text.
            canvas.drawCircle(r, r, r, mPaint);
            if (mIsStart) {
                canvas.drawRect(r, 0, mSize, r, mPaint);
            } else {
                canvas.drawRect(0, 0, r, r, mPaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mListener.onDismissCustomPop();
                    // Touching a handle hides the menu while dragging.
                    dismissOperatePop();
                    break;
                case MotionEvent.ACTION_MOVE:
                    moveHandle(mIsStart, event.getRawX(), event.getRawY());
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (mMagnifier != null) {
                        mMagnifier.dismiss();
                    }
                    mTextView.removeCallbacks(mShowPop);
                    // Lifting schedules the menu again after popDelay.
                    mTextView.postDelayed(mShowPop, mBuilder.mPopDelay);
                    break;
                default:
                    break;
            }
            // Consumes every event so the handle keeps getting moves until the finger lifts.
            return true;
        }
    }
}
