/*
 * Binds the rows of the watermark editing list: item type 0 is an add row whose itemAdd click goes
 * to the adapter's child-click handling, and type 1 is a field row showing "title: value" with a
 * switch and an edit button. Flipping a row's switch writes the new state into its WaterEditModel
 * and then notifies the dialog's OnContentChangeListener.
 */
package com.zalvavo.module_camera_water.adapter;

import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavo.module_camera_water.R;
import com.zalvavo.module_camera_water.data.WaterEditModel;
import com.zalvavo.module_camera_water.dialog.EditWaterDialog;

import java.util.List;

public class EditWaterAdapter extends BaseMultiItemQuickAdapter<WaterEditModel, BaseViewHolder> {
    private EditWaterDialog.OnContentChangeListener contentChangeListener;
    public EditWaterAdapter(List<WaterEditModel> data, EditWaterDialog.OnContentChangeListener changeListener) {
        super(data);
        addItemType(0, R.layout.camera_item_edit_water_add);
        addItemType(1, R.layout.camera_item_edit_water);
        this.contentChangeListener = changeListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, WaterEditModel item) {
        if (item.getItemType() == 1) {
            ((SwitchCompat)helper.getView(R.id.open)).setOnCheckedChangeListener(null);
            helper.setText(R.id.title, item.getTitle() + ": " + item.getValue());
            helper.setChecked(R.id.open, item.isOpenState());
            helper.setGone(R.id.edit, item.isCanEdit());
            helper.setGone(R.id.open, item.isCanEdit());
            ((SwitchCompat)helper.getView(R.id.open)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The model is updated before the listener is called, so the listener sees the
                    // new open state when it reads the data.
                    item.setOpenState(isChecked);
                    if (contentChangeListener != null)
                        contentChangeListener.onContentChange();
                }
            });
            helper.addOnClickListener(R.id.edit);
        } else {
            helper.addOnClickListener(R.id.itemAdd);
        }
    }
}
