/*
 * Abstract RecyclerView holder for item type T: subclasses bind data in update, and setChecked
 * does nothing unless overridden.
 */
package com.zalvavo.module_chat.search;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void update(T data);

    public void setChecked(boolean check){

    }
}
