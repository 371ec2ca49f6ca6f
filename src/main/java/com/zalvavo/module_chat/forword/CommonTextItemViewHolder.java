/*
 * Row holder that shows only an item's display name in the catalog text view and reacts to no
 * clicks.
 */
package com.zalvavo.module_chat.forword;

import android.view.View;
import android.widget.TextView;

import com.zalvavo.module_chat.R;

public class CommonTextItemViewHolder extends BaseItemViewHolder<ListItemModel<String>> {

    private final TextView tvTitle;

    public CommonTextItemViewHolder(View itemView) {
        super(itemView);
        // The catalog view is looked up once here, so update only sets text.
        tvTitle = (TextView) itemView.findViewById(R.id.catalog);
    }

    @Override
    public void update(ListItemModel<String> contactModel) {
        tvTitle.setText(contactModel.getDisplayName());
    }

    /**
     * Both listener setters ignore their argument, so taps and long presses on these rows trigger
     * nothing.
     */
    @Override
    public void setOnClickItemListener(View.OnClickListener onClickItemListener) {

    }

    @Override
    public void setOnLongClickItemListener(View.OnLongClickListener  onClickItemListener) {

    }
}
