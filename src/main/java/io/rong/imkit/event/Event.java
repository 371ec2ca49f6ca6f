package io.rong.imkit.event;

import com.zalvavo.module_comm.widget.refresh.constant.RefreshState;

import io.rong.imkit.event.uievent.PageEvent;

/**
 * Page events of the message lists.
 */
public class Event {

    /**
     * Tells the page how a refresh or load-more ended.
     */
    public static class RefreshEvent implements PageEvent {
        public RefreshState state;

        public RefreshEvent(RefreshState state) {
            this.state = state;
        }
    }
}
