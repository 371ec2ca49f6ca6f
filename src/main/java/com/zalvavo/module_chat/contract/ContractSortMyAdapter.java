/*
 * Shows a user's posts as rows of department name and path, with a marker icon on the main post,
 * and reports row taps through OnItemClickListener. The list arrives through setmList, which
 * redraws everything; MyHolder caches the three row views and onBindViewHolder fills them from the
 * post at the holder's position. The marker depends on the post's isMain value and on how many
 * posts UserManager holds for the current user, so both must be set before rows bind.
 */
package com.zalvavo.module_chat.contract;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.UserPost;

import java.util.List;

public class ContractSortMyAdapter extends RecyclerView.Adapter<ContractSortMyAdapter.MyHolder> {

    /**
     * Null until setmList is called; getItemCount treats null as an empty list, so no row binds
     * before a list is given.
     */
    private List<UserPost> mList;
    private OnItemClickListener mOnItemClickListener;

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_item_sort_post, parent, false);
        return new MyHolder(v);
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_path;
        ImageView iv_post_icon;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_path = itemView.findViewById(R.id.tv_path);
            iv_post_icon = itemView.findViewById(R.id.iv_post_icon);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Reads by the holder's layout position rather than the position argument.
        UserPost userPost = mList.get(holder.getLayoutPosition());
        holder.tv_name.setText(userPost.getDeptName());//组织
        holder.tv_path.setText(userPost.getOptPathName());
        // 仅在用户有多个岗位时标出 isMain 为 "1" 的岗位
        if (UserManager.getInstance().getUserInfo().getPostList().size() > 1) {
            if (TextUtils.equals(userPost.getIsMain(), "1")) {
                holder.iv_post_icon.setVisibility(View.VISIBLE);
            } else {
                holder.iv_post_icon.setVisibility(View.GONE);
            }
        } else {
            holder.iv_post_icon.setVisibility(View.GONE);
        }
        // The listener field is read at click time, not at bind time, so a listener set after
        // binding still receives taps; the post captured here is the one bound to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(userPost);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Keeps the caller's list reference rather than a copy and redraws every row, so later changes
     * to that list show only after another call or notification.
     */
    public void setmList(List<UserPost> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(UserPost bean);
    }


}
