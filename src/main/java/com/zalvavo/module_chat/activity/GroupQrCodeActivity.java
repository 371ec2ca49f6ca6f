/*
 * Shows a group's QR card from intent extras and a QR image fetched by the view model, and lets
 * the user save the rendered card to the gallery or forward it as an image message. Saving and
 * sharing both capture the card view as a bitmap and pass it to the view model, which publishes
 * the saved file path on orCodePath. The path observer here registers the file with the media
 * store and then either forwards it or shows a toast, depending on shareType. The click handlers
 * set shareType before each save, so it is the state they share with that observer. Forwarding
 * starts ForWardActivity for a result, and onActivityResult reports success with a toast.
 */
package com.zalvavo.module_chat.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.ActivityGroupQrCodeBinding;
import com.zalvavo.module_chat.dialog.GroupQrCodeShareDialog;
import com.zalvavo.module_chat.forword.ForWardActivity;
import com.zalvavo.module_chat.viewmodel.GroupQrCodeViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.model.OrCodeBean;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_lib.image.ImageEngine;
import com.zalvavo.module_lib.utils.StatusBarUtil;

import io.rong.imkit.utils.ViewCapture;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;

import java.io.File;
import java.util.ArrayList;

public class GroupQrCodeActivity extends CommVmActivity<ActivityGroupQrCodeBinding, GroupQrCodeViewModel> {
    /**
     * Request code sent with the storage permission request in checkHasStoragePermission.
     */
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 100;
    private String qrId;
    private String groupAvatar;
    private long avatarTimeStamp;
    private String groupName;
    private String groupDes;
    private final int REQUEST_CODE_FORWARD_TO_SEALTALK = 1000;
    /**
     * Read by the orCodePath observer: SHARE_TYPE_SEALTALK makes a finished save go on to
     * forwarding, and any other value (here -1) only shows the saved toast.
     */
    private int shareType = -1;
    private final int SHARE_TYPE_SEALTALK = 0;
    private final int SHARE_TYPE_WECHAT = 1;

