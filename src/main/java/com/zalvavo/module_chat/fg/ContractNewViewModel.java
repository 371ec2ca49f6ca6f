/*
 * Backs a contact directory browser whose screen reads ContactNavigationSnapshot values from
 * navigation(). Callers attach the API model once, then start a load; the root node comes from the
 * current user's post or user info, and a stack of entered child nodes forms the breadcrumb. Each
 * level change clears the current node and fires two requests, one for child organizations and one
 * for paged employees. Their LiveData observers write into the node held as the request target,
 * and two pending flags keep a loading row until both sides finish. A missing company id or a
 * loading state of 2 turns every snapshot into an error row until a load or retry clears the flag.
 */
package com.zalvavo.module_chat.fg;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_chat.contract.OrganizationMemberListFragmentModel;
import com.zalvavo.module_chat.fg.directory.ContactDirectoryRow;
import com.zalvavo.module_chat.fg.directory.ContactNavigationSnapshot;
import com.zalvavo.module_chat.fg.directory.ContactOrgNode;
import com.zalvavo.module_chat.fg.directory.ContactPersonRow;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.Employee;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.old.OldNetRepository;
import com.zalvavo.module_comm.utils.CommUtils;

import io.rong.imkit.listener.OnReplaceResultListener;
import io.rong.imkit.task.UserTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 通讯录目录 ViewModel：数据经 {@link OrganizationMemberListFragmentModel} 拉取，界面层仅消费 {@link #navigation()}。
 */
public class ContractNewViewModel extends CommViewModel {

    /**
     * Employee page size; a returned page at least this large is one of the conditions for
     * requesting the next page.
     */
    private static final int PAGE_SIZE = 200;

    private OldNetRepository mOldNetRepository;

    private final MutableLiveData<ContactNavigationSnapshot> navigation =
            new MutableLiveData<>();

    public MutableLiveData<ContactNavigationSnapshot> navigation() {
        return navigation;
    }

    private OrganizationMemberListFragmentModel apiModel;
    private Context appContext;
    /**
     * Makes attachOrganizationApi one-shot, so a second call cannot register duplicate observers
     * or swap the API model.
     */
    private boolean apiObserversRegistered;

    /**
     * Built lazily by ensureRootNode; null after a failure or retry reset, in which case
     * buildSnapshot shows only a placeholder row.
     */
    private ContactOrgNode root;
    /**
     * Entered child nodes, root excluded: empty means the root level, and the last element is the
     * current level, so breadcrumb index k (k >= 1) corresponds to stack element k - 1.
     */
    private final ArrayList<ContactOrgNode> stack = new ArrayList<>();

    /** 当前请求锚点（与 stack 栈顶对应，供 LiveData 回调中判断是否仍为当前层）。 */
    private ContactOrgNode organizationApplyTarget;
    private ContactOrgNode employeeApplyTarget;

    /**
     * Employee records gathered across pages for the current node; persons is rebuilt from this
     * list after every page.
     */
    private final ArrayList<Employee_Record> employeeAccum = new ArrayList<>();
    /** 组织与员工两路请求都返回前，避免中间一路把列表刷成空列表占位。 */
    private boolean pendingOrgDone;
    private boolean pendingEmpDone;
    /**
     * Only used to choose between the loading and the empty placeholder when the current level has
     * no rows.
     */
    private boolean fetchInFlight;
    /**
     * While set, response handlers drop incoming data and snapshots show the error row.
     */
    private boolean directoryLoadFailed;

    /**
     * 仅首次调用生效，注册对 {@link OrganizationMemberListFragmentModel} 的观察。
     */
    public void attachOrganizationApi(
            OrganizationMemberListFragmentModel api,
            LifecycleOwner owner,
            Context context) {
        if (apiObserversRegistered) {
            return;
        }
        apiObserversRegistered = true;
        apiModel = api;
        // Kept for constructing UserTask when employee avatars are replaced.
        appContext = context.getApplicationContext();

        api.getOrganizations().observe(owner, this::onOrganizationsResponse);
        api.getEmployees().observe(owner, this::onEmployeesResponse);
        api.showLoading().observe(owner, this::onShowLoadingState);
    }

    /**
     * 核对 company 并拉取当前层的直接下级组织与员工。
     */
    public void loadDirectoryFromNetwork() {
        // Before attachOrganizationApi there is no API model, so the call does nothing.
        if (apiModel == null) {
            return;
        }
        directoryLoadFailed = false;
        // ensureRootNode reports the failure itself when no company id is available.
        if (!ensureRootNode()) {
            return;
        }
        refreshCurrentLevel();
    }

    public void reportDirectoryLoadFailed() {
        // Clearing root and the stack makes the next load resolve the company again from
        // UserManager.
        root = null;
        directoryLoadFailed = true;
        stack.clear();
        fetchInFlight = false;
        pendingOrgDone = false;
        pendingEmpDone = false;
        emitSnapshot();
    }

    /** 列表/面包屑重试：重新走 company + 当前层 API。 */
    public void retryLoadDirectory() {
        directoryLoadFailed = false;
        // Clearing root forces the company to be re-read instead of reusing the previous root
        // node.
        root = null;
        stack.clear();
        employeeAccum.clear();
        loadDirectoryFromNetwork();
    }

    /**
     * 用户点击组织进入下一层：只向该节点请求直接下级组织与直接员工。
     */
    public void navigateIntoOrg(ContactOrgNode node) {
        if (node == null) {
            return;
        }
        // The node's old children are discarded by refreshCurrentLevel before its level is
        // refetched.
        stack.add(node);
        refreshCurrentLevel();
    }

    /** 面包屑点击。 */
    public void onBreadcrumbClick(int segmentIndex) {
        // Index 0 is always the root crumb, so the whole stack is dropped.
        if (segmentIndex == 0) {
            stack.clear();
            refreshCurrentLevel();
            return;
        }
        // The last crumb has index stack.size() and is already the current level, so it triggers
        // no refetch.
        if (segmentIndex >= stack.size()) {
            return;
        }
        // Example: crumbs [Root, A, B, C] with stack [A, B, C]; clicking index 2 clears subList(2,
        // 3), leaving [A, B] so B, the clicked crumb, becomes current.
        stack.subList(segmentIndex, stack.size()).clear();
        refreshCurrentLevel();
    }

    /** 当前层级逻辑节点（面包屑末段）。 */
    private ContactOrgNode currentNode() {
        if (root == null) {
            return null;
        }
        return stack.isEmpty() ? root : stack.get(stack.size() - 1);
    }

    private boolean ensureRootNode() {
        if (root != null) {
            return true;
        }
        final String id;
        final String name;
        // The company id and name come from the current post when isInParty is true, otherwise
        // from the user info.
        if (CommUtils.isInParty()) {
            UserPost post = UserManager.getInstance().getCurrentUserPost();
            id = post != null ? post.getCompanyId() : "";
            name = post != null ? post.getCompanyName() : "";
        } else {
            id = UserManager.getInstance().getUserInfo().getOrganizationId();
            name = UserManager.getInstance().getUserInfo().getOrganizationName();
        }
        if (TextUtils.isEmpty(id)) {
            reportDirectoryLoadFailed();
            return false;
        }
        // A blank company name falls back to the default directory title.
        String rootName = TextUtils.isEmpty(name) ? "通讯录" : name;
        root = new ContactOrgNode(id, rootName);
        return true;
    }

    private void refreshCurrentLevel() {
        if (apiModel == null || root == null) {
            return;
        }
        ContactOrgNode node = currentNode();
        if (node == null) {
            return;
        }
        // Responses are written into whichever node these fields hold when they arrive.
        organizationApplyTarget = node;
        employeeApplyTarget = node;
        pendingOrgDone = false;
        pendingEmpDone = false;
        fetchInFlight = true;
        // Emptying the node before emitting makes the snapshot show the loading row instead of
        // stale rows.
        node.subOrgs.clear();
        node.persons.clear();
        employeeAccum.clear();
        emitSnapshot();

        // 根层不传 flag；进入子组织时传入 inParty 值
        String flag = stack.isEmpty() ? "" : CommUtils.getInPartyValue();
        apiModel.getStruByParentId(node.id, flag);
        // Employee paging always restarts at page 1 for a new level.
        apiModel.getUsersByParentId(node.id, "", "", PAGE_SIZE, 1);
    }

    private void onOrganizationsResponse(List<Organization> organizations) {
        final ContactOrgNode target = organizationApplyTarget;
        if (target == null || directoryLoadFailed) {
            return;
        }
        directoryLoadFailed = false;
        // A null list is treated as empty, which still completes the organization side.
        List<Organization> list =
                organizations != null ? filterOrganizations(organizations) : Collections.emptyList();
        target.subOrgs.clear();
        for (Organization o : list) {
            // Entries without an id are skipped; a blank name is stored as an empty string.
            if (o == null || TextUtils.isEmpty(o.getStruId())) {
                continue;
            }
            String name = !TextUtils.isEmpty(o.getStruName()) ? o.getStruName() : "";
            target.subOrgs.add(new ContactOrgNode(o.getStruId(), name));
        }
        pendingOrgDone = true;
        updateFetchInFlight();
        emitSnapshot();
    }

    /**
     * Maps the current post's department structure type to a label; only the listed codes yield
     * one, any other value or a missing post gives an empty string.
     */
    private String getUserStruType() {
        UserPost post = UserManager.getInstance().getCurrentUserPost();
        if (post == null || TextUtils.isEmpty(post.getDeptStruType())) {
            return "";
        }
        String type = post.getDeptStruType();
        if (TextUtils.equals(type, "0206") || TextUtils.equals(type, "0301")) {
            return "分包商";
        } else if (TextUtils.equals(type, "0303")) {
            return "业主";
        }
        return "";
    }

    /**
     * With a label, keeps organizations whose name equals it; if none match, the unfiltered list
     * is returned, so filtering never empties a non-empty list. Example: names [X, Y] with label X
     * give [X]; names [Y, Z] stay [Y, Z].
     */
    private List<Organization> filterOrganizations(List<Organization> organizations) {
        String type = getUserStruType();
        if (TextUtils.isEmpty(type)) {
            return organizations;
        } else {
            List<Organization> list = new ArrayList<>();
            for (Organization organization : organizations) {
                if (TextUtils.equals(type, organization.getStruName())) {
                    list.add(organization);
                }
            }
            return !list.isEmpty() ? list : organizations;
        }
    }

    private void onEmployeesResponse(Employee employeeSnapshot) {
        final ContactOrgNode target = employeeApplyTarget;
        if (target == null || appContext == null || directoryLoadFailed) {
            return;
        }
        // A null response ends the employee side without touching persons.
        if (employeeSnapshot == null) {
            pendingEmpDone = true;
            updateFetchInFlight();
            emitSnapshot();
            return;
        }
        final int pageSnapshot = employeeSnapshot.getCurrent();
        // A first page restarts accumulation so records from an earlier level or load are not
        // kept.
        if (pageSnapshot <= 1) {
            employeeAccum.clear();
        }
        final List<Employee_Record> records =
                employeeSnapshot.getRecords() != null
                        ? employeeSnapshot.getRecords()
                        : Collections.emptyList();
        // Captured so the avatar callback can recognise a result that belongs to a level the user
        // has since left.
        final String anchorStruId = target.id;

        // An empty page rebuilds persons from what was already gathered (nothing, on page 1) and
        // ends the employee side.
        if (records.isEmpty()) {
            applyAccumulatedPersons(target);
            pendingEmpDone = true;
            updateFetchInFlight();
            emitSnapshot();
            return;
        }

        UserTask task = new UserTask(appContext);
        task.replaceAvatar(
                records,
                new OnReplaceResultListener() {
                    @Override
                    public void replaceResult(List<Employee_Record> result) {
                        ContactOrgNode t = employeeApplyTarget;
                        // If the employee target changed to another node, this page is discarded.
                        if (t == null || !TextUtils.equals(t.id, anchorStruId)) {
                            return;
                        }
                        employeeAccum.addAll(result);
                        applyAccumulatedPersons(t);
                        // 已累计人数未达 total 且本页满页时继续拉取下一页
                        boolean isEnd =
                                !(employeeAccum.size() < employeeSnapshot.getTotal()
                                        && result.size() >= PAGE_SIZE
                                        && apiModel != null);
                        if (isEnd) {
                            pendingEmpDone = true;
                            updateFetchInFlight();
                        }
                        emitSnapshot();
                        if (!isEnd) {
                            // That response comes back through onEmployeesResponse; a reported
                            // current page above 1 appends to the accumulator instead of resetting
                            // it.
                            apiModel.getUsersByParentId(
                                    anchorStruId, "", "", PAGE_SIZE, pageSnapshot + 1);
                        }
                    }
                });
    }

    private void updateFetchInFlight() {
        // Loading lasts until both the organization and the employee side have finished.
        fetchInFlight = !pendingOrgDone || !pendingEmpDone;
    }

    private void applyAccumulatedPersons(ContactOrgNode target) {
        // Rebuilding from the whole accumulator means repeated calls never duplicate persons.
        target.persons.clear();
        for (Employee_Record r : employeeAccum) {
            target.persons.add(ContactPersonRow.fromEmployeeRecord(r));
        }
    }

    private void onShowLoadingState(Integer state) {
        if (state == null) {
            return;
        }
        // State 1 clears the failure flag; state 2 sets it and stops loading; any other value is
        // ignored.
        if (state == 1) {
            directoryLoadFailed = false;
        }
        if (state == 2) {
            directoryLoadFailed = true;
            fetchInFlight = false;
            pendingOrgDone = false;
            pendingEmpDone = false;
            emitSnapshot();
        }
    }

    private void emitSnapshot() {
        // setValue is LiveData's main-thread setter, so every emitting path expects to run on the
        // main thread.
        navigation.setValue(buildSnapshot());
    }

    private ContactNavigationSnapshot buildSnapshot() {
        // Precedence: failure first, then no root, then the rows of the current level.
        if (directoryLoadFailed) {
            List<ContactDirectoryRow> rows = new ArrayList<>();
            rows.add(ContactDirectoryRow.errorListPlaceholder());
            return new ContactNavigationSnapshot(
                    "通讯录",
                    Collections.singletonList("通讯录"),
                    rows);
        }
        if (root == null) {
            List<ContactDirectoryRow> rows = new ArrayList<>();
            rows.add(ContactDirectoryRow.emptyListPlaceholder());
            return new ContactNavigationSnapshot(
                    "通讯录",
                    Collections.singletonList("通讯录"),
                    rows);
        }
        ContactOrgNode current = stack.isEmpty() ? root : stack.get(stack.size() - 1);
        List<String> crumb = new ArrayList<>();
        crumb.add(root.name);
        for (ContactOrgNode n : stack) {
            crumb.add(n.name);
        }
        List<ContactDirectoryRow> rows = new ArrayList<>();
        // Child organizations come before persons in the list.
        for (ContactOrgNode sub : current.subOrgs) {
            rows.add(ContactDirectoryRow.org(sub));
        }
        for (ContactPersonRow p : current.persons) {
            rows.add(ContactDirectoryRow.person(p));
        }
        // Partial results are shown while the other request is still pending; the loading row
        // appears only when nothing is available yet.
        if (fetchInFlight && rows.isEmpty()) {
            rows.add(ContactDirectoryRow.loadingListPlaceholder());
        } else if (rows.isEmpty()) {
            rows.add(ContactDirectoryRow.emptyListPlaceholder());
        }
        String title = TextUtils.isEmpty(current.name) ? root.name : current.name;
        return new ContactNavigationSnapshot(title, crumb, rows);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // With apiModel null, later loads and level refreshes return early and employee paging
        // stops, since continuing requires a non-null API model.
        apiModel = null;
        appContext = null;
    }
    public void ermLogin(String id){
        // The repository is created on first use and reused; it does not touch the directory
        // state.
        if(mOldNetRepository == null){
            mOldNetRepository = new OldNetRepository();
        }
        mOldNetRepository.ermLogin(id);
    }
}
