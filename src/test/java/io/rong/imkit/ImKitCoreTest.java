/*
 * Exercises the IM layer without the conversation screen. It checks that connecting with the
 * sign-in token lets the private unread count move from 0 to 1 on a delivery, and that a bad token
 * is refused with the token-incorrect code. It also covers GroupTask serving group info from its
 * cache once fetched, and the keyword-range and chat-time helpers the chat lists use. tearDown
 * logs the IM client out and stops the stub backend after each test.
 */
package io.rong.imkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.AppTestSupport;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.provider.IRongInitProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import io.rong.imkit.common.ResultCallback;
import io.rong.imkit.im.IMManager;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.task.GroupTask;
import io.rong.imkit.utils.ChatDateUtils;
import io.rong.imkit.utils.SearchUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import stub.backend.BackendServer;
import stub.backend.ImBridge;

/** IM connects after login and counts what arrives; the rules the chat lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class ImKitCoreTest {

    @After
    public void tearDown() {
        RongIMClient.getInstance().logout();
        BackendServer.stop();
    }

    @Test
    public void connectsWithTheLoginTokenCountsUnreadAndRefusesAWrongToken() {
        // Router, backend and sign-in come first, then the rongInit provider's init, and only then
        // the IM connect.
        AppTestSupport.initRouter();
        AppTestSupport.useBackend();
        AppTestSupport.signIn("zhangwei", "Test@1234");
        ((IRongInitProvider) ARouter.getInstance().build("/imkit/rongInit").navigation()).getRongInit().init();
        AppTestSupport.connectIm();

        AtomicInteger unread = new AtomicInteger(-1);
        // Observes the unread total of private conversations only. The callback stores each count,
        // starting from -1 so the first report of 0 can be told apart.
        UnReadMessageManager.getInstance().addObserver(new UnReadMessageManager.MultiConversationUnreadMsgInfo(
                new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE}, 0, unread::set));
        AppTestSupport.waitFor(() -> unread.get() == 0);
        ImBridge.deliver("u02", "PRIVATE", "u01", "RC:TxtMsg", "{\"content\":\"在吗\"}");
        AppTestSupport.waitFor(() -> unread.get() == 1);

        IMManager.getInstance().logout();
        AtomicInteger failure = new AtomicInteger();
        // A wrong token must end in onFail with the token-incorrect connection code, and reaching
        // onSuccess fails the test.
        IMManager.getInstance().connectIM("not-a-token", true, false, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                throw new AssertionError("connected with a wrong token");
            }

            @Override
            public void onFail(int errorCode) {
                failure.set(errorCode);
            }
        });
        // 0 means no answer yet, so the wait ends on any non-zero error code.
        AppTestSupport.waitFor(() -> failure.get() != 0);
        assertEquals(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT.getValue(), failure.get());
    }

    /** Sync lookups run off the main thread, which keeps delivering their network results. */
    private static GroupEntity groupOnWorker(GroupTask task, String groupId) throws Exception {
        // getGroupInfoSync blocks, so it runs on a fresh single-thread executor while waitFor
        // keeps the test thread polling until the future is done.
        Future<GroupEntity> result = Executors.newSingleThreadExecutor().submit(() -> task.getGroupInfoSync(groupId));
        AppTestSupport.waitFor(result::isDone);
        return result.get();
    }

    @Test
    public void groupInfoIsFetchedOnceThenServedFromTheCache() throws Exception {
        AppTestSupport.useBackend();
        AppTestSupport.signIn("zhangwei", "Test@1234");
        GroupTask task = new GroupTask(MyApp.getApplication());

        // The first lookup reaches the backend. After the server stops, the same name comes from
        // the task's cache, and g99, never fetched, comes back null.
        assertEquals("滨江大厦项目群", groupOnWorker(task, "g01").getName());
        BackendServer.stop();
        assertEquals("滨江大厦项目群", groupOnWorker(task, "g01").getName());
        assertNull(groupOnWorker(task, "g99"));
    }

    @Test
    public void keywordsAndTimesAsTheListsShowThem() {
        // Matching ignores case. "JIANG" is found inside "Binjiang" from index 3 to index 7, where
        // 7 is the last matched character (3 + 5 − 1).
        SearchUtils.Range range = SearchUtils.rangeOfKeyword("Binjiang 滨江大厦", "JIANG");
        assertEquals(3, range.getStart());
        assertEquals(7, range.getEnd());
        // No match gives null rather than an empty range.
        assertNull(SearchUtils.rangeOfKeyword("滨江大厦", "工地"));

        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 9);
        today.set(Calendar.MINUTE, 5);
        // Today at 09:05 formats as the time alone. The same time one day earlier gets the
        // yesterday prefix.
        assertEquals("09:05", ChatDateUtils.getConversationFormatDate(today.getTimeInMillis(), MyApp.getApplication()));
        today.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals("昨天 09:05", ChatDateUtils.getConversationFormatDate(today.getTimeInMillis(), MyApp.getApplication()));

        long now = System.currentTimeMillis();
        // With 180 passed as the limit, a 60 000 ms gap hides the time between messages and a 300
        // 000 ms gap shows it.
        assertFalse(ChatDateUtils.isShowChatTime(MyApp.getApplication(), now, now - 60_000, 180));
        assertTrue(ChatDateUtils.isShowChatTime(MyApp.getApplication(), now, now - 300_000, 180));
    }
}
