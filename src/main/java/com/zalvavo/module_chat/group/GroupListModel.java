/*
 * Serves group lists to the UI from the local group table, with one path that also fetches from
 * the server. requestGroupContactList builds a NetworkBoundResource whose hooks read the table by
 * master flag or name, call getGroupList with the same filters, and write the response back as
 * GroupEntity rows. The other request methods only point their LiveData at a DAO query: they fetch
 * the DAO on a worker thread and bind it on the UI thread. An IM listener, registered in the
 * constructor and removed in onCleared, posts a timestamp to updateLiveData when a group
 * notification reports a kick, dismissal, quit or add, so observers can reload.
 */
package com.zalvavo.module_chat.group;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.dbimkit.DBManager;
import com.zalvavo.module_comm.dbimkit.dao.GroupDao;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.model.GroupInfoBean;
import com.zalvavo.module_comm.model.GroupInfoVoBean;
import com.zalvavo.module_comm.net.RetrofitHelper;
import com.zalvavo.module_comm.utils.ThreadManager;

import io.rong.imkit.IMCenter;
import io.rong.imkit.model.Resource;
import io.rong.imkit.utils.NetworkBoundResource;
import io.rong.imkit.utils.SingleSourceLiveData;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.GroupNotificationMessage;

import java.util.ArrayList;
import java.util.List;

