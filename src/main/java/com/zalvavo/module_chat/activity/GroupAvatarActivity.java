/*
 * Shows a group's avatar in a zoomable photo view and lets the viewer replace it when the intent
 * marks them as master. initView reads the intent extras first, then registers three result
 * launchers: the first image picked from the album is uploaded, while a camera shot is first sent
 * to cropping and the cropped file is uploaded. Uploads go through the view model. Its
 * upload-result observer stores the returned avatar and rebuilds the photo view only when the
 * value has changed.
 */
package com.zalvavo.module_chat.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_camera.CustomCameraActivity;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.ActivityGroupAvatarBinding;
import com.zalvavo.module_chat.dialog.SelectPicDialog;
import com.zalvavo.module_chat.viewmodel.GroupAvatarViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_media_picker.imagepicker.ImagePicker;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;
import com.zalvavo.module_media_picker.imagepicker.bean.MediaType;
import com.zalvavo.module_media_picker.imagepicker.ui.ImageCropActivity;
import com.zalvavo.module_media_picker.imagepicker.ui.ImageGridActivity;

import io.rong.imkit.picture.photoview.PhotoView;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.ArrayList;

public class GroupAvatarActivity extends CommVmActivity<ActivityGroupAvatarBinding, GroupAvatarViewModel> {

    private ActivityResultLauncher launcherAlbum;
    private ActivityResultLauncher launcherCamera;
    private ActivityResultLauncher<Intent> imageCropActivityResultLauncher;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String groupAvatar;
    private long avatarTimeStamp;
    private boolean isMaster;

    @Override
    protected ActivityGroupAvatarBinding initViewBinging() {
        return ActivityGroupAvatarBinding.inflate(getLayoutInflater());
    }

    @Override
    protected GroupAvatarViewModel initViewModel() {
        // The factory receives whatever conversationType and targetId hold when this runs; both
        // are assigned only in initIntentExtra.
        return new ViewModelProvider(this, new GroupAvatarViewModel.Factory(conversationType, targetId)).get(GroupAvatarViewModel.class);
    }

    @Override
    protected void initObserver() {
        // Only the first comma-separated entry is published, so "a.png,b.png" gives "a.png"; an
        // empty or null avatar gives "".
        mViewModel.imgData.postValue(TextUtils.isEmpty(groupAvatar) ? "" : groupAvatar.split(",")[0]);
        // The toast appears on every emission, but the view is reloaded only for a non-null value
        // that differs from the current avatar.
        mViewModel.getUploadPortraitResult().observe(this, resource -> {
            showToast("群头像上传成功");
            if (resource.data != null && !TextUtils.equals(groupAvatar,resource.data)){
                groupAvatar = resource.data;
                loadAvatar();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        initIntentExtra();
        loadAvatar();
        if (isMaster){
            mViewBinding.ivRight.setVisibility(View.VISIBLE);
        }else {
            mViewBinding.ivRight.setVisibility(View.GONE);
        }

        // Only null data is checked here, not the result code; of the returned list, only the
        // first item is uploaded.
        launcherAlbum = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getData() != null) {
                    ArrayList<ImageItem> pathImgs = (ArrayList<ImageItem>) result.getData().getSerializableExtra("extra_result_items");
                    if (pathImgs.size() > 0) {
                        mViewModel.setGroupPortrait(new File(pathImgs.get(0).path));
                    }
                }
            }
        });

        launcherCamera = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // A cancelled camera screen does nothing; on success, the shot's path is read from
                // the "OUT_FILE_PATH" extra and cropped before any upload.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Bundle extras = result.getData().getExtras();
                    String dstFile = extras.getString("OUT_FILE_PATH");
                    openImageCrop(dstFile);
                }
            }
        });

        imageCropActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Only the crop screen's RESULT_CROP code triggers an upload, using the path under
                // "extra_result_crop_image_path".
                if (result.getResultCode() == ImageCropActivity.RESULT_CROP) {
                    String imgPath = result.getData().getStringExtra("extra_result_crop_image_path");
                    mViewModel.setGroupPortrait(new File(imgPath));
                }
            }
        });
    }

    private void loadAvatar(){
        LogUtil.E("izh","groupAvatar = " + groupAvatar);
        mViewBinding.flParent.removeAllViews();
        FrameLayout layout = (FrameLayout)LayoutInflater.from(this).inflate(R.layout.layout_photoview,null,false);
        PhotoView photoView = layout.findViewById(R.id.photoView);

        mViewBinding.flParent.addView(layout);

        ImageEngine.getInstance().loadAvatar(this,groupAvatar,photoView);
    }

    @Override
    protected void initClick() {
        super.initClick();
        mViewBinding.ivRight.setOnClickListener(v ->{
            showSelectPicDialog();
        });
    }

    private void showSelectPicDialog() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        SelectPicDialog selectPicDialog = new SelectPicDialog();
        selectPicDialog.show(fragmentTransaction, "select_pic");
    }

    //图片裁剪
    private void openImageCrop(String path) {
        // The crop intent carries no extras; the path is handed over only through the shared
        // ImagePicker selection, which is cleared first so it holds this one item.
        ImagePicker imagePicker = ImagePicker.getInstance();
        ImageItem imageItem = new ImageItem();
        imageItem.path = path;
        imagePicker.getSelectedImages().clear();
        imagePicker.getSelectedImages().add(imageItem);

        Intent intent = new Intent(this, ImageCropActivity.class);
        imageCropActivityResultLauncher.launch(intent);
    }

    //跳转选择相册
    public void getPictureFromAlbum() {
        // Configures the shared ImagePicker for a single image with cropping, no camera tile, no
        // original option and images only, before opening the grid.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setShowCamera(false);
        imagePicker.setCrop(true);
        imagePicker.setMultiMode(false);
        imagePicker.setSupportOrigin(false);
        imagePicker.setShowMediaType(MediaType.IMAGE);

        Intent intent = new Intent(this, ImageGridActivity.class);
        launcherAlbum.launch(intent);
    }

    //跳转拍照
    public void getPictureFromCamera() {
        Intent intent = new Intent();
        intent.setClass(this, CustomCameraActivity.class);
        launcherCamera.launch(intent);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Black status bar with light-mode icons to match the dark photo background.
        StatusBarUtil.setColor(this, Color.BLACK);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * A missing intent finishes the screen and leaves every field at its default, so isMaster
     * stays false and the edit button is hidden.
     */
    public void initIntentExtra(){
        Intent intent = getIntent();
        if (intent == null){
            finish();
            return;
        }
        targetId = intent.getStringExtra("target_id");
        conversationType = (Conversation.ConversationType) intent.getSerializableExtra("conversation_type");
        groupAvatar = intent.getStringExtra("group_name_avatar");
        avatarTimeStamp = intent.getLongExtra("group_name_avatar_time",0);
        isMaster = intent.getBooleanExtra("group_is_master",false);
    }
}
