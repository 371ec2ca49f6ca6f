package com.zalvavo.module_main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.AppTestSupport;
import com.zalvavo.module_comm.provider.IRongInitProvider;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_main.widget.MainBottomNavigationBarItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        ((IRongInitProvider) ARouter.getInstance().build("/imkit/rongInit").navigation()).getRongInit().init();
    }

    @After
    public void tearDown() {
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
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> RongIMClient.getInstance().getCurrentUserId() != null);

        // The first start shows the tabs of the app's tab.json; the backend's newer tab list replaces them.
        assertEquals("message", tab(activity, "message").getTabCode());
        AppTestSupport.waitFor(() -> tab(activity, "news") != null);
        ImBridge.deliver("u02", "PRIVATE", "u01", "RC:TxtMsg", "{\"content\":\"在吗\"}");
        AppTestSupport.waitFor(() -> tab(activity, "message").getMessage() == 1);
        AppTestSupport.waitFor(() -> SpManager.getInstance().getStringValue("key_company_topic", "").contains("\"year\""));
    }
}
