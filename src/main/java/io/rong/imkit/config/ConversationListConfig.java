/*
 * Holds the single listener for clicks in the conversation list. It stays null until
 * setBehaviorListener is called, so callers of getListener must handle null.
 */
package io.rong.imkit.config;

/**
 * Behaviour of the conversation list.
 */
public class ConversationListConfig {
    private ConversationListBehaviorListener mListener;

    public ConversationListBehaviorListener getListener() {
        return mListener;
    }

    public void setBehaviorListener(ConversationListBehaviorListener listener) {
        mListener = listener;
    }
}
