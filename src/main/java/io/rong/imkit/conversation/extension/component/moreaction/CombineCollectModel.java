package io.rong.imkit.conversation.extension.component.moreaction;

import java.util.List;

/**
 * 收藏的多条消息：各条消息和合并后的标题摘要（JSON，见 CombineModel）
 */
public class CombineCollectModel {

    private List<MessageModel> messages;
    private String combine;

    public List<MessageModel> getMessages() {
        return messages;
    }

    public String getCombine() {
        return combine;
    }
}
