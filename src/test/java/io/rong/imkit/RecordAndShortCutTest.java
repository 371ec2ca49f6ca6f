/*
 * Checks the chat record page and the shortcut app list against the stub backend, after
 * ConversationTest's sign-in and connect. Messages are delivered to u01, the record page is opened
 * through the router, and its row count is read after layout. Shortcut apps are saved through
 * NetRepositoryImpl before the list page, and then the conversation's shortcut bar, are checked.
 * Pages built through ConversationTest.track are destroyed by closeAll in tearDown, along with the
 * IM logout and backend stop.
 */
package io.rong.imkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.AppTestSupport;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.SaveShortCutAppDataBean;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.model.EmptyModel;
import com.zalvavo.module_comm.repository.NetRepositoryImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import io.rong.imkit.activity.ConversationActivity;
import io.rong.imkit.activity.ShortCutAppListActivity;
import io.rong.imkit.feedback.ChatRecordActivity;
import io.rong.imkit.feedback.ChatRecordViewModel;
import stub.backend.ImBridge;

/** /imkit/ChatRecordActivity lists the chat record it is given; /imkit/ShortCutAppListActivity the saved shortcut apps. */
@RunWith(RobolectricTestRunner.class)
public class RecordAndShortCutTest {

    @Before
    public void setUp() {
        ConversationTest.signInAndConnect();
    }

    @After
    public void tearDown() {
        ConversationTest.closeAll();
    }

