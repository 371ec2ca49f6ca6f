/*
 * Holds a divider row. Its update ignores the bean because the row has nothing to bind.
 */
package com.zalvavo.module_chat.search.adapter;

import android.view.View;

import com.zalvavo.module_chat.search.BaseViewHolder;

public class SearchDivViewHolder extends BaseViewHolder {
    public SearchDivViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void update(Object bean) {

    }
}
