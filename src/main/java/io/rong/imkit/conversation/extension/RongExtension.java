/*
 * Builds the conversation input bar as a vertical layout. The input panel sits in the board
 * binding's input container, and below it a board container holds a 4-column plugin grid and, once
 * opened, the emoticon board, with one child shown at a time. Sending text, mentions and voice all
 * need the fragment, type and target id that bindToConversation sets. Plugins open screens through
 * startActivityForPluginResult, which packs the plugin's position into the request code. Results
 * reach a plugin only when the host passes them to onActivityPluginResult, and picked mention
 * members arrive through onMentionResult.
 */
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.utils.ToastUtil;

import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.component.emoticon.EmoticonBoard;
import io.rong.imkit.conversation.extension.component.moreaction.IClickActions;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.databinding.RcExtPluginItemBinding;
import io.rong.imkit.databinding.RcExtensionBoardBinding;
import io.rong.imkit.databinding.RcExtensionInputPanelBinding;
import io.rong.imkit.im.SealExtensionConfig;
import io.rong.imkit.manager.AudioRecordManager;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.message.HQVoiceMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.io.IOException;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话底部的输入区：输入框和发送，“+”展开功能面板（拍摄、文件、快捷应用），
 * 功能打开的页面的结果交回给发起它的功能
 */
public class RongExtension extends LinearLayout {

    private final RcExtensionBoardBinding mBoardBinding;
    private final RcExtensionInputPanelBinding mInputBinding;
    private final RecyclerView mPluginList;
    /**
     * Set by bindToConversation. It is used to open the mention picker, to request the microphone
     * permission and to start plugin activities.
     */
    private Fragment mFragment;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;
    /**
     * 打开选择 @ 成员页面的请求码（结果交给 onMentionResult）
     */
    public static final int REQUEST_MENTION = 1;

