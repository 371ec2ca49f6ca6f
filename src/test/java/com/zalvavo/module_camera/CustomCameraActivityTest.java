/*
 * Tests the hand-off from CustomCameraActivity to IMGEditActivity without a real camera. A picture
 * is shown in the activity's JCameraView and confirmed, which must start the editor for a result,
 * with a copy written to the directory and file name taken from the start extras. The first test
 * runs the editor's done action and feeds its result back, expecting the camera to finish with
 * RESULT_OK and the editor's new path under OUT_FILE_PATH. The second test cancels the edit and
 * expects the camera to stay open with its controls shown again.
 */
package com.zalvavo.module_camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import com.zalvavo.module_camera.cameralibrary.JCameraView;
import com.zalvavo.module_camera.cameralibrary.util.CameraUtils;
import com.zalvavo.module_media_picker.R;
import com.zalvavo.module_media_picker.imageedit.IMGEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;

/**
 * Native graphics mode gives real pixel data, so the saved and decoded pictures keep the widths
 * the tests check.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomCameraActivityTest {

    @Before
    public void grantCamera() {
        // Each test starts with storage mounted and the camera permission already granted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The capture (a picture file, no camera here) goes to the editor, whose new picture returns to the caller. */
    @Test
    public void capturedPhotoIsEditedAndReturned() {
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shots");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CustomCameraActivity.class)
                .putExtra(CustomCameraActivity.EXTRA_PHOTO_DIRECTORY_PATH, dir.getAbsolutePath())
                .putExtra(CustomCameraActivity.EXTRA_PHOTO_NAME, "shot.jpg");
        CustomCameraActivity camera = Robolectric.buildActivity(CustomCameraActivity.class, start).setup().get();

        Bitmap picture = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File source = new File(dir, "source.png");
        // The source is a separate PNG file, so the width 120 read back from shot.jpg below shows
        // that the camera wrote its own copy of the shown picture.
        assertTrue(CameraUtils.saveBitmap(picture, source.getAbsolutePath(), 100, CameraUtils.ENCODING_PNG));
        JCameraView view = camera.jCameraView;
        view.showPicture(BitmapFactory.decodeFile(source.getAbsolutePath()), true);
        // Confirming the picture state is what starts the editor, which the next line reads as the
        // pending started-for-result intent.
        view.confirmState(JCameraView.TYPE_PICTURE);

        Intent toEditor = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(IMGEditActivity.class.getName(), toEditor.getComponent().getClassName());
        String shot = toEditor.getStringExtra("IMAGE_PATH");
        assertEquals(new File(dir, "shot.jpg").getAbsolutePath(), shot);
        assertEquals(120, BitmapFactory.decodeFile(shot).getWidth());

        IMGEditActivity editor = Robolectric.buildActivity(IMGEditActivity.class, toEditor).setup().get();
        editor.findViewById(R.id.tv_done).performClick();
        // The main looper is idled so the editor's save finishes before its result intent is read.
        ShadowLooper.idleMainLooper();
        Intent edited = shadowOf(editor).getResultIntent();
        String editedPath = edited.getStringExtra(CustomCameraActivity.OUT_FILE_PATH);
        // The edited picture must land in a different file from the capture, and that file must
        // not be empty.
        assertNotEquals(shot, editedPath);
        assertTrue(new File(editedPath).length() > 0);

        // The same intent is passed back so the shadow matches it to the pending request.
        shadowOf(camera).receiveResult(toEditor, Activity.RESULT_OK, edited);
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals(editedPath, shadowOf(camera).getResultIntent().getStringExtra(CustomCameraActivity.OUT_FILE_PATH));
    }

    @Test
    public void cancelledEditKeepsTheCameraOpen() {
        // Started with no extras; only the cancel path is checked here.
        CustomCameraActivity camera = Robolectric.buildActivity(CustomCameraActivity.class).setup().get();
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        camera.jCameraView.showPicture(picture, true);
        camera.jCameraView.confirmState(JCameraView.TYPE_PICTURE);
        Intent toEditor = shadowOf(camera).getNextStartedActivityForResult().intent;
        // A cancelled result carries no data intent.
        shadowOf(camera).receiveResult(toEditor, Activity.RESULT_CANCELED, null);
        assertTrue(!camera.isFinishing());
        // back on the camera, 返回 and 切换 show again (findViewsWithText finds shown views only)
        for (String text : new String[]{"返回", "切换"}) {
            ArrayList<View> shown = new ArrayList<>();
            camera.jCameraView.findViewsWithText(shown, text, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(text, 1, shown.size());
        }
    }
}
