/*
 * Exercises the image picker with native Robolectric graphics. A content provider registered under
 * the "media" authority serves image and video rows from static lists, and helpers write real JPEG
 * files and register them there. Tests configure the ImagePicker singleton, open ImageGridActivity
 * and poll the main looper until background loading sets the grid adapter. They then click through
 * cells, the folder list, preview, crop and the editor, and read results from each activity's
 * shadow. The rows and the picker's selection are static, so setUp clears both before each test.
 */
package com.zalvavo.module_media_picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.zalvavo.module_media_picker.imageedit.IMGEditActivity;
import com.zalvavo.module_media_picker.imagepicker.ImagePicker;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;
import com.zalvavo.module_media_picker.imagepicker.bean.MediaType;
import com.zalvavo.module_media_picker.imagepicker.ui.ImageCropActivity;
import com.zalvavo.module_media_picker.imagepicker.ui.ImageGridActivity;
import com.zalvavo.module_media_picker.imagepicker.ui.ImagePreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册选图与裁剪、编辑：MediaStore 由一个只读的 media 提供者代替，图片是真实文件
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImagePickerTest {

    /** MediaStore 的图片表：每行一张磁盘上的图片 */
    public static class MediaProvider extends ContentProvider {
        /**
         * Image rows in list order. MatrixCursor rejects a row whose length differs from the
         * column count, so each row's seven values (name, path, size, width, height, MIME type,
         * added time) must match the projection the picker queries with.
         */
        static final List<Object[]> ROWS = new ArrayList<>();
        /**
         * Video rows, with the same seven-column layout as ROWS.
         */
        static final List<Object[]> VIDEOS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Builds the cursor on the caller's projection and ignores selection and sort, so the
            // result order is list order. A URI other than the two media tables returns an empty
            // cursor.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                for (Object[] row : ROWS) cursor.addRow(row);
            } else if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                for (Object[] row : VIDEOS) cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // The provider is read-only: type, insert, delete and update do nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted up front, so the picker's storage permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MediaProvider.ROWS.clear();
        MediaProvider.VIDEOS.clear();
        // "media" is the authority of the MediaStore URIs, so the picker's queries reach
        // MediaProvider.
        ShadowContentResolver.registerProviderInternal("media", new MediaProvider());
        // The selection lives in the ImagePicker singleton and would otherwise carry over from the
        // previous test.
        ImagePicker.getInstance().getSelectedImages().clear();
    }

    /** 在 dir 下存一张 w×h 的单色图片，并登记到相册（按加入时间倒序排在前面） */
    private String addPicture(String dir, String name, int w, int h, long addTime) throws Exception {
        File folder = new File(app.getExternalFilesDir(null), dir);
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // A blue fill gives the editor test a known background: a low red channel where nothing
        // was drawn.
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Inserted at index 0, so the last one added comes first. For example, adding a, b, c
        // gives rows c, b, a. The addTime value is stored in the row but never used to sort it.
        MediaProvider.ROWS.add(0, new Object[]{name, file.getAbsolutePath(), file.length(), w, h, "image/jpeg", addTime});
        return file.getAbsolutePath();
    }

    /** 存一段视频文件，时长由 Robolectric 的 MediaMetadataRetriever 给出 */
    private void addVideo(String name, int seconds) throws Exception {
        File file = new File(app.getExternalFilesDir(null), "Movies/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Sixteen zero bytes. The length is recorded only through the metadata below.
            out.write(new byte[16]);
        }
        // The duration is stored in milliseconds, so 121 seconds becomes "121000".
        ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(seconds * 1000L));
        // Appended, not prepended, so grid positions follow call order. Width and height are 0.
        MediaProvider.VIDEOS.add(new Object[]{name, file.getAbsolutePath(), 16L, 0, 0, "video/mp4", 1L});
    }

    private ImageGridActivity openGrid(boolean multi, boolean crop, int limit) throws Exception {
        return openGrid(multi, crop, limit, MediaType.IMAGE);
    }

    /** 像调用方那样设置 ImagePicker 后打开相册，等后台读完 */
    private ImageGridActivity openGrid(boolean multi, boolean crop, int limit, int mediaType) throws Exception {
        ImagePicker picker = ImagePicker.getInstance();
        // Set before the activity is built, so its creation sees these settings.
        picker.setCrop(crop);
        picker.setShowCamera(false);
        picker.setSelectLimit(limit);
        picker.setMultiMode(multi);
        picker.setShowMediaType(mediaType);
        ImageGridActivity activity = Robolectric.buildActivity(ImageGridActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridview);
        // Polls up to 100 times at 20 ms each, about 2 seconds. Idling the main looper runs the
        // callbacks the background loader posted. The loop ends quietly on timeout, and a missing
        // adapter then fails the caller's assertions.
        for (int i = 0; i < 100 && grid.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static void waitUntilFinished(Activity activity) throws Exception {
        // Polls for up to about 4 seconds (200 rounds of 20 ms) until the activity finishes. It
        // does not fail on timeout.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static View cell(ImageGridActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.gridview);
        // Asks the adapter for a new view, so clicks go through the adapter's own listeners. The
        // position counts within the folder currently shown.
        return grid.getAdapter().getView(position, null, grid);
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<ImageItem> items(Intent data) {
        // The picker returns the chosen items as a serializable list under extra_result_items.
        return (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
    }

    @Test
    public void pickTwoPicturesByFolderAndConfirm() throws Exception {
        // Added in the order a, b, c, so the grid shows c, b, a.
        String small = addPicture("DCIM/Camera", "a.jpg", 40, 30, 100);
        String large = addPicture("DCIM/Camera", "b.jpg", 3000, 200, 200);
        addPicture("Pictures/Work", "c.jpg", 30, 30, 300);
        ImageGridActivity activity = openGrid(true, false, 9);
        GridView grid = activity.findViewById(R.id.gridview);
        TextView dir = activity.findViewById(R.id.btn_dir);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("全部图片", dir.getText().toString());

        // 切换到 Camera 文件夹（文件夹列表：全部、Work、Camera 按最新图片排序）
        dir.performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        ListView folders = popup.getContentView().findViewById(R.id.listView);
        assertEquals(3, folders.getAdapter().getCount());
        // Position 2 of the folder list is Camera.
        folders.performItemClick(null, 2, 2);
        assertEquals("Camera", dir.getText().toString());
        assertEquals(2, grid.getAdapter().getCount());

        // In the Camera folder, cell 0 is b and cell 1 is a, so the result lists b first and a
        // second.
        cell(activity, 0).findViewById(R.id.cb_check).performClick();
        cell(activity, 1).findViewById(R.id.cb_check).performClick();
        TextView ok = activity.findViewById(R.id.tv_ok);
        assertEquals("完成(2)", ok.getText().toString());
        ok.performClick();
        waitUntilFinished(activity);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<ImageItem> result = items(shadowOf(activity).getResultIntent());
        assertEquals(2, result.size());
        assertEquals(small, result.get(1).path);
        // 长边超过2600的图片换成压缩后的副本
        assertNotEquals(large, result.get(0).path);
        // The 3000×200 picture is scaled so its long side is 2600. Both the new file and the
        // returned width reflect this.
        assertEquals(2600, BitmapFactory.decodeFile(result.get(0).path).getWidth());
        assertEquals(2600, result.get(0).width);
    }

    @Test
    public void emptyAlbumAndSelectLimit() throws Exception {
        ImageGridActivity empty = openGrid(true, false, 9);
        GridView grid = empty.findViewById(R.id.gridview);
        assertEquals(0, grid.getAdapter().getCount());
        // With nothing selected, the button is disabled and shows its plain label without a count.
        assertFalse(empty.findViewById(R.id.tv_ok).isEnabled());
        assertEquals("发送", ((TextView) empty.findViewById(R.id.tv_ok)).getText().toString());
        // Closed before the second grid opens.
        empty.finish();

        addPicture("DCIM", "a.jpg", 10, 10, 1);
        addPicture("DCIM", "b.jpg", 10, 10, 2);
        ImageGridActivity activity = openGrid(true, false, 1);
        // The limit is 1. The second tick is refused with a toast and the count stays at 1.
        cell(activity, 0).findViewById(R.id.cb_check).performClick();
        cell(activity, 1).findViewById(R.id.cb_check).performClick();
        assertEquals("最多选择1项", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ImagePicker.getInstance().getSelectImageCount());
        // 已选的可以取消
        cell(activity, 0).findViewById(R.id.cb_check).performClick();
        assertEquals(0, ImagePicker.getInstance().getSelectImageCount());
    }

    @Test
    public void videosOfOneSecondToTwoMinutesOnly() throws Exception {
        // Registered in the order long, short, ok, so they appear at cells 0, 1 and 2. The
        // durations are 121 s (over two minutes), 0 s (under one second) and 30 s.
        addVideo("long.mp4", 121);
        addVideo("short.mp4", 0);
        addVideo("ok.mp4", 30);
        ImageGridActivity activity = openGrid(true, false, 9, MediaType.VIDEO);
        assertEquals(3, activity.<GridView>findViewById(R.id.gridview).getAdapter().getCount());
        cell(activity, 0).findViewById(R.id.cb_check).performClick();
        assertEquals("视频过长，请选择较短的视频", ShadowToast.getTextOfLatestToast());
        cell(activity, 1).findViewById(R.id.cb_check).performClick();
        assertEquals("视频过短，请重新选择", ShadowToast.getTextOfLatestToast());
        cell(activity, 2).findViewById(R.id.cb_check).performClick();
        assertEquals("ok.mp4", ImagePicker.getInstance().getSelectedImages().get(0).name);
        assertEquals(1, ImagePicker.getInstance().getSelectImageCount());
    }

    @Test
    public void previewSelectsAndReturnsThroughTheGrid() throws Exception {
        String older = addPicture("DCIM", "a.jpg", 10, 10, 1);
        addPicture("DCIM", "b.jpg", 10, 10, 2);
        ImageGridActivity grid = openGrid(true, false, 9);
        // In multi mode, tapping a thumbnail opens the preview instead of selecting. Cell 1 is the
        // older picture a.
        cell(grid, 1).findViewById(R.id.iv_thumb).performClick();
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), started.getComponent().getClassName());

        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, started).setup().get();
        // The counter shows the 1-based position out of the total, so the second cell reads "2/2".
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_des)).getText().toString());
        preview.findViewById(R.id.cb_check).performClick();
        assertEquals("完成(1)", ((TextView) preview.findViewById(R.id.btn_ok)).getText().toString());
        preview.findViewById(R.id.btn_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());

        // The preview's result is fed back to the grid, which finishes at once with code 1004 and
        // returns the picture selected in the preview.
        shadowOf(grid).receiveResult(started, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        assertTrue(grid.isFinishing());
        assertEquals(1004, shadowOf(grid).getResultCode());
        assertEquals(older, items(shadowOf(grid).getResultIntent()).get(0).path);
    }

    @Test
    public void singlePickWithCropReturnsTheCroppedPicture() throws Exception {
        addPicture("DCIM", "a.jpg", 200, 100, 1);
        ImageGridActivity grid = openGrid(false, true, 9);
        // In single mode with crop on, tapping a thumbnail opens the crop screen.
        cell(grid, 0).findViewById(R.id.iv_thumb).performClick();
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), started.getComponent().getClassName());

        // visible() attaches the views so the crop view gets a size, and idling lets its layout
        // run before confirming.
        ImageCropActivity crop = Robolectric.buildActivity(ImageCropActivity.class, started).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        crop.findViewById(R.id.btn_ok).performClick();
        assertEquals(ImageCropActivity.RESULT_CROP, shadowOf(crop).getResultCode());
        String cropped = shadowOf(crop).getResultIntent().getStringExtra("extra_result_crop_image_path");
        Bitmap bitmap = BitmapFactory.decodeFile(cropped);
        // 裁剪框是正方形，图片至少放大到盖住它：取出的是以图片中心为中心的 100×100
        assertEquals(100, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());

        // The grid turns RESULT_CROP into RESULT_OK and returns the cropped file's path as its
        // only item.
        shadowOf(grid).receiveResult(started, ImageCropActivity.RESULT_CROP, shadowOf(crop).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        assertEquals(cropped, items(shadowOf(grid).getResultIntent()).get(0).path);
    }

    @Test
    public void editorSavesTheDrawingToANewPictureOrOverTheOriginal() throws Exception {
        String path = addPicture("DCIM", "photo.jpg", 240, 240, 1);
        Intent intent = new Intent(app, IMGEditActivity.class).putExtra("IMAGE_PATH", path)
                .putExtra("IMAGE_ENCODING_TYPE", 1);
        ActivityController<IMGEditActivity> controller = Robolectric.buildActivity(IMGEditActivity.class, intent).setup().visible();
        IMGEditActivity edit = controller.get();
        View image = edit.findViewById(R.id.img_view);
        // The view is laid out at exactly 240×240, the picture's own size, so the touch points
        // land on the matching picture pixels.
        image.layout(0, 0, 240, 240);
        long t = System.currentTimeMillis();
        // A press at (20,120) and a release at (220,120) draw one horizontal stroke across row
        // 120.
        image.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 20, 120, 0));
        image.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 220, 120, 0));
        edit.findViewById(R.id.tv_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        String out = shadowOf(edit).getResultIntent().getStringExtra("OUT_FILE_PATH");
        assertTrue(out.endsWith(".png"));
        Bitmap saved = BitmapFactory.decodeFile(out);
        // A pixel on the stroke has a high red channel. The pixel at (120,60) was not drawn on and
        // keeps the blue fill's low red.
        assertTrue(Color.red(saved.getPixel(120, 120)) > 200);
        assertTrue(Color.red(saved.getPixel(120, 60)) < 30);

        // Same picture with IS_COVER_ORIGIN_IMG set. Confirming without drawing returns the
        // original path rather than a new file.
        IMGEditActivity cover = Robolectric.buildActivity(IMGEditActivity.class,
                new Intent(intent).putExtra("IS_COVER_ORIGIN_IMG", true)).setup().get();
        cover.findViewById(R.id.tv_done).performClick();
        assertEquals(path, shadowOf(cover).getResultIntent().getStringExtra("OUT_FILE_PATH"));
    }
}
