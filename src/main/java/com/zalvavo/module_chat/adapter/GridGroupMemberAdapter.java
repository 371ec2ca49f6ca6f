/*
 * Builds the group member grid: up to the limit of real member tiles, then optional add, delete
 * and more tiles in that fixed order. typeAt maps any grid position to one of these tile kinds
 * from the member count and the three flags, and getCount, getItem and getView all rely on it.
 * Taps go to a single listener, which receives the member, the add-or-delete choice or the more
 * request. The setters only store values, so the grid changes only after updateListView or another
 * notifyDataSetChanged.
 */
package com.zalvavo.module_chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.ProfileItemGridGroupMemberBinding;
import com.zalvavo.module_comm.dbimkit.model.GroupMember;
import com.zalvavo.module_lib.image.ImageEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * 群设置页的成员宫格: 前showMemberLimit个成员, 之后是添加、删除和更多
 */
public class GridGroupMemberAdapter extends BaseAdapter {

    /**
     * Tile kinds returned by typeAt; all tiles share one layout, and these values are not reported
     * as adapter view types.
     */
    private static final int TYPE_MEMBER = 0;
    private static final int TYPE_ADD = 1;
    private static final int TYPE_DELETE = 2;
    private static final int TYPE_MORE = 3;

    private final Context mContext;
    private final List<GroupMember> mMembers = new ArrayList<>();
    /**
     * Largest number of member tiles; members beyond it are not shown.
     */
    private int mShowMemberLimit;
    private boolean mAllowAddMember;
    private boolean mAllowDeleteMember;
    private boolean mHasMore;
    private OnItemClickedListener mOnItemClickedListener;

    public GridGroupMemberAdapter(Context context, int showMemberLimit) {
        mContext = context;
        mShowMemberLimit = showMemberLimit;
    }

    public void setAllowAddMember(boolean allowAddMember) {
        mAllowAddMember = allowAddMember;
    }

    public void setAllowDeleteMember(boolean allowDeleteMember) {
        mAllowDeleteMember = allowDeleteMember;
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    public void setShowMemberLimit(int showMemberLimit) {
        mShowMemberLimit = showMemberLimit;
    }

    public void setOnItemClickedListener(OnItemClickedListener listener) {
        mOnItemClickedListener = listener;
    }

    public void updateListView(List<GroupMember> members) {
        mMembers.clear();
        if (members != null) {
            mMembers.addAll(members);
        }
        notifyDataSetChanged();
    }

    /**
     * For example, 15 members with a limit of 10 give 10 tiles, and 3 members give 3.
     */
    private int memberCount() {
        return Math.min(mMembers.size(), mShowMemberLimit);
    }

    /**
     * Worked case with 10 member tiles, both flags on and mHasMore set: positions 0–9 are members,
     * 10 is add, 11 is delete and 12 is more. The post-decrement compares index to 0 first and
     * then shifts it past the add slot. With add off, the decrement is skipped, so delete sits at
     * index 0.
     */
    private int typeAt(int position) {
        int index = position - memberCount();
        if (index < 0) {
            return TYPE_MEMBER;
        }
        if (mAllowAddMember && index-- == 0) {
            return TYPE_ADD;
        }
        if (mAllowDeleteMember && index == 0) {
            return TYPE_DELETE;
        }
        // Any position past the add and delete slots is the more tile; getCount only counts it
        // when mHasMore is set.
        return TYPE_MORE;
    }

    @Override
    public int getCount() {
        return memberCount() + (mAllowAddMember ? 1 : 0) + (mAllowDeleteMember ? 1 : 0) + (mHasMore ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // Only member tiles have an item and the extra tiles return null; a member tile's position
        // equals its index in mMembers.
        return typeAt(position) == TYPE_MEMBER ? mMembers.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProfileItemGridGroupMemberBinding binding = convertView == null
                ? ProfileItemGridGroupMemberBinding.inflate(LayoutInflater.from(mContext), parent, false)
                : ProfileItemGridGroupMemberBinding.bind(convertView);
        int type = typeAt(position);
        // Visibility is set on every bind so a view recycled from the more tile gets its avatar
        // back.
        binding.profileIvGridMemberAvatar.setVisibility(type == TYPE_MORE ? View.GONE : View.VISIBLE);
        if (type == TYPE_MEMBER) {
            GroupMember member = mMembers.get(position);
            binding.profileIvGridTvUsername.setText(member.displayName());
            ImageEngine.getInstance().loadAvatar(mContext, member.getPortraitUri(), binding.profileIvGridMemberAvatar);
        } else if (type == TYPE_ADD) {
            binding.profileIvGridTvUsername.setText(R.string.chat_group_member_add);
            binding.profileIvGridMemberAvatar.setImageResource(R.drawable.chat_ic_member_add);
        } else if (type == TYPE_DELETE) {
            binding.profileIvGridTvUsername.setText(R.string.chat_group_member_delete);
            binding.profileIvGridMemberAvatar.setImageResource(R.drawable.chat_ic_member_delete);
        } else {
            binding.profileIvGridTvUsername.setText(R.string.chat_group_member_more);
        }
        // type and position are captured at bind time for this tap handler.
        binding.getRoot().setOnClickListener(v -> {
            if (mOnItemClickedListener == null) {
                return;
            }
            if (type == TYPE_MEMBER) {
                mOnItemClickedListener.onMemberClicked(mMembers.get(position));
            } else if (type == TYPE_MORE) {
                mOnItemClickedListener.onMoreClicked();
            } else {
                // Passes true for the add tile and false for the delete tile.
                mOnItemClickedListener.onAddOrDeleteMemberClicked(type == TYPE_ADD);
            }
        });
        return binding.getRoot();
    }

    /**
     * Tap callback set through setOnItemClickedListener; taps are dropped while none is set.
     */
    public interface OnItemClickedListener {
        void onAddOrDeleteMemberClicked(boolean isAddOrDelete);

        void onMemberClicked(GroupMember member);

        void onMoreClicked();
    }
}
