/*
 * Binds search hits found inside one conversation. Each row shows the sender, a content summary
 * with the keyword range colored, and the send time. setDatas copies the hits into the adapter's
 * own list and setSearch changes the keyword; both rebind every row. A row tap hands back the
 * UiMessage bound to that row.
 */
package com.zalvavo.module_chat.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.databinding.ChatAdapterSerchMsgBinding;
import com.zalvavo.module_lib.image.ImageEngine;

import io.rong.imkit.feature.forward.ForwardManager;
import io.rong.imkit.model.UiMessage;
import io.rong.imkit.utils.RongDateUtils;
import io.rong.imkit.utils.SearchUtils;
import io.rong.imkit.utils.TextViewUtils;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话内搜索到的消息: 发送人、内容(关键字高亮)、时间
 */
public class ChatSearchMsgAdapter extends RecyclerView.Adapter<ChatSearchMsgAdapter.Data> {

    private final Context mContext;
    private final List<UiMessage> mDatas = new ArrayList<>();
    /**
     * Never null, because setSearch turns null into an empty string.
     */
    private String mSearch = "";
    private OnItemClickListener mOnItemClickListener;

    public ChatSearchMsgAdapter(Context context) {
        mContext = context;
    }

    public void setSearch(String search) {
        mSearch = search == null ? "" : search;
        notifyDataSetChanged();
    }

    public void setDatas(List<UiMessage> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Data onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Data(ChatAdapterSerchMsgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Data holder, int position) {
        UiMessage message = mDatas.get(position);
        UserInfo userInfo = message.getUserInfo();
        // Without user info, the name comes from ForwardManager and is built from the raw message.
        holder.mBinding.tvName.setText(userInfo != null ? message.getDisplayName() : ForwardManager.getInstance().senderName(message.getMessage()));
        // With no user info or no portrait, loadAvatar gets a null URL.
        ImageEngine.getInstance().loadAvatar(mContext, userInfo == null || userInfo.getPortraitUri() == null ? null : userInfo.getPortraitUri().toString(), holder.mBinding.civHead);
        String content = ForwardManager.summaryOf(message.getContent());
        // A null range shows the plain summary; otherwise the colored span's end bound is getEnd()
        // + 1.
        SearchUtils.Range range = SearchUtils.rangeOfKeyword(content, mSearch);
        holder.mBinding.tvContent.setText(range == null ? content : TextViewUtils.setTextColor(range.getStart(), range.getEnd() + 1, content, "#3C6BE3"));
        holder.mBinding.tvTime.setText(RongDateUtils.getConversationListFormatDate(message.getSentTime(), mContext));
        holder.mBinding.cslParent.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // Passes the message bound to this row.
                mOnItemClickListener.onItemClick(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Keeps the row binding so onBindViewHolder reaches its views without lookups.
     */
    public static class Data extends RecyclerView.ViewHolder {
        final ChatAdapterSerchMsgBinding mBinding;

        Data(ChatAdapterSerchMsgBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(UiMessage message);
    }
}
