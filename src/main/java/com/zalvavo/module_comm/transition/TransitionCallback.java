/*
 * Single-method callback for reporting that a transition has stopped.
 */
package com.zalvavo.module_comm.transition;

public interface TransitionCallback {
    void onTransitionStop();
}
