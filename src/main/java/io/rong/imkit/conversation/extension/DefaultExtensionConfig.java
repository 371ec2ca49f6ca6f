/*
 * Builds the plugin list for the input panel's plus board for a conversation type. Each call
 * creates a new list and new plugin instances, and targetId is not consulted.
 */
package io.rong.imkit.conversation.extension;

import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imkit.conversation.extension.component.plugin.ShortCutAppPlugin;
import io.rong.imkit.conversation.extension.component.plugin.VideoPlugin;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框“+”面板的功能：拍摄、文件；单聊和群聊另有快捷应用
 */
public class DefaultExtensionConfig {

    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> modules = new ArrayList<>();
        modules.add(new VideoPlugin());
        modules.add(new FilePlugin());
        // Only private and group chats get the shortcut app plugin. Every other type, including
        // null, gets just video and file, in that order.
        if (conversationType == Conversation.ConversationType.PRIVATE || conversationType == Conversation.ConversationType.GROUP) {
            modules.add(new ShortCutAppPlugin());
        }
        return modules;
    }
}
