/*
 * Reviews a batch of watermarked camera photos and outputs merged images. initView reads the photo
 * list as JSON from the "key_sp_water_camera_info" preference and pages through it in a
 * ViewPager2; index tracks the shown page and each per-photo action uses it. Deleting, toggling
 * and editing watermarks change the imageUrls list handed to the adapter, and leaving through quit
 * writes that list back to the preference. toSave merges images through BitmapMergeUtil inside an
 * RxJava Observable, then either scans the saved files into the gallery or hands the merged paths
 * onward, chosen by the injected from value.
 */
package com.zalvavo.module_camera_water;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvavo.module_camera_water.adapter.ImageAdapter;
import com.zalvavo.module_camera_water.data.WaterCameraData;
import com.zalvavo.module_camera_water.data.WaterEditModel;
import com.zalvavo.module_camera_water.databinding.CameraActivityHandleImageBinding;
import com.zalvavo.module_camera_water.dialog.EditWaterDialog;
import com.zalvavo.module_camera_water.utils.BitmapMergeUtil;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.constant.Constants;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.dialog.OnDialogClickListener;
import com.zalvavo.module_comm.dialog.TwoBtnIosDialog;
import com.zalvavo.module_comm.event.WaterEventHandle;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.thread.RxHelper;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_media_picker.imagepicker.bean.MediaType;
import com.zalvavo.module_media_picker.imagepicker.util.ImageCompressorUtil;
import com.zalvavo.module_media_picker.imagepicker.util.Utils;
import com.zalvavo.module_permission.PermissionRequestCallback;
import com.zalvavo.module_permission.PermissionRequestManagerUtils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HandleImageActivity extends CommVmActivity<CameraActivityHandleImageBinding, HandleImageViewModel> {
    /**
     * TYPE_SINGLE and TYPE_IMAGE both select single-photo mode in isSingle; any other type value,
     * such as TYPE_MORE, selects the multi-photo layout.
     */
    public static final String TYPE_MORE = "type_more";
    public static final String TYPE_SINGLE = "type_single";
    public static final String TYPE_IMAGE = "type_image";
    private final String TAG = HandleImageActivity.class.getSimpleName();

    // injected from the "params_water_type" extra
    String type;

    // injected from the "params_water_camera_from" extra
    int from;

    private TwoBtnIosDialog btnIosDialog;
    /**
     * Position of the page currently shown, starting at 0 and updated in onPageSelected; delete,
     * toggle, edit and single saves all act on this item.
     */
    private int index = 0;
    private ImageAdapter mImageAdapter;
    /**
     * Photo list loaded from the preference in initView; deletes, watermark toggles and edits
     * change it, and quit persists it.
     */
    private List<WaterCameraData> imageUrls;
    /**
     * Created on first use and reused, so its change listener is registered once.
     */
    private EditWaterDialog editWaterDialog;

    @Override
    protected CameraActivityHandleImageBinding initViewBinging() {
        return CameraActivityHandleImageBinding.inflate(getLayoutInflater());
    }

    @Override
    protected HandleImageViewModel initViewModel() {
        return new ViewModelProvider(this).get(HandleImageViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // Injection must run before isSingle or the from checks below, since both read the
        // injected fields.
        ARouterHelper.inject(this);
        String jsonStr = SpManager.getInstance().getStringValue("key_sp_water_camera_info");
        Type type = new TypeToken<List<WaterCameraData>>() {
        }.getType();
        // The same preference key is written back by quit, so edits survive a round trip through
        // this screen.
        imageUrls = GsonUtil.fromJson(jsonStr, type);
        mViewBinding.vp.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        mImageAdapter = new ImageAdapter(R.layout.camera_item_image, imageUrls);

        mViewBinding.vp.setAdapter(mImageAdapter);
        mViewBinding.vp.setVisibility(View.VISIBLE);
        mViewBinding.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                index = position;
                setTitle();

                // The toggle icon follows the new page's flag: cancel_water while the watermark is
                // shown, show_water otherwise.
                mViewBinding.showWater.setImageResource(imageUrls.get(index).isShowWater() ? R.drawable.cancel_water : R.drawable.show_water);
            }
        });
        mViewBinding.pageNum.addViewPager(mViewBinding.vp);

        mImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the editor for the current page's models, taken from index rather than the
                // clicked position argument.
                showEditWaterDialog(imageUrls.get(index).getEditModels());
            }
        });

        // Single mode hides the page indicator, delete button and multi-photo bar and shows the
        // single bar instead.
        mViewBinding.pageNum.setVisibility(isSingle() ? View.GONE : View.VISIBLE);
        mViewBinding.delete.setVisibility(isSingle() ? View.GONE : View.VISIBLE);
        mViewBinding.single.setVisibility(isSingle() ? View.VISIBLE : View.GONE);
        mViewBinding.more.setVisibility(isSingle() ? View.GONE : View.VISIBLE);

        // from also picks the destination in toSave: WATER_FROM_DIRECT forwards to chat and
        // WATER_FROM_WORK posts EVENT_TYPE_WATER_CAMERA_WORK_LIST. Other values keep the layout's
        // default label.
        if (from == Constants.WATER_FROM_DIRECT) {
            mViewBinding.singleNext.setDesc("发送至会话");
            mViewBinding.moreNext.setDesc("发送至会话");
        } else if (from == Constants.WATER_FROM_WORK) {
            mViewBinding.singleNext.setDesc("下一步");
            mViewBinding.moreNext.setDesc("下一步");
        }
    }

    /**
     * Called when the edit dialog reports a change; asks the adapter to update content for the
     * page at index, skipping a null adapter.
     */
    private void setWaterContent() {
        if (mImageAdapter != null) {
            mImageAdapter.changeContent(index);
        }
    }

    @Override
    protected void initObserver() {

    }

    private boolean isSingle() {
        return type.equals(TYPE_SINGLE) || type.equals(TYPE_IMAGE);
    }

    /**
     * In multi mode the title shows a 1-based position and the list size: index 0 of 3 photos is
     * formatted with 1 and 3.
     */
    private void setTitle() {
        if (isSingle()) {
            mViewBinding.title.setText(getString(R.string.water_camera_title));
        } else {
            mViewBinding.title.setText(getString(R.string.water_camera_title_size, index + 1, imageUrls.size()));
        }
    }

    @Override
    protected void initClick() {
        super.initClick();

        mViewBinding.back.setOnClickListener(view -> {
            quit();
        });

        mViewBinding.delete.setOnClickListener(view -> {
            // The dialog is built once; each click sets its text and right-button listener again
            // before showing it.
            if (btnIosDialog == null) {
                btnIosDialog = new TwoBtnIosDialog(this);
            }
            btnIosDialog.setContent("删除照片后不可恢复,是否确认删除该照片?", "取消", "确认", new OnDialogClickListener() {
                @Override
                public void onDialogRightClick() {
                    // The photo is removed from the list first, then the delete event is posted
                    // with the removed position.
                    imageUrls.remove(index);
                    EventManager.getInstance().post(new WaterEventHandle(EventConstant.EVENT_TYPE_WATER_CAMERA_DELETE, index));
                    // Removing the last photo closes the screen directly, without quit, so the
                    // list is not written back and no update event is posted.
                    if (imageUrls.size() == 0) {
                        finish();
                        return;
                    }
                    // The adapter is notified only when photos remain; setTitle then reflects the
                    // smaller size and the page indicator is reset.
                    mImageAdapter.notifyItemRemoved(index);
                    setTitle();
                    mViewBinding.pageNum.reset();
                }
            });

            btnIosDialog.show();
        });

        mViewBinding.moreSaveAll.setOnClickListener(view -> {
            saveImageToThumb(true);
        });

        mViewBinding.moreSaveCurrent.setOnClickListener(view -> {
            saveImageToThumb(false);
        });

        mViewBinding.moreNext.setOnClickListener(view -> {
            goNext();
        });

        mViewBinding.singleBack.setOnClickListener(view -> {
            finish();
        });

        mViewBinding.singleSave.setOnClickListener(view -> {
            saveImageToThumb(false);
        });

        mViewBinding.singleNext.setOnClickListener(view -> {
            goNext();
        });

        mViewBinding.showWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the current photo's watermark flag, has the adapter update that item, and
                // swaps the icon to match.
                WaterCameraData showWater = imageUrls.get(index);
                showWater.setShowWater(!showWater.isShowWater());
                mImageAdapter.changeViewShow(index);
                mViewBinding.showWater.setImageResource(showWater.isShowWater() ? R.drawable.cancel_water : R.drawable.show_water);
            }
        });
    }

    /**
     * The list is persisted before EVENT_TYPE_WATER_CAMERA_UPDATE is posted, so receivers reading
     * the preference see the edits and deletions.
     */
    private void quit() {
        SpManager.getInstance().putStringValue("key_sp_water_camera_info", GsonUtil.toJson(imageUrls));
        BaseEvent baseEvent = new BaseEvent(EventConstant.EVENT_TYPE_WATER_CAMERA_UPDATE);
        EventManager.getInstance().post(baseEvent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through quit, like the back button, so the list is saved and the
        // update event posted; returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            quit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void showEditWaterDialog(ArrayList<WaterEditModel> models) {
        if (editWaterDialog == null) {
            editWaterDialog = new EditWaterDialog();
            editWaterDialog.setOnContentChangeListener(new EditWaterDialog.OnContentChangeListener() {
                @Override
                public void onContentChange() {
                    setWaterContent();
                }
            });
        }

        // Guard against showing the dialog again while it is already attached, for example after a
        // quick double tap.
        if (editWaterDialog.isAdded()) {
            return;
        }
        // Fresh models are set on every show, so the reused dialog always edits the current photo.
        editWaterDialog.setData(models);
        editWaterDialog.show(getSupportFragmentManager(), "edit_water");
    }

    /**
     * Next always merges every photo into the upload folder and, unlike the save buttons, does not
     * request a storage permission first.
     */
    private void goNext() {
        toSave(true, true);
    }

    /**
     * Saving to the gallery first requests WRITE_EXTERNAL_STORAGE; on grant it merges all photos
     * or only the current one into the photo folder, and on denial it shows a toast.
     */
    private void saveImageToThumb(boolean saveAll) {
        String writeExternal = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        PermissionRequestManagerUtils
                .getInstance()
                .requestRuntimePermission(this, writeExternal,
                        new PermissionRequestCallback() {
                            @Override
                            public void onPermissionRequestSuccess(List<String> permissions) {
                                toSave(saveAll, false);
                            }

                            @Override
                            public void onPermissionRequestFail(List<String> permissions) {
                                showToast("缺少权限");
                            }
                        });
    }

    /**
     * Builds <external storage>/Download/iZhu/waterImage/photo, creating the folders if missing;
     * gallery saves go here.
     */
    private File getSavePhotoFile() {
        String path = Environment
                .getExternalStorageDirectory().getAbsolutePath()
                + File.separator
                + Environment.DIRECTORY_DOWNLOADS
                + File.separator
                + "iZhu"+File.separator
                + "waterImage"
                + File.separator
                + "photo";
        File fileFolder = new File(path);
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        return fileFolder;
    }

    /**
     * Same layout as getSavePhotoFile but ending in upload; used only by the next flow.
     */
    private File getUploadPhotoFile() {
        String path = Environment
                .getExternalStorageDirectory().getAbsolutePath()
                + File.separator
                + Environment.DIRECTORY_DOWNLOADS
                + File.separator
                + "iZhu"+File.separator
                + "waterImage"
                + File.separator
                + "upload";
        File fileFolder = new File(path);
        if (!fileFolder.exists()) {
            fileFolder.mkdirs();
        }
        return fileFolder;
    }

    /**
     * The observer collects the emitted paths for the media scan. The next step reads each item's
     * getMergeImageUrl after completion.
     */
    private void toSave(boolean isAll, boolean isNext) {
        // The progress dialog is hidden in both onError and onComplete.
        showProgressDia();
        File photoFolder = isNext ? getUploadPhotoFile() : getSavePhotoFile();
        List<String> savedPaths = new ArrayList<>();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Each merged path is emitted as it is produced; a save-all writes one file per
                // photo in list order.
                if (isAll) {
                    for (WaterCameraData url : imageUrls) {
                        String imagePath = BitmapMergeUtil.mergeImage(url, photoFolder);
                        emitter.onNext(imagePath);
                    }
                } else {
                    String imagePath = BitmapMergeUtil.mergeImage(imageUrls.get(index), photoFolder);
                    emitter.onNext(imagePath);
                }

                // Runs only for next, after merging, over every photo in the list, replacing an
                // item's merge url with the compressed file when it is too large.
                if (isNext) {
                    // compress merged images larger than 2600px on either side
                    for (WaterCameraData datum : imageUrls) {
                        String mergeImageUrl = datum.getMergeImageUrl();
                        if (!TextUtils.isEmpty(mergeImageUrl)) {
                            BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
                            // Bounds-only decoding fills outWidth and outHeight without loading
                            // pixels into memory.
                            bmpFactoryOptions.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(mergeImageUrl, bmpFactoryOptions);
                            // Example: height 3000 and width 2000 give heightRatio ceil(1.15)=2
                            // and widthRatio ceil(0.77)=1, so the image is compressed; 2600 by
                            // 2600 gives 1 and 1 and is kept.
                            int heightRatio = (int) Math.ceil(bmpFactoryOptions.outHeight / (float) 2600);
                            int widthRatio = (int) Math.ceil(bmpFactoryOptions.outWidth / (float) 2600);
                            if (heightRatio > 1 || widthRatio > 1) {
                                String newFileName = Utils.getMediaFileName(MediaType.IMAGE);
                                File newFile = new ImageCompressorUtil(HandleImageActivity.this).compressToFile(new File(mergeImageUrl), newFileName);
                                BitmapFactory.decodeFile(newFile.getAbsolutePath(), bmpFactoryOptions);
                                datum.setMergeImageUrl(newFile.getAbsolutePath());
                            }
                        }
                    }
                }
                // Completion is signalled only after all merges and compressions finish; an
                // exception thrown in this method is delivered to onError instead.
                emitter.onComplete();
            }
        })
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Observer<String>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String s) {
                        // Collected for the media scan; the next flow does not use these paths.
                        savedPaths.add(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgressDia();
                        LogUtil.D(TAG, "toSave onError" + e);
                        showToast("保存失败");
                    }

                    @Override
                    public void onComplete() {
                        hideProgressDia();
                        if (isNext) {
                            // Paths come from each item's merge url, so compressed replacements
                            // are the ones passed on.
                            ArrayList<String> images = new ArrayList<>();
                            for (WaterCameraData imageUrl : imageUrls) {
                                images.add(imageUrl.getMergeImageUrl());
                            }
                            // The forward route gets forward_type 1 with toasts and the SDK path
                            // switched off and the images under task_image; any other from value
                            // only posts the close event below.
                            if (from == Constants.WATER_FROM_DIRECT) {
                                ARouter.getInstance()
                                        .build("/module_chat/ForwardActivity")
                                        .withInt("forward_type", 1)
                                        .withBoolean("enable_toast", false)
                                        .withBoolean("forward_use_sdk", false)
                                        .withStringArrayList("task_image", images)
                                        .navigation();
                            } else if (from == Constants.WATER_FROM_WORK) {
                                BaseEvent event = new BaseEvent(EventConstant.EVENT_TYPE_WATER_CAMERA_WORK_LIST, images);
                                EventManager.getInstance().post(event);
                            }
                            // EVENT_TYPE_WATER_CAMERA_CLOSE is posted for every source before the
                            // screen closes.
                            EventManager.getInstance().post(EventConstant.EVENT_TYPE_WATER_CAMERA_CLOSE);
                            finish();
                        } else {
                            // Saved files are registered with the media scanner as image/jpeg so
                            // they appear in the gallery; the toast is shown without waiting for
                            // the scan.
                            MediaScannerConnection.scanFile(
                                    HandleImageActivity.this,
                                    savedPaths.toArray(new String[0]),
                                    new String[]{"image/jpeg"},
                                    new MediaScannerConnection.OnScanCompletedListener() {
                                        @Override
                                        public void onScanCompleted(String path, Uri uri) {
                                            LogUtil.D(TAG, "onScanCompleted" + path);
                                        }
                                    });
                            showToast("图片已保存至相册");
                        }
                    }
                });
    }

    /**
     * Paints the status bar black after the base setup.
     */
    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.BLACK);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
