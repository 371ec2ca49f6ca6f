/*
 * Runs a full-screen camera screen that takes a photo or records a video and returns the resulting
 * file path to its caller. onCreate checks storage and asks for runtime permissions, and only the
 * success callback sets the layout, reads the intent extras (initData) and configures the camera
 * view (initView). A photo is saved to disk and then opened in IMGEditActivity, whose returned
 * path becomes this activity's result. A recording returns its path, duration and a JPEG of its
 * first frame straight away. The lifecycle callbacks forward resume, pause and destroy to the
 * camera view once it exists.
 */
package com.zalvavo.module_camera;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.zalvavo.module_camera.cameralibrary.JCameraView;
import com.zalvavo.module_camera.cameralibrary.listener.JCameraListener;
import com.zalvavo.module_camera.cameralibrary.listener.ReturnListener;
import com.zalvavo.module_camera.cameralibrary.util.CameraUtils;
import com.zalvavo.module_media_picker.imageedit.IMGEditActivity;
import com.zalvavo.module_media_picker.imagepicker.bean.MediaType;
import com.zalvavo.module_media_picker.imagepicker.util.Utils;
import com.zalvavo.module_permission.PermissionRequestCallback;
import com.zalvavo.module_permission.PermissionRequestManagerUtils;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;

public class CustomCameraActivity extends AppCompatActivity implements JCameraListener {

    public static final String EXTRA_ENCODING_TYPE = "IMAGE_ENCODING_TYPE";
    public static final String EXTRA_PHOTO_DIRECTORY_PATH = "IMAGE_SAVE_PATH";  //文件保存路径
    public static final String EXTRA_PHOTO_NAME = "IMAGE_NAME";         //文件名称

    public static final String EXTRA_VIDEO_SAVE_DIRECTORY_PATH = "EXTRA_VIDEO_SAVE_DIRECTORY_PATH";
    public static final String EXTRA_VIDEO_SAVE_NAME = "EXTRA_VIDEO_SAVE_NAME";
    public static final String EXTRA_VIDEO_MAX_DURATION = "EXTRA_VIDEO_MAX_DURATION";
    public static final String EXTRA_VIDEO_QUALITY = "EXTRA_VIDEO_QUALITY";

    public static final String EXTRA_FEATURES = "EXTRA_FEATURES";
    public static final String OUT_FILE_PATH = "OUT_FILE_PATH";
    public static final String VIDEO_DURATION = "VIDEO_DURATION";
    public static final String VIDEO_FIRST_FRAME = "VIDEO_FIRST_FRAME";
    public static final String EXTRA_IS_COVER_ORIGIN = "EXTRA_IS_COVER_ORIGIN_IMG";

    private String photoSaveDirectoryPath;
    private String photoName;

    /**
     * Passed both to CameraUtils.saveBitmap and to the editor, so the saved file and the edited
     * output use the same encoding.
     */
    private int encodingType = 0;
    /**
     * Replaced from the intent in initData when recording is enabled, and it ends up in
     * milliseconds there.
     */
    private int videoMaxDuration = 15;  //单位：S
    /**
     * With this default, initView passes (int) (0.8 * 2000000) = 1600000 to setMediaQuality.
     */
    private float quality = 2*0.4f;

    private String videoSaveDirectoryPath;
    private String videoSaveName;
    public int features;
    public JCameraView jCameraView;

    //修改后的图片路径
    private String photoFilePath;
    /**
     * Becomes true in the permission success callback, which is also where the layout and
     * jCameraView are created.
     */
    private boolean granted = false;

    /**
     * Created in onCreate, because AndroidX requires registerForActivityResult to be called before
     * the activity reaches the started state.
     */
    private ActivityResultLauncher imgEditActivityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without mounted external storage the activity closes before any permission request, and
        // the return keeps the rest of onCreate from running.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(getApplicationContext(), "sd卡不存在", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Paints the window in the camera background color, so that color shows while the
        // permission prompt is open.
        Drawable camera_background_drawable = getResources().getDrawable(R.color.camera_background);
        getWindow().setBackgroundDrawable(camera_background_drawable);
        // BUTTON_STATE_ONLY_CAPTURE means photo only. Any other value also turns on recording,
        // which needs the microphone permission and the video settings in initData.
        features = getIntent().getIntExtra(EXTRA_FEATURES, JCameraView.BUTTON_STATE_ONLY_CAPTURE);

