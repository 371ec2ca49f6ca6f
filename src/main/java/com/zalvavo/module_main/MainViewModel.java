package com.zalvavo.module_main;

import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.base.CommViewModel;
import com.zalvavo.module_comm.base.CommonBean;
import com.zalvavo.module_comm.manager.UserManager;
import com.zalvavo.module_comm.model.AiFlagModel;
import com.zalvavo.module_comm.model.CalendarUnread;
import com.zalvavo.module_comm.model.TopicModel;
import com.zalvavo.module_comm.net.CommonObserver;
import com.zalvavo.module_comm.net.NetRequestListener;
import com.zalvavo.module_comm.net.RetrofitHelper;
import com.zalvavo.module_comm.old.OldNetRepository;
import com.zalvavo.module_comm.utils.GsonUtil;
import com.zalvavo.module_comm.utils.MessageUtil;
import com.zalvavo.module_lib.sp.SpManager;
import com.zalvavo.module_lib.thread.RxHelper;

import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imlib.model.Conversation;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 主界面：底部标签配置、各标签的未读数（聊天、日历、老系统待办）、AI 入口、年度标语、IAM 登录态续期
 */
public class MainViewModel extends CommViewModel {

    private final MutableLiveData<Integer> mUnReadNum = new MutableLiveData<>();
    private final MutableLiveData<AiFlagModel> mAiState = new MutableLiveData<>();
    private final MutableLiveData<Integer> mCalendarUnreadCount = new MutableLiveData<>();
    private final OldNetRepository mOldNetRepository = new OldNetRepository();

    private final UnReadMessageManager.IUnReadMessageObserver mUnReadObserver = new UnReadMessageManager.IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            mUnReadNum.setValue(count);
        }
    };

    public MainViewModel() {
        UnReadMessageManager.getInstance().addObserver(new UnReadMessageManager.MultiConversationUnreadMsgInfo(
                new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP,
                        Conversation.ConversationType.SYSTEM}, 0, mUnReadObserver));
    }

    /**
     * 聊天的未读总数
     */
    public MutableLiveData<Integer> getUnReadNum() {
        return mUnReadNum;
    }

    public MutableLiveData<AiFlagModel> getAiState() {
        return mAiState;
    }

    public MutableLiveData<Integer> getCalendarUnreadCount() {
        return mCalendarUnreadCount;
    }

    /**
     * 拉取底部标签配置；版本比本地新时保存并通知刷新（EVENT_TYPE_REFRESH_TAB）
     */
    public void getTabInfo() {
        NET().getTabInfo();
    }

    /**
     * 老系统的待办数，保存后通知“工作”标签刷新角标（EVENT_TYPE_OLD_MESSAGE_COUNT）
     */
    public void getOldMessageCount() {
        mOldNetRepository.getOldMessageCount();
    }

    /**
     * 离开一个会改变待办数的页面后刷新待办数
     */
    public void getOldMessageCountRefresh(String url) {
        if (MessageUtil.isMessageCountAdd(url)) {
            getOldMessageCount();
        }
    }

    /**
     * AI 入口是否对当前用户开放；结果按用户缓存，下次启动先用缓存
     */
    public void checkAi() {
        RetrofitHelper.getApiService().userIsExitInStru()
                .compose(RxHelper.<CommonBean<AiFlagModel>>rxSchedulerHelper())
                .subscribe(new CommonObserver<CommonBean<AiFlagModel>>() {
                    @Override
                    public void onSuccess(CommonBean<AiFlagModel> response) {
                        AiFlagModel model = response.getData();
                        if (model == null) {
                            return;
                        }
                        if (UserManager.getInstance().getUserInfo() != null) {
                            SpManager.getInstance().putStringValue(
                                    UserManager.getInstance().getUserInfo().getUserCode() + "_key_ai_show", GsonUtil.toJson(model));
                        }
                        mAiState.setValue(model);
                    }
                });
    }

    /**
     * 年度标语，缓存给启动页显示
     */
    public void getNetTopic() {
        NET().getTopic(new NetRequestListener<TopicModel>() {
            @Override
            public void onSuccess(TopicModel data) {
                if (data == null) {
                    return;
                }
                Map<String, Object> topic = new LinkedHashMap<>();
                topic.put("year", data.getYear());
                topic.put("topic", data.getContent());
                SpManager.getInstance().putStringValue("key_company_topic", GsonUtil.toJson(topic));
            }
        });
    }

    public void getCalendarUnread() {
        NET().getCalendarUnread(new NetRequestListener<CalendarUnread>() {
            @Override
            public void onSuccess(CalendarUnread data) {
                mCalendarUnreadCount.setValue(data == null ? 0 : data.getMatterNum());
            }
        });
    }

    /**
     * 用保存的 refreshToken 换新的 IAM token
     */
    public void refreshIamToken() {
        NET().refreshToken(null);
    }

    public void removeObserver() {
        UnReadMessageManager.getInstance().removeObserver(mUnReadObserver);
    }
}
