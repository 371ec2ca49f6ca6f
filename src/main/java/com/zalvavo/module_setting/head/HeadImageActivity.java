/*
 * A full-screen avatar page. An empty PARAMS_USER_HEAD extra means the user's own avatar;
 * otherwise the given URL is only shown and can be saved. In own mode, the change button opens an
 * item dialog for camera, gallery, save or restore default. Camera and gallery results go through
 * upload to the ViewModel. The upload and restore observers refresh the user's head, post a reload
 * event, redisplay it and recheck whether restore should be offered. Saving downloads the current
 * avatar with Glide and copies it into public media.
 */
package com.zalvavo.module_setting.head;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalvavo.module_camera.CustomCameraActivity;
import com.zalvavo.module_camera.cameralibrary.JCameraView;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.constant.ParamsConstant;
import com.zalvavo.module_comm.dialog.CommDialog;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_media_picker.imagepicker.ImagePicker;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;
import com.zalvavo.module_media_picker.imagepicker.bean.MediaType;
import com.zalvavo.module_media_picker.imagepicker.ui.ImageGridActivity;
import com.zalvavo.module_setting.databinding.SettingActivityImageHeadBinding;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.utils.KitStorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 头像大图。无params_avatar_url时是本人头像：可拍照、从相册选择上传，或恢复默认头像；
 * 有params_avatar_url时只查看并保存他人头像。
 */
public class HeadImageActivity extends CommVmActivity<SettingActivityImageHeadBinding, HeadImageViewModel> {

    /**
     * 默认头像的底色，按用户id取其一
     */
    private static final String[] DEFAULT_COLORS = {"2E86C1", "28B463", "CA6F1E", "884EA0", "C0392B", "17A589"};

    private String mAvatarUrl;
    private boolean isMine;
    /**
     * Mirrors the ViewModel's latest answer and is passed to the dialog each time it opens.
     */
    private boolean needRestore;
    /**
     * Created on first tap and reused afterwards.
     */
    private ItemDialog mItemDialog;
    private ActivityResultLauncher<Intent> galleryActivityResultLauncher;
    private ActivityResultLauncher<Intent> cameraActivityResultLauncher;

    @Override
    protected SettingActivityImageHeadBinding initViewBinging() {
        return SettingActivityImageHeadBinding.inflate(getLayoutInflater());
    }

    @Override
    protected HeadImageViewModel initViewModel() {
        return new ViewModelProvider(this).get(HeadImageViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        // The library requires registerForActivityResult before the activity is STARTED, so the
        // launchers are registered during view setup, not in click handlers.
        registerActivityResultLauncher();
        mAvatarUrl = getIntent().getStringExtra(ParamsConstant.PARAMS_USER_HEAD);
        // A null or empty extra selects own mode.
        isMine = TextUtils.isEmpty(mAvatarUrl);
        mViewBinding.changeHead.setVisibility(isMine ? View.VISIBLE : View.GONE);
        showAvatar();
    }

    private String currentAvatar() {
        // Own mode reads the user manager on each call, so it returns the refreshed head after an
        // upload or restore.
        return isMine ? UserManager.getInstance().getUserInfo().getAvatar() : mAvatarUrl;
    }

    private void showAvatar() {
        ImageEngine.getInstance().loadAvatar(this, currentAvatar(), mViewBinding.head);
    }

    @Override
    protected void initObserver() {
        mViewModel.getNeedRestoreAvatarData().observe(this, bean -> {
            // A null bean counts as no restore needed.
            needRestore = bean != null && bean.isNeedRestore();
            // The dialog may not exist yet; if it is created later, its constructor receives the
            // current flag.
            if (mItemDialog != null) {
                mItemDialog.setRestore(needRestore);
            }
        });
        // The emitted values are not used; each emission triggers the refresh with its own toast.
        mViewModel.getUploadHeadData().observe(this, path -> onAvatarChanged("头像已更换"));
        mViewModel.getRestoreHeadData().observe(this, time -> onAvatarChanged("已恢复默认头像"));
        if (isMine) {
            mViewModel.checkNeedRestoreAvatar();
        }
    }

    /**
     * 头像地址不变，换上新的时间戳后各页面（事件EVENT_TYPE_RELOAD_HEAD）重新加载
     */
    private void onAvatarChanged(String tip) {
        // The user's head is refreshed first so the showAvatar below reads the new value; restore
        // is rechecked because the avatar has changed.
        UserManager.getInstance().updateUserHead();
        EventManager.getInstance().post(EventConstant.EVENT_TYPE_RELOAD_HEAD);
        showAvatar();
        showToast(tip);
        mViewModel.checkNeedRestoreAvatar();
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.clickView.setOnClickListener(v -> finish());
        mViewBinding.ivDownload.setOnClickListener(v -> saveAvatar());
        mViewBinding.changeHead.setOnClickListener(v -> {
            if (mItemDialog == null) {
                mItemDialog = new ItemDialog(this, 1, needRestore);
                mItemDialog.setListener(position -> {
                    // Positions 0 to 3 map to camera, gallery, save and restore; only restore
                    // dismisses the dialog here before opening the confirmation.
                    if (position == 0) {
                        openCamera();
                    } else if (position == 1) {
                        openGallery();
                    } else if (position == 2) {
                        saveAvatar();
                    } else if (position == 3) {
                        mItemDialog.dismiss();
                        showRestoreDialog();
                    }
                });
            }
            // Updated on every open because needRestore can change between opens.
            mItemDialog.setRestore(needRestore);
            mItemDialog.show();
        });
    }

    private void showRestoreDialog() {
        String userId = UserManager.getInstance().getUserInfo().getUserId();
        // String.valueOf turns a null id into "null" instead of throwing. A hash of 13 gives 13 %
        // 6 = 1, so the second colour; the same id always gets the same colour.
        String color = DEFAULT_COLORS[Math.abs(String.valueOf(userId).hashCode()) % DEFAULT_COLORS.length];
        CommDialog dialog = new RestoreAvatarDialog.Builder()
                .setDialogButtonClickListener(new CommDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClick(View v, android.os.Bundle bundle) {
                        mViewModel.restoreHead(color);
                    }

                    @Override
                    public void onNegativeClick(View v, android.os.Bundle bundle) {
                    }
                }).build();
        // The preview path reaches the dialog under "tempUrl", or an empty string if the image
        // could not be written.
        dialog.getExpandParams().putString("tempUrl", colorPreview(color));
        dialog.show(getSupportFragmentManager(), "restore_avatar");
    }

