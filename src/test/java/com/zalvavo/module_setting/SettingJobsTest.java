/*
 * Runs the settings module's screens under Robolectric against the BackendServer backend and the
 * IM client, signed in as one test account. setUp clears EventBus's default instance, sets up the
 * router and backend, signs in, starts IM, and builds the lock preference prefix from the user
 * code; tearDown stops the server, closes the app database and clears the PointTask singleton.
 * Tests drive the screens by clicks and typed text and wait on background work with
 * AppTestSupport.waitFor. They check toasts, started intents, SpManager preferences, and backend
 * state read back through NetRepositoryImpl.
 */
package com.zalvavo.module_setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.AppTestSupport;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.dbimkit.DBManager;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.CollectModel;
import com.zalvavo.module_comm.model.PageModel;
import com.zalvavo.module_comm.model.RestoreAvatarCheckBean;
import com.zalvavo.module_comm.provider.IOtherProvider;
import com.zalvavo.module_comm.repository.NetRepositoryImpl;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;
import com.zalvavo.module_setting.about.AboutActivity;
import com.zalvavo.module_setting.collect.CollectActivity;
import com.zalvavo.module_setting.feedback.ProblemFeedbackActivity;
import com.zalvavo.module_setting.head.HeadImageActivity;
import com.zalvavo.module_setting.info.UserInfoActivity;
import com.zalvavo.module_setting.lock.LockNumActivity;
import com.zalvavo.module_setting.lock.LockPwdActivity;
import com.zalvavo.module_setting.lock.LockSettingActivity;
import com.zalvavo.module_setting.lock.LockTimeChangeActivity;
import com.zalvavo.module_setting.notification.NotificationNewActivity;
import com.zalvavo.module_setting.safe.AccountSafeActivity;
import com.zalvavo.module_setting.setting.SettingActivity;
import com.zalvavo.module_setting.vpn.VpnSettingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import io.rong.imkit.IMCenter;
import io.rong.imkit.feature.forward.CombineWebViewActivity;
import io.rong.imkit.im.IMManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import stub.backend.BackendServer;

