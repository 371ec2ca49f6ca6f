package io.rong.imkit.conversation.messgelist.status;

/**
 * 消息列表当前的状态
 */
public class StateContext {

    private IMessageState mCurrentState;

    public IMessageState getCurrentState() {
        return mCurrentState;
    }

    public void setCurrentState(IMessageState state) {
        mCurrentState = state;
    }
}
