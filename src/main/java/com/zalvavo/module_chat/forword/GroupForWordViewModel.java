/*
 * Keeps the list of contacts and groups the user has selected, builds the candidate list from
 * RongIM conversations or from search results, and drives the creation of a quality task. The task
 * flow has three steps in order. First, uploadFiles collects the server IDs and URLs of the
 * pictures. Next, setTaskCardTarget picks the receiver. Last, saveQualityTask saves the task and,
 * on success, sends a task card carrying those URLs to the chosen user or group. Results reach the
 * UI only through LiveData fields posted from callbacks. The upload lists and the upload table are
 * shared across calls and reset when each upload batch starts.
 */
package com.zalvavo.module_chat.forword;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_chat.search.adapter.CheckType;
import com.zalvavo.module_chat.search.adapter.SearchFriendModel;
import com.zalvavo.module_chat.search.adapter.SearchModel;
import com.zalvavo.module_comm.MyApp;
import com.zalvavo.module_comm.bean.SencondUnitBean;
import com.zalvavo.module_comm.bean.UploadFileResponse;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.dbimkit.model.UserInfo;
import com.zalvavo.module_comm.model.BusinessUserInfoModel;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.EmptyModel;
import com.zalvavo.module_comm.model.SendTaskRequest;
import com.zalvavo.module_comm.model.TaskQualityRequest;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.utils.ThreadManager;
import com.zalvavo.module_comm.utils.ToastUtil;

