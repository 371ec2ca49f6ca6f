package com.zalvavo.module_chat.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.dbimkit.model.GroupMember;
import com.zalvavo.module_lib.image.ImageEngine;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MentionMemberSelectAdapter extends RecyclerView.Adapter<MentionMemberSelectAdapter.ViewHolder> {
    private Context context;
    private OnItemClickListener onItemClickListener;
    private List<GroupMember> datas;

    public MentionMemberSelectAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mention_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupMember member = datas.get(position);
        ImageEngine.getInstance().loadAvatar(context, member.getPortraitUri(), holder.iv_avatar);
        holder.tv_name.setText(member.displayName());
        // The position is read at tap time; it is NO_POSITION while the row is being removed or an
        // update is pending, and the tap is ignored then.
        holder.csl_parent.setOnClickListener(view -> {
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if (onItemClickListener != null) {
                // The listener runs before the removal, so datas.get(pos) is still the tapped
                // member.
                onItemClickListener.onItemClick(datas.get(pos).getUserId());
            }
            // Removes from the list given to setDatas, and notifyItemRemoved updates the view
            // without rebinding every row.
            datas.remove(pos);
            notifyItemRemoved(pos);
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView iv_avatar;
        TextView tv_name;
        ConstraintLayout csl_parent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            csl_parent = itemView.findViewById(R.id.csl_parent);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public void setDatas(List<GroupMember> datas) {
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String userId);
    }

    /**
     * Call after changing the list: -1 means an item was appended, any other value is the index
     * that was removed. With one item after an append (the list was empty before), the whole set
     * is refreshed; otherwise the last index is announced, e.g. 4 items gives
     * notifyItemInserted(3).
     */
    public void notifyData(int pos) {
        if (pos == -1) {
            if (getItemCount() == 1) {
                notifyDataSetChanged();
            } else {
                notifyItemInserted(getItemCount() - 1);
            }
        } else {
            notifyItemRemoved(pos);
        }
    }
}
