package com.zalvavo.module_chat;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.AppTestSupport;

import org.junit.Test;

/** Chat feedback: reason, details, an attached chat record, submit and result. */
public class ChatFeedbackTest extends ImJobsTestBase {

    @Test
    public void feedbackWalksItsStepsWithAnAttachedRecordAndSubmits() {
        receive("u02", "PRIVATE", "u01", "图片发不出去");
        ARouter.getInstance().build("/module_chat/ChatFeedBackActivity")
                .withInt("conversationType", 1).withString("targetId", "u02").navigation();
        Activity feedback = startNext();
        AppTestSupport.waitFor(() -> shows(feedback, "消息发送失败"));
        tap(feedback, "消息发送失败");
        AppTestSupport.waitFor(() -> shows(feedback, "下一步"));
        ((EditText) feedback.findViewById(R.id.et_specific)).setText("图片一直转圈");
        tap(feedback, "下一步");
        AppTestSupport.waitFor(() -> shows(feedback, "消息发送失败：图片一直转圈"));

        // the chat record screen lists the conversation; the chosen message is attached
        tap(feedback, "添加聊天记录");
        Activity record = startNext();
        AppTestSupport.waitFor(() -> shows(record, "图片发不出去"));
        View row = texts(record.getWindow().getDecorView(), "图片发不出去").get(0);
        while (row.findViewById(R.id.v_edit) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.v_edit).performClick();
        record.findViewById(R.id.tvSure).performClick();
        AppTestSupport.waitFor(() -> shows(feedback, "已添加聊天记录（1条）"));
        assertTrue(record.isFinishing());

        tap(feedback, "提交");
        AppTestSupport.waitFor(() -> shows(feedback, "提交成功，感谢您的反馈"));
        tap(feedback, "完成");
        assertTrue(feedback.isFinishing());
    }
}
