package io.rong.imkit.utils;

import io.rong.imkit.conversation.extension.component.moreaction.CombineModel;

public class CollectUtils {
    private static final String DEFAULT_TITLE = "聊天记录";

    /**
     * The title of a collected combined message that carries none.
     */
    public static String getTitle(CombineModel model) {
        if (model != null && model.getTitle() != null && model.getTitle().length() > 0) {
            return model.getTitle();
        }
        return DEFAULT_TITLE;
    }
}
