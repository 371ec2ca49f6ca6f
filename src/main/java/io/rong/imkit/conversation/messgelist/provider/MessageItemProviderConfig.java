/*
 * Plain holder of flags, one per provider. The defaults are portrait on, not centered, no bubble
 * and no read state, and each provider's constructor overrides only the flags it needs.
 */
package io.rong.imkit.conversation.messgelist.provider;

/**
 * 消息条目的外框怎样显示：头像、气泡、已读状态；居中的提示类消息不显示头像
 */
public class MessageItemProviderConfig {
    public boolean showPortrait = true;
    public boolean centerInHorizontal = false;
    public boolean showContentBubble = false;
    public boolean showReadState = false;
}
