/*
 * Customizes the plugins shown in a conversation's extension panel. It takes the default list from
 * DefaultExtensionConfig and moves the file plugin to the fourth slot.
 */
package io.rong.imkit.im;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class SealExtensionConfig extends DefaultExtensionConfig {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        //设置+ 号里面的内容
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType, targetId);
        IPluginModule fileModule = null;
        // If several FilePlugin instances are present, the last one found is the one that gets
        // moved.
        for (IPluginModule module : pluginModules) {
            if (module instanceof FilePlugin) {
                fileModule = module;
            }
        }
        //将文件插件移到第四个位置
        if (fileModule != null && pluginModules.size() > 4) {
            pluginModules.remove(fileModule);
            pluginModules.add(3, fileModule);
        }
        if (targetId.equals(RongIMClient.getInstance().getCurrentUserId())) {

        }
        return pluginModules;
    }
}
