/*
 * Builds the feedback text from the reason and optional detail held by ChatFeedBackActivity, then
 * submits it through ChatFeedBackViewModel. The user can attach a chat record picked on another
 * screen; it returns as an event that onEvent stores in mRecord. Submit appends that record to the
 * text when one is present. A successful result calls the activity's onSubmitted, and a failed one
 * shows a toast.
 */
package com.zalvavo.module_chat.feedback;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_base.BaseFragment;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.activity.ChatFeedBackActivity;
import com.zalvavo.module_chat.viewmodel.ChatFeedBackViewModel;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.router.ARouterHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import com.zalvavo.module_chat.databinding.FragmentSubmitFeedbackBinding;
import com.zalvavo.module_comm.constant.EventConstant;

/**
 * 提交反馈: 原因和描述, 可附上选中的聊天记录(聊天记录页以事件589879交回)
 */
public class SubmitFeedbackFragment extends BaseFragment<FragmentSubmitFeedbackBinding> {
    /**
     * Null until a record-selection event arrives; it is read only when submit is tapped.
     */
    private JSONObject mRecord;
    private ChatFeedBackViewModel mViewModel;

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected FragmentSubmitFeedbackBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSubmitFeedbackBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView() {
        super.initView();
        ChatFeedBackActivity activity = (ChatFeedBackActivity) requireActivity();
        // Registration is undone in onDestroyView, pairing the two across the view's life.
        EventManager.getInstance().registerEvent(this);
        mViewModel = new ViewModelProvider(this).get(ChatFeedBackViewModel.class);
        ((TextView) mViewBinding.getRoot().findViewById(R.id.tv_content)).setText(detail(activity));
        mViewBinding.getRoot().findViewById(R.id.tv_record).setOnClickListener(v -> {
            Map<String, Object> params = new HashMap<>();
            params.put("conversationType", activity.getConversationType());
            params.put("targetId", activity.getTargetId());
            ARouterHelper.startActivity("/imkit/ChatRecordActivity", params);
        });
        mViewBinding.getRoot().findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String detail = detail(activity);
            if (mRecord != null) {
                // optString and optInt fall back to an empty string and 0, so a record with
                // missing keys still adds a line, showing a count of 0.
                detail += "\n聊天记录：" + mRecord.optString("name") + "（" + mRecord.optInt("num") + "条）\n" + mRecord.optString("message");
            }
            mViewModel.submit(detail);
        });
        // Observed with the view lifecycle owner, so results stop being delivered once the view is
        // destroyed.
        mViewModel.getSubmitResult().observe(getViewLifecycleOwner(), success -> {
            if (success) {
                activity.onSubmitted();
            } else {
                ToastUtil.getInstance().showLeftToast("提交失败，请重试");
            }
        });
    }

    private static String detail(ChatFeedBackActivity activity) {
        // Reason R with detail S gives R：S. With an empty or null detail the result is just R.
        return TextUtils.isEmpty(activity.getSpecificReason()) ? activity.getReason() : activity.getReason() + "：" + activity.getSpecificReason();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        // The binding check skips events that arrive while no view binding is set.
        if (event.getType() == EventConstant.EVENT_TYPE_SELECT_CHAT_RECORD && mViewBinding != null) {
            mRecord = (JSONObject) event.getData();
            ((TextView) mViewBinding.getRoot().findViewById(R.id.tv_record)).setText("已添加聊天记录（" + mRecord.optInt("num") + "条）");
        }
    }

    @Override
    public void onDestroyView() {
        EventManager.getInstance().unRegisterEvent(this);
        super.onDestroyView();
    }
}
