/*
 * Runs a multi-step complaint flow inside one container, swapping in a new step fragment each time
 * a step reports back. The first step is shown without a back-stack entry. onReasonSelected and
 * onSpecificReason store their text and push the next step onto the back stack, so back returns to
 * the previous step. onSubmitted clears that stack and shows the result. Public getters expose the
 * stored reasons and the conversation type and target id read from the intent in initView.
 */
package com.zalvavo.module_chat.activity;

import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.zalvavo.module_base.BaseActivity;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.ActivityChatFeedBackBinding;
import com.zalvavo.module_chat.feedback.FeedbackResultFragment;
import com.zalvavo.module_chat.feedback.SelectFeedBackReasonFragment;
import com.zalvavo.module_chat.feedback.SelectSpecificReasonFragment;
import com.zalvavo.module_chat.feedback.SubmitFeedbackFragment;
import com.zalvavo.module_comm.widget.CommTitleView;
import com.zalvavo.module_lib.utils.StatusBarUtil;

import io.rong.imkit.utils.RouteUtils;

/**
 * 聊天反馈: 选择反馈原因, 填写具体原因, 附上聊天记录提交, 显示结果
 */
public class ChatFeedBackActivity extends BaseActivity<ActivityChatFeedBackBinding> {
    private int mConversationType;
    private String mTargetId;
    private String mReason;
    private String mSpecificReason;

    @Override
    protected ActivityChatFeedBackBinding initViewBinging() {
        return ActivityChatFeedBackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        super.initView();
        ((CommTitleView) findViewById(R.id.title_bar)).initView("投诉反馈", this::onBackPressed);
        // Falls back to 1 when the launching intent has no conversation type extra.
        mConversationType = getIntent().getIntExtra("conversationType", 1);
        mTargetId = getIntent().getStringExtra(RouteUtils.TARGET_ID);
        // No back-stack entry is added for the first step, so back from here leaves the activity.
        show(new SelectFeedBackReasonFragment(), false);
    }

    /**
     * With back true the replace is recorded on the back stack, so a back press restores the
     * fragment it replaced. With false, back skips this step.
     */
    private void show(Fragment fragment, boolean back) {
        if (back) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_feedback, fragment).addToBackStack(null).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_feedback, fragment).commit();
        }
    }

    /**
     * Called by the reason step. The reason is kept in the activity so it outlives the fragment
     * that is being replaced.
     */
    public void onReasonSelected(String reason) {
        mReason = reason;
        show(new SelectSpecificReasonFragment(), true);
    }

    public void onSpecificReason(String specificReason) {
        mSpecificReason = specificReason;
        show(new SubmitFeedbackFragment(), true);
    }

    /**
     * 提交成功后只留结果页, 返回即关闭
     */
    public void onSubmitted() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every recorded step at once, before the
        // result page is committed without a back-stack entry.
        getSupportFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        show(new FeedbackResultFragment(), false);
    }

    public String getReason() {
        return mReason;
    }

    public String getSpecificReason() {
        return mSpecificReason;
    }

    public int getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    @Override
    protected void initClick() {
        super.initClick();

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE);
    }
}
