package io.rong.imkit.event.actionevent;

import io.rong.imkit.event.uievent.NetUploadEvent;
import io.rong.imkit.event.uievent.ToastEvent;

/**
 * Receives what IMCenter does to messages, so open message lists can follow.
 */
public interface MessageEventListener {
    void onSendMessage(SendEvent event);

    void onSendMediaMessage(SendMediaEvent event);

    void onDownloadMessage(DownloadEvent event);

    void onRefreshEvent(RefreshEvent event);

    void onCollectMessage(ToastEvent event);

    void onDeleteMessage(DeleteEvent event);

    void onRecallEvent(RecallEvent event);

    void onClearMessages(ClearEvent event);

    void onInsertMessage(InsertEvent event);

    void onNetRequestMessage(NetUploadEvent event);
}
