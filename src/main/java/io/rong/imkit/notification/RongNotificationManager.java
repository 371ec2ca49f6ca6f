/*
 * init keeps the application context, counts started activities through lifecycle callbacks, and
 * registers mReceiveListener with IMCenter. For each received message, the listener does nothing
 * while any activity is started, for offline messages, for uncounted content, or during quiet
 * hours. Otherwise it asks RongIMClient asynchronously for the conversation's notification status.
 * showNotification then posts a notification unless the status is DO_NOT_DISTURB, and also posts
 * one when the lookup fails. The notification id and the PendingIntent request code both come from
 * the target id hash, so later messages in a conversation replace its earlier notification. init
 * must run before messages arrive, since showNotification uses mContext.
 */
package io.rong.imkit.notification;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import java.util.Calendar;

import io.rong.imkit.IMCenter;
import io.rong.imkit.feature.forward.ForwardManager;
import io.rong.imkit.im.IMManager;
import io.rong.imkit.model.QuietHours;
import io.rong.imlib.MessageTag;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Shows a notification for a message that arrives while the app is in the background, unless
 * its conversation is muted or it is within the quiet hours; tapping it starts the app on that
 * conversation.
 */
public class RongNotificationManager {
    /**
     * Channel that every notification is posted to on Android 8 and later.
     */
    private static final String CHANNEL_ID = "rc_notification_id";
    private static final RongNotificationManager INSTANCE = new RongNotificationManager();

    private Context mContext;
    /**
     * Activities between onStart and onStop. Zero is taken to mean the app is in the background.
     */
    private int mStartedActivities;

    private final RongIMClient.OnReceiveMessageWrapperListener mReceiveListener = new RongIMClient.OnReceiveMessageWrapperListener() {
        @Override
        public boolean onReceived(final Message message, int left, boolean hasPackage, boolean offline) {
            // Each of these conditions skips the notification before the status lookup is made.
            if (mStartedActivities > 0 || offline || !isCounted(message) || isQuietNow()) {
                return false;
            }
            getConversationNotificationStatus(message.getConversationType(), message.getTargetId(),
                    new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                        @Override
                        public void onSuccess(Conversation.ConversationNotificationStatus status) {
                            if (status != Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                                showNotification(message);
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode e) {
                            // A failed status lookup does not suppress the notification.
                            showNotification(message);
                        }
                    });
            // Returns at once; the notification, if any, is posted later from the callback.
            return false;
        }
    };

    public static RongNotificationManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
        mStartedActivities = 0;
        // The counter is kept only when the application context is an Application; otherwise it
        // stays 0 and every message is treated as arriving in the background.
        if (mContext instanceof Application) {
            ((Application) mContext).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                    mStartedActivities++;
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                    mStartedActivities--;
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            });
        }
        IMCenter.getInstance().addAsyncOnReceiveMessageListener(mReceiveListener);
    }

    /** Whether now is within the user's notification quiet hours. */
    private static boolean isQuietNow() {
        QuietHours quietHours = IMManager.getInstance().getNotifiQuietHours();
        // Quiet hours apply only when they are set, switched on and have a start time.
        if (quietHours == null || !quietHours.isDonotDistrab || quietHours.startTime == null) {
            return false;
        }
        // startTime is "HH:mm" or "HH". Adding 1440 keeps the difference non-negative before the
        // modulo. For example, start "22:30" gives 1350; at 01:15, minute is 75, and (75 − 1350 +
        // 1440) % 1440 = 165, so a 480-minute span is quiet. At 07:00 the result is 510, which is
        // not quiet.
        String[] parts = quietHours.startTime.split(":");
        try {
            int start = Integer.parseInt(parts[0]) * 60 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
            Calendar now = Calendar.getInstance();
            int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
            int sinceStart = (minute - start + 24 * 60) % (24 * 60);
            return sinceStart < quietHours.spanMinutes;
        } catch (NumberFormatException e) {
            // A malformed start time counts as not quiet.
            return false;
        }
    }

    /**
     * A message with no content never notifies. Content without a MessageTag counts; otherwise the
     * ISCOUNTED bit of its flag decides.
     */
    private static boolean isCounted(Message message) {
        if (message.getContent() == null) {
            return false;
        }
        MessageTag tag = message.getContent().getClass().getAnnotation(MessageTag.class);
        return tag == null || (tag.flag() & MessageTag.ISCOUNTED) != 0;
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }

    private void showNotification(Message message) {
        NotificationManager manager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息通知", NotificationManager.IMPORTANCE_HIGH));
        }
        // Without a launch intent for the package, nothing is shown.
        Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
        if (intent == null) {
            return;
        }
        intent.putExtra("ConversationType", message.getConversationType().getName().toLowerCase());
        intent.putExtra("targetId", message.getTargetId());
        // CLEAR_TOP brings an existing instance of the launch activity forward, removing the
        // activities above it in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A null target id maps to 0. A message in the same conversation reuses this code, so
        // FLAG_UPDATE_CURRENT refreshes the extras and notify replaces the earlier notification.
        int requestCode = message.getTargetId() == null ? 0 : message.getTargetId().hashCode();
        // Android 12 requires each PendingIntent to declare its mutability, and this one is never
        // modified.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(mContext.getApplicationInfo().icon)
                .setContentTitle(ForwardManager.getInstance().senderName(message))
                .setContentText(ForwardManager.summaryOf(message.getContent()))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(requestCode, builder.build());
    }
}
