/*
 * Drives the update check from the settings screen against the local backend and checks both
 * outcomes. A newer version opens UpdateDialog, is downloaded as a patch, is merged with the
 * installed package and is handed to the package installer. An equal version gets only a hot
 * patch, merged under the files directory. install sets the installed version and points sourceDir
 * at a small text file naming that version, so each merge result can be read back and compared as
 * text. setUp mounts external storage, initialises the router and file provider, points at the
 * backend and signs in before any check. Two further tests build the dialog or UpgradeClient
 * directly to check a forced update and the MD5 check on a merged package.
 */
package com.zalvavo.module_comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.zalvavo.AppTestSupport;
import com.zalvavo.module_comm.dialog.UpdateDialog;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.update.OnDownloadListener;
import com.zalvavo.module_lib.update.UpgradeClient;
import com.zalvavo.module_lib.update.UpgradeException;
import com.zalvavo.module_lib.update.model.bean.Upgrade;
import com.zalvavo.module_lib.update.model.bean.UpgradeOptions;
import com.zalvavo.module_setting.setting.SettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import stub.backend.BackendServer;

/** Updating the app (as a patch to the installed package) and the hot patch, from the update check. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    private Application mApp;
    private String mUrl;
    /**
     * Holds the real sourceDir so tearDown can undo install's change before the next test runs in
     * the same process.
     */
    private String mSourceDir;

    @Before
    public void setUp() {
        mApp = RuntimeEnvironment.getApplication();
        mSourceDir = mApp.getApplicationInfo().sourceDir;
        // The newer-version test finds its download under external storage, which must report
        // mounted here.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppTestSupport.initRouter();
        AppTestSupport.resetFileProvider();
        mUrl = AppTestSupport.useBackend();
        AppTestSupport.signIn("zhangwei", "Test@1234");
        shadowOf(mApp).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
    }

    @After
    public void tearDown() {
        mApp.getApplicationInfo().sourceDir = mSourceDir;
        BackendServer.stop();
    }

    /** The device's installed package: its version and the file the stand-in's packages hold. */
    private File install(String versionName, int versionCode) throws Exception {
        // getInternalMutablePackageInfo returns the PackageInfo that the shadow package manager
        // serves, so editing its fields changes the version the app reads for itself.
        PackageInfo info = shadowOf(mApp.getPackageManager()).getInternalMutablePackageInfo(mApp.getPackageName());
        info.versionName = versionName;
        info.setLongVersionCode(versionCode);
        // under Robolectric the app's sourceDir is the build's resource package: the test's own file stands in
        File apk = new File(mApp.getCacheDir(), "installed.apk");
        mApp.getApplicationInfo().sourceDir = apk.getAbsolutePath();
        // The text ends with the version name, for example 1.0.0, so a merged result can be told
        // apart by its text alone.
        Files.write(apk.toPath(), ("stand-in package " + versionName).getBytes(StandardCharsets.UTF_8));
        return apk;
    }

    /** Settings' "check for updates". */
    private void check() {
        // setup() takes the activity through resume, so its views exist before the click.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(com.zalvavo.module_setting.R.id.version).performClick();
    }

    @Test
    public void newerVersionIsPatchedFromTheInstalledPackageAndInstalled() throws Exception {
        // Version 1.0.0 with code 1 is older than what the backend offers, so the check must show
        // the dialog.
        install("1.0.0", 1);
        check();
        // The check completes asynchronously; waiting on the type of the latest dialog avoids
        // acting on some other dialog shown first.
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("2.1.0", ((TextView) dialog.findViewById(R.id.version)).getText().toString());
        // forceUpdate "0": the user may close it
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.close).getVisibility());

        // The button starts the download; the wait ends once an ACTION_VIEW intent, the installer
        // launch, has been queued.
        dialog.findViewById(R.id.btn).performClick();
        AppTestSupport.waitFor(() -> {
            Intent next = shadowOf(mApp).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        // Because this update is not forced, the dialog is dismissed once the install starts.
        assertFalse(dialog.isShowing());
        Intent installer = shadowOf(mApp).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", installer.getType());
        // Takes the first subfolder under the version directory and the first .apk inside it; its
        // text must name the new version, so the patch was applied to the installed file.
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/iZhu/apk/210")
                .listFiles()[0].listFiles((d, n) -> n.endsWith(".apk"))[0];
        assertEquals("stand-in package 2.1.0", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // made from the downloaded patch and the installed package
        assertTrue(new File(apk.getParentFile(), "update.patch").exists());
    }

    @Test
    public void sameVersionIsUpToDateAndGetsItsHotPatch() throws Exception {
        // Name 2.1.0 with code 20100 counts as current, so no dialog appears and only the hot
        // patch is fetched and merged.
        install("2.1.0", 20100);
        check();
        File patched = new File(mApp.getFilesDir(), "patch/patched.apk");
        // the merge runs on a work thread: wait until the whole package is written
        AppTestSupport.waitFor(() -> patched.length() == "stand-in package 2.1.0.1".length());
        // The toast reports that the app is already up to date.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals("stand-in package 2.1.0.1", new String(Files.readAllBytes(patched.toPath()), StandardCharsets.UTF_8));
        // Any dialog still showing is not an UpdateDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    }

    @Test
    public void forcedUpdateKeepsTheDialogAndShowsTheDownload() {
        // Builder defaults are used; only the download URL and the target file are set below.
        UpgradeOptions options = new UpgradeOptions.Builder().build();
        options.setUrl(mUrl + "download/iconstruction-2.1.0.apk");
        options.setStorage(new File(mApp.getCacheDir(), "update.apk"));
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        Upgrade upgrade = new Upgrade();
        upgrade.setVersionName("2.1.0");
        // Each "|||" separator becomes a line break in the dialog's description, as the assertion
        // below shows.
        upgrade.setDesc("1. 修复|||2. 优化");
        // With state 2 the dialog hides its close button and stays open after the download, unlike
        // the non-forced case above.
        upgrade.setState(2);
        UpdateDialog dialog = new UpdateDialog(host);
        // setData takes the client that UpgradeClient.add builds from the host activity and
        // options, plus the Upgrade whose fields the dialog shows.
        dialog.setData(UpgradeClient.add(host, options), upgrade);
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.close).getVisibility());
        assertEquals("1. 修复\n2. 优化", ((TextView) dialog.findViewById(R.id.desc)).getText().toString());

        dialog.findViewById(R.id.btn).performClick();
        // The started installer ends the wait; by then the progress bar stands at 100 and the
        // progress text reads 100%.
        AppTestSupport.waitFor(() -> shadowOf(mApp).peekNextStartedActivity() != null);
        assertTrue(dialog.isShowing());
        assertEquals(100, ((android.widget.ProgressBar) dialog.findViewById(R.id.progress)).getProgress());
        assertTrue(((TextView) dialog.findViewById(R.id.progress_tv)).getText().toString().contains("100%"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.content).getVisibility());
    }

    @Test
    public void patchedPackageWithAnotherMd5IsRefused() throws Exception {
        install("1.0.0", 1);
        // This MD5 does not match the merged package, so the check after merging must reject it.
        UpgradeOptions options = new UpgradeOptions.Builder().setMd5("0123456789abcdef0123456789abcdef").build();
        options.setUrl(mUrl + "download/patch-1.0.0-2.1.0.patch");
        options.setStorage(new File(mApp.getCacheDir(), "update.patch"));
        UpgradeClient client = UpgradeClient.add(Robolectric.buildActivity(android.app.Activity.class).setup().get(), options);
        AtomicReference<UpgradeException> error = new AtomicReference<>();
        client.setOnDownloadListener(new OnDownloadListener() {
            @Override
            public void onProgress(long progress, long max) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(UpgradeException exception) {
                error.set(exception);
            }
        });
        // start() downloads and merges asynchronously; onError is the only signal the test waits
        // for.
        client.start();
        AppTestSupport.waitFor(() -> error.get() != null);
        assertEquals(UpgradeException.ERROR_CODE_PACKAGE_INVALID, error.get().getCode());
        // After the refusal, no update.apk remains in the cache directory.
        assertFalse(new File(mApp.getCacheDir(), "update.apk").exists());
        // the next check downloads the whole package instead
        assertFalse(SpManager.getInstance().getBooleanValue("1.0.0_merge_result", true));
    }
}
