/*
 * Runs group operations against the backend and keeps the local group and member tables in step.
 * Reads are NetworkBoundResource sources that show the stored rows first and then save the
 * backend's answer. Changes are NetworkOnlyResource calls whose result onSuccess or
 * deleteOnSuccess wraps, running the table update on the disk-IO executor once the call succeeds.
 * Every constructor registers the static MEMBER_CHANGES listener with IMCenter, which reloads a
 * group's members when a member notification arrives. Stored portraits carry a ",timestamp" suffix
 * that saveGroupDetail and updateGroupAvatar write and stripTimestamp removes for comparison.
 */
package io.rong.imkit.task;

import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.dbimkit.DBManager;
import com.zalvavo.module_comm.dbimkit.dao.GroupDao;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.dbimkit.model.GroupMember;
import com.zalvavo.module_comm.model.GroupDetailBean;
import com.zalvavo.module_comm.model.GroupMemberBean;
import com.zalvavo.module_comm.model.ModifyAvatarBean;
import com.zalvavo.module_comm.net.RetrofitHelper;
import com.zalvavo.module_comm.utils.GsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.IMCenter;
import io.rong.imkit.model.Resource;
import io.rong.imkit.model.Status;
import io.rong.imkit.utils.ExecutorHelper;
import io.rong.imkit.utils.NetworkBoundResource;
import io.rong.imkit.utils.NetworkOnlyResource;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.GroupNotificationMessage;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Group operations on the backend's group endpoints; the local group and member tables follow
 * each successful change.
 */
public class GroupTask {
    /**
     * Source of both DAOs; the group DAO may be null and is tested before the group table is
     * touched.
     */
    private final DBManager dbManager;

