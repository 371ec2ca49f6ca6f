/*
 * Shows an organization's children as one flat list, with sub-organizations first and employees
 * after them. Every position is mapped back to its source list by comparing it with the number of
 * sub-organizations. That single offset picks the view type, the holder class, the bound object
 * and the click callback, so all four stay in step. The search keyword is passed into every bind
 * so holders can highlight it.
 */
package com.zalvavo.module_chat.contract;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.contract.viewholder.EmployeeViewHolder;
import com.zalvavo.module_chat.contract.viewholder.OrganizationEntityViewHolder;
import com.zalvavo.module_chat.contract.viewholder.OrganizationViewHolder;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.model.OrganizationEx;

/**
 * 组织成员列表: 前面是下级组织, 后面是人员; 搜索时高亮关键字
 */
public class OrganizationMemberListAdapter extends RecyclerView.Adapter<OrganizationEntityViewHolder> {

    /**
     * May be null; the count helpers treat a null value or null lists as empty.
     */
    private OrganizationEx organizationEx;
    private OnOrganizationMemberClickListener onOrganizationMemberClickListener;
    private String search = "";

    public OrganizationMemberListAdapter(OnOrganizationMemberClickListener listener) {
        onOrganizationMemberClickListener = listener;
    }

    public void setOrganizationEx(OrganizationEx organizationEx) {
        // Only stores the reference, so the caller must notify the adapter after replacing the
        // data.
        this.organizationEx = organizationEx;
    }

    public void setOnOrganizationMemberClickListener(OnOrganizationMemberClickListener listener) {
        onOrganizationMemberClickListener = listener;
    }

    public void setSearch(String search) {
        // Null is stored as an empty string, so holders always receive a non-null keyword.
        this.search = search == null ? "" : search;
    }

    private int subOrganizationCount() {
        return organizationEx == null || organizationEx.subOrganizations == null ? 0 : organizationEx.subOrganizations.size();
    }

    private int employeeCount() {
        return organizationEx == null || organizationEx.employees == null ? 0 : organizationEx.employees.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so onCreateViewHolder can inflate it directly.
        // Example: with 2 sub-organizations, positions 0 and 1 use the organization layout and
        // position 2 onward use the employee layout.
        return position < subOrganizationCount() ? R.layout.contract_item_organization : R.layout.contract_item_employee;
    }

    @NonNull
    @Override
    public OrganizationEntityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // The holder class follows the layout, which guarantees onBindViewHolder later passes an
        // Organization to an OrganizationViewHolder and an Employee_Record to an
        // EmployeeViewHolder.
        OrganizationEntityViewHolder holder = viewType == R.layout.contract_item_organization
                ? new OrganizationViewHolder(view) : new EmployeeViewHolder(view);
        view.setOnClickListener(v -> {
            // The position is read at click time rather than captured at creation, because holders
            // are recycled. NO_POSITION covers a click during a pending layout change.
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || onOrganizationMemberClickListener == null) {
                return;
            }
            if (position < subOrganizationCount()) {
                onOrganizationMemberClickListener.onOrganizationClick(organizationEx.subOrganizations.get(position));
            } else {
                // Example: with 2 sub-organizations and 3 employees, a click at position 3 gives
                // employee index 3 - 2 = 1.
                onOrganizationMemberClickListener.onEmployeeClick(organizationEx.employees.get(position - subOrganizationCount()));
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull OrganizationEntityViewHolder holder, int position) {
        // Each call hands the current keyword to the holder, so a changed search shows up once the
        // rows are rebound.
        if (position < subOrganizationCount()) {
            holder.onBind(organizationEx.subOrganizations.get(position), search);
        } else {
            holder.onBind(organizationEx.employees.get(position - subOrganizationCount()), search);
        }
    }

    @Override
    public int getItemCount() {
        // Example: 2 sub-organizations plus 3 employees gives 5 rows; a null organization gives 0.
        return subOrganizationCount() + employeeCount();
    }

    public interface OnOrganizationMemberClickListener {
        void onOrganizationClick(Organization organization);

        void onEmployeeClick(Employee_Record employee);
    }
}
