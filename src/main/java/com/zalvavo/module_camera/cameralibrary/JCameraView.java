/*
 * Camera view that builds its whole UI in code: a SurfaceView preview, a VideoView and an
 * ImageView for review, a tip line, a capture button, return and switch buttons, and a
 * retake/confirm bar. A tap takes a picture and a long press records until release or the duration
 * limit. The result stays up for review until retake calls resetState or confirm calls
 * confirmState, which hands it to JCameraListener. mState records what is under review, and the
 * preview runs only once the camera is open and the surface is ready. onResume, onPause and
 * onDestroy are plain methods that the host page calls.
 */
package com.zalvavo.module_camera.cameralibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.zalvavo.module_camera.cameralibrary.listener.JCameraListener;
import com.zalvavo.module_camera.cameralibrary.listener.ReturnListener;
import com.zalvavo.module_camera.cameralibrary.view.CameraView;

import java.io.File;
import java.util.Collections;

/**
 * 自定义相机：预览、点击拍照、长按录像（features 允许时）、切换摄像头、确认或重拍。
 */
public class JCameraView extends FrameLayout implements CameraView, SurfaceHolder.Callback {

    private static final String TAG = "JCameraView";

    //只能拍照
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    //只能录像
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    //两者都可以
    public static final int BUTTON_STATE_BOTH = 0x103;

    /**
     * mState holds TYPE_PICTURE or TYPE_VIDEO while a result is under review and TYPE_DEFAULT
     * otherwise; TYPE_SHORT is only ever passed to resetState and never stored.
     */
    public static final int TYPE_PICTURE = 0x001;
    public static final int TYPE_VIDEO = 0x002;
    public static final int TYPE_SHORT = 0x003;
    public static final int TYPE_DEFAULT = 0x004;

    /**
     * Milliseconds; a recording whose elapsed time is below this is deleted as too short.
     */
    private static final long MIN_RECORD_TIME = 1500;

    private JCameraListener mJCameraListener;
    private ReturnListener mReturnListener;

    private final SurfaceView mSurfaceView;
    private final ImageView mPhotoView;
    private final VideoView mVideoView;
    private final TextView mTipView;
    private final Button mCaptureButton;
    private final LinearLayout mConfirmLayout;
    private final View mSwitchButton;
    /** Hidden while 重拍 / 确定 show, which stand where it does. */
    private final View mReturnButton;

    private Camera mCamera;
    /**
     * switchCamera flips this between the two facing constants, and the value is passed straight
     * to Camera.open and Camera.getCameraInfo as the camera id.
     */
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_BACK;
    /**
     * The preview needs both an open camera and a live surface; whichever of openCamera and
     * surfaceCreated comes last starts it.
     */
    private boolean mSurfaceReady;
    private MediaRecorder mMediaRecorder;
    /**
     * Guards start and stop, so the tap, touch-up and timer paths can each call stopRecord and
     * only the first call acts.
     */
    private boolean mRecording;
    private long mRecordStartTime;

    private int mFeatures = BUTTON_STATE_BOTH;
    private String mSaveVideoPath;
    private String mSaveVideoName;
    private String mVideoUrl;
    /**
     * Maximum recording length in milliseconds, used both for MediaRecorder's limit and for the
     * auto-stop timer.
     */
    private int mDuration = 10 * 1000;
    /**
     * Video bit rate in bits per second, passed to setVideoEncodingBitRate.
     */
    private int mMediaQuality = 1600000;

    private Bitmap mCaptureBitmap;
    private Bitmap mFirstFrame;
    private long mVideoDuration;
    private int mState = TYPE_DEFAULT;

