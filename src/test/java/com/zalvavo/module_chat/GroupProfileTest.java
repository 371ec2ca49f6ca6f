/*
 * Robolectric tests for the group profile screens: info with its QR code and description, member
 * nicknames, the avatar from the album, pinning and muting, dissolving, the created and joined
 * tabs, and the older member list and pickers. Each test signs in as a fixture user, opens screens
 * through intents, taps views, and checks either what a screen shows or what the backend and IM
 * client hold afterwards. The local group intent helper always marks the user as master, so
 * owner-only views appear whatever the signed-in user. The stub backend is stopped after each
 * test.
 */
package com.zalvavo.module_chat;

import static com.zalvavo.module_chat.ChatScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import io.rong.imkit.widget.SettingItemView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.AppTestSupport;
import com.zalvavo.module_chat.activity.ChatGroupInfoActivity;
import com.zalvavo.module_chat.activity.ChatGroupSettingActivity;
import com.zalvavo.module_chat.activity.ChatModifyGroupNameActivity;
import com.zalvavo.module_chat.activity.GroupAvatarActivity;
import com.zalvavo.module_chat.activity.GroupMemberActivity;
import com.zalvavo.module_chat.activity.GroupQrCodeActivity;
import com.zalvavo.module_chat.activity.SelectMemberDialogActivity;
import com.zalvavo.module_chat.contract.NewPickOrganizationMemberListActivity;
import com.zalvavo.module_chat.contract.OrganizationMemberListActivity;
import com.zalvavo.module_chat.contract.SelectOrganizationUserListActivity;
import com.zalvavo.module_chat.group.GroupListActivity;
import com.zalvavo.module_chat.viewmodel.GroupQrCodeViewModel;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.model.GroupDetailBean;
import com.zalvavo.module_comm.repository.NetRepositoryImpl;
import com.zalvavo.module_media_picker.imagepicker.bean.ImageItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import stub.backend.BackendServer;

