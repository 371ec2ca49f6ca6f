/*
 * Runs keyword searches over five sources and publishes the results as SearchModel rows for
 * SearchAdapter: contacts, organizations and apps go through the network API, groups through a
 * LiveData API call, and conversations through the RongIM client. Each private fetcher builds a
 * list whose first row is a SearchTitleModel and hands it to a Result sink; failure paths hand
 * over the title alone. The per-category public methods send that list into their own LiveData.
 * searchAll collects all five into one combined list and republishes it each time another source
 * answers.
 */
package com.zalvavo.module_chat.search.model;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.search.adapter.SearchAppModel;
import com.zalvavo.module_chat.search.adapter.SearchConversationModel;
import com.zalvavo.module_chat.search.adapter.SearchDivModel;
import com.zalvavo.module_chat.search.adapter.SearchFriendModel;
import com.zalvavo.module_chat.search.adapter.SearchModel;
import com.zalvavo.module_chat.search.adapter.SearchOrganizationModel;
import com.zalvavo.module_chat.search.adapter.SearchTitleModel;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.dbimkit.model.UserInfo;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.model.Employee;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.GroupInfoBean;
import com.zalvavo.module_comm.model.GroupInfoVoBean;
import com.zalvavo.module_comm.model.GroupWorkAppBean;
import com.zalvavo.module_comm.model.Organization;
import com.zalvavo.module_comm.model.SearchOrganizationBean;
import com.zalvavo.module_comm.model.WorkAppBean;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.net.RetrofitHelper;
import com.zalvavo.module_comm.utils.ThreadManager;

import io.rong.imkit.model.Resource;
import io.rong.imkit.task.GroupTask;
import io.rong.imkit.task.UserTask;
import io.rong.imkit.utils.SearchUtils;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局搜索: 联系人、群组、聊天记录、组织、应用; 每个结果列表的第一行是分类标题
 */
public class SealSearchViewModel extends CommViewModel {

    /**
     * 综合页每类最多显示的条数
     */
    private static final int ALL_SHOW_COUNT = 3;
    /**
     * Section ids, also passed to the "more" listener; searchAll fills its slots in this order,
     * friends first and apps last.
     */
    private static final int PRIORITY_FRIEND = 1;
    private static final int PRIORITY_GROUP = 2;
    private static final int PRIORITY_CONVERSATION = 3;
    private static final int PRIORITY_ORGANIZATION = 4;
    private static final int PRIORITY_APP = 5;

    /**
     * Combined result for searchAll; each of the others carries one category, with friends and
     * apps wrapped in Resource so loading can be signalled first.
     */
    private final MutableLiveData<List<SearchModel>> mSearchAll = new MutableLiveData<>();
    private final MutableLiveData<List<SearchModel>> mConversationSearch = new MutableLiveData<>();
    private final MutableLiveData<List<SearchModel>> mGroupSearch = new MutableLiveData<>();
    private final MutableLiveData<List<SearchModel>> mOrganizationSearch = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<SearchModel>>> mSearchFriend = new MutableLiveData<>();
    private final MutableLiveData<Resource<List<SearchModel>>> mSearchApp = new MutableLiveData<>();
    /**
     * Key of the latest searchAll call; callbacks from an older call compare against it and don't
     * publish.
     */
    private String mAllKey;

    /**
     * Sink that each fetcher calls once with its titled list.
     */
    private interface Result {
        void onResult(List<SearchModel> models);
    }

    public MutableLiveData<List<SearchModel>> getSearchAll() {
        return mSearchAll;
    }

    public MutableLiveData<List<SearchModel>> getConversationSearch() {
        return mConversationSearch;
    }

    public MutableLiveData<List<SearchModel>> getGroupSearch() {
        return mGroupSearch;
    }

    public MutableLiveData<List<SearchModel>> getOrganizationSearch() {
        return mOrganizationSearch;
    }

    public MutableLiveData<Resource<List<SearchModel>>> getSearchFriend() {
        return mSearchFriend;
    }

    public MutableLiveData<Resource<List<SearchModel>>> getSearchApp() {
        return mSearchApp;
    }

    public void searchFriend(String key, int size, int current) {
        mSearchFriend.setValue(Resource.loading(null));
        // Posts loading, then success with the titled list; a failed request also ends in success,
        // with only the title row.
        friends(key, size, current, models -> mSearchFriend.setValue(Resource.success(models)));
    }

    public void searchApp(String key) {
        mSearchApp.setValue(Resource.loading(null));
        apps(key, models -> {
            // 只有标题时没有结果
            models.remove(0);
            mSearchApp.setValue(Resource.success(models));
        });
    }

