/*
 * Offers a bottom sheet for a group avatar with camera, album, save-picture and cancel actions.
 * Camera and album close the sheet and hand off to the hosting GroupAvatarActivity, so the dialog
 * only works inside that activity. Saving reads the image location held in the shared
 * GroupAvatarViewModel and fetches or opens the file on a disk-IO thread. It then copies the file
 * into public media storage and returns to the main thread to show the outcome and close the
 * sheet.
 */
package com.zalvavo.module_chat.dialog;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.activity.GroupAvatarActivity;
import com.zalvavo.module_chat.viewmodel.GroupAvatarViewModel;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_lib.utils.DensityUtil;
import com.zalvavo.module_lib.utils.LogUtil;

import io.rong.imkit.picture.tools.ScreenUtils;
import io.rong.imkit.utils.ExecutorHelper;
import io.rong.imkit.utils.KitStorageUtils;
import io.rong.imkit.utils.PermissionCheckUtil;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SelectPicDialog extends DialogFragment {

    private final int margin = 0;

    /**
     * Looked up from the activity's ViewModelStore, so it is the same instance other code gets
     * when it uses that activity as owner. saveToAlbum treats its imgData as either an http(s) URL
     * or a local file path.
     */
    private GroupAvatarViewModel avatarViewModel;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_dialog_select_pic, container, false);
        TextView tvCamera = view.findViewById(R.id.tv_camera);
        TextView tvAlbum = view.findViewById(R.id.tv_album);
        TextView tvSavePic = view.findViewById(R.id.tv_save_pic);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);

        avatarViewModel = new ViewModelProvider(requireActivity(), new ViewModelProvider.NewInstanceFactory()).get(GroupAvatarViewModel.class);
        tvCamera.setOnClickListener(v -> {
            // Dismiss comes first, then the activity method. The cast throws if the host is any
            // other activity.
            dismiss();
            ((GroupAvatarActivity)requireActivity()).getPictureFromCamera();
        });

        tvAlbum.setOnClickListener(v -> {
            dismiss();
            ((GroupAvatarActivity)requireActivity()).getPictureFromAlbum();
        });

        tvSavePic.setOnClickListener(v -> {
            // The sheet is not dismissed here. saveToAlbum closes it after the save finishes and
            // leaves it open when it returns early.
            saveToAlbum();

        });

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });
        return view;
    }

    private void saveToAlbum() {
        LogUtil.E("", "avatarViewModel.imgData.getValue() = "+avatarViewModel.imgData.getValue());
        // TextUtils.isEmpty treats null as empty, so a missing or blank image location ends the
        // call with no toast.
        if (TextUtils.isEmpty(avatarViewModel.imgData.getValue())) {
            return;
        }

        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // On API 33 and above the write-storage permission is not requested. Below that, the save
        // goes ahead only when requestPermissions returns true; otherwise nothing happens now.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || PermissionCheckUtil.requestPermissions(requireActivity(), permissions)) {
            // The application context outlives the fragment, so the background task can still load
            // strings after the dialog is gone.
            final Context appContext = requireActivity().getApplicationContext();
            ExecutorHelper.getInstance()
                    .diskIO()
                    .execute(
                            () -> {
                                File srcFile = null;
                                final String toast;
                                // Any value starting with http, which covers https too, is
                                // downloaded through Glide into a file, waiting at most 10
                                // seconds. Other values are taken as a local path.
                                if (avatarViewModel.imgData.getValue().startsWith("http") || avatarViewModel.imgData.getValue().startsWith("https")) {
                                    try {
                                        srcFile =
                                                Glide.with(appContext)
                                                        .asFile()
                                                        .load(avatarViewModel.imgData.getValue())
                                                        .submit()
                                                        .get(10, TimeUnit.SECONDS);
                                    } catch (ExecutionException e) {

                                    } catch (InterruptedException e) {
                                        // Restores the interrupt flag on the executor thread;
                                        // srcFile stays null.
                                        Thread.currentThread().interrupt();
                                    } catch (TimeoutException e) {

                                    }

                                } else {
                                    srcFile = new File(avatarViewModel.imgData.getValue());
                                }

                                // A null file from a failed or timed-out download and a local path
                                // that does not exist both end in the not-found message.
                                if (srcFile == null || !srcFile.exists()) {
                                    toast = appContext.getString(io.rong.imkit.R.string.rc_src_file_not_found);
                                } else {
                                    // The timestamp keeps names distinct; for example, a millis
                                    // value of 1234 gives iz_avatar1234.jpg.
                                    String fileName =
                                            "iz_avatar" + System.currentTimeMillis() + ".jpg";
                                    boolean result =
                                            KitStorageUtils.saveMediaToPublicDir(
                                                    appContext,
                                                    srcFile,
                                                    fileName,
                                                    "image");
                                    // A false result from the copy also reports the not-found
                                    // string, so the user sees one message for any failure.
                                    if (result) {
                                        toast = appContext.getString(io.rong.imkit.R.string.rc_save_picture_at);
                                    } else {
                                        toast = appContext.getString(io.rong.imkit.R.string.rc_src_file_not_found);
                                    }
                                }
                                // Toast and dismiss must run on the main thread, so the result is
                                // posted back there.
                                ExecutorHelper.getInstance()
                                        .mainThread()
                                        .execute(
                                                new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        ToastUtil.getInstance().showLeftToast(toast);
                                                        // The fragment may have been removed while the save
                                                        // ran, so it is dismissed only if still added.
                                                        if (isAdded()) {
                                                            dismiss();
                                                        }
                                                    }
                                                });
                            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = this.getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.5f;
            lp.gravity = Gravity.BOTTOM;
            // Screen width less twice the converted 0 dp margin.
            int width = ScreenUtils.getScreenWidth(getActivity()) - DensityUtil.dip2px(0) * 2;
            lp.width = width;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setWindowAnimations(com.zalvavo.module_comm.R.style.BottomToTopWindowAnimation);
            window.setAttributes(lp);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.setCancelable(true);
    }
}
