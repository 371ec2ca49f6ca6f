/*
 * Runs a watermark camera screen whose overlay text is rebuilt from the shared time, address and
 * weather fields plus the user-editable field list. Once camera and location permission are
 * granted, it starts the preview, a one-second main-thread clock, and a location fix that triggers
 * a weather request through the view model. Each capture is packaged with the overlay's geometry
 * and its own copy of the fields. Single mode saves that one photo to shared preferences and
 * routes straight to preview; multi mode collects up to nine before the user moves on. Gallery
 * picks skip the camera, and bus events can delete, reload or close.
 */
package com.zalvavo.module_camera_water;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_camera_water.data.WaterCameraData;
import com.zalvavo.module_camera_water.data.WaterEditModel;
import com.zalvavo.module_camera_water.databinding.ActivityWaterCameraBinding;
import com.zalvavo.module_camera_water.dialog.EditWaterDialog;
import com.zalvavo.module_camera_water.utils.BitmapMergeUtil;
import com.zalvavo.module_camera_water.widget.CameraView;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.dialog.OnDialogClickListener;
import com.zalvavo.module_comm.dialog.TwoBtnIosDialog;
import com.zalvavo.module_comm.event.WaterEventHandle;
import com.zalvavo.module_comm.location.LocationEngine;
import com.zalvavo.module_comm.location.LocationModel;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_media_picker.imagepicker.ImagePicker;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;
import com.zalvavo.module_media_picker.imagepicker.bean.MediaType;
import com.zalvavo.module_media_picker.imagepicker.ui.ImageGridActivity;
import com.zalvavo.module_permission.PermissionRequestCallback;
import com.zalvavo.module_permission.PermissionRequestManagerUtils;
import com.zalvavo.module_permission.Permissions;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@EventBus
public class WaterCameraActivity extends CommVmActivity<ActivityWaterCameraBinding, WaterCameraViewModel> implements CameraView.OnCameraPhotoListener {
    /**
     * Minute precision, so the every-second clock ticks mostly rewrite the same text; also used to
     * format the time of images picked from the gallery.
     */
    public static final String FILENAME_FORMAT = "yyyy-MM-dd HH:mm";
    private final String TAG = WaterCameraActivity.class.getSimpleName();
    /**
     * 设置水印的文本
     */
    private final int MSG_WHAT_TIME = 65537;
    /**
     * 隐藏水印判断计时
     */
    private final int MSG_WHAT_SHOW_WATER = 65538;
    /**
     * 是否多张模式
     */
    private boolean isMore = false;
    /**
     * 拍摄的时间
     */
    private String time = "-";
    /**
     * 地点
     */
    private String address = "-";
    /**
     * 天气
     */
    private String weather = "-";
    /**
     * 是否显示水印
     */
    private boolean isShowWater = true;
    /**
     * 文件夹路径
     */
    private File outputDirectory;

    /**
     * Filled from "params_water_camera_from" by the router injection and forwarded unchanged to
     * both preview routes.
     */
    int from;
    /**
     * Filled from "point_page"; used as the page argument in the PointTask analytics calls.
     */
    String entryType;
    /**
     * 多张模式时，拍摄的照片数据
     */
    private final List<WaterCameraData> dataList = new ArrayList<>();
    /**
     * Live field list shown in the overlay; given to the edit dialog by reference, while each
     * capture stores a separate copy.
     */
    private final ArrayList<WaterEditModel> editModels = new ArrayList<>();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(FILENAME_FORMAT, Locale.SIMPLIFIED_CHINESE);

    @Override
    protected ActivityWaterCameraBinding initViewBinging() {
        return ActivityWaterCameraBinding.inflate(getLayoutInflater());
    }

    @Override
    protected WaterCameraViewModel initViewModel() {
        return new ViewModelProvider(this).get(WaterCameraViewModel.class);
    }

