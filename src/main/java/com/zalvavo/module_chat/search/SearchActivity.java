/*
 * Global search screen: a search box on top and a six-tab pager below, each tab a search fragment.
 * Every text change goes to all six fragments at once, or clears them all when the box is empty,
 * so switching tabs shows results already fetched. The activity itself is the click listener
 * handed to the fragments, and turns a clicked contact, group, chat, app or organization into
 * navigation to the matching screen. Tab selection is kept in step both ways between the pager and
 * the indicator strip.
 */
package com.zalvavo.module_chat.search;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.databinding.ActivityAllSearchBinding;
import com.zalvavo.module_chat.search.adapter.SearchConversationModel;
import com.zalvavo.module_chat.search.adapter.SearchMessageModel;
import com.zalvavo.module_chat.search.adapter.SearchTitleModel;
import com.zalvavo.module_chat.search.listener.OnAppItemClickListener;
import com.zalvavo.module_chat.search.listener.OnChatItemClickListener;
import com.zalvavo.module_chat.search.listener.OnContactItemClickListener;
import com.zalvavo.module_chat.search.listener.OnGroupItemClickListener;
import com.zalvavo.module_chat.search.listener.OnMessageRecordClickListener;
import com.zalvavo.module_chat.search.listener.OnOrganizationItemClickListener;
import com.zalvavo.module_chat.search.listener.OnShowMoreClickListener;
import com.zalvavo.module_chat.search.model.SearchAllActivityModel;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.constant.Constants;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_comm.widget.ScaleTransitionPagerTitleView;
import com.zalvavo.module_comm.widget.SearchView;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.CallUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_permission.PermissionRequestCallback;
import com.zalvavo.module_permission.PermissionRequestManagerUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.dialog.BottomSelectDialog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 全局搜索页面
 */
@EventBus
public class SearchActivity extends CommVmActivity<ActivityAllSearchBinding, SearchAllActivityModel> implements OnContactItemClickListener, OnGroupItemClickListener, OnChatItemClickListener, OnMessageRecordClickListener, OnAppItemClickListener, OnShowMoreClickListener, OnOrganizationItemClickListener {
    /**
     * Tab labels in pager order; their count sets the item count of both the pager and the
     * indicator, and index i here must match position i in createFragment.
     */
    String[] titles = {"综合", "联系人", "群组", "聊天记录", "组织", "应用"};
    /**
     * Index of the tab last tapped in the indicator; it is written just before it is used to move
     * the pager.
     */
    private int appClassifySelectedIndex;

    private SearchAllFragment searchAllFragment;
    private SearchGroupFragment searchGroupFragment;
    private SearchConversationFragment searchConversationFragment;
    private SearchFriendFragment searchFriendFragment;
    private SearchOrganizationFragment searchOrganizationFragment;
    private SearchAppFragment searchAppFragment;
    /**
     * Latest text typed in the box, kept so that a chat result with several matches can pass the
     * same query on to the message search screen.
     */
    protected String search;

