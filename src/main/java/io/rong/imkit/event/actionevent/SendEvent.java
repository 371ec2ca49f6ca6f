/*
 * Carries one stage of a message send as an immutable value: the stage code, the message and, when
 * one was given, an error code.
 */
package io.rong.imkit.event.actionevent;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * A message send stage: attached (stored, sending), success or error.
 */
public class SendEvent {
    public static final int ATTACH = 0;
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;

    private final int event;
    private final Message message;
    private final RongIMClient.ErrorCode code;

    /**
     * The error code stays null, so getCode returns null for any event built with this
     * constructor.
     */
    public SendEvent(int event, Message message) {
        this(event, message, null);
    }

    public SendEvent(int event, Message message, RongIMClient.ErrorCode code) {
        this.event = event;
        this.message = message;
        this.code = code;
    }

    public int getEvent() {
        return event;
    }

    public Message getMessage() {
        return message;
    }

    public RongIMClient.ErrorCode getCode() {
        return code;
    }
}