        registerImgEditActivityResultLauncher();
        //设置全屏
        setWindows();

        // 257 表示只拍照，其余情况还需要录音权限
        String[] deniedPermissions = new String[]{Manifest.permission.CAMERA};
        if (features != JCameraView.BUTTON_STATE_ONLY_CAPTURE) {
            deniedPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        }

        // Layout, data and view setup all wait for this callback, so jCameraView stays null until
        // every listed permission is granted. If any is denied, the activity finishes without a
        // result.
        PermissionRequestManagerUtils.getInstance().requestRuntimePermission(this, deniedPermissions, new PermissionRequestCallback() {
            @Override
            public void onPermissionRequestSuccess(List<String> permissionList) {
                granted = true;
                setContentView(R.layout.module_camera_activity_custom_camera);
                initData();
                initView();
            }

            @Override
            public void onPermissionRequestFail(List<String> deniedList) {
                Toast.makeText(getApplicationContext(), "权限申请失败！", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Falls back to folders under the app's external cache directory and to names generated by
     * Utils when the caller gives no path or name. Video settings are read only when recording is
     * enabled.
     */
    private void initData() {

        this.photoSaveDirectoryPath = getIntent().getStringExtra(EXTRA_PHOTO_DIRECTORY_PATH);  //拍照保存文件的目录
        if (photoSaveDirectoryPath == null) {
            photoSaveDirectoryPath = getExternalCacheDir().getAbsolutePath() + File.separator + "image/";
        }

        this.photoName = getIntent().getStringExtra(EXTRA_PHOTO_NAME); //拍照保存文件的名称
        if (this.photoName == null) {
            photoName = Utils.getMediaFileName(MediaType.IMAGE);
        }

        features = getIntent().getIntExtra(EXTRA_FEATURES, JCameraView.BUTTON_STATE_ONLY_CAPTURE);
        if (features != JCameraView.BUTTON_STATE_ONLY_CAPTURE) {  //如果支持录像
            this.videoSaveDirectoryPath = getIntent().getStringExtra(EXTRA_VIDEO_SAVE_DIRECTORY_PATH);   //录像保存文件的目录
            if (videoSaveDirectoryPath == null) {
                videoSaveDirectoryPath = getExternalCacheDir().getAbsolutePath() + File.separator + "video/";
            }

            this.videoSaveName = getIntent().getStringExtra(EXTRA_VIDEO_SAVE_NAME);//录像保存文件的名称
            if (videoSaveName == null) {
                videoSaveName = Utils.getMediaFileName(MediaType.VIDEO);
            }

            // Caps the value at 60 seconds. For example, an extra of 90 becomes 60 and then (60 +
            // 1) * 1000 = 61000 ms, and the default of 30 becomes 31000 ms.
            this.videoMaxDuration = getIntent().getIntExtra(EXTRA_VIDEO_MAX_DURATION, 30);//录像最大时长，单位是S，默认30秒
            if (videoMaxDuration > 60) {
                videoMaxDuration = 60;
            }

            this.quality = getIntent().getFloatExtra(EXTRA_VIDEO_QUALITY, 2 * 0.4f);  //录像质量
            videoMaxDuration = (videoMaxDuration + 1) * 1000;  //加1S并换算成毫秒
        }
    }

    /**
     * Must run after setContentView and initData, since it looks up the view from the layout and
     * passes it the values initData resolved.
     */
    private void initView() {
        jCameraView = findViewById(R.id.camera_view);
        jCameraView.setJCameraLisenter(this);    //设置监听
        jCameraView.setReturnListener(new ReturnListener() {   //返回按钮的监听
            @Override
            public void onReturn() {
                finish();
            }
        });
        jCameraView.setFeatures(features);

        if (features != JCameraView.BUTTON_STATE_ONLY_CAPTURE) {  //如果支持录像
            jCameraView.setSaveVideoPath(videoSaveDirectoryPath);
            // When the name is empty, setSaveVideoName is not called and the camera view keeps its
            // own name.
            if (!TextUtils.isEmpty(videoSaveName)) {
                jCameraView.setSaveVideoName(videoSaveName);
            }

            jCameraView.setDuration(videoMaxDuration); //设置最大录像长度
            jCameraView.setMediaQuality((int) (quality * 2000000f));

        }

    }

    /**
     * Takes a View parameter so it matches the signature of a click handler.
     */
    public void onSwitchCameraClick(View v) {
        jCameraView.switchCamera();
    }

    private void registerImgEditActivityResultLauncher() {
        imgEditActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Any other result code leaves the user on the camera screen, so they can capture
                // again.
                if (result.getResultCode() == RESULT_OK) {
                    photoFilePath = result.getData().getStringExtra(OUT_FILE_PATH);
                    returnData();
                }
            }
        });
    }

    @Override
    public void captureSuccess(Bitmap bitmap) {
        boolean isCoverOriginImg = getIntent().getBooleanExtra(EXTRA_IS_COVER_ORIGIN, false);
        savePhoto(bitmap);
        Intent intent = new Intent(CustomCameraActivity.this, IMGEditActivity.class)
                .putExtra("IS_COVER_ORIGIN_IMG", isCoverOriginImg)
                .putExtra("IMAGE_PATH", photoFilePath)
                .putExtra(EXTRA_ENCODING_TYPE, encodingType);  //跳转到图片编辑页
        imgEditActivityResultLauncher.launch(intent);

        //设置页面切换的动画
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void recordSuccess(final String url, final Bitmap firstFrame, long duration) {
        final File file = new File(url);
        Intent intent = new Intent();
        intent.putExtra(OUT_FILE_PATH, file.getAbsolutePath());
        intent.putExtra(VIDEO_DURATION, duration);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        firstFrame.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        intent.putExtra(VIDEO_FIRST_FRAME, byteArray);
        setResult(RESULT_OK, intent);
        finish();

    }

    /**
     * 存储图片
     *
     * @param photo 要保存的图片
     */
    private void savePhoto(Bitmap photo) {
        File photoFileDirectory = new File(photoSaveDirectoryPath);
        if (!photoFileDirectory.exists()) {
            photoFileDirectory.mkdirs();// 创建文件目录
        }
        File photoFile = new File(photoFileDirectory, photoName);
        // 真实路径
        photoFilePath = photoFile.getAbsolutePath();
        if (photoFile.exists()) {
            // 删除重名文件
            photoFile.delete();
        }
        //保存图片
        CameraUtils.saveBitmap(photo, photoFilePath, 100, encodingType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        setWindows();
    }


    public void setWindows() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .fullScreen(true)
                .transparentNavigationBar()
                .init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.d("devlog", "onResume=============");
        // Calls the camera view's onResume only after permissions are granted. A resume before the
        // callback has built the view does nothing.
        if (jCameraView != null && granted) {
            jCameraView.onResume();
            Log.d("devlog", "jCameraView.onResume=============");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A non-null jCameraView means initView has already run, so it is safe to call without
        // checking granted.
        if (jCameraView != null) {
            jCameraView.onPause();
        }
    }

    /**
     * Finishes with the editor's output path as the result, not the original capture path.
     */
    private void returnData() {
        Intent intent = new Intent();
        intent.putExtra(OUT_FILE_PATH, photoFilePath);

        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    protected void onDestroy() {
        // Lets the camera view release its resources before the activity's own teardown.
        if (jCameraView != null) {
            jCameraView.onDestroy();
        }
        super.onDestroy();
    }
}
