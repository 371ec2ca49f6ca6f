package io.rong.imkit.event.uievent;

/**
 * An event that a view model hands to its page (refresh state, scroll, toast, loading).
 */
public interface PageEvent {
}
