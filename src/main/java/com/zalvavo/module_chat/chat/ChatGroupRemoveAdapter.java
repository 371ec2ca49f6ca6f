/*
 * Shows group members in a RecyclerView as checkable rows with an avatar and a name, and lets a
 * tap flip each member's selected flag. The list is kept by reference from setDatas, so the
 * selection lives on the GroupMember objects themselves. onBindViewHolder copies that flag into
 * the checkbox. The row click writes the flag back and then reports the row position to the
 * optional OnItemCheckChangeListener.
 */
package com.zalvavo.module_chat.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.dbimkit.model.GroupMember;
import com.zalvavo.module_lib.image.ImageEngine;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatGroupRemoveAdapter extends RecyclerView.Adapter<ChatGroupRemoveAdapter.ViewHolder> {
    private List<GroupMember> datas;
    private Context context;

    public static class Data {
        public boolean select;
        public String url;
        public String name;
    }

    public ChatGroupRemoveAdapter(Context context) {
        this.context = context;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_parent;
        CheckBox cb;
        CircleImageView civ_avatar;
        TextView tv_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_parent = itemView.findViewById(R.id.ll_parent);
            cb = itemView.findViewById(R.id.cb);
            civ_avatar = itemView.findViewById(R.id.civ_avatar);
            tv_name = itemView.findViewById(R.id.tv_name);
        }

    }

    @NonNull
    @Override
    public ChatGroupRemoveAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_adapter_group_remove, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChatGroupRemoveAdapter.ViewHolder holder, int position) {
        GroupMember data = datas.get(position);
        // The checkbox mirrors the model flag on every bind, so a recycled holder never keeps the
        // previous member's tick.
        holder.cb.setChecked(data.isSelected());
        ImageEngine.getInstance().loadAvatar(context, data.getPortraitUri(), holder.civ_avatar);
        // The group nickname is used when set; TextUtils.isEmpty treats a null or empty nickname
        // alike, and either falls back to the account name.
        if(!TextUtils.isEmpty(data.getGroupNickName())){
            holder.tv_name.setText(data.getGroupNickName());
        }else{
            holder.tv_name.setText(data.getName());
        }
        // The whole row takes the tap. The flag becomes the inverse of what the checkbox shows
        // now, so a checked box gives false, but the checkbox itself is not changed here and shows
        // the new state only when the row is bound again. getLayoutPosition is read at click time,
        // so the reported index reflects moves made after binding.
        holder.ll_parent.setOnClickListener(v -> {
            data.setSelected(!holder.cb.isChecked());
            if (onItemCheckChangeListener != null) {
                onItemCheckChangeListener.onItemCheckChange(holder.getLayoutPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached to its RecyclerView before
        // setDatas is called.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Stores the caller's list itself without notifying; call a notify method afterwards to
     * redraw, and later edits to that list appear on the next bind.
     */
    public void setDatas(List<GroupMember> datas) {
        this.datas = datas;
    }

    public interface OnItemCheckChangeListener {
        void onItemCheckChange(int position);
    }

    /**
     * Optional; while it is null, taps still flip the flag but no one is told.
     */
    private OnItemCheckChangeListener onItemCheckChangeListener;

    public void setOnItemCheckChangeListener(OnItemCheckChangeListener onItemCheckChangeListener) {
        this.onItemCheckChangeListener = onItemCheckChangeListener;
    }
}
