/*
 * Base for list row holders bound to an item of type T; subclasses fill the row in update and
 * supply click and long-click wiring.
 */
package com.zalvavo.module_chat.forword;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseItemViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void update(T contactModel);

    /**
     * Does nothing by default, so check state is optional for subclasses.
     */
    public void setChecked(boolean checked) {
    }

    public abstract void setOnClickItemListener(View.OnClickListener onClickItemListener);

    public abstract void setOnLongClickItemListener(View.OnLongClickListener onClickItemListener);
}
