/*
 * Lists the user's saved items, lets each one be unstarred for deletion, and opens a tapped item
 * in the viewer that fits its content type. CollectViewModel supplies the list through
 * collectListLiveData and paging events, and removes groups through delete, whose result arrives
 * on deleteResult. Unstarred group ids collect in mDeleteList and are sent as one comma-joined
 * string when the user leaves by the title-bar back button or the system back key. Saved
 * multi-message bundles are rebuilt into IM Message objects, merged into one combine message and
 * shown in the combine web view, from a local file when one exists or else from its remote
 * address.
 */
package com.zalvavo.module_setting.collect;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvavo.module_comm.base.CommVmActivity;
import com.zalvavo.module_comm.dbimkit.PointTask;
import com.zalvavo.module_comm.model.CollectModel;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_comm.widget.CommTitleView;
import com.zalvavo.module_comm.widget.refresh.ChatFootHeader;
import com.zalvavo.module_comm.widget.refresh.ChatRefreshHeader;
import com.zalvavo.module_comm.widget.refresh.api.RefreshLayout;
import com.zalvavo.module_comm.widget.refresh.constant.RefreshState;
import com.zalvavo.module_comm.widget.refresh.listener.OnLoadMoreListener;
import com.zalvavo.module_lib.router.ARouterHelper;
import com.zalvavo.module_lib.utils.LogUtil;
import com.zalvavo.module_lib.utils.StatusBarUtil;
import com.zalvavo.module_lib.widget.StateContainer;
import com.zalvavo.module_setting.R;
import com.zalvavo.module_setting.databinding.ActivityCollectBinding;

