/*
 * Drives the whole app under Robolectric as a single JUnit test that plays both the phone and its
 * user. launch() pauses the display clock, saves the backend address into the app's server
 * settings, mounts storage and optionally adds a gallery and a camera, then builds the launcher
 * activity. For each step line it calls step(), then settle(), then show(). mScreens acts as the
 * back stack, and open(), result(), answer() and settle() keep mStopped, mAsker, mRequest and
 * mPermissions in step with it. Steps find their views through screen() and find(). The nested
 * shadows, registered in @Config, back WebView, Camera, SurfaceView, VideoView, the camera2
 * session and ImageReader so that pages, surfaces and a file-backed camera work off-device.
 */
package com.zalvavo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraCaptureSessionImpl;
import android.media.Image;
import android.media.ImageReader;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Size;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.net.HttpManager;
import com.zalvavo.module_comm.net.RetrofitHelper;
import com.zalvavo.module_lib.router.ARouterHelper;

import org.apache.cordova.CordovaWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.TotalCaptureResultBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import io.rong.imlib.model.MentionedInfo;
import io.rong.message.FileMessage;
import io.rong.message.TextMessage;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import stub.backend.ImBridge;
import stub.backend.BackendServer;

/**
 * The start: runs the manifest's launcher under the app's own Application with the backend
 * stand-in on a free port (the app pointed at it through its server setting), prints each screen's
 * views and saves target/screenshots/NN-Screen.png. It plays the phone's part: the screen stack
 * with its lifecycle and results, permission dialogs and settings, a finger, the Back, Home and
 * hardware keys, toasts, mounted storage, surfaces, a page's links and downloads, and with
 * -Dphotos / -Dcamera.frame a gallery and a back camera. -Dsteps=FILE gives
 * user steps, one a line (see README). Not a *Test: `mvn test` skips it (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {LaunchApp.FrameCamera.class, LaunchApp.Surface.class, LaunchApp.Video.class, LaunchApp.Page.class,
        LaunchApp.FrameSession.class, LaunchApp.FrameReader.class})
public class LaunchApp {

    // The extra key under which a permission request intent carries its permission names. answer()
    // reads the names from here and sends them back under the same key, next to a results array of
    // the same length.
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    // Holds every activity built by this run, in the order it was opened, including finishing and
    // destroyed ones; nothing is ever removed. top() and controller() scan it, and settle() reads
    // started intents through the shadow of index 0, the launcher screen.
    private final List<ActivityController<? extends Activity>> mScreens = new ArrayList<>();
    /** For each opened screen: the screen below that started it, and its start request. */
    private final Map<Activity, Activity> mAsker = new HashMap<>();
    // Holds the IntentForResult that started each opened screen. result() needs its requestCode
    // and intent to hand back a result. open() fills this map together with mAsker, and result()
    // empties both, so a screen's result is delivered at most once.
    private final Map<Activity, ShadowActivity.IntentForResult> mRequest = new HashMap<>();
    // Holds the screens that are currently stopped, whether covered by a newer screen or by Home.
    // The return values of add and remove act as test-and-set: they decide whether a screen must
    // be restarted before it resumes, and whether a finishing screen still needs pause and stop
    // before it is destroyed.
    private final Set<Activity> mStopped = new HashSet<>();
    /** Permission requests waiting for allow / deny: {asking screen, request intent}. */
    private final List<Object[]> mPermissions = new ArrayList<>();
    // Holds the holder callbacks that have already been given surfaceCreated. settle() walks the
    // views every round, so without this set the same surface would be created again and again.
    private final Set<SurfaceHolder.Callback> mSurfaces = new HashSet<>();
    // Holds the page's web view, the one last found by exec, navigate or download; it stays null
    // until one of those steps runs. Once it is set, settle() runs the main looper one task at a
    // time and page() prints what reaches the page.
    private WebView mWeb;
    // Holds the last evaluated script already seen by page(), so that the same string object
    // returned again is not printed a second time.
    private String mJs;
    // Set by the home step and cleared by return. While it is set, show() reports the home screen
    // instead of dumping views and taking a screenshot.
    private boolean mHome;
    // Counts exec steps and builds each callback id from the service name plus the counter. For
    // example, a second exec of service "Camera" uses the id "Camera2".
    private int mCalls;
    // Counts how many of the application's shown toasts have already been printed; show() prints
    // only the ones from this index on.
    private int mToasts;
    // Numbers the screenshots: it is incremented before use, so the first file is 01-…png.
    private int mShot;

    // The order of setup matters. The server settings, mounted storage, gallery and camera are all
    // put in place before the launcher activity is built. The launcher is the first activity the
    // package manager resolves for MAIN/LAUNCHER within this package, and setup() takes it through
    // create, start and resume.
    @Test
    public void launch() throws Exception {
        // Frames come as the app's clock passes, as on a phone: by default each frame asked for moved the clock a frame on,
        // so a running animation moved it inside any idle (a finger's down and up 840 ms apart made a tap a long-press).
        ShadowChoreographer.setPaused(true);
        // BackendServer.start returns the base address. The app is switched to its custom-server
        // choice first, and then given that address as the path.
        String backend = BackendServer.start();
        HttpManager.getInstance().saveServiceSelect(HttpManager.SERVICE_CUSTOM);
        HttpManager.getInstance().saveServicePath(backend);
        System.out.println("Backend stand-in at " + backend);
        // Makes external storage read as mounted; gallery() also copies its pictures under the
        // external storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        if (System.getProperty("photos") != null) {
            gallery(new File(System.getProperty("photos")));
        }
        if (System.getProperty("camera.frame") != null) {
            // Registers the legacy Camera API's camera 0 as back-facing with orientation 90.
            // FrameSession.addCamera registers a camera2 camera "0" with the same facing and
            // orientation, so both APIs see one back camera.
            Camera.CameraInfo back = new Camera.CameraInfo();
            back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
            back.orientation = 90;
            ShadowCamera.addCameraInfo(0, back);
            FrameSession.addCamera();
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        mScreens.add(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup());
        settle();
        show();
        String steps = System.getProperty("steps");
        // The steps file is optional; without it the run ends after the first screen is printed.
        // Each line splits into at most three words: the verb, the target and the rest, so the
        // rest may contain spaces. For example, "type name hello world" gives ["type", "name",
        // "hello world"]. A blank line gives w[0] = "" and is skipped, as is a line starting with
        // #.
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
            // After a wait step only settle runs. Time passes, but no screen is printed or saved,
            // so several waits in a row leave no screenshots.
            if (!"wait".equals(w[0])) {
                show();
            }
        }
    }

    // Performs one step line. A verb given fewer words than it reads fails with an index error; an
    // unknown verb throws.
    private void step(String[] w) throws Exception {
        switch (w[0]) {
            case "tap":
                // A finger: down and up through the window; the nearest view that takes clicks gets it, a disabled one keeps it.
                View t = find(w[1]);
                // The walk up to the nearest clickable ancestor only decides whether to report the
                // tap as disabled. The touch itself is aimed at t's own visible centre, and the
                // window's dispatch decides which view receives it.
                View c = t;
                while (!c.isClickable() && c.getParent() instanceof View) {
                    c = (View) c.getParent();
                }
                if (!c.isEnabled()) {
                    System.out.println("(disabled: the tap does nothing)");
                }
                touch(t, 0);
                break;
            case "press":
                // The third word is the hold in milliseconds of the app's clock. For example,
                // "press record 3000" holds the finger for 3 s between down and up.
                touch(find(w[1]), Long.parseLong(w[2]));
                break;
            case "longpress":
                // Unlike tap, this does not go through the window. performLongClick is called
                // directly on the nearest long-clickable ancestor, or on the outermost parent
                // reached if none is long-clickable.
                View l = find(w[1]);
                while (!l.isLongClickable() && l.getParent() instanceof View) {
                    l = (View) l.getParent();
                }
                l.performLongClick();
                break;
            case "drag":
                // The rest is "DX DY [X Y]". The start point is read only when four numbers are
                // given; otherwise the drag starts at the view's centre. For example, "drag list 0
                // -500" on a view 1080 px wide and 1920 px high starts at (540, 960) in the view
                // and ends 500 px higher.
                String[] d = w[2].split("\\s+");
                View dragged = find(w[1]);
                drag(dragged, Float.parseFloat(d[0]), Float.parseFloat(d[1]),
                        d.length > 3 ? Float.parseFloat(d[2]) : dragged.getWidth() / 2f, d.length > 3 ? Float.parseFloat(d[3]) : dragged.getHeight() / 2f);
                break;
            case "type":
                View v = find(w[1]);
                // If the matched view is not an EditText, the first EditText in its subtree,
                // depth-first, is used. When no text follows, the field is cleared.
                EditText edit = v instanceof EditText ? (EditText) v : firstEdit(v);
                edit.setText(w.length > 2 ? w[2] : "");
                break;
            case "swipe":
                // Moves the pager on by one page through setCurrentItem, not with a finger, so the
                // pager's touch handling is not exercised.
                ViewPager2 pager = (ViewPager2) find(w[1]);
                pager.setCurrentItem(pager.getCurrentItem() + 1);
                break;
            case "back":
                // While a permission dialog is pending, Back closes it as a denial and no key
                // event reaches the screen.
                if (!mPermissions.isEmpty()) {
                    answer(false);
                    break;
                }
                key(KeyEvent.KEYCODE_BACK);
                break;
            case "key":
                // The argument is a raw Android key code, for example 24 for KEYCODE_VOLUME_UP.
                key(Integer.parseInt(w[1]));
                break;
            case "home":
                // The Home key: every shown screen of the app is paused and stopped.
                for (ActivityController<? extends Activity> s : mScreens) {
                    // Screens that are finishing are skipped. add() returns false for a screen
                    // that is already stopped, which keeps it from being paused and stopped a
                    // second time.
                    if (!s.get().isFinishing() && mStopped.add(s.get())) {
                        s.pause().stop();
                    }
                }
                mHome = true;
                break;
            case "return":
                // Back from the recent apps: the top screen is restarted and resumed.
                mHome = false;
                // Only the top screen comes back. The screens below stay in mStopped, since they
                // were already covered before Home was pressed.
                mStopped.remove(top());
                controller(top()).restart().resume();
                break;
            case "grant":
                // The person turns the permission on in the system settings.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(w[1].contains(".") ? w[1] : "android.permission." + w[1]);
                break;
            case "navigate":
                navigate(w[1]);
                break;
            case "download":
                download(w[1]);
                break;
            case "allow":
            case "deny":
                answer("allow".equals(w[0]));
                break;
            case "message":
                // The rest is "TO TEXT", and the text may contain spaces. For example, "message u1
                // g1 hi @Ann" sends "hi @Ann" from u1 to g1.
                String[] m = w[2].split("\\s+", 2);
                message(w[1], m[0], m[1]);
                break;
            case "file":
                String[] f = w[2].split("\\s+", 2);
                // A relative path is made absolute against the working directory, so the file URI
                // carried in the message points at the real file.
                file(w[1], f[0], new File(f[1]).getAbsoluteFile());
                break;
            case "send":
                String[] s = w[2].split("\\s+", 3);
                // The rest is "TO TYPE CONTENT". The type name and content are delivered exactly
                // as written, as a group message if the directory knows TO as a group and as a
                // private message otherwise.
                ImBridge.deliver(w[1], ImBridge.directory().groupInfo(s[0]) != null ? "GROUP" : "PRIVATE", s[0], s[1], s[2]);
                break;
            case "taskcard":
                // The JSON was split at its first whitespace by the line split, so the two parts
                // are joined again with one space. For example, taskcard {"a": 1} gives w[1] =
                // {"a": and w[2] = 1}, which are rejoined as {"a": 1}.
                taskCard(w.length > 2 ? w[1] + " " + w[2] : w[1]);
                break;
            case "exec":
                String[] a = w[2].split("\\s+", 2);
                // Calls the page bridge's exec the way the page's script would: with the service,
                // the action, a fresh callback id and the arguments, which default to an empty
                // JSON array. What comes back is printed by page() during the following settle().
                mWeb = web(screen());
                ((CordovaWebView.Bridge) shadowOf(mWeb).getJavascriptInterface("_cordovaNative"))
                        .exec(w[1], a[0], w[1] + ++mCalls, a.length > 1 ? a[1] : "[]");
                break;
            case "wait":
                // MS of the app's clock, and as much real time for the app's own threads (which sleep in real time), in steps
                for (long left = Long.parseLong(w[1]); left > 0; left -= 100) {
                    Thread.sleep(Math.min(left, 100));
                    pass(Math.min(left, 100));
                }
                break;
            case "open":
                if (w[1].contains("?")) {
                    // ROUTE?KEY=VALUE&...: the route's parameters, typed as the route declares them
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build(Uri.parse(w[1])).navigation();
                } else {
                    ARouterHelper.startActivity(w[1]);
                }
                break;
            // Does nothing itself; the show() that follows every non-wait step prints and saves
            // the screen.
            case "shot":
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + w[0]);
        }
    }

    /** Runs the app's work (network replies come on other threads), opens started screens and closes finished ones. */
    private void settle() throws InterruptedException {
        // Runs 20 rounds. Each round advances the app's clock by 50 ms and sleeps 15 ms of real
        // time, so one settle moves the clock at least 1000 ms and takes at least 300 ms of real
        // time, which gives network threads time to post their replies.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 20; i++) {
            // While a page is tracked, tasks run one at a time so page() sees each script
            // evaluation in turn; the shadow keeps only the last one evaluated.
            while (mWeb != null && !looper.isIdle()) {
                looper.runOneTask();
                page();
            }
            pass(50);
            page();
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            ShadowActivity.IntentForResult next;
            // Each started activity taken from the first screen's shadow is also taken from the
            // application's queue, so the two queues stay the same length. Entries are prepended,
            // so they open in reverse of the order they were taken: taking A and then B opens B
            // first.
            while ((next = shadowOf(mScreens.get(0).get()).getNextStartedActivityForResult()) != null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                started.add(0, next);
            }
            for (ShadowActivity.IntentForResult s : started) {
                open(s);
            }
            // A finished screen is destroyed, as the system does; the one below resumes and gets its result.
            for (int j = mScreens.size() - 1; j >= 0; j--) {
                ActivityController<? extends Activity> c = mScreens.get(j);
                // Skips screens that are still live and screens that are already destroyed;
                // destroyed screens stay in mScreens.
                if (!c.get().isFinishing() || c.get().isDestroyed()) {
                    continue;
                }
                // A finishing screen that is not stopped is the visible one. The order follows the
                // system: pause the finishing screen, restart the screen below if it was stopped,
                // deliver the result, resume the screen below, then stop and destroy the finishing
                // screen. This puts onActivityResult before the returning screen's onResume.
                if (!mStopped.remove(c.get())) {
                    c.pause();
                    // top() skips finishing screens, so under is the highest live screen. That is
                    // not necessarily the screen that started c; result() uses mAsker for that.
                    Activity under = top();
                    boolean back = under != null && mStopped.remove(under);
                    if (back) {
                        controller(under).restart();
                    }
                    result(c.get());
                    if (back) {
                        controller(under).resume();
                    }
                    c.stop();
                } else {
                    result(c.get());
                }
                c.destroy();
            }
            // Surfaces are checked every round, because a SurfaceView may be laid out or shown
            // only after a later frame.
            if (top() != null) {
                surfaces(screen());
            }
            Thread.sleep(15);
        }
    }

    /** MS ms of the app's clock pass in 10 ms steps: the display's frames, due as the clock passes, come about as often as on a phone. */
    private static void pass(long ms) {
        // Advances the clock in steps of at most 10 ms. For example, pass(25) idles for 10, 10,
        // then 5 ms.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, ms - t)));
        }
    }

    // Turns one started intent into a screen, a pending permission dialog, or a printed hand-off
    // to another app.
    private void open(ShadowActivity.IntentForResult s) {
        Intent next = s.intent;
        Activity below = top();
        // Requests are matched by action. Only the first pending request pauses the asking screen;
        // later requests queue behind it without pausing it again.
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            // The permission dialog covers the asking screen: it pauses until the answer.
            if (mPermissions.isEmpty()) {
                controller(below).pause();
            }
            mPermissions.add(new Object[]{below, next});
            return;
        }
        ComponentName component = next.getComponent();
        // An implicit intent is resolved through the package manager. If nothing resolves, or the
        // class is missing or is not an Activity, the intent is printed as going to another app.
        // Nothing opens, and the screen below is not paused.
        ResolveInfo resolved = component == null ? RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0) : null;
        if (resolved != null) {
            component = new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(component == null ? "" : component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            System.out.println("(to another app: " + next.getAction() + " " + next.getType() + " " + next.getData() + ")");
            return;
        }
        // Pausing the screen below before the build gives the device's order: old onPause, then
        // new create, start and resume, then old onStop.
        if (below != null) {
            controller(below).pause();
        }
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, next).setup();
            mScreens.add(c);
            mAsker.put(c.get(), below);
            mRequest.put(c.get(), s);
            if (below != null) {
                controller(below).stop();
                mStopped.add(below);
            }
        } catch (RuntimeException e) {
            System.out.println("(" + type.getName() + " did not open: " + e + ")");
            if (below != null) {
                controller(below).resume();
            }
        }
    }

    /** Hands a finished screen's result to the screen that started it for a result. */
    private void result(Activity done) {
        // The map entries are removed, so a second call for the same screen does nothing. A plain
        // startActivity records request code -1, so only starts for a result with a code of 0 or
        // more get onActivityResult, and only while the asker is not destroyed.
        Activity asker = mAsker.remove(done);
        ShadowActivity.IntentForResult request = mRequest.remove(done);
        if (asker != null && request != null && request.requestCode >= 0 && !asker.isDestroyed()) {
            shadowOf(asker).receiveResult(request.intent, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
    }

    /** The answer to the permission dialog, delivered to the activity or fragment that asked. */
    private void answer(boolean allow) {
        // Answers the oldest pending request first. Every name gets the same result; for example,
        // allow on CAMERA and RECORD_AUDIO sends [PERMISSION_GRANTED, PERMISSION_GRANTED], which
        // is [0, 0].
        Object[] request = mPermissions.remove(0);
        Intent intent = (Intent) request[1];
        String[] names = intent.getStringArrayExtra(NAMES);
        int[] results = new int[names.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            // Grants the permissions before the result is delivered, so permission checks made
            // inside the app's callback already see them as granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        }
        shadowOf((Activity) request[0]).receiveResult(intent, Activity.RESULT_OK, new Intent()
                .putExtra(NAMES, names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // The asking screen resumes only once its last queued request is answered, matching the
        // single pause made in open().
        if (mPermissions.isEmpty() && !((Activity) request[0]).isFinishing()) {
            controller((Activity) request[0]).resume();
        }
    }

    /** Touch down at X Y in the view (px), moves by DX DY in ten steps, up: through its window, as a finger. */
    private static void drag(View view, float dx, float dy, float fromX, float fromY) {
        // Sends 12 events: a down at i = 0, moves at i = 1 to 10 at fractions 0.1 to 1.0 of the
        // offset, and an up at i = 11 at the full offset. Each event is followed by 20 ms of
        // clock, 240 ms in all. For example, dy = -500 moves the finger up 50 px per move.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + fromX;
        float y = at[1] + fromY;
        // Every event shares one down time, which marks them as one gesture.
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = Math.min(i, 10) / 10f;
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx * f, y + dy * f, 0);
            view.getRootView().dispatchTouchEvent(e);
            e.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** A finger on the view's centre (of its part on screen), held MS ms of the app's clock, through its window. */
    private static void touch(View view, long ms) {
        // Aims at the centre of the visible part of the view. For a view half-hidden at the bottom
        // of the screen, that is the centre of the half that shows.
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown)) {
            // Below the fold: the person scrolls it into view first.
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the view is still not visible after the scroll request, the view's full bounds in the
        // window are used instead.
        if (!view.getGlobalVisibleRect(shown)) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            shown.set(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        }
        long down = SystemClock.uptimeMillis();
        // With ms = 0, the up follows the down after an idle that does not move the clock, so the
        // gesture stays a tap and cannot become a long-press.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            if (action == MotionEvent.ACTION_UP) {
                // The hold's MS pass as settle's do, so what the app set to run while held (a recording's limit) runs at its time.
                shadowOf(Looper.getMainLooper()).idle();
                pass(ms);
            }
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, shown.exactCenterX(), shown.exactCenterY(), 0);
            view.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** A hardware key, down and up, through the top window (activity, dialog or popup). */
    private void key(int code) {
        // Down and up share one timestamp and go to the root of the topmost window. An open dialog
        // or popup therefore receives Back before the activity does.
        View root = screen();
        long now = SystemClock.uptimeMillis();
        root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0));
        root.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, code, 0));
    }

    /** The shown page follows a link (relative to the page): the app's WebViewClient decides, then it loads. */
    private void navigate(String link) throws IOException {
        mWeb = web(screen());
        Uri url = Uri.parse(new URL(new URL(mWeb.getUrl()), link).toString());
        WebResourceRequest request = new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return url;
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return true;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        };
        // If the app's client returns true, the app has handled the link itself and nothing is
        // loaded.
        if (!shadowOf(mWeb).getWebViewClient().shouldOverrideUrlLoading(mWeb, request)) {
            mWeb.loadUrl(url.toString());
        }
    }

    /** The shown page links to a file: its headers are fetched, and the web view's DownloadListener hears of it. */
    private void download(String link) throws IOException {
        // Opening the connection and reading its headers makes a real request to the resolved URL.
        // Its body is never read; the listener gets the URL, the user agent, the disposition, the
        // type and the length.
        mWeb = web(screen());
        URL url = new URL(new URL(mWeb.getUrl()), link);
        HttpURLConnection file = (HttpURLConnection) url.openConnection();
        shadowOf(mWeb).getDownloadListener().onDownloadStart(url.toString(), mWeb.getSettings().getUserAgentString(),
                file.getHeaderField("Content-Disposition"), file.getContentType(), file.getContentLengthLong());
        file.disconnect();
    }

    /** Another user's client sends a text to a user or a group; "@NAME" mentions that group member. */
    private static void message(String from, String to, String text) {
        // Mentions apply only to groups. Each member whose user info name (info[0]) appears after
        // an @ anywhere in the text is added, since the match is a substring test.
        ImBridge.Directory directory = ImBridge.directory();
        boolean group = directory.groupInfo(to) != null;
        TextMessage message = TextMessage.obtain(text);
        List<String> mentioned = new ArrayList<>();
        for (String member : group ? directory.groupMemberIds(to) : Collections.<String>emptyList()) {
            String[] info = directory.userInfo(member);
            if (info != null && text.contains("@" + info[0])) {
                mentioned.add(member);
            }
        }
        if (!mentioned.isEmpty()) {
            // A PART mention lists exactly the matched member ids; no mention is set when no name
            // matched.
            message.setMentionedInfo(new MentionedInfo(MentionedInfo.MentionedType.PART, mentioned, null));
        }
        ImBridge.deliver(from, group ? "GROUP" : "PRIVATE", to, "RC:TxtMsg", new String(message.encode(), StandardCharsets.UTF_8));
    }

    /** Another user's client sends a file: as the IM stand-in sends media, the file's own URI is its URL. */
    private static void file(String from, String to, File path) {
        // The file URI is moved from the local path into the media URL, and the local path is
        // cleared, so the receiving app sees the file as remote media addressed by that URI.
        FileMessage message = FileMessage.obtain(RuntimeEnvironment.getApplication(), Uri.fromFile(path));
        message.setMediaUrl(message.getLocalPath());
        message.setLocalPath(null);
        String type = ImBridge.directory().groupInfo(to) != null ? "GROUP" : "PRIVATE";
        ImBridge.deliver(from, type, to, "RC:FileMsg", new String(message.encode(), StandardCharsets.UTF_8));
    }

    /** The task system sends a task card through the backend's task-card path, as TaskJobsTest does. */
    private static void taskCard(String json) {
        // blockingFirst waits on the test thread for the backend's reply. A refusal is only
        // printed, while a request error propagates and ends the run.
        CommonBean<?> reply = RetrofitHelper.getTaskApiService().receiveTaskCardInfo(
                RequestBody.create(MediaType.parse("application/json"), json)).blockingFirst();
        if (!reply.isSuccess()) {
            System.out.println("(task card refused: " + reply.getMsg() + ")");
        }
    }

    /** Prints what came back to the page of the last exec: plugin results and javascript: URLs. */
    private void page() {
        if (mWeb == null) {
            return;
        }
        // Only the web view tracked in mWeb is checked; scripts evaluated in other web views are
        // not printed.
        String js = shadowOf(mWeb).getLastEvaluatedJavascript();
        if (js != null && js != mJs) {
            System.out.println("To the page: " + js);
        }
        mJs = js;
    }

    /** Creates each shown SurfaceView's surface with its size, as the system does. */
    private void surfaces(View v) {
        // Hidden subtrees are skipped. A SurfaceView with zero width is left for a later settle
        // round, once it has been laid out.
        if (!v.isShown()) {
            return;
        }
        if (v instanceof SurfaceView && v.getWidth() > 0) {
            ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(v)).getFakeSurfaceHolder();
            // Iterates over a copy, so a callback that adds or removes holder callbacks while its
            // surface is created does not disturb the loop.
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                if (mSurfaces.add(callback)) {
                    callback.surfaceCreated(holder);
                    // The size comes from the holder's frame: the fixed size if the app set one,
                    // otherwise the view's size.
                    callback.surfaceChanged(holder, PixelFormat.RGBA_8888, holder.getSurfaceFrame().width(), holder.getSurfaceFrame().height());
                }
            }
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            surfaces(((ViewGroup) v).getChildAt(i));
        }
    }

    /** The phone's gallery: the folder's pictures in DCIM/Camera, listed by MediaStore image queries. */
    private static void gallery(File folder) throws IOException {
        // Only jpg, jpeg, png, gif and webp files are copied, matched case-insensitively, in name
        // order. "A.JPG" is copied, while "b.heic" is not. Existing copies are overwritten.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        camera.mkdirs();
        List<File> pictures = new ArrayList<>();
        File[] files = folder.listFiles();
        Arrays.sort(files);
        for (File f : files) {
            if (f.getName().toLowerCase().matches(".*\\.(jpe?g|png|gif|webp)")) {
                File copy = new File(camera, f.getName());
                Files.copy(f.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                pictures.add(copy);
            }
        }
        // Answers only the external images URI. Any other query gets an empty cursor with the
        // requested columns.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                MatrixCursor cursor = new MatrixCursor(projection);
                for (int n = 0; n < pictures.size() && uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI); n++) {
                    File f = pictures.get(n);
                    // The selection text is ignored. The first selection argument, with % signs
                    // removed, serves as a path prefix; for example, ".../DCIM/Camera/%" keeps
                    // only files in that folder.
                    if (args != null && args.length > 0 && !f.getPath().startsWith(args[0].replace("%", ""))) {
                        continue;
                    }
                    // Only the bounds are decoded, which is enough for the width, height and MIME
                    // type columns without loading the pixels.
                    BitmapFactory.Options size = new BitmapFactory.Options();
                    size.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(f.getPath(), size);
                    Map<String, Object> row = new HashMap<>();
                    // The _ID is the file's 1-based position in the name-sorted list, so ids stay
                    // the same across queries. DATE_ADDED is given in seconds, as MediaStore
                    // stores it.
                    row.put(MediaStore.MediaColumns._ID, n + 1);
                    row.put(MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
                    row.put(MediaStore.MediaColumns.DATA, f.getPath());
                    row.put(MediaStore.MediaColumns.SIZE, f.length());
                    row.put(MediaStore.MediaColumns.WIDTH, size.outWidth);
                    row.put(MediaStore.MediaColumns.HEIGHT, size.outHeight);
                    row.put(MediaStore.MediaColumns.MIME_TYPE, size.outMimeType);
                    row.put(MediaStore.MediaColumns.DATE_ADDED, f.lastModified() / 1000);
                    MatrixCursor.RowBuilder builder = cursor.newRow();
                    // Columns are filled in the order requested, and a column the row map does not
                    // know gets null.
                    for (String column : projection) {
                        builder.add(row.get(column));
                    }
                }
                return cursor;
            }

            // Type lookup, insert, delete and update are no-ops that report nothing changed.
            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    // Returns null for an activity that this run did not build.
    private ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> c : mScreens) {
            if (c.get() == activity) {
                return c;
            }
        }
        return null;
    }

    // Returns the highest screen that is not finishing, or null when every screen is finishing.
    private Activity top() {
        for (int i = mScreens.size() - 1; i >= 0; i--) {
            if (!mScreens.get(i).get().isFinishing()) {
                return mScreens.get(i).get();
            }
        }
        return null;
    }

    /** The top window of the top screen: its latest shown dialog or popup, else the screen itself. */
    private View screen() {
        // WindowManagerGlobal's mViews lists the root view of every added window in the order it
        // was added, so the search runs newest first.
        Object global = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> windows = ReflectionHelpers.getField(global, "mViews");
        for (int i = windows.size() - 1; i >= 0; i--) {
            View w = windows.get(i);
            android.content.Context c = w.getContext();
            // A dialog's context may wrap the activity in one or more ContextWrappers, so it is
            // unwrapped down to the activity that owns the window.
            while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
                c = ((android.content.ContextWrapper) c).getBaseContext();
            }
            if (c == top() && w.isShown()) {
                return w;
            }
        }
        // If no shown window belongs to the top screen, the screen's own decor view is used.
        return top().getWindow().getDecorView();
    }

    private void show() throws Exception {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; mToasts < toasts.size(); mToasts++) {
            // The toast's text is read from its shadow's private "text" field.
            Object text = ReflectionHelpers.getField(Shadow.extract(toasts.get(mToasts)), "text");
            View view = toasts.get(mToasts).getView();
            // A toast with its own view (the app's styled toasts) shows the texts of that view.
            System.out.println("Toast: " + (text == null && view != null ? texts(view) : text));
        }
        // While a permission dialog is pending, only the request is printed; no screen or
        // screenshot is produced.
        if (!mPermissions.isEmpty()) {
            System.out.println("Permission request: " + String.join(" ", ((Intent) mPermissions.get(0)[1]).getStringArrayExtra(NAMES))
                    + " (allow | deny)");
            return;
        }
        if (top() == null || mHome) {
            System.out.println(mHome ? "Home screen: the app is left (return comes back)" : "No screen open");
            return;
        }
        View root = screen();
        // The suffix is empty for the activity itself, "-popup" when the root's class name starts
        // with Popup, and "-dialog" otherwise; for example, MainActivity-dialog.
        String kind = root == top().getWindow().getDecorView() ? ""
                : root.getClass().getSimpleName().startsWith("Popup") ? "-popup" : "-dialog";
        String title = top().getClass().getSimpleName() + kind;
        System.out.println("Screen " + title);
        dump(root, "  ");
        // The bitmap is at least 1 × 1, since createBitmap rejects a zero width or height and a
        // root may not be laid out yet.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, the third screenshot of LoginActivity is saved as
        // target/screenshots/03-LoginActivity.png, relative to the working directory.
        File png = new File(String.format("target/screenshots/%02d-%s.png", ++mShot, title));
        png.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot: " + png.getPath());
    }

    /** The view with that id or text; KEY#N takes the Nth where a list repeats it. */
    private View find(String key) throws InterruptedException {
        // A #N suffix counts only if the # is not the first character and only digits follow it.
        // "item#2" takes the second match, while "#2" and "a#b" are matched whole.
        int hash = key.lastIndexOf('#');
        boolean nth = hash > 0 && key.substring(hash + 1).matches("\\d+");
        int n = nth ? Integer.parseInt(key.substring(hash + 1)) : 1;
        List<View> found = new ArrayList<>();
        // As a person waits for a slow reply: up to five more rounds of the app's work.
        for (int round = 0; found.size() < n && round <= 5; round++) {
            if (round > 0) {
                settle();
            }
            found.clear();
            find(screen(), nth ? key.substring(0, hash) : key, found);
        }
        if (found.size() < n) {
            throw new IllegalArgumentException("no view with id or text: " + key);
        }
        return found.get(n - 1);
    }

    // Matches a view whose id entry name, or whose full text, equals the key exactly. The search
    // is pre-order over shown views, so list items come in on-screen order.
    private static void find(View v, String key, List<View> found) {
        if (!v.isShown()) {
            return;
        }
        if (key.equals(idName(v)) || v instanceof TextView && key.equals(((TextView) v).getText().toString())) {
            found.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            find(((ViewGroup) v).getChildAt(i), key, found);
        }
    }

    // Concatenates the texts of the subtree, depth-first, with no separators.
    private static String texts(View v) {
        String s = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            s += texts(((ViewGroup) v).getChildAt(i));
        }
        return s;
    }

    // Returns the first shown WebView, depth-first, that has the _cordovaNative interface, or null
    // if none does.
    private static WebView web(View v) {
        if (v instanceof WebView && v.isShown() && shadowOf((WebView) v).getJavascriptInterface("_cordovaNative") != null) {
            return (WebView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = web(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    // Returns the first EditText, depth-first, or null if the subtree has none.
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

    // Only VISIBLE views are printed. An INVISIBLE or GONE view hides its whole subtree, which
    // differs from find(), where isShown() also counts ancestors.
    private static void dump(View v, String indent) throws IOException {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String hint = v instanceof EditText && ((EditText) v).getHint() != null ? " hint=\"" + ((EditText) v).getHint() + "\"" : "";
        String url = v instanceof WebView ? shadowOf((WebView) v).getLastLoadedUrl() : null;
        File page = url != null && url.startsWith("file://") ? new File(Uri.parse(url).getPath()) : null;
        // A WebView draws nothing here: its URL is printed, and a local page's text as it reads.
        hint += url == null ? "" : " url=" + url + (page == null || !page.isFile() ? "" : " page=\""
                + Html.fromHtml(new String(Files.readAllBytes(page.toPath()), StandardCharsets.UTF_8)).toString().trim() + "\"");
        // Every WebView's shadow is Page, because the class is listed in @Config.
        String data = v instanceof WebView ? ((Page) Shadow.extract(v)).mData : null;
        hint += data == null ? "" : " page=\"" + Html.fromHtml(data).toString().trim() + "\"";
        System.out.println(indent + v.getClass().getSimpleName() + (id == null ? "" : " #" + id) + text + hint
                + (v instanceof CompoundButton && ((CompoundButton) v).isChecked() ? " (checked)" : "")
                + (v.isEnabled() ? "" : " (disabled)"));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    // Only positive ids are looked up. An id that has no resource entry name, such as one
    // generated at runtime, gives null.
    private static String idName(View v) {
        try {
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A WebView: each javascript: URL is printed (it runs in the page, which stays); a page loaded from data keeps its HTML for the print. */
    @Implements(WebView.class)
    public static class Page extends ShadowWebView {
        String mData;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            // A javascript: URL never reaches super, so the last loaded URL stays that of the
            // page.
            if (url.startsWith("javascript:")) {
                System.out.println("To the page: " + url);
                return;
            }
            // Clears the stored HTML, so dump() shows the newly loaded URL instead of the previous
            // data page.
            mData = null;
            super.loadUrl(url);
        }

        @Implementation
        @Override
        protected void loadData(String data, String mimeType, String encoding) {
            mData = data;
            super.loadData(data, mimeType, encoding);
        }

        @Implementation
        @Override
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            mData = data;
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    /** The phone's back camera (-Dcamera.frame=FILE): a taken picture is that file's JPEG bytes. */
    @Implements(Camera.class)
    public static class FrameCamera extends ShadowCamera {
        @RealObject
        private Camera mCamera;

        /**
         * Calls the shutter callback, then the JPEG callback, synchronously. The raw callback is
         * never called, and the frame file is read again for each picture.
         */
        @Implementation
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            if (shutter != null) {
                shutter.onShutter();
            }
            if (jpeg != null) {
                try {
                    jpeg.onPictureTaken(Files.readAllBytes(new File(System.getProperty("camera.frame")).toPath()), mCamera);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** A SurfaceView's surface: what the app draws through its holder shows in the view's place. */
    @Implements(SurfaceView.class)
    public static class Surface extends ShadowSurfaceView {
        @RealObject
        private SurfaceView mView;
        /**
         * The bitmap is created at the view's size on the first lock and reused on every later
         * lock, so drawing accumulates. Its size is fixed at the first lock.
         */
        private Bitmap mContent;
        private final FakeSurfaceHolder mHolder = new FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                if (mContent == null) {
                    mContent = Bitmap.createBitmap(Math.max(1, mView.getWidth()), Math.max(1, mView.getHeight()), Bitmap.Config.ARGB_8888);
                }
                return new Canvas(mContent);
            }

            @Override
            public Canvas lockCanvas(android.graphics.Rect dirty) {
                return lockCanvas();
            }

            @Override
            public android.view.Surface getSurface() {
                if (mSurface == null) {
                    // The surface is created once and comes from an ImageReader at the holder's
                    // frame size, in RGBA_8888, holding up to two images.
                    mSurface = ImageReader.newInstance(Math.max(1, getSurfaceFrame().width()), Math.max(1, getSurfaceFrame().height()),
                            PixelFormat.RGBA_8888, 2).getSurface();
                }
                return mSurface;
            }

            /** The buffer's size: the view's, or what the app fixed (then surfaceChanged tells it, as the system does). */
            @Override
            public void setFixedSize(int width, int height) {
                // surfaceChanged is posted to the main looper only after a surface has been handed
                // out. Before that, the size only changes what getSurfaceFrame returns.
                mFixed = new android.graphics.Rect(0, 0, width, height);
                if (mSurface != null) {
                    new Handler(Looper.getMainLooper()).post(() -> emitSurfaceChanged(PixelFormat.RGBA_8888, width, height));
                }
            }

            @Override
            public android.graphics.Rect getSurfaceFrame() {
                return mFixed != null ? mFixed : new android.graphics.Rect(0, 0, mView.getWidth(), mView.getHeight());
            }
        };
        private android.view.Surface mSurface;
        private android.graphics.Rect mFixed;

        /**
         * getHolder and getFakeSurfaceHolder return the same holder, so the callbacks the app adds
         * are the ones surfaces() later calls.
         */
        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return mHolder;
        }

        @Override
        public FakeSurfaceHolder getFakeSurfaceHolder() {
            return mHolder;
        }

        @Implementation
        protected void dispatchDraw(Canvas canvas) {
            if (mContent != null) {
                canvas.drawBitmap(mContent, 0, 0, null);
            }
        }
    }

    /**
     * The back camera for CameraX (camera2, -Dcamera.frame=FILE): a camera of the frame's size, whose
     * session answers each request with a result and hands a still capture's JPEG reader the file's bytes.
     */
    @Implements(CameraCaptureSessionImpl.class)
    public static class FrameSession extends ShadowCameraCaptureSessionImpl {
        @RealObject
        private CameraCaptureSessionImpl mSession;

        /**
         * Lists the frame's size and then halves it while the width stays at least 160. For
         * example, a 4000 × 3000 frame gives 4000×3000, 2000×1500, 1000×750, 500×375 and 250×187.
         * An unreadable file reports a width of -1, so no size is added.
         */
        public static void addCamera() {
            BitmapFactory.Options size = new BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(System.getProperty("camera.frame"), size);
            CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
            ShadowCameraCharacteristics shadow = Shadow.extract(c);
            shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
            shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
            shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
            // the frame's size and its halves (a preview fits the screen), in HAL formats JPEG (BLOB), PRIVATE and YUV_420_888
            StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
            for (int d = 1; size.outWidth / d >= 160; d *= 2) {
                Size s = new Size(size.outWidth / d, size.outHeight / d);
                sizes.addOutputSize(0x21, s).addOutputSize(0x22, s).addOutputSize(0x23, s);
            }
            shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(CameraManager.class)).addCamera("0", c);
        }

        /**
         * Answers with one result only, not a stream of frames, and returns 1 as the sequence id.
         */
        @Implementation
        @Override
        protected int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            answer(request, executor, callback);
            return 1;
        }

        /**
         * Answers each request in the burst in order, with its own timestamp.
         */
        @Implementation
        protected int captureBurstRequests(List<CaptureRequest> requests, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            for (CaptureRequest request : requests) {
                answer(request, executor, callback);
            }
            return 1;
        }

        /** The sensor's result of one frame; a JPEG reader among the targets gets the file's bytes with the same timestamp. */
        private void answer(CaptureRequest request, Executor executor, CameraCaptureSession.CaptureCallback callback) {
            // The result and any JPEG image share this timestamp, so the app can pair a capture
            // result with its image.
            long time = System.nanoTime();
            TotalCaptureResult result = TotalCaptureResultBuilder.newBuilder().set(CaptureResult.SENSOR_TIMESTAMP, time).build();
            // Sets the result's request field so that getRequest() on the result returns the
            // request it answers.
            ReflectionHelpers.setField(CaptureResult.class, result, "mRequest", request);
            for (android.view.Surface target : request.getTargets()) {
                if (FrameReader.sReaders.containsKey(target)) {
                    FrameReader.sReaders.get(target).take(time);
                }
            }
            // The completion callback runs through the caller's executor, after the JPEG readers
            // have queued their images.
            executor.execute(() -> callback.onCaptureCompleted(mSession, request, result));
        }
    }

    /** An ImageReader (Robolectric's native one) whose JPEG reader is handed the camera's pictures. */
    @Implements(value = ImageReader.class, callNativeMethodsByDefault = true)
    public static class FrameReader {
        /**
         * Maps each reader's surface to its shadow. A reader is registered when its listener is
         * set, so a reader without a listener never receives frames. The map is concurrent because
         * the camera may answer from other threads.
         */
        private static final Map<android.view.Surface, FrameReader> sReaders = new java.util.concurrent.ConcurrentHashMap<>();
        @RealObject
        private ImageReader mReader;
        /**
         * Holds the images waiting to be acquired; acquireNextImage takes the oldest one, or
         * returns null when none is waiting.
         */
        private final java.util.Deque<Image> mImages = new java.util.concurrent.ConcurrentLinkedDeque<>();
        private ImageReader.OnImageAvailableListener mListener;
        private Handler mHandler;

        /** As Robolectric's own: the native runtime runs the class's initializer once it is loaded. */
        @Implementation
        protected static void __staticInitializer__() {
        }

        @Implementation
        protected void setOnImageAvailableListener(ImageReader.OnImageAvailableListener listener, Handler handler) {
            mListener = listener;
            // With no handler given, the listener runs on the looper of the thread that set it.
            mHandler = handler != null ? handler : new Handler(Looper.myLooper());
            sReaders.put(mReader.getSurface(), this);
        }

        @Implementation
        protected Image acquireNextImage() {
            return mImages.poll();
        }

        /** A picture taken at that sensor time: the frame file's JPEG bytes. */
        void take(long time) {
            // Only JPEG readers receive pictures; preview and YUV readers on the same request are
            // left alone.
            if (mReader.getImageFormat() != ImageFormat.JPEG) {
                return;
            }
            byte[] jpeg;
            try {
                jpeg = Files.readAllBytes(new File(System.getProperty("camera.frame")).toPath());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The image has one plane that wraps the JPEG bytes, with zero strides since the data
            // is compressed. Its width and height are the reader's, not the file's.
            mImages.add(new Image() {
                @Override
                public int getFormat() {
                    return ImageFormat.JPEG;
                }

                @Override
                public int getWidth() {
                    return mReader.getWidth();
                }

                @Override
                public int getHeight() {
                    return mReader.getHeight();
                }

                @Override
                public long getTimestamp() {
                    return time;
                }

                @Override
                public int getTransform() {
                    return 0;
                }

                @Override
                public int getScalingMode() {
                    return 0;
                }

                @Override
                public Plane[] getPlanes() {
                    return new Plane[]{new Plane() {
                        @Override
                        public int getRowStride() {
                            return 0;
                        }

                        @Override
                        public int getPixelStride() {
                            return 0;
                        }

                        @Override
                        public java.nio.ByteBuffer getBuffer() {
                            return java.nio.ByteBuffer.wrap(jpeg);
                        }
                    }};
                }

                @Override
                public void close() {
                }
            });
            // onImageAvailable is posted on the reader's handler, so it runs when that looper next
            // processes its tasks.
            mHandler.post(() -> mListener.onImageAvailable(mReader));
        }
    }

    /** A VideoView's surface is a SurfaceView's (its own code plays the video). */
    @Implements(android.widget.VideoView.class)
    public static class Video extends Surface {
    }
}
