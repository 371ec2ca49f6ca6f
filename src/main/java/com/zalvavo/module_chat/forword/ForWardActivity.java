/*
 * Lets the user pick chats to forward a message to, or, when forward_type is 1, pick a person or
 * group to receive a task card with images. initView injects the intent extras and, in task mode,
 * prefills mTaskRequest from the user's current post. initObserver wires the view model's
 * LiveData, sets up both adapters, loads the conversation list and calls getShareImageUri.
 * getShareImageUri fills messageList from an outside share, a link parsed in an offscreen WebView,
 * or in-app web or profile extras. List taps and the confirm button forward the first message of
 * messageList, or open SendTaskDialog, which uploads images and then saves the task. Selection
 * state lives in the view model, and the horizontal strip mirrors it.
 */
package com.zalvavo.module_chat.forword;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.activity.SelectTransmitUserListActivity;
import com.zalvavo.module_chat.contract.NewPickOrganizationMemberListActivity;
import com.zalvavo.module_chat.databinding.ActivityGroupForwardBinding;
import com.zalvavo.module_chat.search.adapter.SearchFriendModel;
import com.zalvavo.module_chat.search.adapter.SearchModel;
import com.zalvavo.module_chat.search.model.SealSearchViewModel;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.bean.SencondUnitBean;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.BusinessUserInfoModel;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.TaskQualityRequest;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.model.UserResponse;
import com.zalvavo.module_comm.utils.CommUtils;
import com.zalvavo.module_comm.utils.FileChooseUtil;
import com.zalvavo.module_comm.utils.OpenFileUtil;
import com.zalvavo.module_comm.utils.ThreadManager;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_comm.widget.SearchView;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.feature.forward.ForwardManager;
import io.rong.imkit.im.message.ProfileMessage;
import io.rong.imkit.listener.OnReplaceResultListener;
import io.rong.imkit.model.Resource;
import io.rong.imkit.task.LinkMessage;
import io.rong.imkit.task.UserTask;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.utils.TaskUtils;
import io.rong.imkit.utils.TimeUtils;
import io.rong.imkit.widget.dialog.SendTaskDialog;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.FileMessage;
import io.rong.message.ImageMessage;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * 群聊转发
 */
@EventBus
public class ForWardActivity extends CommVmActivity<ActivityGroupForwardBinding, GroupForWordViewModel> {
    /**
     * Main list of conversations and contacts. It is built in initAdapter, which initObserver
     * calls before it registers the conversation observer that fills it.
     */
    ForwardMultiPersonAdapter adapter;
    GroupForWordViewModel groupForWordViewModel;
    /**
     * Local friend search view model, created in initViewModel next to the main one; its results
     * are consumed by the searchFriend observer in initObserver.
     */
    SealSearchViewModel searchViewMode;
    /**
     * 是否展示Toast提示
     */
    @Autowired(name = "enable_toast")
    boolean enableResultToast = true;
    /**
     * Filled from "forward_use_sdk", true by default; set to false when another app shares a
     * stream.
     */
    @Autowired(name = "forward_use_sdk")
    boolean enableSDKForward = true;

    //type=0：转发给好友,1：发安全隐患
    @Autowired(name = "forward_type")
    int mType = 0;
    /**
     * Messages to forward, injected from "forward_message_list" and possibly null.
     * getShareImageUri, analysisAllResult and dealFileExternal create it when needed and append to
     * it. Every forward path sends only index 0.
     */
    @Autowired(name = "forward_message_list")
    ArrayList<Message> messageList;
    /**
     * Image paths for the task card. Its size tells the upload observer when every upload result
     * has arrived.
     */
    @Autowired(name = "task_image")
    ArrayList<String> mTaskImageList;

    /**
     * Created lazily and reused by both showTaskDialog overloads; each call replaces its send
     * listener.
     */
    private SendTaskDialog mTaskDialog = null;
    /**
     * Offscreen WebView built by parseUrl to read page metadata, and torn down in onDestroy.
     */
    private WebView myWebView;//解析视图

    /**
     * Link card fields. They come from in-app "web" extras or are filled by parseUrl and finished
     * in analysisAllResult.
     */
    private String url;
    private String title;
    private String content;
    private String icon;
    /**
     * Current search text. While searchFlag is true, the conversation observer adds cached groups
     * whose name contains it.
     */
    String searchStr;
    boolean searchFlag = false;
    /**
     * Non-null marks a share from outside the app: a stream, shared text (set to an empty Uri) or
     * the intent data. In that case taps and confirm go through MessageForwardDialog and return to
     * the main screen, instead of forwarding through the view model.
     */
    private Uri externalPicUri;

    /**
     * Last list shown without a search. During a search it is the source of matching groups.
     */
    List<ListItemModel> localListItemModels;
    /**
     * Set once every image has uploaded, so a later confirm saves the task directly without
     * uploading again.
     */
    private boolean imageIsAllUpload = false;

    /**
     * Person the task is addressed to: the tapped friend, or the person picked from mention
     * selection in onActivityResult. The second-unit observer and setTaskCardTarget read it.
     */
    private String userId;
    private final UserResponse currentUser = UserManager.getInstance().getUserInfo();
    /**
     * Read once when the activity is constructed. A null value makes initView send the user to the
     * splash screen.
     */
    private final UserPost currentPost = UserManager.getInstance().getCurrentUserPost();
    /**
     * Built only in initView when mType is 1, so it stays null in forward mode.
     */
    private TaskQualityRequest mTaskRequest;
    /**
     * Last path segment of the shared uri. It decides between an image and a file message and
     * names the local copy.
     */
    private String fileName = "";
    /**
     * Horizontal strip of currently selected items, fed by userCheckStatusUpdateLiveDatas.
     */
    protected SelectPersonAdapter selectPersonAdapter;
    // 默认最大可选择10
    private final int DEFAULT_SELECT_MAX_COUNT = 10;

    @Override
    protected ActivityGroupForwardBinding initViewBinging() {
        // Inflates the layout binding that every mViewBinding reference in this class uses.
        return ActivityGroupForwardBinding.inflate(getLayoutInflater());
    }

    @Override
    protected GroupForWordViewModel initViewModel() {
        // The search view model is created as a side effect here so that initObserver can
        // subscribe to it. Both view models are scoped to this activity.
        searchViewMode = new ViewModelProvider(this).get(SealSearchViewModel.class);
        return new ViewModelProvider(this).get(GroupForWordViewModel.class);
    }

    @Override
    protected String initRightTitle() {
        return super.initRightTitle();
    }

