/*
 * A non-cancelable upgrade prompt that shows a version name and description and drives an
 * UpgradeClient supplied through setData. Tapping the button asks for storage permission, then
 * starts the client if it is not connected or resumes it otherwise. Download callbacks then change
 * the dialog according to the upgrade's state. With state 2 the description area is swapped for a
 * progress panel that is updated in place. Any other state closes the dialog on start. The close
 * button, shown only for state 1, records the dismissal time before closing.
 */
package com.zalvavo.module_comm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.update.OnDownloadListener;
import com.zalvavo.module_lib.update.UpgradeClient;
import com.zalvavo.module_lib.update.UpgradeException;
import com.zalvavo.module_lib.update.model.bean.Upgrade;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.ScreenUtils;
import com.zalvavo.module_permission.PermissionRequestCallback;
import com.zalvavo.module_permission.PermissionRequestManagerUtils;
import com.zalvavo.module_permission.Permissions;
import com.hjq.toast.ToastUtils;

import java.util.List;

public class UpdateDialog extends Dialog {

    private final String TAG = UpdateDialog.class.getSimpleName();

    private ImageView mClose;
    private TextView mVersion;
    private TextView mDesc;
    private AppCompatButton mBtn;
    private ConstraintLayout mProgressContainer;
    private TextView mProTv;
    private ProgressBar mProgressBar;
    private ConstraintLayout mContent;
    private Context mContext;

    /**
     * This is only set by setData, so setData must run before the button is tapped, because the
     * permission callback dereferences it.
     */
    private UpgradeClient client;

    public UpdateDialog(Context context) {
        super(context);
        mContext = context;
        setContentView(R.layout.comm_update_dialog);
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = (int) (ScreenUtils.getScreenWidth(context) * 0.8f);
            window.setAttributes(attributes);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // With back and outside touches disabled, the dialog closes only through the close button
        // or through the download callbacks below.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }

    /**
     * The current time in milliseconds is stored under a fixed preference key, and only on this
     * path; dismissals triggered by download callbacks store nothing.
     */
    private void cancelUpdate() {
        SpManager.getInstance().putLongValue("key_sp_last_show_update_dialog_time", System.currentTimeMillis());
        dismiss();
    }

    private void initView() {
        mClose = findViewById(R.id.close);
        mClose.setOnClickListener(v -> cancelUpdate());
        mVersion = findViewById(R.id.version);
        mDesc = findViewById(R.id.desc);
        mBtn = findViewById(R.id.btn);
        mProgressContainer = findViewById(R.id.progress_container);
        mProTv = findViewById(R.id.progress_tv);
        mContent = findViewById(R.id.content);
        mProgressBar = findViewById(R.id.progress);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionRequestManagerUtils.getInstance().requestRuntimePermission(getContext(),
                        Permissions.STORAGE, new PermissionRequestCallback() {
                            @Override
                            public void onPermissionRequestSuccess(List<String> permissions) {
                                // The first tap starts the download; later taps, once the client
                                // reports it is connected, resume it instead.
                                if (!client.isConnected()) {
                                    client.start();
                                } else {
                                    client.resume();
                                }
                            }

                            @Override
                            public void onPermissionRequestFail(List<String> permissions) {
                                // On denial the dialog stays open, so the user can tap again and
                                // be asked again.
                                ToastUtil.getInstance().showToastNoIcon("升级失败,需要开启存储权限");
                            }
                        });

            }
        });

    }

    /**
     * Any previously attached client is paused and removed before the new one is adopted, so a
     * second call does not leave two clients attached to this dialog.
     */
    public void setData(UpgradeClient client, Upgrade upgrade) {
        if (this.client != null) {
            this.client.pause();
            this.client.remove();
        }
        this.client = client;

        mVersion.setText(upgrade.getVersionName());
        mClose.setVisibility(upgrade.getState() == 1 ? View.VISIBLE : View.GONE);
        // The getDesc() result must be non-null. Each "|||" becomes a line break, so "a|||b" shows
        // as two lines.
        mDesc.setText(upgrade.getDesc().replace("|||", "\n"));

        // The callbacks capture the upgrade from this call, so every state check below uses this
        // call's Upgrade, not a later one.
        this.client.setOnDownloadListener(new OnDownloadListener() {
            @Override
            public void onStart() {
                super.onStart();
                // For state 2 the bar is reset to 0 out of 100 and the label to "0%". For any
                // other state the dialog closes and the download continues without it.
                if (upgrade.getState() == 2) {
                    mContent.setVisibility(View.GONE);
                    mProgressContainer.setVisibility(View.VISIBLE);
                    mProgressBar.setMax(100);
                    mProgressBar.setProgress(0);
                    mProTv.setText(getContext().getString(R.string.update_progress_desc, "0%"));
                } else {
                    dismiss();
                    ToastUtils.show("已后台更新,更新完毕后自动安装");
                }
            }

            @Override
            public void onPause() {
                super.onPause();
                // Only state 1 closes on pause; with state 2 the progress panel stays visible.
                if (upgrade.getState() == 1) {
                    dismiss();
                }
            }

            @Override
            public void onProgress(long progress, long max) {
                LogUtil.D(TAG, "下载进度:" + progress + "/" + max);
                // For example, progress 512 of max 2048 gives 512 * 100.0 / 2048 = 25.0, so the
                // bar shows 25 and the label shows "25%".
                int pro = (int) (progress * 100.0 / max);
                mProgressBar.setProgress(pro);
                mProTv.setText(getContext().getString(R.string.update_progress_desc, pro + "%"));
            }

            @Override
            public void onError(UpgradeException e) {
                ToastUtils.show(R.string.network_error);
                // For state 2 the button is shown again, so the user can retry after the error
                // toast.
                if (upgrade.getState() == 2) {
                    mContent.setVisibility(View.VISIBLE);
                    mProgressContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {
                // Completion only restores the description and button for state 2; the dialog
                // itself is not dismissed here.
                if (upgrade.getState() == 2) {
                    mContent.setVisibility(View.VISIBLE);
                    mProgressContainer.setVisibility(View.GONE);
                }
            }
        });
    }

}
