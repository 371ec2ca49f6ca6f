/*
 * Shows picked photos one per page for watermark review, then saves merged copies to a public
 * folder or hands them on. The photo list is read once from shared preferences as JSON into
 * imageUrls. The pager adapter, title, toggle, delete and save actions all share that list, and
 * index tracks the visible page. Saving runs BitmapMergeUtil.mergeImage for each chosen item
 * through RxHelper's scheduler transformer. The next path then collects every item's merge path
 * and either routes it to a forward screen or posts it as an event, depending on from.
 */
package com.zalvavo.module_camera_water;

import android.Manifest;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.zalvavo.module_camera_water.adapter.ThumbImageAdapter;
import com.zalvavo.module_camera_water.data.WaterCameraData;
import com.zalvavo.module_camera_water.databinding.CameraActivityHandleImageThumbBinding;
import com.zalvavo.module_camera_water.utils.BitmapMergeUtil;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.constant.Constants;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.dialog.OnDialogClickListener;
import com.zalvavo.module_comm.dialog.TwoBtnIosDialog;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.thread.RxHelper;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_permission.PermissionRequestCallback;
import com.zalvavo.module_permission.PermissionRequestManagerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 相册选图后的水印处理页：逐张预览并拖动、编辑水印（ThumbImageAdapter），保存到相册，
 * 或合成后交给下一步（273 发送至会话，274 回传网页）。照片列表来自 "key_sp_water_camera_info"。
 */
public class HandleImageThumbActivity extends CommVmActivity<CameraActivityHandleImageThumbBinding, HandleImageViewModel> {

    // "params_water_camera_from"
    int from;
    /**
     * Position of the page being shown; the pager callback keeps it in step, and a delete clamps
     * it.
     */
    private int index = 0;
    /**
     * This list is shared with ThumbImageAdapter, so edits and removals made here are what the
     * adapter renders.
     */
    private List<WaterCameraData> imageUrls;
    private ThumbImageAdapter mAdapter;
    /**
     * Created on the first delete tap and reused for later ones.
     */
    private TwoBtnIosDialog btnIosDialog;

    @Override
    protected CameraActivityHandleImageThumbBinding initViewBinging() {
        return CameraActivityHandleImageThumbBinding.inflate(getLayoutInflater());
    }

    @Override
    protected HandleImageViewModel initViewModel() {
        return new ViewModelProvider(this).get(HandleImageViewModel.class);
    }

    @Override
    protected void initObserver() {
    }