    /**
     * 默认头像预览：该底色的纯色图片
     */
    private String colorPreview(String color) {
        // Cached per colour in the cache directory, so each preview is drawn once and reused while
        // the file exists.
        File file = new File(getCacheDir(), "restore_avatar_" + color + ".png");
        if (!file.exists()) {
            Bitmap bitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.parseColor("#" + color));
            // try-with-resources closes the stream, and a write failure returns an empty path
            // instead of throwing.
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                return "";
            }
        }
        return file.getAbsolutePath();
    }

    private void saveAvatar() {
        // downloadOnly hands back a local file for the current avatar. No view holds that file, so
        // onLoadCleared has nothing to release.
        Glide.with(this).downloadOnly().load(currentAvatar()).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                boolean saved = KitStorageUtils.saveMediaToPublicDir(HeadImageActivity.this, resource,
                        "avatar_" + System.currentTimeMillis() + ".jpg", "image");
                showToast(saved ? "已保存到相册" : "保存失败");
            }

            @Override
            public void onLoadFailed(@Nullable android.graphics.drawable.Drawable errorDrawable) {
                showToast("保存失败");
            }

            @Override
            public void onLoadCleared(@Nullable android.graphics.drawable.Drawable placeholder) {
            }
        });
    }

    private void openGallery() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        // The picker is a shared singleton, so each option is set explicitly before every launch:
        // one image, no crop, no camera tile, images only.
        imagePicker.setCrop(false);
        imagePicker.setShowCamera(false);
        imagePicker.setMultiMode(false);
        imagePicker.setShowMediaType(MediaType.IMAGE);
        imagePicker.setSelectLimit(1);
        galleryActivityResultLauncher.launch(new Intent(this, ImageGridActivity.class));
    }

    private void openCamera() {
        Intent intent = new Intent(this, CustomCameraActivity.class);
        intent.putExtra(CustomCameraActivity.EXTRA_FEATURES, JCameraView.BUTTON_STATE_ONLY_CAPTURE);
        cameraActivityResultLauncher.launch(intent);
    }

    private void registerActivityResultLauncher() {
        galleryActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only the presence of data is checked, not the result code; the first selected item's
            // path is uploaded.
            if (result.getData() != null) {
                @SuppressWarnings("unchecked")
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) result.getData().getSerializableExtra("extra_result_items");
                if (images != null && !images.isEmpty()) {
                    upload(images.get(0).path);
                }
            }
        });
        cameraActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The camera result is used only with RESULT_OK, and its file path is read from
            // "OUT_FILE_PATH".
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                upload(result.getData().getStringExtra("OUT_FILE_PATH"));
            }
        });
    }

    private void upload(String path) {
        // The progress dialog is shown before the ViewModel starts the upload.
        showProgressDia();
        mViewModel.uploadHead(path);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.BLACK);
    }
}
