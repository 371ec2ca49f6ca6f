/*
 * Drives the chat module's global search, per-conversation message search, combined forwarding and
 * the share screens end to end under Robolectric. Each test seeds conversations by receiving
 * messages through the base class, navigates with ARouter, and lets startNext build whatever
 * activity the app asked for. Outcomes are checked in two places: on screen, through shows and
 * texts, and in the IM store, through stored, whose first message is cast to the expected content
 * type. Each test sets a keyword, calls ChatScreens.later and then waits for the expected text.
 * That order matters because results arrive asynchronously and an assertion made earlier would see
 * the old list.
 */
package com.zalvavo.module_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.AppTestSupport;
import com.zalvavo.module_chat.forword.CombineMessagePreviewDialog;
import com.zalvavo.module_chat.search.SearchActivity;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.widget.SearchView;

import org.junit.Test;

import java.util.List;

import io.rong.imkit.feature.forward.CombineMessage;
import io.rong.imkit.feature.forward.CombineWebViewActivity;
import io.rong.imkit.feature.forward.ForwardManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/** Global search, forward and share on the backend and IM stand-ins. */
public class SearchForwardJobsTest extends ImJobsTestBase {

    @Test
    public void globalSearchFindsEverySortShowsMoreAndEmpty() {
        // Four senders each get a private conversation holding the same keyword, one more than the
        // three the all list shows, so the more link has something to reveal.
        for (String from : new String[]{"u02", "u03", "u04", "u05"}) {
            receive(from, "PRIVATE", "u01", "滨江大厦的图纸已经发出");
        }
        // ARouter only records the start request on the shadow application, and startNext reads
        // that intent back and builds the activity, so nothing is on screen before the next line.
        ARouter.getInstance().build("/module_chat/search/SearchActivity").navigation();
        SearchActivity search = startNext();
        ((SearchView) search.findViewById(R.id.search_view)).setSearch("滨江");
        ChatScreens.later();
        // Waits until the department, the group and a message hit with its sender prefix have all
        // rendered, so the count below is taken on a finished list.
        AppTestSupport.waitFor(() -> shows(search, "滨江大厦项目部") && shows(search, "滨江大厦项目群") && shows(search, "李娜：滨江大厦的图纸"));
        // the all list shows three conversations of four, and "more" opens the records tab
        assertEquals(3, texts(search.getWindow().getDecorView(), "：滨江").size());
        // Switching tabs shows every record hit, so the count rises from three to four and the
        // department row from the all tab disappears.
        tap(search, "更多");
        AppTestSupport.waitFor(() -> texts(search.getWindow().getDecorView(), "：滨江").size() == 4);
        assertFalse(shows(search, "滨江大厦项目部"));

        // no match: the empty view
        ((SearchView) search.findViewById(R.id.search_view)).setSearch("无此关键字");
        ChatScreens.later();
        // The empty view repeats the keyword, and the following assertion that the earlier group
        // hit is gone is what shows the old results were replaced.
        AppTestSupport.waitFor(() -> shows(search, "无此关键字"));
        assertFalse(shows(search, "滨江大厦项目群"));

        // contacts and apps in their tabs
        tap(search, "联系人");
        // Each tab shows its own empty header that quotes the current keyword, so waiting for that
        // header confirms the contacts tab took the keyword over.
        AppTestSupport.waitFor(() -> shows(search, "“无此关键字”相关结果"));
        ((SearchView) search.findViewById(R.id.search_view)).setSearch("王芳");
        ChatScreens.later();
        // The apps tab is opened only after the contact has shown, so the keyword it inherits is
        // the new one.
        AppTestSupport.waitFor(() -> shows(search, "王芳"));
        tap(search, "应用");
        // the apps tab opens with the current keyword: no app is called 王芳
        AppTestSupport.waitFor(() -> shows(search, "“王芳”相关结果"));
        ((SearchView) search.findViewById(R.id.search_view)).setSearch("巡检");
        ChatScreens.later();
        AppTestSupport.waitFor(() -> shows(search, "安全巡检"));
    }

