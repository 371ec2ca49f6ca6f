/*
 * Shows one image passed under "url" before it is sent, with a checkbox for sending the original.
 * Send returns the Uri and the checkbox state as RESULT_OK. Cancel, or a missing Uri, closes the
 * page without a result, so the caller receives RESULT_CANCELED.
 */
package io.rong.imkit.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.zalvavo.module_base.BaseViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;

import io.rong.imkit.databinding.ActivityImagePreviewBinding;

/**
 * 发送前预览一张图片（如最近拍的照片）：可选原图；“发送”把图片地址和是否原图交回打开它的页面
 */
public class ImagePreviewActivity extends CommVmActivity<ActivityImagePreviewBinding, BaseViewModel> {

    private Uri mUri;

    @Override
    protected ActivityImagePreviewBinding initViewBinging() {
        return ActivityImagePreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected BaseViewModel initViewModel() {
        return new ViewModelProvider(this).get(BaseViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        mUri = getIntent().getParcelableExtra("url");
        if (mUri == null) {
            finish();
            return;
        }
        Glide.with(this).load(mUri).into(mViewBinding.ivContent);
        // The whole row toggles the checkbox, not only the box itself.
        mViewBinding.llSelectOrgin.setOnClickListener(v -> mViewBinding.cbSelectOrgin.toggle());
        mViewBinding.tvCancel.setOnClickListener(v -> finish());
        mViewBinding.tvSend.setOnClickListener(v -> {
            Intent data = new Intent();
            // The caller reads the keys "url" and "isOrigin" back from this result intent.
            data.putExtra("url", mUri);
            data.putExtra("isOrigin", mViewBinding.cbSelectOrgin.isChecked());
            setResult(Activity.RESULT_OK, data);
            finish();
        });
    }
}
