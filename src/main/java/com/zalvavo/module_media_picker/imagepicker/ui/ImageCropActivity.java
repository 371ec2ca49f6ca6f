/*
 * Loads the first selected image, scaled down on decode, into a CropImageView; on confirm it
 * writes the crop as a JPEG to the cache directory, rewrites that selected ImageItem in place to
 * point at the new file, and returns RESULT_CROP with the path and the selection list. An empty
 * selection or an undecodable file closes the screen at once.
 */
package com.zalvavo.module_media_picker.imagepicker.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvavo.module_media_picker.R;
import com.zalvavo.module_media_picker.imagepicker.ImagePicker;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;
import com.zalvavo.module_media_picker.imagepicker.bean.MediaType;
import com.zalvavo.module_media_picker.imagepicker.util.Utils;
import com.zalvavo.module_media_picker.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 裁剪 ImagePicker 中选中的第一张图片；完成时以 1004 返回裁剪后的文件路径
 * （extra_result_crop_image_path）和路径已替换的选中列表（extra_result_items）
 */
public class ImageCropActivity extends AppCompatActivity implements View.OnClickListener {

    public static final int RESULT_CROP = 1004;
    public static final String EXTRA_CROP_IMAGE_PATH = "extra_result_crop_image_path";
    /**
     * Longest side allowed for the bitmap decoded for cropping.
     */
    private static final int MAX_SIDE = 2048;

    private CropImageView mCropImageView;
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_media_picker_activity_image_crop);
        mCropImageView = findViewById(R.id.cv_crop_image);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);

        ArrayList<ImageItem> selected = ImagePicker.getInstance().getSelectedImages();
        if (selected.isEmpty()) {
            finish();
            return;
        }
        // Only the first selected item is cropped; any others stay unchanged.
        String path = selected.get(0).path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the dimensions, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the long side fits: 5000×3000 gives 5000 > 2048 → 2, 2500
        // > 2048 → 4, then 1250 stops, so it decodes at about 1250×750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        mBitmap = BitmapFactory.decodeFile(path, options);
        // Null when the file can't be decoded; the screen shows a toast and closes.
        if (mBitmap == null) {
            Toast.makeText(this, R.string.module_media_picker_crop_fail, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mCropImageView.setImageBitmap(mBitmap);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (v.getId() == R.id.btn_ok) {
            saveCrop();
        }
    }

    private void saveCrop() {
        Bitmap crop = mCropImageView.getCropBitmap();
        // On failure the screen stays open so the crop can be tried again.
        if (crop == null) {
            Toast.makeText(this, R.string.module_media_picker_crop_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(), "crop");
        dir.mkdirs();
        // Falls back to the internal cache when no external cache directory is available.
        File file = new File(dir, Utils.getMediaFileName(MediaType.IMAGE));
        // try-with-resources closes the stream on success and on failure; an IOException leaves
        // the screen open with a toast.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            crop.compress(Bitmap.CompressFormat.JPEG, 90, fos);
        } catch (IOException e) {
            Toast.makeText(this, R.string.module_media_picker_crop_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        ImagePicker imagePicker = ImagePicker.getInstance();
        ImageItem item = imagePicker.getSelectedImages().get(0);
        // The shared ImageItem is changed in place, so ImagePicker's selection now points to the
        // cropped file; since equality uses path, this item no longer equals objects holding the
        // old path.
        item.path = file.getAbsolutePath();
        item.name = file.getName();
        item.width = crop.getWidth();
        item.height = crop.getHeight();
        item.size = file.length();
        item.mimeType = "image/jpeg";

        Intent intent = new Intent();
        intent.putExtra(EXTRA_CROP_IMAGE_PATH, file.getAbsolutePath());
        // Same extra key the preview screen uses for its selection result.
        intent.putExtra("extra_result_items", imagePicker.getSelectedImages());
        setResult(RESULT_CROP, intent);
        finish();
    }
}
