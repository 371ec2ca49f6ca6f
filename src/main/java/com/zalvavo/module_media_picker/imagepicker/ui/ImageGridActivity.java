/*
 * Shows the device's media as a grid filtered by folder, lets the user pick one item or several up
 * to a limit, and returns the picks to the caller as an activity result. Once storage permission
 * is granted, it finds its views, builds the adapters, registers with the shared ImagePicker
 * singleton and starts an ImageDataSource. The data source's onImagesLoaded callback then fills
 * the grid and the folder list. Selection state lives in ImagePicker, and this activity follows
 * its onImageSelected and onImageSelectedReplace callbacks to update the footer and the grid. The
 * screen closes through compressImage, which may shrink large images on a background thread before
 * returnDataAndClose sets the result, or through the preview, crop and camera results handled in
 * onActivityResult.
 */
package com.zalvavo.module_media_picker.imagepicker.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.zalvavo.module_media_picker.R;
import com.zalvavo.module_media_picker.imagepicker.ImageDataSource;
import com.zalvavo.module_media_picker.imagepicker.ImagePicker;
import com.zalvavo.module_media_picker.imagepicker.adapter.ImageFolderAdapter;
import com.zalvavo.module_media_picker.imagepicker.adapter.ImageGridAdapter;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageFolder;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;
import com.zalvavo.module_media_picker.imagepicker.bean.MediaType;
import com.zalvavo.module_media_picker.imagepicker.util.ImageCompressorUtil;
import com.zalvavo.module_media_picker.imagepicker.util.Utils;
import com.zalvavo.module_media_picker.imagepicker.view.FolderPopUpWindow;
import com.zalvavo.module_media_picker.imagepicker.view.MediaPickerLoadingDialog;
import com.zalvavo.module_permission.PermissionRequestCallback;
import com.zalvavo.module_permission.PermissionRequestManagerUtils;
import com.zalvavo.module_permission.Permissions;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the grid click listener, the media-load listener and the selection
 * listener, so all three flows land on the fields below.
 */
public class ImageGridActivity extends AppCompatActivity implements ImageGridAdapter.OnImageItemClickListener, ImageDataSource.OnImagesLoadedListener, ImagePicker.OnImageSelectedListener {

    public static final int REQUEST_PERMISSION_STORAGE = 0x01;
    public static final int REQUEST_PERMISSION_CAMERA = 0x02;
    protected static final int CUT_IMG_SUCCESS = 1;
    /**
     * Read once in the permission callback into encodingType, which defaults to 0 when the caller
     * sends nothing.
     */
    public static final String EXTRA_ENCODING_TYPE = "IMAGE_ENCODING_TYPE";
    /**
     * Result extra key that carries isOrigin back to the caller on the RESULT_OK and 1004 result
     * paths.
     */
    public static final String EXTRA_ORIGINAL_PICTURE = "ORIGINAL_PICTURE";
    /**
     * Extra key read from returned intents to get a file path, both for a captured photo and for a
     * successful result of request 224.
     */
    public static final String OUT_FILE_PATH = "OUT_FILE_PATH";

    private int encodingType = 0;
    /**
     * True when the user asks for original files; compressImage then skips resizing. The flag is
     * also sent to the preview screen and returned to the caller.
     */
    private boolean isOrigin = false;
    private ImagePicker imagePicker;

    private GridView mGridView;
    private View mFooterBar;
    private Button switchDirBtn;

    private TextView okText;
    private RelativeLayout topBarLayout;
    private AppCompatCheckBox orgPictureCheckBox;
    private AppCompatButton previewBtn;

    private ImageFolderAdapter mImageFolderAdapter;
    private ImageGridAdapter mImageGridAdapter;
    private FolderPopUpWindow mFolderPopupWindow;
    /**
     * Stays null until onImagesLoaded runs, and the folder button ignores clicks until then.
     */
    private List<ImageFolder> mImageFolders;

