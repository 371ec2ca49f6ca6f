/*
 * Shows the items of ImagePicker's preview list in a ViewPager, starting at the
 * selected_image_position extra, and lets the user select or deselect the page on show and tick
 * the original-image box. Selection goes through ImagePicker.addSelectedImageItem; the activity
 * registers as a listener in onCreate and removes itself in onDestroy, so each change reported
 * there runs refreshViews to update the check box, title and button. Confirming returns RESULT_OK
 * with the selection and isOrigin; the back key or back button returns RESULT_ORIGIN with isOrigin
 * alone.
 */
package com.zalvavo.module_media_picker.imagepicker.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zalvavo.module_media_picker.R;
import com.zalvavo.module_media_picker.imagepicker.ImagePicker;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;
import com.zalvavo.module_media_picker.imagepicker.view.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;

/**
 * 大图预览：左右滑动查看 ImagePicker 的预览列表，可选中/取消当前图片、选原图，
 * 完成时带选中的图片返回（RESULT_OK），返回键只带回原图选项（1005）
 */
public class ImagePreviewActivity extends AppCompatActivity implements ImagePicker.OnImageSelectedListener {

    public static final int RESULT_ORIGIN = 1005;

    private ImagePicker imagePicker;
    /**
     * The same list object as ImagePicker's preview list, not a copy; the pager reads it directly.
     */
    private ArrayList<ImageItem> mImageItems;
    /**
     * Page on show; kept in step by onPageSelected and used by toggleCurrent and complete.
     */
    private int mCurrentPosition = 0;
    private boolean isOrigin;

    private ViewPager mViewPager;
    private TextView mTitleCount;
    private TextView mBtnOk;
    private CheckBox mCbCheck;
    private CheckBox mCbOrigin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_media_picker_activity_image_preview);
        imagePicker = ImagePicker.getInstance();
        imagePicker.addOnImageSelectedListener(this);
        mImageItems = imagePicker.getPreviewImageItems();
        mCurrentPosition = getIntent().getIntExtra("selected_image_position", 0);
        // Starting state of the original-image box, passed in by the caller.
        isOrigin = getIntent().getBooleanExtra("isOrigin", false);

        mViewPager = findViewById(R.id.viewpager);
        mTitleCount = findViewById(R.id.tv_des);
        mBtnOk = findViewById(R.id.btn_ok);
        mCbCheck = findViewById(R.id.cb_check);
        mCbOrigin = findViewById(R.id.cb_origin);

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes through onBackPressed so both back paths return the same RESULT_ORIGIN
                // result.
                onBackPressed();
            }
        });
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                complete();
            }
        });
        // When originals aren't supported the box is hidden, but its checked state is still put in
        // the result.
        mCbOrigin.setVisibility(imagePicker.isSupportOrigin() ? View.VISIBLE : View.GONE);
        mCbOrigin.setChecked(isOrigin);
        mCbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleCurrent();
            }
        });

        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageItems.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page object is the view itself, as returned by instantiateItem.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page gets a new PhotoView; destroyItem removes it when the pager drops the
                // page.
                PhotoView photoView = new PhotoView(ImagePreviewActivity.this);
                Glide.with(ImagePreviewActivity.this).load(new File(mImageItems.get(position).path)).into(photoView);
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
                refreshViews();
            }
        });
        // Without smooth scroll; onPageSelected isn't called when the start page is already
        // current (position 0), so refreshViews runs once directly below.
        mViewPager.setCurrentItem(mCurrentPosition, false);
        refreshViews();
    }

    private void toggleCurrent() {
        ImageItem item = mImageItems.get(mCurrentPosition);
        boolean selected = imagePicker.isSelect(item);
        // Deselecting is always allowed; selecting is refused once the count reaches the limit.
        // E.g. limit 9 with 9 selected: a tap on an unselected page shows the toast.
        if (!selected && imagePicker.getSelectImageCount() >= imagePicker.getSelectLimit()) {
            Toast.makeText(this, getString(R.string.module_media_picker_select_limit, imagePicker.getSelectLimit()), Toast.LENGTH_SHORT).show();
            // The CheckBox already toggled itself on the tap, so it is unchecked again to match
            // the unchanged selection.
            mCbCheck.setChecked(false);
            return;
        }
        // On success the listener callback runs refreshViews, which sets the box from the stored
        // selection.
        imagePicker.addSelectedImageItem(mCurrentPosition, item, !selected);
    }

    /**
     * 完成：没有选中任何图片时选中当前这张
     */
    private void complete() {
        // E.g. confirming with nothing selected while on the third page selects that page's item,
        // so the result isn't empty while the list has items.
        if (imagePicker.getSelectImageCount() == 0 && mImageItems.size() > 0) {
            imagePicker.addSelectedImageItem(mCurrentPosition, mImageItems.get(mCurrentPosition), true);
        }
        Intent intent = new Intent();
        intent.putExtra("extra_result_items", imagePicker.getSelectedImages());
        intent.putExtra("isOrigin", mCbOrigin.isChecked());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void refreshViews() {
        // Title shows the 1-based page and the total, e.g. page index 2 of 10 shows 3 and 10.
        mTitleCount.setText(getString(R.string.module_media_picker_preview_image_count, mCurrentPosition + 1, mImageItems.size()));
        // Guards the get on an empty list.
        if (mImageItems.size() > 0) {
            mCbCheck.setChecked(imagePicker.isSelect(mImageItems.get(mCurrentPosition)));
        }
        int count = imagePicker.getSelectImageCount();
        // Shows the count when anything is selected, and the plain complete text otherwise.
        mBtnOk.setText(count > 0 ? getString(R.string.module_media_picker_select_complete, count)
                : getString(R.string.module_media_picker_complete));
    }

    @Override
    public void onImageSelected(int position, ImageItem item, boolean isAdd) {
        refreshViews();
    }

    @Override
    public void onImageSelectedReplace(int position, ImageItem imageItem) {
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("isOrigin", mCbOrigin.isChecked());
        setResult(RESULT_ORIGIN, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistered here because ImagePicker is process-wide and would otherwise keep calling
        // back into a destroyed activity.
        imagePicker.removeOnImageSelectedListener(this);
        super.onDestroy();
    }
}