    private static Intent navigate(com.alibaba.android.arouter.facade.Postcard postcard) {
        // ARouter records the start on the shadow application, and the Intent taken back from it
        // is what the activity is built from.
        postcard.navigation(RuntimeEnvironment.getApplication());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static int rows(RecyclerView list) {
        // Lays out the list so rows bind, then counts adapter items rather than attached children.
        // Before an adapter is set it gives 0, so waits can poll before the page binds.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void chatRecordListsTheConversationsMessages() {
        ImBridge.deliver("u02", "PRIVATE", "u01", "RC:TxtMsg", "{\"content\":\"第一条\"}");
        ImBridge.deliver("u02", "PRIVATE", "u01", "RC:TxtMsg", "{\"content\":\"第二条\"}");
        Intent intent = navigate(ARouter.getInstance().build("/imkit/ChatRecordActivity")
                .withString("targetId", "u02").withInt("conversationType", 1));
        ChatRecordActivity activity = Robolectric.buildActivity(ChatRecordActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_message_list);
        AppTestSupport.waitFor(() -> rows(list) == 2);
    }

    /** 25 messages from wangfang: the record page shows the newest 20, a pull brings the other 5. */
    private static ActivityController<ChatRecordActivity> openRecordOf25() {
        for (int i = 1; i <= 25; i++) {
            ImBridge.deliver("u02", "PRIVATE", "u01", "RC:TxtMsg", "{\"content\":\"第" + i + "条\"}");
        }
        Intent intent = navigate(ARouter.getInstance().build("/imkit/ChatRecordActivity")
                .withString("targetId", "u02").withInt("conversationType", 1));
        // Tracked so closeAll destroys it. The controller is returned so a caller can recreate the
        // page.
        ActivityController<ChatRecordActivity> controller = ConversationTest.track(Robolectric.buildActivity(ChatRecordActivity.class, intent)).setup();
        RecyclerView list = controller.get().findViewById(R.id.rv_message_list);
        // The first load shows 20 rows, so the older 5 must come from a refresh.
        AppTestSupport.waitFor(() -> rows(list) == 20);
        return controller;
    }

    @Test
    public void chatRecordShowsMessagesThatLoadWhileItsListScrolls() throws Exception {
        ChatRecordActivity activity = openRecordOf25().get();
        RecyclerView list = activity.findViewById(R.id.rv_message_list);
        // setScrollState is private in RecyclerView, so reflection puts the list into DRAGGING
        // directly while the older messages load.
        Method scrollState = RecyclerView.class.getDeclaredMethod("setScrollState", int.class);
        scrollState.setAccessible(true);
        scrollState.invoke(list, RecyclerView.SCROLL_STATE_DRAGGING);
        // The refresh call is what brings the remaining 5 messages.
        activity.onRefresh(null);
        // Uses the activity as the provider's owner, so this is the page's own view model. Its
        // live data reaching 25 shows the load finished while the list was still dragging.
        ChatRecordViewModel viewModel = new ViewModelProvider(activity).get(ChatRecordViewModel.class);
        AppTestSupport.waitFor(() -> viewModel.getUiMessageLiveData().getValue().size() == 25);
        scrollState.invoke(list, RecyclerView.SCROLL_STATE_IDLE);
        // Once idle, the list must hold all 25, so messages that loaded mid-scroll are not
        // dropped.
        assertEquals(25, rows(list));
    }

    @Test
    public void aRecreatedChatRecordLeavesTheOldPageUnfed() {
        ActivityController<ChatRecordActivity> controller = openRecordOf25();
        // Kept from the first instance so it can be checked after recreation.
        RecyclerView oldList = controller.get().findViewById(R.id.rv_message_list);
        ChatRecordActivity activity = controller.recreate().get();
        activity.onRefresh(null);
        RecyclerView list = activity.findViewById(R.id.rv_message_list);
        AppTestSupport.waitFor(() -> rows(list) == 25);
        // The old list keeps its 20 rows: the refresh on the new instance feeds only the new page.
        assertEquals(20, oldList.getAdapter().getItemCount());
    }

    @Test
    public void shortCutListShowsTheSavedAppsAndOpensOne() {
        WorkAppBean app = new WorkAppBean();
        app.setApplicationId("a1");
        SaveShortCutAppDataBean body = new SaveShortCutAppDataBean();
        body.setSaveShortcutData(Collections.singletonList(app));
        body.setOsType("6");
        body.setPostId(UserManager.getInstance().getCurrentUserPost().getPostId());
        AtomicReference<EmptyModel> saved = new AtomicReference<>();
        // Saves one shortcut app, id a1, under the current user's post, so the list page has a
        // saved set to read from the backend.
        new NetRepositoryImpl(null).saveOfShortCutApplication(body, AppTestSupport.listener(saved));
        AppTestSupport.waitFor(() -> saved.get() != null);

        Intent intent = navigate(ARouter.getInstance().build("/imkit/ShortCutAppListActivity"));
        ShortCutAppListActivity activity = Robolectric.buildActivity(ShortCutAppListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_content);
        // One row for the saved app. Its displayed name comes from the backend's app data, since
        // the saved bean carries only the id.
        AppTestSupport.waitFor(() -> rows(list) == 1);
        TextView name = list.getChildAt(0).findViewById(R.id.tv_app_name);
        assertEquals("质量检查", name.getText().toString());
        // Opening the app starts a web page whose url_html extra ends with the app's H5 path.
        list.getChildAt(0).findViewById(R.id.tv_open).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(page.getStringExtra("url_html").endsWith("h5/app1.html"));

        // With the shortcut switch on, the conversation shows the same apps in its shortcut bar.
        HashMap<String, String> on = new HashMap<>();
        // setType shortcut with isSet 1 turns the shortcut switch on.
        on.put("setType", "shortcut");
        on.put("isSet", "1");
        AtomicReference<Boolean> switched = new AtomicReference<>();
        new NetRepositoryImpl(null).setSwitchState(on, AppTestSupport.listener(switched));
        AppTestSupport.waitFor(() -> switched.get() != null);
        ConversationActivity conversation = ConversationTest.open("private", "u02");
        View bar = conversation.findViewById(R.id.ll_short_cut);
        // The bar becomes visible only after the switch state and apps load, so its visibility is
        // awaited.
        AppTestSupport.waitFor(() -> bar.getVisibility() == View.VISIBLE);
        RecyclerView apps = conversation.findViewById(R.id.rv_short_cut);
        // rows lays out the bar's list before its first child is read.
        assertEquals(1, rows(apps));
        assertEquals("质量检查", ((TextView) apps.getChildAt(0).findViewById(R.id.tv_short_cut_app)).getText().toString());
    }
}
