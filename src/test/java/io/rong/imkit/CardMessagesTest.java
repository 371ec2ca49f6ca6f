/*
 * Checks how custom message cards delivered into a conversation are shown and what tapping them
 * does, with ImBridge injecting the incoming messages and ConversationTest providing sign-in,
 * opening and text collection. setUp signs in and connects before each test and tearDown closes
 * everything afterwards. Messages are delivered either before their conversation opens or while
 * another one is in front. findText searches a view tree for an exact text, so the tests can reach
 * buttons, titles and menu items without resource ids.
 */
package io.rong.imkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvavo.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.rong.imkit.activity.ConversationActivity;
import io.rong.imkit.conversation.TaskFragment;
import stub.backend.ImBridge;

/** The app's own message cards received in a conversation, shown by their providers. */
@RunWith(RobolectricTestRunner.class)
public class CardMessagesTest {

    @Before
    public void setUp() {
        ConversationTest.signInAndConnect();
    }

    @After
    public void tearDown() {
        ConversationTest.closeAll();
    }

    /**
     * Depth-first search by exact text using contentEquals on the CharSequence, so styled text
     * still matches. Unlike a visibility-checked search, it also returns hidden views.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void taskCardCommonCardAndLinkAreShownAndActOnTaps() {
        // A task card, an assistant card whose layout JSON is nested as a string inside its text
        // field, and a link card all go from u02 to u01 before the chat opens.
        ImBridge.deliver("u02", "PRIVATE", "u01", "CSCEC:TaskMsg",
                "{\"taskId\":\"t1\",\"taskType\":\"3\",\"taskDetail\":\"脚手架未加固\",\"checkPerson\":\"李娜\"}");
        // The button's androidUrl is empty and only pcUrl is set, which is the case where a tap
        // must show the desktop-only tip instead of opening a page.
        ImBridge.deliver("u02", "PRIVATE", "u01", "CSCEC:ASSISTANT", "{\"text\":\"{\\\"header\\\":{\\\"title\\\":{\\\"content\\\":{\\\"text\\\":\\\"审批提醒\\\"}}},"
                + "\\\"body\\\":[{\\\"tag\\\":\\\"action\\\",\\\"layout\\\":\\\"bisected\\\",\\\"elements\\\":[{\\\"tag\\\":\\\"button\\\","
                + "\\\"content\\\":{\\\"text\\\":\\\"去处理\\\"},\\\"href\\\":{\\\"urlVal\\\":{\\\"androidUrl\\\":\\\"\\\",\\\"pcUrl\\\":\\\"http://pc.example/approve\\\"}}}]}]}\"}");
        ImBridge.deliver("u02", "PRIVATE", "u01", "CSCEC:LinkMsg",
                "{\"url\":\"http://127.0.0.1:1/weekly\",\"title\":\"项目周报\",\"des\":\"本周进度\",\"icon\":\"\"}");
        ConversationActivity activity = ConversationTest.open("private", "u02");
        // Waits for the last card's title, then expects the task card to show task type 3 as its
        // hazard label together with the task detail.
        AppTestSupport.waitFor(() -> ConversationTest.allTexts(activity).contains("项目周报"));
        assertTrue(ConversationTest.allTexts(activity).contains("安全隐患"));
        assertTrue(ConversationTest.allTexts(activity).contains("脚手架未加固"));
        assertTrue(ConversationTest.allTexts(activity).contains("审批提醒"));

        View list = activity.findViewById(R.id.rc_message_list);
        TextView button = findText(list, "去处理");
        assertNotNull(button);
        button.performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertNotNull(tip);
        assertNotNull(findText(tip.getWindow().getDecorView(), "该操作请在电脑端完成"));

        ((View) findText(list, "项目周报").getParent().getParent()).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://127.0.0.1:1/weekly", page.getStringExtra("url_html"));
    }

    @Test
    public void cardsOfASenderNotYetLookedUpShowHisNameOnceItComes() {
        // another chat in front: no notification looks 黄敏 (u08) up before her chat opens
        ConversationTest.open("private", "u02");
        ImBridge.deliver("u08", "PRIVATE", "u01", "CSCEC:LinkMsg", "{\"url\":\"h5/app4.html\",\"title\":\"项目周报\"}");
        // The profile card names someone other than the sender, yet the test waits for the
        // sender's own name to appear exactly twice, once for each delivered card.
        ImBridge.deliver("u08", "PRIVATE", "u01", "CSCEC:ProfileMsg", "{\"name\":\"王芳\",\"userCode\":\"wangfang\"}");
        ConversationActivity activity = ConversationTest.open("private", "u08");
        AppTestSupport.waitFor(() -> java.util.Collections.frequency(ConversationTest.allTexts(activity), "黄敏") == 2);
    }

    @Test
    public void groupTaskTabListsTheTasksAndFiltersThem() {
        ImBridge.deliver("u05", "GROUP", "g01", "CSCEC:TaskMsg",
                "{\"taskId\":\"t7\",\"taskType\":\"3\",\"taskDetail\":\"临边防护缺失\",\"checkPerson\":\"杨洋\"}");
        ConversationActivity activity = ConversationTest.open("group", "g01");
        // Tapping the task tab adds a TaskFragment, and the loop keeps the last one in the
        // fragment list; if none is found, tasks stays null and requireView throws.
        activity.findViewById(R.id.tv_task).performClick();
        TaskFragment tasks = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TaskFragment) {
                tasks = (TaskFragment) f;
            }
        }
        androidx.recyclerview.widget.RecyclerView list = tasks.requireView().findViewById(R.id.rv_task_list);
        // The single delivered task fills the list, and the filter button must be visible.
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_filter).getVisibility());

        // The filter keeps only type "1" and sets no status condition. The only task has type "3",
        // so the list must empty.
        java.util.Map<String, java.util.List<String>> onlyQuality = new java.util.HashMap<>();
        onlyQuality.put("type", new java.util.ArrayList<>(java.util.Collections.singletonList("1")));
        onlyQuality.put("status", new java.util.ArrayList<String>());
        tasks.filter(onlyQuality);
        AppTestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void longPressOnACardsTextSelectsItAndCopies() {
        // cards of the assistant accounts (ids starting 00281) have selectable text
        ImBridge.deliver("00281001", "PRIVATE", "u01", "CSCEC:ASSISTANT", "{\"text\":\"{\\\"body\\\":[{\\\"tag\\\":\\\"single_text\\\","
                + "\\\"elements\\\":[{\\\"tag\\\":\\\"text\\\",\\\"content\\\":{\\\"text\\\":\\\"请于周五前提交周报\\\"}}]}]}\"}");
        ConversationActivity activity = ConversationTest.open("private", "00281001");
        AppTestSupport.waitFor(() -> ConversationTest.allTexts(activity).contains("请于周五前提交周报"));
        TextView text = findText(activity.findViewById(R.id.rc_message_list), "请于周五前提交周报");
        // Long-pressing selects the card's text. The 300 ms of main-looper time lets the selection
        // settle before it is read: start 0 and end equal to the text length, which is the whole
        // text.
        text.performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        android.text.Spanned selected = (android.text.Spanned) text.getText();
        assertEquals(0, android.text.Selection.getSelectionStart(selected));
        assertEquals(selected.length(), android.text.Selection.getSelectionEnd(selected));

        android.widget.PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View copy = findText(pop.getContentView(), "复制");
        ((View) copy.getParent()).performClick();
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
                activity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("请于周五前提交周报", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // copying closes every selection
        assertEquals(-1, android.text.Selection.getSelectionStart(text.getText()));
    }
}
