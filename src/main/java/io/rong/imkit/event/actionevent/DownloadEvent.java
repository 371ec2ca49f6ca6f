package io.rong.imkit.event.actionevent;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * A media download stage: progress (0-100), success, error or cancel.
 */
public class DownloadEvent {
    public static final int SUCCESS = 0;
    public static final int PROGRESS = 1;
    public static final int ERROR = 2;
    public static final int CANCEL = 3;

    private final int event;
    private final Message message;
    private int progress;
    private RongIMClient.ErrorCode code;

    public DownloadEvent(int event, Message message) {
        this.event = event;
        this.message = message;
    }

    public DownloadEvent(int event, Message message, int progress) {
        this(event, message);
        this.progress = progress;
    }

    public DownloadEvent(int event, Message message, RongIMClient.ErrorCode code) {
        this(event, message);
        this.code = code;
    }

    public int getEvent() {
        return event;
    }

    public Message getMessage() {
        return message;
    }

    public int getProgress() {
        return progress;
    }

    public RongIMClient.ErrorCode getCode() {
        return code;
    }
}
