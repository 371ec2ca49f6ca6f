/*
 * Shows each LockTimeModel as a row with its title. The icon view is visible only on the selected
 * entry, and LockTimeChangeActivity redraws rows with notify calls.
 */
package com.zalvavo.module_setting.lock;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavo.module_setting.R;

import java.util.List;

public class LockTimeChangeAdapter extends BaseQuickAdapter<LockTimeModel, BaseViewHolder> {
    public LockTimeChangeAdapter(int layoutResId, List<LockTimeModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LockTimeModel item) {
        helper.setText(R.id.name, item.getTitle());
        helper.setVisible(R.id.icon, item.isSelect());
    }
}
