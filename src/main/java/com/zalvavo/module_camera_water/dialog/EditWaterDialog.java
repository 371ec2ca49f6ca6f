/*
 * Bottom-anchored dialog listing watermark items. Each item can be toggled or opened in
 * EditWaterActivity, and the result is applied when it comes back as an event. The list passed to
 * setData is the one the adapter renders and the one onEvent mutates, so callers see changes in
 * their own list; setData must therefore run before the view is created. Event-bus registration
 * spans onCreate to onDestroy, so results still reach the dialog while the edit screen covers it.
 */
package com.zalvavo.module_camera_water.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvavo.module_camera_water.EditWaterActivity;
import com.zalvavo.module_camera_water.R;
import com.zalvavo.module_camera_water.adapter.EditWaterAdapter;
import com.zalvavo.module_camera_water.data.WaterEditModel;
import com.zalvavo.module_camera_water.databinding.CameraDialogEditWaterBinding;
import com.zalvavo.module_comm.event.WaterEvent;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 水印编辑弹窗：逐项开关水印内容，编辑某项或新增自定义项（EditWaterActivity 编辑后以 WaterEvent 回传）。
 * 直接修改 setData 传入的列表，变化后回调 OnContentChangeListener。
 */
public class EditWaterDialog extends DialogFragment {

    public interface OnContentChangeListener {
        void onContentChange();
    }

    /**
     * The empty default keeps the adapter valid if setData is never called; edits then stay local
     * to the dialog.
     */
    private ArrayList<WaterEditModel> mData = new ArrayList<>();
    private OnContentChangeListener mContentChangeListener;
    private EditWaterAdapter mAdapter;

    public void setData(ArrayList<WaterEditModel> data) {
        this.mData = data;
    }

    public void setOnContentChangeListener(OnContentChangeListener listener) {
        this.mContentChangeListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.getInstance().registerEvent(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        CameraDialogEditWaterBinding binding = CameraDialogEditWaterBinding.inflate(inflater, container, false);
        binding.getRoot().setBackgroundColor(Color.WHITE);
        binding.cancel.setOnClickListener(v -> dismiss());
        // Toggles inside the adapter report through the same onContentChange path as edits that
        // arrive by event.
        mAdapter = new EditWaterAdapter(mData, this::onContentChange);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            WaterEditModel model;
            // The add row creates a fresh item at that position. An existing row has its position
            // written into its model, so the returned event says where to replace or delete.
            if (view.getId() == R.id.itemAdd) {
                // 自定义项插在“添加”一行的位置
                model = new WaterEditModel(WaterEditModel.TYPE_OTHER, "", "", position);
            } else {
                model = mData.get(position);
                model.setIndex(position);
            }
            // The model goes out as an Intent extra; the edited copy comes back through onEvent,
            // which matches it by index.
            startActivity(new Intent(getContext(), EditWaterActivity.class).putExtra("model", model));
        });
        binding.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rv.setAdapter(mAdapter);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is only available once the dialog exists, hence onStart. It is pinned to the
        // bottom at full width with a transparent frame, so the white root background shows.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * WaterEvent 0：保存编辑（已有项替换，新项插入并显示）；1：删除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        if (!(event instanceof WaterEvent) || !(event.getData() instanceof WaterEditModel)) {
            return;
        }
        WaterEditModel model = (WaterEditModel) event.getData();
        int index = model.getIndex();
        // An index equal to size is allowed so an item can be appended; anything outside 0 to size
        // is ignored.
        if (index < 0 || index > mData.size()) {
            return;
        }
        // exists is false at the end of the list or on the add row. For example, with [A, B, add]
        // and a new item at index 2, the add row is found, so type 0 inserts and gives [A, B, new,
        // add].
        boolean exists = index < mData.size() && mData.get(index).getType() != WaterEditModel.TYPE_ADD;
        if (event.getType() == 0) {
            if (exists) {
                mData.set(index, model);
            } else {
                // New items start switched on.
                model.setOpenState(true);
                mData.add(index, model);
            }
        } else if (event.getType() == 1 && exists) {
            mData.remove(index);
        } else {
            // Unknown types, and deletes aimed at something other than a real item, change nothing
            // and trigger no redraw or callback.
            return;
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        onContentChange();
    }

    private void onContentChange() {
        if (mContentChangeListener != null) {
            mContentChangeListener.onContentChange();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so the destroyed dialog stops receiving events.
        EventManager.getInstance().unRegisterEvent(this);
    }
}