    @Override
    protected ActivityGroupQrCodeBinding initViewBinging() {
        return ActivityGroupQrCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected GroupQrCodeViewModel initViewModel() {
        return new ViewModelProvider(this).get(GroupQrCodeViewModel.class);
    }

    @Override
    protected void initObserver() {
        // Needs qrId already read from the intent by initIntentExtra, or the request goes out with
        // null.
        mViewModel.getOrCode(qrId);
        mViewModel.orCode.observe(this, new Observer<OrCodeBean>() {
            @Override
            public void onChanged(OrCodeBean orCodeBean) {
                // A null bean leaves the QR image view unchanged.
                if (orCodeBean != null) {
                    ImageEngine.getInstance().loadImage(GroupQrCodeActivity.this, orCodeBean.getPath(),
                            mViewBinding.ivQrCode);
                }
            }
        });

        mViewModel.orCodePath.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String path) {
                // A null or empty path is treated as a failed save.
                if (!TextUtils.isEmpty(path)) {
                    // The scan lets gallery apps see the new JPEG; its callback does nothing, so
                    // forwarding or the toast does not wait for the scan to finish.
                    MediaScannerConnection.scanFile(GroupQrCodeActivity.this,
                            new String[]{path}, new String[]{"image/jpeg"}, new MediaScannerConnection.OnScanCompletedListener() {
                                public void onScanCompleted(String path, Uri uri) {

                                }
                            });

                    if (shareType == SHARE_TYPE_SEALTALK) {
                        shareTalk();
                    } else {
                        ToastUtil.getInstance().showLeftToast("已保存至系统相册");
                    }

                } else {
                    ToastUtil.getInstance().showLeftToast("保存失败");
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        initIntentExtra();

        if (!TextUtils.isEmpty(groupName)) {
            mViewBinding.tvGroupName.setText(groupName);
        }

        if (!TextUtils.isEmpty(groupDes)) {
            mViewBinding.tvGroupDes.setText(groupDes);
        }

        if (!TextUtils.isEmpty(groupAvatar)) {
            ImageEngine.getInstance().loadAvatar(this, groupAvatar,
                    mViewBinding.civAvatar);
        }

        // The same value 7 fills the first placeholder as text and is passed to
        // CommUtils.getIntervalTime for the second.
        mViewBinding.tvTip2.setText(String.format(getResources().getString(R.string.group_qr_code_tip2),
                "7", CommUtils.getIntervalTime(7)));
    }

    @Override
    protected void initClick() {
        super.initClick();

        mViewBinding.tvSave.setOnClickListener(v -> saveToAlbum());

        mViewBinding.tvShare.setOnClickListener(v -> {

            // If a save has already produced a path, that file is forwarded directly and the card
            // is not captured or saved again.
            if (mViewModel.orCodePath != null && mViewModel.orCodePath.getValue() != null) {
                shareType = -1;
                shareTalk();
            } else {
                // When permission is missing it is only requested and this tap does nothing more,
                // so the user must tap again after granting it.
                if (!checkHasStoragePermission()) {
                    return;
                }

                // save the captured QR card first; the path observer then forwards it
                shareType = SHARE_TYPE_SEALTALK;
                mViewModel
                        .saveQRCodeToLocal(ViewCapture.getViewBitmap(mViewBinding.cslQrCode));
            }
        });
    }

    private void saveToAlbum() {
        // Reset so the path observer shows the saved toast instead of forwarding.
        shareType = -1;

        if (!checkHasStoragePermission()) {
            return;
        }

        mViewModel.saveQRCodeToLocal(ViewCapture.getViewBitmap(mViewBinding.cslQrCode));
    }

    /**
     * Runtime checks apply only from API 23; on older versions the permission is granted at
     * install and this returns true.
     */
    private boolean checkHasStoragePermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_ASK_PERMISSIONS);
                return false;
            }
        }

        return true;
    }

    private void showShareDialog() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        GroupQrCodeShareDialog groupQrCodeShareDialog = new GroupQrCodeShareDialog();
        // The conversation option follows the same rule as the share button: reuse a saved path if
        // there is one, otherwise save first and forward from the path observer.
        groupQrCodeShareDialog.setOnGroupQrCodeShareClickListener(new GroupQrCodeShareDialog.OnGroupQrCodeShareDialogClickListener() {
            @Override
            public void onConversationClick() {
                if (mViewModel.orCodePath != null && mViewModel.orCodePath.getValue() != null) {
                    shareType = -1;
                    shareTalk();
                } else {
                    if (!checkHasStoragePermission()) {
                        return;
                    }

                    shareType = SHARE_TYPE_SEALTALK;
                    mViewModel
                            .saveQRCodeToLocal(ViewCapture.getViewBitmap(mViewBinding.cslQrCode));
                }
            }
        });

        groupQrCodeShareDialog.show(ft, "share");
    }

    private void shareTalk() {
        // Needs orCodePath to hold a path: both direct callers check for a non-null value, and the
        // observer calls this only after a non-empty one.
        Uri imageUri = Uri.fromFile(new File(mViewModel.orCodePath.getValue()));
        ImageMessage imageMessage = ImageMessage.obtain(imageUri, imageUri, true);
        // Built with an empty target id and ConversationType.NONE, because it is only carried as
        // the payload in the forward list; the same file URI was passed for both image URIs above.
        Message message = Message.obtain("", Conversation.ConversationType.NONE, imageMessage);
        Intent forwardIntent = new Intent(this, ForWardActivity.class);
        ArrayList<Message> messages = new ArrayList<>();
        messages.add(message);
        forwardIntent.putParcelableArrayListExtra("forward_message_list",
                messages);
        forwardIntent.putExtra("enable_toast", false);
        forwardIntent.putExtra("forward_use_sdk", false);
        // The result comes back to onActivityResult under REQUEST_CODE_FORWARD_TO_SEALTALK.
        startActivityForResult(forwardIntent, REQUEST_CODE_FORWARD_TO_SEALTALK);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the forward request are handled, and RESULT_OK shows the share-success
        // toast.
        if (requestCode == REQUEST_CODE_FORWARD_TO_SEALTALK) {
            if (resultCode == RESULT_OK) {
                ToastUtil.getInstance().showLeftToast(R.string.common_share_success);
            } else if (requestCode == SHARE_TYPE_WECHAT) {
                ToastUtil.getInstance().showLeftToast(R.string.common_share_failed);
            }
        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected String initTitle() {
        return "群二维码";
    }

    public void initIntentExtra() {
        Intent intent = getIntent();

        // Finishing here leaves every field null; the TextUtils.isEmpty guards in initView then
        // skip setting the name, description and avatar.
        if (intent == null) {
            finish();
            return;
        }

        qrId = intent.getStringExtra("group_qr_id");
        groupName = intent.getStringExtra("group_name");
        groupDes = intent.getStringExtra("group_des");
        groupAvatar = intent.getStringExtra("group_name_avatar");
        avatarTimeStamp = intent.getLongExtra("group_name_avatar_time", 0);
    }
}
