package com.zalvavo.module_chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.AppTestSupport;
import com.zalvavo.module_comm.MyApp;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.im.IMManager;
import stub.backend.ImBridge;

/** What the module_chat tests share: a signed-in, IM-connected user and finding things on screen. */
final class ChatScreens {

    private ChatScreens() {
    }

    /** Backend and IM stand-ins fresh, routes registered, the user signed in and connected. */
    static void signInAndConnect(String user) {
        AppTestSupport.useBackend();
        AppTestSupport.initRouter();
        AppTestSupport.signIn(user, "Test@1234");
        IMManager.getInstance().init(MyApp.getApplication());
        AppTestSupport.connectIm();
    }

    /** Another user sends a text (to a user or a group). */
    static void receive(String from, String type, String target, String text) {
        ImBridge.deliver(from, type, target, "RC:TxtMsg", "{\"content\":\"" + text + "\"}");
        AppTestSupport.waitFor(() -> true);
    }

    /** Lets debounced and delayed work on the main thread run. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppTestSupport.waitFor(() -> true);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppTestSupport.waitFor(() -> true);
        return activity;
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Shown text views whose text contains the given text. */
    static List<TextView> texts(View root, String text) {
        List<TextView> out = new ArrayList<>();
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text) && root.isShown()) {
            out.add((TextView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return out;
    }

    static boolean shows(View root, String text) {
        return !texts(root, text).isEmpty();
    }

    /** Taps the shown view whose text is exactly the given text, or the list row holding it. */
    static void tap(View root, String text) {
        for (TextView view : texts(root, text)) {
            if (text.contentEquals(view.getText()) && !(view instanceof android.widget.EditText)) {
                View target = view;
                while (!target.hasOnClickListeners() && target.getParent() instanceof View && !(target.getParent() instanceof RecyclerView)) {
                    target = (View) target.getParent();
                }
                target.performClick();
                AppTestSupport.waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" on screen");
    }

    static <T> T find(View root, Class<T> type) {
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Intent nextStarted() {
        return shadowOf(MyApp.getApplication()).getNextStartedActivity();
    }

    static Fragment fragment(FragmentManager manager, Class<?> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
            Fragment inner = fragment(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
