package io.rong.imkit.event.actionevent;

import io.rong.imlib.model.Message;

/**
 * A message was inserted locally (not sent).
 */
public class InsertEvent {
    private final Message message;

    public InsertEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