    @Override
    protected ActivityAllSearchBinding initViewBinging() {
        return ActivityAllSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected String initTitle() {
        return "搜索";
    }

    @Override
    protected SearchAllActivityModel initViewModel() {
        return new ViewModelProvider(this).get(SearchAllActivityModel.class);
    }

    /**
     * Focuses the box and opens the keyboard so typing can start at once, then builds or recovers
     * the six tab fragments and wires the pager, indicator and search box together.
     */
    @Override
    protected void initObserver() {
        PointTask.getInstance().addCommonPoint("sssy", "qjrk");
        // The edit text lives inside the custom search view, so it is looked up by id to force
        // focus and turn the cursor on.
        EditText etSearch = mViewBinding.llSearch.searchView.findViewById(R.id.editText);
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.setCursorVisible(true);
        etSearch.requestFocus();
        CommUtils.showKeyBoard(this, etSearch);
        mViewBinding.llSearch.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // All six fragments are built here, or taken back from the fragment manager after a
        // restore, and kept in fields. The pager hands back these same instances, so search() and
        // clear() can reach every tab directly.
        searchAllFragment = restoredOr(0, new SearchAllFragment());
        // init runs on every instance, restored or new, so its listeners point at this activity
        // rather than one that was destroyed; the activity fills every listener slot except one,
        // which is left null.
        searchAllFragment.init(this, this, this, this, null, this, this, 1);
        searchFriendFragment = restoredOr(1, new SearchFriendFragment());
        searchFriendFragment.init(this);
        // The chat fragment is pager position 3 and the group fragment is 2, so the tag indexes
        // follow pager positions, not the order of these lines.
        searchConversationFragment = restoredOr(3, new SearchConversationFragment());
        searchConversationFragment.init(this);

        searchGroupFragment = restoredOr(2, new SearchGroupFragment());
        searchGroupFragment.init(this);

        // The app fragment's init creates the adapter that its initView puts on the list, so init
        // has to run before that view is built.
        searchAppFragment = restoredOr(5, new SearchAppFragment());
        searchOrganizationFragment = restoredOr(4, new SearchOrganizationFragment());
        searchAppFragment.init(this);
        searchOrganizationFragment.init(this);

        // Keeps ViewPager2's default offscreen behaviour, so tabs away from the visible one may
        // not have a view yet; search() still reaches them through the fields.
        mViewBinding.vpContent.setOffscreenPageLimit(ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
        // FragmentStateAdapter tags each fragment it adds as "f" plus its item id, which defaults
        // to the position; restoredOr depends on that naming.
        mViewBinding.vpContent.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Positions 0 to 5 map to the tabs in the order of titles; any other position
                // falls back to the combined tab.
                if (position == 0) {
                    return searchAllFragment;
                } else if (position == 1) {
                    return searchFriendFragment;
                } else if (position == 2) {
                    return searchGroupFragment;
                } else if (position == 3) {
                    return searchConversationFragment;
                } else if (position == 4) {
                    return searchOrganizationFragment;
                } else if (position == 5) {
                    return searchAppFragment;
                } else {
                    return searchAllFragment;
                }
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });

        initIndicator();
        // Pager swipes and selections are forwarded to the indicator so its line tracks the page;
        // the indicator's own clicks drive the pager the other way.
        mViewBinding.vpContent.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                mViewBinding.tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mViewBinding.tabLayout.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        // Each text change either clears all tabs when the box is empty or runs the query in all
        // of them, so every tab follows the current text.
        mViewBinding.llSearch.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public void onQueryTextChange(String newText) {
                SearchActivity.this.search = newText.toString();
                if (TextUtils.isEmpty(SearchActivity.this.search)) {
                    clear();
                } else {
                    search(SearchActivity.this.search);
                }
            }
        });

    }

    /**
     * Reuses the fragment the manager restored under the pager's tag for this position if it has
     * the same class as fresh, and otherwise returns fresh. Example: position 3 looks up "f3"; if
     * nothing is found, isInstance(null) is false and the new SearchConversationFragment is used.
     */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T restoredOr(int position, T fresh) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag("f" + position);
        return fresh.getClass().isInstance(restored) ? (T) restored : fresh;
    }

    /**
     * Builds the tab strip: one scaling title per label, with a normal and a selected color, and a
     * rounded line sized to the selected title's text.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView commonPagerTitleView = new ScaleTransitionPagerTitleView(SearchActivity.this);
                commonPagerTitleView.setText(titles[index]);
                commonPagerTitleView.setTextSize(16);
                commonPagerTitleView.setMinScale(1f);
                commonPagerTitleView.setNormalColor(Color.parseColor("#FF595959"));
                commonPagerTitleView.setSelectedColor(Color.parseColor("#FF3C6BE3"));
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap moves the indicator to the tab at once, with no scroll offset,
                        // then switches the pager, whose callback reports the same page back to
                        // the indicator.
                        appClassifySelectedIndex = index;
                        mViewBinding.tabLayout.onPageSelected(index);
                        mViewBinding.tabLayout.onPageScrolled(index, 0, 0);
                        mViewBinding.vpContent.setCurrentItem(appClassifySelectedIndex);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.5));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setXOffset(-UIUtil.dip2px(context, 5.5));
                indicator.setColors(Color.parseColor("#FF3C6BE3"));
                return indicator;
            }

        });
        mViewBinding.tabLayout.setNavigator(commonNavigator);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);
    }

    /**
     * Tapping a contact opens a private chat keyed by that user's id.
     */
    @SuppressLint("ResourceType")
    @Override
    public void onItemContactClick(Employee_Record friendShipInfo) {
        RouteUtils.routeToConversationActivity(this, Conversation.ConversationType.PRIVATE, friendShipInfo.getUserId());
    }

    /**
     * Shows a one-option bottom sheet offering to call the number; choosing it asks for the
     * phone-call permission and dials only when it is granted, doing nothing on refusal.
     */
    @Override
    public void onItemPhonenumClick(String phoneNum) {
        // This local titles hides the tab label field; its single entry is the call label followed
        // by the number.
        String[] titles = new String[]{"呼叫" + phoneNum};
        int[] colors = new int[]{R.color.main_color};
        final BottomSelectDialog.Builder builder = new BottomSelectDialog.Builder();
        builder.setSelectionsColor(colors);
        builder.setSelections(titles);
        final BottomSelectDialog dialog = builder.build();
        dialog.setOnSelectListener(new BottomSelectDialog.OnSelectListener() {
            @Override
            public void onSelect(final int index) {
                PermissionRequestManagerUtils.getInstance().requestRuntimePermission(SearchActivity.this, Manifest.permission.CALL_PHONE, new PermissionRequestCallback() {
                    @Override
                    public void onPermissionRequestSuccess(List<String> permissions) {
                        // The label starts with a two-character prefix, so substring(2) gives back
                        // the bare number; index can only be 0 here because there is one option.
                        String num = titles[index].substring(2);
                        CallUtil.callDirect(SearchActivity.this, num);
                    }

                    @Override
                    public void onPermissionRequestFail(List<String> permissions) {
                    }
                });

            }
        });
        // phoneNum doubles as the dialog's fragment tag.
        dialog.show(getSupportFragmentManager(), phoneNum);
    }

    /**
     * Tapping a contact's card opens the user profile, passing the user id in both id slots plus a
     * fixed source tag.
     */
    @Override
    public void onItemCardClick(Employee_Record friendShipInfo) {
        RouteUtils.routeToUserInfoActivity(this, friendShipInfo.getUserId(), friendShipInfo.getUserId(), "qjssjgy");
    }

    /**
     * A conversation with exactly one matching message opens that conversation directly, passing
     * the conversation's sent time as indexTime; with more matches it opens the per-conversation
     * message search and passes the current query so the same words are searched there.
     */
    @Override
    public void OnChatItemClicked(SearchConversationModel searchConversationModel) {
        SearchConversationResult bean = searchConversationModel.getBean();
        if (bean.getMatchCount() == 1) {
            // In this branch the conversation type travels as its lower-cased name string, not as
            // the enum used in the other branch.
            ARouter.getInstance().build("/imkit/ConversationActivity")
                    .withString("ConversationType", bean.getConversation().getConversationType().getName().toLowerCase())
                    .withString("targetId", bean.getConversation().getTargetId())
                    .withString("title", searchConversationModel.getName())
                    .withLong("indexTime", bean.getConversation().getSentTime())
                    .navigation();
        } else {
            ARouter.getInstance().build("/module_chat/search/SearchMessageActivity")
                    .withSerializable("type", searchConversationModel.getBean().getConversation().getConversationType())
                    .withString("targetId", searchConversationModel.getBean().getConversation().getTargetId())
                    .withString("name", searchConversationModel.getName())
                    .withString("portraitUrl", searchConversationModel.getPortraitUrl())
                    .withString("search", search).navigation();
        }
    }

    @Override
    public void onGroupClicked(GroupEntity groupEntity) {
        // Opens a group chat using the group's id and name.
        RongIM.getInstance().startGroupChat(this, groupEntity.getId(), groupEntity.getName());
    }


    @Override
    public void onMessageRecordClick(SearchMessageModel searchMessageModel) {

    }

    /**
     * Sends the query to all six fragments in turn. Every field must already be set, so this may
     * only be called after initObserver has run. The fragments shown here store the query and, if
     * their view model is not ready yet, replay it from their own initObserver.
     */
    public void search(String search) {
        searchAllFragment.search(search);
        searchFriendFragment.search(search);
        searchConversationFragment.search(search);
        searchGroupFragment.search(search);
        searchAppFragment.search(search);
        searchOrganizationFragment.search(search);
    }

    /**
     * Resets all six tabs when the box is emptied; it needs the fields set, just as search does.
     */
    private void clear() {
        searchAllFragment.clear();
        searchFriendFragment.clear();
        searchConversationFragment.clear();
        searchGroupFragment.clear();
        searchAppFragment.clear();
        searchOrganizationFragment.clear();
    }

    /**
     * Received on the main thread: the event's priority is used directly as the pager index, so it
     * must fall in 0 to 5 to match a tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SearchTitleModel searchTitleModel) {
        mViewBinding.vpContent.setCurrentItem(searchTitleModel.getPriority());
    }

    /**
     * Routes an app by its entry string: the camera and measure entries open native screens, and
     * anything else opens as a web page with the entry as URL, a header requested and the app's
     * isOrigin flag passed along.
     */
    @Override
    public void onAppClicked(WorkAppBean workAppBean) {
        if ("native://camera".equals(workAppBean.getApplicationInlet())) {
            ARouterHelper.startActivity("/module_camera/WaterCameraActivity", "params_water_camera_from", Constants.WATER_FROM_DIRECT);
        } else if (workAppBean.getApplicationInlet().equals("native://measure")) {
            ARouterHelper.startActivity("/module_web/MeasureListActivity");
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("url_html", workAppBean.getApplicationInlet());
            params.put("url_is_need_header", true);
            params.put("isOrigin",workAppBean.getIsOrigin());
            ARouterHelper.startActivity("/module_comm/HtmlActivity", params);
        }
    }

    /**
     * Opens the member list of the tapped organization, passing its id, name and both full path
     * values.
     */
    @Override
    public void onOrganizationClicked(Organization organization) {
        Map<String, Object> params = new HashMap<>();
        params.put("struId", organization.getStruId());
        params.put("struName", organization.getStruName());
        params.put("allPath", organization.getAllPath());
        params.put("allPathName", organization.getAllPathName());
        ARouterHelper.startActivity("/module_chat/contract/NewOrganizationMemberListActivity", params);
    }

    @Override
    public void onSearchShowMoreClicked(int type) {
    }
}
