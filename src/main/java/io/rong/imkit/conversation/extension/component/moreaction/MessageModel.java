package io.rong.imkit.conversation.extension.component.moreaction;

/**
 * One collected message: its header (object name, sender, time...) and its content, each as JSON.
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
