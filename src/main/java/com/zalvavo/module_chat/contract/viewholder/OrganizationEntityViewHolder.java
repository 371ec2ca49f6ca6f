/*
 * Base RecyclerView holder whose subclasses render one item of type T, given the current search
 * query.
 */
package com.zalvavo.module_chat.contract.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class OrganizationEntityViewHolder<T> extends RecyclerView.ViewHolder{
    public OrganizationEntityViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void onBind(T data, String query);
}