    /**
     * A plugin's position here is both the index passed to its onClick and the value packed into
     * its request codes.
     */
    private final List<IPluginModule> mPlugins = new ArrayList<>();
    /**
     * Ids picked for mention since the last send. Duplicates are skipped, and the list is cleared
     * after sending.
     */
    private final List<String> mMentionIds = new ArrayList<>();
    /**
     * 输入的 @ 之后的位置，选好的成员名插在这里
     */
    private int mMentionAt;
    /**
     * Non-null only while a recording runs; stopRecord treats null as nothing having started.
     */
    private MediaRecorder mRecorder;
    private File mRecordFile;
    /**
     * Taken from elapsedRealtime, so the measured duration is unaffected by wall-clock changes.
     */
    private long mRecordStart;
    /**
     * Created on the first emoji button press and then kept inside the board container.
     */
    private EmoticonBoard mEmoticonBoard;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mBoardBinding = RcExtensionBoardBinding.inflate(LayoutInflater.from(context), this, true);
        // The input panel goes inside the input container, which showMoreActions hides as a whole.
        mInputBinding = RcExtensionInputPanelBinding.inflate(LayoutInflater.from(context), mBoardBinding.rcExtInputContainer, true);
        mPluginList = new RecyclerView(context);
        // Four plugins per row; the grid only gets its adapter in bindToConversation.
        mPluginList.setLayoutManager(new GridLayoutManager(context, 4));
        mBoardBinding.rcExtBoardContainer.addView(mPluginList, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mInputBinding.editBtn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 群聊中输入 @ 时选择要提醒的成员
                if (mConversationType == Conversation.ConversationType.GROUP && count == 1 && s.charAt(start) == '@'
                        && mFragment != null && mFragment.getActivity() != null) {
                    // count == 1 means exactly one character was inserted at start. Typing "hi @"
                    // gives start 3, so the names are later inserted at 4, right after the @.
                    mMentionAt = start + 1;
                    RouteUtils.routeToMentionMemberSelectActivity(mFragment.getActivity(), mTargetId, mConversationType, REQUEST_MENTION);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty. The send button appears only with real
                // text; otherwise the plus button takes its place.
                boolean hasText = !TextUtils.isEmpty(s.toString().trim());
                mInputBinding.inputPanelSendBtn.setVisibility(hasText ? VISIBLE : GONE);
                mInputBinding.inputPanelAddBtn.setVisibility(hasText ? GONE : VISIBLE);
            }
        });
        mInputBinding.inputPanelSendBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        mInputBinding.inputPanelAddBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleBoard(mPluginList);
            }
        });
        mInputBinding.inputPanelEmojiBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Created lazily and added hidden, so toggleBoard is what shows it.
                if (mEmoticonBoard == null) {
                    mEmoticonBoard = new EmoticonBoard(getContext(), mBoardBinding.rcExtBoardContainer, mInputBinding.editBtn);
                    mEmoticonBoard.getView().setVisibility(GONE);
                    mBoardBinding.rcExtBoardContainer.addView(mEmoticonBoard.getView());
                }
                toggleBoard(mEmoticonBoard.getView());
            }
        });
        mInputBinding.pressToSpeechBtn.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onSpeechTouch(event);
            }
        });
        mInputBinding.inputPanelVoiceToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles based on the talk button's current visibility. The edit box becomes
                // INVISIBLE rather than GONE, so it keeps its space in the row.
                boolean voice = mInputBinding.pressToSpeechBtn.getVisibility() != VISIBLE;
                mInputBinding.pressToSpeechBtn.setVisibility(voice ? VISIBLE : GONE);
                mInputBinding.editBtn.setVisibility(voice ? INVISIBLE : VISIBLE);
            }
        });
    }

    /**
     * Posted when recording starts. If the finger is still down at the time limit, it stops and
     * sends the clip.
     */
    private final Runnable mRecordLimit = new Runnable() {
        @Override
        public void run() {
            stopRecord(true);
        }
    };

    /**
     * 按住说话：按下开始录音，松开发送（不足 1 秒不发），移出按钮后松开取消；最长 AudioRecordManager 给出的秒数
     */
    private boolean onSpeechTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_UP:
                // Only the vertical position decides. Releasing above or below the button cancels,
                // while sliding sideways still sends.
                boolean inside = event.getY() >= 0 && event.getY() <= mInputBinding.pressToSpeechBtn.getHeight();
                stopRecord(inside);
                return true;
            case MotionEvent.ACTION_CANCEL:
                stopRecord(false);
                return true;
            default:
                // Every action returns true; consuming ACTION_DOWN is what lets UP and CANCEL
                // reach this listener.
                return true;
        }
    }

    private void startRecord() {
        // Without the microphone permission the press only asks for it, using request code 2 to
        // keep it apart from REQUEST_MENTION, and nothing is recorded; the user has to press again
        // after granting.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            if (mFragment != null && mFragment.getActivity() != null) {
                ActivityCompat.requestPermissions(mFragment.getActivity(), new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_MENTION + 1);
            }
            return;
        }
        // Each recording gets a new file in the cache directory, named by the current time in
        // milliseconds.
        mRecordFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".aac");
        try {
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mRecorder.setOutputFile(mRecordFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
        } catch (IOException | RuntimeException e) {
            // A failed prepare or start drops the recorder, leaving mRecorder null so the
            // following release of the button does nothing.
            mRecorder.release();
            mRecorder = null;
            return;
        }
        mRecordStart = SystemClock.elapsedRealtime();
        mInputBinding.pressToSpeechBtn.setText("松开 发送");
        // The limit from AudioRecordManager is in seconds, so 60 becomes a 60000 ms delay.
        postDelayed(mRecordLimit, AudioRecordManager.getInstance().getMaxVoiceDuration() * 1000L);
    }

    private void stopRecord(boolean send) {
        // The pending limit is cancelled first so it cannot stop a later recording.
        removeCallbacks(mRecordLimit);
        mInputBinding.pressToSpeechBtn.setText("按住 说话");
        // mRecorder is null when permission was missing or starting failed; the button label has
        // still been reset above.
        if (mRecorder == null) {
            return;
        }
        try {
            // MediaRecorder.stop throws when no valid audio was captured, and such a clip is never
            // sent.
            mRecorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        mRecorder.release();
        mRecorder = null;
        // Whole seconds, truncated. A 1900 ms press gives 1 and is sent, while a 900 ms press
        // gives 0 and is rejected as too short.
        int seconds = (int) ((SystemClock.elapsedRealtime() - mRecordStart) / 1000);
        if (send && seconds < 1) {
            ToastUtil.getInstance().showLeftToast("说话时间太短");
            mRecordFile.delete();
        } else if (send && mConversationType != null) {
            HQVoiceMessage voice = HQVoiceMessage.obtain(Uri.fromFile(mRecordFile), seconds);
            IMCenter.getInstance().sendMediaMessage(Message.obtain(mTargetId, mConversationType, voice), "[语音]", null, null);
        } else {
            mRecordFile.delete();
        }
    }

    /**
     * 绑定到会话，按会话类型加载“+”面板的功能
     */
    public void bindToConversation(Fragment fragment, Conversation.ConversationType type, String targetId) {
        // Calling this again rebinds to another conversation: the plugin list is rebuilt and a new
        // grid adapter is installed.
        mFragment = fragment;
        mConversationType = type;
        mTargetId = targetId;
        mPlugins.clear();
        // The plugin set comes from SealExtensionConfig for this type and id.
        mPlugins.addAll(new SealExtensionConfig().getPluginModules(type, targetId));
        mPluginList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(RcExtPluginItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final IPluginModule plugin = mPlugins.get(position);
                final int index = position;
                RcExtPluginItemBinding item = RcExtPluginItemBinding.bind(holder.itemView);
                item.rcExtPluginIcon.setImageDrawable(plugin.obtainDrawable(getContext()));
                item.rcExtPluginTitle.setText(plugin.obtainTitle(getContext()));
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index handed to the plugin is its list position, the same value
                        // startActivityForPluginResult later finds with indexOf.
                        plugin.onClick(mFragment, RongExtension.this, index);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return mPlugins.size();
            }
        });
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public List<IPluginModule> getPluginModules() {
        return mPlugins;
    }

    /**
     * 发出输入框中的文字并清空；全是空白时不发送
     */
    private void sendText() {
        // A null Editable is treated as empty text.
        String text = mInputBinding.editBtn.getText() == null ? "" : mInputBinding.editBtn.getText().toString();
        if (TextUtils.isEmpty(text.trim()) || mConversationType == null) {
            return;
        }
        TextMessage textMessage = TextMessage.obtain(text);
        if (!mMentionIds.isEmpty()) {
            // Mentions go out as a PART mention holding a copy of the collected ids, so clearing
            // the list below leaves the message's ids intact.
            textMessage.setMentionedInfo(new MentionedInfo(MentionedInfo.MentionedType.PART, new ArrayList<>(mMentionIds), null));
        }
        Message message = Message.obtain(mTargetId, mConversationType, textMessage);
        IMCenter.getInstance().sendMessage(message, null, null, null);
        mMentionIds.clear();
        // Clearing the box fires the text watcher, which swaps the send button back to the plus
        // button.
        mInputBinding.editBtn.setText("");
    }

    /**
     * 选好的成员（逗号分隔的 id 和名称）接在输入的 @ 后面，发送时提醒他们
     */
    public void onMentionResult(String userIds, String names) {
        if (TextUtils.isEmpty(userIds) || TextUtils.isEmpty(names)) {
            return;
        }
        // Ids and names are paired by position, and a missing name falls back to its id.
        String[] ids = userIds.split(",");
        String[] labels = names.split(",");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            if (!mMentionIds.contains(ids[i])) {
                mMentionIds.add(ids[i]);
            }
            // The first name gets no @ because the typed @ already precedes it. For example, ids
            // "a,b" with names "Ann,Bob" insert "Ann @Bob ".
            text.append(i == 0 ? "" : "@").append(i < labels.length ? labels[i] : ids[i]).append(' ');
        }
        // Clamped to the current text length so the insert index stays valid even if the text got
        // shorter.
        int at = Math.min(mMentionAt, mInputBinding.editBtn.getText().length());
        mInputBinding.editBtn.getText().insert(at, text);
        // The cursor ends up right after the inserted names.
        mInputBinding.editBtn.setSelection(at + text.length());
    }

    /**
     * 由功能打开页面；请求码高位记下是哪个功能，结果回来时交给它
     */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        int index = mPlugins.indexOf(plugin);
        // The plugin must be in the current list, and requestCode must fit in the low 8 bits; the
        // mask also rejects negative codes.
        if (index < 0 || (requestCode & 0xffffff00) != 0) {
            throw new IllegalArgumentException("requestCode must be 0-255 and the plugin on this extension");
        }
        // index + 1 is packed above the low byte. The plugin at index 1 with code 5 starts the
        // activity with (2 << 8) + 5 = 517.
        mFragment.startActivityForResult(intent, ((index + 1) << 8) + requestCode);
    }

    /**
     * @return 这个结果是否属于某个功能
     */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        // Unpacks the code built above: 517 >> 8 is 2, minus 1 gives index 1, and 517 & 0xff hands
        // 5 back to that plugin. Codes below 256, such as REQUEST_MENTION, give index -1 and are
        // reported as not belonging to a plugin.
        int index = (requestCode >> 8) - 1;
        if (index < 0 || index >= mPlugins.size()) {
            return false;
        }
        mPlugins.get(index).onActivityResult(requestCode & 0xff, resultCode, data);
        return true;
    }

    /**
     * 多选消息时：输入区换成一排操作（逐条转发、合并转发、收藏），作用于选中的消息
     */
    public void showMoreActions(final Fragment fragment, List<IClickActions> actions) {
        // The board is collapsed and the whole input container hidden. The row of actions replaces
        // anything already attached.
        collapseExtension();
        mBoardBinding.rcExtInputContainer.setVisibility(GONE);
        mBoardBinding.rcExtAttachedInfoContainer.removeAllViews();
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        for (final IClickActions action : actions) {
            RcExtPluginItemBinding item = RcExtPluginItemBinding.inflate(LayoutInflater.from(getContext()), row, false);
            item.rcExtPluginIcon.setImageDrawable(action.obtainDrawable(getContext()));
            item.rcExtPluginTitle.setText(action.getTitle());
            item.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    action.onClick(fragment);
                }
            });
            // Width 0 with weight 1 splits the row evenly among the actions.
            row.addView(item.getRoot(), new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mBoardBinding.rcExtAttachedInfoContainer.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void hideMoreActions() {
        mBoardBinding.rcExtAttachedInfoContainer.removeAllViews();
        // Restores the input area that showMoreActions hid.
        mBoardBinding.rcExtInputContainer.setVisibility(VISIBLE);
    }

    /**
     * 展开“+”功能或表情面板；再点同一个按钮收起
     */
    private void toggleBoard(View board) {
        // Shows the board unless it is already the visible one. With the plugin grid open, tapping
        // plus again hides the container, while tapping emoji switches to the emoticon board.
        boolean show = mBoardBinding.rcExtBoardContainer.getVisibility() != VISIBLE || board.getVisibility() != VISIBLE;
        for (int i = 0; i < mBoardBinding.rcExtBoardContainer.getChildCount(); i++) {
            View child = mBoardBinding.rcExtBoardContainer.getChildAt(i);
            child.setVisibility(child == board ? VISIBLE : GONE);
        }
        mBoardBinding.rcExtBoardContainer.setVisibility(show ? VISIBLE : GONE);
    }

    public void collapseExtension() {
        // Hides the whole board container without changing which child is marked visible.
        mBoardBinding.rcExtBoardContainer.setVisibility(GONE);
    }
}
