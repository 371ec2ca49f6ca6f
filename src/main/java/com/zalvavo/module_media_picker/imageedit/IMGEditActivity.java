package com.zalvavo.module_media_picker.imageedit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvavo.module_media_picker.R;
import com.zalvavo.module_media_picker.imagepicker.bean.MediaType;
import com.zalvavo.module_media_picker.imagepicker.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片编辑（涂鸦）：打开 IMAGE_PATH 的图片，完成时保存并以 RESULT_OK 返回 OUT_FILE_PATH。
 * IS_COVER_ORIGIN_IMG 为 true 时覆盖原图，否则另存一张；IMAGE_ENCODING_TYPE 为1时存 PNG，否则 JPEG
 */
public class IMGEditActivity extends AppCompatActivity implements View.OnClickListener {

    public static final String EXTRA_IMAGE_PATH = "IMAGE_PATH";
    public static final String EXTRA_IS_COVER_ORIGIN_IMG = "IS_COVER_ORIGIN_IMG";
    public static final String EXTRA_ENCODING_TYPE = "IMAGE_ENCODING_TYPE";
    public static final String OUT_FILE_PATH = "OUT_FILE_PATH";
    private static final int PNG = 1;

    private IMGView mImgView;
    private String mImagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_media_picker_activity_img_edit);
        mImgView = findViewById(R.id.img_view);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_done).setOnClickListener(this);
        findViewById(R.id.btn_undo).setOnClickListener(this);

        mImagePath = getIntent().getStringExtra(EXTRA_IMAGE_PATH);
        Bitmap bitmap = mImagePath == null ? null : BitmapFactory.decodeFile(mImagePath);
        if (bitmap == null) {
            Toast.makeText(this, R.string.module_media_picker_image_load_fail, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        mImgView.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == R.id.btn_undo) {
            mImgView.undo();
        } else if (id == R.id.tv_done) {
            save();
        }
    }

    private void save() {
        boolean png = getIntent().getIntExtra(EXTRA_ENCODING_TYPE, 0) == PNG;
        File file;
        if (getIntent().getBooleanExtra(EXTRA_IS_COVER_ORIGIN_IMG, false)) {
            file = new File(mImagePath);
        } else {
            String name = Utils.getMediaFileName(MediaType.IMAGE);
            if (png) name = name.replace(".jpg", ".png");
            file = new File(new File(mImagePath).getParentFile(), name);
        }
        Bitmap bitmap = mImgView.saveBitmap();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            Toast.makeText(this, R.string.module_media_picker_image_save_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(OUT_FILE_PATH, file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }
}
