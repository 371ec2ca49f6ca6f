package com.zalvavo.module_splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garsadex.sdk.SFUemSDK;
import com.zalvavo.AppTestSupport;
import com.zalvavo.module_comm.manager.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** What the start-flow tests share: fresh static state, the next screen, SMS codes from stdout. */
public final class StartSupport {

    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static PrintStream sOriginal;

    private StartSupport() {
    }

    /** Resets ARouter, EventBus and the VPN stand-in for this test's app, and starts the backend. */
    public static String start() throws Exception {
        setStatic(EventBus.class, "defaultInstance", null);
        setStatic(SFUemSDK.class, "sInstance", null);
        AppTestSupport.initRouter();
        UserManager.getInstance().clearAllUserData();
        synchronized (OUT) {
            OUT.reset();
        }
        if (sOriginal == null) {
            sOriginal = System.out;
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) {
                    sOriginal.write(b);
                    synchronized (OUT) {
                        OUT.write(b);
                    }
                }
            }, true));
        }
        return AppTestSupport.useBackend();
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /** The last verification code that a stand-in printed for this phone number. */
    public static String smsCode(String mobile) {
        String text;
        synchronized (OUT) {
            text = OUT.toString();
        }
        Matcher m = Pattern.compile("SMS to " + mobile + ": verification code (\\d{6})").matcher(text);
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        assertNotNull("no SMS to " + mobile, code);
        return code;
    }

    /** Builds the activity that the app started last, checking that it is of the given class. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
