/*
 * Renders one RecyclerView list in which all organizations come first and all users follow, each
 * row with a delete icon. Positions below getOrganizationCount() map to organizations, and the
 * rest map to users at that position minus the count; getItemViewType, onBindViewHolder and both
 * delete handlers rely on this split. Tapping delete moves an item from its display list into
 * deleteOrganizations or deleteUsers, which the hosting screen reads when the user confirms. The
 * organizations list is the caller's own object, while users is a list the adapter owns and fills
 * through addUsers.
 */
package com.zalvavo.module_chat.contract;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_lib.image.ImageEngine;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.utils.RouteUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectUserAdapter extends RecyclerView.Adapter {
    List<Organization> organizations;
    /**
     * Organizations the user removed, in tap order; nothing in this class clears it.
     */
    List<Organization> deleteOrganizations = new ArrayList<>();
    /**
     * Users removed by tapping delete, in tap order; removeUser does not add to this list.
     */
    List<Employee_Record> deleteUsers = new ArrayList<>();
    /**
     * Starts as an empty list from the constructor, so unlike organizations it is not null before
     * data arrives.
     */
    List<Employee_Record> users;
    private PickOrganizationMemberListFragmentModel pickUserViewModel;


    public PickOrganizationMemberListFragmentModel getPickUserViewModel() {
        return pickUserViewModel;
    }

    public SelectUserAdapter(PickOrganizationMemberListFragmentModel pickUserViewModel) {
        this.pickUserViewModel = pickUserViewModel;
        users = new ArrayList<>();
    }

    public List<Organization> getDeleteOrganizations() {
        return deleteOrganizations;
    }

    public List<Employee_Record> getDeleteUsers() {
        return deleteUsers;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is a layout id used only as a tag: picked_user selects the user row layout
        // and any other value selects the organization row. With two organizations, position 0
        // returns picked_organization, so an OrganizationViewHolder is built.
        if (viewType == R.layout.picked_user) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_picked_user_check, parent, false);
            return new UserViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_picked_organization_check, parent, false);
            return new OrganizationViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Must match the split in getItemViewType, or the holder cast fails; with 2 organizations
        // and 3 users, position 3 binds users.get(1).
        if (position < getOrganizationCount()) {
            ((OrganizationViewHolder) holder).bind(organizations.get(position));
        } else {
            ((UserViewHolder) holder).bind(users.get(position - getOrganizationCount()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getOrganizationCount()) {
            return R.layout.picked_organization;
        } else {
            return R.layout.picked_user;
        }
    }

    @Override
    public int getItemCount() {
        // A null organizations list contributes zero rows.
        return getOrganizationCount() + users.size();
    }

    public void setOrganizations(List<Organization> organizations) {
        // Stores the passed list itself, so delete taps also remove entries from the caller's
        // list.
        this.organizations = organizations;
        notifyDataSetChanged();
    }

    public void addUsers(List<Employee_Record> uiUserInfo) {
        // Appends instead of replacing, so repeated calls accumulate entries; the argument must
        // not be null.
        users.addAll(uiUserInfo);
        notifyDataSetChanged();
    }

    /**
     * Removes every user whose userId equals the given one, so duplicates are removed too. The
     * iterator's remove avoids ConcurrentModificationException, and each stored userId must be
     * non-null.
     */
    public void removeUser(Employee_Record uiUserInfo) {
        Iterator<Employee_Record> iterator = users.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().userId.equals(uiUserInfo.userId)) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    private int getOrganizationCount() {
        return organizations == null ? 0 : organizations.size();
    }

    /**
     * Organization row; its delete handler uses the row position directly, because organizations
     * occupy the first rows.
     */
    private class OrganizationViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPortrait;
        private ImageView ivDelete;
        private TextView tvName;

        private Organization organization;

        OrganizationViewHolder(View itemView) {
            super(itemView);
            ivPortrait = itemView.findViewById(R.id.iv_portrait);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            tvName = itemView.findViewById(R.id.tv_name);
            // getLayoutPosition is -1 (NO_POSITION) while a row is being removed, so the range
            // check stops a late tap from removing the wrong index. The item is recorded before it
            // is removed.
            ivDelete.setOnClickListener(view -> {
                int position = getLayoutPosition();
                if (position >= 0 && position < getOrganizationCount()) {
                    deleteOrganizations.add(organizations.get(position));
                    organizations.remove(position);
                    // A targeted removal notice lets the list animate only this row instead of
                    // rebinding everything.
                    notifyItemRemoved(position);
                }
            });
        }

        void bind(Organization organization) {
            this.organization = organization;
            tvName.setText(organization.getStruName());
            ImageEngine.getInstance().loadImage(itemView.getContext(), R.drawable.icon_org_new, organization.avatar, ivPortrait);
        }
    }

    private class UserViewHolder extends RecyclerView.ViewHolder {
        private RoundedImageView ivPortrait;
        private ImageView ivDelete;
        private TextView tvName;
        private Employee_Record uiUserInfo;
        private ImageView ivUserInfo;

        UserViewHolder(View itemView) {
            super(itemView);
            ivPortrait = itemView.findViewById(R.id.iv_portrait);
            ivDelete = itemView.findViewById(R.id.iv_delete);
            tvName = itemView.findViewById(R.id.tv_name);
            ivUserInfo = itemView.findViewById(R.id.iv_userInfo);
            ivUserInfo.setVisibility(View.VISIBLE);
            // Opens the profile of this row's user; the users index is the adapter position minus
            // the organization count, and the same userId is passed for both id arguments.
            ivUserInfo.setOnClickListener(view -> {
                RouteUtils.routeToUserInfoActivity(itemView.getContext(), users.get(getAdapterPosition() - getOrganizationCount()).getUserId(), users.get(getAdapterPosition() - getOrganizationCount()).getUserId());
            });
            ivDelete.setOnClickListener(view -> {
                // Converts the row position to an index into users; with 2 organizations, a tap on
                // row 4 deletes users.get(2).
                int position = getLayoutPosition() - getOrganizationCount();
                if (position >= 0 && position < users.size()) {
                    deleteUsers.add(users.get(position));
                    users.remove(position);
                    // Notifies with the row position, not the users index, because the adapter
                    // counts organizations first.
                    notifyItemRemoved(getLayoutPosition());
                }
            });
        }

        void bind(Employee_Record uiUserInfo) {
            this.uiUserInfo = uiUserInfo;
            tvName.setText(uiUserInfo.getUserName());
            ImageEngine.getInstance().loadAvatar(itemView.getContext(), uiUserInfo.avatar, ivPortrait);
        }
    }
}
