/*
 * Holds one emoji entry: a code string and an int resource id, plus an optional string id set only
 * by the three-argument constructor.
 */
package io.rong.imkit.conversation.extension.component.emoticon;

/**
 * data class
 */
class EmojiInfo {

    String code;

    int resId;

    String strId;

    public EmojiInfo(String code, int resId) {
        this.code = code;
        this.resId = resId;
    }

    public EmojiInfo(String code, int resId, String strId) {
        this.code = code;
        this.resId = resId;
        this.strId = strId;
    }
}