public class GroupListModel extends CommViewModel {
    /**
     * Observers subscribe to these holders once; each request only swaps the underlying query
     * through setSource.
     */
    private final SingleSourceLiveData<Resource<List<GroupEntity>>> groupContactList;
    private final SingleSourceLiveData<List<GroupEntity>> searchAllGroupContactList;
    private final SingleSourceLiveData<List<GroupEntity>> allGroupContactList;
    private final SingleSourceLiveData<List<GroupEntity>> myGroupContactList;
    private final SingleSourceLiveData<List<GroupEntity>> joinGroupContactList;
    private String isMaster = "";
    private final DBManager dbManager;
    /**
     * The value is just a change signal holding the time a membership-changing notification
     * arrived; postValue lets the listener signal from any thread.
     */
    private MutableLiveData<Long> updateLiveData = new MutableLiveData<>();
    private RongIMClient.OnReceiveMessageWrapperListener mOnReceiveMessageListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
            // Only GroupNotificationMessage content is inspected; every other message, and a
            // notification with a null operation, returns false without signalling.
            if (message != null && message.getContent()!=null && message.getContent() instanceof GroupNotificationMessage) {
                GroupNotificationMessage groupNotificationMessage = (GroupNotificationMessage) message.getContent();
                String operationName = groupNotificationMessage.getOperation();
                if (operationName == null){
                    return false;
                }
                // The match is exact and case-sensitive, and any operation other than these four
                // is ignored.
                if ("Kicked".equals(operationName) || "Dismiss".equals(operationName) || "Quit".equals(operationName) || "Add".equals(operationName)) {
                    updateLiveData.postValue(System.currentTimeMillis());
                }
            }
            return false;
        }
    };

    public GroupListModel() {
        groupContactList = new SingleSourceLiveData<>();
        searchAllGroupContactList = new SingleSourceLiveData<>();
        allGroupContactList = new SingleSourceLiveData<>();
        myGroupContactList = new SingleSourceLiveData<>();
        joinGroupContactList = new SingleSourceLiveData<>();
        dbManager = DBManager.getInstance(MyApp.getApplication());
        // The listener stays registered on the shared IMCenter for the whole life of this
        // ViewModel, whether or not anything observes updateLiveData.
        IMCenter.getInstance().addOnReceiveMessageListener(mOnReceiveMessageListener);
    }

    public LiveData<Resource<List<GroupEntity>>> getGroupContactList() {
        return groupContactList;
    }

    public SingleSourceLiveData<List<GroupEntity>> getMyGroupContactList() {
        return myGroupContactList;
    }

    public SingleSourceLiveData<List<GroupEntity>> getJoinGroupContactList() {
        return joinGroupContactList;
    }

    public SingleSourceLiveData<List<GroupEntity>> getAllGroupContactList() {
        return allGroupContactList;
    }

    public SingleSourceLiveData<List<GroupEntity>> getSearchAllGroupContactList() {
        return searchAllGroupContactList;
    }

    /**
     * Replaces the source with a new network-bound resource for these filters; an empty isMaster
     * together with an empty search reloads every group.
     */
    public void requestGroupContactList(String isMaster, String search) {
        this.isMaster = isMaster;
        groupContactList.setSource(getContactGroupList(isMaster,search));
    }

    public void requestAllGroupContactList(String isMaster) {
        // Only the DAO lookup runs on the worker thread, while the DAO query and setSource run on
        // the UI thread. If getGroupDao returns null, nothing is posted and the previous source
        // stays in place.
        ThreadManager.getInstance().runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                GroupDao groupDao = dbManager.getGroupDao();
                if (groupDao != null) {
                    ThreadManager.getInstance().runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            allGroupContactList.setSource(groupDao.getContactGroupInfoListAll());
                        }
                    });
                }
            }
        });
    }

    public void requestSearchAllGroupContactList(String groupName) {
        ThreadManager.getInstance().runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                GroupDao groupDao = dbManager.getGroupDao();
                if (groupDao != null) {
                    ThreadManager.getInstance().runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // On a null DAO the source is left as it was, so observers keep the
                            // last search results.
                            searchAllGroupContactList.setSource(groupDao.searchGroupByName(groupName));
                        }
                    });
                }
            }
        });
    }

    public void requestMyGroupContactList(String isMaster) {
        ThreadManager.getInstance().runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                GroupDao groupDao = dbManager.getGroupDao();
                if (groupDao != null) {
                    ThreadManager.getInstance().runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // isMaster must be non-null: "0" queries flag value 1 and anything
                            // else queries 0, matching how saveCallResult stores the flag.
                            myGroupContactList.setSource(groupDao.getContactGroupInfoList(isMaster.equals("0") ? 1 : 0));
                        }
                    });
                }
            }
        });
    }

    public void requestJoinGroupContactList(String isMaster) {
        ThreadManager.getInstance().runOnWorkThread(new Runnable() {
            @Override
            public void run() {
                GroupDao groupDao = dbManager.getGroupDao();
                if (groupDao != null) {
                    ThreadManager.getInstance().runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs the same query as requestMyGroupContactList for the same
                            // isMaster; only the target LiveData differs.
                            joinGroupContactList.setSource(groupDao.getContactGroupInfoList(isMaster.equals("0") ? 1 : 0));
                        }
                    });
                }
            }
        });
    }

    /**
     * The three hooks supply the cached table query, the network request and the write of its
     * response into the table.
     */
    private LiveData<Resource<List<GroupEntity>>> getContactGroupList(String isMaster,String groupName) {
        return new NetworkBoundResource<List<GroupEntity>, CommonBean<GroupInfoBean>>() {

            @Override
            protected void saveCallResult(CommonBean<GroupInfoBean> item) {
                GroupDao groupDao = dbManager.getGroupDao();
                // A null DAO, payload or group list skips the write and leaves the table
                // unchanged.
                if (groupDao == null || item.getData() == null || item.getData().getGroupData() == null) {
                    return;
                }
                List<GroupInfoVoBean> groupData = item.getData().getGroupData();
                List<GroupEntity> groupList = new ArrayList<>();
                for (GroupInfoVoBean groupInfoVoBean:groupData) {
                    // Looked up synchronously by id so that an existing row's portrait can be
                    // carried over.
                    GroupEntity groupEntity = groupDao.getGroupInfoSync(groupInfoVoBean.getGroupId());
                    // Keep the cached portrait of a known group, otherwise tag the avatar with a timestamp
                    String cacheUri = groupInfoVoBean.getGroupAvatar() + "," + System.currentTimeMillis();
                    if (groupEntity != null) {
                        cacheUri = groupEntity.getPortraitUri();
                    }
                    GroupEntity newGroupEntity = new GroupEntity();
                    newGroupEntity.setId(groupInfoVoBean.getGroupId());
                    newGroupEntity.setName(groupInfoVoBean.getGroupName());
                    newGroupEntity.setBulletin(groupInfoVoBean.getGroupBulletin());
                    // The server's isMaster string is inverted into an int flag: "0" stores 1, and
                    // any other value, including null, stores 0.
                    newGroupEntity.setIsMaster(TextUtils.equals(groupInfoVoBean.getIsMaster(), "0") ? 1 : 0);
                    // Every stored group gets the same member cap of 500.
                    newGroupEntity.setMaxMemberCount(500);
                    // groupMemNum must be a decimal integer string: "12" gives 12, while null or
                    // non-numeric text throws NumberFormatException before anything is inserted.
                    newGroupEntity.setMemberCount(Integer.parseInt(groupInfoVoBean.getGroupMemNum()));
                    // For a new group with avatar "g.png" this is "g.png,<current millis>". A
                    // known group keeps its stored URI even if the server avatar changed.
                    newGroupEntity.setPortraitUri(cacheUri);
                    newGroupEntity.setNickName(groupInfoVoBean.getNickName());
                    newGroupEntity.setDescription(groupInfoVoBean.getGroupDescription());
                    newGroupEntity.setGroupOrCode(groupInfoVoBean.getGroupOrCode());
                    groupList.add(newGroupEntity);
                }
                // An empty response keeps the old cache. For an unfiltered request the table is
                // cleared before inserting, so groups absent from the response are dropped.
                if (groupList.size() > 0) {
                    if (TextUtils.isEmpty(isMaster) && TextUtils.isEmpty(groupName)) {
                        groupDao.deleteAllGroup();
                    }
                    groupDao.insertGroup(groupList);
                }
            }

            @Override
            protected LiveData<List<GroupEntity>> loadFromDb() {

                GroupDao groupDao = dbManager.getGroupDao();
                if (groupDao != null) {
                    // An empty isMaster and empty name reads all groups, and an empty isMaster
                    // with a name searches by name. Any non-empty isMaster filters by the master
                    // flag and ignores the name.
                    if (TextUtils.isEmpty(isMaster)){
                        if (TextUtils.isEmpty(groupName)){
                            return groupDao.getContactGroupInfoListAll();
                        }else {
                            return groupDao.searchGroupByName(groupName);
                        }

                    }else {
                        return groupDao.getContactGroupInfoList(isMaster.equals("0") ? 1 : 0);
                    }
                }
                // Without a DAO the resource reads a LiveData holding null, which
                // SearchGroupListFragment.updateData shows as the empty view.
                return new MutableLiveData<>(null);
            }

            @Override
            protected LiveData<CommonBean<GroupInfoBean>> createCall() {
                // Both filters go to the server unchanged, including empty strings and a null
                // groupName.
                return RetrofitHelper.getApiServiceLiveData().getGroupList(isMaster,groupName);
            }
        }.asLiveData();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Unregisters the listener added in the constructor, since the anonymous listener holds a
        // reference to this ViewModel.
        IMCenter.getInstance().removeOnReceiveMessageListener(mOnReceiveMessageListener);
    }

    public MutableLiveData<Long> getUpdateLiveData() {
        return updateLiveData;
    }
}
