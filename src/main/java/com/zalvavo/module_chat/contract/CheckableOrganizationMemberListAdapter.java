/*
 * Backs a checkable RecyclerView for one organization level. Its sub-organizations come first,
 * then its employees, and positions past the sub-organization count map to employee indices.
 * Selection is kept in two maps, keyed by user id and by structure id. Each row tap, select-all,
 * clear or status update writes these maps, tells the click listener and refreshes rows, and
 * binding reads the maps to draw each checkbox. setOrganizationEx must be called before clear,
 * updateAllSelectUserStatus or getEmployees, because they read the data directly.
 */
package com.zalvavo.module_chat.contract;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.contract.viewholder.OrganizationEntityViewHolder;
import com.zalvavo.module_chat.contract.viewholder.OrganizationViewHolder;
import com.zalvavo.module_chat.contract.viewholder.PickEmployeeViewHolder;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.model.OrganizationEx;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_lib.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckableOrganizationMemberListAdapter extends RecyclerView.Adapter<OrganizationEntityViewHolder> {

    private OrganizationEx organizationEx;//数据
    private OnOrganizationMemberClickListener onOrganizationMemberClickListener;//点击回调函数
    /**
     * Passed unchanged to every holder's onBind; empty until setSearch is called.
     */
    private String search = ""; //搜索

    private String memberIds;
    private Map<String, Employee_Record> checkedMembers;//已选中的用户集合
    private Map<String, Organization> checkedOrganizations;//已选中的机构集合
    /**
     * A value of 1 hides employee checkboxes in onBindViewHolder, leaving the row tap as the only
     * way to choose.
     */
    private int selectMaxCount;
    /**
     * Must be non-null, because binding an organization row calls equals on it; "select_user"
     * hides the organization checkboxes.
     */
    private String selectContactType;

    public CheckableOrganizationMemberListAdapter(String memberIds, int selectMaxCount, String selectContactType) {
        this.memberIds = memberIds;
        checkedMembers = new HashMap<>();
        checkedOrganizations = new HashMap<>();
        this.selectMaxCount = selectMaxCount;
        this.selectContactType = selectContactType;
    }

    public void setOrganizationEx(OrganizationEx organizationEx) {
        this.organizationEx = organizationEx;
    }

    public void setOnOrganizationMemberClickListener(OnOrganizationMemberClickListener onOrganizationMemberClickListener) {
        this.onOrganizationMemberClickListener = onOrganizationMemberClickListener;
    }

    public Map<String, Organization> getCheckedOrganizations() {
        return checkedOrganizations;
    }

    public Map<String, Employee_Record> getCheckedMembers() {
        return checkedMembers;
    }

    public void setCheckedMembers(Map<String, Employee_Record> checkedMembers) {
        // Replaces the map reference, so later ticks write into the caller's map and the caller
        // sees them.
        this.checkedMembers = checkedMembers;
    }

    public void setCheckedOrganizations(Map<String, Organization> checkedOrganizations) {
        this.checkedOrganizations = checkedOrganizations;
    }

    //初始化已选中的数据
    public void clear() {
        // Empties both maps, unticks each employee and sub-organization, reports each to the
        // listener as unchecked, then redraws all rows; organizationEx and its employees list must
        // be non-null.
        checkedMembers.clear();
        checkedOrganizations.clear();
        for (Employee_Record employeeRecord : organizationEx.employees
        ) {
            employeeRecord.setChecked(false);
            if (onOrganizationMemberClickListener != null)
                onOrganizationMemberClickListener.onEmployeeCheck(employeeRecord, false);
        }
        if (organizationEx.subOrganizations != null) {
            for (Organization organization : organizationEx.subOrganizations
            ) {
                organization.setChecked(false);
                if (onOrganizationMemberClickListener != null)
                    onOrganizationMemberClickListener.onOrganizationCheck(organization, false);
            }
        }
        notifyDataSetChanged();
    }

    //更新用户状态
    public void updateUserStatus(Employee_Record userInfo) {
        // Records the user's current checked flag in checkedMembers, then redraws only the
        // matching employee rows, shifted past the sub-organization rows: with 3
        // sub-organizations, employee index 2 is row 5.
        if (organizationEx == null || userInfo == null)
            return;
        if (userInfo.isChecked())
            checkedMembers.put(userInfo.getUserId(), userInfo);
        else
            checkedMembers.remove(userInfo.getUserId());


        if (organizationEx.employees != null && organizationEx.employees.size() > 0) {
            for (int i = 0; i < organizationEx.employees.size(); i++) {
                if (userInfo.userId.equals(organizationEx.employees.get(i).userId))
                    notifyItemChanged(subOrganizationCount() + i);
            }
        }
    }

    //改变点中的状态
    public void updateOrganizationStatus(Organization organization) {
        if (organizationEx == null || organization == null)
            return;
        // Besides updating the map, it copies the checked flag onto the adapter's own instance
        // with the same structure id, because the passed object may be a different instance.
        if (organization.isChecked())
            checkedOrganizations.put(organization.getStruId(), organization);
        else
            checkedOrganizations.remove(organization.getStruId());

        if (organizationEx.subOrganizations != null && organizationEx.subOrganizations.size() > 0) {
            for (int i = 0; i < organizationEx.subOrganizations.size(); i++) {
                if (organization.getStruId().equals(organizationEx.subOrganizations.get(i).getStruId())) {
                    organizationEx.subOrganizations.get(i).setChecked(organization.isChecked());
                    // Sub-organization rows start at position 0, so the list index is also the row
                    // position.
                    notifyItemChanged(i);
                }
            }
        }
    }

    //点击全选
    public void updateAllSelectUserStatus() {
        // Selects every enabled employee that is not yet selected, and every sub-organization that
        // is not flagged and whose type allows checking. Item flags are not set here; rows show
        // the selection because binding reads the maps.
        boolean needRefrash = false;

        if (organizationEx.employees != null && organizationEx.employees.size() > 0) {
            needRefrash = true;
            for (Employee_Record employeeRecord : organizationEx.employees
            ) {
                // The map check stops the listener from hearing a second tick for an employee that
                // is already selected.
                if (!employeeRecord.isChecked() && !checkedMembers.containsKey(employeeRecord.getUserId()) && employeeRecord.isEnble()) {
                    checkedMembers.put(employeeRecord.getUserId(), employeeRecord);
                    if (onOrganizationMemberClickListener != null)
                        onOrganizationMemberClickListener.onEmployeeCheck(employeeRecord, true);
                }
            }
        }

        if (organizationEx.subOrganizations != null && organizationEx.subOrganizations.size() > 0) {
            needRefrash = true;
            for (Organization organization : organizationEx.subOrganizations) {
                if (!organization.isChecked() && CommUtils.organizationCheckEnable(organization.getStruType())) {
                    checkedOrganizations.put(organization.getStruId(), organization);
                    if (onOrganizationMemberClickListener != null)
                        onOrganizationMemberClickListener.onOrganizationCheck(organization, true);
                } else {
                    // Sub-organizations that are already checked or not selectable are only
                    // logged.
                    LogUtil.E(organization.toString());
                }
            }
        }

        // Redraws whenever at least one list had entries, even if nothing new was selected.
        if (needRefrash)
            notifyDataSetChanged();

    }

    @Override
    public OrganizationEntityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view;
        final OrganizationEntityViewHolder holder;
        // getItemViewType returns layout ids, so the view type is also the layout to inflate.
        if (viewType == R.layout.contract_item_checkable_organization) {

            view = layoutInflater.inflate(R.layout.contract_item_checkable_organization, parent, false);
            holder = new OrganizationViewHolder(view);
            ImageView childOrganizationImageView = view.findViewById(R.id.childOrganizationImageView);
            childOrganizationImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOrganizationMemberClickListener != null) {
                        // Only organization rows have this arrow, so the layout position indexes
                        // subOrganizations directly.
                        int position = holder.getLayoutPosition();
                        onOrganizationMemberClickListener.onOrganizationClick(organizationEx.subOrganizations.get(position));
                    }
                }
            });

        } else {
            view = layoutInflater.inflate(R.layout.contract_item_checkable_employee, parent, false);
            holder = new PickEmployeeViewHolder(view);
        }
        final CheckBox checkBox = view.findViewById(R.id.checkbox);
        // 选中框
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only organization rows react here. The box has already flipped on the tap, so
                // its new state is reported, copied onto the item, mirrored in the map and
                // redrawn; without a listener nothing is recorded.
                int position = holder.getLayoutPosition();
                if (position < subOrganizationCount()) {
                    Organization organization = organizationEx.subOrganizations.get(position);
                    if (onOrganizationMemberClickListener != null) {
                        onOrganizationMemberClickListener.onOrganizationCheck(organization, checkBox.isChecked());
                        organization.setChecked(checkBox.isChecked());
                        if (checkBox.isChecked())
                            checkedOrganizations.put(organization.getStruId(), organization);
                        else
                            checkedOrganizations.remove(organization.getStruId());
                        notifyItemChanged(position);
                    }
                }
            }
        });
        // An employee's box passes its tap on to the row click below, which ticks it.
        checkBox.setClickable(viewType == R.layout.contract_item_checkable_organization);
        // 子部门 或者 员工
        view.setOnClickListener(v -> {
            // On an organization row the tap drills into that sub-organization through the
            // listener, which must be set. On an employee row it toggles the box and updates the
            // map and the listener.
            int position = holder.getAdapterPosition();
            if (position < subOrganizationCount()) {
                Organization organization = organizationEx.subOrganizations.get(position);
                onOrganizationMemberClickListener.onOrganizationClick(organization);
            } else {
                boolean newChecked = !checkBox.isChecked();
                checkBox.setChecked(newChecked);
                // Position minus the sub-organization count gives the employee index: with 2
                // sub-organizations, row 4 is employees[2]; the size check skips positions past
                // the list.
                if (organizationEx.employees.size() > (position - subOrganizationCount())) {
                    Employee_Record employeeRecord = organizationEx.employees.get(position - subOrganizationCount());
                    if (newChecked)
                        checkedMembers.put(employeeRecord.getUserId(), employeeRecord);
                    else
                        checkedMembers.remove(employeeRecord.getUserId());
                    if (onOrganizationMemberClickListener != null)
                        onOrganizationMemberClickListener.onEmployeeCheck(employeeRecord, newChecked);
                }

            }
        });
        return holder;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull final OrganizationEntityViewHolder holder, int position) {
        Object organizationEntity;
        CheckBox checkBox = holder.itemView.findViewById(R.id.checkbox);
        //通讯录首先是部门 然后是员工列表
        if (position < subOrganizationCount()) {
            organizationEntity = organizationEx.subOrganizations.get(position);
            Organization organization = (Organization) organizationEntity;
            // An organization's box reflects the map, not the item's own checked flag.
            checkBox.setChecked(this.checkedOrganizations.containsKey(organization.getStruId()));
            // Types that CommUtils.organizationCheckEnable rejects get a disabled box with the
            // un-enable drawable.
            Drawable drawable = CommUtils.organizationCheckEnable(organization.getStruType())
                    ? checkBox.getContext().getResources().getDrawable(R.drawable.cb_selector_bc) :
                    checkBox.getContext().getResources().getDrawable(R.drawable.contact_selected_un_enable);
            checkBox.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            checkBox.setEnabled(CommUtils.organizationCheckEnable(organization.getStruType()));
            // When only users are chosen, organization boxes are hidden, but the row can still be
            // tapped to drill down unless it is checked.
            if (selectContactType.equals("select_user"))
                checkBox.setVisibility(View.GONE);
            else
                checkBox.setVisibility(View.VISIBLE);


        } else {
            checkBox.setVisibility(View.VISIBLE);
            organizationEntity = organizationEx.employees.get(position - subOrganizationCount());
            Employee_Record employeeRecord = (Employee_Record) organizationEntity;
            // Disabled employees are drawn ticked whatever the map holds; enabled ones show
            // whether checkedMembers has their user id.
            if (organizationEx.employees.size() > (position - subOrganizationCount()) && !organizationEx.employees.get(position - subOrganizationCount()).isEnble()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(this.checkedMembers.containsKey(employeeRecord.getUserId()));
            }
            if (organizationEx.employees.get(position - subOrganizationCount()).isEnble()) {
                checkBox.setBackgroundResource(R.drawable.cb_selector_bc);
            } else {
                checkBox.setBackgroundResource(R.drawable.cb_selector_bc_grey);
            }
            // With single selection the box is hidden, but the row tap still toggles it and
            // records the choice.
            if (selectMaxCount == 1)
                checkBox.setVisibility(View.GONE);
            else
                checkBox.setVisibility(View.VISIBLE);
        }
        //根据类型绑定holder  控制选择
        if (holder instanceof PickEmployeeViewHolder) {
            // A disabled row does not deliver clicks, so disabled employees cannot be toggled.
            if (organizationEx.employees.size() > (position - subOrganizationCount()))
                holder.itemView.setEnabled(organizationEx.employees.get(position - subOrganizationCount()).isEnble());
        } else if (holder instanceof OrganizationViewHolder) {
            // A checked sub-organization disables its row and its drill-down arrow, so a branch
            // that is already selected cannot be opened.
            holder.itemView.setEnabled(!checkedOrganizations.containsKey(organizationEx.subOrganizations.get(position).getStruId()));
            ((OrganizationViewHolder) holder).childOrganizationImageView.setEnabled(!checkedOrganizations.containsKey(organizationEx.subOrganizations.get(position).getStruId()));
        }
        // The holder draws the entity and receives the current search text.
        holder.onBind(organizationEntity, search);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < subOrganizationCount()) {
            return R.layout.contract_item_checkable_organization;
        } else {
            return R.layout.contract_item_checkable_employee;
        }
    }

    @Override
    public int getItemCount() {
        // With no data the list is empty; the position helpers assume organizationEx is set, which
        // holds once this reports rows.
        if (organizationEx == null) {
            return 0;
        }

        return subOrganizationCount() + employeeCount();
    }

    private int subOrganizationCount() {
        // A null list counts as zero, so on a level without sub-organizations the employees start
        // at position 0.
        return organizationEx.subOrganizations == null ? 0 : organizationEx.subOrganizations.size();
    }

    private int employeeCount() {
        return organizationEx.employees == null ? 0 : organizationEx.employees.size();
    }

    //获取data员工list
    public List<Employee_Record> getEmployees() {
        // Returns the live list, which may be null.
        return organizationEx.employees;
    }

    //获取data机构list
    public List<Organization> getOrganizations() {

        // Never returns null: missing data gives a new empty list, otherwise the live list itself.
        if (organizationEx == null || organizationEx.subOrganizations == null) {
            return new ArrayList<>();
        }
        return organizationEx.subOrganizations;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    /**
     * Callbacks for drilling into a sub-organization and for tick changes on employees and
     * organizations.
     */
    interface OnOrganizationMemberClickListener {
        void onOrganizationClick(Organization organization);

        void onEmployeeCheck(Employee_Record employee, boolean checked);

        void onOrganizationCheck(Organization organization, boolean checked);
    }
}
