/*
 * Shows a CameraX preview inside an inflated layout and lets the host take photos, switch between
 * back and front lenses, tap to focus and zoom by zoom bar or pinch. initCamera obtains the camera
 * provider asynchronously and, on the main thread, binds preview, still capture and a frame
 * analyzer to the given lifecycle owner; swapCamera later rebinds those same three use cases to
 * the other lens. The bound camera's control and zoom range live in fields shared by focus, the
 * zoom-bar handler and the pinch handler, and each of them returns early while no camera control
 * exists. takePhoto reads the flash mode field and, for the front lens, mirrors and rotates the
 * saved JPEG before reporting through the listener. release only shuts down the analyzer's
 * executor.
 */
package com.zalvavo.module_camera_water.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfoUnavailableException;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.MotionEventCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zalvavo.module_camera_water.R;
import com.zalvavo.module_lib.utils.LogUtil;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class CameraView extends ConstraintLayout {
    /**
     * Used as the tag for the Log and LogUtil calls in this class.
     */
    private final String TAG = CameraView.class.getSimpleName();

    private Context context;
    private PreviewView mPreviewView;
    private ZoomView mZoomView;

    /**
     * Single background thread created in the constructor; it runs MyAnalyzer and is shut down by
     * release.
     */
    private ExecutorService cameraExecutor;

    /**
     * Set only inside the initCamera callback, so it stays null until the provider future
     * completes.
     */
    private ProcessCameraProvider processCameraProvider;
    private Preview preview;
    private ImageCapture imageCapture;
    private ImageAnalysis imageAnalysis;
    /**
     * Replaced on every bind, in initCamera and in swapCamera, together with mCameraControl.
     */
    private Camera mCamera;
    private CameraControl mCameraControl;

    /**
     * Kept so swapCamera can rebind to the same lifecycle owner that initCamera used.
     */
    private LifecycleOwner lifecycleOwner;

    /**
     * Selector for the lens swapCamera tries next; it is only read inside swapCamera.
     */
    private CameraSelector swappedCam;

    //当前闪光灯模式：0：自动，1：开启，2：关闭
    private int flashMode = 0;

    //当前是前置还是后置摄像头：false：后置，true：前置
    private boolean frontCamera = false;

    private LiveData<ZoomState> zoomState;
    /**
     * Max and min are read once per bind from the zoom state's current value; the pinch handler
     * uses them as bounds for stepping.
     */
    private float maxZoomRatio;
    private float minZoomRatio;

    private GestureDetector gestureDetector;

    /**
     * Distance in pixels between the first two pointers on the latest and the previous two-finger
     * event; a lastDistance of 0 means no earlier sample has been stored.
     */
    private float currentDistance = 0;
    private float lastDistance = 0;


    /**
     * result is true with the absolute path of the saved JPEG, or false with an empty string when
     * capture fails.
     */
    public interface OnCameraPhotoListener{
        void onCameraPhoto(boolean result, String filePath);
    }

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The executor and gesture detector are created here so they already exist when initCamera and
     * touch handling first need them.
     */
    public CameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Inflating with this view as root attaches the layout's children directly to this
        // ConstraintLayout, so findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.camera_custom_camera, this);
        mPreviewView = findViewById(R.id.preview);
        mZoomView = findViewById(R.id.zoom);
        cameraExecutor = Executors.newSingleThreadExecutor();

        gestureDetector = new GestureDetector(getContext(), onGestureListener);
    }


    /**
     * Must be called before takePhoto or swapCamera can do anything: binding happens later on the
     * main executor, and until then imageCapture, processCameraProvider and mCameraControl are
     * null.
     */
    public void initCamera(Activity activity, LifecycleOwner lifecycleOwner){
        this.lifecycleOwner = lifecycleOwner;
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture =
                ProcessCameraProvider.getInstance(activity);
        cameraProviderFuture.addListener(() -> {
            try {
                // Camera provider is now guaranteed to be available
                processCameraProvider = cameraProviderFuture.get();

                // The preview targets a 4:3 aspect ratio; capture and analysis use builder
                // defaults.
                preview = new Preview.Builder()
                        .setTargetAspectRatio(AspectRatio.RATIO_4_3)
                        .build();

                preview.setSurfaceProvider(mPreviewView.getSurfaceProvider());

                //默认后置摄像头
                CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;


                imageCapture = new ImageCapture.Builder()
                        .build();


                imageAnalysis = new ImageAnalysis.Builder()
                        .build();

                // Frames are analysed on cameraExecutor rather than the main thread.
                imageAnalysis.setAnalyzer(cameraExecutor, new CameraView.MyAnalyzer());

                // Unbind use cases before rebinding
                processCameraProvider.unbindAll();

                // Bind use cases to camera, including ImageAnalysis
                mCamera = processCameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector,
                        preview, imageCapture, imageAnalysis);

                mCameraControl = mCamera.getCameraControl();

                zoomState = mCamera.getCameraInfo().getZoomState();
                maxZoomRatio = zoomState.getValue().getMaxZoomRatio();
                minZoomRatio = zoomState.getValue().getMinZoomRatio();

            } catch (Exception e) {
                // Any failure, including one from bindToLifecycle, is only logged; the fields
                // assigned before the failure keep their values.
                Log.e(TAG, "用例绑定失败！" + e);
            }
        }, ContextCompat.getMainExecutor(context));

        // Runs right away, before the provider callback, so the listeners are attached while no
        // camera is bound; their handlers check mCameraControl for that reason.
        initEvent();

    }

    /**
     * Connects two inputs to the camera: a touch-down on the preview focuses at that point, and a
     * selection on the zoom bar is passed to zoomChangeCamera.
     */
    private void initEvent() {
        mPreviewView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_DOWN triggers focus; returning false leaves the event unconsumed by
                // this listener, so the preview's own touch handling still receives it.
                switch (MotionEventCompat.getActionMasked(motionEvent)){
                    case MotionEvent.ACTION_DOWN:
                        int x = (int) motionEvent.getX();
                        int y = (int) motionEvent.getY();
                        LogUtil.D(TAG, "onTouch: x->" + x + ",y->" + y);
                        focus(x,y);

                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        mZoomView.setOnZoomClickChangeListener(new ZoomView.OnZoomClickChangeListener() {
            @Override
            public void zoomChange(float zoom) {
                zoomChangeCamera(zoom);

            }
        });
    }


    /**
     * 使用CameraX拍照
     */
    public void takePhoto(File outputDirectory, OnCameraPhotoListener listener) {
        // Returns without calling the listener when no camera has been bound yet.
        if(null == imageCapture){
            return;
        }

        // Create time stamped name
        String name = new SimpleDateFormat(Configuration.FILENAME_FORMAT, Locale.SIMPLIFIED_CHINESE)
                .format(System.currentTimeMillis());
        final File photoFile = new File(outputDirectory, name + ".jpg");

        // Create output options object which contains file + metadata
        final ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(
               photoFile).build();

        //设置闪光灯
        switch (flashMode){
            case 0: {
                imageCapture.setFlashMode(ImageCapture.FLASH_MODE_AUTO);
            }
            break;
            case 1:{
                imageCapture.setFlashMode(ImageCapture.FLASH_MODE_ON);
            }
            break;
            case 2:{
                imageCapture.setFlashMode(ImageCapture.FLASH_MODE_OFF);
            }
            break;
            default:
                break;
        }

        // Setup image capture listener which is triggered after photo has
        // been taken
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(context), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                String filePath = photoFile.getAbsolutePath();
                try {
                    // Only front-lens photos are rewritten; back-lens files reach the listener
                    // exactly as CameraX saved them.
                    if(frontCamera) { //当前是前置摄像头，特殊处理下照片
                        // Orientation is read before the file is overwritten, because
                        // Bitmap.compress writes no EXIF data, so the rewritten JPEG loses the
                        // original orientation tag.
                        ExifInterface oldexif = new ExifInterface(filePath);
                        int orientation = oldexif.getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);
                        LogUtil.D(TAG, "图片方向:" + orientation);
                        Matrix matrix = new Matrix();
                        Bitmap bm = BitmapFactory.decodeFile(filePath);
                        // Scale (-1, 1) flips the image left to right, undoing the mirror view of
                        // the front lens; the result overwrites the same path at JPEG quality 100.
                        matrix.setScale(-1, 1); //横向翻转处理
                        bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
                        FileOutputStream outputStream = new FileOutputStream(filePath);
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.flush();
                        outputStream.close();

                    //还可以处理下方向
                        if (oldexif.getRotationDegrees() != 0) {
                            Bitmap bmpReo = BitmapFactory.decodeFile(filePath);
                            Matrix m = new Matrix();
                            // The picture is mirrored above, so the EXIF rotation is applied the other way round.
                            m.setRotate(360 - oldexif.getRotationDegrees());
                            Bitmap rotated = Bitmap.createBitmap(bmpReo, 0, 0, bmpReo.getWidth(), bmpReo.getHeight(), m, true);
                            FileOutputStream rotatedStream = new FileOutputStream(filePath);
                            rotated.compress(Bitmap.CompressFormat.JPEG, 100, rotatedStream);
                            rotatedStream.flush();
                            rotatedStream.close();
                            bmpReo.recycle();
                            rotated.recycle();
                        }





                    }
                } catch (IOException e) {
                    LogUtil.D("图片获取出错");
                }
                if(null!=listener) {
                    listener.onCameraPhoto(true, filePath);
                }
            }

            @Override
            public void onError(@NonNull ImageCaptureException e) {
                Log.e(TAG, "Photo capture failed: " + e.getMessage());

                if(null!=listener) {
                    listener.onCameraPhoto(false, "");
                }
            }
        });


    }

    /**
     * Cancels any focus that is still running, then starts an autofocus-only action at the preview
     * coordinates, which the preview's metering point factory converts to sensor space; the result
     * is only logged.
     */
    private void focus(float x,float y) {
            // Until a camera is bound there is nothing to focus.
            if(null == mCameraControl){
                return;
            }
            mCameraControl.cancelFocusAndMetering();
            MeteringPoint point = mPreviewView.getMeteringPointFactory().createPoint(x, y);


            // Without the three-second auto-cancel, the camera would stay locked on this point
            // until the next tap.
            FocusMeteringAction action = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                    .setAutoCancelDuration(3, TimeUnit.SECONDS) //自动取消对焦操作
                    .build();
            ListenableFuture future = mCameraControl.startFocusAndMetering(action);
                    future.addListener
                            (new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        FocusMeteringResult result = (FocusMeteringResult) future.get();
                                        if (result.isFocusSuccessful()) {
                                            LogUtil.D(TAG, "聚焦成功");
                                        } else {
                                            LogUtil.D(TAG, "聚焦失败");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            },ContextCompat.getMainExecutor(context));
    }

    /**
     * 切换摄像头
     */
    public void swapCamera(){
        if(frontCamera){
            swappedCam = new CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build();
        } else{
            swappedCam = new CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                    .build();
        }

        // Before the provider is ready, or on a phone without the other lens, the current camera stays bound.
        try {
            if (null == processCameraProvider || !processCameraProvider.hasCamera(swappedCam)) {
                return;
            }
        } catch (CameraInfoUnavailableException e) {
            return;
        }
        // Clears the previous binding so the same preview, capture and analysis instances can be
        // attached to the new lens.
        processCameraProvider.unbindAll();
        mCamera = processCameraProvider.bindToLifecycle(lifecycleOwner, swappedCam, preview, imageCapture, imageAnalysis);
        mCameraControl = mCamera.getCameraControl();
        frontCamera = !frontCamera;
        // The zoom bar is reset and the zoom range is read again, because each lens reports its
        // own min and max ratios.
        mZoomView.reset();

        zoomState = mCamera.getCameraInfo().getZoomState();
        maxZoomRatio = zoomState.getValue().getMaxZoomRatio();
        minZoomRatio = zoomState.getValue().getMinZoomRatio();
    }

    /**
     * 重置
     */
    public void reset(){
        mZoomView.reset();

    }

    /**
     * Stops the analyzer thread; the camera binding itself is left to the lifecycle owner.
     */
    public void release(){
        cameraExecutor.shutdown();
    }


    /**
     * Closes each frame at once; ImageAnalysis does not deliver the next frame until the current
     * one is closed.
     */
    private static class MyAnalyzer implements ImageAnalysis.Analyzer{

        @Override
        public void analyze(@NonNull ImageProxy image) {
            image.close();
        }
    }

    /**
     * Ratios below 1 are raised to 1, so 0.5 becomes 1 and 2 stays 2.
     */
    private void zoomChangeCamera(float zoomRatio){
        if(null == mCameraControl){
            return;
        }
        if(zoomRatio>=1){
            mCameraControl.setZoomRatio(zoomRatio);
        }else{
            mCameraControl.setZoomRatio(1);
        }
    }

    private static class Configuration {
        /**
         * Used by takePhoto to name photo files.
         */
        public final static String FILENAME_FORMAT = "yyyy-MM-dd-HH-mm-ss-SSS";
        public final static String TAG = "CameraxBasic";
    }



    /**
     * Only onScroll does real work; onDown returns true so the detector keeps receiving the rest
     * of the gesture.
     */
    GestureDetector.OnGestureListener onGestureListener  = new GestureDetector.OnGestureListener() {

        @Override
        public boolean onDown(MotionEvent motionEvent) { return true; }

        @Override
        public void onShowPress(MotionEvent motionEvent) { }

        @Override
        public boolean onSingleTapUp(MotionEvent motionEvent) { return true; }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Runs only while at least two fingers are down and a camera is bound; the first two
            // pointers are used.
            if (e2.getPointerCount() >= 2 && null != mCameraControl) {
                float x = e2.getX(0) - e2.getX(1);
                float y = e2.getY(0) - e2.getY(1);
                // For example, pointers 30 px apart horizontally and 40 px apart vertically give a
                // distance of 50.
                currentDistance = (float) (Math.sqrt(x * x + y * y)); // 计算两点距离
                if (lastDistance == 0) {
                    lastDistance = currentDistance;
                } else if (currentDistance - lastDistance > 10) { // 检测双指拉大操作
                    float oldZoom = zoomState.getValue().getZoomRatio();
                    LogUtil.D("放大倍数:" + oldZoom );
                    if (oldZoom < maxZoomRatio) {
                        float newZoom = (float) (oldZoom + 0.05);
                        if (newZoom > 3.0f) {
                            newZoom = 3.0f;
                        }
                        mCameraControl.setZoomRatio(newZoom);

                        // The zoom bar item follows the new ratio: 2.5 or more selects item 0, 1.5
                        // up to 2.5 selects item 1, and anything lower selects item 2.
                        if(newZoom>=2.5){
                            mZoomView.changeItem(0, false);

                        }else if(newZoom>=1.5){
                            mZoomView.changeItem(1, false);
                        }else{
                            mZoomView.changeItem(2, false);
                        }
                    }
                } else if (lastDistance - currentDistance > 10) { // 检测双指缩小操作
                    float oldZoom = zoomState.getValue().getZoomRatio();
                    if (oldZoom > minZoomRatio) {
                        float newZoom = (float) (oldZoom - 0.05);
                        if (newZoom < 1.0f) {
                            newZoom = 1.0f;
                        }
                        mCameraControl.setZoomRatio(newZoom);

                        if(newZoom>=2.5){
                            mZoomView.changeItem(0, false);

                        }else if(newZoom>=1.5){
                            mZoomView.changeItem(1, false);
                        }else{
                            mZoomView.changeItem(2, false);
                        }
                    }
                }
                // The baseline moves on every two-finger event, so each step compares consecutive
                // events rather than the start of the pinch, and only a change of more than 10 px
                // between two events changes the zoom.
                lastDistance = currentDistance;
            }

            return true;
        }

        @Override
        public void onLongPress(MotionEvent motionEvent) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }


    };

    /**
     * Every touch that reaches this layout is passed to the gesture detector, and the detector's
     * result decides whether the event is consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

}
