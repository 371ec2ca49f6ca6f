/*
 * Binds each WaterCameraData entry to a preview container, a top title and a caption, and lets
 * callers refresh one bound row in place without rebinding it. convert builds the caption from the
 * item's edit models and records the view holder under its layout position. changeViewShow and
 * changeContent later look up that holder by the same position and update only the watermark
 * visibility or the text. Both methods need convert to have run for that position first.
 */
package com.zalvavo.module_camera_water.adapter;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvavo.module_camera_water.R;
import com.zalvavo.module_camera_water.data.WaterCameraData;
import com.zalvavo.module_camera_water.data.WaterEditModel;
import com.zalvavo.module_camera_water.widget.WaterPreviewContainer;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<WaterCameraData, BaseViewHolder> {
    // 通过SparseArray保存对应的ViewHolder以适应原地刷新
    private final SparseArray<BaseViewHolder> viewHolderSparseArray = new SparseArray<>();
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public ImageAdapter(int layoutResId, List<WaterCameraData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaterCameraData item) {
        WaterPreviewContainer container = helper.getView(R.id.container);
        container.setData(item);

        //水印文案
        ArrayList<WaterEditModel> editModels = item.getEditModels();
        StringBuilder builder = new StringBuilder();
        // Title-type entries set the top text, add-type entries are skipped, and every other entry
        // whose switch is on adds a "title : value" line. For open entries A=1 and B=2 the caption
        // becomes "A : 1\nB : 2" once the trailing newline is removed below.
        for (WaterEditModel editModel : editModels) {
            if (editModel.getType() == WaterEditModel.TYPE_TITLE) {
                helper.setText(R.id.top, editModel.getValue());
            } else {
                if (editModel.getType() == WaterEditModel.TYPE_ADD)
                    continue;
                if (editModel.isOpenState()) {
                    builder.append(editModel.getTitle()).append(" : ")
                            .append(editModel.getValue()).append("\n");
                }
            }
        }
        if (builder.length() > 0 && builder.lastIndexOf("\n") != -1)
            builder.deleteCharAt(builder.lastIndexOf("\n"));
        helper.setText(R.id.waterTv, builder.toString());
        // Stores the holder under its current layout position; a holder that is rebound is
        // registered again under its new position.
        viewHolderSparseArray.append(helper.getLayoutPosition(), helper);
        helper.addOnClickListener(R.id.water_mark);
        helper.getView(R.id.water_mark).setVisibility(item.isShowWater() ? View.VISIBLE : View.GONE);
    }

    /**
     * 控制水印的显示/隐藏
     * @param position position
     */
    public void changeViewShow(int position) {
        // Looks up the holder recorded by convert, so the visibility change shows without a full
        // rebind of the row.
        BaseViewHolder holder = viewHolderSparseArray.get(position);
        WaterCameraData item = mData.get(position);
        holder.getView(R.id.water_mark).setVisibility(item.isShowWater() ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新水印文本内容
     * @param position position
     */
    public void changeContent(int position) {
        // Rebuilds the title and caption with the same rules as convert, for use after an item's
        // edit models have changed.
        BaseViewHolder holder = viewHolderSparseArray.get(position);
        ArrayList<WaterEditModel> editModels = mData.get(position).getEditModels();
        StringBuilder builder = new StringBuilder();
        for (WaterEditModel editModel : editModels) {
            if (editModel.getType() == WaterEditModel.TYPE_TITLE) {
                // 顶部标题
                holder.setText(R.id.top, editModel.getValue());
            } else {
                if (editModel.getType() == WaterEditModel.TYPE_ADD)
                    continue;
                if (editModel.isOpenState()) {
                    builder.append(editModel.getTitle()).append(" : ").append(editModel.getValue()).append("\n");
                }
            }
        }
        if (builder.length() > 0 && builder.lastIndexOf("\n") != -1)
            builder.deleteCharAt(builder.lastIndexOf("\n"));
        holder.setText(R.id.waterTv, builder.toString());
    }
}
