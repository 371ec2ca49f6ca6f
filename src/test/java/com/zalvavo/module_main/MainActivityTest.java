package com.zalvavo.module_main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.AppTestSupport;
import com.zalvavo.module_comm.provider.IRongInitProvider;
import com.zalvavo.module_comm.tab.TabUtil;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_main.widget.MainBottomNavigationBarItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.rong.imlib.RongIMClient;
import stub.backend.BackendServer;
import stub.backend.ImBridge;

/** B1/B2: after sign-in the main screen shows the server's tabs, the chat unread badge, and caches the slogan. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.initRouter();
        AppTestSupport.useBackend();
        RongIMClient.getInstance().logout();
        AppTestSupport.signIn("zhangwei", "Test@1234");
        TabUtil.resetTab();
        ((IRongInitProvider) ARouter.getInstance().build("/imkit/rongInit").navigation()).getRongInit().init();
    }

    private ActivityController<MainActivity> mMain;

    @After
    public void tearDown() {
        if (mMain != null) {
            mMain.pause().stop().destroy();
        }
        RongIMClient.getInstance().logout();
        BackendServer.stop();
    }

    private static MainBottomNavigationBarItem tab(MainActivity activity, String code) {
        ViewGroup bar = activity.findViewById(R.id.BottomLayout);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof MainBottomNavigationBarItem
                    && code.equals(((MainBottomNavigationBarItem) bar.getChildAt(i)).getTabCode())) {
                return (MainBottomNavigationBarItem) bar.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void mainShowsTabsAndBadges() {
        ARouter.getInstance().build("/module_main/MainActivity").navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        mMain = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = mMain.get();
        AppTestSupport.waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);

        // The first start shows the tabs of the app's tab.json and keeps the backend's newer tab list.
        for (String code : new String[]{"message", "contact", "work", "mine"}) {
            assertEquals(code, tab(activity, code).getTabCode());
        }
        AppTestSupport.waitFor(() -> TabUtil.getTabInfo().size() == 5);
        ImBridge.deliver("u02", "PRIVATE", "u01", "RC:TxtMsg", "{\"content\":\"在吗\"}");
        AppTestSupport.waitFor(() -> tab(activity, "message").getMessage() == 1);
        AppTestSupport.waitFor(() -> SpManager.getInstance().getStringValue("key_company_topic", "").contains("\"year\""));
    }
}
