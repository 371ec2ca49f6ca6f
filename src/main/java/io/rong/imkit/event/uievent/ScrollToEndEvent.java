package io.rong.imkit.event.uievent;

/**
 * Asks the page to scroll its list to the last item.
 */
public class ScrollToEndEvent implements PageEvent {
}
