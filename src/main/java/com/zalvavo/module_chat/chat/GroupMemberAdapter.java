/*
 * Binds a list of group members to rows that show an avatar, a name and a label, and reports row
 * taps to a listener by position. The name is the group nickname, or the member name when the
 * nickname is empty. The label is hidden for role 1 and shown for any other role. setDatas only
 * stores the caller's list, so the caller must notify the adapter after setting or changing it.
 */
package com.zalvavo.module_chat.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.dbimkit.model.GroupMember;
import com.zalvavo.module_lib.image.ImageEngine;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference and null until setDatas is called; getItemCount then returns 0, so
     * onBindViewHolder never reads a null list.
     */
    private List<GroupMember> datas;
    private OnItemClickListener onItemClickListener;

    public GroupMemberAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_adapter_group_member, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GroupMember member = datas.get(position);
        // The position is read when the row is tapped, not captured at bind time, so a row that
        // has moved since binding still reports where it is now.
        holder.ll_parent.setOnClickListener(view -> {
            if (null != onItemClickListener) {
                onItemClickListener.onItemClick(holder.getLayoutPosition());
            }
        });
        ImageEngine.getInstance().loadAvatar(context, member.getPortraitUri(), holder.civ_avatar);

        // A null or empty nickname falls back to the member name, e.g. nickname "" shows
        // getName().
        if (TextUtils.isEmpty(member.getGroupNickName())) {
            holder.tv_name.setText(member.getName());
        } else {
            holder.tv_name.setText(member.getGroupNickName());
        }
        // Both branches set visibility because holders are recycled; without the VISIBLE branch a
        // row reused from a role-1 member would keep the label hidden.
        if (member.getRole() == 1) {
            holder.tv_master.setVisibility(View.GONE);
        } else {
            holder.tv_master.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDatas(List<GroupMember> datas) {
        this.datas = datas;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_parent;
        RoundedImageView civ_avatar;
        TextView tv_name, tv_master;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_parent = itemView.findViewById(R.id.ll_parent);
            civ_avatar = itemView.findViewById(R.id.civ_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_master = itemView.findViewById(R.id.tv_master);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public static class Data {
        public String name;
        public String url;
    }
}
