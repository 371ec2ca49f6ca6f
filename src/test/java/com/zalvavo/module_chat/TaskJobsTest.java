package com.zalvavo.module_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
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

/** Task cards, the task assistant and task creation (jobs H1-H4) on the backend and IM stand-ins. */
public class TaskJobsTest extends ImJobsTestBase {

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
        task.findViewById(R.id.tv_sure).performClick();
        AppTestSupport.waitFor(share::isFinishing);

        TaskMessage card = (TaskMessage) stored(Conversation.ConversationType.PRIVATE, "u02").get(0).getContent();
        assertEquals("2", card.getTaskType());
        assertTrue(card.getTaskDetail().contains("钢筋外露"));
        assertEquals(2, card.getTaskPic().size());
        assertEquals("u02", card.getOptUserId());
    }
}
