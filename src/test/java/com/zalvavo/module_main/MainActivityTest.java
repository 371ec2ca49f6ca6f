/*
 * Drives MainActivity under Robolectric against a local backend server and the IM client, checking
 * that the bottom bar is built from tab codes the server returns, that badges follow IM unread
 * counts and server counts, that a second sign-in or a dead token leads back to login, and that
 * scanned text is routed by its form. setUp registers routes and starts the server. Each test
 * opens the activity through the router with start or openMain, and tearDown destroys every
 * recorded controller, logs out of IM and stops the server. Helpers read state off the view tree
 * and use AppTestSupport.waitFor instead of fixed sleeps.
 */
package com.zalvavo.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.AppTestSupport;
import com.zalvavo.module_chat.activity.QrCodeJoinGroupctivity;
import com.zalvavo.module_comm.ScanResultViewModel;
import com.zalvavo.module_comm.dialog.HomeDialog;
import com.zalvavo.module_comm.dialog.LoginOutDialog;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.provider.IRongInitProvider;
import com.zalvavo.module_comm.repository.NetRepositoryImpl;
import com.zalvavo.module_comm.web.HtmlActivity;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_main.widget.MainBottomNavigationBar;
import com.zalvavo.module_main.widget.MainBottomNavigationBarItem;
import com.zalvavo.module_scan.ScanActivity;
import com.zalvavo.module_work.WorkSpaceNewFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import stub.backend.BackendServer;
import stub.backend.ImBridge;

