/*
 * Shows a feedback form where the user types up to 1000 characters and attaches up to five images,
 * taken with the camera or picked from the gallery, then passes the text and image paths to
 * ProblemFeedbackViewModel for upload. mImageList is the shared state: both result launchers
 * append to it, the delete callback removes from it, and after each change the whole list is
 * pushed to AddImageAdapter. initView registers the launchers and builds the grid. initClick wires
 * the counter and the save button, and initObserver closes the screen once the view model reports
 * success.
 */
package com.zalvavo.module_setting.feedback;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_camera.CustomCameraActivity;
import com.zalvavo.module_camera.cameralibrary.JCameraView;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_lib.utils.DensityUtil;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_media_picker.imagepicker.ImagePicker;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;
import com.zalvavo.module_media_picker.imagepicker.bean.MediaType;
import com.zalvavo.module_media_picker.imagepicker.ui.ImageGridActivity;
import com.zalvavo.module_setting.R;
import com.zalvavo.module_setting.databinding.ActivityProblemFeedbackBinding;
import com.zalvavo.module_setting.head.ItemDialog;

import io.rong.imkit.widget.dialog.ImagePreviewDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助与反馈
 */
public class ProblemFeedbackActivity
        extends CommVmActivity<ActivityProblemFeedbackBinding, ProblemFeedbackViewModel> {


    /**
     * Used both as the InputFilter cap on the input and as the number after the slash in the
     * counter, so changing it updates both.
     */
    private final int INPUT_TEXT_LENGTH = 1000; // 输入框最大字数
    /**
     * Cap on mImageList: the gallery limit is this minus the current count, and both result
     * callbacks stop adding once the list reaches it.
     */
    public static final int DEFAULT_MAX_IMAGE = 5; // 最多上传图片数量
    /**
     * Column count of the image grid; Decoration reads it back from the layout manager to place
     * its offsets.
     */
    public static final int ROW_SPAN_COUNT = 5; //每行列数

    /**
     * File paths of the attached images in display order; the adapter, the preview dialog and the
     * save call all read this one list.
     */
    private ArrayList<String> mImageList = new ArrayList<>();
    private AddImageAdapter mAdapter;
    /**
     * Built on the first add tap and reused afterwards, so its listener is set only once.
     */
    private ItemDialog mItemDialog;
    private ActivityResultLauncher<Intent> galleryActivityResultLauncher;
    private ActivityResultLauncher<Intent> cameraActivityResultLauncher;

    @Override
    protected void initView() {
        // Result launchers must be registered before the activity is started, so this runs before
        // any other setup.
        registerActivityResultLauncher();
        // Save starts disabled because the input is empty; the text watcher enables it once a
        // character is typed.
        mViewBinding.btnSave.setClickable(false);
        mViewBinding.btnSave.setEnabled(false);

        //将第5个字符改为红色
        String text = mViewBinding.tv2.getText().toString();
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // Colours only the character at index 4 (start inclusive, end exclusive); the layout text
        // must have at least five characters or setSpan throws.
        spannable.setSpan(new ForegroundColorSpan(Color.RED), 4, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mViewBinding.tv2.setText(spannable);

        //动态设置EditText高度
        ViewGroup.LayoutParams layoutParams = mViewBinding.cslParent.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mViewBinding.etInput.setText("");
        // Resets the counter to "0/1000" to match the cleared input, before any typing fires the
        // watcher.
        mViewBinding.tvCount.setText(String.format("%d/%s", 0, INPUT_TEXT_LENGTH));
        mViewBinding.etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(INPUT_TEXT_LENGTH)});
        // The height is given in dp and converted to pixels, and the params are set back so the
        // new size takes effect.
        layoutParams.height = DensityUtil.dip2px(362.0f);
        mViewBinding.cslParent.setLayoutParams(layoutParams);

        //加载RecyclerView
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, ROW_SPAN_COUNT);
        mViewBinding.rvContent.setLayoutManager(mLayoutManager);
        mViewBinding.rvContent.addItemDecoration(new Decoration());
        mAdapter = new AddImageAdapter(this);
        mAdapter.setOnItemClickedListener(new AddImageAdapter.OnItemClickedListener() {
            @Override
            public void onImageDelete(View view, int postion) {
                LogUtil.E("......>>>>>>>>>>" + postion);
                // Positions at or past the list size have no image behind them and are ignored, so
                // only a real entry is removed before the adapter is refreshed.
                if (postion < mImageList.size()) {
                    mImageList.remove(postion);
                    mAdapter.refreshData(mImageList);
                }
            }

            @Override
            public void onImageClicked(View view, int postion) {
                ImagePreviewDialog previewDialog = new ImagePreviewDialog();
                Bundle info = new Bundle();
                info.putInt("currPosition", postion);
                // The preview gets the live path list and the tapped index, so it opens on that
                // image.
                info.putStringArrayList("urls", mImageList);
                previewDialog.setArguments(info);
                previewDialog.show(getSupportFragmentManager());

            }

            @Override
            public void onImageAdd() {
                if (mItemDialog == null) {
                    mItemDialog = new ItemDialog(ProblemFeedbackActivity.this, 2);
                    mItemDialog.setListener(new ItemDialog.OnItemClickListener() {
                        @Override
                        public void onItemClick(int mPosition) {
                            // Index 0 of the dialog launches the camera and index 1 the gallery;
                            // any other index does nothing.
                            switch (mPosition) {
                                case 0:
                                    //拍照
                                    openCamera();
                                    break;
                                case 1:
                                    //相册
                                    openGallery();
                                    break;
                            }
                        }
                    });
                }
                mItemDialog.show();

            }
        });
        mViewBinding.rvContent.setAdapter(mAdapter);

    }


    @Override
    protected void initClick() {

        mViewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mViewBinding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts characters; because of the length filter the number never exceeds the
                // maximum.
                mViewBinding.tvCount.setText(s.length() + "/" + INPUT_TEXT_LENGTH);
                // Only the text is required: the button becomes usable at one character whatever
                // the image count, and its background switches between the two drawables to show
                // the state.
                if (s.length() > 0) {
                    mViewBinding.btnSave.setClickable(true);
                    mViewBinding.btnSave.setEnabled(true);
                    mViewBinding.btnSave.setBackgroundResource(R.drawable.comm_sold_3c6be3_corner_3);
                } else {
                    mViewBinding.btnSave.setClickable(false);
                    mViewBinding.btnSave.setEnabled(false);
                    mViewBinding.btnSave.setBackgroundResource(R.drawable.comm_sold_babfc6_corner_3);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mViewBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Sends the text and path list as they are at tap time; the result comes back
               // through getUploadIsSuccess.
               mViewModel.saveQuestion(mViewBinding.etInput.getText().toString(),mImageList);
            }
        });
    }

    @Override
    protected ActivityProblemFeedbackBinding initViewBinging() {
        return ActivityProblemFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ProblemFeedbackViewModel initViewModel() {
        return new ViewModelProvider(this).get(ProblemFeedbackViewModel.class);
    }

    @Override
    protected void initObserver() {
        // A true value shows a thank-you toast and closes the screen; false only shows a failure
        // toast, so the text and images stay in place for another try.
        mViewModel.getUploadIsSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ToastUtil.getInstance().showLeftToast(aBoolean?"感谢您的反馈，我们会尽快处理":"反馈失败");
                if(aBoolean){
                    finish();
                }
            }
        });
    }

    private void openGallery(){
        // The picker is a shared singleton, so each option is set again before every launch
        // instead of relying on earlier settings.
        ImagePicker mImagePicker = ImagePicker.getInstance();
        mImagePicker.setCrop(false);                     // 是否裁剪
        mImagePicker.setShowCamera(false);              // 是否显示拍照按钮
        mImagePicker.setMultiMode(true);                  // 是否多选
        mImagePicker.setShowMediaType(MediaType.IMAGE);
        // Allows only the remaining slots, e.g. with 3 images attached the picker accepts at most
        // 2.
        mImagePicker.setSelectLimit(DEFAULT_MAX_IMAGE - mImageList.size());              // 设置最大选取数量
        Intent intent = new Intent(this, ImageGridActivity.class);
        galleryActivityResultLauncher.launch(intent);
    }

    private void openCamera(){
        Intent intent = new Intent();
        // Asks the camera screen for still capture only.
        intent.putExtra(CustomCameraActivity.EXTRA_FEATURES,
                JCameraView.BUTTON_STATE_ONLY_CAPTURE);
        intent.setClass(this, CustomCameraActivity.class);
        cameraActivityResultLauncher.launch(intent);
    }

    private void registerActivityResultLauncher(){

        // 注册一个相册ActivityResultLauncher来回调处理结果
        galleryActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // When no result Intent comes back, nothing changes.
                        if (result.getData() != null) {
                            @SuppressWarnings("unchecked")
                            ArrayList<ImageItem> images = (ArrayList<ImageItem>) result.getData().getSerializableExtra("extra_result_items");

                            List<String> paths = new ArrayList<>();
                            for (ImageItem item : images) {
                                paths.add(item.path);
                                // Second guard on the cap: paths past the fifth image are dropped
                                // even if the picker returned more, e.g. 4 attached plus 3 picked
                                // keeps just one.
                                if(mImageList.size()<DEFAULT_MAX_IMAGE){
                                    mImageList.add(item.path);
                                }
                            }
                            // Refreshes after the loop so the adapter redraws once for the whole
                            // batch.
                            mAdapter.refreshData(mImageList);
                        }
                    }
                });

        // 注册一个相机ActivityResultLauncher来回调处理结果
        cameraActivityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only a RESULT_OK return is read; the captured file path comes from the
                        // "OUT_FILE_PATH" extra.
                        if (result.getResultCode() == RESULT_OK) {
                            String displayPath = result.getData().getExtras()
                                    .getString("OUT_FILE_PATH");
                            // A capture made while five images are already attached is discarded.
                            if(mImageList.size()<DEFAULT_MAX_IMAGE){
                                mImageList.add(displayPath);
                                mAdapter.refreshData(mImageList);
                            }

                        }
                    }
                });
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // White status bar with dark icons so the icons stay visible on it.
        StatusBarUtil.setColor(this,Color.WHITE);
        StatusBarUtil.setDarkMode(this);
    }

    /************ RecyclerView Item Decoration **************/
    private static class Decoration extends RecyclerView.ItemDecoration {

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Offsets depend on grid rows and columns, so under any other layout manager the item
            // gets no spacing.
            if (!(parent.getLayoutManager() instanceof GridLayoutManager)) return;
            // 获取spanCount
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // 获取position
            int position = parent.getChildAdapterPosition(view);

            // Only first-row items get a top gap, e.g. with 5 columns positions 0 to 4.
            if (position / spanCount == 0) {
                outRect.top = DensityUtil.dip2px(10.0f);
            }

            // First-column items (0, 5, 10 with 5 columns) also get a right gap, while every item
            // gets 10dp left and bottom gaps.
            if (position % spanCount == 0) {
                outRect.right = DensityUtil.dip2px(10.0f);
            }
            outRect.bottom = DensityUtil.dip2px(10.0f);
            outRect.left = DensityUtil.dip2px(10.0f);
        }
    }
}
