/*
 * Robolectric tests that drive the chat module's contact directory, people picker, group list and
 * group management screens against the stub backend, each first signing in as a fixture user. A
 * test opens screens through intents or ARouter routes, waits for expected text, taps rows and
 * buttons, and then checks two things: what the screens show, and what the backend holds, read
 * back through the group detail and member list calls. Some tests keep earlier screens open so
 * they can check that those screens follow a later change, such as a member grid after an add or a
 * removal. The stub backend is stopped after every test.
 */
package com.zalvavo.module_chat;

import static com.zalvavo.module_chat.ChatScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.AppTestSupport;
import com.zalvavo.module_chat.activity.ChatGroupSettingActivity;
import com.zalvavo.module_chat.activity.ChatModifyGroupNameActivity;
import com.zalvavo.module_chat.activity.GroupManageActivity;
import com.zalvavo.module_chat.activity.GroupMemberActivity;
import com.zalvavo.module_chat.activity.QrCodeJoinGroupctivity;
import com.zalvavo.module_chat.contract.NewOrganizationMemberListActivity;
import com.zalvavo.module_chat.contract.NewPickOrganizationMemberListActivity;
import com.zalvavo.module_chat.contract.OrganizationMemberListFragmentModel;
import com.zalvavo.module_chat.contract.SearchOrganizationMemberListActivity;
import com.zalvavo.module_chat.group.GroupListActivity;
import com.zalvavo.module_chat.group.SearchGroupListActivity;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.model.GroupDetailBean;
import com.zalvavo.module_comm.model.GroupMemberBean;
import com.zalvavo.module_comm.net.RetrofitHelper;
import com.zalvavo.module_comm.provider.IChatProvider;
import com.zalvavo.module_comm.repository.NetRepositoryImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.rong.imkit.activity.ConversationActivity;
import io.rong.imlib.model.Conversation;
import stub.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/** Contacts and groups on the backend and IM stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class ContactsGroupsTest {

    /**
     * JUnit runs this after each test, failed ones included, so no test leaves the stub backend
     * running for the next.
     */
    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Builds the intent that the group screens read: the group id under target_id and the GROUP
     * conversation type. One helper therefore serves the settings, rename, member, manage and
     * removal screens.
     */
    private static Intent group(Class<?> screen, String groupId) {
        return new Intent(MyApp.getApplication(), screen).putExtra("target_id", groupId)
                .putExtra("conversation_type", Conversation.ConversationType.GROUP);
    }

    private static GroupDetailBean detail(String groupId) {
        // The repository answers through a callback, so an AtomicReference carries the value back
        // to the test thread.
        AtomicReference<GroupDetailBean> detail = new AtomicReference<>();
        new NetRepositoryImpl(null).getGroupDetail(groupId, AppTestSupport.listener(detail));
        // Blocks until the callback has stored a detail; a reply that never comes leaves the test
        // waiting here rather than returning null.
        AppTestSupport.waitFor(() -> detail.get() != null);
        // Returns what the backend stored, not what a screen shows, so the asserts that use it
        // check persistence.
        return detail.get();
    }

    private static List<GroupMemberBean> members(String groupId) {
        AtomicReference<CommonBean<List<GroupMemberBean>>> result = new AtomicReference<>();
        // Reads the member list through the LiveData flavour of the API service.
        LiveData<CommonBean<List<GroupMemberBean>>> call = RetrofitHelper.getApiServiceLiveData().getGroupMemberList(groupId);
        // observeForever is used because the helper has no lifecycle owner; the first non-null
        // reply is what waitFor below looks for.
        call.observeForever(result::set);
        AppTestSupport.waitFor(() -> result.get() != null);
        // Only the data part of the CommonBean is returned, so callers compare sizes or user ids
        // directly.
        return result.get().getData();
    }

    /** The owner is the member whose isMaster is 0. */
    private static String owner(String groupId) {
        // Scans members in list order and stops at the first whose isMaster is 0.
        for (GroupMemberBean member : members(groupId)) {
            if (member.getIsMaster() == 0) {
                return member.getUserId();
            }
        }
        // Null when no member has isMaster 0; callers compare with "u06".equals(...), which stays
        // false on null until a transfer lands.
        return null;
    }

    @Test
    public void directoryOpensAChildOrganizationAndGoesBackUp() {
        signInAndConnect("xuming");
        // A bare AppCompatActivity hosts the contact fragment, so the tab is tested apart from any
        // main screen.
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The fragment is obtained through the IChatProvider service that ARouter resolves, the
        // same route other modules use.
        Fragment tab = ARouter.getInstance().navigation(IChatProvider.class).getContactFragment();
        // commitNow attaches the fragment synchronously, so its views exist before root is taken
        // on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = root(host);
        AppTestSupport.waitFor(() -> shows(root, "滨江大厦项目部"));
        // Opening a child unit replaces the list: its people appear and the sibling unit shown at
        // the top level disappears.
        tap(root, "工程管理部");
        AppTestSupport.waitFor(() -> shows(root, "李娜"));
        assertFalse(shows(root, "滨江大厦项目部"));
        // Tapping the parent level's name returns to it, which shows the top-level unit again.
        tap(root, "华东分公司");
        AppTestSupport.waitFor(() -> shows(root, "滨江大厦项目部"));
    }

    @Test
    public void directoryDropsTheReplyOfALevelLeftBeforeItCame() {
        signInAndConnect("xuming");
        // The model is used without any screen, so only its LiveData outputs are observed.
        OrganizationMemberListFragmentModel model = new OrganizationMemberListFragmentModel();
        List<String> shown = new ArrayList<>();
        List<Integer> done = new ArrayList<>();
        // Every organisation name the model publishes is recorded, so a late reply for o2 would
        // leave names in shown.
        model.getOrganizations().observeForever(list -> list.forEach(o -> shown.add(o.getStruName())));
        // Only loading state 1 is counted; both requests must reach it before the check.
        model.showLoading().observeForever(state -> { if (state == 1) done.add(state); });
        // 华东分公司 is left for 工程管理部, which has no sub-organizations, before its reply comes
        model.getStruByParentId("o2", "");
        model.getStruByParentId("o4", "");
        // Two entries in done mean both requests have settled.
        AppTestSupport.waitFor(() -> done.size() == 2);
        // Empty because o4 has no sub-organisations and the reply for o2 arrived after the level
        // had moved on and was dropped.
        assertEquals(List.of(), shown);
    }

    @Test
    public void memberListOpensSubOrganizationsAndProfiles() {
        signInAndConnect("zhangwei");
        // Opens the list through its ARouter path with struId o2 and its name, as other screens
        // do; the started intent is then built into the activity.
        ARouter.getInstance().build("/module_chat/contract/NewOrganizationMemberListActivity")
                .withString("struId", "o2").withString("struName", "华东分公司").navigation();
        Activity activity = open(NewOrganizationMemberListActivity.class, nextStarted());
        View root = root(activity);
        // The unit's own people and its sub-organisations appear in the same list.
        AppTestSupport.waitFor(() -> shows(root, "徐明") && shows(root, "地铁三号线项目部"));
        tap(root, "徐明");
        Intent profile = nextStarted();
        // A person's row starts the user profile screen with that person's id under user_id, u11
        // for this row.
        assertTrue(profile.getComponent().getClassName().endsWith("ChatUserInfoActivity"));
        assertEquals("u11", profile.getStringExtra("user_id"));

        // A sub-organisation row opens in place within the same activity, which is why the back
        // key below is tested rather than a new screen.
        tap(root, "滨江大厦项目部");
        AppTestSupport.waitFor(() -> shows(root, "陈静"));
        // Back steps up one level inside the activity instead of closing it, so the parent's
        // person shows again and the child's is gone.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppTestSupport.waitFor(() -> shows(root, "徐明") && !shows(root, "陈静"));
    }

    @Test
    public void searchFindsPeopleAndOrganizationsOrShowsEmpty() {
        signInAndConnect("zhangwei");
        Activity activity = open(SearchOrganizationMemberListActivity.class, new Intent(MyApp.getApplication(), SearchOrganizationMemberListActivity.class));
        View root = root(activity);
        // The screen has a single EditText, its search box, which find returns.
        EditText input = find(root, EditText.class);
        // organisations are searched within the user's own units
        input.setText("办公室");
        // later() is called after each setText so the search triggered by the text change can run
        // before the wait.
        later();
        AppTestSupport.waitFor(() -> shows(root, "集团办公室"));
        // the organisation found opens under a breadcrumb of its path, one segment a unit
        tap(root, "集团办公室");
        // The organisation hit starts the member list for that unit.
        View unit = root(open(NewOrganizationMemberListActivity.class, nextStarted()));
        // Tapping the top segment of the breadcrumb moves the list to that unit, whose child unit
        // then appears.
        tap(unit, "中建示范集团");
        AppTestSupport.waitFor(() -> shows(unit, "华东分公司"));
        // The same box also finds people; their job title in the results confirms the person row.
        input.setText("王芳");
        later();
        AppTestSupport.waitFor(() -> shows(root, "行政主管"));
        input.setText("查无此人");
        later();
        // An unknown name shows the empty view, and the previous person result must be gone, not
        // left above it.
        AppTestSupport.waitFor(() -> shows(root, "暂无数据") && !shows(root, "行政主管"));
    }

    @Test
    public void pickPeopleShowsThemPickedAndHandsTheChoiceBack() {
        signInAndConnect("zhangwei");
        // select_user mode picks people only; the result goes back to the caller instead of
        // starting a chat.
        Intent intent = new Intent(MyApp.getApplication(), NewPickOrganizationMemberListActivity.class).putExtra("contact_select_type", "select_user");
        Activity activity = Robolectric.buildActivity(NewPickOrganizationMemberListActivity.class, intent).setup().get();
        View root = root(activity);
        AppTestSupport.waitFor(() -> shows(root, "王芳"));
        tap(root, "王芳");
        tap(root, "孙丽");
        androidx.recyclerview.widget.RecyclerView picked = activity.findViewById(R.id.pickedUserRecyclerView);
        // Each ticked person adds one entry to the picked strip at the bottom.
        assertEquals(2, picked.getAdapter().getItemCount());
        // A second tap on the same person unticks them and removes them from the strip.
        tap(root, "孙丽");
        assertEquals(1, picked.getAdapter().getItemCount());
        // The selection summary counts organisations and people separately: zero organisations and
        // one person here.
        assertEquals("已选择0个组织、1个人员", ((TextView) activity.findViewById(R.id.tv_select)).getText().toString());
        // tv_cancel acts as the confirm button in this layout: it finishes the activity with the
        // choice as the result.
        activity.findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
        // The picked people come back as Employee_Record parcelables under contact_select_user;
        // only u02 remains after the untick.
        List<Employee_Record> chosen = shadowOf(activity).getResultIntent().getParcelableArrayListExtra("contact_select_user");
        assertEquals(1, chosen.size());
        assertEquals("u02", chosen.get(0).getUserId());
    }

    @Test
    public void aPickPastTheMaximumIsRefusedAndLeftUnticked() {
        signInAndConnect("zhangwei");
        // contact_select_max_count caps the picks at two, so the third pick below goes over the
        // limit.
        Intent intent = new Intent(MyApp.getApplication(), NewPickOrganizationMemberListActivity.class).putExtra("contact_select_type", "select_user")
                .putExtra("contact_select_max_count", 2);
        Activity activity = Robolectric.buildActivity(NewPickOrganizationMemberListActivity.class, intent).setup().get();
        View root = root(activity);
        AppTestSupport.waitFor(() -> shows(root, "王芳"));
        tap(root, "王芳");
        tap(root, "孙丽");
        // a third, picked among the search results, is refused
        find(root, EditText.class).setText("张伟");
        later();
        AppTestSupport.waitFor(() -> shows(root, "项目顾问"));
        // The tap is aimed at the search results list, because the same name may also appear
        // elsewhere on the screen.
        View results = activity.findViewById(R.id.searchRecyclerView);
        tap(results, "张伟");
        // The summary still counts two people, so the third pick was not added.
        assertEquals("已选择0个组织、2个人员", ((TextView) activity.findViewById(R.id.tv_select)).getText().toString());
        // texts returns the text views showing the name; the loop climbs from the first of them to
        // the row view that holds the checkbox.
        View row = texts(results, "张伟").get(0);
        while (row.findViewById(R.id.checkbox) == null) {
            row = (View) row.getParent();
        }
        later();
        // The refused person's box must also show as unticked, not only be missing from the count.
        assertFalse(((android.widget.CheckBox) row.findViewById(R.id.checkbox)).isChecked());
    }

    @Test
    public void groupListShowsMyGroupsSearchesAndOpensOne() {
        signInAndConnect("zhangwei");
        Activity activity = open(GroupListActivity.class, new Intent(MyApp.getApplication(), GroupListActivity.class));
        // The list holds both groups the user belongs to.
        AppTestSupport.waitFor(() -> shows(root(activity), "滨江大厦项目群") && shows(root(activity), "工程管理部"));
        tap(root(activity), "滨江大厦项目群");
        Intent chat = nextStarted();
        assertTrue(chat.getComponent().getClassName().endsWith("ConversationActivity"));
        // A group row opens the IM ConversationActivity with the group id under targetId.
        assertEquals("g01", chat.getStringExtra("targetId"));

        Activity search = open(SearchGroupListActivity.class, new Intent(MyApp.getApplication(), SearchGroupListActivity.class));
        find(root(search), EditText.class).setText("滨江");
        later();
        AppTestSupport.waitFor(() -> shows(root(search), "滨江大厦项目群"));
        // The search keeps only groups whose name matches, so the other group is absent.
        assertFalse(shows(root(search), "工程管理部"));
        // no hits: the empty view, without the last hit above it
        find(root(search), EditText.class).setText("无此群");
        later();
        AppTestSupport.waitFor(() -> shows(root(search), "暂无数据"));
        assertFalse(shows(root(search), "滨江大厦项目群"));
    }

    @Test
    public void createAGroupThenAddMembers() {
        signInAndConnect("zhangwei");
        // create_group mode takes the creator as u01 through group_add_member_ids, so each pick
        // adds to that one person.
        Intent intent = new Intent(MyApp.getApplication(), NewPickOrganizationMemberListActivity.class)
                .putExtra("contact_select_type", "create_group").putExtra("group_add_member_ids", "u01").putExtra("group_add_member_names", "张伟");
        Activity activity = Robolectric.buildActivity(NewPickOrganizationMemberListActivity.class, intent).setup().get();
        View root = root(activity);
        AppTestSupport.waitFor(() -> shows(root, "王芳"));
        tap(root, "王芳");
        activity.findViewById(R.id.tv_cancel).performClick();
        // two people are not enough for a group
        assertFalse(activity.isFinishing());
        tap(root, "孙丽");
        activity.findViewById(R.id.tv_cancel).performClick();
        // The third person allows creation; the screen finishes once the backend has answered.
        AppTestSupport.waitFor(activity::isFinishing);
        Intent chat = nextStarted();
        assertTrue(chat.getComponent().getClassName().endsWith("ConversationActivity"));
        // The new group's id is read from the chat intent, since the backend assigns it.
        String groupId = chat.getStringExtra("targetId");
        // Three members: the creator plus the two picked.
        assertEquals(3, members(groupId).size());
        // the group's chat opens on the readable notice of its creation
        Activity conversation = chat(groupId).get();
        AppTestSupport.waitFor(() -> shows(root(conversation), "张伟创建了群组"));

        // the open settings' member grid follows the add
        Activity settings = open(ChatGroupSettingActivity.class, group(ChatGroupSettingActivity.class, groupId));
        AppTestSupport.waitFor(() -> shows(root(settings), "孙丽"));
        Intent add = new Intent(MyApp.getApplication(), NewPickOrganizationMemberListActivity.class).putExtra("contact_select_type", "add_group")
                .putExtra("group_add_member_ids", "u01,u02,u12").putExtra("target_id", groupId);
        Activity adding = Robolectric.buildActivity(NewPickOrganizationMemberListActivity.class, add).setup().get();
        AppTestSupport.waitFor(() -> shows(root(adding), "张伟"));
        EditText search = find(root(adding), EditText.class);
        search.setText("李娜");
        later();
        AppTestSupport.waitFor(() -> shows(root(adding), "工程部经理"));
        // her tick box among the search results picks her, as a tap on her row does
        View row = texts(adding.findViewById(R.id.searchRecyclerView), "李娜").get(0);
        // Climbs from the name's text view to the row that contains the checkbox.
        while (row.findViewById(R.id.checkbox) == null) {
            row = (View) row.getParent();
        }
        View box = row.findViewById(R.id.checkbox);
        // A DOWN then UP pair is sent to the row at a point one pixel inside the box's left and
        // top, so the touch path decides the pick, not performClick.
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            row.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, box.getLeft() + 1, box.getTop() + 1, 0));
        }
        later();
        // The summary counts only the new pick, not the three existing members.
        assertEquals("已选择0个组织、1个人员", ((TextView) adding.findViewById(R.id.tv_select)).getText().toString());
        adding.findViewById(R.id.tv_cancel).performClick();
        AppTestSupport.waitFor(adding::isFinishing);
        // Four members: the three from creation plus the one added.
        assertEquals(4, members(groupId).size());
        AppTestSupport.waitFor(() -> shows(root(settings), "李娜"));
    }

    @Test
    public void ownerEditsTheGroupProfileButNotWithAnEmptyName() {
        signInAndConnect("chenjing");
        // group_name_des "1" selects editing the group name; the current name and owner flag are
        // passed in as the form expects.
        Intent rename = group(ChatModifyGroupNameActivity.class, "g01").putExtra("group_name_des", "1")
                .putExtra("group_info_content", "滨江大厦项目群").putExtra("group_is_master", true);
        Activity activity = open(ChatModifyGroupNameActivity.class, rename);
        EditText input = activity.findViewById(R.id.et_input);
        input.setText("");
        // Saving with an empty name is refused, so the form stays open.
        activity.findViewById(R.id.tv_save).performClick();
        assertFalse(activity.isFinishing());
        input.setText("滨江大厦二期");
        activity.findViewById(R.id.tv_save).performClick();
        AppTestSupport.waitFor(activity::isFinishing);
        // The new name is read back from the backend, not from the form.
        assertEquals("滨江大厦二期", detail("g01").getGroupName());

        // group_name_des "3" selects the bulletin; the saved text becomes the group's bulletin.
        Intent notice = group(ChatModifyGroupNameActivity.class, "g01").putExtra("group_name_des", "3").putExtra("group_is_master", true);
        Activity editing = open(ChatModifyGroupNameActivity.class, notice);
        ((EditText) editing.findViewById(R.id.et_input)).setText("周五下午安全检查");
        editing.findViewById(R.id.tv_save).performClick();
        AppTestSupport.waitFor(editing::isFinishing);
        assertEquals("周五下午安全检查", detail("g01").getGroupBulletin());

        Activity settings = open(ChatGroupSettingActivity.class, group(ChatGroupSettingActivity.class, "g01"));
        // The settings screen shows both the new name and the new bulletin.
        AppTestSupport.waitFor(() -> shows(root(settings), "滨江大厦二期") && shows(root(settings), "周五下午安全检查"));

        // the feedback form sends nothing, so its save shows no loading dialog that nothing hides
        Activity feedback = open(ChatModifyGroupNameActivity.class, group(ChatModifyGroupNameActivity.class, "g01").putExtra("group_name_des", "5"));
        ((EditText) feedback.findViewById(R.id.et_input)).setText("请补拍照片");
        // The count of dialogs shown so far is taken before the save, so any dialog opened by the
        // save would raise it.
        int dialogs = ShadowDialog.getShownDialogs().size();
        feedback.findViewById(R.id.tv_save).performClick();
        // An equal count means the save opened no new dialog.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void qrCodeJoinsTheGroupAndOpensIt() {
        signInAndConnect("wangfang");
        String content = "g01,u05:joinGroup";
        // The scanned QR content is passed straight to the join screen, skipping the camera.
        Activity activity = open(QrCodeJoinGroupctivity.class, new Intent(MyApp.getApplication(), QrCodeJoinGroupctivity.class)
                .putExtra("add_group_qr_code_content", content));
        // The join screen first shows the group's name, loaded from the backend.
        AppTestSupport.waitFor(() -> shows(root(activity), "滨江大厦项目群"));
        tap(root(activity), "加入");
        AppTestSupport.waitFor(activity::isFinishing);
        // Joining must raise the backend's member count for g01 to five.
        assertEquals(5, members("g01").size());
        // After joining, the screen finishes and opens the group chat.
        Intent chat = nextStarted();
        assertTrue(chat.getComponent().getClassName().endsWith("ConversationActivity"));
    }

    @Test
    public void ownerRemovesMembersAndTransfersTheGroup() {
        signInAndConnect("chenjing");
        // The owner's member screen lists both a member about to be removed and the others.
        Activity members = open(GroupMemberActivity.class, group(GroupMemberActivity.class, "g01"));
        AppTestSupport.waitFor(() -> shows(root(members), "赵磊") && shows(root(members), "张伟"));

        // Settings stays open so its member grid can be checked after the removal.
        Activity settings = open(ChatGroupSettingActivity.class, group(ChatGroupSettingActivity.class, "g01"));
        AppTestSupport.waitFor(() -> shows(root(settings), "赵磊"));
        Activity remove = open(com.zalvavo.module_chat.activity.ChatGroupRemoveActivity.class, group(com.zalvavo.module_chat.activity.ChatGroupRemoveActivity.class, "g01"));
        AppTestSupport.waitFor(() -> shows(root(remove), "赵磊"));
        tap(root(remove), "赵磊");
        // tv_sure confirms removal of the ticked member.
        remove.findViewById(R.id.tv_sure).performClick();
        // The backend must reach three members before the screens are checked.
        AppTestSupport.waitFor(() -> members("g01").size() == 3);
        // the removal list and the settings' member grid follow
        AppTestSupport.waitFor(() -> !shows(root(remove), "赵磊") && !shows(root(settings), "赵磊"));

        Activity manage = open(GroupManageActivity.class, group(GroupManageActivity.class, "g01"));
        // The transfer entry starts GroupMemberActivity in picking mode rather than changing owner
        // at once.
        tap(root(manage), "转让");
        Intent pick = nextStarted();
        assertEquals(GroupMemberActivity.class.getName(), pick.getComponent().getClassName());
        Activity transfer = open(GroupMemberActivity.class, pick);
        AppTestSupport.waitFor(() -> shows(root(transfer), "杨洋"));
        tap(root(transfer), "杨洋");
        later();
        // Picking a member raises a confirm dialog; its button is found by text in the dialog's
        // window.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Ownership moves once u06 is the member with isMaster 0 in the backend's list.
        AppTestSupport.waitFor(() -> "u06".equals(owner("g01")));
    }

    @Test
    public void groupSettingsShowTheGroupAndMembersLeave() {
        signInAndConnect("zhangwei");
        // An incoming message for g01 is delivered before the chat is opened.
        receive("u05", "GROUP", "g01", "大家好");
        // The group chat stays open so the test can check it closes when the group is left.
        ActivityController<ConversationActivity> chat = chat("g01");
        Activity settings = open(ChatGroupSettingActivity.class, group(ChatGroupSettingActivity.class, "g01"));
        AppTestSupport.waitFor(() -> shows(root(settings), "滨江大厦项目群") && shows(root(settings), "杨洋"));
        // a member sees exit, not dissolve
        assertTrue(settings.findViewById(R.id.tv_exit_group).isShown());
        assertFalse(settings.findViewById(R.id.tv_disband).isShown());
        settings.findViewById(R.id.tv_exit_group).performClick();
        later();
        // The exit is confirmed in the dialog, after which settings finishes.
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出群聊");
        AppTestSupport.waitFor(settings::isFinishing);
        // Leaving takes the member count from four to three.
        AppTestSupport.waitFor(() -> members("g01").size() == 3);
        // the chat of the group left closes with it
        assertTrue(chat.get().isFinishing());
        // The controller is destroyed once checked.
        chat.destroy();

        // The same test signs in again as the owner of g02 to dissolve it.
        signInAndConnect("lina");
        ActivityController<ConversationActivity> dissolved = chat("g02");
        Activity owner = open(ChatGroupSettingActivity.class, group(ChatGroupSettingActivity.class, "g02"));
        // Waits for the disband action to show, which marks the owner's settings as loaded.
        AppTestSupport.waitFor(() -> settingsReady(owner));
        owner.findViewById(R.id.tv_disband).performClick();
        later();
        tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解散群聊");
        AppTestSupport.waitFor(owner::isFinishing);
        // Dissolving also finishes the open chat of g02.
        assertTrue(dissolved.get().isFinishing());
        dissolved.destroy();
    }

    private static ActivityController<ConversationActivity> chat(String groupId) {
        // ConversationActivity reads its type as the string group and the id under targetId,
        // unlike the group screens' target_id.
        Intent intent = new Intent(MyApp.getApplication(), ConversationActivity.class).putExtra("ConversationType", "group").putExtra("targetId", groupId);
        ActivityController<ConversationActivity> chat = Robolectric.buildActivity(ConversationActivity.class, intent).setup();
        AppTestSupport.waitFor(() -> true);
        return chat;
    }

    private static boolean settingsReady(Activity owner) {
        // tv_disband shows only for the owner, so this is true once the owner's settings have
        // loaded.
        return owner.findViewById(R.id.tv_disband).isShown();
    }
}