    @Test
    public void messageSearchListsTheHitsOfOneConversationAndOpensIt() {
        // Two of the three messages contain the keyword and one does not, so the screen must
        // filter the history rather than list all of it.
        receive("u02", "PRIVATE", "u01", "滨江大厦的图纸已经发出");
        receive("u02", "PRIVATE", "u01", "明天去工地");
        receive("u02", "PRIVATE", "u01", "滨江大厦二期开工");
        ARouter.getInstance().build("/module_chat/search/SearchMessageActivity")
                .withSerializable("type", Conversation.ConversationType.PRIVATE)
                .withString("targetId", "u02").withString("name", "王芳").withString("search", "滨江").navigation();
        // The keyword, target and display name come from the route extras, and the list fills
        // without typing anything.
        Activity records = startNext();
        AppTestSupport.waitFor(() -> shows(records, "滨江大厦二期开工"));
        assertTrue(shows(records, "滨江大厦的图纸已经发出"));
        assertFalse(shows(records, "明天去工地"));

        // Tapping a hit records a start of the IM conversation screen for the same target, and the
        // intent is checked without starting that screen.
        tap(records, "滨江大厦二期开工");
        Intent open = shadowOf(MyApp.getApplication()).getNextStartedActivity();
        assertEquals("io.rong.imkit.activity.ConversationActivity", open.getComponent().getClassName());
        assertEquals("u02", open.getStringExtra("targetId"));
    }

    @Test
    public void selectedMessagesAreForwardedCombinedToAChosenGroup() {
        // The group message makes g01 a known conversation, so it appears in the forward target
        // list later.
        receive("u05", "GROUP", "g01", "周一例会");
        receive("u02", "PRIVATE", "u01", "第一条图纸意见");
        receive("u02", "PRIVATE", "u01", "第二条图纸意见");
        ARouter.getInstance().build("/imkit/ConversationActivity")
                .withString("ConversationType", "private").withString("targetId", "u02").navigation();
        Activity chat = startNext();
        AppTestSupport.waitFor(() -> shows(chat, "第二条图纸意见"));

        // long press, "多选", tick the second message too, then "合并转发"
        View first = texts(chat.getWindow().getDecorView(), "第一条图纸意见").get(0);
        // Climbs from the text to the first long-clickable ancestor, the message row, the same way
        // tap climbs to a click listener.
        while (!first.isLongClickable()) {
            first = (View) first.getParent();
        }
        first.performLongClick();
        // The long press opens a popup of message actions, and the test taps inside its content
        // view because the popup is not part of the activity's window.
        PopupWindow actions = shadowOf(MyApp.getApplication()).getLatestPopupWindow();
        tap(actions.getContentView(), "多选");
        View second = texts(chat.getWindow().getDecorView(), "第二条图纸意见").get(0);
        // In multi-select each row carries a v_edit view, so the climb stops at the row that
        // contains it and clicking that view ticks the second message.
        while (second.findViewById(R.id.v_edit) == null) {
            second = (View) second.getParent();
        }
        second.findViewById(R.id.v_edit).performClick();
        tap(chat, "合并转发");

        Activity forward = startNext();
        AppTestSupport.waitFor(() -> shows(forward, "滨江大厦项目群"));
        tap(forward, "滨江大厦项目群");
        // Picking the group opens a confirm dialog, and the dialog is captured before the preview
        // opens on top of it.
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // the combined message opens its preview
        tap(confirm.getWindow().getDecorView(), "[合并转发]王芳的聊天记录");
        android.app.Dialog preview = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(preview instanceof CombineMessagePreviewDialog);
        assertFalse(texts(preview.getWindow().getDecorView(), "王芳的聊天记录").isEmpty());
        // The preview is closed and the captured confirm dialog is used to send, so the forward
        // screen finishes once the message is stored.
        preview.dismiss();
        confirm.findViewById(R.id.tv_sure).performClick();
        AppTestSupport.waitFor(() -> forward.isFinishing());

        List<Message> group = stored(Conversation.ConversationType.GROUP, "g01");
        CombineMessage combined = (CombineMessage) group.get(0).getContent();
        assertEquals("王芳的聊天记录", combined.getTitle());
        // Summary lines carry a prefix before the text, so only the line's ending is compared;
        // index 1 is the second of the two selected messages.
        assertTrue(combined.getSummaryList().get(1).endsWith("第二条图纸意见"));
    }

