package io.rong.imkit.event.uievent;

/**
 * State of a network request run for a message action: 0 started (the page shows a loading
 * dialog), any other value finished.
 */
public class NetUploadEvent implements PageEvent {
    public static final int STATE_START = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;

    private final int requestState;

    public NetUploadEvent(int requestState) {
        this.requestState = requestState;
    }

    public int getRequestState() {
        return requestState;
    }
}
