/*
 * Edits one watermark entry's title and value, passed in as a serialized WaterEditModel under the
 * "model" extra, and reports the result through EventManager. initView fills both fields and their
 * counters from the model. The text watchers cap each field's length and keep the save button's
 * enabled state current. The save or delete button then posts a WaterEvent carrying the same model
 * object before closing.
 */
package com.zalvavo.module_camera_water;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_camera_water.data.WaterEditModel;
import com.zalvavo.module_camera_water.databinding.CameraActivityEditWaterBinding;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.event.WaterEvent;
import com.zalvavo.module_lib.event.EventManager;

public class EditWaterActivity extends CommVmActivity<CameraActivityEditWaterBinding, EditWaterViewModel> {
    /**
     * Title length cap, shown as the second number in the title counter; a paste of 10 characters
     * is cut to the first 8.
     */
    private final int MAX_TITLE = 8;
    private final int MAX_VALUE = 30;
    /**
     * Set once in initView from the intent and changed in place by save, so the posted event
     * carries the edited fields.
     */
    private WaterEditModel model;

    @Override
    protected CameraActivityEditWaterBinding initViewBinging() {
        return CameraActivityEditWaterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected EditWaterViewModel initViewModel() {
        return new ViewModelProvider(this).get(EditWaterViewModel.class);
    }

    @Override
    protected void initObserver() {

    }

    @Override
    protected void initView() {
        super.initView();
        mViewBinding.actionBar.initView("编辑", () -> finish());
        Intent intent = getIntent();
        // Without an intent the screen closes before any field is filled.
        if (intent == null) {
            finish();
            return;
        }
        model = (WaterEditModel) intent.getSerializableExtra("model");
        mViewBinding.edTitle.setText(model.getTitle());
        // The title field is locked when the model marks its title as not editable; the value
        // field always stays editable.
        mViewBinding.edTitle.setEnabled(model.isTitleEdit());
        mViewBinding.edValue.setText(model.getValue());
        // Counters start at the model's current lengths, formatted by camera_percent with the cap
        // as the second argument.
        mViewBinding.edTitleTv.setText(getString(R.string.camera_percent, model.getTitle().length(), MAX_TITLE));
        mViewBinding.edValueTv.setText(getString(R.string.camera_percent, model.getValue().length(), MAX_VALUE));

        // only custom watermark entries (type 7) can be deleted
        mViewBinding.delete.setVisibility(model.getType() == WaterEditModel.TYPE_OTHER ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.edTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText here fires this watcher again with the cut text, which then
                // takes the else branch, so the counter ends at the cap either way.
                String text = mViewBinding.edTitle.getText().toString();
                if (text.length() > MAX_TITLE) {
                    mViewBinding.edTitle.setText(text.substring(0, MAX_TITLE));//截取新字符串
                    mViewBinding.edTitle.setSelection(MAX_TITLE);//新字符串的长度
                    mViewBinding.edTitleTv.setText(getString(R.string.camera_percent, MAX_TITLE, MAX_TITLE));
                } else {
                    mViewBinding.edTitleTv.setText(getString(R.string.camera_percent, text.length(), MAX_TITLE));
                }
                // Re-checked on every edit of either field so the save state tracks both inputs.
                setBtnState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mViewBinding.edValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = mViewBinding.edValue.getText().toString();
                if (text.length() > MAX_VALUE) {
                    mViewBinding.edValue.setText(text.substring(0, MAX_VALUE));//截取新字符串
                    mViewBinding.edValue.setSelection(MAX_VALUE);//新字符串的长度
                    mViewBinding.edValueTv.setText(getString(R.string.camera_percent, MAX_VALUE, MAX_VALUE));
                } else {
                    mViewBinding.edValueTv.setText(getString(R.string.camera_percent, text.length(), MAX_VALUE));
                }
                setBtnState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mViewBinding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed before saving, so surrounding spaces never reach the
                // model.
                model.setTitle(mViewBinding.edTitle.getText().toString().trim());
                model.setValue(mViewBinding.edValue.getText().toString().trim());
                // Code 0 is posted for save and code 1 for delete, each with the same model
                // instance.
                WaterEvent event = new WaterEvent(0, model);
                EventManager.getInstance().post(event);
                finish();
            }
        });

        mViewBinding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventManager.getInstance().post(new WaterEvent(1, model));
                finish();
            }
        });
    }

    /**
     * Save is enabled only while both trimmed fields are non-empty, so a title of only spaces
     * keeps it disabled.
     */
    private void setBtnState() {
        mViewBinding.save.setEnabled(!mViewBinding.edTitle.getText().toString().trim().isEmpty() && !mViewBinding.edValue.getText().toString().trim().isEmpty());
    }
}
