/*
 * Lets the user pick conversations, friends or groups to forward a message to, then confirms each
 * choice in a MessageForwardDialog. Recent conversations are loaded through the view model,
 * filtered and shown in a vertical list, while a horizontal strip shows the current multi-select
 * picks. Selections live in the view model's select list, which the list adapter, the strip, the
 * confirm button and the event handler all read and change. Typing a query swaps the list for
 * friend search results plus cached groups whose names match, and clearing it reloads the
 * conversations. On submit, isForwardMulti == 1 returns the chosen conversations through
 * ForwardManager.setForwardMessageResult; any other value sends the message directly, and the
 * screen then finishes.
 */
package com.zalvavo.module_chat.forword;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_base.BaseVmActivity;
import com.zalvavo.module_chat.R;
import com.zalvavo.module_chat.contract.NewPickOrganizationMemberListActivity;
import com.zalvavo.module_chat.databinding.ActivityForwardMessageBinding;
import com.zalvavo.module_chat.search.adapter.SearchFriendModel;
import com.zalvavo.module_chat.search.adapter.SearchModel;
import com.zalvavo.module_chat.search.model.SealSearchViewModel;
import com.zalvavo.module_comm.bean.SencondUnitBean;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.dbimkit.model.GroupEntity;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.Employee_Record;
import com.zalvavo.module_comm.model.UserPost;
import com.zalvavo.module_comm.utils.ToastUtil;
import com.zalvavo.module_comm.widget.SearchView;
import com.zalvavo.module_lib.annotation.EventBus;
import com.zalvavo.module_lib.event.BaseEvent;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_comm.constant.EventConstant;

import io.rong.imkit.feature.forward.CombineMessage;
import io.rong.imkit.feature.forward.ForwardManager;
import io.rong.imkit.listener.OnReplaceResultListener;
import io.rong.imkit.task.UserTask;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.utils.SearchUtils;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The click listeners assume that adapter and selectPersonAdapter already exist, and initAdapter
 * creates both from initObserver. type and isForwardMulti are passed unchanged into every
 * MessageForwardDialog built here.
 */
@EventBus
public class ForwardMessageActivity extends BaseVmActivity<ActivityForwardMessageBinding, GroupForWordViewModel> {
     /**
      * Second view model, used only for friend search; it is created next to the main one in
      * initViewModel.
      */
     SealSearchViewModel searchViewModel;

    /**
     * Message being forwarded, injected from the "forward_message" extra; when it is null, no
     * combine preview is built and the dialogs receive null.
     */
    Message message;
    List<Message> messageList;

    int type;
    /**
     * Injected from "forward_message_num"; only the value 1 is tested, and it selects the
     * return-result path over direct sending.
     */
    int isForwardMulti;

    /**
     * Injected from "enable_toast" and kept true when that extra is absent; enableSDKForward below
     * is handled the same way with "forward_use_sdk".
     */
    boolean enableResultToast = true;

    boolean enableSDKForward = true;

    /**
     * Latest query text; while searching it is the keyword that cached group names are matched
     * against.
     */
    String searchStr;

    /**
     * True while the query is non-empty; it decides whether new conversation results are merged
     * with cached groups or replace that cache.
     */
    boolean searchFlag = false;
    /**
     * Cap on multi-select, checked before an item is added: with 10 already chosen, an 11th tap
     * shows a toast and changes nothing.
     */
    private final int DEFAULT_SELECT_MAX_COUNT = 10;
    /**
     * Built only when the forwarded content is a CombineMessage; every onPreview callback shows
     * it, and does nothing when it is null.
     */
    private CombineMessagePreviewDialog previewDialog;

    @Override
    protected ActivityForwardMessageBinding initViewBinging() {
        return ActivityForwardMessageBinding.inflate(getLayoutInflater());
    }