    public void searchConversation(String key) {
        // Unlike friends and apps, these three publish the titled list unchanged, title row
        // included.
        conversations(key, mConversationSearch::setValue);
    }

    public void searchGroup(String key) {
        groups(key, mGroupSearch::setValue);
    }

    public void searchOrganization(String key) {
        organizations(key, mOrganizationSearch::setValue);
    }

    /**
     * 综合: 各分类取前几条, 按联系人、群组、聊天记录、组织、应用排列, 分类之间加分隔行
     */
    public void searchAll(String key) {
        // Recorded first so that callbacks from any earlier searchAll can tell they are stale.
        mAllKey = key;
        // One slot per category, null until that category answers; combine skips null slots, so
        // partial results appear as soon as any source replies.
        final List<List<SearchModel>> sections = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            sections.add(null);
        }
        Result[] sinks = new Result[5];
        for (int i = 0; i < 5; i++) {
            final int index = i;
            // 每个分类到达就刷新一次, 某类失败不影响其他分类
            sinks[i] = models -> {
                sections.set(index, models);
                if (TextUtils.equals(key, mAllKey)) {
                    mSearchAll.setValue(combine(sections));
                }
            };
        }
        // Contacts are fetched as a first page of 20, though combine shows at most three of them.
        friends(key, 20, 1, sinks[0]);
        groups(key, sinks[1]);
        conversations(key, sinks[2]);
        organizations(key, sinks[3]);
        apps(key, sinks[4]);
    }

    /**
     * Example: friends with a title and five records plus groups with a title and two records give
     * the friend title with more, three records, a divider, the group title without more, then two
     * records; a null or title-only slot adds nothing.
     */
    private List<SearchModel> combine(List<List<SearchModel>> sections) {
        List<SearchModel> all = new ArrayList<>();
        for (List<SearchModel> section : sections) {
            // 第一行是标题, 之后是结果
            if (section == null || section.size() <= 1) {
                continue;
            }
            // The section's own title row is not reused; a new one is built whose hasMore tells
            // whether rows were cut.
            SearchTitleModel title = (SearchTitleModel) section.get(0);
            int count = section.size() - 1;
            // No divider comes before the first section that has results.
            if (!all.isEmpty()) {
                all.add(new SearchDivModel(null, R.layout.search_fragment_recycler_div_layout, title.getPriority()));
            }
            all.add(new SearchTitleModel(title.getBean(), title.getPriority(), count > ALL_SHOW_COUNT));
            all.addAll(section.subList(1, 1 + Math.min(count, ALL_SHOW_COUNT)));
        }
        return all;
    }

    private static int[] range(String content, String key) {
        SearchUtils.Range range = SearchUtils.rangeOfKeyword(content, key);
        // Adds one to the end so the pair fits the half-open [start, end) form the row models use,
        // e.g. 2..3 becomes {2, 4}; no match gives {-1, -1}.
        return range == null ? new int[]{-1, -1} : new int[]{range.getStart(), range.getEnd() + 1};
    }

    /**
     * Starts every category list with its title row, with hasMore set to false.
     */
    private static List<SearchModel> titled(String title, int priority) {
        List<SearchModel> list = new ArrayList<>();
        list.add(new SearchTitleModel(title, priority, false));
        return list;
    }

    private void friends(String key, int size, int current, Result result) {
        NET().getUsersByParentId("", "", key, size, current, new NetRequestListener<Employee>() {
            @Override
            public void onSuccess(Employee data) {
                List<SearchModel> list = titled("联系人", PRIORITY_FRIEND);
                if (data != null && data.getRecords() != null) {
                    for (Employee_Record record : data.getRecords()) {
                        // The highlight range is computed against the user name only.
                        int[] matchRange = range(record.getUserName(), key);
                        // Every record carries the response's total hit count.
                        list.add(new SearchFriendModel(record, matchRange[0], matchRange[1], data.getTotal()));
                    }
                }
                result.onResult(list);
            }

            @Override
            public void onFail(String msg) {
                // A failure still reports a title-only list, so searchAll and searchFriend always
                // receive an answer.
                result.onResult(titled("联系人", PRIORITY_FRIEND));
            }
        });
    }

    private void groups(String key, Result result) {
        LiveData<CommonBean<GroupInfoBean>> call = RetrofitHelper.getApiServiceLiveData().getGroupList("", key);
        // observeForever has no lifecycle owner, so the observer removes itself on the first
        // value; otherwise it would stay registered and report again on later emissions.
        call.observeForever(new Observer<CommonBean<GroupInfoBean>>() {
            @Override
            public void onChanged(CommonBean<GroupInfoBean> bean) {
                call.removeObserver(this);
                List<SearchModel> list = titled("群组", PRIORITY_GROUP);
                if (bean != null && bean.getData() != null && bean.getData().getGroupData() != null) {
                    for (GroupInfoVoBean vo : bean.getData().getGroupData()) {
                        // Each server group is rebuilt as a GroupEntity so the adapter's group row
                        // can bind it.
                        GroupEntity group = new GroupEntity();
                        group.setId(vo.getGroupId());
                        group.setName(vo.getGroupName());
                        group.setPortraitUri(vo.getGroupAvatar());
                        try {
                            // A missing or non-numeric member count throws NumberFormatException,
                            // which leaves the entity's default count in place.
                            group.setMemberCount(Integer.parseInt(vo.getGroupMemNum()));
                        } catch (NumberFormatException e) {
                            // 人数未知
                        }
                        list.add(new SearchModel<>(group, R.layout.serach_fragment_recycler_group_item));
                    }
                }
                result.onResult(list);
            }
        });
    }

    private void conversations(String key, Result result) {
        // Only private and group conversations are searched.
        Conversation.ConversationType[] types = {Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP};
        RongIMClient.getInstance().searchConversations(key, types, null, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
            @Override
            public void onSuccess(List<SearchConversationResult> results) {
                // 会话名和头像要同步查询, 在工作线程中进行
                ThreadManager.getInstance().runOnWorkThread(() -> {
                    List<SearchModel> list = titled("聊天记录", PRIORITY_CONVERSATION);
                    GroupTask groupTask = new GroupTask(MyApp.getApplication());
                    UserTask userTask = new UserTask(MyApp.getApplication());
                    for (SearchConversationResult item : results) {
                        String targetId = item.getConversation().getTargetId();
                        // The name falls back to the target id and the portrait to null when the
                        // lookup finds nothing.
                        String name = targetId;
                        String portrait = null;
                        // Group conversations look up group info; any other type, which here means
                        // private, looks up the user.
                        if (item.getConversation().getConversationType() == Conversation.ConversationType.GROUP) {
                            GroupEntity group = groupTask.getGroupInfoSync(targetId);
                            if (group != null) {
                                name = group.getName();
                                portrait = group.getPortraitUri();
                            }
                        } else {
                            UserInfo user = userTask.getUserInfoSync(targetId);
                            if (user != null) {
                                name = user.getName();
                                portrait = user.getPortraitUri();
                            }
                        }
                        list.add(new SearchConversationModel(item, name, portrait, key));
                    }
                    // Switches back to the UI thread because the sinks call LiveData.setValue,
                    // which must run on the main thread.
                    ThreadManager.getInstance().runOnUIThread(() -> result.onResult(list));
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // An error reports the title alone, like the other fetchers.
                result.onResult(titled("聊天记录", PRIORITY_CONVERSATION));
            }
        });
    }

    private void organizations(String key, Result result) {
        NET().getStruByParentId("", "", "", key, new NetRequestListener<SearchOrganizationBean>() {
            @Override
            public void onSuccess(SearchOrganizationBean data) {
                List<SearchModel> list = titled("组织", PRIORITY_ORGANIZATION);
                if (data != null && data.getOrganizations() != null) {
                    for (Organization organization : data.getOrganizations()) {
                        // The match is computed against the structure name.
                        int[] matchRange = range(organization.getStruName(), key);
                        list.add(new SearchOrganizationModel(organization, matchRange[0], matchRange[1]));
                    }
                }
                result.onResult(list);
            }

            @Override
            public void onFail(String msg) {
                result.onResult(titled("组织", PRIORITY_ORGANIZATION));
            }
        });
    }

    private void apps(String key, Result result) {
        // With no current post, an empty post id is sent instead of failing.
        String postId = UserManager.getInstance().getCurrentUserPost() == null ? "" : UserManager.getInstance().getCurrentUserPost().getPostId();
        NET().getOfAddAppList(key, postId, 1, "", new NetRequestListener<GroupWorkAppBean>() {
            @Override
            public void onSuccess(GroupWorkAppBean data) {
                List<SearchModel> list = titled("应用", PRIORITY_APP);
                if (data != null && data.getModule() != null) {
                    for (GroupWorkAppBean.GroupAppBean group : data.getModule()) {
                        // Apps from every module group are flattened into one list under the
                        // single app title.
                        for (WorkAppBean app : group.getList()) {
                            int[] matchRange = range(app.getApplicationName(), key);
                            list.add(new SearchAppModel(app, matchRange[0], matchRange[1]));
                        }
                    }
                }
                result.onResult(list);
            }

            @Override
            public void onFail(String msg) {
                result.onResult(titled("应用", PRIORITY_APP));
            }
        });
    }
}
