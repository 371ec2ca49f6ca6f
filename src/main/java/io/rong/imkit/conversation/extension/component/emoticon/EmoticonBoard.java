/*
 * Builds an 8-column emoji grid from EmotionUtil's description list, each entry paired with the
 * resource found for it. A tap inserts that entry's code into the given EditText at the cursor,
 * and the delete button sends a delete key press to the same EditText. The caller adds the root
 * returned by getView to its own container.
 */
package io.rong.imkit.conversation.extension.component.emoticon;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalvavo.module_comm.utils.EmotionUtil;

import io.rong.imkit.databinding.ChatEmoticonBoardBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入区的表情面板：点表情把它的描述（如 [微笑]）插入输入框，删除键删掉光标前的一个字
 */
public class EmoticonBoard {

    private static final int COLUMNS = 8;

    private final ChatEmoticonBoardBinding mBinding;

    public EmoticonBoard(Context context, ViewGroup parent, final EditText editText) {
        mBinding = ChatEmoticonBoardBinding.inflate(LayoutInflater.from(context), parent, false);
        final List<EmojiInfo> emojis = new ArrayList<>();
        EmotionUtil util = EmotionUtil.getInstance(context);
        // The list follows the order of getDesArray, and adapter positions index into this same
        // list.
        for (String des : util.getDesArray()) {
            emojis.add(new EmojiInfo(des, util.getResByName(des)));
        }
        EmojiListAdapter adapter = new EmojiListAdapter(context, emojis, "全部表情");
        adapter.setOnEmojiItemClickedListener(new EmojiListAdapter.OnEmojiItemClickedListener() {
            @Override
            public void onEmojiItemClicked(View v, int posInAdapter) {
                // Positions outside the list are ignored.
                if (posInAdapter >= 0 && posInAdapter < emojis.size()) {
                    // getSelectionStart returns -1 when the field has no selection, and max turns
                    // that into an insert at the start.
                    editText.getText().insert(Math.max(0, editText.getSelectionStart()), emojis.get(posInAdapter).code);
                }
            }
        });
        mBinding.rvEmojiAll.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        mBinding.rvEmojiAll.setAdapter(adapter);
        mBinding.ivEmojiDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the key-down event is dispatched, and the EditText handles it as a delete
                // key press.
                editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
    }

    public View getView() {
        return mBinding.getRoot();
    }
}
