package io.rong.imkit.conversation.extension.component.moreaction;

/**
 * 收藏中的一条消息：content 为消息头（JSON），messageContent 为消息内容的编码
 */
public class MessageModel {

    private String content;
    private String messageContent;

    public String getContent() {
        return content;
    }

    public String getMessageContent() {
        return messageContent;
    }
}
