package com.zalvavo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.module_comm.net.HttpManager;
import com.zalvavo.module_lib.router.ARouterHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stub.backend.BackendServer;

/**
 * The start: runs the manifest's launcher under the app's own Application with the backend
 * stand-in on a free port (the app pointed at it through its server setting), prints each screen's
 * views and saves target/screenshots/NN-Screen.png. -Dsteps=FILE gives user steps, one a line:
 * tap ID|TEXT, type ID TEXT, swipe ID, back, wait MS, open ROUTE, shot. Not a *Test: `mvn test`
 * skips it (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    private final List<ActivityController<? extends Activity>> mScreens = new ArrayList<>();
    private int mShot;

    @Test
    public void launch() throws Exception {
        String backend = BackendServer.start();
        HttpManager.getInstance().saveServiceSelect(HttpManager.SERVICE_CUSTOM);
        HttpManager.getInstance().saveServicePath(backend);
        System.out.println("Backend stand-in at " + backend);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        mScreens.add(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup());
        settle();
        show();
        String steps = System.getProperty("steps");
        List<String> lines = steps == null ? Collections.<String>emptyList()
                : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8);
        for (String line : lines) {
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].isEmpty() || w[0].startsWith("#")) {
                continue;
            }
            System.out.println("> " + line.trim());
            step(w);
            settle();
            if (!"wait".equals(w[0])) {
                show();
            }
        }
    }

    private void step(String[] w) throws Exception {
        switch (w[0]) {
            case "tap":
                // As a finger would: the touch goes to the nearest view that takes clicks.
                View t = find(w[1]);
                while (!t.isClickable() && t.getParent() instanceof View) {
                    t = (View) t.getParent();
                }
                t.performClick();
                break;
            case "type":
                View v = find(w[1]);
                EditText edit = v instanceof EditText ? (EditText) v : firstEdit(v);
                edit.setText(w.length > 2 ? w[2] : "");
                break;
            case "swipe":
                ViewPager2 pager = (ViewPager2) find(w[1]);
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                break;
            case "back":
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(w[1])));
                break;
            case "open":
                ARouterHelper.startActivity(w[1]);
                break;
            case "shot":
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + w[0]);
        }
    }

    /** Runs the app's work (network replies come on other threads) and opens started screens. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                try {
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    mScreens.add(Robolectric.buildActivity(type, next).setup());
                } catch (ClassNotFoundException | RuntimeException e) {
                    System.out.println("(" + next.getComponent().getClassName() + " did not open: " + e + ")");
                }
            }
            // A finished screen is destroyed, as the system does, so it stops receiving events.
            for (ActivityController<? extends Activity> c : mScreens) {
                if (c.get().isFinishing() && !c.get().isDestroyed()) {
                    c.pause().stop().destroy();
                }
            }
            Thread.sleep(15);
        }
    }

    private Activity top() {
        for (int i = mScreens.size() - 1; i >= 0; i--) {
            if (!mScreens.get(i).get().isFinishing()) {
                return mScreens.get(i).get();
            }
        }
        return null;
    }

    private View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private void show() throws Exception {
        if (top() == null) {
            System.out.println("No screen open");
            return;
        }
        View root = screen();
        String title = top().getClass().getSimpleName() + (root == top().getWindow().getDecorView() ? "" : "-dialog");
        System.out.println("Screen " + title);
        dump(root, "  ");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(String.format("target/screenshots/%02d-%s.png", ++mShot, title));
        png.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + png.getPath());
    }

    private View find(String key) {
        View found = find(screen(), key);
        if (found == null) {
            throw new IllegalArgumentException("no view with id or text: " + key);
        }
        return found;
    }

    private static View find(View v, String key) {
        if (!v.isShown()) {
            return null;
        }
        if (key.equals(idName(v)) || v instanceof TextView && key.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EditText firstEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = firstEdit(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String hint = v instanceof EditText && ((EditText) v).getHint() != null ? " hint=\"" + ((EditText) v).getHint() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + (id == null ? "" : " #" + id) + text + hint
                + (v instanceof CompoundButton && ((CompoundButton) v).isChecked() ? " (checked)" : "")
                + (v.isEnabled() ? "" : " (disabled)"));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View v) {
        try {
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