    /**
     * A notification that members joined, were removed or left (the operator's own too) reloads
     * that group's stored members, so that every member list shown follows.
     */
    private static final RongIMClient.OnReceiveMessageWrapperListener MEMBER_CHANGES = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            // Only GroupNotificationMessage contents whose operation is Add, Kicked or Quit
            // trigger a reload; other messages pass through untouched.
            if (message.getContent() instanceof GroupNotificationMessage
                    && Arrays.asList("Add", "Kicked", "Quit").contains(((GroupNotificationMessage) message.getContent()).getOperation())) {
                // A fresh GroupTask is built from the application because the listener is static
                // and holds no instance; the reload saves the backend's members into the table,
                // which any observer of getGroupMemberInfoList for the same group then sees.
                final LiveData<Resource<List<GroupMember>>> reload = new GroupTask(MyApp.getApplication()).getGroupMemberInfoList(message.getTargetId());
                // observeForever starts the load without a lifecycle owner; the observer removes
                // itself at the first state other than LOADING, success or error, so it is not
                // kept once the load ends.
                reload.observeForever(new Observer<Resource<List<GroupMember>>>() {
                    @Override
                    public void onChanged(Resource<List<GroupMember>> resource) {
                        if (resource.status != Status.LOADING) {
                            reload.removeObserver(this);
                        }
                    }
                });
            }
            return false;
        }
    };

    public GroupTask(Application application) {
        dbManager = DBManager.getInstance(application);
        // Registration happens in every constructor, with the same static listener each time.
        IMCenter.getInstance().addOnReceiveMessageListener(MEMBER_CHANGES);
    }

    private GroupDao groupDao() {
        return dbManager.getGroupDao();
    }

    /** The group from the local table at once, then as the backend has it. */
    public LiveData<Resource<GroupEntity>> getGroupInfo(final String groupId) {
        return new NetworkBoundResource<GroupEntity, CommonBean<GroupDetailBean>>() {
            @Override
            protected void saveCallResult(CommonBean<GroupDetailBean> item) {
                // A response without data, or no group DAO, leaves the stored group unchanged.
                if (item.getData() != null && groupDao() != null) {
                    saveGroupDetail(groupId, item.getData());
                }
            }

            @Override
            protected LiveData<GroupEntity> loadFromDb() {
                // Without a group DAO the source holds null.
                return groupDao() != null ? groupDao().getGroupInfo(groupId) : new MutableLiveData<GroupEntity>(null);
            }

            @Override
            protected LiveData<CommonBean<GroupDetailBean>> createCall() {
                return RetrofitHelper.getApiServiceLiveData().getGroupDetail(groupId);
            }
        }.asLiveData();
    }

    /**
     * The group from the local table, else the backend's (then stored); null when unknown. Runs
     * on a worker thread; on the main thread only the stored group is returned.
     */
    public GroupEntity getGroupInfoSync(String groupId) {
        // A null or empty groupId, or no DAO, returns null without any request.
        if (groupDao() == null || TextUtils.isEmpty(groupId)) {
            return null;
        }
        GroupEntity entity = groupDao().getGroupInfoSync(groupId);
        // A stored group is returned without a request; on the main looper the backend is never
        // asked, so a missing group gives null there instead of waiting for a response.
        if (entity != null || Looper.myLooper() == Looper.getMainLooper()) {
            return entity;
        }
        CommonBean<GroupDetailBean> response = UserTask.awaitValue(RetrofitHelper.getApiServiceLiveData().getGroupDetail(groupId));
        // A failed response, one with isSuccess false, or one without data returns null and stores
        // nothing.
        if (response == null || !response.isSuccess() || response.getData() == null) {
            return null;
        }
        saveGroupDetail(groupId, response.getData());
        // Read back from the table so the caller gets the merged row, including a kept or newly
        // tagged portrait.
        return groupDao().getGroupInfoSync(groupId);
    }

    private void saveGroupDetail(String groupId, GroupDetailBean detail) {
        // The stored row, when present, is updated in place so columns the detail does not set
        // keep their values.
        GroupEntity cached = groupDao().getGroupInfoSync(groupId);
        GroupEntity entity = cached != null ? cached : new GroupEntity();
        entity.setId(groupId);
        entity.setName(detail.getGroupName());
        entity.setBulletin(detail.getGroupBulletin());
        entity.setDescription(detail.getGroupDescription());
        entity.setNickName(detail.getNickName());
        // The backend's isMaster "0" becomes 1 and any other value, null included, becomes 0; for
        // example "0" gives 1 and "1" gives 0.
        entity.setIsMaster(TextUtils.equals(detail.getIsMaster(), "0") ? 1 : 0);
        entity.setMaxMemberCount(500);
        // The member count arrives as text; parseInt turns null or non-numeric text into 0.
        entity.setMemberCount(parseInt(detail.getGroupMemNum()));
        // A known portrait keeps its cached value; a new one is tagged with a timestamp.
        if (cached == null || !TextUtils.equals(stripTimestamp(cached.getPortraitUri()), detail.getGroupAvatar())) {
            // Example: a cached "a.png,100" strips to "a.png"; if the detail still says "a.png"
            // the portrait is left as cached, while "b.png" is stored as "b.png," plus the current
            // milliseconds. A new group always gets a tagged portrait.
            entity.setPortraitUri(detail.getGroupAvatar() + "," + System.currentTimeMillis());
        }
        groupDao().insertGroup(entity);
    }

    /**
     * The members from the local table at once, then as the backend has them (then stored); the
     * result follows every later change of the stored members (another load, a member
     * notification). Role 0 is the group master, as the backend's isMaster 0 marks it.
     */
    public LiveData<Resource<List<GroupMember>>> getGroupMemberInfoList(final String groupId) {
        return new NetworkBoundResource<List<GroupMember>, CommonBean<List<GroupMemberBean>>>() {
            @Override
            protected void saveCallResult(CommonBean<List<GroupMemberBean>> item) {
                // A response without data leaves the stored members as they are.
                if (item.getData() == null) {
                    return;
                }
                // Each backend member becomes a row; isMaster is copied as the role without the
                // inversion saveGroupDetail applies to the group's own isMaster.
                List<GroupMember> members = new ArrayList<>();
                for (GroupMemberBean bean : item.getData()) {
                    GroupMember member = new GroupMember();
                    member.setUserId(bean.getUserId());
                    member.setName(bean.getUserName());
                    member.setGroupNickName(bean.getNickName());
                    member.setPortraitUri(bean.getAvatar());
                    member.setRole(bean.getIsMaster());
                    members.add(member);
                }
                // The full list for groupId is handed over in one call, an empty answer included
                // as an empty list.
                dbManager.getGroupMemberDao().replaceGroupMembers(groupId, members);
            }

            @Override
            protected LiveData<List<GroupMember>> loadFromDb() {
                return dbManager.getGroupMemberDao().getGroupMemberList(groupId);
            }

            @Override
            protected LiveData<CommonBean<List<GroupMemberBean>>> createCall() {
                return RetrofitHelper.getApiServiceLiveData().getGroupMemberList(groupId);
            }
        }.asLiveData();
    }

    /** @param userIds comma-separated ids of the members to remove */
    public LiveData<Resource<Void>> kickGroupMember(final String groupId, final String userIds) {
        return new NetworkOnlyResource<Void, CommonBean>() {
            @Override
            protected LiveData<CommonBean> createCall() {
                // Only the backend changes here; this call does not touch the local member table.
                return RetrofitHelper.getApiServiceLiveData().outGroup(groupId, userIds);
            }
        }.asLiveData();
    }

    /** @param isClear 1 also clears the history on the server */
    public LiveData<Resource<Void>> quitGroup(final String groupId, final int isClear) {
        // Once the quit succeeds, deleteOnSuccess removes the stored group row on the disk thread.
        return deleteOnSuccess(groupId, new NetworkOnlyResource<Void, CommonBean>() {
            @Override
            protected LiveData<CommonBean> createCall() {
                return RetrofitHelper.getApiServiceLiveData().quitGroup(groupId, isClear);
            }
        }.asLiveData());
    }

    public LiveData<Resource<Void>> dismissGroup(final String groupId) {
        return deleteOnSuccess(groupId, new NetworkOnlyResource<Void, CommonBean>() {
            @Override
            protected LiveData<CommonBean> createCall() {
                return RetrofitHelper.getApiServiceLiveData().dissolutionGroup(groupId);
            }
        }.asLiveData());
    }

    public LiveData<Resource<String>> renameGroup(final String groupId, final String name) {
        Map<String, Object> body = new HashMap<>();
        body.put("groupId", groupId);
        body.put("groupName", name);
        // On success the emitted value is the new name, handed to the caller even though the table
        // write may still be pending.
        return onSuccess(modifyGroup(body), name, new Runnable() {
            @Override
            public void run() {
                groupDao().updateGroupName(groupId, name, name);
            }
        });
    }

    /** My nickname in the group. */
    public LiveData<Resource<Void>> renameGroupNick(final String groupId, final String nickName) {
        Map<String, Object> body = new HashMap<>();
        body.put("groupId", groupId);
        body.put("nickName", nickName);
        return onSuccess(modifyGroup(body), (Void) null, new Runnable() {
            @Override
            public void run() {
                groupDao().updateGroupNickName(groupId, nickName, nickName);
            }
        });
    }

    public LiveData<Resource<String>> modifyGroupDes(final String groupId, final String des) {
        Map<String, Object> body = new HashMap<>();
        body.put("groupId", groupId);
        body.put("groupDescription", des);
        return onSuccess(modifyGroup(body), des, new Runnable() {
            @Override
            public void run() {
                groupDao().updateGroupDes(groupId, des);
            }
        });
    }

    /** The group's announcement. */
    public LiveData<Resource<Void>> setGroupNotice(final String groupId, final String notice) {
        final Map<String, Object> body = new HashMap<>();
        body.put("groupId", groupId);
        body.put("bulletin", notice);
        // The announcement has its own endpoint rather than modifyGroupInfo; the stored notice is
        // written with the current time in milliseconds.
        LiveData<Resource<Void>> call = new NetworkOnlyResource<Void, CommonBean>() {
            @Override
            protected LiveData<CommonBean> createCall() {
                return RetrofitHelper.getApiServiceLiveData().saveBulletin(json(body));
            }
        }.asLiveData();
        return onSuccess(call, (Void) null, new Runnable() {
            @Override
            public void run() {
                groupDao().updateGroupNotice(groupId, notice, System.currentTimeMillis());
            }
        });
    }

    /** Uploads a new portrait; the result is its url. */
    public LiveData<Resource<String>> updateGroupAvatar(final File imageFile, final String groupId) {
        LiveData<Resource<ModifyAvatarBean>> call = new NetworkOnlyResource<ModifyAvatarBean, CommonBean<ModifyAvatarBean>>() {
            @Override
            protected LiveData<CommonBean<ModifyAvatarBean>> createCall() {
                // The file is read when the call is created and sent as a PNG body, whatever its
                // real format.
                RequestBody body = RequestBody.create(MediaType.parse("image/png"), imageFile);
                return RetrofitHelper.getApiServiceLiveData().updateGroupAvatar(body, groupId);
            }
        }.asLiveData();
        final MediatorLiveData<Resource<String>> result = new MediatorLiveData<>();
        result.addSource(call, new Observer<Resource<ModifyAvatarBean>>() {
            @Override
            public void onChanged(Resource<ModifyAvatarBean> resource) {
                // The url is taken from the response data; with no data it is null.
                final String url = resource.data == null ? null : resource.data.getGroupAvatar();
                // The table is updated only when the call succeeded and carried a url; the url is
                // tagged with the current milliseconds in the same "url,timestamp" form
                // stripTimestamp expects.
                if (resource.status == Status.SUCCESS && url != null) {
                    ExecutorHelper.getInstance().diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (groupDao() != null) {
                                groupDao().updateGroupPortrait(groupId, url + "," + System.currentTimeMillis());
                            }
                        }
                    });
                }
                // Every state is passed on with the url in place of the response data, so a
                // success without a url still reports SUCCESS with null.
                result.setValue(new Resource<>(resource.status, url, resource.message, resource.code));
            }
        });
        return result;
    }

    /** Hands the group to another member. */
    public LiveData<Resource<Void>> transferGroup(final String groupId, final String userId, final String userName) {
        // No table is updated here; the stored master flag changes only when a later load saves
        // the backend's detail.
        return new NetworkOnlyResource<Void, CommonBean>() {
            @Override
            protected LiveData<CommonBean> createCall() {
                return RetrofitHelper.getApiServiceLiveData().transferMaster(groupId, userId, userName);
            }
        }.asLiveData();
    }

    /**
     * Shared by the rename, nickname and description changes: each sends its map as a JSON body to
     * the same endpoint, and only the map's keys differ between them.
     */
    private LiveData<Resource<Void>> modifyGroup(final Map<String, Object> body) {
        return new NetworkOnlyResource<Void, CommonBean>() {
            @Override
            protected LiveData<CommonBean> createCall() {
                return RetrofitHelper.getApiServiceLiveData().modifyGroupInfo(json(body));
            }
        }.asLiveData();
    }

    /**
     * Used by quit and dismiss: the stored group row is deleted once the call succeeds.
     */
    private LiveData<Resource<Void>> deleteOnSuccess(final String groupId, LiveData<Resource<Void>> call) {
        return onSuccess(call, (Void) null, new Runnable() {
            @Override
            public void run() {
                groupDao().deleteGroup(groupId);
            }
        });
    }

    /**
     * Passes the call's states on with the given value, and runs the local update on the disk
     * thread once it succeeded.
     */
    private <T> LiveData<Resource<T>> onSuccess(LiveData<Resource<Void>> call, final T value, final Runnable dbUpdate) {
        final MediatorLiveData<Resource<T>> result = new MediatorLiveData<>();
        result.addSource(call, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                // On success the given value replaces the call's data, and the update is queued on
                // the disk-IO executor, so the result can reach observers before the table
                // changes. The update is skipped when no group DAO exists at that point.
                if (resource.status == Status.SUCCESS) {
                    ExecutorHelper.getInstance().diskIO().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (groupDao() != null) {
                                dbUpdate.run();
                            }
                        }
                    });
                    result.setValue(Resource.success(value));
                } else {
                    // Loading and error states keep their status, message and code but carry the
                    // given value, e.g. the requested name for a failed rename.
                    result.setValue(new Resource<T>(resource.status, value, resource.message, resource.code));
                }
            }
        });
        return result;
    }

    private static RequestBody json(Map<String, Object> body) {
        return RequestBody.create(MediaType.parse("application/json"), GsonUtil.toJson(body));
    }

    /**
     * Example: "12" gives 12; null, "" or "12a" throw NumberFormatException and give 0.
     */
    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Cached portraits are "url,timestamp". */
    private static String stripTimestamp(String portrait) {
        if (portrait == null) {
            return null;
        }
        // Example: "a,b,123" splits at the last comma and gives "a,b"; a string without a comma,
        // or with its only comma first as in ",123", is returned whole.
        int comma = portrait.lastIndexOf(',');
        return comma > 0 ? portrait.substring(0, comma) : portrait;
    }
}
