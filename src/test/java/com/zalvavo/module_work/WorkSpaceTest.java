/*
 * Drives the workspace tab and its app-list editors under Robolectric against the local
 * BackendServer, signing in before each test and checking each result twice: on screen, and by
 * reading the saved lists back through NetRepositoryImpl. Each test hosts a fragment or builds an
 * editor from the Intent that the previous click started, so nextStarted calls must follow the
 * order in which screens are launched. The test instance registers with EventManager, and the
 * Subscribe method copies each event type into mEvents, which later asserts read to tell whether
 * an editor announced a refresh. Helpers find views by their visible text and climb to the nearest
 * ancestor that holds a click listener.
 */
package com.zalvavo.module_work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.AppTestSupport;
import com.zalvavo.module_comm.constant.Constants;
import com.zalvavo.module_comm.constant.EventConstant;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.GroupWorkAppBean;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.provider.IWorkSpaceProvider;
import com.zalvavo.module_comm.repository.NetRepositoryImpl;
import com.zalvavo.module_comm.web.HtmlActivity;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import stub.backend.BackendServer;

/** The workspace tab and its editors on the backend stand-in, as zhangwei (posts p01, p02). */
@RunWith(RobolectricTestRunner.class)
public class WorkSpaceTest {

    /**
     * Event types received by onEvent during a single test; JUnit builds a new instance for each
     * test method, so the list starts empty every time.
     */
    private final List<Integer> mEvents = new ArrayList<>();

