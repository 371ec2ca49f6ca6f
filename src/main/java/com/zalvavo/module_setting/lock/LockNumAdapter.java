/*
 * Binds the lock keypad cells, choosing one of three layouts by item type.
 */
package com.zalvavo.module_setting.lock;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavo.module_setting.R;

import java.util.List;

public class LockNumAdapter extends BaseMultiItemQuickAdapter<LockNumModel, BaseViewHolder> {

    public LockNumAdapter(List<LockNumModel> data) {
        super(data);
        addItemType(LockNumModel.TYPE_NORMAL, R.layout.item_lock_num_normal);
        addItemType(LockNumModel.TYPE_EMPTY, R.layout.item_lock_num_empty);
        addItemType(LockNumModel.TYPE_IMAGE, R.layout.item_lock_num_image);
    }

    @Override
    protected void convert(BaseViewHolder helper, LockNumModel item) {
        // Digit cells show their text and report clicks on tv. Image cells show the drawable and
        // report clicks on click_view. Empty cells get no binding or listener, so tapping them
        // does nothing.
        if (item.getItemType() == LockNumModel.TYPE_NORMAL) {
            helper.setText(R.id.tv, item.getNum());
            helper.addOnClickListener(R.id.tv);
        } else if (item.getItemType() == LockNumModel.TYPE_IMAGE) {
            helper.setImageResource(R.id.icon, item.getImageRes());
            helper.addOnClickListener(R.id.click_view);
        }
    }
}
