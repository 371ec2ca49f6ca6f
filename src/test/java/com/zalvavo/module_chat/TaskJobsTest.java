/*
 * Covers task cards end to end: creating quality and safety tasks from photos through the forward
 * screen, forwarding an existing card, acting on a card's buttons, the task assistant's list and
 * filter, and the task detail viewer. Cards reach the user in two ways: card hands raw task JSON
 * to ImBridge, and one test goes through the task API instead. Results are read back from the IM
 * store as TaskMessage fields, or from toasts and screens. Both creation tests wait for the view
 * model's business-user result before pressing confirm, since the card is built from that lookup.
 */
package com.zalvavo.module_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.AppTestSupport;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import io.rong.imkit.task.TaskMessage;
import io.rong.imlib.model.Conversation;

/** Task cards, the task assistant and task creation on the backend and IM stand-ins. */
public class TaskJobsTest extends ImJobsTestBase {

    /**
     * Writes a few bytes to a new temp file with a .jpg suffix and returns its absolute path;
     * createTempFile adds a unique part to the name, so repeated calls never clash.
     */
    private static String photo(String name) throws IOException {
        File file = File.createTempFile(name, ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        }
        return file.getAbsolutePath();
    }

    @Test
    public void photosBecomeAQualityTaskWhoseCardReachesTheChosenPerson() throws IOException {
        receive("u02", "PRIVATE", "u01", "收到");
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("task1"));
        photos.add(photo("task2"));
        // With forward_type 1 and the task_image paths, picking a contact opens the task dialog
        // instead of sending straight away.
        ARouter.getInstance().build("/module_chat/ForwardActivity").withInt("forward_type", 1)
                .withBoolean("enable_toast", false).withBoolean("forward_use_sdk", false)
                .withStringArrayList("task_image", photos).navigation();
        Activity share = startNext();
        AppTestSupport.waitFor(() -> shows(share, "王芳"));
        tap(share, "王芳");
        Dialog task = ShadowDialog.getLatestDialog();
        ((EditText) task.findViewById(R.id.et_location)).setText("3号楼");
        ((EditText) task.findViewById(R.id.et_description)).setText("钢筋外露");
        AppTestSupport.waitFor(() -> true);
        // the rectifier's outer id is looked up first
        AppTestSupport.waitFor(() -> new androidx.lifecycle.ViewModelProvider((androidx.fragment.app.FragmentActivity) share)
                .get(com.zalvavo.module_chat.forword.GroupForWordViewModel.class).getBusinessUserResult().getValue() != null);
        // Confirming only after the lookup above has a value ensures the card is built with the
        // rectifier's id.
        task.findViewById(R.id.tv_sure).performClick();
        AppTestSupport.waitFor(share::isFinishing);

