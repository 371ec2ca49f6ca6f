package io.rong.imkit.event.uievent;

/**
 * Asks the page to show a toast with the given text.
 */
public class ToastEvent implements PageEvent {
    private final String message;

    public ToastEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