import io.rong.imkit.model.Resource;
import io.rong.imkit.task.GroupTask;
import io.rong.imkit.task.UserTask;
import io.rong.imkit.utils.SingleSourceLiveData;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GroupForWordViewModel extends GroupForWordBaseViewModel {

    //群组信息数据
    private final SingleSourceLiveData<Resource<GroupEntity>> groupInfoLiveData = new SingleSourceLiveData<>();
    /**
     * Both tasks are built in the constructor with the application context, and their sync lookups
     * are called from a worker thread in convertConversationAndSetValue.
     */
    UserTask userTask;
    GroupTask groupTask;
    //user选择数据变化监听
    private MutableLiveData<List<ListItemModel>> userCheckStatusUpdateLiveDatas;
    /**
     * Always posted with mUploadFileTable itself, so observers get the same map instance that
     * later upload callbacks keep changing.
     */
    private MutableLiveData<Map<String, LinkedList<String>>> mUploadFileLiveData = new MutableLiveData<>();
    /**
     * Server IDs of uploaded files, stored under the "success" key of the table and cleared when
     * each uploadFiles call starts.
     */
    private LinkedList<String> mUploadFileSuccessList = new LinkedList<>();
    /**
     * Local paths that were missing or failed to upload, stored under the "error" key of the
     * table.
     */
    private LinkedList<String> mUploadFileErrorList = new LinkedList<>();
    /**
     * Never cleared between batches, but its values are the two lists above, so clearing those
     * lists empties any entry left from an earlier call.
     */
    private Map<String, LinkedList<String>> mUploadFileTable = new LinkedHashMap<>();
    /**
     * Posted true only when both the task save and the card send succeed, and false if either step
     * fails.
     */
    MutableLiveData<Boolean> taskCreateResult = new MutableLiveData<>();
    MutableLiveData<SencondUnitBean> secondUnitData = new MutableLiveData<>();
    MutableLiveData<BusinessUserInfoModel> businessUserResult = new MutableLiveData<>();
    /**
     * A failed upload sets this false, and uploadFiles checks it before starting each further
     * upload.
     */
    private boolean isContinueUpload = true;
    /**
     * 上传成功的图片地址, 放进任务卡片
     */
    private final List<String> mUploadFileUrls = new ArrayList<>();
    /**
     * Read by sendTaskCard, so setTaskCardTarget must run before saveQualityTask; any type other
     * than GROUP, null included, sends the card to a user.
     */
    private Conversation.ConversationType mCardType;
    private String mCardTargetId;
    private String mCardRectifierId;

    public GroupForWordViewModel() {
        userTask = new UserTask(MyApp.getApplication());
        groupTask = new GroupTask(MyApp.getApplication());
    }

    /************************************************user数据********************************************************/
    public MutableLiveData<List<ListItemModel>> userCheckStatusUpdateLiveDatas() {
        // Created lazily holding an empty list, so getValue stays non-null unless someone posts
        // null.
        if (userCheckStatusUpdateLiveDatas == null) {
            userCheckStatusUpdateLiveDatas = new MutableLiveData<>();
            userCheckStatusUpdateLiveDatas.setValue(new ArrayList<>());
        }
        return userCheckStatusUpdateLiveDatas;
    }

    public void modifySelectDatas(ListItemModel listItemModel, boolean isChecked) {
        //当某个item选择后，List会变化
        List<ListItemModel> list = userCheckStatusUpdateLiveDatas().getValue();
        // Checked items are appended with no duplicate check, so checking the same id twice adds
        // it twice.
        if (isChecked) {
            list.add(listItemModel);
            userCheckStatusUpdateLiveDatas().postValue(list);
        } else {
            if (list == null) {
                return;
            }
            // Loops over a copy so that removing from list does not break the iteration; every
            // entry with the same id is removed, not just the first.
            List<ListItemModel> removeItems = new ArrayList<>();
            removeItems.addAll(list);
            for (ListItemModel model : removeItems) {
                if (TextUtils.equals(model.getId(), listItemModel.getId())) {
                    list.remove(model);
                }
            }
            // Posts the same list instance it changed, so callers holding the list from
            // getSelectDatas see the change before observers are notified.
            userCheckStatusUpdateLiveDatas().postValue(list);
        }
    }

    public void clearSelectDatas() {
        List<ListItemModel> list = userCheckStatusUpdateLiveDatas().getValue();
        // Clears in place, so any list already handed out by getSelectDatas also becomes empty.
        list.clear();
        userCheckStatusUpdateLiveDatas().postValue(list);
    }

    public List<ListItemModel> getSelectDatas() {
        // Returns the live list itself rather than a copy, and a fresh empty list only when the
        // value is null.
        return userCheckStatusUpdateLiveDatas().getValue() == null ? new ArrayList<>() : userCheckStatusUpdateLiveDatas().getValue();
    }

    public LiveData<Resource<GroupEntity>> getGroupInfo() {
        return groupInfoLiveData;
    }

    public void getGroupInfo(String groupId) {
        // Each call points the LiveData at a new GroupTask query for groupId.
        groupInfoLiveData.setSource(groupTask.getGroupInfo(groupId));
    }

    public void getConversationList() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversation) {
                // Conversion does a sync database lookup for each conversation, so it is moved off
                // the callback thread.
                ThreadManager.getInstance().runOnWorkThread(new Runnable() {
                    @Override
                    public void run() {
                        convertConversationAndSetValue(conversation);
                    }
                });
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtil.getInstance().showLeftToast("获取会话列表失败");
                // On error an empty list is still converted, so observers get an empty result
                // instead of nothing.
                convertConversationAndSetValue(new ArrayList<>());
            }
        });
    }

    //搜索的人将它转换为可视数据模型
    public void convertEmployAndSetValue(List<SearchModel> list) {
        if (list == null) {
            return;
        }
        // Drops the first element before converting, so the list must hold at least one element
        // because remove(0) throws on an empty list; every remaining element is cast to
        // SearchFriendModel.
        list.remove(0);
        ModelBuilder modelBuilder = new ModelBuilder();
        for (SearchModel searchModel : list) {
            SearchFriendModel searchFriendModel = (SearchFriendModel) searchModel;
            // Any result whose id matches a selected item is marked CHECKED, so search results
            // keep earlier choices; e.g. with ids A and B selected, result B shows as checked.
            List<ListItemModel> listSelected = getSelectDatas();
            for (ListItemModel listItemModel : listSelected) {
                if (TextUtils.equals(listItemModel.getId(), searchFriendModel.getId())) {
                    if (searchFriendModel != null) {
                        searchFriendModel.setCheckType(CheckType.CHECKED);
                    }
                    break;
                }
            }
            if (searchFriendModel != null) {
                modelBuilder.addSearchFriend(searchFriendModel);
            }
        }
        modelBuilder.post();
    }

    private void convertConversationAndSetValue(List<Conversation> list) {
        if (list == null) {
            return;
        }
        //1.构建模型
        ModelBuilder modelBuilder = new ModelBuilder();
        //2.遍历会话集合
        for (Conversation conversation : list) {
            // Only GROUP and PRIVATE conversations are added; any other type is skipped, and so is
            // any target with no info found.
            if (conversation.getConversationType().equals(Conversation.ConversationType.GROUP)) {
                GroupEntity groupInfo = groupTask.getGroupInfoSync(conversation.getTargetId());
                if (groupInfo != null) {
                    modelBuilder.addGroup(groupInfo);
                }
            } else if (conversation.getConversationType() == Conversation.ConversationType.PRIVATE) {
                UserInfo userInfo = userTask.getUserInfoSync(conversation.getTargetId());
                if (userInfo != null) {
                    Employee_Record employee = new Employee_Record();
                    employee.setUserId(conversation.getTargetId());
                    employee.setAvatar(userInfo.getPortraitUri());
                    employee.setPostName(userInfo.getPostName());
                    employee.setDeptName(userInfo.getDeptName());
                    // Falls back to the target id when the user has no name.
                    employee.setUserName(userInfo.getName() == null ? conversation.getTargetId() : userInfo.getName());
                    modelBuilder.addFriend(employee);
                }
            }
        }
        modelBuilder.post();
    }


    public MutableLiveData<BusinessUserInfoModel> getBusinessUserResult() {
        return businessUserResult;
    }

    public MutableLiveData<Boolean> getTaskCreateResult() {
        return taskCreateResult;
    }

    public MutableLiveData<Map<String, LinkedList<String>>> getUploadFileLiveData() {
        return mUploadFileLiveData;
    }


    public void uploadFiles(String fileType, List<String> imageList) {
        // Resets the flag and the three lists for this batch; the table keeps its keys, but they
        // now refer to the same, emptied lists.
        this.isContinueUpload = true;
        mUploadFileErrorList.clear();
        mUploadFileSuccessList.clear();
        mUploadFileUrls.clear();
        // A null or empty list shows a toast and posts nothing.
        if (imageList == null || imageList.size() == 0) {
            ToastUtil.getInstance().showLeftToast("未找到本地文件");
            return;
        }
        for (String imgUrl : imageList) {
            File file = new File(imgUrl);
            if (file.exists()) {
                if (this.isContinueUpload) {
                    NET().uploadTaskFile(fileType, file, new NetRequestListener<UploadFileResponse>() {
                        @Override
                        public void onSuccess(UploadFileResponse response) {
                            // IDs and URLs are appended in the order the responses arrive, which
                            // can differ from the order of imageList.
                            mUploadFileSuccessList.add(response.getId());
                            mUploadFileUrls.add(response.getUrl());
                            mUploadFileTable.put("success", mUploadFileSuccessList);
                            isContinueUpload = true;
                            mUploadFileLiveData.postValue(mUploadFileTable);
                        }

                        @Override
                        public void onFail(String message) {
                            mUploadFileErrorList.add(imgUrl);
                            mUploadFileTable.put("error", mUploadFileErrorList);
                            isContinueUpload = false;
                            mUploadFileLiveData.postValue(mUploadFileTable);
                        }
                    });
                }

            } else {
                // A missing file is recorded under "error" but only reaches observers with the
                // next posted upload result, or right away when no file exists.
                mUploadFileErrorList.add(imgUrl);
                mUploadFileTable.put("error", mUploadFileErrorList);
            }
        }
        // The error list was cleared on entry, so here it holds only the missing paths found by
        // this loop; e.g. 2 of 2 missing gives 2 == 2 and a post, because no callback will run.
        if (mUploadFileErrorList.size() == imageList.size()) {
            mUploadFileLiveData.postValue(mUploadFileTable);
        }
    }


    /**
     * Saves the task first and sends the card only after the save succeeds; both steps report
     * through taskCreateResult.
     */
    public void saveQualityTask(TaskQualityRequest request) {
        NET().saveQualityTask(request, new NetRequestListener<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel data) {
                sendTaskCard(request);
            }

            @Override
            public void onFail(String message) {
                taskCreateResult.postValue(false);
            }
        });
    }

    /**
     * 任务保存后卡片发给谁: 私聊的整改人或群组(群里@的人整改)
     */
    public void setTaskCardTarget(Conversation.ConversationType type, String targetId, String rectifierId) {
        mCardType = type;
        mCardTargetId = targetId;
        mCardRectifierId = rectifierId;
    }

    /**
     * 把保存的任务做成卡片发到选中的会话, 发出后才算发送成功
     */
    private void sendTaskCard(TaskQualityRequest request) {
        // Needs a logged-in user, since its id and name fill the sender and checker fields of the
        // card.
        UserResponse me = UserManager.getInstance().getUserInfo();
        SendTaskRequest card = new SendTaskRequest();
        card.setFromUserId(me.getUserId());
        if (mCardType == Conversation.ConversationType.GROUP) {
            card.setToGroupId(mCardTargetId);
        } else {
            card.setToUserId(mCardTargetId);
        }
        card.setOptUserId(mCardRectifierId);
        card.setTaskType(request.getRiskType());
        card.setTaskDetail(request.getRiskDescription());
        card.setTaskDateTime(request.getCheckDate());
        // Copies the URLs collected by the latest uploadFiles call, so a later upload cannot
        // change this card.
        card.setTaskPic(new ArrayList<>(mUploadFileUrls));
        card.setCheckPerson(me.getUserName());
        card.setCheckPersonId(me.getUserId());
        card.setPostName(request.getCreateUserPostName());
        card.setProjectId(request.getProjectId());
        card.setProjectName(request.getProjectName());
        card.setRectStatus("0");
        NET().sendTaskToUser(card, new NetRequestListener<EmptyModel>() {
            @Override
            public void onSuccess(EmptyModel data) {
                taskCreateResult.postValue(true);
            }

            @Override
            public void onFail(String message) {
                taskCreateResult.postValue(false);
            }
        });
    }

    public void getSencondUnitData(String orgId) {
        NET().getSecondUnitData(orgId, new NetRequestListener<SencondUnitBean>() {
            @Override
            public void onSuccess(SencondUnitBean data) {
                secondUnitData.postValue(data);
            }

            @Override
            public void onFail(String message) {
                // On failure an empty bean is posted, so the observer always receives a value.
                secondUnitData.postValue(new SencondUnitBean());
            }
        });
    }

    public void getOutIdById(String selectedPost, String careerTeam, String selectTopUnit) {
        NET().getOutIdById(selectedPost, careerTeam, selectTopUnit, new NetRequestListener<BusinessUserInfoModel>() {
            @Override
            public void onSuccess(BusinessUserInfoModel data) {
                businessUserResult.postValue(data);
            }

            @Override
            public void onFail(String message) {
                // On failure an empty model is posted, so an earlier person's outer IDs are cleared.
                businessUserResult.postValue(new BusinessUserInfoModel());
            }
        });
    }


}
