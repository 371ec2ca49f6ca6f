/*
 * A movement method that offers each tapped URL to an ILinkClickListener before the default link
 * handling runs.
 */
package io.rong.imkit.widget;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 点到链接时先交给 ILinkClickListener；它不处理时按普通链接打开
 */
public class LinkTextViewMovementMethod extends LinkMovementMethod {

    private final ILinkClickListener mListener;

    public LinkTextViewMovementMethod(ILinkClickListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only the release of a touch is handled here. Down, move and cancel events go to
        // LinkMovementMethod.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Padding is removed and scroll is added so the point is in the layout's coordinates,
            // as the line and offset lookups expect.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            if (widget.getLayout() != null) {
                int line = widget.getLayout().getLineForVertical(y);
                int off = widget.getLayout().getOffsetForHorizontal(line, x);
                // All clickable spans at the tapped character are found. When several overlap,
                // only the first is used.
                ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
                if (links.length > 0) {
                    // A URLSpan is offered to the listener first. If the listener returns true,
                    // the selection is cleared and the span's own click is skipped.
                    if (links[0] instanceof URLSpan && mListener != null
                            && mListener.onLinkClick(((URLSpan) links[0]).getURL())) {
                        Selection.removeSelection(buffer);
                        return true;
                    }
                    // Other clickable spans, and URLs the listener declines, run their own
                    // onClick; for a URLSpan that opens the address with an ACTION_VIEW intent.
                    links[0].onClick(widget);
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
