package io.rong.imkit.model;

/**
 * Result of a conversation setting operation: the action and its result code (0 = success).
 */
public class OperationResult {
    public static final int SUCCESS = 0;

    public Action mAction;
    public int mResultCode;

    public OperationResult(Action action, int resultCode) {
        mAction = action;
        mResultCode = resultCode;
    }

    public enum Action {
        CLEAR_CONVERSATION_MESSAGES
    }
}
