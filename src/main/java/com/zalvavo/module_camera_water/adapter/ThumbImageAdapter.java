/*
 * Supplies the ViewPager pages that show each full photo with its watermark overlay and pass that
 * overlay on to be saved as an image. instantiateItem inflates a page and calls setContent, which
 * sizes the photo to the screen, records the page's watermark view by position and waits for the
 * first layout to scale and place the watermark. setWaterContent then fills in the text and, after
 * the next layout, hands the item and watermark view to BitmapMergeUtil.saveWaterImage. Because
 * getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every page, so the
 * position-to-watermark map is cleared there and refilled as pages are recreated.
 */
package com.zalvavo.module_camera_water.adapter;

import android.graphics.BitmapFactory;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.zalvavo.module_camera_water.HandleImageThumbActivity;
import com.zalvavo.module_camera_water.R;
import com.zalvavo.module_camera_water.data.WaterCameraData;
import com.zalvavo.module_camera_water.data.WaterEditModel;
import com.zalvavo.module_camera_water.utils.BitmapMergeUtil;
import com.zalvavo.module_camera_water.widget.ThumbWaterContainer;
import com.zalvavo.module_lib.utils.DensityUtil;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ThumbImageAdapter extends PagerAdapter {
    private final String TAG = ThumbImageAdapter.class.getSimpleName();
    private final List<WaterCameraData> list;
    /**
     * Held weakly so the adapter does not keep the activity alive; the same reference is handed to
     * each page's ThumbWaterContainer.
     */
    private final WeakReference<HandleImageThumbActivity> activityWeakReference;
    /**
     * Maps page position to its watermark view so changeViewShow can toggle it without rebuilding
     * the page.
     */
    private final SparseArray<View> waters = new SparseArray<>();

    public ThumbImageAdapter(List<WaterCameraData> list, HandleImageThumbActivity activity) {
        this.list = list;
        activityWeakReference = new WeakReference<>(activity);
        waters.clear();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup itemView = (ViewGroup) LayoutInflater.from(container.getContext()).inflate(R.layout.item_thumb_adapter, null);
        container.addView(itemView);
        setContent(itemView, position);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and recreate all pages,
        // which is how edits reach pages already on screen.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        waters.clear();
        super.notifyDataSetChanged();
    }

    /**
     * The page at this position must have been instantiated since the last notifyDataSetChanged,
     * because only then does waters hold its view.
     */
    public void changeViewShow(int position) {
        View v = waters.get(position);
        WaterCameraData item = list.get(position);
        v.setVisibility(item.isShowWater() ? View.VISIBLE : View.GONE);
    }

    private void setContent(ViewGroup itemView, int position) {
        LogUtil.D(TAG, "生成次数");
        WaterCameraData item = list.get(position);
        int height = item.getImageHeight(), width = item.getImageWidth();
        ConstraintLayout waterMark = itemView.findViewById(R.id.water_mark);
        waters.put(position, waterMark);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) waterMark.getLayoutParams();
        ImageView im = itemView.findViewById(R.id.im);
        TextView top = itemView.findViewById(R.id.top), waterTv = itemView.findViewById(R.id.waterTv);
        ThumbWaterContainer container = itemView.findViewById(R.id.imageContainer);
        container.setActivityWeakReference(activityWeakReference);
        im.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams params1 = im.getLayoutParams();
        int screenW = ScreenUtils.getScreenWidth(itemView.getContext()),
                screenH = (int) (screenW * 4.0f / 3.0f);
        // The photo fits a 3:4 box one screen wide: wide enough images fill the width, and taller
        // ones fill the 4/3 height. On a 1080 px screen a 4000x3000 photo becomes 1080x810, a
        // 3000x4000 photo (ratio exactly 0.75) becomes 1080x1440, and a 1080x2340 photo gets
        // height 1440 and width 664.
        if (width * 1.0f / height >= 0.75) {
            //横图->和屏幕等宽
            params1.width = screenW;
            params1.height = (int) (height * screenW * 1.0f / width);
            item.setPreviewWidth(params1.width);
            item.setPreviewHeight(params1.height);
        } else {
            //竖图->高度为屏幕宽度的4/3
            params1.width = (int) (width * screenH * 1.0f / height);
            params1.height = screenH;
            item.setPreviewWidth(params1.width);
            item.setPreviewHeight(params1.height);
        }
        im.setLayoutParams(params1);
        //设置给定图片
        im.setImageBitmap(BitmapFactory.decodeFile(item.getImageUrls()));
        // Sizes that depend on the measured photo are applied only after it has been laid out;
        // before that getWidth returns 0.
        im.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtil.D(TAG, "im->width=" + im.getWidth() + "  height=" + im.getHeight());
                waterMark.setVisibility(View.VISIBLE);
                params.bottomToBottom = R.id.im;
                params.startToStart = R.id.im;
                params.width = (int) (im.getWidth() * 0.58f);
                waterMark.setLayoutParams(params);
                // Removing the listener makes this run once; the layout changes below trigger
                // another pass, and a second run would scale the already scaled text and padding
                // again.
                im.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //屏幕缩放比例
                float scale = im.getWidth() * 1.0f / ScreenUtils.getScreenWidth(itemView.getContext());
                //调整顶部标题的大小
                ViewGroup.LayoutParams params1 = top.getLayoutParams();
                // The 42 dp title bar and the text shrink with the photo's share of the screen
                // width. A 664 px photo on a 1080 px screen gives a scale of about 0.615, so at
                // density 3 the 126 px bar becomes 77 px.
                params1.height = (int) (DensityUtil.dip2px(42.0f) * scale);
                top.setLayoutParams(params1);
                top.setTextSize(DensityUtil.px2sp(itemView.getContext(), top.getTextSize() * scale));
                //调整水印的参数
                waterTv.setPadding((int) (waterTv.getPaddingLeft() * scale),
                        (int) (waterTv.getPaddingTop() * scale),
                        (int) (waterTv.getPaddingRight() * scale),
                        (int) (waterTv.getPaddingBottom() * scale));
                waterTv.setTextSize(DensityUtil.px2sp(itemView.getContext(), waterTv.getTextSize() * scale));
                //设置水印文案
                setWaterContent(position, top, waterTv, waterMark);
                container.setImageSize(im.getWidth(), im.getHeight(), item);
            }
        });
    }

    /**
     * 设置水印内容
     * @param position position
     * @param top topTitle
     * @param waterTv watermark content
     * @param waterMark view
     */
    private void setWaterContent(int position, TextView top, TextView waterTv, ConstraintLayout waterMark) {
        // The listener is attached before the text is set, so it fires after the layout pass that
        // includes the new title and caption. It removes itself, so saveWaterImage is called once
        // per page build.
        waterMark.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                LogUtil.D(TAG, "生成图片:width=" +waterMark.getWidth());
                BitmapMergeUtil.saveWaterImage(list.get(position), waterMark);
                waterMark.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        ArrayList<WaterEditModel> editModels = list.get(position).getEditModels();
        StringBuilder builder = new StringBuilder();
        // Same caption rules as ImageAdapter: the title entry goes to the top view, add entries
        // are skipped, and open entries become "title : value" lines with the last newline
        // dropped.
        for (WaterEditModel editModel : editModels) {
            if (editModel.getType() == WaterEditModel.TYPE_TITLE) {
                top.setText(editModel.getValue());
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
        waterTv.setText(builder.toString());
    }
}
