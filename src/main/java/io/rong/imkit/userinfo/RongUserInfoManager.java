/*
 * Keeps process-wide caches of IM users and groups keyed by id, filled lazily. A miss returns null
 * and starts one background load; mLoading keys prefixed "u" or "g" make repeated misses for the
 * same id load only once. User loads read the local user table on the disk thread. When no stored
 * row with a name exists, they ask the backend from the main thread, and each arrival posts the id
 * to getUserLoaded so screens can ask again. Group loads read only the local group table and
 * announce nothing. The first getUserInfo call also registers a listener that copies each received
 * message's sender info into the user cache.
 */
package io.rong.imkit.userinfo;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.dbimkit.DBManager;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.model.UserInfoBean;
import com.zalvavo.module_comm.net.RetrofitHelper;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import io.rong.imkit.IMCenter;
import io.rong.imkit.utils.ExecutorHelper;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

/**
 * Names and portraits of users and groups for the chat screens. A known one comes from memory;
 * an unknown one is null at first and is looked up (local tables, then the backend) for the next
 * call (getUserLoaded tells when a user's came). Received messages that carry their sender fill
 * the cache too.
 */
public class RongUserInfoManager {
    /**
     * Created once when the class loads; every caller shares these caches.
     */
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();

    private final Map<String, UserInfo> mUsers = new ConcurrentHashMap<>();
    private final Map<String, Group> mGroups = new ConcurrentHashMap<>();
    /**
     * Ids under load; the "u" or "g" prefix keeps a user and a group with the same id from
     * blocking each other.
     */
    private final Set<String> mLoading = ConcurrentHashMap.newKeySet();
    /**
     * Set only on the main thread through setValue. An observer that is inactive while several ids
     * arrive sees only the latest one.
     */
    private final MutableLiveData<String> mUserLoaded = new MutableLiveData<>();
    /**
     * Set by the first getUserInfo so the message listener is registered once.
     */
    private boolean mListening;

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    /** The id of a user whose info came after it was asked for. */
    public LiveData<String> getUserLoaded() {
        return mUserLoaded;
    }

    public UserInfo getUserInfo(final String userId) {
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        // Only user lookups register the received-message listener; getGroupInfo does not.
        listen();
        UserInfo userInfo = mUsers.get(userId);
        // add returns false while a load for this id is under way, so repeated misses start no
        // extra load; the load removes the key when it ends.
        if (userInfo == null && mLoading.add("u" + userId)) {
            loadUser(userId);
        }
        return userInfo;
    }

    public Group getGroupInfo(final String groupId) {
        if (TextUtils.isEmpty(groupId)) {
            return null;
        }
        Group group = mGroups.get(groupId);
        if (group == null && mLoading.add("g" + groupId)) {
            loadGroup(groupId);
        }
        return group;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        // Entries without a user id are ignored. A later entry for the same id replaces the
        // earlier one, including one put by loadUser.
        if (userInfo != null && userInfo.getUserId() != null) {
            mUsers.put(userInfo.getUserId(), userInfo);
        }
    }

    private void listen() {
        if (mListening) {
            return;
        }
        mListening = true;
        IMCenter.getInstance().addAsyncOnReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                // Each received message with content hands its attached user info to
                // refreshUserInfoCache, which ignores null.
                if (message.getContent() != null) {
                    refreshUserInfoCache(message.getContent().getUserInfo());
                }
                return false;
            }
        });
    }

    private void loadUser(final String userId) {
        ExecutorHelper.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                DBManager db = DBManager.getInstance(IMCenter.getInstance().getContext());
                // A missing DAO is treated like a missing row.
                com.zalvavo.module_comm.dbimkit.model.UserInfo stored = db.getUserDao() == null ? null : db.getUserDao().getUserByIdSync(userId);
                // A stored row without a name falls through to the backend.
                if (stored != null && !TextUtils.isEmpty(stored.getName())) {
                    mUsers.put(userId, new UserInfo(userId, stored.getName(), toUri(stored.getPortraitUri())));
                    // The key is dropped only after the entry is put, so a caller that misses in
                    // between cannot start a second load.
                    mLoading.remove("u" + userId);
                    // Posted, because this runs on the disk thread and setValue needs the main
                    // thread.
                    notifyUserLoaded(userId);
                    return;
                }
                // The request starts on the main thread because observeForever has to be called
                // there.
                ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        final LiveData<CommonBean<UserInfoBean>> call = RetrofitHelper.getApiServiceLiveData().getUserInfoByUserId(userId);
                        call.observeForever(new Observer<CommonBean<UserInfoBean>>() {
                            @Override
                            public void onChanged(CommonBean<UserInfoBean> response) {
                                call.removeObserver(this);
                                // The key is removed on failure too, so the next getUserInfo for
                                // this id tries again; a failure adds no entry and sends no
                                // notification.
                                mLoading.remove("u" + userId);
                                if (response != null && response.isSuccess() && response.getData() != null) {
                                    mUsers.put(userId, new UserInfo(userId, response.getData().getUserName(), toUri(response.getData().getAvatar())));
                                    // Already on the main thread here, so setValue is called
                                    // directly.
                                    mUserLoaded.setValue(userId);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void loadGroup(final String groupId) {
        ExecutorHelper.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                DBManager db = DBManager.getInstance(IMCenter.getInstance().getContext());
                GroupEntity entity = db.getGroupDao() == null ? null : db.getGroupDao().getGroupInfoSync(groupId);
                if (entity != null) {
                    mGroups.put(groupId, new Group(groupId, entity.getName(), toUri(entity.getPortraitUri())));
                }
                // The key is dropped even when no row was found, so the next getGroupInfo starts
                // another local lookup.
                mLoading.remove("g" + groupId);
            }
        });
    }

    private void notifyUserLoaded(final String userId) {
        ExecutorHelper.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                mUserLoaded.setValue(userId);
            }
        });
    }

    /**
     * A null or empty string gives a null portrait rather than an empty Uri.
     */
    private static Uri toUri(String url) {
        return TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }
}