    @Override
    protected void initObserver() {
        // A new weather string rebuilds the overlay text at once instead of waiting for the next
        // clock tick.
        mViewModel.weatherInfo().observe(this, s -> {
            weather = s;
            setWaterValue();
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run first so from and entryType hold the intent values before any click or route
        // reads them.
        ARouterHelper.inject(this);
        // Fields must exist before setWaterValue first walks them, which happens once the clock
        // starts after permission is granted.
        initWaterData();
        outputDirectory = getOutputDirectory();
        // Asynchronous; the camera and location only start from its success callback.
        checkPermission();
        // AndroidX expects launchers to be registered before the activity is started, so this
        // stays in setup rather than in the gallery click handler.
        registerActivityResultLauncher();
    }

    /**
     * Builds the default fields in display order: title, current time, placeholder weather and
     * address, empty area and person, and a trailing TYPE_ADD entry that setWaterValue skips.
     * Clearing first makes it safe to call again.
     */
    private void initWaterData() {
        editModels.clear();
        editModels.add(new WaterEditModel(WaterEditModel.TYPE_TITLE, "标题", "工程记录"));
        editModels.add(new WaterEditModel(WaterEditModel.TYPE_TIME, "拍摄时间", dateFormat.format(new Date())));
        editModels.add(new WaterEditModel(WaterEditModel.TYPE_WEATHER, "天气", "-"));
        editModels.add(new WaterEditModel(WaterEditModel.TYPE_ADDRESS, "地点", "-"));
        editModels.add(new WaterEditModel(WaterEditModel.TYPE_AREA, "施工区域", ""));
        editModels.add(new WaterEditModel(WaterEditModel.TYPE_PEOPLE, "责任人", ""));
        editModels.add(new WaterEditModel(WaterEditModel.TYPE_ADD, "", ""));
    }

    private void goNextWithPermission() {
        // 初始化相机
        initCamera();
        // 初始化定位
        initLocation();
    }

    private void initCamera() {
        mViewBinding.camera.initCamera(this, this);
        // The first MSG_WHAT_TIME starts the self-rescheduling clock that keeps the overlay time
        // current.
        mHandler.sendEmptyMessage(MSG_WHAT_TIME);
    }

    private void checkPermission() {
        // Even on success the full CAMERA_LOCATION set is checked again before the camera opens;
        // any other outcome shows a toast and finishes the screen.
        PermissionRequestManagerUtils.getInstance().requestRuntimePermission(this, Permissions.CAMERA_LOCATION, new PermissionRequestCallback() {
            @Override
            public void onPermissionRequestSuccess(List<String> permissions) {
                if (PermissionRequestManagerUtils.getInstance().isHasPermission(WaterCameraActivity.this, Permissions.CAMERA_LOCATION)) {
                    goNextWithPermission();
                } else {
                    goNextWithOutPermission();
                }
            }

            @Override
            public void onPermissionRequestFail(List<String> permissions) {
                goNextWithOutPermission();
            }
        });
    }

    /**
     * true shows the photo counter, cancel, delete and next while hiding the mode switch and
     * gallery button; false reverses this. The counter text is always refreshed from
     * dataList.size(), even when hidden.
     */
    private void showHasView(boolean isHas) {
        mViewBinding.has.setVisibility(isHas ? View.VISIBLE : View.INVISIBLE);
        mViewBinding.cancel.setVisibility(isHas ? View.VISIBLE : View.INVISIBLE);
        mViewBinding.has.setText(getString(R.string.water_has_photo, dataList.size()));
        mViewBinding.moreChange.setVisibility(isHas ? View.INVISIBLE : View.VISIBLE);
        mViewBinding.image.setVisibility(isHas ? View.GONE : View.VISIBLE);
        mViewBinding.delete.setVisibility(isHas ? View.VISIBLE : View.GONE);
        mViewBinding.next.setVisibility(isHas ? View.VISIBLE : View.GONE);
    }

    /**
     * Keeps three things in step: the flag, the overlay's visibility and the toggle icon.
     * Exceptions are only logged.
     */
    private void changeWaterShow() {
        try {
            isShowWater = !isShowWater;
            mViewBinding.waterMark.setVisibility(isShowWater ? View.VISIBLE : View.GONE);
            mViewBinding.showWater.setImageResource(isShowWater ? R.drawable.cancel_water : R.drawable.show_water);
        } catch (Exception e) {
            LogUtil.D(TAG, "出错了");
        }
    }

    private void goNextWithOutPermission() {
        showToast("权限申请失败");
        finish();
    }

    private void initLocation() {
        // Requests one fix. An empty address leaves the text "定位失败" and skips the weather request;
        // otherwise weather is fetched for the fix's province, city and district. Also rerun from
        // the location button.
        LocationEngine.getInstance().startLocation("single", new LocationEngine.OnLocationResultListener() {
            @Override
            public void onLocationResult(LocationModel locationModel) {
                // Local value that shadows the field; it is copied into the field below before the
                // text is rebuilt.
                String address = "定位失败";
                if (!TextUtils.isEmpty(locationModel.getAddressString())) {
                    address = locationModel.getAddressString();
                    getWeather(locationModel.getProvince(), locationModel.getCity(), locationModel.getDistrict());
                }
                WaterCameraActivity.this.address = address;
                setWaterValue();
            }
        });
    }

    private void getWeather(String province, String city, String district) {
        mViewModel.getWeather(province, city, district);
    }

    @Override
    public void onCameraPhoto(boolean isSuccess, String photoPath) {
        // The shutter was disabled when the photo was requested, so it is re-enabled for both
        // success and failure.
        mViewBinding.btn.setEnabled(true);
        if (isSuccess) {
            // 拍照成功
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mViewBinding.waterMark.getLayoutParams();
            WaterCameraData data = new WaterCameraData();
            data.setAngel(mViewBinding.container.getAngel());
            data.setLeft(layoutParams.getMarginStart());
            data.setTop(mViewBinding.waterMark.getTop());
            data.setBottom(layoutParams.bottomMargin);
            data.setImageUrls(photoPath);
            data.setShowWater(isShowWater);
            data.setWaterWidth(mViewBinding.container.getWaterWidth());
            data.setWaterHeight(mViewBinding.container.getWaterHeight());
            data.setPreviewWidth(mViewBinding.camera.getWidth());
            data.setPreviewHeight(mViewBinding.camera.getHeight());
            // The Gson round trip makes a separate list, so later edits to editModels do not
            // change the fields of photos already taken.
            data.setWaterEditModels(GsonUtil.fromJson(GsonUtil.toJson(editModels), new TypeToken<ArrayList<WaterEditModel>>() {
            }.getType()));
            // 存数据
            BitmapMergeUtil.saveWaterImage(data, mViewBinding.waterMark);
            // Reset only after its angle and watermark size have been read into data.
            mViewBinding.container.reset();
            dataList.add(data);
            // Multi mode stays on the camera and shows the counter. Single mode saves a one-item
            // list, clears it, opens preview, and schedules the watermark to reappear if it was
            // hidden.
            if (isMore) {
                showHasView(true);
            } else {
                SpManager.getInstance().putStringValue("key_sp_water_camera_info", GsonUtil.toJson(dataList));
                dataList.clear();
                goImagePreview();
                mHandler.sendEmptyMessageDelayed(MSG_WHAT_SHOW_WATER, 1000);
            }
        } else {
            showToast("拍摄失败");
        }
    }

    /**
     * Only the mode and the caller id travel in the route map; the photo data itself is read from
     * the saved preference by the next screen.
     */
    private void goImagePreview() {
        Map<String, Object> map = new HashMap<>();
        // 针对存在水印的跳转
        map.put("params_water_type", isMore ? "type_more" : "type_single");
        map.put("params_water_camera_from", from);
        ARouterHelper.startActivity("/module_camera/HandleImageActivity", map);
    }

    @SuppressLint("SetTextI18n")
    private void setWaterValue() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < editModels.size(); i++) {
            WaterEditModel model = editModels.get(i);
            if (model.getType() == WaterEditModel.TYPE_TIME) {
                model.setValue(time);
            } else if (model.getType() == WaterEditModel.TYPE_WEATHER) {
                model.setValue(weather);
            } else if (model.getType() == WaterEditModel.TYPE_ADDRESS) {
                model.setValue(address);
            } else if (model.getType() == WaterEditModel.TYPE_TITLE) {
                mViewBinding.top.setText(model.getValue());
                continue;
            } else if (model.getType() == WaterEditModel.TYPE_ADD) {
                continue;
            }
            if (model.isOpenState()) {
                builder.append(model.getTitle()).append(" : ").append(model.getValue()).append("\n");
            }
        }
        // Every appended line ends in "\n", so a non-empty builder always has one to strip at the
        // end.
        if (builder.length() > 0 && builder.lastIndexOf("\n") != -1) {
            builder.deleteCharAt(builder.lastIndexOf("\n"));
        }
        mViewBinding.waterTv.setText(builder.toString());
    }

