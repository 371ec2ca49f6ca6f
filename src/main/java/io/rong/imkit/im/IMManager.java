package io.rong.imkit.im;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvavo.module_comm.dbimkit.DBManager;
import com.zalvavo.module_lib.event.EventManager;
import com.zalvavo.module_lib.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.BulletinMessage;
import io.rong.imkit.IMCenter;
import io.rong.imkit.common.ErrorCode;
import io.rong.imkit.common.ResultCallback;
import io.rong.imkit.config.ConversationClickListener;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.feature.forward.CombineMessage;
import io.rong.imkit.feature.resend.ResendManager;
import io.rong.imkit.im.message.GroupApplyMessage;
import io.rong.imkit.im.message.ProfileMessage;
import io.rong.imkit.message.CommCardMessage;
import io.rong.imkit.model.QuietHours;
import io.rong.imkit.notification.RongNotificationManager;
import io.rong.imkit.model.Resource;
import io.rong.imkit.model.UserCacheInfo;
import io.rong.imkit.sp.UserCache;
import io.rong.imkit.task.GroupNickNameMessage;
import io.rong.imkit.task.LinkMessage;
import io.rong.imkit.task.TaskMessage;
import io.rong.imkit.task.TaskNoticeMessage;
import io.rong.imkit.task.TaskReceiptMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * Runs the IM session of the signed-in user: starts the kit, connects with the IM token that the
 * login returned (again at start from the cached user), reports a login on another device, keeps
 * the notification quiet hours, and logs out.
 */
public class IMManager {
    /** Posted when the IM server signs this device out because the account signed in elsewhere. */
    public static final int EVENT_KICKED_OFFLINE = 589842;

    private static final String SP_QUIET_HOURS = "imkit_quiet_hours";
    private static final String KEY_START = "start_time";
    private static final String KEY_SPAN = "span_minutes";

    private static volatile IMManager sInstance;

    private Context mContext;
    private final MutableLiveData<Boolean> mAutoLoginResult = new MutableLiveData<>();

