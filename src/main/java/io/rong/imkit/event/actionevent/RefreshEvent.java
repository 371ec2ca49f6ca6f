package io.rong.imkit.event.actionevent;

import io.rong.imlib.model.Message;

/**
 * A stored message changed (e.g. its content or status) and its row must be rebound.
 */
public class RefreshEvent {
    private final Message message;

    public RefreshEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
