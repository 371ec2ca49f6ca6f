/*
 * RecyclerView adapter that shows one row per group with a name (highlighted against an optional
 * search string), a member count and an avatar. Clicks are passed to an OnGroupItemClickListener
 * as a new GroupEntity that carries only the id. The list reference given to updateData is stored
 * as is and the whole list is redrawn.
 */
package com.zalvavo.module_chat.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_lib.image.ImageEngine;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.listener.OnGroupItemClickListener;
import io.rong.imkit.utils.CharacterParser;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.VH> {
    /**
     * Highlight text passed to CharacterParser when names are bound; it takes effect on the next
     * bind, since setSearch does not notify.
     */
    private String search = "";
    private final OnGroupItemClickListener onGroupItemClickListener;
    private List<GroupEntity> data;

    public void setSearch(String search) {
        this.search = search;
    }

    public GroupListAdapter(OnGroupItemClickListener onGroupItemClickListener) {
        this.onGroupItemClickListener = onGroupItemClickListener;
        // Starting with an empty list lets getItemCount return 0 before any data arrives.
        this.data = new ArrayList<>();
    }

    /**
     * Replaces the backing list reference and redraws every row.
     */
    public void updateData(List<GroupEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_group_item_recycler, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        GroupEntity groupEntity = this.data.get(position);
        // A null entry leaves the recycled row's views as they were, and its click is ignored
        // below.
        if (groupEntity != null) {
            holder.tvName.setText(CharacterParser.getOmitColoredAll(24, search, groupEntity.getName(), 0, holder.tvName.getContext()));
            // Member count is wrapped in parentheses, e.g. 12 shows as "(12)".
            holder.tvNum.setText("(" + groupEntity.getMemberCount() + ")");
            ImageEngine.getInstance().loadAvatar(holder.itemView.getContext(), groupEntity.getPortraitUri(), holder.ivPortrait);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onGroupItemClickListener != null && groupEntity != null) {
                // Only the id is copied into the object handed to the listener; no other field of
                // the clicked entity is set on it.
                GroupEntity group = new GroupEntity();
                group.setId(groupEntity.getId());
                onGroupItemClickListener.onGroupClicked(group);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public static class VH extends RecyclerView.ViewHolder {
        public final LinearLayout ll_parent;
        public final CircleImageView ivPortrait;
        public final TextView tvName;
        public final TextView tvNum;

        public VH(View v) {
            super(v);
            ll_parent = v.findViewById(R.id.ll_parent);
            ivPortrait = v.findViewById(R.id.iv_portrait);
            tvName = v.findViewById(R.id.tv_member_name);
            tvNum = v.findViewById(R.id.tv_group_member_num);
        }
    }
}