        // The quality task to a person is stored as type "2" with both photos as pictures, and the
        // chosen contact is the one who must act on it.
        TaskMessage card = (TaskMessage) stored(Conversation.ConversationType.PRIVATE, "u02").get(0).getContent();
        assertEquals("2", card.getTaskType());
        assertTrue(card.getTaskDetail().contains("钢筋外露"));
        assertEquals(2, card.getTaskPic().size());
        assertEquals("u02", card.getOptUserId());
    }

    @Test
    public void aSafetyTaskForAGroupGoesThroughTheSafetyApiToTheGroup() throws IOException {
        receive("u05", "GROUP", "g01", "周一例会");
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo("task3"));
        ARouter.getInstance().build("/module_chat/ForwardActivity").withInt("forward_type", 1)
                .withStringArrayList("task_image", photos).navigation();
        Activity share = startNext();
        AppTestSupport.waitFor(() -> shows(share, "滨江大厦项目群"));
        tap(share, "滨江大厦项目群");
        Dialog task = ShadowDialog.getLatestDialog();
        // Choosing the safety hazard option switches the dialog to the safety task, whose
        // rectifier is picked from the group's members.
        task.findViewById(R.id.rb_safety_hazard).performClick();
        // the group's rectifier is the member mentioned
        task.findViewById(R.id.tv_select_person).performClick();
        // The dialog starts the mention picker for a result, so the test starts that picker
        // itself, taps a member and passes the picker's result code and intent back to the forward
        // activity as the system would.
        Intent pick = shadowOf(share).getNextStartedActivityForResult().intent;
        Activity mention = start(com.zalvavo.module_chat.activity.MentionMemberSelectActivity.class, pick);
        AppTestSupport.waitFor(() -> shows(mention, "杨洋"));
        tap(mention, "杨洋");
        shadowOf(share).receiveResult(pick, shadowOf(mention).getResultCode(), shadowOf(mention).getResultIntent());
        AppTestSupport.waitFor(() -> true);
        // The latest dialog is fetched again after the result comes back, before its fields are
        // filled in.
        task = ShadowDialog.getLatestDialog();
        ((EditText) task.findViewById(R.id.et_location)).setText("塔吊");
        ((EditText) task.findViewById(R.id.et_description)).setText("限位器失灵");
        // the rectifier's outer id is looked up first
        AppTestSupport.waitFor(() -> new androidx.lifecycle.ViewModelProvider((androidx.fragment.app.FragmentActivity) share)
                .get(com.zalvavo.module_chat.forword.GroupForWordViewModel.class).getBusinessUserResult().getValue() != null);
        task.findViewById(R.id.tv_sure).performClick();
        AppTestSupport.waitFor(share::isFinishing);

        TaskMessage card = (TaskMessage) stored(Conversation.ConversationType.GROUP, "g01").get(0).getContent();
        // A safety task to a group is stored as type "4", and its rectifier is the member picked
        // in the mention screen, u06.
        assertEquals("4", card.getTaskType());
        assertTrue(card.getTaskDetail().contains("限位器失灵"));
        assertEquals("u06", card.getOptUserId());
    }

    /**
     * Hands raw task JSON to ImBridge under the task message name, so it arrives in the
     * conversation as a TaskMessage card, then waits once for the delivery to land.
     */
    static void card(String from, String type, String target, String json) {
        stub.backend.ImBridge.deliver(from, type, target, "CSCEC:TaskMsg", json);
        AppTestSupport.waitFor(() -> true);
    }

    @Test
    public void aForwardedTaskCardKeepsItsPictures() {
        // The card carries two picture URLs, which the forwarded copy must keep.
        card("u05", "PRIVATE", "u01", "{\"taskType\":\"1\",\"taskId\":\"t8\",\"taskDetail\":\"外墙渗水\","
                + "\"taskPic\":[\"https://example.com/a.jpg\",\"https://example.com/b.jpg\"]}");
        io.rong.imkit.feature.forward.ForwardManager.getInstance().forwardSingleMessageToMultiPerson(
                java.util.Collections.singletonList(Conversation.obtain(Conversation.ConversationType.GROUP, "g01", "")),
                stored(Conversation.ConversationType.PRIVATE, "u05").get(0));
        // The forward is stored asynchronously, so the test polls until the group has a message
        // before reading it.
        AppTestSupport.waitFor(() -> !stored(Conversation.ConversationType.GROUP, "g01").isEmpty());
        TaskMessage card = (TaskMessage) stored(Conversation.ConversationType.GROUP, "g01").get(0).getContent();
        assertEquals(2, card.getTaskPic().size());
    }

    @Test
    public void returningAQualityIssueFromItsCardSavesTheOpinion() {
        // the task system sends the card from the checker
        com.zalvavo.module_comm.net.RetrofitHelper.getTaskApiService().receiveTaskCardInfo(okhttp3.RequestBody.create(
                okhttp3.MediaType.parse("application/json"), "{\"fromUserId\":\"u05\",\"toUserId\":\"u01\",\"taskType\":\"1\","
                        + "\"issueStatus\":\"4\",\"optUserId\":\"u01\",\"taskDetail\":\"模板支撑不足\",\"checkPerson\":\"陈静\"}")).blockingFirst();
        ARouter.getInstance().build("/imkit/ConversationActivity")
                .withString("ConversationType", "private").withString("targetId", "u05").navigation();
        Activity chat = startNext();
        AppTestSupport.waitFor(() -> shows(chat, "模板支撑不足"));
        // The return-for-rectification button on the card opens the opinion input screen.
        tap(chat, "返回整改");

        Activity opinion = startNext();
        assertEquals("com.zalvavo.module_chat.activity.EditInputActivity", opinion.getClass().getName());
        // Saving with an empty input only shows the prompt toast and keeps the screen open, and
        // the second save with text submits and finishes it.
        opinion.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入内容", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) opinion.findViewById(R.id.et_input)).setText("请补充支撑后再报");
        opinion.findViewById(R.id.tv_save).performClick();
        AppTestSupport.waitFor(opinion::isFinishing);
        assertEquals("提交成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // the card comes again with its new state
        AppTestSupport.waitFor(() -> shows(chat, "验证结果：返回整改"));
    }

    @Test
    public void taskAssistantListsTheCardsAndFiltersThemByType() {
        // Both cards come from sender 01, the conversation the assistant is opened on below, one
        // with type "2" and one with type "4".
        card("01", "PRIVATE", "u01", "{\"taskType\":\"2\",\"rectStatus\":\"0\",\"taskId\":\"m1\",\"taskDetail\":\"楼梯扶手松动\"}");
        card("01", "PRIVATE", "u01", "{\"taskType\":\"4\",\"rectStatus\":\"0\",\"taskId\":\"m2\",\"taskDetail\":\"脚手架未固定\"}");
        android.content.Intent intent = new android.content.Intent(com.zalvavo.module_comm.MyApp.getApplication(), com.zalvavo.module_chat.task.TaskAssistantActivity.class);
        intent.putExtra("ConversationType", "private");
        intent.putExtra("targetId", "01");
        Activity assistant = start(com.zalvavo.module_chat.task.TaskAssistantActivity.class, intent);
        AppTestSupport.waitFor(() -> shows(assistant, "楼梯扶手松动") && shows(assistant, "脚手架未固定"));
        // a card without pictures keeps no room for a picture pager
        assertEquals(0, assistant.findViewById(R.id.vp_pic_view).getHeight());

        // The filter opens as a DialogFragment tagged "filter", and its dialog is read from the
        // fragment manager because it is not the activity's window.
        assistant.findViewById(R.id.iv_filter).performClick();
        AppTestSupport.waitFor(() -> true);
        Dialog filter = ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) assistant)
                .getSupportFragmentManager().findFragmentByTag("filter")).requireDialog();
        tap(filter.getWindow().getDecorView(), "安全备忘录");
        tap(filter.getWindow().getDecorView(), "确定");
        // After the filter is applied the type "2" card disappears and the type "4" card stays.
        AppTestSupport.waitFor(() -> !shows(assistant, "楼梯扶手松动"));
        assertTrue(shows(assistant, "脚手架未固定"));
    }

    @Test
    public void taskDetailShowsItsTitleAndImages() {
        ArrayList<String> images = new ArrayList<>();
        images.add("https://example.com/a.jpg");
        images.add("https://example.com/b.jpg");
        ARouter.getInstance().build("/module_chat/TaskDetailActivity").withString("title", "技术质量问题")
                .withStringArrayList("imageUrls", images).navigation();
        Activity detail = startNext();
        assertTrue(shows(detail, "技术质量问题"));
        // The indicator holds one child per image URL, so two URLs give two children.
        assertEquals(2, ((android.view.ViewGroup) detail.findViewById(R.id.ll_indicator)).getChildCount());
    }

    @Test
    public void assigningTheSubcontractorFromACardSavesTheChosenMember() {
        // The card has issueStatus "1" and a project, and from this state the chat shows the
        // assign-subcontractor button.
        card("u05", "PRIVATE", "u01", "{\"taskType\":\"1\",\"issueStatus\":\"1\",\"optUserId\":\"u01\",\"taskId\":\"t7\","
                + "\"taskDetail\":\"外墙渗水\",\"projectId\":\"o5\",\"projectName\":\"滨江大厦项目部\"}");
        ARouter.getInstance().build("/imkit/ConversationActivity")
                .withString("ConversationType", "private").withString("targetId", "u05").navigation();
        Activity chat = startNext();
        AppTestSupport.waitFor(() -> shows(chat, "外墙渗水"));
        tap(chat, "指派分包");

        Activity members = startNext();
        AppTestSupport.waitFor(() -> shows(members, "王芳"));
        tap(members, "王芳");
        AppTestSupport.waitFor(members::isFinishing);
        // The helper toast reads the app's own toast view when one is set, which is how the
        // success message is shown here.
        assertEquals("指派成功", toast());
    }
}
