/*
 * Keeps the hosting fragment, conversation type and target id for a long-text input panel, and
 * inflates the panel layout from the constructor through initView.
 */
package io.rong.imkit.conversation.extension.component.inputpanel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.R;
import io.rong.imlib.model.Conversation;

public class LongTextInputPanel {

    private final Conversation.ConversationType mConversationType;
    private final String mTargetId;

    //点击表情按钮
    private ImageView mEmojiToggleBtn;
    //取消按钮
    private ImageView mCancelBtn;

    private EditText mEditText;
    private Context mContext;
    private Fragment mFragment;

    public LongTextInputPanel(Fragment fragment, ViewGroup viewGroup, Conversation.ConversationType conversationType, String targetId) {
        this.mFragment = fragment;
        this.mConversationType = conversationType;
        this.mTargetId = targetId;
        // The context comes from fragment.getContext(), so the fragment has to be attached when
        // this panel is built.
        initView(fragment.getContext(),viewGroup);
    }

    private void initView(Context context, ViewGroup viewGroup) {
        mContext = context;
        // The layout is inflated against viewGroup with attachToRoot false, so viewGroup only
        // supplies layout params and does not gain the view.
        LayoutInflater.from(context).inflate(R.layout.layout_long_text_input, viewGroup ,false);
    }




}
