/*
 * Checks the native plugins an H5 page calls through WebPage: authentication, files, image
 * picking, screen and tab bar, chat, sharing and the legacy ActivityService. Each test sends
 * plugin calls and then reads the callback result at once, waits with await for asynchronous ones,
 * or completes the native side itself by feeding activity results or posting EventManager events.
 * It then asserts on the intents the plugin started. setUp re-initialises the router, signs in
 * against the backend and opens h5/app.html. tearDown unregisters from EventManager and stops the
 * backend.
 */
package com.zalvavo.module_web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zalvavo.AppTestSupport;
import com.zalvavo.module_comm.constant.Constants;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.utils.MessageUtil;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_main.MainActivity;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;
import com.zalvavo.pms.activity.BrowserActivity;
import com.zalvavo.pms.activity.Measure.MeasureReportActivity;
import com.zalvavo.pms.activity.singlepawn.SinglePawnActivity;
import com.zalvavo.pms.activity.singlepawn.bean.SinglePawnResponse;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stub.backend.BackendServer;

/** H5 pages calling the app's native plugins inside the web container. */
@RunWith(RobolectricTestRunner.class)
public class WebPluginTest {

    /**
     * Types of the EventManager events this test object receives; it fills only while registered,
     * which only the tab bar test does.
     */
    private final List<Integer> mEvents = new ArrayList<>();
    private WebPage mPage;