    @Override
    protected void initView() {
        super.initView();
        // Fills the @Autowired fields from the intent. The mType check below and the later forward
        // paths depend on those values.
        ARouterHelper.inject(ForWardActivity.this);
        // Without a current post the user is sent to the splash screen and task setup is skipped;
        // the activity itself is not finished here.
        if (null == currentPost) {
            ToastUtil.getInstance().showLeftToast("请先登录");
            ARouterHelper.startActivity("/module_splash/SplashActivity");
            return;
        }
        // Task mode hides multi-select and prefills the request with today's date and the user's
        // post.
        if (mType == 1) {
            mViewBinding.tvMultiSelect.setVisibility(View.GONE);
            mTaskRequest = new TaskQualityRequest();
            mTaskRequest.setCheckDate(TimeUtils.getCurrentDate("yyyy-MM-dd"));
            // When TaskUtils.isInParty is true, the department goes into the organ fields and the
            // company into the project fields; otherwise the two are swapped.
            if (TaskUtils.isInParty()) {
                mTaskRequest.setOrganId(currentPost.getDeptId());
                mTaskRequest.setOrganName(currentPost.getDeptName());
                mTaskRequest.setProjectId(currentPost.getCompanyId());
                mTaskRequest.setProjectName(currentPost.getCompanyName());
            } else {
                mTaskRequest.setOrganId(currentPost.getCompanyId());
                mTaskRequest.setOrganName(currentPost.getCompanyName());
                mTaskRequest.setProjectId(currentPost.getDeptId());
                mTaskRequest.setProjectName(currentPost.getDeptName());
            }
            // The post name and outside post id are set the same way in both branches.
            mTaskRequest.setCreateUserPostName(currentPost.getPostName());
            mTaskRequest.setOutCreateUserPostId(currentPost.getOutPostId());
        }
    }

