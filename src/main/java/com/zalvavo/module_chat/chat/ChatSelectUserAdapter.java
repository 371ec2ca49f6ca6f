/*
 * Lists users to choose from when filtering messages by sender, showing each name and avatar and
 * reporting taps by adapter position. The list is held as given rather than copied, and a null
 * list shows no rows.
 */
package com.zalvavo.module_chat.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.databinding.ChatAdapterSelectUserBinding;
import com.zalvavo.module_lib.image.ImageEngine;

import io.rong.imkit.userinfo.db.model.User;

import java.util.List;

/**
 * 按发送人筛选时的人员列表
 */
public class ChatSelectUserAdapter extends RecyclerView.Adapter<ChatSelectUserAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * The caller's list, not a copy; changes to it show up only after setDatas or another notify
     * call.
     */
    private List<User> mDatas;
    private OnItemClickListener mOnItemClickListener;

    public ChatSelectUserAdapter(Context context) {
        mContext = context;
    }

    public void setDatas(List<User> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ChatAdapterSelectUserBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        User user = mDatas.get(position);
        holder.mBinding.tvName.setText(user.name);
        ImageEngine.getInstance().loadAvatar(mContext, user.portraitUrl, holder.mBinding.civHead);
        holder.mBinding.llParent.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // Reads the position at click time, so it follows inserts and moves made after
                // binding; it can be RecyclerView.NO_POSITION while the row is being removed.
                mOnItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ChatAdapterSelectUserBinding mBinding;

        ViewHolder(ChatAdapterSelectUserBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    public interface OnItemClickListener {
        /**
         * position indexes the list last given to setDatas.
         */
        void onItemClick(int position);
    }
}
