/*
 * Pairs a user id with a list of EmojiInfo entries through plain getters and setters. Both fields
 * stay null until set.
 */
package io.rong.imkit.conversation.extension.component.emoticon;

import java.util.List;

public class EmojiUserInfo {
    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public List<EmojiInfo> getEmojiInfoList() {
        return emojiInfoList;
    }

    public void setEmojiInfoList(List<EmojiInfo> emojiInfoList) {
        this.emojiInfoList = emojiInfoList;
    }

    private List<EmojiInfo> emojiInfoList;
}
