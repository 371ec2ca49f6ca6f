package com.zalvavo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalvavo.module_comm.dbimkit.DBManager;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.LoginByUserNameRequest;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.net.HttpManager;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.repository.NetRepositoryImpl;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.rong.imkit.common.ResultCallback;
import io.rong.imkit.im.IMManager;
import io.rong.imkit.utils.ExecutorHelper;
import io.rong.imlib.ImStore;
import stub.backend.BackendServer;

/**
 * What the tests share: a fresh backend stand-in that the app reaches through its own server
 * setting, waiting for work that ends on the main thread, and signing in as a user does.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the backend stand-in with its data file's state and points the app at it. */
    public static String useBackend() {
        BackendServer.stop();
        ImStore.reset();
        resetDatabase();
        String url = BackendServer.start();
        HttpManager.getInstance().saveServiceSelect(HttpManager.SERVICE_CUSTOM);
        HttpManager.getInstance().saveServicePath(url);
        return url;
    }

    /**
     * Robolectric gives each test new files but keeps static singletons: the open database, and
     * the point task with the application that it opens the database with, would carry one test's
     * rows into the next.
     */
    private static void resetDatabase() {
        // The test before may still be writing on the kit's disk thread (a group portrait): Room
        // deadlocks when the database closes while that thread opens it.
        CountDownLatch idle = new CountDownLatch(1);
        ExecutorHelper.getInstance().diskIO().execute(idle::countDown);
        try {
            idle.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // A point record's work thread may be opening it too: the open is let finish first.
        DBManager db = DBManager.getInstance(RuntimeEnvironment.getApplication());
        db.getOpenHelper().getWritableDatabase();
        db.closeDb();
        try {
            Field task = PointTask.class.getDeclaredField("pointTask");
            task.setAccessible(true);
            task.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until done holds; network and database work go on in their threads. */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A listener for the app's repository calls that keeps what the call delivers. */
    public static <T> NetRequestListener<T> listener(AtomicReference<T> result) {
        return new NetRequestListener<T>() {
            @Override
            public void onSuccess(T data) {
                result.set(data);
            }
        };
    }

    /**
     * Robolectric makes a new MyApp for each test but keeps ARouter's static init flags, so the
     * app's own ARouter init is skipped after the first test: clear them and init again.
     */
    public static void initRouter() {
        try {
            for (String c : new String[]{ARouter.class.getName(), "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field hasInit = Class.forName(c).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ARouterHelper.init(RuntimeEnvironment.getApplication(), false);
    }

    /** FileProvider keeps its roots in a static cache, while each test has its own data folder. */
    public static void resetFileProvider() {
        try {
            Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in through the app's own login call, which keeps the tokens and the user. */
    public static UserResponse signIn(String userName, String password) {
        AtomicReference<UserResponse> user = new AtomicReference<>();
        new NetRepositoryImpl(null).LoginByUserName(new LoginByUserNameRequest(password, userName), new NetRequestListener<UserResponse>() {
            @Override
            public void onSuccess(UserResponse data) {
                user.set(data);
            }
        });
        waitFor(() -> user.get() != null);
        assertNotNull(user.get());
        return user.get();
    }

    /** Connects the IM kit with the IM token that the signed-in user's login brought. */
    public static void connectIm() {
        AtomicReference<String> connected = new AtomicReference<>();
        IMManager.getInstance().connectIM(UserManager.getInstance().getUserInfo().getRongyunToken(), false, false,
                new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String userId) {
                        connected.set(userId);
                    }

                    @Override
                    public void onFail(int errorCode) {
                        connected.set("failed " + errorCode);
                    }
                });
        waitFor(() -> connected.get() != null);
        assertEquals(UserManager.getInstance().getUserInfo().getUserId(), connected.get());
    }
}