/** The main screen and acting on a scanned code, on the backend and IM stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Base URL returned by useBackend. The paths given to post have no leading slash, so they are
     * joined to it by plain concatenation.
     */
    private String mUrl;

    @Before
    public void setUp() {
        AppTestSupport.initRouter();
        // post uses this URL to talk to the server directly, acting as another device rather than
        // through the app's network layer.
        mUrl = AppTestSupport.useBackend();
    }

    /**
     * Every controller built by start, so tearDown can drive each one through pause, stop and
     * destroy.
     */
    private final List<ActivityController<MainActivity>> mOpened = new ArrayList<>();

    @After
    public void tearDown() {
        // Closed, so their view models stop listening to the IM kit before the next test.
        for (ActivityController<MainActivity> main : mOpened) {
            main.pause().stop().destroy();
        }
        // Disconnects the IM user, so the next test's getCurrentUserId wait does not pass on a
        // leftover connection.
        RongIMClient.getInstance().logout();
        BackendServer.stop();
    }

    @Test
    public void mainBuildsTheServerTabsAndShowsEach() {
        // A first start: no IM init and no stored CUSTOM_TAB, so the activity has to fetch the tab
        // list itself before the calendar tab appears.
        AppTestSupport.signIn("zhangwei", "Test@1234");
        MainActivity main = start();
        AppTestSupport.waitFor(() -> tabCodes(main).contains("calendar"));
        // The HomeDialog and the stored company topic are checked only on this first start; the
        // topic is matched by a substring.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof HomeDialog));
        assertEquals(List.of("message", "contact", "work", "calendar", "mine"), tabCodes(main));
        assertTrue(SpManager.getInstance().getStringValue("key_company_topic", "").contains("潜心笃行"));

        // Each click swaps what fragment_container shows. Classes that are not imported are
        // compared by simple name.
        tab(main, "work").performClick();
        assertTrue(shown(main) instanceof WorkSpaceNewFragment);
        tab(main, "calendar").performClick();
        assertEquals("UrlCordovaFragment", shown(main).getClass().getSimpleName());
        // A gone error_view means the calendar page loaded without falling into its error state.
        assertEquals(View.GONE, shown(main).requireView().findViewById(com.zalvavo.module_comm.R.id.error_view).getVisibility());
        tab(main, "mine").performClick();
        assertEquals("MeFragment", shown(main).getClass().getSimpleName());
        tab(main, "contact").performClick();
        assertEquals("ContractNewFragment", shown(main).getClass().getSimpleName());
        tab(main, "message").performClick();
        assertEquals("ConversationFragment", shown(main).getClass().getSimpleName());
    }

    @Test
    public void badgesFollowUnreadMessagesAndCounts() {
        MainActivity main = openMain("zhangwei");
        // The calendar count of 3 comes from the server for this user, with no IM message
        // involved.
        AppTestSupport.waitFor(() -> badge(tab(main, "calendar")) == 3);

        // A private text message from u05 to u01 raises the message badge to 1. Clearing that
        // conversation's unread status brings it back to 0.
        ImBridge.deliver("u05", "PRIVATE", "u01", "RC:TxtMsg", "{\"content\":\"下午开会\"}");
        AppTestSupport.waitFor(() -> badge(tab(main, "message")) == 1);
        IMCenter.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, "u05", null);
        AppTestSupport.waitFor(() -> badge(tab(main, "message")) == 0);

        // Another account sends a task card to u01 over HTTP. The work badge is checked after
        // switching to the work tab.
        postAs("lina", "iconstruction-rongcloud/rongCloud/message/receiveTaskCardInfo", "{\"toUserId\":\"u01\",\"taskTitle\":\"质量整改\"}");
        tab(main, "work").performClick();
        AppTestSupport.waitFor(() -> badge(tab(main, "work")) == 1);
    }

    @Test
    public void aiEntryShowsForItsUsersAndOpensItsPage() {
        MainActivity main = openMain("zhangwei");
        View ai = main.findViewById(R.id.ai);
        // The entry starts hidden and becomes visible only after the signed-in user's data
        // arrives, so the test polls for it.
        AppTestSupport.waitFor(() -> ai.getVisibility() == View.VISIBLE);
        ai.performClick();
        Intent page = nextStarted();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url_html").endsWith("h5/ai.html"));
        assertEquals(3, page.getIntExtra("html_from", 0));
    }

    @Test
    public void signInElsewhereAsksAndReturnsToLoginSignedOut() {
        MainActivity main = openMain("zhangwei");
        // Waits for the IM connection first, so the second sign-in below acts on a session that is
        // already live.
        AppTestSupport.waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        AppTestSupport.signIn("zhangwei", "Test@1234");
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginOutDialog);
        leaveToLogin(ShadowDialog.getLatestDialog());
    }

    @Test
    public void expiredSessionAsksAndReturnsToLoginSignedOut() {
        MainActivity main = openMain("zhangwei");
        // Both tokens are replaced, so a refresh cannot rescue the request that opening the
        // calendar tab sends.
        SpManager.getInstance().putStringValue("key_token", "expired");
        SpManager.getInstance().putStringValue("key_refresh_token", "expired");
        tab(main, "calendar").performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof LoginOutDialog);
        leaveToLogin(ShadowDialog.getLatestDialog());
    }

    @Test
    public void scannedCodesJoinAGroupOrOpenAPage() {
        MainActivity main = openMain("wangfang");
        // Switches to the contact tab before any scan, so each result below is handled while that
        // tab is shown.
        tab(main, "contact").performClick();
        // Text of the form "group,user:joinGroup" opens the join screen and passes the raw text
        // through unchanged.
        scan(main, "g01,u05:joinGroup");
        Intent join = nextStarted();
        // Compares only the last dotted segment of the short class name.
        assertEquals("QrCodeJoinGroupctivity", join.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals("g01,u05:joinGroup", join.getStringExtra("add_group_qr_code_content"));
        // Builds the join screen from the routed intent. Confirming finishes it and opens the chat
        // for group g01, which is the next intent queued.
        Activity joining = Robolectric.buildActivity(QrCodeJoinGroupctivity.class, join).setup().get();
        joining.findViewById(com.zalvavo.module_chat.R.id.tv_join_group).performClick();
        AppTestSupport.waitFor(joining::isFinishing);
        assertEquals("g01", nextStarted().getStringExtra("targetId"));

        // A URL opens HtmlActivity with the URL passed unchanged.
        scan(main, "https://example.org/page");
        Intent page = nextStarted();
        assertEquals(HtmlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://example.org/page", page.getStringExtra("url_html"));

        // A code with this prefix asks for confirmation first. rightBtn accepts, and success is
        // shown in a toast with a custom layout, so its text is read from tv_content.
        scan(main, "CSCEC81CODE_0123456789abcdefghij");
        ShadowDialog.getLatestDialog().findViewById(com.zalvavo.module_comm.R.id.rightBtn).performClick();
        AppTestSupport.waitFor(() -> ShadowToast.getLatestToast() != null && "授权登录成功".equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.zalvavo.module_comm.R.id.tv_content)).getText().toString()));

        // Any other text goes to CommWebActivity as param_content.
        scan(main, "设备编号 A-17");
        Intent text = nextStarted();
        assertEquals("com.zalvavo.module_comm.base.CommWebActivity", text.getComponent().getClassName());
        assertEquals("设备编号 A-17", text.getStringExtra("param_content"));
    }

    // ---------------------------------------------------------------- helpers

    /** A returning user: privacy agreed (the IM kit is set up) and the server's tabs stored by an earlier start. */
    private MainActivity openMain(String user) {
        ((IRongInitProvider) ARouter.getInstance().build("/imkit/rongInit").navigation()).getRongInit().init();
        // Signs in before fetching tabs, so getTabInfo runs with the user's token.
        AppTestSupport.signIn(user, "Test@1234");
        // Fetching and storing the tabs ahead of start makes this a returning user. The wait on
        // CUSTOM_TAB keeps start from racing the stored write.
        new NetRepositoryImpl(null).getTabInfo();
        AppTestSupport.waitFor(() -> SpManager.getInstance().getStringValue("CUSTOM_TAB", "").contains("calendar"));
        MainActivity main = start();
        AppTestSupport.waitFor(() -> tabCodes(main).contains("calendar"));
        return main;
    }

    private MainActivity start() {
        // Starting through the router checks that the route resolves. The intent the router queued
        // on the application is then used to build the activity, and setup runs create, start and
        // resume.
        ARouterHelper.startActivity("/module_main/MainActivity");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted()).setup();
        mOpened.add(main);
        return main.get();
    }

    /** What another user's device sends to the backend. */
    private void postAs(String user, String path, String json) {
        // Logs in with the shared test password and sends the request with that account's
        // data.accessToken. Any failure is rethrown unchecked, so the test stops there.
        try {
            JSONObject login = new JSONObject(post("iconstruction-appservice/applogin/login", null,
                    "{\"userName\":\"" + user + "\",\"password\":\"Test@1234\"}"));
            post(path, login.getJSONObject("data").getString("accessToken"), json);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String post(String path, String token, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(mUrl + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        // Writing the body and then opening the input stream sends the request. HttpURLConnection
        // throws on an error status, so a rejected call fails the caller.
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Scans through the app's scan screen, which answers with the decoded text. */
    private static void scan(MainActivity main, String text) {
        // Setting a new timestamp on the activity-scoped ScanResultViewModel is what asks
        // MainActivity to start a scan. A fresh value on each call makes every call a change.
        new ViewModelProvider(main).get(ScanResultViewModel.class).getStartScanResult().setValue(System.currentTimeMillis());
        ShadowActivity shadow = shadowOf(main);
        // The scan must be a request for a result to ScanActivity. The decoded text comes back
        // under the "data" extra with RESULT_OK.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), request.intent.getComponent().getClassName());
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra("data", text));
        AppTestSupport.waitFor(() -> true);
    }

    private static void leaveToLogin(Dialog dialog) {
        // leftBtn leaves. Afterwards the user info must be null, the stored token empty and the
        // login screen the next queued start.
        dialog.findViewById(com.zalvavo.module_comm.R.id.leftBtn).performClick();
        assertNull(UserManager.getInstance().getUserInfo());
        assertEquals("", SpManager.getInstance().getStringValue("key_token", ""));
        assertEquals("com.zalvavo.module_login.LoginActivity", nextStarted().getComponent().getClassName());
    }

    private static Intent nextStarted() {
        // Takes one intent off the application's queue of started activities, since routed starts
        // land there. It fails if nothing is queued.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static List<String> tabCodes(MainActivity main) {
        MainBottomNavigationBar bar = main.findViewById(R.id.BottomLayout);
        List<String> codes = new ArrayList<>();
        // Codes in child order, which is the order the bar shows them.
        for (int i = 0; i < bar.getChildCount(); i++) {
            codes.add(((MainBottomNavigationBarItem) bar.getChildAt(i)).getTabCode());
        }
        return codes;
    }

    private static MainBottomNavigationBarItem tab(MainActivity main, String code) {
        MainBottomNavigationBar bar = main.findViewById(R.id.BottomLayout);
        // Each item is tagged with its own tab code.
        return bar.findViewWithTag(code);
    }

    private static int badge(MainBottomNavigationBarItem item) {
        // A hidden badge counts as 0, whatever getMessage still holds.
        return item.findViewById(R.id.message).getVisibility() == View.VISIBLE ? item.getMessage() : 0;
    }

    private static Fragment shown(MainActivity main) {
        // The first fragment in fragment_container that is added and not hidden, or null if there
        // is none.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.fragment_container) {
                return f;
            }
        }
        return null;
    }
}