    @Test
    public void combinedForwardShowsAsItsCardAndOpensItsRecord() {
        receive("u02", "PRIVATE", "u01", "第一条图纸意见");
        receive("u02", "PRIVATE", "u01", "第二条图纸意见");
        // The combined message is built and sent in code rather than through the screens, so this
        // test covers only how the card shows and what it opens.
        ForwardManager forward = ForwardManager.getInstance();
        forward.forwardSingleMessageToMultiPerson(java.util.Collections.singletonList(Conversation.obtain(Conversation.ConversationType.GROUP, "g01", "")),
                forward.getCombineMessageByMessageList(ForwardManager.filterMessagesList(null, stored(Conversation.ConversationType.PRIVATE, "u02"), 1)));
        ARouter.getInstance().build("/imkit/ConversationActivity")
                .withString("ConversationType", "group").withString("targetId", "g01").navigation();
        Activity chat = startNext();
        AppTestSupport.waitFor(() -> shows(chat, "王芳的聊天记录"));
        // The card shows its title and a summary line prefixed with the sender's name.
        assertTrue(shows(chat, "王芳：第二条图纸意见"));

        // Tapping the card records a start of the combine web view screen with the title and the
        // "local" type, which is checked without starting it.
        tap(chat, "王芳的聊天记录");
        Intent record = shadowOf(MyApp.getApplication()).getNextStartedActivity();
        assertEquals(CombineWebViewActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("王芳的聊天记录", record.getStringExtra("title"));
        assertEquals("local", record.getStringExtra("type"));
    }

    @Test
    public void webPageSharedByAPluginArrivesAsALinkInTheChosenChat() {
        // The received message makes u03 a recent chat, so that contact shows up in the share
        // list.
        receive("u03", "PRIVATE", "u01", "你好");
        ARouter.getInstance().build("/module_chat/ForwardActivity").withString("internal_share_type", "web")
                .withString("url", "https://example.com/news/1").withString("title", "安全周报")
                .withString("content", "本周检查情况").withString("icon", "").navigation();
        Activity share = startNext();
        AppTestSupport.waitFor(() -> shows(share, "李娜"));
        // For a shared web page one tap on a contact sends at once with no confirm dialog, so the
        // test waits straight for the screen to finish.
        tap(share, "李娜");
        AppTestSupport.waitFor(share::isFinishing);

        io.rong.imkit.task.LinkMessage link = (io.rong.imkit.task.LinkMessage) stored(Conversation.ConversationType.PRIVATE, "u03").get(0).getContent();
        assertEquals("安全周报", link.getTitle());
        assertEquals("https://example.com/news/1", link.getUrl());
    }

    /**
     * Native graphics mode measures text, which the ellipsis checks on the file name's layout
     * depend on.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void fileSharedFromAnotherAppIsSentToTheChosenChat() throws java.io.IOException {
        receive("u03", "PRIVATE", "u01", "你好");
        // The name is long enough to overflow one row of the confirm dialog, which forces the
        // middle cut that is checked below.
        String fileName = "滨江大厦项目二期主体结构施工安全检查周报第十二周汇总及整改情况说明.pdf";
        java.io.File pdf = new java.io.File(MyApp.getApplication().getCacheDir(), fileName);
        // The file holds only a few bytes, because only its name is checked later.
        java.nio.file.Files.write(pdf.toPath(), new byte[]{'%', 'P', 'D', 'F', '-', '1'});
        Intent send = new Intent(Intent.ACTION_SEND).setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, android.net.Uri.fromFile(pdf));
        send.setClassName(MyApp.getApplication(), "com.zalvavo.module_chat.forword.ForWardActivity");
        // A share from another app arrives as ACTION_SEND with a file Uri in EXTRA_STREAM, so the
        // activity is started directly with that intent instead of through ARouter.
        Activity share = start(com.zalvavo.module_chat.forword.ForWardActivity.class, send);
        AppTestSupport.waitFor(() -> shows(share, "李娜"));
        tap(share, "李娜");
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // a name too long for the row is cut in the middle, on one line, and keeps its extension
        android.text.Layout name = ((android.widget.TextView) confirm.findViewById(R.id.tv_file_name)).getLayout();
        assertEquals(1, name.getLineCount());
        // A positive ellipsis count on the single line, together with the .pdf ending, shows the
        // cut fell inside the name and not at its end.
        assertTrue(name.getEllipsisCount(0) > 0 && name.getText().toString().endsWith(".pdf"));
        confirm.findViewById(R.id.tv_sure).performClick();
        AppTestSupport.waitFor(share::isFinishing);

        // Sending the file finishes after the screen closes, so the test polls until the latest
        // stored message is a FileMessage, and the name is then expected in full.
        AppTestSupport.waitFor(() -> stored(Conversation.ConversationType.PRIVATE, "u03").get(0).getContent() instanceof io.rong.message.FileMessage);
        assertEquals(fileName, ((io.rong.message.FileMessage) stored(Conversation.ConversationType.PRIVATE, "u03").get(0).getContent()).getName());
    }

    @Test
    public void textSharedWithOnlyASubjectOpensTheShareScreen() {
        receive("u03", "PRIVATE", "u01", "你好");
        // The intent carries only EXTRA_SUBJECT and no EXTRA_TEXT; the test passes once the share
        // screen loads and lists a contact.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "安全周报");
        send.setClassName(MyApp.getApplication(), "com.zalvavo.module_chat.forword.ForWardActivity");
        Activity share = start(com.zalvavo.module_chat.forword.ForWardActivity.class, send);
        AppTestSupport.waitFor(() -> shows(share, "李娜"));
    }

    @Test
    public void aContactFoundBySearchAndPickedInMultiSelectGetsTheSharedPage() {
        receive("u03", "PRIVATE", "u01", "你好");
        ARouter.getInstance().build("/module_chat/ForwardActivity").withString("internal_share_type", "web")
                .withString("url", "https://example.com/news/1").withString("title", "安全周报")
                .withString("content", "本周检查情况").withString("icon", "").navigation();
        Activity share = startNext();
        AppTestSupport.waitFor(() -> shows(share, "李娜"));
        // Multi-select turns contact rows into checkable items and shows the search box used next.
        tap(share, "多选");
        ((SearchView) share.findViewById(R.id.tv_search)).setSearch("王芳");
        ChatScreens.later();
        // The search box itself holds the keyword, so the wait requires a matching view that is
        // not an EditText, meaning a result row.
        AppTestSupport.waitFor(() -> texts(share.getWindow().getDecorView(), "王芳").stream().anyMatch(v -> !(v instanceof android.widget.EditText)));
        ChatScreens.tap(share.getWindow().getDecorView(), "王芳");
        // Sends to the ticked contacts; u02 had no messages before, so a non-empty history is
        // enough to find the sent link.
        share.findViewById(R.id.tv_sure).performClick();
        AppTestSupport.waitFor(share::isFinishing);

        AppTestSupport.waitFor(() -> !stored(Conversation.ConversationType.PRIVATE, "u02").isEmpty());
        assertEquals("安全周报", ((io.rong.imkit.task.LinkMessage) stored(Conversation.ConversationType.PRIVATE, "u02").get(0).getContent()).getTitle());
    }
}