    @Before
    public void setUp() throws Exception {
        // ARouter and _ARouter keep a static hasInit across Robolectric's fresh applications, so
        // it is cleared by reflection before ARouterHelper.init.
        for (String c : new String[]{ARouter.class.getName(), "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(c).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        ARouterHelper.init(RuntimeEnvironment.getApplication(), false);
        String base = AppTestSupport.useBackend();
        AppTestSupport.signIn("zhangwei", "Test@1234");
        mPage = WebPage.open(base + "h5/app.html");
    }

    @After
    public void tearDown() {
        // Unregisters this object so its subscriber does not outlive the test.
        EventManager.getInstance().unRegisterEvent(this);
        BackendServer.stop();
    }

    @Subscribe
    public void onEvent(BaseEvent event) {
        mEvents.add(event.getType());
    }

    /**
     * Returns the last activity started on the application, or null; each call removes the intent
     * it returns from the shadow's queue.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void authGivesTheTokensTheOldSessionAndAnAuthCode() throws Exception {
        String id = mPage.exec("IZAuth", "getIamTokenFromApp");
        // Both token calls answer with the token stored under key_token; refreshIamToken does not
        // echo the token passed in.
        assertEquals("ok " + SpManager.getInstance().getStringValue("key_token", ""), mPage.result(id));

        id = mPage.exec("IZAuth", "refreshIamToken", "an-older-token");
        assertEquals("ok " + SpManager.getInstance().getStringValue("key_token", ""), mPage.result(id));

        id = mPage.exec("IZAuth", "getCookieFromApp");
        // The cookie call answers asynchronously, hence await; its value is the ticket ID of the
        // current net token.
        String ticket = mPage.await(id);
        assertEquals("ok " + MessageUtil.getNetToken().getTicketID(), ticket);
        // The result must be longer than the three characters of "ok ", so the ticket is not
        // empty.
        assertTrue(ticket.length() > 3);

        id = mPage.exec("IZAuth", "getAuthCodeFromApp", "{\"bizClientId\":\"c1\",\"bizRedirectUri\":\"https://h5.example/back\"}");
        // The auth code call answers with a JSON object; substring(3) drops "ok ", and the code
        // must be 16 characters.
        JSONObject code = new JSONObject(mPage.await(id).substring(3));
        assertEquals(16, code.getString("code").length());
    }

    @Test
    public void fileIsReadAsBase64AndOpenedInAnotherApp() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "note.txt");
        Files.write(file.toPath(), "工地日志".getBytes("UTF-8"));
        // readFile answers with the file's bytes in Base64 under data.
        String id = mPage.exec("IZFile", "readFile", new JSONObject().put("filePath", file.getPath()));
        String data = new JSONObject(mPage.result(id).substring(3)).getString("data");
        assertEquals("工地日志", new String(Base64.getDecoder().decode(data), "UTF-8"));

        // A path that does not exist gives the error file not found.
        id = mPage.exec("IZFile", "readFile", new JSONObject().put("filePath", file.getPath() + ".gone"));
        assertEquals("error file not found", mPage.result(id));
        File own = new File(RuntimeEnvironment.getApplication().getFilesDir(), "note.txt");
        Files.write(own.toPath(), "工地日志".getBytes("UTF-8"));
        // A file under the app's own files directory is refused with the same error, although it
        // exists.
        id = mPage.exec("IZFile", "readFile", new JSONObject().put("filePath", own.getPath()));
        assertEquals("error file not found", mPage.result(id));

        // Opening in another app starts ACTION_VIEW with the MIME type for the .txt name and a
        // content URI in place of the file URI.
        mPage.exec("IZFile", "openFileDetailInOtherApp", "file://" + file.getPath());
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertEquals("content", view.getData().getScheme());
    }

    @Test
    public void imagesChosenInTheAlbumOrTheCameraComeBackAsPaths() throws Exception {
        // With no source type, the album picker is started for a result with a count of 2.
        String id = mPage.exec("IZImage", "chooseImage", new JSONObject().put("count", 2));
        Intent album = shadowOf(mPage.activity).getNextStartedActivityForResult().intent;
        assertEquals("com.zalvavo.module_media_picker.imagepicker.ui.ImageGridActivity", album.getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.path = "/sdcard/DCIM/a.jpg";
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Feeding the picker's result back through the shadow completes the call; paths come back
        // under tempFilePaths, with slashes escaped by JSON.
        shadowOf(mPage.activity).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", items));
        assertEquals("ok {\"tempFilePaths\":[\"\\/sdcard\\/DCIM\\/a.jpg\"]}", mPage.result(id));

        // The camera source type starts another activity for a result; its answer carries the path
        // in OUT_FILE_PATH.
        id = mPage.exec("IZImage", "chooseImage", new JSONObject().put("sourceType", new org.json.JSONArray().put("camera")));
        Intent camera = shadowOf(mPage.activity).getNextStartedActivityForResult().intent;
        shadowOf(mPage.activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("OUT_FILE_PATH", "/sdcard/c.jpg"));
        assertEquals("ok {\"tempFilePaths\":[\"\\/sdcard\\/c.jpg\"]}", mPage.result(id));

        id = mPage.exec("IZImage", "chooseImage", new JSONObject().put("sourceType", new org.json.JSONArray().put("wmcamera")));
        // The watermark camera is started without a result request and marked WATER_FROM_WORK; its
        // paths return through an EventManager post rather than an activity result.
        assertEquals(Constants.WATER_FROM_WORK, nextStarted().getIntExtra("params_water_camera_from", 0));
        EventManager.getInstance().post(EventConstant.EVENT_TYPE_WATER_CAMERA_WORK_LIST, Collections.singletonList("/sdcard/w.jpg"));
        assertEquals("ok {\"tempFilePaths\":[\"\\/sdcard\\/w.jpg\"]}", mPage.result(id));
    }

    @Test
    public void pageTurnsTheScreenRefreshesTheBadgeAndClosesItsWindow() throws Exception {
        // Registered so the event posted by the badge refresh lands in mEvents.
        EventManager.getInstance().registerEvent(this);
        mPage.exec("IZDevice", "webViewMakeLandscapeScreen");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, mPage.activity.getRequestedOrientation());
        // In landscape, the WebView's top margin is 0.
        assertEquals(0, ((FrameLayout.LayoutParams) mPage.web.getLayoutParams()).topMargin);

        mPage.exec("IZTabBar", "refreshTabbarBadge", new JSONObject().put("tabbarType", "calendar"));
        // The calendar tab type posts EVENT_REFRESH_TAB_CALENDAR_UNREAD; the newest recorded event
        // is checked.
        assertEquals(Integer.valueOf(EventConstant.EVENT_REFRESH_TAB_CALENDAR_UNREAD), mEvents.get(mEvents.size() - 1));
        String id = mPage.exec("IZTabBar", "refreshTabbarBadge", new JSONObject().put("tabbarType", "todo"));
        assertEquals("error Invalid action: refreshTabbarBadge", mPage.result(id));

        mPage.exec("IZNavigation", "closeWindow");
        assertTrue(mPage.activity.isFinishing());
    }

    @Test
    public void chatEntersAGroupAndReturnsThePickedMembers() throws Exception {
        // enterChat starts the IM conversation screen on the group id passed as openChatId.
        mPage.exec("IZChat", "enterChat", new JSONObject().put("openChatId", "g01"));
        Intent chat = nextStarted();
        assertEquals("io.rong.imkit.activity.ConversationActivity", chat.getComponent().getClassName());
        assertEquals("g01", chat.getStringExtra("targetId"));

        String id = mPage.exec("IZChat", "getIMGroupChatRecord", new JSONObject().put("conversationType", 3).put("targetId", "g01"));
        // The chat record screen opens on the same target. Its pick returns through
        // EVENT_TYPE_SELECT_CHAT_RECORD, whose JSON object becomes the call's result.
        assertEquals("g01", nextStarted().getStringExtra("targetId"));
        EventManager.getInstance().post(EventConstant.EVENT_TYPE_SELECT_CHAT_RECORD, new JSONObject().put("num", 2).put("name", "项目群"));
        assertEquals("项目群", new JSONObject(mPage.result(id).substring(3)).getString("name"));

        id = mPage.exec("IZChat", "chooseMemberAndOrg", new JSONObject().put("maxCount", 3));
        // Member picking is started for a result, typed select_user and capped by maxCount.
        Intent pick = shadowOf(mPage.activity).getNextStartedActivityForResult().intent;
        assertEquals("select_user", pick.getStringExtra("contact_select_type"));
        assertEquals(3, pick.getIntExtra("contact_select_max_count", 0));
        Employee_Record member = new Employee_Record();
        member.setUserId("u02");
        member.setUserName("李娜");
        ArrayList<Employee_Record> picked = new ArrayList<>();
        picked.add(member);
        // Returning one picked record completes the call; each record appears in list with its
        // userName.
        shadowOf(mPage.activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("contact_select_user", picked));
        JSONObject result = new JSONObject(mPage.result(id).substring(3));
        assertEquals("李娜", result.getJSONArray("list").getJSONObject(0).getString("userName"));
    }

    @Test
    public void shareSendsALinkOrACardToAChatOrWeChat() throws Exception {
        String id = mPage.exec("IZShare", "shareContent", new JSONObject().put("shareType", 1).put("webUrl", "https://h5.example/n/1")
                .put("img", "https://h5.example/i.png").put("title", "安全通报").put("content", "本周"));
        // shareType 1 answers ok with an empty string at once, then shows a bottom sheet of
        // targets.
        assertEquals("ok ", mPage.result(id));
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // Sending to the in-app chat forwards the link as a web share and dismisses the sheet.
        sheet.findViewById(R.id.ll_send_iconstruction).performClick();
        Intent forward = nextStarted();
        assertEquals("web", forward.getStringExtra("internal_share_type"));
        assertEquals("https://h5.example/n/1", forward.getStringExtra("url"));
        assertTrue(!sheet.isShowing());

        mPage.exec("IZShare", "shareContent", new JSONObject().put("shareType", 1).put("webUrl", "https://h5.example/n/1")
                .put("img", "").put("title", "安全通报").put("content", "本周"));
        // No WeChat client is installed under Robolectric, so picking it only shows the
        // not-installed toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_send_wechat).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // shareType 2 shares a profile card and forwards it straight away, with no sheet to click.
        mPage.exec("IZShare", "shareContent", new JSONObject().put("shareType", 2).put("name", "张伟").put("userCode", "zhangwei"));
        forward = nextStarted();
        assertEquals("profile", forward.getStringExtra("internal_share_type"));
        assertEquals("zhangwei", forward.getStringExtra("userCode"));

        // Any other share type fails with an empty error.
        id = mPage.exec("IZShare", "shareContent", new JSONObject().put("shareType", 3));
        assertEquals("error ", mPage.result(id));
    }

    @Test
    public void legacyPageReachesYunWorkThroughActivityService() throws Exception {
        mPage.exec("ActivityService", "init");
        // getDeviceInfo answers with a JSON object whose platform is android.
        String id = mPage.exec("ActivityService", "getDeviceInfo", "zhangwei");
        assertEquals("android", new JSONObject(mPage.result(id).substring(3)).getString("platform"));

        mPage.exec("ActivityService", "copyTextToClipBoard", new JSONObject().put("text", "K-0021"));
        ClipboardManager clipboard = (ClipboardManager) mPage.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("K-0021", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        File zip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "drawings.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("floor1/plan.txt"));
            out.write("A".getBytes());
        }
        // Extracting unpacks next to the archive into a folder named after it without .zip. So
        // drawings.zip holding floor1/plan.txt gives drawings/floor1/plan.txt, returned under
        // files.
        id = mPage.exec("ActivityService", "opencompressfile", new JSONObject().put("fileuri", "file://" + zip.getPath()));
        assertEquals(new File(zip.getParent(), "drawings/floor1/plan.txt").getPath(),
                new JSONObject(mPage.result(id).substring(3)).getString("files"));

        // An action may be an activity class name: MeasureReportActivity is started for a result,
        // with introduce as an extra.
        mPage.exec("ActivityService", MeasureReportActivity.class.getName(), new JSONObject().put("introduce", "量墙体垂直度"));
        Intent report = shadowOf(mPage.activity).getNextStartedActivityForResult().intent;
        assertEquals(MeasureReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("量墙体垂直度", report.getStringExtra("introduce"));
        // MainActivity as the action is refused with an error naming the class, and nothing is
        // started.
        id = mPage.exec("ActivityService", MainActivity.class.getName(), new JSONObject().put("introduce", "量墙体垂直度"));
        assertEquals("error " + MainActivity.class.getName(), mPage.result(id));
        assertNull(shadowOf(mPage.activity).getNextStartedActivityForResult());

        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "log.html");
        Files.write(log.toPath(), "<h1>日志</h1>".getBytes("UTF-8"));
        // openFileDetail opens BrowserActivity with the second argument as its title and the file
        // URL loaded in the WebView at the top of rl_root.
        mPage.exec("ActivityService", "openFileDetail", "file://" + log.getPath(), "施工日志");
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                shadowOf(mPage.activity).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("施工日志", ((TextView) browser.findViewById(R.id.head_title)).getText().toString());
        WebView page = (WebView) ((ViewGroup) browser.findViewById(R.id.rl_root)).getChildAt(0);
        assertEquals("file://" + log.getPath(), shadowOf(page).getLastLoadedUrl());

        mPage.exec("ActivityService", "enterMeasure", "量测说明");
        Intent measure = shadowOf(mPage.activity).getNextStartedActivityForResult().intent;
        assertEquals("量测说明", measure.getStringExtra("introduce"));

        // The Bluetooth adapter is never enabled in this test, so Ibeacon fails with Bluetooth is
        // off.
        id = mPage.exec("ActivityService", "Ibeacon");
        assertEquals("error Bluetooth is off", mPage.result(id));

        // The video stream JSON is parsed into a SinglePawnResponse passed to SinglePawnActivity;
        // the device entry D-7 is read back from it.
        mPage.exec("ActivityService", "setupTTXVideoStream", "{\"jsession\":\"s1\",\"content\":[{\"devIdno\":\"D-7\",\"onlineApp\":\"1\"}]}");
        Intent devices = shadowOf(mPage.activity).getNextStartedActivity();
        assertEquals(SinglePawnActivity.class.getName(), devices.getComponent().getClassName());
        SinglePawnResponse response = devices.getParcelableExtra("single_pawn_info");
        assertEquals("D-7", response.getContent().get(0).getDevIdno());
    }
}