import io.rong.common.FileUtils;
import io.rong.imkit.IMCenter;
import io.rong.imkit.conversation.extension.component.moreaction.CombineCollectModel;
import io.rong.imkit.conversation.extension.component.moreaction.MessageModel;
import io.rong.imkit.event.Event;
import io.rong.imkit.event.uievent.PageEvent;
import io.rong.imkit.feature.forward.CombineMessage;
import io.rong.imkit.feature.forward.CombineMessageUtils;
import io.rong.imkit.feature.forward.ForwardManager;
import io.rong.imkit.task.LinkMessage;
import io.rong.imkit.task.TaskMessage;
import io.rong.imkit.utils.RongUtils;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.widget.dialog.ImagePreviewDialog;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UnknownMessage;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.HQVoiceMessage;
import io.rong.message.ImageMessage;
import io.rong.message.ReferenceMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.SightMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectActivity extends CommVmActivity<ActivityCollectBinding, CollectViewModel> {

    /**
     * Adapter for the saved-items list; it reports star toggles and item taps back through the
     * listener set in initView.
     */
    private CollectAdapter mAdapter;
    /**
     * Group ids the user has unstarred while on this screen; onStarSelected adds and removes them,
     * and they are read when leaving to build the delete request.
     */
    private List<String> mDeleteList;
    private static final String COMBINE_FILE_PATH = "combine";
    /**
     * Scheme prefix for local file URIs; its seven characters are what substring(7) strips back
     * off when a local combine path is checked.
     */
    private static final String FILE = "file://";

    @Override
    protected ActivityCollectBinding initViewBinging() {
        return ActivityCollectBinding.inflate(getLayoutInflater());
    }

    @Override
    protected CollectViewModel initViewModel() {
        return new ViewModelProvider(this).get(CollectViewModel.class);
    }

    @Override
    protected void initView() {
        super.initView();
        ARouterHelper.inject(this);

        // Back from the title bar either closes at once or, when items were unstarred, sends the
        // delete first; the screen then closes in the deleteResult observer after the toast.
        mViewBinding.titleBar.initView(getString(R.string.collect_collect), new CommTitleView.OnTitleViewClickListener() {
            @Override
            public void onBackClick() {
                //查看收藏后，需要做删除操作
                if (mDeleteList.size() == 0) {
                    finish();
                } else {
                    // Ids are joined with a trailing comma, so the ids "a" and "b" become the
                    // string "a,b,".
                    StringBuilder builder = new StringBuilder();
                    for (String key : mDeleteList) {
                        builder.append(key).append(",");
                    }
                    mViewModel.delete(builder.toString());
                }
            }

        });

        mDeleteList = new ArrayList<>();
        mAdapter = new CollectAdapter(this);
        LinearLayoutManager lm = new LinearLayoutManager(this);
        mViewBinding.recyclerList.setLayoutManager(lm);
        mViewBinding.recyclerList.setAdapter(mAdapter);

        mAdapter.setOnCollectItemSelectedListener(new CollectAdapter.OnCollectItemSelectedListener() {
            @Override
            public void onStarSelected(View v, boolean isSelected, String groupId) {
                if (!isSelected) {
                    mDeleteList.add(groupId);
                }else{
                    if (mDeleteList.contains(groupId)){
                        mDeleteList.remove(groupId);
                    }
                }
            }

            @Override
            public void onItemClicked(View itemView, int pos, CollectModel data) {
                // Items without a conversation type are ignored and open nothing.
                if (TextUtils.isEmpty(data.getConversationType())) return;

                // Text and quoted-reply items open the detail screen, which receives the type,
                // body, sender name, group id and save time as route extras.
                if ("RC:TxtMsg".equals(data.getContentType()) ||
                        "RC:ReferenceMsg".equals(data.getContentType())) {
                    ARouter.getInstance().build("/module_setting/CollectDetailActivity")
                            .withString("type",data.getContentType())
                            .withString("content",data.getContent())
                            .withString("fromUserName",data.getFromUserName())
                            .withString("groupId",data.getGroupId())
                            .withLong("date",data.getCollectDate())
                            .navigation();
                } else if ("RC:ImgMsg".equals(data.getContentType())) {
                    // The saved body is JSON; its mediaUrl becomes the only entry of a one-image
                    // preview starting at position 0. Unparseable JSON is printed and nothing
                    // opens.
                    try {
                        JSONObject obj = new JSONObject(data.getContent());
                        String imgUrl = obj.optString("mediaUrl");

                        ImagePreviewDialog dialog = new ImagePreviewDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("currPosition",0);
                        ArrayList<String> urlList = new ArrayList<>();
                        urlList.add(imgUrl);
                        bundle.putStringArrayList("urls",urlList);
                        dialog.setArguments(bundle);
                        dialog.show(getSupportFragmentManager());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("RC:FileMsg".equals(data.getContentType())) {
                    // File items pass the stored file address, name and size from the JSON body to
                    // the web file preview.
                    try {
                        JSONObject obj = new JSONObject(data.getContent());
                        String url = obj.optString("fileUrl");
                        String fileName = obj.optString("name");
                        String fileSize = obj.optString("size");
                        RouteUtils.routeToWebFilePreviewActivity(CollectActivity.this, url, fileName, fileSize);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("RC:CombineMsg".equals(data.getContentType())) {
                    // A single forwarded bundle is opened through openCombine from its parsed JSON
                    // body.
                    try {
                        JSONObject obj = new JSONObject(data.getContent());

                        openCombine(obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("CD:Collect_Multiple_CombineMsg".equals(data.getContentType())) {

                    // A multi-message bundle holds one MessageModel per message: getContent
                    // carries the message header JSON and getMessageContent the encoded payload
                    // for the matching content class.
                    CombineCollectModel model = GsonUtil.fromJson(data.getContent(), CombineCollectModel.class);
                    List<MessageModel> messages = model.getMessages();
                    List<Message> list = new ArrayList<>();
                    for (MessageModel messageModel : messages) {
                        // The header fields give a bare Message; its object name then chooses
                        // which content class decodes the payload bytes.
                        Message msg = formatJsonToMessage(messageModel.getContent());
                        byte[] messageContents = messageModel.getMessageContent().getBytes();
                        switch (msg.getObjectName()) {
                            case "RC:ImgTextMsg":
                                msg.setContent(new RichContentMessage(messageContents));
                                break;
                            case "RC:HQVCMsg":
                                msg.setContent(new HQVoiceMessage(messageContents));
                                break;
                            case "RC:VcMsg":
                                msg.setContent(new VoiceMessage(messageContents));
                                break;
                            case "CSCEC:LinkMsg":
                                msg.setContent(new LinkMessage(messageContents));
                                break;
                            case "CSCEC:TaskMsg":
                                msg.setContent(new TaskMessage(messageContents));
                                break;
                            case "RC:CombineMsg":
                                msg.setContent(new CombineMessage(messageContents));
                                break;
                            case "RC:LBSMsg":
                                msg.setContent(new LocationMessage(messageContents));
                                break;
                            // Video payloads may carry a Base64 thumbnail, which is copied into
                            // extra only when extra is null or empty. optString gives an empty
                            // string for a missing key, so thumbnail stays null only when the
                            // payload fails to parse as JSON.
                            case "RC:SightMsg":
                                String thumbnail = null;
                                try {
                                    JSONObject object = new JSONObject(new String(messageContents));
                                    thumbnail = object.optString("thumbnailBase64String");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                SightMessage vm = new SightMessage(messageContents);
                                if (thumbnail != null && (vm.getExtra() == null || "".equals(vm.getExtra()))) {
                                    vm.setExtra(thumbnail);
                                }
                                msg.setContent(vm);
                                break;
                            // When the decoded image has no media URL, the remote address is taken
                            // from remoteUrl if that key is present and otherwise from imageUrl;
                            // an empty value leaves the URI unset.
                            case "RC:ImgMsg":
                                ImageMessage messageImageContent = new ImageMessage(messageContents);
                                if (messageImageContent.getMediaUrl() == null) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(new String(messageContents));
                                        String extra = "";
                                        if (jsonObject.has("remoteUrl")) {
                                            extra = jsonObject.optString("remoteUrl");
                                            if (!TextUtils.isEmpty(extra)) {
                                                messageImageContent.setRemoteUri(Uri.parse(extra));
                                            }
                                        } else if (jsonObject.has("imageUrl")) {
                                            extra = jsonObject.optString("imageUrl");
                                            if (!TextUtils.isEmpty(extra)) {
                                                messageImageContent.setRemoteUri(Uri.parse(extra));
                                            }
                                        }

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                msg.setContent(messageImageContent);
                                break;
                            case "RC:GIFMsg":
                                msg.setContent(new GIFMessage(messageContents));
                                break;
                            case "RC:FileMsg":
                                msg.setContent(new FileMessage(messageContents));
                                break;
                            case "RC:TxtMsg":
                                msg.setContent(new TextMessage(messageContents));
                                break;
                            case "RC:ReferenceMsg":
                                msg.setContent(new ReferenceMessage(messageContents));
                                break;
                            // Object names not matched above become an UnknownMessage so the rest
                            // of the bundle can still be built.
                            default:
                                msg.setContent(new UnknownMessage());
                                break;
                        }

                        list.add(msg);

                    }

                    // The rebuilt messages are merged into one combine message whose content
                    // supplies the title and the location of the rendered bundle.
                    Message combineMessage = ForwardManager.getInstance().getCollectCombineMessageByMessageList(list);
                    CombineMessage combineMessageContent = (CombineMessage) combineMessage.getContent();

                    // The default is to open a local file; type switches to media only when
                    // neither the stored local path nor a cached copy exists.
                    String type = "local";
                    Uri path = combineMessageContent.getLocalPath();
                    if (path == null || !new File(path.toString().substring(7)).exists()) {
                        if (combineMessageContent.getMediaUrl() != null) {
                            String localPath = CombineMessageUtils.getInstance().getCombineFilePath(combineMessageContent.getMediaUrl().toString());
                            File combineFile = new File(localPath);
                            if (combineFile.exists()) {
                                path = Uri.parse(FILE + localPath);
                            } else {
                                path = combineMessageContent.getMediaUrl();
                                type = "media";
                            }
                        }

                    }
                    RouteUtils.routeToCombineWebViewActivity(CollectActivity.this, -1, path.toString(), type, combineMessageContent.getTitle());

                }
            }
        });

        // Pull-down calls onRefresh and pull-up calls onLoadMore on the view model; the header and
        // footer spinners are stopped later by mPageObserver.
        mViewBinding.swipeRefresh.setNestedScrollingEnabled(false);
        mViewBinding.swipeRefresh.setRefreshHeader(new ChatRefreshHeader(this));
        mViewBinding.swipeRefresh.setRefreshFooter(new ChatFootHeader(this));
        mViewBinding.swipeRefresh.setOnRefreshListener(refreshLayout -> mViewModel.onRefresh());
        mViewBinding.swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mViewModel.onLoadMore();
            }
        });
        // Records a usage point under a fixed key each time this screen is built.
        PointTask.getInstance().addCommonPoint("wdscsy");

        // Retry from the error view shows the loading state again and requests the list anew.
        mViewBinding.stateView.setOnReloadListener(new StateContainer.OnReloadListener() {
            @Override
            public void onReload() {
                mViewBinding.stateView.setVisibility(View.VISIBLE);
                mViewBinding.stateView.showLoadView();
                mViewModel.getList();
            }
        });

        // The screen starts in the loading state until the first list result reaches the observer.
        mViewBinding.stateView.showLoadView();
    }

    /**
     * Builds a Message from header JSON using opt getters, so missing fields become 0 or an empty
     * string, and the numeric conversation type, direction and sent status are converted through
     * their enums' setValue. On a parse error the Message is still returned with whatever fields
     * were set before the error.
     */
    private Message formatJsonToMessage(String jsonMessage) {
        Message message = new Message();
        try {
            JSONObject obj = new JSONObject(jsonMessage);
            message.setObjectName(obj.optString("objectName"));
            message.setSentTime(obj.optLong("sentTime"));
            message.setMessageId(obj.optInt("messageId"));
            message.setConversationType(Conversation.ConversationType.setValue(obj.optInt("conversationType")));
            message.setSenderUserId(obj.optString("senderUserId"));
            message.setTargetId(obj.optString("targetId"));
            message.setMessageDirection(Message.MessageDirection.setValue(obj.optInt("messageDirection")));
            // The unique id is read from UId and falls back to messageUId; with neither key it
            // stays unset.
            if (obj.has("UId")){
                message.setUId(obj.optString("UId"));
            }else if (obj.has("messageUId")){
                message.setUId(obj.optString("messageUId"));
            }
            message.setSentStatus(Message.SentStatus.setValue(obj.optInt("sentStatus")));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message;
    }

    @Override
    protected void initObserver() {
        // A null list is how a failed load is signalled, and it shows the error view with a retry
        // option; any other list hides the state view and is handed whole to the adapter.
        mViewModel.collectListLiveData.observe(this, new Observer<List<CollectModel>>() {
            @Override
            public void onChanged(List<CollectModel> list) {
                if (list == null) {
                    mViewBinding.stateView.showErrorView(R.drawable.chat_record_search_empty, "服务开小差了，点击重试", true);
                    mViewBinding.stateView.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.stateView.setVisibility(View.GONE);
                    mAdapter.loadAllData(list);
                }
            }
        });


        // Either outcome shows a matching toast and then closes the screen.
        mViewModel.deleteResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                Toast.makeText(CollectActivity.this, aBoolean ? "删除成功" : "删除失败", Toast.LENGTH_SHORT).show();
                //删除完之后finish
                finish();
            }
        });

        //分页监听
        mViewModel.getPageEventLiveData().observe(this, mPageObserver);
        // The first load is requested here, after both the list observer and the paging observer
        // are attached.
        mViewModel.getList();
    }

    /**
     * System back closes through the superclass first, then sends any queued deletions the same
     * way as the title-bar back button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mDeleteList.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String key : mDeleteList) {
                builder.append(key).append(",");
            }
            mViewModel.delete(builder.toString());
        }
    }

    /**
     * Maps paging events to the refresh layout: refresh finished stops the header, load finished
     * stops the footer, and load finished with no data stops it and marks that no further pages
     * exist. Other events and states are ignored.
     */
    Observer<PageEvent> mPageObserver = new Observer<PageEvent>() {
        @Override
        public void onChanged(PageEvent pageEvent) {
            if (pageEvent instanceof Event.RefreshEvent) {
                Event.RefreshEvent refreshEvent = (Event.RefreshEvent) pageEvent;
                if (refreshEvent.state.equals(RefreshState.RefreshFinish)) {
                    mViewBinding.swipeRefresh.finishRefresh();
                } else if (refreshEvent.state.equals(RefreshState.LoadFinish)) {
                    mViewBinding.swipeRefresh.finishLoadMore();
                } else if (refreshEvent.state.equals(RefreshState.LoadFinishWithNoData)) {
                    mViewBinding.swipeRefresh.finishLoadMoreWithNoMoreData();
                }
            }
        }
    };

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // A light grey status bar is paired with dark status-bar icons so the icons remain visible
        // on it.
        StatusBarUtil.setColor(this, Color.parseColor("#F1F2F4"));
        StatusBarUtil.setDarkMode(this);
    }

    private void openCombine(final JSONObject obj) {
        String localPath = obj.optString("localPath");
        String path = null;
        String type = null;
        String combineFilePath = CombineMessageUtils.getInstance().getCombineFilePath(localPath);
        File combineFile = new File(combineFilePath);
        if (combineFile.exists()) {
            path = Uri.parse(FILE + combineFilePath).toString();
            type = "local";
        } else {
            type = "media";
            path = localPath;
        }

        RouteUtils.routeToCombineWebViewActivity(this, -1, path, type, obj.optString("title"));

    }


    /**
     * Holds a media URL and an optional Base64 image and, after invoke, the cache directory and
     * file name where that image is written; getThumb and getName return null until invoke has
     * run.
     */
    private class EncodeFile {
        private final String mediaUrl;
        private final String base64;
        private String thumb;
        private String name;

        EncodeFile(String url, String base64) {
            this.mediaUrl = url;
            this.base64 = base64;
        }

        String getThumb() {
            return thumb;
        }

        public String getName() {
            return name;
        }

        /**
         * The file name is the MD5 of the media URL plus .jpg, so the same URL always maps to the
         * same cache file and an existing file is not written again.
         */
        public EncodeFile invoke() {
            thumb = getCombineFilePath(mediaUrl);
            name = RongUtils.md5(mediaUrl) + ".jpg";
            File thumbFile = new File(thumb + name);
            if (!TextUtils.isEmpty(base64) && !thumbFile.exists()) {
                byte[] imgBytes = null;
                try {
                    // Invalid Base64 is logged and leaves imgBytes null, which isImageFile
                    // rejects, so nothing is written.
                    imgBytes = Base64.decode(base64, Base64.NO_WRAP);
                } catch (IllegalArgumentException e) {
                    LogUtil.E("IllegalArgumentException " + e.getMessage());
                }

                // Decoded bytes are written only when they parse as an image; otherwise invoke
                // returns early with thumb and name set but no file created.
                boolean isImage = isImageFile(imgBytes);
                if (!isImage) {
                    LogUtil.E("afterDecodeMessage Not Image File!");
                    return this;
                }
                FileUtils.byte2File(imgBytes, thumb, name);
            }
            return this;
        }
    }

    /**
     * Checks that bytes hold a decodable image without building a bitmap; null or empty input
     * counts as not an image.
     */
    private static boolean isImageFile(byte[] data) {
        if (data == null || data.length == 0) {
            return false;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Bounds-only decoding reads just the image header and fills outWidth, leaving it at -1
        // when the data is not a recognised image.
        opts.inJustDecodeBounds = true;

        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        return opts.outWidth != -1;
    }

    /**
     * Returns the combine directory inside the IM kit's cache path, ending in a separator so a
     * file name can be appended directly.
     */
    public String getCombineFilePath(String mediaUrl) {
        return FileUtils.getCachePath(IMCenter.getInstance().getContext()) + File.separator + COMBINE_FILE_PATH + File.separator;
    }
}
