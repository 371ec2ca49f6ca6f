package io.rong.imkit.model;

/**
 * The notice bar above the conversation list (e.g. connection state).
 */
public class NoticeContent {
    private boolean isShowNotice;
    private String content;
    private int iconResId;

    public NoticeContent(boolean isShowNotice, String content, int iconResId) {
        this.isShowNotice = isShowNotice;
        this.content = content;
        this.iconResId = iconResId;
    }

    public boolean isShowNotice() {
        return isShowNotice;
    }

    public String getContent() {
        return content;
    }

    public int getIconResId() {
        return iconResId;
    }
}