    /** A login of the same account on another device signs this one out. */
    private final RongIMClient.ConnectionStatusListener mConnectionStatusListener = new RongIMClient.ConnectionStatusListener() {
        @Override
        public void onChanged(ConnectionStatus status) {
            LogUtil.D("RC:", "connection status " + status);
            if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                EventManager.getInstance().post(EVENT_KICKED_OFFLINE);
            }
        }
    };

    private IMManager() {
    }

    public static IMManager getInstance() {
        if (sInstance == null) {
            synchronized (IMManager.class) {
                if (sInstance == null) {
                    sInstance = new IMManager();
                }
            }
        }
        return sInstance;
    }

    /** Runs once for an application; a second call (first run and start both call it) does nothing. */
    public void init(Context context) {
        if (mContext == context.getApplicationContext()) {
            return;
        }
        mContext = context.getApplicationContext();
        IMCenter.getInstance().init(mContext);
        RongIMClient.registerMessageType(messageTypes());
        RongNotificationManager.getInstance().init(mContext);
        // Clicks on portraits and messages are left to the message list.
        RongConfigCenter.conversationConfig().setConversationClickListener(new ConversationClickListener() {
            @Override
            public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
                return false;
            }

            @Override
            public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user, String targetId) {
                return false;
            }

            @Override
            public boolean onMessageClick(Context context, android.view.View view, Message message) {
                return false;
            }

            @Override
            public boolean onMessageLongClick(Context context, android.view.View view, Message message) {
                return false;
            }
        });
        IMCenter.getInstance().addConnectionStatusListener(mConnectionStatusListener);
        autoLogin();
    }

    private static List<Class<? extends MessageContent>> messageTypes() {
        List<Class<? extends MessageContent>> types = new ArrayList<>();
        types.add(BulletinMessage.class);
        types.add(ProfileMessage.class);
        types.add(GroupApplyMessage.class);
        types.add(CommCardMessage.class);
        types.add(GroupNickNameMessage.class);
        types.add(LinkMessage.class);
        types.add(TaskMessage.class);
        types.add(TaskNoticeMessage.class);
        types.add(TaskReceiptMessage.class);
        types.add(CombineMessage.class);
        return types;
    }

    /** Connects the cached user at start; the result is getAutoLoginResult. */
    private void autoLogin() {
        UserCacheInfo cache = new UserCache(mContext).getUserCache();
        if (cache == null || TextUtils.isEmpty(cache.getLoginToken())) {
            mAutoLoginResult.postValue(false);
            return;
        }
        connectIM(cache.getLoginToken(), true, true, new ResultCallback<String>() {
            @Override
            public void onSuccess(String result) {
                mAutoLoginResult.postValue(true);
            }

            @Override
            public void onFail(int errorCode) {
                mAutoLoginResult.postValue(false);
            }
        });
    }

    public LiveData<Boolean> getAutoLoginResult() {
        return mAutoLoginResult;
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getConnectStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    /**
     * Connects with the IM token that the backend issued at login.
     *
     * @param autoConnect   on failure, retry once (a dropped connection is retried by the client)
     * @param cacheConnect  true when the token comes from the cached user rather than a fresh login
     */
    public void connectIM(final String token, final boolean autoConnect, final boolean cacheConnect, final ResultCallback<String> callback) {
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                callback.onFail(ErrorCode.TOKEN_INCORRECT);
            }
            return;
        }
        if (getConnectStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            if (callback != null) {
                callback.onSuccess(RongIMClient.getInstance().getCurrentUserId());
            }
            return;
        }
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                LogUtil.D("RC:", "connected " + userId + (cacheConnect ? " (cached user)" : ""));
                refreshQuietHours();
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                LogUtil.E("RC:", "connect failed " + errorCode + " " + ErrorCode.getMessage(errorCode.getValue()));
                if (autoConnect && errorCode != RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                    connectIM(token, false, cacheConnect, callback);
                } else if (callback != null) {
                    callback.onFail(errorCode.getValue());
                }
            }
        });
    }

    /** Disconnects and stops notifications of this user. */
    public void logout() {
        ResendManager.getInstance().removeAllResendMessage();
        RongIMClient.getInstance().logout();
    }

    /** Logs out and forgets the cached user and its quiet hours. */
    public void logoutAndClear() {
        logout();
        if (mContext != null) {
            new UserCache(mContext).logoutClear();
            quietHoursSp().edit().clear().apply();
        }
    }

    /** Removes a conversation from the list with all its messages on this device. */
    public void clearConversationAndMessage(String targetId, Conversation.ConversationType type) {
        IMCenter.getInstance().removeConversation(type, targetId, null);
        IMCenter.getInstance().clearMessages(type, targetId, null);
    }

    /**
     * After leaving or dissolving a group: its conversation, messages and local group record go.
     */
    public void clearConversationAndMessageAndDB(final String groupId) {
        clearConversationAndMessage(groupId, Conversation.ConversationType.GROUP);
        io.rong.imkit.utils.ExecutorHelper.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                DBManager dbManager = DBManager.getInstance(mContext);
                if (dbManager.getGroupDao() != null) {
                    dbManager.getGroupDao().deleteGroup(groupId);
                }
            }
        });
    }

    // ---------------------------------------------------------------- quiet hours

    private SharedPreferences quietHoursSp() {
        return mContext.getSharedPreferences(SP_QUIET_HOURS, Context.MODE_PRIVATE);
    }

    /** The quiet hours known on this device, or null before they were read from the client. */
    public QuietHours getNotifiQuietHours() {
        if (mContext == null || !quietHoursSp().contains(KEY_SPAN)) {
            return null;
        }
        int span = quietHoursSp().getInt(KEY_SPAN, 0);
        return new QuietHours(span > 0, quietHoursSp().getString(KEY_START, ""), span);
    }

    private void saveQuietHours(String startTime, int spanMinutes) {
        quietHoursSp().edit().putString(KEY_START, startTime).putInt(KEY_SPAN, spanMinutes).apply();
    }

    private void refreshQuietHours() {
        RongIMClient.getInstance().getNotificationQuietHours(new RongIMClient.GetNotificationQuietHoursCallback() {
            @Override
            public void onSuccess(String startTime, int spanMinutes) {
                saveQuietHours(startTime, spanMinutes);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * No notification from startTime ("HH:mm:ss") for spanMinutes each day.
     *
     * @param isDonotDistrab what the new state reports (true: quiet hours on)
     */
    public LiveData<Resource<QuietHours>> setNotificationQuietHours(final String startTime, final int spanMinutes, final boolean isDonotDistrab) {
        final MutableLiveData<Resource<QuietHours>> result = new MutableLiveData<>();
        result.setValue(Resource.<QuietHours>loading(null));
        RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMinutes, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                saveQuietHours(startTime, spanMinutes);
                result.postValue(Resource.success(new QuietHours(isDonotDistrab, startTime, spanMinutes)));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                result.postValue(Resource.<QuietHours>error(errorCode.getValue(), errorCode.getMessage(), null));
            }
        });
        return result;
    }

    /** Notifications at any time again. */
    public LiveData<Resource<Boolean>> removeNotificationQuietHours() {
        final MutableLiveData<Resource<Boolean>> result = new MutableLiveData<>();
        result.setValue(Resource.<Boolean>loading(null));
        RongIMClient.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                String start = quietHoursSp().getString(KEY_START, "");
                saveQuietHours(start, 0);
                result.postValue(Resource.success(true));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                result.postValue(Resource.<Boolean>error(errorCode.getValue(), errorCode.getMessage(), false));
            }
        });
        return result;
    }
}
