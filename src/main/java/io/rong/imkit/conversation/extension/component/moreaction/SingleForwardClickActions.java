/*
 * A more-action entry that forwards the selected messages one by one. onClick checks that the
 * fragment has a live activity, then reads the selection from the fragment's MessageViewModel.
 * When the selection is empty it shows a one-button notice. Otherwise it unwraps the messages,
 * filters them with ForwardManager for the SINGLE forward type, and routes to the forward screen
 * with the filtered list, the SINGLE value and a combined message built from that list. filter
 * returns false for private and group conversations and true for every other type.
 */
package io.rong.imkit.conversation.extension.component.moreaction;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zalvavo.module_comm.dialog.CommDialog;

import io.rong.common.RLog;
import io.rong.imkit.R;
import io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel;
import io.rong.imkit.feature.forward.ForwardManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SingleForwardClickActions implements IClickActions {
    private static final String TAG = "SingleForwardClickActions";

    @Override
    public Drawable obtainDrawable(Context context) {
        //获取逐条转发图标
        return context.getResources().getDrawable(R.drawable.chat_ic_forward_single);
    }

    @Override
    public void onClick(Fragment currentFragment) {
        //当前activity为空或者已经关闭
        if (currentFragment == null || currentFragment.getActivity() == null || currentFragment.getActivity().isFinishing()) {
            RLog.e(TAG, "onClick activity is null or finishing.");
            return;
        }
        //当前Fragment为空
        WeakReference<Fragment> fragmentWeakReference = new WeakReference<>(currentFragment);
        if (fragmentWeakReference.get() == null) return;
        //获取当前viewmodel
        Fragment fragment = fragmentWeakReference.get();
        if (fragment == null) return;
        // The provider is scoped to this fragment, so it returns the fragment's existing
        // MessageViewModel if one was created there.
        MessageViewModel messageViewModel = new ViewModelProvider(fragment).get(MessageViewModel.class);
        //选择列表少于1个，提示弹窗
        if (messageViewModel.getSelectedUiMessages().size() <= 0) {
            new CommDialog.Builder()
                    .setContentMessage("请至少选择一条消息")
                    .setButtonText(R.string.i_have_know, R.string.i_have_know)
                    .setIsOnlyConfirm(true)
                    .build()
                    .show(fragment.getChildFragmentManager(), null);
            return;
        }
        //存入message list并过滤
        List<Message> messages = new ArrayList<>();
        // The selection is read a second time here and unwrapped into plain Message objects in
        // selection order before filtering.
        for (UiMessage message : messageViewModel.getSelectedUiMessages()) {
            messages.add(message.getMessage());
        }
        //将message list过滤为一条一条转发
        ArrayList<Message> singleMessages = ForwardManager.filterMessagesList(currentFragment.getContext(),
                messages,
                ForwardType.SINGLE.getValue());

        //开始分发转发活动
        RouteUtils.routeToForwardActivity(
                fragment,
                ForwardManager.getInstance().getCombineMessageByMessageList(singleMessages),
                ForwardType.SINGLE.getValue(),
                singleMessages);
    }

    @Override
    public boolean filter(UiMessage uiMessage) {
        if (Conversation.ConversationType.PRIVATE.equals(uiMessage.getConversationType())) {
            return false;
        }
        if (Conversation.ConversationType.GROUP.equals(uiMessage.getConversationType())) {
            return false;
        }
        return true;
    }

    @Override
    public String getTitle() {
        return "逐条转发";
    }
    /**
     * This enum is separate from MultiForwardClickActions.ForwardType but carries the same values:
     * 0 for SINGLE and 1 for MULTI.
     */
    public enum ForwardType {
        SINGLE(0),
        MULTI(1);

        int value;

        ForwardType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public ForwardType valueOf(int value) {
            // Any value other than 0 maps to MULTI, so 1 and 7 both give MULTI.
            return value == SINGLE.value ? SINGLE : MULTI;
        }
    }
}