/** The Me tab and its settings on the backend and IM stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    /**
     * Prefix for the signed-in user's lock preferences: the user code followed by "_key_lock_".
     * Tests append "pwd", "enable" and "pwd_time" to it.
     */
    private String mLock;

    @Before
    public void setUp() throws Exception {
        // Robolectric keeps static state between tests: EventBus and ARouter start again for this app.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static field set to null, the next EventBus.getDefault() creates a new bus, so
        // subscribers registered in earlier tests are gone.
        bus.set(null, null);
        AppTestSupport.initRouter();
        AppTestSupport.useBackend();
        AppTestSupport.signIn("zhangwei", "Test@1234");
        IMManager.getInstance().init(MyApp.getApplication());
        // Set after signIn, because the user code comes from the stored user info.
        mLock = UserManager.getInstance().getUserInfo().getUserCode() + "_key_lock_";
    }

    @After
    public void tearDown() throws Exception {
        // Stopping the server here lets the next setUp start a new one through useBackend.
        BackendServer.stop();
        // The analytics points these screens record stay in this app's database: close it.
        DBManager.getInstance(MyApp.getApplication()).closeDb();
        // Clearing the static pointTask field means the next use creates a new PointTask rather
        // than one tied to the database closed above.
        Field points = PointTask.class.getDeclaredField("pointTask");
        points.setAccessible(true);
        points.set(null, null);
    }

    /**
     * Builds the activity through its full create-start-resume setup. A waitFor whose condition
     * already holds then runs one round of AppTestSupport's waiting before the activity is
     * returned.
     */
    private static <T extends Activity> T start(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        AppTestSupport.waitFor(() -> true);
        return activity;
    }

    /**
     * Reads the next activity started from the application context and asserts there is one, so a
     * missing launch fails here with a clear assertion.
     */
    private static Intent nextStarted() {
        Intent intent = shadowOf(MyApp.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    /**
     * Finds the view by id under root and reads its text; the view must be a TextView, or the cast
     * throws.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Writes a blank 8x8 PNG into the cache directory under the given name, replacing any file
     * with that name, and returns the file.
     */
    private static File png(String name) throws Exception {
        File file = new File(MyApp.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Builds the result intent an image picker returns: a one-item ArrayList of ImageItem under
     * "extra_result_items", whose path is the given file.
     */
    private static Intent picked(File file) {
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        return new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(item)));
    }

    /**
     * Asks the backend whether the avatar can be restored, through a NetRepositoryImpl built with
     * null. The listener stores the answer, and the method waits until that answer is non-null.
     */
    private static RestoreAvatarCheckBean avatarState() {
        AtomicReference<RestoreAvatarCheckBean> state = new AtomicReference<>();
        new NetRepositoryImpl(null).checkNeedRestoreAvatar(AppTestSupport.listener(state));
        AppTestSupport.waitFor(() -> state.get() != null);
        return state.get();
    }

    @Test
    public void meTabShowsTheUserAndOpensItsEntries() {
        // Gets the provider by its route path; commitNow attaches the fragment synchronously, so
        // its view exists for the assertions that follow.
        IOtherProvider provider = (IOtherProvider) ARouter.getInstance().build("/module_setting/Correlation").navigation();
        Fragment me = provider.getMeFragment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();

        assertEquals("张伟", text(me.requireView(), R.id.name));
        assertEquals("13800000001", text(me.requireView(), R.id.phone));
        assertFalse(text(me.requireView(), R.id.company).isEmpty());
        me.requireView().findViewById(R.id.setting).performClick();
        // The settings entry is read from the application's started activities, while the user
        // entry below is read from the host activity's shadow, matching the context each click
        // starts from.
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        me.requireView().findViewById(R.id.user).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // Asking for a fragment for a URL must return the provider's nested UrlCordovaFragment
        // type.
        assertTrue(provider.getCordovaFragment("https://h5.example/") instanceof OtherProviderImpl.UrlCordovaFragment);
    }

    @Test
    public void personalInfoShowsTheUserAndTheMainPostFirst() {
        UserInfoActivity activity = start(UserInfoActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv);
        assertEquals("张伟", text(list, R.id.name_value));
        // header, main post with its detail row, one concurrent post
        assertEquals(4, list.getAdapter().getItemCount());
        // The signature image loads asynchronously, so the test waits until the ImageView has a
        // drawable.
        AppTestSupport.waitFor(() -> ((ImageView) list.findViewById(R.id.sign)).getDrawable() != null);
    }

    @Test
    public void avatarIsUploadedThenRestoredToTheDefault() throws Exception {
        HeadImageActivity activity = start(HeadImageActivity.class);
        String before = UserManager.getInstance().getUserInfo().getAvatar();
        activity.findViewById(R.id.changeHead).performClick();
        Dialog items = ShadowDialog.getLatestDialog();
        // Before any upload the restore row in the options dialog is hidden, because there is
        // nothing to restore yet.
        assertEquals(View.GONE, items.findViewById(R.id.cslRestoreHead).getVisibility());
        items.findViewById(R.id.photo).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answers the picker with an 8x8 PNG; the upload then runs in the background until the
        // success toast appears.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked(png("me.png")));
        AppTestSupport.waitFor(() -> "头像已更换".equals(ShadowToast.getTextOfLatestToast()));

        String after = UserManager.getInstance().getUserInfo().getAvatar();
        // The avatar value is split at commas: the part before the first comma must stay the same,
        // while the whole value must change.
        assertEquals(before.split(",")[0], after.split(",")[0]);
        assertFalse(before.equals(after));
        // After an upload, the backend reports that the avatar can be restored, which is why the
        // restore row shows when the dialog opens again.
        assertTrue(avatarState().isNeedRestore());

        activity.findViewById(R.id.changeHead).performClick();
        View restoreRow = ShadowDialog.getLatestDialog().findViewById(R.id.cslRestoreHead);
        // The row's visibility is set after an asynchronous check, so the test waits for it rather
        // than asserting at once.
        AppTestSupport.waitFor(() -> restoreRow.getVisibility() == View.VISIBLE);
        restoreRow.performClick();
        // The confirmation appears as a fragment tagged "restore_avatar", added asynchronously
        // after the row is tapped.
        AppTestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("restore_avatar") != null);
        Fragment restore = activity.getSupportFragmentManager().findFragmentByTag("restore_avatar");
        assertEquals("张伟", text(restore.requireView(), R.id.tv_name));
        restore.requireView().findViewById(com.zalvavo.module_comm.R.id.dialog_btn_positive).performClick();
        AppTestSupport.waitFor(() -> "已恢复默认头像".equals(ShadowToast.getTextOfLatestToast()));
        // After confirming, the backend reports the avatar as the default one.
        assertTrue(avatarState().isDefault());
    }

    @Test
    public void settingsShowTheVersionClearTheCacheAndOpenAccountSafety() throws Exception {
        // Puts a file in the cache directory, so the clear-cache action can be checked by that
        // file's absence.
        png("cached.png");
        SettingActivity settings = start(SettingActivity.class);
        assertTrue(text(settings.getWindow().getDecorView(), R.id.versionValue).contains("2.0.5"));
        settings.findViewById(R.id.cache).performClick();
        // rightBtn is the confirm button of the dialog the cache row opens; the clearing then
        // finishes asynchronously with a toast.
        ShadowDialog.getLatestDialog().findViewById(com.zalvavo.module_comm.R.id.rightBtn).performClick();
        AppTestSupport.waitFor(() -> "清除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(MyApp.getApplication().getCacheDir(), "cached.png").exists());

        settings.findViewById(R.id.accountSafe).performClick();
        assertEquals(AccountSafeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // The account-safety screen is built on its own here rather than from the intent above;
        // its lock row starts the lock settings screen from the application context.
        start(AccountSafeActivity.class).findViewById(R.id.lock).performClick();
        assertEquals(LockSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
        AboutActivity about = start(AboutActivity.class);
        assertTrue(text(about.getWindow().getDecorView(), R.id.version).contains("2.0.5"));
    }

    @Test
    public void logoutClearsTheSessionAndTheImConnection() {
        // Connects IM first, so logging out has a live connection to end.
        AppTestSupport.connectIm();
        SettingActivity settings = start(SettingActivity.class);
        settings.findViewById(R.id.btn_quit_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.zalvavo.module_comm.R.id.rightBtn).performClick();
        AppTestSupport.waitFor(settings::isFinishing);
        assertFalse(UserManager.getInstance().isLogin());
        // Logout both clears the stored session and leaves the IM client in the SIGN_OUT status.
        assertEquals(RongIMClient.ConnectionStatusListener.ConnectionStatus.SIGN_OUT, RongIMClient.getInstance().getCurrentConnectionStatus());
    }

    /**
     * Reads the IM quiet hours and blocks until a callback answers. It returns {startTime, span in
     * minutes} on success, or a one-element {"error"} array on failure.
     */
    private static String[] quietHours() {
        AtomicReference<String[]> hours = new AtomicReference<>();
        RongIMClient.getInstance().getNotificationQuietHours(new RongIMClient.GetNotificationQuietHoursCallback() {
            @Override
            public void onSuccess(String startTime, int spanMinutes) {
                hours.set(new String[]{startTime, String.valueOf(spanMinutes)});
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                hours.set(new String[]{"error"});
            }
        });
        AppTestSupport.waitFor(() -> hours.get() != null);
        return hours.get();
    }

    @Test
    public void doNotDisturbSetsAndClearsImQuietHours() {
        AppTestSupport.connectIm();
        NotificationNewActivity activity = start(NotificationNewActivity.class);
        activity.findViewById(R.id.cb_accept_news_no).performClick();
        // A span of 1439 minutes from 00:00:00 covers the whole day up to 23:59, since 24*60-1 =
        // 1439; turning notifications back on sets the span to 0.
        AppTestSupport.waitFor(() -> "1439".equals(quietHours()[1]));
        assertEquals("00:00:00", quietHours()[0]);
        // With do-not-disturb on, the extra hint row tv2 becomes visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv2).getVisibility());
        activity.findViewById(R.id.cb_accept_news).performClick();
        AppTestSupport.waitFor(() -> "0".equals(quietHours()[1]));
    }

    private static void typePin(Activity activity, String pin) {
        int[] ids = {R.id.pwd1, R.id.pwd2, R.id.pwd3, R.id.pwd4};
        // Puts one character of pin in each of the four boxes, in order, so pin needs at least
        // four characters; the screen reacts to the boxes being filled rather than to a submit
        // button.
        for (int i = 0; i < 4; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(pin.substring(i, i + 1));
        }
    }

    @Test
    public void lockIsSetWithAPinEnteredTwiceAndATimeout() {
        LockSettingActivity settings = start(LockSettingActivity.class);
        ((CompoundButton) settings.findViewById(R.id.swicth)).setChecked(true);
        // Checking the switch opens the PIN screen, and the switch is set back to unchecked until
        // a PIN is actually saved.
        assertEquals(LockPwdActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(((CompoundButton) settings.findViewById(R.id.swicth)).isChecked());

        LockPwdActivity pwd = start(LockPwdActivity.class);
        typePin(pwd, "1234");
        typePin(pwd, "4321");
        // The second entry differs from the first, so a mismatch toast is shown; the third entry
        // matches the first, and the screen finishes.
        assertEquals("再次输入密码不一致,请重新输入", ShadowToast.getTextOfLatestToast());
        typePin(pwd, "1234");
        AppTestSupport.waitFor(pwd::isFinishing);
        assertEquals("1234", SpManager.getInstance().getStringValue(mLock + "pwd"));
        // The settings screen, still open, now shows the switch on, and the enable flag has been
        // saved as true.
        assertTrue(((CompoundButton) settings.findViewById(R.id.swicth)).isChecked());
        assertTrue(SpManager.getInstance().getBooleanValue(mLock + "enable", false));

        LockTimeChangeActivity time = start(LockTimeChangeActivity.class);
        RecyclerView options = time.findViewById(R.id.rv);
        // Row 2 is the five-minute option: it stores 300000 ms (5 * 60 * 1000) as the lock
        // timeout, and the settings screen then shows "5分钟".
        options.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(300000L, SpManager.getInstance().getLongValue(mLock + "pwd_time", 0));
        AppTestSupport.waitFor(() -> true);
        assertEquals("5分钟", text(settings.getWindow().getDecorView(), R.id.time));
    }

    /** Lays the list out in a phone-sized box so that its rows exist. */
    private static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView creates no rows until it is measured and laid out, so without this
        // findViewHolderForAdapterPosition returns null. Exact 1080x1920 specs give it a fixed
        // phone-sized box.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static void tapPin(LockNumActivity activity, String pin) {
        RecyclerView keys = laidOut(activity.findViewById(R.id.rv));
        for (char c : pin.toCharArray()) {
            // Maps each digit to its key's adapter position: '1' to '9' become 0 to 8 (for
            // example, '4' becomes 3), and '0' becomes 10.
            int position = c == '0' ? 10 : c - '1';
            keys.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv).performClick();
        }
    }

    @Test
    public void returningAfterTheTimeoutAsksForThePinAndFiveWrongOnesSignOut() {
        // Sets the PIN and the enable flag directly in the preferences, without going through the
        // setup screens.
        SpManager.getInstance().putStringValue(mLock + "pwd", "1234");
        SpManager.getInstance().putBooleanValue(mLock + "enable", true);
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        about.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        about.restart().resume();
        // After 30 seconds in the background no lock screen is started; after 61 seconds, below,
        // the lock screen is started when the app returns.
        assertNull(shadowOf(MyApp.getApplication()).getNextStartedActivity());
        about.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        about.restart().resume();
        assertEquals(LockNumActivity.class.getName(), nextStarted().getComponent().getClassName());

        LockNumActivity lock = start(LockNumActivity.class);
        tapPin(lock, "1234");
        // The correct PIN closes the lock screen.
        assertTrue(lock.isFinishing());

        lock = start(LockNumActivity.class);
        for (int i = 0; i < 4; i++) {
            tapPin(lock, "0000");
        }
        // Four wrong PINs in a row each show the error toast without signing out.
        assertEquals("输入数字密码错误", ShadowToast.getTextOfLatestToast());
        tapPin(lock, "0000");
        AppTestSupport.waitFor(() -> true);
        // The fifth wrong PIN shows a dialog fragment, which is the only fragment on the screen,
        // so index 0 is taken.
        Fragment dialog = lock.getSupportFragmentManager().getFragments().get(0);
        dialog.requireView().findViewById(com.zalvavo.module_comm.R.id.dialog_btn_positive).performClick();
        assertTrue(lock.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        // Confirming that dialog signs the user out, finishes the lock screen and turns the lock
        // off.
        assertFalse(SpManager.getInstance().getBooleanValue(mLock + "enable", true));
    }

    @Test
    public void vpnDiagnosisReportsTheServerReachableAndTheSwitchSignsOut() {
        VpnSettingActivity activity = start(VpnSettingActivity.class);
        // The screen runs a reachability check on opening and shows its result text once the check
        // completes.
        AppTestSupport.waitFor(() -> "VPN连接正常".equals(text(activity.getWindow().getDecorView(), R.id.vpn_check_result)));
        activity.findViewById(R.id.btn_vpn_check).performClick();
        Dialog check = ShadowDialog.getLatestDialog();
        AppTestSupport.waitFor(() -> check.findViewById(R.id.result).getVisibility() == View.VISIBLE);
        // The check dialog shows its result view only when the check finishes, so the description
        // is read after the wait.
        assertEquals("VPN连接正常，开启后可正常使用", text(check.getWindow().getDecorView(), R.id.desc));

        ((CompoundButton) activity.findViewById(R.id.swicth)).setChecked(false);
        // Turning the switch off saves "key_vpn_open" as false, changes the channel label and
        // hides the check result.
        assertFalse(SpManager.getInstance().getBooleanValue("key_vpn_open", true));
        assertEquals("已关闭", text(activity.getWindow().getDecorView(), R.id.channel_tv));
        assertEquals(View.GONE, activity.findViewById(R.id.vpn_check_result).getVisibility());
        // no ticket after signing out: turning it on again opens the VPN sign-in
        ((CompoundButton) activity.findViewById(R.id.swicth)).setChecked(true);
        // The VPN sign-in screen is identified by its class name string.
        assertEquals("com.zalvavo.module_splash.VpnLoginActivity", nextStarted().getComponent().getClassName());
    }

    private static void collect(String text) {
        // Builds a private text message to "u02", stamps it with the current time, and collects it
        // as a one-message set.
        Message message = Message.obtain("u02", Conversation.ConversationType.PRIVATE, TextMessage.obtain(text));
        message.setSentTime(System.currentTimeMillis());
        IMCenter.getInstance().collectCombineMessage(Collections.singletonList(message));
    }

    /**
     * Fetches page "1", with a page size of "15", of the signed-in user's collections from the
     * backend, and blocks until the listener delivers it.
     */
    private static PageModel<CollectModel> collections() {
        AtomicReference<PageModel<CollectModel>> page = new AtomicReference<>();
        new NetRepositoryImpl(null).listAssemble(UserManager.getInstance().getUserInfo().getUserId(), "1", "15",
                AppTestSupport.listener(page));
        AppTestSupport.waitFor(() -> page.get() != null);
        return page.get();
    }

    @Test
    public void collectionsListWhatChatCollectedAndDeleteUnstarredOnes() {
        collect("第一条");
        collect("第二条");
        // Collecting completes asynchronously, so the test waits until the backend lists both
        // records.
        AppTestSupport.waitFor(() -> collections().getRecords().size() == 2);

        CollectActivity activity = start(CollectActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_list);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Tapping the star on the first row unstars it; the delete only reaches the backend when
        // the screen is left, which is why the count is checked after back.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_collect).performClick();
        activity.findViewById(com.zalvavo.module_comm.R.id.back).performClick();
        AppTestSupport.waitFor(activity::isFinishing);
        assertEquals(1, collections().getRecords().size());
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCollectedSetOfMessagesOpensAsItsChatRecord() throws Exception {
        java.util.List<Message> messages = new ArrayList<>();
        for (String text : new String[]{"钢筋已进场", "明早验收"}) {
            Message message = Message.obtain("u02", Conversation.ConversationType.PRIVATE, TextMessage.obtain(text));
            message.setSenderUserId("u01");
            messages.add(message);
        }
        // Both messages are collected in one call and are stored as a single collected set, so one
        // record is expected.
        IMCenter.getInstance().collectCombineMessage(messages);
        AppTestSupport.waitFor(() -> collections().getRecords().size() == 1);

        CollectActivity activity = start(CollectActivity.class);
        RecyclerView list = activity.findViewById(R.id.recycler_list);
        // the empty list's placeholder row counts as one item too: wait for the set's own row
        AppTestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_collect) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the row starts the record screen asynchronously, so the test peeks until a
        // started activity is queued.
        AppTestSupport.waitFor(() -> shadowOf(MyApp.getApplication()).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertEquals(CombineWebViewActivity.class.getName(), intent.getComponent().getClassName());
        CombineWebViewActivity record = Robolectric.buildActivity(CombineWebViewActivity.class, intent).setup().get();
        assertEquals("张伟的聊天记录", text(record.getWindow().getDecorView(), R.id.tv_title));
        // The record screen loads a local HTML file; its path is taken from the URL, and the file
        // is read as UTF-8.
        String url = shadowOf((android.webkit.WebView) record.findViewById(R.id.rc_webview)).getLastLoadedUrl();
        String html = new String(java.nio.file.Files.readAllBytes(new File(android.net.Uri.parse(url).getPath()).toPath()), "UTF-8");
        // Html.fromHtml strips the markup, so the check finds both message texts in the plain
        // text.
        String page = android.text.Html.fromHtml(html, 0).toString();
        assertTrue(page.contains("钢筋已进场") && page.contains("明早验收"));
    }

    @Test
    public void feedbackNeedsADescriptionAndIsSentWithItsPictures() throws Exception {
        ProblemFeedbackActivity activity = start(ProblemFeedbackActivity.class);
        View save = activity.findViewById(R.id.btn_save);
        // Save stays disabled while the description is empty.
        assertFalse(save.isEnabled());
        ((EditText) activity.findViewById(R.id.et_input)).setText("打卡页面打不开");
        assertTrue(save.isEnabled());
        // The counter shows the typed length over the 1000 limit; the seven-character description
        // gives "7/1000".
        assertEquals("7/1000", text(activity.getWindow().getDecorView(), R.id.tv_count));

        // Lays out the pictures grid, so that its row 0 exists to be tapped and open the photo
        // options.
        RecyclerView pictures = laidOut(activity.findViewById(R.id.rv_content));
        pictures.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.photo).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked(png("screen.png")));
        // Picking one picture raises the grid's item count to 2.
        assertEquals(2, pictures.getAdapter().getItemCount());

        save.performClick();
        AppTestSupport.waitFor(activity::isFinishing);
        // The thanks message is shown in a toast with a custom view, so its text is read from that
        // view's tv_content.
        TextView tip = ShadowToast.getLatestToast().getView().findViewById(com.zalvavo.module_comm.R.id.tv_content);
        assertEquals("感谢您的反馈，我们会尽快处理", tip.getText().toString());
    }
}
