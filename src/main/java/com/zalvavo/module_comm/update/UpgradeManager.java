/*
 * Asks the update server whether a newer app version exists, off the main thread, and reports the
 * answer to a listener on the activity. checkForUpdates runs only when a user is logged in. It
 * starts a CheckForUpdatesTask, which posts the installed version to the update API, picks a patch
 * or a full APK download, compares version names and records the outcome in a Message.
 * onPostExecute reads that Message and then registers the download with UpgradeClient, reports
 * that no update is needed, or handles failure. The static retryIndex is shared by all instances,
 * and the task holds the activity only through a weak reference.
 */
package com.zalvavo.module_comm.update;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.util.Preconditions;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.R;
import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.hot.HotUtil;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.AppUpdateModel;
import com.zalvavo.module_comm.model.AppUpdateRequest;
import com.zalvavo.module_comm.net.CommonObserver;
import com.zalvavo.module_comm.net.RetrofitHelper;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_lib.diff.SignUtils;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.update.OnUpgradeListener;
import com.zalvavo.module_lib.update.UpgradeClient;
import com.zalvavo.module_lib.update.UpgradeLogger;
import com.zalvavo.module_lib.update.model.bean.Upgrade;
import com.zalvavo.module_lib.update.model.bean.UpgradeOptions;
import com.zalvavo.module_lib.utils.AppInfoUtil;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_comm.constant.EventConstant;