    /**
     * Shown while media loads, where onImagesLoaded dismisses it, and again while compressImage
     * resizes images off the main thread.
     */
    private MediaPickerLoadingDialog loadingDlg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_media_picker_activity_image_grid);

        topBarLayout = findViewById(R.id.top_bar);

        loadingDlg = new MediaPickerLoadingDialog(this);


        ImmersionBar.with(this)
                .statusBarColor(R.color.module_media_picker_color_image_grid_header)
                .navigationBarColor(R.color.module_media_picker_color_image_grid_header)
                .init();

        // Only the top bar is looked up before this call. imagePicker, the adapters and the other
        // views are set only in the success callback, so they stay null when permission is refused
        // and that path finishes the activity.
        PermissionRequestManagerUtils.getInstance().requestRuntimePermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE,
                new PermissionRequestCallback() {

                    @Override
                    public void onPermissionRequestSuccess(List<String> permissions) {
                        loadingDlg.show();
                        imagePicker = ImagePicker.getInstance();
                        // ImagePicker is a process-wide singleton, so clear() runs before this
                        // screen registers for its selection callbacks.
                        imagePicker.clear();
                        imagePicker.addOnImageSelectedListener(ImageGridActivity.this);


                        okText = findViewById(R.id.tv_ok);
                        switchDirBtn = findViewById(R.id.btn_dir);
                        previewBtn = findViewById(R.id.btn_preview);
                        mGridView = findViewById(R.id.gridview);
                        orgPictureCheckBox = findViewById(R.id.cb_origin);
                        // The later isSupportOrigin check sets the same checkbox visibility again,
                        // so that later line decides what the user sees.
                        orgPictureCheckBox.setVisibility(imagePicker.getShowMediaType() == MediaType.VIDEO ? View.GONE : View.VISIBLE);
                        mFooterBar = findViewById(R.id.footer_bar);

                        okText.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);
                        previewBtn.setVisibility(imagePicker.isMultiMode() ? View.VISIBLE : View.GONE);

                        // Both adapters start with no data. The grid adapter is attached to
                        // mGridView only in onImagesLoaded.
                        mImageGridAdapter = new ImageGridAdapter(ImageGridActivity.this, null);
                        mImageFolderAdapter = new ImageFolderAdapter(ImageGridActivity.this, null);

                        // Passing no item makes the footer show the current selection count. This
                        // call must come after okText, previewBtn and mImageGridAdapter are set,
                        // because onImageSelected uses all three.
                        onImageSelected(0, null, false);

                        // The instance is not kept. Its results arrive through onImagesLoaded on
                        // this activity.
                        new ImageDataSource(ImageGridActivity.this, null, ImageGridActivity.this);

                        encodingType = getIntent().getIntExtra(EXTRA_ENCODING_TYPE, 0);

                        orgPictureCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                isOrigin = b;
                            }
                        });

                        orgPictureCheckBox.setVisibility(imagePicker.isSupportOrigin() ? View.VISIBLE : View.GONE);


                    }

                    @Override
                    public void onPermissionRequestFail(List<String> permissions) {
                        // The toast uses the application context because the activity finishes
                        // right after.
                        Toast.makeText(getApplicationContext(), PermissionRequestManagerUtils.getInstance().getPermissionToast(ImageGridActivity.this, permissions), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
                , Permissions.getStorageBeforeRequestContent(this, 3)
                , Permissions.getStorageAfterRequestContent(this, 3));


    }

    @Override
    protected void onDestroy() {
        // imagePicker is still null when permission was never granted, so the listener is removed
        // only if it was added.
        if (imagePicker != null) {
            imagePicker.removeOnImageSelectedListener(this);
        }
        super.onDestroy();
    }


    /**
     * Routes a click by the id of the view that was clicked.
     */
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_ok) {
            compressImage();
        } else if (i == R.id.btn_dir) {
            if (mImageFolders == null) {
                return;
            }

            //点击文件夹按钮
            createPopupFolderList();
            // The folder adapter is shared with the newly built popup, so it is given the latest
            // folder list before the popup shows.
            mImageFolderAdapter.refreshData(mImageFolders);  //刷新数据
            if (mFolderPopupWindow.isShowing()) {
                mFolderPopupWindow.dismiss();
            } else {
                mFolderPopupWindow.showAtLocation(mFooterBar, Gravity.NO_GRAVITY, 0, 0);
                //默认选择当前选择的上一个，当目录很多时，直接定位到已选中的条目
                int index = mImageFolderAdapter.getSelectIndex();
                // With the folder at index 5 selected, the list scrolls to index 4 so one row
                // above the selected one stays visible. Index 0 stays 0, which avoids a negative
                // index.
                index = index == 0 ? index : index - 1;
                mFolderPopupWindow.setSelection(index);
                // The arrow is switched to point up while the list is open. The popup's dismiss
                // listener in createPopupFolderList switches it back down, with the same 12 by 7
                // dp bounds.
                Drawable nav_up = ContextCompat.getDrawable(this, R.drawable.module_media_picker_triangle_top);
                nav_up.setBounds(0, 0, Utils.dip2px(12), Utils.dip2px(7));
                switchDirBtn.setCompoundDrawables(null, null, nav_up, null);
            }

        } else if (i == R.id.btn_preview) {
            Intent intent = new Intent(ImageGridActivity.this, ImagePreviewActivity.class);
            // ArrayList.clone gives the preview its own list object, although it holds the same
            // ImageItem instances as the selection.
            imagePicker.setPreviewImageItems(((ArrayList) imagePicker.getSelectedImages().clone()));

            intent.putExtra("isOrigin", isOrigin);

            // Request 1003 is also used by taps on grid items. Its results come back through the
            // else branch of onActivityResult.
            startActivityForResult(intent, 1003);  //进入预览界面
        } else if (i == R.id.btn_close) {
            finish();
        }

    }

    /**
     * Either resizes oversized selected images in the background and then returns, or returns at
     * once when isOrigin is set. In both cases returnDataAndClose finishes the activity.
     */
    private void compressImage() {

        if (!isOrigin) {
            loadingDlg.show();
            // Decoding and compressing run on a plain background thread. The finishing steps are
            // posted back to the UI thread afterwards.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    for (ImageItem imageItem : imagePicker.getSelectedImages()) {

                        // Only images are resized. Videos and GIFs keep their paths and sizes.
                        if (imageItem.mediaType == MediaType.IMAGE) {
                            if (!imageItem.mimeType.equals("image/gif")) {
                                BitmapFactory.Options newOpts = new BitmapFactory.Options();
                                //开始读入图片，此时把options.inJustDecodeBounds 设回true了
                                newOpts.inJustDecodeBounds = true;
                                // With inJustDecodeBounds set, decodeFile reads only the header.
                                // It fills outWidth and outHeight and allocates no pixels.
                                BitmapFactory.decodeFile(imageItem.path, newOpts);//此时返回bm为空
                                int w = newOpts.outWidth;
                                int h = newOpts.outHeight;

                                imageItem.width = w;
                                imageItem.height = h;
                                // For example, a 3000 by 2000 image has w above 2600 and is
                                // compressed, while a 2600 by 2600 image is not, because the test
                                // is strict.
                                if (h > 2600 || w > 2600) {
                                    //压缩
                                    String fileName = Utils.getMediaFileName(MediaType.IMAGE);
                                    // The compressed copy goes to a new file name. From here on
                                    // the item points to that file, and the file's measured size
                                    // replaces the old one.
                                    File file = new ImageCompressorUtil(ImageGridActivity.this).compressToFile(new File(imageItem.path), fileName);
                                    // newOpts still has inJustDecodeBounds set, so this second
                                    // decode also reads only the new dimensions.
                                    BitmapFactory.decodeFile(file.getAbsolutePath(), newOpts);
                                    imageItem.width = newOpts.outWidth;
                                    imageItem.height = newOpts.outHeight;
                                    imageItem.path = file.getAbsolutePath();
                                    imageItem.name = fileName;
                                }

                            }
                        }

                    }

                    // The dialog and finish() must run on the main thread, and they run only after
                    // every item has been processed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDlg.dismiss();
                            returnDataAndClose();
                        }
                    });

                }
            }).start();

        } else {
            returnDataAndClose();
        }


    }


    /**
     * Sends the selected list under extra_result_items, together with the origin flag, with
     * RESULT_OK, then closes.
     */
    private void returnDataAndClose() {
        //返回图片列表
        for (ImageItem imageItem : imagePicker.getSelectedImages()) {
            // Logs each returned item's size and path for debugging only.
            Log.d("picker_dev", "width===" + imageItem.width + "    height=" + imageItem.height + "   path=" + imageItem.path);
        }

        Intent intent = new Intent();
        intent.putExtra("extra_result_items", imagePicker.getSelectedImages());
        intent.putExtra(EXTRA_ORIGINAL_PICTURE, isOrigin);
        setResult(RESULT_OK, intent);  //返回数据
        finish();
    }

    /**
     * 创建弹出的ListView
     */
    private void createPopupFolderList() {
        // Each call builds a new popup bound to the shared folder adapter.
        mFolderPopupWindow = new FolderPopUpWindow(this, mImageFolderAdapter);
        mFolderPopupWindow.setOnItemClickListener(new FolderPopUpWindow.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The choice is stored both in the adapter and in ImagePicker. Single-select taps
                // read getCurrentImageFolderItems, so both must follow the folder the user picked.
                mImageFolderAdapter.setSelectIndex(position);
                imagePicker.setCurrentImageFolderPosition(position);
                mFolderPopupWindow.dismiss();
                ImageFolder imageFolder = (ImageFolder) parent.getAdapter().getItem(position);
                if (null != imageFolder) {
                    mImageGridAdapter.refreshData(imageFolder.images);
                    switchDirBtn.setText(imageFolder.name);
                }
                mGridView.smoothScrollToPosition(0);//滑动到顶部
            }
        });
        // The top bar's height is read when the button is clicked, after layout has run, so it is
        // already measured.
        mFolderPopupWindow.setMargin(topBarLayout.getHeight());
        mFolderPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Drawable nav_up = ContextCompat.getDrawable(ImageGridActivity.this, R.drawable.module_media_picker_triangle_bottom);
                nav_up.setBounds(0, 0, Utils.dip2px(12), Utils.dip2px(7));
                switchDirBtn.setCompoundDrawables(null, null, nav_up, null);
            }
        });
    }

    //图片加载完成
    @Override
    public void onImagesLoaded(List<ImageFolder> imageFolders) {
        // The folders are kept for the folder button and also passed to ImagePicker. The first
        // folder is shown by default. With an empty list the grid gets null data and the button
        // keeps its text.
        this.mImageFolders = imageFolders;
        imagePicker.setImageFolders(imageFolders);
        if (imageFolders.size() == 0) {
            mImageGridAdapter.refreshData(null);
        } else {
            mImageGridAdapter.refreshData(imageFolders.get(0).images);
            switchDirBtn.setText(imageFolders.get(0).name);
        }

        mImageGridAdapter.setOnImageItemClickListener(this);
        // The grid adapter is attached only here, after data and the click listener are in place.
        mGridView.setAdapter(mImageGridAdapter);
        mImageFolderAdapter.refreshData(imageFolders);

        loadingDlg.dismiss();

    }

    //点击的是图片的选择框
    @Override
    public void onImageItemSelectClick(View view, ImageItem imageItem, int position) {
        //根据是否有相机按钮确定位置
        if (imagePicker.isShowCamera()) {
            // When the camera cell sits at grid position 0, image indexes are one lower. For
            // example, tapped position 3 becomes index 2 in the folder's items.
            position = position - 1;
        }

        if (imagePicker.isMultiMode()) {
            // Before a video is selected, its duration from getVideoDurationAsInt must lie between
            // 1 and 2*60 (120). Outside that range a toast is shown and nothing changes.
            if (imageItem.mediaType.equals(MediaType.VIDEO)) {
                if(Utils.getVideoDurationAsInt(imageItem.path)>2*60){
                    Toast.makeText(getApplicationContext(),
                            R.string.module_media_picker_video_long, Toast.LENGTH_SHORT).show();
                    return;
                }
                if(Utils.getVideoDurationAsInt(imageItem.path)<1){
                    Toast.makeText(getApplicationContext(),
                            R.string.module_media_picker_video_short, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            int selectLimit = imagePicker.getSelectLimit();
            boolean contains = imagePicker.getSelectedImages().contains(imageItem);   //点击图片的时候，ImageItem有可能已经存在于选中的图片中

            // With a limit of 9 and 9 items already chosen, tapping an unchosen item only shows
            // the limit toast. Tapping a chosen item still gets through, because contains is true.
            if (!contains && imagePicker.getSelectedImages().size() >= selectLimit) {   //判断是否达到了选择上限
                Toast.makeText(getApplicationContext(),
                        getString(R.string.module_media_picker_select_limit, selectLimit), Toast.LENGTH_SHORT).show();
            } else {
                // The third argument toggles the item: an unchosen item is added and a chosen one
                // is removed.
                imagePicker.addSelectedImageItem(position, imageItem, !contains); //选中操作
            }
            mImageGridAdapter.notifyDataSetChanged();
        } else {
            // Single mode replaces the selection with the item at the adjusted index. With crop
            // enabled it opens the cropper under request 1002.
            imagePicker.clearSelectedImages();
            imagePicker.addSelectedImageItem(position, imagePicker.getCurrentImageFolderItems().get(position), true);   //单选
            if (imagePicker.isCrop()) {
                Intent intent1 = new Intent(this, ImageCropActivity.class);
                startActivityForResult(intent1, 1002);
            }
        }
    }

    //点击的是图片item
    @Override
    public void onImageItemClick(View view, ImageItem imageItem, int position) {
        //根据是否有相机按钮确定位置
        if (imagePicker.isShowCamera()) {
            position = position - 1;
        }
        if (imagePicker.isMultiMode()) {
            Intent intent = new Intent(ImageGridActivity.this, ImagePreviewActivity.class);
            // Unlike the preview button, which sends a copy of the selection, this sends the whole
            // current grid along with the tapped position.
            imagePicker.setPreviewImageItems(mImageGridAdapter.getData());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("isOrigin", isOrigin);
            startActivityForResult(intent, 1003);  //如果是多选，点击图片进入预览界面
        } else {
            // A tap in single mode selects the item, then either opens the cropper or returns
            // through compressImage.
            imagePicker.clearSelectedImages();
            imagePicker.addSelectedImageItem(position, imagePicker.getCurrentImageFolderItems().get(position), true);   //单选
            if (imagePicker.isCrop()) {
                Intent intent1 = new Intent(this, ImageCropActivity.class);
                startActivityForResult(intent1, 1002);
            } else {
                compressImage();
            }
        }
    }

    //当图片被选中或取消时回调
    @Override
    public void onImageSelected(int position, ImageItem item, boolean isAdd) {
        // The footer button shows the selection count in both its label and its enabled state.
        // With nothing selected it is disabled and shows the plain send text.
        if (imagePicker.getSelectImageCount() > 0) {
            okText.setText(getString(R.string.module_media_picker_select_complete, imagePicker.getSelectImageCount()));
            okText.setEnabled(true);
            okText.setTextColor(Color.parseColor("#ffffff"));
            previewBtn.setText(getResources().getString(R.string.module_media_picker_image_preview_count, imagePicker.getSelectImageCount()));

        } else {
            okText.setText(R.string.module_media_picker_send);
            okText.setEnabled(false);
            okText.setTextColor(Color.parseColor("#696969"));
            previewBtn.setText(getResources().getString(R.string.module_media_picker_image_preview));
        }

        if (imagePicker.getSelectImageCount() >= 1) {
            previewBtn.setTextColor(Color.parseColor("#ffffff"));
        } else {
            previewBtn.setTextColor(Color.parseColor("#696969"));
        }

        if (!imagePicker.isCrop()) {
            mImageGridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onImageSelectedReplace(int position, ImageItem imageItem) {
        // Updates the grid cell at the position that ImagePicker reports for the replaced item.
        mImageGridAdapter.replaceData(position, imageItem);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request REQUEST_CODE_TAKE returns a captured photo. Its path comes from OUT_FILE_PATH, defaulting to
        // an empty string.
        if (resultCode == RESULT_OK && requestCode == ImageGridAdapter.REQUEST_CODE_TAKE) {

            // A camera result becomes the only selected item. Without crop it returns with code
            // 1004 instead of RESULT_OK, so callers must check for 1004.
            ImageItem imageItem = new ImageItem();
            Bundle bundle = data.getExtras();
            imageItem.path = bundle.getString(OUT_FILE_PATH, "");
            // The captured file is handed to galleryAddPic.
            ImagePicker.galleryAddPic(this, imagePicker.getTakeImageFile());


            imagePicker.clearSelectedImages();
            imagePicker.addSelectedImageItem(0, imageItem, true);   //单选

            if (imagePicker.isCrop()) {
                Intent intent1 = new Intent(this, ImageCropActivity.class);
                startActivityForResult(intent1, 1002);
            } else {
                //返回图片列表
                Intent intent = new Intent();
                intent.putExtra("extra_result_items", imagePicker.getSelectedImages());
                isOrigin = data.getBooleanExtra("isOrigin", false);
                intent.putExtra(EXTRA_ORIGINAL_PICTURE, isOrigin);
                setResult(1004, intent);   //拍照，返回数据
                finish();
            }
        } else if (resultCode == ImageCropActivity.RESULT_CROP) {
            Intent intent = new Intent();
            ArrayList<ImageItem> imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            intent.putExtra("extra_result_items", imageItems);
            setResult(RESULT_OK, intent);
            finish();
        } else if (data != null) {

            // A successful request 224 writes the returned path into the first selected item and
            // replies with RESULT_CROP. This needs at least one item already selected.
            if (requestCode == 224) {
                if (resultCode == RESULT_OK) {
                    String filePath = data.getStringExtra(OUT_FILE_PATH);
                    imagePicker.getSelectedImages().get(0).path = filePath;

                    Intent intent = new Intent();
                    intent.putExtra("extra_result_items", imagePicker.getSelectedImages());
                    setResult(ImageCropActivity.RESULT_CROP, intent);  //裁剪完成，返回数据
                    finish();
                }
            } else {

                // Result RESULT_ORIGIN only syncs the original flag from the preview and keeps this grid
                // open. setChecked also fires the checkbox listener with the same value.
                if (resultCode == ImagePreviewActivity.RESULT_ORIGIN) {
                    isOrigin = data.getBooleanExtra("isOrigin", false);
                    // Values from the preview for other result codes fall through to the branch
                    // below.
                    orgPictureCheckBox.setChecked(isOrigin);
                } else {

                    // A preview that sends back an item list gets its whole intent forwarded with
                    // code 1004, plus the origin flag. Without a list, the grid stays open.
                    if (data.getSerializableExtra("extra_result_items") != null) {
                        isOrigin = data.getBooleanExtra("isOrigin", false);
                        data.putExtra(EXTRA_ORIGINAL_PICTURE, isOrigin);
                        setResult(1004, data);
                        finish();
                    }
                }

            }

        }
    }
}