    @Override
    protected void initClick() {
        super.initClick();
        // Back simply closes the screen, whatever has been selected.
        mViewBinding.ivBack.setOnClickListener(v -> finish());
        // Entering multi-select switches the adapter to MULTI, swaps back for cancel and shows the
        // confirm button, disabled until something is picked.
        mViewBinding.tvMultiSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setType(ForwardMultiPersonAdapter.SelectType.MULTI);
                mViewBinding.ivBack.setVisibility(View.GONE);
                mViewBinding.tvCancel.setVisibility(View.VISIBLE);
                mViewBinding.tvMultiSelect.setVisibility(View.GONE);
                mViewBinding.tvSure.setVisibility(View.VISIBLE);
                //重置状态
                mViewBinding.tvSure.setEnabled(false);
            }
        });
        // Leaving multi-select returns the adapter to SINGLE and restores the back and
        // multi-select buttons.
        mViewBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setType(ForwardMultiPersonAdapter.SelectType.SINGLE);
                mViewBinding.ivBack.setVisibility(View.VISIBLE);
                mViewBinding.tvCancel.setVisibility(View.GONE);
                mViewBinding.tvMultiSelect.setVisibility(View.VISIBLE);
                mViewBinding.tvSure.setVisibility(View.GONE);

                //重置adapter数据
                adapter.notifyListItemChanged(mViewModel.getSelectDatas());
                mViewModel.clearSelectDatas();
                // The button and strip are then set from whatever count remains after clearing.
                if (mViewModel.getSelectDatas().size() > 0) {
                    mViewBinding.tvSure.setEnabled(true);
                    mViewBinding.tvSure.setText("确定" + "(" + mViewModel.getSelectDatas().size() + ")");

                    mViewBinding.rlSelectMember.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.tvSure.setEnabled(false);
                    mViewBinding.tvSure.setText("确定");
                    mViewBinding.rlSelectMember.setVisibility(View.GONE);
                }
            }
        });
        mViewBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only acts in forward mode with at least one message; in task mode, or
                // with nothing to send, the tap does nothing.
                if (mType == 0 && messageList != null && messageList.size() != 0) {
                    // Outside shares get a confirmation dialog listing every selected target. On
                    // submit it forwards the first message through ForwardManager, opens the main
                    // activity and finishes.
                    if (externalPicUri != null) {
                        MessageForwardDialog dialog = new MessageForwardDialog(ForWardActivity.this);
                        dialog.setOption(SelectOption.MULTI);
                        dialog.setTitle("分别发送给");
                        dialog.setForwardMulti(false);
                        dialog.setType(0);
                        dialog.setMessage(messageList.get(0));
                        dialog.setModelList(mViewModel.getSelectDatas());
                        dialog.setOnDialogSubmitListener(new MessageForwardDialog.OnDialogSubmitListener() {
                            @Override
                            public void onSubmit(ArrayList<Conversation> targetIds) {
                                ToastUtil.getInstance().showLeftToast("分享成功");
                                ForwardManager.getInstance().forwardSingleMessageToMultiPerson(targetIds, messageList.get(0));
                                ARouterHelper.startActivity("/module_main/MainActivity");
                                finish();
                            }

                            @Override
                            public void onPreview(MessageContent content) {

                            }
                        });
                        dialog.create();
                        dialog.show();
                    } else {
                        // In-app forwards skip the dialog and send straight to the converted
                        // targets.
                        ArrayList<Conversation> ids = new ArrayList<>();
                        // Employee and searched-friend entries become private conversations. Every
                        // other entry is cast to GroupEntity.
                        for (ListItemModel model : mViewModel.getSelectDatas()) {
                            if (model.getData() instanceof Employee_Record) {
                                ids.add(Conversation.obtain(Conversation.ConversationType.PRIVATE, ((Employee_Record) model.getData()).userId, ""));
                            } else if (model.getData() instanceof SearchFriendModel) {
                                ids.add(Conversation.obtain(Conversation.ConversationType.PRIVATE, ((SearchFriendModel) model.getData()).getBean().getUserId(), ""));
                            } else {
                                ids.add(Conversation.obtain(Conversation.ConversationType.GROUP, ((GroupEntity) model.getData()).getId(), ""));
                            }

                        }
                        // Only the first message is sent, even if the list holds more.
                        ForwardManager.getInstance().forwardSingleMessageToMultiPerson(ids, messageList.get(0));
                        finish();
                    }

                }
            }
        });
        // Opens the transmit list with the raw data objects of the strip. Removals made there come
        // back as EVENT_TYPE_PICK_TRANSMIT_DATAS in acceptEvent.
        mViewBinding.rlSelectMember.setOnClickListener(view -> {
            List<ListItemModel> models = selectPersonAdapter.getDatas();
            List<Object> list = new ArrayList<>();
            for (ListItemModel m : models) {
                list.add(m.getData());
            }
            Intent intent = new Intent(ForWardActivity.this, SelectTransmitUserListActivity.class);
            // The ArrayList itself is Serializable; every element must be serializable as well for
            // the extra to be written.
            intent.putExtra("datas", ((Serializable) list));
            startActivity(intent);
        });


    }

    @Override
    protected void initObserver() {
        // Keeps the strip in step with the selection. With 3 items, size minus 1 is 2, so it
        // scrolls to position 2; with a single item it does not scroll.
        mViewModel.userCheckStatusUpdateLiveDatas().observe(this, new Observer<List<ListItemModel>>() {
            @Override
            public void onChanged(List<ListItemModel> datas) {
                selectPersonAdapter.setDatas(datas);
                if (selectPersonAdapter.getDatas().size() - 1 > 0) {
                    mViewBinding.pickedUserRecyclerView.scrollToPosition(selectPersonAdapter.getDatas().size() - 1);
                }
            }
        });
        // Used in party mode only. It puts the second unit into the organ fields, then asks for
        // the user's outside ids, which arrive in the getBusinessUserResult observer.
        mViewModel.secondUnitData.observe(this, new Observer<SencondUnitBean>() {
            @Override
            public void onChanged(SencondUnitBean secondUnitBean) {
                if (userId != null && secondUnitBean != null) {
                    mTaskRequest.setOrganName(secondUnitBean.getStruName());
                    mTaskRequest.setOrganId(secondUnitBean.getStruId());
                    //获取外部信息
                    mViewModel.getOutIdById(userId, currentPost.getCompanyId(), secondUnitBean.getStruId());
                }
            }
        });
        // Null or empty search results are ignored, so the list from before stays on screen.
        searchViewMode.getSearchFriend().observe(this, new Observer<Resource<List<SearchModel>>>() {
            @Override
            public void onChanged(Resource<List<SearchModel>> listResource) {
                if (listResource.data != null && listResource.data.size() != 0) {
                    dealFriendData(listResource.data);
                }
            }
        });
        // Result of the in-app forward started by forwardMessage. Success closes the screen;
        // failure keeps it open so the user can try again.
        mViewModel.forwardSuccessLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                hideProgressDia();
                if (aBoolean) {
                    showToast("分享成功");
                    finish();
                } else {
                    showToast("分享失败");
                }
            }
        });

        // The adapters must exist before the conversation observer below calls adapter.setDatas.
        initAdapter();
        // The request runs before the observer is added; LiveData still gives a newly active
        // observer its latest value.
        mViewModel.getConversationList();
        // Drops the entry with id "01" and Employee_Record entries whose id starts with "00281",
        // then shows the rest.
        mViewModel.conversationLiveData.observe(this, new Observer<List<ListItemModel>>() {
            @Override
            public void onChanged(List<ListItemModel> datas) {
                List<ListItemModel> models = new ArrayList<>();
                for (int i = 0; i < datas.size(); i++) {
                    if ("01".equals(datas.get(i).getId())) {
                        continue;
                    }
                    //过滤特定前缀的人员
                    if (datas.get(i).getData() instanceof Employee_Record) {
                        if (datas.get(i).getId().startsWith("00281")) {
                            continue;
                        }
                    }
                    models.add(datas.get(i));
                }
                // While searching, the list is the friend results plus cached groups whose name
                // contains searchStr. For example, searching "dev" also appends a cached group
                // named "dev team".
                if (searchFlag) {
                    List<ListItemModel> list = new ArrayList();
                    list.addAll(models);

                    if (null != localListItemModels && localListItemModels.size() > 0) {
                        for (ListItemModel model : localListItemModels) {
                            if (model.getItemView().getType().equals(ListItemModel.ItemView.Type.GROUP)) {
                                String groupName = ((GroupEntity) (model.getData())).getName();
                                if (groupName.contains(searchStr)) {
                                    list.add(model);
                                }
                            }
                        }
                    }
                    adapter.setDatas(list);
                } else {
                    // Without a search, the filtered list is cached as the group source for later
                    // searches.
                    localListItemModels = models;
                    adapter.setDatas(models);
                }
            }
        });
        // Logs a tracking point and opens the member picker in create-group mode, marked as a
        // share.
        mViewBinding.llCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PointTask.getInstance().addCommonPoint("cjqz", "zf");
                Intent intent = new Intent(ForWardActivity.this, NewPickOrganizationMemberListActivity.class);
                intent.putExtra("contact_select_type", "create_group");
                intent.putExtra("share_image_group", "share");
                startActivity(intent);
            }
        });

        // Empty text reloads the full list and shows the create-group and recent headers. Any
        // other text runs a local friend search with no result limit and hides those headers.
        mViewBinding.tvSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public void onQueryTextChange(String str) {
                searchStr = str;
                if (TextUtils.isEmpty(str)) {
                    searchFlag = false;
                    mViewModel.getConversationList();
                    mViewBinding.llCreateGroup.setVisibility(View.VISIBLE);
                    mViewBinding.tvConversationRecent.setVisibility(View.VISIBLE);
                } else {
                    searchFlag = true;
                    // 搜索本地好友
                    searchViewMode.searchFriend(str, Integer.MAX_VALUE, 1);
                    mViewBinding.llCreateGroup.setVisibility(View.GONE);
                    mViewBinding.tvConversationRecent.setVisibility(View.GONE);
                }
            }
        });
        // Runs after the observers are registered and builds messageList from the launch intent.
        getShareImageUri();

        // Each update carries "success" and "error" lists. Missing keys count as empty, and the
        // batch is complete when the two sizes add up to mTaskImageList.size().
        mViewModel.getUploadFileLiveData().observe(this, new Observer<Map<String, LinkedList<String>>>() {
            @Override
            public void onChanged(Map<String, LinkedList<String>> map) {
                // The progress dialog is shown on every update. It is hidden on failure or by the
                // task-create result.
                showProgressDia();
                LinkedList<String> successList = map.get("success");
                LinkedList<String> failList = map.get("error");
                if (successList == null) successList = new LinkedList<>();
                if (failList == null) failList = new LinkedList<>();
                // Example with 3 images: 2 successes and 1 error add up to 3 but are not all
                // successes, so a failure toast is shown. 3 successes are joined as "a,b,c," with
                // a trailing comma and the task is saved.
                if (successList.size() + failList.size() == mTaskImageList.size()) {
                    if (successList.size() == mTaskImageList.size()) {
                        LogUtil.E("文件全部上传成功");
                        StringBuilder str = new StringBuilder();
                        for (String url : successList) {
                            str.append(url).append(",");
                        }
                        mTaskRequest.setRiskImg(str.toString());
                        imageIsAllUpload = true;
                        // saveQualityTask answers through getTaskCreateResult below.
                        mViewModel.saveQualityTask(mTaskRequest);
                    } else {
                        hideProgressDia();
                        imageIsAllUpload = false;
                        LogUtil.E(successList.size() + "个文件上传成功," + failList.size() + "个文件上传失败");
                        ToastUtil.getInstance().showLeftToast("文件发送失败，请重试");
                    }
                } else {
                    imageIsAllUpload = false;
                    LogUtil.E("文件上传中... " + (successList.size() + failList.size()) + "/" + mTaskImageList.size());
                }
            }
        });

        // Final result of saveQualityTask. Success toasts and closes the screen; failure keeps it
        // open.
        mViewModel.getTaskCreateResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                hideProgressDia();
                if (aBoolean) {
                    ToastUtil.getInstance().showLeftToast("发送成功");
                    finish();
                } else {
                    ToastUtil.getInstance().showLeftToast("发送失败");
                }
            }
        });
        // Outside ids for the task. showTaskDialog(ListItemModel) will not send until
        // outRectificationUser has been set here.
        mViewModel.getBusinessUserResult().observe(this, new Observer<BusinessUserInfoModel>() {
            @Override
            public void onChanged(BusinessUserInfoModel businessUserInfoModel) {
                mTaskRequest.setOutOrganId(businessUserInfoModel.getOutCompanyId());
                mTaskRequest.setOutProjectId(businessUserInfoModel.getOutDeptId());
                mTaskRequest.setOutRectificationUser(businessUserInfoModel.getOutUserId());
            }
        });
        // Fired by the EVENT_TYPE_FORWORD_GROUP_OMAGE event. With a message list it shows a
        // single-target forward dialog for that group; without one it opens the task dialog for
        // the group.
        mViewModel.getGroupInfo().observe(this, new Observer<Resource<GroupEntity>>() {
            @Override
            public void onChanged(Resource<GroupEntity> data) {
                if (data == null || data.data == null) return;
                GroupEntity entity = data.data;
                if (messageList != null) {
                    MessageForwardDialog dialog = new MessageForwardDialog(ForWardActivity.this);
                    dialog.setOption(SelectOption.SINGLE);
                    dialog.setForwardMulti(false);
                    dialog.setType(0);
                    dialog.setMessage(messageList.get(0));
                    dialog.setTitle("发送给");
                    dialog.setModel(mViewModel.createGroupModel(data.data));
                    dialog.setOnDialogSubmitListener(new MessageForwardDialog.OnDialogSubmitListener() {
                        @Override
                        public void onSubmit(ArrayList<Conversation> targetIds) {
                            if (messageList.size() > 0) {
                                // The group conversation opens at once. The forward and finish run
                                // 500 ms later on a Handler bound to the calling thread's looper.
                                Handler mHandler = new Handler();
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        ForwardManager.getInstance().forwardSingleMessageToMultiPerson(targetIds, messageList.get(0));
                                        finish();
                                    }
                                }, 500);
                                RouteUtils.routeToConversationActivity(ForWardActivity.this, Conversation.ConversationType.GROUP, entity.getId());
                                ToastUtil.getInstance().showLeftToast("分享成功");
                            }
                        }

                        @Override
                        public void onPreview(MessageContent content) {

                        }
                    });
                    dialog.create();
                    dialog.show();
                } else {
                    showTaskDialog(entity);
                }
            }
        });
    }

    /**
     * Builds the item to share from the launch intent. ACTION_SEND reads a stream or text;
     * otherwise it reads in-app share extras, or failing those, the intent data as a file uri.
     */
    private void getShareImageUri() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (Intent.ACTION_SEND.equals(intent.getAction())) {
            String shareTxt = (String) bundle.getCharSequence(Intent.EXTRA_TEXT);
            CharSequence ChatTitle = bundle.getCharSequence(Intent.EXTRA_SUBJECT);
            // A stream takes precedence over shared text.
            if (bundle.containsKey(Intent.EXTRA_STREAM)) {
                try {
                    // Shared streams from other apps turn off the result toast and SDK forwarding
                    // flags. Any exception while reading the stream shows a failure toast, and
                    // nothing is queued.
                    enableResultToast = false;
                    enableSDKForward = false;
                    externalPicUri = bundle.getParcelable(Intent.EXTRA_STREAM);
                    dealFileExternal();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.getInstance().showLeftToast("分享失败");
                }

            } else if (!TextUtils.isEmpty(shareTxt) || !TextUtils.isEmpty(ChatTitle)) {
                // 纯文本或包含链接的文本
                externalPicUri = Uri.parse("");
                // With no text, the subject is used as the text.
                if (TextUtils.isEmpty(shareTxt)) shareTxt = ChatTitle.toString();
                if (shareTxt.contains("http") && !shareTxt.startsWith("http")) {
                    shareTxt = shareTxt.substring(shareTxt.indexOf("http"));
                } else if (shareTxt.contains("http") && shareTxt.startsWith("http")) {
                    if (ChatTitle != null && !TextUtils.equals(shareTxt, ChatTitle)) shareTxt = shareTxt.replace(ChatTitle.toString(), "");
                }
                url = shareTxt;
                // The subject becomes the first title and content; parseUrl replaces them with
                // page metadata.
                parseUrl(shareTxt, ChatTitle == null ? "" : ChatTitle.toString());
            }
        } else {
            // 应用内部调用转发
            if (bundle != null && bundle.containsKey("internal_share_type")) {
                // "web" builds a LinkMessage and "profile" builds a ProfileMessage from the
                // extras. Any other type adds nothing.
                String type = intent.getExtras().getString("internal_share_type");
                if ("web".equals(type)) {
                    url = intent.getExtras().getString("url");
                    title = intent.getExtras().getString("title");
                    content = intent.getExtras().getString("content");
                    icon = intent.getExtras().getString("icon");
                    LinkMessage linkMsg = LinkMessage.obtain(url, title, content, icon);
                    // Type NONE with an empty target makes this a template: the actual
                    // conversations are passed to the forward call later.
                    Message message = Message.obtain("", Conversation.ConversationType.NONE, linkMsg);
                    if (messageList == null)
                        messageList = new ArrayList<>();
                    messageList.add(message);
                } else if ("profile".equals(type)) {
                    ProfileMessage msg = ProfileMessage.obtain(intent.getExtras().getString("name")
                            , intent.getExtras().getString("avatar")
                            , intent.getExtras().getString("userCode")
                            , intent.getExtras().getString("postName")
                            , intent.getExtras().getString("companyName")
                            , intent.getExtras().getString("profileMobileUrl")
                            , intent.getExtras().getString("profilePCUrl"));
                    Message message = Message.obtain("", Conversation.ConversationType.NONE, msg);
                    if (messageList == null)
                        messageList = new ArrayList<>();
                    messageList.add(message);
                }
            } else {
                // Without in-app extras the intent data is treated as a shared file. A null uri
                // makes dealFileExternal do nothing.
                externalPicUri = intent.getData();
                dealFileExternal();
            }
        }
    }

    /**
     * Resets the lookup counter and seeds title and content from the subject with an empty icon.
     * It then loads url in an offscreen WebView and reads metadata once the page has finished
     * loading.
     */
    private void parseUrl(String shareTxtCopy, String ChatTitleCopy) {
        showProgressDia();
        analysisNum = 0;
        title = ChatTitleCopy;
        content = ChatTitleCopy;
        icon = "";
        //执行解析在主线程-屏幕外
        ThreadManager.getInstance().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                // A WebView has to be created and driven on the UI thread, which is why this runs
                // through runOnUIThread.
                myWebView = new WebView(ForWardActivity.this);
                myWebView.getSettings().setJavaScriptEnabled(true);
                myWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // The title is looked up only when no subject was supplied, trying
                        // document.title, then og:title, then twitter:title. A found value also
                        // becomes the content.
                        if (TextUtils.isEmpty(title)) {
                            myWebView.evaluateJavascript("(function() { return document.title; })();", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String value) {
                                    // evaluateJavascript returns JSON text, so a missing result
                                    // arrives as the string "null".
                                    if (TextUtils.isEmpty(value) || TextUtils.equals(value, "null")) {
                                        myWebView.evaluateJavascript("(function() { return document.querySelector('meta[property=\\\"og:title\\\"]').content; })();", new ValueCallback<String>() {
                                            @Override
                                            public void onReceiveValue(String value) {
                                                if (TextUtils.isEmpty(value) || TextUtils.equals(value, "null")) {
                                                    myWebView.evaluateJavascript("(function() { return document.querySelector('meta[property=\\\"twitter:title\\\"]').content; })();", new ValueCallback<String>() {
                                                        @Override
                                                        public void onReceiveValue(String value) {
                                                            if (TextUtils.isEmpty(value) || TextUtils.equals(value, "null")) {
                                                                title = "";
                                                            } else {
                                                                title = value;
                                                                content = title;
                                                            }
                                                            analysisAllResult();
                                                        }
                                                    });
                                                } else {
                                                    title = value;
                                                    content = title;
                                                    analysisAllResult();
                                                }
                                            }
                                        });
                                    } else {
                                        title = value;
                                        content = title;
                                        analysisAllResult();
                                    }
                                }
                            });
                        } else {
                            analysisAllResult();
                        }
                        //解析网页描述
                        myWebView.evaluateJavascript("(function() { return document.querySelector('meta[name=\\\"description\\\"]').content; })();", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                if (!TextUtils.isEmpty(value) && !TextUtils.equals(value, "null") && !TextUtils.equals(value, "\"\"")) {
                                    content = value;
                                }
                                analysisAllResult();
                            }
                        });
                        //解析网页icon
                        myWebView.evaluateJavascript("(function() { return document.querySelector('link[rel=\\\"shotcut icon\\\"]'); })();", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                                if (TextUtils.isEmpty(value) || TextUtils.equals(value, "{}") || TextUtils.equals(value, "null") || value.contains(".svg")) {
                                    myWebView.evaluateJavascript("(function() { return document.querySelector('link[rel=\\\"shotcut icon\\\"]').href; })();", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            if (TextUtils.isEmpty(value) || TextUtils.equals(value, "{}") || TextUtils.equals(value, "null") || value.contains(".svg")) {
                                                myWebView.evaluateJavascript("(function() { return document.querySelector('link[rel=\\\"icon\\\"]').href; })();", new ValueCallback<String>() {
                                                    @Override
                                                    public void onReceiveValue(String value) {
                                                        if (TextUtils.isEmpty(value) || TextUtils.equals(value, "{}") || TextUtils.equals(value, "null") || value.contains(".svg")) {
                                                            myWebView.evaluateJavascript("(function() { return document.querySelector('link[rel=\\\"apple-touch-icon-precomposed\\\"]').href; })();", new ValueCallback<String>() {
                                                                @Override
                                                                public void onReceiveValue(String value) {
                                                                    if (TextUtils.isEmpty(value) || TextUtils.equals(value, "{}") || TextUtils.equals(value, "null") || value.contains(".svg")) {
                                                                        myWebView.evaluateJavascript("(function() { return document.querySelector('link[rel=\\\"apple-touch-icon\\\"]').href; })();", new ValueCallback<String>() {
                                                                            @Override
                                                                            public void onReceiveValue(String value) {
                                                                                if (TextUtils.isEmpty(value) || TextUtils.equals(value, "{}") || TextUtils.equals(value, "null") || value.contains(".svg")) {
                                                                                    myWebView.evaluateJavascript("(function() { return document.querySelector('link[rel=\\\"shortcut icon\\\"]').href; })();", new ValueCallback<String>() {
                                                                                        @Override
                                                                                        public void onReceiveValue(String value) {
                                                                                            if (TextUtils.isEmpty(value) || TextUtils.equals(value, "{}") || TextUtils.equals(value, "null") || value.contains(".svg")) {
                                                                                                icon = "";
                                                                                            } else {
                                                                                                icon = value;
                                                                                            }
                                                                                            analysisAllResult();
                                                                                        }
                                                                                    });
                                                                                } else {
                                                                                    icon = value;
                                                                                    analysisAllResult();
                                                                                }
                                                                            }
                                                                        });
                                                                    } else {
                                                                        icon = value;
                                                                        analysisAllResult();
                                                                    }
                                                                }
                                                            });
                                                        } else {
                                                            icon = value;
                                                            analysisAllResult();
                                                        }
                                                    }
                                                });
                                            } else {
                                                icon = value;
                                                analysisAllResult();
                                            }
                                        }
                                    });
                                } else {
                                    icon = value;
                                    analysisAllResult();
                                }
                            }
                        });
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        super.onReceivedError(view, errorCode, description, failingUrl);
                        LogUtil.E("wz", "onReceivedError>description = " + description);
                        hideProgressDia();
                    }
                });
                // url was set by getShareImageUri before parseUrl was called.
                myWebView.loadUrl(url);
            }
        });
    }

    /**
     * Number of metadata lookups that have finished; parseUrl resets it to 0.
     */
    private int analysisNum = 0;

    private void analysisAllResult() {
        analysisNum = analysisNum + 1;
        if (analysisNum == 3) {
            hideProgressDia();
            if (!TextUtils.isEmpty(icon) && icon.startsWith("\""))
                icon = icon.substring(1);
            if (!TextUtils.isEmpty(icon) && icon.endsWith("\""))
                icon = icon.substring(0, icon.length() - 1);

            if (!TextUtils.isEmpty(title) && title.startsWith("\""))
                title = title.substring(1);
            if (!TextUtils.isEmpty(title) && title.endsWith("\""))
                title = title.substring(0, title.length() - 1);

            if (!TextUtils.isEmpty(content) && content.startsWith("\""))
                content = content.substring(1);
            if (!TextUtils.isEmpty(content) && content.endsWith("\""))
                content = content.substring(0, content.length() - 1);

            if (!TextUtils.isEmpty(icon) && !icon.startsWith("http"))
                icon = "http:" + icon;
            LogUtil.E("wz", "icon = " + icon);
            LinkMessage linkMsg = LinkMessage.obtain(url, title, content, icon);
            Message message = Message.obtain("", Conversation.ConversationType.NONE, linkMsg);
            if (messageList == null)
                messageList = new ArrayList<>();
            messageList.add(message);
        }
    }

    /**
     * Gets a file name from externalPicUri. Images are queued at once as an ImageMessage; any
     * other file is copied on a worker thread into the app's "sharefile" folder and queued as a
     * FileMessage.
     */
    private void dealFileExternal() {
        if (externalPicUri != null) {
            // For file-provider uris the decoded last segment is the name, so ".../report%20a.pdf"
            // gives "report a.pdf". Other uris are resolved to a path through FileChooseUtil.
            if (externalPicUri.toString().toLowerCase().contains("fileprovider")) {//高版本生成fileprovider
                String uriStr = Uri.decode(externalPicUri.toString());
                String[] mfileNamePart = uriStr.split("/");
                fileName = mfileNamePart[mfileNamePart.length - 1];
            } else {
                String[] mfileNamePart = FileChooseUtil.getChooseFileResultPath(ForWardActivity.this, externalPicUri).split("/");
                fileName = mfileNamePart[mfileNamePart.length - 1];
            }
            //图片
            if (CommUtils.isImage(fileName)) {
                // The same uri is passed as both of the image's uris.
                ImageMessage imgMsg = ImageMessage.obtain(externalPicUri, externalPicUri, true);
                Message message = Message.obtain("", Conversation.ConversationType.NONE, imgMsg);
                if (messageList == null)
                    messageList = new ArrayList<>();
                messageList.add(message);
            } else {
                ThreadManager.getInstance().runOnWorkThread(new Runnable() {
                    @Override
                    public void run() {
                        File cacheDir = getExternalFilesDir(null);
                        File reportDir = new File(cacheDir, "sharefile");
                        if (!reportDir.exists()) {
                            reportDir.mkdirs();
                        }
                        try {
                            String savePath = reportDir.getAbsolutePath() + "/" + fileName;//file文件路径
                            File saveFile = new File(savePath);
                            // A name such as "../x" resolves outside reportDir, which raises an
                            // IOException and shows the failure toast.
                            File saveParent = saveFile.getCanonicalFile().getParentFile();
                            if (saveParent == null || !saveParent.equals(reportDir.getCanonicalFile())) {
                                throw new IOException("invalid file name: " + fileName);
                            }
                            // Any earlier copy with the same name is deleted, so each share writes
                            // a fresh file.
                            if (saveFile.exists()) {
                                saveFile.delete();
                            }
                            saveFile.createNewFile();
                            CommUtils.uriToFile(ForWardActivity.this, externalPicUri, saveFile);//uri转为file
                            // The message is added on the UI thread after the copy finishes. Until
                            // then messageList may be empty, and list taps return without
                            // forwarding. An IOException shows a failure toast, and nothing is queued.
                            ThreadManager.getInstance().runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The FileMessage points at the local copy, with its MIME type
                                    // from the path and its size from the saved file.
                                    Uri uri = Uri.parse("file://" + savePath);
                                    FileMessage fileMessage = FileMessage.obtain(ForWardActivity.this, uri);
                                    fileMessage.setLocalPath(uri);
                                    fileMessage.setType(OpenFileUtil.getMimeType(ForWardActivity.this, savePath));
                                    fileMessage.setSize(saveFile.length());
                                    fileMessage.setName(fileName);
                                    Message message = Message.obtain("", Conversation.ConversationType.NONE, fileMessage);
                                    if (messageList == null)
                                        messageList = new ArrayList<>();
                                    messageList.add(message);
                                }
                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                            ThreadManager.getInstance().runOnUIThread(() -> ToastUtil.getInstance().showLeftToast("分享失败"));
                        }

                    }
                });

            }

        }
    }

    /**
     * Sets up the vertical forward list with single-tap and multi-select handlers, then the strip
     * of selected items.
     */
    protected void initAdapter() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mViewBinding.recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        adapter = new ForwardMultiPersonAdapter();
        mViewBinding.recyclerView.setAdapter(adapter);
        adapter.setClickListener(new ForwardMultiPersonAdapter.OnDialogClickListener() {
            @Override
            public void onAdapterClick(ListItemModel model) {
                // Forward mode turns a FRIEND or GROUP item into a one-element list. Any other
                // item type leaves both lists null.
                if (mType == 0) {
                    List<Employee_Record> employeeListsShow = null;
                    List<GroupEntity> groupListsShow = null;
                    if (model.getItemView().getType().equals(ListItemModel.ItemView.Type.FRIEND)) {
                        employeeListsShow = new ArrayList<>();
                        if (model.getData() instanceof SearchFriendModel) {
                            employeeListsShow.add(((SearchFriendModel) model.getData()).getBean());
                        } else {
                            employeeListsShow.add(((Employee_Record) model.getData()));
                        }
                    } else if (model.getItemView().getType().equals(ListItemModel.ItemView.Type.GROUP)) {
                        groupListsShow = new ArrayList<>();
                        groupListsShow.add(((GroupEntity) model.getData()));
                    }
                    if (messageList == null || messageList.size() == 0) {
                        return;
                    }
                    // Outside shares confirm in a dialog. In-app forwards go through the view
                    // model, and the result arrives in forwardSuccessLiveData.
                    if (externalPicUri != null) {
                        MessageForwardDialog dialog = new MessageForwardDialog(ForWardActivity.this);
                        dialog.setOption(SelectOption.SINGLE);
                        dialog.setForwardMulti(false);
                        dialog.setType(0);
                        dialog.setMessage(messageList.get(0));
                        dialog.setTitle("发送给");
                        dialog.setModel(model);
                        dialog.setOnDialogSubmitListener(new MessageForwardDialog.OnDialogSubmitListener() {
                            @Override
                            public void onSubmit(ArrayList<Conversation> targetIds) {
                                if (messageList.size() > 0) {
                                    ToastUtil.getInstance().showLeftToast("分享成功");
                                    ForwardManager.getInstance().forwardSingleMessageToMultiPerson(targetIds, messageList.get(0));
                                    ARouterHelper.startActivity("/module_main/MainActivity");
                                    finish();
                                }
                            }

                            @Override
                            public void onPreview(MessageContent content) {

                            }
                        });
                        dialog.create();
                        dialog.show();
                    } else {
                        forwardMessage(groupListsShow, employeeListsShow, messageList);
                    }
                } else if (mType == 1) {
                    // Task mode opens the task dialog for the tapped item instead of forwarding.
                    showTaskDialog(model);
                }
            }

            @Override
            public void onMultiSelect(ListItemModel model) {
                //1、判断最多选择
                //2、改变是否选中状态
                //3、确定按钮状态
                if (model.getCheckStatus() == ListItemModel.CheckStatus.NONE
                        || model.getCheckStatus() == ListItemModel.CheckStatus.UNCHECKED) {
                    if (mViewModel.getSelectDatas().size() >= DEFAULT_SELECT_MAX_COUNT) {
                        ToastUtil.getInstance().showLeftToast("最多可选择" + DEFAULT_SELECT_MAX_COUNT + "人");
                        return;
                    } else {
                        //修改选中所需要状态
                        for (ListItemModel itemModel : adapter.getDatas()) {
                            if (TextUtils.equals(itemModel.getId(), model.getId())) {
                                itemModel.setCheckStatus(ListItemModel.CheckStatus.CHECKED);
                            }
                        }
                        adapter.notifyDataSetChanged();

                        mViewModel.modifySelectDatas(model, true);
                    }
                } else {
                    //修改选中所需要状态
                    for (ListItemModel itemModel : adapter.getDatas()) {
                        if (TextUtils.equals(itemModel.getId(), model.getId())) {
                            itemModel.setCheckStatus(ListItemModel.CheckStatus.UNCHECKED);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    mViewModel.modifySelectDatas(model, false);
                }
                if (mViewModel.getSelectDatas().size() > 0) {
                    mViewBinding.tvSure.setEnabled(true);
                    mViewBinding.tvSure.setText("确定" + "(" + mViewModel.getSelectDatas().size() + ")");
                    mViewBinding.rlSelectMember.setVisibility(View.VISIBLE);
                    // Context.getColor exists only from API 23; older devices use
                    // Resources.getColor.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        mViewBinding.tvSure.setTextColor(getColor(R.color.color_chat_title_blue));
                    } else {
                        mViewBinding.tvSure.setTextColor(getResources().getColor(R.color.color_chat_title_blue));
                    }
                } else {
                    mViewBinding.tvSure.setEnabled(false);
                    mViewBinding.tvSure.setText("确定");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mViewBinding.tvSure.setTextColor(getColor(R.color.color_chat_title_unable));
                    } else {
                        mViewBinding.tvSure.setTextColor(getResources().getColor(R.color.color_chat_title_unable));
                    }
                    mViewBinding.rlSelectMember.setVisibility(View.GONE);
                }
            }
        });

        // The strip's layout manager and spacing are set before its adapter is attached.
        configPickedUserRecyclerView();
        selectPersonAdapter = new SelectPersonAdapter();
        // A tap on a head in the strip always deselects: it refreshes that row in the main list
        // and removes the item from the selection.
        selectPersonAdapter.setOnHeadItemClickListener(new SelectPersonAdapter.OnHeadItemClickListener() {
            @Override
            public void onHeadItemClick(ListItemModel onCheckedListItem) {
                adapter.notifyItemChanged(onCheckedListItem);
                //删除 此时点击，只会触发删除
                mViewModel.modifySelectDatas(onCheckedListItem, false);

                if (mViewModel.getSelectDatas().size() > 0) {
                    mViewBinding.tvSure.setEnabled(true);
                    mViewBinding.tvSure.setText("确定" + "(" + mViewModel.getSelectDatas().size() + ")");
                    mViewBinding.rlSelectMember.setVisibility(View.VISIBLE);
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        mViewBinding.tvSure.setTextColor(getColor(R.color.color_chat_title_blue));
                    } else {
                        mViewBinding.tvSure.setTextColor(getResources().getColor(R.color.color_chat_title_blue));
                    }
                } else {
                    mViewBinding.tvSure.setEnabled(false);
                    mViewBinding.tvSure.setText("确定");
                    mViewBinding.rlSelectMember.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mViewBinding.tvSure.setTextColor(getColor(R.color.color_chat_title_unable));
                    } else {
                        mViewBinding.tvSure.setTextColor(getResources().getColor(R.color.color_chat_title_unable));
                    }
                }
            }
        });
        mViewBinding.pickedUserRecyclerView.setAdapter(selectPersonAdapter);
    }

    /**
     * Target of the current task dialog, set by both showTaskDialog overloads and read by the
     * dialog's send, open-chat and mention callbacks.
     */
    Conversation.ConversationType mSelectConversationType = Conversation.ConversationType.PRIVATE;
    private String mSelectTargetId = "";

    /**
     * Fills the dialog header and images from the item. A friend sets a private target and userId
     * and requests outside ids; a group sets a group target and groupId. It then attaches the send
     * listener and shows the dialog if it is not already showing.
     */
    private void showTaskDialog(ListItemModel model) {
        if (mTaskDialog == null) {
            mTaskDialog = new SendTaskDialog(this);
        }
        mTaskDialog.setHeadImageUrl(model.getPortraitUrl());
        mTaskDialog.setUserName(model.getDisplayName());
        mTaskDialog.setImageUrls(mTaskImageList);
        if (model.getItemView().getType().equals(ListItemModel.ItemView.Type.FRIEND)) {
            mSelectConversationType = Conversation.ConversationType.PRIVATE;
            Employee_Record mEmployee_Record;
            if (model.getData() instanceof SearchFriendModel) {
                mEmployee_Record = ((SearchFriendModel) model.getData()).getBean();
            } else {
                mEmployee_Record = ((Employee_Record) model.getData());
            }
            userId = mEmployee_Record.getUserId();
            mSelectTargetId = mEmployee_Record.getUserId();
            mTaskDialog.setAtPersonName(mEmployee_Record.getUserName());
            mTaskRequest.setGroupId("");
            // Party mode fetches the second unit first, and its observer then requests the ids.
            // Otherwise the ids are requested directly with department and company.
            if (TaskUtils.isInParty()) {
                mViewModel.getSencondUnitData(currentPost.getCompanyId());
            } else {
                mViewModel.getOutIdById(mEmployee_Record.getUserId(), currentPost.getDeptId(), currentPost.getCompanyId());
            }
        } else if (model.getItemView().getType().equals(ListItemModel.ItemView.Type.GROUP)) {
            mSelectConversationType = Conversation.ConversationType.GROUP;
            GroupEntity mGroupEntity = ((GroupEntity) model.getData());
            mSelectTargetId = mGroupEntity.getId();
            mTaskDialog.setAtPersonName("");
            mTaskRequest.setGroupId(mGroupEntity.getId());
        }
        mTaskDialog.setOnSendTaskListener(new SendTaskDialog.OnSendTaskListener() {
            @Override
            public void onSureClicked(String content, String taskDetailDes) {
                // The tracking point logged depends on whether the risk type is "4".
                if (TextUtils.equals(mTaskRequest.getRiskType(), "4")) {
                    PointTask.getInstance().addCommonPoint("aqbwl", "aqsysj");
                } else {
                    PointTask.getInstance().addCommonPoint("jszlbwl", "jssyxj");
                }
                // Strips 【 and 】 from the location and the description before they are stored.
                mTaskRequest.setRiskLocation(content.replace("【", "").replace("】", ""));
                mTaskRequest.setRiskDescription(taskDetailDes.replace("【", "").replace("】", ""));
                // When the dialog never reported a status, the risk type defaults to "2".
                if (mTaskRequest.getRiskType() == null) mTaskRequest.setRiskType(String.valueOf(2));
                // Sending is blocked until the business-user result has supplied a rectification
                // user.
                if (mTaskRequest.getOutRectificationUser() == null || "".equals(mTaskRequest.getOutRectificationUser())) {
                    ToastUtil.getInstance().showLeftToast("未选择整改人");
                } else {
                    showProgressDia();
                    // The target is recorded in the view model before the upload or save starts.
                    mViewModel.setTaskCardTarget(mSelectConversationType, mSelectTargetId, userId);
                    // Images are uploaded until one batch fully succeeds. The upload observer then
                    // calls saveQualityTask itself.
                    if (!imageIsAllUpload) {
                        mViewModel.uploadFiles(mTaskRequest.getRiskType(), mTaskImageList);
                    } else {
                        mViewModel.saveQualityTask(mTaskRequest);
                    }
                }
            }

            @Override
            public void onClickToUser() {
                // Opens the chat with the dialog's current target, either private or group.
                RouteUtils.routeToConversationActivity(ForWardActivity.this, mSelectConversationType, mSelectTargetId);
            }

            @Override
            public void onAtPerson() {
                if (mSelectConversationType == Conversation.ConversationType.GROUP) {
                    // Mention selection only applies to group targets. Request code 300 is handled
                    // in onActivityResult.
                    RouteUtils.routeToMentionMemberSelectActivity(ForWardActivity.this, mSelectTargetId, mSelectConversationType, 300);
                }
            }

            @Override
            public void onTaskStatus(int type) {
                // The status reported by the dialog becomes the risk type, which onSureClicked
                // checks.
                mTaskRequest.setRiskType(String.valueOf(type));
            }
        });
        if (!mTaskDialog.isShowing()) {
            mTaskDialog.show();
        }
    }

    /**
     * Group-only version used by the group-info observer. It does nothing in forward mode, where
     * mTaskRequest is null. Unlike the other overload, it sends without requiring a rectification
     * user.
     */
    private void showTaskDialog(GroupEntity entity) {
        if (mTaskRequest == null) return;
        if (mTaskDialog == null) {
            mTaskDialog = new SendTaskDialog(this);
        }
        mTaskDialog.setHeadImageUrl(entity.getPortraitUri());
        mTaskDialog.setUserName(entity.getName());
        mTaskDialog.setImageUrls(mTaskImageList);
        mSelectConversationType = Conversation.ConversationType.GROUP;
        mSelectTargetId = entity.getId();
        mTaskDialog.setAtPersonName("");
        mTaskRequest.setGroupId(entity.getId());

        mTaskDialog.setOnSendTaskListener(new SendTaskDialog.OnSendTaskListener() {
            @Override
            public void onSureClicked(String content, String taskDetailDes) {
                mTaskRequest.setRiskLocation(content.replace("【", "").replace("】", ""));
                mTaskRequest.setRiskDescription(taskDetailDes.replace("【", "").replace("】", ""));
                if (mTaskRequest.getRiskType() == null) mTaskRequest.setRiskType(String.valueOf(2));
                showProgressDia();
                mViewModel.setTaskCardTarget(mSelectConversationType, mSelectTargetId, userId);
                if (!imageIsAllUpload) {
                    mViewModel.uploadFiles(mTaskRequest.getRiskType(), mTaskImageList);
                } else {
                    mViewModel.saveQualityTask(mTaskRequest);
                }
            }

            @Override
            public void onClickToUser() {
                RouteUtils.routeToConversationActivity(ForWardActivity.this, mSelectConversationType, mSelectTargetId);
            }

            @Override
            public void onAtPerson() {
                if (mSelectConversationType == Conversation.ConversationType.GROUP) {
                    RouteUtils.routeToMentionMemberSelectActivity(ForWardActivity.this, mSelectTargetId, mSelectConversationType, 300);
                }
            }

            @Override
            public void onTaskStatus(int type) {
                mTaskRequest.setRiskType(String.valueOf(type));
            }
        });
        if (!mTaskDialog.isShowing()) {
            mTaskDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Closes an open task dialog and tears down the parse WebView before the activity goes
        // away.
        if (mTaskDialog != null && mTaskDialog.isShowing()) mTaskDialog.cancel();
        if (myWebView != null) {
            myWebView.clearHistory();
            myWebView.clearCache(true);
            // onPause pauses only this WebView, leaving timers of other WebViews running.
            myWebView.onPause();
            myWebView.destroy();
            // Setting the field to null makes later checks skip the destroyed view.
            myWebView = null;
        }
        super.onDestroy();
    }

    private void forwardMessage(List<GroupEntity> groups, List<Employee_Record> friends, List<Message> messages) {
        // The result comes back through forwardSuccessLiveData.
        mViewModel.ForwardMessage(ForWardActivity.this, groups, friends, messages, false);
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        // Handles two events: a group id to fetch for forwarding, and items removed in the
        // transmit list.
        super.acceptEvent(event);
        switch (event.getType()) {
            case EventConstant.EVENT_TYPE_FORWORD_GROUP_OMAGE:
                // The fetched group arrives in the getGroupInfo observer.
                mViewModel.getGroupInfo((String) event.getData());
                break;
            // Removes from the selection every Employee_Record or GroupEntity whose id matches an
            // object in the event. For example, with A, B and C selected and B sent, the strip
            // keeps A and C and B's row is refreshed.
            case EventConstant.EVENT_TYPE_PICK_TRANSMIT_DATAS:
                List<?> datas = (List<?>) event.getData();
                List<ListItemModel> removeGroup = new ArrayList<>();
                List<ListItemModel> group = new ArrayList<>();
                List<ListItemModel> originals = mViewModel.userCheckStatusUpdateLiveDatas().getValue();
                group.addAll(originals);
                for (ListItemModel model : originals) {
                    if (model.getData() instanceof Employee_Record) {
                        for (Object object : datas) {
                            if (object instanceof Employee_Record) {
                                if (TextUtils.equals(((Employee_Record) object).getUserId(), ((Employee_Record) model.getData()).userId)) {
                                    removeGroup.add(model);
                                    group.remove(model);
                                    break;
                                }
                            }
                        }
                    } else if (model.getData() instanceof GroupEntity) {
                        for (Object object : datas) {
                            if (object instanceof GroupEntity) {
                                if (TextUtils.equals(((GroupEntity) object).getId(), ((GroupEntity) model.getData()).getId())) {
                                    removeGroup.add(model);
                                    group.remove(model);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Posting the reduced list updates the strip through its observer.
                mViewModel.userCheckStatusUpdateLiveDatas().setValue(group);
                // The removed rows are refreshed in the main list.
                adapter.notifyListItemChanged(removeGroup);

                //重置确定按钮
                if (mViewModel.getSelectDatas().size() > 0) {
                    mViewBinding.tvSure.setEnabled(true);
                    mViewBinding.tvSure.setText("确定" + "(" + mViewModel.getSelectDatas().size() + ")");
                    mViewBinding.rlSelectMember.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.tvSure.setEnabled(false);
                    mViewBinding.tvSure.setText("确定");
                    mViewBinding.rlSelectMember.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Gives the status bar the page background color with dark icons.
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the mention selection started from the task dialog. Code 200 with data carries
        // the picked name and userId. The outside ids are requested the same way as in
        // showTaskDialog.
        if (requestCode == 300) {
            if (resultCode == 200 && data != null) {
                String name = data.getStringExtra("name");
                userId = data.getStringExtra("userId");
                if (TaskUtils.isInParty()) {
                    mViewModel.getSencondUnitData(currentPost.getCompanyId());
                } else {
                    mViewModel.getOutIdById(userId, currentPost.getDeptId(), currentPost.getCompanyId());
                }
                // The dialog exists here, because request 300 is started only from its listener.
                mTaskDialog.setAtPersonName(name);
                refreshDialog();
            }
        }
    }

    /**
     * Dismissing and showing again redraws the dialog with the new mention name.
     */
    private void refreshDialog() {
        if (mTaskDialog != null) {
            mTaskDialog.dismiss();
            mTaskDialog.show();
        }
    }

    /**
     * Turns each search result into an Employee_Record, using a new placeholder for any other bean
     * so positions stay aligned. UserTask swaps in avatars, the beans are written back by index
     * and the view model turns them into list items. The write-back assumes employees has the same
     * size as list.
     */
    private void dealFriendData(List<SearchModel> list) {
        List<Employee_Record> employee = new ArrayList<>();
        for (SearchModel bean : list) {
            if (bean.getBean() instanceof Employee_Record) {
                employee.add(((Employee_Record) bean.getBean()));
            } else {
                employee.add(new Employee_Record());
            }
        }
        UserTask uTask = new UserTask(this);
        uTask.replaceAvatar(employee, new OnReplaceResultListener() {
            @Override
            public void replaceResult(List<Employee_Record> employees) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setBean(employees.get(i));
                }
                mViewModel.convertEmployAndSetValue(list);
            }
        });
    }


    protected void configPickedUserRecyclerView() {
        // Horizontal, not reversed, for the strip of selected heads.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mViewBinding.pickedUserRecyclerView.setLayoutManager(layoutManager);
        mViewBinding.pickedUserRecyclerView.addItemDecoration(new Decoration());

    }

    /**
     * Spacing for the selected-heads strip. At a density of 3, 4 dp is 12 px, so with 3 heads
     * positions 0 and 1 get 12 px on the right and position 2 gets 0.
     */
    private static class Decoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Every child but the last gets a 4 dp right gap.
            if (parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1) {
                outRect.right = UIUtil.dip2px(view.getContext(), 4);
            } else {
                outRect.right = 0;
            }
        }
    }
}