    @Override
    protected void initView() {
        super.initView();
        // When the extra is absent this keeps the current value of from (0 unless set), and then
        // neither label branch below matches.
        from = getIntent().getIntExtra("params_water_camera_from", from);
        imageUrls = GsonUtil.fromJson(SpManager.getInstance().getStringValue("key_sp_water_camera_info"),
                new TypeToken<List<WaterCameraData>>() {
                }.getType());
        // With nothing to show the screen closes at once, before setTitle could call
        // imageUrls.get(index).
        if (imageUrls == null || imageUrls.isEmpty()) {
            finish();
            return;
        }
        mAdapter = new ThumbImageAdapter(imageUrls, this);
        mViewBinding.vp.setAdapter(mAdapter);
        // Swiping updates index first, so setTitle reads the newly shown item.
        mViewBinding.vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                index = position;
                setTitle();
            }
        });
        // Fills the title and toggle icon for the starting page.
        setTitle();
        if (from == Constants.WATER_FROM_DIRECT) {
            mViewBinding.moreNext.setDesc("发送至会话");
        } else if (from == Constants.WATER_FROM_WORK) {
            mViewBinding.moreNext.setDesc("下一步");
        }
    }

    /**
     * Shows the 1-based position over the total, so index 2 of 5 reads as 3 and 5. It also picks
     * the toggle icon from the current item's showWater flag.
     */
    private void setTitle() {
        mViewBinding.title.setText(getString(R.string.water_camera_title_size, index + 1, imageUrls.size()));
        mViewBinding.showWater.setImageResource(imageUrls.get(index).isShowWater() ? R.drawable.cancel_water : R.drawable.show_water);
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.back.setOnClickListener(v -> finish());
        // Flips showWater on the shared item, asks the adapter to redraw that page, and refreshes
        // the icon.
        mViewBinding.showWater.setOnClickListener(v -> {
            WaterCameraData data = imageUrls.get(index);
            data.setShowWater(!data.isShowWater());
            mAdapter.changeViewShow(index);
            setTitle();
        });
        mViewBinding.delete.setOnClickListener(v -> {
            if (btnIosDialog == null) {
                btnIosDialog = new TwoBtnIosDialog(this);
            }
            btnIosDialog.setContent("删除照片后不可恢复,是否确认删除该照片?", "取消", "确认", new OnDialogClickListener() {
                @Override
                public void onDialogRightClick() {
                    // Removing the last photo closes the screen. Otherwise index is clamped:
                    // deleting index 2 of 3 leaves 2 items and index becomes min(2, 1) = 1, while
                    // deleting index 0 keeps index 0.
                    imageUrls.remove(index);
                    if (imageUrls.isEmpty()) {
                        finish();
                        return;
                    }
                    index = Math.min(index, imageUrls.size() - 1);
                    mAdapter.notifyDataSetChanged();
                    setTitle();
                }
            });
            btnIosDialog.show();
        });
        // Both album saves go through the storage permission first. Next skips the permission and
        // always merges every photo into the upload folder.
        mViewBinding.moreSaveAll.setOnClickListener(v -> saveToAlbum(true));
        mViewBinding.moreSaveCurrent.setOnClickListener(v -> saveToAlbum(false));
        mViewBinding.moreNext.setOnClickListener(v -> toSave(true, true));
    }

    /**
     * toSave runs only after WRITE_EXTERNAL_STORAGE is granted; a refusal just shows a toast.
     */
    private void saveToAlbum(boolean all) {
        PermissionRequestManagerUtils.getInstance().requestRuntimePermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                new PermissionRequestCallback() {
                    @Override
                    public void onPermissionRequestSuccess(List<String> permissions) {
                        toSave(all, false);
                    }

                    @Override
                    public void onPermissionRequestFail(List<String> permissions) {
                        showToast("缺少权限");
                    }
                });
    }

    /**
     * 与 HandleImageActivity 相同的目录：保存到 photo，下一步用的合成图放 upload
     */
    private File getFolder(boolean isNext) {
        // Builds the upload folder for Next or the photo folder for album saves under the public
        // Downloads directory, and creates it if absent.
        File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + Environment.DIRECTORY_DOWNLOADS + File.separator + "iZhu" + File.separator + "waterImage"
                + File.separator + (isNext ? "upload" : "photo"));
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    private void toSave(boolean isAll, boolean isNext) {
        showProgressDia();
        File folder = getFolder(isNext);
        // Saving all copies the list so the pipeline works on a snapshot. Saving one uses a
        // one-element view at index.
        List<WaterCameraData> items = isAll ? new ArrayList<>(imageUrls) : imageUrls.subList(index, index + 1);
        // Items are merged in order and the results are gathered into one list, so the success
        // callback runs once after all are done. An exception from any merge goes to the error
        // callback instead.
        Observable.fromIterable(items)
                .map(data -> String.valueOf(BitmapMergeUtil.mergeImage(data, folder)))
                .toList()
                .toObservable()
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(paths -> {
                    hideProgressDia();
                    // Next ignores paths and reads mergeImageUrl from every item in imageUrls,
                    // which mergeImage has just set.
                    if (isNext) {
                        ArrayList<String> images = new ArrayList<>();
                        for (WaterCameraData data : imageUrls) {
                            images.add(data.getMergeImageUrl());
                        }
                        // The from value picks the destination. Any other value sends nothing,
                        // though the close event and finish still follow.
                        if (from == Constants.WATER_FROM_DIRECT) {
                            ARouter.getInstance()
                                    .build("/module_chat/ForwardActivity")
                                    .withInt("forward_type", 1)
                                    .withBoolean("enable_toast", false)
                                    .withBoolean("forward_use_sdk", false)
                                    .withStringArrayList("task_image", images)
                                    .navigation();
                        } else if (from == Constants.WATER_FROM_WORK) {
                            EventManager.getInstance().post(new BaseEvent(EventConstant.EVENT_TYPE_WATER_CAMERA_WORK_LIST, images));
                        }
                        EventManager.getInstance().post(EventConstant.EVENT_TYPE_WATER_CAMERA_CLOSE);
                        finish();
                    } else {
                        // The new files are passed to the media scanner as JPEG so the gallery
                        // picks them up.
                        MediaScannerConnection.scanFile(this, paths.toArray(new String[0]), new String[]{"image/jpeg"}, null);
                        showToast("图片已保存至相册");
                    }
                }, e -> {
                    hideProgressDia();
                    showToast("图片保存失败");
                });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.BLACK);
    }
}