    /**
     * Posted when recording starts and removed in stopRecord and onDestroy, so a recording that
     * reaches mDuration is stopped even if no touch-up arrives.
     */
    private final Runnable mStopRecordRunnable = new Runnable() {
        @Override
        public void run() {
            stopRecord();
        }
    };

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Children stack in the order they are added, so the photo view covers the preview and
        // video while shown, and the buttons sit above all three.
        setBackgroundColor(Color.BLACK);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mVideoView = new VideoView(context);
        mVideoView.setVisibility(GONE);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mPhotoView = new ImageView(context);
        mPhotoView.setBackgroundColor(Color.BLACK);
        mPhotoView.setVisibility(GONE);
        addView(mPhotoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTipView = new TextView(context);
        mTipView.setTextColor(Color.WHITE);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        tipParams.bottomMargin = dp(140);
        addView(mTipView, tipParams);

        mCaptureButton = new Button(context);
        mCaptureButton.setText("拍摄");
        LayoutParams captureParams = new LayoutParams(dp(80), dp(80), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        captureParams.bottomMargin = dp(40);
        addView(mCaptureButton, captureParams);
        mCaptureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // When idle, a tap takes a picture unless the view is in record-only mode, where
                // it does nothing; during a recording a tap stops it.
                if (mFeatures != BUTTON_STATE_ONLY_RECORDER && !mRecording) {
                    takePicture();
                } else if (mRecording) {
                    stopRecord();
                }
            }
        });
        mCaptureButton.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false in capture-only mode leaves the long press unhandled, so the
                // button still fires its click on release and takes a picture.
                if (mFeatures == BUTTON_STATE_ONLY_CAPTURE) {
                    return false;
                }
                // Consuming the long press keeps the click listener from also firing on release.
                startRecord();
                return true;
            }
        });
        mCaptureButton.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the button keep its normal click and long-click handling;
                // only a release during recording is acted on here.
                if (event.getAction() == MotionEvent.ACTION_UP && mRecording) {
                    stopRecord();
                }
                return false;
            }
        });

        Button returnButton = new Button(context);
        returnButton.setText("返回");
        LayoutParams returnParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START);
        returnParams.bottomMargin = dp(50);
        returnParams.leftMargin = dp(16);
        addView(returnButton, returnParams);
        mReturnButton = returnButton;
        returnButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mReturnListener != null) {
                    mReturnListener.onReturn();
                }
            }
        });

        Button switchButton = new Button(context);
        switchButton.setText("切换");
        LayoutParams switchParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        switchParams.topMargin = dp(20);
        switchParams.rightMargin = dp(20);
        addView(switchButton, switchParams);
        switchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });
        mSwitchButton = switchButton;

        mConfirmLayout = new LinearLayout(context);
        mConfirmLayout.setVisibility(GONE);
        Button cancelButton = new Button(context);
        cancelButton.setText("重拍");
        Button confirmButton = new Button(context);
        confirmButton.setText("确定");
        mConfirmLayout.addView(cancelButton);
        mConfirmLayout.addView(confirmButton);
        LayoutParams confirmParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        confirmParams.bottomMargin = dp(50);
        addView(mConfirmLayout, confirmParams);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both bar buttons pass the current mState, so the one bar serves both photo and
                // video review.
                resetState(mState);
            }
        });
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmState(mState);
            }
        });
    }

    private int dp(int value) {
        // Rounds to the nearest pixel; at density 2.625, dp(140) is 367.5 + 0.5, which gives 368.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.mJCameraListener = listener;
    }

    public void setReturnListener(ReturnListener listener) {
        this.mReturnListener = listener;
    }

    public void setFeatures(int features) {
        this.mFeatures = features;
        // Any value other than the two single-mode constants gets the combined tip, and the button
        // checks likewise treat such a value as both.
        if (features == BUTTON_STATE_ONLY_CAPTURE) {
            setTip("轻触拍照");
        } else if (features == BUTTON_STATE_ONLY_RECORDER) {
            setTip("长按摄像");
        } else {
            setTip("轻触拍照，长按摄像");
        }
    }

    public void setSaveVideoPath(String path) {
        this.mSaveVideoPath = path;
        // Creates the directory, and any missing parents, when it does not exist.
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public void setSaveVideoName(String name) {
        // Once set, every recording uses this same file name in the save directory.
        this.mSaveVideoName = name;
    }

    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    public void setMediaQuality(int quality) {
        this.mMediaQuality = quality;
    }

    // ------------------------------------------------------------------ 生命周期

    public void onResume() {
        // openCamera returns at once if a camera is already held, so a repeated resume does not
        // reopen it.
        openCamera();
    }

    public void onPause() {
        // Recording is stopped before releaseCamera because the recorder is still using the
        // camera.
        if (mRecording) {
            stopRecord();
        }
        stopVideo();
        releaseCamera();
    }

    public void onDestroy() {
        // Cancels a pending auto-stop so the runnable cannot run after teardown.
        removeCallbacks(mStopRecordRunnable);
        releaseCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        // Only the preview stops; the camera stays open, and startPreview resumes it when the
        // surface returns.
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    private void openCamera() {
        if (mCamera != null) {
            return;
        }
        if (Camera.getNumberOfCameras() == 0) {
            setTip("相机打开失败");
            return;
        }
        // Camera.open throws RuntimeException when the camera is busy or access is denied; the
        // view then has no camera and shows the failure tip.
        try {
            mCamera = Camera.open(mCameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera failed", e);
            mCamera = null;
            setTip("相机打开失败");
            return;
        }
        startPreview();
    }

    private void startPreview() {
        if (mCamera == null || !mSurfaceReady) {
            return;
        }
        try {
            // The preview is rotated by the sensor orientation alone; the current display rotation
            // is not applied.
            mCamera.setDisplayOrientation(getCameraOrientation());
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "start preview failed", e);
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private int getCameraOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        return info.orientation;
    }

    public void switchCamera() {
        // Ignored while recording or with fewer than two cameras; otherwise the camera is released
        // and reopened on the other facing.
        if (Camera.getNumberOfCameras() < 2 || mRecording) {
            return;
        }
        releaseCamera();
        mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        openCamera();
    }

    // ------------------------------------------------------------------ 拍照、录像

    private void takePicture() {
        if (mCamera == null) {
            setTip("相机打开失败");
            return;
        }
        // Only the JPEG callback is given; the shutter and raw callbacks are null.
        mCamera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
                // Data that cannot be decoded restores the idle controls through resetState.
                if (bitmap == null) {
                    resetState(TYPE_PICTURE);
                    return;
                }
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(mCameraId, info);
                Matrix matrix = new Matrix();
                // Rotates by the sensor orientation, then mirrors front-camera shots horizontally;
                // with orientation 90, a 4000x3000 JPEG becomes 3000x4000 and is treated as
                // vertical.
                matrix.setRotate(info.orientation);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    matrix.postScale(-1, 1);
                }
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                mState = TYPE_PICTURE;
                showPicture(bitmap, bitmap.getHeight() >= bitmap.getWidth());
            }
        });
    }

    private void startRecord() {
        if (mCamera == null || mRecording) {
            return;
        }
        // Defaults: the name is VID_ plus the current millis plus .mp4, and the directory is the
        // app cache directory.
        String name = mSaveVideoName != null ? mSaveVideoName : "VID_" + System.currentTimeMillis() + ".mp4";
        String dir = mSaveVideoPath != null ? mSaveVideoPath : getContext().getCacheDir().getAbsolutePath();
        mVideoUrl = new File(dir, name).getAbsolutePath();
        try {
            // The camera is unlocked for MediaRecorder and locked again in releaseRecorder; the
            // setters follow MediaRecorder's required order of sources, output format and
            // encoders, then prepare and start.
            mCamera.unlock();
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setCamera(mCamera);
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.setVideoEncodingBitRate(mMediaQuality);
            mMediaRecorder.setOrientationHint(getCameraOrientation());
            // The recorder stops writing at mDuration on its own; the posted runnable then calls
            // stopRecord to finish the state change.
            mMediaRecorder.setMaxDuration(mDuration);
            mMediaRecorder.setPreviewDisplay(mSurfaceView.getHolder().getSurface());
            mMediaRecorder.setOutputFile(mVideoUrl);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (Exception e) {
            Log.e(TAG, "start record failed", e);
            // Any setup failure releases the recorder, relocks the camera and leaves mRecording
            // false.
            releaseRecorder();
            setTip("录像失败");
            return;
        }
        mRecording = true;
        mRecordStartTime = SystemClock.elapsedRealtime();
        mSwitchButton.setVisibility(GONE);
        setTip("松开结束");
        postDelayed(mStopRecordRunnable, mDuration);
    }

    private void stopRecord() {
        if (!mRecording) {
            return;
        }
        removeCallbacks(mStopRecordRunnable);
        mRecording = false;
        // The length is measured in elapsed real time from start to this call, not read from the
        // file.
        mVideoDuration = SystemClock.elapsedRealtime() - mRecordStartTime;
        boolean ok = true;
        try {
            // MediaRecorder.stop throws RuntimeException when no valid data was recorded, and that
            // case is treated as a failed recording.
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        releaseRecorder();
        // Example: a release after 1200 ms gives 1200 < 1500, so the file is deleted and the
        // too-short tip shows; a release after 1600 ms goes on to review.
        if (!ok || mVideoDuration < MIN_RECORD_TIME) {
            resetState(TYPE_SHORT);
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mVideoUrl);
            // The frame at time 0 is the image handed to the listener on confirm; it stays null
            // when extraction fails.
            mFirstFrame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            mFirstFrame = null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        mState = TYPE_VIDEO;
        playVideo(mFirstFrame, mVideoUrl, mVideoDuration);
    }

    private void releaseRecorder() {
        if (mMediaRecorder != null) {
            // reset and then release free the recorder; lock returns camera control to this view,
            // and a failure there is ignored.
            mMediaRecorder.reset();
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mCamera != null) {
            try {
                mCamera.lock();
            } catch (RuntimeException ignored) {
            }
        }
    }

    // ------------------------------------------------------------------ CameraView

    @Override
    public void resetState(int type) {
        // Undoes the review for the given type, then restores the idle controls and restarts the
        // preview, reopening the camera if it was released.
        switch (type) {
            case TYPE_VIDEO:
                stopVideo();
                if (mVideoUrl != null) {
                    // Retaking a video deletes its file, and so does a recording that was too
                    // short.
                    new File(mVideoUrl).delete();
                }
                break;
            case TYPE_PICTURE:
                mPhotoView.setVisibility(GONE);
                break;
            case TYPE_SHORT:
                if (mVideoUrl != null) {
                    new File(mVideoUrl).delete();
                }
                // The too-short tip stays until the next setTip call replaces it.
                setTip("录制时间过短");
                break;
            default:
                break;
        }
        mState = TYPE_DEFAULT;
        mCaptureBitmap = null;
        mConfirmLayout.setVisibility(GONE);
        mCaptureButton.setVisibility(VISIBLE);
        mSwitchButton.setVisibility(VISIBLE);
        mReturnButton.setVisibility(VISIBLE);
        mTipView.setVisibility(VISIBLE);
        mSurfaceView.setVisibility(VISIBLE);
        startPreviewCallback();
    }

    @Override
    public void confirmState(int type) {
        switch (type) {
            case TYPE_PICTURE:
                mPhotoView.setVisibility(GONE);
                // A picture result is delivered only when a listener is set and a bitmap exists;
                // the bitmap is not cleared afterwards.
                if (mJCameraListener != null && mCaptureBitmap != null) {
                    mJCameraListener.captureSuccess(mCaptureBitmap);
                }
                break;
            case TYPE_VIDEO:
                stopVideo();
                if (mJCameraListener != null) {
                    // The video file is kept, and its path, its first frame (possibly null) and
                    // the measured duration are delivered.
                    mJCameraListener.recordSuccess(mVideoUrl, mFirstFrame, mVideoDuration);
                }
                break;
            default:
                break;
        }
        mState = TYPE_DEFAULT;
        mConfirmLayout.setVisibility(GONE);
        mCaptureButton.setVisibility(VISIBLE);
        mSwitchButton.setVisibility(VISIBLE);
        mReturnButton.setVisibility(VISIBLE);
        mTipView.setVisibility(VISIBLE);
        mSurfaceView.setVisibility(VISIBLE);
        startPreviewCallback();
    }

    @Override
    public void showPicture(Bitmap bitmap, boolean isVertical) {
        mCaptureBitmap = bitmap;
        // Portrait results are stretched to fill with FIT_XY, while landscape ones are scaled to
        // fit with FIT_CENTER.
        mPhotoView.setScaleType(isVertical ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.FIT_CENTER);
        mPhotoView.setImageBitmap(bitmap);
        mPhotoView.setVisibility(VISIBLE);
        showConfirm();
    }

    @Override
    public void playVideo(Bitmap first, String url, long videoDuration) {
        mSurfaceView.setVisibility(GONE);
        mVideoView.setVisibility(VISIBLE);
        mVideoView.setVideoPath(url);
        // Playback starts once the video is prepared and loops until stopVideo.
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            mVideoView.start();
        });
        showConfirm();
    }

    @Override
    public void stopVideo() {
        // Acts only while the video view is shown, so calling it when no video is up does nothing.
        if (mVideoView.getVisibility() == VISIBLE) {
            mVideoView.stopPlayback();
            mVideoView.setVisibility(GONE);
        }
    }

    @Override
    public void setTip(String tip) {
        mTipView.setText(tip);
    }

    @Override
    public void startPreviewCallback() {
        if (mCamera == null) {
            openCamera();
        } else {
            startPreview();
        }
    }

    @Override
    public boolean handlerFoucs(float x, float y) {
        // Returns false when there is no camera, before layout, or when the camera supports no
        // focus areas.
        if (mCamera == null || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        Camera.Parameters params = mCamera.getParameters();
        if (params.getMaxNumFocusAreas() <= 0) {
            return false;
        }
        // 触摸点换算到相机坐标系 (-1000..1000)
        int cx = (int) (x / getWidth() * 2000 - 1000);
        // Example: width 1080 and x 270 give 270 / 1080 * 2000 - 1000 = -500, so the area spans
        // -600 to -400; near an edge the bounds are clamped to ±1000.
        int cy = (int) (y / getHeight() * 2000 - 1000);
        Rect rect = new Rect(Math.max(cx - 100, -1000), Math.max(cy - 100, -1000),
                Math.min(cx + 100, 1000), Math.min(cy + 100, 1000));
        // Sets one focus area with weight 800 on Camera.Area's 1 to 1000 scale; autoFocus then
        // runs without a callback.
        params.setFocusAreas(Collections.singletonList(new Camera.Area(rect, 800)));
        mCamera.setParameters(params);
        mCamera.autoFocus(null);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release while idle triggers focus; every other event returns true so the view
        // keeps receiving the gesture through to its release.
        if (event.getAction() == MotionEvent.ACTION_UP && mState == TYPE_DEFAULT) {
            return handlerFoucs(event.getX(), event.getY());
        }
        return true;
    }

    /**
     * Hides the capture, switch and return buttons and the tip, and shows the retake/confirm bar
     * in their place.
     */
    private void showConfirm() {
        mCaptureButton.setVisibility(GONE);
        mSwitchButton.setVisibility(GONE);
        mReturnButton.setVisibility(GONE);
        mTipView.setVisibility(GONE);
        mConfirmLayout.setVisibility(VISIBLE);
    }
}
