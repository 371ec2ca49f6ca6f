/*
 * Callback for a tap on a message-record item, receiving its UiMessage.
 */
package com.zalvavo.module_chat.chat;

import io.rong.imkit.model.UiMessage;

public interface OnMessageRecordClickListener {

    /**
     * 消息条目点击监听
     *
     * @param uiMessage 当前UI消息
     */
     void onMessageRecordClick(UiMessage uiMessage);
}
