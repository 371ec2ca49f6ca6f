package com.zalvavo.module_chat;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalvavo.AppTestSupport;
import com.zalvavo.module_comm.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.rong.imkit.im.IMManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import stub.backend.BackendServer;

/** Signs zhangwei in and connects IM on the backend and IM stand-ins; what the chat tests share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h4000dp")
public abstract class ImJobsTestBase {

    @Before
    public void setUp() {
        AppTestSupport.initRouter();
        AppTestSupport.useBackend();
        AppTestSupport.signIn("zhangwei", "Test@1234");
        IMManager.getInstance().init(MyApp.getApplication());
        AppTestSupport.connectIm();
    }

    @After
    public void tearDown() {
        for (org.robolectric.android.controller.ActivityController<?> controller : STARTED) {
            controller.pause().stop().destroy();
        }
        STARTED.clear();
        BackendServer.stop();
        // the app's database is a singleton: the next test opens its own
        com.zalvavo.module_comm.dbimkit.DBManager.getInstance(MyApp.getApplication()).closeDb();
    }

    static void receive(String from, String type, String target, String text) {
        ChatScreens.receive(from, type, target, text);
    }

    static List<TextView> texts(View root, String text) {
        return ChatScreens.texts(root, text);
    }

    /** Taps the text as a user does: the nearest view that handles the tap takes it. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) {
        View v = texts(root, text).get(0);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // a user's moment after the tap: animations such as a pager's page change run to the end
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        AppTestSupport.waitFor(() -> true);
    }

    static List<Message> stored(Conversation.ConversationType type, String targetId) {
        AtomicReference<List<Message>> out = new AtomicReference<>();
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, 50, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                out.set(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                out.set(new ArrayList<>());
            }
        });
        AppTestSupport.waitFor(() -> out.get() != null);
        return out.get();
    }

    /** The text of the latest toast, the app's own toast view included. */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.tv_content)).getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    static boolean shows(Activity activity, String text) {
        return !texts(activity.getWindow().getDecorView(), text).isEmpty();
    }

    /** Starts the activity that the app last asked for, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T startNext() {
        Intent intent = shadowOf(MyApp.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        try {
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final List<org.robolectric.android.controller.ActivityController<?>> STARTED = new ArrayList<>();

    /** Starts an activity; the test's end closes it, so its listeners don't outlive the test. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        STARTED.add(controller);
        return controller.get();
    }
}
