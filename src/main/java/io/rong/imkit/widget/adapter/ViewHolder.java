/*
 * A RecyclerView holder that finds child views by id and caches them in a SparseArray. Each setter
 * returns this, so calls can be chained. A setter does nothing when the id is not found, or, for
 * the text and image setters, when the view is the wrong type.
 */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 按 id 缓存并设置条目中的控件
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id. A null result is stored too, but get returns null for it, so a missing id
     * is searched again on each call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    /**
     * Kept as given to the constructor, not taken from itemView.
     */
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Unchecked cast: if the caller's target type does not match the view, a ClassCastException is
     * thrown at the call site.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        View view = getView(viewId);
        // The instanceof check also skips a null view.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    /**
     * 显示或移除（GONE）
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        // GONE also removes the view's space from the layout.
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    /**
     * 显示或隐藏但保留位置（INVISIBLE）
     */
    public ViewHolder setHoldVisible(int viewId, boolean visible) {
        // INVISIBLE keeps the space, so neighbouring views do not shift.
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
        return this;
    }

    public ViewHolder setSelected(int viewId, boolean selected) {
        View view = getView(viewId);
        if (view != null) {
            view.setSelected(selected);
        }
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        View view = getView(viewId);
        if (view != null) {
            view.setBackgroundResource(backgroundRes);
        }
        return this;
    }

    public ViewHolder setPadding(int viewId, int left, int top, int right, int bottom) {
        View view = getView(viewId);
        if (view != null) {
            view.setPadding(left, top, right, bottom);
        }
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        View view = getView(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
        return this;
    }

    public ViewHolder setImageDrawable(int viewId, Drawable drawable) {
        View view = getView(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        }
        return this;
    }

    /**
     * Replaces the view's current listener; passing null clears it.
     */
    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public ViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnLongClickListener(listener);
        }
        return this;
    }
}