    @Override
    protected void initStatusBar() {
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);
    }

    @Override
    protected GroupForWordViewModel initViewModel() {
        // Both view models are scoped to this activity; the search one is stored as a side effect
        // because this method can return only one model.
        searchViewModel = new ViewModelProvider(this).get(SealSearchViewModel.class);
        return new ViewModelProvider(this).get(GroupForWordViewModel.class);
    }

    @Override
    protected void initView() {
        // Injection must run first so that message is set before the CombineMessage check below.
        ARouter.getInstance().inject(this);
        // A missing intent is only reported by a toast; the method carries on.
        if (getIntent() == null) {
            ToastUtil.getInstance().showToastNoIcon("intent null");
        }
        if (message != null && message.getContent() instanceof CombineMessage) {
            previewDialog = new CombineMessagePreviewDialog(this, (CombineMessage) message.getContent());
        }
    }

    @Override
    protected void initClick() {
        mViewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Switches into multi-select mode; tvSure appears disabled until the first item is picked
        // in onMultiSelect.
        mViewBinding.tvMultiSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.setType(ForwardMultiPersonAdapter.SelectType.MULTI);
                mViewBinding.ivBack.setVisibility(View.GONE);
                mViewBinding.tvCancel.setVisibility(View.VISIBLE);
                mViewBinding.tvMultiSelect.setVisibility(View.GONE);
                mViewBinding.tvSure.setVisibility(View.VISIBLE);
                mViewBinding.tvSure.setEnabled(false);
            }
        });

        mViewBinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves multi-select mode: the selected items are handed to the adapter before
                // clearSelectDatas empties them, and the size check below then takes the else
                // branch whenever the list is left empty, disabling tvSure and hiding the strip.
                adapter.setType(ForwardMultiPersonAdapter.SelectType.SINGLE);
                mViewBinding.ivBack.setVisibility(View.VISIBLE);
                mViewBinding.tvCancel.setVisibility(View.GONE);
                mViewBinding.tvMultiSelect.setVisibility(View.VISIBLE);
                mViewBinding.tvSure.setVisibility(View.GONE);

                adapter.notifyListItemChanged(mViewModel.getSelectDatas());
                mViewModel.clearSelectDatas();
                if (mViewModel.getSelectDatas().size() > 0) {
                    mViewBinding.tvSure.setEnabled(true);
                    mViewBinding.tvSure.setText("确定(" + mViewModel.getSelectDatas().size() + ")");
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
                // One dialog covers every selected target at once ("分别发送给", send separately to),
                // using the view model's select list as its models.
                MessageForwardDialog dialog = new MessageForwardDialog(ForwardMessageActivity.this);
                dialog.setOption(SelectOption.MULTI);
                dialog.setTitle("分别发送给");
                dialog.setForwardMulti(isForwardMulti == 1);
                dialog.setType(type);
                dialog.setMessage(message);
                dialog.setModelList(mViewModel.getSelectDatas());
                dialog.setOnDialogSubmitListener(new MessageForwardDialog.OnDialogSubmitListener() {
                    @Override
                    public void onSubmit(ArrayList<Conversation> list) {
                        // With isForwardMulti == 1 the conversation list goes back through
                        // ForwardManager as a result; otherwise the single message is sent to each
                        // conversation and a success toast is shown. The screen finishes either
                        // way.
                        if (isForwardMulti == 1) {
                            ForwardManager.setForwardMessageResult(ForwardMessageActivity.this, list);
                        } else {
                            ForwardManager.getInstance().forwardSingleMessageToMultiPerson(list, message);
                            ToastUtil.getInstance().showLeftToast("转发成功");
                        }
                        finish();
                    }

                    @Override
                    public void onPreview(MessageContent content) {
                        if (previewDialog != null) {
                            previewDialog.show();
                        }
                    }
                });
                dialog.create();
                dialog.show();
            }
        });

        // Opens the selected-member screen by route, passing the raw data objects
        // (Employee_Record, SearchFriendModel or GroupEntity) unwrapped from the strip's items;
        // the cast to Serializable works because ArrayList is Serializable.
        mViewBinding.rlSelectMember.setOnClickListener(view -> {
            List<ListItemModel> datas = selectPersonAdapter.getDatas();
            List<Object> list = new ArrayList<>();
            for (ListItemModel data : datas) {
                list.add(data.getData());
            }
            ARouter.getInstance().build("/module_chat/contract/SelectTransmitUserListActivity").withSerializable("datas", (Serializable) list).navigation();
        });
    }

    @Override
    protected void initObserver() {
        // Read once, when the observers are registered; the secondUnitData observer later takes
        // its company id from it.
        UserPost currentUserPost = UserManager.getInstance().getCurrentUserPost();
        // Fires after EVENT_TYPE_FORWORD_GROUP_OMAGE asks for group info; a null resource or null
        // data is ignored.
        mViewModel.getGroupInfo().observe(this, groupEntityResource -> {
            if (groupEntityResource == null || groupEntityResource.data == null) return;
            // The handler is reused, and pending callbacks are cleared so that only the latest
            // group emission within 200 ms opens a dialog.
            if (handler == null) {
                handler = new Handler();
            } else {
                handler.removeCallbacksAndMessages(null);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    GroupEntity groupEntity = groupEntityResource.data;
                    ListItemModel model = new ListItemModel(groupEntity.getId(), groupEntity.getName(), groupEntity, null);
                    MessageForwardDialog dialog = new MessageForwardDialog(ForwardMessageActivity.this);
                    dialog.setOption(SelectOption.SINGLE);
                    dialog.setForwardMulti(isForwardMulti == 1);
                    dialog.setType(type);
                    dialog.setMessage(message);
                    dialog.setTitle("创建群组并转发");
                    dialog.setModel(model);
                    dialog.create();
                    dialog.setOnDialogSubmitListener(new MessageForwardDialog.OnDialogSubmitListener() {
                        @Override
                        public void onSubmit(ArrayList<Conversation> list) {

                            // The submit action is deferred by 500 ms, and the group conversation
                            // is opened right away on the line after it; forwarding or returning
                            // the result and finishing come afterwards.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    if (isForwardMulti == 1) {
                                        ForwardManager.setForwardMessageResult(ForwardMessageActivity.this, list);
                                    } else {
                                        ForwardManager.getInstance().forwardSingleMessageToMultiPerson(list, message);
                                        ToastUtil.getInstance().showLeftToast("转发成功");
                                    }
                                    finish();
                                }
                            }, 500);
                            RouteUtils.routeToConversationActivity(ForwardMessageActivity.this, Conversation.ConversationType.GROUP, groupEntity.getId());

                        }

                        @Override
                        public void onPreview(MessageContent messageContent) {
                            if (previewDialog != null) {
                                previewDialog.show();
                            }
                        }
                    });
                    dialog.show();

                }
            }, 200);

        });
        // Keeps the strip in step with the selection; it scrolls to the last head only when there
        // are at least two, for example position 2 for three heads.
        mViewModel.userCheckStatusUpdateLiveDatas().observe(this, new Observer<List<ListItemModel>>() {
            @Override
            public void onChanged(List<ListItemModel> listItemModels) {
                selectPersonAdapter.setDatas(listItemModels);
                if ((selectPersonAdapter.getDatas().size() - 1) > 0) {
                    mViewBinding.pickedUserRecyclerView.scrollToPosition(selectPersonAdapter.getDatas().size() - 1);
                }
            }
        });

        mViewModel.secondUnitData.observe(this, new Observer<SencondUnitBean>() {
            @Override
            public void onChanged(SencondUnitBean sencondUnitBean) {
                // Does nothing while userId or the bean is null.
                if (userId != null && sencondUnitBean != null)
                    mViewModel.getOutIdById(userId, currentUserPost.getCompanyId(), sencondUnitBean.getStruId());
            }
        });

        // Null or empty search results are ignored, leaving the current list on screen; otherwise
        // avatars are refreshed in dealFriendData first.
        searchViewModel.getSearchFriend().observe(this, searchFriendModelResource -> {
            if (searchFriendModelResource.data == null || searchFriendModelResource.data.size() == 0) {
                return;
            }
            dealFriendData(searchFriendModelResource.data);
        });

        mViewModel.forwardSuccessLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The progress dialog is hidden whatever the outcome; only a true value closes the
                // screen.
                hideProgressDia();
                if (aBoolean) {
                    showToast("分享成功");
                    finish();
                } else {
                    showToast("分享失败");
                }
            }
        });
        // The adapter must exist before results arrive. Requesting the list before observing is
        // fine, because a LiveData observer gets the latest value once it becomes active.
        initAdapter();

        mViewModel.getConversationList();

        // Builds the visible list from the loaded items, drops excluded ids, and marks as CHECKED
        // any item that is already in the selection, so rows stay ticked after a reload or a
        // search.
        mViewModel.conversationLiveData.observe(this, new Observer<List<ListItemModel>>() {
            @Override
            public void onChanged(List<ListItemModel> listItemModels) {

                List<ListItemModel> filerList = new ArrayList<>();

                for (int i = 0; i < listItemModels.size(); i++) {

                    // Employee items whose id starts with the prefix "00281" are skipped, as is
                    // any item whose id is "01".
                    if (listItemModels.get(i).getData() instanceof Employee_Record && listItemModels.get(i).getId().startsWith("00281")) {
                        continue;
                    }
                    if ("01".equals(listItemModels.get(i).getId())) {
                        continue;
                    }

                    // Friend and employee items are matched against every selected item by user
                    // id, across both types; a SearchFriendModel with id "u1" is ticked when an
                    // Employee_Record with userId "u1" is selected. Both kinds are always kept.
                    if (listItemModels.get(i).getData() instanceof SearchFriendModel) {

                        for (ListItemModel selectData : mViewModel.getSelectDatas()) {
                            if (selectData.getData() instanceof SearchFriendModel) {
                                if (TextUtils.equals(((SearchFriendModel) selectData.getData()).getId(), ((SearchFriendModel) listItemModels.get(i).getData()).getId())) {
                                    listItemModels.get(i).setCheckStatus(ListItemModel.CheckStatus.CHECKED);
                                    break;
                                }
                            } else if (selectData.getData() instanceof Employee_Record) {
                                if (TextUtils.equals(((Employee_Record) selectData.getData()).getUserId(), ((SearchFriendModel) listItemModels.get(i).getData()).getId())) {
                                    listItemModels.get(i).setCheckStatus(ListItemModel.CheckStatus.CHECKED);
                                    break;
                                }
                            }
                        }
                        filerList.add(listItemModels.get(i));
                    } else if (listItemModels.get(i).getData() instanceof Employee_Record) {

                        for (ListItemModel selectData : mViewModel.getSelectDatas()) {
                            if (selectData.getData() instanceof SearchFriendModel) {
                                if (TextUtils.equals(((SearchFriendModel) selectData.getData()).getId(), ((Employee_Record) listItemModels.get(i).getData()).getUserId())) {
                                    listItemModels.get(i).setCheckStatus(ListItemModel.CheckStatus.CHECKED);
                                    break;
                                }
                            } else if (selectData.getData() instanceof Employee_Record) {
                                if (TextUtils.equals(((Employee_Record) selectData.getData()).getUserId(), ((Employee_Record) listItemModels.get(i).getData()).getUserId())) {
                                    listItemModels.get(i).setCheckStatus(ListItemModel.CheckStatus.CHECKED);
                                    break;
                                }
                            }
                        }
                        filerList.add(listItemModels.get(i));
                    } else {
                        if (listItemModels.get(i).getData() instanceof Employee_Record) {
                            for (ListItemModel selectData : mViewModel.getSelectDatas()) {
                                if (selectData.getData() instanceof Employee_Record) {
                                    if (TextUtils.equals(((Employee_Record) selectData.getData()).getUserId(), ((Employee_Record) listItemModels.get(i).getData()).getUserId())) {
                                        listItemModels.get(i).setCheckStatus(ListItemModel.CheckStatus.CHECKED);
                                        break;
                                    }
                                }
                            }
                            filerList.add(listItemModels.get(i));
                        } else if (listItemModels.get(i).getData() instanceof GroupEntity) {
                            for (ListItemModel selectData : mViewModel.getSelectDatas()) {
                                if (selectData.getData() instanceof GroupEntity) {
                                    if (TextUtils.equals(((GroupEntity) selectData.getData()).getId(), ((GroupEntity) listItemModels.get(i).getData()).getId())) {
                                        listItemModels.get(i).setCheckStatus(ListItemModel.CheckStatus.CHECKED);
                                        break;
                                    }
                                }
                            }

                            if (((GroupEntity) listItemModels.get(i).getData()).getOptAuthority() != 1) {
                                filerList.add(listItemModels.get(i));
                            }

                        }
                    }
                }

                // While searching, the fresh results are joined by cached groups whose names
                // contain searchStr and whose opt authority is not 1; for example, typing "dev"
                // shows the friend hits plus cached groups whose names contain "dev". No duplicate
                // check is made between the two parts.
                if (searchFlag) {
                    List<ListItemModel> allList = new ArrayList<>();
                    allList.addAll(filerList);
                    if (localListItemModels != null && localListItemModels.size() > 0) {
                        for (ListItemModel model : localListItemModels) {
                            if (model.getItemView().getType().equals(ListItemModel.ItemView.Type.GROUP)) {

                                GroupEntity groupEntity = (GroupEntity) model.getData();
                                if (SearchUtils.rangeOfKeyword(groupEntity.getName(), searchStr) != null) {
                                    if (groupEntity.getOptAuthority() != 1) {
                                        allList.add(model);
                                    }
                                }
                            }
                        }
                    }
                    adapter.setDatas(allList);
                } else {
                    // Outside search, the filtered list becomes the cache that later searches draw
                    // their groups from.
                    localListItemModels = filerList;
                    adapter.setDatas(filerList);
                }

            }
        });

        // Records a tracking point, then opens the member picker in group-creation mode with the
        // share marker.
        mViewBinding.llCreateGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PointTask.getInstance().addCommonPoint("cjqz", "zf");
                Intent intent = new Intent(ForwardMessageActivity.this, NewPickOrganizationMemberListActivity.class);
                intent.putExtra("contact_select_type", "create_group");
                intent.putExtra("share_image_group", "share");
                startActivity(intent);
            }
        });

        mViewBinding.tvSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public void onQueryTextChange(String newText) {
                searchStr = newText;
                // An empty query reloads the conversations and shows the create-group and recent
                // headers again; any other text searches friends with Integer.MAX_VALUE and 1 and
                // hides those headers.
                if (TextUtils.isEmpty(newText)) {
                    searchFlag = false;
                    mViewModel.getConversationList();
                    mViewBinding.llCreateGroup.setVisibility(View.VISIBLE);
                    mViewBinding.tvConversationRecent.setVisibility(View.VISIBLE);
                } else {
                    searchFlag = true;
                    searchViewModel.searchFriend(newText, Integer.MAX_VALUE, 1);
                    mViewBinding.llCreateGroup.setVisibility(View.GONE);
                    mViewBinding.tvConversationRecent.setVisibility(View.GONE);
                }
            }
        });
    }

    ForwardMultiPersonAdapter adapter;

    /**
     * Sets up the vertical target list with its click handling, then the horizontal strip of
     * picked items.
     */
    protected void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mViewBinding.recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        adapter = new ForwardMultiPersonAdapter();
        mViewBinding.recyclerView.setAdapter(adapter);
        adapter.setClickListener(new ForwardMultiPersonAdapter.OnDialogClickListener() {
            @Override
            public void onAdapterClick(ListItemModel itemModel) {

                if (itemModel.getItemView().getType().equals(ListItemModel.ItemView.Type.FRIEND)) {
                    List<Employee_Record> selectDatas = new ArrayList<>();
                    if (itemModel.getData() instanceof SearchFriendModel) {
                        selectDatas.add(((SearchFriendModel) itemModel.getData()).getBean());
                    } else {
                        selectDatas.add((Employee_Record) itemModel.getData());
                    }
                } else if (itemModel.getItemView().getType().equals(ListItemModel.ItemView.Type.GROUP)) {
                    List<GroupEntity> selectDatas = new ArrayList<>();
                    selectDatas.add((GroupEntity) itemModel.getData());
                }

                // A single-mode tap confirms just this item through a dialog titled "发送给" (send
                // to), with the same submit rules as multi-select.
                MessageForwardDialog dialog = new MessageForwardDialog(ForwardMessageActivity.this);
                dialog.setOption(SelectOption.SINGLE);
                dialog.setForwardMulti(isForwardMulti == 1);
                dialog.setType(type);
                dialog.setMessage(message);
                dialog.setTitle("发送给");
                dialog.setModel(itemModel);
                dialog.setOnDialogSubmitListener(new MessageForwardDialog.OnDialogSubmitListener() {
                    @Override
                    public void onSubmit(ArrayList<Conversation> list) {
                        if (isForwardMulti == 1) {
                            ForwardManager.setForwardMessageResult(ForwardMessageActivity.this, list);
                        } else {
                            ForwardManager.getInstance().forwardSingleMessageToMultiPerson(list, message);
                            ToastUtil.getInstance().showLeftToast("转发成功");
                        }
                        finish();
                    }

                    @Override
                    public void onPreview(MessageContent content) {
                        if (previewDialog != null) {
                            previewDialog.show();
                        }
                    }
                });
                dialog.create();
                dialog.show();

            }

            @Override
            public void onMultiSelect(ListItemModel itemModel) {
                // NONE and UNCHECKED both count as not selected. Every row sharing the tapped id
                // is updated, because the same entity can appear more than once. The row state is
                // set before the view model's selection is changed.
                if (itemModel.getCheckStatus() == ListItemModel.CheckStatus.NONE || itemModel.getCheckStatus() == ListItemModel.CheckStatus.UNCHECKED) {


                    if (mViewModel.getSelectDatas().size() >= DEFAULT_SELECT_MAX_COUNT) {
                        ToastUtil.getInstance().showLeftToast("最多可选择" + DEFAULT_SELECT_MAX_COUNT + "人");
                        return;
                    }

                    for (ListItemModel item : adapter.getDatas()) {
                        if (TextUtils.equals(item.getId(), itemModel.getId())) {
                            item.setCheckStatus(ListItemModel.CheckStatus.CHECKED);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    mViewModel.modifySelectDatas(itemModel, true);
                } else {
                    for (ListItemModel item : adapter.getDatas()) {
                        if (TextUtils.equals(item.getId(), itemModel.getId())) {
                            item.setCheckStatus(ListItemModel.CheckStatus.UNCHECKED);
                        }
                    }
                    adapter.notifyDataSetChanged();

                    mViewModel.modifySelectDatas(itemModel, false);
                }

                // The confirm button's text and colour, and the strip's visibility, follow the
                // selection size; for example, three picks show "确定(3)" in blue.
                if (mViewModel.getSelectDatas().size() > 0) {
                    mViewBinding.tvSure.setEnabled(true);
                    mViewBinding.tvSure.setText("确定(" + mViewModel.getSelectDatas().size() + ")");
                    mViewBinding.rlSelectMember.setVisibility(View.VISIBLE);
                    // Context.getColor(int) exists from API 23; older devices fall back to
                    // Resources.getColor.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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

        configPickedUserRecyclerView();
        selectPersonAdapter = new SelectPersonAdapter();
        // Tapping a head in the strip deselects it: the main list row is refreshed and the item is
        // removed from the selection, then the button state is recomputed as in onMultiSelect.
        selectPersonAdapter.setOnHeadItemClickListener(new SelectPersonAdapter.OnHeadItemClickListener() {
            @Override
            public void onHeadItemClick(ListItemModel itemModel) {
                adapter.notifyItemChanged(itemModel);
                mViewModel.modifySelectDatas(itemModel, false);

                if (mViewModel.getSelectDatas().size() > 0) {
                    mViewBinding.tvSure.setEnabled(true);
                    mViewBinding.tvSure.setText("确定(" + mViewModel.getSelectDatas().size() + ")");
                    mViewBinding.rlSelectMember.setVisibility(View.VISIBLE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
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
     * Horizontal strip of picked items, spaced by Decoration.
     */
    protected void configPickedUserRecyclerView() {
        LinearLayoutManager mPickedUserLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mViewBinding.pickedUserRecyclerView.setLayoutManager(mPickedUserLayoutManager);
        mViewBinding.pickedUserRecyclerView.addItemDecoration(new Decoration());
    }

    @Override
    protected void acceptEvent(BaseEvent event) {
        super.acceptEvent(event);

        switch (event.getType()) {
            // Reconciles the selection with the list sent in the event. Each selected item that
            // matches an entry in it, by user id for people or by group id for groups, is moved to
            // updataList and dropped from the live-data selection; all other items stay.
            case EventConstant.EVENT_TYPE_PICK_TRANSMIT_DATAS: {

                List<Object> selectList = (List<Object>) event.getData();

                List<ListItemModel> listItemModels = new ArrayList<>();
                List<ListItemModel> updataList = new ArrayList<>();

                List<ListItemModel> value = mViewModel.userCheckStatusUpdateLiveDatas().getValue();

                // A copy is edited so that removing items does not disturb the loop over value.
                listItemModels.addAll(value);

                for (ListItemModel data : value) {

                    if (data.getData() instanceof Employee_Record || data.getData() instanceof SearchFriendModel) {
                        // the selected item may hold either an employee record or a search result
                        String dataUserId = data.getData() instanceof Employee_Record
                                ? ((Employee_Record) data.getData()).userId
                                : ((SearchFriendModel) data.getData()).getBean().userId;

                        // Either result type is compared by user id, and the first match ends the
                        // scan for this item.
                        for (Object resultItem : selectList) {
                            if (resultItem instanceof Employee_Record) {
                                if (TextUtils.equals(((Employee_Record) resultItem).getUserId(), dataUserId)) {
                                    updataList.add(data);
                                    listItemModels.remove(data);
                                    break;
                                }
                            } else if (resultItem instanceof SearchFriendModel) {
                                if (TextUtils.equals(((SearchFriendModel) resultItem).getBean().getUserId(), dataUserId)) {
                                    updataList.add(data);
                                    listItemModels.remove(data);
                                    break;
                                }
                            }
                        }
                    } else if (data.getData() instanceof GroupEntity) {
                        for (Object resultItem : selectList) {
                            if (resultItem instanceof GroupEntity) {
                                if (TextUtils.equals(((GroupEntity) resultItem).getId(), ((GroupEntity) data.getData()).getId())) {
                                    updataList.add(data);
                                    listItemModels.remove(data);
                                    break;
                                }
                            }
                        }
                    }
                }
                // Setting the value triggers the strip observer above, and the matched rows are
                // then refreshed in the main list.
                mViewModel.userCheckStatusUpdateLiveDatas().setValue(listItemModels);
                adapter.notifyListItemChanged(updataList);

                if (mViewModel.getSelectDatas().size() > 0) {
                    mViewBinding.tvSure.setEnabled(true);
                    mViewBinding.tvSure.setText("确定(" + mViewModel.getSelectDatas().size() + ")");
                    mViewBinding.rlSelectMember.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.tvSure.setEnabled(false);
                    mViewBinding.tvSure.setText("确定");
                    mViewBinding.rlSelectMember.setVisibility(View.GONE);
                }

            }
            break;
            // The event data is a group id, and the getGroupInfo observer turns the reply into a
            // create-and-forward dialog.
            case EventConstant.EVENT_TYPE_FORWORD_GROUP_OMAGE:
                //群组名
                mViewModel.getGroupInfo((String) event.getData());
                break;
        }
    }


    private String userId;
    /**
     * Items from the last non-search load; searches pull matching groups from here.
     */
    List<ListItemModel> localListItemModels;
    protected SelectPersonAdapter selectPersonAdapter;
    /**
     * Created lazily by the group-info observer and shared so that newer group emissions cancel
     * older pending dialogs.
     */
    private Handler handler;


    /**
     * Builds a list of Employee_Record that runs parallel to searchModels, with an empty record
     * for each non-employee bean so that indexes stay aligned. replaceAvatar's result is then
     * written back by index, which requires it to keep that order and length.
     */
    private void dealFriendData(List<SearchModel> searchModels) {
        List<Employee_Record> employees = new ArrayList<>();
        for (SearchModel searchFriendModel : searchModels) {
            if (searchFriendModel.getBean() instanceof Employee_Record) {
                employees.add((Employee_Record) searchFriendModel.getBean());
            } else {
                employees.add(new Employee_Record());
            }
        }

        UserTask userTask = new UserTask(this);
        userTask.replaceAvatar(employees, new OnReplaceResultListener() {
            @Override
            public void replaceResult(List<Employee_Record> replaceEmployees) {
                for (int i = 0; i < searchModels.size(); i++) {
                    searchModels.get(i).setBean(replaceEmployees.get(i));
                }
                mViewModel.convertEmployAndSetValue(searchModels);
            }
        });
    }

    @Override
    protected String initTitle() {
        return "选择";
    }

    /**
     * Adds a 4 dp gap to the right of each head except the last; three heads get gaps after the
     * first two.
     */
    private static class Decoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) < parent.getAdapter().getItemCount() - 1) {
                outRect.right = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(view.getContext(), 4);
            } else {
                outRect.right = 0;
            }
        }
    }

}
