/*
 * Lists a user's concurrent posts. Each row shows a department name and a post name taken from a
 * UserInfoDetail.PostConcurrentlyListBean. A long press on either text passes that string to the
 * OnItemLongClickListener, if one is set. The owner supplies rows with setDatas and must notify
 * the adapter afterwards, because setting the list does not refresh it.
 */
package com.zalvavo.module_chat.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.model.UserInfoDetail;

import java.util.List;

public class ChatSecondPostAdapter extends RecyclerView.Adapter<ChatSecondPostAdapter.ViewHolder> {
    private List<UserInfoDetail.PostConcurrentlyListBean> datas;

    private OnItemLongClickListener onItemLongClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_adapter_second_post, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows are read by bind position. getItemCount reports a null list as empty, so binding
        // only happens after setDatas.
        UserInfoDetail.PostConcurrentlyListBean postConcurrentlyListBean = datas.get(position);
        holder.tv_depart_second.setText(postConcurrentlyListBean.getConDeptName());
        holder.tv_post_second.setText(postConcurrentlyListBean.getConPostName());
        // The listener field is checked when the press happens, so a listener set after binding
        // still receives it.
        holder.tv_depart_second.setOnLongClickListener(view -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.departLongClick(postConcurrentlyListBean.getConDeptName());
            }
            // Returning false marks the long press as not consumed, so the view may go on with its
            // own long-click handling.
            return false;
        });
        holder.tv_post_second.setOnLongClickListener(view -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.postLongClick(postConcurrentlyListBean.getConPostName());
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than failing.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_depart_second;
        private TextView tv_post_second;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_depart_second = itemView.findViewById(R.id.tv_depart_second);
            tv_post_second = itemView.findViewById(R.id.tv_post_second);
        }
    }

    public void setDatas(List<UserInfoDetail.PostConcurrentlyListBean> datas) {
        this.datas = datas;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Each method receives exactly the text shown in the pressed field: departLongClick gets the
     * department name and postLongClick gets the post name.
     */
    public interface OnItemLongClickListener {
        void departLongClick(String departName);

        void postLongClick(String postName);
    }
}