    @Before
    public void setUp() {
        // Router, backend and sign-in are set up before any screen exists, because the tests
        // navigate through ARouter and compare against the signed-in user's post.
        AppTestSupport.initRouter();
        AppTestSupport.useBackend();
        AppTestSupport.signIn("zhangwei", "Test@1234");
        EventManager.getInstance().registerEvent(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps EventManager from holding this finished test object and from
        // delivering later events to it.
        EventManager.getInstance().unRegisterEvent(this);
        BackendServer.stop();
    }

    /**
     * Receives every BaseEvent posted while this instance is registered and keeps only the event's
     * integer type.
     */
    @Subscribe
    public void onEvent(BaseEvent event) {
        mEvents.add(event.getType());
    }

    @Test
    public void workTabShowsAppsOpensOneAndSwitchesPost() {
        View root = openWorkTab();
        // The app grid fills asynchronously, so the test waits for one app label to appear before
        // it checks the section headings.
        AppTestSupport.waitFor(() -> find(root, "质量检查") != null);
        assertNotNull(find(root, "我的常用"));
        assertNotNull(find(root, "工程管理"));

        // clickable climbs from the label to the row that owns the listener. The started Intent
        // must target HtmlActivity, and its url_html extra must end with that app's page path.
        clickable(find(root, "质量检查")).performClick();
        Intent opened = nextStarted();
        assertEquals(HtmlActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getStringExtra("url_html").endsWith("h5/app1.html"));
        root.findViewById(R.id.iv_search).performClick();
        assertTrue(nextStarted().getComponent().getClassName().endsWith(".SearchActivity"));
        root.findViewById(R.id.iv_camera).performClick();
        Intent camera = nextStarted();
        assertTrue(camera.getComponent().getClassName().endsWith(".WaterCameraActivity"));
        // getIntExtra returns the default 0 when the extra is absent, so a launch without the
        // origin constant fails this assert.
        assertEquals(Constants.WATER_FROM_DIRECT, camera.getIntExtra("params_water_camera_from", 0));

        clickable(root.findViewById(R.id.tv_current_post)).performClick();
        // Robolectric records the popup opened by the post title, so the test can reach its
        // content view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View posts = popup.getContentView();
        // The popup content is measured to the tab's exact width and at most its height, then laid
        // out, so its rows have sizes and positions before they are searched and clicked.
        posts.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.AT_MOST));
        posts.layout(0, 0, posts.getMeasuredWidth(), posts.getMeasuredHeight());
        clickable(find(posts, "华东分公司-滨江大厦项目部-项目顾问")).performClick();
        TextView title = root.findViewById(R.id.tv_current_post);
        // The title changes asynchronously after the pick; once it does, the user manager must
        // hold post p02 as the current post.
        AppTestSupport.waitFor(() -> title.getText().toString().contains("项目顾问"));
        assertEquals("p02", UserManager.getInstance().getCurrentUserPost().getPostId());
    }

    @Test
    public void olderWorkTabShowsBannersAndRecordsRecentlyUsedApps() {
        // The fragment is constructed directly here, whereas openWorkTab obtains it through the
        // ARouter provider.
        WorkSpaceFragment fragment = new WorkSpaceFragment();
        View root = host(fragment);
        RecyclerView common = root.findViewById(R.id.rv_common_use);
        AppTestSupport.waitFor(() -> find(common, "通知公告") != null);
        Banner<?, ?> banner = root.findViewById(R.id.banner);
        // Waits until the banner reports exactly one real page from the loaded data.
        AppTestSupport.waitFor(() -> banner.getRealCount() == 1);

        clickable(find(common, "通知公告")).performClick();
        // This Intent is consumed only so that it cannot be returned by a later nextStarted call;
        // its target is not checked.
        nextStarted();
        AppTestSupport.waitFor(() -> find(root, "最近使用") != null);
        // Asking the host activity's ViewModelProvider for this class returns the instance already
        // kept in that activity's store, if there is one. The test waits until saveFrequency is
        // TRUE before it reads the list back.
        WorkSpaceViewModel model = new ViewModelProvider(fragment.requireActivity()).get(WorkSpaceViewModel.class);
        AppTestSupport.waitFor(() -> Boolean.TRUE.equals(model.saveFrequency.getValue()));
        AtomicReference<GroupWorkAppBean> recent = new AtomicReference<>();
        // Reads page 1 of post p01's recently used apps. The first module must hold exactly a4,
        // the app that was just tapped.
        new NetRepositoryImpl(null).getFrequencyList("p01", 1, AppTestSupport.listener(recent));
        AppTestSupport.waitFor(() -> recent.get() != null);
        assertEquals(List.of("a4"), ids(recent.get().getModule().get(0).getList()));
    }

    @Test
    public void newEditorAddsAFrequentAppAndSaves() {
        View root = openWorkTab();
        RecyclerView list = root.findViewById(R.id.rv_all_app);
        // addCell returns null until the adapter's items are bound, so the wait ends only once the
        // add cell is attached.
        AppTestSupport.waitFor(() -> addCell(list) != null);
        addCell(list).performClick();
        Intent intent = nextStarted();
        assertEquals(EditCommonUseAppNewActivity.class.getName(), intent.getComponent().getClassName());

        // The editor is built from the Intent that the add cell started, so it receives the extras
        // the tab passed.
        Activity editor = Robolectric.buildActivity(EditCommonUseAppNewActivity.class, intent).setup().get();
        View content = editor.findViewById(android.R.id.content);
        AppTestSupport.waitFor(() -> find(content, "安全巡检") != null);
        clickable(find(content, "安全巡检")).performClick();
        AppTestSupport.waitFor(() -> true);
        find(content, "保存").performClick();
        // Saving finishes the editor and posts the refresh event. Post p01's frequent list then
        // reads a1, a4, a2: the newly picked app goes after the existing two.
        AppTestSupport.waitFor(editor::isFinishing);
        assertTrue(mEvents.contains(EventConstant.EVENT_TYPE_REFRESH_WORK_OFFTEN));
        assertEquals(List.of("a1", "a4", "a2"), ids(often("p01")));
    }

    @Test
    public void newEditorLeavesWithoutRequestWhenNothingChanged() {
        View root = openWorkTab();
        RecyclerView list = root.findViewById(R.id.rv_all_app);
        AppTestSupport.waitFor(() -> addCell(list) != null);
        // Unlike the previous test, the editor here is built without any Intent; the tab is opened
        // and awaited first.
        Activity editor = Robolectric.buildActivity(EditCommonUseAppNewActivity.class).setup().get();
        View content = editor.findViewById(android.R.id.content);
        AppTestSupport.waitFor(() -> find(content, "安全巡检") != null);
        // With no change, save finishes the editor at once (isFinishing is checked without
        // waiting) and posts no refresh event.
        find(content, "保存").performClick();
        assertTrue(editor.isFinishing());
        assertFalse(mEvents.contains(EventConstant.EVENT_TYPE_REFRESH_WORK_OFFTEN));
    }

    @Test
    public void olderEditorAsksBeforeLeavingWithChangesAndSaves() {
        ARouterHelper.startActivity("/module_work/EditCommonUseAppActivity", "", "p01");
        // The editor is built from the Intent that the ARouterHelper call recorded, so it gets the
        // extras added for post p01.
        Activity editor = Robolectric.buildActivity(EditCommonUseAppActivity.class, nextStarted()).setup().get();
        RecyclerView common = editor.findViewById(R.id.rv_common_use);
        AppTestSupport.waitFor(() -> find(common, "质量检查") != null);
        // In this editor, tapping an app in the common-use list removes it. Waiting for its label
        // to disappear confirms the change before back is pressed.
        clickable(find(common, "质量检查")).performClick();
        AppTestSupport.waitFor(() -> find(common, "质量检查") == null);

        // Pressing back with an unsaved change must show WorkSaveTipDialog instead of finishing.
        // Confirming with tv_sure saves, which leaves only a4 in p01's frequent list.
        editor.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WorkSaveTipDialog);
        dialog.findViewById(R.id.tv_sure).performClick();
        AppTestSupport.waitFor(editor::isFinishing);
        assertEquals(List.of("a4"), ids(often("p01")));
    }

    @Test
    public void sortEditorReordersByDragAndSaves() throws Exception {
        ARouterHelper.startActivity("/module_work/SortEditCommonUseActivity", "", "p01");
        Activity editor = Robolectric.buildActivity(SortEditCommonUseActivity.class, nextStarted()).setup().get();
        RecyclerView rows = editor.findViewById(R.id.srv);
        // Two rows are expected; after the drag and 完成, the saved order must be the reverse, a4
        // then a1.
        AppTestSupport.waitFor(() -> rows.getChildCount() == 2);
        drag(rows, 0, 1);
        find(editor.findViewById(android.R.id.content), "完成").performClick();
        AppTestSupport.waitFor(editor::isFinishing);
        assertEquals(List.of("a4", "a1"), ids(often("p01")));
    }

    @Test
    public void shortcutEditorAddsAnAppThatTheShortcutBarThenLists() {
        ARouterHelper.startActivity("/module_work/EditShortCutAppActivity");
        Activity editor = Robolectric.buildActivity(EditShortCutAppActivity.class, nextStarted()).setup().get();
        RecyclerView all = editor.findViewById(R.id.rv_all_app);
        AppTestSupport.waitFor(() -> find(all, "安全巡检") != null);
        clickable(find(all, "安全巡检")).performClick();
        RecyclerView chosen = editor.findViewById(R.id.rv_common_use);
        AppTestSupport.waitFor(() -> find(chosen, "安全巡检") != null);
        find(editor.findViewById(android.R.id.content), "保存").performClick();
        AppTestSupport.waitFor(editor::isFinishing);
        assertTrue(mEvents.contains(EventConstant.EVENT_TYPE_REFRESH_SHORT_CUT_APP));

        AtomicReference<List<WorkAppBean>> bar = new AtomicReference<>();
        new NetRepositoryImpl(null).getShortCutAppList("p01", 1, AppTestSupport.listener(bar));
        AppTestSupport.waitFor(() -> bar.get() != null);
        assertTrue(ids(bar.get()).contains("a2"));
    }

    // ---------------------------------------------------------------- helpers

    private View openWorkTab() {
        // Fetches the workspace fragment through the IWorkSpaceProvider service that ARouter
        // resolves.
        IWorkSpaceProvider provider = ARouter.getInstance().navigation(IWorkSpaceProvider.class);
        return host(provider.getWorkSpaceFragment());
    }

    private static View host(Fragment fragment) {
        // A plain AppCompatActivity hosts the fragment in its content frame. commitNow runs the
        // transaction synchronously, so requireView can return the created view right away.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    private static Intent nextStarted() {
        // Each call takes the next recorded started Intent from Robolectric's queue, and the test
        // fails if none remains.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }

    private static List<WorkAppBean> often(String postId) {
        AtomicReference<List<WorkAppBean>> list = new AtomicReference<>();
        // Reads page 1 of a post's frequent apps and holds the test until the listener has stored
        // a list.
        new NetRepositoryImpl(null).getOftenApplication(postId, 1, AppTestSupport.listener(list));
        AppTestSupport.waitFor(() -> list.get() != null);
        return list.get();
    }

    private static List<String> ids(List<WorkAppBean> apps) {
        // Application ids are kept in list order, so comparing against a List also checks the
        // ordering.
        List<String> ids = new ArrayList<>();
        for (WorkAppBean app : apps) {
            ids.add(app.getApplicationId());
        }
        return ids;
    }

    /** The "add" cell that ends the frequent apps on the work tab. */
    private static View addCell(RecyclerView list) {
        // Only attached children are scanned. Each child is mapped to its adapter position, and
        // the item whose app bean id is "add" marks the cell; the result is null while that cell
        // is not attached.
        WorkFlatNewAdapter adapter = (WorkFlatNewAdapter) list.getAdapter();
        for (int i = 0; i < list.getChildCount(); i++) {
            WorkFlatNewItem item = adapter.getItem(list.getChildAdapterPosition(list.getChildAt(i)));
            if (item != null && item.getAppBean() != null && "add".equals(item.getAppBean().getId())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static void drag(RecyclerView rows, int from, int to) throws Exception {
        // Uses the first ItemTouchHelper among the decorations and reads its private mCallback by
        // reflection. Calling onMove directly with the holders at both positions reorders the rows
        // without any touch events, and those holders are null for rows that are not attached.
        for (int i = 0; i < rows.getItemDecorationCount(); i++) {
            if (rows.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                ((ItemTouchHelper.Callback) callback.get(rows.getItemDecorationAt(i))).onMove(rows,
                        rows.findViewHolderForAdapterPosition(from), rows.findViewHolderForAdapterPosition(to));
                return;
            }
        }
        // Reached when no decoration is an ItemTouchHelper, so the test fails with this message.
        throw new AssertionError("no drag helper");
    }

    private static View find(View view, String text) {
        // Depth-first search returning the first TextView whose whole text equals the argument.
        // isShown skips views inside hidden ancestors.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View clickable(View view) {
        // Climbs the parents until one has a click listener. If no ancestor has one, the climb
        // ends in an exception rather than returning a view.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