import java.io.File;
import java.lang.ref.WeakReference;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UpgradeManager {

  private static final String TAG = "UpgradeManager";
  //Check for updates
  private CheckForUpdatesTask task;
  private final Activity activity;
  /**
   * Counts failed checks across all instances. A failure posts a refresh event only while this
   * count is below 3, and UpdateMa resets it to 0.
   */
  public static int retryIndex=0;
  public UpgradeManager(Activity activity) {
    this.activity = activity;
  }

  /**
   * Returns without doing anything when no user is logged in. A null options makes checkNotNull
   * throw before any task starts. The parameters are positional, and doInBackground reads them as
   * options, listener and auto, in that order.
   */
  public void checkForUpdates(UpgradeOptions options, OnUpgradeListener onUpgradeListener,boolean auto) {
    if(UserManager.getInstance().getUserInfo()==null)
      return;
    execute(Preconditions.checkNotNull(options), onUpgradeListener,auto);
  }

  private void execute(Object... params) {
    // A finished AsyncTask cannot be executed again, so it is replaced. A running task is left
    // alone, so overlapping calls never start a second request.
    if (task == null || task.getStatus() == AsyncTask.Status.FINISHED) {
      task = new CheckForUpdatesTask(activity);
    }
    if (task.getStatus() == AsyncTask.Status.RUNNING) {
      return;
    }
    task.execute(params);
  }

  public void cancel() {
    if (task == null) {
      return;
    }
    if (!task.isCancelled()) {
      // Passing false lets a doInBackground that has already started run to its end. Once
      // cancelled, onCancelled runs instead of onPostExecute, so neither a listener call nor a
      // toast follows.
      task.cancel(false);
    }
    UpgradeLogger.d(TAG, "Cancel checked updates");
  }

  private static class CheckForUpdatesTask extends AsyncTask<Object, Void, Message> {

    /**
     * These are the result codes stored in message.what. A Message left at its default of 0
     * matches none of them, so onPostExecute then does nothing.
     */
    private static final int RESULT_SUCCESS = 0x1001;
    private static final int RESULT_NO_UPDATE = 0x1002;
    private static final int RESULT_FAILURE = 0x1000;

    /**
     * The task holds the activity weakly so a pending task does not keep a closed activity alive.
     * onPostExecute skips all work once the reference has been cleared.
     */
    private final WeakReference<Activity> reference;

    private CheckForUpdatesTask(Activity activity) {
      this.reference = new WeakReference<>(activity);
    }

    /**
     * 构建apk路径
     */
    private File getUploadPhotoFile(AppUpdateModel updateModel, boolean patch) {
      // Builds the folder Download/iZhu/apk/<version without dots>/<lastUpdateTime> under external
      // storage. For example, version 2.3.1 installed at time T gives .../apk/231/T, so a new
      // install time gives a fresh folder.
      String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "Download"
              + File.separator + "iZhu" + File.separator + "apk" + File.separator + updateModel.getVersionName().replace(".", "");
      PackageInfo info = null;
      try {
        info = MyApp.getApplication().getPackageManager().getPackageInfo(MyApp.getApplication().getPackageName(), 0);
        path = path + "/" + info.lastUpdateTime;
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
      }
      File fileDir = new File(path);
      if (!fileDir.exists()) {
        fileDir.mkdirs();
      }
      File file = new File(fileDir, patch ? "update.patch" : "update.apk");
      // If an unreadable file already has the name, it falls back to update(<lastUpdateTime>).apk
      // or .patch. It uses the current time instead when the package info was not found.
      if (file.exists() && !file.canRead()) {
        file = new File(fileDir, "update(" + (info == null ? System.currentTimeMillis() : info.lastUpdateTime) + (patch ? ").patch" : ").apk"));
      }
      return file;
    }

    @Override protected void onPreExecute() {
      super.onPreExecute();
    }

    @Override protected Message doInBackground(Object... params) {
      final Message message = new Message();
      // The listener and the auto flag travel inside the Message because onPostExecute receives
      // nothing else.
      message.obj = params[1];
      message.setData(new Bundle());
      message.getData().putBoolean("auto", (Boolean) params[2]);
      UpgradeOptions options = (UpgradeOptions) params[0];
      // message.what stays 0 here, so a null options ends with no callback and no toast.
      if (options == null) {
        return message;
      }
      final UpgradeOptions upgradeOptions = options;
      if (TextUtils.isEmpty(upgradeOptions.getCheckUrl())) {
        message.what = RESULT_FAILURE;
        return message;
      }

      AppUpdateRequest appUpdateRequest = new AppUpdateRequest();
      appUpdateRequest.setAppCode("iconstruction");
      appUpdateRequest.setDeviceType("android");
      appUpdateRequest.setCurVersionName(AppInfoUtil.getVersionName(MyApp.getApplication()));
      appUpdateRequest.setCurVersionCode(AppInfoUtil.getVersionCode(MyApp.getApplication()));
      if (UserManager.getInstance().getUserInfo() != null) {
        appUpdateRequest.setUserAccount(UserManager.getInstance().getUserInfo().getUserCode());
      }
      // The JSON body carries the app code, the platform, the installed version name and code, and
      // the user code when someone is logged in.
      RequestBody body = RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(appUpdateRequest));
      // The observer fills in the same Message object that is returned below. onPostExecute sees
      // only the result code that the callbacks have set by the time it runs.
      RetrofitHelper.getApiService().checkUpdate(body)
              .subscribe(new CommonObserver<CommonBean<AppUpdateModel>>(){

                @Override
                public void onSuccess(CommonBean<AppUpdateModel> appUpdateModelCommonBean) {
                  // 10000 is the only code treated as success, and any other code means failure.
                  // An empty download URL means no update, and no Upgrade is stored, so
                  // onNoNeedUpdate then receives null.
                  if (appUpdateModelCommonBean.getCode()==10000) {
                    AppUpdateModel appUpdateModel = appUpdateModelCommonBean.getData();
                    if (TextUtils.isEmpty(appUpdateModel.getDownloadUrl())) {
                      message.what = RESULT_NO_UPDATE;
                    } else {
                      //当前安装的版本名称
                      String versionName = AppInfoUtil.getVersionName(MyApp.getApplication());
                      // A stored false for this version name turns off patch updates. When nothing
                      // is stored, the default is true.
                      boolean mergeResult = SpManager.getInstance().getBooleanValue(versionName + "_merge_result", true);
                      LogUtil.D(TAG, "mergeResult=" + mergeResult);
                      //安装包md5与后台的旧版本md5一致时走增量更新
                      boolean patch = false;
                      // A patch is chosen only when merging is allowed, a patch URL exists, the
                      // patch is at most 10485760 bytes (10 MB), and the MD5 of the installed APK
                      // equals the server's old-version MD5.
                      if (mergeResult && appUpdateModel.getPatchInfo() != null && !TextUtils.isEmpty(appUpdateModel.getPatchInfo().getPatchUrl()) && appUpdateModel.getPatchInfo().getPatchSize() <= 10485760) {
                        String sourceDir = MyApp.getApplication().getApplicationInfo().sourceDir;
                        LogUtil.D(TAG, "sourceDir=" + sourceDir);
                        String md5 = SignUtils.getMd5ByFile(new File(sourceDir));
                        LogUtil.D(TAG, "sourceDir=" + md5);
                        LogUtil.D(TAG, "后台返回的md5=" + appUpdateModel.getPatchInfo().getOldVersionMd5());
                        if (md5.equals(appUpdateModel.getPatchInfo().getOldVersionMd5())) {
                          patch = true;
                          upgradeOptions.setStorage(getUploadPhotoFile(appUpdateModel, patch));
                          upgradeOptions.setUrl(appUpdateModel.getPatchInfo().getPatchUrl());
                          // The MD5 set here is the server's new-version MD5, not an MD5 of the
                          // patch file.
                          upgradeOptions.setMd5(appUpdateModel.getPatchInfo().getNewVersionMd5());
                        }
                      }
                      // Without a usable patch, the full APK is downloaded to update.apk. The md5
                      // already in the options is kept.
                      if (!patch) {
                        upgradeOptions.setStorage(getUploadPhotoFile(appUpdateModel, patch));
                        upgradeOptions.setUrl(appUpdateModel.getDownloadUrl());
                      }
                      Upgrade mUpgrade = new Upgrade();
                      mUpgrade.setDesc(appUpdateModel.getReleaseLogOut());
                      mUpgrade.setVersionName(appUpdateModel.getVersionName());
                      mUpgrade.setVersionCode(appUpdateModel.getVersionCode());
                      // A forceUpdate of "0" maps to state 1, and any other value maps to 2.
                      mUpgrade.setState(appUpdateModel.getForceUpdate().equals("0") ? 1 : 2);
                      message.getData().putParcelable("upgrade", mUpgrade);
                      message.getData().putParcelable("upgrade_options", upgradeOptions);

                      //是否需要更新
                      String versionNameNew = appUpdateModel.getVersionName();
                      String versionNameOld = AppInfoUtil.getVersionName(MyApp.getApplication());
                      // Compares the first three dot-separated parts in order, and a different
                      // part count counts as no update. For example, new 2.3.1 against installed
                      // 2.2.9 has equal majors and 3 > 2, so the result is success. 2.3.1 against
                      // 2.3.1 falls through to no update.
                      String[] newList = versionNameNew.split("\\.");
                      String[] oldList = versionNameOld.split("\\.");
                      if (newList.length != oldList.length) {
                        message.what = RESULT_NO_UPDATE;
                      } else {
                        if (Integer.parseInt(newList[0]) > Integer.parseInt(oldList[0])) {
                          // Records that a newer version exists. UpdateMa clears this flag at the
                          // start of every check.
                          SpManager.getInstance().putBooleanValue("key_sp_need_update", true);
                          message.what = RESULT_SUCCESS;
                        } else if (Integer.parseInt(newList[0]) == Integer.parseInt(oldList[0])
                                && Integer.parseInt(newList[1]) > Integer.parseInt(oldList[1])) {
                          SpManager.getInstance().putBooleanValue("key_sp_need_update", true);
                          message.what = RESULT_SUCCESS;
                        } else if (Integer.parseInt(newList[0]) == Integer.parseInt(oldList[0])
                                && Integer.parseInt(newList[1]) == Integer.parseInt(oldList[1])
                                && Integer.parseInt(newList[2]) > Integer.parseInt(oldList[2])) {
                          SpManager.getInstance().putBooleanValue("key_sp_need_update", true);
                          message.what = RESULT_SUCCESS;
                        } else {
                          message.what = RESULT_NO_UPDATE;
                        }
                      }
                    }
                  } else {
                    message.what = RESULT_FAILURE;
                  }
                }

                @Override
                public void onFailure(int code, String msg) {
                  super.onFailure(code, msg);
                  // Network and server errors become a failure result after the base observer has
                  // handled them.
                  message.what = RESULT_FAILURE;
                }
              });
      return message;
    }

    @Override protected void onCancelled(Message message) {
      super.onCancelled(message);
    }

    @Override protected void onPostExecute(Message message) {
      final Activity activity = reference.get();
      if (activity == null) {
        return;
      }
      Bundle data = message.getData();
      boolean auto = data.getBoolean("auto");
      switch (message.what) {
        case RESULT_SUCCESS:
          UpgradeOptions upgradeOptions = data.getParcelable("upgrade_options");
          Upgrade upgrade = data.getParcelable("upgrade");
          OnUpgradeListener onUpgradeListener = (OnUpgradeListener) message.obj;
          // The options are rebuilt through newBuilder before they are registered with
          // UpgradeClient. The listener receives the value that UpgradeClient.add returns.
          UpgradeOptions.Builder builder = upgradeOptions.newBuilder();
          if (onUpgradeListener != null) {
            onUpgradeListener.onUpdateAvailable(UpgradeClient.add(activity, builder.build()), upgrade);
          }
          break;
        case RESULT_NO_UPDATE:
          // Automatic checks stay silent, and only manual checks show the up-to-date toast.
          if(!auto){
            Toast.makeText(activity, "当前已是最新版本", Toast.LENGTH_SHORT).show();
          }
          // 已是最新版本时检查当前版本的补丁
          HotUtil.checkUpdatePatch();
          Upgrade upgrade1 = data.getParcelable("upgrade");
          OnUpgradeListener onUpgradeListener1 = (OnUpgradeListener) message.obj;
          if (onUpgradeListener1 != null) {
            onUpgradeListener1.onNoNeedUpdate(upgrade1);
          }
          break;
        case RESULT_FAILURE:
          // Only the first three failures since the last reset post the refresh event. The failure
          // toast does not depend on this count and shows on every manual check.
          if(retryIndex<3){
            retryIndex++;
            EventManager.getInstance().post(EventConstant.EVENT_REFRESH_VPN_STATE);
          }
          if(!auto)
          Toast.makeText(activity, activity.getString(R.string.message_check_for_update_failure),
              Toast.LENGTH_SHORT).show();
          break;
      }
    }
  }
}