    private long pointStartTime;

    @Override
    protected void onResume() {
        super.onResume();
        // Start of the visit whose length onStop reports.
        pointStartTime = System.currentTimeMillis();
        mViewBinding.camera.reset();
        // The counter is refreshed only if it was already showing, because delete or update events
        // may have changed dataList while another screen was on top.
        if (mViewBinding.has.getVisibility() == View.VISIBLE) {
            showHasView(dataList.size() > 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location is not restarted in onResume; only the location button starts it again.
        LocationEngine.getInstance().stopLocation();
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only multi mode with unsaved photos asks for confirmation. The same dialog
                // instance is shared with cancel and delete, and its text and callback are
                // replaced each time.
                if (isMore && dataList.size() > 0) {
                    if (iosDialog == null) {
                        iosDialog = new TwoBtnIosDialog(WaterCameraActivity.this);
                    }
                    iosDialog.setContent("离开将不会保存刚才拍摄的照片,是否确认离开?", "留下", "离开", new OnDialogClickListener() {
                        @Override
                        public void onDialogRightClick() {
                            finish();
                        }
                    });
                    iosDialog.show();
                } else {
                    finish();
                }
            }
        });
        // 水印点击
        mViewBinding.waterMark.setOnClickListener(v -> showEditWaterDialog());
        // 是否显示水印
        mViewBinding.showWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeWaterShow();
            }
        });
        // 转换相机
        mViewBinding.changeCamera.setOnClickListener(v -> mViewBinding.camera.swapCamera());
        // 拍照
        mViewBinding.btn.setOnClickListener(v -> {
            // The nine-photo cap applies only in multi mode, since single mode clears dataList
            // after every capture.
            if (isMore && dataList.size() >= 9) {
                showToast("最多可拍9张");
                return;
            }
            // Stays disabled until onCameraPhoto, which blocks a second capture while one is in
            // progress.
            mViewBinding.btn.setEnabled(false);
            mViewBinding.camera.takePhoto(outputDirectory, this);
        });
        // 切换模式
        mViewBinding.moreChange.setOnSelectChangeListener(isSelect -> {
            // Any non-zero selection means multi mode. The counter is hidden, but dataList is left
            // as it is.
            isMore = isSelect != 0;
            PointTask.getInstance().addCommonPoint("syxj", entryType, isMore ? "psdoz" : "psdz");
            showHasView(false);
        });
        // 取消
        mViewBinding.cancel.setOnClickListener(v -> {
            if (iosDialog == null) {
                iosDialog = new TwoBtnIosDialog(WaterCameraActivity.this);
            }
            iosDialog.setContent("离开将不会保存刚才拍摄的照片,是否确认离开?", "留下", "离开", new OnDialogClickListener() {
                @Override
                public void onDialogRightClick() {
                    // Drops every collected photo, and the view returns to the camera-only
                    // controls.
                    dataList.clear();
                    showHasView(false);
                }
            });
            iosDialog.show();
        });
        // 刷新定位
        mViewBinding.location.setOnClickListener(v -> initLocation());
        // 删除单张
        mViewBinding.delete.setOnClickListener(v -> {
            if (iosDialog == null) {
                iosDialog = new TwoBtnIosDialog(WaterCameraActivity.this);
            }
            iosDialog.setContent("照片撤销后不可恢复,是否确认撤销上一张照片?", "取消", "确定", new OnDialogClickListener() {
                @Override
                public void onDialogRightClick() {
                    // Delete is only visible while dataList is non-empty, so there is always a
                    // last item to remove here.
                    dataList.remove(dataList.size() - 1);
                    showHasView(dataList.size() > 0);
                }
            });
            iosDialog.show();
        });
        // 多张模式预览
        mViewBinding.has.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same hand-off as next: save the current list, then open preview in multi mode.
                SpManager.getInstance().putStringValue("key_sp_water_camera_info", GsonUtil.toJson(dataList));
                goImagePreview();
            }
        });
        // 下一步
        mViewBinding.next.setOnClickListener(v -> {
            // 存进去
            SpManager.getInstance().putStringValue("key_sp_water_camera_info", GsonUtil.toJson(dataList));
            goImagePreview();
        });
        // 本地选择
        mViewBinding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PointTask.getInstance().addCommonPoint("syxj", entryType, "bdxc");
                // The picker is configured through its shared instance just before the grid screen
                // is launched.
                ImagePicker picker = ImagePicker.getInstance();
                picker.setCrop(false);           //是否裁剪
                picker.setShowCamera(false);    //不显示拍照按钮
                picker.setMultiMode(true);
                picker.setShowMediaType(MediaType.IMAGE);

                activityResultLauncher.launch(new Intent(WaterCameraActivity.this, ImageGridActivity.class));
            }
        });
    }

    private ActivityResultLauncher<Intent> activityResultLauncher;

    private void registerActivityResultLauncher() {
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A result without data, such as a cancelled pick, is ignored; data without the
                // item list shows a toast.
                if (result.getData() != null) {
                    final ArrayList<ImageItem> images = (ArrayList<ImageItem>) result.getData().getSerializableExtra("extra_result_items");
                    if (images != null) {
                        goToPreview(images);
                    } else {
                        showToast("选择图片异常");
                    }
                }
            }
        });
    }

    /**
     * Replaces dataList with one entry per picked image, holding its path, size and a field list
     * without weather or address. The list is saved on each pass, so the last write holds every
     * image. It is then cleared and the thumbnail preview opens.
     */
    private void goToPreview(ArrayList<ImageItem> images) {
        dataList.clear();
        for (ImageItem imageItem : images) {
            String path = imageItem.path;
            // The multiplication by 1000L shows addTime is in seconds, so it is converted to
            // milliseconds for the formatter.
            String time = dateFormat.format(imageItem.addTime * 1000L);
            WaterCameraData data = new WaterCameraData();
            data.setImageUrls(path);
            data.setImageHeight(imageItem.height);
            data.setImageWidth(imageItem.width);
            ArrayList<WaterEditModel> models = new ArrayList<>();
            models.add(new WaterEditModel(WaterEditModel.TYPE_TITLE, "标题", "工程记录"));
            models.add(new WaterEditModel(WaterEditModel.TYPE_TIME, "拍摄时间", time));
            models.add(new WaterEditModel(WaterEditModel.TYPE_AREA, "施工区域", ""));
            models.add(new WaterEditModel(WaterEditModel.TYPE_PEOPLE, "责任人", ""));
            models.add(new WaterEditModel(WaterEditModel.TYPE_ADD, "", ""));
            data.setWaterEditModels(models);
            dataList.add(data);
            SpManager.getInstance().putStringValue("key_sp_water_camera_info", GsonUtil.toJson(dataList));
        }
        dataList.clear();
        showHasView(false);
        Map<String, Object> map = new HashMap<>();
        map.put("params_water_camera_from", from);
        ARouterHelper.startActivity("/module_camera/HandleImageThumbActivity", map);
    }

    /**
     * 水印编辑
     */
    private EditWaterDialog editWaterDialog;

    private void showEditWaterDialog() {
        // The dialog is created once and reused; the isAdded check stops a quick double tap from
        // showing it twice.
        PointTask.getInstance().addCommonPoint("syxj", entryType, "bjsy");
        if (editWaterDialog == null) {
            editWaterDialog = new EditWaterDialog();
        }
        if (editWaterDialog.isAdded()) {
            return;
        }
        editWaterDialog.setData(editModels);
        editWaterDialog.show(getSupportFragmentManager(), "edit_water");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Whole seconds since the last onResume, truncated; 65,400 ms since onResume gives 65.
        int second = (int) ((System.currentTimeMillis() - pointStartTime) / 1000);
        PointTask.getInstance().addCommonPoint("hysc", null, second, "hyscsyxj", pointStartTime);
    }

    @Override
    protected void onDestroy() {
        // The camera is released before the base teardown. Pending handler messages are removed so
        // the clock stops rescheduling, then the handler is dropped.
        mViewBinding.camera.release();
        super.onDestroy();
        dataList.clear();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.BLACK);
    }

    /**
     * 获取CacheDir的沙盒路径
     */
    private File getOutputDirectory() {
        File mediaDir = new File(getCacheDir(), "water_image");
        boolean isCreate = true;
        if (!mediaDir.exists()) {
            isCreate = mediaDir.mkdir();
        }
        return isCreate ? mediaDir : null;
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);
        if (event instanceof WaterEventHandle) {
            if (event.getType() == EventConstant.EVENT_TYPE_WATER_CAMERA_DELETE) {
                final int position = (int) event.getData();
                if (dataList.size() > position) {
                    dataList.remove(position);
                    showHasView(dataList.size() > 0);
                }
            }
        } else if (event.getType() == EventConstant.EVENT_TYPE_WATER_CAMERA_UPDATE) {
            dataList.clear();
            if (isMore) {
                String json = SpManager.getInstance().getStringValue("key_sp_water_camera_info");
                List<WaterCameraData> list = GsonUtil.fromJson(json, new TypeToken<List<WaterCameraData>>() {
                }.getType());
                dataList.addAll(list);
            }
        } else if (event.getType() == EventConstant.EVENT_TYPE_WATER_CAMERA_CLOSE) {
            finish();
        }
    }

    /**
     * Runs on the main looper, so the timer and the show-watermark message touch the views on the
     * UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_WHAT_TIME) {
                time = dateFormat.format(new Date());
                // 更新水印文本
                setWaterValue();
                // 每秒刷新时间
                mHandler.sendEmptyMessageDelayed(MSG_WHAT_TIME, 1000);
            } else if (msg.what == MSG_WHAT_SHOW_WATER) {
                if (!isShowWater) {
                    changeWaterShow();
                }
            }
        }
    };
    /**
     * Created lazily and shared by the back, cancel and delete confirmations.
     */
    private TwoBtnIosDialog iosDialog;
}
