/*
 * Runs the watermark camera end to end under Robolectric. WaterCameraActivity is opened through
 * its ARouter route with a from value. A photo comes either from the album result or from a
 * CameraX capture of the file named by the camera.frame property. It then passes through a preview
 * activity, ending either in chat or in an EVENT_TYPE_WATER_CAMERA_WORK_LIST event that carries
 * the merged paths. setUp points the app at the test backend, signs in, initialises routing, sets
 * the location properties, grants permissions and registers this class for events; tearDown
 * unregisters, shuts down CameraX and Glide, stops the backend and clears the properties. The last
 * test calls BitmapMergeUtil directly on a picture file.
 */
package com.zalvavo.module_camera_water;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.zalvavo.AppTestSupport;
import com.zalvavo.LaunchApp;
import com.zalvavo.module_camera_water.data.WaterCameraData;
import com.zalvavo.module_camera_water.utils.BitmapMergeUtil;
import com.zalvavo.module_chat.forword.ForWardActivity;
import com.zalvavo.module_camera_water.dialog.EditWaterDialog;
import com.zalvavo.module_comm.constant.Constants;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.backend.BackendServer;

/** Watermarked site photos, from the camera route to the photos handed to the web page or to chat. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {LaunchApp.FrameSession.class, LaunchApp.FrameReader.class, LaunchApp.Surface.class})
public class WaterCameraTest {

    // Collects every BaseEvent posted while this test is registered; event(type) searches this
    // list, and the waitFor conditions poll that search.
    private final List<BaseEvent> mEvents = new ArrayList<>();
    private Application mApp;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        AppTestSupport.useBackend();
        AppTestSupport.signIn("zhangwei", "Test@1234");
        AppTestSupport.initRouter();
        // These properties give the location whose address the work test expects in the watermark
        // text; tearDown clears all six.
        System.setProperty("baidu.location.lat", "31.23");
        System.setProperty("baidu.location.lng", "121.50");
        System.setProperty("baidu.location.addr", "上海市浦东新区世纪大道1号");
        System.setProperty("baidu.location.province", "上海市");
        System.setProperty("baidu.location.city", "上海市");
        System.setProperty("baidu.location.district", "浦东新区");
        shadowOf(mApp).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registering makes onEvent receive posted events, which is how the tests see the
        // chat-close and work-list events.
        EventManager.getInstance().registerEvent(this);
    }

    @After
    public void tearDown() {
        EventManager.getInstance().unRegisterEvent(this);
        // Shutting down the provider lets the next test bind its cameras from a fresh CameraX
        // instance.
        ProcessCameraProvider.shutdown();
        // the preview screen's Glide may still be writing its cache into this test's folder
        Glide.tearDown();
        // Two tests set camera.frame to a picture file; clearing it keeps that file from reaching
        // the next test.
        System.clearProperty("camera.frame");
        BackendServer.stop();
        for (String key : new String[]{"lat", "lng", "addr", "province", "city", "district"}) {
            System.clearProperty("baidu.location." + key);
        }
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        mEvents.add(event);
    }

    // Returns the first collected event of the given type, or null until one arrives.
    private BaseEvent event(int type) {
        for (BaseEvent event : mEvents) {
            if (event.getType() == type) return event;
        }
        return null;
    }

    private File picture() throws Exception {
        // A 600 by 800 grey picture with every channel at 200, saved as JPEG to the same cache
        // file on each call; assertStamped and the merge test compare pixels against that 200.
        Bitmap picture = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 200, 200));
        File photo = new File(mApp.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        return photo;
    }

    /** The photo handed to the web page: full size, the watermark at the bottom left, the rest untouched. */
    private void assertStamped(List<String> images) {
        assertEquals(1, images.size());
        Bitmap merged = BitmapFactory.decodeFile(images.get(0));
        assertEquals(600, merged.getWidth());
        assertEquals(800, merged.getHeight());
        // Near the bottom left the red channel must fall below 170, darker than the 200 grey, so
        // something was drawn there; near the top right it must stay above 190, so the rest keeps
        // the picture's grey despite JPEG loss.
        assertTrue(Color.red(merged.getPixel(40, 760)) < 170);
        assertTrue(Color.red(merged.getPixel(590, 10)) > 190);
    }

    /** The preview's surface is created, then the shutter: CameraX saves the camera's picture. */
    private void shoot(WaterCameraActivity camera) {
        ViewGroup viewfinder = camera.findViewById(R.id.preview);
        // Waits until the preview view has put a SurfaceView in as its first child.
        AppTestSupport.waitFor(() -> viewfinder.getChildAt(0) instanceof SurfaceView);
        SurfaceHolder holder = ((SurfaceView) viewfinder.getChildAt(0)).getHolder();
        // The callbacks are copied before the loop so that one which changes the registered list
        // does not break iteration; each gets created and then changed with the holder's frame
        // size, giving the preview a surface.
        for (SurfaceHolder.Callback callback : new ArrayList<>(((ShadowSurfaceView.FakeSurfaceHolder) holder).getCallbacks())) {
            callback.surfaceCreated(holder);
            callback.surfaceChanged(holder, PixelFormat.RGBA_8888, holder.getSurfaceFrame().width(), holder.getSurfaceFrame().height());
        }
        camera.findViewById(R.id.btn).performClick();
        // Returns once the shutter has led to a recorded activity start, which callers then read.
        AppTestSupport.waitFor(() -> shadowOf(mApp).peekNextStartedActivity() != null);
    }

    private WaterCameraActivity openCamera(int from) {
        // The route's start is recorded on the application shadow, and that intent is used to
        // build the activity, so the from extra reaches it.
        ARouter.getInstance().build("/module_camera/WaterCameraActivity").withInt("params_water_camera_from", from).navigation();
        return Robolectric.buildActivity(WaterCameraActivity.class, shadowOf(mApp).getNextStartedActivity()).setup().get();
    }

    @Test
    public void albumPhotoIsStampedAndSentToChat() throws Exception {
        WaterCameraActivity camera = openCamera(Constants.WATER_FROM_DIRECT);
        camera.findViewById(R.id.image).performClick();
        // The image button opens the album for a result, which is answered here with one ImageItem
        // under extra_result_items.
        Intent toAlbum = shadowOf(camera).getNextStartedActivityForResult().intent;
        ImageItem item = new ImageItem();
        item.path = picture().getAbsolutePath();
        item.width = 600;
        item.height = 800;
        // addTime gives the item a fixed time, which the thumb screen's time text is compared
        // against.
        item.addTime = 1700000000L;
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        shadowOf(camera).receiveResult(toAlbum, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", items));

        Intent toThumb = shadowOf(mApp).getNextStartedActivity();
        assertEquals(HandleImageThumbActivity.class.getName(), toThumb.getComponent().getClassName());
        HandleImageThumbActivity thumb = Robolectric.buildActivity(HandleImageThumbActivity.class, toThumb).setup().get();
        // The thumb screen shows its watermark asynchronously, so the test polls for it.
        AppTestSupport.waitFor(() -> thumb.findViewById(R.id.water_mark).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) thumb.findViewById(R.id.waterTv)).getText().toString().startsWith("拍摄时间 : 2023-11-1"));
        assertEquals("发送至会话", ((TextView) thumb.findViewById(R.id.more_next).findViewById(R.id.tv)).getText().toString());
        thumb.findViewById(R.id.more_next).performClick();
        // The chat-close event is awaited first; only after it arrives is the chat start read from
        // the application shadow.
        AppTestSupport.waitFor(() -> event(EventConstant.EVENT_TYPE_WATER_CAMERA_CLOSE) != null);
        Intent toChat = shadowOf(mApp).getNextStartedActivity();
        assertEquals(ForWardActivity.class.getName(), toChat.getComponent().getClassName());
        // Chat gets forward type 1 and the stamped file paths under task_image, and the thumb
        // screen finishes after sending.
        assertEquals(1, toChat.getIntExtra("forward_type", 0));
        assertStamped(toChat.getStringArrayListExtra("task_image"));
        assertTrue(thumb.isFinishing());
    }

    @Test
    public void stampedPhotoGoesBackToTheWebPage() throws Exception {
        // the back camera (as the start's -Dcamera.frame gives it) takes the picture
        System.setProperty("camera.frame", picture().getAbsolutePath());
        // After this call a camera with id 0 exists, and the shutter later captures the file set
        // in camera.frame through it.
        LaunchApp.FrameSession.addCamera();
        WaterCameraActivity camera = openCamera(Constants.WATER_FROM_WORK);
        TextView waterTv = camera.findViewById(R.id.waterTv);
        // location from the location stand-in, weather from the backend for its district
        AppTestSupport.waitFor(() -> waterTv.getText().toString().contains("地点 : 上海市浦东新区世纪大道1号")
                && waterTv.getText().toString().contains("天气 : 多云  22℃"));

        // edit a field of the watermark: the dialog's row opens EditWaterActivity, its switch shows the row
        camera.findViewById(R.id.water_mark).performClick();
        // The dialog is attached asynchronously under the tag edit_water, so the test polls for it
        // before the cast.
        AppTestSupport.waitFor(() -> camera.getSupportFragmentManager().findFragmentByTag("edit_water") != null);
        EditWaterDialog dialog = (EditWaterDialog) camera.getSupportFragmentManager().findFragmentByTag("edit_water");
        RecyclerView rv = dialog.getView().findViewById(R.id.rv);
        // The list is measured and laid out by hand at a large size so the RecyclerView binds a
        // holder for position 4, the row whose text later appears as 施工区域.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        RecyclerView.ViewHolder area = rv.findViewHolderForAdapterPosition(4);
        area.itemView.findViewById(R.id.edit).performClick();
        // The row's edit button starts EditWaterActivity as a plain start, read from the camera's
        // shadow.
        Intent toEdit = shadowOf(camera).getNextStartedActivity();
        EditWaterActivity edit = Robolectric.buildActivity(EditWaterActivity.class, toEdit).setup().get();
        ((EditText) edit.findViewById(R.id.edValue)).setText("3号楼");
        edit.findViewById(R.id.save).performClick();
        // Saving updates the dialog's list, so the test waits for position 4 to have a holder
        // again and lays it out once more before flipping that row's switch.
        AppTestSupport.waitFor(() -> rv.findViewHolderForAdapterPosition(4) != null);
        rv.layout(0, 0, 1000, 3000);
        ((SwitchCompat) rv.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.open)).setChecked(true);
        // the watermark text is refreshed every second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The value typed in the edit screen now shows in the watermark under its field name.
        assertTrue(waterTv.getText().toString().contains("施工区域 : 3号楼"));

        shoot(camera);

        Intent toPreview = shadowOf(mApp).getNextStartedActivity();
        assertEquals(HandleImageActivity.class.getName(), toPreview.getComponent().getClassName());
        // A single shot goes to HandleImageActivity with type_single, whose next button reads 下一步.
        assertEquals("type_single", toPreview.getStringExtra("params_water_type"));
        HandleImageActivity preview = Robolectric.buildActivity(HandleImageActivity.class, toPreview).setup().get();
        assertEquals("下一步", ((TextView) preview.findViewById(R.id.single_next).findViewById(R.id.tv)).getText().toString());
        preview.findViewById(R.id.single_next).performClick();
        // Next on the preview posts the work-list event; its data holds the merged paths that
        // assertStamped checks, and both activities finish.
        AppTestSupport.waitFor(() -> event(EventConstant.EVENT_TYPE_WATER_CAMERA_WORK_LIST) != null);

        assertStamped((List<String>) event(EventConstant.EVENT_TYPE_WATER_CAMERA_WORK_LIST).getData());
        assertTrue(camera.isFinishing());
        assertTrue(preview.isFinishing());
    }

    /** Without a camera bound, a tap on the viewfinder (focus) or on a zoom is no crash. */
    @Test
    public void aTapWithoutACameraIsNoCrash() {
        WaterCameraActivity camera = openCamera(Constants.WATER_FROM_WORK);
        // An ACTION_DOWN at 100,100 on the viewfinder and a click on item1 are the two taps; with
        // no camera bound, neither may finish the activity.
        camera.findViewById(R.id.preview).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        camera.findViewById(R.id.item1).performClick();
        assertFalse(camera.isFinishing());
    }

    /** 切换 on a phone without a front camera keeps the back one: its shutter still takes the picture. */
    @Test
    public void theBackCameraStaysWithoutAFrontOne() throws Exception {
        System.setProperty("camera.frame", picture().getAbsolutePath());
        // Only the back camera is registered, so 切换 has no front camera to move to.
        LaunchApp.FrameSession.addCamera();
        WaterCameraActivity camera = openCamera(Constants.WATER_FROM_WORK);
        ViewGroup viewfinder = camera.findViewById(R.id.preview);
        AppTestSupport.waitFor(() -> viewfinder.getChildAt(0) instanceof SurfaceView);
        camera.findViewById(R.id.changeCamera).performClick();
        shoot(camera);
        // The shutter still reaching HandleImageActivity shows that the back camera stayed bound.
        assertEquals(HandleImageActivity.class.getName(), shadowOf(mApp).getNextStartedActivity().getComponent().getClassName());
    }

    /** A front camera whose pictures need a quarter turn clockwise: the saved shot is upright and mirrored, as its preview. */
    @Test
    public void frontCameraShotIsUprightAndMirrored() throws Exception {
        Bitmap picture = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(200, 200, 200));
        Paint red = new Paint();
        red.setColor(Color.RED);
        // A red 100 by 100 square at the top left of the 600 by 800 grey picture marks the
        // orientation; EXIF then asks for a 90-degree turn.
        new Canvas(picture).drawRect(0, 0, 100, 100, red);
        File frame = new File(mApp.getCacheDir(), "front.jpg");
        try (FileOutputStream out = new FileOutputStream(frame)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ExifInterface exif = new ExifInterface(frame.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        System.setProperty("camera.frame", frame.getAbsolutePath());
        LaunchApp.FrameSession.addCamera();
        CameraManager cameras = mApp.getSystemService(CameraManager.class);
        // Camera 1 is registered as a front lens with sensor orientation 90, reusing camera 0's
        // stream configuration map so that it has output sizes to offer.
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(front);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                cameras.getCameraCharacteristics("0").get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP));
        shadowOf(cameras).addCamera("1", front);

        WaterCameraActivity camera = openCamera(Constants.WATER_FROM_WORK);
        ViewGroup viewfinder = camera.findViewById(R.id.preview);
        AppTestSupport.waitFor(() -> viewfinder.getChildAt(0) instanceof SurfaceView);
        camera.findViewById(R.id.changeCamera).performClick();
        shoot(camera);

        // Worked example: a clockwise quarter turn makes the picture 800 wide and moves the red
        // square to the top right, around x 700 to 800. Mirroring puts it back at the top left, so
        // pixel 20,20 of the first file in water_image must be red.
        Bitmap shot = BitmapFactory.decodeFile(new File(mApp.getCacheDir(), "water_image").listFiles()[0].getPath());
        assertEquals(800, shot.getWidth());
        assertTrue(Color.red(shot.getPixel(20, 20)) > 190 && Color.green(shot.getPixel(20, 20)) < 100);
    }

    @Test
    public void landscapeShotIsTurnedUprightAndAHiddenWatermarkIsLeftOut() throws Exception {
        // Merging directly with angle 90 and the watermark off: the 600 by 800 picture comes out
        // 800 by 600, and the pixel at 30,580 keeps the grey above 190 where assertStamped expects
        // the watermark to darken it.
        WaterCameraData data = new WaterCameraData();
        data.setImageUrls(picture().getAbsolutePath());
        data.setAngel(90);
        data.setShowWater(false);
        String path = BitmapMergeUtil.mergeImage(data, new File(mApp.getCacheDir(), "merged"));
        Bitmap merged = BitmapFactory.decodeFile(path);
        assertEquals(800, merged.getWidth());
        assertEquals(600, merged.getHeight());
        assertTrue(Color.red(merged.getPixel(30, 580)) > 190);
        // mergeImage returns the written path and also stores it on the data as its merge URL.
        assertEquals(path, data.getMergeImageUrl());
    }
}