/** The group profile, its QR code, avatar, pinning and dissolving, and the other ways into the member list and the people picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class GroupProfileTest {

    /**
     * JUnit runs this after each test, failed ones included, so the stub backend is never left
     * running.
     */
    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static Intent group(Class<?> screen, String groupId) {
        // Unlike the group helper in ContactsGroupsTest, this one also sets group_is_master to
        // true, so every screen opened through it shows its owner views.
        return new Intent(MyApp.getApplication(), screen).putExtra("target_id", groupId)
                .putExtra("conversation_type", Conversation.ConversationType.GROUP).putExtra("group_is_master", true);
    }

    /**
     * Reads the group detail from the backend through the repository callback, blocking until the
     * callback has stored a value.
     */
    private static GroupDetailBean detail(String groupId) {
        AtomicReference<GroupDetailBean> detail = new AtomicReference<>();
        new NetRepositoryImpl(null).getGroupDetail(groupId, AppTestSupport.listener(detail));
        AppTestSupport.waitFor(() -> detail.get() != null);
        return detail.get();
    }

    @Test
    public void infoShowsTheGroupAndItsQrCode() {
        signInAndConnect("chenjing");
        Activity info = open(ChatGroupInfoActivity.class, group(ChatGroupInfoActivity.class, "g01"));
        AppTestSupport.waitFor(() -> shows(root(info), "滨江大厦项目群") && shows(root(info), "项目日常沟通"));
        // The QR code action on the info screen starts GroupQrCodeActivity.
        info.findViewById(R.id.tv_group_qrcode).performClick();
        Intent qr = nextStarted();
        assertEquals(GroupQrCodeActivity.class.getName(), qr.getComponent().getClassName());
        Activity code = open(GroupQrCodeActivity.class, qr);
        // A ViewModelProvider on the same activity returns the model instance that activity
        // already holds, so the test sees the code the screen produced.
        GroupQrCodeViewModel model = new ViewModelProvider((FragmentActivity) code).get(GroupQrCodeViewModel.class);
        AppTestSupport.waitFor(() -> model.orCode.getValue() != null);
        // The generated code's path contains the group id g01.
        assertTrue(model.orCode.getValue().getPath().contains("g01"));
        assertTrue(shows(root(code), "滨江大厦项目群") && shows(root(code), "项目日常沟通"));

        // The description row opens the shared edit form; saving writes the group's description.
        info.findViewById(R.id.csl_group_des).performClick();
        Activity des = open(ChatModifyGroupNameActivity.class, nextStarted());
        ((EditText) des.findViewById(R.id.et_input)).setText("二期施工沟通");
        des.findViewById(R.id.tv_save).performClick();
        AppTestSupport.waitFor(des::isFinishing);
        assertEquals("二期施工沟通", detail("g01").getGroupDescription());
    }

    @Test
    public void aMemberSetsTheirGroupNickname() {
        signInAndConnect("zhangwei");
        Activity settings = open(ChatGroupSettingActivity.class, group(ChatGroupSettingActivity.class, "g01"));
        AppTestSupport.waitFor(() -> shows(root(settings), "滨江大厦项目群"));
        // The nickname row opens the shared edit form; the saved nickname then names the member in
        // the member list.
        settings.findViewById(R.id.tv_group_nick).performClick();
        Activity nick = open(ChatModifyGroupNameActivity.class, nextStarted());
        ((EditText) nick.findViewById(R.id.et_input)).setText("张工");
        nick.findViewById(R.id.tv_save).performClick();
        AppTestSupport.waitFor(nick::isFinishing);
        settings.findViewById(R.id.tv_group_member).performClick();
        Activity members = open(GroupMemberActivity.class, nextStarted());
        AppTestSupport.waitFor(() -> shows(root(members), "张工"));
    }

    @Test
    public void ownerChangesTheAvatarFromTheAlbum() throws Exception {
        signInAndConnect("chenjing");
        // The avatar before the change, read from the backend, is what the wait below compares
        // against.
        String before = detail("g01").getGroupAvatar();
        GroupAvatarActivity avatar = open(GroupAvatarActivity.class, group(GroupAvatarActivity.class, "g01").putExtra("group_name_avatar", before));
        // iv_right is the owner's change action, shown because the helper passes group_is_master.
        assertTrue(avatar.findViewById(R.id.iv_right).isShown());
        // getPictureFromAlbum starts the picker; its intent is taken so the result can be matched
        // to that request.
        avatar.getPictureFromAlbum();
        Intent pick = nextStarted();
        // An 8 by 8 ARGB PNG is written to a temp file so the upload has a real image to read.
        File png = File.createTempFile("avatar", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = png.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // The picker's reply is faked with the image under extra_result_items and RESULT_OK.
        shadowOf(avatar).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("extra_result_items", items));
        // The avatar counts as changed once the backend's value differs from the one before.
        AppTestSupport.waitFor(() -> !before.equals(detail("g01").getGroupAvatar()));
    }

    @Test
    public void ownerPinsQuietsAndDissolvesTheGroup() {
        signInAndConnect("lina");
        // A message in g02 is received first, so the IM client holds a conversation for the group
        // that pinning and muting can change.
        receive("u04", "GROUP", "g02", "图纸已发");
        Activity list = open(GroupListActivity.class, new Intent(MyApp.getApplication(), GroupListActivity.class));
        AppTestSupport.waitFor(() -> shows(root(list), "工程管理部"));
        Activity owner = open(ChatGroupSettingActivity.class, group(ChatGroupSettingActivity.class, "g02"));
        AppTestSupport.waitFor(() -> owner.findViewById(R.id.tv_disband).isShown());
        ((SettingItemView) owner.findViewById(R.id.sv_chat_pinned)).setChecked(true);
        ((SettingItemView) owner.findViewById(R.id.sv_user_notification)).setChecked(true);
        AtomicReference<Conversation> conversation = new AtomicReference<>();
        // Each check of the condition sends a fresh getConversation request and reads what the
        // last successful callback stored; errors leave the previous value.
        AppTestSupport.waitFor(() -> {
            RongIMClient.getInstance().getConversation(Conversation.ConversationType.GROUP, "g02", new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onSuccess(Conversation c) {
                    conversation.set(c);
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                }
            });
            // The condition holds only when the conversation is both pinned and set to
            // do-not-disturb.
            return conversation.get() != null && conversation.get().isTop()
                    && conversation.get().getNotificationStatus() == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        });
        owner.findViewById(R.id.tv_disband).performClick();
        later();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "解散群聊");
        AppTestSupport.waitFor(owner::isFinishing);
        Activity after = open(GroupListActivity.class, new Intent(MyApp.getApplication(), GroupListActivity.class));
        later();
        // A newly opened group list no longer shows the dissolved group.
        assertFalse(shows(root(after), "工程管理部"));
    }

    @Test
    public void createdAndJoinedTabsSplitByTheOwner() {
        signInAndConnect("chenjing");
        FragmentActivity list = open(GroupListActivity.class, new Intent(MyApp.getApplication(), GroupListActivity.class));
        // Both tabs are tapped so that both fragments exist before they are looked up by tag.
        tap(root(list), "我创建的");
        tap(root(list), "我加入的");
        // The wait needs the second tab's fragment to exist and the first tab to show the group
        // this user owns.
        AppTestSupport.waitFor(() -> list.getSupportFragmentManager().findFragmentByTag("f2") != null
                && shows(list.getSupportFragmentManager().findFragmentByTag("f1").requireView(), "滨江大厦项目群"));
        later();
        // A group the user created is not listed again under the joined tab.
        assertFalse(shows(list.getSupportFragmentManager().findFragmentByTag("f2").requireView(), "滨江大厦项目群"));
    }

    @Test
    public void olderMemberListShowsTheOrganization() {
        signInAndConnect("zhangwei");
        // The older member list is reached through its own ARouter path, with the same struId and
        // struName as the newer one.
        ARouter.getInstance().build("/module_chat/contract/OrganizationMemberListActivity")
                .withString("struId", "o2").withString("struName", "华东分公司").navigation();
        Activity activity = open(OrganizationMemberListActivity.class, nextStarted());
        AppTestSupport.waitFor(() -> shows(root(activity), "徐明") && shows(root(activity), "地铁三号线项目部"));
    }

    @Test
    public void pickedPeopleAreReviewedAndGroupMembersPicked() {
        signInAndConnect("zhangwei");
        Intent intent = new Intent(MyApp.getApplication(), NewPickOrganizationMemberListActivity.class).putExtra("contact_select_type", "select_user");
        Activity pick = Robolectric.buildActivity(NewPickOrganizationMemberListActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> shows(root(pick), "王芳"));
        tap(root(pick), "王芳");
        tap(root(pick), "孙丽");
        // rl_select_member opens the review screen listing the people picked so far.
        pick.findViewById(R.id.rl_select_member).performClick();
        Activity review = open(SelectOrganizationUserListActivity.class, nextStarted());
        AppTestSupport.waitFor(() -> shows(root(review), "孙丽"));
        View row = texts(root(review), "孙丽").get(0);
        // Climbs from the name's text view to the row that holds its delete button.
        while (row.findViewById(R.id.iv_delete) == null) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.iv_delete).performClick();
        // Confirming the review hands the reduced choice back, so the picker's strip drops to one
        // person.
        tap(root(review), "确定");
        AppTestSupport.waitFor(() -> ((RecyclerView) pick.findViewById(R.id.pickedUserRecyclerView)).getAdapter().getItemCount() == 1);

        Activity members = Robolectric.buildActivity(SelectMemberDialogActivity.class, new Intent(MyApp.getApplication(), SelectMemberDialogActivity.class)
                .putExtra("targetId", "g01")).setup().get();
        AppTestSupport.waitFor(() -> shows(root(members), "杨洋") && shows(root(members), "赵磊"));
        tap(root(members), "杨洋");
        tap(root(members), "赵磊");
        members.findViewById(R.id.tv_sure).performClick();
        // The dialog finishes with result code 200 and the ids of the members picked.
        assertEquals(200, shadowOf(members).getResultCode());
        // Ids are joined by commas in the order they were tapped: u06 then u07.
        assertEquals("u06,u07", shadowOf(members).getResultIntent().getStringExtra("userId"));
    }
}
