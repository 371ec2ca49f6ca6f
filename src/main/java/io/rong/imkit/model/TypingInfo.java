package io.rong.imkit.model;

import java.util.List;

/**
 * Who is typing in a conversation, and what kind of message.
 */
public class TypingInfo {
    public String conversationTargetId;
    public List<TypingUserInfo> typingList;

    public static class TypingUserInfo {
        public String userId;
        public String typingContentType;
        public long sendTime;
    }
}
