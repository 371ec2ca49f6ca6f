package com.zalvavo.module_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.zalvavo.module_chat.ChatScreens.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.AppTestSupport;
import com.zalvavo.module_chat.activity.ChatPersonSettingActivity;
import com.zalvavo.module_chat.activity.ChatRemarkActivity;
import com.zalvavo.module_chat.activity.ChatUserInfoActivity;
import com.zalvavo.module_chat.chat.ChatSearchActivity;
import com.zalvavo.module_chat.chat.SearchFileFragment;
import com.zalvavo.module_chat.chat.fragment.ConversationAllFragment;
import com.zalvavo.module_chat.task.TaskAssistantActivity;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.provider.IChatProvider;
import stub.backend.ImBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import io.rong.imkit.IMCenter;
import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.widget.SettingItemView;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import stub.backend.BackendServer;

/** The conversation list with its pinning and unread counts, and the chat settings on the backend and IM stand-ins. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
public class ChatJobsTest {

    @Before
    public void setUp() {
        signInAndConnect("zhangwei");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void messageTabListsConversationsNewestFirstAndDeletes() {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment tab = ARouter.getInstance().navigation(IChatProvider.class).getConversationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        AppTestSupport.waitFor(() -> fragment(host.getSupportFragmentManager(), ConversationAllFragment.class) != null);
        View root = host.getWindow().getDecorView();
        // no conversation yet: the empty view
        AppTestSupport.waitFor(() -> !texts(root, "您还没有收到消息哦").isEmpty());

        receive("u09", "PRIVATE", "u01", "明天开会");
        receive("u10", "PRIVATE", "u01", "图纸已发");
        AppTestSupport.waitFor(() -> !texts(root, "图纸已发").isEmpty());
        RecyclerView list = find(fragment(host.getSupportFragmentManager(), ConversationAllFragment.class).getView(), RecyclerView.class);
        // row 0 is the search row; the latest conversation comes first
        assertEquals(3, list.getAdapter().getItemCount());
        assertFalse(texts(list.getChildAt(1), "吴婷").isEmpty());
        assertFalse(texts(list.getChildAt(2), "明天开会").isEmpty());

        receive("u09", "PRIVATE", "u01", "收到请回复");
        AppTestSupport.waitFor(() -> !texts(list.getChildAt(1), "收到请回复").isEmpty());
        assertFalse(texts(list.getChildAt(1), "2").isEmpty());
        AtomicInteger unread = new AtomicInteger(-1);
        UnReadMessageManager.IUnReadMessageObserver badge = unread::set;
        UnReadMessageManager.getInstance().addObserver(new UnReadMessageManager.MultiConversationUnreadMsgInfo(
                new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE}, 0, badge));
        AppTestSupport.waitFor(() -> unread.get() == 3);

        list.getChildAt(1).findViewById(R.id.ll_parent).performClick();
        Intent open = nextStarted();
        assertTrue(open.getComponent().getClassName().endsWith("ConversationActivity"));
        assertEquals("u09", open.getStringExtra("targetId"));

        // a long-press offers pinning; the pinned lower row moves up at once, with its pin
        list.getChildAt(2).findViewById(R.id.ll_parent).performLongClick();
        ListView options = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        assertEquals("置顶会话", options.getItemAtPosition(0));
        options.performItemClick(null, 0, 0);
        AppTestSupport.waitFor(() -> "置顶会话".equals(ShadowToast.getTextOfLatestToast()));
        AppTestSupport.waitFor(() -> !texts(list.getChildAt(1), "图纸已发").isEmpty());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_pinned).getVisibility());

        // u10's chat read (as its screen does): its row's number goes, and the count goes down
        IMCenter.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, "u10", null);
        AppTestSupport.waitFor(() -> unread.get() == 2 && list.getChildAt(1).findViewById(R.id.tv_unread_num).getVisibility() == View.GONE);

        // a finger's left drag on a row, through the window, opens its 删除 and leaves the tab (ViewPager2) as it is
        View row = list.getChildAt(2);
        int[] at = new int[2];
        row.getLocationInWindow(at);
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            root.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, action, at[0] + row.getWidth() / 2f - 30 * Math.min(i, 10), at[1] + row.getHeight() / 2f, 0));
        }
        later();
        assertEquals(0, find(root, ViewPager2.class).getCurrentItem());
        assertEquals(row.findViewById(R.id.ll_delete).getWidth(), row.getScrollX());
        row.findViewById(R.id.ll_delete).performClick();
        AppTestSupport.waitFor(() -> !texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").isEmpty());
        for (TextView button : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")) {
            if ("确定".contentEquals(button.getText())) {
                button.performClick();
            }
        }
        AppTestSupport.waitFor(() -> texts(root, "收到请回复").isEmpty() && unread.get() == 0);
        assertEquals(2, list.getAdapter().getItemCount());
        UnReadMessageManager.getInstance().removeObserver(badge);
    }

    @Test
    public void deleteRemovesTheSwipedConversationThoughTheListMovedMeanwhile() {
        receive("u09", "PRIVATE", "u01", "明天开会");
        receive("u10", "PRIVATE", "u01", "图纸已发");
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ConversationAllFragment()).commitNow();
        View root = host.getWindow().getDecorView();
        AppTestSupport.waitFor(() -> !texts(root, "图纸已发").isEmpty());
        RecyclerView list = find(root, RecyclerView.class);
        // 删除 on u09's row (row 2), then a new chat arrives at the top before the user confirms
        list.getChildAt(2).findViewById(R.id.ll_delete).performClick();
        AppTestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && !texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").isEmpty());
        receive("u02", "PRIVATE", "u01", "新的消息");
        AppTestSupport.waitFor(() -> !texts(root, "新的消息").isEmpty());
        for (TextView button : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定")) {
            if ("确定".contentEquals(button.getText())) {
                button.performClick();
            }
        }
        AppTestSupport.waitFor(() -> texts(root, "明天开会").isEmpty());
        assertFalse(texts(root, "图纸已发").isEmpty());
    }

    @Test
    public void groupAndMentionTabsListTheirConversations() {
        receive("u02", "PRIVATE", "u01", "单聊消息");
        receive("u05", "GROUP", "g01", "群里通知");
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.zalvavo.module_chat.chat.fragment.ConversationGroupFragment()).commitNow();
        View root = host.getWindow().getDecorView();
        AppTestSupport.waitFor(() -> !texts(root, "群里通知").isEmpty());
        assertTrue(texts(root, "单聊消息").isEmpty());

        // the @me list: only the conversation where zhangwei is mentioned
        ImBridge.deliver("u06", "GROUP", "g02", "RC:TxtMsg", "{\"content\":\"@张伟 请确认图纸\",\"mentionedInfo\":{\"type\":2,\"userIdList\":[\"u01\"]}}");
        FragmentActivity mentions = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        mentions.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new com.zalvavo.module_chat.chat.fragment.ConversationMentionFragment()).commitNow();
        View mentionRoot = mentions.getWindow().getDecorView();
        AppTestSupport.waitFor(() -> !texts(mentionRoot, "请确认图纸").isEmpty());
        assertTrue(texts(mentionRoot, "群里通知").isEmpty());
    }

    @Test
    public void privateChatSettingsPinMuteClearAndShortcut() {
        receive("u02", "PRIVATE", "u01", "待清空的消息");
        Intent intent = new Intent(MyApp.getApplication(), ChatPersonSettingActivity.class)
                .putExtra("target_id", "u02").putExtra("conversation_type", Conversation.ConversationType.PRIVATE);
        Activity activity = Robolectric.buildActivity(ChatPersonSettingActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> !texts(activity.getWindow().getDecorView(), "王芳").isEmpty());

        ((SettingItemView) activity.findViewById(R.id.sv_chat_pinned)).setChecked(true);
        ((SettingItemView) activity.findViewById(R.id.sv_user_notification)).setChecked(true);
        AtomicReference<Conversation> conversation = new AtomicReference<>();
        AppTestSupport.waitFor(() -> {
            RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, "u02", new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onSuccess(Conversation c) {
                    conversation.set(c);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }
            });
            return conversation.get() != null && conversation.get().isTop()
                    && conversation.get().getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        });

        activity.findViewById(R.id.tv_clear_history).performClick();
        FragmentManager fragments = ((FragmentActivity) activity).getSupportFragmentManager();
        AppTestSupport.waitFor(() -> fragments.findFragmentByTag("clear") != null && fragments.findFragmentByTag("clear").getView() != null);
        fragments.findFragmentByTag("clear").getView().findViewById(R.id.tv_clear_history).performClick();
        AtomicReference<List<Message>> left = new AtomicReference<>();
        AppTestSupport.waitFor(() -> {
            RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, "u02", 10, new RongIMClient.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> messages) {
                    left.set(messages);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }
            });
            return left.get() != null && left.get().isEmpty();
        });

        SettingItemView shortcut = activity.findViewById(R.id.sv_short_cut);
        boolean before = shortcut.isChecked();
        find(shortcut, android.widget.CompoundButton.class).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        find(shortcut, android.widget.CompoundButton.class).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        AtomicReference<Integer> isSet = new AtomicReference<>();
        AppTestSupport.waitFor(() -> {
            new com.zalvavo.module_comm.repository.NetRepositoryImpl(null).getSwitchState(
                    new com.zalvavo.module_comm.net.NetRequestListener<com.zalvavo.module_comm.model.SwitchStateBean>() {
                        @Override
                        public void onSuccess(com.zalvavo.module_comm.model.SwitchStateBean data) {
                            isSet.set(data.getIsSet());
                        }
                    });
            AppTestSupport.waitFor(() -> isSet.get() != null);
            return isSet.get() == (before ? 0 : 1);
        });
    }

    @Test
    public void contactProfileShowsTheUserAndStartsAChat() {
        ARouter.getInstance().build("/module_chat/ChatUserInfoActivity").withString("user_id", "u02").withString("target_id", "u02").navigation();
        Intent intent = nextStarted();
        assertEquals(ChatUserInfoActivity.class.getName(), intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(ChatUserInfoActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> "王芳".contentEquals(((TextView) activity.findViewById(R.id.tv_name)).getText()));
        activity.findViewById(R.id.fl_chat).performClick();
        Intent chat = nextStarted();
        assertTrue(chat.getComponent().getClassName().endsWith("ConversationActivity"));
        assertEquals("u02", chat.getStringExtra("targetId"));

        // a remark is typed on its own screen and shown on the profile
        activity.findViewById(R.id.tv_add_remark).performClick();
        Intent remark = nextStarted();
        Activity remarking = Robolectric.buildActivity(ChatRemarkActivity.class, remark).setup().get();
        ((EditText) remarking.findViewById(R.id.et_remark)).setText("王主管");
        remarking.findViewById(R.id.tv_save).performClick();
        shadowOf(activity).receiveResult(remark, shadowOf(remarking).getResultCode(), shadowOf(remarking).getResultIntent());
        assertEquals("王主管", ((TextView) activity.findViewById(R.id.tv_add_remark)).getText().toString());
    }

    @Test
    public void searchInOneConversationFindsMessagesOrShowsEmpty() {
        receive("u02", "PRIVATE", "u01", "钢筋验收报告");
        receive("u02", "PRIVATE", "u01", "午饭吃什么");
        Intent intent = new Intent(MyApp.getApplication(), ChatSearchActivity.class).putExtra("chat_search_type", "msg")
                .putExtra("target_id", "u02").putExtra("conversation_type", Conversation.ConversationType.PRIVATE);
        Activity activity = Robolectric.buildActivity(ChatSearchActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        AppTestSupport.waitFor(() -> find(root, EditText.class) != null);
        EditText search = find(root, EditText.class);
        search.setText("验收");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppTestSupport.waitFor(() -> !texts(root, "钢筋验收报告").isEmpty());
        assertTrue(texts(root, "午饭吃什么").isEmpty());
        search.setText("不存在的词");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppTestSupport.waitFor(() -> !texts(root, "暂无内容").isEmpty());
    }

    @Test
    public void filesOfTheConversationAreListedInTheirTab() {
        AppTestSupport.waitFor(() -> io.rong.imkit.userinfo.RongUserInfoManager.getInstance().getUserInfo("u02") != null);
        ImBridge.deliver("u02", "PRIVATE", "u01", "RC:FileMsg", "{\"name\":\"施工方案.pdf\",\"size\":2048,\"type\":\"pdf\",\"fileUrl\":\"https://files.example/a.pdf\"}");
        Intent intent = new Intent(MyApp.getApplication(), ChatSearchActivity.class).putExtra("chat_search_type", "file")
                .putExtra("target_id", "u02").putExtra("conversation_type", Conversation.ConversationType.PRIVATE);
        Activity activity = Robolectric.buildActivity(ChatSearchActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        AppTestSupport.waitFor(() -> fragment(((FragmentActivity) activity).getSupportFragmentManager(), SearchFileFragment.class) != null);
        View files = fragment(((FragmentActivity) activity).getSupportFragmentManager(), SearchFileFragment.class).getView();
        find(files, EditText.class).setText("方案");
        later();
        AppTestSupport.waitFor(() -> !texts(files, "施工方案.pdf").isEmpty());
    }

    @Test
    public void aFileSearchWithABracketMarksTheNameAsTyped() {
        AppTestSupport.waitFor(() -> io.rong.imkit.userinfo.RongUserInfoManager.getInstance().getUserInfo("u02") != null);
        ImBridge.deliver("u02", "PRIVATE", "u01", "RC:FileMsg", "{\"name\":\"施工方案(1).pdf\",\"size\":2048,\"type\":\"pdf\",\"fileUrl\":\"https://files.example/a.pdf\"}");
        Intent intent = new Intent(MyApp.getApplication(), ChatSearchActivity.class).putExtra("chat_search_type", "file")
                .putExtra("target_id", "u02").putExtra("conversation_type", Conversation.ConversationType.PRIVATE);
        Activity activity = Robolectric.buildActivity(ChatSearchActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> fragment(((FragmentActivity) activity).getSupportFragmentManager(), SearchFileFragment.class) != null);
        View files = fragment(((FragmentActivity) activity).getSupportFragmentManager(), SearchFileFragment.class).getView();
        find(files, EditText.class).setText("方案(1");
        later();
        AppTestSupport.waitFor(() -> !texts(files, "施工方案(1).pdf").isEmpty());
        Spanned name = (Spanned) texts(files, "施工方案(1).pdf").get(0).getText();
        ForegroundColorSpan[] marks = name.getSpans(0, name.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals("方案(1", name.subSequence(name.getSpanStart(marks[0]), name.getSpanEnd(marks[0])).toString());
    }

    @Test
    public void theTaskAssistantRowOpensTheTaskAssistant() {
        ImBridge.deliver("01", "PRIVATE", "u01", "CSCEC:TaskMsg", "{\"taskId\":\"t1\",\"taskType\":\"1\",\"taskDetail\":\"楼板裂缝\"}");
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ConversationAllFragment()).commitNow();
        View root = host.getWindow().getDecorView();
        AppTestSupport.waitFor(() -> !texts(root, "任务").isEmpty());
        RecyclerView list = find(root, RecyclerView.class);
        list.getChildAt(1).findViewById(R.id.ll_parent).performClick();
        Intent open = nextStarted();
        assertEquals(TaskAssistantActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("01", open.getStringExtra("targetId"));
    }
}
