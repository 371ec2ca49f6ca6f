/*
 * Runs the scan screen end to end under Robolectric's native graphics mode so that real bitmaps
 * can be drawn and decoded. ZXing draws QR codes into PNG files in the cache directory. On the
 * album path, such a file is sent back as the picker's result, and the test then polls until the
 * screen finishes or an alert appears. On the camera path, the frame comes from the file named in
 * the "mpaas.scan.frame" system property. Assertions read the result code, the "data" extra, any
 * alert message and the icons placed on the codes.
 */
package com.zalvavo.module_scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.zalvavo.AppTestSupport;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;
import com.zalvavo.module_media_picker.imagepicker.ui.ImageGridActivity;
import com.zalvavo.module_scan.widget.MyIconView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest {

    @Before
    public void setUp() {
        // Resets the file provider through AppTestSupport before every test, because Robolectric
        // keeps static state from one test to the next.
        AppTestSupport.resetFileProvider();
    }

    /**
     * Searches the view tree depth first and returns the first TextView whose text equals text
     * exactly, or null if none does; contentEquals compares against any CharSequence the view
     * holds, including styled text.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A picture with a QR code of each text, side by side (none for no text). */
    private static File picture(String... texts) throws Exception {
        // Gives each code a 300-pixel-wide slot, so two texts make a 600x300 image; Math.max keeps
        // the width at 300 when there are no texts, because a zero-width bitmap cannot be created.
        Bitmap bitmap = Bitmap.createBitmap(300 * Math.max(1, texts.length), 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int i = 0; i < texts.length; i++) {
            // Each text becomes a 300x300 module matrix, and its set cells are painted black at an
            // x offset of 300*i, so the second code fills columns 300 to 599.
            BitMatrix matrix = new QRCodeWriter().encode(texts[i], BarcodeFormat.QR_CODE, 300, 300);
            for (int x = 0; x < 300; x++) {
                for (int y = 0; y < 300; y++) {
                    if (matrix.get(x, y)) bitmap.setPixel(300 * i + x, y, Color.BLACK);
                }
            }
        }
        // The nanoTime suffix keeps files from separate calls apart within the shared cache
        // directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the black and white modules reach the decoder exactly as drawn;
            // the quality argument has no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Picks the picture from the album screen and waits for the decode on the worker thread. */
    private static ScanActivity scanFromAlbum(File file) throws Exception {
        // Camera permission is granted before the screen is built; without it the screen closes at
        // once, as the no-permission test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        find(activity.getWindow().getDecorView(), "相册").performClick();
        // The album button must have started the image grid picker for a result; this is the
        // intent the simulated answer below replies to.
        Intent toAlbum = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ImageGridActivity.class.getName(), toAlbum.getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The reply carries a one-item list under the picker's result key, pointing at the
        // generated file.
        shadowOf(activity).receiveResult(toAlbum, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", items));
        // Decoding runs on a worker thread, so the loop sleeps 50 ms and drains the main looper up
        // to 100 times, about 5 seconds. It stops early when the screen finishes (a code was
        // found) or an alert is shown (none was found).
        for (int i = 0; i < 100 && !activity.isFinishing() && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return activity;
    }

    /** A QR picture chosen from the album returns its text to the caller. */
    @Test
    public void qrPictureFromAlbumReturnsItsText() throws Exception {
        ScanActivity activity = scanFromAlbum(picture("https://site.example/join?g=42"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://site.example/join?g=42", shadowOf(activity).getResultIntent().getStringExtra("data"));
    }

    @Test
    public void pictureWithoutCodeShowsNotFound() throws Exception {
        // With no texts the picture is a plain white 300x300 image, so nothing can be decoded.
        ScanActivity activity = scanFromAlbum(picture());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.module_scan_qrcode_not_found), shadowOf(dialog).getMessage().toString());
        // A failed decode leaves the screen open, so the user can pick again.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void noCameraPermissionClosesTheScreen() {
        // No camera permission is granted here, and the screen finishes during setup.
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }

    /** Two codes in a camera frame: an icon on each, and the one the user taps is returned. */
    @Test
    public void twoCodesInTheCameraFrameLetTheUserChoose() throws Exception {
        // Points the camera path at a 600x300 image holding two codes; the finally block clears
        // the property so later tests do not see it.
        System.setProperty("mpaas.scan.frame", picture("first-code", "second-code").getAbsolutePath());
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
            // Draining the main looper lets the frame's decode results post their icons to the
            // view tree.
            ShadowLooper.idleMainLooper();
            List<MyIconView> icons = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), icons);
            assertEquals(2, icons.size());
            // The order of the two icons is not assumed, so the one for "second-code" is picked by
            // its decoded text.
            MyIconView second = icons.get(0).getResult().getText().equals("second-code") ? icons.get(0) : icons.get(1);
            second.performClick();
            assertEquals("second-code", shadowOf(activity).getResultIntent().getStringExtra("data"));
        } finally {
            System.clearProperty("mpaas.scan.frame");
        }
    }

    /**
     * Adds every MyIconView in the tree to out, visiting each parent before its children and
     * descending into every ViewGroup.
     */
    private static void collect(View view, List<MyIconView> out) {
        if (view instanceof MyIconView) out.add((MyIconView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
