/*
 * Shows the chosen organizations first and then the chosen users as avatars in one strip, indexing
 * users by position minus the organization count. Users are added and removed through this
 * adapter, with userId as the identity. Organizations are replaced as a whole list. A tap does not
 * remove the item locally but calls the shared view model's check methods with false; the page
 * observing that model updates this adapter.
 */
package com.zalvavo.module_chat.contract;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.PickedOrganizationBinding;
import com.zalvavo.module_chat.databinding.PickedUserBinding;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_lib.image.ImageEngine;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 选人页底部已选的组织和人员头像(组织在前), 点击头像取消选择
 */
public class PickedUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the picking page; taps are forwarded to it so the page's selection state stays
     * the single source of change.
     */
    private final OrganizationMemberListModel mViewModel;
    private final List<Employee_Record> mUsers = new ArrayList<>();
    private List<Organization> mOrganizations = new ArrayList<>();

    public PickedUserAdapter(OrganizationMemberListModel viewModel) {
        mViewModel = viewModel;
    }

    public List<Employee_Record> getUsers() {
        // Returns the live backing list, so a caller that edits it must also notify the adapter.
        return mUsers;
    }

    public List<Organization> getOrganizations() {
        return mOrganizations;
    }

    public void setOrganizations(List<Organization> organizations) {
        // A null argument becomes an empty list so the size lookups below never see null; a
        // non-null list is kept by reference.
        mOrganizations = organizations == null ? new ArrayList<>() : organizations;
        notifyDataSetChanged();
    }

    public void addUser(Employee_Record user) {
        for (Employee_Record record : mUsers) {
            // Duplicates are matched by userId. A stored record with a null userId never matches,
            // so a second user is still added next to it.
            if (record.getUserId() != null && record.getUserId().equals(user.getUserId())) {
                return;
            }
        }
        mUsers.add(user);
        notifyDataSetChanged();
    }

    public void removeUser(Employee_Record user) {
        Iterator<Employee_Record> iterator = mUsers.iterator();
        while (iterator.hasNext()) {
            Employee_Record record = iterator.next();
            // A record is removed when it is the same object or has the same non-null userId;
            // every matching record is dropped, not just the first.
            if (record == user || (record.getUserId() != null && record.getUserId().equals(user.getUserId()))) {
                iterator.remove();
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 1 organization and 2 users, position 0 uses the organization layout and
        // positions 1 and 2 use the user layout.
        return position < mOrganizations.size() ? R.layout.picked_organization : R.layout.picked_user;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == R.layout.picked_organization) {
            // An anonymous ViewHolder is enough because views are re-bound from holder.itemView on
            // each bind.
            return new RecyclerView.ViewHolder(PickedOrganizationBinding.inflate(inflater, parent, false).getRoot()) {
            };
        }
        return new RecyclerView.ViewHolder(PickedUserBinding.inflate(inflater, parent, false).getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < mOrganizations.size()) {
            Organization organization = mOrganizations.get(position);
            // Binding is rebuilt from the recycled view each time, and the click listener is
            // reset, so a recycled row never keeps the previous item.
            PickedOrganizationBinding binding = PickedOrganizationBinding.bind(holder.itemView);
            ImageEngine.getInstance().loadImage(holder.itemView.getContext(), R.drawable.icon_org_new, organization.avatar, binding.avatar);
            // 取消选择: 由页面的观察者把它移出已选
            holder.itemView.setOnClickListener(v -> mViewModel.checkOrganization(organization, false));
        } else {
            // Example: with 2 organizations, position 3 shows user index 1.
            Employee_Record user = mUsers.get(position - mOrganizations.size());
            PickedUserBinding binding = PickedUserBinding.bind(holder.itemView);
            ImageEngine.getInstance().loadAvatar(holder.itemView.getContext(), user.avatar, binding.avatar);
            holder.itemView.setOnClickListener(v -> mViewModel.checkUser(user, false));
        }
    }

    @Override
    public int getItemCount() {
        // The total must match the two lists used above; changing either list without a notify
        // call leaves this count out of step with the view.
        return mOrganizations.size() + mUsers.size();
    }
}
