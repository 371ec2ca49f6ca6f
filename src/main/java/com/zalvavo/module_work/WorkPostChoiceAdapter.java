/*
 * Lists a user's posts as a choice list, one row per post. Each row is labelled by company,
 * department and post, and selected posts are marked. A tap reports the row position to the
 * listener, which decides the new selection. setDatas does not notify the adapter, so callers
 * refresh it themselves.
 */
package com.zalvavo.module_work;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_comm.model.UserPost;

import java.util.List;

/**
 * 工作台岗位选择器 Adapter列表
 */
public class WorkPostChoiceAdapter extends RecyclerView.Adapter<WorkPostChoiceAdapter.ViewHolder> {
    private List<UserPost> datas;
    private WorkPostChoiceAdapter.OnCheckChangeListener onCheckChangeListener;

    @Override
    public WorkPostChoiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.work_post_choice_popupwindow_adapter, parent, false);
        return new WorkPostChoiceAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(WorkPostChoiceAdapter.ViewHolder holder, int position) {
        // The label joins the non-empty parts among company, department and post with "-". For
        // example, company "A", an empty department and post "P" give "A-P"; all parts empty give
        // "".
        UserPost userPost = datas.get(position);
        String postLabel = "";
        if (!TextUtils.isEmpty(userPost.getCompanyName())) {
            postLabel = userPost.getCompanyName();
        }
        if (!TextUtils.isEmpty(userPost.getDeptName())) {
            if (TextUtils.isEmpty(postLabel)) {
                postLabel = userPost.getDeptName();
            } else {
                postLabel = postLabel + "-" + userPost.getDeptName();
            }
        }
        if (!TextUtils.isEmpty(userPost.getPostName())) {
            if (TextUtils.isEmpty(postLabel)) {
                postLabel = userPost.getPostName();
            } else {
                postLabel = postLabel + "-" + userPost.getPostName();
            }
        }
        holder.tv_post_name.setText(postLabel);
        // Selection state is read from the UserPost, so a changed selection shows only after the
        // adapter is notified.
        if (userPost.isSelected()) {
            holder.ivSelect.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(Color.parseColor("#FFF2F3F5"));
        } else {
            holder.ivSelect.setVisibility(View.GONE);
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        holder.csl_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckChangeListener != null) {
                    // The layout position is read at tap time, so it stays correct after items
                    // move without a rebind.
                    onCheckChangeListener.onChange(holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // When no data has been set yet, the list is empty.
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout csl_post;
        TextView tv_post_name;
        ImageView ivSelect;


        public ViewHolder(View view) {
            super(view);
            ivSelect = view.findViewById(R.id.iv_select);
            csl_post = view.findViewById(R.id.csl_post);
            tv_post_name = view.findViewById(R.id.tv_post_name);
        }
    }


    public void setDatas(List<UserPost> datas) {
        this.datas = datas;
    }


    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    public interface OnCheckChangeListener {
        void onChange(int position);
    }

}
