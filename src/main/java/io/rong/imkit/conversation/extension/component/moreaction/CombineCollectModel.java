package io.rong.imkit.conversation.extension.component.moreaction;

import java.util.List;

/**
 * Several messages collected as one item (IMCenter.collectCombineMessage): each message, and the
 * combined title and summary as a JSON string.
 */
public class CombineCollectModel {

    private List<MessageModel> messages;
    private String combine;

    public List<MessageModel> getMessages() {
        return messages;
    }

    /**
     * The JSON of a {@link CombineModel}.
     */
    public String getCombine() {
        return combine;
    }
}
