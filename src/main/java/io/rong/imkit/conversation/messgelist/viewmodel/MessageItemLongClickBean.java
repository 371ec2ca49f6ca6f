package io.rong.imkit.conversation.messgelist.viewmodel;

/**
 * 长按消息时交给可选文本容器的消息条目信息
 */
public class MessageItemLongClickBean {
}
