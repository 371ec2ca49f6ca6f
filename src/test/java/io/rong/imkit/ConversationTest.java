/*
 * Drives the conversation screen under Robolectric against a stub backend. setUp signs in as u01
 * and connects the IM. Tests inject incoming messages with ImBridge.deliver, open
 * ConversationActivity through the router, and read back both what the message list renders and
 * what the IM client has stored. Screens opened through open or track are kept in sOpened, so
 * tearDown can destroy them, log the IM client out and stop the backend before the next test. The
 * static helpers are also called from the other test classes in this package, which rely on the
 * same setup and teardown order.
 */
package io.rong.imkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.AppTestSupport;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.provider.IRongInitProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.rong.imkit.activity.ConversationActivity;
import io.rong.imkit.im.IMManager;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;
import stub.backend.BackendServer;
import stub.backend.ImBridge;

/** The conversation screen, as zhangwei (u01) talking to wangfang (u02) and in group g01. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {

    @Before
    public void setUp() {
        signInAndConnect();
    }

    /** zhangwei signs in, the app's IM init runs and the IM connects with the token of the sign-in. */
    static void signInAndConnect() {
        // The router must be initialised before the rongInit provider and the conversation route
        // can be built, and the backend is switched in before the sign-in call so that call
        // reaches the stub.
        AppTestSupport.initRouter();
        AppTestSupport.useBackend();
        // Ends any IM session left by an earlier test, so the connect below starts from a
        // logged-out client.
        RongIMClient.getInstance().logout();
        UserResponse user = AppTestSupport.signIn("zhangwei", "Test@1234");
        ((IRongInitProvider) ARouter.getInstance().build("/imkit/rongInit").navigation()).getRongInit().init();
        // Stays null until one callback fires. onFail stores a string beginning with "failed" plus
        // the status, so the wait also ends on failure and the assertion below reports that
        // status.
        AtomicReference<String> connected = new AtomicReference<>();
        IMManager.getInstance().connectIM(user.getRongyunToken(), false, false, new io.rong.imkit.common.ResultCallback<String>() {
            @Override
            public void onSuccess(String userId) {
                connected.set(userId);
            }

            @Override
            public void onFail(int status) {
                connected.set("failed " + status);
            }
        });
        AppTestSupport.waitFor(() -> connected.get() != null);
        // onSuccess hands back the connected user id, which must be u01 for the account just
        // signed in.
        assertEquals("u01", connected.get());
    }

    @After
    public void tearDown() {
        closeAll();
    }

    /**
     * Routes through ARouter with the same extras the app passes, takes the Intent the router
     * started on the shadow application, and builds the activity from it. setup() runs the
     * activity up to resumed, and track records its controller for teardown.
     */
    static ConversationActivity open(String type, String targetId) {
        ARouter.getInstance().build("/imkit/ConversationActivity")
                .withString("ConversationType", type).withString("targetId", targetId)
                .navigation(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails early if the route resolves to a different activity than the conversation screen.
        assertEquals(ConversationActivity.class.getName(), intent.getComponent().getClassName());
        return track(Robolectric.buildActivity(ConversationActivity.class, intent)).setup().get();
    }

    /**
     * Static, so it is shared by every test class that uses these helpers. Only closeAll empties
     * it, and callers reach the controller of the last opened screen through its final element.
     */
    private static final List<ActivityController<?>> sOpened = new ArrayList<>();

    /** Conversation screens outlive a test unless destroyed, and their view models would hear the next test's messages. */
    static <T extends android.app.Activity> ActivityController<T> track(ActivityController<T> controller) {
        sOpened.add(controller);
        return controller;
    }

    /**
     * Runs pause, stop, destroy on each tracked controller in the order opened, empties the list
     * so the next test starts with none, and only then logs out the IM client and stops the
     * backend.
     */
    static void closeAll() {
        for (ActivityController<?> controller : sOpened) {
            controller.pause().stop().destroy();
        }
        sOpened.clear();
        RongIMClient.getInstance().logout();
        BackendServer.stop();
    }

    /** The texts of the text messages shown in the message list, in order. */
    static List<String> texts(ConversationActivity activity) {
        return listTexts(activity, true);
    }

    /** Every text shown in the message list (names, times, cards), in order. */
    static List<String> allTexts(ConversationActivity activity) {
        return listTexts(activity, false);
    }

    /**
     * Measures and lays out the list at 1080 px wide and at most 20000 px tall, because
     * RecyclerView only creates and attaches row views during layout. Only attached children are
     * walked, so rows laid out past 20000 px are not read.
     */
    private static List<String> listTexts(ConversationActivity activity, boolean messagesOnly) {
        RecyclerView list = activity.findViewById(R.id.rc_message_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), out, messagesOnly);
        }
        return out;
    }

    /**
     * Depth-first walk that drops any view not VISIBLE together with its whole subtree. A
     * non-empty TextView is a leaf, and EditText is excluded so typed input never counts. With
     * messagesOnly, only TextViews with id R.id.tv are kept, and other text views are skipped
     * rather than searched.
     */
    private static void collect(View view, List<String> out, boolean messagesOnly) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0
                && (view.getId() == R.id.tv || !messagesOnly)) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out, messagesOnly);
            }
        }
    }

    /**
     * Sets the input text and clicks send. Callers then wait on the list or the store for the
     * outcome.
     */
    private static void send(ConversationActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.edit_btn)).setText(text);
        activity.findViewById(R.id.input_panel_send_btn).performClick();
    }

    /**
     * Reads up to 50 stored messages of the conversation, with -1 as the oldest message id so the
     * read starts from the newest. Index 0 is the latest message. An error yields an empty list,
     * so the wait below still ends.
     */
    static List<Message> stored(Conversation.ConversationType type, String targetId) {
        AtomicReference<List<Message>> messages = new AtomicReference<>();
        RongIMClient.getInstance().getHistoryMessages(type, targetId, -1, 50, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                messages.set(list);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                messages.set(new ArrayList<>());
            }
        });
        AppTestSupport.waitFor(() -> messages.get() != null);
        return messages.get();
    }

    @Test
    public void privateChatShowsHistorySendsAndReceives() {
        // Delivered before the screen opens, so it must come up from the history the screen loads.
        ImBridge.deliver("u02", "PRIVATE", "u01", "RC:TxtMsg", "{\"content\":\"早上好\"}");
        ConversationActivity activity = open("private", "u02");
        AppTestSupport.waitFor(() -> texts(activity).contains("早上好"));

        send(activity, "你好，王芳");
        AppTestSupport.waitFor(() -> texts(activity).contains("你好，王芳"));
        // Index 0 is the newest stored message: the text just sent, after the delivered greeting.
        TextMessage sent = (TextMessage) stored(Conversation.ConversationType.PRIVATE, "u02").get(0).getContent();
        assertEquals("你好，王芳", sent.getContent());
        // A successful send leaves the input empty.
        assertEquals("", ((EditText) activity.findViewById(R.id.edit_btn)).getText().toString());

        send(activity, "   ");
        AppTestSupport.waitFor(() -> true);
        // Still 2, the delivered greeting plus the one sent text, so a whitespace-only input
        // stores nothing.
        assertEquals(2, stored(Conversation.ConversationType.PRIVATE, "u02").size());

        ImBridge.deliver("u02", "PRIVATE", "u01", "RC:TxtMsg", "{\"content\":\"收到\"}");
        AppTestSupport.waitFor(() -> texts(activity).contains("收到"));
        // Three rows: greeting, sent text and reply. The blank send added no row.
        assertEquals(3, texts(activity).size());

        // a message that comes while another screen covers the chat is read when the chat shows again
        ActivityController<?> screen = sOpened.get(sOpened.size() - 1);
        // Stops the chat screen without destroying it. The next delivery then counts as unread
        // (1), and resuming the screen must bring the count back to 0.
        screen.pause().stop();
        ImBridge.deliver("u02", "PRIVATE", "u01", "RC:TxtMsg", "{\"content\":\"在吗\"}");
        AppTestSupport.waitFor(() -> unread("u02") == 1);
        screen.restart().resume();
        AppTestSupport.waitFor(() -> unread("u02") == 0);
    }

    /**
     * Asks the IM client for the private conversation's unread count. An error stores -1, which
     * ends the wait and matches neither 0 nor 1.
     */
    private static int unread(String targetId) {
        AtomicReference<Integer> count = new AtomicReference<>();
        RongIMClient.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer n) {
                count.set(n);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                count.set(-1);
            }
        });
        AppTestSupport.waitFor(() -> count.get() != null);
        return count.get();
    }

    @Test
    public void groupChatShowsItsHistoryAndSendsToTheGroup() {
        // Sent by u05 to group g01 before opening, so it has to appear from the group's history.
        ImBridge.deliver("u05", "GROUP", "g01", "RC:TxtMsg", "{\"content\":\"明天例会\"}");
        ConversationActivity activity = open("group", "g01");
        AppTestSupport.waitFor(() -> texts(activity).contains("明天例会"));

        send(activity, "好的");
        AppTestSupport.waitFor(() -> texts(activity).contains("好的"));
        // Two stored: the delivered message and the one just sent.
        assertEquals(2, stored(Conversation.ConversationType.GROUP, "g01").size());

        // the group's bulletin above the messages, until closed
        View bulletin = activity.findViewById(R.id.gbv_bulletin);
        // The bulletin appears asynchronously, so its visibility is awaited. Tapping
        // iv_bulletin_delete sets it to GONE at once, with no wait.
        AppTestSupport.waitFor(() -> bulletin.getVisibility() == View.VISIBLE);
        assertTrue(findText(bulletin, "每周一上午例会") != null);
        activity.findViewById(R.id.iv_bulletin_delete).performClick();
        assertEquals(View.GONE, bulletin.getVisibility());
    }

    @Test
    public void groupChatComesBackAfterRecreationWithTheTaskTabOpened() {
        ImBridge.deliver("u05", "GROUP", "g01", "RC:TxtMsg", "{\"content\":\"明天例会\"}");
        // The task tab is opened before recreate, so the restored screen must still load the
        // group's messages with that tab state.
        open("group", "g01").findViewById(R.id.tv_task).performClick();
        ActivityController<?> controller = sOpened.get(sOpened.size() - 1);
        // recreate swaps in a new activity under the same controller, so the new instance is read
        // back through get().
        controller.recreate();
        ConversationActivity again = (ConversationActivity) controller.get();
        AppTestSupport.waitFor(() -> texts(again).contains("明天例会"));
    }

    @Test
    public void openingAtASearchedMessageShowsItWithTheMessagesAround() throws InterruptedException {
        for (String text : new String[]{"一", "二", "三"}) {
            ImBridge.deliver("u02", "PRIVATE", "u01", "RC:TxtMsg", "{\"content\":\"" + text + "\"}");
            // A 5 ms pause between deliveries keeps the three sent times apart, so the middle
            // message's time identifies it alone.
            Thread.sleep(5);
        }
        // stored lists newest first, so index 1 of the three is the middle message.
        long middle = stored(Conversation.ConversationType.PRIVATE, "u02").get(1).getSentTime();
        // indexTime carries that sent time as a long. Opened at that point, the screen must still
        // show all three messages in sent order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class)
                .putExtra("ConversationType", "private").putExtra("targetId", "u02").putExtra("indexTime", middle);
        ConversationActivity activity = track(Robolectric.buildActivity(ConversationActivity.class, intent)).setup().get();
        AppTestSupport.waitFor(() -> texts(activity).size() == 3);
        assertEquals("[一, 二, 三]", texts(activity).toString());
    }

    @Test
    public void longPressThenMultiSelectOffersForwardAndCollect() {
        ImBridge.deliver("u02", "PRIVATE", "u01", "RC:TxtMsg", "{\"content\":\"请转发\"}");
        ConversationActivity activity = open("private", "u02");
        AppTestSupport.waitFor(() -> texts(activity).contains("请转发"));
        // Long-pressing the first R.id.tv found, the only text message here, opens the message's
        // popup menu.
        activity.findViewById(R.id.tv).performLongClick();
        AppTestSupport.waitFor(() -> true);
        // Robolectric records the most recent popup on the application's shadow.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The matching text view's parent is the menu item that takes the click.
        View multi = findText(popup.getContentView(), "多选");
        ((View) multi.getParent()).performClick();
        View extension = activity.findViewById(R.id.rc_extension);
        // In multi-select the input container is GONE while the extension shows the forward and
        // collect actions. Back leaves multi-select and shows the input again.
        assertEquals(View.GONE, activity.findViewById(R.id.rc_ext_input_container).getVisibility());
        for (String action : new String[]{"逐条转发", "合并转发", "合并收藏"}) {
            assertTrue(action, findText(extension, action) != null);
        }
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rc_ext_input_container).getVisibility());
    }

    @Test
    public void typingAtInAGroupPicksMembersToMention() {
        ConversationActivity activity = open("group", "g01");
        ((EditText) activity.findViewById(R.id.edit_btn)).setText("@");
        // Typing "@" in a group starts the member picker for a result, carrying the group id as
        // targetId.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("g01", pick.intent.getStringExtra("targetId"));
        // Result code 200 with userId and name makes the screen insert "@name " into the input,
        // with a trailing space.
        shadowOf(activity).receiveResult(pick.intent, 200, new Intent().putExtra("userId", "u05").putExtra("name", "陈静"));
        assertEquals("@陈静 ", ((EditText) activity.findViewById(R.id.edit_btn)).getText().toString());
        send(activity, "@陈静 请确认");
        AppTestSupport.waitFor(() -> stored(Conversation.ConversationType.GROUP, "g01").size() == 1);
        Message sent = stored(Conversation.ConversationType.GROUP, "g01").get(0);
        // The mention info on the sent message lists only the picked member, u05.
        assertEquals("[u05]", sent.getContent().getMentionedInfo().getMentionedUserIdList().toString());
    }

    /**
     * Depth-first search for the first TextView whose text equals the given string exactly,
     * checking a view before its children, and returning null when none matches. Unlike collect,
     * it also looks inside hidden views.
     */
    static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
