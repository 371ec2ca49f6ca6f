/*
 * Checks the Room data layer and the analytics point queue. DAO calls run through onWorker on one
 * background thread, and the test blocks until each finishes. One test writes a group and a user,
 * renames the group and reads both back. The point tests add a point, send the queue while the
 * backend is down and then up, and count login points after the database is closed and reopened.
 */
package com.zalvavo.module_comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalvavo.AppTestSupport;
import com.zalvavo.module_comm.dbimkit.DBManager;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.dbimkit.model.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import stub.backend.BackendServer;

/** The Room database of groups and users, and the analytics points kept in it until sent. */
@RunWith(RobolectricTestRunner.class)
public class LocalDataTest {

    /**
     * A single thread runs the DAO work in the order it was submitted, so reads always see earlier
     * writes.
     */
    private final ExecutorService mWorker = Executors.newSingleThreadExecutor();

    @After
    public void tearDown() {
        // Ends the worker after each test so no thread outlives it; the backend is stopped too.
        mWorker.shutdownNow();
        BackendServer.stop();
    }

    private <T> T onWorker(Callable<T> work) throws Exception {
        // get blocks the test thread, and any exception in the work comes back wrapped in an
        // ExecutionException that fails the test.
        return mWorker.submit(work).get();
    }

    @Test
    public void groupsAndUsersReadBackWhatWasWritten() throws Exception {
        DBManager db = DBManager.getInstance(MyApp.getApplication());
        GroupEntity group = new GroupEntity();
        group.setId("g1");
        group.setName("项目部");
        group.setMemberCount(3);
        UserInfo user = new UserInfo();
        user.setId("u1");
        user.setName("张伟");

        onWorker(() -> {
            db.getGroupDao().insertGroup(group);
            // The name is changed after insertion, and the member count is read back to show the
            // update left other columns alone.
            db.getGroupDao().updateGroupName("g1", "工程部", "gongchengbu");
            db.getUserDao().insertUser(user);
            return null;
        });

        GroupEntity readGroup = onWorker(() -> db.getGroupDao().getGroupInfoSync("g1"));
        assertEquals("工程部", readGroup.getName());
        assertEquals(3, readGroup.getMemberCount());
        assertEquals("张伟", onWorker(() -> db.getUserDao().getUserByIdSync("u1")).getName());
    }

    @Test
    public void pointsAreSentAndClearedButKeptWhenTheServerFails() throws Exception {
        AppTestSupport.useBackend();
        AppTestSupport.signIn("zhangwei", "Test@1234");
        PointTask points = PointTask.getInstance();
        AtomicBoolean stored = new AtomicBoolean();
        // The callback fires once the point is stored, so the send below has exactly one point to
        // work with.
        points.addCommonPoint(PointTask.POINT_BUSINESS_TYPE_SEARCH, null, 5, 0, () -> stored.set(true));
        AppTestSupport.waitFor(stored::get);

        // With the backend stopped the send fails, and the point must stay stored for a later
        // attempt.
        BackendServer.stop();
        AtomicBoolean failed = new AtomicBoolean();
        points.pointInsert(() -> failed.set(true));
        AppTestSupport.waitFor(failed::get);
        assertEquals(1, onWorker(points::getAllCommonPointSycn).size());

        // Once the backend is back and the user signed in again, a successful send empties the
        // queue.
        AppTestSupport.useBackend();
        AppTestSupport.signIn("zhangwei", "Test@1234");
        AtomicBoolean sent = new AtomicBoolean();
        points.pointInsert(() -> sent.set(true));
        AppTestSupport.waitFor(sent::get);
        assertTrue(onWorker(points::getAllCommonPointSycn).isEmpty());
    }

    @Test
    public void aSecondSignInSavesItsLoginPoint() {
        AppTestSupport.useBackend();
        AppTestSupport.signIn("zhangwei", "Test@1234");
        PointTask.getInstance().addLoginPoint();
        AppTestSupport.waitFor(() -> loginPoints() == 1);
        // the login screen closes the database before each sign-in
        DBManager.getInstance(MyApp.getApplication()).closeDb();
        AppTestSupport.signIn("zhangwei", "Test@1234");
        PointTask.getInstance().addLoginPoint();
        AppTestSupport.waitFor(() -> loginPoints() == 2);
    }

    private int loginPoints() {
        // Runs the query on the worker and joins; it asks for at most 10 entries, so the count
        // tops out at 10.
        return CompletableFuture.supplyAsync(() -> DBManager.getInstance(MyApp.getApplication()).getPointDao().getPointLoginListSycn(10).size(), mWorker).join();
    }
}
